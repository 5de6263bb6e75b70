/*
 * Starts a UnionPay payment from JS using the tn and mode fields of the given map and the Activity
 * passed at construction.
 */
package com.cymetix.store.pay.unionpay;

import android.app.Activity;
import android.util.Log;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.unionpay.UPPayAssistEx;

public class UnionpayModule extends ReactContextBaseJavaModule {

    private final Activity mainActivity;

    public UnionpayModule(ReactApplicationContext reactContext, Activity mainActivity) {
        super(reactContext);
        this.mainActivity = mainActivity;
    }

    @Override
    public String getName() {
        return "UnionpayManager";
    }

    @ReactMethod
    public void addEvent(ReadableMap payParams, Callback successCallback) {
        // The whole parameter map is logged, including tn.
        Log.d("Unionpay", "入参：" + payParams.toString());
        final String tn = payParams.getString("tn");
        final String mode = payParams.getString("mode");

        // The int returned by startPay is reported at once. The callback receives null first and
        // the result second, and the call is skipped when JS passes no callback.
        final int result = UPPayAssistEx.startPay(mainActivity, null, null, tn, mode);

        if (successCallback != null) {
            successCallback.invoke(null, result);
        }
        Log.d("Unionpay", "startPay结果：" + result);
    }
}
