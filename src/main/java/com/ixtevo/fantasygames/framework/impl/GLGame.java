/*
 * Activity that owns the GL view, graphics, audio and input and is the view's renderer, so
 * UI-thread lifecycle calls and GL-thread frame calls meet in one object. Renderer methods and the
 * core of onPause lock it, so onPause cannot pause a screen mid-frame. The current screen and the
 * public flags form the state screens and Assets share; setScreen swaps screens and onDrawFrame
 * drives the current one.
 */
package com.ixtevo.fantasygames.framework.impl;

import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

import com.ixtevo.fantasygames.aethersurfer.Assets;
import com.ixtevo.fantasygames.aethersurfer.AssetsSplash;
import com.ixtevo.fantasygames.aethersurfer.Settings;
import com.ixtevo.fantasygames.framework.Audio;
import com.ixtevo.fantasygames.framework.Game;
import com.ixtevo.fantasygames.framework.Input;
import com.ixtevo.fantasygames.framework.Screen;

import java.nio.IntBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The game activity: a GLSurfaceView whose renderer it is. The first surface loads the assets,
 * a later one (after a pause lost the GL context) reloads them. Screens run on the GL thread.
 */
public abstract class GLGame extends InnAppBill implements Game, GLSurfaceView.Renderer {
    GLSurfaceView glView;
    GLGraphics glGraphics;
    Audio audio;
    AndroidInput input;
    Screen screen;
    /**
     * Set by the first onSurfaceCreated; later calls only reload.
     */
    boolean loaded;
    long startTime = System.nanoTime();

    // State the screens and Assets share through the game object.
    public float aspectRatio; // height / width of the surface
    public int width_surface, height_surface;
    public int fontWidth;
    public int transitions, transitionsLimit;
    public int showVideoNotReady;
    public int addScoreLevelT, addScorejetSurfChooser, addScoreLevel;
    public boolean loadingErrorApp, loadingErrorAppSplash, preloadedGM3;
    public boolean loadedGM, assets1stLoaded, musicLoaded;
    public boolean musicPaused, music1Paused;
    public boolean reloading, game_screen, mainmenuscreen, controlsFROMmainMenu;
    public boolean gameovershare, resumePlayOnGameOver;
    public boolean interstitialLoaded, readyBNN, shownBNN, adBNNvisible;
    public Bitmap inBitmapGame, aetherIcon;
    public String externalStoragePathMM;

    public abstract Screen getStartScreen();

    public abstract void executeSharingMM();

    public abstract void onLoadingReloadSound();

    // Called just before sound is turned off.
    public abstract void onSoundButton();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        glView = new GLSurfaceView(this);
        glView.setRenderer(this);
        setContentView(glView);
        // GLGraphics has no GL10 yet; onSurfaceCreated supplies it.
        glGraphics = new GLGraphics(glView);
        audio = new AndroidAudio(this);
        input = new AndroidInput(this, glView);
    }

    @Override
    public synchronized void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // Set first, since every load and reload below fetches GL through glGraphics.
        glGraphics.setGL(gl);
        if (!loaded) {
            loaded = true;
            AssetsSplash.loadLoad(this);
            Assets.load(this);
            Assets.loadDevice(this);
        } else {
            // A later surface means a new context whose textures are gone, so what was loaded is
            // uploaded again before the screen resumes.
            if (preloadedGM3)
                AssetsSplash.splashItems.reload();
            if (loadedGM)
                Assets.reload(this);
            if (screen != null)
                screen.resume();
        }
        // Restarting the clock keeps load time out of the next frame's deltaTime.
        startTime = System.nanoTime();
    }

    // The first screen is made here, once aspectRatio is known.
    @Override
    public synchronized void onSurfaceChanged(GL10 gl, int width, int height) {
        width_surface = width;
        height_surface = height;
        // Example: a 480 x 800 surface gives 800 / 480 = 1.667.
        aspectRatio = (float) height / width;
        // Only the first size change makes the start screen; later ones just record the size.
        if (screen == null)
            setScreen(getStartScreen());
    }

    @Override
    public synchronized void onDrawFrame(GL10 gl) {
        // Example: 16,666,667 ns since the last frame gives a deltaTime of about 0.0167 s.
        float deltaTime = (System.nanoTime() - startTime) / 1000000000.0f;
        startTime = System.nanoTime();
        screen.update(deltaTime);
        screen.present(deltaTime);
    }

    // The music that Assets.reload restarts is paused here.
    @Override
    public void onPause() {
        synchronized (this) {
            if (screen != null) {
                screen.pause();
                // Dispose only when the activity is going away for good.
                if (isFinishing())
                    screen.dispose();
            }
            if (loadedGM && Settings.musicEnabled) {
                // In-game music1 is paused unless the controls were opened from the main menu;
                // otherwise the menu music. The flags record which track was paused.
                if (game_screen && !controlsFROMmainMenu) {
                    Assets.music1.pause();
                    music1Paused = true;
                } else {
                    Assets.music.pause();
                    musicPaused = true;
                }
            }
        }
        // Outside the lock: stop the accelerometer, then pause the view's GL thread.
        input.pause();
        glView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        glView.onResume();
        input.resume();
    }

    @Override
    public Input getInput() {
        return input;
    }

    public Screen getCurrentScreen() {
        return screen;
    }

    public Audio getAudio() {
        return audio;
    }

    @Override
    public GLGraphics getGLGraphics() {
        return glGraphics;
    }

    // The new screen becomes current before its resume(), which may itself switch on.
    @Override
    public void setScreen(Screen screen) {
        // The old screen is paused and disposed before the new one is set.
        if (this.screen != null) {
            this.screen.pause();
            this.screen.dispose();
        }
        this.screen = screen;
        screen.resume();
    }

    /** Reads the framebuffer (bottom-up RGBA) into inBitmapGame, top-down ARGB; ends the share request. */
    public void createBitmapFromGLSurface(int x, int y, int w, int h, GL10 gl) {
        int[] rgba = new int[w * h];
        int[] argb = new int[w * h];
        // glReadPixels rows start at the bottom, so row i is written to row h - i - 1.
        gl.glReadPixels(x, y, w, h, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, IntBuffer.wrap(rgba));
        for (int i = 0; i < h; i++) {
            for (int j = 0; j < w; j++) {
                int pixel = rgba[i * w + j];
                // On a little-endian device each pixel reads as 0xAABBGGRR; swapping red and blue
                // bytes gives ARGB, so opaque red 0xFF0000FF becomes 0xFFFF0000. The mask after >>
                // 16 drops sign-extended bits.
                argb[(h - i - 1) * w + j] = (pixel & 0xff00ff00) | ((pixel << 16) & 0x00ff0000) | ((pixel >> 16) & 0xff);
            }
        }
        inBitmapGame = Bitmap.createBitmap(argb, w, h, Bitmap.Config.ARGB_8888);
        gameovershare = false;
    }
}
