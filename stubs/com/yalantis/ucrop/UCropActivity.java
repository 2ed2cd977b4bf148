// Stand-in for uCrop's crop screen (com.yalantis.ucrop.UCropActivity): crops the input picture to the asked aspect
// ratio around its centre, writes it as JPEG to the output Uri and returns RESULT_OK with that Uri.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Unlike uCrop, which lets the user adjust the crop, this stub shows no screen and crops the
 * centre at once.
 */
public class UCropActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        Uri source = in.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri output = in.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try (InputStream is = getContentResolver().openInputStream(source)) {
            byte[] bytes = is.readAllBytes();
            Bitmap src = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            float ax = in.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0), ay = in.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0);
            int w = src.getWidth(), h = src.getHeight();
            if (ax > 0 && ay > 0) {
                if (w * ay > h * ax) w = Math.round(h * ax / ay); else h = Math.round(w * ay / ax);
            }
            Bitmap cropped = Bitmap.createBitmap(src, (src.getWidth() - w) / 2, (src.getHeight() - h) / 2, w, h);
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
            try (OutputStream os = getContentResolver().openOutputStream(output)) {
                os.write(jpeg.toByteArray());
            }
            // uCrop also returns crop size and offsets; here only the Uri.
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        } catch (Exception e) {
            setResult(96, new Intent().putExtra("com.yalantis.ucrop.Error", e));
        }
        finish();
    }
}
