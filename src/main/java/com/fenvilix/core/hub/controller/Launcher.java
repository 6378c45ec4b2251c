/*
 * Invisible activity that, when it is the task's root, asks the controller to redirect to the
 * dashboard; it then always finishes.
 */
package com.fenvilix.core.hub.controller;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

final public class Launcher
      extends ActionBarActivity
{
   @Override
   protected final void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);

      if (isTaskRoot()) {
         HubController.getInstance(this).pause();
      }

      finish();
   }
}
