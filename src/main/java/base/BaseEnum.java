/*
 * Abstract base for enum-like values. Each instance fixes its name, ordinal and alias list at
 * construction. Subclasses must supply a CompatUtils through extenalasset, build a WriterType from
 * a read option (which may throw ReaderType), and provide two default SortOption values.
 */
package base;

import app.compat.CompatUtils;

import errors.ReaderType;

import java.util.List;

import options.ReadOption;
import options.SortOption;

import writer.WriterType;

public abstract class BaseEnum {
    public final String name;
    public final int ordinal;
    public final List aliases;

    public BaseEnum(String name, int ordinal, List aliases) {
        this.name = name;
        this.ordinal = ordinal;
        this.aliases = aliases;
    }

    public abstract CompatUtils extenalasset();

    public abstract WriterType createReader(ReadOption readOption) throws ReaderType;

    public abstract SortOption getDefaultSortOption();

    public abstract SortOption getDefaultReadOption();
}
