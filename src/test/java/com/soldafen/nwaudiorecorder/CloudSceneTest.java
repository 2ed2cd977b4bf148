/*
 * Checks that scene settings follow a signed-in user to the server that CloudServer runs. signIn
 * logs in over raw HTTP and gives the app the tokens and a user, the test edits scenes through
 * AudioSettingActivity, and stored reads what AudioEndpoints holds for the account. signOut clears
 * the user and tokens, expires the account's server tokens and drops its scenes, so the next test
 * starts signed out with nothing stored. The single test saves on back, makes a named copy through
 * collect, deletes that copy, and then picks the music scene on the recorder.
 */
package com.soldafen.nwaudiorecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.soldafen.nwaudiorecorder.activity.AudioControlActivity;
import com.soldafen.nwaudiorecorder.activity.AudioSettingActivity;
import com.soldafen.nwaudiorecorder.entity.AudioSettingInfo;
import com.soldafen.nwbase.entity.User;
import com.soldafen.nwbase.global.AppGlobalValues;
import com.soldafen.standin.cloud.AccountEndpoints;
import com.soldafen.standin.cloud.AudioEndpoints;
import com.soldafen.standin.cloud.CloudServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CloudSceneTest {
    private static final String EMAIL = "rec@example.com";
    /**
     * Default scenes read after sign-in; entry 0 is the one edited and copied.
     */
    private List<AudioSettingInfo> scenes;

    /** Signs in on the cloud stand-in as a new account and hands the tokens to the app. */
    @Before
    public void signIn() throws Exception {
        CloudServer s = CloudServer.start();
        com.blankj.utilcode.util.Utils.init(ApplicationProvider.getApplicationContext());
        // The account is created directly on the server so that the password login below can
        // succeed.
        AccountEndpoints.addUser(EMAIL, "secret1");
        // The login goes to the server's HTTP API, not through the app's screens; the response's
        // "data" object carries accessToken and refreshToken.
        HttpURLConnection c = (HttpURLConnection) new URL(s.baseUrl() + "/neewerview/app/user/login/loginByPassword").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream o = c.getOutputStream()) {
            o.write("{\"account\":\"rec@example.com\",\"password\":\"secret1\"}".getBytes(StandardCharsets.UTF_8));
        }
        JsonObject d = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("data");
        AppGlobalValues.getInstance().setAccessToken(d.get("accessToken").getAsString());
        AppGlobalValues.getInstance().setRefreshToken(d.get("refreshToken").getAsString());
        // Gson builds a User from an empty object, leaving its fields at their defaults; only the
        // email is set.
        User u = new com.google.gson.Gson().fromJson("{}", User.class);
        u.setEmail(EMAIL);
        AppGlobalValues.getInstance().setCurrentUser(u);
        scenes = AudioDefValue.getDefAudioSettingInfoList(ApplicationProvider.getApplicationContext());
    }

    @org.junit.After
    public void signOut() {
        // Closes any recorder screen the test opened, through RecordTest's shared static
        // controller.
        new RecordTest().close();
        AppGlobalValues.getInstance().setCurrentUser(null);
        AppGlobalValues.getInstance().setAccessToken("");
        AppGlobalValues.getInstance().setRefreshToken("");
        // Expiring the account's tokens on the server keeps this run's tokens from working in a
        // later test.
        AccountEndpoints.expireAccessTokens(EMAIL);
        AudioEndpoints.scenes.remove(EMAIL);
    }

    private AudioSettingActivity open(AudioSettingInfo scene) {
        return Robolectric.buildActivity(AudioSettingActivity.class, new Intent().putExtra("model", scene)).setup().get();
    }

    private static JsonObject stored(String name) {
        // Returns the account's first scene with that name, or null if none has it. It throws a
        // NullPointerException if the account has no scene list at all.
        for (JsonObject o : AudioEndpoints.scenes.get(EMAIL)) if (o.get("name").getAsString().equals(name)) return o;
        return null;
    }

    @Test
    public void leavingSavesOnTheCloudCollectAddsANamedCopyDeleteRemovesIt() throws Exception {
        AudioSettingActivity a = open(scenes.get(0));
        AudioSettingTest.pick(a, AudioSettingTest.row(a, AudioSettingTest.FORMAT), "WAV");
        a.findViewById(R.id.audio_back).performClick();
        // The 1500 ms wait, longer than the local-only waits, gives the save made on back time to
        // reach the server.
        RecordTest.run(1500);
        assertTrue(a.isFinishing());
        // The server keeps setupDetail as a JSON string, so the chosen format appears quoted
        // inside it.
        assertTrue(stored(scenes.get(0).getName()).get("setupDetail").getAsString().contains("\"WAV\""));

        a = open(scenes.get(0));
        ((android.view.ViewGroup) a.findViewById(R.id.audio_setting_operation_view)).getChildAt(0).performClick(); // collect
        RecordTest.run(300);
        // Pressing collect (child 0) opens a dialog that names the copy; tv_sure confirms the
        // typed name.
        DialogFragment rename = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("rename_dialog");
        EditText name = rename.requireView().findViewById(R.id.et_name);
        name.setText("Street");
        rename.requireView().findViewById(R.id.tv_sure).performClick();
        RecordTest.run(1500);
        JsonObject copy = stored("Street");
        // The copy is stored with type 2. The scene below is rebuilt from the server's id, type
        // and setupDetail so that deleting it on the screen targets that stored entry.
        assertEquals(2, copy.get("type").getAsInt());

        AudioSettingInfo street = new AudioSettingInfo();
        street.setId(copy.get("id").getAsInt());
        street.setName("Street");
        street.setType(2);
        street.setSetupDetail(copy.get("setupDetail").getAsString());
        a = open(street);
        ((android.view.ViewGroup) a.findViewById(R.id.audio_setting_operation_view)).getChildAt(1).performClick(); // delete
        RecordTest.run(300);
        // confirm_tv_2 is the confirm prompt's accept button; RecordTest uses the same button to
        // confirm deletion.
        a.getWindow().getDecorView().findViewById(R.id.confirm_tv_2).performClick();
        RecordTest.run(1500);
        assertEquals(null, stored("Street"));

        AudioControlActivity recorder = RecordTest.open();                 // the recorder then picks a scene
        recorder.findViewById(R.id.audio_control_model).performClick();
        RecordTest.run(200);
        // SceneTest.find locates the scene label in the recorder's picker. Climbing to the
        // RecyclerView's child clicks the whole list item, as AudioSettingTest.pick does.
        View music = SceneTest.find(recorder.getWindow().getDecorView(), recorder.getString(R.string.audio_control_music));
        while (!(music.getParent() instanceof RecyclerView)) music = (View) music.getParent();
        music.performClick();
        RecordTest.run(300);
        // The chosen scene's name must show on the recorder's audio_control_model_tv.
        assertEquals(recorder.getString(R.string.audio_control_music), ((TextView) recorder.findViewById(R.id.audio_control_model_tv)).getText().toString());
    }
}
