/*
 * Holds two separate shared SortOption instances, sortOption and readOption, each created at class
 * load.
 */
package defaults;

import options.SortOption;

public final class OptionDefaults {
    public static final SortOption sortOption = new SortOption();
    public static final SortOption readOption = new SortOption();
}
