/*
 * Serializable holder pairing a label with a transition target, with a mutable enabled flag that
 * starts false.
 */
package app.supply;

public final class TaggedValue implements java.io.Serializable{
    public final state.Transition target;
    public final String label;
    public boolean enabled;
    public TaggedValue(String label, state.Transition target) {
        this.label = label;
        this.target = target;
    }
}
