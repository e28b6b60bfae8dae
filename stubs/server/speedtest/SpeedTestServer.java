// Stands in for the speed-test server that SpeedTestViewModel measures against (it can't be had here).
// Plain JDK HTTP server on this machine; the app's setting "speedtest.url" points at it.
//   GET  <base>/ping             -> "pong" (round trip = delay)
//   GET  <base>/download?size=N  -> N bytes (at most 64 MB)
//   POST <base>/upload           -> reads the body, answers the number of bytes received
// Run: java stubs/server/speedtest/SpeedTestServer.java [port]   (port 0 = a free one; default 8765)
// Prints the base URL it serves, e.g. "http://127.0.0.1:8765/speedtest".
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;

public final class SpeedTestServer {
    private static final long MAX_SIZE = 64L * 1024 * 1024;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/speedtest/", SpeedTestServer::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        System.out.println("http://127.0.0.1:" + server.getAddress().getPort() + "/speedtest");
        System.out.flush();
    }

    private static void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            String name = path.substring(path.lastIndexOf('/') + 1);
            if (name.equals("ping")) {
                reply(ex, 200, "pong");
            } else if (name.equals("download") && ex.getRequestMethod().equals("GET")) {
                long size = Math.min(MAX_SIZE, Math.max(0, sizeParam(ex.getRequestURI().getRawQuery())));
                ex.sendResponseHeaders(200, size == 0 ? -1 : size);
                byte[] chunk = new byte[16 * 1024];
                try (OutputStream out = ex.getResponseBody()) {
                    for (long left = size; left > 0; left -= chunk.length) {
                        out.write(chunk, 0, (int) Math.min(left, chunk.length));
                    }
                } catch (IOException e) {
                    // The client stops reading when its time is up.
                }
            } else if (name.equals("upload") && ex.getRequestMethod().equals("POST")) {
                long total = 0;
                byte[] buf = new byte[16 * 1024];
                try (InputStream in = ex.getRequestBody()) {
                    for (int n; (n = in.read(buf)) > 0; ) total += n;
                }
                reply(ex, 200, Long.toString(total));
            } else {
                reply(ex, 404, "not found");
            }
        }
    }

    private static long sizeParam(String query) {
        if (query != null) {
            for (String part : query.split("&")) {
                if (part.startsWith("size=")) {
                    try {
                        return Long.parseLong(part.substring(5));
                    } catch (NumberFormatException e) {
                        return 0;
                    }
                }
            }
        }
        return 0;
    }

    private static void reply(HttpExchange ex, int code, String text) throws IOException {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
    }
}
