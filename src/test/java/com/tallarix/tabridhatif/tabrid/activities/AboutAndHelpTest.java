package com.tallarix.tabridhatif.tabrid.activities;

import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tallarix.tabridhatif.tabrid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.tallarix.tabridhatif.tabrid.UiActions.click;
import static com.tallarix.tabridhatif.tabrid.UiActions.navigationButton;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AboutAndHelpTest {

    @Test
    public void aboutShowsTheVersionAndGoesBack() {
        AboutActivity activity = Robolectric.setupActivity(AboutActivity.class);
        Toolbar toolbar = activity.findViewById(R.id.about_toolBar);
        assertEquals("About", toolbar.getTitle().toString());
        assertEquals("Tabrid version 1.0", ((TextView) activity.findViewById(R.id.about_title)).getText().toString());
        click(navigationButton(toolbar));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void helpShowsItsText() {
        HelpActivity activity = Robolectric.setupActivity(HelpActivity.class);
        ViewGroup content = activity.findViewById(android.R.id.content);
        TextView text = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals(activity.getString(R.string.help_text), text.getText().toString());
    }
}
