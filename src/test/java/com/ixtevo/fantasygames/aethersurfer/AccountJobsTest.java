package com.ixtevo.fantasygames.aethersurfer;

import static com.ixtevo.fantasygames.aethersurfer.GameRun.PACK;
import static com.ixtevo.fantasygames.aethersurfer.GameRun.ageAnswered;
import static com.ixtevo.fantasygames.aethersurfer.GameRun.at;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.MotionEvent;

import com.google.android.gms.auth.api.signin.StandInSignInActivity;
import com.google.android.gms.games.StandInGamesActivity;
import com.google.android.gms.games.StandInGamesRecords;
import com.google.firebase.database.StandInDatabase;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.StandInFirestore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Collections;

/** Sign-in and out, achievements and leaderboards, cloud save/restore, each run from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    static final String PLAYER = StandInGamesRecords.playerIdOf("1234");

    SharedPreferences prefs;

    /** A fresh server; a player over 13 with a lobby name; this device's Google account "1234". */
    @Before
    public void player() {
        StandInDatabase.reset();
        StandInFirestore.reset();
        StandInGamesRecords.reset();
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(StandInSignInActivity.PREFS, Context.MODE_PRIVATE).edit()
                .putString(StandInSignInActivity.KEY_ACCOUNT_ID, "1234").commit();
        prefs = GameRun.prefs();
        ageAnswered(true).putString(PACK + "myFullGName", "SurferOne").commit();
    }

    static void network(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    static boolean online(String uid) {
        return at("onlinePlayers/" + uid) != null;
    }

    @Test
    public void signInThroughTheSignInScreenSilentlyOnTheNextStartAndOut() {
        GameRun run = GameRun.toMainMenu();
        // Backing out of the sign-in screen: still signed out, with the sign-in error to show.
        run.tap(400, 160);
        run.answer(true, true);
        assertFalse(run.services().isSignedIn());
        assertTrue(run.services().showGameErrorResult);
        assertNull(run.services().firebaseUser);

        run.tap(400, 160);
        ShadowActivity.IntentForResult signIn = shadowOf(run.game).peekNextStartedActivityForResult();
        assertEquals(StandInSignInActivity.class.getName(), signIn.intent.getComponent().getClassName());
        assertEquals(9000022, signIn.requestCode);
        run.answer(false, true);
        // Firebase Auth signed in with the account's id token: the uid is the Firebase user's.
        assertTrue(run.services().isSignedIn());
        assertNotNull(run.services().firebaseUser);
        String uid = run.services().firebaseUser.getUid();
        assertEquals(uid, run.services().myUid);
        assertTrue(online(uid));

        // Leaving the game takes the player offline; the next start signs in silently.
        run.controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(online(uid));
        run = GameRun.toMainMenu();
        assertTrue(run.services().isSignedIn());
        assertEquals(uid, run.services().myUid);
        assertTrue(online(uid));

        run.tap(400, 160);
        assertFalse(run.services().isSignedIn());
        assertNull(run.services().firebaseUser);
        assertFalse(online(uid));
        assertFalse(prefs.getBoolean(PACK + "AutoStartSignInFlow", true));

        // Signed out with no network: the notice, and no sign-in screen.
        network(false);
        run.tap(400, 160);
        assertEquals(-1, run.services().screenstate);
        assertNull(shadowOf(run.game).getNextStartedActivity());
    }

    /** Runs the race to its end, the surfer put ahead of the others and then past the capsule. */
    static void finishRace(GameRun run, GameScreen screen) {
        World world = screen.world;
        for (int i = 0, running = 0; i < 400 && screen.state != GameScreen.GAME_OVER; i++) {
            if (world.surferMe.state == 2) {
                world.surferMe.position.y = world.capsuleY + (running++ < 2 ? 0 : 2);
            }
            run.frames(1, 0.05f);
        }
        assertEquals(GameScreen.GAME_OVER, screen.state);
    }

    @Test
    public void finishedPlanetAndTimeWaitSignedOutAndGoOutOnSignIn() {
        // Levels 1 to 3 of planet 1 finished, level 4 open; one charge of jet surf 1.
        SharedPreferences.Editor edit = prefs.edit();
        for (int i = 0; i < 4; i++) {
            edit.putInt(PACK + "unlockedLevel" + i, 1).putInt(PACK + "finishedLevels" + i, i < 3 ? 1 : 0);
        }
        edit.putInt(PACK + "jetSurf1", 1);
        edit.commit();
        GameRun run = GameRun.toMainMenu();
        run.tap(400, 800);
        GameScreen screen = (GameScreen) run.screen();
        run.tap(625, 320); // level 4
        run.tap(400, 495); // single player, no jet surf
        finishRace(run, screen);
        // Signed out: kept on the device.
        assertTrue(prefs.getBoolean(PACK + "achievenentsBoolean0", false));
        int time = prefs.getInt(PACK + "leaderboardScore0", -1);
        assertTrue(time > 0);
        assertFalse(StandInGamesRecords.isUnlocked(PLAYER, "achievement_aether_alien_disk_state"));

        // The achievements button signs in first, the outbox goes out, then the achievements show.
        run.tap(514, 57);
        run.answer(false, true);
        assertTrue(StandInGamesRecords.isUnlocked(PLAYER, "achievement_aether_alien_disk_state"));
        assertEquals(Long.valueOf(time), StandInGamesRecords.getBestScore(PLAYER, "leaderboard_levels14"));
        assertFalse(prefs.contains(PACK + "achievenentsBoolean0"));
        Intent shown = shadowOf(run.game).getNextStartedActivity();
        assertEquals(StandInGamesActivity.class.getName(), shown.getComponent().getClassName());
        assertTrue(shown.getBooleanExtra("achievements", false));

        // Signed in, the leaderboards button opens them at once.
        run.tap(629, 57);
        shown = shadowOf(run.game).getNextStartedActivity();
        assertEquals(StandInGamesActivity.class.getName(), shown.getComponent().getClassName());
        assertFalse(shown.getBooleanExtra("achievements", true));
        run.answer(false, true);

        // Signed in, a time with a jet surf goes at once to the planet's jet-surf board.
        run.tap(57, 57);
        screen = (GameScreen) run.screen();
        assertEquals(2, screen.world.level); // the next planet's first level, 5
        run.tap(335, 630); // jet surf 1
        run.tap(400, 495);
        finishRace(run, screen);
        assertNotNull(StandInGamesRecords.getBestScore(PLAYER, "leaderboard_levels58_with_jetsurf"));
        assertNull(StandInGamesRecords.getBestScore(PLAYER, "leaderboard_levels58"));
    }

    @Test
    public void cloudSaveRestoreSignsInThenMergesBothSides() {
        // This device: level 3 and jet surf 1 unlocked.
        prefs.edit().putInt(PACK + "unlockedLevel2", 1).putBoolean(PACK + "j_sUnlockPER0", true).commit();
        GameRun run = GameRun.toMainMenu();
        run.tap(300, 540);
        assertTrue(run.screen() instanceof SaveLoadScreen);
        run.tap(400, 342);
        run.answer(false, true);
        String local = "01" + "0".repeat(37) + "100";
        DocumentReference doc = FirebaseFirestore.getInstance().collection("cloudSaves")
                .document(run.services().firebaseUser.getUid());
        assertEquals(local, doc.get().getResult().getString("aethersurferdata"));
        assertEquals(4, run.services().screenstate);

        // Another device added level 4 and jet surf 3.
        doc.set(Collections.singletonMap("aethersurferdata", "001" + "0".repeat(38) + "1"));
        run.back(); // closes SAVE-RESTORE SUCCESSFUL
        run.tap(400, 342);
        String merged = "011" + "0".repeat(36) + "101";
        assertEquals(merged, doc.get().getResult().getString("aethersurferdata"));
        assertEquals(4, run.services().screenstate);
        assertEquals(1, prefs.getInt(PACK + "unlockedLevel2", 0));
        assertEquals(1, prefs.getInt(PACK + "unlockedLevel3", 0));
        assertEquals(0, prefs.getInt(PACK + "unlockedLevel4", 0));
        assertTrue(prefs.getBoolean(PACK + "j_sUnlockPER0", false));
        assertFalse(prefs.getBoolean(PACK + "j_sUnlockPER1", false));
        assertTrue(prefs.getBoolean(PACK + "j_sUnlockPER2", false));

        // No network: the screen's own notice, for its full 2 s; the cloud is not read.
        run.frames(30, 0.1f);
        run.back();
        network(false);
        doc.set(Collections.singletonMap("aethersurferdata", "1".repeat(42)));
        run.tap(400, 342);
        assertEquals(1, ((SaveLoadScreen) run.screen()).screenstate);
        assertEquals(0, prefs.getInt(PACK + "unlockedLevel4", 0));

        // A quick double tap: the first tap's release and the second press come in one frame.
        run.frames(30, 0.1f);
        assertEquals(0, ((SaveLoadScreen) run.screen()).screenstate);
        run.touch(MotionEvent.ACTION_DOWN, 400, 342);
        run.frames(1);
        run.touch(MotionEvent.ACTION_UP, 400, 342);
        run.touch(MotionEvent.ACTION_DOWN, 400, 342);
        run.frames(1);
        assertEquals(1, ((SaveLoadScreen) run.screen()).screenstate);
    }
}
