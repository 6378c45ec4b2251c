package com.fenvilix.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.fenvilix.backend.BackendServer;
import com.fenvilix.core.datatransfer.v2.content.PhoneStores;
import com.fenvilix.core.datatransfer.v2.providers.cloud.S3Server;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.net.BindException;
import java.time.Duration;

/**
 * Starts the app as a phone would, with Robolectric as the host: the back-end stand-in on
 * 127.0.0.1:8080 (the app's default server URL; one already running there is used), the cloud
 * backups' S3 server (see S3Server), the phone's
 * content stores (stand-ins, see PhoneStores), the application, then the manifest's launcher
 * activity, then each activity that one starts. It prints the texts on the last screen and saves a
 * picture of it as target/screen.png. Run: mvn test -Dtest=StartApp
 */
@RunWith(S3Server.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp
{
   @Test
   public void start() throws Exception
   {
      BackendServer backend = null;
      try {
         backend = BackendServer.start(8080);
      }
      catch (final BindException runningAlready) {
         System.out.println("using the back end already at 127.0.0.1:8080");
      }
      S3Server.ensure();
      final Application app = RuntimeEnvironment.getApplication();
      PhoneStores.install();
      Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
      String name = app.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
      Activity screen = null;
      while (name != null) {
         System.out.println("== " + name);
         screen = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
         shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
         intent = shadowOf(app).getNextStartedActivity();
         name = (intent == null) ? null : intent.getComponent().getClassName();
      }
      final View root = screen.getWindow().getDecorView();
      print(root);
      final Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
      root.draw(new Canvas(picture));
      try (FileOutputStream out = new FileOutputStream(new File("target", "screen.png"))) {
         picture.compress(Bitmap.CompressFormat.PNG, 100, out);
      }
      if (backend != null) {
         backend.stop();
      }
   }

   static void print(final View view)
   {
      if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
         System.out.println(((TextView) view).getText());
      }
      if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
         for (int i = 0; i < ((AdapterView<?>) view).getAdapter().getCount(); i++) {
            System.out.println("* " + ((AdapterView<?>) view).getAdapter().getItem(i));
         }
      }
      else if (view instanceof ViewGroup) {
         for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
         }
      }
   }
}
