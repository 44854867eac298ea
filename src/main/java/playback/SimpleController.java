/*
 * Holds a Config and an oOoOo0O0Oo0O0o0o_2 instance in final fields set at construction.
 */
package playback;

import android.support.v4.media.session.oOoOo0O0Oo0O0o0o_2;

import config.Config;

public class SimpleController {
    public final Config config;
    public final oOoOo0O0Oo0O0o0o_2 session;

    public SimpleController(Config config, oOoOo0O0Oo0O0o0o_2 session) {
        this.config = config;
        this.session = session;
    }
}
