/*
 * Exercises ComponentHolder, whose behaviour depends on the constructor used and the integer
 * passed with its target. The same type builds RTSP headers, fills a table-id array, loads danmaku
 * sources, merges media periods, creates view models and controllers, serves as an OkHttp
 * callback, handles scan results, surface and playback callbacks, parses manifests and JSON,
 * handles bottom navigation and logs profile installer results. The static helpers make temp
 * files, a URL that refuses connections, a live activity, and a holder built with integer 0.
 */
package common;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Vibrator;
import android.view.*;
import androidx.lifecycle.ViewModel;
import androidx.profileinstaller.ProfileInstallReceiver;
import com.fongmi.android.tv.App;
import com.fongmi.android.tv.ui.activity.*;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.kxsj.android.tv.R;
import java.io.*;
import java.net.*;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.*;
import okhttp3.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import url.*;

@RunWith(RobolectricTestRunner.class)
public class ComponentHolderTest {
    static String temp(String s) throws IOException {
        // Writes the text to a new temp file and returns its path, which serves as both a local
        // path and a file URL source.
        return Files.write(File.createTempFile("dan", ".xml").toPath(), s.getBytes()).toString();
    }

    static String refused() throws IOException {
        // Port 0 takes a free loopback port; the socket is closed at once, so connections to the
        // URL are refused and the request fails quickly.
        ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        s.close();
        return "http://127.0.0.1:" + s.getLocalPort() + "/d.xml";
    }

    static Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    static ComponentHolder ch(Object target) {
        return new ComponentHolder(target, 0);
    }

    @Test public void rtspHeaders() {
        // The constructor seeds User-Agent, Session and CSeq 3; addAll normalises cseq to CSeq,
        // splits "Session: a:b" only at the first colon and drops "bad" for lacking one.
        ComponentHolder h = new ComponentHolder("ua", "s1", 3);
        h.addAll(List.of("cseq: 4", "Session: a:b", "bad"));
        assertEquals("{User-Agent=[ua], CSeq=[3, 4], Session=[s1, a:b]}", h.buildHeaders().headers.toString());
    }

    @Test public void tableIds() {
        ComponentHolder h = new ComponentHolder(3);
        // The expected array fits a count per id for a size of 3: id 0 once, id 1 never, id 2
        // twice, and id 7 left out as beyond the size.
        h.setTableIds(Set.of(0, 2));
        h.setTableIds(Set.of(2, 7));
        assertArrayEquals(new int[]{1, 0, 2}, (int[]) state.AtomicState.UPDATER.get(h.target));
    }

    @Test public void loadDanmaku() throws Exception {
        String f = temp("abc");
        ComponentHolder h = ch(null), r = ch(null);
        // A readable file gives a DanmakuSource with its bytes, a missing file still gives one
        // with an empty stream, and a refused URL leaves the target null.
        h.loadDanmaku(f);
        assertEquals("abc", new String(((danmaku.DanmakuSource) h.target).stream.readAllBytes()));
        h.loadDanmaku(f + "-missing");
        assertEquals(-1, ((danmaku.DanmakuSource) h.target).stream.read());
        r.loadDanmaku(refused());
        assertNull(r.target);
        // File URLs are rewritten onto the local FileServer address under /file/.
        assertEquals(FileServer.address() + "/file/sdcard/a.xml", UrlUtil.convert("file://sdcard/a.xml"));
    }

    @Test public void mergingPeriod() {
        List<Object> calls = new ArrayList<>();
        exo.TrackGroup g = new exo.TrackGroup(1);
        ChildPeriod a = new ChildPeriod(), b = new ChildPeriod();
        // a has two groups and b has three, so the merged period has five; index 2 is b's first
        // group, showing a's groups come first.
        a.trackGroups = new source.TrackGroups(g, g);
        b.trackGroups = new source.TrackGroups(new exo.TrackGroup(1), g, g);
        MergingPeriod m = new MergingPeriod(new PeriodCallback() {
            public void onPrepared(MergingPeriod p) { calls.add(p); }
            public void onAttach(source.Loader l) { calls.add(l); }
        }, a, b);
        // The merged groups stay null until the second countdown, and then onPrepared receives the
        // merging period; onAttach passes the merging period itself to the callback.
        ch(m).countdown();
        assertNull(m.trackGroups);
        ch(m).countdown();
        ch(m).onAttach(null);
        assertEquals(List.of(5, b.trackGroups.get(0), m, m), List.of(m.trackGroups.length, m.trackGroups.get(2), calls.get(0), calls.get(1)));
    }

    @Test public void viewModelFactory() {
        // create builds any class that has a matching initializer and otherwise throws with a
        // message naming the class.
        ComponentHolder h = new ComponentHolder(new viewmodel.ViewModelInitializer[]{new viewmodel.ViewModelInitializer(ViewModel.class)});
        assertNotNull(h.create(ViewModel.class, null));
        assertEquals("No initializer set for given class java.lang.String",
                assertThrows(IllegalArgumentException.class, () -> h.create(String.class, null)).getMessage());
    }

    @Test public void controllerFactory() {
        core.Holder pair = new core.Holder();
        pair.first = new config.Config();
        // Integer 15 on a Holder yields a SimpleController whose config is the holder's first
        // value.
        assertSame(pair.first, ((playback.SimpleController) new ComponentHolder(pair, 15).create()).config);
        inject.Providers p = new inject.Providers();
        p.second = new deps.Dependency();
        p.sixth = new playback.Component();
        // Integer 0 on Providers yields a Controller that takes the second and sixth providers,
        // and the unset ones stay null.
        playback.Controller c = (playback.Controller) ch(p).create();
        assertEquals(Arrays.asList(null, p.second, null, p.sixth), Arrays.asList(c.first, c.second, c.fifth, c.sixth));
    }

    @Test public void okHttpCallback() throws Exception {
        // One holder receives both calls, which OkHttp completes on its own threads, so the latch
        // waits for the success and the failure before checking.
        Object[] got = new Object[2];
        CountDownLatch latch = new CountDownLatch(2);
        ComponentHolder h = ch(new net.HttpCallback() {
            public void onError(IOException e) { got[1] = e; latch.countDown(); }
            public void onSuccess(Response r) { got[0] = r; latch.countDown(); }
        });
        OkHttpClient client = new OkHttpClient();
        client.newCall(new Request.Builder().url(UrlUtil.convert("file:" + temp("xyz"))).build()).enqueue(h);
        client.newCall(new Request.Builder().url(refused()).build()).enqueue(h);
        assertTrue(latch.await(10, TimeUnit.SECONDS));
        assertEquals("xyz", ((Response) got[0]).body().string());
        assertNotNull(got[1]);
    }

    @Test public void scanResult() {
        Activity act = activity();
        scan.ScanHandler s = new scan.ScanHandler(act, new scan.ScanView());
        // A scan result stops the decoder and vibrates for 200 ms; the activity finishes only
        // after the main looper runs, with RESULT_OK and the text in the SCAN_RESULT extra.
        ch(s).onScanResult(new scan.ScanResult("hello"));
        assertTrue(s.view.decoder.stopped);
        assertEquals(200, shadowOf((Vibrator) act.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        ShadowLooper.idleMainLooper();
        assertTrue(act.isFinishing());
        assertEquals(Activity.RESULT_OK + "hello", shadowOf(act).getResultCode() + shadowOf(act).getResultIntent().getStringExtra("SCAN_RESULT"));
    }

    @Test public void surfaceCallbacks() {
        // out has a surface and a listener that adds 10 to reason, while none has neither, so the
        // same three calls leave them in different states.
        video.VideoOutput out = new video.VideoOutput(), none = new video.VideoOutput();
        out.surface = new Surface(new SurfaceTexture(0));
        out.listener = () -> out.reason += 10;
        for (video.VideoOutput o : List.of(out, none)) {
            ch(o).onSeekStart();
            ch(o).onSurfaceReady();
            ch(o).onStop();
        }
        // out ends with reason 11, frame state 0 and its surface attached to the renderer; none
        // ends with frame state 1, reason 0 and nothing attached.
        assertEquals(Arrays.asList(0, 11, true, out.surface, 1, 0, false, null), Arrays.asList(out.frameState, out.reason,
                out.attached, out.renderer.output, none.frameState, none.reason, none.attached, none.renderer.output));
    }

    static stream.SourceInputStream in(String s) {
        return new stream.SourceInputStream(new ByteArrayInputStream(s.getBytes()));
    }

    @Test public void manifestParse() throws Exception {
        // This holder parses XML into a Manifest that keeps the root name, its attributes and the
        // request URI as the base; malformed XML throws ParserException.
        ComponentHolder h = new ComponentHolder(10, (byte) 0);
        Uri uri = Uri.parse("http://x/m");
        manifest.Manifest m = (manifest.Manifest) h.parse(uri, in("<SmoothStreamingMedia MajorVersion=\"2\"/>"));
        assertEquals(List.of("SmoothStreamingMedia", "2", "http://x/m"), List.of(m.name, m.attributes.get("MajorVersion"), m.baseUri));
        assertThrows(exo.ParserException.class, () -> h.parse(uri, in("<a")));
    }

    @Test public void fromJson() throws Exception {
        // The target class sets the decoded type: String ignores surrounding spaces, and Object
        // yields maps and lists with JSON null kept as null.
        ComponentHolder s = ch(String.class), o = ch(Object.class);
        assertEquals("abc", s.fromJson(" \"abc\" "));
        assertEquals(Map.of("a", Arrays.asList(1, null)), o.fromJson("{\"a\":[1,null]}"));
        // Trailing tokens and a value of the wrong type both throw JsonException.
        assertTrue(assertThrows(json.JsonException.class, () -> o.fromJson("1 2")).getMessage().startsWith("Expected end of input, got 2"));
        assertTrue(assertThrows(json.JsonException.class, () -> s.fromJson("1")).getMessage().startsWith("JSON did not contain the correct type, expected String."));
    }

    @Test public void bottomNavigation() {
        // Clicking live starts LiveActivity and leaves setting selected with page 1 shown, while
        // clicking vod selects it and shows page 0.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        BottomNavigationView nav = (BottomNavigationView) home.binding.navigation;
        nav.setSelectedItemId(R.id.setting);
        nav.findViewById(R.id.setting).performClick();
        nav.findViewById(R.id.live).performClick();
        assertEquals(LiveActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(List.of(R.id.setting, 1), List.of(nav.getSelectedItemId(), home.pageManager.pages.getDisplayedChild()));
        nav.findViewById(R.id.vod).performClick();
        assertEquals(List.of(R.id.vod, 0), List.of(nav.getSelectedItemId(), home.pageManager.pages.getDisplayedChild()));
        // With integer 4, selecting vod on a fresh view returns false.
        assertFalse(new ComponentHolder(new BottomNavigationView(home, null), 4)
                .onMenuItemSelected(null, new org.robolectric.fakes.RoboMenuItem(R.id.vod)));
    }

    @Test public void profileInstallerLog() {
        ProfileInstallReceiver r = new ProfileInstallReceiver() { public void onReceive(Context c, Intent i) { } };
        // The PendingResult lets the receiver store a result code outside a real broadcast.
        r.setPendingResult(new BroadcastReceiver.PendingResult(0, null, null, 0, true, false, null, 0, 0));
        ComponentHolder h = ch(r);
        h.onResult(1, null);
        h.onResult(7, new IOException());
        h.onPrepared();
        String logs = "";
        for (ShadowLog.LogItem l : ShadowLog.getLogsForTag("ProfileInstaller")) {
            logs += l.type + l.msg + (l.throwable != null) + ",";
        }
        // Each entry is log level, message and whether a throwable came with it: result 1 logs at
        // DEBUG (3), result 7 logs at ERROR (6) with its exception, and onPrepared logs
        // DIAGNOSTIC_PROFILE_IS_COMPRESSED; the last code, 7, stays on the receiver.
        assertEquals("3RESULT_INSTALL_SUCCESSfalse,6RESULT_IO_EXCEPTIONtrue,3DIAGNOSTIC_PROFILE_IS_COMPRESSEDfalse,", logs);
        assertEquals(7, r.getResultCode());
    }

    /**
     * Counts dismiss callbacks, so the test can show that the dialog reports to the view.
     */
    static class DismissView extends View implements DialogInterface.OnDismissListener {
        int dismissed;
        DismissView(Context c) { super(c); }
        public void onDismiss(DialogInterface d) { dismissed++; }
    }

    @Test public void dialogView() {
        // The one-argument constructor builds a Dialog from the app's current activity; dismissal
        // reaches the view only after the main looper runs.
        App.instance.activity = activity();
        DismissView v = new DismissView(App.instance.activity);
        Dialog d = (Dialog) new ComponentHolder(v).target;
        d.show();
        d.dismiss();
        ShadowLooper.idleMainLooper();
        assertEquals(1, v.dismissed);
    }
}
