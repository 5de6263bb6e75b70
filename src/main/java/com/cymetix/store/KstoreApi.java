/*
 * Exposes sharing and third-party login to React Native through ShareUtil. share reads four string
 * fields from the JS map and passes them, with the platform name, to ShareUtil.showShare. Any
 * exception is printed instead of being returned to JS. ThirdLogin starts a ShareUtil login and
 * replies through its one callback: on success with the user id, the user name and a map, and on
 * failure with the cancel flag alone.
 */
package com.cymetix.store;

import cn.sharesdk.framework.PlatformDb;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;

import java.util.HashMap;
import java.util.Map;

import cymetix.com.share.ShareUtil;

public class KstoreApi extends ReactContextBaseJavaModule {
  @Override
  public String getName() {
    return "KstoreApi";
  }

  public KstoreApi(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @ReactMethod
  public void share(ReadableMap shareAttr, String platformName) {
      try{
          String title = shareAttr.getString("title");
          String text = shareAttr.getString("text");
          String url = shareAttr.getString("url");
          String imageUrl = shareAttr.getString("imageUrl");
          new ShareUtil().showShare(getReactApplicationContext(), platformName, title, text, url, imageUrl);

      }catch (Exception e){
          e.printStackTrace();
      }
  }


    @ReactMethod
    public void ThirdLogin(final String type, final Callback callback) {
        new ShareUtil().Login(getReactApplicationContext(), type, new ShareUtil.CompletedBack() {

            @Override
            public void onSuccess(PlatformDb db) {
                // When db is null, nothing is invoked, so JS gets no reply for that login.
                if (db != null) {
                    Map<String, String> map = new HashMap<>();
                    map.put("username", db.getUserName());
                    // The unionid is added only for the "wx" login type. type must be non-null,
                    // or equals throws.
                    if (type.equals("wx")) {
                        map.put("unionid", db.get("unionid"));
                    }
                    // Success passes three arguments while onFail passes one boolean, so the
                    // arguments differ between the two outcomes.
                    callback.invoke(db.getUserId(), db.getUserName(), map);
                }
            }

            @Override
            public void onFail(boolean isCancel) {
                callback.invoke(isCancel);
            }
        });
    }

}
