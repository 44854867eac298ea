/*
 * Acts as a multi-role holder: the int type and the Object target decide which role an instance
 * plays, and each interface method casts target to the class it needs. Each constructor sets up a
 * target for one group of methods, for example an XmlPullParserFactory for parse, a
 * MultimapBuilder for addHeader and addAll, an AtomicState for setTableIds, or initializers for
 * create with extras. Calling a method on an instance built for a different role fails with
 * ClassCastException. Header lines go through addAll into addHeader, and buildHeaders then wraps
 * the holder. Several overrides ignore target and return fixed values.
 */
package common;

import android.app.Dialog;
import android.content.ClipDescription;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.lifecycle.OoOoO0oOoO0O0OoO_2;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.oOoO0oO0oO0O0o0o_2;
import androidx.profileinstaller.ProfileInstallReceiver;

import binding.ViewBinding;

import check.Checks;

import collect.CompactMap;
import collect.ListBuilder;
import collect.Lists;
import collect.Preconditions;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.ui.activity.HomeActivity;
import com.fongmi.android.tv.ui.activity.LiveActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.kxsj.android.tv.R;

import compat.ContentInfoCompat;

import config.Config;

import constant.Constants;

import core.Holder;

import danmaku.DanmakuSource;

import dash.SegmentIndex;

import deps.Dependency;

import dialog.DialogBuilder;

import drm.DrmCallback;
import drm.KeyRequest;
import drm.ProvisionRequest;

import exo.Event;
import exo.ParserException;
import exo.TrackGroup;

import factory.Factory;

import http.OkHttp;

import inject.Providers;

import input.ContentInfo;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.io.StringReader;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import json.JsonException;
import json.JsonLexer;

import manifest.ManifestReader;

import menu.MenuBuilder;
import menu.MenuCallback;

import multimap.MultimapBuilder;

import navigation.ItemSelectedListener;

import net.HttpCallback;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import playback.Component;
import playback.Controller;
import playback.SimpleController;

import profile.DiagnosticsCallback;

import render.RenderListener;

import rtsp.RtspHeaders;

import scan.ResultCallback;
import scan.ScanHandler;
import scan.ScanResult;

import segment.SegmentRange;

import source.Loader;
import source.LoaderCallback;
import source.TrackGroups;

import state.AtomicState;

import stream.SourceInputStream;

import symbol.Symbols;

import task.ResultTask;

import upstream.Parser;

import url.UrlUtil;


import video.SurfaceCallback;
import video.VideoOutput;

import viewmodel.CreationExtras;
import viewmodel.ViewModelInitializer;

public final class ComponentHolder implements LoaderCallback, DrmCallback,
        SegmentIndex, Parser, MenuCallback,
        ResultCallback, Callback, ViewBinding, SurfaceCallback,
        Factory, oOoO0oO0oO0O0o0o_2, DiagnosticsCallback {
    /**
     * Read only by create(), where 15 selects the SimpleController branch, and by the (int, byte)
     * constructor to pick the target; the other constructors store fixed codes.
     */
    public int type;
    /**
     * Its runtime class must match the cast in whichever method is called, and some methods
     * replace it (loadDanmaku).
     */
    public Object target;

    /**
     * Stores both values as given, without checks, so the caller is responsible for matching
     * target to the methods it will later call.
     */
    public ComponentHolder(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * The byte argument only selects this overload. Type 10 yields the factory that parse needs,
     * 29 the builder that addHeader needs, and any other value a SparseArray. Factory failure is
     * rethrown unchecked, so the constructor declares no checked exception.
     */
    public ComponentHolder(int type, byte b) {
        this.type = type;
        switch (type) {
            case 10: {
                try {
                    this.target = XmlPullParserFactory.newInstance();
                    return;
                } catch (XmlPullParserException ex) {
                    throw new RuntimeException("Couldn't create XmlPullParserFactory instance", ex);
                }
            }
            case 29: {
                this.target = new MultimapBuilder(25, false);
                return;
            }
            default: {
                this.target = new SparseArray();
                return;
            }
        }
    }

    /**
     * Leaves target null, so it only suits methods that never read target, such as the fixed-value
     * overrides.
     */
    public ComponentHolder(int type, char c) {
        this.type = type;
    }

    /**
     * Holds one zero-initialised counter per index for setTableIds, so new ComponentHolder(3)
     * starts at [0, 0, 0]; a negative count throws NegativeArraySizeException.
     */
    public ComponentHolder(int count) {
        this.type = 8;
        this.target = new AtomicState(new int[count]);
    }

    /**
     * The view must also implement DialogInterface.OnDismissListener, or the cast throws.
     * App.instance.activity must be set, because the dialog is built on it.
     */
    public ComponentHolder(View view) {
        this.type = 14;
        Dialog dialog = new DialogBuilder(App.instance.activity).setView(view)
                .create();
        this.target = dialog;
        dialog.setOnDismissListener((DialogInterface.OnDismissListener) view);
    }

    /**
     * Keeps the group's overlay rather than the group itself.
     */
    public ComponentHolder(ViewGroup viewGroup) {
        this.type = 12;
        this.target = viewGroup.getOverlay();
    }

    /**
     * Headers are added in a fixed order: User-Agent, CSeq, then Session only when one is given.
     * CSeq is the decimal text of cseq, so 3 becomes "3".
     */
    public ComponentHolder(String userAgent, String session, int cseq) {
        // Must delegate with 29 first, so that target is a MultimapBuilder before the addHeader
        // calls below cast it.
        this(29, (byte) 0);
        addHeader("User-Agent", userAgent);
        addHeader("CSeq", String.valueOf(cseq));
        if (session != null) {
            addHeader("Session", session);
        }
    }

    /**
     * getClass() acts as the null check, so a null array fails here with NullPointerException
     * rather than later in getLicense.
     */
    public ComponentHolder(byte[] array) {
        this.type = 2;
        array.getClass();
        this.target = array;
    }

    /**
     * Chooses ContentInfo on SDK 25 and later and ContentInfoCompat below that; both receive the
     * same three arguments.
     */
    public ComponentHolder(Uri contentUri, ClipDescription clipDescription, Uri linkUri) {
        type = 25;
        if (Build.VERSION.SDK_INT >= 25) {
            target = new ContentInfo(contentUri, clipDescription, linkUri);
        } else {
            target = new ContentInfoCompat(contentUri, clipDescription, linkUri, 26);
        }
    }

    /**
     * A null array is rejected here, before create(Class, CreationExtras) iterates it.
     */
    public ComponentHolder(ViewModelInitializer[] initializers) {
        this.type = 27;
        Checks.checkNotNull(initializers, "initializers");
        this.target = initializers;
    }

    /**
     * The view must be a ProgressBar or the cast throws; getRoot later returns this same object.
     */
    public static ComponentHolder bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new ComponentHolder((ProgressBar) view, 24);
    }

    /**
     * Name and value are both trimmed, so " CSeq " and "CSeq" end up under the same normalized
     * key. A repeated name appends to that key's list in call order; it never replaces earlier
     * values.
     */
    public void addHeader(String rawName, String rawValue) {
        String name = RtspHeaders.normalizeName(rawName.trim());
        String value = rawValue.trim();
        MultimapBuilder builder = (MultimapBuilder) target;
        builder.getClass();
        Preconditions.checkEntryNotNull(name, value);
        CompactMap map = (CompactMap) builder.map;
        // The map is created lazily on the first header, so an unused builder allocates nothing.
        if (map == null) {
            map = CompactMap.create();
            builder.map = map;
        }
        ListBuilder values = (ListBuilder) map.get(name);
        if (values == null) {
            // A new list is registered under the name before the value is added, so the next call
            // with the same name finds and extends it.
            values = Lists.builderWithExpectedSize(4);
            map = (CompactMap) builder.map;
            if (map == null) {
                map = CompactMap.create();
                builder.map = map;
            }
            map.put(name, values);
        }
        values.add(value);
    }

    /**
     * Each line splits at its first colon plus one optional space. "Session: abc" gives
     * ("Session", "abc"), and the limit of 2 keeps later colons in the value, so "Transport: a:b"
     * gives value "a:b". Lines with no colon are skipped.
     */
    public void addAll(List list) {
        for (int i = 0; i < list.size(); i++) {
            String line = (String) list.get(i);
            String[] parts = line.split(":\\s?", 2);
            if (parts.length == 2) {
                addHeader(parts[0], parts[1]);
            }
        }
    }

    public void loadDanmaku(String location) {
        try {
            // Cancels earlier requests tagged "danmaku" so a previous load does not keep running
            // alongside this one.
            OkHttp.cancel("danmaku");
            String path = location.startsWith("/") ? "file:/".concat(location) : location;
            OkHttpClient client = OkHttp.client(Constants.TIMEOUT);
            String url = UrlUtil.convert(path);
            // execute() is synchronous, so this blocks the calling thread until the response
            // arrives.
            InputStream stream = client.newCall(new Request.Builder().url(url).tag("danmaku").build()).execute().body()
                    .byteStream();
            DanmakuSource source = new DanmakuSource();
            source.stream = stream;
            target = source;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called once per child period; until pendingCount drops to zero it only decrements. With
     * three children, the first two calls return early and the third merges.
     */
    public void countdown() {
        final MergingPeriod merging = (MergingPeriod) target;
        if (--merging.pendingCount > 0) {
            return;
        }
        final ChildPeriod[] periods = merging.periods;
        // The first pass only sums sizes, so the array below is allocated exactly once; children
        // with 2 and 3 groups give 5 slots.
        int count = 0;
        for (final ChildPeriod period : periods) {
            period.assertPrepared();
            count += period.trackGroups.length;
        }
        final TrackGroup[] groups = new TrackGroup[count];
        final ChildPeriod[] children = merging.periods;
        int i = 0;
        // Copies groups in child order with one running index i, so the first child's groups fill
        // slots 0-1 and the next child's fill 2-4.
        for (final ChildPeriod child : children) {
            child.assertPrepared();
            int length = child.trackGroups.length;
            int j = 0;
            while (j < length) {
                child.assertPrepared();
                groups[i] = child.trackGroups.get(j);
                j++;
                i++;
            }
        }
        merging.trackGroups = new TrackGroups(groups);
        // The callback fires only after trackGroups is assigned, so it sees the merged result.
        merging.callback.onPrepared(merging);
    }

    /**
     * Scans every initializer whose clazz equals the requested class. Each match produces a
     * ViewModel by invoking OoOoO0oOoO0O0OoO_2.OoOo0oO0o0o0oOo0 with extras, and a later match
     * overwrites an earlier one. If nothing matches, it throws IllegalArgumentException naming the
     * class.
     */
    @Override
    public final ViewModel create(Class clazz, CreationExtras extras) {
        final ViewModelInitializer[] initializers = (ViewModelInitializer[]) target;
        ViewModel viewModel = null;
        for (final ViewModelInitializer initializer : initializers) {
            if (initializer.clazz.equals(clazz)) {
                viewModel = (ViewModel) OoOoO0oOoO0O0OoO_2.OoOo0oO0o0o0oOo0.invoke(extras);
            }
        }
        if (viewModel == null) {
            throw new IllegalArgumentException("No initializer set for given class ".concat(clazz.getName()));
        }
        return viewModel;
    }

    @Override
    public final ViewModel create(final Class clazz) {
        throw new UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");
    }

    @Override
    public final long getCurrentPosition() {
        return 0L;
    }

    @Override
    public final long getDuration(final long n, final long n2) {
        // Returns Long.MIN_VALUE + 1 whatever the arguments are.
        return -9223372036854775807L;
    }

    @Override
    public final long getBufferedDuration(final long n, final long n2) {
        return 1L;
    }

    /**
     * Only valid on instances made by bind, where target is the ProgressBar.
     */
    @Override
    public final View getRoot() {
        return (ProgressBar) target;
    }

    /**
     * Ignores n and returns the same stored range for every position.
     */
    @Override
    public final SegmentRange getSegmentRange(long n) {
        return (SegmentRange) target;
    }

    /**
     * Type 15 expects a Holder pairing a Config (first) with a session (second). Every other type
     * expects a Providers whose seven slots go to Controller in order: first to fourth, then fifth
     * and sixth, then seventh as the session.
     */
    @Override
    public final Object create() {
        switch (type) {
            case 15: {
                final Holder holder = (Holder) target;
                final Config config = (Config) holder.first;
                final android.support.v4.media.session.oOoOo0O0Oo0O0o0o_2 session = (android.support.v4.media.session.oOoOo0O0Oo0O0o0o_2) holder.second;
                return new SimpleController(config, session);
            }
            default: {
                final Providers providers = (Providers) target;
                final Dependency first = (Dependency) providers.first;
                final Component fifth = (Component) providers.fifth;
                final Component sixth = (Component) providers.sixth;
                final Dependency second = (Dependency) providers.second;
                final Dependency third = (Dependency) providers.third;
                final Dependency fourth = (Dependency) providers.fourth;
                final android.support.v4.media.session.oOoOo0O0Oo0O0o0o_2 session = (android.support.v4.media.session.oOoOo0O0Oo0O0o0o_2) providers.seventh;
                return new Controller(first, second, third, fourth, fifth, sixth, session);
            }
        }
    }

    @Override
    public final boolean isPlaying() {
        return true;
    }

    /**
     * Both callbacks only forward to the HttpCallback in target, on whatever thread OkHttp
     * delivers the Callback.
     */
    @Override
    public final void onFailure(Call call, IOException ex) {
        ((HttpCallback) target).onError(ex);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        ((HttpCallback) target).onSuccess(response);
    }

    /**
     * Stops the decoder before anything else so no further frames are scanned. It then beeps and
     * posts a ResultTask to the handler, so the result is handled on that handler's thread.
     */
    @Override
    public final void onScanResult(ScanResult result) {
        final ScanHandler handler = (ScanHandler) this.target;
        handler.view.decoder.stop();
        handler.beepManager.playBeepSoundAndVibrate();
        handler.handler.post(new ResultTask(this, result, 29));
    }

    public final RtspHeaders buildHeaders() {
        return new RtspHeaders(this);
    }

    /**
     * Copy-on-write update: read the current array, build a new one with each index in the set
     * incremented, and compareAndSet it; if another thread swapped the array first, the loop
     * retries. Example: [0, 2, 1] with {0, 2} becomes [1, 2, 2]. contains(i) boxes i as Integer,
     * so a set of other number types never matches.
     */
    public final void setTableIds(final Set set) {
        Checks.checkNotNull(set, "tableIds");
        // An empty set returns without touching the state.
        if (set.isEmpty()) {
            return;
        }
        while (true) {
            final AtomicState state = (AtomicState) target;
            state.getClass();
            // Null is stored as the Symbols.NULL sentinel. It is mapped to null for reading and
            // back to the sentinel before compareAndSet, so the comparison uses the exact stored
            // reference.
            final Object nullSymbol = Symbols.NULL;
            Object current = AtomicState.UPDATER.get(state);
            if (current == nullSymbol) {
                current = null;
            }
            final int[] counts = (int[]) current;
            final int length = counts.length;
            final int[] updated = new int[length];
            for (int i = 0; i < length; ++i) {
                int n;
                if (set.contains(i)) {
                    n = counts[i] + 1;
                } else {
                    n = counts[i];
                }
                updated[i] = n;
            }
            if (current == null) {
                current = nullSymbol;
            }
            if (state.compareAndSet(current, updated)) {
                break;
            }
        }
    }

    /**
     * Ignores the loader and reports the merging period itself to its callback.
     */
    @Override
    public final void onAttach(Loader loader) {
        final MergingPeriod merging = (MergingPeriod) target;
        merging.callback.onAttach(merging);
    }

    @Override
    public final void onTracksChanged(List list) {
    }

    /**
     * Only logs a fixed diagnostic message under the ProfileInstaller tag.
     */
    @Override
    public final void onPrepared() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * These position overrides ignore their inputs except getSeekPosition, which returns its
     * second argument unchanged.
     */
    @Override
    public final long getOffset(long l) {
        return 1L;
    }

    @Override
    public final long getLatency(long l) {
        return 0L;
    }

    @Override
    public final long getSeekPosition(long n, long l) {
        return l;
    }

    @Override
    public final long getSeekRange(long l, long l2) {
        return 0L;
    }

    @Override
    public final long getBufferedPosition(long l, long l2) {
        return 0L;
    }

    /**
     * Does nothing when no surface exists; otherwise calls update(0, 1).
     */
    @Override
    public final void onSeekStart() {
        final VideoOutput output = (VideoOutput) target;
        if (output.surface != null) {
            output.update(0, 1);
        }
    }

    /**
     * attached is set only after attach returns, so it stays false if attach throws.
     */
    @Override
    public final void onSurfaceReady() {
        final VideoOutput output = (VideoOutput) target;
        final Surface surface = output.surface;
        if (surface != null) {
            output.renderer.attach(surface);
            output.attached = true;
        }
    }

    /**
     * Needs the type 10 factory. A fresh parser is created for each call, so separate parses share
     * no parser state. Passing a null encoding lets the parser detect it from the input, and
     * XmlPullParserException is rethrown as ParserException.
     */
    @Override
    public final Object parse(final Uri uri, final SourceInputStream inputStream) throws ParserException {
        try {
            final XmlPullParser pullParser = ((XmlPullParserFactory) target).newPullParser();
            pullParser.setInput(inputStream, null);
            return new ManifestReader(uri.toString()).read(pullParser);
        } catch (XmlPullParserException ex) {
            throw ParserException.create(null, ex);
        }
    }

    @Override
    public final void onBufferingStart(Event event) {
    }

    /**
     * Returns the same stored bytes for every scheme UUID and request.
     */
    @Override
    public final byte[] getLicense(final UUID uuid, final KeyRequest request) {
        return (byte[]) target;
    }

    @Override
    public final byte[] getKeyBytes(final ProvisionRequest request) {
        throw new UnsupportedOperationException();
    }

    /**
     * Accepts exactly one value, so "1 2" fails with "Expected end of input". The first nextToken
     * primes the parser before readValue, and the second must report 0 at the end. Then the result
     * is checked against the target Class: Object.class accepts anything, including null; any
     * other class rejects null and any value whose runtime class isn't assignable to it.
     */
    public final Object fromJson(String json) throws JsonException {
        final JsonLexer lexer = new JsonLexer(new StringReader(json));
        final Holder parser = new Holder();
        parser.second = lexer;
        parser.nextToken(false, false);
        final Object value = parser.readValue();
        if (parser.nextToken(false, false) != 0) {
            throw lexer.error("Expected end of input, got " + parser.token, true, null);
        }
        final Class clazz = (Class) this.target;
        if (clazz != Object.class && (value == null || !clazz.isAssignableFrom(value.getClass()))) {
            throw lexer.error("JSON did not contain the correct type, expected " + clazz.getSimpleName() + ".",
                    true, null);
        }
        return clazz.cast(value);
    }

    /**
     * Notifies the listener only if one is set.
     */
    @Override
    public final void onStop() {
        final RenderListener listener = ((VideoOutput) target).listener;
        if (listener != null) {
            listener.notifyStopped();
        }
    }

    @Override
    public final void onMenuModeChange(MenuBuilder menuBuilder) {
    }

    /**
     * With no listener it returns false. When the tapped item already matches the selected id, it
     * returns true without acting. Otherwise vod switches to page 0 and setting to page 1, each
     * returning false, while live starts LiveActivity and returns true, as does any other item.
     */
    @Override
    public final boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
        final ItemSelectedListener listener = ((BottomNavigationView) target).oOoOoO0oOoO0OoOo;
        boolean handled = false;
        if (listener != null) {
            final HomeActivity homeActivity = (HomeActivity) listener;
            if (((BottomNavigationView) homeActivity.binding.navigation).getSelectedItemId()
                    != menuItem.getItemId()) {
                if (menuItem.getItemId() == R.id.vod) {
                    homeActivity.pageManager.change(0);
                    return handled;
                }
                if (menuItem.getItemId() == R.id.setting) {
                    homeActivity.pageManager.change(1);
                    return handled;
                }
                if (menuItem.getItemId() == R.id.live) {
                    LiveActivity.start(homeActivity);
                }
            }
            handled = true;
        }
        return handled;
    }

    /**
     * Maps code to a label; 9 and unknown codes fall to the empty string. Codes 6-8 log at error
     * level with data cast to Throwable, so data must be a Throwable or null there. Every code,
     * known or not, is finally stored on the receiver.
     */
    @Override
    public final void onResult(final int code, final Serializable data) {
        String s = null;
        switch (code) {
            case 1: {
                s = "RESULT_INSTALL_SUCCESS";
                break;
            }
            case 2: {
                s = "RESULT_ALREADY_INSTALLED";
                break;
            }
            case 3: {
                s = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            }
            case 4: {
                s = "RESULT_NOT_WRITABLE";
                break;
            }
            case 5: {
                s = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            }
            case 6: {
                s = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            }
            case 7: {
                s = "RESULT_IO_EXCEPTION";
                break;
            }
            case 8: {
                s = "RESULT_PARSE_EXCEPTION";
                break;
            }
            case 10: {
                s = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            }
            case 11: {
                s = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            }
            default: {
                s = "";
                break;
            }
        }
        if (code == 6 || code == 7 || code == 8) {
            Log.e("ProfileInstaller", s, (Throwable)data);
        }
        else {
            Log.d("ProfileInstaller", s);
        }
        ((ProfileInstallReceiver)target).setResultCode(code);
    }
}
