/*
 * Registers DatePickerModule with React Native and hands it the Activity saved at construction.
 */
package com.cymetix.store.date;

import android.app.Activity;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.shell.MainReactPackage;

import java.util.Arrays;
import java.util.List;

public class DatePickerPackage extends MainReactPackage {

    private Activity mActivity;

    public DatePickerPackage(Activity activity) {
        mActivity = activity;
    }

    @Override
    public List<NativeModule> createNativeModules(
            ReactApplicationContext reactApplicationContext) {

        // Overriding createNativeModules makes this list the package's only native modules, so the
        // modules MainReactPackage would otherwise supply are not returned here.
        return Arrays.<NativeModule>asList(
                new DatePickerModule(reactApplicationContext, mActivity)
        );

    }
}
