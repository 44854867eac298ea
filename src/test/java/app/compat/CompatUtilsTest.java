/*
 * Robolectric tests that pin the exact outputs and exception messages of the CompatUtils helpers
 * and of a few types used with them. These include SortMode, ObjectSupplier and TaggedValue. msg
 * checks both the exception type and its message, so rewording a message breaks its test. sdk
 * overrides Build.VERSION.SDK_INT to reach version-gated branches.
 */
package app.compat;

import static app.compat.CompatUtils.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.Point;
import android.os.*;
import android.view.View;
import app.supply.*;
import collections.BuildableList;
import database.Database;
import database.cursor.*;
import database.mode.SortMode;
import datasource.*;
import java.io.*;
import java.util.*;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import parsing.PatternNotFoundException;
import tooltip.TooltipHandler;

@RunWith(RobolectricTestRunner.class)
public class CompatUtilsTest {
    android.app.Application app = RuntimeEnvironment.getApplication();

    static void msg(Class<? extends Throwable> t, String m, ThrowingRunnable r) {
        assertEquals(m, assertThrows(t, r).getMessage());
    }

    static void sdk(int n) { // Robolectric resets it after each test
        org.robolectric.util.ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", n);
    }

    /**
     * Joins the ResolvedLink's original URL, resolved URL and id so that one string comparison
     * checks all three.
     */
    static String link(String url) throws Exception {
        links.ResolvedLink l = defaults.Constants.compatUtils.fromUrl(url);
        return l.originalUrl + " " + l.url + " " + l.id;
    }

    @Test public void fromUrl() throws Exception {
        assertEquals("assets://js/lib.js assets://js/lib.js js/lib.js", link("assets://js/lib.js"));
        assertEquals("assets://a.txt assets://a.txt a.txt", link("https://www.google.com/url?url=assets%3A%2F%2Fa.txt"));
        // Plain http is rejected with the URL in the message, while an empty string gets its own
        // IllegalArgumentException.
        msg(Exception.class, "URL not accepted: http://x/a", () -> link("http://x/a"));
        msg(IllegalArgumentException.class, "The url is null or empty", () -> link(""));
    }

    @Test public void insert() {
        TestCursorProvider p = new TestCursorProvider();
        p.db.execSQL("CREATE TABLE t(name)");
        CompatUtils h = new AssetLinkHandler() {
            public String createQuery() { return "INSERT INTO t VALUES (?)"; }
            public void bind(ResultCursor c, Object e) { c.bindText(1, (String) e); }
        };
        h.insert(p, "a");
        h.insertAll(p, Arrays.asList("b", null, "c"));
        h.insert(p, null);
        h.insertAll(p, null);
        // Only the three non-null strings become rows, in order. The count of 8 pins how many
        // statements these calls open, and allClosed requires every one to be closed, including
        // the one whose bind threw ClassCastException.
        assertEquals(8, p.opened.size());
        assertEquals("a,b,c", android.database.DatabaseUtils.stringForQuery(p.db, "SELECT group_concat(name) FROM t", null));
        assertThrows(ClassCastException.class, () -> h.insert(p, 1));
        assertTrue(p.allClosed());
    }

    @Test public void closeFinallyKeepsFirst() {
        ResultCursor c = new TestCursorProvider().openCursor("");
        RuntimeException e = ((TestCursorProvider.Statement) c).closeError = new IllegalStateException();
        // With no pending cause, the close error is rethrown unchanged.
        assertSame(e, assertThrows(RuntimeException.class, () -> closeFinally(c, null)));
        Exception cause = new Exception();
        // With a cause, closeFinally returns normally and adds the close error to the cause's
        // suppressed list.
        closeFinally(c, cause);
        assertSame(e, cause.getSuppressed()[0]);
    }

    @Test public void buildOnce() {
        BuildableList b = createListBuilder();
        b.add(1L);
        assertEquals(List.of(1L), build(b));
        // build freezes the builder, so later adds throw. An empty builder yields the shared EMPTY
        // instance rather than a new list.
        assertThrows(UnsupportedOperationException.class, () -> b.add(3L));
        assertSame(BuildableList.EMPTY, build(createListBuilder()));
    }

    @Test public void fetchWithRedirects() throws Exception {
        List<RequestSpec> specs = new ArrayList<>();
        // A one-element array lets the anonymous source read a path the test changes later.
        String[] ok = {"b"};
        ByteSource src = new ByteSource() {
            InputStream in = new ByteArrayInputStream("OK".getBytes());
            public long open(RequestSpec s) throws IOException {
                specs.add(s);
                // Any other path answers 307 with Location b, so a request for a is redirected to
                // b, which returns the two bytes OK.
                if (s.uri.getPath().equals(ok[0])) return 2;
                throw new BadStatusException(307, Map.of("Location", List.of("b")));
            }
            public int read(byte[] b, int o, int n) throws IOException { return in.read(b, o, n); }
            public void close() {}
            public Map<String, List<String>> getResponseHeaders() { return null; }
        };
        byte[] body = {1};
        assertEquals("OK", new String(CompatUtils.fetchWithRedirects(src, "a", body, null)));
        // The redirected request keeps method 2 and the same body array, as a 307 redirect must.
        assertTrue(specs.get(1).httpMethod == 2 && specs.get(1).httpBody == body);
        // With a null path nothing matches, so every request redirects. The list reaches 8 specs,
        // 2 from the first call and 6 from this one, before the call fails with spec URI a and
        // last URI b.
        ok[0] = null;
        var f = assertThrows(network.RequestFailedException.class, () -> CompatUtils.fetchWithRedirects(src, "a", body, null));
        assertEquals("8 a b", specs.size() + " " + f.spec.uri + " " + f.uri);
    }

    @Test public void assetText() {
        assertEquals("hi", readAssetText("assets://x.txt"));
        // A missing asset yields an empty string instead of an exception.
        assertEquals("", readAssetText("assets://none"));
    }

    @Test public void permission() {
        String cam = android.Manifest.permission.CAMERA;
        // Results: -1 when the permission is not granted, 0 once it is granted, and -2 when it is
        // granted but its app-op is set to ignored.
        assertEquals(-1, checkSelfPermission(app, cam));
        shadowOf(app).grantPermissions(cam);
        assertEquals(0, checkSelfPermission(app, cam));
        shadowOf(app.getSystemService(android.app.AppOpsManager.class)).setMode("android:camera", android.os.Process.myUid(), app.getPackageName(), android.app.AppOpsManager.MODE_IGNORED);
        assertEquals(-2, checkSelfPermission(app, cam));
    }

    @Test public void performBlockingInTransaction() throws Exception {
        Database d = new Database(SQLiteDatabase.create(null));
        // Results leave the worker thread through r, because a failed assertThrows there would not
        // fail the test by itself; r[1] != null catches it.
        Object[] r = new Object[2];
        Thread t = new Thread(() -> {
            r[0] = performBlocking(d, false, true, db -> ((SQLiteDatabase) db).inTransaction());
            d.suspendingTransactionId.set(1);
            r[1] = assertThrows(IllegalStateException.class, () -> performBlocking(d, false, true, null));
        });
        t.start();
        t.join();
        // On the worker thread the block ran inside a transaction. After a suspending transaction
        // id was set, the same call threw.
        assertTrue(r[0].equals(true) && r[1] != null);
        assertThrows(IllegalStateException.class, () -> performBlocking(d, false, true, null));
    }

    @Test public void json() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("a", 1);
        m.put("b", Arrays.asList("x\"", true, null));
        // Keys keep insertion order, the quote in x" is escaped, and booleans and null are written
        // bare.
        assertEquals("{\"a\":1,\"b\":[\"x\\\"\",true,null]}", toJsonString(new json.JsonValue(m)));
    }

    @Test public void regex() throws Exception {
        assertEquals("12", matchGroup(1, "(\\d+)", "ab12"));
        // matchGroup returns the requested group of the first match; a miss and an empty pattern
        // array both throw PatternNotFoundException.
        msg(PatternNotFoundException.class, "Failed to find pattern \"x\" inside of \"ab\"", () -> matchGroup(0, "x", "ab"));
        msg(PatternNotFoundException.class, "Empty patterns array passed to matchMultiplePatterns", () -> matchMultiplePatterns(new java.util.regex.Pattern[0], ""));
    }

    @Test public void verificationTypes() {
        bytecode.TypeTable t = new bytecode.TypeTable();
        // J maps to verification type 4, a class descriptor round-trips through the type table,
        // and V is rejected.
        assertEquals(4, verificationTypeOf("J", t));
        assertEquals("Ljava/lang/String;", verificationTypeName(verificationTypeOf("Ljava/lang/String;", t), t));
        msg(IllegalArgumentException.class, "bad type", () -> verificationTypeOf("V", t));
    }

    @Test public void preconditions() {
        msg(IllegalArgumentException.class, "out of range: 256", () -> toUnsignedByte(256));
        // 255 is accepted and returned as the signed byte -1, while 256 is out of range.
        assertEquals(-1, toUnsignedByte(255));
        assertThrows(PreconditionException.class, () -> checkNotEmpty(""));
    }

    @Test public void tooltip() {
        View v = new View(app);
        setTooltipText(v, "t");
        assertEquals("t", v.getTooltipText());
        // Below SDK 26 View has no native tooltip, so a long click goes through TooltipHandler.
        // The handler becomes active and shows the text as a toast.
        sdk(25);
        setTooltipText(v, "u");
        v.performLongClick();
        assertSame(v, TooltipHandler.activeHandler.anchor);
        assertEquals("u", ShadowToast.getTextOfLatestToast());
        setTooltipText(v, "");
        // Empty text removes both the active handler and long-clickability.
        assertFalse(TooltipHandler.activeHandler != null || v.isLongClickable());
    }

    @Test public void logging() {
        // Dots in a tag become underscores. logNetAuthWarning formats its arguments and logs them
        // at warn level under the prefixed tag.
        assertEquals("cr_net", addLogPrefix("cr.net"));
        logNetAuthWarning("x %d", 1);
        ShadowLog.LogItem l = ShadowLog.getLogsForTag("cr_net_auth").get(0);
        assertEquals("5 x 1", l.type + " " + l.msg); // 5: Log.WARN
    }

    @Test public void converters() {
        // Each byte prints as two lowercase unsigned hex digits: 10 gives 0a and -1 gives ff.
        assertEquals("0aff", bytesToHex(new byte[] {10, -1}));
        Parcel p = Parcel.obtain();
        writeTypedObject(p, new Point(1, 2), 0);
        // Rewinds the parcel so readTypedObject reads back what was just written.
        p.setDataPosition(0);
        assertEquals(new Point(1, 2), readTypedObject(p, Point.CREATOR));
        NoSuchMethodError e = new NoSuchMethodError("Landroid/media/NotProvisionedException;.<init>(");
        assertFalse(isNotProvisionedMissingError(e));
        // The same error is only recognised at SDK 34, so the check depends on the SDK level.
        sdk(34);
        assertTrue(isNotProvisionedMissingError(e));
    }

    @Test public void sortMode() throws Exception {
        SortMode m = new SortMode("m", 1, List.of("x"));
        options.ReadOption o = new options.ReadOption();
        writer.WriterType r = m.createReader(o);
        // createReader builds a new ModeReader on each call, carrying the mode and the option it
        // was given.
        assertTrue(r instanceof reader.ModeReader && r.mode == m && r.option == o && r != m.createReader(o));
        assertSame(defaults.Constants.compatUtils, m.extenalasset());
        assertSame(defaults.OptionDefaults.readOption, m.getDefaultReadOption());
        // The string joins the name, the ordinal and the alias list's toString.
        assertEquals("m1[x]", m.name + m.ordinal + m.aliases);
    }

    @Test public void supply() {
        // The int selects the product: 2 returns an exception object rather than throwing it, 3
        // gives a Registry, and 5 gives an XHTML html root wrapped with the NamedElement type.
        assertEquals("Could not get uploader name", ((Exception) new ObjectSupplier(2).get()).getMessage());
        assertTrue(new ObjectSupplier(3).get() instanceof registry.Registry);
        dom.TypedWrapper w = (dom.TypedWrapper) new ObjectSupplier(5).get();
        assertEquals("{http://www.w3.org/1999/xhtml}html", w.root.name + w.root.text);
        assertSame(dom.NamedElement.class, w.type);
        ObjectSupplier s = new ObjectSupplier(9);
        // Kind 9 builds a fresh Stack on every get.
        assertTrue(s.get() instanceof Stack && s.get() != s.get());
    }

    @Test public void taggedValue() throws Exception {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        new ObjectOutputStream(b).writeObject(new TaggedValue("l", new state.Transition()));
        TaggedValue v = (TaggedValue) new ObjectInputStream(new ByteArrayInputStream(b.toByteArray())).readObject();
        // After a serialization round trip the label and target survive, and enabled comes back
        // false.
        assertTrue(v.label.equals("l") && v.target != null && !v.enabled);
    }
}
