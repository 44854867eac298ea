/*
 * A DocNode whose wholeText returns the text given at construction.
 */
package nodes;

public class TextContentNode extends DocNode {
    public final String text;

    public TextContentNode(String text) {
        this.text = text;
    }

    public String wholeText() {
        return text;
    }
}
