/*
 * Callbacks a host implements so code can replace the fragment it shows.
 */
package com.elrabex.myapps;

import android.support.v4.app.Fragment;

public interface OnFragmentInteractionListener {
    public void changeFragment(int position);

    public void changeFragment(int id, Fragment detail);
}
