package episode;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a list of episodes, created empty and never replaced, and the current item, which is null
 * until set.
 */
public class Episodes {

    public final List episodes = new ArrayList();
    public Object current;

    public List getEpisodes() {
        return episodes;
    }

    public Object getCurrent() {
        return current;
    }
}
