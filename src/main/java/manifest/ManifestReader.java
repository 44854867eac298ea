/*
 * Reads only the first start tag of an XML pull stream and turns it into a Manifest. The Manifest
 * gets the stored base URI, the tag name and the tag's attributes in document order. Events before
 * that tag are skipped, and nothing after it is read.
 */
package manifest;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import exo.ParserException;

public class ManifestReader {
    private final String baseUri;

    public ManifestReader(String baseUri) {
        this.baseUri = baseUri;
    }

    public Manifest read(XmlPullParser parser) throws XmlPullParserException, ParserException {
        try {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    Map attributes = new LinkedHashMap();
                    for (int i = 0; i < parser.getAttributeCount(); i++) {
                        attributes.put(parser.getAttributeName(i), parser.getAttributeValue(i));
                    }
                    return new Manifest(baseUri, parser.getName(), attributes);
                }
            }
        } catch (IOException e) {
            // An IOException from the parser goes to ParserException.create with a null first
            // argument, and the result is thrown.
            throw ParserException.create(null, e);
        }
        // Reached when END_DOCUMENT comes before any start tag, as with an empty document.
        throw new ParserException("No start tag", null);
    }
}
