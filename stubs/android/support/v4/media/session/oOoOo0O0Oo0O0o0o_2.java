// Stands in for an R8-merged support-library class used as a holder: a cache map, caption outputs or a dialog.
package android.support.v4.media.session;

import java.util.Map;

public class oOoOo0O0Oo0O0o0o_2 {
    public int kind;
    public boolean flag;
    public Map OoOo0oO0o0o0oOo0;
    /** Caption outputs (a cea.SampleSink[]), set by the caller. */
    public Object oOo0oO0o0O0O0Oo0;
    /** The dialog made for a host. */
    public Object oOoO0OoO0oOo0oOo;

    public oOoOo0O0Oo0O0o0o_2(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    public oOoOo0O0Oo0O0o0o_2(ui.HostFragment host) {
        oOoO0OoO0oOo0oOo = new dialog.AppDialog(host.context);
    }

    public static void OoO0oOoO0o0OoOo0() {
    }
}
