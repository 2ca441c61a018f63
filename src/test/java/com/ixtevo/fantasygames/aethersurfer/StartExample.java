package com.ixtevo.fantasygames.aethersurfer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: mvn -B -q test -Dtest=StartExample prints the screens the game goes through. */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void start() {
        GameRun run = new GameRun();
        System.out.println("started on " + run.screen().getClass().getSimpleName()
                + (run.game.loadingErrorApp || run.game.loadingErrorAppSplash ? " with a loading error" : ""));
        run.frames(3);
        System.out.println("after 3 frames: " + run.screen().getClass().getSimpleName()
                + ", assets loaded: " + run.game.loadedGM);
    }
}
