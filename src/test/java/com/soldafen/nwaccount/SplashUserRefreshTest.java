package com.soldafen.nwaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.soldafen.neewervideo.SplashScreenViewModel;
import com.soldafen.nwbase.entity.User;
import com.soldafen.nwbase.global.AppGlobalValues;
import com.soldafen.standin.cloud.AccountEndpoints;
import com.soldafen.standin.ShadowLocalService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowLocalService.class)
public class SplashUserRefreshTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() {
        Cloud.start();
    }

    @Test
    public void startRefreshesTheProfile() throws Exception {
        User user = Cloud.signIn("splash.a@mail.com", "secret12");
        AccountEndpoints.user("splash.a@mail.com").addProperty("nickname", "Renamed on the web");
        new SplashScreenViewModel(app).getUserInfo();
        Cloud.until(() -> "Renamed on the web".equals(user.getNickName()));
    }

    @Test
    public void expiredTokenIsRenewed() throws Exception {
        User user = Cloud.signIn("splash.b@mail.com", "secret12");
        String oldToken = AppGlobalValues.getInstance().getAccessToken();
        AccountEndpoints.expireAccessTokens("splash.b@mail.com");
        AccountEndpoints.user("splash.b@mail.com").addProperty("gender", "FEMALE");
        new SplashScreenViewModel(app).getUserInfo();
        Cloud.until(() -> "FEMALE".equals(user.getGender()));
        assertNotEquals(oldToken, AppGlobalValues.getInstance().getAccessToken());
    }

    @Test
    public void refusedTokenSignsOut() throws Exception {
        User user = Cloud.signIn("splash.c@mail.com", "secret12");
        AppGlobalValues.getInstance().setAccessToken("stale-access");
        AppGlobalValues.getInstance().setRefreshToken("stale-refresh");
        new SplashScreenViewModel(app).getUserInfo();
        Cloud.until(() -> user.getEmail().isEmpty());
        assertEquals("", AppGlobalValues.getInstance().getAccessToken());
    }
}
