/*
 * Holds a single fixed int type given at construction.
 */
package manager;

public class ManagerCallback {
    public final int type;

    public ManagerCallback(int type) {
        this.type = type;
    }
}
