// Stands in for Material Components' com.google.android.material.slider.Slider: a view holding one value.
package com.google.android.material.slider;

import android.content.Context;
import android.view.View;

public class Slider extends View {
    private float value;

    public Slider(Context context) {
        super(context);
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        // Stores the value without notifying change listeners, unlike Material's Slider.
        this.value = value;
    }
}
