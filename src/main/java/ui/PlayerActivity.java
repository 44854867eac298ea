/*
 * An Activity subclass with no members of its own.
 */
package ui;

import android.app.Activity;

public class PlayerActivity extends Activity {
}
