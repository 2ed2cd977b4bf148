/*
 * Checks what starting EyeSplashScreenActivity does for a signed-in user. It reads the profile
 * from the service into the same User object, renews an access token the endpoint has expired, and
 * signs the user out when both tokens are refused. Each test changes the endpoint's record
 * directly, then waits for that change to show on the local user.
 */
package com.soldafen.nwaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.soldafen.neewervideo.EyeSplashScreenActivity;
import com.soldafen.nwaccount.setting.activity.UserMsgActivity;
import com.soldafen.nwbase.entity.User;
import com.soldafen.nwbase.global.AppGlobalValues;
import com.soldafen.standin.cloud.AccountEndpoints;
import com.soldafen.standin.ShadowLocalService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowLocalService.class)
public class SplashUserRefreshTest {
    @Before
    public void setUp() {
        Cloud.start();
    }

    @Test
    public void startRefreshesTheProfile() throws Exception {
        User user = Cloud.signIn("splash.a@mail.com", "secret12");
        user.setNickName("Edited");                                            // a profile edit, sent as the profile screen closes
        Robolectric.buildActivity(UserMsgActivity.class).setup().pause().stop().destroy();
        // The test waits for the edit to reach the service first, so the web rename below replaces
        // it and the later nickname can only come from the splash refresh.
        Cloud.until(() -> "Edited".equals(AccountEndpoints.user("splash.a@mail.com").get("nickname").getAsString()));
        AccountEndpoints.user("splash.a@mail.com").addProperty("nickname", "Renamed on the web");
        Robolectric.buildActivity(EyeSplashScreenActivity.class).setup();
        Cloud.until(() -> "Renamed on the web".equals(user.getNickName()));
    }

    @Test
    public void expiredTokenIsRenewed() throws Exception {
        User user = Cloud.signIn("splash.b@mail.com", "secret12");
        String oldToken = AppGlobalValues.getInstance().getAccessToken();
        // Here the token is expired and the gender is changed only on the service. Seeing FEMALE
        // locally together with a different token shows the refresh ran with a renewed token.
        AccountEndpoints.expireAccessTokens("splash.b@mail.com");
        AccountEndpoints.user("splash.b@mail.com").addProperty("gender", "FEMALE");
        Robolectric.buildActivity(EyeSplashScreenActivity.class).setup();
        Cloud.until(() -> "FEMALE".equals(user.getGender()));
        assertNotEquals(oldToken, AppGlobalValues.getInstance().getAccessToken());
    }

    @Test
    public void refusedTokenSignsOut() throws Exception {
        User user = Cloud.signIn("splash.c@mail.com", "secret12");
        // Both tokens are replaced with values the service does not know, so renewal fails and the
        // splash clears the email and the access token.
        AppGlobalValues.getInstance().setAccessToken("stale-access");
        AppGlobalValues.getInstance().setRefreshToken("stale-refresh");
        Robolectric.buildActivity(EyeSplashScreenActivity.class).setup();
        Cloud.until(() -> user.getEmail().isEmpty());
        assertEquals("", AppGlobalValues.getInstance().getAccessToken());
    }
}
