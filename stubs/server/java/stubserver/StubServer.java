// Stand-in for the app's backend (the service behind NetConstants.BASE_URL): a small working
// replacement for tests and the start command, not the real service. It listens on 127.0.0.1 only,
// answers the API paths through Backend (state from stubs/server/seed.json, kept in memory per
// instance), draws the images its data names as plain PNGs (GET img/<name>.png), stores objects
// put to it (PUT any path, e.g. oss/<name>; POST oss/<name> with a raw or multipart body) and
// serves them back by GET, and serves download files (GET files/<name>, listed in the seed).
// Start in-process with StubServer.start(), or alone: java stubserver.StubServer [port].
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public final class StubServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final Backend backend;
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();
    private final List<String> calls = new CopyOnWriteArrayList<>();

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        backend = new Backend(loadSeed(), baseUrl());
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts a fresh instance on a free loopback port. */
    public static StubServer start() throws IOException {
        return start(0);
    }

    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    /** "http://127.0.0.1:PORT/" — the value for the app's base URL setting. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The API calls answered so far, each as "path {name=value, ...}" (names sorted), for checks. */
    public List<String> calls() {
        return new ArrayList<>(calls);
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stub server at " + s.baseUrl());
    }

    /** The seed: -Dstubserver.seed=FILE, else stubs/server/seed.json under the working dir, else the class path. */
    private static Backend.Seed loadSeed() throws IOException {
        Path file = Paths.get(System.getProperty("stubserver.seed", "stubs/server/seed.json"));
        InputStream in = Files.exists(file) ? Files.newInputStream(file)
                : StubServer.class.getResourceAsStream("/seed.json");
        if (in == null) in = StubServer.class.getResourceAsStream("/stubs/server/seed.json");
        if (in == null) throw new IOException("seed not found: " + file.toAbsolutePath());
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return GSON.fromJson(r, Backend.Seed.class);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            byte[] body = readAll(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (method.equals("PUT") || method.equals("POST") && path.startsWith("/oss/")) {
                objects.put(path, type.startsWith("multipart/") ? filePart(body, type) : body);
                send(ex, 200, "text/plain", new byte[0]);
            } else if (method.equals("GET") && objects.containsKey(path)) {
                send(ex, 200, URLConnection.guessContentTypeFromName(path), objects.get(path));
            } else if (method.equals("GET") && path.startsWith("/img/") && path.endsWith(".png")) {
                send(ex, 200, "image/png", image(path.substring(5, path.length() - 4)));
            } else if (method.equals("GET") && path.startsWith("/files/")) {
                Integer size = backend.seed.files.get(path.substring(7));
                if (size == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    byte[] b = new byte[size];
                    for (int i = 0; i < size; i++) b[i] = (byte) (i * 31 + i / 256);
                    send(ex, 200, "application/octet-stream", b);
                }
            } else {
                Map<String, String> params = new HashMap<>();
                parse(ex.getRequestURI().getRawQuery(), params);
                if (type.startsWith("application/x-www-form-urlencoded")) {
                    parse(new String(body, StandardCharsets.UTF_8), params);
                }
                calls.add(path.substring(1) + " " + new TreeMap<>(params));
                Map<String, Object> answer = backend.handle(path.substring(1), params);
                send(ex, answer == null ? 404 : 200, "application/json; charset=UTF-8", GSON.toJson(
                        answer == null ? Backend.fail("no such path: " + path) : answer).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void parse(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** The bytes of the first part that carries a file name; the whole body when there is none. */
    private static byte[] filePart(byte[] body, String type) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head > 0 && part.substring(0, head).contains("filename=")) {
                String data = part.substring(head + 4);
                if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
                return data.getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        return body;
    }

    /** A plain PNG in a colour of its own; its size from the seed by name prefix (cover_1 → "cover"). */
    private byte[] image(String name) {
        return images.computeIfAbsent(name, n -> {
            int[] size = backend.seed.imageSizes.getOrDefault(n.split("_")[0], new int[]{120, 120});
            BufferedImage img = new BufferedImage(size[0], size[1], BufferedImage.TYPE_INT_RGB);
            int h = n.hashCode();
            Color c = Color.getHSBColor((h * 0x9E3779B9 >>> 16) / 65536f, 0.45f + ((h >>> 16) & 0xff) / 1020f, 0.85f);
            for (int y = 0; y < size[1]; y++) for (int x = 0; x < size[0]; x++) img.setRGB(x, y, c.getRGB());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return out.toByteArray();
        });
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream i = in) {
            return i.readAllBytes();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        if (b.length > 0) {
            try (OutputStream o = ex.getResponseBody()) {
                o.write(b);
            }
        }
    }

    static {
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
    }
}
