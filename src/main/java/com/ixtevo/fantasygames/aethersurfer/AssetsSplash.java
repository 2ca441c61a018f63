/*
 * Loads the splash atlas texture and cuts it into static regions and a font. Below API level 31
 * the full set of torch, flame, title, logo and background regions is built. From 31 up only the
 * background, blur, error banner and font are built, so the other fields keep whatever they held.
 * A NullPointerException while loading the texture sets game.loadingErrorAppSplash and returns
 * before any region is built.
 */
package com.ixtevo.fantasygames.aethersurfer;

import android.os.Build;

import com.ixtevo.fantasygames.framework.gl.Font;
import com.ixtevo.fantasygames.framework.gl.Texture;
import com.ixtevo.fantasygames.framework.gl.TextureRegion;
import com.ixtevo.fantasygames.framework.impl.GLGame;

public class AssetsSplash {
    public static Texture splashItems;
    public static TextureRegion splashIxtevo;
    public static TextureRegion splashTorch;
    public static TextureRegion flame1;
    public static TextureRegion aetherSurferSplash;
    public static Font fontSplash;

    public static TextureRegion blurSplash;

    public static TextureRegion bgrBlue, bgrAppCompat;
    public static TextureRegion loadingErrConstructor;
    public static TextureRegion fantasyGames;

    public static void loadLoad(GLGame game) {
        // Both branches cut blurSplash, loadingErrConstructor and fontSplash from the same atlas
        // coordinates; only the remaining regions differ.
        if(Build.VERSION.SDK_INT < 31) {
            try {
                splashItems = new Texture(game, "atlassplashscreen.png");
            }
            catch(NullPointerException e) {
                // Returning here also skips setting preloadedGM3.
                game.loadingErrorAppSplash = true;
                return;
            }
            splashTorch = new TextureRegion(splashItems, 5, 245, 250, 425);
            flame1 = new TextureRegion(splashItems, 5, 5, 250, 240);
            aetherSurferSplash = new TextureRegion(splashItems, 5, 675, 700, 100);
            splashIxtevo = new TextureRegion(splashItems, 5, 920, 560, 100);
            fantasyGames = new TextureRegion(splashItems, 5, 865, 405, 50);
            fontSplash = new Font(splashItems, 540, 5, 12, 40, 60);
            bgrBlue = new TextureRegion(splashItems, 970, 970, 50, 50);
            blurSplash = new TextureRegion(splashItems, 915, 970, 50, 50);
            loadingErrConstructor = new TextureRegion(splashItems, 640, 780, 380, 90);
        }
        else {
            try {
                splashItems = new Texture(game, "atlassplashscreen.png");
            }
            catch(NullPointerException e) {
                game.loadingErrorAppSplash = true;
                return;
            }
            bgrAppCompat = new TextureRegion(splashItems, 860, 970, 50, 50);
            blurSplash = new TextureRegion(splashItems, 915, 970, 50, 50);
            loadingErrConstructor = new TextureRegion(splashItems, 640, 780, 380, 90);
            fontSplash = new Font(splashItems, 540, 5, 12, 40, 60);
        }
        // Reached only when the texture loaded, in either branch.
        game.preloadedGM3 = true;
    }
}
