/*
 * Collects static helpers for several separate jobs: Android compatibility checks (emoji set, SDK
 * 34 error detection, tooltips, permission plus app-op checks), logging with a "cr_" tag prefix,
 * regex lookups that throw PatternNotFoundException, a POST fetch that follows redirects, and
 * packing of JVM verification types with a tag in the low byte and a table index above it. It also
 * has Parcel helpers that write an int marker before an optional object, and database cursor
 * helpers. The instance methods insert, insertAll and fromUrl form fixed sequences around abstract
 * hooks (createQuery and bind, or acceptsUrl, extractId and buildUrl) that subclasses implement.
 */
package app.compat;

import appcontext.AppContext;

import appops.AppOpsApi23;
import appops.AppOpsApi29;

import bytecode.TypeTable;

import collections.BuildableList;


import common.IoHelper;

import coroutines.PerformBlockingBlock;

import database.Database;

import datasource.BadStatusException;
import datasource.ByteSource;
import datasource.CountingSource;
import datasource.RequestSpec;
import datasource.RequestSpecBuilder;
import datasource.SpecInputStream;

import extraction.LinkParsingException;

import helpers.Helpers;

import json.JsonStringWriter;
import json.JsonValue;

import layout.LayoutElement;

import links.ResolvedLink;

import network.RequestFailedException;

import nullcheck.NullChecks;

import parsing.PatternNotFoundException;
import parsing.UrlHelper;

import serialization.JsonWriteException;

import database.cursor.CursorProvider;
import database.cursor.ResultCursor;

import streams.StreamReader;

import support.SupportUtils;

import text.StringConcat;

import tooltip.TooltipApi26;
import tooltip.TooltipHandler;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function1;

/**
 * Abstract, so the static helpers are called on the class itself, while insert, insertAll and
 * fromUrl need a subclass instance that supplies the hooks.
 */
public abstract class CompatUtils {

    /**
     * Tries to load the {@code android.text.EmojiConsistency} class, and get the emoji set in it.
     * A set holding anything other than {@code int[]} elements is treated as empty.
     */
    public static Set getEmojiConsistencySet() {
        // Any failure, such as the class or method not existing on the running platform, falls
        // through to the catch and yields an empty set.
        try {
            Object o = Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet").invoke(null);
            if (o == null) {
                return Collections.emptySet();
            }
            Set set = (Set) o;
            Iterator iterator = set.iterator();
            // Walks every element; the first one that is not an int[] makes the whole result
            // empty. An empty platform set is returned as is.
            do {
                if (!iterator.hasNext()) {
                    return set;
                }
            } while (iterator.next() instanceof int[]);
            return Collections.emptySet();
        } catch (Throwable e) {
            return Collections.emptySet();
        }
    }

    /**
     * Only codes 3 and 4 count; every other value, including 0 and negatives, gives false.
     */
    public static boolean isRetryableStatus(int statusCode) {
        return statusCode == 3 || statusCode == 4;
    }

    /**
     * Returns {@code true} when {@code e} is a {@code NoSuchMethodError} mentioning the
     * {@code android.media.ResourceBusyException} constructor on SDK 34.
     */
    public static boolean isResourceBusyMissingError(Throwable e) {
        // The SDK check comes first, so on other versions the exception is never inspected. The
        // null check on the message keeps contains from being called on null.
        return android.os.Build.VERSION.SDK_INT == 34
                && e instanceof NoSuchMethodError
                && e.getMessage() != null
                && e.getMessage().contains("Landroid/media/ResourceBusyException;.<init>(");
    }

    /**
     * Returns {@code true} when {@code e} is a {@code NoSuchMethodError} mentioning the
     * {@code android.media.NotProvisionedException} constructor on SDK 34.
     */
    public static boolean isNotProvisionedMissingError(Throwable e) {
        return android.os.Build.VERSION.SDK_INT == 34
                && e instanceof NoSuchMethodError
                && e.getMessage() != null
                && e.getMessage().contains("Landroid/media/NotProvisionedException;.<init>(");
    }

    /**
     * Looks up the view with the given id inside the direct children of {@code view}, returning the
     * first match or {@code null}.
     */
    public static View findViewInChildren(View view, int id) {
        // A view that is not a ViewGroup yields null even if its own id matches, because only
        // children are searched.
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        final ViewGroup viewGroup = (ViewGroup) view;
        for (int i = 0, n = viewGroup.getChildCount(); i < n; i++) {
            // findViewById searches the child and its descendants, so a match can come from any
            // depth. Children are tried in index order and the first hit wins.
            final View found = viewGroup.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Reads the given asset into a string, returning an empty string on failure.
     */
    public static String readAssetText(String url) {
        try {
            // openAssetStream gives null when the asset can't be opened. Any exception raised
            // while reading is caught below, and an empty string comes back.
            return Helpers.readText(openAssetStream(url));
        } catch (Exception exception) {
            return "";
        }
    }

    /**
     * By convention, a Throwable passed as the last vararg is the exception to attach to the log
     * call. It is still passed to formatMessage as well, where String.format ignores surplus
     * arguments.
     */
    public static Throwable getTrailingThrowable(Object[] args) {
        if (args.length == 0) {
            return null;
        }
        final Object lastArg = args[args.length - 1];

        if (lastArg instanceof Throwable) {
            return (Throwable) lastArg;
        }
        return null;
    }

    public static String addLogPrefix(String logTag) {
        final String prefix = "cr_";
        // Example: "net_auth" becomes "cr_net_auth", "cr.foo" becomes "cr_foo", and "cr_x" is
        // returned unchanged. The offset of 3 skips exactly "cr.".
        if (logTag.startsWith(prefix)) return logTag;

        int offset = logTag.startsWith("cr.") ? prefix.length() : 0;
        return prefix + logTag.substring(offset);
    }

    public static String formatMessage(String format, Object... args) {
        // With no arguments the text is returned untouched, so a literal '%' in a plain message
        // never reaches the formatter. Locale.US keeps number formatting the same on every device.
        if (args.length != 0) {
            return String.format(Locale.US, format, args);
        }
        return format;
    }

    /**
     * An int[] is widened element by element into a new array. A long[] is returned as the same
     * array. Anything else, including null, gives null.
     */
    public static long[] longValueList(Serializable o) {
        if (o instanceof int[]) {
            int[] ints = (int[]) o;
            long[] longs = new long[ints.length];
            for (int i = 0; i < ints.length; i++) {
                longs[i] = ints[i];
            }
            return longs;
        }
        return (o instanceof long[]) ? (long[]) o : null;
    }

    public static InputStream openAssetStream(String url) {
        try {
            return AppContext.get().getAssets().open(url.replace("assets://", ""));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Null is tolerated, and an IOException from close is swallowed. Other runtime exceptions
     * still propagate.
     */
    public static void closeQuietly(ByteSource source) {
        if (source != null) {
            try {
                source.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Executes a POST request, following up to five 307/308 redirects, and returns the response
     * body.
     */
    public static byte[] fetchWithRedirects(
            ByteSource upstreamDataSource,
            String fetchUri,
            byte[] postBody,
            Map<String, String> postHeaders) throws RequestFailedException {
        // The counting wrapper records the last URI and the bytes read, and the catch block
        // reports both if the request fails.
        CountingSource dataSource = new CountingSource(upstreamDataSource);
        Uri uri = Uri.parse(fetchUri);
        requireNonNull(uri, "The uri must be set.");
        RequestSpec subDataSpec;
        // originalDataSpec keeps the first request, so a failure is reported against it even after
        // redirects have replaced subDataSpec.
        RequestSpec originalDataSpec = subDataSpec =
                new RequestSpec(uri, 0L, 2, postBody, postHeaders, 0L, -1L, null, 1);
        int redirects = 0;
        try {
            while (true) {
                // Each attempt opens a fresh stream, and the finally block closes it whether the
                // read succeeds, redirects or fails.
                SpecInputStream dataSourceInputStream =
                        new SpecInputStream(dataSource, subDataSpec);
                try {
                    return StreamReader.readFully(dataSourceInputStream);
                } catch (BadStatusException redirectException) {
                    int responseCode = redirectException.responseCode;
                    String nextLocation = null;
                    // Only 307 and 308 are followed, and only while fewer than five have been
                    // taken. Redirects 0 to 4 pass, so a sixth redirect response is rethrown.
                    if ((responseCode == 307 || responseCode == 308) && redirects < 5) {
                        Map headerFields = redirectException.headerFields;
                        if (headerFields != null) {
                            // Only the first Location value is used. A missing header map, missing
                            // header or empty list leaves nextLocation null, and the status
                            // exception is rethrown.
                            List locations = (List) headerFields.get("Location");
                            if (locations != null && !locations.isEmpty()) {
                                nextLocation = (String) locations.get(0);
                            }
                        }
                    }
                    if (nextLocation == null) {
                        throw redirectException;
                    }
                    redirects++;
                    // Only the URI is set on the builder, so the rest of the spec carried by
                    // buildUpon stays as in the previous request.
                    RequestSpecBuilder builder = subDataSpec.buildUpon();
                    builder.uri = Uri.parse(nextLocation);
                    subDataSpec = builder.build();
                } finally {
                    IoHelper.closeQuietly(dataSourceInputStream);
                }
            }
        } catch (Exception e) {
            throw new RequestFailedException(
                    originalDataSpec,
                    dataSource.lastUri,
                    dataSource.upstream.getResponseHeaders(),
                    dataSource.bytesRead,
                    e);
        }
    }

    public static Matcher matchMultiplePatterns(Pattern[] patterns, String str) {
        try {
            PatternNotFoundException failure = null;
            // Patterns are tried in array order, and the matcher of the first one that finds a
            // match is returned, already positioned on that match.
            for (Pattern pattern : patterns) {
                Matcher matcher = pattern.matcher(str);
                if (matcher.find()) {
                    return matcher;
                }
                // Only the first failing pattern is reported.
                if (failure == null) {
                    // For inputs longer than 1024 characters the input is left out of the message,
                    // so only the pattern appears in it.
                    if (str.length() > 1024) {
                        failure = new PatternNotFoundException(StringConcat.concat("Failed to find pattern \"",
                                pattern.pattern(), "\""));
                    } else {
                        failure = new PatternNotFoundException("Failed to find pattern \"" + pattern.pattern()
                                + "\" inside of \"" + str + "\"");
                    }
                }
            }
            // A null failure after the loop can only mean no pattern was tried, so an empty array
            // gets its own message.
            if (failure == null) {
                throw new PatternNotFoundException("Empty patterns array passed to matchMultiplePatterns");
            }
            throw failure;
        } catch (Throwable thrown) {
            // Rethrows the PatternNotFoundException thrown above (or any other throwable)
            // unchanged, letting a checked exception escape a method that does not declare it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the verification type for a field descriptor: primitive tags for single-letter
     * descriptors, otherwise an object type referring to the descriptor's table entry.
     */
    public static final int verificationTypeOf(String descriptor, TypeTable types) {
        // Examples: "I", "S", "Z", "B" and "C" give 1, "F" gives 2, "D" gives 3, and "J" gives 4.
        // Any other single letter, such as "V", throws. A longer descriptor like
        // "Ljava/lang/String;" becomes objectType(types.indexOf(descriptor)).
        if (descriptor.length() == 1) {
            char typeChar = descriptor.charAt(0);
            if (typeChar != 'F') {
                if (typeChar != 'S' && typeChar != 'Z' && typeChar != 'I') {
                    if (typeChar == 'J') {
                        return 4;
                    }
                    switch (typeChar) {
                        case 'B':
                        case 'C':
                            break;
                        case 'D':
                            return 3;
                        default:
                            throw new IllegalArgumentException("bad type");
                    }
                }
                return 1;
            }
            return 2;
        }
        return objectType(types.indexOf(descriptor));
    }

    public static String matchGroup(int group, String regex, String input) throws PatternNotFoundException {
        // Argument order differs from the overload it calls. The regex is compiled again on every
        // call.
        return matchGroup(Pattern.compile(regex), input, group);
    }

    public static void checkNotEmpty(String s) {
        // Both null and "" are rejected; a string of spaces passes.
        if (s == null || s.length() == 0) {
            throw new PreconditionException("String must not be empty");
        }
    }

    public static void checkNonNegative(int value) {
        if (value < 0) {
            throw new IllegalArgumentException();
        }
    }

    public static void setTooltipText(View view, CharSequence tooltipText) {
        // From API 26 the platform tooltip is used. Older versions go through TooltipHandler and
        // its static pending and active handlers.
        if (Build.VERSION.SDK_INT >= 26) {
            TooltipApi26.setTooltipText(view, tooltipText);
        } else {
            TooltipHandler pending = TooltipHandler.pendingHandler;
            // A pending handler for this same view is cleared first, so it cannot act after the
            // text has changed.
            if (pending != null && pending.anchor == view) {
                TooltipHandler.setPendingHandler(null);
            }
            if (TextUtils.isEmpty(tooltipText)) {
                TooltipHandler active = TooltipHandler.activeHandler;
                if (active != null && active.anchor == view) {
                    active.hide();
                }
                // Clearing removes any long-click or hover listener the view had, not only one set
                // for tooltips, and it also turns long-clicking off.
                view.setOnLongClickListener(null);
                view.setLongClickable(false);
                view.setOnHoverListener(null);
            } else {
                // The reference to the new handler is not kept here.
                new TooltipHandler(view, tooltipText);
            }
        }
    }

    /**
     * Message comes first and condition second, unlike checkArgument-style helpers that take the
     * condition first.
     */
    public static void checkArgument(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static String matchGroup(Pattern pattern, String input, int group) throws PatternNotFoundException {
        Matcher matcher = pattern.matcher(input);
        if (matcher.find()) {
            // Returns the group from the first match. A group index above the pattern's group
            // count makes Matcher.group throw IndexOutOfBoundsException.
            return matcher.group(group);
        }
        // Same message rule as matchMultiplePatterns: inputs over 1024 characters are not echoed.
        if (input.length() > 1024) {
            throw new PatternNotFoundException(StringConcat.concat("Failed to find pattern \"",
                    pattern.pattern(), "\""));
        }
        throw new PatternNotFoundException("Failed to find pattern \"" + pattern.pattern() + "\" inside of \"" + input + "\"");
    }

    public static void logNetAuthWarning(String message, Object... args) {
        String formatted = formatMessage(message, args);
        Throwable e = getTrailingThrowable(args);
        if (e != null) {
            // The tag becomes "cr_net_auth" through addLogPrefix.
            Log.w(addLogPrefix("net_auth"), formatted, e);
        } else {
            Log.w(addLogPrefix("net_auth"), formatted);
        }
    }

    public static String toJsonString(JsonValue value) {
        JsonStringWriter writer = new JsonStringWriter();
        writer.writeValue(value);
        // Both checks run before close. An unbalanced or empty document throws without closing the
        // writer.
        if (writer.depth > 0) {
            throw new JsonWriteException("Unclosed JSON objects and/or arrays when closing writer");
        }
        if (writer.nothingWritten) {
            throw new JsonWriteException("Nothing was written to the JSON writer");
        }
        writer.close();
        return writer.out.toString();
    }

    public static final Object performBlocking(Database db, boolean isReadOnly, boolean inTransaction, Function1 block) {
        NullChecks.checkNotNullParameter(db, "db");
        // The thread check and the compatibility-mode check both run before any work is handed
        // off.
        db.assertNotMainThread();
        // Rejects a call made without an open transaction while a suspending transaction id is set
        // on the database in compatibility mode.
        if (db.inCompatibilityMode() && !db.inTransaction() && db.suspendingTransactionId.get() != null) {
            throw new IllegalStateException("Cannot access database on a different coroutine context inherited from a suspending transaction.");
        }
        // The constructor takes inTransaction before isReadOnly, the reverse of this method's
        // parameter order. The value SupportUtils.runBlocking yields is returned as is.
        return SupportUtils.runBlocking(new PerformBlockingBlock(null,
                block, db, inTransaction, isReadOnly));
    }

    public static void requireNonNull(Object o, String message) {
        if (o == null) {
            throw new NullPointerException(message);
        }
    }

    public static final String objectTypeName(int type, TypeTable types) {
        // The low byte must be tag 7. Example: objectType(5) is (5 << 8) | 7 = 1287, and 1287 >>>
        // 8 reads entry 5.
        if ((type & 0xff) != 7) {
            throw new IllegalArgumentException("expecting object type");
        }
        return (String) types.entries.getObject(type >>> 8);
    }

    public static Object readTypedObject(Parcel parcel, Parcelable.Creator creator) {
        // Reads the int marker written by writeTypedObject: 0 means null, and any other value
        // means the creator reads the object that follows.
        return parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null;
    }

    public static void checkTrue(boolean condition) {
        if (!condition) {
            throw new PreconditionException("Must be true");
        }
    }

    public static List listOf(Object o) {
        // The list is immutable and has exactly one element, which may be null.
        List list = Collections.singletonList(o);
        NullChecks.checkNotNullExpressionValue(list, "singletonList(...)");
        return list;
    }

    /**
     * Returns 0 when the permission and its app op are granted, -1 when the permission is denied
     * and -2 when the app op is denied.
     */
    public static int checkSelfPermission(Context context, String permission) {
        int myPid = android.os.Process.myPid();
        int myUid = android.os.Process.myUid();
        String packageName = context.getPackageName();
        // A denied permission returns -1 right away. Otherwise result becomes 0 unless an app-op
        // check below returns early.
        int permissionResult = context.checkPermission(permission, myPid, myUid);
        int result = -1;
        if (permissionResult != PackageManager.PERMISSION_DENIED) {
            int sdkInt = Build.VERSION.SDK_INT;
            String op;
            // App ops are looked up only from API 23. A null op means there is no app op for the
            // permission, so the grant alone gives 0.
            if (sdkInt >= 23) {
                op = AppOpsApi23.permissionToOp(permission);
            } else {
                op = null;
            }
            if (op != null) {
                // Without a package name, the first package sharing this uid is used. A uid with
                // no packages returns -1.
                if (packageName == null) {
                    String[] packagesForUid = context.getPackageManager().getPackagesForUid(myUid);
                    if (packagesForUid == null || packagesForUid.length <= 0) {
                        return result;
                    }
                    packageName = packagesForUid[0];
                }
                int currentUid = android.os.Process.myUid();
                String currentPackageName = context.getPackageName();
                int mode = AppOpsManager.MODE_IGNORED;
                // The names differ only when packageName came from getPackagesForUid above. Since
                // op is non-null only from API 23, one of the branches always sets mode.
                if (currentUid == myUid && Objects.equals(currentPackageName, packageName)) {
                    if (sdkInt >= 29) {
                        AppOpsManager manager = AppOpsApi29.getAppOpsManager(context);
                        // On API 29 and later, both the calling uid and this app's own uid (with
                        // its op package name) must be allowed. The second check runs only if the
                        // first passed.
                        mode = AppOpsApi29.checkOpNoThrow(manager, op, Binder.getCallingUid(),
                                packageName);
                        if (mode == AppOpsManager.MODE_ALLOWED) {
                            mode = AppOpsApi29.checkOpNoThrow(manager, op, myUid,
                                    AppOpsApi29.getOpPackageName(context));
                        }
                    } else if (sdkInt >= 23) {
                        mode = AppOpsApi23.noteProxyOpNoThrow(AppOpsApi23.getSystemService(context,
                                AppOpsManager.class), op, packageName);
                    }
                } else if (sdkInt >= 23) {
                    mode = AppOpsApi23.noteProxyOpNoThrow(AppOpsApi23.getSystemService(context,
                            AppOpsManager.class), op, packageName);
                }
                // Any mode other than MODE_ALLOWED, including ignored or errored, counts as an
                // app-op denial and gives -2.
                if (mode != AppOpsManager.MODE_ALLOWED) {
                    return -2;
                }
            }
            result = 0;
        }
        return result;
    }

    public static String bytesToHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            // Each byte becomes two lowercase hex digits. Formatter treats a negative Byte as
            // unsigned, so -1 gives "ff" and 10 gives "0a".
            builder.append(String.format("%02x", Byte.valueOf(bytes[i])));
        }
        return builder.toString();
    }

    public static void writeTypedObject(Parcel parcel, Parcelable parcelable, int flags) {
        // The int marker 1 or 0 comes first so readTypedObject can tell null apart from an object.
        if (parcelable != null) {
            parcel.writeInt(1);
            parcelable.writeToParcel(parcel, flags);
        } else {
            parcel.writeInt(0);
        }
    }

    /**
     * Returns the stack trace of {@code e}, or an empty string when it is null or caused by an
     * {@link UnknownHostException}.
     */
    public static String getStackTraceString(Throwable e) {
        if (e == null) {
            return "";
        }
        // The whole cause chain is walked, so an UnknownHostException at any depth suppresses the
        // trace.
        for (Throwable cause = e; cause != null; cause = cause.getCause()) {
            if (cause instanceof UnknownHostException) {
                return "";
            }
        }
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        e.printStackTrace(printWriter);
        printWriter.flush();
        return writer.toString();
    }

    public static BuildableList createListBuilder() {
        // Pair with build, which marks the list read-only.
        return new BuildableList(10);
    }

    public static boolean isMatch(String regex, String input) {
        return Pattern.compile(regex).matcher(input).find();
    }

    public static String verificationTypeName(int type, TypeTable types) {
        // Only the low byte picks the name. Tag 7 resolves the class name from the table, tag 8
        // gives "uninitialized", and tags above 8 throw.
        int tag = type & 0xff;
        switch (tag) {
            case 0:
                return "top";
            case 1:
                return "int";
            case 2:
                return "float";
            case 3:
                return "double";
            case 4:
                return "long";
            case 5:
                return "null";
            case 6:
                return "uninitialized_this";
            default:
                if (tag == 7) {
                    return objectTypeName(type, types);
                }
                if (tag != 8) {
                    throw new IllegalArgumentException("bad type");
                }
                return "uninitialized";
        }
    }

    public static void checkNotEmpty(String s, String message) {
        // Same rule as the one-argument form, but with the caller's message.
        if (s == null || s.length() == 0) {
            throw new PreconditionException(message);
        }
    }

    public static void checkNotNull(Object o) {
        if (o == null) {
            throw new PreconditionException("Object must not be null");
        }
    }

    public static boolean objectsEqual(Object a, Object b) {
        // Two nulls are equal because a == b. A null a with a non-null b is false, and a.equals is
        // never reached with a null receiver.
        return a == b || a != null && a.equals(b);
    }

    public static void logError(String tag, String message, Object... args) {
        String formatted = formatMessage(message, args);
        Throwable e = getTrailingThrowable(args);
        if (e != null) {
            // The caller's tag gets the "cr_" prefix unless it already has it.
            Log.e(addLogPrefix(tag), formatted, e);
        } else {
            Log.e(addLogPrefix(tag), formatted);
        }
    }

    public static byte toUnsignedByte(long value) {
        // value >> 8 == 0 accepts only 0 to 255. The arithmetic shift keeps the sign, so negatives
        // fail. Example: 200 passes and is stored as the byte -56, while 256 fails.
        SupportUtils.checkArgument(value, "out of range: %s", value >> 8 == 0L);
        return (byte) value;
    }

    public static BuildableList build(BuildableList builder) {
        // checkIsMutable runs before the read-only flag is set. An empty list is replaced by the
        // shared EMPTY instance instead of the builder.
        builder.checkIsMutable();
        builder.isReadOnly = true;
        return builder.length <= 0 ? BuildableList.EMPTY : builder;
    }

    public static final void closeFinally(ResultCursor statement, Throwable cause) {
        try {
            if (statement != null) {
                // With a pending cause, a close failure is added to it as suppressed so the
                // original stays primary. Without one, close exceptions propagate unchanged
                // through sneakyThrow.
                if (cause == null) {
                    statement.close();
                } else {
                    try {
                        statement.close();
                    } catch (Throwable closeException) {
                        SupportUtils.addSuppressed(cause, closeException);
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Packs a type-table index into an object verification type (tag 7 in the low byte).
     */
    public static final int objectType(int index) {
        // Only the low 16 bits of the index are kept. Example: index 5 gives 1287, and index
        // 0x10005 also gives 1287.
        return (index & 0xffff) << 8 | 7;
    }

    public String buildUrl(String id, String baseUrl) throws LinkParsingException {
        // baseUrl is ignored here; the id alone goes to the one-argument abstract buildUrl.
        return buildUrl(id);
    }

    public void insert(CursorProvider connection, Object entity) {
        NullChecks.checkNotNullParameter(connection, "connection");
        // A null entity is a no-op, and no cursor is opened.
        if (entity == null) {
            return;
        }
        // The statement text comes from the subclass's createQuery, and its values come from bind.
        ResultCursor statement = connection.openCursor(createQuery());
        try {
            bind(statement, entity);
            statement.moveToFirst();
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                // Closing with e attaches any close failure to e as suppressed, and then e is
                // rethrown.
                closeFinally(statement, e);
            }
        }
        closeFinally(statement, null);
        // The row id is read only after a successful close, and its value is not used here.
        SupportUtils.getLastInsertedRowId(connection);
    }

    public ResolvedLink fromUrl(String url, String baseUrl) throws LinkParsingException {
        // Null gives a NullPointerException, while a rejected URL gives a LinkParsingException
        // naming the URL.
        Objects.requireNonNull(url, "URL cannot be null");
        if (!acceptsUrl(url)) {
            throw new LinkParsingException("URL not accepted: ".concat(url));
        }
        String id = extractId(url);
        // The result carries the original URL, the URL rebuilt from the extracted id, and the id
        // itself.
        return new ResolvedLink(url, buildUrl(id, baseUrl), id);
    }

    public void insertAll(CursorProvider connection, Iterable entities) {
        NullChecks.checkNotNullParameter(connection, "connection");
        if (entities == null) {
            return;
        }
        // One statement is opened for the whole batch and reused for each entity.
        ResultCursor statement = connection.openCursor(createQuery());
        try {
            for (Object entity : entities) {
                // Null entities are skipped without consuming a step.
                if (entity != null) {
                    bind(statement, entity);
                    statement.moveToFirst();
                    // reset after each step lets the same statement be bound again for the next
                    // entity.
                    statement.reset();
                    SupportUtils.getLastInsertedRowId(connection);
                }
            }
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                closeFinally(statement, e);
            }
        }
        closeFinally(statement, null);
    }

    public ResolvedLink fromUrl(String url) throws LinkParsingException {
        // Null or empty input throws before any redirect handling.
        if (UrlHelper.isNullOrEmpty(url)) {
            throw new IllegalArgumentException("The url is null or empty");
        }
        String followedUrl = UrlHelper.followRedirect(url);
        // The base URL is derived from the followed URL, not from the one passed in.
        return fromUrl(followedUrl, UrlHelper.baseUrlOf(followedUrl));
    }

    /**
     * Of the abstract methods from here to setEdgeMargin, this class's own code calls only
     * createQuery, bind, extractId, buildUrl and acceptsUrl.
     */
    public abstract boolean isSwipeSignificant(float velocityX, float velocityY);

    public abstract int getOuterEdge(View view);

    public abstract int getMinOffset();

    public abstract void updateSiblingMargins(ViewGroup.MarginLayoutParams params, int start, int end);

    public abstract int getMaxOffset();

    public abstract String createQuery();

    public abstract int getAdjacentMargin(ViewGroup.MarginLayoutParams params);

    public abstract int getParentInnerEdge(CoordinatorLayout parent);

    public abstract int getEdgeMargin(ViewGroup.MarginLayoutParams params);

    public abstract boolean shouldDismiss(View view);

    public abstract boolean shouldHide(View view, float velocity);

    public abstract boolean isExpandingOutwards(float velocity);

    public abstract int getSheetEdge();

    public abstract float calculateSlideOffset(int position);

    public abstract String extractId(String url) throws LinkParsingException;

    public abstract int measure(LayoutElement element);

    public abstract int getHiddenOffset();

    public abstract int getExpandedOffset();

    public abstract String buildUrl(String id) throws LinkParsingException;

    public abstract boolean acceptsUrl(String url) throws LinkParsingException;

    public abstract void bind(ResultCursor statement, Object entity);

    public abstract void setEdgeMargin(ViewGroup.MarginLayoutParams params, int margin);

    /** Rethrows {@code thrown} without wrapping, even when it is a checked exception. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast is unchecked and the original throwable is thrown as is. The
        // RuntimeException return type lets callers write throw sneakyThrow(x) so flow analysis
        // accepts it.
        throw (T) thrown;
    }
}
