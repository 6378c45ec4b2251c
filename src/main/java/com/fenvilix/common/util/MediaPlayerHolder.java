package com.fenvilix.common.util;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.File;

// CHECKSTYLE:OFF No need for JavaDoc
public final class MediaPlayerHolder {

    // == public properties ==
    public static MediaPlayer player;

    // == public methods ==
    public static void playFile(Context context, File file) {
        // A missing file does nothing; otherwise the shared static player is released, replaced
        // and started. A file that cannot be played leaves no player.
        if (file.exists()) {
            if (player != null) {
                player.release();
            }
            player = MediaPlayer.create(context, Uri.fromFile(file));
            if (player != null) {
                player.start();
            }
        }
    }

    // == overridden Object methods ==
    @Override
    protected final void finalize() throws Throwable {

        if (player != null) {
            player.release();
        }

        super.finalize();
    }
}
