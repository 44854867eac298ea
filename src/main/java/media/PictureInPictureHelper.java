/*
 * Wraps one target object whose role is fixed by the integer type set in the constructor, and
 * branches on that type when load, seek, retry and release callbacks arrive. For
 * picture-in-picture the target is a PictureInPictureParams.Builder that enterPip, setSourceRect
 * and setPipActions keep reusing, so the aspect ratio, source rectangle and actions accumulate on
 * one builder and each build() carries all of them. For type 0 the callbacks cast the target to a
 * StreamSession and record errors, retry bind failures or switch to its fallback path. Static
 * helpers turn a content or document Uri into a file path, and openDocument launches a picker
 * through a fragment target.
 */
package media;

import android.app.Activity;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Rect;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Rational;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.fragment.app.oOoOoO0Oo0oO0o0O_2;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.receiver.ActionReceiver;
import com.fongmi.android.tv.ui.activity.FileActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.kxsj.android.tv.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.BindException;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;

import client.EventListener;

public class PictureInPictureHelper implements load.LoadCallback, EventListener {
    /**
     * Holds the object the active type works on; each method casts it to the class its branch
     * expects, so a type and target that do not match fail at the cast.
     */
    public Object target;

    /**
     * Picks the branch taken in the constructor and in onSeekEnd and onChunkRetry; it is final, so
     * a helper keeps one role for its lifetime.
     */
    public final int type;

    /**
     * Only createForFragment writes this, resetting it to -1.
     */
    public static int sIndex;

    public PictureInPictureHelper(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    public PictureInPictureHelper(manager.Manager manager) {
        type = 9;
        target = new manager.ManagerCallback(0);
    }

    public PictureInPictureHelper(FloatingActionButton menu, widget.FabHandler main) {
        type = 12;
        target = main;
    }

    public PictureInPictureHelper(playback.Player player) {
        type = 3;
        target = playback.PlayerWrapper.wrap(player);
    }

    public PictureInPictureHelper(int type) {
        this.type = type;
        switch (type) {
            case 8:
                // When picture-in-picture is unsupported the target stays null; enterPip,
                // setSourceRect and setPipActions check isPipUnsupported before any cast, so they
                // never touch that null target.
                if (isPipUnsupported()) return;
                // The picture-in-picture methods later cast this value to
                // PictureInPictureParams.Builder, so that is the type it must have.
                target = com.tencent.smtt.sdk.oOoOoOoOoOoOoO0o_2.oOoOoOoOoOoOoO0o();
                break;
            case 11:
                // API 26 and above get NodeProviderApi26, older releases NodeProviderBase; both
                // receive this helper.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    target = new accessibility.NodeProviderApi26(this);
                else target = new accessibility.NodeProviderBase(this);
                break;
        }
    }

    public static PictureInPictureHelper createCollectionInfo(int rowCount, int columnCount, int selectionMode) {
        // The collection is built as non-hierarchical (the false argument) and stored as the
        // target under type 10.
        return new PictureInPictureHelper(AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, false, selectionMode), 10);
    }

    public static PictureInPictureHelper createForFragment(oOoOoO0Oo0oO0o0O_2 fragment) {
        // Type 7 matches no case in the int constructor, so target starts null and is set to the
        // fragment just below.
        PictureInPictureHelper helper = new PictureInPictureHelper(7);
        helper.target = fragment;
        sIndex = -1;
        return helper;
    }

    public static boolean isPipUnsupported() {
        // Picture-in-picture needs API 26 and the device feature flag; either one missing makes
        // this true.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O || !App.instance.getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE);
    }

    public static boolean isInPipMode(ui.PlayerActivity activity) {
        // isInPictureInPictureMode exists from API 24, so older releases report false without
        // calling it.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && activity.isInPictureInPictureMode();
    }

    public void enterPip(Activity activity, int width, int height, int type) {
        try {
            if (isPipUnsupported()) return;
            // Returning here leaves the params of an activity that is already in
            // picture-in-picture mode unchanged.
            if (activity.isInPictureInPictureMode()) return;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                compat.Api31Helper.apply((PictureInPictureParams.Builder) target);
            }
            // The type parameter, not the field, chooses the ratio: 1 gives 16:9, 2 gives 4:3,
            // anything else is derived from width and height.
            if (type == 1) {
                com.tencent.smtt.sdk.oOoOoOoOoOoOoO0o_2.oOoOoO0oOoO0OoOo((PictureInPictureParams.Builder) target, new Rational(16, 9));
            } else if (type == 2) {
                com.tencent.smtt.sdk.oOoOoOoOoOoOoO0o_2.oOoOoO0oOoO0OoOo((PictureInPictureParams.Builder) target, new Rational(4, 3));
            } else {
                PictureInPictureParams.Builder builder = (PictureInPictureParams.Builder) target;
                // Keep the ratio between 100:239 and 239:100, 16:9 when the height is zero
                Rational aspectRatio = new Rational(239, 100);
                Rational minRatio = new Rational(100, 239);
                // Example: 1920x1080 gives about 1.78, inside the range, so it is used as is;
                // 3000x1000 gives 3.0, above 2.39, so 239:100 stays; 500x2000 gives 0.25, below
                // about 0.418, so 100:239 is used.
                Rational ratio = new Rational(width, height);
                if (ratio.isInfinite()) {
                    aspectRatio = new Rational(16, 9);
                } else if (!(ratio.floatValue() > aspectRatio.floatValue())) {
                    if (ratio.floatValue() < minRatio.floatValue()) {
                        aspectRatio = minRatio;
                    } else {
                        aspectRatio = ratio;
                    }
                }
                com.tencent.smtt.sdk.oOoOoOoOoOoOoO0o_2.oOoOoO0oOoO0OoOo(builder, aspectRatio);
            }
            // The builder is built here with every setting applied so far; any exception,
            // including a failed cast of target, is printed and swallowed so the caller goes on.
            com.tencent.smtt.sdk.oOoOoOoOoOoOoO0o_2.OoOoOo0oO0oOoO0O(activity, ((PictureInPictureParams.Builder) target).build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getDataColumn(Context context, Uri uri) {
        // Only the DATA column is asked for; try-with-resources closes the cursor on every path.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Files.FileColumns.DATA}, null, null, null)) {
            // A null cursor or an empty result yields null, as does any exception caught below.
            if (cursor == null || !cursor.moveToFirst())
                return null;
            return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA));
        } catch (Exception ignored) {
        }
        return null;
    }

    public static String getFilePath(Context context, Uri uri) {
        if (uri == null) return null;
        String data = null;
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            // Document ids have the form "kind:rest", e.g. "primary:Movies/a.mp4" or "video:42";
            // split[0] is the kind.
            String[] split = docId.split(":");
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                if ("primary".equalsIgnoreCase(split[0])) {
                    if (split.length > 1) {
                        // Example: "primary:Movies/a.mp4" becomes the external storage directory
                        // followed by "/Movies/a.mp4".
                        data = Environment.getExternalStorageDirectory() + "/" + split[1];
                    } else {
                        data = Environment.getExternalStorageDirectory() + "/";
                    }
                } else {
                    // Every colon becomes a slash, e.g. "1234-5678:Movies/a.mp4" becomes
                    // "/storage/1234-5678/Movies/a.mp4".
                    data = "/storage/" + docId.replace(":", "/");
                }
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                String name = null;
                try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Files.FileColumns.DISPLAY_NAME}, null, null, null)) {
                    if (cursor != null && cursor.moveToFirst())
                        name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME));
                } catch (Exception ignored) {
                }
                if (docId.startsWith("raw:")) {
                    // The rest of a "raw:" id is already an absolute path and is returned as it
                    // is.
                    data = docId.replaceFirst("raw:", "");
                } else if (name != null) {
                    // A known display name takes precedence over the numeric id and is assumed to
                    // sit in the public Download folder.
                    data = Environment.getExternalStorageDirectory() + "/Download/" + name;
                } else if (docId.matches("\\d+")) {
                    // A non-numeric id (e.g. "msf:12") leaves data null, so the content is copied below.
                    Uri downloadUri = Uri.parse("content://downloads/public_downloads");
                    // A numeric id such as "57" is appended to the public downloads Uri and
                    // resolved through its DATA column.
                    Uri contentUri = ContentUris.withAppendedId(downloadUri, Long.parseLong(docId));
                    data = getDataColumn(context, contentUri);
                }
            } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                Uri contentUri = null;
                // The kind picks the MediaStore collection; API 29 and above address the external
                // volume by name, older releases use the fixed EXTERNAL_CONTENT_URI.
                switch (split[0]) {
                    case "image":
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            contentUri = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
                        } else {
                            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                        }
                        break;
                    case "video":
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            contentUri = MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
                        } else {
                            contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                        }
                        break;
                    case "audio":
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            contentUri = MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
                        } else {
                            contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                        }
                        break;
                    default:
                        contentUri = MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL);
                        break;
                }
                // The part after the colon is the row id, e.g. "video:42" gives row 42 of the
                // video collection.
                contentUri = ContentUris.withAppendedId(contentUri, Long.parseLong(split[1]));
                data = getDataColumn(context, contentUri);
            }
        } else if ("content".equals(uri.getScheme())) {
            // Plain content Uris that are not documents are resolved straight through the DATA
            // column.
            data = getDataColumn(context, uri);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            data = uri.getPath();
        }
        // Every path above is already decoded (a '+' or '%' in it is part of the file name).
        if (data == null) {
            // No direct path: copy the content to a file named after its display name
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Files.FileColumns.DISPLAY_NAME}, null, null, null)) {
                // No row means no display name, so nothing is copied and null is returned.
                if (cursor != null && cursor.moveToFirst()) {
                    InputStream input = context.getContentResolver().openInputStream(uri);
                    if (input != null) {
                        // baseName keeps only the last path element of the display name, so a name
                        // such as "sub/a.mp4" is written as "a.mp4" in the FileUtil location.
                        String name = baseName(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME)));
                        if (name != null) {
                            File file = util.FileUtil.getFile(name);
                            util.FileUtil.copy(file, input);
                            // data is set only after the copy returns; an exception during the
                            // copy is ignored and leaves data null.
                            data = file.getAbsolutePath();
                        } else {
                            // Without a usable name no file is written, so the stream is closed
                            // here.
                            input.close();
                        }
                    }
                }
            } catch (Exception ignored) {
            }
        }
        return data;
    }

    private static String baseName(String name) {
        if (name == null) return null;
        String baseName = new File(name).getName();
        // An empty name, "." or ".." cannot serve as a file name and yields null, which makes the
        // caller skip the copy.
        if (baseName.isEmpty() || ".".equals(baseName) || "..".equals(baseName)) return null;
        return baseName;
    }

    public boolean onExtraCall(int command, int extra, Bundle bundle) {
        return false;
    }

    public void setSourceRect(Activity activity, View view) {
        if (isPipUnsupported()) return;
        Rect rect = new Rect();
        // The view's visible bounds are taken in window coordinates, which is what the builder's
        // source rectangle expects.
        view.getGlobalVisibleRect(rect);
        com.tencent.smtt.sdk.oOoOoOoOoOoOoO0o_2.oOoO0OoO0oOo0oOo((PictureInPictureParams.Builder) target, rect);
        try {
            // Because target is the shared builder, the rectangle is applied together with any
            // ratio and actions set earlier.
            activity.setPictureInPictureParams(((PictureInPictureParams.Builder) target).build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setPipActions(ui.PlayerActivity activity, boolean isPlaying) {
        if (isPipUnsupported()) return;
        // The order of the list is the order shown: previous, then play or pause, then next.
        List<RemoteAction> actions = new ArrayList<>();
        actions.add(createAction(activity, R.drawable.exo_icon_previous, R.string.exo_controls_previous_description, event.ActionEvent.PREV));
        // The middle action mirrors the playback state: pause while playing, play otherwise, so
        // callers must call this again whenever the state changes.
        actions.add(isPlaying ? createAction(activity, R.drawable.exo_icon_pause, R.string.exo_controls_pause_description, event.ActionEvent.PAUSE) : createAction(activity, R.drawable.exo_icon_play, R.string.exo_controls_play_description, event.ActionEvent.PLAY));
        actions.add(createAction(activity, R.drawable.exo_icon_next, R.string.exo_controls_next_description, event.ActionEvent.NEXT));
        try {
            activity.setPictureInPictureParams(((PictureInPictureParams.Builder) target).setActions(actions).build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static RemoteAction createAction(ui.PlayerActivity activity, int icon, int title, String action) {
        com.tencent.smtt.sdk.oOoOoOoOoOoOoO0o_2.OoOo0oO0o0o0oOo0();
        // Each action carries the resource icon, the resolved title text and a pending intent from
        // ActionReceiver for the given action string.
        return com.tencent.smtt.sdk.oOoOoOoOoOoOoO0o_2.oOoOoOo0O0O0oO0o(Icon.createWithResource(activity, icon), activity.getString(title), ActionReceiver.getPendingIntent(activity, action));
    }

    @Override
    public void onChunkChanged(load.LoadTask loadTask, long contentPositionMs, long contentBufferedPositionMs, boolean isPlaying) {
        switch (type) {
            case 0:
                break;
            case 2:
                break;
        }
    }

    @Override
    public void onSeekStart(load.LoadTask loadTask, long positionMs, long duration, int type) {
        switch (this.type) {
            case 0:
                break;
            case 2:
                break;
        }
    }

    @Override
    public void onSeekEnd(load.LoadTask loadTask, long contentPositionMs, long contentBufferedPositionMs) {
        switch (type) {
            case 0: {
                StreamLoadable loadable = (StreamLoadable) loadTask;
                StreamSession player = (StreamSession) target;
                // A non-zero buffered position means data did arrive, so only the loader owning
                // this loadable is cancelled and the session state is set to 1.
                if (player.getBufferedPosition() != 0L) {
                    // Cancel the loader that owns this loadable
                    for (int i = 0; i < player.loaders.size(); i++) {
                        LoaderWrapper wrapper = (LoaderWrapper) player.loaders.get(i);
                        // Loaders are matched by reference to the loadable, so at most one loader
                        // is cancelled, the first one found.
                        if (wrapper.task.loadable == loadable) {
                            wrapper.cancel();
                            break;
                        }
                    }
                    player.client.state = 1;
                    break;
                }
                // Checking usingFallback stops the session from being switched to the fallback
                // more than once.
                if (!player.usingFallback) {
                    StreamSession.retryWithFallback(player);
                }
                break;
            }
            case 2:
                break;
            default: {
                sync.SyncTask task = (sync.SyncTask) target;
                boolean initialized;
                // The flag is read under TimeClient.lock, so the value seen is one written inside
                // that same lock.
                synchronized (time.TimeClient.lock) {
                    initialized = time.TimeClient.initialized;
                }
                if (!initialized) {
                    // An uninitialized time client fails the task with an IOException wrapping
                    // ConcurrentModificationException instead of finishing it.
                    task.callback.onFailure(new IOException(new ConcurrentModificationException()));
                } else {
                    task.finish();
                }
                break;
            }
        }
    }

    public void onError(String key, IOException e) {
        // The key becomes the message; the original exception, when there is one, is kept as the
        // cause.
        IOException exception = e == null ? new IOException(key) : new IOException(key, e);
        ((StreamSession) target).pendingError = exception;
    }

    private void onChunkLoaded(load.LoadTask loadTask, long loadDurationMs, long totalLoadDurationMs, boolean trackSelectionData) {
    }

    private void onChunkFailed(load.LoadTask loadTask, long loadDurationMs, long totalLoadDurationMs, int trackSelectionData) {

    }

    private void onChunkSkipped(load.LoadTask loadTask, long itemIndex, long positionMs, int contentType) {
    }

    private void onTrackEvent(load.LoadTask loadTask, long duration, long bytesLoaded, int trackSelectionData) {

    }

    public void openDocument(String[] mimeTypes) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
        intent.putExtra("android.content.extra.SHOW_ADVANCED", true);
        List<ResolveInfo> resolveInfoList = App.instance.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        // When no activity resolves, or the first one's package name contains
        // "frameworkpackagestubs", the in-app FileActivity is launched instead of the system
        // picker.
        boolean hasDocument = !resolveInfoList.isEmpty() && !resolveInfoList.get(0).activityInfo.packageName.contains("frameworkpackagestubs");
        oOoOoO0Oo0oO0o0O_2 fragment = (oOoOoO0Oo0oO0o0O_2) target;
        if (hasDocument) {
            if (fragment != null) {
                Intent chooser = Intent.createChooser(intent, "");
                // Both paths use FileActivity.REQUEST_CODE, so the result comes back through the
                // same handler. A null target means nothing is launched.
                fragment.OoOoOoOo0oO0oOoO(chooser, FileActivity.REQUEST_CODE);
            }
        } else if (fragment != null) {
            Intent fileIntent = new Intent(fragment.oOoO0Oo0OoOoOoOo(), FileActivity.class);
            fragment.OoOoOoOo0oO0oOoO(fileIntent, FileActivity.REQUEST_CODE);
        }
    }

    @Override
    public load.ErrorAction onChunkRetry(load.LoadTask loadTask, long loadableId, long loadEventInfo, IOException error, int mediaLoadData) {
        switch (type) {
            case 0: {
                StreamLoadable loadable = (StreamLoadable) loadTask;
                StreamSession player = (StreamSession) target;
                // Before the session is prepared, the error is only stored as pending and never
                // retried.
                if (!player.prepared) {
                    player.pendingError = error;
                } else if (error.getCause() instanceof BindException) {
                    // Post-increment allows three retries: counts 0, 1 and 2 retry; at 3 the check
                    // fails and the loader stops without recording a playback error.
                    if (player.bindRetryCount++ < 3) {
                        return load.TaskLoader.RETRY;
                    }
                } else {
                    // Other errors after preparation become a PlaybackException named after the
                    // source location.
                    player.playbackError = new exception.PlaybackException(loadable.source.location.toString(), error);
                }
                return load.TaskLoader.DONT_RETRY;
            }
            case 2: {
                MessageChannel sender = (MessageChannel) target;
                if (!sender.closed) {
                    message.MessageListener listener = sender.listener;
                }
                return load.TaskLoader.DONT_RETRY;
            }
            default:
                ((sync.SyncTask) target).callback.onFailure(error);
                return load.TaskLoader.DONT_RETRY;
        }
    }

    public accessibility.NodeInfo getTrackGroup(int index) {
        return null;
    }

    public accessibility.NodeInfo getTrackOverride(int index) {
        return null;
    }

    @Override
    public void onRelease() {
        StreamSession player = (StreamSession) target;
        // Release work is posted to the session's handler, so it runs later on that handler's
        // thread rather than inside this callback.
        player.handler.post(new SessionRunnable(player, 1));
    }

    public void onTrackSelected(exception.PlaybackException error) {
        // Only a TransportException on a session not yet using the fallback triggers the fallback;
        // every other error is recorded as the playback error.
        if (!(error instanceof TransportException) || ((StreamSession) target).usingFallback) {
            ((StreamSession) target).playbackError = error;
        } else {
            StreamSession.retryWithFallback((StreamSession) target);
        }
    }
}
