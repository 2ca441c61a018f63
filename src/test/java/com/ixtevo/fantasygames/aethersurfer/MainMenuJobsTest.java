/*
 * Drives the main menu with GameRun's taps at GUI coordinates (800 wide, y up) and checks the
 * game's fields after each step. Restarts show what is kept in preferences across a new activity.
 * Reflection reads whether the music's MediaPlayer is playing. Started Intents are taken off
 * Robolectric's queue one link at a time. Robolectric's checkActivities switch makes a link fail,
 * as it would on a device with no browser.
 */
package com.ixtevo.fantasygames.aethersurfer;

import static com.ixtevo.fantasygames.aethersurfer.GameRun.PACK;
import static com.ixtevo.fantasygames.aethersurfer.GameRun.ageAnswered;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.MotionEvent;

import com.ixtevo.fantasygames.framework.Music;
import com.ixtevo.fantasygames.framework.impl.AndroidMusic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Calendar;

/** The main menu's jobs: age gate, exit, sound and music, controls and the links. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuJobsTest {
    /** Starts the game with the age question answered (approved or not) and runs it to the main menu. */
    static GameRun menu(boolean approved) {
        // The answer is committed before the activity starts, so the game reads it at launch and
        // does not ask the age question.
        ageAnswered(approved).commit();
        return GameRun.toMainMenu();
    }

    /**
     * Reads AndroidMusic's private mediaPlayer field; get throws if the Music passed in is not an
     * AndroidMusic.
     */
    static boolean playing(Music music) throws Exception {
        Field player = AndroidMusic.class.getDeclaredField("mediaPlayer");
        player.setAccessible(true);
        return ((MediaPlayer) player.get(music)).isPlaying();
    }

    static void assertViews(GameRun run, String url) {
        // Removes the next started activity from the queue, so each call checks exactly one link;
        // a tap that started nothing leaves null, and getAction then throws.
        Intent intent = shadowOf(run.game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    @Test
    public void ageGateRefusesOkUntilAllIsSetAndHidesServicesUnderThirteen() {
        GameRun run = GameRun.toMainMenu();
        MainMenuScreen mm = (MainMenuScreen) run.screen();
        assertTrue(run.services().checkUserAge);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // With no answer stored, the year picker starts ten years before the current year.
        assertEquals(year - 10, mm.userYear);
        run.tap(175, 810); // day up
        run.tap(350, 810); // month up
        // One up step takes both the day and the month to 1.
        assertEquals(1, mm.userDay);
        assertEquals(1, mm.userMonth);
        run.tap(400, 400); // OK is refused until day, month and year were touched
        assertTrue(run.services().checkUserAge);
        // Up then down leaves the year unchanged but counts as touching it, which OK needs along
        // with the day and the month.
        run.tap(570, 810); // year up
        run.tap(570, 620); // year down
        assertEquals(year - 10, mm.userYear);
        // Held, an arrow steps after 0.5 s, then every 0.15 s.
        run.touch(MotionEvent.ACTION_DOWN, 175, 810);
        // 40 frames of 0.02 s hold the arrow for 0.8 s. That is past the 0.5 s delay and one 0.15
        // s repeat, so the day rises from 1 to at least 3.
        run.frames(40, 0.02f);
        run.touch(MotionEvent.ACTION_UP, 175, 810);
        run.frames(2);
        assertTrue(mm.userDay >= 3);
        // With all three fields set, OK is accepted; the birth year ten years back makes the
        // player under 13, so approval stays false.
        run.tap(400, 400);
        assertFalse(run.services().checkUserAge);
        assertFalse(run.services().userAgeApproved);

        // Under 13, sign-in and the cloud (like achievements, leaderboards, multiplayer) are dead.
        run.tap(400, 160);
        // For an approved player this button opens SaveLoadScreen, as the next test shows; here it
        // keeps the menu and starts no activity.
        run.tap(300, 540);
        assertTrue(run.screen() instanceof MainMenuScreen);
        assertNull(shadowOf(run.game).getNextStartedActivity());
    }

    @Test
    public void ageGateApprovesThirteenYearsOldAndKeepsTheAnswer() {
        GameRun run = GameRun.toMainMenu();
        MainMenuScreen mm = (MainMenuScreen) run.screen();
        run.tap(175, 810);
        run.tap(350, 810);
        // Three year-down steps from ten years back give exactly 13 years, the youngest age that
        // is approved.
        for (int i = 0; i < 3; i++) run.tap(570, 620);
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) - 13, mm.userYear);
        run.tap(400, 400);
        assertTrue(run.services().userAgeApproved);

        // restart destroys the activity and resets Settings' statics, so the values checked
        // afterwards come from storage.
        run = run.restart();
        assertFalse(run.services().checkUserAge);
        assertTrue(run.services().userAgeApproved);
        run.tap(300, 540);
        assertTrue(run.screen() instanceof SaveLoadScreen);
    }

    @Test
    public void backOpensTheExitDialogNoClosesItYesFinishes() {
        GameRun run = menu(true);
        MainMenuScreen mm = (MainMenuScreen) run.screen();
        run.back();
        assertTrue(mm.exitGame);
        // The right button is No and only closes the dialog; the left one is Yes and finishes the
        // activity.
        run.tap(600, 590);
        assertFalse(mm.exitGame);
        assertFalse(run.game.isFinishing());
        run.back();
        run.tap(200, 590);
        assertTrue(run.game.isFinishing());
    }

    @Test
    public void soundAndMusicToggleAndSurviveARestart() throws Exception {
        GameRun run = menu(true);
        assertTrue(playing(Assets.music));
        run.tap(56, 56); // settings panel
        run.tap(56, 170);
        assertFalse(Settings.soundEnabled);
        run.tap(56, 284);
        assertFalse(Settings.musicEnabled);
        assertFalse(playing(Assets.music));

        // The restart set both flags back to true, so reading false here shows the toggles were
        // stored.
        run = run.restart();
        assertFalse(Settings.soundEnabled);
        assertFalse(Settings.musicEnabled);
        assertFalse(playing(Assets.music));
        run.tap(56, 284);
        assertTrue(Settings.musicEnabled);
        assertTrue(playing(Assets.music));

        // Play: the game menu's toggle acts on the game music.
        run.tap(400, 800);
        assertTrue(run.screen() instanceof GameScreen);
        assertTrue(playing(Assets.music1));
        run.tap(284, 57);
        assertFalse(Settings.musicEnabled);
        assertFalse(playing(Assets.music1));
        run.tap(284, 57);
        assertTrue(playing(Assets.music1));
        // The game-over panel's toggles, after a race whose countdown ran out.
        GameScreen gs = (GameScreen) run.screen();
        run.tap(400, 495);
        // A countdown of zero ends the race. The loop allows up to 200 frames of 0.02 s, about 4
        // s, for a loss animation of about a second.
        gs.world.countTIME = 0;
        for (int i = 0; i < 200 && gs.state != GameScreen.GAME_OVER; i++) {
            run.frames(1, 0.02f); // the loss animation runs about a second
        }
        assertEquals(GameScreen.GAME_OVER, gs.state);
        // The game-over panel's music and sound toggles sit at the same spots as those in the game
        // menu.
        run.tap(284, 57);
        assertFalse(Settings.musicEnabled);
        assertFalse(playing(Assets.music1));
        run.tap(171, 57);
        assertTrue(Settings.soundEnabled);
    }

    @Test
    public void controlsOverlaySetsAndKeepsTurnAirAndSensitivity() {
        GameRun run = menu(false);
        run.tap(600, 540); // controls, from the main menu
        GameScreen gs = (GameScreen) run.screen();
        assertTrue(gs.showControls);
        assertTrue(gs.turnAir);
        run.tap(90, 970);
        assertFalse(gs.turnAir);
        // Two taps here raise sensitivity to 3, and one tap at 480 later lowers it to 2, so this
        // control steps up and that one steps down.
        run.tap(720, 880);
        run.tap(720, 880);
        assertEquals(3, gs.sensitivity);
        run.tap(595, 530);
        // This button copies the chosen sensitivity into the world's controlsJetSurf.
        assertEquals(3, gs.world.controlsJetSurf);
        run.tap(760, 1240); // close: back to the main menu
        assertTrue(run.screen() instanceof MainMenuScreen);

        run.tap(400, 800); // play; the game menu's controls button
        // A new GameScreen still has the overlay's choices, so they are kept outside the screen
        // instance.
        gs = (GameScreen) run.screen();
        assertFalse(gs.turnAir);
        assertEquals(3, gs.sensitivity);
        run.tap(399, 57);
        assertTrue(gs.showControls);
        run.tap(480, 880);
        assertEquals(2, gs.sensitivity);
        run.tap(760, 1240);
        assertFalse(gs.showControls);
        // Closing the overlay from the game menu stays on the same screen, whereas closing it from
        // the main menu goes back to the menu.
        assertTrue(run.screen() == gs);
    }

    @Test
    public void linksStartTheirPagesAndAMissingBrowserShowsTheNotice() {
        GameRun run = menu(true);
        MainMenuScreen mm = (MainMenuScreen) run.screen();
        run.tap(56, 56);
        run.tap(56, 512);
        // The store link is built from PACK, the game's package name.
        assertViews(run, "http://play.google.com/store/apps/details?id=" + PACK);
        run.tap(400, 670);
        assertViews(run, "https://youtu.be/XsxYiBiIkcQ");
        run.tap(744, 192); // about panel
        run.tap(400, 550);
        assertViews(run, "http://game-studio.example");
        run.tap(400, 420);
        assertViews(run, "http://www.game-studio.example/aethersurfer/LegalDocs.php");
        run.tap(702, 670); // close the about panel
        run.tap(710, 370); // promo
        run.tap(400, 840);
        assertViews(run, "http://play.google.com/store/apps/details?id=com.ixtevo.fantasygames.spacesnake");
        run.tap(760, 1240); // close the promo

        // With the check on, starting an activity that nothing resolves throws; the game shows its
        // notice instead, and the check is switched off again so later links start normally.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        run.tap(400, 670);
        assertTrue(mm.showErrLoadWebsite);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        run.back(); // closes the notice

        // The tournament's video, from the game menu.
        run.tap(400, 800);
        run.tap(400, 890);
        assertTrue(run.screen() instanceof Tournament);
        // The Tournament screen starts a sign-in on opening; that Intent is taken off here so
        // assertViews sees the video link.
        shadowOf(run.game).getNextStartedActivity(); // the sign-in it started
        run.tap(400, 950);
        assertViews(run, "https://www.youtube.com/watch?v=K1-Cb56VFRY");
    }
}
