/*
 * Stand-in for ShareSDK (see README). A platform's session is kept in SharedPreferences; showUser
 * reads the user info that the platform would send back from the system property "sharesdk.<NAME>";
 * "cancel" there stands for the user closing the sign-in screen.
 */
package cn.sharesdk.framework;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

public abstract class Platform {
    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_USER_INFOR = 8;
    private static final int ACTION_SHARE = 9;

    private final Context mContext;
    private final String mName;
    private PlatformActionListener mListener;

    protected Platform(Context context, String name) {
        mContext = context;
        mName = name;
    }

    private SharedPreferences preferences() {
        return mContext.getSharedPreferences("sharesdk_" + mName, Context.MODE_PRIVATE);
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        mListener = listener;
    }

    /**
     * Here share starts an ACTION_SEND and reports onComplete before returning, unlike ShareSDK,
     * which shares through the platform and reports later.
     */
    public void share(ShareParams params) {
        mContext.startActivity(new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, params.title)
                .putExtra(Intent.EXTRA_TEXT, params.url)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        mListener.onComplete(this, ACTION_SHARE, new HashMap<String, Object>());
    }

    public boolean isValid() {
        return !TextUtils.isEmpty(getDb().getUserId());
    }

    public PlatformDb getDb() {
        return new PlatformDb(preferences());
    }

    public void removeAccount(boolean removeCookie) {
        preferences().edit().clear().commit();
    }

    /**
     * The flag is ignored here, while in ShareSDK it turns off signing in through the platform's
     * own app.
     */
    public void SSOSetting(boolean disabled) {
    }

    /**
     * Answers from a system property and calls the listener before returning; ShareSDK fetches the
     * user from the platform and calls back on another thread.
     */
    public void showUser(String account) {
        String reply = System.getProperty("sharesdk." + mName, "");
        if (reply.equals("cancel")) {
            mListener.onCancel(this, ACTION_USER_INFOR);
            return;
        }
        HashMap<String, Object> res = new HashMap<>();
        try {
            JSONObject user = new JSONObject(reply);
            SharedPreferences.Editor editor = preferences().edit().clear();
            for (Iterator<String> keys = user.keys(); keys.hasNext(); ) {
                String key = keys.next();
                res.put(key, user.get(key));
                editor.putString(key, user.getString(key));
            }
            editor.commit();
        } catch (JSONException e) {
            mListener.onError(this, ACTION_USER_INFOR, e);
            return;
        }
        mListener.onComplete(this, ACTION_USER_INFOR, res);
    }

    public static class ShareParams {
        private String title;
        private String url;

        public void setShareType(int shareType) {
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleUrl(String titleUrl) {
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
