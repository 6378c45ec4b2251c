/*
 * A card-style ActionItem whose view factory is the only value callers set; the other getters
 * return fixed field values.
 */
package com.fenvilix.core.hub.controller.card;

import com.fenvilix.core.hub.HubLayouts;
import com.fenvilix.core.hub.controller.contract.ActionItem;
import com.fenvilix.core.hub.controller.contract.ViewFactory;

/**
 * Only the view factory can be set. Title and subtitle stay null, the icon stays 0, isEnabled()
 * returns false, and the layout is card_template.
 */
public final class Card
   implements ActionItem
{
   /**
    * Stays null until setViewFactory is called, so getViewFactory returns null for a card built
    * without one.
    */
   protected ViewFactory viewFactory;
   
   private String title;
   private String subtitle;
   private int    iconRes;
   private boolean enabled = false;
   private int    templateRes = HubLayouts.card_template;

   @Override
   public final String getTitle()
   {
      return this.title;
   }

   @Override
   public final String getSubtitle()
   {
      return this.subtitle;
   }

   @Override
   public final int getIconResId()
   {
      return this.iconRes;
   }

   @Override
   public final int getLayoutResId()
   {
      return this.templateRes;
   }

   @Override
   public final ViewFactory getViewFactory()
   {
      return this.viewFactory;
   }

   @Override
   public final boolean isEnabled()
   {
      return this.enabled;
   }

   /**
    * Returns the same card so creation and setup can be chained, as in new
    * Card().setViewFactory(factory).
    */
   public final Card setViewFactory(final ViewFactory viewFactory)
   {
      this.viewFactory = viewFactory;
      return this;
   }
}
