/* Stand-in for React Native's bridge: the application context that the modules share. */
package com.facebook.react.bridge;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class ReactApplicationContext extends ContextWrapper {
    /**
     * A listener added twice gets each result twice here, unlike React Native, whose listener set
     * keeps one.
     */
    private final List<ActivityEventListener> mActivityEventListeners = new ArrayList<>();

    public ReactApplicationContext(Context context) {
        super(context.getApplicationContext());
    }

    public void addActivityEventListener(ActivityEventListener listener) {
        mActivityEventListeners.add(listener);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (ActivityEventListener listener : mActivityEventListeners) {
            listener.onActivityResult(requestCode, resultCode, data);
        }
    }
}
