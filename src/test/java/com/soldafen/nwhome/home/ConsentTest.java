/*
 * Checks consent: agreeing on the welcome screen opens home and finishes the welcome screen, and a
 * splash screen started afterwards goes straight to home, so the agreement has to be remembered
 * between activities.
 */
package com.soldafen.nwhome.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.soldafen.neewervideo.EyeSplashScreenActivity;
import com.soldafen.nwhome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConsentTest {
    @Test
    public void agreeingOpensHomeAndTheNextStartGoesStraightThere() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        welcome.findViewById(R.id.btn_agree).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());

        // Built after the agree click in the same test, so it sees whatever that click stored.
        EyeSplashScreenActivity splash = Robolectric.buildActivity(EyeSplashScreenActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
