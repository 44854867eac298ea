// Stands in for androidx.fragment's FragmentManagerViewModel (R8-renamed).
package androidx.fragment.app;

import androidx.lifecycle.OoOo0OoOo0oO0O0O_2;

public class OoOo0O0oOo0oO0Oo_2 extends OoOo0OoOo0oO0O0O_2 {
    public final boolean stateAutomaticallySaved;

    public OoOo0O0oOo0oO0Oo_2(boolean stateAutomaticallySaved) {
        this.stateAutomaticallySaved = stateAutomaticallySaved;
    }
}
