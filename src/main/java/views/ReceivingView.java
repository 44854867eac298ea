/*
 * Plain View with only a Context constructor, used in tests as a receive-content target.
 */
package views;

import android.content.Context;
import android.view.View;

public class ReceivingView extends View {
    public ReceivingView(Context context) {
        super(context);
    }
}
