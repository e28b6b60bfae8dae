// Stands in for the news and weather servers that NewsDataApiManager and WeatherRepository call (they
// can't be had here). Plain JDK HTTP server on this machine; the app's setting "outside.server.url"
// (lib.net.http.ServerAddress) points at it. Its answers are computed from the request out of the
// data file beside it (news-data.txt):
//   POST <base>/weather/news/get_news_list  {"page":P,"pageSize":N} -> {"total":T,"newsList":[{"artTitle","artUrl"}]}
//                                           (page P of the news lines, N a page; an empty list past the end)
//   GET  <base>/weather/news/article?id=I   -> the article page (HTML) of news line I
//   GET  <base>/weather/get_weather[?city=C] -> {"location","realtime","realtimeAqi","suggestions"} of city C
//                                           (the first city of the file when C is missing; 404 for an unknown one)
// Run: java stubs/server/news/NewsServer.java [port] [data file]   (port 0 = a free one; default 8766)
// Prints the base URL it serves, e.g. "http://127.0.0.1:8766".
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class NewsServer {
    private static final List<String> titles = new ArrayList<>();
    private static final List<String[]> cities = new ArrayList<>();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8766;
        Path data = Path.of(args.length > 1 ? args[1] : "stubs/server/news/news-data.txt");
        for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
            String[] f = line.split("\\|");
            if (f[0].equals("news") && f.length == 2) titles.add(f[1]);
            if (f[0].equals("city") && f.length == 6) cities.add(f);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/weather/", NewsServer::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        System.out.println("http://127.0.0.1:" + server.getAddress().getPort());
        System.out.flush();
    }

    private static void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            String query = ex.getRequestURI().getRawQuery();
            if (path.equals("/weather/news/get_news_list") && ex.getRequestMethod().equals("POST")) {
                String body;
                try (InputStream in = ex.getRequestBody()) {
                    body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
                int page = Math.max(1, intField(body, "page", 1));
                int size = Math.max(1, Math.min(50, intField(body, "pageSize", 10)));
                String base = "http://" + ex.getRequestHeaders().getFirst("Host");
                StringBuilder list = new StringBuilder();
                for (int i = (page - 1) * size; i < Math.min(titles.size(), page * size); i++) {
                    if (list.length() > 0) list.append(',');
                    list.append("{\"artTitle\":").append(quote(titles.get(i)))
                        .append(",\"artUrl\":").append(quote(base + "/weather/news/article?id=" + (i + 1))).append('}');
                }
                json(ex, 200, "{\"total\":" + titles.size() + ",\"newsList\":[" + list + "]}");
            } else if (path.equals("/weather/news/article")) {
                int id = (int) Math.min(Integer.MAX_VALUE, Math.max(0, longParam(query, "id")));
                if (id < 1 || id > titles.size()) {
                    reply(ex, 404, "text/plain", "no such article");
                } else {
                    String t = titles.get(id - 1).replace("&", "&amp;").replace("<", "&lt;");
                    reply(ex, 200, "text/html; charset=utf-8", "<html><head><title>" + t + "</title></head><body><h1>" + t + "</h1></body></html>");
                }
            } else if (path.equals("/weather/get_weather")) {
                String name = param(query, "city");
                String[] city = name == null && !cities.isEmpty() ? cities.get(0) : null;
                for (String[] c : cities) if (c[1].equals(name)) city = c;
                if (city == null) {
                    json(ex, 404, "{\"error\":\"unknown city\"}");
                } else {
                    json(ex, 200, weather(city));
                }
            } else {
                reply(ex, 404, "text/plain", "not found");
            }
        }
    }

    /** The weather answer of one city line; the three suggestions follow its temperature, air and weather. */
    private static String weather(String[] c) {
        double temperature = Double.parseDouble(c[2]);
        int code = Integer.parseInt(c[3]);
        int aqi = Integer.parseInt(c[5]);
        String dress = temperature < 5 ? "天气寒冷，请穿羽绒服等厚外套" : temperature < 20 ? "天气微凉，建议穿夹克或毛衣" : "天气温暖，适合穿短袖单衣";
        String air = aqi > 100 ? "空气质量较差，减少户外活动" : "空气质量良好，适宜户外活动";
        String umbrella = code >= 3 ? "有降水，出门请带伞" : "无降水，无需带伞";
        return "{\"location\":{\"name\":" + quote(c[1]) + "},"
            + "\"realtime\":{\"temperature\":" + temperature + ",\"code\":" + quote(c[3]) + ",\"weather\":" + quote(c[4]) + "},"
            + "\"realtimeAqi\":{\"aqi\":" + aqi + "},"
            + "\"suggestions\":[{\"title\":\"健康\",\"content\":" + quote(air) + "},"
            + "{\"title\":\"雨伞\",\"content\":" + quote(umbrella) + "},"
            + "{\"title\":\"穿衣\",\"content\":" + quote(dress) + "}]}";
    }

    private static int intField(String json, String name, int def) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*(-?\\d{1,9})").matcher(json);
        return m.find() ? Integer.parseInt(m.group(1)) : def;
    }

    private static String param(String query, String name) {
        if (query != null) {
            for (String part : query.split("&")) {
                if (part.startsWith(name + "=")) return URLDecoder.decode(part.substring(name.length() + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static long longParam(String query, String name) {
        try {
            String v = param(query, name);
            return v == null ? 0 : Long.parseLong(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String quote(String s) {
        StringBuilder b = new StringBuilder("\"");
        for (char ch : s.toCharArray()) {
            if (ch == '"' || ch == '\\') b.append('\\').append(ch);
            else if (ch < 0x20) b.append(String.format("\\u%04x", (int) ch));
            else b.append(ch);
        }
        return b.append('"').toString();
    }

    private static void json(HttpExchange ex, int code, String text) throws IOException {
        reply(ex, code, "application/json; charset=utf-8", text);
    }

    private static void reply(HttpExchange ex, int code, String type, String text) throws IOException {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
    }
}
