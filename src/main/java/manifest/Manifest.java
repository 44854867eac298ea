/*
 * Holds what ManifestReader produces: the base URI, the root element name and its attribute map.
 */
package manifest;

import java.util.Map;

public class Manifest {
    public final String baseUri;
    public final String name;
    public final Map attributes;

    public Manifest(String baseUri, String name, Map attributes) {
        this.baseUri = baseUri;
        this.name = name;
        this.attributes = attributes;
    }
}
