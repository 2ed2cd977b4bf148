// Stand-in for the Wi-Fi eyepiece camera (model LS-T22): its HTTP control (/request by msg_type), its TF card
// (/download/<name>) and its firmware upload (/upload/eyepiece), on loopback with its own state; its Wi-Fi access
// point is joined through Robolectric's Wi-Fi shadow when that is present.
package com.soldafen.standin.eyepiece;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EyepieceServer {
    public static final String SSID = "NW-LST22-5G01";
    private static EyepieceServer running;

    /** One file on the TF card. */
    public static class CardFile {
        public final byte[] data;
        public final long date;
        public final int timelen;

        CardFile(byte[] data, long date, int timelen) {
            this.data = data;
            this.date = date;
            this.timelen = timelen;
        }
    }

    private final HttpServer server;
    /** Every control request answered (its JSON body), oldest first. */
    public final List<JsonObject> requests = new ArrayList<>();
    public final Map<String, CardFile> card = new LinkedHashMap<>();
    /** ISP values by key: {type, value}; type 0 = automatic. */
    public final Map<String, int[]> isp = new LinkedHashMap<>();
    public String version = "1.0.1";
    public int batteryLevel = 4;
    public int tfTotal = 30000;
    public int tfUsed = 0;
    public boolean streaming = true;
    public boolean recording = false;
    public boolean timeLapse = false;
    public int overturn = 0;
    public byte[] firmware;
    /** When set, files are sent in 8 KB pieces 150 ms apart, as over a weak link. */
    public volatile boolean slowLink;
    private long clock = System.currentTimeMillis();

    private EyepieceServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        server.start();
        resetIsp();
    }

    /** Starts (once; later calls give a freshly reset device) and points the app at this eyepiece. */
    public static synchronized EyepieceServer start() {
        if (running != null) {
            running.reset();
        } else {
            try {
                running = new EyepieceServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("soldafen.eyepiece.host", "127.0.0.1:" + running.server.getAddress().getPort());
        return running;
    }

    /** Puts the phone on (ssid != null) or off the eyepiece's Wi-Fi, through Robolectric's Wi-Fi shadow. */
    public static void joinWifi(Context context, String ssid) {
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        try {
            Class<?> shadows = Class.forName("org.robolectric.Shadows");
            wm.setWifiEnabled(true);
            WifiInfo info = (WifiInfo) Class.forName("org.robolectric.shadows.ShadowWifiInfo").getMethod("newInstance").invoke(null);
            Object shadowInfo = shadows.getMethod("shadowOf", WifiInfo.class).invoke(null, info);
            shadowInfo.getClass().getMethod("setSSID", String.class).invoke(shadowInfo, ssid == null ? "<unknown ssid>" : ssid);
            Object shadowWifi = shadows.getMethod("shadowOf", WifiManager.class).invoke(null, wm);
            shadowWifi.getClass().getMethod("setConnectionInfo", WifiInfo.class).invoke(shadowWifi, info);
            List<ScanResult> scan = new ArrayList<>();
            if (ssid != null) {
                ScanResult ap = new ScanResult();
                ap.SSID = ssid;
                ap.BSSID = "02:00:00:00:22:01";
                ap.level = -55;
                scan.add(ap);
            }
            shadowWifi.getClass().getMethod("setScanResults", List.class).invoke(shadowWifi, scan);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Robolectric's Wi-Fi shadow is not on the class path", e);
        }
    }

    /** A picture or video taken now, named by its time like the device does. */
    public String addFile(String suffix, int seconds) {
        return addFile(suffix, seconds, 0);
    }

    /** A picture or video taken daysAgo days before now. */
    public synchronized String addFile(String suffix, int seconds, int daysAgo) {
        clock += 1000;
        long when = clock - daysAgo * 86_400_000L;
        String stamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(when));
        String name = stamp + (suffix.equals("mp4") ? "_0001.mp4" : "_0001.jpg");
        byte[] data = (suffix + " " + stamp + " ").repeat(suffix.equals("mp4") ? 10_000 : 200).getBytes(StandardCharsets.US_ASCII);
        card.put(name, new CardFile(data, when / 1000, seconds));
        if (suffix.equals("mp4")) card.put("." + stamp + "_tb.jpg", new CardFile(new byte[64], when / 1000, 0));
        tfUsed += Math.max(1, data.length / (1024 * 1024));
        return name;
    }

    public synchronized List<String> requestTypes() {
        List<String> l = new ArrayList<>();
        for (JsonObject o : requests) l.add(o.get("msg_type").getAsString());
        return l;
    }

    public synchronized JsonObject lastRequest(String msgType) {
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (msgType.equals(requests.get(i).get("msg_type").getAsString())) return requests.get(i);
        }
        return null;
    }

    private synchronized void reset() {
        requests.clear();
        card.clear();
        version = "1.0.1";
        batteryLevel = 4;
        tfTotal = 30000;
        tfUsed = 0;
        streaming = true;
        recording = false;
        timeLapse = false;
        overturn = 0;
        firmware = null;
        slowLink = false;
        resetIsp();
    }

    private void resetIsp() {
        isp.clear();
        for (String k : new String[]{"get_exposure", "get_brightness", "get_whitebalance", "get_saturation", "get_sharpen", "get_contrast"}) {
            isp.put(k, new int[]{0, 50});
        }
        isp.put("scale", new int[]{0, 4});
        isp.put("microphone", new int[]{0, 1});
        isp.put("overturn", new int[]{0, 0});
        isp.put("resolution", new int[]{1, 1});
        isp.put("shootingmode", new int[]{0, 0});
    }

    private static int num(JsonObject o, String key, int def) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return def;
        try {
            return e.getAsInt();
        } catch (RuntimeException ex) {
            return Integer.parseInt(e.getAsString().trim());
        }
    }

    private synchronized JsonObject answer(JsonObject req) {
        String type = req.get("msg_type").getAsString();
        JsonObject r = new JsonObject();
        r.addProperty("err_code", 0);
        r.addProperty("msg_type", type);
        switch (type) {
            case "get_device_info": {
                JsonObject d = new JsonObject();
                d.addProperty("dev_app_ver", version);
                d.addProperty("cpu_type", "ARM");
                d.addProperty("cpu_free", "60");
                d.addProperty("mem_total", 256);
                d.addProperty("mem_free", 128);
                d.addProperty("tf_total", tfTotal);
                d.addProperty("tf_free", Math.max(0, tfTotal - tfUsed));
                d.addProperty("adc_value", 3000 + batteryLevel * 200);
                d.addProperty("voltage_level", batteryLevel);
                r.add("data", d);
                break;
            }
            case "get_isp_para": {
                JsonArray a = new JsonArray();
                for (Map.Entry<String, int[]> e : isp.entrySet()) {
                    JsonObject o = new JsonObject();
                    o.addProperty("msg_type", e.getKey());
                    o.addProperty("type", e.getValue()[0]);
                    o.addProperty("value", e.getValue()[1]);
                    a.add(o);
                }
                r.add("data", a);
                break;
            }
            case "rtsp": {
                streaming = num(req, "start", 1) != 0;
                JsonObject d = new JsonObject();
                d.addProperty("start", streaming ? 1 : 0);
                r.add("data", d);
                break;
            }
            case "video_record": {
                int status = num(req, "status", 0);
                if (recording && status == 0) addFile("mp4", 5);
                recording = status == 1;
                JsonObject d = new JsonObject();
                d.addProperty("status", recording ? 1 : 0);
                r.add("data", d);
                break;
            }
            case "take_photo":
                addFile("jpg", 0);
                break;
            case "time_lapse":
                if (req.has("frame_rate")) {
                    timeLapse = true;
                } else if (timeLapse) {
                    timeLapse = false;
                    addFile("mp4", 3);
                }
                break;
            case "overturn":
                overturn = num(req, "type", 0);
                isp.put("overturn", new int[]{overturn, overturn});
                break;
            case "mic_switch":
                isp.get("microphone")[1] ^= 1;
                break;
            case "scale":
                isp.put("scale", new int[]{0, num(req, "pad", 4)});
                break;
            case "set_resolution":
                isp.put("resolution", new int[]{num(req, "type", 1), num(req, "type", 1)});
                break;
            case "isp_reset":
            case "factory_reset":
                resetIsp();
                break;
            case "format":
                card.clear();
                tfUsed = 0;
                break;
            case "get_folder": {
                JsonArray a = new JsonArray();
                for (Map.Entry<String, CardFile> e : card.entrySet()) {
                    JsonObject o = new JsonObject();
                    o.addProperty("name", e.getKey());
                    o.addProperty("size", e.getValue().data.length);
                    o.addProperty("date", e.getValue().date);
                    o.addProperty("timelen", e.getValue().timelen);
                    a.add(o);
                }
                r.add("data", a);
                break;
            }
            case "remove_file":
                if (req.has("file_list")) for (JsonElement e : req.getAsJsonArray("file_list")) card.remove(e.getAsString());
                break;
            case "create_folder":
                break;
            default:
                if (type.startsWith("set_")) {
                    String key = "get_" + type.substring(4);
                    int[] old = isp.getOrDefault(key, new int[]{0, 0});
                    isp.put(key, new int[]{num(req, "type", old[0]), num(req, "value", old[1])});
                } else {
                    r.addProperty("err_code", 1);
                }
        }
        return r;
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        ByteArrayOutputStream in = new ByteArrayOutputStream();
        ex.getRequestBody().transferTo(in);
        int status = 200;
        byte[] out;
        String contentType = "application/json";
        if (path.equals("/request") && ex.getRequestMethod().equals("POST")) {
            JsonObject req = JsonParser.parseString(in.toString(StandardCharsets.UTF_8)).getAsJsonObject();
            synchronized (this) {
                out = answer(req).toString().getBytes(StandardCharsets.UTF_8);
                requests.add(req);
            }
        } else if (path.startsWith("/download/")) {
            CardFile f;
            synchronized (this) {
                f = card.get(path.substring("/download/".length()));
            }
            contentType = path.endsWith(".mp4") ? "video/mp4" : "image/jpeg";
            if (f == null) {
                status = 404;
                out = new byte[0];
            } else {
                out = f.data;
                // a request for a part of the file (Range: bytes=first-last) gets that part
                String range = ex.getRequestHeaders().getFirst("Range");
                if (range != null && range.matches("bytes=\\d+-\\d+")) {
                    String[] r = range.substring(6).split("-");
                    int first = Integer.parseInt(r[0]), last = Math.min(Integer.parseInt(r[1]), out.length - 1);
                    ex.getResponseHeaders().set("Content-Range", "bytes " + first + "-" + last + "/" + out.length);
                    out = Arrays.copyOfRange(out, first, last + 1);
                    status = 206;
                }
            }
        } else if (path.equals("/upload/eyepiece") && ex.getRequestMethod().equals("POST")) {
            synchronized (this) {
                firmware = in.toByteArray();
            }
            out = "{\"err_code\":0}".getBytes(StandardCharsets.UTF_8);
        } else {
            status = 404;
            out = new byte[0];
        }
        ex.getResponseHeaders().set("Content-Type", contentType);
        boolean head = ex.getRequestMethod().equals("HEAD");
        if (head) ex.getResponseHeaders().set("Content-Length", String.valueOf(out.length));
        ex.sendResponseHeaders(status, head ? -1 : out.length);
        if (!head) {
            try (OutputStream os = ex.getResponseBody()) {
                for (int i = 0; i < out.length; i += 8192) {
                    os.write(out, i, Math.min(8192, out.length - i));
                    if (slowLink) {
                        os.flush();
                        try {
                            Thread.sleep(150);
                        } catch (InterruptedException e) {
                            return;
                        }
                    }
                }
            } catch (IOException ignored) {
                // the phone hung up (a paused or cancelled download)
            }
        } else {
            ex.close();
        }
    }
}
