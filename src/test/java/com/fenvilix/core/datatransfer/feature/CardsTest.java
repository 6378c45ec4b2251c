/*
 * Robolectric tests of the dashboard cards for the DataTransfer and DataBackup features. Each test
 * writes both feature states through PrefsStateStore and builds a fresh DashboardActivity. It then
 * reads the cards as the children of content_container, with index 0 holding the transfer card and
 * index 1 the backup card. The tests check which cards appear for each state and registration,
 * what the enabled cards open, how a saved transfer result is shown, and the upsell PIN flow run
 * against the backend from the BackendTestSupport rule. setUp calls setRegisteredState before
 * every test.
 */
package com.fenvilix.core.datatransfer.feature;

import static com.fenvilix.core.hub.controller.HubTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.fenvilix.common.ResourceIds;
import com.fenvilix.common.StringResourceIds;
import com.fenvilix.common.InhanceHttpV2.tasks.Callback;
import com.fenvilix.common.InhanceHttpV2.tasks.DeviceRegistrationTask;
import com.fenvilix.common.state.JsonState;
import com.fenvilix.common.state.PrefsStateStore;
import com.fenvilix.common.state.enums.ConfigFeature;
import com.fenvilix.common.state.enums.ConfigFeatureState;
import com.fenvilix.core.datatransfer.ViewIds;
import com.fenvilix.core.datatransfer.v2.stats.TransferResultsStats;
import com.fenvilix.core.datatransfer.v2.stats.ui.TransferStatsActivity;

import com.fenvilix.core.datatransfer.v2.ui.CtxCloudActivity;
import com.fenvilix.core.datatransfer.v2.ui.CtxContentActivity;
import com.fenvilix.core.hub.ColorIds;
import com.fenvilix.core.hub.controller.BackendTestSupport;
import com.fenvilix.core.hub.controller.BackendTestSupport.Outcome;
import com.fenvilix.core.hub.controller.HubController;
import com.fenvilix.core.hub.controller.HubTestSupport;
import com.fenvilix.core.hub.controller.dashboard.ui.DashboardActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CardsTest
{
   /**
    * JUnit rule that sets up the backend used by BackendTestSupport.run around each test.
    */
   @Rule
   public final BackendTestSupport.Backend backend = new BackendTestSupport.Backend();
   private Application app;

   @Before
   public void setUp() throws Exception
   {
      app = RuntimeEnvironment.getApplication();
      HubTestSupport.setRegisteredState();
   }

   /**
    * Writes both states through a new store; a dashboard sees a change only when it is built again
    * or its pages are reloaded, as the last test does.
    */
   private void states(final ConfigFeatureState transfer, final ConfigFeatureState backup)
   {
      final PrefsStateStore state = new PrefsStateStore();
      state.setFeatureState(ConfigFeature.DataTransfer, transfer);
      state.setFeatureState(ConfigFeature.DataBackup, backup);
   }

   private DashboardActivity dashboard()
   {
      // Resets the hub first so the new dashboard builds its cards from the states currently
      // stored.
      HubTestSupport.freshHub();
      return Robolectric.buildActivity(DashboardActivity.class).setup().get();
   }

   private static List<View> cards(final DashboardActivity dashboard)
   {
      // Children are taken in layout order, which is the order the tests index the cards by.
      final ViewGroup container = dashboard.findViewById(com.fenvilix.core.hub.ViewIds.content_container);
      final List<View> cards = new ArrayList<>();
      for (int i = 0; i < container.getChildCount(); i++) {
         cards.add(container.getChildAt(i));
      }
      return cards;
   }

   private String startedActivity()
   {
      // Pops the next recorded launch, so each call consumes one started intent.
      return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
   }

   @Test
   public void enabledFeaturesShowTheirCardsWhichOpenTheLandingScreens()
   {
      states(ConfigFeatureState.ENABLED, ConfigFeatureState.ENABLED);
      final List<View> cards = cards(dashboard());
      // Both features ENABLED gives two cards: transfer first, backup second.
      assertEquals(2, cards.size());

      cards.get(0).findViewById(ViewIds.clickable_datatransfer_button).performClick();
      final android.content.Intent landing = shadowOf(app).getNextStartedActivity();
      assertEquals(CtxContentActivity.class.getName(), landing.getComponent().getClassName());
      // The landing activity is built from the recorded intent, since Robolectric only records
      // launches.
      final CtxContentActivity content = Robolectric.buildActivity(CtxContentActivity.class, landing).setup().get();
      assertEquals(app.getString(com.fenvilix.core.datatransfer.StringResourceIds.ctx__dtx_card_title), content.getActionBar().getTitle());
      assertNotNull(content.findViewById(ViewIds.olddevice_btn));
      assertNotNull(content.findViewById(ViewIds.newdevice_btn));

      cards.get(1).findViewById(ViewIds.clickable_datatransfer_button).performClick();
      final android.content.Intent cloudLanding = shadowOf(app).getNextStartedActivity();
      final CtxCloudActivity cloud = Robolectric.buildActivity(CtxCloudActivity.class, cloudLanding).setup().get();
      assertEquals(app.getString(com.fenvilix.core.datatransfer.StringResourceIds.ctx__cloud_card_title), cloud.getActionBar().getTitle());
      assertNotNull(cloud.findViewById(ViewIds.backup_btn));
      assertNotNull(cloud.findViewById(ViewIds.restore_btn));
   }

   @Test
   public void savedResultIsShownColouredAndOpensTheStatistics()
   {
      states(ConfigFeatureState.ENABLED, ConfigFeatureState.DISABLED);
      final TransferResultsStats result = new TransferResultsStats();
      result.status = TransferResultsStats.Status.Cancelled;
      result.imagesCount = 3;
      result.contactsCount = 25;
      // Saved under the Wifi_Stats key, which the transfer card reads when the dashboard is built;
      // the status is Cancelled with 3 images and 25 contacts.
      new JsonState<>(TransferResultsStats.class, "Wifi_Stats").save(app, result);

      final View card = cards(dashboard()).get(0);
      final TextView subtitle = card.findViewById(ViewIds.ctx_card_subtitle);
      // A cancelled result is expected as the cancelled text followed by counts that include the 3
      // images, on the error card colour.
      assertTrue(subtitle.getText().toString().startsWith(app.getString(com.fenvilix.core.datatransfer.StringResourceIds.ctx__ctx_result_cancelled_string)));
      assertTrue(subtitle.getText().toString().contains("3"));
      assertEquals(app.getColor(ColorIds.error_card_color),
            ((ColorDrawable) card.findViewById(ViewIds.ctx_card_frame).getBackground()).getColor());
      subtitle.performClick();
      assertEquals(TransferStatsActivity.class.getName(), startedActivity());
   }

   @Test
   public void filtersKeepCardsByStateAndRegistration()
   {
      // With both features DISABLED, no card is built.
      states(ConfigFeatureState.DISABLED, ConfigFeatureState.DISABLED);
      assertEquals(0, cards(dashboard()).size());

      // available to an unregistered user: one upsell card each, whose button offers registration
      states(ConfigFeatureState.AVAILABLE, ConfigFeatureState.AVAILABLE);
      HubTestSupport.freshHub();
      // The ActivityController is kept rather than using dashboard(), because the test recreates
      // this same activity later.
      final ActivityController<DashboardActivity> unregistered = Robolectric.buildActivity(DashboardActivity.class).setup();
      List<View> cards = cards(unregistered.get());
      assertEquals(2, cards.size());
      assertEquals(app.getString(StringResourceIds.common__register), label(cards.get(0)));
      cards.get(0).findViewById(ResourceIds.upgradeButton).performClick();
      // The upgrade click commits the registration fragment through the main looper, so the looper
      // is idled before the tag is looked up.
      shadowOf(android.os.Looper.getMainLooper()).idle();
      assertNotNull(unregistered.get().getSupportFragmentManager().findFragmentByTag("UpsellCardBuilder"));
      // a rotation builds the registration dialog again in the new activity
      unregistered.recreate();
      Context shownIn = ShadowDialog.getLatestDialog().getContext();
      // The dialog's context can be wrapped in ContextWrapper layers, so they are peeled off until
      // the Activity underneath is reached.
      while (!(shownIn instanceof Activity)) {
         shownIn = ((ContextWrapper) shownIn).getBaseContext();
      }
      assertSame(unregistered.get(), shownIn);

      // available to a registered user: the upsell face only
      new PrefsStateStore().setActivated(true);
      new PrefsStateStore().setRegistered();
      cards = cards(dashboard());
      assertEquals(2, cards.size());
      assertEquals(app.getString(StringResourceIds.common__upgrade), label(cards.get(0)));
   }

   private static String label(View card)
   {
      // Label of the card's upgradeButton, used to tell the register face from the upgrade face.
      return ((TextView) card.findViewById(ResourceIds.upgradeButton)).getText().toString();
   }

   @Test
   public void pinIsSentAndRefusedUnpaidEmptyPinAndCancelStayOnTheCard() throws Exception
   {
      // The device is registered against the rule's backend first; the test stops here if that
      // task fails.
      assertTrue(BackendTestSupport.run(new DeviceRegistrationTask(), new Callback[] { new Outcome() }).succeeded);
      new PrefsStateStore().setRegistered();
      final DashboardActivity dashboard = dashboard();
      // the registered device's start fetches config; then the feature becomes available
      waitUntil(() -> new PrefsStateStore().getFeatureState(ConfigFeature.DataTransfer) == ConfigFeatureState.ENABLED);
      states(ConfigFeatureState.AVAILABLE, ConfigFeatureState.DISABLED);
      // Rebuilds the cards from the new states without a new activity; the looper is idled so the
      // rebuild is applied.
      HubController.getInstance().reloadPages();
      shadowOf(android.os.Looper.getMainLooper()).idle();
      final ViewGroup container = dashboard.findViewById(com.fenvilix.core.hub.ViewIds.content_container);
      container.getChildAt(0).findViewById(ResourceIds.upgradeButton).performClick();
      // The upgrade click replaces the first card's face with the PIN form, so child 0 is read
      // again after the click.
      final View auth = container.getChildAt(0);
      assertNotNull(auth.findViewById(ResourceIds.authText));

      final ViewGroup strip = dashboard.findViewById(com.fenvilix.core.hub.ViewIds.tab_strip_croutons);
      // An empty PIN is refused locally: the upsell_empty crouton appears in the tab strip once
      // the looper has run.
      auth.findViewById(ResourceIds.submitButton).performClick();
      shadowOf(android.os.Looper.getMainLooper()).idle();
      assertEquals(app.getString(StringResourceIds.common__upsell_empty), HubTestSupport.croutonText(strip.getChildAt(0)));

      ((EditText) auth.findViewById(ResourceIds.authText)).setText("1234");
      auth.findViewById(ResourceIds.submitButton).performClick();
      final String fail = app.getString(StringResourceIds.common__upsell_fail);
      waitUntil(() -> fail.equals(HubTestSupport.croutonText(strip.getChildAt(0))));
      assertEquals(app.getColor(ColorIds.crouton_red), ((ColorDrawable) strip.getChildAt(0).getBackground()).getColor());
      assertEquals(0, ((ViewSwitcher) auth.findViewById(ResourceIds.profileSwitcher)).getDisplayedChild());
      assertEquals("", new PrefsStateStore().getPlanId());

      // Cancel is expected to restore the upsell face with its upgrade button.
      auth.findViewById(ResourceIds.cancelButton).performClick();
      assertNotNull(container.getChildAt(0).findViewById(ResourceIds.upgradeButton));
   }
}
