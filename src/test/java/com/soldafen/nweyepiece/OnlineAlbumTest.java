/*
 * Tests the device's album: OnLinePhotoActivity lists the files that the EyepieceServer holds on
 * its card. Selections there either download into the app's DCIM folder or delete from the card.
 * addFile returns the file name, which is also its key in device.card, so tests can check deletes
 * and compare downloaded bytes against the card. DownLoadActivity is checked through
 * DownloadManager's task map, which pause and resume act on. One test drives MultiDownloadThread
 * directly to check that two byte ranges of one file are joined once.
 */
package com.soldafen.nweyepiece;

import static com.soldafen.nweyepiece.EyepieceTestSupport.tap;
import static com.soldafen.nwhome.HomeTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldafen.nwbase.cmd.EyepieceCMD;
import com.soldafen.nwbase.utils.FileOperations;
import com.soldafen.nwbase.utils.download.core.core.MultiDownloadThread;
import com.soldafen.nwbase.utils.download.core.core.OnDownloadListener;
import com.soldafen.nwbase.utils.download.manager.DownloadManager;
import com.soldafen.nweyepiece.control.DownLoadActivity;
import com.soldafen.nweyepiece.photo.online.OnLinePhotoActivity;
import com.soldafen.standin.eyepiece.EyepieceServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

@RunWith(RobolectricTestRunner.class)
public class OnlineAlbumTest {
    private EyepieceServer device;

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Files arrive from the device asynchronously, so the activity is returned only once the
     * adapter reports the expected row count.
     */
    private OnLinePhotoActivity openAlbum(int rows) {
        OnLinePhotoActivity a = Robolectric.buildActivity(OnLinePhotoActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerview);
        waitFor("the card's files", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        return a;
    }

    @Test
    public void listsTheCardByDayDownloadsAndDeletes() throws Exception {
        device = EyepieceTestSupport.device();
        String today = device.addFile("jpg", 0, 0);
        String older = device.addFile("jpg", 0, 1);
        // The second argument shows as the video's length, with 5 giving 00:00:05 in the row. The
        // third argument puts today (0) and older (1) on separate days, as the four rows show.
        String video = device.addFile("mp4", 5, 1);
        OnLinePhotoActivity a = openAlbum(4);
        RecyclerView list = a.findViewById(R.id.recyclerview);
        int[] types = new int[4];
        for (int i = 0; i < 4; i++) types[i] = list.getAdapter().getItemViewType(i);
        // Each of the two days gives a pair of view types; unlike the local album, no end row
        // follows them.
        assertArrayEquals(new int[]{4097, 4098, 4097, 4098}, types);
        // Row 3 holds the older day's two files, so the second picture slot is shown and the third
        // is hidden.
        View olderRow = row(list, 3);
        assertEquals(View.VISIBLE, olderRow.findViewById(R.id.item_recycler_img2).getVisibility());
        assertEquals(View.GONE, olderRow.findViewById(R.id.item_recycler_img3).getVisibility());
        assertEquals("00:00:05", ((TextView) olderRow.findViewById(R.id.item_video_time_1)).getText().toString());

        tap(a.findViewById(R.id.photo_select));
        // The day check on row 2 chooses both of that day's files, which is why older and the
        // video are the files awaited in the folder.
        tap(row(list, 2).findViewById(R.id.demoPhotoDayCheck));
        tap(a.findViewById(R.id.album_download));
        File album = a.getExternalFilesDir(Environment.DIRECTORY_DCIM);
        waitFor("the downloads", () -> new File(album, older).exists() && new File(album, video).exists());
        assertArrayEquals(device.card.get(video).data, Files.readAllBytes(new File(album, video).toPath()));

        tap(a.findViewById(R.id.photo_select));
        tap(row(list, 1).findViewById(R.id.item_cycler_img1));
        tap(a.findViewById(R.id.album_del));
        tap(a.getWindow().getDecorView().findViewById(R.id.confirm_tv_2));
        // The delete reaches the device first; the row count then drops to two because today's day
        // had only one file.
        waitFor("the delete", () -> !device.card.containsKey(today));
        waitFor("the list without that day", () -> list.getAdapter().getItemCount() == 2);
        assertTrue(device.card.containsKey(older));
    }

    @Test
    public void downloadScreenShowsProgressPausesResumesAndDeletes() {
        device = EyepieceTestSupport.device();
        // A slow link keeps both downloads running long enough for the screen to show partial
        // progress and for the pause to catch them.
        device.slowLink = true;
        device.addFile("mp4", 5, 0);
        device.addFile("mp4", 6, 0);
        OnLinePhotoActivity album = openAlbum(2);
        tap(album.findViewById(R.id.photo_select));
        tap(album.findViewById(R.id.album_select_all));
        tap(album.findViewById(R.id.album_download));
        tap(album.findViewById(R.id.photo_go_download));
        assertEquals(DownLoadActivity.class.getName(), shadowOf(album).getNextStartedActivity().getComponent().getClassName());

        // The album only started DownLoadActivity; building it here shows the two tasks that the
        // album's download began.
        DownLoadActivity d = Robolectric.buildActivity(DownLoadActivity.class).setup().get();
        RecyclerView rows = d.findViewById(R.id.mDownloadLv);
        waitFor("progress", () -> rows.getAdapter().getItemCount() == 2
                && ((ProgressBar) row(rows, 0).findViewById(R.id.item_download_proress)).getProgress() > 0);

        // The same button pauses every task and then resumes them. The waits read each task's
        // paused flag rather than the screen.
        tap(d.findViewById(R.id.downloadAll));
        waitFor("the pause", () -> DownloadManager.getDownLoadTask().values().stream().allMatch(e -> e.isPaused()));
        assertEquals(d.getString(R.string.eyepiece_pause), ((TextView) row(rows, 0).findViewById(R.id.mDownloadProgressDesLabel)).getText().toString());
        tap(d.findViewById(R.id.downloadAll));
        waitFor("the resume", () -> DownloadManager.getDownLoadTask().values().stream().noneMatch(e -> e.isPaused()));

        // A long press puts the list into selection mode, so the next tap chooses row 1 and
        // download_del removes that row. The other download then finishes alone and the finish
        // counter reads 1.
        longPress(rows, row(rows, 1));
        tap(row(rows, 1).findViewById(R.id.download_select_state));
        tap(d.findViewById(R.id.download_del));
        assertEquals(1, rows.getAdapter().getItemCount());
        TextView finished = d.findViewById(R.id.control_download_finish);
        waitFor("the other download to finish", () -> finished.getText().toString().equals(d.getString(R.string.control_download_finish, "1")));
    }

    @Test
    public void downloadScreenKeepsMediaWithUppercaseExtension() throws Exception {
        // This test runs without device(). A JPG with an uppercase extension placed in the camera
        // folder must still exist after the download screen opens, and the test removes the file
        // itself.
        File photo = new File(FileOperations.EYEPIECE_CAMERA, "IMG_0001.JPG");
        photo.getParentFile().mkdirs();
        Files.write(photo.toPath(), new byte[]{1});
        Robolectric.buildActivity(DownLoadActivity.class).setup();
        assertTrue(photo.exists());
        photo.delete();
    }

    @Test
    public void deletingAVideoTakesItsThumbnailAndTheTopBarFollowsWhatIsLeft() {
        device = EyepieceTestSupport.device();
        String video = device.addFile("mp4", 5, 0);
        String photo = device.addFile("jpg", 0, 0);
        String older = device.addFile("jpg", 0, 1);
        // The thumbnail name is a dot, the first 14 characters of the video name and _tb.jpg; the
        // device creates it alongside the video.
        String thumbnail = "." + video.substring(0, 14) + "_tb.jpg";
        assertTrue(device.card.containsKey(thumbnail));
        OnLinePhotoActivity a = openAlbum(4);
        RecyclerView list = a.findViewById(R.id.recyclerview);
        View selectAll = a.findViewById(R.id.album_select_all);
        View delete = a.findViewById(R.id.album_del);
        // The delete and download buttons share a parent, so that bar's visibility tells which
        // mode the top bar is in.
        View deleteBar = (View) delete.getParent();

        tap(a.findViewById(R.id.photo_select));
        // Row 0's day check chooses today's video and photo together, so one delete removes both
        // files and the device's thumbnail with them.
        tap(row(list, 0).findViewById(R.id.demoPhotoDayCheck));
        waitFor("delete and download", () -> deleteBar.getVisibility() == View.VISIBLE);
        tap(delete);
        tap(a.getWindow().getDecorView().findViewById(R.id.confirm_tv_2));
        waitFor("the list without that day", () -> list.getAdapter().getItemCount() == 2);
        assertFalse(device.card.containsKey(video) || device.card.containsKey(photo));
        assertFalse(device.card.containsKey(thumbnail));
        // nothing is chosen now: the bar offers select-all, not delete and download
        waitFor("select-all", () -> selectAll.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, deleteBar.getVisibility());

        tap(selectAll);
        waitFor("delete and download again", () -> deleteBar.getVisibility() == View.VISIBLE);
        tap(delete);
        tap(a.getWindow().getDecorView().findViewById(R.id.confirm_tv_2));
        waitFor("the empty list", () -> list.getAdapter().getItemCount() == 0);
        assertFalse(device.card.containsKey(older));
        // nothing is left: the bar is back to browsing
        View select = a.findViewById(R.id.photo_select);
        waitFor("the select button", () -> select.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, deleteBar.getVisibility());
    }

    @Test
    public void partsOfARangedDownloadMakeTheFileOnce() throws Exception {
        device = EyepieceTestSupport.device();
        String video = device.addFile("mp4", 5, 0);
        byte[] data = device.card.get(video).data;
        Application app = RuntimeEnvironment.getApplication();
        String url = "http://" + EyepieceCMD.host() + "/download/" + video;
        AtomicLong received = new AtomicLong();
        AtomicInteger parts = new AtomicInteger();
        OnDownloadListener listener = new OnDownloadListener() {
            @Override
            public void onDownloadProgressUpdate(int index, int length) {
                received.addAndGet(length);
            }

            @Override
            public void onDownloadCompleted(int index) {
                parts.incrementAndGet();
            }

            @Override
            public void onDownloadError(int index, String msg) {
            }
        };
        File dest = new File(app.getFilesDir(), video);
        int half = data.length / 2;
        // run is called directly, so each part downloads on this thread in turn. With an 11-byte
        // file, half is 5 and the ranges are 0-4 and 5-10, that is 5 plus 6 bytes.
        new MultiDownloadThread(app, null, url, video, dest, 0, 0, half - 1, "video/mp4", listener).run();
        new MultiDownloadThread(app, null, url, video, dest, 1, half, data.length - 1, "video/mp4", listener).run();
        waitFor("both parts", () -> parts.get() == 2);
        // The progress lengths add up to the file size only if neither part repeats or skips
        // bytes.
        assertEquals(data.length, received.get());
        // The joined file lands in the eyepieceResource folder under the files dir, not at dest,
        // and must equal the card's bytes.
        assertArrayEquals(data, Files.readAllBytes(new File(new File(app.getFilesDir(), "eyepieceResource"), video).toPath()));
    }

    private static void longPress(RecyclerView list, View row) {
        long t = SystemClock.uptimeMillis();
        // Row offsets are relative to the list, so adding 10 puts the touch just inside the row,
        // in the coordinates the list expects.
        float x = row.getLeft() + 10, y = row.getTop() + 10;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Advancing the main looper a full second passes the platform's long-press timeout while
        // the finger is down, so the list sees a long press before the up event.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
