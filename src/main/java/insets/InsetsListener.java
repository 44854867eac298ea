package insets;

import android.view.View;

import viewcompat.InsetsWrapper;

/**
 * Declares a callback that receives a view, its insets and its initial padding, and returns the
 * insets.
 */
public interface InsetsListener {
    InsetsWrapper onApplyInsets(View view, InsetsWrapper insets, PaddingState initialState);
}
