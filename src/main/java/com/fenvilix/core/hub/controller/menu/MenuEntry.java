package com.fenvilix.core.hub.controller.menu;

import com.fenvilix.core.hub.controller.contract.ClickAction;
import com.fenvilix.core.hub.controller.contract.ItemProvider;

/**
 * One entry of the navigation drawer: a title with either an action or a navigation target.
 */
public final class MenuEntry
   implements ItemProvider
{
   public ClickAction      action;
   public NavigationTarget target;

   private final String    title;

   public MenuEntry(final String title)
   {
      this.title = title;
   }

   @Override
   public final String getName()
   {
      return this.title;
   }

   /**
    * An entry with only a target navigates to it.
    */
   @Override
   public final ClickAction getAction()
   {
      return (this.action == null && this.target != null) ? this.target : this.action;
   }
}
