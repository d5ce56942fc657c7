/*
 * Holds one static MediaPlayer that both methods guard by locking on the class, so a release on
 * one thread cannot interleave with setting up the next player. playSound builds and registers a
 * player before giving it any data. It then prepares it asynchronously, so the call returns at
 * once and playback begins from the prepared callback. Failures at setup time and at playback time
 * both end in release(), which is why mediaPlayer is stored before the risky calls.
 */
package com.lib.app.core.util.file;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;

/**
 * Plays one sound at a time (chat voice messages); starting a new one stops the previous.
 */
public class MediaManager {

    /**
     * Null whenever nothing is loaded; release() is the only place that clears it.
     */
    private static MediaPlayer mediaPlayer;

    private MediaManager() {
    }

    /**
     * Plays a local path or an http(s) url; onCompletion is called when playback ends or fails.
     */
    public static synchronized void playSound(Context context, String path, MediaPlayer.OnCompletionListener onCompletion) {
        release();
        MediaPlayer player = new MediaPlayer();
        // Stored before setDataSource so that the catch block and the error listener can free this
        // player through release().
        mediaPlayer = player;
        player.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .build());
        player.setOnCompletionListener(onCompletion);
        player.setOnPreparedListener(MediaPlayer::start);
        player.setOnErrorListener((mp, what, extra) -> {
            if (onCompletion != null) {
                onCompletion.onCompletion(mp);
            }
            release();
            // Returning true marks the error as handled, so MediaPlayer does not also fire the
            // completion listener; the caller gets exactly one end call.
            return true;
        });
        try {
            player.setDataSource(context, Uri.parse(path));
            player.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            if (onCompletion != null) {
                onCompletion.onCompletion(player);
            }
            release();
        }
    }

    /**
     * Stops and frees the current player, if any.
     */
    public static synchronized void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
