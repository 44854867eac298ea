package common;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Vibrator;
import android.util.SparseArray;
import android.view.Surface;
import android.view.View;
import android.view.inputmethod.InputContentInfo;
import android.widget.*;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.*;
import org.xmlpull.v1.XmlPullParserFactory;

@RunWith(RobolectricTestRunner.class)
public class ComponentHolderTest {
    static File temp(String s) throws IOException {
        File f = File.createTempFile("dan", ".xml");
        Files.write(f.toPath(), s.getBytes());
        return f;
    }

    static String refused() throws IOException {
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return "http://127.0.0.1:" + s.getLocalPort() + "/d.xml";
        }
    }

    static Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test public void rtspHeaders() {
        ComponentHolder h = new ComponentHolder("ua", "s1", 3);
        h.addAll(Arrays.asList("cseq: 4", "Session: a:b", "bad"));
        assertEquals("{User-Agent=[ua], CSeq=[3, 4], Session=[s1, a:b]}", h.createObserver().headers.toString());
    }

    @Test public void tableIds() {
        ComponentHolder h = new ComponentHolder(3);
        h.setTableIds(Set.of(0, 2));
        h.setTableIds(Set.of(2, 7));
        assertArrayEquals(new int[]{1, 0, 2}, (int[]) state.AtomicState.UPDATER.get(h.target));
        assertTrue(assertThrows(NullPointerException.class, () -> h.setTableIds(null)).getMessage().endsWith("tableIds"));
    }

    @Test public void loadDanmaku() throws Exception {
        File f = temp("abc");
        ComponentHolder h = new ComponentHolder(null, 0);
        h.loadDanmaku(f.getAbsolutePath());
        assertEquals("abc", new String(((danmaku.DanmakuSource) h.target).stream.readAllBytes()));
        h.loadDanmaku(f.getAbsolutePath() + "-missing");
        assertEquals(0, ((danmaku.DanmakuSource) h.target).stream.readAllBytes().length);
        ComponentHolder r = new ComponentHolder(null, 0);
        r.loadDanmaku(refused());
        assertNull(r.target);
        assertEquals(url.FileServer.address() + "/file/sdcard/a.xml", url.UrlUtil.convert("file://sdcard/a.xml"));
        assertEquals("http://x/a", url.UrlUtil.convert("http://x/a"));
    }

    @Test public void mergingPeriod() {
        List<Object> calls = new ArrayList<>();
        PeriodCallback cb = new PeriodCallback() {
            public void onPrepared(MergingPeriod p) { calls.add(p); }
            public void onAttach(source.Loader l) { calls.add(l); }
        };
        exo.TrackGroup g = new exo.TrackGroup(1), g1 = new exo.TrackGroup(1);
        ChildPeriod a = new ChildPeriod(), b = new ChildPeriod();
        a.trackGroups = new source.TrackGroups(g1, g1);
        b.trackGroups = new source.TrackGroups(g, g1, g1);
        MergingPeriod m = new MergingPeriod(cb, a, b);
        ComponentHolder h = new ComponentHolder(m, 0);
        h.countdown();
        assertTrue(calls.isEmpty());
        h.countdown();
        assertEquals(5, m.trackGroups.length);
        assertSame(g, m.trackGroups.get(2));
        h.onAttach(null);
        assertEquals(List.of(m, m), calls);
    }

    @Test public void viewModelFactory() {
        ComponentHolder h = new ComponentHolder(new viewmodel.ViewModelInitializer[]{new viewmodel.ViewModelInitializer(ViewModel.class)});
        assertNotNull(h.create(ViewModel.class, null));
        assertEquals("No initializer set for given class java.lang.String",
                assertThrows(IllegalArgumentException.class, () -> h.create(String.class, null)).getMessage());
        assertThrows(UnsupportedOperationException.class, () -> h.create(ViewModel.class));
    }

    @Test public void segmentIndex() {
        segment.SegmentRange r = new segment.SegmentRange();
        ComponentHolder h = new ComponentHolder(r, 0);
        assertSame(r, h.getViewModelStore(5));
        assertEquals(List.of(1L, 9L, Long.MIN_VALUE + 1, 1L, 0L), List.of(h.getOffset(0), h.getSeekPosition(3, 9),
                h.getDuration(0, 0), h.getBufferedDuration(0, 0), h.getCurrentPosition() + h.getLatency(0)
                        + h.getSeekRange(0, 0) + h.getBufferedPosition(0, 0)));
        assertTrue(h.isPlaying());
    }

    @Test public void bindProgress() {
        ProgressBar p = new ProgressBar(activity());
        assertSame(p, ComponentHolder.bind(p).getRoot());
        assertEquals("rootView", assertThrows(NullPointerException.class, () -> ComponentHolder.bind(null)).getMessage());
    }

    @Test public void controllerFactory() {
        core.Holder pair = new core.Holder();
        pair.first = new config.Config();
        assertSame(pair.first, ((playback.SimpleController) new ComponentHolder(pair, 15).create()).config);
        inject.Providers p = new inject.Providers();
        p.first = new deps.Dependency(); p.second = new deps.Dependency(); p.third = new deps.Dependency();
        p.fourth = new deps.Dependency(); p.fifth = new playback.Component(); p.sixth = new playback.Component();
        playback.Controller c = (playback.Controller) new ComponentHolder(p, 0).create();
        assertEquals(Arrays.asList(p.first, p.second, p.third, p.fourth, p.fifth, p.sixth, null),
                Arrays.asList(c.first, c.second, c.third, c.fourth, c.fifth, c.sixth, c.session));
    }

    @Test public void okHttpCallback() throws Exception {
        String[] got = new String[2];
        CountDownLatch latch = new CountDownLatch(2);
        ComponentHolder h = new ComponentHolder(new net.HttpCallback() {
            public void onError(IOException e) { got[1] = e.toString(); latch.countDown(); }
            public void onSuccess(Response r) {
                try { got[0] = r.body().string(); } catch (IOException e) { }
                latch.countDown();
            }
        }, 0);
        OkHttpClient client = new OkHttpClient();
        client.newCall(new Request.Builder().url(url.UrlUtil.convert("file:" + temp("xyz"))).build()).enqueue(h);
        client.newCall(new Request.Builder().url(refused()).build()).enqueue(h);
        assertTrue(latch.await(10, TimeUnit.SECONDS));
        assertEquals("xyz", got[0]);
        assertNotNull(got[1]);
    }

    @Test public void scanResult() {
        Activity act = activity();
        scan.ScanHandler s = new scan.ScanHandler(act, new scan.ScanView());
        new ComponentHolder(s, 0).onLoadStarted(new scan.ScanResult("hello"));
        assertTrue(s.view.decoder.stopped);
        assertEquals(200, shadowOf((Vibrator) act.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        ShadowLooper.idleMainLooper();
        assertTrue(act.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
        assertEquals("hello", shadowOf(act).getResultIntent().getStringExtra("SCAN_RESULT"));
    }

    @Test public void surfaceCallbacks() {
        video.VideoOutput out = new video.VideoOutput(), none = new video.VideoOutput();
        out.surface = new Surface(new SurfaceTexture(0));
        boolean[] stopped = {false};
        out.listener = () -> stopped[0] = true;
        for (video.VideoOutput o : List.of(out, none)) {
            ComponentHolder h = new ComponentHolder(o, 0);
            h.onSeekStart();
            h.onSurfaceReady();
            h.onStop();
        }
        assertEquals(List.of(0, 1, true, true), List.of(out.frameState, out.reason, out.attached, stopped[0]));
        assertSame(out.surface, out.renderer.output);
        assertEquals(List.of(1, 0, false), List.of(none.frameState, none.reason, none.attached));
        assertNull(none.renderer.output);
    }

    @Test public void manifestParse() throws Exception {
        ComponentHolder h = new ComponentHolder(10, (byte) 0);
        Uri uri = Uri.parse("http://x/m");
        manifest.Manifest m = (manifest.Manifest) h.parse(uri, new stream.SourceInputStream(
                new ByteArrayInputStream("<SmoothStreamingMedia MajorVersion=\"2\"/>".getBytes())));
        assertEquals(List.of("SmoothStreamingMedia", "2", "http://x/m"), List.of(m.name, m.attributes.get("MajorVersion"), m.baseUri));
        assertThrows(exo.ParserException.class, () -> h.parse(uri, new stream.SourceInputStream(new ByteArrayInputStream("<a".getBytes()))));
    }

    @Test public void drmCallback() {
        byte[] b = {1, 2};
        ComponentHolder h = new ComponentHolder(b);
        assertSame(b, h.getLicense(UUID.randomUUID(), null));
        assertThrows(UnsupportedOperationException.class, () -> h.getKeyBytes(null));
        assertThrows(NullPointerException.class, () -> new ComponentHolder((byte[]) null));
    }

    @Test public void fromJson() throws Exception {
        assertEquals("abc", new ComponentHolder(String.class, 0).fromJson(" \"abc\" "));
        assertEquals(Map.of("a", Arrays.asList(1, null)), new ComponentHolder(Object.class, 0).fromJson("{\"a\":[1,null]}"));
        assertTrue(assertThrows(json.JsonException.class, () -> new ComponentHolder(Object.class, 0).fromJson("1 2"))
                .getMessage().startsWith("Expected end of input, got 2"));
        assertTrue(assertThrows(json.JsonException.class, () -> new ComponentHolder(String.class, 0).fromJson("1"))
                .getMessage().startsWith("JSON did not contain the correct type, expected String."));
    }

    @Test public void bottomNavigation() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        BottomNavigationView nav = (BottomNavigationView) home.binding.navigation;
        ViewFlipper pages = home.pageManager.pages;
        assertEquals(List.of(R.id.vod, 0), List.of(nav.getSelectedItemId(), pages.getDisplayedChild()));
        nav.setSelectedItemId(R.id.setting);
        assertEquals(List.of(R.id.setting, 1), List.of(nav.getSelectedItemId(), pages.getDisplayedChild()));
        nav.findViewById(R.id.setting).performClick();
        assertEquals(List.of(R.id.setting, 1), List.of(nav.getSelectedItemId(), pages.getDisplayedChild()));
        nav.findViewById(R.id.live).performClick();
        assertEquals(LiveActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(R.id.setting, nav.getSelectedItemId());
        nav.findViewById(R.id.vod).performClick();
        assertEquals(List.of(R.id.vod, 0), List.of(nav.getSelectedItemId(), pages.getDisplayedChild()));
        BottomNavigationView bare = new BottomNavigationView(home, null);
        assertFalse(new ComponentHolder(bare, 4).onMenuItemSelected(null, new RoboMenuItem(R.id.vod)));
    }

    @Test public void profileInstallerLog() {
        ProfileInstallReceiver r = new ProfileInstallReceiver() {
            public void onReceive(Context c, Intent i) { }
        };
        r.setPendingResult(new BroadcastReceiver.PendingResult(0, null, null, 0, true, false, null, 0, 0));
        ComponentHolder h = new ComponentHolder(r, 0);
        IOException io = new IOException();
        h.onResult(1, null);
        h.onResult(7, io);
        h.onResult(9, null);
        h.onPrepared();
        List<String> logs = new ArrayList<>();
        for (ShadowLog.LogItem l : ShadowLog.getLogsForTag("ProfileInstaller")) {
            logs.add(l.type + l.msg);
        }
        assertEquals(List.of("3RESULT_INSTALL_SUCCESS", "6RESULT_IO_EXCEPTION", "3", "3DIAGNOSTIC_PROFILE_IS_COMPRESSED"), logs);
        assertSame(io, ShadowLog.getLogsForTag("ProfileInstaller").get(1).throwable);
        assertEquals(9, r.getResultCode());
    }

    static class DismissView extends View implements DialogInterface.OnDismissListener {
        int dismissed;
        DismissView(Context c) { super(c); }
        public void onDismiss(DialogInterface d) { dismissed++; }
    }

    @Test public void dialogAndOverlay() {
        App.instance.activity = activity();
        DismissView v = new DismissView(App.instance.activity);
        android.app.Dialog d = (android.app.Dialog) new ComponentHolder(v).target;
        d.show();
        d.dismiss();
        ShadowLooper.idleMainLooper();
        assertEquals(1, v.dismissed);
        FrameLayout f = new FrameLayout(App.instance.activity);
        assertSame(f.getOverlay(), new ComponentHolder(f).target);
    }

    @Test public void contentInfo() {
        Uri u = Uri.parse("content://a/b"), l = Uri.parse("https://x/y");
        ClipDescription d = new ClipDescription("l", new String[]{"image/png"});
        input.ContentInfo c = (input.ContentInfo) new ComponentHolder(u, d, l).target;
        assertEquals(List.of(u, d, l), List.of(c.getContentUri(), c.getDescription(), c.getLinkUri()));
        assertTrue(c.getInfo() instanceof InputContentInfo);
        c.requestPermission();
        compat.ContentInfoCompat cc = new compat.ContentInfoCompat(u, d, l, 26);
        assertEquals(List.of(u, d, l), List.of(cc.getContentUri(), cc.getDescription(), cc.getLinkUri()));
        assertNull(cc.getInfo());
    }

    @Test public void plainHolders() {
        assertTrue(new ComponentHolder(10, (byte) 0).target instanceof XmlPullParserFactory);
        assertNull(((multimap.MultimapBuilder) new ComponentHolder(29, (byte) 0).target).map);
        assertTrue(new ComponentHolder(3, (byte) 0).target instanceof SparseArray);
        assertNull(new ComponentHolder(29, 'c').target);
        Object o = new Object();
        assertSame(o, new ComponentHolder(o, 3).target);
    }
}
