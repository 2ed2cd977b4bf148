// Stand-in for the cloud service's audio endpoints (/neewerview/app/audio/...): each signed-in user's recording scenes
// and the microphone device configs, kept in memory.
package com.soldafen.standin.cloud;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.soldafen.nwaudiorecorder.AudioDefValue;
import com.soldafen.nwaudiorecorder.entity.AudioSettingInfo;
import com.soldafen.nwbase.global.AppGlobalValues;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class AudioEndpoints {
    private static final String A = "/neewerview/app/audio/";
    /** email -> that user's scenes {id,name,setupDetail,type}, in list order. */
    public static final Map<String, List<JsonObject>> scenes = new ConcurrentHashMap<>();
    /** Device configs {deviceName,vid,pid,...} that device/configs serves. */
    public static final List<JsonObject> deviceConfigs = new CopyOnWriteArrayList<>();
    private static int nextId = 1000;

    public static void install(CloudServer s) {
        s.on("GET", A + "setting/list", r -> {
            String email = user(r);
            if (email == null) return reply(10012, "login required", null);
            JsonArray list = new JsonArray();
            for (JsonObject o : of(email)) list.add(o.deepCopy());
            JsonObject d = new JsonObject();
            d.add("list", list);
            return reply(0, "success", d);
        });
        s.on("POST", A + "setting/save", r -> save(r, true));
        s.on("POST", A + "setting/add", r -> save(r, false));
        s.on("POST", A + "setting/edit", r -> save(r, true));
        s.on("POST", A + "setting/delete/", r -> {
            String email = user(r);
            if (email == null) return reply(10012, "login required", null);
            int id = Integer.parseInt(r.path.substring(r.path.lastIndexOf('/') + 1));
            boolean removed = of(email).removeIf(o -> o.get("id").getAsInt() == id);
            return removed ? reply(0, "success", null) : reply(404, "no such scene", null);
        });
        s.on("GET", A + "device/configs", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject o : deviceConfigs) {
                if (r.query.containsKey("vid") && !r.query.get("vid").equals(o.get("vid").getAsString())) continue;
                if (r.query.containsKey("pid") && !r.query.get("pid").equals(o.get("pid").getAsString())) continue;
                list.add(o.deepCopy());
            }
            JsonObject d = new JsonObject();
            d.add("list", list);
            return reply(0, "success", d);
        });
    }

    /** Saves a scene: with a known id it replaces that scene, else (or when keepId is false) it adds one. */
    private static synchronized String save(CloudServer.Request r, boolean keepId) {
        String email = user(r);
        if (email == null) return reply(10012, "login required", null);
        JsonObject in = r.json();
        if (in == null || !in.has("name") || !in.has("setupDetail")) return reply(400, "name and setupDetail required", null);
        List<JsonObject> list = of(email);
        JsonObject scene = new JsonObject();
        int id = keepId && in.has("id") ? in.get("id").getAsInt() : nextId++;
        scene.addProperty("id", id);
        scene.addProperty("name", in.get("name").getAsString());
        scene.addProperty("setupDetail", in.get("setupDetail").getAsString());
        scene.addProperty("type", in.has("type") ? in.get("type").getAsInt() : 2);
        int at = -1;
        for (int i = 0; i < list.size(); i++) if (list.get(i).get("id").getAsInt() == id) at = i;
        if (at >= 0) list.set(at, scene); else list.add(scene);
        JsonObject d = new JsonObject();
        d.addProperty("id", id);
        return reply(0, "success", d);
    }

    /** A user's scenes; a new account's are the ones the app lists as built in. */
    private static List<JsonObject> of(String email) {
        return scenes.computeIfAbsent(email, k -> {
            List<JsonObject> list = new CopyOnWriteArrayList<>();
            for (AudioSettingInfo i : AudioDefValue.getDefAudioSettingInfoList(AppGlobalValues.getInstance().getApplication())) {
                list.add(new Gson().toJsonTree(i).getAsJsonObject());
            }
            return list;
        });
    }

    private static String user(CloudServer.Request r) {
        String email = AccountEndpoints.access.get(String.valueOf(r.header("accessToken")));
        return email != null && AccountEndpoints.users.containsKey(email) ? email : null;
    }

    private static String reply(int code, String msg, JsonObject data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        if (data != null) o.add("data", data);
        return o.toString();
    }
}
