/*
 * Lazily created singleton that puts plain text on the primary clip under the label "text" and
 * shows a short confirmation toast; copy is a second name for copyText.
 */
package com.bravivan.express.common.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Copies text to the system clipboard and confirms it with a toast.
 */
public class ClipboardHelper {

    private static ClipboardHelper instance;

    /**
     * synchronized so that two threads calling at once still share one instance.
     */
    public static synchronized ClipboardHelper getInstance() {
        if (instance == null) {
            instance = new ClipboardHelper();
        }
        return instance;
    }

    public void copyText(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        ToastUtils.showShort(context, "复制成功");
    }

    public void copy(Context context, String text) {
        copyText(context, text);
    }
}
