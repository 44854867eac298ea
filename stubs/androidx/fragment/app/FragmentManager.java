// Stands in for androidx.fragment.app.FragmentManager.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {

    /**
     * A plain list; androidx also runs transactions and lifecycle.
     */
    private final List<Fragment> fragments = new ArrayList<>();

    public List<Fragment> getFragments() {
        return fragments;
    }
}
