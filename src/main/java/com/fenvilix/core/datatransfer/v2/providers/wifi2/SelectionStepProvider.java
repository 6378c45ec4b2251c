/*
 * Builds the two role-specific step lists with SequenceBuilder chains, mixing screens and tasks in
 * a fixed order. Wait-screen titles are resolved from the provider's Context each time a list is
 * built. The server side waits for a selection and pairs before backing up; the client side checks
 * versions, lets the user pick categories, initialises, then restores.
 */
package com.fenvilix.core.datatransfer.v2.providers.wifi2;

import com.fenvilix.core.datatransfer.StringResourceIds;
import com.fenvilix.core.datatransfer.v2.providers.RoleStepProvider;
import com.fenvilix.core.datatransfer.v2.providers.wifi.InitTask;
import com.fenvilix.core.datatransfer.v2.providers.wifi.VersionCheckTask;
import com.fenvilix.core.datatransfer.v2.providers.pairing.PairingTask;
import com.fenvilix.core.datatransfer.v2.sequencing.SequenceStep;
import com.fenvilix.core.datatransfer.v2.sequencing.builder.SequenceBuilder;
import com.fenvilix.core.datatransfer.v2.sequencing.ui.fragment.WaitFragment;
import com.fenvilix.core.datatransfer.v2.ui.selection.CategoriesFragment;
import com.fenvilix.core.datatransfer.v2.ui.selection.TransferProgressFragment;

import java.util.List;

/**
 * Both roles end on TransferProgressFragment followed by their own task: backup on the server, restore on
 * the client.
 */
final class SelectionStepProvider implements RoleStepProvider {
    /**
     * Used only for its Context, to resolve the wait-screen titles.
     */
    final DefaultProvider provider;

    SelectionStepProvider(DefaultProvider defaultProvider) {
        provider = defaultProvider;
    }

    @Override
    public final List<SequenceStep> getServerSteps() {
        // Server order: a wait screen titled for the user's selection, PairingTask, the progress
        // screen, then BackupTask, named in full because it comes from the pairing package.
        return new SequenceBuilder()
                .addTitledStep(WaitFragment.class, provider.context.getString(StringResourceIds.ctx__dt_waiting_for_user_selection))
                .addTask(PairingTask.class)
                .addStep(TransferProgressFragment.class)
                .addTask(com.fenvilix.core.datatransfer.v2.providers.pairing.BackupTask.class)
                .steps;
    }

    /**
     * Client order: a wait screen, VersionCheckTask, the categories screen, a second wait screen,
     * InitTask, the progress screen, then RestoreTask from the wifi package, unlike the server's
     * task from the pairing package.
     */
    @Override
    public final List<SequenceStep> getClientSteps() {
        // VersionCheckTask runs before CategoriesFragment, so the user is asked to continue only
        // after the check. InitTask runs under the second wait screen.
        return new SequenceBuilder()
                .addTitledStep(WaitFragment.class, provider.context.getString(StringResourceIds.ctx__dt_client_waiting_for_another_device))
                .addTask(VersionCheckTask.class)
                .addStep(CategoriesFragment.class)
                .addTitledStep(WaitFragment.class, provider.context.getString(StringResourceIds.ctx__dt_waiting_for_scan_to_complete))
                .addTask(InitTask.class)
                .addStep(TransferProgressFragment.class)
                .addTask(com.fenvilix.core.datatransfer.v2.providers.wifi.RestoreTask.class)
                .steps;
    }
}
