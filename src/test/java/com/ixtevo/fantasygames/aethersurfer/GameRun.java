package com.ixtevo.fantasygames.aethersurfer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.preference.PreferenceManager;

import com.google.firebase.database.FirebaseDatabase;
import com.ixtevo.fantasygames.framework.Screen;
import com.ixtevo.fantasygames.framework.impl.GLGame;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;

import standin.gl.StandInGL10;

/**
 * Runs the launcher activity under Robolectric and plays the GL thread's part: the renderer's
 * calls with the stand-in GL10, frames, and touches on the GL view at GUI coordinates.
 */
public class GameRun {
    /** The game's preference keys start with its package name. */
    static final String PACK = "com.ixtevo.fantasygames.aethersurfer";

    public final ActivityController<AetherSurfer> controller;
    public final AetherSurfer game;
    public final GLSurfaceView view;
    final StandInGL10 gl = new StandInGL10();

    public GameRun() {
        // Robolectric's MediaPlayer plays any data source it is told about.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
        controller = Robolectric.buildActivity(AetherSurfer.class).setup();
        game = controller.get();
        view = (GLSurfaceView) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
        game.onSurfaceCreated(gl, null);
        game.onSurfaceChanged(gl, view.getWidth(), view.getHeight());
    }

    /** Starts the game and runs it to the main menu. */
    public static GameRun toMainMenu() {
        GameRun run = new GameRun();
        run.frames(2);
        assertTrue(run.screen() instanceof MainMenuScreen);
        return run;
    }

    /** From the main menu's multiplayer button through the stand-in sign-in screen to the lobby. */
    public static GameRun lobby() {
        GameRun run = toMainMenu();
        run.tap(510, 60);
        run.answer(false, false);
        return run;
    }

    /** Closes the game and starts it again to the main menu; Settings' statics go back to their defaults between. */
    public GameRun restart() {
        controller.pause().stop().destroy();
        Settings.soundEnabled = Settings.musicEnabled = true;
        return toMainMenu();
    }

    public static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** The age question answered as the game stores it (approved: 13 or older), for the caller to commit. */
    public static SharedPreferences.Editor ageAnswered(boolean approved) {
        return prefs().edit().putBoolean(PACK + "checkUserAge", false).putBoolean(PACK + "userAgeApproved", approved);
    }

    /** The value stored at a path of the database stand-in. */
    public static Object at(String path) {
        return FirebaseDatabase.getInstance().getReference(path).get().getResult().getValue();
    }

    public Screen screen() {
        return game.getCurrentScreen();
    }

    /** The game as GameServices: package members of GameServices are reached through its own type. */
    public GameServices services() {
        return game;
    }

    /** Runs what waits on the main thread, then n frames. */
    public void frames(int n) {
        for (int i = 0; i < n; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            game.onDrawFrame(gl);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The same, each frame lasting the given seconds on the game's clock (GLGame's startTime). */
    public void frames(int n, float seconds) {
        try {
            Field startTime = GLGame.class.getDeclaredField("startTime");
            startTime.setAccessible(true);
            for (int i = 0; i < n; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                startTime.setLong(game, System.nanoTime() - (long) (seconds * 1e9));
                game.onDrawFrame(gl);
            }
            shadowOf(Looper.getMainLooper()).idle();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A tap at GUI coordinates (800 wide, y up), then frames for the screen to act on it. */
    public void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        frames(1);
        touch(MotionEvent.ACTION_UP, x, y);
        frames(2);
    }

    void touch(int action, float x, float y) {
        float fh = game.aspectRatio > 1.6 ? 800 * game.aspectRatio : 1280;
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action,
                x * view.getWidth() / 800f, view.getHeight() - y * view.getHeight() / fh, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Taps keys on the game's keyboard: small letters (the first typed comes out capital), '\n' for Enter. */
    public void type(String keys) {
        String[] rows = {"qwertyuiop", " asdfghjkl", "  zxcvbnm"};
        for (char c : keys.toCharArray()) {
            if (c == '\n') {
                tap(720, 40);
                continue;
            }
            int r = 0;
            while (rows[r].indexOf(c) < 0) r++;
            tap(40 + 80 * rows[r].indexOf(c), 280 - 80 * r);
        }
    }

    /** The device's Back key. */
    public void back() {
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        frames(1);
    }

    /**
     * The activity the game started for a result runs and answers (or, backOut, the player backs
     * out of it at once) and the game gets that result. Away: the game goes to the background
     * meanwhile, as on a device, and makes its GL surface again when it is back.
     */
    public void answer(boolean backOut, boolean away) {
        ShadowActivity.IntentForResult started = shadowOf(game).getNextStartedActivityForResult();
        shadowOf(game).clearNextStartedActivities();
        if (away) controller.pause().stop();
        int resultCode = Activity.RESULT_CANCELED;
        Intent result = null;
        if (!backOut) {
            try {
                Activity other = Robolectric.buildActivity(Class.forName(started.intent.getComponent().getClassName())
                        .asSubclass(Activity.class), started.intent).setup().get();
                resultCode = shadowOf(other).getResultCode();
                result = shadowOf(other).getResultIntent();
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
        if (away) controller.restart();
        shadowOf(game).receiveResult(started.intent, resultCode, result);
        if (away) {
            controller.resume();
            game.onSurfaceCreated(gl, null);
            game.onSurfaceChanged(gl, view.getWidth(), view.getHeight());
        }
        frames(2);
    }
}
