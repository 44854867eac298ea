/*
 * An empty class marked Serializable, with no fields or methods of its own.
 */
package state;

import java.io.Serializable;

public class Transition implements Serializable {
}
