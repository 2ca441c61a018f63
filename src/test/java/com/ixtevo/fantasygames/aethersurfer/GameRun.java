package com.ixtevo.fantasygames.aethersurfer;

import static org.robolectric.Shadows.shadowOf;

import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.ixtevo.fantasygames.framework.Screen;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import standin.gl.StandInGL10;

/**
 * Runs the launcher activity under Robolectric and plays the GL thread's part: the renderer's
 * calls with the stand-in GL10, frames, and touches on the GL view at GUI coordinates.
 */
public class GameRun {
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

    public Screen screen() {
        return game.getCurrentScreen();
    }

    /** Runs what waits on the main thread, then n frames. */
    public void frames(int n) {
        for (int i = 0; i < n; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            game.onDrawFrame(gl);
        }
        shadowOf(Looper.getMainLooper()).idle();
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
}
