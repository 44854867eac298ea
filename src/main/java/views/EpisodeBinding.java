/*
 * Holds one CustomRecyclerView, set once in the constructor.
 */
package views;

import com.fongmi.android.tv.ui.custom.CustomRecyclerView;

public class EpisodeBinding {

    public final CustomRecyclerView list;

    public EpisodeBinding(CustomRecyclerView list) {
        this.list = list;
    }
}
