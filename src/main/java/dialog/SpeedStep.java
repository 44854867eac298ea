package dialog;

import com.fongmi.android.tv.ui.adapter.DanmakuAdapter;

import views.EpisodeBinding;

/**
 * A SpeedBadge subclass that keeps the same view and adapter and adds nothing else.
 */
public class SpeedStep extends SpeedBadge {

    public SpeedStep(EpisodeBinding view, DanmakuAdapter adapter) {
        super(view, adapter);
    }
}
