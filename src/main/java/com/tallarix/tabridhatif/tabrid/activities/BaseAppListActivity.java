/*
 * Base activity that hosts the ignore-list screens as fragments in a container. On create it
 * registers a back-stack listener that, on each change, calls two empty hooks for subclasses to
 * override: one to set the toolbar title and one for any other response. The two show methods
 * replace the container's content with a new fragment and add that change to the back stack. The
 * back key then returns to the previous screen, and the listener fires both on the show and on the
 * return.
 */
package com.tallarix.tabridhatif.tabrid.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;

import com.tallarix.tabridhatif.tabrid.fragment.AddIgnoreListFragment;
import com.tallarix.tabridhatif.tabrid.fragment.IgnoreListFragment;

public class BaseAppListActivity extends AppCompatActivity {

    /**
     * Left for subclasses to hold their options menu; this class never assigns it.
     */
    protected Menu menu;

    protected FragmentManager.OnBackStackChangedListener mBackStackListener = new FragmentManager.OnBackStackChangedListener() {
        @Override
        public void onBackStackChanged() {
            // The title hook runs first, then the general hook.
            setToolBarTitle();
            actionWhenBackStackChanged();
        }
    };

    protected void actionWhenBackStackChanged() {

    }

    protected void setToolBarTitle() {

    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here means every later back-stack change on this activity's manager triggers
        // the hooks.
        configureListenerFragmentManager();
    }


    protected void configureListenerFragmentManager() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager == null) {
            throw new IllegalArgumentException("Fragment manager not support");
        }
        fragmentManager.addOnBackStackChangedListener(mBackStackListener);
    }


    protected void showIgnoreAppsFragment(int rootId) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager == null) {
            throw new IllegalArgumentException("Fragment manager not supported");
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        IgnoreListFragment fragment = IgnoreListFragment.newInstance();
        transaction.replace(rootId, fragment, IgnoreListFragment.TAG);
        // Adding to the back stack lets back undo the replace, which pops it and fires the
        // listener again.
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Same steps as showIgnoreAppsFragment, but with AddIgnoreListFragment under its own tag, so
     * each screen can be found by tag.
     */
    protected void showAppIgnoreAppFragment(int rootId) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager == null) {
            throw new IllegalArgumentException("Fragment manager not supported");
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        AddIgnoreListFragment fragment = AddIgnoreListFragment.newInstance();
        transaction.replace(rootId, fragment, AddIgnoreListFragment.TAG);
        transaction.addToBackStack(null);
        transaction.commit();
    }
}
