package com.ixtevo.fantasygames.framework;

// A file that fails to load throws NullPointerException.
public interface Audio {
    Music newMusic(String fileName);

    Sound newSound(String fileName);
}
