/*
 * Bundles four Dependency objects, two Component objects and one oOoOo0O0Oo0O0o0o_2 instance into
 * final fields. Each constructor argument is stored unchanged in its matching field.
 */
package playback;

import android.support.v4.media.session.oOoOo0O0Oo0O0o0o_2;

import deps.Dependency;

public class Controller {
    public final Dependency first;
    public final Dependency second;
    public final Dependency third;
    public final Dependency fourth;
    public final Component fifth;
    public final Component sixth;
    public final oOoOo0O0Oo0O0o0o_2 session;

    /**
     * Arguments map to fields strictly by position, so swapping two Dependency arguments still
     * compiles but stores each in the other's field.
     */
    public Controller(Dependency first, Dependency second, Dependency third, Dependency fourth, Component fifth,
            Component sixth, oOoOo0O0Oo0O0o0o_2 session) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.session = session;
    }
}
