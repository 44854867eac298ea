/*
 * Owns one FragmentManager, created with the instance and returned by every getManager call.
 */
package screen;

import androidx.fragment.app.FragmentManager;

public class Downloader {

    private final FragmentManager manager = new FragmentManager();

    public FragmentManager getManager() {
        return manager;
    }
}
