/* Stand-in for the old WeChat SDK (see WXAPIFactory). */
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {
    boolean registerApp(String appId);
}
