/*
 * Pairs a SpeedRange binding with a DanmakuAdapter in final fields, both fixed at construction.
 */
package dialog;

import com.fongmi.android.tv.ui.adapter.DanmakuAdapter;

public class SpeedHolder {

    public final SpeedRange binding;
    public final DanmakuAdapter adapter;

    public SpeedHolder(SpeedRange binding, DanmakuAdapter adapter) {
        this.binding = binding;
        this.adapter = adapter;
    }
}
