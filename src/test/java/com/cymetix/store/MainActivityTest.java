/*
 * Checks each native module the way JavaScript reaches it, by name through callNativeMethod, with
 * Reply catching whatever comes back. Static helpers build bridge maps, write a small picture and
 * walk the crop screen, and Example reuses them. ShareSDK users come from system properties set
 * around each login call, and WeChat's presence from an installed package. The crop flow needs a
 * fixed order: call crop, build the screen from the started intent, act on it, then hand its
 * result back.
 */
package com.cymetix.store;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;

import com.cymetix.store.image.crop.CropImageActivityQM;
import com.cymetix.store.pay.weixin.WeixinPayConfig;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.WritableMap;

import cn.sharesdk.framework.ShareSDK;
import cymetix.com.share.ShareUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Each module as JavaScript calls it: by module name, through MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit makes a new test instance for every test, so each test gets a freshly set-up activity
     * whose onCreate has registered the modules.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    /** What JavaScript hands a module as a callback or a promise: it keeps what comes back. */
    static class Reply implements Callback, Promise {
        /**
         * Holds what the last invoke or resolve passed, and a later call replaces it. It stays
         * null if nothing came.
         */
        Object[] args;
        String rejected;

        public void invoke(Object... args) {
            this.args = args;
        }

        public void resolve(Object value) {
            args = new Object[] {value};
        }

        public void reject(String code) {
            rejected = code;
        }

        public String toString() {
            return rejected != null ? "rejected " + rejected : Arrays.deepToString(args);
        }
    }

    /**
     * Pairs up alternating keys and values, so it needs an even count; an odd count reads past the
     * end and throws.
     */
    static WritableMap map(String... keysAndValues) {
        WritableMap map = Arguments.createMap();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** A 40 by 20 green PNG, red at the top left. */
    static String writePicture(MainActivity activity) throws Exception {
        Bitmap picture = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.GREEN);
        // The red corner tells a centred crop from one taken at the origin. The 40 by 20 picture's
        // centred square spans x 10 to 29 and is all green.
        picture.setPixel(0, 0, Color.RED);
        File file = new File(activity.getCacheDir(), "picture.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** Opens the crop screen that ImageCrop.crop started. */
    static CropImageActivityQM cropScreen(MainActivity activity) {
        // Peeking leaves the start queued for handBack to take later. Building from that same
        // intent gives the screen the module's extras.
        Intent opened = shadowOf(activity).peekNextStartedActivityForResult().intent;
        // setup runs onCreate. The 404 test relies on an unreadable picture finishing the screen
        // right here.
        return Robolectric.buildActivity(CropImageActivityQM.class, opened).setup().get();
    }

    static void pressCropAndSave(CropImageActivityQM screen) {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, "Crop and save", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    /** Hands the finished crop screen's result back to MainActivity, as Android does. */
    static void handBack(MainActivity activity, CropImageActivityQM screen) {
        // The screen must have ended itself before its result can be handed back.
        assertTrue(screen.isFinishing());
        // Removes the queued start. receiveResult uses it to find the request code and calls
        // onActivityResult, which the ReactActivity stub passes on to the context's listeners.
        Intent opened = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(opened, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    @Test
    public void getSystemInfoResolvesTheBuildFields() throws Exception {
        Reply reply = new Reply();
        activity.callNativeMethod("SystemModule", "getSystemInfo", reply);
        Map<?, ?> info = (Map<?, ?>) reply.args[0];
        assertEquals(Build.MODEL, info.get("MODEL"));
        assertEquals(35, info.get("VERSION.SDK_INT"));
        assertTrue(info.containsKey("VERSION.BASE_OS"));
    }

    @Test
    public void showOpensTheDateDialogWhoseOkCallsBack() throws Exception {
        Reply reply = new Reply();
        // The fifth and sixth arguments are the maximum and minimum as epoch-millisecond strings,
        // as the next test shows.
        activity.callNativeMethod("DatePickerModule", "show", 2024, 2, 15, "0", "0", reply);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // "0" leaves the picker's own bounds, 1900 to 2100.
        assertTrue(dialog.getDatePicker().getMinDate() < 0 && dialog.getDatePicker().getMaxDate() > 4e12);
        dialog.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[2024, 2, 15]", reply.toString());
    }

    @Test
    public void showPutsBoundsInEpochMillisecondsOnThePicker() throws Exception {
        // There is no callback and no OK press; only the bounds put on the picker are checked.
        activity.callNativeMethod("DatePickerModule", "show", 2024, 2, 15, "1735603200000", "1704067200000", null);
        DatePicker picker = ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker();
        assertEquals(1735603200000L, picker.getMaxDate());
        assertEquals(1704067200000L, picker.getMinDate());
    }

    @Test
    public void cropSavesTheCentredSquareAndResolvesItsUri() throws Exception {
        Reply reply = new Reply();
        activity.callNativeMethod("ImageCrop", "crop", writePicture(activity), reply);
        CropImageActivityQM screen = cropScreen(activity);
        pressCropAndSave(screen);
        handBack(activity, screen);
        File cropped = new File(Uri.parse((String) reply.args[0]).getPath());
        assertEquals(activity.getCacheDir(), cropped.getParentFile());
        assertTrue(cropped.getName().endsWith("_cropped.png"));
        Bitmap square = BitmapFactory.decodeFile(cropped.getPath());
        assertEquals("20x20", square.getWidth() + "x" + square.getHeight());
        // The square leaves out the red pixel at (0,0), so its corner is green. The exact colour
        // match relies on the file being saved as lossless PNG.
        assertEquals(Color.GREEN, square.getPixel(0, 0));
    }

    @Test
    public void cropRejectsCancelOnBackAnd404WithoutAPicture() throws Exception {
        Reply back = new Reply();
        activity.callNativeMethod("ImageCrop", "crop", writePicture(activity), back);
        CropImageActivityQM screen = cropScreen(activity);
        screen.onBackPressed();
        handBack(activity, screen);
        assertEquals("cancel", back.rejected);

        Reply missing = new Reply();
        // This path cannot be read, so the screen is expected to finish during setup. handBack
        // follows with no button pressed.
        activity.callNativeMethod("ImageCrop", "crop", "/nowhere/picture.png", missing);
        handBack(activity, cropScreen(activity));
        assertEquals("404", missing.rejected);
    }

    @Test
    public void shareHandsThePageToThePlatform() throws Exception {
        activity.callNativeMethod("KstoreApi", "share", map("title", "Sale", "text", "", "url", "https://a.example", "imageUrl", ""), "wx");
        // The Platform stub's share sends ACTION_SEND with the title as subject and the url as
        // text.
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("Sale", sent.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("https://a.example", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void shareStartsNothingForAnUnknownNameOrAMissingKey() throws Exception {
        activity.callNativeMethod("KstoreApi", "share", map("title", "", "text", "", "url", "", "imageUrl", ""), "mail");
        // The stub's getString throws for the absent imageUrl if the module reads it. The test
        // expects nothing to start rather than an error.
        activity.callNativeMethod("KstoreApi", "share", map("title", "", "text", "", "url", ""), "wx");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void wechatLoginCallsBackTheUserWithUnionidUntilJsCancel() throws Exception {
        // showUser parses this JSON as the user. It is cleared right after the call so no later
        // test meets a user.
        System.setProperty("sharesdk.Wechat", "{\"userID\":\"o-1\",\"nickname\":\"Ann\",\"unionid\":\"u-1\"}");
        Reply reply = new Reply();
        activity.callNativeMethod("KstoreApi", "ThirdLogin", "wx", reply);
        System.clearProperty("sharesdk.Wechat");
        // The callback gets the user id, the nickname, then a map with username, plus unionid for
        // WeChat.
        assertEquals("[o-1, Ann, {unionid=u-1, username=Ann}]", reply.toString());
        ShareUtil.jsCancel();
        // isValid needs a stored userID, which showUser saved; after jsCancel that userID is gone.
        assertFalse(ShareSDK.getPlatform(activity, "Wechat").isValid());
    }

    @Test
    public void qqLoginHasNoUnionidAndAFailedLoginCallsBackFalseACancelledOneTrue() throws Exception {
        // A unionid is offered, yet the expected map lacks it, because QQ's reply carries none.
        System.setProperty("sharesdk.QQ", "{\"userID\":\"q-1\",\"nickname\":\"Bo\",\"unionid\":\"u-2\"}");
        Reply qq = new Reply();
        Reply weibo = new Reply();
        Reply cancel = new Reply();
        activity.callNativeMethod("KstoreApi", "ThirdLogin", "qq", qq);
        System.setProperty("sharesdk.QQ", "cancel");
        activity.callNativeMethod("KstoreApi", "ThirdLogin", "qq", cancel);
        System.clearProperty("sharesdk.QQ");
        // No property is set for the platform "wb" maps to, so showUser parses an empty string.
        // JSONObject throws and onError follows, which the test expects as [false].
        activity.callNativeMethod("KstoreApi", "ThirdLogin", "wb", weibo);
        assertEquals("[q-1, Bo, {username=Bo}] [false] [true]", qq + " " + weibo + " " + cancel);
    }

    @Test
    public void addEventCallsBackUnpaidWithoutThePaymentApp() throws Exception {
        Reply reply = new Reply();
        // The UnionPay stub starts the payment app only if it is installed, and here it is not, so
        // startPay returns -1.
        WritableMap payParams = map("tn", "2019123100001", "mode", "01");
        activity.callNativeMethod("UnionpayManager", "addEvent", payParams, reply);
        activity.callNativeMethod("UnionpayManager", "addEvent", payParams, null);
        // Expected: null, then -1 as returned by the UnionPay stub.
        assertEquals("[null, -1]", reply.toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void refreshBroadcastRegistersTheAppIdWithWechat() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // With com.tencent.mm installed, the WeChat stub's registerApp finds the app and
        // broadcasts.
        shadowOf(activity.getPackageManager()).installPackage(wechat);
        activity.sendBroadcast(new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        shadowOf(Looper.getMainLooper()).idle();
        List<Intent> sent = shadowOf(activity.getApplication()).getBroadcastIntents();
        // Index 0 is the refresh broadcast sent above; index 1 is the register broadcast carrying
        // appId.
        assertEquals(WeixinPayConfig.APP_ID, sent.get(1).getStringExtra("appId"));
    }
}
