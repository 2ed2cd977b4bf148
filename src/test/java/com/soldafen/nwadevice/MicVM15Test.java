/*
 * Robolectric tests of the VM15 single microphone screen and of its gradient seek bar. The first
 * test plugs a simulated VM15 receiver, raises the gain and waits for the value shown on screen to
 * reach the microphone. It then opens the equalizer dialog, picks a preset from its list, and
 * checks the bands stored on the microphone and the label shown. The second test builds the seek
 * bar on its own and inspects its progress layer.
 */
package com.soldafen.nwadevice;

import static com.soldafen.nwhome.HomeTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.soldafen.nwadevice.activity.MicVM15Activity;
import com.soldafen.nwadevice.view.MultiColorGradientSeekBar;
import com.soldafen.standin.ShadowLocalService;
import com.soldafen.standin.usb.UsbReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The VM15 screen: gain and the equalizer presets reach the microphone. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowHidConnection.class, ShadowLocalService.class})
public class MicVM15Test {

    @Test
    public void gainAndEqualizerPresetReachTheMicrophone() {
        UsbReceiver rx = UsbRig.plug(UsbReceiver.Model.VM15);
        MicVM15Activity screen = UsbRig.open(MicVM15Activity.class, rx, "VM15", 1011);
        screen.findViewById(R.id.iv_add_gain).performClick();
        // The gain shown after the click is the expected value, so the test does not fix the step
        // size.
        int gain = Integer.parseInt(((TextView) screen.findViewById(R.id.tv_current_gain)).getText().toString());
        waitFor("the gain", () -> rx.single.gain == gain);

        screen.findViewById(R.id.rl_equalizer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The equalizer dialog is the first fragment of the screen, looked up after idling so that
        // it is attached.
        DialogFragment eq = (DialogFragment) screen.getSupportFragmentManager().getFragments().get(0);
        eq.getDialog().findViewById(R.id.rl_mode_select).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView modes = screen.getWindow().getDecorView().findViewById(R.id.recyclerView);
        // The list is measured and laid out by hand, 1080 wide and up to 2000 high, because a
        // RecyclerView creates no view holders before layout, and findViewHolderForAdapterPosition
        // would then return null.
        modes.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        modes.layout(0, 0, 1080, 2000);
        modes.findViewHolderForAdapterPosition(2).itemView.performClick(); // Live: -6 -3 -2 4 0 -1
        waitFor("the Live preset", () -> rx.single.eq[3] == 10);
        // Each stored band is the preset's value plus 6: Live's -6 becomes 0 and its 4 becomes 10,
        // which is why the wait above watches band 3 for 10.
        assertArrayEquals(new int[]{0, 3, 4, 10, 6, 5}, rx.single.eq);
        assertEquals(screen.getString(R.string.mic_eq_mode_live), ((TextView) screen.findViewById(R.id.tv_equalizer)).getText().toString());
    }

    @Test
    public void gradientSeekBarDrawsItsGradientAsProgress() {
        MultiColorGradientSeekBar bar = new MultiColorGradientSeekBar(ApplicationProvider.getApplicationContext());
        Drawable progress = ((LayerDrawable) bar.getProgressDrawable()).findDrawableByLayerId(android.R.id.progress);
        // A ClipDrawable around a GradientDrawable shows the gradient only up to its clip level,
        // so the gradient itself marks the progress.
        assertTrue(progress instanceof ClipDrawable && ((ClipDrawable) progress).getDrawable() instanceof GradientDrawable);
    }
}
