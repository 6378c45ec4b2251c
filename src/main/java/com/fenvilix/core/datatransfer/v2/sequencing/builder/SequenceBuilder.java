package com.fenvilix.core.datatransfer.v2.sequencing.builder;

import com.fenvilix.core.datatransfer.v2.sequencing.SequenceStep;
import com.fenvilix.core.datatransfer.v2.sequencing.service.task.SequenceTask;
import com.fenvilix.core.datatransfer.v2.sequencing.ui.fragment.BaseSequenceFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates a list of sequence steps that define a sequence to be started
 * and executed at the top-level
 */
public final class SequenceBuilder {
    /** An arraylist representing the steps that construct the sequence */
    public ArrayList<SequenceStep> steps = new ArrayList<>();
    
    /**
     * Adds the provided list of steps to the current list of steps
     * @param steps The list of steps to be added
     * @return This sequence builder
     */
    public final SequenceBuilder addSteps(List<SequenceStep> steps) {
        // A null list is ignored. The steps are added by reference, so a later hide() or addTask()
        // changes the caller's step objects too.
        if (steps != null) {
            this.steps.addAll(steps);
        }
        return this;
    }
    
    /**
     * Adds a new step to the builder's current list of steps
     * @param fragment The class of the fragment to use with the step
     * @return This sequence builder
     */
    public final SequenceBuilder addStep(Class<? extends BaseSequenceFragment> fragment) {
        // The step starts visible, untitled and without tasks. Use hide() and addTask() right
        // after it to change it.
        steps.add(new SequenceStep(fragment));
        return this;
    }
    
    /**
     * Adds a new titled step
     * @param fragment The class of the fragment to use
     * @param title The title for the step
     * @return this Sequence builder
     */
    public final SequenceBuilder addTitledStep(Class<? extends BaseSequenceFragment> fragment, String title) {
        // A non-null title is sent with the step as the SEQUENCE_TITLE extra when the step is
        // shown.
        SequenceStep step = new SequenceStep(fragment);
        step.title = title;
        steps.add(step);
        return this;
    }
    
    /**
     * Flag the previous step as hidden. Hidden steps are skipped while stepping
     * through the sequence and are shown when the sequence is cancelled
     * @return this Sequence builder
     */
    public final SequenceBuilder hide() {
        // hide() and addTask() always act on the last step added. With no steps they do nothing
        // but still return the builder.
        if (steps.size() != 0) {
            steps.get(steps.size() - 1).hidden = true;
        }
        return this;
    }
    
    /**
     * Adds the provided task to the most recently added step.
     * @param task The task required by the step
     * @return This sequence builder
     */
    public final SequenceBuilder addTask(Class<? extends SequenceTask> task) {
        if (steps.size() != 0) {
            SequenceStep step = steps.get(steps.size() - 1);
            // The list is created on the first task only, so steps without tasks keep tasks null.
            step.tasks = step.tasks != null ? step.tasks : new ArrayList<Class<? extends SequenceTask>>();
            step.tasks.add(task);
        }
        return this;
    }

}
