/*
 * Tests static helpers in AppUtils: SQL inserts through a cursor provider, blocking and coroutine
 * starters, future and index checks, system services, locale parser lookup, scroll metrics, a
 * memory-mapped metadata reader, resource cache flushing, JSON accessors, carry-less and
 * floating-point bit arithmetic, list helpers and throwable utilities. The anonymous AppUtils
 * subclass supplies the INSERT text and binds each array element as text. TestCursorProvider runs
 * those statements on an in-memory database that is closed after every test.
 */
package app.util;

import static app.util.AppUtils.*;
import static org.junit.Assert.*;

import android.content.*;
import android.os.*;
import android.util.LongSparseArray;
import android.view.View;
import android.widget.*;
import androidx.recyclerview.widget.oOoOoOoOoOoOoO0o_2;
import blocking.BlockingLambda;
import collections.BuildableList;
import com.google.gson.JsonParser;
import coroutine.Resumable;
import database.cursor.*;
import java.nio.*;
import java.nio.channels.FileChannel;
import java.nio.file.Files;
import java.util.*;
import layout.AxisHelper;
import locale.LocaleSpec;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.schabi.newpipe.extractor.timeago.patterns.xx;
import runtime.SpeedControl;
import scrolling.ScrollState;

import static org.robolectric.util.ReflectionHelpers.*;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {
    final Context app = RuntimeEnvironment.getApplication();
    final TestCursorProvider c = new TestCursorProvider();

    /**
     * Only the hooks the insert tests reach do real work; writeEntry binds from index 1 because
     * SQL parameters are 1-based.
     */
    final AppUtils ins = new AppUtils() {
        public String createQuery() { return "INSERT INTO t (name, n) VALUES (?, ?)"; }
        public Intent createIntent(host.ResultHost h, Object o) { return null; }
        public Object readResult(int code, Intent i) { return null; }

        public void writeEntry(ResultCursor c, Object d) {
            String[] a = (String[]) d;
            for (int i = 0; i < a.length; i++) c.bindText(i + 1, a[i]);
        }
    };

    /**
     * Each test instance opens its own in-memory database, so it is closed here to release it.
     */
    @After public void close() {
        c.close();
    }

    @Test public void insert() {
        // The conflict clause makes a second row with the same name get ignored instead of raising
        // an error.
        c.db.execSQL("CREATE TABLE t (name UNIQUE ON CONFLICT IGNORE, n)");
        // executeInsert returns the new row id, which is 1 for the first row.
        assertEquals(1, ins.executeInsert(c, new String[]{"a", "5"}));
        assertEquals("a5", c.db.compileStatement("SELECT name || n FROM t").simpleQueryForString());
        // Inserting name a again gives -1, and null data also gives -1 without throwing.
        assertEquals(-1, ins.executeInsert(c, new String[]{"a"}));
        assertEquals(-1, ins.executeInsert(c, null));
        c.db.execSQL("DROP TABLE t");
        // Once the table is gone the SQL error reaches the caller, and every statement opened
        // along the way is still closed.
        assertThrows(android.database.SQLException.class, () -> ins.executeInsert(c, new String[]{"b"}));
        assertTrue(c.allClosed());
    }

    @Test public void insertBatch() {
        c.db.execSQL("CREATE TABLE t (name, n)");
        // The batch returns one result per entry in order; the null entry gives -1 and uses no row
        // id, so the third row gets id 2.
        assertEquals(List.of(1L, -1L, 2L), ins.executeInsertBatch(c, Arrays.asList(new String[]{"b", "6"}, null, new String[]{null, "7"})));
        assertTrue(c.allClosed());
    }

    @Test public void createEntry() {
        assertNull(ins.createEntry(null, 1));
    }

    @Test public void runBlocking() {
        // The thread is interrupted beforehand, yet the block still runs and returns x; the lambda
        // records its second argument only when the first is non-null, and the interrupt flag is
        // clear afterwards.
        Thread.currentThread().interrupt();
        Object[] k = new Object[1];
        assertEquals("x", runBlockingInterruptible((s, c) -> { k[0] = s != null ? c : null; return "x"; }));
        assertTrue(k[0] instanceof Resumable && !Thread.interrupted());
    }

    @Test public void startCoroutine() {
        Object[] r = new Object[1];
        Resumable done = v -> r[0] = v;
        // A BlockingLambda delivers 42 to the completion; a plain lambda makes the call throw
        // ClassCastException, and the same exception also reaches the completion inside a Failure.
        startCoroutineSafely(new BlockingLambda((s, c) -> 42, null), done, done);
        assertEquals(42, r[0]);
        Throwable e = assertThrows(ClassCastException.class, () -> startCoroutineSafely((s, c) -> 1, done, done));
        assertSame(e, ((failures.FailureFactory.Failure) r[0]).exception);
    }

    @Test public void doneFuture() throws Exception {
        // Until run completes the future, getDoneFuture throws IllegalStateException with a
        // message that includes the future.
        SpeedControl f = new SpeedControl(() -> "v");
        assertEquals("Future was expected to be done: " + f, assertThrows(IllegalStateException.class, () -> getDoneFuture(f)).getMessage());
        f.run();
        assertEquals("v", getDoneFuture(f));
    }

    @Test public void preconditions() {
        var oob = IndexOutOfBoundsException.class;
        // An index must be below the size, a negative size is rejected first, and the end index
        // may not precede the start.
        assertEquals("index (3) must be less than size (3)", assertThrows(oob, () -> checkElementIndex(3, 3)).getMessage());
        assertEquals("negative size: -1", assertThrows(IllegalArgumentException.class, () -> checkElementIndex(1, -1)).getMessage());
        assertEquals("end index (1) must not be less than start index (2)", assertThrows(oob, () -> checkFromToIndex(2, 1, 5)).getMessage());
    }

    @Test public void audioManager() throws Exception {
        assertNotNull(getAudioManager(app));
        // The same lookup is repeated on a HandlerThread's looper, and the result comes back
        // through the future with a timeout.
        HandlerThread t = new HandlerThread("h");
        t.start();
        SpeedControl f = new SpeedControl(() -> getAudioManager(app));
        new Handler(t.getLooper()).post(f);
        assertNotNull(f.get(9, java.util.concurrent.TimeUnit.SECONDS));
        t.quit();
    }

    @Test public void timeAgoParser() {
        // en-GB has no parser, so null comes back; language xx yields a parser whose patterns
        // field is the xx instance.
        assertNull(getTimeAgoParser(new LocaleSpec("en", "GB")));
        assertSame(xx.getInstance(), getTimeAgoParser(new LocaleSpec("xx", null)).patterns);
    }

    @Test public void scrollbar() {
        // Worked numbers: the parent is 330 tall with padding 10 and 20, and the five children are
        // 100 high from y = 10; child 2 starts at 210 and child 4 ends at 510, which gives the
        // absolute span of 300.
        FrameLayout p = new FrameLayout(app);
        p.setPadding(0, 10, 0, 20);
        p.layout(0, 0, 100, 330);
        for (int i = 0; i < 5; i++) {
            p.addView(new View(app));
            p.getChildAt(i).layout(0, 10 + 100 * i, 100, 110 + 100 * i);
        }
        View a = p.getChildAt(2), b = p.getChildAt(4);
        var s = new ScrollState(50);
        var h = new AxisHelper(p);
        var m = new oOoOoOoOoOoOoO0o_2(p);
        assertEquals(List.of(5000, 300, 0, 45), List.of(computeDistance(s, h, a, b, m, true), computeAbsoluteSpan(s, h, a, b, m, true),
                computeRangeOffset(s, h, a, b, m, true, false), computeRangeOffset(s, h, a, b, m, false, true)));
    }

    @Test public void metadata() throws Exception {
        // The big-endian fields come first and the order then switches to little-endian; the
        // results line up with 56 + 8 = 64 for the table position, 64 - 4 = 60 for the vtable
        // start and the short 6 stored at 60, and the buffer position is back at 0.
        var b = ByteBuffer.allocate(80);
        b.putShort(4, (short) 1).putInt(12, 0x6D657461).putInt(20, 28).putInt(40, 1).putInt(44, 0x456D6A69).putInt(48, 28);
        b.order(ByteOrder.LITTLE_ENDIAN).putInt(56, 8).putShort(60, (short) 6).putInt(64, 4);
        var f = FileChannel.open(Files.write(Files.createTempFile(null, null), b.array()));
        var m = f.map(FileChannel.MapMode.READ_ONLY, 0, 80);
        var t = readMetadata(m);
        assertEquals(List.of(64, 60, 6, 0), List.of(t.position, t.vtableStart, t.vtableSize, m.position()));
    }

    @Test public void flushCache() {
        // Reflection reaches the resources' drawable cache and puts in a one-entry array that
        // flushThemedResourceCache is expected to empty.
        Object o = getField(getField(app.getResources(), "mResourcesImpl"), "mDrawableCache");
        LongSparseArray a = new LongSparseArray();
        a.put(1, "x");
        setField(o, "mUnthemedEntries", a);
        flushThemedResourceCache(o);
        assertEquals(0, a.size());
    }

    @Test public void drawable() {
        assertNotNull(getDrawable(app, android.R.drawable.ic_delete));
    }

    @Test public void json() {
        // parseString is lenient, so single quotes are accepted; the string value " x " is trimmed
        // to x.
        var o = JsonParser.parseString("{'a':' x ','b':[1,2],'o':{'k':1},'s':'{k:2}'}").getAsJsonObject();
        assertEquals("x", getJsonString(o, "a"));
        // An array gives its elements, an object gives a one-item list, and a plain string gives a
        // one-item list holding the trimmed value.
        assertEquals("[1, 2]11[x]", getStringList(o, "b") + "" + getStringList(o, "o").size() + getJsonObjectList(o, "o").size() + getStringList(o, "a"));
        // A string holding JSON text is parsed into an object, and an array gives an empty object
        // instead of failing.
        assertEquals("{\"k\":2}{}", getAsJsonObjectSafe(o.get("s")) + "" + getAsJsonObjectSafe(o.get("b")));
        assertTrue(isValidJsonObject("{}") && !isValidJsonObject("[]"));
    }

    @Test public void bitMath() {
        // Carry-less 3 times 3 is 0b11 XOR 0b110 = 0b101 = 5, where ordinary multiplication would
        // give 9.
        assertEquals(5, carrylessMultiply(3, 3));
        long[] x = {3, -7}, y = x.clone();
        // Multiplying by the operand whose only set bit is the top bit of the first word leaves y
        // unchanged, so in this bit order it acts as one.
        gcmMultiply(y, new long[]{Long.MIN_VALUE, 0});
        assertArrayEquals(x, y);
        // The stored mantissa of 1.0 is zero, so the result is just the implicit leading bit at
        // position 52.
        assertEquals(1L << 52, getMantissaBits(1.0));
    }

    @Test public void listBuilder() {
        var owner = new BuildableList(1);
        // The owning collection appears as "(this Collection)" instead of being printed
        // recursively.
        assertEquals("[1, (this Collection)]", collectionToString(new Object[]{1, owner}, 0, 2, owner));
        Object[] a = {1, null, 3};
        assertTrue(rangeEquals(a, 0, 3, Arrays.asList(1, null, 3)));
        fillNull(a, 0, 3);
        assertArrayEquals(new Object[3], a);
    }

    @Test public void misc() {
        // getRootCause follows the cause chain to the innermost throwable.
        Throwable c = new Throwable(), b = new Throwable(c), a = new Throwable(b);
        assertSame(c, getRootCause(a));
        assertTrue(isMediaStoreUri(android.net.Uri.parse("content://media/x")) && hasInputType(new EditText(app)));
        assertTrue(isCompatibleFlag(32783) && !isCompatibleFlag(7));
        // Throwable.addSuppressed throws when a throwable suppresses itself, and here the self
        // case is skipped, so only b ends up recorded.
        addSuppressedSafely(a, b);
        addSuppressedSafely(a, a);
        assertArrayEquals(new Throwable[]{b}, a.getSuppressed());
    }
}
