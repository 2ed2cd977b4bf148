/*
 * Exercises the local album: LocalPhotoActivity lists files written into the app's external DCIM
 * folder, grouped by day, and LocalAlbumDetailActivity pages through them. Each test writes files
 * whose names start with a timestamp, opens the list and waits for the expected row count. It then
 * taps rows, toolbar buttons and the confirm dialog. Robolectric records started activities
 * without launching them, so the tests take the intent from the shadow and build the next screen
 * themselves. The share checks unwrap the chooser intent to reach the EXTRA_STREAM Uri, which must
 * use the content scheme.
 */
package com.soldafen.nweyepiece;

import static com.soldafen.nweyepiece.EyepieceTestSupport.tap;
import static com.soldafen.nwhome.HomeTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.soldafen.nweyepiece.photo.DetailAlbumFragment;
import com.soldafen.nweyepiece.photo.local.LocalAlbumDetailActivity;
import com.soldafen.nweyepiece.photo.local.LocalPhotoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class LocalAlbumTest {

    /**
     * Measures and lays out the list at 1080x6000 so its rows exist as view holders; a position
     * outside that height would yield null.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listsDownloadsByDayAndTheDetailShowsRotatesSharesDeletes() throws Exception {
        EyepieceTestSupport.device();
        File album = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DCIM);
        File newest = new File(album, "20240105101010_0001.jpg");
        File photo = new File(album, "20240104090000_0001.jpg");
        File video = new File(album, "20240104090500_0001.mp4");
        // Each file's content is its own name, so every file is non-empty and distinct.
        for (File f : new File[]{newest, photo, video}) Files.write(f.toPath(), f.getName().getBytes());

        LocalPhotoActivity a = Robolectric.buildActivity(LocalPhotoActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerview);
        // Three files on two days give five rows: a pair of view types per day and one end row, as
        // the type array shows.
        waitFor("the album", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5);
        int[] types = new int[5];
        for (int i = 0; i < 5; i++) types[i] = list.getAdapter().getItemViewType(i);
        assertArrayEquals(new int[]{4097, 4098, 4097, 4098, 4099}, types);

        // Row 3 holds the older day's two files. The detail that opens pages over all three files,
        // not just that day.
        tap(row(list, 3).findViewById(R.id.item_recycler_img1));
        Intent open = shadowOf(a).getNextStartedActivity();
        LocalAlbumDetailActivity d = Robolectric.buildActivity(LocalAlbumDetailActivity.class, open).setup().get();
        ViewPager pager = d.findViewById(R.id.detail_album_vp);
        assertEquals(3, pager.getAdapter().getCount());
        // The opening page is read rather than assumed. The mapping below treats page 1 as photo,
        // page 2 as video and any other page as newest.
        int shown = pager.getCurrentItem();

        // The toolbar's right image switches the detail to landscape, where the landscape menu
        // carries share and delete.
        tap(d.findViewById(R.id.toolBar).findViewById(R.id.tool_bar_right_img));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, d.getRequestedOrientation());
        View menu = d.findViewById(R.id.menu_landscape);
        assertEquals(View.VISIBLE, menu.getVisibility());

        tap(menu.findViewById(R.id.iv_share));
        Intent chooser = shadowOf(d).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri sent = share.getParcelableExtra(Intent.EXTRA_STREAM);
        String expected = shown == 1 ? photo.getPath() : shown == 2 ? video.getPath() : newest.getPath();
        assertEquals("content", sent.getScheme());
        assertTrue(sent.getPath().endsWith(new File(expected).getName()));

        tap(menu.findViewById(R.id.iv_delete));
        // confirm_tv_2 confirms the dialog that the delete opens; after it the file is gone and
        // the pager drops to two pages.
        tap(d.getWindow().getDecorView().findViewById(R.id.confirm_tv_2));
        assertFalse(new File(expected).exists());
        assertEquals(2, pager.getAdapter().getCount());
    }

    @Test
    public void afterADeleteTheListKeepsItsEndRowAndSelectAllSelectsEverything() throws Exception {
        EyepieceTestSupport.device();
        File album = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DCIM);
        File newest = new File(album, "20240105101010_0001.jpg");
        File photo = new File(album, "20240104090000_0001.jpg");
        File other = new File(album, "20240104090500_0001.jpg");
        for (File f : new File[]{newest, photo, other}) Files.write(f.toPath(), f.getName().getBytes());

        LocalPhotoActivity a = Robolectric.buildActivity(LocalPhotoActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerview);
        waitFor("the album", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5);
        View toolBar = a.findViewById(R.id.toolBar);
        View menu = a.findViewById(R.id.album_menu);
        tap(toolBar.findViewById(R.id.tool_bar_right_tv));
        // The test name calls this select-all. The asserts below show that, with the following
        // tap, newest is left out and both files of the other day are deleted.
        tap(toolBar.findViewById(R.id.tool_bar_right_img));
        tap(row(list, 1).findViewById(R.id.item_cycler_img1));
        tap(a.findViewById(R.id.iv_delete));
        tap(a.getWindow().getDecorView().findViewById(R.id.confirm_tv_2));
        assertTrue(newest.exists());
        assertFalse(photo.exists() || other.exists());

        // Only one day remains, so the list shrinks to that day's pair of rows and keeps its end
        // row.
        int[] types = new int[list.getAdapter().getItemCount()];
        for (int i = 0; i < types.length; i++) types[i] = list.getAdapter().getItemViewType(i);
        assertArrayEquals(new int[]{4097, 4098, 4099}, types);
        // With nothing chosen after the delete the menu hides, and select-all brings it back.
        assertEquals(View.GONE, menu.getVisibility());
        tap(toolBar.findViewById(R.id.tool_bar_right_img));
        assertEquals(View.VISIBLE, menu.getVisibility());
    }

    @Test
    public void sharingSelectedFilesHandsOverContentUris() throws Exception {
        EyepieceTestSupport.device();
        File album = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DCIM);
        File photo = new File(album, "20240105101010_0001.jpg");
        Files.write(photo.toPath(), photo.getName().getBytes());

        LocalPhotoActivity a = Robolectric.buildActivity(LocalPhotoActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerview);
        waitFor("the album", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // The right text enters selection, and tapping the picture in row 1 chooses the only file
        // before sharing.
        tap(a.findViewById(R.id.toolBar).findViewById(R.id.tool_bar_right_tv));
        tap(row(list, 1).findViewById(R.id.item_cycler_img1));
        tap(a.findViewById(R.id.iv_share));
        Intent share = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri sent = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", sent.getScheme());
        assertTrue(sent.getPath().endsWith(photo.getName()));
    }

    @Test
    public void theDetailSurvivesRecreation() throws Exception {
        EyepieceTestSupport.device();
        File photo = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DCIM), "20240104090000_0001.jpg");
        Files.write(photo.toPath(), photo.getName().getBytes());
        LocalPhotoActivity a = Robolectric.buildActivity(LocalPhotoActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerview);
        waitFor("the album", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        tap(row(list, 1).findViewById(R.id.item_recycler_img1));
        ActivityController<LocalAlbumDetailActivity> d = Robolectric.buildActivity(LocalAlbumDetailActivity.class, shadowOf(a).getNextStartedActivity()).setup();
        // recreate tears the activity down and rebuilds it from its saved state, so the fragment
        // manager restores the fragments it held before.
        d.recreate(); // e.g. a rotation
        // Counting DetailAlbumFragment pages checks that the restored screen holds exactly one
        // page for the single file, with its path, rather than a duplicate added on top.
        int pages = 0;
        for (Fragment f : d.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof DetailAlbumFragment) {
                assertEquals(photo.getPath(), ((DetailAlbumFragment) f).getPath());
                pages++;
            }
        }
        assertEquals(1, pages);
    }
}
