/*
 * Holds the XHTML namespace URI as a string constant.
 */
package parser;

public final class Namespaces {
    public static final String XHTML_NAMESPACE = "http://www.w3.org/1999/xhtml";
}
