/*
 * Shows a wait screen for a sequence step by inflating its layout and, when the fragment arguments
 * carry a SEQUENCE_TITLE entry, writing that title into the title view; sequence messages are
 * accepted and ignored.
 */
package com.fenvilix.core.datatransfer.v2.sequencing.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvilix.core.datatransfer.LayoutIds;
import com.fenvilix.core.datatransfer.ViewIds;
import com.fenvilix.core.datatransfer.v2.broadcasts.message.SequenceMessage;

/**
 * Fragment showing a wait screen with an optional title
 */
public class WaitFragment extends BaseSequenceFragment {

    /** The wait view */
    public View waitView;

    @Override
    public final void onSequenceMessage(SequenceMessage msg) {
        /* Do nothing on sequence message, but it needs to be handled */
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Retaining the instance keeps this fragment object, and so its waitView field, across
        // activity recreation such as rotation.
        setRetainInstance(true);
        waitView = inflater.inflate(LayoutIds.fragment_sequence_wait, container, false);
        
        // With no arguments or no title key, the title view is left untouched.
        if (getArguments() != null && getArguments().containsKey("SEQUENCE_TITLE")) {
            
            String title = getArguments().getString("SEQUENCE_TITLE");
            TextView titleView = (TextView) waitView.findViewById(ViewIds.dt_wait_title);
            
            if (titleView != null) {
                titleView.setText(title);
            }
        }
        
        return waitView;
    }
}
