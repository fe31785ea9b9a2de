package com.tallarix.tabridhatif.tabrid.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tallarix.tabridhatif.tabrid.R;

/**
 * The finished screen shown over the app list once the phone has been cooled down.
 */
public class ClearUpOverFragment extends Fragment {
    public static final String TAG = ClearUpOverFragment.class.getName();

    public static ClearUpOverFragment newInstance() {
        return new ClearUpOverFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.clear_up_over_fragment, container, false);
    }
}
