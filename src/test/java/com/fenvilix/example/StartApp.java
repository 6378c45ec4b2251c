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
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvilix.core.hub.ViewIds;
import com.fenvilix.core.hub.controller.dashboard.ui.DashboardActivity;
import com.fenvilix.core.hub.controller.listview.model.ListItem;
import com.fenvilix.core.hub.controller.listview.ui.ListViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as a phone would, with Robolectric as the host: the application, then the
 * manifest's launcher activity, then each activity that one starts. It prints the texts on the last
 * screen and saves a picture of it as target/screen.png. Run: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp
{
   @Test
   public void start() throws Exception
   {
      final Application app = RuntimeEnvironment.getApplication();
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
      if (screen instanceof DashboardActivity) {
         final ListView drawer = screen.findViewById(ViewIds.navigation_drawer);
         for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
            System.out.println("== drawer: " + drawer.getAdapter().getItem(i));
            drawer.performItemClick(null, i, i);
            show(app, shadowOf(app).getNextStartedActivity());
         }
         System.out.println("== menu: settings");
         shadowOf(screen).clickMenuItem(ViewIds.action_settings);
         show(app, shadowOf(app).getNextStartedActivity());
      }
   }

   /** Opens the screen an intent names and prints it; a list also shows its first detail and Back. */
   private static void show(final Application app, final Intent intent) throws Exception
   {
      if (intent == null) {
         return;
      }
      System.out.println("== " + intent.getComponent().getClassName());
      final Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
      print(screen.getWindow().getDecorView());
      if (screen instanceof ListViewActivity) {
         final ListView list = screen.findViewById(android.R.id.list);
         for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().isEnabled(i)) {
               System.out.println("== tap: " + ((ListItem) list.getAdapter().getItem(i)).title);
               list.performItemClick(null, i, i);
               show(app, shadowOf(app).getNextStartedActivity());
               break;
            }
         }
         screen.onBackPressed();
         System.out.println("== back: list " + (screen.isFinishing() ? "closed" : "still open"));
      }
   }

   private static void print(final View view)
   {
      if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
         System.out.println(((TextView) view).getText());
      }
      if (view instanceof WebView) {
         final ShadowWebView web = shadowOf((WebView) view);
         System.out.println("[web] " + (web.getLastLoadData() != null ? web.getLastLoadData().data : web.getLastLoadedUrl()));
      }
      if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
         for (int i = 0; i < ((AdapterView<?>) view).getAdapter().getCount(); i++) {
            final Object item = ((AdapterView<?>) view).getAdapter().getItem(i);
            System.out.println("* " + (item instanceof ListItem ? ((ListItem) item).title : item));
         }
      }
      else if (view instanceof ViewGroup) {
         for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
         }
      }
   }
}
