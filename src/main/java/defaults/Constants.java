/*
 * Holds one shared CompatUtils, an AssetLinkHandler created when the class loads.
 */
package defaults;

import app.compat.AssetLinkHandler;
import app.compat.CompatUtils;

public final class Constants {
    public static final CompatUtils compatUtils = new AssetLinkHandler();
}
