// Stands in for the virus-check server that AntiVirusHelper asks (it can't be had here).
// Plain JDK HTTP server on this machine; the app's setting "viruscheck.url" points at it.
//   POST <base>  body: one line per app "package<TAB>version<TAB>signature" (signature = hex certificate)
//             -> the packages whose signature is in the bad list, one per line (empty body: nothing found)
// Run: java stubs/server/viruscheck/VirusCheckServer.java [port] [bad signature ...]   (port 0 = a free one; default 8767)
// Prints the URL it serves, e.g. "http://127.0.0.1:8767/check-virus".
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Locale;
import java.util.Set;
import java.util.stream.Collectors;

public final class VirusCheckServer {
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8767;
        Set<String> bad = Arrays.stream(args).skip(1).map(s -> s.toLowerCase(Locale.ROOT)).collect(Collectors.toSet());
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/check-virus", ex -> handle(ex, bad));
        server.start();
        System.out.println("http://127.0.0.1:" + server.getAddress().getPort() + "/check-virus");
        System.out.flush();
    }

    private static void handle(HttpExchange ex, Set<String> bad) throws IOException {
        try (ex) {
            if (!ex.getRequestMethod().equals("POST")) {
                ex.sendResponseHeaders(405, -1);
                return;
            }
            StringBuilder flagged = new StringBuilder();
            for (String line : new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("\n")) {
                String[] f = line.split("\t", -1);
                if (f.length == 3 && bad.contains(f[2].toLowerCase(Locale.ROOT))) flagged.append(f[0]).append('\n');
            }
            byte[] body = flagged.toString().getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
