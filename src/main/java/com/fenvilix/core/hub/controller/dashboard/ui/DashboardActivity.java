/*
 * Builds the hub's main screen from SettingsRegistry pages and HubController drawer entries, and
 * keeps it current through two local broadcasts. onCreate wires the drawer click handler,
 * registers the crouton and pages-loaded receivers, then calls showPages once; each later
 * PAGES_LOADED broadcast calls showPages again to rebuild both cards and drawer. The drawerItems
 * list is shared between showPages, which replaces it, and the click handler, which indexes it by
 * list position, so both must see the list the adapter was built from. onDestroy unregisters the
 * receivers that onCreate registered.
 */
package com.fenvilix.core.hub.controller.dashboard.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.DrawerLayout;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.fenvilix.common.settings.SettingsCompatActivity;
import com.fenvilix.core.hub.HubResourceIds;
import com.fenvilix.core.hub.LayoutIds;
import com.fenvilix.core.hub.ViewIds;
import com.fenvilix.core.hub.controller.HubController;
import com.fenvilix.core.hub.controller.analytics.AnalyticsTracker;
import com.fenvilix.core.hub.controller.analytics.AnalyticsTracker.EventAction;
import com.fenvilix.core.hub.controller.analytics.TrackedActivity;
import com.fenvilix.core.hub.controller.contract.ActionItem;
import com.fenvilix.core.hub.controller.contract.HubPage;
import com.fenvilix.core.hub.controller.contract.ItemProvider;
import com.fenvilix.core.hub.controller.registry.SettingsRegistry;
import com.fenvilix.core.hub.utils.CroutonProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: the cards of every page, the navigation drawer and the crouton strip. It is
 * rebuilt each time the pages are reloaded.
 */
public class DashboardActivity
   extends TrackedActivity
{
   public static final String EXTRA_ARGUMENT = "argument";

   private List<ItemProvider> drawerItems = new ArrayList<>();

   /**
    * Shows a crouton in this screen's tab strip for each local broadcast sent with the action
    * crouton-broadcast.
    */
   private final BroadcastReceiver croutonReceiver = new BroadcastReceiver()
   {
      @Override
      public void onReceive(final Context context, final Intent intent)
      {
         // The style extra must be a serializable Enum or the cast throws ClassCastException; a
         // missing style extra passes null.
         CroutonProvider.showInTabStrip(DashboardActivity.this, intent.getStringExtra("text"),
               (Enum) intent.getSerializableExtra("style"));
      }
   };

   private final BroadcastReceiver pagesReceiver = new BroadcastReceiver()
   {
      @Override
      public void onReceive(final Context context, final Intent intent)
      {
         // LocalBroadcastManager delivers on the main thread, so the views can be rebuilt directly
         // here.
         showPages();
      }
   };

   @Override
   protected void onCreate(final Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      // The layout must contain navigation_drawer, drawer_layout and content_container, which the
      // lookups below and showPages cast and use directly.
      this.setContentView(LayoutIds.dashboard);
      if (getActionBar() != null) {
         getActionBar().setDisplayHomeAsUpEnabled(true);
      }

      final ListView drawer = (ListView) findViewById(ViewIds.navigation_drawer);
      drawer.setOnItemClickListener(new AdapterView.OnItemClickListener()
      {
         @Override
         public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id)
         {
            // Position indexes drawerItems, which matches the adapter's order because showPages
            // builds the name list from the same list it stores there.
            final ItemProvider item = drawerItems.get(position);
            ((DrawerLayout) findViewById(ViewIds.drawer_layout)).closeDrawers();
            // The event label is the entry's name, a space, then the drawer-item-clicked string.
            AnalyticsTracker.sendEvent(DashboardActivity.this, EventAction.BUTTON_PRESS,
                  item.getName() + " " + getString(HubResourceIds.hub__drawer_item_clicked));
            // An entry whose getAction returns null, such as a MenuEntry with neither action nor
            // target, only closes the drawer and is logged.
            if (item.getAction() != null) {
               item.getAction().perform();
            }
         }
      });

      // Both receivers are registered before the first showPages, so a PAGES_LOADED sent after
      // this point triggers a rebuild; each must be unregistered in onDestroy or the manager keeps
      // holding this activity.
      final LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(this);
      broadcasts.registerReceiver(croutonReceiver, new IntentFilter("crouton-broadcast"));
      broadcasts.registerReceiver(pagesReceiver, new IntentFilter(SettingsRegistry.PAGES_LOADED));
      showPages();
   }

   @Override
   protected void onDestroy()
   {
      final LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(this);
      broadcasts.unregisterReceiver(croutonReceiver);
      broadcasts.unregisterReceiver(pagesReceiver);
      super.onDestroy();
   }

   @Override
   public boolean onCreateOptionsMenu(final Menu menu)
   {
      // The item id ViewIds.action_settings is what onOptionsItemSelected matches to open
      // SettingsCompatActivity.
      menu.add(Menu.NONE, ViewIds.action_settings, Menu.NONE, HubResourceIds.hub__action_settings);
      return super.onCreateOptionsMenu(menu);
   }

   @Override
   public boolean onOptionsItemSelected(final MenuItem item)
   {
      if (item.getItemId() == ViewIds.action_settings) {
         startActivity(new Intent(this, SettingsCompatActivity.class));
         return true;
      }
      // The home button toggles the drawer: an open drawer closes, a closed one opens, and either
      // way the event is consumed.
      if (item.getItemId() == android.R.id.home) {
         final DrawerLayout layout = (DrawerLayout) findViewById(ViewIds.drawer_layout);
         final View drawer = findViewById(ViewIds.navigation_drawer);
         if (layout.isDrawerOpen(drawer)) {
            layout.closeDrawer(drawer);
         }
         else {
            layout.openDrawer(drawer);
         }
         return true;
      }
      return super.onOptionsItemSelected(item);
   }

   /**
    * Shows the cards of every page, in page order, and the drawer entries.
    */
   final void showPages()
   {
      final ViewGroup container = (ViewGroup) findViewById(ViewIds.content_container);
      // Clearing first keeps a reload from stacking a second copy of every card.
      container.removeAllViews();
      // getPages returns a copy, so a change to the page list during the loop cannot break the
      // iteration; cards appear page by page, each page's items in list order.
      for (final HubPage page : SettingsRegistry.getInstance().getPages()) {
         final List<ActionItem> items = page.getItems();
         // A page whose getItems returns null adds no cards.
         if (items != null) {
            for (final ActionItem item : items) {
               container.addView(item.getViewFactory().createView(this));
            }
         }
      }

      // The stored list is replaced before the new adapter is set, so a click after a reload
      // indexes the new entries.
      this.drawerItems = HubController.getInstance().getChildren();
      final List<String> names = new ArrayList<>();
      for (final ItemProvider item : this.drawerItems) {
         names.add(item.getName());
      }
      ((ListView) findViewById(ViewIds.navigation_drawer)).setAdapter(
            new ArrayAdapter<>(this, LayoutIds.navigation_draw_item, android.R.id.text1, names));
   }
}
