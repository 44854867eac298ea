package dialog;

import popup.PopupFragment;

/** The sheet; being a PopupFragment, it is shown at most once per manager. */
public class SpeedGroup extends PopupFragment {
}
