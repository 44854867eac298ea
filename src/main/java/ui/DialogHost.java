package ui;

import android.app.Dialog;

/** Holds the dialog that a file worker closes when it is done. */
public final class DialogHost {
    /**
     * Starts null until a dialog is assigned.
     */
    public Dialog dialog;
}
