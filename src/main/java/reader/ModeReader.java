/*
 * A WriterType subclass that passes its SortMode and ReadOption straight to the superclass.
 */
package reader;

import database.mode.SortMode;

import options.ReadOption;

import writer.WriterType;

public final class ModeReader extends WriterType {
    public ModeReader(SortMode mode, ReadOption option) {
        super(mode, option);
    }
}
