/*
 * Lets JS crop an image file and get the cropped file's URI back through a promise. crop stores
 * the promise, picks an output file in the Activity's cache directory and starts the crop activity
 * for result. The constructor registers the module as a listener, so onActivityResult receives the
 * result and settles the stored promise.
 */
package com.cymetix.store.image.crop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import java.io.File;

public class ImageCropModule extends ReactContextBaseJavaModule implements ActivityEventListener {

  private static final String REACT_CLASS = "ImageCrop";
  private static final int REQUEST_CODE_CROP_PICTURE = 0;

  private Activity mActivity;
  private Promise mPromise;

  public ImageCropModule(ReactApplicationContext reactApplicationContext, Activity mainActivity) {
    super(reactApplicationContext);
    mActivity = mainActivity;
    reactApplicationContext.addActivityEventListener(this);
  }

  @ReactMethod
  public void crop(String path, Promise promise) {
    // Only one promise is held, so a second crop before the first returns replaces it, and the
    // first is never settled.
    mPromise = promise;

    // The file name keeps the input's extension: for "/a/b.jpg" at time 1000 it is
    // "1000_cropped.jpg". The path must contain a dot, or substring throws.
    Uri outputUri = Uri.fromFile(new File(mActivity.getCacheDir(), System.currentTimeMillis() + "_cropped" + path.substring(path.lastIndexOf("."))));
    CropIntentQM cropIntent = new CropIntentQM();
    cropIntent.setImagePath(Uri.parse(path));
    cropIntent.setOutputPath(outputUri);
    mActivity.startActivityForResult(cropIntent.getIntent(mActivity), REQUEST_CODE_CROP_PICTURE);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    switch (requestCode) {
      case REQUEST_CODE_CROP_PICTURE: {

        // OK resolves with the "output" extra's URI, cancel rejects with "cancel", and any other
        // result code rejects with "404".
        if (resultCode == Activity.RESULT_OK) {
          final Uri uri = intent.getExtras().getParcelable("output");
          mPromise.resolve(uri.toString());
        } else if (resultCode == Activity.RESULT_CANCELED) {
          mPromise.reject("cancel");
        } else {
          mPromise.reject("404");
        }
      }
      break;
    }
  }

  @Override
  public String getName() {
    return REACT_CLASS;
  }
}
