/*
 * A sequence task that makes Google Drive the current cloud provider, connects it and blocks until
 * a Drive sync request completes. On success it advances the sequence through SequenceLauncher,
 * using the SequenceContext taken from the ServiceContainer. Any exception along the way is
 * broadcast as an ExceptionMessage instead, including an interrupted sync.
 */
package com.fenvilix.core.datatransfer.v2.providers.cloud.storage.files.auth;

import android.content.Context;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.Drive;
import com.fenvilix.common.registry.ServiceContainer;
import com.fenvilix.core.datatransfer.v2.broadcasts.BroadcastSender;
import com.fenvilix.core.datatransfer.v2.broadcasts.message.ExceptionMessage;
import com.fenvilix.core.datatransfer.v2.providers.IProvider;
import com.fenvilix.core.datatransfer.v2.providers.cloud.storage.CloudProvider;
import com.fenvilix.core.datatransfer.v2.providers.cloud.storage.ProviderFactory;
import com.fenvilix.core.datatransfer.v2.providers.cloud.drive.files.DriveCloudProvider;
import com.fenvilix.core.datatransfer.v2.sequencing.service.SequenceContext;
import com.fenvilix.core.datatransfer.v2.sequencing.service.SequenceLauncher;
import com.fenvilix.core.datatransfer.v2.sequencing.service.task.SequenceTask;

public class DriveSyncTask implements SequenceTask
{

  private ServiceContainer locator = ServiceContainer.getInstance();
  private Context context;
  private DriveCloudProvider driveProvider;

  @Override
  public void run()
  {
    try
    {
      context = locator.get(SequenceContext.class);
      ProviderFactory.registerProvider(IProvider.TransferType.GoogleDrive);
      // The cast relies on the registration above having put a DriveCloudProvider in the container
      // under CloudProvider. Any other provider throws ClassCastException, which the catch
      // reports.
      driveProvider = (DriveCloudProvider) ServiceContainer.getInstance().get(CloudProvider.class);
      driveProvider.drive.connect();
      // await() blocks this thread until the sync request finishes. Only an interrupted status
      // stops the sequence here; any other status moves on to the next step.
      Status status = Drive.DriveApi.requestSync(driveProvider.drive.client).await();
      if (status.isInterrupted())
      {
        throw new InterruptedException();
      }
      SequenceLauncher.nextStep(context);
    }
    catch (Exception e)
    {
      BroadcastSender.send(context, new ExceptionMessage(getClass(), e));
    }
  }
}
