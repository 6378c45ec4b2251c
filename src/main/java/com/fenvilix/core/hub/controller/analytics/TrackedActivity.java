package com.fenvilix.core.hub.controller.analytics;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

import com.google.analytics.tracking.android.EasyTracker;

/**
 * Activity base that reports each screen view to analytics.
 */
public abstract class TrackedActivity
   extends ActionBarActivity
{
   /**
    * The screen created last, whose action bar ToolbarController sets up.
    */
   public static TrackedActivity current;

   @Override
   protected void onCreate(final Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      current = this;
   }

   @Override
   protected void onStart()
   {
      super.onStart();
      EasyTracker.getInstance(this).activityStart(this);
   }

   @Override
   protected void onStop()
   {
      super.onStop();
      EasyTracker.getInstance(this).activityStop(this);
   }
}
