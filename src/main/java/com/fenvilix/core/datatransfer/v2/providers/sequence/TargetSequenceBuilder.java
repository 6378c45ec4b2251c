/*
 * Assembles the ordered step list for the receiving side: the provider's steps, its client role
 * steps, the transfer-complete screen and a TransferReportSender task.
 */
package com.fenvilix.core.datatransfer.v2.providers.sequence;

import com.fenvilix.core.datatransfer.v2.providers.IProvider;
import com.fenvilix.core.datatransfer.v2.sequencing.SequenceStep;
import com.fenvilix.core.datatransfer.v2.sequencing.builder.SequenceBuilder;
import com.fenvilix.core.datatransfer.v2.stats.report.TransferReportSender;
import com.fenvilix.core.datatransfer.v2.ui.selection.TransferCompleteFragment;

import java.util.ArrayList;

/**
 * Manages the target transfer sequence
 */
public final class TargetSequenceBuilder
{
  protected IProvider provider;

  public TargetSequenceBuilder(IProvider provider)
  {
    this.provider = provider;
  }

  /**
   * Builds a sequence
   */
  public final ArrayList<SequenceStep> build()
  {
    // Unlike the source side, the report task is appended for every transfer type, Wifi included.
    // The builder's own list is returned directly.
    return new SequenceBuilder().addSteps(provider.getStepProvider().getSteps()).addSteps(provider.getRoleStepProvider().getClientSteps()).addStep(TransferCompleteFragment.class).addTask(TransferReportSender.class).steps;
  }
}
