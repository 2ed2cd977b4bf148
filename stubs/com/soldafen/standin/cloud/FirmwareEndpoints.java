// Stand-in for the cloud's firmware catalogue: the newest OTA package of each device model and its file.
// State lives in CloudServer.state (for now the eyepiece, model LS-T22, is published).
package com.soldafen.standin.cloud;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirmwareEndpoints {
    /** state key: Map<model, String[]{versionCode, updateLog, fileText}> of published firmware. */
    public static final String PACKAGES = "firmware.packages";

    public static void install(CloudServer s) {
        Map<String, String[]> packages = new ConcurrentHashMap<>();
        packages.put("LS-T22", new String[]{"1.0.2", "Sharper live view.", "LS-T22 firmware 1.0.2\n".repeat(400)});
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
                d.addProperty("downloadUrl", s.baseUrl() + "/firmware/" + r.param("deviceModel") + "-V" + p[0] + ".bin");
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
                if (name.equals(e.getKey() + "-V" + e.getValue()[0] + ".bin")) return e.getValue()[2];
            }
            throw new IllegalArgumentException("no such file: " + name);
        });
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String[]> packages(CloudServer s) {
        return (Map<String, String[]>) s.state.get(PACKAGES);
    }
}
