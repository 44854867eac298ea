/*
 * Runnable that casts the holder's target to ScanHandler and the stored value to ScanResult, then
 * passes the result to returnResult; a wrong type throws ClassCastException.
 */
package task;

import common.ComponentHolder;
import scan.ScanHandler;
import scan.ScanResult;

public class ResultTask implements Runnable {
    private final ComponentHolder owner;
    private final Object value;

    public ResultTask(ComponentHolder owner, Object value, int type) {
        this.owner = owner;
        this.value = value;
    }

    @Override
    public void run() {
        ((ScanHandler) owner.target).returnResult((ScanResult) value);
    }
}
