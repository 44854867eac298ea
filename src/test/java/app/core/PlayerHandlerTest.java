/*
 * Robolectric tests of two message paths on the main looper. The noisy-audio receiver pauses the
 * player through a posted message, and a configuration update replaces a pending message with
 * another.
 */
package app.core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayerHandlerTest {
    private final Looper main = Looper.getMainLooper();

    @Test
    public void noisyPausesPlayer() {
        PlayerImpl p = new PlayerImpl(null);
        p.playWhenReady = true;
        AudioNoisyReceiver r = new AudioNoisyReceiver(new compat.NoisyAudioManager(),
                new util.MessageHandler(main, null), p);
        // Another action and a missing action are ignored, so playback stays on after idling.
        r.onReceive(null, new Intent("other"));
        r.onReceive(null, new Intent());
        shadowOf(main).idle();
        assertTrue(p.playWhenReady);
        r.onReceive(null, new Intent("android.media.AUDIO_BECOMING_NOISY"));
        // The noisy intent does not pause at once; the pause lands only when the posted message
        // runs on idle.
        assertTrue(p.playWhenReady);
        shadowOf(main).idle();
        assertFalse(p.playWhenReady);
    }

    @Test
    public void updateSwapsPendingMessage() {
        List<Integer> seen = new ArrayList<>();
        util.MessageHandler h = new util.MessageHandler(main, m -> seen.add(m.what));
        h.sendEmptyMessage(2);
        // Message 2 is queued first. applyUpdate removes it and posts 22, so only 22 is delivered.
        new ConfigListener(new SourceList(new PlayerInternal(h))).applyUpdate(null, null);
        assertFalse(h.hasMessages(2));
        assertTrue(h.hasMessages(22));
        shadowOf(main).idle();
        assertEquals(List.of(22), seen);
    }
}
