/*
 * Robolectric tests for ActionDispatcher, whose behavior depends on the target object and the int
 * kind passed to ad. Each test builds real targets, such as views, fragments, decoders, sinks and
 * builders, and calls one dispatcher method through ad. It then asserts the effect on the target,
 * not a return value alone. One test changes the shared HomeConfig category list and clears it
 * afterwards.
 */
package app.core;

import static org.junit.Assert.*;

import android.content.*;
import android.net.Uri;
import android.view.*;

import androidx.media3.decoder.*;

import cea.SampleSink;
import collect.ListBuilder;
import common.*;
import nodes.*;
import schedule.*;

import java.io.File;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ActionDispatcherTest {
    private final Context c = RuntimeEnvironment.getApplication();

    /**
     * made is true only when the field initializer runs. constructAndCreate relies on this to tell
     * a real constructor call from an instance created without one.
     */
    public static class Foo { public boolean made = true; }

    private static ActionDispatcher ad(Object t, int n) {
        return new ActionDispatcher(t, n);
    }

    @Test
    public void commitContent() {
        var v = new views.ReceivingView(c);
        var h = new ComponentHolder(Uri.parse("content://a/b.png"),
                new ClipDescription("pic", new String[]{"image/png"}), Uri.parse("https://x/y"));
        // Without a receive-content listener the commit is refused.
        assertFalse(ad(v, 0).commitContent(h, 1, null));
        ContentInfo[] seen = new ContentInfo[1];
        v.setOnReceiveContentListener(new String[]{"image/*"}, (x, p) -> { seen[0] = p; return null; });
        assertTrue(ad(v, 0).commitContent(h, 1, null));
        // The listener gets source 2, the input-method source, with the link URI and the content
        // URI from the holder, plus the input-content-info extra.
        assertEquals("2 https://x/y content://a/b.png",
                seen[0].getSource() + " " + seen[0].getLinkUri() + " " + seen[0].getClip().getItemAt(0).getUri());
        assertTrue(seen[0].getExtras().containsKey("androidx.core.view.extra.INPUT_CONTENT_INFO"));
    }

    @Test
    public void accept() throws Exception {
        var sink = new SampleSink();
        var col = new EntryCollector(sink);
        col.startTimeUs = 1000;
        ad(col, 20).accept(new RawEntry(List.of("a"), 0, 500));
        ad(col, 20).accept(new RawEntry(List.of("a"), 900, 500));
        // Both entries are kept. Item 0 reads back as long 500, int 1 and "a", and only one
        // sample, at 900, reaches the sink.
        assertEquals(2, col.items.size());
        var in = new java.io.DataInputStream(new java.io.ByteArrayInputStream(col.items.get(0).data));
        assertEquals("500 1 a", in.readLong() + " " + in.readInt() + " " + in.readUTF());
        assertEquals(1, sink.samples.size());
        assertEquals(900, sink.samples.get(0).timeUs);
        var b = new ListBuilder(1);
        var raw = new RawEntry(List.of(), 0, 1);
        // With a ListBuilder target, accept appends the same entry object.
        ad(b, 0).accept(raw);
        assertSame(raw, b.build().get(0));
    }

    @Test
    public void constructAndCreate() throws Exception {
        // Kind 18 with a Constructor calls it, so made is true.
        assertTrue(((Foo) ad(Foo.class.getConstructor(), 18).construct()).made);
        // Kind 0 with a Class yields an instance whose initializer never ran, so made is false.
        assertFalse(((Foo) ad(Foo.class, 0).construct()).made);
        assertSame(okhttp3.EventListener.NONE, ad(okhttp3.EventListener.NONE, 0).create(null));
    }

    @Test
    public void invoke() {
        List<Object> calls = new ArrayList<>();
        PlayerListener l = (PlayerListener) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{PlayerListener.class}, (p, m, a) -> calls.add(m.getName().substring(2, 5) + a[0]));
        var s = new PlayerState(new PlaybackParams());
        var player = new PlayerImpl(null);
        player.state = s;
        Object[] t = {new PlaybackParams(), new TrackSet(), new cues.CueList(), player, new MediaInfo(),
                new ListBuilder(1).add("x").build(), s};
        String[] names = "Par Tra Cue Par Med Lis Sta".split(" ");
        for (int n = 0; n < 7; n++) {
            ad(t[n], n).invoke(l);
            // Each kind n from 0 to 6 must trigger exactly one callback with t[n]. Kind 3 passes
            // the player's state params instead of the player.
            assertEquals(names[n] + (n == 3 ? s.params : t[n]), calls.get(n));
        }
    }

    @Test
    public void matchesFilter() {
        var t = new tracks.TrackCandidate("c2.hevc", "video/hevc", new String[]{"dvhe.05"});
        // A dvhe.05.06 Dolby Vision format matches the HEVC candidate listing dvhe.05 (1), while
        // an AVC format does not (0).
        assertEquals(1, ad(new MediaFormat("video/dolby-vision", "dvhe.05.06", 0), 0).matchesFilter(t));
        assertEquals(0, ad(new MediaFormat("video/avc", "avc1.64", 0), 0).matchesFilter(t));
    }

    @Test
    public void resultObserver() {
        var a = new com.fongmi.android.tv.bean.Class("1", "A");
        var b = new com.fongmi.android.tv.bean.Class("2", "B");
        var r = new com.fongmi.android.tv.bean.Result();
        r.getTypes().addAll(List.of(a, b, new com.fongmi.android.tv.bean.Class("3", "C")));
        List<Object> filters = List.of("f");
        r.getFilters().put("1", filters);
        var rf = new ui.ResultFragment();
        // Kind 28 on a ResultFragment only stores the result.
        ad(rf, 28).oOoO0OoO0oOo0oOo(r);
        assertSame(r, rf.result);
        var cats = config.HomeConfig.instance.getSite().getCategories();
        cats.addAll(List.of("B", "A"));
        var pager = new paging.PagerView();
        pager.adapter = new paging.PageAdapter();
        pager.currentItem = 3;
        int[] n = {0};
        pager.adapter.pagerObserver = new android.database.DataSetObserver() { public void onChanged() { n[0]++; } };
        // The counting observer records each notification of the pager adapter.
        pager.adapter.observable.registerObserver(pager.adapter.pagerObserver);
        View more = new View(c), empty = new View(c), bar = new android.widget.ProgressBar(c);
        var f = new ui.CategoryFragment(new views.CategoryBinding(pager, more,
                ComponentHolder.bind(bar), empty), new com.fongmi.android.tv.ui.adapter.TypeAdapter());
        ad(f, 0).oOoO0OoO0oOo0oOo(r);
        // Clears the singleton's shared category list so later tests start without B and A.
        cats.clear();
        assertSame(r, f.result);
        // Only types named in the categories survive, in category order: B, then A, with C
        // dropped.
        assertEquals(List.of(b, a), f.typeAdapter.items);
        assertSame(filters, a.filters);
        // The adapter was notified twice and the pager went from page 3 back to 0; the more,
        // progress and empty views all end up GONE.
        assertEquals(2, n[0]);
        assertEquals(0, pager.currentItem);
        for (View v : new View[]{more, bar, empty}) {
            assertEquals(View.GONE, v.getVisibility());
        }
    }

    @Test
    public void buildGroup() {
        var p = new selection.SelectorParams();
        var g = new exo.TrackGroup(3);
        var l = ad(p, 0).buildGroup(2, g, new int[]{4, 3, 0});
        // One entry per track in the three-track group. Entry 1 has track index 1, support value 3
        // from index 1 of the array, and renderer index 2.
        assertEquals(3, l.size());
        var e = (selection.TrackEntry) l.get(1);
        assertEquals(List.of(1, 3, 2), List.of(e.trackIndex, e.formatSupport, e.rendererIndex));
        assertSame(g, e.group);
        assertSame(p, e.params);
    }

    @Test
    public void appendText() {
        var sb = new StringBuilder();
        for (DocNode n : new DocNode[]{new TextContentNode("a"), new DataContentNode("b"),
                new LiteralContentNode("c"), new DocNode() {}}) {
            ad(sb, 0).appendText(n, 0);
        }
        // Text, data and literal nodes append their content, while the plain DocNode appends
        // nothing.
        assertEquals("abc", sb.toString());
    }

    @Test
    public void releaseBuffer() {
        var i = new androidx.media3.decoder.iamf.IamfDecoder();
        var m = new androidx.media3.decoder.mpegh.MpeghDecoder();
        var g = new androidx.media3.decoder.av1.Gav1Decoder();
        var s = new SimpleDecoderOutputBuffer();
        var v = new VideoDecoderOutputBuffer();
        ad(i, 12).releaseBuffer(s);
        ad(m, 17).releaseBuffer(s);
        ad(g, 0).releaseBuffer(v);
        // The same SimpleDecoderOutputBuffer released to two decoders ends up in both available
        // lists.
        assertEquals(List.of(s), i.availableOutputBuffers);
        assertEquals(List.of(s), m.availableOutputBuffers);
        assertEquals(List.of(v), g.availableOutputBuffers);
    }

    @Test
    public void consume() {
        var o = new SampleSink();
        ad(new reader.CaptionReader(new SampleSink[]{o, o}), 0).consume(77, new util.ByteData(new byte[]{4, 16,
                (byte) 0xB5, 0, 49, 'G', 'A', '9', '4', 3, 0x42, -1, 1, 2, 3, 4, 5, 6, (byte) 0x80}));
        // Both outputs are the same sink, so it holds 2 samples. The second carries the call's
        // time 77 and the six bytes 1–6.
        assertEquals(2, o.samples.size());
        assertEquals(77, o.samples.get(1).timeUs);
        assertArrayEquals(new byte[]{1, 2, 3, 4, 5, 6}, o.samples.get(1).data);
        var s = new android.support.v4.media.session.oOoOo0O0Oo0O0o0o_2(0, false);
        s.oOo0oO0o0O0O0Oo0 = new SampleSink[]{o = new SampleSink()};
        ad(s, 8).consume(77, new util.ByteData(new byte[]{0x41, -1, 9, 8, 7}));
        assertArrayEquals(new byte[]{9, 8, 7}, o.samples.get(0).data);
    }

    @Test
    public void onPermissionResult() throws Exception {
        File dir = android.os.Environment.getExternalStorageDirectory();
        // Files are created as b then a, so the sorted list asserted below shows the order comes
        // from the activity.
        new File(dir, "b").createNewFile();
        new File(dir, "a").createNewFile();
        var fa = Robolectric.buildActivity(com.fongmi.android.tv.ui.activity.FileActivity.class).setup().get();
        var host = new ui.HostFragment(fa);
        // For the HostFragment, denial shows no dialog and a grant shows an AppDialog with no
        // dimming.
        ad(host, 0).onPermissionResult(false);
        assertNull(ShadowDialog.getLatestDialog());
        ad(host, 0).onPermissionResult(true);
        var d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof dialog.AppDialog && d.isShowing());
        assertEquals(0f, d.getWindow().getAttributes().dimAmount, 0f);
        // Kind 24 on FileActivity loads the storage root and its files on a grant, and finishes
        // the activity on a denial.
        ad(fa, 24).onPermissionResult(true);
        assertEquals(dir, fa.dir);
        assertEquals(List.of(new File(dir, "a"), new File(dir, "b")), fa.files);
        ad(fa, 24).onPermissionResult(false);
        assertTrue(fa.isFinishing());
    }
}
