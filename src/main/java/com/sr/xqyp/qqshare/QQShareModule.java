/*
 * Exposes a React Native method that shares a web link to QQ or Qzone through the Umeng social SDK
 * and reports the outcome back to JavaScript. shareToQQ builds the link from the option map,
 * stores the JS callback in mCallBack, and starts a ShareAction whose listener is the
 * UMShareListener created in the constructor. That listener invokes the stored callback once with
 * (success, platform name, message) and then clears it. Activity results are forwarded to
 * UMShareAPI so the SDK can finish the share and reach the listener.
 */
package com.sr.xqyp.qqshare;

import android.app.Activity;
import android.content.Intent;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class QQShareModule extends ReactContextBaseJavaModule implements ActivityEventListener {

    /**
     * Shared by every share started here; it is built once in the constructor.
     */
    private UMShareListener listener;
    /**
     * Pending JS callback for the latest share. A new share overwrites it, and each listener event
     * clears it after one call, so a later event cannot invoke it again.
     */
    private Callback mCallBack;

    public QQShareModule(ReactApplicationContext reactContext) {
        super(reactContext);
        // This registration is what lets onActivityResult below receive results coming back from
        // the QQ app.
        reactContext.addActivityEventListener(this);
        listener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                if (mCallBack != null) {
                    mCallBack.invoke(true, platform.name(), "分享成功");
                    mCallBack = null;
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                if (mCallBack != null) {
                    mCallBack.invoke(false, platform.name(), t.getMessage());
                    mCallBack = null;
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                if (mCallBack != null) {
                    mCallBack.invoke(false, platform.name(), "用户取消分享");
                    mCallBack = null;
                }
            }
        };
    }

    @Override
    public String getName() {
        return "QQShareModule";
    }

    @ReactMethod
    public void shareToQQ(ReadableMap option, Callback callback) {
        // Without a url nothing is shared and callback is never invoked. The same holds when type
        // is absent or is neither "qq" nor "qzone".
        if (option.hasKey("url")) {
            UMWeb web = new UMWeb(option.getString("url"));
            if (option.hasKey("title")) {
                web.setTitle(option.getString("title"));
            }
            if (option.hasKey("description")) {
                web.setDescription(option.getString("description"));
            }
            if (option.hasKey("previewImageURL")) {
                UMImage thumb = new UMImage(getCurrentActivity(), option.getString("previewImageURL"));
                thumb.compressStyle = UMImage.CompressStyle.SCALE;
                web.setThumb(thumb);
            }

            if (option.hasKey("type")) {
                String type = option.getString("type");
                if (type.equals("qq")) {
                    // The callback is stored before share() starts, so the listener has it when
                    // events arrive.
                    mCallBack = callback;
                    new ShareAction(getCurrentActivity()).setPlatform(SHARE_MEDIA.QQ)
                            .withMedia(web)
                            .setCallback(listener).share();
                } else if (type.equals("qzone")) {
                    mCallBack = callback;
                    new ShareAction(getCurrentActivity()).setPlatform(SHARE_MEDIA.QZONE)
                            .withMedia(web)
                            .setCallback(listener).share();
                }
            }
        }
    }

    /**
     * Every activity result is forwarded, whatever its request code, so the SDK can complete the
     * share and call the listener.
     */
    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
        // 回调
        UMShareAPI.get(getCurrentActivity()).onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onNewIntent(Intent intent) {

    }
}
