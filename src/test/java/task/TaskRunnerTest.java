/*
 * Robolectric tests that drive TaskRunner: each case builds a target, runs it with an integer type
 * code through run, and checks the effects that code must have on views, adapters, observers,
 * threads or static state. run returns the position left in rv, so list cases read their result
 * from its return value. idle, idleFor and await drain or advance the main looper, and await also
 * waits for work done on other threads. Cases change static state such as PlayerState and
 * Device.saved directly and do not restore it.
 */
package task;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.database.DataSetObserver;
import android.os.*;
import android.view.View;
import android.widget.*;
import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.*;
import com.fongmi.android.tv.ui.activity.*;
import com.fongmi.android.tv.ui.adapter.*;
import com.fongmi.android.tv.ui.custom.*;
import com.github.ralmelia.crawler.Spider;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jeffmony.m3u8library.listener.IVideoTransformListener;
import com.journeyapps.barcodescanner.BarcodeView;
import com.kxsj.android.tv.R;
import bus.Notifier;
import common.Cache;
import dialog.*;
import dispatch.Dispatcher;
import download.*;
import engine.*;
import errors.ErrorReporter;
import event.ListenerEvent;
import floating.*;
import message.Notice;
import panel.EpisodePanel;
import player.PlayerState;
import screen.Downloader;
import setting.*;
import settings.backup.BackupSettingsActivity;
import transfer.TransferManager;
import util.*;
import views.*;
import widget.*;
import wrapper.ViewWrapper;
import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.*;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnerTest {

    /**
     * JUnit makes a new test instance for each method, so a position carries over only between
     * runs inside one case.
     */
    final CustomRecyclerView rv = new CustomRecyclerView(App.instance);

    /**
     * Runs the task synchronously and returns rv.position even for types that never touch rv;
     * callers that don't scroll ignore the result.
     */
    int run(Object target, int type) {
        new TaskRunner(target, type).run();
        return rv.position;
    }

    /**
     * Runs only tasks already due on the paused main looper, without moving its clock, so delayed
     * posts stay queued.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Moves the main-looper clock ahead by ms and runs every task that becomes due, which is how
     * delayed posts fire here.
     */
    static void idleFor(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Polls up to 200 times, idling the looper and sleeping 10 ms each round (about 2 s), then
     * checks once more so a timeout fails as an assertion.
     */
    static void await(BooleanSupplier c) throws Exception {
        for (int i = 0; i < 200 && !c.getAsBoolean(); i++) {
            idle();
            Thread.sleep(10);
        }
        assertTrue(c.getAsBoolean());
    }

    @Test
    public void clock() throws Exception {
        String p = "yyyy-MM-dd HH:mm";
        var r = new ClockRunner(p);
        var tv = new TextView(App.instance);
        // The raw List cast allows both a TextView and a null entry to go into the clock's view
        // list.
        Collections.addAll((List) r.clock.views, tv, null);
        int[] n = {0};
        r.clock.callback = (ClockTask) () -> n[0]++;
        // Zeroing the clock's own Date lets the final check prove the tick updated this same
        // object rather than replacing it.
        var d = (Date) r.clock.value;
        d.setTime(0);
        r.start();
        await(() -> n[0] > 0);
        r.stop();
        assertTrue(d == r.clock.value && d.getTime() > 0);
        // The label must show exactly the stored Date formatted with pattern p.
        assertEquals(new SimpleDateFormat(p).format(d), "" + tv.getText());
    }

    @Test
    public void scroll() {
        var ad = new DanmakuAdapter();
        var eb = new EpisodeBinding(rv);
        Danmaku[] d = {new Danmaku(), new Danmaku(), new Danmaku()};
        Collections.addAll(ad.items, d);
        // With no Danmaku selected type 3 expects 0; once items 1 and 2 are selected it expects 1,
        // the first selected index.
        assertEquals(0, run(new SpeedStep(eb, ad), 3));
        d[1].selected = d[2].selected = true;
        assertEquals(1, run(new SpeedStep(eb, ad), 3));
        Collections.addAll(PlayerState.episodes.episodes, "a", "b", "c");
        PlayerState.episodes.current = "c";
        // Episodes a, b, c with current c give index 2 for EpisodePanel.
        assertEquals(2, run(new EpisodePanel(eb), 4));
        Collections.addAll(PlayerState.choices.items, 1, 2);
        PlayerState.choices.current = 2;
        var range = new SpeedRange();
        range.value = rv;
        var cache = new Cache();
        cache.view = range;
        // Type 6 on a Cache whose view wraps rv expects 1, the index of current value 2 in choices
        // [1, 2].
        assertEquals(1, run(cache, 6));
        ad.position = 2;
        // SpeedBadge is expected to scroll to the adapter's own position, 2.
        assertEquals(2, run(new SpeedBadge(eb, ad), 5));
        Track[] t = {new Track(), new Track(), new Track()};
        t[1].selected = t[2].selected = true;
        ad.items.clear();
        Collections.addAll(ad.items, t);
        // With Tracks 1 and 2 selected, SpeedHolder expects the first selected index, 1.
        assertEquals(1, run(new SpeedHolder(range, ad), 9));
        PlayerState.episodes.current = "x";
        // Current x is not among a, b, c; the case still expects 1.
        assertEquals(1, run(new EpisodePanel(eb), 4));
    }

    @Test
    public void clearAndReload() throws Exception {
        // Code 7 uses SpeedIcon and code 10 SpeedLabel; each is then reloaded with code k + 1
        // through a TrackAdapter around the same object.
        for (int k : new int[] {7, 10}) {
            var ad = new DanmakuAdapter();
            var cache = new Cache();
            Collections.addAll(ad.items, "a", "b");
            cache.items = new ArrayList<>(List.of("a", "b", "c"));
            Device.saved.add(new Device());
            int[] n = {0};
            ad.observable.registerObserver(new DataSetObserver() {
                public void onChanged() { n[0]++; }
            });
            var icon = k == 7 ? new SpeedIcon(ad, cache) : new SpeedLabel(ad, cache);
            run(icon, k);
            // The clearing run must empty the adapter and Device.saved and notify the adapter's
            // observers exactly once.
            assertTrue(ad.items.isEmpty() && Device.saved.isEmpty() && n[0] == 1);
            // cache.items shrinks off the test thread from [a, b, c] to [c], the one entry not in
            // the adapter, so the test waits.
            await(() -> cache.items.equals(List.of("c")));
            run(new TrackAdapter(icon), k + 1);
            assertEquals(List.of("c"), ad.items);
        }
    }

    @Test
    public void showOnce() {
        var o = new SpeedOption(new Downloader());
        // Two runs of code 2 must leave a single SpeedGroup in the downloader's fragment list.
        run(o, 2);
        run(o, 2);
        var f = o.downloader.getManager().getFragments();
        assertTrue(f.size() == 1 && f.get(0) instanceof SpeedGroup);
        var bv = new BarcodeView(App.instance);
        bv.setVisibility(View.GONE);
        // Starting from GONE shows that code 13 makes the scanner view visible.
        run(new ViewWrapper(bv), 13);
        assertEquals(View.VISIBLE, bv.getVisibility());
        // Setting up HomeActivity also sets App.instance.activity, which the dialog runs below
        // use.
        var act = Robolectric.buildActivity(HomeActivity.class).setup().get();
        var parent = new FrameLayout(act);
        var fv = new FloatingView(act);
        parent.addView(fv);
        int[] n = {0};
        fv.runnable = () -> n[0]++;
        var sd = new SpeedDialog(fv);
        run(sd, 21);
        run(sd, 21);
        idle();
        var dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing() && dialog == fv.overlay.target);
        // Two runs of code 21 must show one dialog, record it as the overlay target, detach the
        // view from its parent and call its runnable once.
        assertTrue(parent.getChildCount() == 0 && n[0] == 1);
        App.instance.activity = null;
        sd = new SpeedDialog(new FloatingView(act));
        run(sd, 21);
        // With no current activity, code 21 is expected to leave the new view without an overlay.
        assertNull(sd.view.overlay);
    }

    @Test
    public void releaseOrStop() throws Exception {
        boolean[] f = new boolean[2];
        run(new Spider() {
            public void destroy() { f[0] = true; }
        }, 0);
        var d = new Dispatcher();
        var got = new ArrayList<>();
        d.controller.addObserver((x, e) -> got.add(e));
        run(d, 1);
        var e = (ListenerEvent) got.get(0);
        // Code 1 must send one ListenerEvent of type 14 with a state, then remove every observer
        // from the controller.
        assertTrue(e.type == 14 && e.state != null && d.controller.countObservers() == 0);
        var b = new EngineBinder();
        b.handle = () -> f[1] = true;
        run(b, 14);
        // Code 14 runs and clears the binder's handle; the second run checks that a null handle is
        // tolerated.
        assertTrue(f[0] && f[1] && b.handle == null);
        run(b, 14);
        var t = new HandlerThread("t");
        t.start();
        // HandlerThread.getLooper blocks until the looper is prepared, so the code 25 run finds a
        // looper to stop.
        t.getLooper();
        run(t, 25);
        t.join(2000);
        assertFalse(t.isAlive());
    }

    @Test
    public void downloads() {
        var cache = new Cache();
        cache.map = new HashMap<>(Map.of(0, false, 1, false));
        var rd = new RangeDownload();
        cache.owner = rd;
        run(new SpeedCache(cache, 0, "0-4"), 12);
        assertFalse(rd.finished);
        run(new SpeedCache(cache, 1, "5-9"), 12);
        // Part 0 alone leaves the download unfinished; only after part 1 is marked must it be
        // finished and logged under video_downloader.
        assertTrue(rd.finished && !ShadowLog.getLogsForTag("video_downloader").isEmpty());
        var da = new DownloadActivity();
        da.player = "L";
        var m = TransferManager.get();
        m.items.add("x");
        run(da, 16);
        idle();
        // After the looper runs, code 16 must have registered the activity, copied its player L
        // into the manager and the manager's items into infos.
        assertTrue("L".equals(m.player) && m.activities.contains(da) && da.infos.equals(List.of("x")));
        boolean[] done = {false};
        run((IVideoTransformListener) () -> done[0] = true, 99);
        assertTrue(done[0]);
    }

    @Test
    public void playerWidgets() {
        var seek = new CustomSeekView(App.instance);
        seek.setProgress(40);
        // Clearing the flag first makes the check below see only an invalidate caused by the code
        // 18 run.
        shadowOf(seek).clearWasInvalidated();
        run(new Controller(seek), 18);
        assertTrue(shadowOf(seek).wasInvalidated());
        var sb = new SpeedBinder();
        run(sb, 19);
        run(seek, 20);
        // Codes 19 and 20 must set the binder's count to -1 and reset progress from 40 to 0.
        assertTrue(sb.count == -1 && seek.getProgress() == 0);
    }

    @Test
    public void textOnScreen() {
        var tv = new TextView(App.instance);
        run(new SettingsView(new LabelBinding(tv)), 23);
        assertEquals("mobile-arm64_v8a", "" + tv.getText());
        var t = new SpeedHolderTimer(new LabelBinding(tv));
        for (int i = 0; i < 9; i++) t.labels.add("L" + i);
        App.post(t.runnable);
        idle();
        // With 9 labels one pass of the timer's runnable leaves the code 23 text unchanged.
        assertEquals("mobile-arm64_v8a", "" + tv.getText());
        for (int i = 9; i < 12; i++) t.labels.add("L" + i);
        idleFor(10000);
        // With 12 labels and 10 s of looper time the text must be one of L0 to L10, never L11.
        assertTrue(t.labels.subList(0, 11).contains("" + tv.getText()));
    }

    @Test
    public void sendValues() {
        var got = new ArrayList<>();
        Observer o = (x, e) -> got.add(e);
        Notifier.get().addObserver(o);
        run(new UrlHolder("http://x"), 15);
        // The observer is removed before asserting so a failure cannot leave it on the shared
        // Notifier.
        Notifier.get().deleteObserver(o);
        var n = (Notice) got.get(0);
        // Code 15 must post a Notice holding the URL, type 5, arg1 0 and arg2 -1.
        assertTrue(n.text.equals("http://x") && n.type == 5 && n.arg1 == 0 && n.arg2 == -1);
        var item = new Item();
        item.progress = 42;
        run(new TrackAdapter(item), 22);
        assertEquals(42, Progress.value);
        var cache = new Cache();
        var list = new ArrayList<>();
        cache.owner = (ListTracker) list::addAll;
        cache.items = List.of(1, 2);
        run(cache, 28);
        cache.owner = null;
        run(cache, 28);
        // Code 28 passes items to the owner's addAll; with a null owner the second run must do
        // nothing, so list holds [1, 2] once.
        assertEquals(List.of(1, 2), list);
    }

    @Test
    public void home() {
        var c = Robolectric.buildActivity(HomeActivity.class).setup();
        var h = c.get();
        var nav = (BottomNavigationView) h.binding.navigation;
        // Setup must register the activity in App.instance, select the vod tab and show page 0.
        assertTrue(App.instance.activity == h && nav.getSelectedItemId() == R.id.vod && h.pageManager.pages.getDisplayedChild() == 0);
        c.pause();
        assertTrue(h.paused);
        c.resume();
        // Resume clears paused only once the main looper runs, hence idle.
        idle();
        assertFalse(h.paused);
        c.pause().stop().destroy();
        assertNull(App.instance.activity);
    }

    @Test
    public void app() throws Exception {
        int[] n = {0};
        Runnable r = () -> n[0]++;
        App.post(r);
        // post only queues r; nothing runs until the looper idles.
        assertEquals(0, n[0]);
        idle();
        App.delay(r, 100);
        App.delay(r, 100);
        idleFor(100);
        App.schedule(r);
        App.schedule(r);
        idle();
        // One post, two 100 ms delays and two schedules give 3 runs, not 5, so some repeated
        // requests for the same runnable are expected to collapse.
        assertEquals(3, n[0]);
        Thread[] th = {null};
        App.execute(() -> th[0] = Thread.currentThread());
        await(() -> th[0] != null);
        // execute must run the task on a thread other than the test's.
        assertNotSame(Thread.currentThread(), th[0]);
    }

    @Test
    public void backupSettings() throws Exception {
        var w = "android.permission.WRITE_EXTERNAL_STORAGE";
        var a = Robolectric.buildActivity(BackupSettingsActivity.class).setup().get();
        var mode = (TextView) a.views.modeText;
        var size = a.views.sizeText;
        await(() -> "0 KB".contentEquals(size.getText()));
        var s = "" + mode.getText();
        mode.performClick();
        s += "" + mode.getText() + PrefsHelper.getInt("backup_mode", 1);
        mode.performClick();
        // Clicks cycle the label Daily, Weekly, Off; after the first click backup_mode is 2,
        // giving DailyWeekly2Off.
        assertEquals("DailyWeekly2Off", s + mode.getText());
        // Float, long and string-set values make the restore prove it brings back each type; saved
        // is the snapshot it must match.
        PrefsHelper.get().edit().putFloat("play_speed", 2f).putLong("since", 5).putStringSet("tags", Set.of("a", "b")).commit();
        var saved = PrefsHelper.get().getAll();
        a.findViewById(R.id.backup).performClick();
        var i = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, i.getAction());
        // Backup first asks for storage permission; a granted result handed to the fragment tagged
        // permission lets it write prefs.json.
        a.getFragmentManager().findFragmentByTag("permission").onRequestPermissionsResult(1, new String[] {w}, new int[] {PackageManager.PERMISSION_GRANTED});
        var f = new File(ErrorReporter.get(), "prefs.json");
        await(() -> (f.length() + " bytes").contentEquals(size.getText()));
        shadowOf(a.getApplication()).grantPermissions(w);
        mode.performClick();
        PrefsHelper.get().edit().clear().commit();
        a.findViewById(R.id.restore).performClick();
        // The mode is changed and the prefs cleared first, so the restore must itself bring back
        // backup_mode 0, refresh the label to Off and every saved entry.
        assertTrue(PrefsHelper.getInt("backup_mode", 1) == 0 && "Off".contentEquals(mode.getText()));
        assertEquals(saved, PrefsHelper.get().getAll());
    }
}
