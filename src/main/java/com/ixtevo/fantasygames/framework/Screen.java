/*
 * Base for a game screen bound to one Game; each frame GLGame calls update, then present, with the
 * same elapsed time.
 */
package com.ixtevo.fantasygames.framework;

public abstract class Screen {
    protected final Game game;

    public Screen(Game game) {
        this.game = game;
    }

    // deltaTime is in seconds.
    public abstract void update(float deltaTime);

    public abstract void present(float deltaTime);

    public abstract void pause();

    public abstract void resume();

    public abstract void dispose();
}
