/*
 * Pairs an EpisodeBinding view with a DanmakuAdapter in final fields, both fixed at construction.
 */
package dialog;

import com.fongmi.android.tv.ui.adapter.DanmakuAdapter;

import views.EpisodeBinding;

public class SpeedBadge {

    public final EpisodeBinding view;
    public final DanmakuAdapter adapter;

    public SpeedBadge(EpisodeBinding view, DanmakuAdapter adapter) {
        this.view = view;
        this.adapter = adapter;
    }
}
