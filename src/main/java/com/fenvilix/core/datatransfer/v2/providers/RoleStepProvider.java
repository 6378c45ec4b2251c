/*
 * Supplies separate ordered step sequences for the server side and the client side of a transfer.
 */
package com.fenvilix.core.datatransfer.v2.providers;

import com.fenvilix.core.datatransfer.v2.sequencing.SequenceStep;

import java.util.List;

public interface RoleStepProvider {
    List<SequenceStep> getServerSteps();
    List<SequenceStep> getClientSteps();
}
