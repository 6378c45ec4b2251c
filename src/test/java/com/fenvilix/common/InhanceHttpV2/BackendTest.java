/*
 * Runs the app's backend requests and tasks against the fake server that the
 * BackendTestSupport.Backend rule provides for each test, under Robolectric so preferences and
 * resources are real. Most tests first register the device, which stores a tag code in
 * PrefsStateStore; later requests identify the device by that stored code, and several tests
 * overwrite it with an unknown value to see the server refuse. Assertions read both the device's
 * stored state and the server's record for the tag code.
 */
package com.fenvilix.common.InhanceHttpV2;

import static com.fenvilix.core.hub.controller.BackendTestSupport.prefs;
import static com.fenvilix.core.hub.controller.BackendTestSupport.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.fenvilix.common.InhanceHttpV2.dto.SettingsDto;
import com.fenvilix.common.InhanceHttpV2.dto.UserDevice;
import com.fenvilix.common.InhanceHttpV2.implementations.GetConfigRequest;
import com.fenvilix.common.InhanceHttpV2.implementations.GetDevicesForUser;
import com.fenvilix.common.InhanceHttpV2.request.BaseRequest;
import com.fenvilix.common.InhanceHttpV2.request.KeyRequest;
import com.fenvilix.common.InhanceHttpV2.tasks.Callback;
import com.fenvilix.common.InhanceHttpV2.tasks.ClientIdTask;
import com.fenvilix.common.InhanceHttpV2.tasks.ConfigTask;
import com.fenvilix.common.InhanceHttpV2.tasks.DeviceRegistrationTask;
import com.fenvilix.common.InhanceHttpV2.tasks.RegisterTask;
import com.fenvilix.common.state.PrefsStateStore;
import com.fenvilix.common.state.enums.ConfigFeature;
import com.fenvilix.common.state.enums.ConfigFeatureState;
import com.fenvilix.common.state.enums.ContentTransferProvider;
import com.fenvilix.core.datatransfer.v2.providers.cloud.storage.StorageConfig;
import com.fenvilix.core.datatransfer.v2.providers.cloud.utils.GetBackupStorageSystemInformation;
import com.fenvilix.core.datatransfer.v2.providers.cloud.utils.GetBackupStorageSystemInformation.StorageType;
import com.fenvilix.core.hub.controller.BackendTestSupport;
import com.fenvilix.core.hub.controller.BackendTestSupport.Outcome;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

@RunWith(RobolectricTestRunner.class)
public class BackendTest
{
   @Rule
   public final BackendTestSupport.Backend backend = new BackendTestSupport.Backend();

   /**
    * Runs DeviceRegistrationTask through run, fails the test unless it succeeded, and returns the
    * tag code registration stored so callers can look up the server's record.
    */
   private String register() throws Exception
   {
      final Outcome outcome = run(new DeviceRegistrationTask(), new Callback[] { new Outcome() });
      assertTrue(outcome.succeeded);
      return new PrefsStateStore().getTagCode();
   }

   @Test
   public void keysAreFetchedWithTheBootstrapPairAndBadSignaturesRefused() throws Exception
   {
      // ensureKeys must leave BaseRequest's static haveKeys flag set.
      new KeyRequest(new SettingsDto(RuntimeEnvironment.getApplication())).ensureKeys();
      assertTrue(BaseRequest.haveKeys);

      // A hand-built request with a fixed date and an Authorization value the server never issued
      // must be answered 401, so the server checks the signature rather than accepting any header.
      final HttpURLConnection forged = (HttpURLConnection) new URL(backend.server.url()
            + "/services/rest/client/v2/getCustomerDetails/DEMO").openConnection();
      forged.setRequestProperty("X-DATE", "1700000000000");
      forged.setRequestProperty("Authorization", java.util.Base64.getEncoder()
            .encodeToString("YOUR_API_KEY:0000000000000000000000000000000000000000".getBytes()));
      assertEquals(401, forged.getResponseCode());
   }

   @Test
   public void deviceRegistrationStoresTagCodeAndUpsellCodeNeedsPayment() throws Exception
   {
      // a client id typed with markup characters and accents reaches the server as typed
      new PrefsStateStore().setPlanId("Müller & Söhne <7>");
      final String tagCode = register();
      final PrefsStateStore state = new PrefsStateStore();
      // isActivated turning true shows registration changed local state, not only the server's
      // record.
      assertTrue(state.isActivated());
      assertEquals("Müller & Söhne <7>", backend.server.device(tagCode).plan);
      assertEquals("DEMO", backend.server.device(tagCode).brand);
      assertEquals("Android", backend.server.device(tagCode).fields.get("Platform"));

      // A registered device sending a new code buys it: unpaid is refused, paid is taken.
      state.setPlanId("PIN-1234");
      // RegisterTask sends the plan id just stored; before markPaid the server refuses it, after
      // markPaid the same call succeeds.
      assertFalse(run(new RegisterTask(), new Object[] { new Outcome() }).succeeded);
      backend.server.markPaid("PIN-1234");
      assertTrue(run(new RegisterTask(), new Object[] { new Outcome() }).succeeded);
      assertEquals("PIN-1234", backend.server.device(tagCode).plan);
      // The tag code is unchanged, so the paid code replaced the plan on the existing device
      // instead of registering a new one.
      assertEquals(tagCode, state.getTagCode());
   }

   @Test
   public void clientIdValidationIsRefused() throws Exception
   {
      register();
      new PrefsStateStore().setPlanId("ANY-CODE");
      final ClientIdTask task = new ClientIdTask();
      // The task fails, sets errorMessage to the app's invalid client id string, and clears the
      // stored plan id to empty.
      assertFalse(run(task, new Callback[] { new Outcome() }).succeeded);
      assertEquals(RuntimeEnvironment.getApplication().getString(com.fenvilix.common.StringResourceIds.common__error_invalid_client_id),
            task.errorMessage);
      assertEquals("", new PrefsStateStore().getPlanId());
   }

   @Test
   public void configIsFetchedAndApplied() throws Exception
   {
      // Config is fetched for the registered tag code; the reply enables DataTransfer and makes
      // AWS the active provider.
      register();
      assertTrue(run(new ConfigTask(), new Callback[] { new Outcome() }).succeeded);
      final PrefsStateStore state = new PrefsStateStore();
      assertEquals(ConfigFeatureState.ENABLED, state.getFeatureState(ConfigFeature.DataTransfer));
      assertEquals(ContentTransferProvider.AWS, state.getActiveProvider());

      // An error reply is not config.
      prefs().edit().putString("tagcode", "unknown").commit();
      // With the tag code unknown the server answers with an error, and ConfigTask reports failure
      // instead of applying it.
      assertFalse(run(new ConfigTask(), new Callback[] { new Outcome() }).succeeded);
   }

   @Test
   public void configNamesMatchIgnoringCaseAndSplitTextIsKept() throws Exception
   {
      // handleResponse is driven directly with success set, so no server call is made; the XML
      // mixes lower-case element names with an escaped ampersand.
      final GetConfigRequest request = new GetConfigRequest(RuntimeEnvironment.getApplication(),
            new SettingsDto(RuntimeEnvironment.getApplication()));
      request.success = true;
      request.handleResponse("<Config><databackup available=\"true\" upsell=\"u\"/><google_drive enabled=\"true\"/>"
            + "<SettingsURL>http://h/s?a=1&amp;b=2</SettingsURL></Config>");
      final PrefsStateStore state = new PrefsStateStore();
      // databackup maps to ConfigFeature.DataBackup despite the case difference, and available
      // true gives AVAILABLE.
      assertEquals(ConfigFeatureState.AVAILABLE, state.getFeatureState(ConfigFeature.DataBackup));
      assertEquals(ContentTransferProvider.GOOGLE_DRIVE, state.getActiveProvider());
      // The SettingsURL text is stored whole with the entity decoded, even if the parser hands it
      // over in several pieces.
      assertEquals("http://h/s?a=1&b=2", prefs().getString("settingsUrl", null));
   }

   @Test
   public void devicesOfTheAccountAreListed() throws Exception
   {
      new PrefsStateStore().setPlanId("ACCOUNT-1");
      final String first = register();
      // Removing tagcode makes the second register create another device under the same plan id,
      // so the account holds two.
      prefs().edit().remove("tagcode").commit();
      final String second = register();

      final SettingsDto settings = new SettingsDto(RuntimeEnvironment.getApplication());
      settings.clientId = "api/accounts/v1";
      final GetDevicesForUser request = new GetDevicesForUser(settings);
      // post takes one device's tag code; the listing's order is not fixed, so the first device
      // may be at either index.
      assertTrue(request.post(second));
      final UserDevice[] devices = request.getDeviceList();
      assertEquals(2, devices.length);
      assertTrue(first.equals(devices[0].TagCode) || first.equals(devices[1].TagCode));

      try {
         // An unknown tag code must make post throw IOException rather than return false.
         new GetDevicesForUser(settings).post("nobody");
         fail("an unknown account is an error");
      }
      catch (IOException expected) {
      }
   }

   @Test
   public void storageCredentialsAreIssuedPerAccount() throws Exception
   {
      final String tagCode = register();
      // AWS settings come from the server for the current tag code; a second fetch returns the
      // same secret key, so credentials stay fixed for the account across calls.
      final StorageConfig config = GetBackupStorageSystemInformation.fetchBackupSettings(RuntimeEnvironment.getApplication(), StorageType.AWS);
      assertEquals("dtx-demo-backup", config.bucket);
      assertNotNull(config.accessKey);
      assertEquals(config.secretKey, GetBackupStorageSystemInformation
            .fetchBackupSettings(RuntimeEnvironment.getApplication(), StorageType.AWS).secretKey);
      assertNotNull(backend.server.device(tagCode));

      // With an unknown tag code the fetch must throw, and the exception must be an IOException.
      prefs().edit().putString("tagcode", "unknown").commit();
      try {
         GetBackupStorageSystemInformation.fetchBackupSettings(RuntimeEnvironment.getApplication(), StorageType.AWS);
         fail("an unknown device gets no credentials");
      }
      catch (Exception expected) {
         assertTrue(expected instanceof IOException);
      }
   }
}
