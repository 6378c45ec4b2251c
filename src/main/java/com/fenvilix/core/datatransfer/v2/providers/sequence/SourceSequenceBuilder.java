/*
 * Assembles the ordered step list for the sending side of a transfer. It adds the provider's own
 * steps, then its server role steps, then the transfer-complete screen. Every transfer type except
 * Wifi also appends a TransferReportSender task after that screen.
 */
package com.fenvilix.core.datatransfer.v2.providers.sequence;

import com.fenvilix.core.datatransfer.v2.providers.IProvider;
import com.fenvilix.core.datatransfer.v2.sequencing.SequenceStep;
import com.fenvilix.core.datatransfer.v2.sequencing.builder.SequenceBuilder;
import com.fenvilix.core.datatransfer.v2.stats.report.TransferReportSender;
import com.fenvilix.core.datatransfer.v2.ui.selection.TransferCompleteFragment;

import java.util.ArrayList;

/**
 * Manages the source transfer sequence
 */
public final class SourceSequenceBuilder
{
  protected IProvider provider;

  public SourceSequenceBuilder(IProvider provider)
  {
    this.provider = provider;
  }

  /**
   * Builds a sequence
   */
  public final ArrayList<SequenceStep> build()
  {
    ArrayList<SequenceStep> steps = new ArrayList<SequenceStep>();
    // Each SequenceBuilder's steps are copied into one result list, so the order of the addAll
    // calls is the order of the returned list.
    steps.addAll(new SequenceBuilder().addSteps(provider.getStepProvider().getSteps()).addSteps(provider.getRoleStepProvider().getServerSteps()).steps);
    if(provider.getTransferType() == IProvider.TransferType.Wifi)
    {
      steps.addAll(new SequenceBuilder().addStep(TransferCompleteFragment.class).steps);
    }
    else
    {
      steps.addAll(new SequenceBuilder().addStep(TransferCompleteFragment.class).addTask(TransferReportSender.class).steps);
    }
    return steps;
  }
}
