/*
 * Starts a fresh GameRun under Robolectric, which begins on the LoadingScreen, and checks that
 * within two frames every asset loads with neither loading-error flag set and the MainMenuScreen
 * has taken over.
 */
package com.ixtevo.fantasygames.aethersurfer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void loadingScreenHandsOverToTheMainMenuWithEveryAssetLoaded() {
        GameRun run = new GameRun();
        assertTrue(run.screen() instanceof LoadingScreen);
        run.frames(2);
        assertFalse(run.game.loadingErrorAppSplash);
        assertFalse(run.game.loadingErrorApp);
        assertTrue(run.game.loadedGM);
        assertTrue(run.screen() instanceof MainMenuScreen);
    }
}
