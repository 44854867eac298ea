/*
 * Wraps a LoadInfo with a canceled flag, which cancel sets to true.
 */
package media;

public class LoaderWrapper {
    public final LoadInfo task;
    public boolean canceled;

    public LoaderWrapper(LoadInfo task) {
        this.task = task;
    }

    public void cancel() {
        canceled = true;
    }
}
