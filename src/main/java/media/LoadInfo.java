/*
 * Holds one fixed reference to a StreamLoadable.
 */
package media;

public class LoadInfo {
    public final StreamLoadable loadable;

    public LoadInfo(StreamLoadable loadable) {
        this.loadable = loadable;
    }
}
