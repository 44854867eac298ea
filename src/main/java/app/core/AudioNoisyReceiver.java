/*
 * Listens for the audio-becoming-noisy broadcast and, when it arrives, posts a deferred call with
 * code 1 to the player's event handler; other actions are ignored.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class AudioNoisyReceiver extends BroadcastReceiver {
    public final util.MessageHandler handler;
    public final PlayerImpl player;
    public final compat.NoisyAudioManager manager;

    public AudioNoisyReceiver(compat.NoisyAudioManager manager, util.MessageHandler eventHandler, PlayerImpl player) {
        this.manager = manager;
        this.handler = eventHandler;
        this.player = player;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if ("android.media.AUDIO_BECOMING_NOISY".equals(intent.getAction())) {
            // Handle the event on the player's event thread.
            handler.post(new tasks.DeferredCall(this, 1));
        }
    }
}
