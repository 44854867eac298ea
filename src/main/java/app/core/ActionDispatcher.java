/*
 * Routes many unrelated callbacks through one object: each interface method casts the stored
 * target to the type it needs and, where several cases exist, switches on the type code to pick a
 * branch. The callbacks cover content committed by an input method, subtitle entries, reflective
 * object construction, HTTP event listeners, player listener events, track filtering and
 * selection, document text collection, decoder buffer release, caption data, category results and
 * permission outcomes. Type and target are fixed at construction and nothing else is stored, so
 * the type given must match the branch the caller expects.
 */
package app.core;

import android.content.ClipData;
import android.database.DataSetObserver;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.widget.ProgressBar;

import androidx.media3.decoder.SimpleDecoderOutputBuffer;
import androidx.media3.decoder.VideoDecoderOutputBuffer;
import androidx.media3.decoder.av1.Gav1Decoder;
import androidx.media3.decoder.iamf.IamfDecoder;
import androidx.media3.decoder.mpegh.MpeghDecoder;

import com.fongmi.android.tv.bean.Result;
import com.fongmi.android.tv.ui.activity.FileActivity;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.Constructor;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal._UtilJvmKt;

/**
 * Implements several callback interfaces at once; {@code type} selects which target the callback works on.
 */
public final class ActionDispatcher implements util.ItemSink, sei.SeiConsumer, selection.TrackEntryFactory,
        buffers.BufferOwner, walk.NodeWalker, tracks.TrackFilter, EventListener.Factory, ObjectConstructor,
        util.ListenerEvent, permission.PermissionCallback, androidx.lifecycle.OoOoOo0oO0oOoO0O_2 {
    /**
     * Selects the branch in each switching method; any value a method does not list falls to its
     * default branch, so target must then have that branch's type or the cast throws
     * ClassCastException.
     */
    public final int type;
    /**
     * Cast to a different class per method and type, so one instance serves only the interface its
     * type was chosen for.
     */
    public final Object target;

    public ActionDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Wraps the input method's content in a clip marked as coming from the input method and hands
     * it to the target view. Returns true only when the view takes all of it, and false early when
     * the permission request throws.
     */
    public boolean commitContent(common.ComponentHolder inputContent, int flags, Bundle opts) {
        int sdk = Build.VERSION.SDK_INT;
        boolean committed = false;
        // Flag 1 asks for read permission on the content URI.
        if (sdk >= 25 && (flags & InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                ((ime.InputContentImpl) inputContent.target).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return committed;
            }
            Parcelable parcelable = (Parcelable) ((ime.InputContentImpl) inputContent.target).getInfo();
            if (opts == null) {
                opts = new Bundle();
            } else {
                // The incoming bundle is copied, so adding the info extra below leaves the
                // caller's bundle unchanged.
                opts = new Bundle(opts);
            }
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        ime.InputContentImpl impl;
        ClipData data = new ClipData(((ime.InputContentImpl) inputContent.target).getDescription(),
                new ClipData.Item((impl = (ime.InputContentImpl) inputContent.target).getContentUri()));
        content.ContentBuilder builder;
        // Source 2: the content comes from the input method.
        if (sdk >= 31) {
            // API 31 and later use the platform-backed builder; older versions fill the legacy
            // builder's fields directly, and both then get the same link URI and extras.
            builder = new compat.PlatformContentBuilder(data, ContentInfo.SOURCE_INPUT_METHOD);
        } else {
            content.LegacyContentBuilder legacy = new content.LegacyContentBuilder();
            builder = legacy;
            legacy.clip = data;
            legacy.source = ContentInfo.SOURCE_INPUT_METHOD;
        }
        builder.setLinkUri(impl.getLinkUri());
        builder.setExtras(opts);
        content.ContentPayload payload = builder.build();
        // Nothing left over means the view consumed all of the content.
        if (content.ViewContent.performReceiveContent((views.ReceivingView) target, payload) == null) {
            committed = true;
        }
        return committed;
    }

    @Override
    public final void accept(Object obj) {
        // Type 20 turns the raw entry into a timed entry for a collector; every other type just
        // appends the raw entry to a list builder.
        schedule.RawEntry raw = (schedule.RawEntry) obj;
        switch (this.type) {
            case 20:
                {
                    schedule.EntryCollector collector = (schedule.EntryCollector) this.target;
                    schedule.Entry entry = new schedule.Entry(raw.startUs,
                            com.bumptech.glide.manager.oOoOoOoOoOoOoO0o_2.oOo0oOo0O0oOoO0o(raw.cues, raw.durationUs));
                    // Every entry is stored, even one that is not emitted below.
                    collector.items.add(entry);
                    long startTimeUs = collector.startTimeUs;
                    // -9223372036854775807L marks an unset time.
                    if (startTimeUs == -9223372036854775807L || raw.timeUs >= startTimeUs) {
                        // With startTimeUs 5000, a raw timeUs of 4000 is stored but not emitted,
                        // while 6000 is stored and emitted.
                        collector.emit(entry);
                    }
                    return;
                }
            default:
                ((collect.ListBuilder) target).add(raw);
                return;
        }
    }

    @Override
    public final Object construct() {
        // Type 18 expects a reflective Constructor as target; any other type expects a Class.
        switch (this.type) {
            case 18:
                return ConstructorConstructor.oOoOoO0oOo0oO0O0((Constructor) this.target);
            default:
                return ConstructorConstructor.oOoO0o0oOo0oO0Oo((Class) this.target);
        }
    }

    @Override
    public final EventListener create(Call call) {
        return _UtilJvmKt.oOo0oOo0Oo0oO0Oo((EventListener) this.target, call);
    }

    @Override
    public final void invoke(Object obj) {
        common.PlayerListener listener = (common.PlayerListener) obj;
        // Each type code maps to one listener callback; the listener is cast without a check, so
        // obj must be a player listener.
        switch (this.type) {
            case 0:
                listener.onParamsChanged((common.PlaybackParams) this.target);
                return;
            case 1:
                listener.onTracksChanged((common.TrackSet) this.target);
                return;
            case 2:
                listener.onCues((cues.CueList) this.target);
                return;
            case 3:
                // Unlike type 0, this reads the params from the player's state when the event is
                // delivered, not when the dispatcher was built.
                listener.onParamsChanged(((PlayerImpl) this.target).state.params);
                return;
            case 4:
                listener.onMediaInfoChanged((common.MediaInfo) this.target);
                return;
            case 5:
                listener.onListChanged((collect.FixedList) this.target);
                return;
            default:
                listener.onStateChanged((common.PlayerState) this.target);
                return;
        }
    }

    @Override
    public final int matchesFilter(Object obj) {
        tracks.TrackCandidate trackInfo = (tracks.TrackCandidate) obj;
        common.MediaFormat trackFormat = (common.MediaFormat) this.target;
        String mimeType = trackFormat.sampleMimeType;
        // candidateMimeType must be non-null, because equals is called on it. Example: a candidate
        // with the format's own MIME type that is compatible but does not support the format gives
        // 0.
        String candidateMimeType = trackInfo.mimeType;
        // Returns 1 only when the candidate's MIME type equals the format's or its alternative, and
        // the candidate is compatible with and supports the format; otherwise 0.
        return (!candidateMimeType.equals(mimeType)
                && !candidateMimeType.equals(tracks.TrackKeys.alternativeMimeTypeOf(trackFormat)) ? 0 : 1) == 0
                || !trackInfo.isCompatible(trackFormat, false) || !trackInfo.supports(trackFormat) ? 0 : 1;
    }

    @Override
    public void oOoO0OoO0oOo0oOo(Object obj) {
        switch (this.type) {
            case 28:
                {
                    Result result = (Result) obj;
                    ((ui.ResultFragment) this.target).onResult(result);
                    return;
                }
            default:
                {
                    ui.CategoryFragment fragment = (ui.CategoryFragment) this.target;
                    Result result = (Result) obj;
                    fragment.result = result;
                    com.fongmi.android.tv.ui.adapter.TypeAdapter typeAdapter = fragment.typeAdapter;
                    ArrayList<com.fongmi.android.tv.bean.Class> list = new ArrayList<>();
                    // Filters are attached by type id before filtering, so classes kept below
                    // carry their filters.
                    for (com.fongmi.android.tv.bean.Class c : result.getTypes()) {
                        if (result.getFilters().containsKey(c.getTypeId())) {
                            c.setFilters(result.getFilters().get(c.getTypeId()));
                        }
                    }
                    // Keep only the configured categories, in their configured order.
                    for (String s : config.HomeConfig.instance.getSite().getCategories()) {
                        // A class is added once per matching configured name, so types not named
                        // are dropped, an empty category list leaves no types, and two classes
                        // sharing a name are both kept.
                        for (com.fongmi.android.tv.bean.Class c : result.getTypes()) {
                            if (s.equals(c.getTypeName())) {
                                list.add(c);
                            }
                        }
                    }
                    result.setTypes(list);
                    typeAdapter.update(result);
                    paging.PageAdapter adapter = fragment.binding.pager.getAdapter();
                    // The pager observer is notified while holding the adapter's lock, then the
                    // general observable is notified outside it.
                    synchronized (adapter) {
                        DataSetObserver observer = adapter.pagerObserver;
                        if (observer != null) {
                            observer.onChanged();
                        }
                    }
                    adapter.observable.notifyChanged();
                    int size = result.getTypes().size();
                    // The more control shows only with more than 8 types.
                    fragment.binding.more.setVisibility(size > 8 ? View.VISIBLE : View.GONE);
                    // Selection returns to the first page after every update.
                    fragment.selectPage(0);
                    ((ProgressBar) fragment.binding.progress.getRoot()).setVisibility(View.GONE);
                    // The empty view shows only when the type adapter ends up with no items.
                    fragment.binding.empty.setVisibility(fragment.typeAdapter.items
                            .size() != 0 ? View.GONE : View.VISIBLE);
                    return;
                }
        }
    }

    @Override
    public final collect.FixedList buildGroup(int rendererIndex, exo.TrackGroup trackGroup, int[] formatSupports) {
        // Builds one track entry per format, so the list length equals trackGroup.length.
        collect.ListBuilder builder = collect.ListFactory.builder();
        // One entry per format in the group; formatSupports must hold at least trackGroup.length
        // support values.
        for (int trackIndex = 0; trackIndex < trackGroup.length; trackIndex++) {
            int formatSupport = formatSupports[trackIndex];
            // The selector params are read from the target on each pass; all entries share the
            // same params object.
            selection.SelectorParams params = (selection.SelectorParams) this.target;
            builder.add(new selection.TrackEntry(rendererIndex, trackGroup, trackIndex, params, formatSupport));
        }
        return builder.build();
    }

    @Override
    public void leaveNode(nodes.DocNode node, int depth) {}

    @Override
    public final void appendText(nodes.DocNode node, int depth) {
        // Only the three content node kinds add text; any other node and the depth are ignored.
        boolean isText = node instanceof nodes.TextContentNode;
        StringBuilder sb = (StringBuilder) this.target;
        if (isText) {
            sb.append(((nodes.TextContentNode) node).wholeText());
        } else if (node instanceof nodes.DataContentNode) {
            sb.append(((nodes.DataContentNode) node).wholeText());
        } else if (node instanceof nodes.LiteralContentNode) {
            sb.append(((nodes.LiteralContentNode) node).wholeText());
        }
    }

    @Override
    public final void releaseBuffer(buffers.OutputBuffer buffer) {
        // Type 12 returns the buffer to an IAMF decoder, type 17 to an MPEG-H decoder, and any
        // other type to an AV1 decoder, each with its own buffer class.
        switch (this.type) {
            case 12:
                {
                    SimpleDecoderOutputBuffer audioOutputBuffer = (SimpleDecoderOutputBuffer) buffer;
                    ((IamfDecoder) this.target).releaseOutputBuffer(audioOutputBuffer);
                    return;
                }
            case 17:
                MpeghDecoder.oOoOoOo0oOo0o0oO((MpeghDecoder) this.target, (SimpleDecoderOutputBuffer) buffer);
                return;
            default:
                ((Gav1Decoder) this.target).oOoOoOo0oOo0o0oO((VideoDecoderOutputBuffer) buffer);
                return;
        }
    }

    @Override
    public final void consume(long timeUs, util.ByteData seiBuffer) {
        // Type 8 sends caption data to the sample sinks held by the target; any other type sends
        // it to a caption reader's outputs through a different helper.
        switch (this.type) {
            case 8:
                cea.CcUtil.consumeCcData(timeUs, seiBuffer,
                        (cea.SampleSink[]) ((android.support.v4.media.session.oOoOo0O0Oo0O0o0o_2) this.target).oOo0oO0o0O0O0Oo0);
                return;
            default:
                cea.CcUtil.consume(timeUs, seiBuffer,
                        ((reader.CaptionReader) this.target).outputs);
                return;
        }
    }

    @Override
    public void onPermissionResult(boolean granted) {
        Object owner = this.target;
        switch (this.type) {
            // Type 24: when granted, the file screen opens the external storage root; when denied,
            // it closes.
            case 24:
                {
                    FileActivity activity = (FileActivity) owner;
                    if (granted) {
                        activity.loadDirectory(Environment.getExternalStorageDirectory());
                    } else {
                        activity.finish();
                    }
                    return;
                }
            default:
                {
                    // Any other type only shows a dialog with no background dim when granted; a
                    // denial does nothing.
                    ui.HostFragment host = (ui.HostFragment) owner;
                    if (granted) {
                        android.support.v4.media.session.oOoOo0O0Oo0O0o0o_2 dialogHolder = new android.support.v4.media.session.oOoOo0O0Oo0O0o0o_2(host);
                        ((dialog.AppDialog) dialogHolder.oOoO0OoO0oOo0oOo).getWindow().setDimAmount(0.0F);
                        ((dialog.AppDialog) dialogHolder.oOoO0OoO0oOo0oOo).show();
                    }
                    return;
                }
        }
    }
}
