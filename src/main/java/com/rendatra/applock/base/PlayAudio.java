/*
 * Plays one audio file at a time through a MediaPlayer and remembers a playback position in length
 * so that a pause, or a restart with playAudio, can resume from it. The value -1 in length means
 * "start from the beginning". The listener is told when the player is prepared and when a
 * non-looping track ends.
 */
package com.rendatra.applock.base;

import android.content.Context;
import android.media.MediaPlayer;

import java.io.File;

public class PlayAudio {
    private int length = -1;
    private Context context;
    private MediaPlayer mediaPlayer;
    private PlayAudioListener listener;

    public interface PlayAudioListener {
        void onPrepared(MediaPlayer player);
        void onFinishedPlayAudio();
    }

    public PlayAudio(Context context, PlayAudioListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setLength(int i) {
        length = i;
    }

    public int getLength() {
        return length;
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    /**
     * Keeps the saved position across stopPlay, which resets it to -1, so a new player seeks back
     * to where the old one stopped.
     */
    public void playAudio(File audioFile, boolean looping) {
        int savedLength = length;
        stopPlay();
        length = savedLength;
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(audioFile.getAbsolutePath());
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(player -> {
                listener.onPrepared(mediaPlayer);
                player.start();
                // Playback starts first and then jumps to the saved position, if there is one.
                if(length != -1) {
                    player.seekTo(length);
                }
            });
            mediaPlayer.setLooping(looping);
        } catch (Exception e) {
            LogUtil.d(LogUtil.TAG_EXCEPTION, e.getMessage());
        }
        // On completion the player is released, and the field is cleared only if it still holds
        // this same player.
        mediaPlayer.setOnCompletionListener(player -> {
            length = -1;
            player.release();
            if(mediaPlayer == player) {
                mediaPlayer = null;
            }
            if(!looping) {
                listener.onFinishedPlayAudio();
            }
        });
    }

    public void pause() {
        if(mediaPlayer == null) {
            return;
        }
        mediaPlayer.pause();
        // Saves the current position so that resume, or a later playAudio, continues from here.
        length = mediaPlayer.getCurrentPosition();
    }

    public void resume() {
        if(mediaPlayer == null) {
            return;
        }
        mediaPlayer.seekTo(length);
        mediaPlayer.start();
    }

    public void seekTo(int i) {
        if(mediaPlayer == null) {
            return;
        }
        mediaPlayer.seekTo(i);
    }

    /**
     * Releases the player and resets the saved position to -1.
     */
    public void stopPlay() {
        LogUtil.d("asssssssss", "stop play");
        if(mediaPlayer != null) {
            length = -1;
            mediaPlayer.release();
        }
    }
}
