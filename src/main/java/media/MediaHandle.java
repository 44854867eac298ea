/*
 * Declares one method, release, with no arguments and no result.
 */
package media;

public interface MediaHandle {

    void release();
}
