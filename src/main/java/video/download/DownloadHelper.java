/*
 * Gathers many unrelated callbacks behind one class whose mode, fixed by the constructor, picks
 * behaviour where it matters: mode 21 feeds media extractors and retrievers from a ByteBuffer, and
 * other modes feed them from a file descriptor. Static helpers compute tab indicator bounds, probe
 * a download's length over HTTP, cache an M3U8 playlist and create a MediaCodec by name. Instance
 * methods start a codec adapter, pad a view for window insets and move a tab indicator between two
 * tabs. Many of the interface callbacks are empty or return fixed values. getInstance lazily
 * builds one shared mode-0 instance.
 */
package video.download;

import insets.InsetsListener;
import insets.PaddingState;

import viewcompat.InsetsWrapper;
import viewcompat.KeyboardController;
import viewcompat.KeyboardControllerApi30;

import widget.TabItemView;

import codec.CodecAdapter;
import codec.CodecAdapterFactory;
import codec.CodecConfiguration;
import codec.CodecInfo;

import adapter.SyncCodecAdapter;

import media.ByteBufferDataSource;
import media.ExtractorInitializer;
import media.RetrieverInitializer;

import menu.MenuCallback;
import menu.MenuModel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.os.Trace;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.View;

import androidx.fragment.app.OoOo0O0oOo0oO0Oo_2;
import androidx.lifecycle.OoOo0OoOo0oO0O0O_2;
import androidx.lifecycle.oOoO0oO0oO0O0o0o_2;

import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import anim.AnimationMath;
import cache.FileCache;
import common.ObjectHolder;
import image.ImageRequest;
import keys.CacheKey;
import m3u8.M3u8Playlist;
import model.VideoTaskItem;
import ui.DisplayUtils;
import ui.ImageLoadListener;
import utils.VideoDownloadUtils;
import viewmodel.ViewModelExtras;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class DownloadHelper implements FileCache, ImageLoadListener, InsetsListener, Callback, CodecAdapterFactory,
        MenuCallback, ExtractorInitializer, RetrieverInitializer, oOoO0oO0oO0O0o0o_2 {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed object
     * to other threads.
     */
    public volatile static DownloadHelper instance;
    /**
     * Set to 0 by getInstance and the int constructor's callers, 8 by the View constructor and 3
     * by the Context constructor; only the value 21 is tested here.
     */
    public final int mode;

    public DownloadHelper(int mode) {
        this.mode = mode;
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from creating two
     * instances.
     */
    public static DownloadHelper getInstance() {
        if (instance == null) {
            synchronized (DownloadHelper.class) {
                if (instance == null) {
                    instance = new DownloadHelper(0);
                }
            }
        }
        return instance;
    }

    private final void consume(Object value) {
    }

    /**
     * A null view gives an empty RectF. When the tab layout's oOoOo0oOoOo0O0oO flag is false and
     * the view is a TabItemView, the result is the content size centred on the tab, at least 24dp
     * wide. Example at density 3: tab 100..300 by 0..48 with content 40 by 20 gives a centre of
     * (200, 24); the width is raised to 72, so the result is 164..236 by 14..34. Otherwise the
     * result is the view's full bounds.
     */
    public static RectF getTabIndicatorBounds(TabLayout tabLayout, View tabView) {
        if (tabView == null) {
            return new RectF();
        }
        if (!tabLayout.oOoOo0oOoOo0O0oO && (tabView instanceof TabItemView)) {
            TabItemView tabItem = (TabItemView) tabView;
            int contentWidth = tabItem.getContentWidth();
            int contentHeight = tabItem.getContentHeight();
            int minContentWidth = (int) DisplayUtils.dpToPx(tabItem.getContext(), 24);
            if (contentWidth < minContentWidth) {
                contentWidth = minContentWidth;
            }
            int tabLeft = tabItem.getLeft();
            int tabRight = tabItem.getRight();
            int centerX = (tabLeft + tabRight) / 2;
            int tabTop = tabItem.getTop();
            int tabBottom = tabItem.getBottom();
            int centerY = (tabTop + tabBottom) / 2;
            int halfWidth = contentWidth / 2;
            return new RectF(centerX - halfWidth, centerY - (contentHeight / 2), centerX + halfWidth, centerY + (contentHeight / 2));
        }
        return new RectF(tabView.getLeft(), tabView.getTop(), tabView.getRight(), tabView.getBottom());
    }

    /**
     * With isPrePostRequest false, the caller's open connection is read and left open on success.
     * With true, a new connection is opened from requestUrl and closed after reading. Only a
     * positive Content-Length is returned; every other outcome is -1. A non-numeric header makes
     * Long.parseLong throw to the caller.
     */
    public static long getContentLength(VideoTaskItem item, Map headers, HttpURLConnection conn, boolean isPrePostRequest) {
        if (isPrePostRequest) {
            try {
                String requestUrl = item.requestUrl;
                // If config is null, getClass throws a NullPointerException, which the catch turns
                // into -1.
                VideoDownloadUtils.config.getClass();
                conn = VideoDownloadUtils.openConnection(requestUrl, headers, true);
            } catch (Exception e) {
                VideoDownloadUtils.closeConnection(conn);
                return -1L;
            }
            if (conn == null) {
                return -1L;
            }
        }
        String contentLength = conn.getHeaderField("content-length");
        if (TextUtils.isEmpty(contentLength)) {
            // Retry once with a Range header when the server sends no content length
            if (headers == null) {
                headers = new HashMap();
            } else if (headers.containsKey("Range")) {
                VideoDownloadUtils.closeConnection(conn);
                return -1L;
            }
            headers.put("Range", "bytes=0-");
            VideoDownloadUtils.closeConnection(conn);
            return getContentLength(item, headers, conn, true);
        }
        long length = Long.parseLong(contentLength);
        if (length > 0) {
            if (isPrePostRequest) VideoDownloadUtils.closeConnection(conn);
            return length;
        }
        VideoDownloadUtils.closeConnection(conn);
        return -1L;
    }

    /**
     * Builds a single straight segment from (left, bottom) to (right, top).
     */
    public static android.graphics.Path createLinePath(float left, float bottom, float right, float top) {
        android.graphics.Path path = new android.graphics.Path();
        path.moveTo(left, bottom);
        path.lineTo(right, top);
        return path;
    }

    /**
     * holder.first must be the manager, holder.second the item used as the message, and
     * holder.third a map passed on to handleM3u8Info.
     */
    public static void cacheM3u8Info(VideoTaskItem item, Map heads, ObjectHolder holder) {
        VideoDownloadManager owner = (VideoDownloadManager) holder.first;
        VideoTaskItem msg = (VideoTaskItem) holder.second;
        try {
            M3u8Playlist playlist = com.bumptech.glide.oOoOoOo0O0O0oO0o_2.OoOo0O0oOo0oO0Oo(item.requestUrl, heads, 0);
            if (playlist.cacheable) {
                // The cache directory is named by the MD5 of the item URL, so every task for the
                // same URL shares one directory.
                String dirName = VideoDownloadUtils.computeMd5(item.url);
                File file = new File(VideoDownloadUtils.config.cacheDir, dirName);
                if (!file.exists()) {
                    file.mkdir();
                }
                com.bumptech.glide.oOoOoOo0O0O0oO0o_2.OoOoO0O0o0oOoO0O(file, playlist);
                item.filePath = file.getAbsolutePath();
                item.cacheState = 1;
                msg.taskId = item.taskId;
                VideoDownloadManager.handleM3u8Info(owner, msg, playlist, (Map) holder.third);
                return;
            }
            // A playlist that cannot be cached and a thrown exception both send message 7 carrying
            // taskState 6. Only the uncacheable case also sets cacheState 2.
            item.cacheState = 2;
            Log.w("video_downloader", "onLiveM3U8Callback cannot be cached.");
            msg.getClass();
            msg.taskState = 6;
            owner.handler.obtainMessage(7, msg).sendToTarget();
        } catch (Exception e) {
            e.printStackTrace();
            Log.w("video_downloader", "onM3U8InfoFailed : " + e);
            VideoDownloadUtils.printException(e);
            msg.getClass();
            msg.taskState = 6;
            owner.handler.obtainMessage(7, msg).sendToTarget();
        }
    }

    /**
     * The codec is created by the name in codecInfo, inside a trace section labelled with that
     * name.
     */
    public static MediaCodec createCodec(CodecConfiguration configuration) throws IOException {
        String name = ((CodecInfo) configuration.codecInfo).name;
        Trace.beginSection("createCodec:" + name);
        MediaCodec codec = MediaCodec.createByCodecName(name);
        Trace.endSection();
        return codec;
    }

    @Override
    public OoOo0OoOo0oO0O0O_2 OoO0oOoO0o0OoOo0(Class cls, ViewModelExtras extras) {
        return oOoOoOo0O0O0oO0o(cls);
    }

    public void onPause() {
    }

    /**
     * Each edge is computed by passing the start tab's edge, positionOffset and the end tab's edge
     * to AnimationMath.lerp. The drawable keeps its current top and bottom.
     */
    public void applyIndicatorBounds(TabLayout tabLayout, View startView, View endView, float positionOffset, Drawable selectedIndicator) {
        RectF startIndicator = getTabIndicatorBounds(tabLayout, startView);
        RectF endIndicator = getTabIndicatorBounds(tabLayout, endView);
        int left = AnimationMath.lerp((int) startIndicator.left, positionOffset, (int) endIndicator.left);
        Rect bounds = selectedIndicator.getBounds();
        int right = AnimationMath.lerp((int) startIndicator.right, positionOffset, (int) endIndicator.right);
        selectedIndicator.setBounds(left, bounds.top, right, bounds.bottom);
    }

    @Override
    public void onLoadCleared() {
    }

    @Override
    public void setUpExtractor(MediaExtractor targetMediaExtractor, Object data) throws IOException {
        switch (this.mode) {
            case 21:
                // Mode 21 reads from an in-memory buffer, other modes from a file descriptor
                ByteBuffer byteBuffer = (ByteBuffer) data;
                targetMediaExtractor.setDataSource(new ByteBufferDataSource(byteBuffer));
                return;
            default:
                // Any object other than a ParcelFileDescriptor fails this cast with a
                // ClassCastException before the extractor is touched.
                ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) data;
                targetMediaExtractor.setDataSource(parcelFileDescriptor.getFileDescriptor());
                return;
        }
    }

    public void onUrlReceived(String url) {
    }

    public void onResume() {
    }

    @Override
    public void putFile(CacheKey key, ObjectHolder writer) {
    }

    @Override
    public CodecAdapter createAdapter(CodecConfiguration configuration) throws IOException {
        MediaCodec codec = null;
        try {
            codec = createCodec(configuration);
            Trace.beginSection("configureCodec");
            Surface surface = (Surface) configuration.surface;
            // A detached surface is configured when no output surface is given (API 35+)
            int flags = surface == null && ((CodecInfo) configuration.codecInfo).detachedSurfaceSupported
                    && Build.VERSION.SDK_INT >= 35 ? MediaCodec.CONFIGURE_FLAG_DETACHED_SURFACE : 0;
            codec.configure((MediaFormat) configuration.mediaFormat, surface,
                    (MediaCrypto) configuration.crypto, flags);
            Trace.endSection();
            Trace.beginSection("startCodec");
            codec.start();
            Trace.endSection();
            return new SyncCodecAdapter(codec, (ObjectHolder) configuration.controller);
        } catch (IOException | RuntimeException e) {
            // Releasing a codec whose configure or start threw frees its resources before the same
            // exception is rethrown.
            if (codec != null) {
                codec.release();
            }
            throw e;
        }
    }

    @Override
    public File getFile(CacheKey key) {
        // Nothing is ever found, and putFile stores nothing.
        return null;
    }

    @Override
    public void onMenuClosed(MenuModel menu, boolean allMenusAreClosing) {
    }

    public void onTitleReceived(String title) {
    }

    @Override
    public void onBitmapLoaded(ImageRequest request, Bitmap bitmap) {
    }

    @Override
    public InsetsWrapper onApplyInsets(View view, InsetsWrapper insets, PaddingState initialState) {
        // initialState is changed in place, so each call adds the insets on top of what earlier
        // calls added. The left and right insets map to start and end by layout direction: in LTR,
        // a start of 16 with a left inset of 24 becomes 40, while in RTL the right inset is added
        // to start.
        initialState.bottom += insets.bottomInset();
        boolean rtl = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        int systemWindowInsetLeft = insets.leftInset();
        int systemWindowInsetRight = insets.rightInset();
        int start = initialState.start + (rtl ? systemWindowInsetRight : systemWindowInsetLeft);
        initialState.start = start;
        int end = initialState.end + (rtl ? systemWindowInsetLeft : systemWindowInsetRight);
        initialState.end = end;
        view.setPaddingRelative(start, initialState.top, end, initialState.bottom);
        // The insets are returned unchanged rather than consumed, so child views still receive
        // them.
        return insets;
    }

    public boolean isBlankText(CharSequence targetText) {
        return false;
    }

    @Override
    public void setUpRetriever(MediaMetadataRetriever retriever, Object data) {
        switch (this.mode) {
            case 21:
                ByteBuffer byteBuffer = (ByteBuffer) data;
                retriever.setDataSource(new ByteBufferDataSource(byteBuffer));
                return;
            default:
                ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) data;
                retriever.setDataSource(parcelFileDescriptor.getFileDescriptor());
                return;
        }
    }

    @Override
    public OoOo0OoOo0oO0O0O_2 oOoOoOo0O0O0oO0o(Class cls) {
        return new OoOo0O0oOo0oO0Oo_2(true);
    }

    @Override
    public boolean onSubMenuOpened(MenuModel subMenu) {
        return false;
    }

    @Override
    public void clearAll() {
    }

    @Override // okhttp3.Callback
    public void onFailure(Call call, IOException e) {
    }

    @Override // okhttp3.Callback
    public void onResponse(Call call, Response response) {
    }

    public DownloadHelper(View view) {
        this.mode = 8;
        // On API 30 and above the API 30 keyboard controller is built and given the view; older
        // versions use the base controller.
        if (Build.VERSION.SDK_INT >= 30) {
            new KeyboardControllerApi30(view).view = view;
        } else {
            new KeyboardController(view);
        }
    }

    public DownloadHelper(Context context) {
        // Only the mode is set; the context is not stored.
        this.mode = 3;
    }
}
