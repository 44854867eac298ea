/*
 * Holds one fixed EpisodeBinding passed in at construction.
 */
package panel;

import views.EpisodeBinding;

public class EpisodePanel {

    public final EpisodeBinding binding;

    public EpisodePanel(EpisodeBinding binding) {
        this.binding = binding;
    }
}
