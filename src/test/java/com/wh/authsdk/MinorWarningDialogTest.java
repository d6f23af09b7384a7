/*
 * Robolectric tests of MinorWarningDialog as a user sees it. Each test shows the dialog on a real
 * activity and reads its texts by walking the window's view tree. They check the title, content
 * and exit order and the fallback notice for null or empty content. They also check that exit
 * calls any listener once and dismisses, and that back keeps the dialog up.
 */
package com.wh.authsdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MinorWarningDialogTest {

    /**
     * Expected fallback text, compared by exact equality, so the dialog must use these very line
     * breaks.
     */
    private static final String NOTICE = "根据未成年人防沉迷保护法，您今日不\n"
            + "允许进行登陆，您可在周五，周六，周\n" + "日及节假日20:00-21:00进行游戏。";

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private MinorWarningDialog show(String content) {
        MinorWarningDialog dialog = new MinorWarningDialog(activity, content);
        dialog.show();
        return dialog;
    }

    /**
     * Walks depth-first with children in index order, so the list follows layout order. A TextView
     * subclass such as a Button counts as a leaf and its children are not searched.
     */
    private static List<TextView> textViews(View view, List<TextView> found) {
        if (view instanceof TextView) {
            found.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                textViews(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    private static String[] texts(MinorWarningDialog dialog) {
        List<TextView> views = textViews(dialog.getWindow().getDecorView(), new ArrayList<>());
        String[] texts = new String[views.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = views.get(i).getText().toString();
        }
        return texts;
    }

    private static void tapExit(MinorWarningDialog dialog) {
        List<TextView> views = textViews(dialog.getWindow().getDecorView(), new ArrayList<>());
        // Relies on the exit button being the last TextView in the tree. The assert makes a layout
        // change fail here instead of clicking the wrong view.
        TextView exit = views.get(views.size() - 1);
        assertEquals("退出", exit.getText().toString());
        assertTrue(exit.performClick());
    }

    @Test
    public void showsTextUnderTitleAndExitCallsListenerThenDismisses() {
        // A one-element array lets the lambda increment a counter held by an effectively final
        // variable.
        int[] calls = {0};
        MinorWarningDialog dialog = show("今日游戏时间已用完").setListener(() -> calls[0]++);
        assertArrayEquals(new String[]{"温馨提示", "今日游戏时间已用完", "退出"}, texts(dialog));

        tapExit(dialog);

        assertEquals(1, calls[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void nullOrEmptyTextShowsTheNotice() {
        // Index 1 is the content view, right after the title.
        assertEquals(NOTICE, texts(show(null))[1]);
        assertEquals(NOTICE, texts(show(""))[1]);
    }

    @Test
    public void exitWithoutListenerStillDismisses() {
        MinorWarningDialog dialog = show("x");
        tapExit(dialog);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backDoesNotDismiss() {
        MinorWarningDialog dialog = show("x");
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }
}
