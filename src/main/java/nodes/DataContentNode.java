/*
 * A DocNode holding fixed text, which wholeText returns unchanged.
 */
package nodes;

public class DataContentNode extends DocNode {
    public final String text;

    public DataContentNode(String text) {
        this.text = text;
    }

    public String wholeText() {
        return text;
    }
}
