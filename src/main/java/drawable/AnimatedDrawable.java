package drawable;

import android.graphics.drawable.AnimationDrawable;

/**
 * An AnimationDrawable subclass that adds no behavior of its own.
 */
public class AnimatedDrawable extends AnimationDrawable {
}
