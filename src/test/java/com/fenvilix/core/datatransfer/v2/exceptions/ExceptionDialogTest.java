/*
 * Checks the title and message that ExceptionDialog shows for each kind of exception. It also
 * checks that only a toast appears when there is no activity. Each call to shown() builds its own
 * activity, so one dialog cannot leak into the next check.
 */
package com.fenvilix.core.datatransfer.v2.exceptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.fenvilix.core.datatransfer.v2.exceptions.network.VersionMismatchException;
import com.fenvilix.core.datatransfer.v2.exceptions.network.WifiDisabledException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExceptionDialogTest
{
   /**
    * Returns the title and message of the dialog ExceptionDialog added under its tag. Pending
    * transactions are run first so the fragment exists before it is looked up.
    */
   private static String[] shown(Exception e)
   {
      final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
      ExceptionDialog.show(activity, e);
      activity.getSupportFragmentManager().executePendingTransactions();
      final AlertDialog dialog = (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager()
            .findFragmentByTag("ERROR_DIALOG")).getDialog();
      final CharSequence title = shadowOf(dialog).getTitle();
      // An empty title is turned into null, so one assertNull covers both a missing and a blank
      // title.
      return new String[] { title == null || title.length() == 0 ? null : title.toString(),
            ((TextView) dialog.findViewById(android.R.id.message)).getText().toString() };
   }

   @Test
   public void eachExceptionGetsItsTexts()
   {
      String[] texts = shown(new WifiDisabledException());
      assertEquals("Wi-Fi is off", texts[0]);
      assertEquals("Please turn on Wi-Fi and connect both phones to the same network.", texts[1]);
      // The message passed to the exception is what the dialog displays.
      texts = shown(new VersionMismatchException("Update the other phone"));
      assertEquals("Version mismatch", texts[0]);
      assertEquals("Update the other phone", texts[1]);
      // An exception without its own texts gets no title and a generic message.
      texts = shown(new IllegalStateException("x"));
      assertNull(texts[0]);
      assertEquals("An error occurred.", texts[1]);

      // without a window only the message shows
      ExceptionDialog.show(RuntimeEnvironment.getApplication(), new WifiDisabledException());
      // Only the toast is checked, and it carries the same message the dialog shows.
      assertEquals("Please turn on Wi-Fi and connect both phones to the same network.", ShadowToast.getTextOfLatestToast());
   }
}
