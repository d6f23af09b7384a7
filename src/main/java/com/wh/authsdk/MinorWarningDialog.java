/*
 * Builds a modal warning dialog entirely in code: a white rounded card with a title, scrollable
 * body text and a single exit button. The constructor stores the context and text, configures the
 * window and then calls buildView, so both fields must be set before that call. getContent falls
 * back to a built-in notice when no text is given. Tapping the button calls the optional
 * ActionListener and then dismisses. Back presses and outside touches are disabled, so that button
 * is the only close path shown here.
 */
package com.wh.authsdk;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class MinorWarningDialog extends BaseDialog {

    /**
     * Used by buildView for every dp conversion and view construction.
     */
    private final Context context;
    /**
     * May stay null; it is read at click time, so a listener set any time before the tap is
     * honoured.
     */
    private ActionListener listener;
    /**
     * Null or empty text makes getContent return the built-in notice instead.
     */
    private String content;

    public MinorWarningDialog(Context context, String content) {
        // 创建dialog
        super(context);
        // Both fields are assigned before buildView runs, because buildView reads them through
        // getContent and the dp conversions.
        this.context = context;
        this.content = content;
        // Must come before setContentView, since Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // A transparent window background lets the rounded corners of the card show without the
        // default dialog frame behind them.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(buildView());
    }

    private View buildView() {
        // 宽度
        int contentWidth = DensityUtils.getInstance().dp2px(context, 286f);
        // 圆角
        int radius = DensityUtils.getInstance().dp2px(context, 12f);
        // 底部边距
        int distanceTB = DensityUtils.getInstance().dp2px(context, 18f);
        // 离上一个部件的距离
        int lastDistance = DensityUtils.getInstance().dp2px(context, 20f);
        // 左右边距
        int hMargin = DensityUtils.getInstance().dp2px(context, 25f);
        // 按钮圆角
        int buttonRadius = DensityUtils.getInstance().dp2px(context, 36f);

        LinearLayout parentLayout = new LinearLayout(context);
        LinearLayout.LayoutParams parentParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        parentLayout.setOrientation(LinearLayout.VERTICAL);
        parentLayout.setBackground(ShapeUtils.roundRect(0xFFFFFFFF, radius));
        parentLayout.setLayoutParams(parentParams);
        parentLayout.removeAllViews();

        {
            // 顶部
            TextView textView = ViewUtils.createTextView(context,
                    "温馨提示", 0xFF333333, Gravity.CENTER, true, 16f);
            parentLayout.addView(textView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // addView on a LinearLayout wraps width and height in LinearLayout.LayoutParams, so
            // this cast holds and the top margin can be added afterwards.
            parentParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
            parentParams.topMargin = lastDistance;
            textView.setLayoutParams(parentParams);
        }

        {
            ScrollView scrollView = new ScrollView(context);
            parentLayout.addView(scrollView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            LinearLayout contentParent = new LinearLayout(context);

            // The body has a fixed width of 286dp, and the 25dp padding on each side leaves 236dp
            // for the text and button.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    contentWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            contentParent.setOrientation(LinearLayout.VERTICAL);
            contentParent.setPadding(hMargin, 0, hMargin, 0);
            contentParent.setLayoutParams(params);
            // The scroll view lets long content scroll instead of growing the dialog past the
            // screen.
            scrollView.addView(contentParent, params);

            TextView textView = ViewUtils.createTextView(context,
                    getContent(), 0xFF333333, -1, false, 14f);
            contentParent.addView(textView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            parentParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
            parentParams.topMargin = lastDistance;
            textView.setLayoutParams(parentParams);

            textView = ViewUtils.createTextView(context,
                    "退出", 0xFFFFFFFF, Gravity.CENTER, false, 14f);
            // Vertical padding reuses the 12dp corner value, so the button's height is the text
            // height plus 24dp.
            textView.setPadding(0, radius, 0, radius);
            // The corner radius passed here is buttonRadius (36dp), not the 12dp card radius.
            textView.setBackground(ShapeUtils.roundRect(0xFFDC5342, buttonRadius));
            contentParent.addView(textView,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            parentParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
            parentParams.topMargin = lastDistance;
            // The 18dp bottom margin separates the button from the card's lower edge.
            parentParams.bottomMargin = distanceTB;
            textView.setLayoutParams(parentParams);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onAction();
                    }
                    // Dismissal happens whether or not a listener is set.
                    dismiss();
                }
            });
        }
        return parentLayout;
    }

    private String getContent() {
        if (!TextUtils.isEmpty(content)) {
            return content;
        }
        return "根据未成年人防沉迷保护法，您今日不\n" +
                "允许进行登陆，您可在周五，周六，周\n" +
                "日及节假日20:00-21:00进行游戏。";
    }

    /**
     * Returns this so it can be chained, e.g. new MinorWarningDialog(ctx, null).setListener(l).
     */
    public MinorWarningDialog setListener(ActionListener listener) {
        this.listener = listener;
        return this;
    }

    public interface ActionListener {
        void onAction();
    }

}
