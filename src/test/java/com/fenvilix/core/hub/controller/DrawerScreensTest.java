/*
 * Robolectric tests of the dashboard drawer's Help and About entries and of the list screen's
 * navigation between levels. setUp stores the server URL and rebuilds the hub for this test's
 * application, so every screen built afterwards starts from the same state. openDrawerEntry builds
 * a dashboard, clicks one drawer row and returns the intent that click started. Each test then
 * feeds that intent to Robolectric.buildActivity to bring up the target screen, and list() reaches
 * the ListView held inside that screen's fragment.
 */
package com.fenvilix.core.hub.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.fenvilix.core.hub.ViewIds;
import com.fenvilix.core.hub.controller.dashboard.ui.DashboardActivity;
import com.fenvilix.core.hub.controller.listview.model.ListItem;
import com.fenvilix.core.hub.controller.listview.ui.ListViewActivity;
import com.fenvilix.core.hub.controller.listview.ui.ListViewDetailActivity;
import com.fenvilix.core.hub.controller.listview.ui.fragment.ListViewFragment;
import com.fenvilix.core.hub.controller.webview.ui.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The drawer's Help and About screens.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawerScreensTest
{
   /**
    * Kept without a trailing slash: it is stored with one and also used to build the expected
    * URLs, so the asserted URLs have exactly one slash before the path.
    */
   private static final String SERVER = "http://127.0.0.1:8181";

   private Application app;

   @Before
   public void setUp()
   {
      app = RuntimeEnvironment.getApplication();
      // commit() writes synchronously, so the "serverUrl" value is already stored when the
      // dashboard and the screens it starts are built.
      app.getSharedPreferences("SuperheroPrefsFile", Context.MODE_PRIVATE).edit().putString("serverUrl", SERVER + "/").commit();
      // Clears the controller's static instance, so the hub is created again for this test's
      // application instead of one kept from an earlier test.
      HubTestSupport.freshHub();
   }

   /** Clicks a drawer entry of a freshly started dashboard and returns the intent it started. */
   private Intent openDrawerEntry(final int position)
   {
      // setup() takes the activity through creation to resumed and visible, so the drawer's
      // ListView and adapter exist when it is clicked.
      final DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
      final ListView drawer = dashboard.findViewById(ViewIds.navigation_drawer);
      // The position is passed as both position and id, with no row view. The drawer rows are
      // Home, Help and About, so 1 opens Help and 2 opens About.
      drawer.performItemClick(null, position, position);
      // Takes the oldest started intent that has not yet been read from the application's shadow;
      // it is null if the click started nothing.
      return shadowOf(app).getNextStartedActivity();
   }

   private static ListView list(final ListViewActivity activity)
   {
      // The list is not a view of the activity itself: it belongs to the ListViewFragment placed
      // in the listview_list container.
      return ((ListViewFragment) activity.getSupportFragmentManager().findFragmentById(ViewIds.listview_list)).getListView();
   }

   @Test
   public void helpShowsSupportPageInWebView()
   {
      final Intent started = openDrawerEntry(1);
      assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
      final String url = SERVER + "/support?lang=" + Locale.getDefault();
      assertEquals(url, started.getStringExtra("URL"));

      // Starting the web screen with that same intent checks that it loads the URL it was given;
      // getLastLoadedUrl records loadUrl calls.
      final WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, started).setup().get();
      assertEquals(url, shadowOf((WebView) web.findViewById(ViewIds.web_view)).getLastLoadedUrl());
   }

   @Test
   public void aboutListsLegalItemsAndVersionAndRowShowsDetail()
   {
      final Intent started = openDrawerEntry(2);
      assertEquals(ListViewActivity.class.getName(), started.getComponent().getClassName());
      final ListViewActivity about = Robolectric.buildActivity(ListViewActivity.class, started).setup().get();
      assertEquals("About", about.getTitle().toString());

      final ListAdapter rows = list(about).getAdapter();
      // Six rows: the header "Legal" with three documents, then the header "About" with the
      // version line.
      final String[] titles = { "Legal", "Terms of Service", "Privacy Policy", "End User Licence Agreement", "About", "Version 1.0" };
      // Checking the count first also fails when the adapter has extra rows after the six, which
      // the loop alone would not catch.
      assertEquals(titles.length, rows.getCount());
      for (int i = 0; i < titles.length; i++) {
         assertEquals(titles[i], ((ListItem) rows.getItem(i)).title);
      }
      // headers and the centred version line are not clickable
      assertFalse(rows.isEnabled(0));
      assertTrue(rows.isEnabled(1));
      assertFalse(rows.isEnabled(5));

      // Row 2 is "Privacy Policy", so the detail screen is expected to load the legal/privacy
      // page.
      list(about).performItemClick(null, 2, 2);
      final Intent detailIntent = shadowOf(about).getNextStartedActivity();
      assertEquals(ListViewDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
      final ListViewDetailActivity detail = Robolectric.buildActivity(ListViewDetailActivity.class, detailIntent).setup().get();
      assertEquals(SERVER + "/legal/privacy?lang=" + Locale.getDefault(),
            shadowOf((WebView) detail.findViewById(ViewIds.listview_detail_webview)).getLastLoadedUrl());

      // Back at the top level leaves the screen
      about.onBackPressed();
      // isFinishing() is true once finish() has been called, which is how the screen leaving is
      // observed here.
      assertTrue(about.isFinishing());
   }

   @Test
   public void backAndUpLeaveOneLevelThenTheScreenAndGenericPageShowsTitle()
   {
      // The "&" in the title checks that the generic page escapes it, giving "Fish &amp; Chips" in
      // the heading.
      final ListItem child = new ListItem("Fish & Chips");
      child.url = "file:///android_asset/html/generic.html";
      final ListItem parent = new ListItem("Parent");
      parent.children = new ArrayList<>();
      parent.children.add(child);
      final ArrayList<ListItem> items = new ArrayList<>();
      items.add(parent);
      items.add(new ListItem("Sibling"));
      // The list and its title come only from these two extras, so no server is involved. The top
      // level has two rows: Parent and Sibling.
      final Intent intent = new Intent(app, ListViewActivity.class).putExtra("listItems", items).putExtra("listTitle", "Top");
      final ListViewActivity activity = Robolectric.buildActivity(ListViewActivity.class, intent).setup().get();

      // Parent has children, so clicking it moves down one level in the same activity: one row is
      // shown and the title becomes "Parent".
      list(activity).performItemClick(null, 0, 0);
      assertEquals(1, list(activity).getAdapter().getCount());
      assertEquals("Parent", activity.getTitle().toString());

      // Row 0 is now the child, which has a url and no children, so the click starts the detail
      // activity instead of moving down a level.
      list(activity).performItemClick(null, 0, 0);
      final Intent detailIntent = shadowOf(activity).getNextStartedActivity();
      final ListViewDetailActivity detail = Robolectric.buildActivity(ListViewDetailActivity.class, detailIntent).setup().get();
      // The generic page is put in with loadData, not loadUrl, so its HTML is read from
      // getLastLoadData.
      final String page = shadowOf((WebView) detail.findViewById(ViewIds.listview_detail_webview)).getLastLoadData().data;
      // The page itself is the failure message. It must hold the escaped title and must not still
      // contain the word "Title".
      assertTrue(page, page.contains("<h1>Fish &amp; Chips</h1>") && !page.contains("Title"));

      // Back at the child level returns to the two top rows and leaves the activity running.
      activity.onBackPressed();
      assertFalse(activity.isFinishing());
      assertEquals(2, list(activity).getAdapter().getCount());

      // Up (android.R.id.home) at the top level finishes the activity.
      shadowOf(activity).clickMenuItem(android.R.id.home);
      assertTrue(activity.isFinishing());
   }
}
