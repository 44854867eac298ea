/*
 * A FutureTask that adds nothing beyond wrapping a Callable.
 */
package runtime;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class SpeedControl extends FutureTask {

    public SpeedControl(Callable callable) {
        super(callable);
    }
}
