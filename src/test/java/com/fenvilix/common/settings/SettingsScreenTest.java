/*
 * Robolectric tests of the settings screen. Each test empties the settings registry, resets the
 * hub, and registers SettingsConfig entries with handlers. It then builds SettingsCompatActivity
 * and reads the SettingsFragment placed in content_frame. The checks cover which values land in
 * the default shared preferences after conversion to each config's defaultType, which entries are
 * shown, hidden or disabled, and whether clicks and change events reach the handlers. The registry
 * is a singleton shared by all tests, so clearRegistry runs both in setUp and after each test, and
 * once midway through a test to rebuild the screen from a new registry.
 */
package com.fenvilix.common.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.support.v4.content.LocalBroadcastManager;
import android.view.ViewGroup;
import android.widget.ListView;

import com.fenvilix.common.ResourceIds;
import com.fenvilix.common.settings.fragment.SettingsFragment;
import com.fenvilix.common.settings.hooks.ToggleSetting;
import com.fenvilix.common.settings.hooks.ValueSetting;
import com.fenvilix.common.settings.model.SettingsConfig;
import com.fenvilix.core.hub.ViewIds;
import com.fenvilix.core.hub.controller.HubTestSupport;
import com.fenvilix.core.hub.controller.dashboard.ui.DashboardActivity;
import com.fenvilix.core.hub.controller.registry.SettingsRegistry;
import com.fenvilix.core.hub.utils.CroutonProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/**
 * The settings screen: registered settings reach it, their values are copied into the default
 * preferences as the fragment converts them, and their handlers get the clicks and changes.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest
{
   /**
    * Application of the current Robolectric run, set in setUp; tests write preferences through it
    * and read launched intents from its shadow.
    */
   private Application app;

   @Before
   public void setUp()
   {
      app = RuntimeEnvironment.getApplication();
      // Clearing here as well as after each test means a run starts empty even if another test
      // class left entries in the singleton registry.
      clearRegistry();
      HubTestSupport.freshHub();
      // Pending croutons are dropped so the crouton check in the dashboard test reads only the one
      // it sends itself.
      HubTestSupport.clearCroutons();
   }

   /**
    * Clears the registry's collection in place through a raw List cast; without this, entries
    * registered by one test would appear on the next test's screen.
    */
   @After
   public void clearRegistry()
   {
      ((List<?>) SettingsRegistry.getInstance().getSettings()).clear();
   }

   /** A registered setting whose value comes from a ValueSetting handler. */
   private static SettingsConfig register(final String name, final Class<?> defaultType, final Object value, final boolean enabled)
   {
      // The handler reports the given enabled flag and returns the given value unchanged on every
      // call; callers may still set fields such as persistent or visible on the returned config,
      // since it is the object added to the registry.
      final SettingsConfig config = new SettingsConfig();
      config.name = name;
      config.defaultType = defaultType;
      config.handler = new ValueSetting()
      {
         @Override
         public boolean isEnabled()
         {
            return enabled;
         }

         @Override
         public Object getValue()
         {
            return value;
         }
      };
      SettingsRegistry.getInstance().addSetting(config);
      return config;
   }

   /**
    * setup runs the activity through its lifecycle, which creates the fragment and copies the
    * values, so every setting must be registered before this call.
    */
   private SettingsFragment open()
   {
      final SettingsCompatActivity activity = Robolectric.buildActivity(SettingsCompatActivity.class).setup().get();
      return (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(ResourceIds.content_frame);
   }

   @Test
   public void dashboardMenuOpensSettingsWithRegisteredToggleSetting()
   {
      // The stored value is the string On while the config asks for Boolean, and the handler is a
      // ToggleSetting, not a ValueSetting, so the true read later from the default preferences
      // must come from this file after conversion.
      app.getSharedPreferences("SuperheroPrefsFile", Context.MODE_PRIVATE).edit().putString("sounds", "On").commit();
      // One-element array so the anonymous handler can count onToggle calls; a local int could not
      // be changed from inside it.
      final int[] toggles = { 0 };
      final SettingsConfig config = new SettingsConfig();
      config.name = "sounds";
      config.defaultType = Boolean.class;
      config.handler = new ToggleSetting()
      {
         @Override
         public boolean isSet()
         {
            // Returns false although the stored value is On, so the checked box seen later
            // reflects the copied preference, not this method.
            return false;
         }

         @Override
         public boolean onToggle()
         {
            toggles[0]++;
            return false;
         }
      };
      SettingsRegistry.getInstance().addSetting(config);

      final DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
      // Robolectric records the started intent instead of launching it, so the test builds
      // SettingsCompatActivity itself from that intent.
      shadowOf(dashboard).clickMenuItem(ViewIds.action_settings);
      final Intent started = shadowOf(app).getNextStartedActivity();
      assertEquals(SettingsCompatActivity.class.getName(), started.getComponent().getClassName());
      final SettingsCompatActivity activity = Robolectric.buildActivity(SettingsCompatActivity.class, started).setup().get();
      assertEquals("Settings", activity.getActionBar().getTitle().toString());
      final SettingsFragment fragment = (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(ResourceIds.content_frame);

      // the value was copied as a Boolean, and the screen of this app shows it
      assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("sounds", false));
      // The top level is expected to hold one entry, titled with the package name, that leads to
      // this app's own settings.
      final ListView list = (ListView) fragment.getView().findViewById(android.R.id.list);
      assertEquals(1, list.getAdapter().getCount());
      assertEquals(app.getPackageName(), ((Preference) list.getAdapter().getItem(0)).getTitle());

      // opening the app's screen shows its setting in a dialog; a click goes to onToggle
      list.performItemClick(null, 0, 0);
      // Clicking that entry opens a nested screen in a dialog; findDialog returns the dialog so
      // its own list can be read.
      final Dialog dialog = fragment.findDialog(fragment.getPreferenceScreen());
      final ListView nested = (ListView) dialog.findViewById(android.R.id.list);
      final CheckBoxPreference sounds = (CheckBoxPreference) nested.getAdapter().getItem(0);
      assertEquals("sounds", sounds.getKey());
      assertTrue(sounds.isChecked());
      nested.performItemClick(null, 0, 0);
      assertEquals(1, toggles[0]);

      // a crouton broadcast shows inside the open screen
      CroutonProvider.sendLocalBroadcast(activity, new Intent("crouton-preference-broadcast"), "Saved", CroutonProvider.COLOURS.GREEN);
      // The broadcast is handled on the main looper, so the looper is idled before the dialog's
      // content is read.
      ShadowLooper.idleMainLooper();
      // The crouton is expected as the last child of the dialog's content view, that is, over the
      // open nested screen.
      final ViewGroup content = (ViewGroup) dialog.findViewById(android.R.id.content);
      assertEquals("Saved", HubTestSupport.croutonText(content.getChildAt(content.getChildCount() - 1)));
   }

   @Test
   public void valuesAreCopiedConvertedToTheDefaultType()
   {
      // These strings are stored in the app's own preferences file; settings whose handler returns
      // null are expected to take their value from here.
      app.getSharedPreferences("SuperheroPrefsFile", Context.MODE_PRIVATE).edit()
            .putString("strOn", "ON").putString("strTrue", "true").putString("given", "stored").commit();
      // With a null handler value, the stored ON is expected to become true while the stored
      // string true becomes false.
      register("strOn", Boolean.class, null, true);
      register("strTrue", Boolean.class, null, true);
      // A non-null handler value is expected to win over the stored string stored.
      register("given", String.class, "handler", true);
      // Boolean false with a String type is expected to be written as off.
      register("boolStr", String.class, false, true);
      register("boolBool", Boolean.class, true, true);
      // For a Boolean type, 1 is expected to become true and 2 to become false.
      register("intBool", Boolean.class, 1, true);
      register("int2Bool", Boolean.class, 2, true);
      register("intInt", Integer.class, 7, true);
      register("longLong", Long.class, 3000000000L, true);
      // 3000000000 does not fit in an int, so the Integer target is expected to leave the key out
      // rather than write a truncated value.
      register("longInt", Integer.class, 3000000000L, true);
      register("floatFloat", Float.class, 2.5f, true);
      // Converting 2.5f to Long or Integer is expected to drop the fraction, giving 2; a Double
      // with a String type is expected to be skipped entirely.
      register("floatLong", Long.class, 2.5f, true);
      register("floatInt", Integer.class, 2.5f, true);
      register("double", String.class, 1.5d, true);
      open();

      final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
      assertTrue(prefs.getBoolean("strOn", false));
      assertFalse(prefs.getBoolean("strTrue", true));
      assertEquals("handler", prefs.getString("given", null));
      assertEquals("off", prefs.getString("boolStr", null));
      assertTrue(prefs.getBoolean("boolBool", false));
      assertTrue(prefs.getBoolean("intBool", false));
      assertFalse(prefs.getBoolean("int2Bool", true));
      assertEquals(7, prefs.getInt("intInt", 0));
      assertEquals(3000000000L, prefs.getLong("longLong", 0));
      assertFalse(prefs.contains("longInt"));
      assertEquals(2.5f, prefs.getFloat("floatFloat", 0), 0);
      assertEquals(2L, prefs.getLong("floatLong", 0));
      assertEquals(2, prefs.getInt("floatInt", 0));
      assertFalse(prefs.contains("double"));
   }

   @Test
   public void hiddenItemsGoDisabledOnesRejectChangesAndNonPersistentOnesAreGreyed()
   {
      // shown is disabled and not persistent, other is enabled, and gone is hidden; the disabled
      // entry's change listener is expected to refuse a new value by returning false.
      register("shown", String.class, "a", false).persistent = false;
      register("other", String.class, "b", true);
      register("gone", String.class, "c", true).visible = false;
      final SettingsFragment fragment = open();
      assertNull(fragment.findPreference("gone"));
      final Preference shown = fragment.findPreference("shown");
      assertFalse(shown.isEnabled());
      assertFalse(shown.getOnPreferenceChangeListener().onPreferenceChange(shown, "x"));
      final Preference other = fragment.findPreference("other");
      assertTrue(other.isEnabled());
      assertTrue(other.getOnPreferenceChangeListener().onPreferenceChange(other, "y"));

      // a screen left empty goes as well
      clearRegistry();
      register("lonely", String.class, "d", true).visible = false;
      assertEquals(0, open().getPreferenceScreen().getPreferenceCount());
   }
}
