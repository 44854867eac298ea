package m3u8;

import java.util.ArrayList;
import java.util.List;

/** A parsed playlist: its tag lines and absolute segment URIs in order; cacheable once #EXT-X-ENDLIST is seen. */
public class M3u8Playlist {
    public final List<String> lines = new ArrayList<>();
    public boolean cacheable;
}
