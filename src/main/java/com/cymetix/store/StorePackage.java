/*
 * Gathers the app's own native modules for React Native. Each module gets the shared bridge
 * context, and the crop and UnionPay modules also get the activity held here.
 */
package com.cymetix.store;

import android.app.Activity;

import com.cymetix.store.image.crop.ImageCropModule;
import com.cymetix.store.pay.unionpay.UnionpayModule;
import com.cymetix.store.system.SystemModule;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.shell.MainReactPackage;

import java.util.Arrays;
import java.util.List;

/**
 * Returns the app's other modules, built with the activity given to the constructor where they
 * need it.
 */
public class StorePackage extends MainReactPackage {

    /**
     * Set once by the constructor. These modules receive the hosting activity here, not the bridge
     * context.
     */
    private Activity mActivity;

    public StorePackage(Activity activity) {
        mActivity = activity;
    }

    @Override
    public List<NativeModule> createNativeModules(
            ReactApplicationContext reactApplicationContext) {

        // Only these four are returned, because the superclass's list is never added. A fresh list
        // is built on every call.
        return Arrays.<NativeModule>asList(
                new KstoreApi(reactApplicationContext),
                new ImageCropModule(reactApplicationContext, mActivity),
                new UnionpayModule(reactApplicationContext, mActivity),
                new SystemModule(reactApplicationContext)
        );

    }
}
