/*
 * Holds the app id that WeixinPayAppRegister registers with the WeChat API.
 */
package com.cymetix.store.pay.weixin;

public class WeixinPayConfig {

    public static final String APP_ID = "WX_APP_ID_PLACEHOLDER";
}
