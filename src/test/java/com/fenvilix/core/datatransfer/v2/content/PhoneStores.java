package com.fenvilix.core.datatransfer.v2.content;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Environment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowStatFs;

import standin.phone.PhoneContentStore;

/**
 * Gives the Robolectric host the content stores a phone has: the stand-in contacts, SMS and
 * media providers, telephony, and free space on external storage (1 GB in 4 KB blocks).
 */
public final class PhoneStores
{
   public static final int FREE_BLOCKS = 262144;

   private PhoneStores()
   {
   }

   public static PhoneContentStore install()
   {
      final Application app = RuntimeEnvironment.getApplication();
      final PhoneContentStore store = Robolectric.buildContentProvider(PhoneContentStore.class).create().get();
      for (final String authority : PhoneContentStore.AUTHORITIES) {
         ShadowContentResolver.registerProviderInternal(authority, store);
      }
      shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
      ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), FREE_BLOCKS, FREE_BLOCKS, FREE_BLOCKS);
      return store;
   }
}
