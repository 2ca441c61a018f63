/*
 * A loaded sound effect that plays at a given volume until released.
 */
package com.ixtevo.fantasygames.framework;

public interface Sound {
    void play(float volume);

    void release();
}
