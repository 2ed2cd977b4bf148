package com.soldafen.nwaccount;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.soldafen.nwbase.cmd.EyepieceCMD;
import com.soldafen.nwbase.entity.User;
import com.soldafen.nwbase.global.AppGlobalValues;
import com.soldafen.nwbase.network.httpservice.HttpCommonPort;
import com.soldafen.standin.cloud.AccountEndpoints;
import com.soldafen.standin.cloud.CloudServer;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/** The cloud stand-in for the account tests: started before the app talks to it; a user signed in as the app keeps one. */
final class Cloud {
    static void start() {
        CloudServer.start();
        // App.onCreate (before any @Before) already read the setting into EyepieceCMD's version-check address
        EyepieceCMD.APP_UPDATE_BASE_URL = HttpCommonPort.getBaseUrl() + "/bluetoothlight/app/v1/home/system/version";
        AppGlobalValues.getInstance().logout();
    }

    /** Runs the main looper until the condition holds (the service answers on its own threads). */
    static void until(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** An account made earlier and signed in: tokens and profile stored as the login screens store them. */
    static User signIn(String email, String password) throws Exception {
        AccountEndpoints.addUser(email, password);
        JsonObject body = new JsonObject();
        body.addProperty("account", email);
        body.addProperty("password", password);
        JsonObject data = post("login/loginByPassword", body, null).getAsJsonObject("data");
        AppGlobalValues.getInstance().setAccessToken(data.get("accessToken").getAsString());
        AppGlobalValues.getInstance().setRefreshToken(data.get("refreshToken").getAsString());
        User user = AppGlobalValues.getInstance().getCurrentUser();
        user.setEmail(email);
        user.setPwd(password);
        user.setNickName(AccountEndpoints.user(email).get("nickname").getAsString());
        user.setGender("MALE");
        user.setCountryId("null");                  // no region, as the login screens store the service's missing one
        return user;
    }

    static JsonObject post(String path, JsonObject body, String accessToken) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("soldafen.cloud.url") + "/neewerview/app/user/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        if (accessToken != null) c.setRequestProperty("accessToken", accessToken);
        try (OutputStream os = c.getOutputStream()) {
            os.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
