package com.fenvilix.core.hub.controller.menu;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects menu entries in the order they are added.
 */
public final class MenuBuilder
{
   public final List<MenuEntry> entries = new ArrayList<>();

   public static MenuEntry create(final String title)
   {
      return new MenuEntry(title);
   }

   public final MenuBuilder add(final MenuEntry entry)
   {
      this.entries.add(entry);
      return this;
   }

   /**
    * A null list adds nothing; pages without menu entries return null.
    */
   public final MenuBuilder add(final List<MenuEntry> entries)
   {
      if (entries != null) {
         this.entries.addAll(entries);
      }
      return this;
   }

   public final MenuBuilder withEntries(final List<MenuEntry> entries)
   {
      return add(entries);
   }
}
