/*
 * Declares a load-failure callback that returns a boolean and a resource-ready callback.
 */
package request;

public interface RequestListener {
    boolean onLoadFailed(load.LoadException e);

    void onResourceReady(Object resource);
}
