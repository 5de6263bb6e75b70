/*
 * Carries both Uris to the crop screen as Intent extras. Set them before getIntent, since an unset
 * one is sent as null.
 */
package com.cymetix.store.image.crop;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens CropImageActivityQM on the image; the output Uri goes under "output".
 */
public class CropIntentQM {

  private Uri mImagePath;
  private Uri mOutputPath;

  public void setImagePath(Uri imagePath) {
    mImagePath = imagePath;
  }

  public void setOutputPath(Uri outputPath) {
    mOutputPath = outputPath;
  }

  public Intent getIntent(Context context) {
    return new Intent(context, CropImageActivityQM.class)
        .putExtra("image-path", mImagePath)
        .putExtra("output", mOutputPath);
  }
}
