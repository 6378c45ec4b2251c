package com.fenvilix.core.datatransfer.v2.providers.local.qrcode;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenvilix.common.registry.ServiceContainer;
import com.fenvilix.core.datatransfer.LayoutIds;
import com.fenvilix.core.datatransfer.ViewIds;
import com.fenvilix.core.datatransfer.v2.broadcasts.message.SequenceMessage;
import com.fenvilix.core.datatransfer.v2.sequencing.ui.fragment.BaseSequenceFragment;
import com.fenvilix.core.datatransfer.v2.session.Session;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * Shows the session's address, port and password as a QR code for the new device to scan. It does
 * not move the sequence on: ShutdownTask does, once the new device has connected.
 */
public class QrCodeFragment extends BaseSequenceFragment {
    protected View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setRetainInstance(true);
        rootView = inflater.inflate(LayoutIds.fragment_datatransfer_qrcode, container, false);

        Session session = ServiceContainer.getInstance().get(Session.class);
        String connectInfo = session.getIpAddress() + ":" + session.getPort() + ":" + session.getPassword();
        try {
            ((ImageView) rootView.findViewById(ViewIds.qrcode)).setImageBitmap(encode(connectInfo, 400));
        } catch (WriterException e) {
            Log.e(QrCodeFragment.class.getSimpleName(), e.toString());
        }
        return rootView;
    }

    /** @return the text as a black on white QR code of size by size pixels */
    static Bitmap encode(String text, int size) throws WriterException {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
        return bitmap;
    }

    @Override
    public final void onSequenceMessage(SequenceMessage message) {
        // nop
    }
}
