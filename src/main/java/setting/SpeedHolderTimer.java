package setting;

import java.util.ArrayList;
import java.util.List;

import task.TaskRunner;

import views.LabelBinding;

/** Shows a random label every 10 seconds once its runnable is posted. */
public class SpeedHolderTimer {

    public final LabelBinding view;
    /**
     * Raw list that starts empty.
     */
    public final List labels = new ArrayList();
    /**
     * TaskRunner code 24, bound to this holder and created along with it.
     */
    public final Runnable runnable = new TaskRunner(this, 24);

    public SpeedHolderTimer(LabelBinding view) {
        this.view = view;
    }
}
