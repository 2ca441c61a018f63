package com.ixtevo.fantasygames.framework;

public interface Music {
    // paused: the track was paused before, so it goes on from where it stopped; otherwise it
    // starts from the beginning. A track that is already playing is left alone.
    void play(boolean paused);

    void pause();

    void setLooping(boolean looping);

    void setVolume(float volume);
}
