// Stand-in for the cloud endpoints the home screen calls: app version, rating prompt, rating feedback,
// and the after-sales feedback form. State lives in CloudServer.state.
package com.soldafen.standin.cloud;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeEndpoints {
    /** state key: Map with "versionCode", "updateLog", "sellitemmenu" of the newest published release. */
    public static final String RELEASE = "home.release";
    /** state key: List<JsonObject> of score/add bodies received. */
    public static final String SCORES = "home.scores";
    /** state key: List<Map<String,String>> of feedback forms received. */
    public static final String FEEDBACK = "home.feedback";

    public static void install(CloudServer s) {
        s.state.put(SCORES, new ArrayList<JsonObject>());
        s.state.put(FEEDBACK, new ArrayList<Map<String, String>>());
        String user = "/neewerview/app/user/";
        s.on("GET", user + "version/get", r -> {
            @SuppressWarnings("unchecked")
            Map<String, Object> release = (Map<String, Object>) s.state.get(RELEASE);
            Map<String, Object> data = new HashMap<>();
            // with nothing published, the newest release is the one asking
            data.put("versionCode", release == null ? r.param("versions") : release.get("versionCode"));
            data.put("updateLog", release == null ? "" : release.get("updateLog"));
            data.put("sellitemmenu", release != null && Boolean.TRUE.equals(release.get("sellitemmenu")));
            return zero(data);
        });
        s.on("GET", user + "score/getFrame", r -> {
            String version = r.param("clientVersion");
            boolean scored = false;
            for (JsonObject o : scores(s)) scored |= o.has("clientVersion") && o.get("clientVersion").getAsString().equals(version);
            Map<String, Object> data = new HashMap<>();
            data.put("showFlag", version != null && !version.isEmpty() && !scored);
            return zero(data);
        });
        s.on("POST", user + "score/add", r -> {
            JsonObject body = r.json();
            if (body == null || !body.has("content") || body.get("content").getAsString().isEmpty()) return CloudServer.fail(1, "content is empty");
            synchronized (s) { scores(s).add(body); }
            return zero(null);
        });
        s.on("POST", "/Feedback/SaveFeedback", r -> {
            String email = r.param("emailName"), content = r.param("FeedbackContent");
            if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") || content == null || content.trim().isEmpty()) {
                throw new IllegalArgumentException("emailName and FeedbackContent are required");
            }
            Map<String, String> form = new HashMap<>(r.form);
            synchronized (s) { feedback(s).add(form); }
            return zero(null);
        });
    }

    @SuppressWarnings("unchecked")
    public static List<JsonObject> scores(CloudServer s) {
        return (List<JsonObject>) s.state.get(SCORES);
    }

    @SuppressWarnings("unchecked")
    public static List<Map<String, String>> feedback(CloudServer s) {
        return (List<Map<String, String>>) s.state.get(FEEDBACK);
    }

    /** The user service answers code 0 on success. */
    private static String zero(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("msg", "success");
        if (data != null) o.add("data", new com.google.gson.Gson().toJsonTree(data));
        return o.toString();
    }
}
