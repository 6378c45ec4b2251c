/*
 * Process-wide singleton that discovers feature pages from manifest meta-data and serves them as
 * screens, menu entries and permission checks. getInstance builds it lazily and loads pages at
 * once; reloadPages fills SettingsRegistry.pages and also empties the EventBus, so modules
 * attached earlier must attach again. attachModule files each module under the first HubApp
 * interface found in its class hierarchy, and navigate dispatches to the modules filed under a
 * key. hasPermissions, pause and getChildren all read the page list held by the registry.
 */
package com.fenvilix.core.hub.controller;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.fenvilix.core.hub.HubResourceIds;
import com.fenvilix.core.hub.controller.menu.MenuBuilder;
import com.fenvilix.core.hub.controller.menu.MenuEntry;
import com.fenvilix.core.hub.controller.menu.NavigationTarget;
import com.fenvilix.core.hub.controller.event.EventBus;
import com.fenvilix.core.hub.controller.event.HubApp;
import com.fenvilix.core.hub.controller.event.listener.Listener;
import com.fenvilix.core.hub.controller.event.listener.PushListener;
import com.fenvilix.core.hub.controller.event.listener.PushReceivedEvent;
import com.fenvilix.core.hub.controller.event.listener.StringListener;
import com.fenvilix.core.hub.controller.event.listener.VoidListener;
import com.fenvilix.core.hub.controller.contract.HubPage;
import com.fenvilix.core.hub.controller.contract.ItemProvider;
import com.fenvilix.core.hub.controller.contract.NavigableHost;
import com.fenvilix.core.hub.controller.contract.ScreenHost;
import com.fenvilix.core.hub.controller.registry.SettingsRegistry;
import com.fenvilix.core.hub.controller.dashboard.ui.DashboardActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.CopyOnWriteArrayList;

final public class HubController
   implements ScreenHost, NavigableHost
{
   private volatile Context               context;
   /**
    * volatile makes the double-checked locking in getInstance(Context) publish a fully built
    * object to other threads.
    */
   private static volatile HubController instance;
   private static Object                lock      = new Object();

   private final String                   name      = "HubController";

   private SettingsRegistry              featureManager;
   private EventBus                       eventBus;

   // no external instantiation
   private HubController(Context context)
   {
      this.context = context;

      this.featureManager = SettingsRegistry.getInstance();
      this.eventBus = new EventBus();
   }

   public static HubController getInstance()
   {
      // Before the first build, this uses the context that HubApplication.onCreate stored.
      return (instance == null) ? HubController.getInstance(HubApplication.getAppContext()) : instance;
   }

   public static HubController getInstance(Context context)
   {
      if (instance == null) {
         synchronized (lock) {
            if (instance == null) {
               // instance is assigned before reloadPages runs, so the getInstance() call inside
               // reloadPages returns this object instead of building another.
               instance = new HubController(context);

               // load the features for the first time
               instance.reloadPages();
            }
         }
      }

      return instance;
   }

   @Override
   final public <V extends HubApp> void attachModule(V module)
   {
      final EventBus bus = this.eventBus;

      // the key is the first interface in the class hierarchy that extends HubApp
      Class<?> type = module.getClass();
      // Classes are scanned from the module's own class upward, with each class's interfaces in
      // declaration order. For example, a class whose superclass implements PushListener is filed
      // under PushListener.class.
      Class<?> eventType = null;
      search:
      while (type != null) {
         for (final Class<?> candidate : type.getInterfaces()) {
            if (HubApp.class.isAssignableFrom(candidate)) {
               eventType = candidate;
               break search;
            }
         }
         type = type.getSuperclass();
      }

      // Each key maps to one list, and a module that is already present is not added again, so
      // attaching it twice has no extra effect.
      if (!bus.listeners.containsKey(eventType)) {
         CopyOnWriteArrayList list = new CopyOnWriteArrayList();
         list.add(module);
         bus.listeners.put(eventType, list);
      }
      else {
         CopyOnWriteArrayList list = bus.listeners.get(eventType);
         if (!list.contains(module)) {
            list.add(module);
         }
      }
   }

   @Override
   final public void addActivatedListener(PushListener listener)
   {
      attachModule(listener);
   }

   @Override
   final public void addPushReceivedListener(PushReceivedEvent listener)
   {
      attachModule(listener);
   }

   @Override
   final public void navigate(Class<? extends HubApp> key, Object... args)
   {
      final EventBus bus = this.eventBus;
      if (bus.listeners.containsKey(key)) {
         // Iterates over an array snapshot, so modules attached during dispatch do not join this
         // round.
         for (final Object listener : bus.listeners.get(key).toArray()) {
            Log.d("Events", key.getSimpleName() + ": " + listener.getClass().getPackage());
            // VoidListener is called with no arguments, and StringListener receives args[0] unless
            // it is also a Listener; other listener types are skipped.
            if (listener instanceof VoidListener) {
               ((VoidListener) listener).onEvent();
            }
            else if (!(listener instanceof Listener) && listener instanceof StringListener) {
               ((StringListener) listener).onEvent((String) args[0]);
            }
         }
      }
   }

   @Override
   final public void reloadPages()
   {
      // Drops every attached module, along with the pages cleared below.
      eventBus.listeners.clear();

      this.featureManager = SettingsRegistry.getInstance();
      final SettingsRegistry registry = this.featureManager;
      final Context context = HubController.getInstance().getContext();
      registry.pages.clear();

      // features are declared as manifest meta-data entries whose keys start with "feature"
      try {
         final Bundle metaData = context.getPackageManager()
               .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
         // The TreeSet sorts keys, so pages are added in string order; for example "feature10"
         // comes before "feature2". The "feature" prefix is matched case-insensitively.
         for (final String key : new TreeSet<>(metaData.keySet())) {
            if (key.toLowerCase().startsWith("feature")) {
               try {
                  // The meta-data value must be a fully qualified class name; an unknown class is
                  // printed and skipped.
                  final Class<?> featureClass = Class.forName(metaData.getString(key));
                  try {
                     // Any failure to construct the class is printed and skipped, and only HubPage
                     // instances are kept.
                     if (featureClass.newInstance() instanceof HubPage) {
                        final HubPage page = (HubPage) featureClass.newInstance();
                        registry.pages.add(page);
                     }
                  }
                  catch (final Exception e) {
                     e.printStackTrace();
                  }
               }
               catch (final ClassNotFoundException e) {
                  e.printStackTrace();
               }
            }
         }
         // initialise runs only when the meta-data lookup succeeded, while notifyLoaded below runs
         // either way.
         registry.initialise(context);
      }
      catch (final PackageManager.NameNotFoundException e) {
         e.printStackTrace();
      }

      this.featureManager.notifyLoaded();
   }

   @Override
   final public void pause()
   {
      // Redirects to the dashboard when no page is titled "Home" or that page denies access.
      // FLAG_ACTIVITY_NEW_TASK is needed because the stored context may be the application context
      // rather than an Activity.
      if (!hasPermissions("Home")) {
         final Context context = HubController.getInstance().getContext();
         context.startActivity(new Intent(context, DashboardActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
      }
   }

   @Override
   final public boolean hasPermissions(String... path)
   {
      // path needs at least one element. Its first element is matched against screen titles, and
      // the first matching page wins.
      String currentLocation = path[0];
      HubPage page = null;

      for (HubPage toCheck : this.featureManager.getPages()) {
         if (toCheck.getScreenTitle().equals(currentLocation)) {
            page = toCheck;
            break;
         }
      }

      if (page != null) {
         if (path.length > 1) {
            // For example, hasPermissions("Settings", "Wifi") finds the page titled "Settings" and
            // asks it hasPermissions("Wifi").
            return page.hasPermissions(Arrays.copyOfRange(path, 1, path.length));
         }
         else {
            return page.hasPermissions();
         }
      }

      // A title that matches no page denies access.
      return false;
   }

   @Override
   final public void resume()
   {
      for (final HubPage page : this.featureManager.getPages())
      {
      }
   }

   @Override
   final public List<ItemProvider> getChildren()
   {
      // The home entry always comes first and targets "Home", followed by each page's entries in
      // registry order.
      final MenuBuilder builder                     = new MenuBuilder();
      final MenuEntry homeEntry                     =
            MenuBuilder.create(this.context.getString(HubResourceIds.hub__nav_drawer_home));
      homeEntry.target = new NavigationTarget("Home");
      builder.add(homeEntry);

      for (final HubPage page : this.featureManager.getPages()) {
         builder.add(page.getMenuEntries());
      }

      // Returns a new list, so callers can change it without affecting builder.entries.
      return new ArrayList<>(builder.entries);
   }

   @Override
   final public Context getContext()
   {
      return this.context;
   }
}
