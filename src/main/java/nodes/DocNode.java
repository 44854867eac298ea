/*
 * Declares an abstract base class with no members.
 */
package nodes;

public abstract class DocNode {
}
