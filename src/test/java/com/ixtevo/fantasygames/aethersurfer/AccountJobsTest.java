package com.ixtevo.fantasygames.aethersurfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.KeyEvent;

import androidx.preference.PreferenceManager;

import com.google.android.gms.auth.api.signin.StandInSignInActivity;
import com.google.android.gms.games.StandInGamesActivity;
import com.google.android.gms.games.StandInGamesRecords;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.StandInDatabase;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.StandInFirestore;
import com.ixtevo.fantasygames.framework.impl.GLGame;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.util.Collections;

/** Sign-in and out, achievements and leaderboards, cloud save/restore, each run from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    static final String PACK = "com.ixtevo.fantasygames.aethersurfer";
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
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
        prefs.edit().putBoolean(PACK + "checkUserAge", false).putBoolean(PACK + "userAgeApproved", true)
                .putString(PACK + "myFullGName", "SurferOne").commit();
    }

    static GameRun menu() {
        GameRun run = new GameRun();
        run.frames(2);
        assertTrue(run.screen() instanceof MainMenuScreen);
        return run;
    }

    static GameServices gs(GameRun run) {
        return run.game;
    }

    static void network(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    static void answer(GameRun run) throws Exception {
        answer(run, false);
    }

    /**
     * The game goes to the background for the activity it started for a result, which runs and
     * answers (or the player backs out of it at once); the game comes back with that result and
     * makes its GL surface again.
     */
    static void answer(GameRun run, boolean backOut) throws Exception {
        ShadowActivity.IntentForResult started = shadowOf(run.game).getNextStartedActivityForResult();
        shadowOf(run.game).clearNextStartedActivities();
        run.controller.pause().stop();
        int resultCode = Activity.RESULT_CANCELED;
        Intent result = null;
        if (!backOut) {
            Activity other = Robolectric.buildActivity(Class.forName(started.intent.getComponent().getClassName())
                    .asSubclass(Activity.class), started.intent).setup().get();
            resultCode = shadowOf(other).getResultCode();
            result = shadowOf(other).getResultIntent();
        }
        run.controller.restart();
        shadowOf(run.game).receiveResult(started.intent, resultCode, result);
        run.controller.resume();
        run.game.onSurfaceCreated(run.gl, null);
        run.game.onSurfaceChanged(run.gl, run.view.getWidth(), run.view.getHeight());
        run.frames(2);
    }

    static void back(GameRun run) {
        run.game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        run.game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        run.frames(1);
    }

    static boolean online(String uid) {
        return FirebaseDatabase.getInstance().getReference("onlinePlayers").child(uid).get().getResult().exists();
    }

    @Test
    public void signInThroughTheSignInScreenSilentlyOnTheNextStartAndOut() throws Exception {
        GameRun run = menu();
        // Backing out of the sign-in screen: still signed out, with the sign-in error to show.
        run.tap(400, 160);
        answer(run, true);
        assertFalse(gs(run).isSignedIn());
        assertTrue(gs(run).showGameErrorResult);
        assertNull(gs(run).firebaseUser);

        run.tap(400, 160);
        ShadowActivity.IntentForResult signIn = shadowOf(run.game).peekNextStartedActivityForResult();
        assertEquals(StandInSignInActivity.class.getName(), signIn.intent.getComponent().getClassName());
        assertEquals(9000022, signIn.requestCode);
        answer(run);
        // Firebase Auth signed in with the account's id token: the uid is the Firebase user's.
        assertTrue(gs(run).isSignedIn());
        assertNotNull(gs(run).firebaseUser);
        String uid = gs(run).firebaseUser.getUid();
        assertEquals(uid, gs(run).myUid);
        assertTrue(online(uid));

        // Leaving the game takes the player offline; the next start signs in silently.
        run.controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(online(uid));
        run = menu();
        assertTrue(gs(run).isSignedIn());
        assertEquals(uid, gs(run).myUid);
        assertTrue(online(uid));

        run.tap(400, 160);
        assertFalse(gs(run).isSignedIn());
        assertNull(gs(run).firebaseUser);
        assertFalse(online(uid));
        assertFalse(prefs.getBoolean(PACK + "AutoStartSignInFlow", true));

        // Signed out with no network: the notice, and no sign-in screen.
        network(false);
        run.tap(400, 160);
        assertEquals(-1, gs(run).screenstate);
        assertNull(shadowOf(run.game).getNextStartedActivity());
    }

    /** Runs the race to its end, the surfer put ahead of the others and then past the capsule. */
    static void finishRace(GameRun run, GameScreen screen) throws Exception {
        Field startTime = GLGame.class.getDeclaredField("startTime");
        startTime.setAccessible(true);
        World world = screen.world;
        for (int i = 0, running = 0; i < 400 && screen.state != GameScreen.GAME_OVER; i++) {
            if (world.surferMe.state == 2) {
                world.surferMe.position.y = world.capsuleY + (running++ < 2 ? 0 : 2);
            }
            startTime.setLong(run.game, System.nanoTime() - 50_000_000L); // 50 ms a frame
            run.frames(1);
        }
        assertEquals(GameScreen.GAME_OVER, screen.state);
    }

    @Test
    public void finishedPlanetAndTimeWaitSignedOutAndGoOutOnSignIn() throws Exception {
        // Levels 1 to 3 of planet 1 finished, level 4 open; one charge of jet surf 1.
        SharedPreferences.Editor edit = prefs.edit();
        for (int i = 0; i < 4; i++) {
            edit.putInt(PACK + "unlockedLevel" + i, 1).putInt(PACK + "finishedLevels" + i, i < 3 ? 1 : 0);
        }
        edit.putInt(PACK + "jetSurf1", 1);
        edit.commit();
        GameRun run = menu();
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
        answer(run);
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
        answer(run);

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
    public void cloudSaveRestoreSignsInThenMergesBothSides() throws Exception {
        // This device: level 3 and jet surf 1 unlocked.
        prefs.edit().putInt(PACK + "unlockedLevel2", 1).putBoolean(PACK + "j_sUnlockPER0", true).commit();
        GameRun run = menu();
        run.tap(300, 540);
        assertTrue(run.screen() instanceof SaveLoadScreen);
        run.tap(400, 342);
        answer(run);
        String local = "01" + "0".repeat(37) + "100";
        DocumentReference doc = FirebaseFirestore.getInstance().collection("cloudSaves")
                .document(gs(run).firebaseUser.getUid());
        assertEquals(local, doc.get().getResult().getString("aethersurferdata"));
        assertEquals(4, gs(run).screenstate);

        // Another device added level 4 and jet surf 3.
        doc.set(Collections.singletonMap("aethersurferdata", "001" + "0".repeat(38) + "1"));
        back(run); // closes SAVE-RESTORE SUCCESSFUL
        run.tap(400, 342);
        String merged = "011" + "0".repeat(36) + "101";
        assertEquals(merged, doc.get().getResult().getString("aethersurferdata"));
        assertEquals(4, gs(run).screenstate);
        assertEquals(1, prefs.getInt(PACK + "unlockedLevel2", 0));
        assertEquals(1, prefs.getInt(PACK + "unlockedLevel3", 0));
        assertEquals(0, prefs.getInt(PACK + "unlockedLevel4", 0));
        assertTrue(prefs.getBoolean(PACK + "j_sUnlockPER0", false));
        assertFalse(prefs.getBoolean(PACK + "j_sUnlockPER1", false));
        assertTrue(prefs.getBoolean(PACK + "j_sUnlockPER2", false));

        // No network: the screen's own notice; the cloud is not read.
        back(run);
        network(false);
        doc.set(Collections.singletonMap("aethersurferdata", "1".repeat(42)));
        run.tap(400, 342);
        assertEquals(1, ((SaveLoadScreen) run.screen()).screenstate);
        assertEquals(0, prefs.getInt(PACK + "unlockedLevel4", 0));
    }
}
