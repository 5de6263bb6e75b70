/*
 * Stand-in for the image-cropper library's crop screen: it crops the picture to its largest centred
 * square. A picture that can't be read or written ends it with RESULT_FIRST_USER.
 */
package com.seltevel.imagecropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {
    private Bitmap mBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cropimage);
        Uri image = getIntent().getParcelableExtra("image-path");
        try (InputStream in = image.getScheme() == null
                ? new FileInputStream(image.getPath()) : getContentResolver().openInputStream(image)) {
            mBitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            mBitmap = null;
        }
        if (mBitmap == null) {
            setResult(RESULT_FIRST_USER);
            finish();
            return;
        }
        ((ImageView) findViewById(R.id.CropWindow)).setImageBitmap(mBitmap);
    }

    public void onClickCrop(View view) {
        int side = Math.min(mBitmap.getWidth(), mBitmap.getHeight());
        mBitmap = Bitmap.createBitmap(mBitmap, (mBitmap.getWidth() - side) / 2, (mBitmap.getHeight() - side) / 2, side, side);
        ((ImageView) findViewById(R.id.CropWindow)).setImageBitmap(mBitmap);
    }

    public void onClickSave(View view) {
        Uri output = getIntent().getParcelableExtra("output");
        Bitmap.CompressFormat format = output.getPath().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (OutputStream out = new FileOutputStream(output.getPath())) {
            mBitmap.compress(format, 90, out);
            setResult(RESULT_OK, new Intent().putExtra("output", output));
        } catch (IOException e) {
            setResult(RESULT_FIRST_USER);
        }
        finish();
    }
}
