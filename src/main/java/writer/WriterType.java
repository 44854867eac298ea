/*
 * Abstract base that holds a mode and a read option, both fixed at construction for subclasses.
 */
package writer;

import base.BaseEnum;

import options.ReadOption;

public abstract class WriterType {
    public final BaseEnum mode;
    public final ReadOption option;

    protected WriterType(BaseEnum mode, ReadOption option) {
        this.mode = mode;
        this.option = option;
    }
}
