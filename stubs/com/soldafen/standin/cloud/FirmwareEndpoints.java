// Stand-in for the cloud's firmware catalogue: the newest OTA package of each device model and its file.
// State lives in CloudServer.state: the eyepiece (LS-T22) and each USB microphone's RX and TX ("<model>-RX/-TX",
// a single unit also under "<model>"; a .nwfw package as src/main/cpp/include/soldafen_ota.h lays it out) are published.
package com.soldafen.standin.cloud;

import com.google.gson.JsonObject;
import com.soldafen.standin.usb.UsbReceiver;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.CRC32;

public class FirmwareEndpoints {
    /** state key: Map<model, String[]{versionCode, updateLog, fileText}> of published firmware. */
    public static final String PACKAGES = "firmware.packages";
    /** Version published for every microphone unit (the stand-in receiver's units run 1.1.x). */
    public static final String MIC_VERSION = "1.2.0";

    public static void install(CloudServer s) {
        Map<String, String[]> packages = new ConcurrentHashMap<>();
        packages.put("LS-T22", new String[]{"1.0.2", "Sharper live view.", "LS-T22 firmware 1.0.2\n".repeat(400)});
        for (UsbReceiver.Model m : UsbReceiver.Model.values()) {
            packages.put(m.name() + "-RX", new String[]{MIC_VERSION, "Clearer sound.", nwfw(m.rxVid, m.rxPid, m.name() + "-RX", MIC_VERSION)});
            packages.put(m.name() + "-TX", new String[]{MIC_VERSION, "Clearer sound.", nwfw(m.txVid, m.txPid, m.name() + "-TX", MIC_VERSION)});
            if (m.rxPid == m.txPid) { // a single unit (VM15) is checked under its bare model name
                packages.put(m.name(), new String[]{MIC_VERSION, "Clearer sound.", nwfw(m.txVid, m.txPid, m.name(), MIC_VERSION)});
            }
        }
        s.state.put(PACKAGES, packages);
        s.on("GET", "/bluetoothlight/app/v1/home/devices/version", r -> {
            String[] p = packages(s).get(String.valueOf(r.param("deviceModel")));
            JsonObject o = new JsonObject();
            o.addProperty("resultStatus", p != null);
            o.addProperty("errorCode", p == null ? "404" : "0");
            o.addProperty("errorMessage", p == null ? "no firmware for this model" : "");
            if (p != null) {
                JsonObject d = new JsonObject();
                d.addProperty("versionCode", p[0]);
                d.addProperty("packageSize", p[2].length());
                d.addProperty("downloadUrl", s.baseUrl() + "/firmware/" + r.param("deviceModel") + "-V" + p[0] + ext(p));
                d.addProperty("updateLog", p[1]);
                d.addProperty("updateType", r.param("updateType"));
                d.addProperty("forceUpdateString", "0");
                o.add("resultData", d);
            }
            return o.toString();
        });
        s.on("GET", "/firmware/", r -> {
            String name = r.path.substring("/firmware/".length());
            for (Map.Entry<String, String[]> e : packages(s).entrySet()) {
                if (name.equals(e.getKey() + "-V" + e.getValue()[0] + ext(e.getValue()))) {
                    String file = e.getValue()[2];
                    return file.startsWith("NWFW") ? file.getBytes(StandardCharsets.ISO_8859_1) : file;
                }
            }
            throw new IllegalArgumentException("no such file: " + name);
        });
    }

    private static String ext(String[] p) {
        return p[2].startsWith("NWFW") ? ".nwfw" : ".bin";
    }

    /** A .nwfw package for vid/pid whose image starts "SFW <model> <version>" (the line the stand-in receiver
     *  reads its new version from), as ISO-8859-1 text (one char per byte). */
    public static String nwfw(int vid, int pid, String model, String version) {
        return nwfw(vid, pid, model, version, 20);
    }

    /** The same with this many image lines after the first. */
    public static String nwfw(int vid, int pid, String model, String version, int lines) {
        byte[] img = (("SFW " + model + " " + version + "\n") + (model + " firmware image\n").repeat(lines)).getBytes(StandardCharsets.ISO_8859_1);
        CRC32 c = new CRC32();
        c.update(img);
        byte[] f = new byte[52 + img.length];
        System.arraycopy("NWFW".getBytes(StandardCharsets.ISO_8859_1), 0, f, 0, 4);
        long[] fields = {1, vid, pid, 0};
        for (int i = 0; i < 4; i++) put(f, 4 + 2 * i, fields[i], 2);
        put(f, 12, img.length, 4);
        put(f, 16, c.getValue(), 4);
        System.arraycopy(img, 0, f, 52, img.length);
        return new String(f, StandardCharsets.ISO_8859_1);
    }

    private static void put(byte[] b, int off, long v, int n) {
        for (int i = 0; i < n; i++) b[off + i] = (byte) (v >> (8 * i));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String[]> packages(CloudServer s) {
        return (Map<String, String[]>) s.state.get(PACKAGES);
    }
}
