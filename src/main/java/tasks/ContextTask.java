/*
 * Runnable that, for kind 6, stores the system audio manager in AppUtils.sAudioManager and then
 * opens the signal so a thread waiting on it can proceed.
 */
package tasks;

import android.content.Context;
import android.media.AudioManager;

import app.util.AppUtils;

import threading.BlockingSignal;

public final class ContextTask implements Runnable {
    public final Context context;
    public final BlockingSignal signal;
    public final int kind;

    public ContextTask(Context context, BlockingSignal signal, int kind) {
        this.context = context;
        this.signal = signal;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            if (kind == 6) {
                AppUtils.sAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            }
        } finally {
            signal.open();
        }
    }
}
