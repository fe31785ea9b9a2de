package com.tallarix.tabridhatif.tabrid;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import static org.robolectric.Shadows.shadowOf;

/** Clicks as a user would, and finds rows of a list by the text they show. */
public final class UiActions {
    private UiActions() {
    }

    /** ButterKnife's debouncing listener accepts the next click only after the main looper ran. */
    public static void click(View view) {
        view.performClick();
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The toolbar's navigation (back arrow) button. */
    public static ImageButton navigationButton(ViewGroup toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                return (ImageButton) toolbar.getChildAt(i);
            }
        }
        throw new AssertionError("no navigation button");
    }

    /** The row of the list that shows the given text in the view with the given id, or null. */
    public static View row(RecyclerView list, int textId, String text) {
        idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (text.equals(((TextView) child.findViewById(textId)).getText().toString())) {
                return child;
            }
        }
        return null;
    }
}
