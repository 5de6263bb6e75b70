/* Stand-in for ShareSDK: a platform's stored session (see Platform). */
package cn.sharesdk.framework;

import android.content.SharedPreferences;

public class PlatformDb {
    private final SharedPreferences mPreferences;

    PlatformDb(SharedPreferences preferences) {
        mPreferences = preferences;
    }

    public String get(String key) {
        return mPreferences.getString(key, null);
    }

    public String getUserId() {
        return get("userID");
    }

    public String getUserName() {
        return get("nickname");
    }
}
