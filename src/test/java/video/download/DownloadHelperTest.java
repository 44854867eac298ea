/*
 * Robolectric tests for DownloadHelper's static and instance helpers and the download classes
 * around them: tab indicator geometry, content-length probing and m3u8 caching against a
 * MockWebServer, codec and media source setup, insets, the download database task and config error
 * text. Small helpers enqueue server replies, build task items and read task_state straight from
 * the manager's database. The static config field is set by the tests that need it.
 */
package video.download;

import static org.junit.Assert.*;
import static utils.VideoDownloadUtils.*;
import static video.download.DownloadHelper.*;

import android.content.Context;
import android.database.DatabaseUtils;
import android.graphics.*;
import android.graphics.drawable.ColorDrawable;
import android.media.*;
import android.os.*;
import android.view.*;
import androidx.fragment.app.OoOo0O0oOo0oO0Oo_2;
import app.config.errors.ConfigErrorTask;
import codec.*;
import com.google.android.material.tabs.TabLayout;
import common.ObjectHolder;
import insets.PaddingState;
import java.io.*;
import java.net.*;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.List;
import model.VideoTaskItem;
import okhttp3.mockwebserver.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;
import utils.*;
import viewcompat.InsetsWrapper;
import widget.TabItemView;

@RunWith(RobolectricTestRunner.class)
public class DownloadHelperTest {
    Context c = RuntimeEnvironment.getApplication();
    DownloadHelper h = new DownloadHelper(0);
    MockWebServer s = new MockWebServer();
    /**
     * The playlist holds a blank line and a segment path with a leading space, which the cached
     * copy must drop and trim.
     */
    String got, vod = "#EXTM3U\n#EXTINF:10,\nseg0.ts\n\n#EXTINF:10,\n sub/seg1.ts\n#EXT-X-ENDLIST\n";

    long state(VideoDownloadManager m, String url) {
        // DatabaseUtils.longForQuery throws when no row matches the URL.
        return DatabaseUtils.longForQuery(m.infoStore.helper.getReadableDatabase(), "SELECT task_state FROM video_download_info WHERE video_url = ?", new String[]{url});
    }
    long rows(VideoDownloadManager m) { return DatabaseUtils.queryNumEntries(m.infoStore.helper.getReadableDatabase(), "video_download_info"); }
    String error(Throwable e, int kind) {
        // The override stores the message ConfigErrorTask passes to onUrlReceived in got, so it
        // can be returned.
        new ConfigErrorTask(new DownloadHelper(0) { public void onUrlReceived(String s) { got = s; } }, e, kind).run();
        return got;
    }
    String u(String p) { return s.url(p).toString(); }
    /**
     * Replies answer requests in the order queued, so each call must match its enqueued responses
     * one for one.
     */
    void q(int code, String body) { s.enqueue(new MockResponse().setResponseCode(code).setBody(body)); }
    long len() {
        var i = new VideoTaskItem();
        i.requestUrl = u("/");
        return getContentLength(i, null, null, true);
    }
    /**
     * Runs cacheM3u8Info with the manager and a second item g in the holder; i receives the cache
     * path and state, g the task id and state.
     */
    VideoTaskItem[] cache(VideoDownloadManager m, String p) {
        VideoTaskItem i = new VideoTaskItem(), g = new VideoTaskItem();
        i.url = i.requestUrl = g.url = u(p);
        i.taskId = p;
        var o = new ObjectHolder();
        o.first = m;
        o.second = g;
        cacheM3u8Info(i, null, o);
        return new VideoTaskItem[]{i, g};
    }
    @Test @Config(qualifiers = "xhdpi") public void tabIndicatorBounds() {
        var t = new TabLayout(c);
        var v = new TabItemView(c);
        var k = new View(c);
        v.addView(k);
        v.layout(100, 0, 300, 40);
        k.layout(10, 10, 30, 30);
        t.oOoOo0oOoOo0O0oO = false;
        // At xhdpi density 2 the expected 48 px width is 24 dp, centred on the tab's middle x of
        // 200, with top 10 and bottom 30 from the child.
        assertEquals(new RectF(176, 10, 224, 30), getTabIndicatorBounds(t, v));
        assertEquals(new RectF(), getTabIndicatorBounds(t, null));
    }
    @Test public void applyIndicatorBounds() {
        View v = new View(c), w = new View(c);
        v.layout(100, 0, 300, 40);
        w.layout(300, 0, 500, 40);
        var d = new ColorDrawable();
        d.setBounds(0, 5, 10, 6);
        h.applyIndicatorBounds(new TabLayout(c), v, w, 0.5f, d);
        // At offset 0.5 the left moves halfway from 100 to 300, giving 200, the right from 300 to
        // 500, giving 400; top 5 and bottom 6 stay.
        assertEquals(new Rect(200, 5, 400, 6), d.getBounds());
    }
    @Test public void contentLength() throws Exception {
        config = null;
        assertEquals(-1, len());
        config = new DownloadConfig(null);
        q(200, "12345");
        assertEquals(5, len());
        s.enqueue(new MockResponse().setChunkedBody("abcdef", 2));
        q(206, "abcdef");
        // The chunked reply carries no length, so len must make a second request, answered by the
        // 206 reply, to get 6.
        assertEquals(6, len());
        q(200, "");
        // An empty body, Content-Length 0, still yields -1.
        assertEquals(-1, len());
        s.enqueue(new MockResponse().setHeader("Content-Length", "abc"));
        assertThrows(NumberFormatException.class, () -> len());
        q(200, "12345");
        // An open connection passed with no task item is read directly, giving 5.
        assertEquals(5, getContentLength(null, null, (HttpURLConnection) new URL(u("/")).openConnection(), false));
    }
    @Test public void m3u8() throws Exception {
        config = new DownloadConfig(c.getCacheDir());
        var m = new VideoDownloadManager(c, Looper.getMainLooper());
        q(200, vod);
        var v = cache(m, "/vod.m3u8");
        var f = new File(c.getCacheDir(), computeMd5(v[0].url));
        // The cache folder is named by computeMd5 of the URL; i's state 1 and g's id and state 1
        // are checked in one joined string.
        assertEquals(f.getPath() + 1 + "/vod.m3u8" + 1, v[0].filePath + v[0].cacheState + v[1].taskId + v[1].taskState);
        // Tags are kept but each segment becomes an absolute server URL, with the blank line gone
        // and the leading space trimmed.
        assertEquals(List.of("#EXTM3U", "#EXTINF:10,", u("/seg0.ts"), "#EXTINF:10,", u("/sub/seg1.ts"), "#EXT-X-ENDLIST"),
                Files.readAllLines(new File(f, "remote.m3u8").toPath()));
        ShadowLooper.idleMainLooper();
        assertTrue(v[1].isSaved);
        // The save goes through the main-looper handler, so only after idling is g saved with
        // state 1 in the database.
        assertEquals(1, state(m, v[1].url));
        q(200, "#EXTM3U\n#EXTINF:10,\nseg0.ts\n");
        q(404, "");
        // The first loop request gets a playlist without ENDLIST, giving cache state 2; the second
        // gets 404, giving 0; both set task state 6 and queue message 7 for g.
        for (int cacheState : new int[]{2, 0}) {
            v = cache(m, "/" + cacheState);
            assertEquals(cacheState, v[0].cacheState);
            assertEquals(6, v[1].taskState);
            assertTrue(m.handler.hasMessages(7, v[1]));
            ShadowLooper.idleMainLooper();
            assertEquals(6, state(m, v[1].url));
        }
        q(200, "#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=1\nvod.m3u8\n");
        q(200, vod);
        v = cache(m, "/master.m3u8");
        // The master playlist is followed to its vod.m3u8 variant; 11 encodes cache state 1 times
        // 10 plus task state 1.
        assertEquals(11, v[0].cacheState * 10 + v[1].taskState);
    }
    @Test public void createAdapter() throws Exception {
        var cfg = new CodecConfiguration();
        cfg.codecInfo = new CodecInfo("OMX.fake.decoder", true);
        cfg.mediaFormat = MediaFormat.createVideoFormat("video/avc", 320, 240);
        MediaCodec codec = ((adapter.SyncCodecAdapter) h.createAdapter(cfg)).codec;
        assertEquals("OMX.fake.decoder", codec.getName());
        assertTrue(codec.dequeueInputBuffer(0) >= 0);
        // The codec must be the named one, started so an input buffer can be taken, with create,
        // configure and start traced.
        assertTrue(ShadowTrace.getPreviousSections().containsAll(List.of("createCodec:OMX.fake.decoder", "configureCodec", "startCodec")));
        ShadowMediaCodec.addDecoder("bad", new ShadowMediaCodec.CodecConfig(64, 64, new ShadowMediaCodec.CodecConfig.Codec() {
            public void process(ByteBuffer i, ByteBuffer o) {}
            public void onConfigured(MediaFormat f, Surface s, MediaCrypto m, int flags) { throw new IllegalStateException(); }
        }));
        cfg.codecInfo = new CodecInfo("bad", false);
        assertThrows(IllegalStateException.class, () -> h.createAdapter(cfg));
        // A decoder that throws while being configured makes createAdapter rethrow, and the test
        // expects the configureCodec section still open.
        assertTrue(ShadowTrace.getCurrentSections().contains("configureCodec"));
    }
    @Test public void setUpSources() throws Exception {
        MediaDataSource b = new media.ByteBufferDataSource(ByteBuffer.wrap(new byte[]{1, 2, 3}));
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(b), new MediaFormat(), new byte[1]);
        var ex = new MediaExtractor();
        new DownloadHelper(21).setUpExtractor(ex, ByteBuffer.allocate(1));
        // Mode 21 must find the one track registered for b; mode 0 throws ClassCastException on
        // the same call below.
        assertEquals(1, ex.getTrackCount());
        var pfd = ParcelFileDescriptor.open(File.createTempFile("pfd", null), ParcelFileDescriptor.MODE_READ_ONLY);
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(pfd.getFileDescriptor()), MediaMetadataRetriever.METADATA_KEY_DURATION, "1000");
        var r = new MediaMetadataRetriever();
        h.setUpRetriever(r, pfd);
        assertEquals("1000", r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        assertThrows(ClassCastException.class, () -> h.setUpExtractor(ex, ByteBuffer.allocate(1)));
        var out = new byte[8];
        // The 3-byte source read at 1 returns 2 bytes (2, 3), so out[1] is 3; a read at 3 is past
        // the end and returns -1; the size is 3.
        assertEquals("2 3 -1 3", b.readAt(1, out, 0, 8) + " " + out[1] + " " + b.readAt(3, out, 0, 8) + " " + b.getSize());
    }
    @Test public void onApplyInsets() {
        var v = new View(c);
        var p = new PaddingState();
        p.start = 10; p.top = 20; p.end = 30; p.bottom = 40;
        var w = new InsetsWrapper(new WindowInsets.Builder().setSystemWindowInsets(Insets.of(1, 2, 3, 4)).build());
        assertSame(w, h.onApplyInsets(v, w, p));
        // Start, end and bottom gain the insets (10+1, 30+3, 40+4) while top stays 20; p.end is
        // updated to 33 and the same insets object comes back.
        assertEquals("11 20 33 44 33", v.getPaddingStart() + " " + v.getPaddingTop() + " " + v.getPaddingEnd() + " " + v.getPaddingBottom() + " " + p.end);
    }
    @Test public void viewModelFactory() {
        assertTrue(((OoOo0O0oOo0oO0Oo_2) h.OoO0oOoO0o0OoOo0(Object.class, null)).stateAutomaticallySaved);
    }
    @Test public void instanceAndModes() {
        assertSame(getInstance(), getInstance());
        // The shared instance has mode 0, a View argument gives 8 and a Context gives 3.
        assertEquals("0 8 3", getInstance().mode + " " + new DownloadHelper(new View(c)).mode + " " + new DownloadHelper(c).mode);
    }
    @Test public void linePath() { assertFalse(createLinePath(1, 2, 3, 4).isEmpty()); }
    @Test public void adapterDefaults() {
        assertNull(h.getFile(null));
        assertFalse(h.isBlankText("x") || h.onSubMenuOpened(null));
    }
    @Test public void dbTask() {
        var m = new VideoDownloadManager(c, Looper.getMainLooper());
        VideoTaskItem a = new VideoTaskItem(), b = new VideoTaskItem();
        a.url = b.url = "http://x";
        new DownloadDbTask(m, a, 0).run();
        new DownloadDbTask(m, a, 0).run();
        assertTrue(a.isSaved);
        assertEquals(1, rows(m));
        b.taskState = 5;
        new DownloadDbTask(m, b, 1).run();
        assertEquals(5, state(m, "http://x"));
        new DownloadDbTask(m, a, 3).run();
        // Operation 0 twice on one URL leaves one row and marks a saved; operation 1 through b
        // writes state 5 by URL; operation 3 deletes the row.
        assertEquals(0, rows(m));
    }
    @Test public void configError() {
        // Kind 1 gives the fetch text plus the message; kinds 7 and -3 give the parse text, with a
        // message line only when one exists.
        assertEquals("Config fetch failed\ntimeout|Config parse failed|Config parse failed\nbad json",
                error(new IOException("timeout"), 1) + "|" + error(new RuntimeException(), 7) + "|" + error(new Exception("bad json"), -3));
    }
}
