package com.fenvilix.core.datatransfer.v2.sequencing;

import com.fenvilix.core.datatransfer.v2.sequencing.service.task.SequenceTask;
import com.fenvilix.core.datatransfer.v2.sequencing.ui.fragment.BaseSequenceFragment;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Contains the details of each step in a sequence, such as the fragment
 * displayed on the screen and the tasks run with it
 * 
 * <br><br><b>This class is not thread-safe</b>
 */
public final class SequenceStep implements Serializable {
    /** The title of the current sequence step */
    public String title;
    
    /** The fragment used to display the content for this sequence step */
    public Class<? extends BaseSequenceFragment> fragmentClass;
    
    /** Specify if this step is hidden */
    public boolean hidden;
    
    /** The tasks to run when this step is shown, or null if there are none */
    public ArrayList<Class<? extends SequenceTask>> tasks;
    
    /**
     * Creates a new visible, untitled sequence step without tasks
     * @param fragmentClass The fragment to be used in the construction of the
     * new sequence
     */
    public SequenceStep(Class<? extends BaseSequenceFragment> fragmentClass) {
        // tasks stays null until SequenceBuilder.addTask creates the list, so readers such as
        // showStep must null-check it. Steps travel as a Serializable intent extra, so every field
        // must stay serializable.
        this.fragmentClass = fragmentClass;
        this.tasks = null;
    }
}
