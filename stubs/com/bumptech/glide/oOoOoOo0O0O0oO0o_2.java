// Stands in for the downloader library's R8-renamed M3U8 helper: parse a playlist, save it.
package com.bumptech.glide;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import m3u8.M3u8Playlist;
import utils.VideoDownloadUtils;

/**
 * Fetches a playlist over HTTP, tries once more on a 503, resolves each URI line against the
 * playlist URL, follows the first URI after a variant tag, and writes the kept lines to
 * remote.m3u8 in a directory.
 */
public class oOoOoOo0O0O0oO0o_2 {

    /** Fetches and parses a playlist; a 503 is tried once more, a master playlist gives its first variant. */
    public static M3u8Playlist OoOo0O0oOo0oO0Oo(String url, Map headers, int retryCount) throws IOException {
        HttpURLConnection conn = VideoDownloadUtils.openConnection(url, headers, true);
        try {
            int code = conn.getResponseCode();
            if (code == HttpURLConnection.HTTP_UNAVAILABLE && retryCount < 1) {
                return OoOo0O0oOo0oO0Oo(url, headers, retryCount + 1);
            }
            if (code >= HttpURLConnection.HTTP_BAD_REQUEST) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            M3u8Playlist playlist = new M3u8Playlist();
            BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8));
            boolean variant = false;
            for (String line; (line = reader.readLine()) != null; ) {
                line = line.trim();
                if (line.isEmpty()) {
                    continue;
                }
                if (line.startsWith("#")) {
                    playlist.cacheable |= line.startsWith("#EXT-X-ENDLIST");
                    variant |= line.startsWith("#EXT-X-STREAM-INF");
                    playlist.lines.add(line);
                    continue;
                }
                String uri = new URL(new URL(url), line).toString();
                if (variant) {
                    return OoOo0O0oOo0oO0Oo(uri, headers, 0);
                }
                playlist.lines.add(uri);
            }
            return playlist;
        } finally {
            VideoDownloadUtils.closeConnection(conn);
        }
    }

    public static void OoOoO0O0o0oOoO0O(File dir, M3u8Playlist playlist) throws IOException {
        Files.write(new File(dir, "remote.m3u8").toPath(), playlist.lines, StandardCharsets.UTF_8);
    }
}
