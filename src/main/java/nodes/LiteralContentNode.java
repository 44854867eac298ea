/*
 * A DocNode holding fixed text, and wholeText returns exactly that text.
 */
package nodes;

public class LiteralContentNode extends DocNode {
    public final String text;

    public LiteralContentNode(String text) {
        this.text = text;
    }

    public String wholeText() {
        return text;
    }
}
