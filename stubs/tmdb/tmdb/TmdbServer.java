/*
 * Stand-in for the TMDB API server, which cannot be reached here. It answers the two calls the
 * app makes, GET 3/person/popular?page=N and GET 3/search/person?query=Q&page=N, from the made-up
 * people in stubs/tmdb/people.tsv: pages of 20, with page, total_pages and total_results computed
 * from the list, and a name search that ignores case. It also stands in for TMDB's image host:
 * GET /t/p/w185/<profile_path> of a listed person gives a solid square PNG in a colour made from
 * the id, one colour per id. JDK only, so it also runs on its own:
 *     java stubs/tmdb/tmdb/TmdbServer.java 8089
 * and the app is pointed at it with -Dtmdb.base.url=http://127.0.0.1:8089/ and, for the images,
 * the JDK's proxy settings -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=8089 (see README).
 */
package tmdb;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import javax.imageio.ImageIO;

public final class TmdbServer {
    public static final int PAGE_SIZE = 20;
    /** The width of TMDB's w185 profile images; the stand-in's are square. */
    public static final int IMAGE_SIZE = 185;

    private final HttpServer server;
    private final List<String[]> people = new ArrayList<>();

    private TmdbServer(int port, Path data) throws IOException {
        for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
            if (!line.isEmpty() && !line.startsWith("#")) {
                people.add(line.split("\t"));
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/3/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange);
            }
        });
        server.createContext("/t/p/w185/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                image(exchange);
            }
        });
        server.start();
    }

    /** Starts a server on the loopback address; port 0 takes a free port. */
    public static TmdbServer start(int port, Path data) throws IOException {
        return new TmdbServer(port, data);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        List<String[]> found = new ArrayList<>();
        if (path.equals("/3/person/popular")) {
            found.addAll(people);
        } else if (path.equals("/3/search/person")) {
            String name = query.getOrDefault("query", "").toLowerCase(Locale.ROOT);
            for (String[] person : people) {
                if (!name.isEmpty() && person[1].toLowerCase(Locale.ROOT).contains(name)) {
                    found.add(person);
                }
            }
        } else {
            send(exchange, 404, "{\"status_message\":\"The resource you requested could not be found.\"}");
            return;
        }
        int page = Math.max(1, Integer.parseInt(query.getOrDefault("page", "1")));
        int totalPages = (found.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        StringBuilder results = new StringBuilder();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(found.size(), page * PAGE_SIZE); i++) {
            String[] person = found.get(i);
            results.append(results.length() > 0 ? "," : "")
                    .append("{\"id\":").append(person[0])
                    .append(",\"name\":\"").append(escape(person[1]))
                    .append("\",\"profile_path\":\"").append(escape(person[2])).append("\"}");
        }
        send(exchange, 200, "{\"page\":" + page + ",\"results\":[" + results + "],\"total_pages\":" + totalPages
                + ",\"total_results\":" + found.size() + "}");
    }

    /** The app asks for w185 + "/" + profile_path, so the path may hold a double slash. */
    private void image(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        for (String[] person : people) {
            if (path.equals("/t/p/w185" + person[2]) || path.equals("/t/p/w185/" + person[2])) {
                // An odd multiplier is one to one on 24 bits: no two ids share a colour.
                int rgb = (Integer.parseInt(person[0]) * 0x9E3779B1) & 0xFFFFFF;
                BufferedImage square = new BufferedImage(IMAGE_SIZE, IMAGE_SIZE, BufferedImage.TYPE_INT_RGB);
                for (int y = 0; y < IMAGE_SIZE; y++) {
                    for (int x = 0; x < IMAGE_SIZE; x++) {
                        square.setRGB(x, y, rgb);
                    }
                }
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(square, "png", png);
                send(exchange, 200, "image/png", png.toByteArray());
                return;
            }
        }
        send(exchange, 404, "{\"status_message\":\"The resource you requested could not be found.\"}");
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }

    private static String escape(String text) {
        return text.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        send(exchange, status, "application/json;charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/tmdb/people.tsv");
        TmdbServer server = start(port, data);
        System.out.println("TMDB stand-in on http://127.0.0.1:" + server.port() + "/");
    }
}
