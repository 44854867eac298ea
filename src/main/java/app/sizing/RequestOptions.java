/*
 * Immutable pair of an enabled switch and the TransformFlags that go with it.
 */
package app.sizing;

public final class RequestOptions {
    public final boolean enabled;
    public final TransformFlags flags;
    
    public RequestOptions(boolean enabled, TransformFlags flags){
        this.enabled = enabled;
        this.flags = flags;
    }
}
