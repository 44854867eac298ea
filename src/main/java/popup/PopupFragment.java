/*
 * Declares a DialogFragment subclass that adds nothing.
 */
package popup;

import androidx.fragment.app.DialogFragment;

public class PopupFragment extends DialogFragment {
}
