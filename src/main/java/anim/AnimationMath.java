/*
 * Interpolates between two ints and rounds the step, so lerp(10, 0.25f, 20) is 10 + round(2.5) =
 * 13.
 */
package anim;

public final class AnimationMath {

    public static int lerp(int start, float fraction, int end) {
        return start + Math.round(fraction * (end - start));
    }
}
