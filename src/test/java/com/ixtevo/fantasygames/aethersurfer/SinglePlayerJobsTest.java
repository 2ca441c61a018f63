package com.ixtevo.fantasygames.aethersurfer;

import static com.ixtevo.fantasygames.aethersurfer.GameRun.PACK;
import static com.ixtevo.fantasygames.aethersurfer.GameRun.ageAnswered;
import static com.ixtevo.fantasygames.aethersurfer.GameRun.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/** Race set-up, a single-player race, its game-over panel and the high scores, from the main menu. */
@RunWith(RobolectricTestRunner.class)
public class SinglePlayerJobsTest {
    /** Starts the game with the age gate answered as it stores it (13 or older) and taps Play. */
    static GameRun toGameScreen() {
        ageAnswered(true).commit();
        GameRun run = GameRun.toMainMenu();
        run.tap(400, 800);
        assertTrue(run.screen() instanceof GameScreen);
        assertEquals(0, ((GameScreen) run.screen()).state);
        return run;
    }

    static void accel(float x, float y, float z) {
        SensorManager manager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(manager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)).setValues(new float[] {x, y, z}).build());
    }

    /**
     * Taps Play and races until the run ends, 30 frames a second. A player who jumps swings the
     * phone once a second (then holds it still) with a finger on the screen; one who does not just
     * holds it still. After the first seconds of the race it tilts left for half a second.
     * Returns the lowest x the surfer reached.
     */
    static float race(GameRun run, boolean jump) {
        GameScreen gs = (GameScreen) run.screen();
        run.tap(400, 495);
        assertEquals(1, gs.state);
        run.touch(MotionEvent.ACTION_DOWN, 400, 1000);
        float lowestX = gs.world.surferMe.position.x;
        for (int i = 0; i < 3000 && gs.state == 1; i++) {
            if (jump && i % 30 == 0) accel(0, 20, 0);
            else if (i >= 150 && i < 165) accel(1, 0, 3);
            else accel(0, 0, 0);
            run.frames(1, 1 / 30f);
            lowestX = Math.min(lowestX, gs.world.surferMe.position.x);
        }
        run.touch(MotionEvent.ACTION_UP, 400, 1000);
        run.frames(1, 1 / 30f);
        assertEquals(4, gs.state);
        return lowestX;
    }

    @Test
    public void raceSetUpSetsPlanetLevelJetColourAndSurferAndKeepsThemOverAPause() {
        GameRun run = toGameScreen();
        GameScreen gs = (GameScreen) run.screen();
        run.tap(750, 320);
        assertEquals(2, gs.planetAr);
        assertEquals(2, gs.world.level);
        // a locked level opens the level shop; X closes it
        run.tap(175, 320);
        assertEquals(5, gs.showLevelsShop);
        run.tap(730, 610);
        assertEquals(0, gs.showLevelsShop);
        run.game.unlockedLevel[5] = 1;
        run.tap(325, 320);
        assertEquals(2, gs.world.hypoLevel);
        assertEquals(6, gs.levelGAME);
        assertEquals(2, run.game.pickerPOS[1]);
        // a jet surf without charges opens its shop; with charges it is chosen
        run.tap(335, 630);
        assertTrue(gs.showJetSerf1Shop);
        run.tap(700, 875);
        assertFalse(gs.showJetSerf1Shop);
        run.game.jetSurf1 = 3;
        run.tap(335, 630);
        assertEquals(1, gs.jetSurfChooserG);
        run.tap(335, 755);
        assertEquals(2, gs.colorAr);
        run.tap(720, 655);
        assertEquals(2, gs.surferMan);

        // the accelerometer is off while the game is paused
        SensorManager manager = (SensorManager) run.game.getSystemService(Context.SENSOR_SERVICE);
        run.controller.pause();
        assertFalse(shadowOf(manager).hasListener((SensorEventListener) run.game.getInput()));
        run.controller.resume();
        assertTrue(shadowOf(manager).hasListener((SensorEventListener) run.game.getInput()));
        run.game.onSurfaceCreated(run.gl, null);
        run.frames(2);
        assertEquals(gs, run.screen());
        assertEquals(2, gs.planetAr);
        assertEquals(2, gs.world.hypoLevel);
        assertEquals(6, gs.levelGAME);
        assertEquals(1, gs.jetSurfChooserG);
        assertEquals(2, gs.colorAr);
        assertEquals(2, gs.surferMan);
        assertEquals(2, prefs().getInt(PACK + "colorAr", 0));
    }

    @Test
    public void winningALevelFinishesItUnlocksTheNextAndSavesTheCoins() {
        GameRun run = toGameScreen();
        GameScreen gs = (GameScreen) run.screen();
        float lowestX = race(run, true);
        // the tilt steered the surfer off the middle
        assertTrue(lowestX < 3.5f);
        assertTrue(gs.world.rank1st);
        assertTrue(gs.world.multiCapsule);
        assertEquals(1, run.game.finishedLevels[0]);
        assertEquals(1, run.game.unlockedLevel[1]);
        assertEquals(2, gs.levelGAME);
        assertTrue(run.game.coinsAmount > 0);
        assertEquals(run.game.coinsAmount, prefs().getInt(PACK + "coinsAmount", 0));
    }

    @Test
    public void fallingOntoTheNailsEndsInGameOver() {
        GameRun run = toGameScreen();
        GameScreen gs = (GameScreen) run.screen();
        race(run, false);
        assertFalse(gs.world.rank1st);
        assertEquals(0, run.game.finishedLevels[0]);
        assertEquals(0, run.game.unlockedLevel[1]);
        assertEquals(1, gs.levelGAME);
    }

    @Test
    public void gameOverPanelContinuesReplaysAndLeaves() {
        GameRun run = toGameScreen();
        GameScreen gs = (GameScreen) run.screen();
        race(run, false);
        // a jet surf without charges opens its shop here too
        run.tap(335, 515);
        assertTrue(gs.showJetSerf1Shop);
        run.tap(700, 875);
        assertFalse(gs.showJetSerf1Shop);
        // continue costs 4000 coins: without them the not-enough notice shows
        run.tap(400, 270);
        assertTrue(gs.showNotEnoughDialog);
        assertEquals(4, gs.state);
        run.frames(70, 1 / 30f);
        assertFalse(gs.showNotEnoughDialog);
        run.game.coinsAmount = 5000;
        run.tap(400, 270);
        assertEquals(1, gs.state);
        assertEquals(2, gs.levelGAME);
        assertEquals(2, gs.world.hypoLevel);
        assertEquals(1000, prefs().getInt(PACK + "coinsAmount", 0));

        // replay (1UP) runs the same level again
        race(run, false);
        run.tap(400, 375);
        assertEquals(1, gs.state);
        assertEquals(2, gs.levelGAME);

        race(run, false);
        run.tap(743, 640);
        assertTrue(run.screen() instanceof HighscoreScreen);
    }

    @Test
    public void gameOverPanelAfterAWinOffersANewGameOrTheMainMenu() {
        GameRun run = toGameScreen();
        GameScreen gs = (GameScreen) run.screen();
        race(run, true);
        // continue is not offered after a win: its place is the new game button
        run.tap(400, 270);
        GameScreen next = (GameScreen) run.screen();
        assertNotSame(gs, next);
        assertEquals(0, next.state);
        assertEquals(2, next.levelGAME);
        assertEquals(2, next.world.hypoLevel);

        race(run, false);
        run.tap(400, 170);
        assertTrue(run.screen() instanceof MainMenuScreen);
    }

    @Test
    public void aFinishedLevelsTimeEntersItsJetsBestFive() {
        GameRun run = toGameScreen();
        GameScreen gs = (GameScreen) run.screen();
        Settings.hScS[0][0] = 1;
        Settings.hScS[1][0] = 2;
        Settings.hScS[2][0] = 3;
        Settings.hScS[3][0] = 100000;
        Settings.hScS[4][0] = 200000;
        race(run, true);
        int time = gs.world.lTime;
        assertTrue(time > 3 && time < 100000);
        assertEquals(time, Settings.hScS[3][0]);
        assertEquals(100000, Settings.hScS[4][0]);
        assertEquals(time, prefs().getInt("hScS30", 0));
        assertEquals(0, Settings.hScJS1[0][0]);

        run.tap(743, 640);
        HighscoreScreen hs = (HighscoreScreen) run.screen();
        assertEquals(String.format("00'%02d\"%02d", time / 1000, Math.round(time % 1000 / 10f)), hs.presentHSC[3][0]);
        assertEquals("01'40\"00", hs.presentHSC[4][0]);
        assertEquals("--'--\"--", hs.presentHSC[0][1]);
        // the first jet surf's tab has no time yet
        run.tap(335, 1120 - 15);
        assertEquals("--'--\"--", hs.presentHSC[3][0]);
        run.tap(50, 56);
        assertTrue(run.screen() instanceof MainMenuScreen);
    }
}
