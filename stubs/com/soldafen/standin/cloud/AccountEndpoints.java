// Stand-in for the maker's cloud account service (/neewerview/app/user/...) and its object storage: users, codes and
// tokens in memory. A code "mailed" to an address is printed to the log and kept in lastCode(email).
package com.soldafen.standin.cloud;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class AccountEndpoints {
    private static final String U = "/neewerview/app/user/";
    private static final SecureRandom RANDOM = new SecureRandom();
    static final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    static final Map<String, String> codes = new ConcurrentHashMap<>();      // email|type -> code
    static final Map<String, String> verified = new ConcurrentHashMap<>();   // email -> type whose code passed
    static final Map<String, String> access = new ConcurrentHashMap<>();     // access token -> email
    static final Map<String, String> refresh = new ConcurrentHashMap<>();    // refresh token -> email
    /** Stored objects of the storage stand-in, by "bucket/key". */
    public static final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    /** The newest app version the service offers (the app's own by default: no update). */
    public static volatile String latestAppVersion = "2.1.14";
    private static HttpServer storage;
    /** The same store over HTTPS, for the addresses the app builds of the bucket's domain. */
    private static HttpsServer secure;
    private static int nextId = 10001;

    public static void install(CloudServer s) {
        s.on("POST", U + "login/getVerificationCode", r -> {
            JsonObject b = r.json();
            String email = str(b, "email"), type = str(b, "verifyType");
            if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return reply(10004, "Email format error");
            if (!"1".equals(type) && !users.containsKey(email)) return reply(10009, "Account does not exist");
            String code = String.format("%06d", RANDOM.nextInt(1_000_000));
            codes.put(email + "|" + type, code);
            System.out.println("[cloud] verification code for " + email + " (type " + type + "): " + code);
            return reply(0, "success");
        });
        s.on("POST", U + "login/loginByVerifyCode", r -> {
            JsonObject b = r.json();
            String email = str(b, "email");
            if (!takeCode(email, str(b, "verifyType"), str(b, "verifyCode"))) return reply(10006, "Invalid verification code");
            users.computeIfAbsent(email, AccountEndpoints::newUser);
            return tokens(email, 0, "success");
        });
        s.on("POST", U + "login/loginByPassword", r -> {
            JsonObject b = r.json();
            JsonObject u = users.get(str(b, "account"));
            if (u == null) return reply(10009, "Account does not exist");
            String pwd = str(b, "password");
            if (pwd == null || !pwd.equals(str(u, "password"))) return reply(10008, "Wrong account or password");
            return tokens(str(u, "email"), 0, "success");
        });
        s.on("POST", U + "getUserInfo", r -> {
            String email = signedIn(r);
            if (email == null) {
                String old = refresh.remove(String.valueOf(r.header("refreshToken")));
                if (old == null || !users.containsKey(old)) return reply(10012, "Invalid Token!");
                return tokens(old, 10011, "Access token invalid!");
            }
            JsonObject u = users.get(email).deepCopy();
            u.remove("password");
            JsonObject o = reply0(0, "success");
            o.add("data", u);
            return o.toString();
        });
        s.on("POST", U + "logout", r -> {
            String email = signedIn(r);
            if (email == null) return reply(10012, "Invalid Token!");
            access.values().removeIf(email::equals);
            refresh.values().removeIf(email::equals);
            return reply(0, "success");
        });
        s.on("POST", U + "verifyVCode", r -> {
            JsonObject b = r.json();
            String email = str(b, "email"), type = str(b, "verifyType");
            if (!takeCode(email, type, str(b, "verifyCode"))) return reply(10006, "Invalid verification code");
            verified.put(email, type);
            return reply(0, "success");
        });
        s.on("POST", U + "login/resetPassword", r -> {
            JsonObject b = r.json();
            String email = str(b, "email");
            if (!"2".equals(verified.remove(String.valueOf(email))) || !users.containsKey(email)) return reply(10028, "Failed to reset user password!");
            String pwd = str(b, "password");
            if (pwd == null || pwd.length() < 6 || pwd.length() > 20) return reply(1, "The password must have 6 to 20 characters");
            users.get(email).addProperty("password", pwd);
            return reply(0, "success");
        });
        s.on("POST", U + "updateUserInfo", r -> {
            String email = signedIn(r);
            if (email == null) return reply(10012, "Invalid Token!");
            JsonObject b = r.json(), u = users.get(email);
            for (String[] f : new String[][]{{"nickname", "nickname"}, {"gender", "gender"}, {"avatar", "avatar"}, {"regionCode", "countryId"}}) {
                // the service's countryId is a number: a regionCode that is none (the app's "null") is not kept
                if (b.has(f[0]) && !b.get(f[0]).isJsonNull() && (!"countryId".equals(f[1]) || b.get(f[0]).getAsString().matches("\\d+"))) u.add(f[1], b.get(f[0]));
            }
            return reply(0, "success");
        });
        s.on("POST", U + "accountCancellation", r -> {
            JsonObject b = r.json();
            String email = str(b, "email");
            if (!users.containsKey(email)) return reply(10009, "account not exist");
            boolean checked = "3".equals(verified.remove(email)) || takeCode(email, "3", str(b, "verifyCode"));
            if (!checked) return reply(10006, "Invalid verification code");
            users.remove(email);
            access.values().removeIf(email::equals);
            refresh.values().removeIf(email::equals);
            return reply(0, "success");
        });
        s.on("GET", "/bluetoothlight/app/v1/home/system/version", AccountEndpoints::appVersion);
        s.on("GET", U + "upload/getStsToken", r -> {
            String host = "127.0.0.1:" + storage().getAddress().getPort();
            JsonObject d = new JsonObject();
            d.addProperty("endpoint", "http://" + host);
            d.addProperty("bucketName", "avatars");
            d.addProperty("bucketDomain", "127.0.0.1:" + secure.getAddress().getPort() + "/avatars");
            d.addProperty("accessKeyId", "STS." + UUID.randomUUID());
            d.addProperty("accessKeySecret", UUID.randomUUID().toString());
            d.addProperty("stsToken", UUID.randomUUID().toString());
            d.addProperty("expirationTime", String.valueOf(System.currentTimeMillis() + 3_600_000));
            JsonObject o = reply0(0, "success");
            o.add("data", d);
            return o.toString();
        });
    }

    private static String appVersion(CloudServer.Request r) {
        JsonObject d = new JsonObject();
        d.addProperty("osType", r.param("osType"));
        d.addProperty("versionCode", latestAppVersion);
        JsonObject o = new JsonObject();
        o.addProperty("resultStatus", true);
        o.add("resultData", d);
        return o.toString();
    }

    /** The last code sent to this address and not yet used, as the person would read it in the mail. */
    public static String lastCode(String email, String type) {
        return codes.get(email + "|" + type);
    }

    /** Makes a signed-in user's access token stale, as after its lifetime; the refresh token stays good. */
    public static void expireAccessTokens(String email) {
        access.values().removeIf(email::equals);
    }

    /** Adds an account with a password, as one made earlier. */
    public static void addUser(String email, String password) {
        JsonObject u = newUser(email);
        u.addProperty("password", password);
        users.put(email, u);
    }

    public static JsonObject user(String email) {
        return users.get(email);
    }

    private static synchronized JsonObject newUser(String email) {
        JsonObject u = new JsonObject();
        u.addProperty("accountId", nextId++);
        u.addProperty("email", email);
        u.addProperty("nickname", email.substring(0, email.indexOf('@')));
        u.addProperty("gender", "MALE");
        u.addProperty("avatar", "");
        return u;
    }

    private static boolean takeCode(String email, String type, String code) {
        String key = email + "|" + type;
        return code != null && code.equals(codes.get(key)) && codes.remove(key) != null;
    }

    private static String signedIn(CloudServer.Request r) {
        String email = access.get(String.valueOf(r.header("accessToken")));
        return email != null && users.containsKey(email) ? email : null;
    }

    private static String tokens(String email, int code, String msg) {
        String a = UUID.randomUUID().toString(), f = UUID.randomUUID().toString();
        access.put(a, email);
        refresh.put(f, email);
        JsonObject d = new JsonObject();
        d.addProperty("accessToken", a);
        d.addProperty("refreshToken", f);
        JsonObject o = reply0(code, msg);
        o.add("data", d);
        return o.toString();
    }

    private static String str(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null;
    }

    private static JsonObject reply0(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    private static String reply(int code, String msg) {
        return reply0(code, msg).toString();
    }

    /** The storage service: PUT /bucket/key stores the body, GET serves it back; over HTTP and (secure) over HTTPS with the JVM's key store. */
    private static synchronized HttpServer storage() throws Exception {
        if (storage != null) return storage;
        storage = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        secure = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        secure.setHttpsConfigurator(new HttpsConfigurator(javax.net.ssl.SSLContext.getDefault()));
        HttpHandler store = ex -> {
            String path = ex.getRequestURI().getPath().substring(1);
            byte[] out = new byte[0];
            int status = 200;
            // Any PUT is stored without checking the request's Authorization signature, which OSS
            // verifies before it accepts an upload.
            if ("PUT".equals(ex.getRequestMethod())) {
                objects.put(path, ex.getRequestBody().readAllBytes());
                // This ETag is the hex of Java's array hash of the body, not the body's MD5 that
                // OSS returns for a simple upload.
                ex.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(objects.get(path))) + "\"");
                ex.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString());
            } else if (objects.containsKey(path)) {
                out = objects.get(path);
            } else {
                // A missing key gets a bare 404 with no body, whereas OSS answers with an XML
                // NoSuchKey error document.
                status = 404;
            }
            ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        };
        storage.createContext("/", store);
        secure.createContext("/", store);
        storage.start();
        secure.start();
        return storage;
    }
}
