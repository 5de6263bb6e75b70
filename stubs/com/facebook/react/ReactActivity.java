/*
 * Stand-in for React Native's ReactActivity: it creates the packages' modules, and callNativeMethod
 * does what JavaScript's NativeModules.Name.method(...) does.
 */
package com.facebook.react;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class ReactActivity extends Activity {
    private final Map<String, NativeModule> mModules = new HashMap<>();
    private ReactApplicationContext mReactContext;

    protected abstract List<ReactPackage> getPackages();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mReactContext = new ReactApplicationContext(this);
        for (ReactPackage reactPackage : getPackages()) {
            for (NativeModule module : reactPackage.createNativeModules(mReactContext)) {
                // A repeated name replaces the earlier module here, while React Native throws
                // unless overriding is allowed.
                mModules.put(module.getName(), module);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mReactContext.onActivityResult(requestCode, resultCode, data);
    }

    public void callNativeMethod(String moduleName, String methodName, Object... args)
            throws ReflectiveOperationException {
        NativeModule module = mModules.get(moduleName);
        if (module != null) {
            for (Method method : module.getClass().getMethods()) {
                if (method.getName().equals(methodName) && method.isAnnotationPresent(ReactMethod.class)
                        && method.getParameterCount() == args.length) {
                    // Runs synchronously on the caller's thread, while React Native runs
                    // JavaScript's calls later on its module thread.
                    method.invoke(module, args);
                    return;
                }
            }
        }
        throw new NoSuchMethodException(moduleName + "." + methodName);
    }
}
