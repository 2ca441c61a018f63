package com.ixtevo.fantasygames.framework.impl;

import com.ixtevo.fantasygames.aethersurfer.GameServices;
import com.ixtevo.fantasygames.framework.Game;
import com.ixtevo.fantasygames.framework.Screen;

/** A screen of the running GLGame, reached under each of the types the screens use it as. */
public abstract class GLScreen extends Screen {
    protected final GLGame glGame;
    protected final GLGraphics glGraphics;
    protected final GameServices gamesServices;
    protected final InnAppBill innAppBill;

    public GLScreen(Game game) {
        super(game);
        glGame = (GLGame) game;
        glGraphics = glGame.getGLGraphics();
        gamesServices = glGame;
        innAppBill = glGame;
    }
}
