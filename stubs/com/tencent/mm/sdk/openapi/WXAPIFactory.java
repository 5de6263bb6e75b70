/* Stand-in for the old WeChat SDK: registerApp sends the WeChat app, where installed, the app id. */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public class WXAPIFactory {
    private static final String WECHAT_APP = "com.tencent.mm";
    private static final String ACTION_REGISTER_APP = "com.tencent.mm.sdk.REGISTER_APP";

    public static IWXAPI createWXAPI(final Context context, String appId) {
        return id -> {
            try {
                context.getPackageManager().getPackageInfo(WECHAT_APP, 0);
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
            context.sendBroadcast(new Intent(ACTION_REGISTER_APP).setPackage(WECHAT_APP).putExtra("appId", id));
            return true;
        };
    }
}
