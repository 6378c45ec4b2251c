package com.fenvilix.core.datatransfer.v2.sequencing.ui.fragment;

import android.support.v4.app.Fragment;

import com.fenvilix.core.datatransfer.v2.broadcasts.message.SequenceMessage;

/**
 * Every fragment displayed in a sequence step must descend from BaseSequenceFragment. 
 * This class provides a central entry point to receive sequence messages
 */
public abstract class BaseSequenceFragment extends Fragment {
	
	 /**
	  * Subclasses must implement this even when they ignore messages, as WaitFragment does.
	  */
	 public abstract void onSequenceMessage(SequenceMessage msg);
}
