/*
 * Defines a final BaseEnum subtype whose overrides return fixed shared values: compat utils from
 * Constants and default options from OptionDefaults. Reader creation is the only override that
 * builds a new object.
 */
package database.mode;

import base.BaseEnum;

import java.util.List;

import errors.ReaderType;

import writer.WriterType;

import app.compat.CompatUtils;

import options.ReadOption;

import options.SortOption;

import defaults.Constants;

import defaults.OptionDefaults;

import reader.ModeReader;

public final class SortMode extends BaseEnum {
    public ModeRegistry provider;

    @Override
    public final CompatUtils extenalasset() {
        return Constants.compatUtils;
    }

    @Override
    public final WriterType createReader(ReadOption readOption) throws ReaderType {
        // Each call builds a new ModeReader tied to this mode and the given read option.
        return new ModeReader(this, readOption);
    }

    @Override
    public final SortOption getDefaultSortOption() {
        return OptionDefaults.sortOption;
    }

    @Override
    public final SortOption getDefaultReadOption() {
        return OptionDefaults.readOption;
    }

    /**
     * Forwards the name, ordinal and alias list unchanged to the BaseEnum constructor.
     */
    public SortMode(String name, int ordinal, List aliases) {
        super(name, ordinal, aliases);
    }
}
