/*
 * Two static slots coordinate all handlers: pendingHandler owns the delayed show that is posted,
 * activeHandler owns the toast on screen. Hover enter schedules a show after the long-press
 * timeout, replacing any earlier pending one, while a long click shows at once. show first hides
 * the current active handler, so at most one tooltip toast is visible; hover exit clears whichever
 * slots point to this handler.
 */
package tooltip;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Toast;

/** Before API 26: shows an anchor's tooltip text as a toast on long click or after a hover. */
public final class TooltipHandler implements View.OnLongClickListener, View.OnHoverListener, Runnable {
    public static TooltipHandler pendingHandler;
    public static TooltipHandler activeHandler;
    public final View anchor;
    private final CharSequence text;
    private Toast toast;

    public TooltipHandler(View anchor, CharSequence text) {
        this.anchor = anchor;
        this.text = text;
        // Replaces any long-click and hover listeners already set on the anchor.
        anchor.setOnLongClickListener(this);
        anchor.setOnHoverListener(this);
    }

    public static void setPendingHandler(TooltipHandler handler) {
        if (pendingHandler != null) {
            // Cancels the earlier posted show so only the newest schedule can fire.
            pendingHandler.anchor.removeCallbacks(pendingHandler);
        }
        pendingHandler = handler;
        if (handler != null) {
            handler.anchor.postDelayed(handler, ViewConfiguration.getLongPressTimeout());
        }
    }

    @Override
    public void run() {
        show();
    }

    @Override
    public boolean onLongClick(View v) {
        show();
        return true;
    }

    @Override
    public boolean onHover(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_HOVER_ENTER) {
            setPendingHandler(this);
        } else if (event.getAction() == MotionEvent.ACTION_HOVER_EXIT) {
            hide();
        }
        // Returning false lets the hover event continue to the view's own handling.
        return false;
    }

    private void show() {
        if (activeHandler != null) {
            activeHandler.hide();
        }
        activeHandler = this;
        toast = Toast.makeText(anchor.getContext(), text, Toast.LENGTH_SHORT);
        toast.show();
    }

    public void hide() {
        if (activeHandler == this) {
            activeHandler = null;
            // toast is non-null here, because show assigns activeHandler and a new toast together.
            toast.cancel();
        }
        if (pendingHandler == this) {
            // Going through setPendingHandler also removes the posted callback, so the toast does
            // not appear after the pointer has left.
            setPendingHandler(null);
        }
    }
}
