/*
 * Supplies a single ordered list of steps for a transfer sequence.
 */
package com.fenvilix.core.datatransfer.v2.providers;

import com.fenvilix.core.datatransfer.v2.sequencing.SequenceStep;

import java.util.List;

public interface StepProvider {
    List<SequenceStep> getSteps();
}
