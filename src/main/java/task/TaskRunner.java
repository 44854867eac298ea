/*
 * Performs one small deferred action per instance: the constructor stores a target object and an
 * integer type, and run() casts the target to the class that type expects and does a short
 * operation on it. Most branches scroll a list to a selected or current entry, clear or reset
 * adapter-backed state, hand follow-up work to App's executor, poster or scheduler, or release a
 * handle, thread or dialog host. The type and target must agree, because a mismatched pair fails
 * with ClassCastException at the cast. Any type outside 0 to 28 falls to the default branch, which
 * passes the target to VideoProcessManager as a transform listener.
 */
package task;

import common.Cache;

import episode.Episodes;

import screen.BaseDialog;
import screen.Downloader;

import android.app.Dialog;
import android.os.HandlerThread;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.Danmaku;
import com.fongmi.android.tv.bean.Device;
import com.fongmi.android.tv.bean.Track;
import com.fongmi.android.tv.ui.activity.DownloadActivity;
import com.fongmi.android.tv.ui.activity.HomeActivity;
import com.fongmi.android.tv.ui.adapter.DanmakuAdapter;
import com.fongmi.android.tv.ui.adapter.TrackAdapter;
import com.fongmi.android.tv.ui.custom.CustomRecyclerView;
import com.fongmi.android.tv.ui.custom.CustomSeekView;
import com.github.ralmelia.crawler.Spider;
import com.jeffmony.m3u8library.VideoProcessManager;
import com.jeffmony.m3u8library.listener.IVideoTransformListener;
import com.journeyapps.barcodescanner.BarcodeView;

import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import dispatch.DispatchState;
import dispatch.Dispatcher;

import dialog.SpeedBadge;
import dialog.SpeedGroup;
import dialog.SpeedHolder;
import dialog.SpeedIcon;
import dialog.SpeedLabel;
import dialog.SpeedOption;
import dialog.SpeedRange;
import dialog.SpeedStep;
import dialog.Tracker;

import download.RangeDownload;
import download.SpeedCache;

import scanner.SpeedToast;

import widget.Controller;
import widget.SpeedBinder;

import floating.FloatingView;
import floating.SpeedDialog;

import settings.backup.BackupSettingsActivity;
import setting.Item;
import setting.SettingsView;
import setting.SpeedHolderTimer;

import util.ClockRunner;
import util.ClockTask;
import util.ListTracker;
import util.Progress;

import player.Choices;
import player.PlayerState;

import event.ListenerEvent;

import popup.PopupFragment;

import views.EpisodeBinding;

import panel.EpisodePanel;

import work.Task;

import wrapper.ViewWrapper;

import engine.EngineBinder;
import engine.UrlHolder;

import media.MediaHandle;

import bus.Notifier;

import message.Notice;

import transfer.TransferManager;

import errors.ErrorReporter;

/**
 * Runs one of several small deferred actions, chosen by {@code type}, on {@code target}.
 */
public final class TaskRunner implements Runnable {

    /**
     * Picks the branch in run(). It is fixed at construction, so one instance performs the same
     * action every time it runs.
     */
    public final int type;
    /**
     * Held as Object and cast separately in each branch, so its runtime class must match what the
     * chosen type expects.
     */
    public final Object target;

    public TaskRunner(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        // Fallback shared by the two selection scans: when no item is selected, the list moves to
        // position 0.
        int position = 0;

        switch (this.type) {
            case 0:
                ((Spider) this.target).destroy();
                break;
            case 1:
                Dispatcher dispatcher = (Dispatcher) this.target;
                DispatchState state = dispatcher.getState();
                // The event is built from the same state snapshot passed to sendMessage, and it is
                // sent before the controller is stopped.
                dispatcher.sendMessage(state, 1028, new ListenerEvent(state, 14));
                dispatcher.controller.stop();
                break;
            case 2:
                SpeedOption option = (SpeedOption) this.target;
                // Throws NullPointerException here if option is null, before any sheet is created.
                option.getClass();
                DialogFragment sheet = new SpeedGroup();
                Downloader downloader = option.downloader;

                // do not show the sheet again while the popup is already present
                for (Fragment item : downloader.getManager().getFragments()) {
                    // An empty fragment list falls through to show the sheet. The first
                    // PopupFragment found ends run() early.
                    if (!(item instanceof PopupFragment)) continue;
                    return;
                }

                // Shown with a null tag, so the sheet cannot later be looked up by tag.
                sheet.show(downloader.getManager(), null);
                break;
            case  3:
                SpeedStep speedStep = (SpeedStep) this.target;
                CustomRecyclerView recycler = speedStep.view.list;

                // Linear scan for the first selected danmaku. For example, items [unselected,
                // selected, selected] give position 1. The list is read again from the adapter on
                // each pass.
                int danmakuIndex = 0;
                while (true) {
                    ArrayList danmakus = (ArrayList) speedStep.adapter.items;
                    if (danmakuIndex >= danmakus.size()) {
                        break;
                    }
                    if (((Danmaku) danmakus.get(danmakuIndex)).isSelected()) {
                        position = danmakuIndex;
                        break;
                    }
                    danmakuIndex++;
                }

                recycler.moveToPosition(position);
                break;
            case  4:
                CustomRecyclerView episodeList = ((EpisodeBinding) ((EpisodePanel) this.target).binding).list;
                Episodes episodes = PlayerState.episodes;
                // indexOf returns -1 when the current episode is not in the list, and that value
                // goes to moveToPosition unchanged.
                episodeList.moveToPosition(episodes.getEpisodes().indexOf(episodes.getCurrent()));
                break;
            case  5:
                SpeedBadge holder = (SpeedBadge) this.target;
                holder.view.list.moveToPosition(holder.adapter.position);
                break;
            case  6:
                CustomRecyclerView choiceList = (CustomRecyclerView) ((SpeedRange) ((Cache) this.target).view).value;
                Choices choices = PlayerState.choices;
                // Same lookup as the episode case: the position is the current choice's index in
                // the shared choices list, or -1 if it is absent.
                choiceList.moveToPosition(choices.getItems().indexOf(choices.getCurrent()));
                break;
            case  7:
                SpeedIcon speedIcon = (SpeedIcon) this.target;
                ArrayList items = speedIcon.adapter.getItems();
                Cache cache = speedIcon.cache;
                cache.getClass();
                // The Task gets the list returned by getItems() and runs on App's executor, while
                // the adapter is cleared right after on this thread.
                App.execute(new Task(cache, items, 23));
                DanmakuAdapter danmakuAdapter = speedIcon.adapter;
                danmakuAdapter.items.clear();
                Device.delete();
                // Called last, so the view redraws only after both the adapter items and the
                // Device data are cleared.
                danmakuAdapter.notifyChanged();
                break;
            case  8:
                TrackAdapter trackAdapter = (TrackAdapter) this.target;
                ((SpeedIcon) trackAdapter.listener).reset();
                break;
            case  9:
                SpeedHolder speedHolder = (SpeedHolder) this.target;
                CustomRecyclerView trackList = (CustomRecyclerView) speedHolder.binding.value;
                // Same first-selected scan as the danmaku case, applied to tracks. For example,
                // [unselected, selected] gives position 1.
                int trackIndex = 0;
                while (true) {
                    ArrayList tracks = (ArrayList) speedHolder.adapter.items;
                    if (trackIndex >= tracks.size()) {
                        break;
                    }
                    if (((Track) tracks.get(trackIndex)).isSelected()) {
                        position = trackIndex;
                        break;
                    }
                    trackIndex++;
                }
                trackList.moveToPosition(position);
                break;
            case 10:
                SpeedLabel speedLabel = (SpeedLabel) this.target;
                ArrayList labelItems = speedLabel.adapter.getItems();
                Cache labelCache = speedLabel.cache;
                labelCache.getClass();
                // Mirrors the earlier clear-and-queue branch, but for the label holder's adapter
                // and cache.
                App.execute(new Task(labelCache, labelItems, 23));
                DanmakuAdapter labelAdapter = speedLabel.adapter;
                labelAdapter.items.clear();
                Device.delete();
                labelAdapter.notifyChanged();
                break;
            case 11:
                TrackAdapter labelTrackAdapter = (TrackAdapter) this.target;
                ((SpeedLabel) labelTrackAdapter.listener).reset();
                android.support.v4.media.session.oOoOo0O0Oo0O0o0o_2.OoO0oOoO0o0OoOo0();
                break;
            case 12:
                SpeedCache cycler = (SpeedCache) this.target;
                Cache rangeCache = cycler.cache;
                int index = cycler.index;
                rangeCache.getClass();
                String rangeText = String.valueOf(cycler.range);

                HashMap map = (HashMap) rangeCache.map;
                // Size is logged before the put, so a new index shows one entry fewer than the map
                // will hold afterwards.
                Log.i("video_downloader", "onRangeCompleted Range=" + rangeText + ", completeMap size=" + map.size());
                // Marks this range index complete. A repeated index only overwrites its entry, so
                // it is never counted twice.
                map.put(Integer.valueOf(index), Boolean.TRUE);
                // Any false entry returns early, so finish() runs only once every entry is true.
                // For example, {0:true, 1:false} stops here, and the later completion of 1
                // finishes the download.
                for (Boolean tag : (Collection<Boolean>) map.values()) {
                    boolean completed = tag;
                    Log.i("video_downloader", "onRangeCompleted tag = " + completed);
                    if (!completed) return;
                }

                RangeDownload rangeDownload = (RangeDownload) rangeCache.owner;
                Log.i("video_downloader", "TotalSize=" + rangeDownload.totalSize);
                rangeDownload.finish();
                break;
            case 13:
                SpeedToast.show((BarcodeView) ((ViewWrapper) this.target).target);
                break;
            case 14:
                EngineBinder binder = (EngineBinder) this.target;
                MediaHandle handle = binder.handle;
                // The handle is released only when present, but reset() runs in both cases.
                if (handle != null) {
                    handle.release();
                }
                binder.reset();
                break;
            case 15:
                String url = ((UrlHolder) this.target).url;
                Notifier.get().post(new Notice(url, 5, 0, -1));
                break;
            case 16:
                DownloadActivity activity = (DownloadActivity) this.target;
                activity.getClass();
                // The shared player and the registered activity are both set before message 100 is
                // sent, so the handler sees both when it handles that message.
                TransferManager.get().player = activity.player;
                TransferManager manager = TransferManager.get();
                manager.activities.add(activity);
                manager.handler.obtainMessage(100).sendToTarget();
                break;
            case 17:
                HomeActivity homeActivity = (HomeActivity) this.target;
                // Clears the paused flag on the home activity and nothing else.
                homeActivity.paused = false;
                break;
            case 18:
                Controller controller = (Controller) this.target;
                controller.view.refresh();
                break;
            case 19:
                SpeedBinder speedBinder = (SpeedBinder) this.target;
                // Decremented on whichever thread runs this task, with no synchronization in this
                // branch.
                speedBinder.count--;
                break;
            case 20:
                ((CustomSeekView) this.target).reset();
                break;
            case 21:
                SpeedDialog speedDialog = (SpeedDialog) this.target;
                FloatingView host = speedDialog.view;
                // Builds an overlay only when none exists yet and an activity is present.
                // Otherwise nothing happens, so running this twice shows at most one dialog.
                if (host.overlay == null) {
                    if (App.instance.activity != null) {
                        // A view can belong to only one parent, so it is detached before being
                        // wrapped.
                        if (host.getParent() != null) {
                            ((ViewGroup) host.getParent()).removeView(host);
                        }
                        ViewWrapper overlay = new ViewWrapper(host);
                        Dialog dialog = (BaseDialog) overlay.target;
                        // A dim amount of zero leaves the content behind the dialog undimmed.
                        dialog.getWindow().setDimAmount(0.0f);
                        dialog.show();
                        // The overlay is recorded only after show() succeeds, and then the host's
                        // runnable is scheduled.
                        host.overlay = overlay;
                        App.schedule(host.runnable);
                    }
                }
                break;
            case 22:
                TrackAdapter progressTrackAdapter = (TrackAdapter) this.target;
                // Reads the progress from the adapter's listener, cast to Item, and passes it to
                // Progress.update.
                Progress.update(((Item) progressTrackAdapter.listener).getProgress());
                break;
            case 23:
                ((SettingsView) this.target).binding.label.setText("mobile-arm64_v8a");
                break;
            case 24:
                SpeedHolderTimer speedHolderTimer = (SpeedHolderTimer) this.target;
                // Armed before the label check, so the 10 000 ms delay is scheduled on every run,
                // even when the label stays unchanged.
                App.delay(speedHolderTimer.runnable, TimeUnit.SECONDS.toMillis(10L));
                // The label changes only when there are at least 10 labels. The random index
                // covers the first min(11, size) entries, so 10 labels give 0 to 9 and 25 labels
                // give 0 to 10.
                if (!speedHolderTimer.labels.isEmpty() && speedHolderTimer.labels.size() >= 10) {
                    speedHolderTimer.view.label.setText((CharSequence) speedHolderTimer.labels.get(new SecureRandom().nextInt(Math.min(11, speedHolderTimer.labels.size()))));
                    break;
                }
                break;
            case 25:
                HandlerThread speedLoop = (HandlerThread) this.target;
                // Stops the thread's looper, so any messages it has not yet processed are dropped.
                speedLoop.quit();
                break;
            case 26:
                SpeedRange clock = ((ClockRunner) this.target).clock;
                Date date = (Date) clock.value;
                // Any exception from the callback or the formatting is swallowed here, so a failed
                // tick does not propagate.
                try {
                    // The shared Date is changed in place, so every view below is formatted from
                    // the same instant.
                    date.setTime(System.currentTimeMillis());
                    ClockTask task = (ClockTask) clock.callback;
                    if (task != null) {
                        task.update();
                    }
                    for (TextView textView : (List<TextView>) clock.views) {
                        // Null entries in the view list are skipped rather than failing the loop.
                        if (textView != null) {
                            textView.setText(((SimpleDateFormat) clock.format).format(date));
                        }
                    }
                } catch (Exception e) {
                }
                break;
            case 27:
                long size = Progress.getSize(ErrorReporter.get());
                // A size of zero or less gives "0 KB" directly, so log10 is only taken of positive
                // sizes.
                String sizeText = size <= 0 ? "0 KB" : "";
                if (sizeText.isEmpty()) {
                    String[] units = {"bytes", "KB", "MB", "GB", "TB"};
                    // The index is the truncated base-1024 logarithm. For example, 1536 gives
                    // 3.186 / 3.010 = 1.058, so index 1, and 1536 / 1024 = 1.5 prints as "1.5 KB".
                    // For 500, the index is 0 and the text is "500 bytes".
                    int unitIndex = (int) (Math.log10(size) / Math.log10(1024.0d));
                    sizeText = new DecimalFormat("#,##0.#").format(size / Math.pow(1024.0d, unitIndex)) + " " + units[unitIndex];
                }
                // The formatted text goes back to the backup settings activity through App.post.
                App.post(new Task((BackupSettingsActivity) this.target, sizeText, 21));
                break;
            case 28:
                Cache trackerCache = (Cache) this.target;
                Tracker tracker = (Tracker) trackerCache.owner;
                // With no tracker attached, the cached items are left unapplied.
                if (tracker != null) {
                    ((ListTracker) tracker).update((List) trackerCache.items);
                }
                break;
            default:
                VideoProcessManager.oOoOoOo0oOo0o0oO((IVideoTransformListener) this.target);
                break;
        }
    }
}
