package com.fenvilix.core.datatransfer.v2.sequencing.service;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.fenvilix.common.registry.ServiceContainer;
import com.fenvilix.core.datatransfer.v2.providers.sequence.ui.DataTransferActivity;
import com.fenvilix.core.datatransfer.v2.sequencing.SequenceStep;

import java.util.ArrayList;

/**
 * Helper class that provides the navigation for stepping through the sequence
 */

public final class SequenceNavigator {
    
    /** The list of sequence step objects representing the sequence */
    ArrayList<SequenceStep> sequence;
    
    /** The current step in the sequence */
    int stepIndex;
    
    /** The application context */
    Context context;
    
    /**
     * If the current step is hidden, skip to the next step, otherwise display
     * the details of the current step
     */
    final void stepOrShowStep() {
        // A hidden step is skipped through next(). Runs of hidden steps recurse one step at a
        // time. When only hidden steps remain, next() reaches the end and cancels.
        if (this.sequence.get(stepIndex).hidden) {
            next();
        } else {
            showStep();
        }
    }
    
    /**
     * Start the first sequence step, must be called before next/cancel
     * @param sequence The sequence to start
     */
    final void start(ArrayList<SequenceStep> sequence) {
        this.sequence = sequence;
        this.stepIndex = 0;
        // The context is looked up under the SequenceContext key and is used to start the activity
        // and the task commands.
        this.context = ServiceContainer.getInstance().get(SequenceContext.class);
        
        int visibleSteps = 0;
        
        // Validate the sequence by finding the number of visible steps
        for (SequenceStep step : this.sequence) {
            // A sequence with no visible steps, including an empty one, is not shown and a toast
            // is raised instead. this.sequence stays set, so next() and cancel() still act on it.
            visibleSteps += !step.hidden ? 1 : 0;
        }
        
        if (visibleSteps > 0) {
            stepOrShowStep();
        } else {
            
            Toast.makeText(context, "Invalid sequence", Toast.LENGTH_LONG).show();
        }
    }
    
    /**
     * Show the details of the current step and run any related tasks
     */
    private void showStep() {
        SequenceStep step = this.sequence.get(this.stepIndex);
        Log.d("SEQUENCE", "Fragment: " + step.fragmentClass.getSimpleName());
        Intent intent = new Intent(this.context, DataTransferActivity.class);
        if (step.title != null) {
            intent.putExtra("SEQUENCE_TITLE", step.title);
        }
        intent.putExtra("SEQUENCE_FRAGMENT", step.fragmentClass);
        // NEW_TASK is needed to start an activity from a non-activity context such as the service.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        
        // Run any required tasks for this screen
        if (step.tasks != null) {
            // Each task becomes its own service command. They start after the activity intent is
            // sent.
            for(Class task : step.tasks) {
                Log.d("SEQUENCE", "Task: " + task.getSimpleName());
                SequenceService.startTask(this.context, task);
            }
        }
    }

    /**
     * Step to next sequence step. If unable step to the next step, this
     * operation will implicitly perform a cancel operation
     */
    public final void next() {
        if (this.sequence != null) {
            // Moving past the last step turns into cancel(), which shows the hidden steps.
            stepIndex++;
            if (stepIndex < 0 || stepIndex >= this.sequence.size()) {
                cancel();
                return;
            }
            stepOrShowStep();
        } 
    }
    
    /**
     * Exit from a sequence without properly terminating it first. Cancelling a
     * sequence shows every hidden step in order and runs its tasks
     */
    public final void cancel() {
        if (this.sequence != null) {
            for (int i = 0; i < this.sequence.size(); i++) {
                if (this.sequence.get(i).hidden) {
                    stepIndex = i;
                    showStep();
                }
            }
            // The sequence has ended: a later next() or cancel() does nothing until start().
            this.sequence = null;
        }
    }
}
