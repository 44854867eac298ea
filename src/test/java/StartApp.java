/*
 * Robolectric test that launches HomeActivity and prints its bottom navigation labels, with the
 * selected one in brackets, followed by the current page's text. It asserts nothing.
 */
import android.widget.TextView;
import com.fongmi.android.tv.ui.activity.HomeActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The start: prints HomeActivity's screen. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        var h = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Runs work posted during setup, so the selected item and the current page reflect the
        // settled screen.
        ShadowLooper.idleMainLooper();
        var nav = (BottomNavigationView) h.binding.navigation;
        String s = "navigation:";
        for (int i = 0; i < nav.getChildCount(); i++) {
            var t = (TextView) nav.getChildAt(i);
            // Each navigation child must be a TextView. For example, labels A and B with B
            // selected print "navigation: A [B]".
            s += t.getId() == nav.getSelectedItemId() ? " [" + t.getText() + "]" : " " + t.getText();
        }
        System.out.println(s + "\npage: " + ((TextView) h.pageManager.pages.getCurrentView()).getText());
    }
}
