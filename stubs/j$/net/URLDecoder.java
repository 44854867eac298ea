// Stands in for the desugared JDK's j$.net.URLDecoder; delegates to java.net.URLDecoder.
package j$.net;

public class URLDecoder {
    @SuppressWarnings("deprecation")
    public static String decode(String s) {
        return java.net.URLDecoder.decode(s);
    }
}
