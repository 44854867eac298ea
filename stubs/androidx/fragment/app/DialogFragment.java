// Stands in for androidx.fragment.app.DialogFragment.
package androidx.fragment.app;

public class DialogFragment extends Fragment {

    public void show(FragmentManager manager, String tag) {
        // Unlike androidx, no transaction runs; the fragment is just appended.
        manager.getFragments().add(this);
    }
}
