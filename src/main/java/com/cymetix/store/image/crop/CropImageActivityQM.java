/*
 * Adds a click handler that runs the inherited crop step, then the save step.
 */
package com.cymetix.store.image.crop;

import android.view.View;

import com.seltevel.imagecropper.CropImageActivity;

public class CropImageActivityQM extends CropImageActivity {
  public void onClickCropAndSave(View view) {
    onClickCrop(view);
    onClickSave(view);
  }
}
