package dom;

/**
 * Pairs a root NamedElement with a Class, both fixed at construction.
 */
public final class TypedWrapper {
    public final NamedElement root;
    public final Class type;

    public TypedWrapper(NamedElement root, Class type) {
        this.root = root;
        this.type = type;
    }
}
