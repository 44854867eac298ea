/*
 * Wraps a LabelBinding in a final field set once by the constructor.
 */
package setting;

import views.LabelBinding;

public class SettingsView {

    public final LabelBinding binding;

    public SettingsView(LabelBinding binding) {
        this.binding = binding;
    }
}
