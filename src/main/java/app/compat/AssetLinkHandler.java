/*
 * Converts between asset links and asset paths by stripping or prepending one fixed prefix. A
 * caller checks a link with acceptsUrl before calling extractId, because extractId does no check
 * of its own. buildUrl is the inverse, so buildUrl(extractId(u)) returns u for every accepted u.
 * The view, layout and statement members all throw at once, so this handler must not be given to
 * code that calls them.
 */
package app.compat;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import database.cursor.ResultCursor;

import layout.LayoutElement;

/**
 * Links of the form {@code assets://<path>}; the id is the asset path. It holds no view or table,
 * so the other members are unsupported.
 */
public class AssetLinkHandler extends CompatUtils {
    /**
     * The text that the three link methods test for, strip and prepend; its length fixes where the
     * id starts.
     */
    private static final String PREFIX = "assets://";

    @Override
    public boolean acceptsUrl(String url) {
        return url.startsWith(PREFIX) && url.length() > PREFIX.length();
    }

    @Override
    public String extractId(String url) {
        return url.substring(PREFIX.length());
    }

    @Override
    public String buildUrl(String id) {
        return PREFIX + id;
    }

    @Override
    public boolean isSwipeSignificant(float velocityX, float velocityY) {
        // From here on each override throws UnsupportedOperationException at once, so a caller
        // that mixes link handling with gesture, layout or binding calls fails on the first such
        // call.
        throw new UnsupportedOperationException();
    }

    @Override
    public int getOuterEdge(View view) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getMinOffset() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void updateSiblingMargins(ViewGroup.MarginLayoutParams params, int start, int end) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getMaxOffset() {
        throw new UnsupportedOperationException();
    }

    @Override
    public String createQuery() {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getAdjacentMargin(ViewGroup.MarginLayoutParams params) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getParentInnerEdge(CoordinatorLayout parent) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getEdgeMargin(ViewGroup.MarginLayoutParams params) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean shouldDismiss(View view) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean shouldHide(View view, float velocity) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isExpandingOutwards(float velocity) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getSheetEdge() {
        throw new UnsupportedOperationException();
    }

    @Override
    public float calculateSlideOffset(int position) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int measure(LayoutElement element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getHiddenOffset() {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getExpandedOffset() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void bind(ResultCursor statement, Object entity) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setEdgeMargin(ViewGroup.MarginLayoutParams params, int margin) {
        throw new UnsupportedOperationException();
    }
}
