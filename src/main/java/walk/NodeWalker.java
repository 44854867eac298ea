/*
 * Visitor callbacks that each take a DocNode and its depth: one appends text, the other runs on
 * leaving the node.
 */
package walk;

public interface NodeWalker {
    void appendText(nodes.DocNode node, int depth);

    void leaveNode(nodes.DocNode node, int depth);
}
