package com.fenvilix.core.datatransfer.v2.providers.local.qrcode;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvilix.core.datatransfer.LayoutIds;
import com.fenvilix.core.datatransfer.StringResourceIds;
import com.fenvilix.core.datatransfer.ViewIds;
import com.fenvilix.core.datatransfer.v2.broadcasts.message.SequenceMessage;
import com.fenvilix.core.datatransfer.v2.providers.wifi.session.SessionController;
import com.fenvilix.core.datatransfer.v2.sequencing.service.SequenceLauncher;
import com.fenvilix.core.datatransfer.v2.sequencing.ui.fragment.BaseSequenceFragment;

import standin.camera.QrCamera;

/**
 * Scans the old device's QR code with the camera and takes its address, port and password into the
 * session, then moves the sequence on. A code that holds no session address shows an error, and
 * scanning goes on.
 */
public class QrReaderFragment extends BaseSequenceFragment implements QrCamera.Listener {
    protected View rootView;
    protected final QrCamera camera = new QrCamera();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(LayoutIds.fragment_datatransfer_qrreader, container, false);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        camera.start(this);
    }

    @Override
    public void onPause() {
        camera.stop();
        super.onPause();
    }

    @Override
    public void onScan(String text) {
        if (new SessionController().parseSessionInfo(text)) {
            camera.stop();
            SequenceLauncher.nextStep(getActivity());
        } else {
            ((TextView) rootView.findViewById(ViewIds.dt_qrreader_hint)).setText(StringResourceIds.common__dt_qrreader_err);
        }
    }

    @Override
    public final void onSequenceMessage(SequenceMessage message) {
        // nop
    }
}
