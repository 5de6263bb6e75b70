/*
 * On each broadcast it receives, creates a WeChat API instance and registers the app id from
 * WeixinPayConfig with it.
 */
package com.cymetix.store.pay.weixin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WeixinPayAppRegister extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        final IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp(WeixinPayConfig.APP_ID);
    }
}
