package com.ixtevo.fantasygames.aethersurfer;

import javax.microedition.khronos.opengles.GL10;

import com.ixtevo.fantasygames.framework.Game;
import com.ixtevo.fantasygames.framework.gl.Camera2D;
import com.ixtevo.fantasygames.framework.gl.SpriteBatcher;
import com.ixtevo.fantasygames.framework.impl.GLScreen;

/**
 * The start screen: shows the splash background while the assets load, and the loading error
 * banner when one failed; once they are loaded it hands over to the main menu.
 */
public class LoadingScreen extends GLScreen {
	Camera2D guiCam;
	SpriteBatcher batcher;
	float fh;

	public LoadingScreen(Game game) {
		super(game);
		fh = glGame.aspectRatio > 1.6 ? 800f * glGame.aspectRatio : 1280;
		guiCam = new Camera2D(glGraphics, 800, fh);
		batcher = new SpriteBatcher(glGraphics, 4);
	}

	@Override
	public void update(float deltaTime) {
		if (glGame.loadedGM && !glGame.loadingErrorApp && !glGame.loadingErrorAppSplash) {
			game.setScreen(new MainMenuScreen(game));
		}
	}

	@Override
	public void present(float deltaTime) {
		GL10 gl = glGraphics.getGL();
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		// Without the splash atlas there is nothing to draw with.
		if (!glGame.preloadedGM3) return;
		guiCam.setViewportAndMatrices();
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		batcher.beginBatch(AssetsSplash.splashItems);
		batcher.drawSprite(400, fh / 2, 800, fh, AssetsSplash.bgrBlue != null ? AssetsSplash.bgrBlue : AssetsSplash.bgrAppCompat);
		if (glGame.loadingErrorApp) {
			batcher.drawSprite(400, fh / 2, 380, 90, AssetsSplash.loadingErrConstructor);
		}
		batcher.endBatch();
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}
}
