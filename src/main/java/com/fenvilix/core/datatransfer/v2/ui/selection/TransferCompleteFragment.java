package com.fenvilix.core.datatransfer.v2.ui.selection;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.fenvilix.common.registry.ServiceContainer;
import com.fenvilix.core.datatransfer.LayoutIds;
import com.fenvilix.core.datatransfer.ViewIds;
import com.fenvilix.core.datatransfer.v2.broadcasts.message.SequenceMessage;
import com.fenvilix.core.datatransfer.v2.sequencing.ui.fragment.BaseSequenceFragment;
import com.fenvilix.core.datatransfer.v2.session.Session;
import com.fenvilix.core.datatransfer.v2.stats.TransferResultsStats;
import com.fenvilix.core.datatransfer.v2.stats.TransferStatsRecorder;

/**
 * Completion screen of a transfer. It records a successful transfer when its view is first built.
 * It offers the transfer details, and warns when the selected platform looks like iOS.
 */
public class TransferCompleteFragment extends BaseSequenceFragment {
    protected View rootView;


    Session session;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The instance is kept across configuration changes, so the session field survives
        // activity recreation.
        setRetainInstance(true);

        // A rotation builds the view again on the retained instance: only the first view records.
        boolean firstView = rootView == null;
        rootView = inflater.inflate(LayoutIds.fragment_datatransfer_complete, container, false);

        session = ServiceContainer.getInstance().get(Session.class);

        if (firstView) {
            TransferStatsRecorder.record(TransferResultsStats.Status.Success);
        }

        Button detailsBtn = (Button) rootView.findViewById(ViewIds.dt_see_transfer_details);
        // The listener reads this fragment's session field, which is assigned above before any
        // click can happen.
        detailsBtn.setOnClickListener(new TransferStatsClickListener(this));

        // Any failure here only skips the warning dialog and is logged. The view is still
        // returned.
        try {
            String platform = session.getSelection().platform;
            // iOS targets get a hint to disable Find My iPhone
            if (platform.toLowerCase().contains("ios") || platform.toLowerCase().contains("iphone")) {
                // The match is a lower-cased substring test, so "iOS 12" or "iPhone" both trigger
                // it.
                new IosWarningDialogFragment().show(getActivity().getSupportFragmentManager(), "TransferCompleteActivity");
            }
        } catch(Exception e) { Log.e(TransferCompleteFragment.class.getSimpleName(), e.toString());}

        return rootView;
    }


	/**
	 * Final and empty: this screen ignores sequence messages.
	 */
	@Override
	public final void onSequenceMessage(SequenceMessage message) {
		// nop
	}

}
