/*
 * Base of the SDK's dialogs: an Android Dialog on the given context.
 */
package com.wh.authsdk;

import android.app.Dialog;
import android.content.Context;

public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
    }
}
