/*
 * Contract for a binding object: it exposes the root View of the views it binds.
 */
package binding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
