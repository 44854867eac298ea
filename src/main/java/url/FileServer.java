package url;

import android.net.Uri;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Serves GET /file/<path> with the bytes of the local file /<path>, on loopback only.
 */
public final class FileServer {
    private static String address;

    public static synchronized String address() throws IOException {
        if (address == null) {
            // Port 0 lets the system pick a free port; the backlog is 50 pending connections.
            ServerSocket server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
            start(() -> {
                while (true) {
                    try {
                        Socket socket = server.accept();
                        start(() -> serve(socket));
                    } catch (IOException e) {
                        // Any accept failure ends the loop, after which no more connections are
                        // taken.
                        return;
                    }
                }
            });
            // Cached only after binding succeeds, so a bind failure throws and leaves address null
            // for a later retry.
            address = "http://127.0.0.1:" + server.getLocalPort();
        }
        return address;
    }

    private static void start(Runnable runnable) {
        Thread thread = new Thread(runnable, "FileServer");
        thread.setDaemon(true);
        thread.start();
    }

    private static void serve(Socket socket) {
        try (Socket s = socket) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.ISO_8859_1));
            // String.valueOf turns the null line of a closed connection into the text null, which
            // falls to 404 below instead of throwing.
            String[] line = String.valueOf(reader.readLine()).split(" ");
            // Headers are read and discarded up to the empty line that ends them.
            for (String h = reader.readLine(); h != null && !h.isEmpty(); h = reader.readLine()) {
            }
            File file = null;
            if (line.length > 1 && line[0].equals("GET") && line[1].startsWith("/file/")) {
                // substring(6) drops /file/ and the rest is percent-decoded; for
                // /file/sdcard/a%20b.mp4 the file is /sdcard/a b.mp4.
                file = new File("/" + Uri.decode(line[1].substring(6)));
            }
            // Directories and missing files give a null body and a 404; a found file is read
            // wholly into memory.
            byte[] body = file != null && file.isFile() ? Files.readAllBytes(file.toPath()) : null;
            // Content-Length and Connection: close let the client know where the body ends.
            String head = (body != null ? "HTTP/1.1 200 OK" : "HTTP/1.1 404 Not Found") + "\r\nContent-Length: "
                    + (body != null ? body.length : 0) + "\r\nConnection: close\r\n\r\n";
            OutputStream out = s.getOutputStream();
            out.write(head.getBytes(StandardCharsets.ISO_8859_1));
            if (body != null) {
                out.write(body);
            }
            out.flush();
        } catch (IOException ignored) {
        }
    }
}
