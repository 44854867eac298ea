package parser;

import javax.xml.namespace.QName;

public final class QNames {

    /** An empty namespace falls back to the default one. */
    public static QName create(String localName, String namespace, String defaultNamespace) {
        // A null namespace throws NullPointerException; only an empty one falls back.
        return new QName(namespace.isEmpty() ? defaultNamespace : namespace, localName);
    }
}
