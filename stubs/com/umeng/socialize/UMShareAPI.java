// Stand-in for the Umeng share SDK.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    /**
     * A new object each call, unlike Umeng's shared instance.
     */
    public static UMShareAPI get(Context context) {
        return new UMShareAPI();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ShareAction share = ShareAction.pending;
        if (requestCode == ShareAction.REQUEST_CODE && share != null) {
            ShareAction.pending = null;
            share.answer(resultCode);
        }
    }
}
