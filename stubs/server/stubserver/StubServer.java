// Stand-in for the app's backend (the real one can't be had): a small HTTP server on 127.0.0.1,
// built on the JDK's own com.sun.net.httpserver, that keeps its state in memory and answers the
// endpoints the app calls with the envelope {code, msg, data} (code 0 is success).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class StubServer {
    /** One endpoint: the request's parameters in, the envelope's data out (or an {@link Answer}). */
    public interface Endpoint {
        Object handle(Request request) throws Exception;
    }

    /** A request as the endpoints see it: form, query and JSON fields in one map, and the token. */
    public static class Request {
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final byte[] body;
        public final String token;

        Request(String path, byte[] body, String token) {
            this.path = path;
            this.body = body;
            this.token = token;
        }

        public String get(String name) {
            return params.get(name);
        }
    }

    /** A body sent as it is, not in the envelope (e.g. the public key, a file). */
    public static class Raw {
        final byte[] body;
        final String type;

        public Raw(byte[] body, String type) {
            this.body = body;
            this.type = type;
        }
    }

    /** An answer with its own code and message, e.g. a refusal. */
    public static class Answer {
        final int code;
        final String msg;
        final Object data;

        public Answer(int code, String msg, Object data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();
    /** What the server keeps: accounts, drivers, waybills, ... and the SMS codes it sent. */
    public final State state = State.load();
    private final HttpServer http;
    private final Map<String, Endpoint> endpoints = new ConcurrentHashMap<>();

    private StubServer(HttpServer http) {
        this.http = http;
    }

    /** Starts on 127.0.0.1 at the given port (0: a free one). */
    public static StubServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            StubServer server = new StubServer(http);
            http.createContext("/", server::serve);
            http.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            }));
            Accounts.register(server);
            MainScreen.register(server);
            Goods.register(server);
            Waybills.register(server);
            Drivers.register(server);
            Settlements.register(server);
            Haier.register(server);
            Tracks.register(server);
            http.start();
            log("listening on " + server.baseUrl());
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Registers the endpoint; a path registered already keeps its first endpoint. */
    public void on(String path, Endpoint endpoint) {
        endpoints.putIfAbsent(path, endpoint);
    }

    static void log(String line) {
        System.out.println("[stub-server] " + line);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        byte[] body = readAll(exchange.getRequestBody());
        Request request = new Request(path, body, exchange.getRequestHeaders().getFirst("token"));
        parseForm(exchange.getRequestURI().getRawQuery(), request.params);
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), request.params);
        } else if (type.startsWith("application/json") && body.length > 0) {
            JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                    JsonElement v = e.getValue();
                    request.params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
        }
        Endpoint endpoint = endpoints.get(path);
        JsonObject envelope = new JsonObject();
        int status = 200;
        Raw raw = null;
        if (endpoint == null) {
            status = 404;
            envelope.addProperty("code", 404);
            envelope.addProperty("msg", "no such endpoint: " + path);
        } else {
            try {
                Object result;
                synchronized (state) {
                    result = endpoint.handle(request);
                }
                if (result instanceof Raw) {
                    raw = (Raw) result;
                    result = null;
                }
                Answer answer = result instanceof Answer ? (Answer) result : new Answer(0, "success", result);
                envelope.addProperty("code", answer.code);
                envelope.addProperty("msg", answer.msg);
                envelope.add("data", GSON.toJsonTree(answer.data));
            } catch (Exception e) {
                envelope.addProperty("code", 500);
                envelope.addProperty("msg", String.valueOf(e.getMessage()));
            }
        }
        log(path + " " + request.params + " -> " + (raw != null ? raw.type : envelope.get("code")));
        byte[] out = raw != null ? raw.body : GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", raw != null ? raw.type : "application/json;charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.put(key, value);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }
}
