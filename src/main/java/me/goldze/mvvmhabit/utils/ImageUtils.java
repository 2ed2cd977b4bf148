/*
 * Compresses image files to JPEG copies in the app cache on an io thread and delivers the
 * resulting files on the main thread. compress first reads only the bounds, picks a power-of-two
 * sample size, decodes the scaled bitmap and writes it at QUALITY into a compress folder; decode
 * opens the file and returns null when reading fails.
 */
package me.goldze.mvvmhabit.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.goldze.mvvmhabit.base.BaseApplication;

/**
 * 图片相关工具类
 */
public final class ImageUtils {
    //压缩后长边不超过的像素
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    private ImageUtils() {
    }

    /**
     * 在 io 线程逐张压缩图片（JPEG），在主线程按顺序把压缩后的文件交给 observer。
     * 无法解码的路径原样返回。
     */
    public static void compressWithRx(List<String> paths, Observer<File> observer) {
        // map runs in order on one io thread, so files arrive in the order of paths; an
        // IOException thrown by compress ends the stream through onError and skips the remaining
        // paths.
        Observable.fromIterable(paths)
                .map(ImageUtils::compress)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private static File compress(String path) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(path, options);
        // When the bounds pass cannot read the image, the size stays non-positive and the original
        // path is returned unchanged.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return new File(path);
        }
        int sampleSize = 1;
        // Doubles the sample size until the long side fits: for 4000x3000, 4000/1=4000,
        // 4000/2=2000, 4000/4=1000, giving sampleSize 4 and about 1000x750.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = decode(path, options);
        if (bitmap == null) {
            return new File(path);
        }
        File dir = new File(BaseApplication.getInstance().getCacheDir(), "compress");
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("can not create " + dir);
        }
        File out = new File(dir, System.nanoTime() + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, os);
        } finally {
            // recycle runs even when writing fails, freeing the bitmap memory at once.
            bitmap.recycle();
        }
        return out;
    }

    private static Bitmap decode(String path, BitmapFactory.Options options) {
        try (InputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }
}
