/*
 * An empty class that holds no state and defines no behaviour.
 */
package accessibility;

public class NodeInfo {
}
