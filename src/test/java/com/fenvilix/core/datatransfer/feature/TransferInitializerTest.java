/*
 * A single Robolectric test of TransferInitializer.initialize and the spoken prompts it renders.
 * It clears the service container and the initialized flag so initialize runs in full, then checks
 * that SequenceService is started. It drives the shadow TextToSpeech engine through synthesis and
 * init, and checks that the completion sound file is written and the engine is shut down. It then
 * opens the category screen of a restore, which must create a MediaPlayer for the selection
 * prompt. Finally, playing the completion prompt, for which the shadow player has no media info,
 * must release that player and leave none.
 */
package com.fenvilix.core.datatransfer.feature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.speech.tts.TextToSpeech;

import com.fenvilix.common.registry.ServiceContainer;
import com.fenvilix.common.util.MediaPlayerHolder;
import com.fenvilix.core.datatransfer.StringResourceIds;
import com.fenvilix.core.datatransfer.v2.TransferDriver;
import com.fenvilix.core.datatransfer.v2.content.enums.ContentType;
import com.fenvilix.core.datatransfer.v2.providers.IProvider.TransferMode;
import com.fenvilix.core.datatransfer.v2.providers.IProvider.TransferType;
import com.fenvilix.core.datatransfer.v2.sequencing.builder.SequenceBuilder;
import com.fenvilix.core.datatransfer.v2.sequencing.service.SequenceLauncher;
import com.fenvilix.core.datatransfer.v2.sequencing.service.SequenceService;
import com.fenvilix.core.datatransfer.v2.ui.selection.CategoriesFragment;
import com.fenvilix.core.datatransfer.v2.util.SpeechHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class TransferInitializerTest
{
   @Test
   public void rendersBothPromptsReleasesTheEngineAndTheCategoryScreenPlaysOne()
   {
      final Application app = RuntimeEnvironment.getApplication();
      ServiceContainer.getInstance().services.clear();
      // Static flag reset so initialize does its work again in this run.
      TransferInitializer.initialized = false;
      TransferInitializer.initialize(app);
      assertEquals(SequenceService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

      final TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
      // The synthesis result is set before onInit is fired, because the file is rendered once init
      // reports success.
      shadowOf(engine).simulateSynthesizeToFileResult(TextToSpeech.SUCCESS);
      shadowOf(engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);
      shadowOf(Looper.getMainLooper()).idle();
      assertTrue(new File(app.getExternalFilesDir(null), TransferInitializer.transferCompleteSound).exists());
      assertTrue("the engine is shut down once the file is written", shadowOf(engine).isShutdown());

      // the other prompt as initialize renders it, then the category screen of a restore plays it
      final TransferDriver driver = new TransferDriver(TransferType.Wifi, TransferMode.Restore);
      driver.session.setOptions(TransferDriver.manifest(TransferDriver.summary(ContentType.Contacts, 1, 10)));
      SpeechHelper.synthesizeToFile(app, TransferInitializer.makeSelectionSound, StringResourceIds.ctx__voice_please_select);
      final TextToSpeech second = ShadowTextToSpeech.getLastTextToSpeechInstance();
      shadowOf(second).getOnInitListener().onInit(TextToSpeech.SUCCESS);
      // Cleared so the non-null check below shows that the category screen itself created a
      // player.
      MediaPlayerHolder.player = null;
      // Robolectric's player plays what it is told of, by the address the app opens
      ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.fromFile(new File(app.getExternalFilesDir(null),
            TransferInitializer.makeSelectionSound))), new ShadowMediaPlayer.MediaInfo());
      SequenceLauncher.startSequence(app, new SequenceBuilder().addStep(CategoriesFragment.class).steps);
      driver.until(() -> driver.screen != null && driver.fragment() instanceof CategoriesFragment);
      assertTrue(new File(app.getExternalFilesDir(null), TransferInitializer.makeSelectionSound).exists());
      assertTrue(MediaPlayerHolder.player != null);

      // the end of the restore plays the other prompt, which this player cannot read: the first
      // player is released and none is left
      final MediaPlayer first = MediaPlayerHolder.player;
      SpeechHelper.playTransferCompleteSound(app);
      assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
      assertNull(MediaPlayerHolder.player);
   }
}
