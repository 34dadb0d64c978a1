// Stand-in for the Umeng share SDK: the link, as an Intent for the QQ client.
package com.umeng.socialize.media;

import android.content.Intent;

/**
 * An Intent in this stub; Umeng's UMWeb is no Intent.
 */
public class UMWeb extends Intent {
    public UMWeb(String url) {
        super(ACTION_SEND);
        setPackage("com.tencent.mobileqq");
        putExtra("url", url);
    }

    public void setTitle(String title) {
        putExtra("title", title);
    }

    public void setDescription(String description) {
        putExtra("description", description);
    }

    public void setThumb(UMImage thumb) {
        putExtra("thumb", thumb.url);
    }
}
