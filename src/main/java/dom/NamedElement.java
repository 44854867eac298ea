/*
 * Holds one XML element: its qualified name, its text and a map of attribute names to values, all
 * final and set at construction.
 */
package dom;

import java.util.Map;

import javax.xml.namespace.QName;

public class NamedElement {
    public final QName name;
    public final String text;
    public final Map<String, String> attributes;

    public NamedElement(QName name, String text, Map<String, String> attributes) {
        this.name = name;
        this.text = text;
        this.attributes = attributes;
    }
}
