/*
 * Click action that MenuEntry returns when an entry has a target but no action; perform passes the
 * stored name to hasPermissions on the HubController singleton.
 */
package com.fenvilix.core.hub.controller.menu;

import com.fenvilix.core.hub.controller.HubController;
import com.fenvilix.core.hub.controller.contract.ClickAction;

/**
 * Navigates to the page with the given screen title.
 */
public final class NavigationTarget
   implements ClickAction
{
   final String featureName;

   public NavigationTarget(final String featureName)
   {
      this.featureName = featureName;
   }

   @Override
   public final void perform()
   {
      HubController.getInstance().hasPermissions(this.featureName);
   }
}
