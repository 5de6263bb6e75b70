/*
 * Drives every module once through one activity, in the order a user would, and prints each reply
 * rather than asserting. It borrows Reply and the crop helpers from MainActivityTest, so each
 * dialog and crop screen is answered before its reply is read. The WeChat login reads its user
 * from the system property set just before it. The share is shown as the extras of the intent it
 * started.
 */
package com.cymetix.store;

import static com.cymetix.store.MainActivityTest.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.os.Looper;

import com.cymetix.store.image.crop.CropImageActivityQM;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** JavaScript's part: starts MainActivity, calls each module once and prints what comes back. */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() throws Exception {
        MainActivity app = Robolectric.buildActivity(MainActivity.class).setup().get();
        Reply info = new Reply(), date = new Reply(), crop = new Reply(), login = new Reply(), pay = new Reply();
        app.callNativeMethod("SystemModule", "getSystemInfo", info);
        app.callNativeMethod("DatePickerModule", "show", 2024, 2, 15, "0", "0", date);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        // Lets the main looper run what the OK click queued, so date holds its reply before it is
        // printed.
        shadowOf(Looper.getMainLooper()).idle();
        app.callNativeMethod("ImageCrop", "crop", writePicture(app), crop);
        CropImageActivityQM screen = cropScreen(app);
        pressCropAndSave(screen);
        handBack(app, screen);
        app.callNativeMethod("KstoreApi", "share", map("title", "Sale", "text", "", "url", "https://a.example", "imageUrl", ""), "wx");
        // Must come before ThirdLogin, because the Platform stub's showUser reads the user from
        // this property.
        System.setProperty("sharesdk.Wechat", "{\"userID\":\"o-1\",\"nickname\":\"Ann\",\"unionid\":\"u-1\"}");
        app.callNativeMethod("KstoreApi", "ThirdLogin", "wx", login);
        app.callNativeMethod("UnionpayManager", "addEvent", map("tn", "2019123100001", "mode", "01"), pay);
        System.out.println("SystemModule.getSystemInfo: " + info + "\nDatePickerModule.show, OK: " + date
                + "\nImageCrop.crop, crop and save: " + crop
                + "\nKstoreApi.share wx: " + shadowOf(app).getNextStartedActivity().getExtras()
                + "\nKstoreApi.ThirdLogin wx: " + login + "\nUnionpayManager.addEvent: " + pay);
    }
}
