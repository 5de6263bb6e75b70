/*
 * Shares web-page links and runs third-party login through ShareSDK for WeChat, QQ and Sina Weibo,
 * with the platform picked by a short type code. showShare builds share parameters and sends them
 * to the chosen platform. Login keeps the context and callback, clears any valid stored account,
 * and passes the platform to authorize. authorize registers this object as listener and requests
 * user info; the SDK then calls onComplete, onError or onCancel, which report to the
 * CompletedBack. The last platform authorize sent to showUser stays in a static field for
 * jsCancel.
 */
package cymetix.com.share;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.HashMap;

public class ShareUtil implements Handler.Callback, PlatformActionListener {

    private CompletedBack mCompletedBack;
    private Context mContext;

    //分享
    public void showShare(Context context, String type, String title, String content, String url, String image) {

        ShareSDK.initSDK(context);

        Platform.ShareParams sp = new Platform.ShareParams();

        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(title);
        sp.setTitleUrl(url);
        sp.setUrl(url);

        String name = "";

        // Accepted codes are "wx", "qq", "wb" and "friend"; "friend" maps to WeChat Moments and is
        // accepted here but not by Login.
        switch (type) {
            case "wx":
                name = Wechat.NAME;
                break;

            case "qq":
                name = QQ.NAME;
                break;
            case "wb":
                name = SinaWeibo.NAME;
                break;
            case "friend":
                name = WechatMoments.NAME;
                break;
        }

        Platform plat = ShareSDK.getPlatform(context, name);

        System.out.println(plat);
        System.out.println(sp);

        // This listener only prints outcomes, so a caller of showShare gets no result back.
        plat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String,Object> hashMap) {

                System.out.println(platform);

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                System.out.println(throwable);
            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });

        plat.share(sp);

    }

    //登录
    public void Login(Context context, String type, CompletedBack callback) {

        mContext = context;
        mCompletedBack = callback;

        ShareSDK.initSDK(context);
        Platform platform = null;
        // A type other than "wx", "qq" or "wb" leaves platform null, and Login then does nothing.
        switch (type){
            case "wx":
                platform = new Wechat(context);
                break;

            case "qq":
                platform = new QQ(context);
                break;

            case "wb":
                platform = new SinaWeibo(context);
                break;
        }
        if (platform != null) {
            if (platform.isValid()) {
                // The account is removed first because authorize returns early for a valid
                // platform that has a non-empty stored user id.
                platform.removeAccount(true);
            }
            authorize(platform);
        }
    }

    /**
     * Skips the request when a valid session with a user id already exists. Otherwise it sets this
     * object as listener and calls showUser(null), whose outcome comes back through the callbacks
     * below. It then records the platform for jsCancel.
     */
    public void authorize(Platform plat) {
        if (plat.isValid()) {
            String userId = plat.getDb().getUserId();
            if (!TextUtils.isEmpty(userId)) {
                return;
            }
        }
        plat.setPlatformActionListener(this);
        plat.SSOSetting(false);
        plat.showUser(null);
        lastPlat = plat;
    }


    @Override
    public boolean handleMessage(Message msg) {
        // Returning false leaves every message unhandled by this callback.
        return false;
    }


    @Override
    public void onComplete(Platform platform, int action, HashMap<String,Object> res) {
        // Only the user-info action reports success; completions of other actions are ignored.
        if (action == Platform.ACTION_USER_INFOR) {
            PlatformDb platDB = platform.getDb(); //登陆回调，result
            if (mCompletedBack != null) {
                mCompletedBack.onSuccess(platDB);
            }
        }
    }

    @Override
    public void onError(Platform platform, int action, Throwable error) {
        mCompletedBack.onFail(false);
        // Failure and cancel both clear the stored account, so the next attempt starts without a
        // session; cancel reports true to the callback.
        platform.removeAccount(true);


    }

    @Override
    public void onCancel(Platform platform, int action) {
        mCompletedBack.onFail(true);
        platform.removeAccount(true);
    }

    /**
     * Receives login results: onSuccess gets the platform's stored account data, and onFail gets
     * true on cancel and false on error.
     */
    public interface CompletedBack {
        void onSuccess(PlatformDb data);

        void onFail(boolean isCancel);
    }

    /**
     * Static, so it is shared by every ShareUtil instance; nothing resets it to null.
     */
    private static Platform lastPlat;

    /**
     * Does nothing until some authorize call has reached showUser, or when that platform is no
     * longer valid.
     */
    public static void jsCancel() {
        if (lastPlat != null) {
            if (lastPlat.isValid()) {
                lastPlat.removeAccount(true);
            }
        }
    }
}
