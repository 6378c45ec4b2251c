/*
 * Reuses the parent wait screen, including its title handling, then hides the cancel button after
 * inflation.
 */
package com.fenvilix.core.datatransfer.v2.sequencing.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvilix.core.datatransfer.ViewIds;

/**
 * Variant of the wait fragment that will hide the cancel button (if present)
 */

public class WaitFragmentWithoutCancel extends WaitFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Layouts without a cancel button pass through unchanged; GONE also frees the button's
        // space in the layout.
        View cancelBtn = view.findViewById(ViewIds.cancel_btn);
        if(cancelBtn != null)
            cancelBtn.setVisibility(View.GONE);

        return view;
    }
}
