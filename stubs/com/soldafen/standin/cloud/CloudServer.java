// Stand-in for the maker's cloud service and its feedback server: a small HTTP server on loopback, state in memory.
package com.soldafen.standin.cloud;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Each part's endpoints are a class com.soldafen.standin.cloud.&lt;Part&gt;Endpoints with a static
 * install(CloudServer); start() installs those present. start() sets the system properties that
 * HttpCommonPort and the feedback client read, so the app talks to this server.
 */
public class CloudServer {
    private static final String[] PARTS = {"HomeEndpoints", "AccountEndpoints", "AudioEndpoints", "FirmwareEndpoints"};
    private static CloudServer running;

    public interface Handler {
        /** Returns the response body, JSON text or a file's byte[], or throws to answer 500. */
        Object handle(Request request) throws Exception;
    }

    public static class Request {
        public String method;
        public String path;
        public Map<String, String> query = new HashMap<>();
        public Map<String, List<String>> headers;
        public byte[] body;
        public Map<String, String> form = new HashMap<>();
        public List<Part> parts = new ArrayList<>();

        public String header(String name) {
            for (Map.Entry<String, List<String>> e : headers.entrySet()) {
                if (e.getKey() != null && e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) return e.getValue().get(0);
            }
            return null;
        }

        public String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        public JsonObject json() {
            return new Gson().fromJson(text(), JsonObject.class);
        }

        /** A query, form or multipart field. */
        public String param(String name) {
            if (query.containsKey(name)) return query.get(name);
            if (form.containsKey(name)) return form.get(name);
            for (Part p : parts) if (name.equals(p.name) && p.fileName == null) return new String(p.data, StandardCharsets.UTF_8);
            return null;
        }
    }

    public static class Part {
        public String name, fileName;
        public byte[] data;
    }

    private final HttpServer server;
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    /** State that endpoints share (users, tokens, scenes, ...). */
    public final Map<String, Object> state = new ConcurrentHashMap<>();
    /** Every request served, newest last, for whoever wants to see what the app sent. */
    public final List<Request> log = new ArrayList<>();

    private CloudServer() throws IOException {
        // a loopback soldafen.cloud.url set before the start (surefire sets one) gives the port, so classes that read
        // the address before the server starts see the right one
        java.net.URI set = java.net.URI.create(System.getProperty("soldafen.cloud.url", "http://127.0.0.1:0"));
        int port = "127.0.0.1".equals(set.getHost()) ? Math.max(set.getPort(), 0) : 0;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    public static synchronized CloudServer start() {
        if (running != null) return running;
        try {
            running = new CloudServer();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("soldafen.cloud.url", running.baseUrl());
        System.setProperty("soldafen.feedback.url", running.baseUrl() + "/");
        for (String part : PARTS) {
            try {
                Class.forName("com.soldafen.standin.cloud." + part).getMethod("install", CloudServer.class).invoke(null, running);
            } catch (ClassNotFoundException ignored) {
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return running;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Routes "METHOD /path" (a path ending in '/' matches every path under it). */
    public void on(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
    }

    public static String ok(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("msg", "success");
        o.add("data", new Gson().toJsonTree(data));
        return o.toString();
    }

    public static String fail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o.toString();
    }

    private Handler find(String method, String path) {
        Handler h = routes.get(method + " " + path);
        for (String p = path; h == null && p.lastIndexOf('/') > 0; ) {
            p = p.substring(0, p.lastIndexOf('/'));
            h = routes.get(method + " " + p + "/");
        }
        return h;
    }

    private void serve(HttpExchange ex) throws IOException {
        Request r = new Request();
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getPath();
        r.headers = ex.getRequestHeaders();
        r.body = readAll(ex.getRequestBody());
        parsePairs(ex.getRequestURI().getRawQuery(), r.query);
        String type = r.header("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) parsePairs(r.text(), r.form);
        if (type != null && type.startsWith("multipart/form-data")) parseMultipart(type, r);
        Handler h = find(r.method, r.path);
        int status = 200;
        Object body;
        if (h == null) {
            status = 404;
            body = fail(404, "no such endpoint: " + r.path);
        } else {
            try {
                body = h.handle(r);
            } catch (Exception e) {
                status = 500;
                body = fail(500, String.valueOf(e));
            }
        }
        synchronized (log) {
            log.add(r);
        }
        byte[] bytes = body instanceof byte[] ? (byte[]) body : body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", body instanceof byte[] ? "application/octet-stream" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void parsePairs(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(String type, Request r) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String all = new String(r.body, StandardCharsets.ISO_8859_1);
        for (String chunk : all.split(java.util.regex.Pattern.quote(boundary))) {
            int split = chunk.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = chunk.substring(0, split);
            String data = chunk.substring(split + 4);
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            Part p = new Part();
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (m.find()) p.name = m.group(1);
            m = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (m.find()) p.fileName = m.group(1);
            p.data = data.getBytes(StandardCharsets.ISO_8859_1);
            r.parts.add(p);
        }
    }
}
