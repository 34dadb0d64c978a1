/*
 * Shows short toasts through one shared Toast that is built on first use with the application
 * instance; later calls change its text and show it again.
 */
package com.sr.xqyp.utils;

import android.widget.Toast;

import com.sr.xqyp.MainApplication;

public class ToastUtils {
    private ToastUtils() {
    }

    private static Toast toast;

    /**
     * 提示短文本
     *
     * @param str 提示文本
     */
    public static void showToast(String str) {
        if (toast == null) {
            toast = Toast.makeText(MainApplication.getInstance(), str, Toast.LENGTH_SHORT);
        } else {
            toast.setText(str);
        }
        toast.show();
    }
}
