package com.fenvilix.core.datatransfer.v2.providers.cloud;

import android.content.Context;

import com.fenvilix.common.registry.ServiceContainer;
import com.fenvilix.core.datatransfer.StringResourceIds;
import com.fenvilix.core.datatransfer.v2.content.tasks.StatsCompleteTask;
import com.fenvilix.core.datatransfer.v2.providers.IProvider;
import com.fenvilix.core.datatransfer.v2.providers.RoleStepProvider;
import com.fenvilix.core.datatransfer.v2.providers.StepProvider;
import com.fenvilix.core.datatransfer.v2.providers.cloud.launch.CloudStarter;
import com.fenvilix.core.datatransfer.v2.providers.cloud.restore.RestoreStartTask;
import com.fenvilix.core.datatransfer.v2.providers.cloud.storage.ProviderFactory;
import com.fenvilix.core.datatransfer.v2.providers.cloud.storage.files.auth.DriveSyncTask;
import com.fenvilix.core.datatransfer.v2.providers.cloud.storage.files.auth.GoogleAuthFragment;
import com.fenvilix.core.datatransfer.v2.sequencing.SequenceStep;
import com.fenvilix.core.datatransfer.v2.sequencing.builder.SequenceBuilder;
import com.fenvilix.core.datatransfer.v2.sequencing.ui.fragment.WaitFragment;
import com.fenvilix.core.datatransfer.v2.sequencing.ui.fragment.WaitFragmentWithoutCancel;
import com.fenvilix.core.datatransfer.v2.session.Session;
import com.fenvilix.core.datatransfer.v2.ui.selection.CategoriesFragment;
import com.fenvilix.core.datatransfer.v2.ui.selection.DevicePickerFragment;
import com.fenvilix.core.datatransfer.v2.ui.selection.TransferProgressFragment;

import java.util.List;

/**
 * The steps of a cloud backup or restore. Every session starts with the hidden closing step, then
 * for Google Drive the sign-in and a sync. A backup (the server role) then lets the user pick the
 * categories and uploads them; a restore (the client role) picks the device whose backup to read,
 * counts what the storage holds, lets the user pick the categories and downloads them.
 */
public final class CloudProvider implements IProvider, StepProvider, RoleStepProvider {
    final Context context;

    public CloudProvider(Context appContext) {
        this.context = appContext;
    }

    @Override
    public final StepProvider getStepProvider() {
        return this;
    }

    @Override
    public final RoleStepProvider getRoleStepProvider() {
        return this;
    }

    @Override
    public final TransferType getTransferType() {
        return ServiceContainer.getInstance().get(Session.class).getTransferType();
    }

    @Override
    public final List<SequenceStep> getSteps() {
        TransferType type = getTransferType();
        // The storage of this session; DriveSyncTask registers Drive's again once signed in.
        ProviderFactory.registerProvider(type);

        SequenceBuilder builder = new SequenceBuilder()
                .addTitledStep(WaitFragmentWithoutCancel.class, context.getString(StringResourceIds.ctx__dt_closing_session))
                .hide()
                .addTask(CloudStarter.class);
        if (type == TransferType.GoogleDrive) {
            builder.addTitledStep(GoogleAuthFragment.class, context.getString(StringResourceIds.ctx__google_drive_authorising))
                    .addTitledStep(WaitFragment.class, context.getString(StringResourceIds.ctx__google_drive_sync))
                    .addTask(DriveSyncTask.class);
        }
        return builder.steps;
    }

    @Override
    public final List<SequenceStep> getServerSteps() {
        // The categories screen shows the phone's content once StatsCompleteTask has counted it.
        return new SequenceBuilder()
                .addStep(CategoriesFragment.class)
                .addTask(StatsCompleteTask.class)
                .addStep(TransferProgressFragment.class)
                .addTask(com.fenvilix.core.datatransfer.v2.providers.cloud.backup.BackupTask.class)
                .steps;
    }

    @Override
    public final List<SequenceStep> getClientSteps() {
        return new SequenceBuilder()
                .addStep(DevicePickerFragment.class)
                .addTitledStep(WaitFragment.class, context.getString(StringResourceIds.ctx__dt_scanning_for_files_to_restore))
                .addTask(RestoreStartTask.class)
                .addStep(CategoriesFragment.class)
                .addStep(TransferProgressFragment.class)
                .addTask(com.fenvilix.core.datatransfer.v2.providers.cloud.restore.RestoreTask.class)
                .steps;
    }
}
