/*
 * Loops the intro video: when the MediaPlayer reports completion, it calls start() again on the
 * video view held by the stored binding.
 */
package app.listeners;

import android.media.MediaPlayer;

import app.ui.binding.IntroVideoBinding;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final IntroVideoBinding videoHolder;

    public VideoCompletionListener(IntroVideoBinding holder) {
        this.videoHolder = holder;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // Restart playback when the video ends
        videoHolder.videoView.start();
    }
}
