/*
 * Plays and unloads one sample held by a shared SoundPool.
 */
package com.ixtevo.fantasygames.framework.impl;

import android.media.SoundPool;

import com.ixtevo.fantasygames.framework.Sound;

public class AndroidSound implements Sound {
    final SoundPool soundPool;
    final int soundId;

    public AndroidSound(SoundPool soundPool, int soundId) {
        this.soundPool = soundPool;
        this.soundId = soundId;
    }

    @Override
    public void play(float volume) {
        // Same volume on both channels, priority 0, no loop, normal rate.
        soundPool.play(soundId, volume, volume, 0, 0, 1);
    }

    @Override
    public void release() {
        // After unload the id no longer plays.
        soundPool.unload(soundId);
    }
}
