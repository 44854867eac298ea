/*
 * Declares the callback that receives a finished computation's result as a single Object.
 */
package coroutine;

public interface Resumable {

    void resumeWith(Object result);

}
