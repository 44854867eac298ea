/*
 * Callback contract notified with a Loader through onAttach.
 */
package source;

public interface LoaderCallback {
    void onAttach(Loader loader);
}
