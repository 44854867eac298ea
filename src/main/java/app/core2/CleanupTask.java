/*
 * Runnable that takes one of two paths chosen by kind. It either runs its FileWorker's perform(),
 * or deletes that worker's file and closes the dialog shown by the worker's DialogHost.
 */
package app.core2;

import dialog.BaseDialog;
import dialog.TaskDialog;
import ui.DialogHost;
import worker.FileWorker;

public final class CleanupTask implements Runnable {

    public final int kind;
    public final FileWorker owner;

    public CleanupTask(FileWorker owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        // kind 0 runs the worker; any other kind deletes its file and closes its dialog
        switch (kind) {
            case 0:
                owner.perform();
                break;
            default:
                DialogHost host = owner.target;
                // With no host, nothing is done at all, so the file is not deleted either.
                if (host != null) {
                    FileUtil.delete(owner.file);
                    // A host dialog that is null is skipped. One that is not a TaskDialog throws
                    // ClassCastException, which is swallowed along with any dismiss failure.
                    try {
                        BaseDialog dialog = (TaskDialog) host.dialog;
                        if (dialog != null) dialog.dismiss();
                    } catch (Exception ignored) { }
                }
        }
    }
}
