/*
 * Tests PictureInPictureHelper, whose behaviour depends on its constructor and integer argument.
 * It covers building picture-in-picture params (availability, aspect ratio, source rect hint,
 * remote actions), resolving file paths from URIs, launching a document picker, handling stream
 * session callbacks (seek end, chunk retry, release, track errors) and a time-sync variant. The
 * test class is also the SyncCallback, recording 1 for each success and the exception for each
 * failure in got. The fields give every test a PlayerActivity, two loadables wrapped and added to
 * a session on the main looper, and a helper with integer 0 bound to that session.
 */
package media;

import static android.os.Looper.getMainLooper;
import static event.ActionEvent.*;
import static load.TaskLoader.*;
import static media.PictureInPictureHelper.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.PictureInPictureParams;
import android.content.*;
import android.content.pm.*;
import android.net.Uri;
import android.os.*;
import android.provider.DocumentsContract;
import java.io.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import ui.PlayerActivity;

@RunWith(RobolectricTestRunner.class)
public class PictureInPictureHelperTest implements sync.SyncCallback {
    List<Object> got = new ArrayList<>();
    public void onSuccess() { got.add(1); }
    public void onFailure(IOException e) { got.add(e); }
    PlayerActivity a = Robolectric.buildActivity(PlayerActivity.class).setup().get();
    StreamLoadable l1 = ld(1), l2 = ld(2);
    LoaderWrapper w1 = new LoaderWrapper(new LoadInfo(l1)), w2 = new LoaderWrapper(new LoadInfo(l2));
    StreamSession s = new StreamSession(new Handler(getMainLooper()), new client.SessionClient());
    PictureInPictureHelper h = new PictureInPictureHelper(s, 0);
    { s.loaders.add(w1); s.loaders.add(w2); }

    static StreamLoadable ld(int n) { return new StreamLoadable(new StreamTrack(Uri.parse("rtsp://h/" + n))); }
    static PictureInPictureParams b(PictureInPictureHelper h) { return ((PictureInPictureParams.Builder) h.target).build(); }
    /**
     * The feature is enabled before construction, because without it integer 8 yields a null
     * target.
     */
    PictureInPictureHelper pip() {
        shadowOf(a.getPackageManager()).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true);
        return new PictureInPictureHelper(8);
    }

    @Test public void pipAvailability() {
        assertTrue(isPipUnsupported() && new PictureInPictureHelper(8).target == null);
        assertTrue(pip().target instanceof PictureInPictureParams.Builder);
    }

    @Test public void enterPip() {
        // Each row is width, height, mode and the expected ratio; mode 0 follows the frame, so
        // 1920x800 (2.4) is capped to 239:100, 600x1600 (0.375) to 100:239, and zero height falls
        // back to 16:9, while modes 1 and 2 give 16:9 and 4:3.
        for (int[] i : new int[][]{{1920, 800, 0, 239, 100}, {1280, 720, 0, 16, 9}, {600, 1600, 0, 100, 239}, {100, 0, 0, 16, 9}, {5, 7, 1, 16, 9}, {5, 7, 2, 4, 3}}) {
            var p = pip();
            a = Robolectric.buildActivity(PlayerActivity.class).setup().get();
            // The second call, made while already in picture-in-picture, leaves the ratio from the
            // first call unchanged.
            p.enterPip(a, i[0], i[1], i[2]); p.enterPip(a, 1, 1, 2);
            assertTrue(isInPipMode(a) && b(p).isAutoEnterEnabled());
            assertEquals(new android.util.Rational(i[3], i[4]), b(p).getAspectRatio());
        }
    }

    @Test public void sourceRect() {
        var p = pip(); var v = a.getWindow().getDecorView();
        p.setSourceRect(a, v);
        var r = new android.graphics.Rect(); v.getGlobalVisibleRect(r);
        // The hint equals the view's global visible rect.
        assertEquals(r, b(p).getSourceRectHint());
    }

    @Test public void pipActions() {
        var p = pip();
        String[] t = {"Previous", "Pause", "Next", "Previous", "Play", "Next"}, e = {PREV, PAUSE, NEXT, PREV, PLAY, NEXT};
        for (int i = 0; i < 6; i++) {
            // Passing true gives Previous, Pause and Next, and false gives Previous, Play and
            // Next; each is a broadcast with the action constant, limited to this package.
            if (i % 3 == 0) p.setPipActions(a, i == 0);
            var ra = b(p).getActions().get(i % 3); var pi = shadowOf(ra.getActionIntent()); assertTrue(pi.isBroadcast());
            assertEquals(t[i] + e[i] + a.getPackageName(), ra.getTitle() + pi.getSavedIntent().getAction() + pi.getSavedIntent().getPackage());
        }
    }

    @Test public void filePath() throws Exception {
        // Percent escapes are decoded, %20 to a space and %25 to a percent sign, while the plus
        // sign stays as it is.
        assertEquals("/sdcard/My Clip+1%.mp4", getFilePath(a, Uri.parse("file:///sdcard/My%20Clip+1%25.mp4")));
        String au = "com.android.externalstorage.documents", dl = "com.android.providers.downloads.documents";
        for (String s : new String[]{au, dl}) {
            var ri = new ResolveInfo(); ri.providerInfo = new ProviderInfo(); ri.providerInfo.authority = s;
            // Registering both providers makes their authorities count as document URIs.
            shadowOf(a.getPackageManager()).addResolveInfoForIntent(new Intent(DocumentsContract.PROVIDER_INTERFACE), ri);
        }
        // A downloads id such as msf:12 gives null, primary maps to external storage, and another
        // volume id maps under /storage.
        assertNull(getFilePath(a, DocumentsContract.buildDocumentUri(dl, "msf:12")));
        assertEquals(Environment.getExternalStorageDirectory() + "/Movies/a.mp4", getFilePath(a, DocumentsContract.buildDocumentUri(au, "primary:Movies/a.mp4")));
        assertEquals("/storage/1A2B-3C4D/Movies/a.mp4", getFilePath(a, DocumentsContract.buildDocumentUri(au, "1A2B-3C4D:Movies/a.mp4")));
        assertNull(getFilePath(a, null));
        assertNull(getDataColumn(a, Uri.parse("content://nobody/x")));
        org.robolectric.shadows.ShadowContentResolver.registerProviderInternal("bad", new ContentProvider() {
            public boolean onCreate() { return true; }
            public android.database.Cursor query(Uri u, String[] p, String s, String[] v, String o) { throw new IllegalArgumentException(p[0]); }
            public String getType(Uri u) { return null; }
            public Uri insert(Uri u, ContentValues v) { return null; }
            public int delete(Uri u, String s, String[] v) { return 0; }
            public int update(Uri u, ContentValues c, String s, String[] v) { return 0; }
        });
        // A provider whose query throws gives null instead of passing the exception on.
        assertNull(getFilePath(a, Uri.parse("content://bad/x")));
        var rc = new org.robolectric.fakes.RoboCursor(); var cr = shadowOf(a.getContentResolver()); cr.setCursor(rc);
        rc.setColumnNames(List.of("_data")); rc.setResults(new Object[][]{{"/m/42.mp4"}});
        var u = Uri.parse("content://m/42");
        // When the cursor has a _data column, its value is returned directly.
        assertEquals("/m/42.mp4", getFilePath(a, u));
        rc.setColumnNames(List.of("_display_name")); rc.setResults(new Object[][]{{"x/y/b.mp4"}});
        cr.registerInputStream(u, new ByteArrayInputStream(new byte[]{7}));
        // With only _display_name, the content is copied into the cache directory under the last
        // segment of the name, here b.mp4.
        String f = a.getCacheDir() + "/b.mp4"; assertEquals(f, getFilePath(a, u));
        assertArrayEquals(new byte[]{7}, java.nio.file.Files.readAllBytes(new File(f).toPath()));
    }

    @Test public void openDocument() {
        var f = new androidx.fragment.app.oOoOoO0Oo0oO0o0O_2(); f.host = a; String[] v = {"video/*"};
        createForFragment(f).openDocument(v);
        var ri = new ResolveInfo(); ri.activityInfo = new ActivityInfo(); ri.activityInfo.packageName = "documentsui";
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_OPEN_DOCUMENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE), ri);
        createForFragment(f).openDocument(v);
        // The two calls produce a chooser carrying the MIME types and a direct start of
        // FileActivity, both with request code 9999, and sIndex ends at -1.
        assertEquals(-1, sIndex);
        var r = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER + 9999, r.intent.getAction() + r.requestCode);
        assertArrayEquals(v, r.intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class).getStringArrayExtra(Intent.EXTRA_MIME_TYPES));
        r = shadowOf(a).getNextStartedActivityForResult();
        assertEquals("com.fongmi.android.tv.ui.activity.FileActivity9999", r.intent.getComponent().getClassName() + r.requestCode);
    }

    @Test public void seekEnd() {
        // With buffered position 500, seek end on l2 cancels only w2 and sets client state 1; with
        // 0, seek end on l1 switches to the fallback and cancels w1.
        s.bufferedPosition = 500; h.onSeekEnd(l2, 0, 0);
        assertTrue(!w1.canceled && w2.canceled && s.client.state == 1);
        s.bufferedPosition = 0; h.onSeekEnd(l1, 0, 0);
        assertTrue(s.usingFallback && w1.canceled);
    }

    @Test public void loadError() {
        IOException e = new IOException(), be = new IOException(new java.net.BindException());
        // Before the session is prepared, an error is refused and kept as pendingError.
        assertSame(DONT_RETRY, h.onChunkRetry(l1, 0, 0, e, 1));
        assertSame(e, s.pendingError);
        // Once prepared, an error caused by BindException is retried three times and refused on
        // the fourth.
        s.prepared = true; for (int i = 0; i < 4; i++) assertSame(i < 3 ? RETRY : DONT_RETRY, h.onChunkRetry(l1, 0, 0, be, 1));
        // A plain IOException is refused and becomes playbackError, with the loadable's URI as the
        // message and the exception as the cause.
        assertSame(DONT_RETRY, h.onChunkRetry(l1, 0, 0, e, 1));
        assertEquals("rtsp://h/1" + e, s.playbackError.getMessage() + s.playbackError.getCause());
        // With a MessageChannel target and integer 2 the retry is refused.
        assertSame(DONT_RETRY, new PictureInPictureHelper(new MessageChannel(null), 2).onChunkRetry(null, 0, 0, e, 1));
    }

    @Test public void release() {
        h.onError("k", null);
        // Cancellation is posted to the main handler, so nothing is cancelled until the looper
        // idles, and the error message is kept as pendingError.
        h.onRelease(); assertFalse(w1.canceled);
        shadowOf(getMainLooper()).idle();
        assertEquals("k", s.pendingError.getMessage());
        assertTrue(w1.canceled && w2.canceled);
        var t = new TransportException("t");
        // The first TransportException switches to the fallback and records no error; the second
        // one becomes playbackError.
        h.onTrackSelected(t); assertTrue(s.usingFallback && s.playbackError == null);
        h.onTrackSelected(t); assertSame(t, s.playbackError);
    }

    @Test public void timeSync() {
        var p = new PictureInPictureHelper(new sync.SyncTask(this), 1);
        // The first seek end fails with a ConcurrentModificationException cause, and the second
        // succeeds once TimeClient.initialized is set.
        p.onSeekEnd(null, 0, 0); time.TimeClient.initialized = true; p.onSeekEnd(null, 0, 0);
        // The chunk error reaches the callback as a failure, which makes got hold the first
        // failure, then 1, then e.
        var e = new IOException(); assertSame(DONT_RETRY, p.onChunkRetry(null, 0, 0, e, 1));
        assertTrue(((IOException) got.get(0)).getCause() instanceof ConcurrentModificationException && got.equals(List.of(got.get(0), 1, e)));
    }
}
