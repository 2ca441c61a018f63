/*
 * Wraps one prepared MediaPlayer; play and pause do nothing when the player is already in that
 * state.
 */
package com.ixtevo.fantasygames.framework.impl;

import android.media.MediaPlayer;

import com.ixtevo.fantasygames.framework.Music;

public class AndroidMusic implements Music {
    final MediaPlayer mediaPlayer;

    public AndroidMusic(MediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    @Override
    public void play(boolean paused) {
        if (mediaPlayer.isPlaying())
            return;
        // play(false) restarts from the beginning; play(true) continues from where pause stopped.
        if (!paused)
            mediaPlayer.seekTo(0);
        mediaPlayer.start();
    }

    @Override
    public void pause() {
        if (mediaPlayer.isPlaying())
            mediaPlayer.pause();
    }

    @Override
    public void setLooping(boolean looping) {
        mediaPlayer.setLooping(looping);
    }

    @Override
    public void setVolume(float volume) {
        // The same volume goes to the left and right channels.
        mediaPlayer.setVolume(volume, volume);
    }
}
