/*
 * Stand-in for the YouTube Data API v3, which no machine here can reach. It answers playlistItems
 * from the files playlists/ID.tsv beside this one (a video id, a tab and a title per line, in the
 * playlist's order) and serves thumbnail.png, a plain placeholder, as every video's thumbnail.
 * Start it alone from the project's folder with the port to listen on:
 *     java stubs/youtube-data-api/YouTubeDataApi.java 8080
 * It then answers at http://127.0.0.1:8080/youtube/v3/, the address for the app's api_url setting.
 */
package youtube;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

public class YouTubeDataApi {

    private static final Path HOME = Paths.get("stubs", "youtube-data-api");

    /** Starts answering on 127.0.0.1 at this port, or at a free one for 0. */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/youtube/v3/playlistItems", YouTubeDataApi::playlistItems);
        server.createContext("/thumbnails/", exchange ->
                send(exchange, 200, "image/png", Files.readAllBytes(HOME.resolve("thumbnail.png"))));
        server.start();
        return server;
    }

    /** The API's base address on a started server. */
    public static String base(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/youtube/v3/";
    }

    public static void main(String[] args) throws IOException {
        System.out.println("YouTube Data API stand-in at " + base(start(Integer.parseInt(args[0]))));
    }

    private static void playlistItems(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] nameValue = pair.split("=", 2);
            query.put(URLDecoder.decode(nameValue[0], UTF_8), nameValue.length > 1 ? URLDecoder.decode(nameValue[1], UTF_8) : "");
        }
        // part is ignored; the YouTube Data API requires it and returns only the parts it names.
        String playlistId = query.getOrDefault("playlistId", "");
        Path playlist = HOME.resolve("playlists").resolve(playlistId + ".tsv");
        if (query.getOrDefault("key", "").isEmpty()) {
            send(exchange, 400, "application/json", error(400, "The request is missing a valid API key."));
        } else if (!playlistId.matches("[\\w-]+") || !Files.isRegularFile(playlist)) {
            send(exchange, 404, "application/json", error(404, "The playlist identified with the request's playlistId parameter cannot be found."));
        } else {
            String thumbnails = "http://127.0.0.1:" + exchange.getLocalAddress().getPort() + "/thumbnails/";
            // Stops at maxResults, 5 by default, with no nextPageToken; the YouTube Data API pages
            // through the rest and caps maxResults at 50.
            String items = Files.readAllLines(playlist, UTF_8).stream()
                    .filter(line -> !line.isEmpty())
                    .limit(Integer.parseInt(query.getOrDefault("maxResults", "5")))
                    .map(line -> line.split("\t", 2))
                    .map(entry -> "{\"snippet\":{\"title\":" + quote(entry[1])
                            + ",\"thumbnails\":{\"medium\":{\"url\":" + quote(thumbnails + entry[0] + ".png") + "}}"
                            + ",\"resourceId\":{\"videoId\":" + quote(entry[0]) + "}}}")
                    .collect(Collectors.joining(",", "{\"items\":[", "]}"));
            send(exchange, 200, "application/json", items);
        }
    }

    private static String error(int code, String message) {
        return "{\"error\":{\"code\":" + code + ",\"message\":" + quote(message) + "}}";
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        send(exchange, status, type + "; charset=UTF-8", body.getBytes(UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
