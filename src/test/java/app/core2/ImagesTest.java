/*
 * Exercises image loading and UI helpers under Robolectric: HTML text conversion, a pausable
 * thread pool, a shared cache holder, request option builders and their locking, a request
 * manager, an ImageView target with a placeholder fallback, an animation wrapper, a playback-speed
 * dialog listener and a file-writing cleanup task. Most tests build one object, drive a short call
 * sequence and assert the state that results. The activity field is the Context for views,
 * dialogs, preferences and the cache directory, and JUnit builds a fresh one for each test method.
 */
package app.core2;

import static org.junit.Assert.*;

import android.app.*;
import android.graphics.Bitmap;
import android.graphics.drawable.*;
import android.preference.PreferenceManager;
import android.support.v4.media.session.oOoOo0O0Oo0O0o0o_2;
import android.widget.*;
import app.animation.AnimatableWrapper;
import app.player.speed.*;
import bitmap.*;
import com.bumptech.glide.*;
import com.bumptech.glide.manager.*;
import com.google.android.material.slider.Slider;
import dialog.*;
import drawable.*;
import java.io.*;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import ui.DialogHost;
import worker.FileWorker;

@RunWith(RobolectricTestRunner.class)
public class ImagesTest {
    final Activity a = Robolectric.buildActivity(Activity.class).setup().get();

    @Test public void htmlAndLock() {
        // The bold tags add no text and the entity decodes to one ampersand, so only the visible
        // characters remain.
        assertEquals("Hi & there", HtmlUtils.toSpanned("<b>Hi</b> &amp; there").toString());
        // tryWriteLock returns zero when it cannot take the lock, so a nonzero stamp shows the new
        // lock grants a write lock at once.
        assertNotEquals(0, HtmlUtils.newStampedLock().tryWriteLock());
    }

    @Test public void poolHoldsTasksWhilePaused() throws Exception {
        PausableThreadPool p = new PausableThreadPool();
        // The flag is set before anything is submitted, so each of the 25 tasks should be held
        // back rather than run.
        p.paused = true;
        CountDownLatch l = new CountDownLatch(25);
        for (int i = 0; i < 25; i++) p.execute(l::countDown);
        // The wait is expected to time out with all 25 counts left, which proves no task ran while
        // paused.
        assertFalse(l.await(200, TimeUnit.MILLISECONDS));
        assertEquals(25, l.getCount());
        // Resumes by clearing the flag and signalling unpaused while holding pauseLock, since
        // signalling a Condition requires holding its lock.
        p.pauseLock.lock();
        p.paused = false;
        p.unpaused.signalAll();
        p.pauseLock.unlock();
        assertTrue(l.await(5, TimeUnit.SECONDS));
        // All 25 tasks finished even though the core size is 20, so queued tasks also ran after
        // the resume.
        assertEquals(20, p.getCorePoolSize());
        p.shutdownNow();
    }

    @Test public void cacheHolder() {
        oOoOo0O0Oo0O0o0o_2 c = CacheHolder.cache;
        // The shared instance starts with kind 27, flag unset and an empty map, and that map is a
        // ConcurrentHashMap.
        assertTrue(c.kind == 27 && !c.flag && c.OoOo0oO0o0o0oOo0.isEmpty());
        assertTrue(c.OoOo0oO0o0o0oOo0 instanceof ConcurrentHashMap);
    }

    @Test public void requestBuilderOptions() {
        RequestBuilder b = new RequestBuilder();
        // Every option call returns a RequestBuilder, so the options can be chained without casts.
        for (Object o : new Object[]{b.override(1, 2), b.decode(Bitmap.class), b.centerInside(), b.circleCrop(), b.fitCenter(),
                b.dontAnimate(), b.signature(new load.Key() {}), b.copy(), b.clone(), b.apply(new request.RequestOptions())})
            assertTrue(o instanceof RequestBuilder);
        // On an unlocked builder, centerCrop returns the same object and records both the
        // CENTER_CROP transformation and the CENTER_OUTSIDE downsample option.
        assertSame(b, b.centerCrop());
        assertSame(BitmapTransformation.CENTER_CROP, b.transformation);
        assertEquals(DownsampleStrategy.CENTER_OUTSIDE, b.options.get(DownsampleStrategy.OPTION));
        // The clone is a distinct object that keeps the required-transformation flag, the same
        // transformation and the width 1 from override(1, 2).
        RequestBuilder c = (RequestBuilder) b.clone();
        assertTrue(c != b && c.isTransformationRequired && c.transformation == b.transformation && c.overrideWidth == 1);
        // Once locked, option calls on b throw IllegalStateException instead of changing it.
        b.lock();
        assertThrows(IllegalStateException.class, b::fitCenter);
        // fitCenter on c yields an object other than the one autoClone returned.
        assertNotSame(c.autoClone(), c.fitCenter());
        assertTrue(c.fitCenter() instanceof RequestBuilder);
        // wrap carries the disk cache strategy of the given options into the new builder.
        request.RequestOptions o = (request.RequestOptions) new request.RequestOptions().diskCacheStrategy(engine.DiskCacheStrategy.NONE);
        assertEquals(engine.DiskCacheStrategy.NONE, new RequestBuilder().wrap(o).diskCacheStrategy);
        // optionalCenterCrop sets a transformation without marking it required, while
        // dontTransform clears it and disallows later transformations.
        assertFalse(new RequestBuilder().optionalCenterCrop().isTransformationRequired);
        request.BaseRequestOptions d = new RequestBuilder().dontTransform();
        assertTrue(d.transformation == null && !d.isTransformationAllowed);
    }

    @Test public void requestManager() {
        // The lifecycle and tree node are empty anonymous objects; load builds an ImageRequest
        // bound to this manager with Drawable as the transcode class.
        ImageRequestManager m = new ImageRequestManager(new Glide(), new Lifecycle() {}, new RequestManagerTreeNode() {}, a);
        com.bumptech.glide.RequestBuilder r = m.load("http://img/1");
        assertTrue(r instanceof ImageRequest && r.model.equals("http://img/1") && r.requestManager == m);
        assertEquals(Drawable.class, r.transcodeClass);
        assertEquals(Bitmap.class, m.oOoOoOo0O0O0oO0o().transcodeClass);
        // as builds a new request on each call instead of reusing one.
        assertNotSame(m.as(File.class), m.as(File.class));
        request.RequestOptions o = new request.RequestOptions();
        o.override(5, 6);
        // Applying options leaves the given object unlocked and stores an auto-cloning
        // RequestBuilder that keeps the override width 5.
        m.oOoOoO0oOo0oO0O0(o);
        assertTrue(m.requestOptions instanceof RequestBuilder && m.requestOptions.isAutoCloneEnabled && !o.isLocked);
        assertEquals(5, m.requestOptions.overrideWidth);
    }

    @Test public void imageTarget() {
        ImageView v = new ImageView(a);
        Bitmap bmp = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        // The last constructor argument picks the success scale type: true gives CENTER_CROP and
        // false gives FIT_CENTER, as the two onResourceReady calls show.
        ImageTarget t = new ImageTarget(v, "news", "http://img/1", true);
        // A failed load returns true, shows a PlaceholderDrawable whose text is "N" and adds the
        // URL to failedTags.
        assertTrue(t.onLoadFailed(new load.LoadException("404")));
        assertEquals("N", ((PlaceholderDrawable) v.getDrawable()).text);
        // failedTags is static, so the URL is removed here and remove returning true proves the
        // failure added it.
        assertTrue(ImageFallback.failedTags.remove("http://img/1"));
        t.onResourceReady(bmp);
        assertEquals(ImageView.ScaleType.CENTER_CROP, v.getScaleType());
        new ImageTarget(v, "news", "x", false).onResourceReady(bmp);
        assertEquals(ImageView.ScaleType.FIT_CENTER, v.getScaleType());
    }

    @Test public void animation() {
        AnimatedDrawable d = new AnimatedDrawable();
        d.addFrame(new ColorDrawable(1), 100);
        d.addFrame(new ColorDrawable(2), 100);
        // Both values of the integer argument drive the same drawable; oOoO0o0o0o0o0oOo starts it
        // and oOoOoOoOo0Oo0o0o stops it.
        for (int k = 0; k < 2; k++) {
            AnimatableWrapper w = new AnimatableWrapper(d, k);
            w.oOoO0o0o0o0o0oOo();
            assertTrue(d.isRunning());
            w.oOoOoOoOo0Oo0o0o();
            assertFalse(d.isRunning());
        }
        // With a plain AnimationDrawable and argument 1, starting throws ClassCastException.
        assertThrows(ClassCastException.class, () -> new AnimatableWrapper(new AnimationDrawable(), 1).oOoO0o0o0o0o0oOo());
    }

    @Test public void speedDialog() {
        Slider s = new Slider(a);
        s.setValue(1.25f);
        TextView label = new TextView(a);
        // The label is reached through PlayerBinding and PanelBinding; state holds the slider at
        // 1.25 and pendingSpeed holds 2.
        SpeedControl c = new SpeedControl(new PlayerBinding(new PanelBinding(label)));
        c.state = new speedmodel.SpeedHolder(s);
        c.pendingSpeed = 2f;
        for (int k = 0; k < 2; k++) {
            Dialog d = new Dialog(a);
            d.show();
            // Argument 0 applies the slider value and argument 1 applies pendingSpeed; each writes
            // the value with an x suffix to the label, saves it under play_speed and dismisses the
            // dialog.
            new SpeedDialogClickListener(c, k).onClick(d, 0);
            assertEquals(k == 0 ? "1.25x" : "2.0x", label.getText().toString());
            assertEquals(k == 0 ? 1.25f : 2f, PreferenceManager.getDefaultSharedPreferences(a).getFloat("play_speed", 0), 0);
            assertFalse(d.isShowing());
        }
    }

    @Test public void cleanupTask() throws Exception {
        File f = new File(a.getCacheDir(), "cleanup.txt");
        DialogHost h = new DialogHost();
        h.dialog = new TaskDialog(a);
        h.dialog.show();
        // Argument 0 copies the stream into the file and then dismisses the host dialog.
        new CleanupTask(new FileWorker(h, f, new ByteArrayInputStream("hello".getBytes())), 0).run();
        assertEquals("hello", new String(Files.readAllBytes(f.toPath())));
        assertFalse(h.dialog.isShowing());
        // Argument 1 with a null host leaves the file in place.
        new CleanupTask(new FileWorker(null, f, null), 1).run();
        assertTrue(f.exists());
        h.dialog.show();
        // Argument 1 with a host deletes the file and dismisses the dialog.
        new CleanupTask(new FileWorker(h, f, null), 1).run();
        assertFalse(f.exists() || h.dialog.isShowing());
        h.dialog.show();
        // A stream that fails on its first read leaves no file behind, and the dialog is still
        // dismissed.
        InputStream bad = new InputStream() { public int read() throws IOException { throw new IOException(); } };
        new CleanupTask(new FileWorker(h, f, bad), 0).run();
        assertFalse(f.exists() || h.dialog.isShowing());
    }
}
