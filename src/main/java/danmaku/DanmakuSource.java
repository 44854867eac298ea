/*
 * Holds one mutable InputStream reference and nothing else.
 */
package danmaku;

import java.io.InputStream;

public class DanmakuSource {
    public InputStream stream;
}
