package dialog;

import com.fongmi.android.tv.ui.adapter.DanmakuAdapter;

import common.Cache;

/**
 * A SpeedIcon with the same adapter and cache pairing and no added behavior.
 */
public class SpeedLabel extends SpeedIcon {

    public SpeedLabel(DanmakuAdapter adapter, Cache cache) {
        super(adapter, cache);
    }
}
