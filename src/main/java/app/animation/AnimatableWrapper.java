/*
 * Wraps an Animatable and routes the superclass's two overridden hooks to its start and stop,
 * choosing the call path by kind.
 */
package app.animation;

import android.graphics.drawable.Animatable;

import drawable.AnimatedDrawable;

public final class AnimatableWrapper extends com.bumptech.glide.oOoOoOo0oOo0o0oO_2 {
    public final Animatable animatable;
    public final int kind;

    public AnimatableWrapper(Animatable animatable, int kind) {
        super();
        this.kind = kind;
        this.animatable = animatable;
    }

    @Override
    public final void oOoO0o0o0o0o0oOo(){
        // Kind 0 calls the Animatable interface directly; any other kind casts to AnimatedDrawable
        // first, so a non-AnimatedDrawable there throws ClassCastException.
        switch(kind){
            case 0:
                animatable.start();
                break;
            default:
                ((AnimatedDrawable)animatable).start();
                break;
        }
    }

    @Override
    public final void oOoOoOoOo0Oo0o0o(){
        switch(kind){
            case 0:
                animatable.stop();
                break;
            default:
                ((AnimatedDrawable)animatable).stop();
                break;
        }
    }
}
