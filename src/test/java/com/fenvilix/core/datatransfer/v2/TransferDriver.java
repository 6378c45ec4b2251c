/*
 * Drives a transfer session end to end inside a Robolectric test. The constructor resets the
 * service registry, starts a session and creates the sequence service. After that, until()
 * alternates between checking a test condition and calling step(). Each step hands out one pending
 * started activity first, then one pending started service command. When neither is pending,
 * step() advances the main looper instead. The field screen holds the one transfer activity across
 * steps, and other holds the most recent intent for any other activity.
 */
package com.fenvilix.core.datatransfer.v2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.fenvilix.common.registry.ServiceContainer;
import com.fenvilix.core.datatransfer.v2.content.enums.ContentType;
import com.fenvilix.core.datatransfer.v2.content.summary.ContentManifest;
import com.fenvilix.core.datatransfer.v2.content.summary.ContentSummary;
import com.fenvilix.core.datatransfer.v2.providers.IProvider.TransferMode;
import com.fenvilix.core.datatransfer.v2.providers.IProvider.TransferType;
import com.fenvilix.core.datatransfer.v2.providers.sequence.ui.DataTransferActivity;
import com.fenvilix.core.datatransfer.v2.providers.wifi.session.SessionController;
import com.fenvilix.core.datatransfer.v2.sequencing.service.SequenceService;
import com.fenvilix.core.datatransfer.v2.services.ServiceInitializer;
import com.fenvilix.core.datatransfer.v2.session.Session;
import com.fenvilix.core.datatransfer.v2.session.SessionCanceller;
import com.fenvilix.core.hub.controller.HubTestSupport;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Plays the system's part for the transfer engine under Robolectric: hands each started service
 * command to one SequenceService and each started DataTransferActivity intent to one screen
 * (singleTop), and runs the main looper while the tasks work on their own threads.
 */
public final class TransferDriver
{
   /**
    * The Robolectric application whose shadow queues of started activities and services are
    * drained by step().
    */
   public final Application app = RuntimeEnvironment.getApplication();
   /**
    * The session started in the constructor, read back from the service registry so tests can
    * inspect it.
    */
   public final Session session;
   /**
    * Null until the first transfer activity intent arrives. After that, each step() either reuses
    * it or replaces it.
    */
   public ActivityController<DataTransferActivity> screen;
   /** The last started intent for another activity */
   public Intent other;
   /**
    * Created once in the constructor and reused for every sequence service command, so all
    * commands reach one service instance.
    */
   private final ServiceController<SequenceService> service;

   /** The closing task of the hidden step: only what SessionCanceller does */
   public static class Closer extends SessionCanceller
   {
      @Override
      public void run()
      {
      }
   }

   /**
    * Order matters here. The hub and registry are cleared so that no service left over from an
    * earlier test is found. ServiceInitializer then registers a fresh set, and the session is
    * started before it is read back from the registry.
    */
   public TransferDriver(TransferType type, TransferMode mode)
   {
      HubTestSupport.freshHub();
      ServiceContainer.getInstance().services.clear();
      new ServiceInitializer().initialize(app);
      new SessionController().startSession(type, mode);
      session = ServiceContainer.getInstance().get(Session.class);
      // Only create() is run here. Commands are delivered later, one by one, by step().
      service = Robolectric.buildService(SequenceService.class).create();
   }

   /**
    * Builds a bare summary with just the type, file count and byte total filled in.
    */
   public static ContentSummary summary(ContentType type, int files, long bytes)
   {
      final ContentSummary summary = new ContentSummary();
      summary.contentType = type;
      summary.numFiles = files;
      summary.fileSize = bytes;
      return summary;
   }

   /**
    * Each summary goes into the manifest slot chosen by its type. Every type other than Contacts,
    * Sms and Images, including Unknown, lands in the videos slot. A null type throws
    * NullPointerException from the switch.
    */
   public static ContentManifest manifest(ContentSummary... summaries)
   {
      final ContentManifest manifest = new ContentManifest();
      for (ContentSummary summary : summaries) {
         switch (summary.contentType) {
            case Contacts: manifest.setContacts(summary); break;
            case Sms: manifest.setSms(summary); break;
            case Images: manifest.setImages(summary); break;
            default: manifest.setVideos(summary); break;
         }
      }
      return manifest;
   }

   /**
    * Throws NullPointerException if no transfer activity has been started yet. Returns null if the
    * activity holds no fragment with that tag.
    */
   public Fragment fragment()
   {
      return screen.get().getSupportFragmentManager().findFragmentByTag("SEQUENCE_FRAGMENT");
   }

   /**
    * Waits at most 10000 ms of wall-clock time.
    */
   public void until(BooleanSupplier condition)
   {
      until(condition, 10000);
   }

   /**
    * The deadline is wall-clock time, not looper time. The condition is checked before every step,
    * so if it already holds, the method returns without stepping even when millis is 0.
    */
   public void until(BooleanSupplier condition, long millis)
   {
      final long end = System.currentTimeMillis() + millis;
      while (!condition.getAsBoolean()) {
         if (System.currentTimeMillis() > end) {
            throw new AssertionError("timed out");
         }
         // The thread sleeps only when step() found nothing to hand out. Queued intents are
         // therefore drained back to back, while the worker threads get 10 ms gaps to make
         // progress.
         if (!step()) {
            try {
               Thread.sleep(10);
            }
            catch (InterruptedException e) {
               // An interrupt fails the test instead of ending the wait early.
               throw new AssertionError(e);
            }
         }
      }
   }

   /**
    * Returns true when it handled a started activity or service intent, and false when it only
    * advanced the looper.
    */
   private boolean step()
   {
      final Intent started = shadowOf(app).getNextStartedActivity();
      if (started != null) {
         // Any non-transfer activity is only recorded. When several are started, only the last one
         // stays in other.
         if (!started.getComponent().getClassName().equals(DataTransferActivity.class.getName())) {
            other = started;
         }
         else if (screen == null || screen.get().isFinishing()) {
            screen = Robolectric.buildActivity(DataTransferActivity.class, started).setup();
         }
         else {
            // A live screen receives the intent as a new intent instead of a second instance.
            screen.newIntent(started);
         }
         // Runs the main-thread work the activity posted, so the next condition check sees its
         // effects.
         shadowOf(Looper.getMainLooper()).idle();
         return true;
      }
      // the screen of a step is started before its tasks, as the navigator asks
      final Intent command = shadowOf(app).getNextStartedService();
      if (command != null) {
         // other services (push) are no part of the transfer
         if (command.getComponent().getClassName().equals(SequenceService.class.getName())) {
            // Calls the service directly, with flags 0 and start id 1 for every command.
            service.get().onStartCommand(command, 0, 1);
         }
         // Returns true even for an ignored service, so until() goes straight on to the next
         // queued intent without sleeping.
         return true;
      }
      // Moves the looper clock on by 50 ms, which runs delayed main-thread messages that fall due
      // in that window.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      return false;
   }
}
