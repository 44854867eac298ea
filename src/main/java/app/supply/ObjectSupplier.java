/*
 * Creates objects on demand, choosing what to build from the index fixed at construction: error
 * objects with fixed messages, a registry, an identity map, a wrapped XHTML html element, or a
 * stack.
 */
package app.supply;

public final class ObjectSupplier implements java.util.function.Supplier {
    public final int index;
    public ObjectSupplier(int index) {
        this.index = index;
    }
    @Override
    public final Object get() {
        // Every call builds a new object, and any index outside 0 to 5, negatives included, falls
        // to the default Stack.
        switch (index) {
            case 0:
                return new errors.ReaderType("Could not get thumbnailOverlayBadgeViewModel");
            case 1:
                return new errors.ReaderType("Could not get thumbnailBadgeViewModel");
            case 2:
                return new errors.ReaderType("Could not get uploader name");
            case 3:
                return new registry.Registry();
            case 4:
                return new java.util.IdentityHashMap<>();
            case 5:
                return new dom.TypedWrapper(new dom.NamedElement(parser.QNames.create("html", "http://www.w3.org/1999/xhtml", parser.Namespaces.XHTML_NAMESPACE), "", null),dom.NamedElement.class);
            default:
                return new java.util.Stack<>();
        }
    }
}
