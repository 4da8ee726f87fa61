/*
 * Shows a fixed layout and nothing else. The layout is inflated without attaching it to the
 * container, because the fragment manager does the attaching.
 */
package com.elrabex.myapps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class HomeFragment extends Fragment {

    public HomeFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_home_fragment, container, false);

        // Inflate the layout for this fragment
        return view;
    }
}
