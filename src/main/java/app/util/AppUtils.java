/*
 * Collects static helpers for argument and index checks, Gson and org.json conversion, 16-byte
 * block XOR and GF(2^128) multiplication, recycler scroll measurements, font metadata lookup,
 * reflective cache flushing and coroutine start-up, plus abstract instance methods that subclasses
 * complete. Helpers build on each other: checkIndex and checkFromToIndex take their messages from
 * badIndexMessage, gcmMultiply is built from carrylessMultiply, and jsonToHashMap goes through
 * getAsJsonObjectSafe, parseJson and getJsonString. The only shared state is the static fields,
 * filled lazily by flushThemedResourceCache and getAudioManager. executeInsert and
 * executeInsertBatch open a cursor from createQuery, hand each value to writeEntry, and report the
 * connection's last inserted row id.
 */
package app.util;

import blocking.BlockingLambda;

import checks.NullChecks;


import collections.EmptyListHolder;

import app.compat.CompatUtils;

import contexts.EmptyContext;
import contexts.InterceptedTask;

import coroutine.BlockingRunner;
import coroutine.Resumable;

import database.cursor.CursorProvider;
import database.cursor.ResultCursor;

import dispatch.CancellableResume;

import drawables.DrawableStore;

import emoji.MetadataTable;

import failures.FailureFactory;

import host.ResultHost;

import interception.Interceptors;

import layout.AxisHelper;

import collections.BuildableList;

import locale.LocaleSpec;

import outcomes.ImmediateResult;

import patterns.PatternSet;

import platform.PlatformVersion;

import reflection.ThrowableMethods;

import runtime.ContinuationLambda;
import runtime.SpeedControl;

import scrolling.ScrollState;

import strings.Concat;

import support.SupportUtils;

import tasks.ContextTask;

import threading.BlockingSignal;
import threading.SharedExecutors;

import timeago.RelativeTimeParser;

import values.NoValue;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.LongSparseArray;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.oOoOoO0Oo0oOo0oO_2;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ExecutionException;

import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

public abstract class AppUtils {
    /**
     * sThemedClassChecked and sUnthemedFieldChecked are set once the matching reflective lookup in
     * flushThemedResourceCache has run, even when it failed, so each lookup is tried at most once
     * per process.
     */
    public static boolean sThemedClassChecked, sUnthemedFieldChecked, sPlaceholder, sFlag;
    /**
     * Holds the class found by flushThemedResourceCache, or stays null when it was not found,
     * which makes later flushes return early.
     */
    public static Class sThemedResourceCacheClass;
    /**
     * sUnthemedEntriesField is the accessible field read by flushThemedResourceCache; null after a
     * failed lookup.
     */
    public static Field sUnthemedEntriesField, sLookupField, sAuxField;
    /**
     * Cached by getAudioManager and read and written only under that method's class lock.
     */
    public static AudioManager sAudioManager;

    /**
     * Follows getCause links until one returns null and gives back the last throwable reached; a
     * throwable with no cause is its own root. For A caused by B caused by C, the loop visits A, B
     * and C and returns C.
     */
    public static Throwable getRootCause(Throwable throwable) {
        if (throwable == null) {
            throw new IllegalArgumentException("Cannot unwrap null throwable");
        }
        Throwable root = throwable;
        Throwable cause;
        for (; throwable != null; throwable = cause) {
            cause = throwable.getCause();
            root = throwable;
        }
        return root;
    }

    public static boolean isValidJsonObject(String json) {
        try {
            // A null or empty string is rejected before parsing; any parse failure below is caught
            // and also yields false, so only text that org.json accepts as an object returns true.
            if (TextUtils.isEmpty(json)) return false;

            new JSONObject(json);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    // Clears the interrupt flag before blocking on the given block.
    public static final Object runBlockingInterruptible(Function2 block) {
        // The interrupt status is consumed here and not restored afterwards.
        Thread.interrupted();
        BlockingLambda blockingLambda = new BlockingLambda(block, null);
        return BlockingRunner.run(EmptyContext.INSTANCE, blockingLambda);
    }

    // XORs 16 bytes of y, starting at yOff, into x.
    public static void xorBlock(byte[] x, byte[] y, int yOff) {
        // Unrolled four XORs per pass; four passes cover indexes 0 to 15, so x needs at least 16
        // elements and y at least yOff + 16, or an ArrayIndexOutOfBoundsException is thrown
        // partway with some bytes already changed.
        int i = 0;
        do {
            x[i] ^= y[yOff + i];
            ++i;
            x[i] ^= y[yOff + i];
            ++i;
            x[i] ^= y[yOff + i];
            ++i;
            x[i] ^= y[yOff + i];
            ++i;
        } while (i < 16);
    }

    public static boolean isMediaStoreUri(Uri uri) {
        // Requires the content scheme and the exact authority "media"; a null Uri returns false
        // without touching its parts.
        return uri != null && ContentResolver.SCHEME_CONTENT.equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    public static Object getDoneFuture(SpeedControl future) throws ExecutionException {
        // Precondition: the future must already be complete, so the call never waits; the
        // exception message includes the future's own string form. An ExecutionException from the
        // completed future propagates to the caller.
        if (!future.isDone()) {
            throw new IllegalStateException(SupportUtils.format("Future was expected to be done: %s", future));
        }
        return SupportUtils.getDone(future);
    }

    /**
     * A missing key yields an empty list and a single object a one-element list; otherwise the
     * value is read as an array, so a primitive value or a non-object element makes Gson throw.
     */
    public static ArrayList getJsonObjectList(JsonObject jsonObject, String key) {
        ArrayList moduleList = new ArrayList();
        if (!jsonObject.has(key)) {
            return moduleList;
        }
        if (jsonObject.get(key).isJsonObject()) {
            moduleList.add(jsonObject.get(key).getAsJsonObject());
        } else {
            JsonArray jsonArray = jsonObject.getAsJsonArray(key);
            for (JsonElement module : jsonArray) {
                moduleList.add(module.getAsJsonObject());
            }
        }
        return moduleList;
    }

    public static long getMantissaBits(double d) {
        // Infinite and NaN inputs are rejected first because their exponent has no significand
        // meaning here.
        checkArgument("not a normal value", isFinite(d));
        int exponent = Math.getExponent(d);
        // The mask keeps only the stored fraction field of the IEEE 754 bits. For normal values
        // the second constant adds the implicit leading one bit; for subnormals, where
        // Math.getExponent reports -1023, the fraction is shifted left once instead, matching
        // their exponent offset. Zero gives zero.
        long bits = Double.doubleToRawLongBits(d) & 4503599627370495L;
        return exponent == -1023 ? bits << 1 : bits | 4503599627370496L;
    }

    public static void startCoroutineSafely(Function2 block, Resumable receiver, Resumable completion) {
        try {
            // The block is turned into a continuation bound to receiver and completion, wrapped by
            // the interceptor, then resumed with NoValue to begin running.
            InterceptedTask intercepted = Interceptors.intercept(((ContinuationLambda) block).create(receiver, completion));
            CancellableResume.resume(NoValue.INSTANCE, intercepted);
        } catch (Throwable th) {
            // A failure while creating or starting the coroutine is delivered to completion as a
            // failed result and also rethrown, so both the caller and the completion see it.
            completion.resumeWith(FailureFactory.create(th));
            throw th;
        }
    }

    public static void checkNotNull(Object obj, String errorMessage) {
        if (obj == null) {
            throw new NullPointerException(errorMessage);
        }
    }

    public static void checkElementIndex(int index, int size) {
        String string;
        // Valid indexes run from 0 to size - 1. Index 5 with size 5 fails with "index (5) must be
        // less than size (5)"; a negative index gets the "must not be negative" message; a
        // negative size is reported as an IllegalArgumentException only when the index is not
        // negative.
        if (index < 0 || index >= size) {
            if (index >= 0) {
                if (size < 0) {
                    throw new IllegalArgumentException(Concat.withPrefix(size, "negative size: "));
                }
                string = SupportUtils.format("%s (%s) must be less than size (%s)", "index", index, size);
            } else {
                string = SupportUtils.format("%s (%s) must not be negative", "index", index);
            }
            throw new IndexOutOfBoundsException(string);
        }
    }

    // Carry-less multiplication of the low 64 bits of x and y.
    public static long carrylessMultiply(long x, long y) {
        // Each mask keeps every fourth bit, splitting both operands into four interleaved bit
        // classes. Ordinary products of these sparse values let carries land only in positions
        // that the final masks drop, so each masked XOR of four products gives one class of the
        // carry-less product. Only the low 64 bits of the 128-bit product are returned.
        long x0 = x & 1229782938247303441L;
        long x1 = x & 2459565876494606882L;
        long x2 = x & 4919131752989213764L;
        long x3 = x & -8608480567731124088L;
        long y0 = y & 1229782938247303441L;
        long y1 = y & 2459565876494606882L;
        long y2 = y & 4919131752989213764L;
        long y3 = y & -8608480567731124088L;
        return (x0 * y0 ^ x1 * y3 ^ x2 * y2 ^ x3 * y1) & 1229782938247303441L
                | (x0 * y1 ^ x1 * y0 ^ x2 * y3 ^ x3 * y2) & 2459565876494606882L
                | (x0 * y2 ^ x1 * y1 ^ x2 * y0 ^ x3 * y3) & 4919131752989213764L
                | (x0 * y3 ^ x1 * y2 ^ x2 * y1 ^ x3 * y0) & -8608480567731124088L;
    }

    public static int computeRangeOffset(
            ScrollState state,
            AxisHelper helper,
            View referenceChild,
            View referenceChildParent,
            androidx.recyclerview.widget.oOoOoOoOoOoOoO0o_2 layoutManager,
            boolean scrolling,
            boolean calculateSlideOffsets) {

        // Any of these empty or missing inputs yields 0 before the views are read.
        if (layoutManager.oOoO0Oo0OoOoOoOo() == 0 || state.getItemCount() == 0 || referenceChild == null || referenceChildParent == null) {
            return 0;
        }

        // minPosition and maxPosition are the smaller and larger of the values oOoOo0oOoOo0O0oO
        // returns for the two views.
        int minPosition = Math.min(
                androidx.recyclerview.widget.oOoOoOoOoOoOoO0o_2.oOoOo0oOoOo0O0oO(referenceChild),
                androidx.recyclerview.widget.oOoOoOoOoOoOoO0o_2.oOoOo0oOoOo0O0oO(referenceChildParent));
        int maxPosition = Math.max(
                androidx.recyclerview.widget.oOoOoOoOoOoOoO0o_2.oOoOo0oOoOo0O0oO(referenceChild),
                androidx.recyclerview.widget.oOoOoOoOoOoOoO0o_2.oOoOo0oOoOo0O0oO(referenceChildParent));
        // With 100 items and values 10 and 14, calculateSlideOffsets gives max(0, 100 - 14 - 1) =
        // 85; otherwise the result is 10. Both are clamped at 0.
        int rangeOffset = calculateSlideOffsets
                ? Math.max(0, state.getItemCount() - maxPosition - 1)
                : Math.max(0, minPosition);
        if (!scrolling) {
            return rangeOffset;
        }
        // Pixel extent from the start of referenceChild to the end of referenceChildParent divided
        // by the number of items they span; e.g. 500 pixels across values 10 and 14 gives 500 / 5
        // = 100.
        float averageSize = (float) Math.abs(helper.getDecoratedEnd(referenceChildParent) - helper.getDecoratedStart(referenceChild))
                / (Math.abs(androidx.recyclerview.widget.oOoOoOoOoOoOoO0o_2.oOoOo0oOoOo0O0oO(referenceChild)
                - androidx.recyclerview.widget.oOoOoOoOoOoOoO0o_2.oOoOo0oOoOo0O0oO(referenceChildParent)) + 1);
        // Scales the item offset into pixels and adds how far referenceChild starts before the
        // padded start: with offset 10, size 100, start after padding 0 and decorated start -30,
        // the result is round(1000 + 30) = 1030.
        return Math.round(rangeOffset * averageSize
                + (helper.getStartAfterPadding() - helper.getDecoratedStart(referenceChild)));
    }

    /**
     * Only the listed values return true. 32768 also needs SDK 30 or later, and 32783 is refused
     * on SDK 28 and 29.
     */
    public static boolean isCompatibleFlag(int flag) {
        // Cases that only break keep the default of true; the default branch turns every unlisted
        // value into false.
        boolean supported = true;
        switch (flag) {
            case 0:
            case 15:
            case 255:
                break;
            case 32768:
                if (Build.VERSION.SDK_INT < 30) {
                    supported = false;
                }
                break;
            case 32783:
                int sdk = Build.VERSION.SDK_INT;
                if (sdk >= 28 && sdk <= 29) {
                    supported = false;
                }
                break;
            case 33023:
                break;
            default:
                supported = false;
                break;
        }
        return supported;
    }

    public static int computeAbsoluteSpan(
            ScrollState state,
            AxisHelper helper,
            View referenceChild,
            View referenceChildParent,
            androidx.recyclerview.widget.oOoOoOoOoOoOoO0o_2 layoutManager,
            boolean scrolling) {
        // Returns 0 when the layout manager's oOoO0Oo0OoOoOoOo() is 0, there are no items, or
        // either view is null.
        if (layoutManager.oOoO0Oo0OoOoOoOo() == 0 || state.getItemCount() == 0 || referenceChild == null || referenceChildParent == null) {
            return 0;
        } else if (!scrolling) {
            // Without scrolling the span is counted in items: values 10 and 14 give |10 - 14| + 1
            // = 5.
            return (Math.abs(androidx.recyclerview.widget.oOoOoOoOoOoOoO0o_2.oOoOo0oOoOo0O0oO(referenceChild) - androidx.recyclerview.widget.oOoOoOoOoOoOoO0o_2.oOoOo0oOoOo0O0oO(referenceChildParent)) + 1);
        } else {
            // With scrolling the span is the laid-out pixel extent between the two views, capped
            // at the helper's total space.
            int laidOutArea = helper.getDecoratedEnd(referenceChildParent) - helper.getDecoratedStart(referenceChild);
            return Math.min(helper.getTotalSpace(), laidOutArea);
        }
    }

    public static void checkArgumentWithValue(long value, String message, boolean condition) {
        if (!condition) {
            // The message is formatted with the value only when the condition fails, so passing
            // calls pay no formatting cost.
            throw new IllegalArgumentException(SupportUtils.format(message, value));
        }
    }

    public static synchronized AudioManager getAudioManager(Context context) {
        AudioManager audioManager;
        Context applicationContext = context.getApplicationContext();
        // The cached manager is dropped whenever an application context exists, so in that case
        // the service is fetched again below.
        if (applicationContext != null) {
            sAudioManager = null;
        }
        audioManager = sAudioManager;
        if (audioManager == null) {
            Looper myLooper = Looper.myLooper();
            // With no looper or on the main looper the service is fetched directly on this thread
            // and cached.
            if (myLooper == null || myLooper == Looper.getMainLooper()) {
                audioManager = (AudioManager) applicationContext.getSystemService(Context.AUDIO_SERVICE);
                sAudioManager = audioManager;
                Objects.requireNonNull(audioManager);
            } else {
                // Off the main thread, fetch the service on a background executor and wait for it.
                BlockingSignal signal = new BlockingSignal();
                SharedExecutors.background().execute(new ContextTask(
                        applicationContext,
                        signal,
                        6));
                // The calling thread blocks, still holding this method's class lock, until the
                // background task releases the signal; the manager is then read from
                // sAudioManager, so the task must have stored it there first, or requireNonNull
                // throws.
                signal.block();
                audioManager = sAudioManager;
                Objects.requireNonNull(audioManager);
            }
        }
        return audioManager;
    }

    public static RelativeTimeParser getTimeAgoParser(LocaleSpec locale) {
        String name = locale.languageCode;
        String localization = locale.getCountryCode();
        // A missing or empty country code adds nothing; a code such as "BR" becomes the suffix
        // "_BR".
        if (localization == null || localization.isEmpty()) {
            localization = "";
        } else {
            localization = "_" + localization;
        }
        // The class name is the fixed package prefix followed by the result of oOoOo0O0Oo0O0o0o on
        // the language code and suffix.
        String className = "org.schabi.newpipe.extractor.timeago.patterns." + oOoOoO0Oo0oOo0oO_2.oOoOo0O0Oo0O0o0o(name, localization);
        PatternSet patterns;
        try {
            Class<?> patternsClass = Class.forName(className);
            Method getInstanceMethod = patternsClass.getDeclaredMethod("getInstance");
            patterns = (PatternSet) getInstanceMethod.invoke(null);
        } catch (ClassNotFoundException e) {
            patterns = null;
        } catch (IllegalAccessException | NoSuchMethodException | InvocationTargetException e) {
            e.printStackTrace();
            patterns = null;
        }
        // Callers receive null whenever no pattern set was obtained, and a new parser otherwise.
        if (patterns == null) {
            return null;
        } else {
            return new RelativeTimeParser(patterns);
        }
    }

    public static String getJsonString(JsonObject jsonObject, String key) {
        String string;
        try {
            // A missing key makes getAsJsonPrimitive return null and a non-primitive value fails
            // the cast; both exceptions are caught and give "". Numbers and booleans come back as
            // their text, and the result is trimmed.
            string = jsonObject.getAsJsonPrimitive(key).getAsString();
        } catch (Exception e) {
            return "";
        }
        return string.trim();
    }

    public static JsonObject mapToJsonObject(Map map) {
        JsonObject jsonObject = new JsonObject();
        // Every key and every value must be a String, or the casts throw ClassCastException
        // partway through the map.
        for (String str : (Set<String>) map.keySet()) {
            jsonObject.addProperty(str, (String) map.get(str));
        }
        return jsonObject;
    }

    public static void checkIndex(int index, int size) {
        // Unlike checkElementIndex, index equal to size is accepted, so with size 3 the index 3
        // passes and 4 fails.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(badIndexMessage(index, size, "index"));
        }
    }

    // Multiplies x by y in GF(2^128) and stores the product in x.
    public static void gcmMultiply(long[] x, long[] y) {
        long x0 = x[0];
        long x1 = x[1];
        long y0 = y[0];
        long y1 = y[1];
        // carrylessMultiply returns only the low half of a product; multiplying bit-reversed
        // operands and reversing the result yields the high half, so each 64-bit pair gives a full
        // 128-bit product.
        long reverseX0 = Long.reverse(x0);
        long reverseX1 = Long.reverse(x1);
        long reverseY0 = Long.reverse(y0);
        long reverseY1 = Long.reverse(y1);
        long high0 = Long.reverse(carrylessMultiply(reverseX0, reverseY0));
        long low0 = carrylessMultiply(x0, y0) << 1;
        long high1 = Long.reverse(carrylessMultiply(reverseX1, reverseY1));
        long low1 = carrylessMultiply(x1, y1);
        long low1Shifted = low1 << 1;
        // Karatsuba style: the middle term comes from one product of the XORed halves, combined
        // with the outer products, instead of two further multiplications.
        long highMiddle = Long.reverse(carrylessMultiply(reverseX0 ^ reverseX1, reverseY0 ^ reverseY1));
        long middle = carrylessMultiply(x0 ^ x1, y0 ^ y1) << 1 ^ (high1 ^ low0 ^ low1Shifted) ^ (low1 << 63 ^ low1 << 58);
        // The shifts by 1, 2 and 7 and their counterparts 63, 62 and 57 fold the bits above 128
        // back into the result using the field's reduction polynomial; both halves of x are
        // overwritten only after all inputs are read, so x and y may be the same array.
        x[0] = high0 ^ (middle >>> 2 ^ (middle >>> 1 ^ middle) ^ middle >>> 7);
        x[1] = middle << 57 ^ (middle << 63 ^ middle << 62)
                ^ (highMiddle ^ (low0 ^ high0 ^ high1) ^ (low1Shifted ^ low1Shifted >>> 1 ^ low1Shifted >>> 2 ^ low1Shifted >>> 7));
    }

    public static final String collectionToString(Object[] collection, int offset, int length, BuildableList owner) {
        // The capacity is only an initial estimate; the builder grows as needed.
        StringBuilder sb = new StringBuilder((length * 3) + 2);
        sb.append("[");
        for (int i = 0; i < length; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            Object obj = collection[offset + i];
            // An element that is the owning collection itself is printed as a marker instead of
            // calling its toString, which would recurse without end.
            if (obj == owner) {
                sb.append("(this Collection)");
            } else {
                sb.append(obj);
            }
        }
        sb.append("]");
        String result = sb.toString();
        // Checks that the built string is not null before returning it.
        NullChecks.checkExpressionValue(result, "toString(...)");
        return result;
    }

    public static void xorBlockNoOffset(byte[] x, byte[] y) {
        // Same unrolled XOR as xorBlock with the offset fixed at 0; both arrays need at least 16
        // elements.
        int i = 0;
        do {
            x[i] ^= y[i];
            ++i;
            x[i] ^= y[i];
            ++i;
            x[i] ^= y[i];
            ++i;
            x[i] ^= y[i];
            ++i;
        } while (i < 16);
    }

    public static Drawable getDrawable(Context context, int resId) {
        return DrawableStore.get().getDrawable(context, resId);
    }

    public static void checkFromToIndex(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            // The message names the first problem found: a start outside 0 to size, then an end
            // outside 0 to size, then an end before the start. Start 2, end 1, size 5 gives "end
            // index (1) must not be less than start index (2)".
            throw new IndexOutOfBoundsException(start < 0 || start > size ? badIndexMessage(start, size, "start index") : (end < 0 || end > size) ? badIndexMessage(end, size, "end index") : SupportUtils.format("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start)));
        }
    }

    public static JsonObject getAsJsonObjectSafe(JsonElement jsonElement) {
        JsonElement parsed;
        try {
            // A primitive is taken as JSON text and parsed again, so a string holding an encoded
            // object is unwrapped; any failure, including a null element or a non-object result,
            // yields a new empty object.
            parsed = jsonElement.isJsonPrimitive() ? parseJson(jsonElement.getAsJsonPrimitive().getAsString()) : jsonElement;
            return parsed.getAsJsonObject();
        } catch (Exception e) {
            return new JsonObject();
        }
    }

    public static boolean isFlagSet(int flag) {
        // Tests a single bit, unlike isCompatibleFlag, which needs the whole value to match.
        return (flag & 32768) != 0;
    }

    public static int computeDistance(ScrollState state, AxisHelper helper, View referenceChild, View referenceChildParent, androidx.recyclerview.widget.oOoOoOoOoOoOoO0o_2 layoutManager, boolean scrolling) {
        if (layoutManager.oOoO0Oo0OoOoOoOo() == 0 || state.getItemCount() == 0 || referenceChild == null || referenceChildParent == null) {
            return 0;
        } else if (scrolling) {
            // Average pixels per item across the spanned views, times the item count, truncated by
            // the int cast: 500 pixels over 5 items with 100 items gives 500 / 5 * 100 = 10000.
            int laidOutArea = helper.getDecoratedEnd(referenceChildParent) - helper.getDecoratedStart(referenceChild);
            return (int) ((float) laidOutArea / (Math.abs(androidx.recyclerview.widget.oOoOoOoOoOoOoO0o_2.oOoOo0oOoOo0O0oO(referenceChild) - androidx.recyclerview.widget.oOoOoOoOoOoOoO0o_2.oOoOo0oOoOo0O0oO(referenceChildParent)) + 1) * state.getItemCount());
        } else {
            // Without scrolling the distance is simply the item count.
            return state.getItemCount();
        }
    }

    public static void checkArgument(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static HashMap jsonToHashMap(JsonElement jsonElement) {
        HashMap hashMap = new HashMap();
        // Input that is not an object, or text that does not parse to one, gives an empty map.
        JsonObject asJsonObjectSafe = getAsJsonObjectSafe(jsonElement);
        for (Map.Entry<String, JsonElement> entry : asJsonObjectSafe.entrySet()) {
            // Values go through getJsonString, so strings are trimmed and nested objects, arrays
            // and nulls become "".
            hashMap.put(entry.getKey(), getJsonString(asJsonObjectSafe, entry.getKey()));
        }
        return hashMap;
    }

    public static boolean hasInputType(EditText editText) {
        return editText.getInputType() != 0;
    }

    public static MetadataTable readMetadata(MappedByteBuffer mappedByteBuffer) throws IOException {
        ByteBuffer duplicate = mappedByteBuffer.duplicate();
        // The header and table records are read big-endian, starting after the first 4 bytes, with
        // a 16-bit unsigned table count; more than 100 tables is rejected.
        duplicate.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) duplicate).position(duplicate.position() + 4);
        int tableCount = duplicate.getShort() & 65535;
        if (tableCount > 100) {
            throw new IOException("Cannot read metadata.");
        }
        ((Buffer) duplicate).position(duplicate.position() + 6);
        long metaOffset = -1;
        int tableIndex = 0;
        // Each table record is 16 bytes: tag, a skipped int, an unsigned 32-bit offset and another
        // skipped int. The scan stops at the first record whose tag matches.
        while (true) {
            if (tableIndex < tableCount) {
                int tag = duplicate.getInt();
                ((Buffer) duplicate).position(duplicate.position() + 4);
                long offset = 4294967295L & duplicate.getInt();
                ((Buffer) duplicate).position(duplicate.position() + 4);
                // "meta" table tag
                if (1835365473 == tag) {
                    metaOffset = offset;
                    break;
                }
                tableIndex++;
            } else {
                break;
            }
        }
        // Jumps to the matched table's offset, skips its first 12 bytes, then reads an unsigned
        // entry count followed by 12-byte entries of tag, offset and a skipped length.
        if (metaOffset != -1) {
            ((Buffer) duplicate).position(((int) (metaOffset - duplicate.position())) + duplicate.position());
            ((Buffer) duplicate).position(duplicate.position() + 12);
            long entryCount = 4294967295L & duplicate.getInt();
            for (int entryIndex = 0; entryIndex < entryCount; entryIndex++) {
                int tag = duplicate.getInt();
                long offset = 4294967295L & duplicate.getInt();
                duplicate.getInt();
                // "Emji" or "emji" metadata tags
                if (1164798569 == tag || 1701669481 == tag) {
                    ((Buffer) duplicate).position((int) (offset + metaOffset));
                    MetadataTable table = new MetadataTable();
                    // The matched data is read little-endian: its first int is the offset to the
                    // root table, and the root's first int is a signed distance back to the start
                    // of its vtable, whose first short gives the vtable size. The returned table
                    // shares this duplicate buffer.
                    duplicate.order(ByteOrder.LITTLE_ENDIAN);
                    int rootOffset = duplicate.getInt(duplicate.position());
                    int tablePosition = duplicate.position() + rootOffset;
                    table.buffer = duplicate;
                    table.position = tablePosition;
                    int vtableStart = table.vtableStart = tablePosition - duplicate.getInt(tablePosition);
                    table.vtableSize = table.buffer.getShort(vtableStart);
                    return table;
                }
            }
        }
        // Reached when no matching table or entry exists; both lookup failures use the same
        // message.
        throw new IOException("Cannot read metadata.");
    }

    public static JsonElement parseJson(String str) {
        JsonElement parse;
        try {
            parse = JsonParser.parseString(str);
        } catch (Throwable th) {
            // Any Throwable from the static parser, including a linkage error if that method is
            // absent at runtime, falls back to the instance parser; bad JSON is then parsed a
            // second time and throws from there.
            parse = new JsonParser().parse(str);
        }
        return parse;
    }

    public static boolean isFinite(double d) {
        // NaN and both infinities report an exponent of MAX_EXPONENT + 1, so only they fail; zero
        // and subnormal values pass.
        return Math.getExponent(d) <= Double.MAX_EXPONENT;
    }

    public static String randomString(int length, Random random) {
        String str = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_";
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // The alphabet has exactly 64 characters, so nextInt(64) picks each one with equal
            // chance; length 0 gives "" and a negative length makes the StringBuilder constructor
            // throw.
            sb.append(str.charAt(random.nextInt(64)));
        }
        return sb.toString();
    }

    public static final void fillNull(Object[] objArr, int fromIndex, int toIndex) {
        NullChecks.checkParameter(objArr, "<this>");
        // Clears the half-open range from fromIndex up to but not including toIndex; when
        // fromIndex is not below toIndex nothing changes.
        while (fromIndex < toIndex) {
            objArr[fromIndex] = null;
            fromIndex++;
        }
    }

    public static ArrayList getStringList(JsonObject jsonObject, String str) {
        ArrayList arrayList = new ArrayList();
        if (!jsonObject.has(str)) {
            return arrayList;
        }
        // A non-array value is returned as one trimmed string through getJsonString, so an object
        // becomes "". Array elements are taken untrimmed, and an element that is an object or
        // array makes getAsString throw.
        if (!jsonObject.get(str).isJsonArray()) {
            arrayList.add(getJsonString(jsonObject, str));
        } else {
            JsonArray asJsonArray = jsonObject.getAsJsonArray(str);
            for (JsonElement element : asJsonArray) {
                arrayList.add(element.getAsString());
            }
        }
        return arrayList;
    }

    public static void flushThemedResourceCache(Object theme) {
        LongSparseArray longSparseArray = null;
        // The class lookup runs only on the first call; a failure is logged once and every later
        // call returns at the null check below.
        if (!sThemedClassChecked) {
            try {
                sThemedResourceCacheClass = Class.forName("android.content.res.ThemedResourceCache");
            } catch (ClassNotFoundException e) {
                Log.e("ResourcesFlusher", "Could not find ThemedResourceCache class", e);
            }
            sThemedClassChecked = true;
        }
        Class cls = sThemedResourceCacheClass;
        if (cls == null) {
            return;
        }
        if (!sUnthemedFieldChecked) {
            try {
                // The field is made accessible once and reused for every later theme object.
                Field declaredField = cls.getDeclaredField("mUnthemedEntries");
                sUnthemedEntriesField = declaredField;
                declaredField.setAccessible(true);
            } catch (NoSuchFieldException e) {
                Log.e("ResourcesFlusher", "Could not retrieve ThemedResourceCache#mUnthemedEntries field", e);
            }
            sUnthemedFieldChecked = true;
        }
        Field field = sUnthemedEntriesField;
        if (field == null) {
            return;
        }
        try {
            longSparseArray = (LongSparseArray) field.get(theme);
        } catch (IllegalAccessException e) {
            Log.e("ResourcesFlusher", "Could not retrieve value from ThemedResourceCache#mUnthemedEntries", e);
        }
        // The cache object comes from the given theme argument; a null field value, or a failed
        // read, leaves nothing to clear.
        if (longSparseArray != null) {
            longSparseArray.clear();
        }
    }

    public static void checkState(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    public static String badIndexMessage(int index, int size, String desc) {
        // Shared by checkIndex and checkFromToIndex, so the bound named here is "greater than
        // size" and index equal to size counts as valid. A negative size is reported as an
        // IllegalArgumentException only for a non-negative index.
        if (index >= 0) {
            if (size < 0) {
                throw new IllegalArgumentException(Concat.withPrefix(size, "negative size: "));
            }
            return SupportUtils.format("%s (%s) must not be greater than size (%s)", desc, index, size);
        }
        return SupportUtils.format("%s (%s) must not be negative", desc, index);
    }

    public static void checkStateFlag(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    public static void addSuppressedSafely(Throwable th, Throwable exception) {
        try {
            NullChecks.checkParameter(th, "<this>");
            NullChecks.checkParameter(exception, "exception");
            // A throwable is never added as suppressed to itself, since Throwable.addSuppressed
            // rejects that with an IllegalArgumentException.
            if (th != exception) {
                Integer apiLevel = PlatformVersion.API_LEVEL;
                // When the level is unknown or at least 19 the direct call is used; below that the
                // cached reflective method is invoked if present and the call is silently skipped
                // if not.
                if (apiLevel == null || apiLevel.intValue() >= 19) {
                    th.addSuppressed(exception);
                    return;
                }
                Method method = ThrowableMethods.ADD_SUPPRESSED;
                if (method == null) {
                    return;
                }
                method.invoke(th, exception);
            }
        } catch (Throwable e) {
            // rethrow lets any Throwable, checked or not, escape unchanged; writing throw in front
            // keeps the compiler aware that this path does not return.
            throw rethrow(e);
        }
    }

    public static final boolean rangeEquals(Object[] array, int offset, int length, List list) {
        // A length different from the list size returns false at once; otherwise elements from
        // offset onward are compared in order with null-aware equality.
        if (length == list.size()) {
            for (int index = 0; index < length; index++) {
                if (!NullChecks.areEqual(array[offset + index], list.get(index))) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public long executeInsert(CursorProvider connection, Object data) {
        NullChecks.checkParameter(connection, "connection");
        // A null value is reported as -1 without opening a cursor.
        if (data == null) {
            return -1L;
        }
        // writeEntry binds the value to the cursor opened from createQuery, and moveToFirst runs
        // it. On failure the cursor is closed with the error attached before it propagates; on
        // success it is closed before the row id is read from the connection.
        ResultCursor insertCursor = connection.openCursor(createQuery());
        try {
            writeEntry(insertCursor, data);
            insertCursor.moveToFirst();
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                CompatUtils.closeFinally(insertCursor, th);
            }
        }
        CompatUtils.closeFinally(insertCursor, null);
        return SupportUtils.getLastInsertedRowId(connection);
    }

    public List executeInsertBatch(CursorProvider db, Collection entries) {
        NullChecks.checkParameter(db, "connection");
        if (entries == null) {
            // A null collection returns the shared empty list instead of a new one.
            return EmptyListHolder.EMPTY;
        }
        BuildableList longs = CompatUtils.createListBuilder();
        // One cursor serves every entry; reset after each run clears it for the next value, and
        // the row id is read right after each run so each id matches its entry.
        ResultCursor cursor = db.openCursor(createQuery());
        try {
            for (Object value : entries) {
                if (value != null) {
                    writeEntry(cursor, value);
                    cursor.moveToFirst();
                    cursor.reset();
                    longs.add(Long.valueOf(SupportUtils.getLastInsertedRowId(db)));
                } else {
                    // A null entry records -1 so the returned ids stay aligned with the input
                    // order.
                    longs.add(Long.valueOf(-1L));
                }
            }
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                CompatUtils.closeFinally(cursor, th);
            }
        }
        CompatUtils.closeFinally(cursor, null);
        return CompatUtils.build(longs);
    }

    /**
     * Supplies the text each insert cursor is opened with; called once per executeInsert or
     * executeInsertBatch call.
     */
    public abstract String createQuery();

    /**
     * Must bind one value to the cursor before the caller runs it with moveToFirst.
     */
    public abstract void writeEntry(ResultCursor cursor, Object data);

    // Throws the given throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets the compiler infer RuntimeException at the call site, so
        // checked throwables leave without a throws clause; the return type is never produced.
        throw (T) thrown;
    }

    public abstract Intent createIntent(ResultHost context, Object options);

    /**
     * Returns null unless a subclass overrides it.
     */
    public ImmediateResult createEntry(ResultHost context, Object options) {
        return null;
    }

    public abstract Object readResult(int resultCode, Intent intent);
}
