/*
 * Records microphone audio to AMR files through one MediaRecorder held by a lazily created
 * singleton. startAudio, endVoice and release are synchronized on the instance, so starting and
 * stopping never overlap, and startAudio always releases any running recording before it creates a
 * new one. currentPath keeps the latest file name after the recorder is gone, for the caller to
 * use. The registered listener is told after a successful start and before the stop.
 */
package com.lib.app.core.util.file;

import android.content.Context;
import android.media.MediaRecorder;

import com.lib.app.core.base.application.CoreApplication;

import java.io.File;

/**
 * Voice recording for the chat: press to record an AMR file, release to stop. One recording at a
 * time; the listener hears when recording starts and ends.
 */
public class AudioManager {

    /**
     * volatile makes the double-checked creation in getInstance publish a fully built object to
     * other threads.
     */
    private static volatile AudioManager instance;

    private MediaRecorder recorder;
    private String currentPath;
    private AudioStateListener listener;

    private AudioManager() {
    }

    public static AudioManager getInstance() {
        if (instance == null) {
            synchronized (AudioManager.class) {
                if (instance == null) {
                    instance = new AudioManager();
                }
            }
        }
        return instance;
    }

    public void setOnAudioStateListener(AudioStateListener listener) {
        this.listener = listener;
    }

    /**
     * Starts recording into a new file under the app's external "voice" folder and then calls
     * startVoice. A recorder that cannot start is released and startVoice is not called.
     */
    public synchronized void startAudio() {
        release();
        // The millisecond timestamp gives each recording its own name, so one recording does not
        // overwrite another.
        File file = new File(getVoiceDir(), "voice" + System.currentTimeMillis() + ".amr");
        currentPath = file.getAbsolutePath();
        MediaRecorder mediaRecorder = new MediaRecorder();
        // The recorder is stored before it is configured so that the release in the catch block
        // can stop and free a recorder that failed halfway.
        recorder = mediaRecorder;
        try {
            // MediaRecorder requires this order: source, output format, encoder, output file,
            // prepare, then start.
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mediaRecorder.setOutputFile(currentPath);
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            release();
            return;
        }
        if (listener != null) {
            listener.startVoice();
        }
    }

    /**
     * Calls endVoice and then stops the recording; release is safe to call again afterwards.
     */
    public synchronized void endVoice() {
        if (listener != null) {
            // The listener runs before the stop, so the file at getCurrentPath is complete only
            // after this method returns.
            listener.endVoice();
        }
        release();
    }

    /**
     * Stops and frees the recorder, which finishes the file at getCurrentPath.
     */
    public synchronized void release() {
        if (recorder == null) {
            return;
        }
        // When stop throws and the file is deleted, currentPath still holds that file's name.
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stop() fails when almost nothing was recorded; the file is then unusable.
            new File(currentPath).delete();
        }
        recorder.release();
        recorder = null;
    }

    /**
     * @return the file of the latest recording
     */
    public String getCurrentPath() {
        return currentPath;
    }

    private static File getVoiceDir() {
        Context context = CoreApplication.getApplication();
        // External app storage can be unavailable, in which case this returns null and recordings
        // go to internal app storage.
        File dir = context.getExternalFilesDir("voice");
        if (dir == null) {
            dir = new File(context.getFilesDir(), "voice");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Recording state for the UI.
     */
    public interface AudioStateListener {
        void startVoice();

        void endVoice();
    }
}
