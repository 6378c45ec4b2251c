/*
 * Checks how a restore behaves while this app is not the default SMS app. Before each test another
 * package holds that place. RestoreScreen counts the onSmsCheckDone calls that end the prompt, and
 * prompt() opens that prompt through SmsDefaultDialogHelper on a fresh screen. The tests cover the
 * tap on the restore button, the role request with its granted, refused and postponed answers, and
 * the SMS row on the categories screen. They also check the manifest components and the dialog
 * that let the app hold the role and hand it back.
 */
package com.fenvilix.core.datatransfer.v2.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.role.RoleManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.provider.Telephony;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.fenvilix.common.registry.ServiceContainer;
import com.fenvilix.core.datatransfer.ViewIds;
import com.fenvilix.core.datatransfer.v2.TransferDriver;
import com.fenvilix.core.datatransfer.v2.content.PhoneStores;
import com.fenvilix.core.datatransfer.v2.content.enums.ContentType;
import com.fenvilix.core.datatransfer.v2.providers.IProvider.TransferMode;
import com.fenvilix.core.datatransfer.v2.providers.IProvider.TransferType;
import com.fenvilix.core.datatransfer.v2.sequencing.builder.SequenceBuilder;
import com.fenvilix.core.datatransfer.v2.sequencing.service.SequenceLauncher;
import com.fenvilix.core.datatransfer.v2.sequencing.ui.fragment.WaitFragmentWithoutCancel;
import com.fenvilix.core.datatransfer.v2.sms.InhanceCreateSmsActivity;
import com.fenvilix.core.datatransfer.v2.sequencing.service.SequenceService;
import com.fenvilix.core.datatransfer.v2.services.ServiceInitializer;
import com.fenvilix.core.datatransfer.v2.sms.InhanceSmsReceiver;
import com.fenvilix.core.datatransfer.v2.ui.CtxContentActivity;
import com.fenvilix.core.datatransfer.v2.ui.selection.CategoriesFragment;
import com.fenvilix.core.hub.controller.HubTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowRoleManager;
import org.robolectric.shadows.ShadowTelephony.ShadowSms;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SmsDefaultTest
{
   /**
    * Another messaging package, made the default before each test so that this app starts without
    * the SMS role.
    */
   static final String OTHER_APP = "com.android.messaging";

   /** A restore screen: what it is told when the prompt ends */
   public static class RestoreScreen extends FragmentActivity implements SmsDialogCallback
   {
      /**
       * Number of onSmsCheckDone calls; each answer to the prompt is expected to add exactly one.
       */
      int restores;

      @Override
      public void onSmsCheckDone()
      {
         restores++;
      }
   }

   /**
    * Runs before every test, so each one starts with the phone stores installed and OTHER_APP as
    * the default SMS package.
    */
   @Before
   public void phoneWithAnotherSmsApp()
   {
      PhoneStores.install();
      ShadowSms.setDefaultSmsPackage(OTHER_APP);
   }

   private static String message(AlertDialog dialog)
   {
      return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
   }

   /** The host's part: the user grants the SMS role in the system's request */
   private static void grantRole(Activity activity)
   {
      // Sets both the SMS role holder and the default SMS package to this app, as the system would
      // when it grants the role.
      ShadowRoleManager.addRoleHolder(RoleManager.ROLE_SMS, activity.getPackageName(), Process.myUserHandle());
      ShadowSms.setDefaultSmsPackage(activity.getPackageName());
   }

   private static RestoreScreen prompt()
   {
      // setup() takes the activity through create, start and resume before the prompt is shown on
      // it.
      final RestoreScreen screen = Robolectric.buildActivity(RestoreScreen.class).setup().get();
      new SmsDefaultDialogHelper().showKitKatDialog(screen);
      final AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
      // The prompt is left as the latest dialog, so the caller can press one of its buttons and
      // then read the returned screen's restore count.
      assertEquals("To restore your messages this app must be your default messaging app for a while.", message(dialog));
      return screen;
   }

   @Test
   public void restoreTapPromptsUnlessThisAppIsTheDefault()
   {
      // The hub is registered and fresh and the service container is rebuilt, so the restore
      // button can go on to start a transfer.
      HubTestSupport.setRegisteredState();
      HubTestSupport.freshHub();
      // what the enabled feature's start does
      ServiceContainer.getInstance().services.clear();
      new ServiceInitializer().initialize(RuntimeEnvironment.getApplication());
      final CtxContentActivity screen = Robolectric.buildActivity(CtxContentActivity.class).setup().get();
      screen.findViewById(ViewIds.newdevice_btn).performClick();
      final AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
      assertEquals("To restore your messages this app must be your default messaging app for a while.", message(dialog));
      // While another app is the default, the tap only prompts and starts no service.
      assertNull(shadowOf(screen.getApplication()).getNextStartedService());

      // The dialog is dismissed so the next check can tell whether the second tap shows a new one.
      dialog.dismiss();
      ShadowSms.setDefaultSmsPackage(screen.getPackageName());
      screen.findViewById(ViewIds.newdevice_btn).performClick();
      // The same dialog object is still the latest, so the second tap showed no new prompt.
      assertTrue(dialog == ShadowAlertDialog.getLatestDialog());
      assertEquals(SequenceService.class.getName(),
            shadowOf(screen.getApplication()).getNextStartedService().getComponent().getClassName());
   }

   @Test
   public void promptAsksForTheRoleAndRestoreGoesOnWhenTheSystemAnswers()
   {
      final RestoreScreen screen = prompt();
      ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      // Runs the main looper so that anything the click posted runs before the checks.
      shadowOf(Looper.getMainLooper()).idle();
      // The positive button starts the system's RoleManager request for the SMS role, expecting a
      // result.
      final Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
      assertEquals(RoleManager.ACTION_REQUEST_ROLE, request.getAction());
      assertEquals(RoleManager.ROLE_SMS, request.getStringExtra(Intent.EXTRA_ROLE_NAME));
      // No restore yet: the prompt only ends when the request's result arrives.
      assertEquals(0, screen.restores);

      grantRole(screen);
      // A granted request: the screen gets RESULT_OK after the role was given to this app.
      shadowOf(screen).receiveResult(request, Activity.RESULT_OK, null);
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(1, screen.restores);
      assertNull(ShadowToast.getLatestToast());
      assertTrue(DeviceCapabilities.isDefaultSmsApp(screen));
      // The package that was the default before, OTHER_APP, is kept in the helper's preferences
      // under PREVIOUS_PACKAGE.
      assertEquals(OTHER_APP, screen.getSharedPreferences(SmsDefaultDialogHelper.PREFS, 0)
            .getString(SmsDefaultDialogHelper.PREVIOUS_PACKAGE, null));
   }

   @Test
   public void laterOrARefusedRequestRestoresWithoutTheRole()
   {
      // The negative button ends the prompt at once: one restore, and no activity is started.
      RestoreScreen screen = prompt();
      ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(1, screen.restores);
      assertNull(shadowOf(screen).getNextStartedActivity());

      // A new screen, so its restore count starts again at 0.
      screen = prompt();
      ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      shadowOf(Looper.getMainLooper()).idle();
      // RESULT_CANCELED without a grant: the restore still goes on once, and a toast says the
      // messages will not be restored.
      shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(1, screen.restores);
      assertEquals("Your messages will not be restored while another app is your default messaging app.",
            ShadowToast.getTextOfLatestToast());
   }

   @Test
   public void restoreOffersSmsOnlyWhenThisAppIsTheDefault()
   {
      // OTHER_APP is the default, so the SMS row is hidden even though the manifest lists 5
      // messages.
      assertEquals(View.GONE, categories().findViewById(ViewIds.sms_category).getVisibility());
      ShadowSms.setDefaultSmsPackage(RuntimeEnvironment.getApplication().getPackageName());
      // A new categories screen, built after this app became the default, shows the SMS row.
      assertEquals(View.VISIBLE, categories().findViewById(ViewIds.sms_category).getVisibility());
   }

   private static View categories()
   {
      // A Wi-Fi restore whose options hold 3 contacts of 600 bytes and 5 SMS of 500 bytes, with no
      // step after the categories screen.
      final TransferDriver driver = new TransferDriver(TransferType.Wifi, TransferMode.Restore);
      driver.session.setOptions(TransferDriver.manifest(TransferDriver.summary(ContentType.Contacts, 3, 600),
            TransferDriver.summary(ContentType.Sms, 5, 500)));
      SequenceLauncher.startSequence(driver.app, new SequenceBuilder()
            .addStep(WaitFragmentWithoutCancel.class).hide().addTask(TransferDriver.Closer.class)
            .addStep(CategoriesFragment.class).steps);
      driver.until(() -> driver.screen != null && driver.fragment() instanceof CategoriesFragment);
      return driver.fragment().getView();
   }

   @Test
   public void smsComponentsQualifyAndTheSmsScreenAsksToHandTheRoleBack()
   {
      final PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
      // The manifest must declare what a default SMS app needs: an activity for smsto: SENDTO,
      // receivers for SMS and WAP push delivery guarded by the broadcast permissions, and a
      // respond-via-message service.
      assertEquals(InhanceCreateSmsActivity.class.getName(), pm.queryIntentActivities(
            new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:123")), 0).get(0).activityInfo.name);
      assertEquals("android.permission.BROADCAST_SMS", pm.queryBroadcastReceivers(
            new Intent(Telephony.Sms.Intents.SMS_DELIVER_ACTION), 0).get(0).activityInfo.permission);
      assertEquals("android.permission.BROADCAST_WAP_PUSH", pm.queryBroadcastReceivers(new Intent(
            Telephony.Sms.Intents.WAP_PUSH_DELIVER_ACTION).setType("application/vnd.wap.mms-message"), 0).get(0).activityInfo.permission);
      assertEquals("android.permission.SEND_RESPOND_VIA_MESSAGE", pm.queryIntentServices(
            new Intent("android.intent.action.RESPOND_VIA_MESSAGE", Uri.parse("sms:123")), 0).get(0).serviceInfo.permission);

      // Handling SMS_DELIVER makes the receiver start an activity, and that activity's intent is
      // then used to open InhanceCreateSmsActivity.
      new InhanceSmsReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent(Telephony.Sms.Intents.SMS_DELIVER_ACTION));
      final Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
      final ActivityController<InhanceCreateSmsActivity> sms = Robolectric.buildActivity(InhanceCreateSmsActivity.class, started).setup();
      // On setup the activity shows the dialog tagged changeSmsBackDialogFragment, which asks to
      // give the role back.
      final DialogFragment back = (DialogFragment) sms.get().getSupportFragmentManager().findFragmentByTag("changeSmsBackDialogFragment");
      final AlertDialog dialog = (AlertDialog) back.getDialog();
      assertEquals("This app is still your default messaging app. Give the role back to your previous messaging app?", message(dialog));
      assertEquals("Go to settings", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
      dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      shadowOf(Looper.getMainLooper()).idle();
      // Go to settings opens the default apps settings and finishes the SMS screen.
      assertEquals(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS, shadowOf(sms.get()).getNextStartedActivity().getAction());
      assertTrue(sms.get().isFinishing());
   }
}
