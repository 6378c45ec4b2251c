package com.fenvilix.core.hub.controller.registry;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.fenvilix.core.hub.controller.contract.HubPage;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide list of the hub's pages.
 */
public final class SettingsRegistry
{
   /**
    * Local broadcast sent each time the pages have been (re)loaded.
    */
   public static final String  PAGES_LOADED = "hub-pages-loaded";

   private static final SettingsRegistry instance = new SettingsRegistry();

   public final List<HubPage>  pages        = new ArrayList<>();

   /**
    * Settings that pages contribute to the settings screen; no page registers any yet.
    */
   private final List<Object>  settings     = new ArrayList<>();

   private Context             context;

   private SettingsRegistry()
   {
   }

   public static SettingsRegistry getInstance()
   {
      return instance;
   }

   public final Iterable<HubPage> getPages()
   {
      return new ArrayList<>(this.pages);
   }

   public final Iterable<Object> getSettings()
   {
      return this.settings;
   }

   /**
    * Adds a setting (a SettingsConfig) for the settings screen.
    */
   public final void addSetting(final Object setting)
   {
      this.settings.add(setting);
   }

   /**
    * Reloads every page in page order.
    */
   public final void initialise(final Context context)
   {
      this.context = context;
      for (final HubPage page : getPages()) {
         page.reload();
      }
   }

   public final void notifyLoaded()
   {
      if (this.context != null) {
         LocalBroadcastManager.getInstance(this.context).sendBroadcast(new Intent(PAGES_LOADED));
      }
   }
}
