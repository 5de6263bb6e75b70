/*
 * Reports device and OS build properties to JS by resolving a promise with one map, keyed by Build
 * field names such as MODEL or VERSION.RELEASE.
 */
package com.cymetix.store.system;

import android.os.Build;
import android.util.Log;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;

public class SystemModule extends ReactContextBaseJavaModule {

    public SystemModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "SystemModule";
    }

    @ReactMethod
    public void getSystemInfo(Promise promise) {
        final String TAG = "SystemModule";
        Log.d(TAG, "获取系统参数");
        WritableMap map = Arguments.createMap();
        map.putString("MODEL", android.os.Build.MODEL);
        map.putString("DISPLAY", android.os.Build.DISPLAY);
        map.putString("PRODUCT", android.os.Build.PRODUCT);
        map.putString("DEVICE", android.os.Build.DEVICE);
        map.putString("BRAND", android.os.Build.BRAND);
        map.putString("MANUFACTURER", android.os.Build.MANUFACTURER);
        // SDK_INT is the only number in the map; every other value is put as a string.
        map.putInt("VERSION.SDK_INT", android.os.Build.VERSION.SDK_INT);
        // BASE_OS exists only from API 23 (M), so on older devices the key is absent rather than
        // empty.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            map.putString("VERSION.BASE_OS", android.os.Build.VERSION.BASE_OS);
        }
        map.putString("VERSION.RELEASE", android.os.Build.VERSION.RELEASE);
        map.putString("VERSION.CODENAME", android.os.Build.VERSION.CODENAME);
        map.putString("VERSION.INCREMENTAL", android.os.Build.VERSION.INCREMENTAL);
        // The promise is resolved on every path through this method and is never rejected here.
        promise.resolve(map);
    }
}
