// Part of the stand-in replacement for the app's backend server (which can't be had here).
// Backend: the HTTP server on 127.0.0.1. It reads the form-encoded request, finds the handler
// registered for the path and answers {"code":200,"msg":"...","data":...} as JSON.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Backend {

    /** Answers one path; returns the data part of a successful answer, or throws Fail. */
    public interface Handler {
        Object handle(Request req);
    }

    /** A failed answer: code != 200 and msg shown to the person. */
    public static class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        public Fail(String msg) {
            this(500, msg);
        }

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** The form fields and the MID/token headers of one request. */
    public static class Request {
        final Map<String, String> fields;
        final String headerMid;
        final String headerToken;

        Request(Map<String, String> fields, String headerMid, String headerToken) {
            this.fields = fields;
            this.headerMid = headerMid;
            this.headerToken = headerToken;
        }

        /** A form field, trimmed; "" when absent. */
        public String param(String name) {
            String v = fields.get(name);
            return v == null ? "" : v.trim();
        }

        /** The member id: the MID field if sent, else the MID header. */
        public String mid() {
            String v = param("MID");
            return v.isEmpty() ? headerMid : v;
        }

        /** The token: the token field if sent, else the token header. */
        public String token() {
            String v = param("token");
            return v.isEmpty() ? headerToken : v;
        }

        /** The token of the MID/token headers only. */
        public String headerToken() {
            return headerToken;
        }

        public String headerMid() {
            return headerMid;
        }
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Store store;
    private final Map<String, Handler> routes = new HashMap<>();
    private HttpHandler rawHandler;
    private HttpServer server;
    private ExecutorService executor;

    private Backend(Store store) {
        this.store = store;
    }

    /** Starts the server on the port (0 = a free port) with the data of stubs/backend/data.json. */
    public static Backend start(int port) {
        Backend backend = new Backend(Store.load());
        // one class per area of the API
        LoginRoutes.register(backend, backend.store);
        DictRoutes.register(backend, backend.store);
        WalletRoutes.register(backend, backend.store);
        AuthRoutes.register(backend, backend.store);
        SettingRoutes.register(backend, backend.store);
        FindRoutes.register(backend, backend.store);
        VoiceRoutes.register(backend, backend.store);
        VideoRoutes.register(backend, backend.store);
        OssRoutes.register(backend, backend.store);
        ProfileRoutes.register(backend, backend.store);
        SocialRoutes.register(backend, backend.store);
        GiftRoutes.register(backend, backend.store);
        CallRoutes.register(backend, backend.store);
        ForChatRoutes.register(backend, backend.store);
        backend.listen(port);
        return backend;
    }

    public static void main(String[] args) {
        int port = Integer.parseInt(System.getProperty("backend.port", "8088"));
        Backend backend = start(port);
        System.out.println("[backend] listening on http://127.0.0.1:" + backend.port() + "/");
        // the server threads keep the JVM running
    }

    /** Registers the handler for a path like "member/login". */
    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** Takes every request that is not a POST (the API is all POST), as it comes. */
    public void rawRoute(HttpHandler handler) {
        rawHandler = handler;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The latest SMS code sent to the mobile (null if none), for tests. */
    public String lastSmsCode(String mobile) {
        return store.lastSmsCode(mobile);
    }

    /** The in-memory data, for tests that need to look at it. */
    public Store store() {
        return store;
    }

    private void listen(int port) {
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("backend: cannot listen on port " + port, e);
        }
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(false);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::serve);
        server.start();
    }

    private void serve(HttpExchange ex) throws IOException {
        if (rawHandler != null && !"POST".equals(ex.getRequestMethod())) {
            rawHandler.handle(ex);
            return;
        }
        int status = 200;
        Map<String, Object> answer = new LinkedHashMap<>();
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
            Handler handler = routes.get(path);
            if (handler == null) {
                status = 404;
                answer.put("code", 404);
                answer.put("msg", "接口不存在");
            } else {
                Map<String, String> fields = new HashMap<>();
                parseForm(ex.getRequestURI().getRawQuery(), fields);
                parseForm(readBody(ex.getRequestBody()), fields);
                Request req = new Request(fields, header(ex, "MID"), header(ex, "token"));
                Object data;
                // one request at a time touches the store
                synchronized (store) {
                    data = handler.handle(req);
                }
                answer.put("code", 200);
                answer.put("msg", "成功");
                answer.put("data", data);
            }
        } catch (Fail f) {
            answer.put("code", f.code);
            answer.put("msg", f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer.put("code", 500);
            answer.put("msg", "服务器错误");
        }
        byte[] out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static String header(HttpExchange ex, String name) {
        String v = ex.getRequestHeaders().getFirst(name);
        return v == null ? "" : v.trim();
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        int n;
        while ((n = in.read(b)) != -1) {
            buf.write(b, 0, n);
        }
        return new String(buf.toByteArray(), StandardCharsets.UTF_8);
    }

    /** Adds the fields of "a=1&b=%E4%B8%AD" (UTF-8, percent-encoded) to the map. */
    private static void parseForm(String form, Map<String, String> into) throws UnsupportedEncodingException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }
}
