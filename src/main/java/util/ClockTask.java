/*
 * Contract for an object refreshed by a single update call.
 */
package util;

public interface ClockTask {

    void update();
}
