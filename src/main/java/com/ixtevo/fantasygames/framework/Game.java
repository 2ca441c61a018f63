package com.ixtevo.fantasygames.framework;

import android.content.res.AssetManager;

import com.ixtevo.fantasygames.framework.impl.GLGraphics;

public interface Game {
    Input getInput();

    // Switches at once: the old screen is paused and disposed, the new one resumed.
    void setScreen(Screen screen);

    GLGraphics getGLGraphics();

    AssetManager getAssets();
}
