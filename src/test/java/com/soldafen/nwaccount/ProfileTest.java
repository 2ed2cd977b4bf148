/*
 * Checks the profile screen UserMsgActivity end to end against the local service. A gallery
 * picture goes through the UCrop screen, is uploaded, and shows up both on this screen and on the
 * home screen. Nickname and gender edits reach the service only when the screen is destroyed.
 * Native graphics mode is set so the pixel colours of a shown picture can be read. Popup choices
 * are made through the application's latest PopupWindow.
 */
package com.soldafen.nwaccount;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.soldafen.nwaccount.setting.activity.UserMsgActivity;
import com.soldafen.nwbase.entity.User;
import com.soldafen.nwhome.home.MainActivity;
import com.soldafen.standin.cloud.AccountEndpoints;
import com.yalantis.ucrop.UCropActivity;
import com.soldafen.standin.ShadowLocalService;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowLocalService.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real pixels, to see the picture shown
public class ProfileTest {
    @Before
    public void setUp() {
        Cloud.start();
    }

    /**
     * Clicks a row in the most recent PopupWindow the application has shown, so it must be called
     * after the tap that opens the popup.
     */
    private static void choose(int id) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(id).performClick();
    }

    /** Waits until the view shows a picture whose middle is the uploaded picture's red. */
    private static void showsRed(ImageView v) {
        Cloud.until(() -> {
            if (!(v.getDrawable() instanceof BitmapDrawable)) return false;
            Bitmap b = ((BitmapDrawable) v.getDrawable()).getBitmap();
            // Only the centre pixel is read, so a picture cropped or scaled around the middle of
            // the red source still passes. A red channel above 200 with green and blue below 50
            // counts as red.
            int c = b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
            return Color.red(c) > 200 && Color.green(c) < 50 && Color.blue(c) < 50;
        });
    }

    @Test
    public void galleryPictureIsCroppedUploadedAndShown() throws Exception {
        User user = Cloud.signIn("picture@mail.com", "secret12");
        // A solid red PNG of 60 by 30 pixels is written to the cache directory and later handed
        // back as the gallery result.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap picture = Bitmap.createBitmap(60, 30, Bitmap.Config.ARGB_8888);
            picture.eraseColor(Color.RED);
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        UserMsgActivity a = Robolectric.buildActivity(UserMsgActivity.class).setup().get();
        a.findViewById(R.id.user_click_avatar).performClick();
        a.findViewById(com.soldafen.nwbase.R.id.rightIcon).performClick();
        choose(R.id.popup_photo);
        // The gallery pick is answered by hand with RESULT_OK and the file's URI, and the screen
        // then starts the crop screen for a result.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent crop = shadowOf(a).getNextStartedActivityForResult().intent;
        // UCropActivity is only created, and whatever result it has set at that point is passed
        // back to the profile screen unchanged.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).create().get();
        shadowOf(a).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // The user's photo path switches to one ending in .jpg once the upload is done.
        Cloud.until(() -> user.getPhotoPath().endsWith(".jpg"));
        String url = user.getPhotoPath();
        // The object key is the URL path after the host: the code finds the first slash past the
        // scheme and looks up everything after it in AccountEndpoints.objects.
        byte[] stored = AccountEndpoints.objects.get(url.substring(url.indexOf('/', "https://".length()) + 1));
        Bitmap uploaded = BitmapFactory.decodeByteArray(stored, 0, stored.length);
        // The 60 by 30 source comes back as 30 by 30, so the crop cut it to a square of the
        // shorter side.
        assertEquals(30, uploaded.getWidth());
        assertEquals(30, uploaded.getHeight());
        showsRed(a.findViewById(R.id.iv_avatar));
        // A freshly built MainActivity must show the same picture, which proves the new path
        // reaches the home screen too.
        showsRed(Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(com.soldafen.nwhome.R.id.iv_user_photo));
    }

    @Test
    public void nicknameAndGenderAreSentWhenTheScreenCloses() throws Exception {
        Cloud.signIn("nickname@mail.com", "secret12");
        ActivityController<UserMsgActivity> screen = Robolectric.buildActivity(UserMsgActivity.class).setup();
        UserMsgActivity a = screen.get();
        a.findViewById(R.id.item_nickname).performClick();
        // The rename dialog is attached by tag and its view is created later, so the test waits
        // for both before typing.
        Cloud.until(() -> a.getSupportFragmentManager().findFragmentByTag("rename_dialog") != null);
        DialogFragment rename = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("rename_dialog");
        Cloud.until(() -> rename.getView() != null);
        ((EditText) rename.getView().findViewById(com.soldafen.nwbase.R.id.et_name)).setText("NightOwl");
        rename.getView().findViewById(com.soldafen.nwbase.R.id.tv_sure).performClick();
        // The new nickname appears on the screen at once, before anything is sent.
        assertEquals("NightOwl", ((TextView) a.findViewById(R.id.tv_username)).getText().toString());
        a.findViewById(R.id.item_gender).performClick();
        // In the gender popup, the popup_camera row is the choice the service later reports as
        // FEMALE.
        choose(R.id.popup_camera);
        // Only destroying the screen sends the edits, and both values are then read from the
        // endpoint's stored user.
        screen.pause().stop().destroy();
        Cloud.until(() -> "FEMALE".equals(AccountEndpoints.user("nickname@mail.com").get("gender").getAsString()));
        assertEquals("NightOwl", AccountEndpoints.user("nickname@mail.com").get("nickname").getAsString());
    }
}
