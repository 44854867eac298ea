/*
 * Binding that holds a single TextView, set once in the constructor.
 */
package views;

import android.widget.TextView;

public class LabelBinding {

    public final TextView label;

    public LabelBinding(TextView label) {
        this.label = label;
    }
}
