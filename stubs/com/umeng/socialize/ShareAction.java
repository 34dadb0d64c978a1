// Stand-in for the Umeng share SDK: hands the link to the QQ client.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * Unlike Umeng's SDK, share() stores itself as pending and launches the media for request 10103;
 * answer() maps its result code to a callback.
 */
public class ShareAction {
    static final int REQUEST_CODE = 10103;
    static ShareAction pending;
    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMWeb web;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        listener.onStart(platform);
        pending = this;
        activity.startActivityForResult(web.putExtra("platform", platform.name()), REQUEST_CODE);
    }

    void answer(int resultCode) {
        if (resultCode == Activity.RESULT_OK) {
            listener.onResult(platform);
        } else if (resultCode == Activity.RESULT_CANCELED) {
            listener.onCancel(platform);
        } else {
            listener.onError(platform, new Exception("QQ share failed, code " + resultCode));
        }
    }
}
