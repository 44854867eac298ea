/*
 * Immutable holder of two independent booleans, one tied to width and one to height.
 */
package app.sizing;

public final class TransformFlags
{
    public final boolean widthFlag;
    public final boolean heightFlag;
    
    public TransformFlags(boolean widthFlag, boolean heightFlag){
        this.widthFlag = widthFlag;
        this.heightFlag = heightFlag;
    }
}
