/*
 * Builds the text views of the SDK's dialogs in code.
 */
package com.wh.authsdk;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

public class ViewUtils {

    /**
     * A gravity of -1 leaves the TextView's own gravity as it is.
     */
    public static TextView createTextView(Context context, String text, int textColor, int gravity,
                                          boolean bold, float textSize) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(textColor);
        if (gravity != -1) {
            textView.setGravity(gravity);
        }
        if (bold) {
            textView.setTypeface(Typeface.DEFAULT_BOLD);
        }
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        return textView;
    }
}
