/*
 * A node provider that adds nothing to its base; it only passes the given helper on to the base
 * constructor.
 */
package accessibility;

import media.PictureInPictureHelper;

public class NodeProviderApi26 extends NodeProviderBase {
    public NodeProviderApi26(PictureInPictureHelper compat) {
        super(compat);
    }
}
