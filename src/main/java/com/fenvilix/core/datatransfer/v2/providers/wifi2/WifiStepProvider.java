/*
 * Builds the shared step list according to the transfer mode stored in the Session. Every list
 * begins with a hidden close-session screen that runs SessionCloser; Backup then adds session
 * start, QR code display, shutdown and cache preload, while Restore adds a QR reader only when no
 * address is stored yet. Building the list also starts a background task through SequenceService,
 * so each call to getSteps launches one as a side effect.
 */
package com.fenvilix.core.datatransfer.v2.providers.wifi2;

import android.text.TextUtils;

import com.fenvilix.core.datatransfer.StringResourceIds;
import com.fenvilix.core.datatransfer.v2.content.tasks.CachePreLoaderTask;
import com.fenvilix.core.datatransfer.v2.content.tasks.ContentSequenceTask;
import com.fenvilix.core.datatransfer.v2.content.tasks.StatsCompleteTask;
import com.fenvilix.core.datatransfer.v2.providers.IProvider.TransferMode;
import com.fenvilix.core.datatransfer.v2.providers.StepProvider;
import com.fenvilix.core.datatransfer.v2.providers.local.qrcode.QrCodeFragment;
import com.fenvilix.core.datatransfer.v2.providers.local.qrcode.QrReaderFragment;
import com.fenvilix.core.datatransfer.v2.providers.wifi.session.SessionCloser;
import com.fenvilix.core.datatransfer.v2.providers.wifi.session.SessionController;
import com.fenvilix.core.datatransfer.v2.sequencing.SequenceStep;
import com.fenvilix.core.datatransfer.v2.sequencing.builder.SequenceBuilder;
import com.fenvilix.core.datatransfer.v2.sequencing.ui.fragment.WaitFragment;
import com.fenvilix.core.datatransfer.v2.sequencing.ui.fragment.WaitFragmentWithoutCancel;
import com.fenvilix.core.datatransfer.v2.session.Session;
import com.fenvilix.core.datatransfer.v2.sequencing.service.SequenceService;

import java.util.ArrayList;
import java.util.List;

final class WifiStepProvider implements StepProvider {
    final DefaultProvider provider;

    WifiStepProvider(DefaultProvider defaultProvider) {
        provider = defaultProvider;
    }

    @Override
    public final List<SequenceStep> getSteps() {
        // A new controller is created only to reach the shared Session.
        Session session = new SessionController().session;
        List<SequenceStep> steps = new ArrayList<>();

        // The closing step comes first in every list, so SessionCloser runs before any
        // mode-specific task.
        steps.addAll(new SequenceBuilder()
                        .addTitledStep(WaitFragmentWithoutCancel.class, provider.context.getString(StringResourceIds.ctx__dt_closing_session))
                        .hide()
                        .addTask(SessionCloser.class)
                        .steps
        );

        if (session.getTransferMode() == TransferMode.Backup) {
            // Starts StatsCompleteTask right away, while the list is still being built, rather
            // than as a step in it.
            SequenceService.startTask(provider.context, StatsCompleteTask.class);
            steps.addAll(new SequenceBuilder()
                            .addTitledStep(WaitFragment.class, "")
                            .addTask(com.fenvilix.core.datatransfer.v2.providers.pairing.SessionStartTask.class)
                            .addStep(QrCodeFragment.class)
                            .addTask(com.fenvilix.core.datatransfer.v2.providers.pairing.ShutdownTask.class)
                            .addTask(CachePreLoaderTask.class)
                            .steps
            );
        } else {
            // Restore likewise starts ContentSequenceTask immediately.
            SequenceService.startTask(provider.context, ContentSequenceTask.class);
            // If parseSessionInfo already stored an address, the QR reader is skipped and the list
            // holds only the closing step; a null or empty address both count as missing.
            if (TextUtils.isEmpty(session.getIpAddress())) {
                steps.addAll(new SequenceBuilder()
                                .addStep(QrReaderFragment.class)
                                .steps
                );
            }
        }
        return steps;
    }
}
