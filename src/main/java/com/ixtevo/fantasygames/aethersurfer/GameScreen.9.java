package com.ixtevo.fantasygames.aethersurfer;

import com.ixtevo.fantasygames.framework.gl.Camera2D;
import com.ixtevo.fantasygames.framework.gl.Font;
import com.ixtevo.fantasygames.framework.gl.SpriteBatcher;
import com.ixtevo.fantasygames.framework.gl.TextureRegion;
import com.ixtevo.fantasygames.framework.impl.GLScreen;

import java.text.NumberFormat;

import javax.microedition.khronos.opengles.GL10;

public class GameScreen extends GLScreen {

	/**
	 * fh is the screen height in GUI units. Vertical positions are written for a 1280-high layout
	 * and scaled by fh / 1280, so with fh = 1920 the value 640 * fh / 1280 gives 960, the screen
	 * centre.
	 */
	float fh;
	float fh2;

	Camera2D guiCam;
	SpriteBatcher batcher;

	World world;
	WorldRenderer renderer;

	NumberFormat defForm;

	/////SHOP/////

	boolean jet5ShopCL;
	boolean jet10ShopCL;
	boolean jet15ShopCL;
	boolean xCloseShopCL;
	boolean buyCoinsCL;
	boolean aetherLabCL;
	boolean unLLCL;
	boolean xCloseL_CL;

	/**
	 * jet is 1-based and indexes j_sUnlockPER[jet - 1], so it must be at least 1. Only values 1 to
	 * 3 get labels; any other value that is still in range leaves every label as a single space.
	 */
	private void presentJetSurfShop(GL10 gl, int jet, boolean grandMainPer) {

		batcher.beginBatch(Assets.itemsFont);

		batcher.drawSprite(400, 640 * fh / 1280, 800, fh, Assets.blurF);

		batcher.drawSprite(400, 500 * fh / 1280, 700, 850 * fh / 1280, Assets.shopConstractor);


		if (xCloseShopCL) {
			// The close button sits 50 units below the panel's top edge. At fh = 1280 that is 500
			// + 425 - 50 = 875.
			batcher.drawSprite(700, 500 * fh / 1280 + (850 * fh / 1280) / 2 - 50, 88, 88, Assets.xCloseShop);

		} else {
			batcher.drawSprite(700, 500 * fh / 1280 + (850 * fh / 1280) / 2 - 50, 80, 80, Assets.xCloseShop);

		}


		// The three purchase rows are shown only while this jet surf is still locked.
		if (!innAppBill.j_sUnlockPER[jet - 1]) {

			String jetSurf5C = " ";
			String jetSurf5P = " ";
			String jetSurfSC = " ";
			String jetSurfS = " ";
			String jetSurfFP = " ";
			String jetSurfF = " ";

			if (jet == 1) {
				jetSurf5C = "5 JETSURF1";
				jetSurf5P = "20,000";
				jetSurfSC = "1 JETSURF1";
				jetSurfS = "4,000";
				jetSurfFP = "2,000,000";
				jetSurfF = "UNLOCK  JETSURF1";
			} else if (jet == 2) {
				jetSurf5C = "5 JETSURF2";
				jetSurf5P = "40,000";
				jetSurfSC = "1 JETSURF2";
				jetSurfS = "8,000";
				jetSurfFP = "4,000,000";
				jetSurfF = "UNLOCK JETSURF2";
			} else if (jet == 3) {
				jetSurf5C = "5 JETSURF3";
				jetSurf5P = "60,000";
				jetSurfSC = "1 JETSURF3";
				jetSurfS = "12,000";
				jetSurfFP = "6,000,000";
				jetSurfF = "UNLOCK JETSURF3";
			}
			int[] jetSingle = Font.lengthAFB(jetSurfSC);
			int[] jetPackC = Font.lengthAFB(jetSurf5C);
			int[] jetFriendly = Font.lengthAFB(jetSurfF);
			int[] jetSingleP = Font.lengthAFB(jetSurfS);
			int[] jetPackP = Font.lengthAFB(jetSurf5P);
			int[] jetFriendlyP = Font.lengthAFB(jetSurfFP);


			if (jet5ShopCL) {

				// The pressed sizes are the normal sizes times 1.06: 640 becomes 678.4, 80 becomes
				// 84.8, and 53 becomes 56.18.
				batcher.drawSprite(400, 675 * fh / 1280, 678.39996f, 84.799995f, Assets.tabelaShop);
				Assets.fontMediumCyan.drawTextAFB(batcher, jetSurfSC, 380 - jetSingle[0] + jetSingle[1], 671 * fh / 1280, 1.0f, 1.1f);
				// Subtracting the first lengthAFB value from 600 lines the end of each price up at
				// the same x, so longer prices start further left.
				Assets.fontMediumCyan.drawTextAFB(batcher, jetSurfS, 600 - jetSingleP[0] + jetSingleP[1], 671 * fh / 1280, 1.0f, 1.1f);
				batcher.drawSprite(650, 675 * fh / 1280, 56.179996f, 52.999996f, Assets.runCoin);
			} else {

				batcher.drawSprite(400, 675 * fh / 1280, 640, 80, Assets.tabelaShop);
				Assets.fontMediumCyan.drawTextAFB(batcher, jetSurfSC, 380 - jetSingle[0] + jetSingle[1], 671 * fh / 1280, 1.0f, 1.0f);
				Assets.fontMediumCyan.drawTextAFB(batcher, jetSurfS, 600 - jetSingleP[0] + jetSingleP[1], 671 * fh / 1280, 1.0f, 1.0f);
				batcher.drawSprite(650, 675 * fh / 1280, 53, 50, Assets.runCoin);
			}

			if (jet10ShopCL) {

				batcher.drawSprite(400, 555 * fh / 1280, 678.39996f, 84.799995f, Assets.tabelaShop);
				Assets.fontMediumCyan.drawTextAFB(batcher, jetSurf5C, 380 - jetPackC[0] + jetPackC[1], 551 * fh / 1280, 1.0f, 1.1f);
				Assets.fontMediumCyan.drawTextAFB(batcher, jetSurf5P, 600 - jetPackP[0] + jetPackP[1], 551 * fh / 1280, 1.0f, 1.1f);
				batcher.drawSprite(650, 555 * fh / 1280, 56.179996f, 52.999996f, Assets.runCoin);
			} else {

				batcher.drawSprite(400, 555 * fh / 1280, 640, 80, Assets.tabelaShop);
				Assets.fontMediumCyan.drawTextAFB(batcher, jetSurf5C, 380 - jetPackC[0] + jetPackC[1], 551 * fh / 1280, 1.0f, 1.0f);
				Assets.fontMediumCyan.drawTextAFB(batcher, jetSurf5P, 600 - jetPackP[0] + jetPackP[1], 551 * fh / 1280, 1.0f, 1.0f);
				batcher.drawSprite(650, 555 * fh / 1280, 53, 50, Assets.runCoin);
			}
			if (jet15ShopCL) {
				batcher.drawSprite(400, 415 * fh / 1280, 678.39996f, 127.2f, Assets.tabelaShop2);
				// The unlock title is centred on x = 400 by subtracting half its measured width.
				Assets.fontMediumCyan.drawTextAFB(batcher, jetSurfF, 400 - jetFriendly[0] / 2 + jetFriendly[1], fh * 415 / 1280 + 21, 1.0f, 1.1f);
				Assets.fontMediumCyan.drawTextAFB(batcher, jetSurfFP, 600 - jetFriendlyP[0] + jetFriendlyP[1], fh * 415 / 1280 - 24, 1.0f, 1.1f);
				// "FOR EVER" uses the price's width offset, so it moves left by the same amount as
				// the price.
				Assets.fontMediumCyan.drawTextAFB(batcher, "FOR EVER", 350 - jetFriendlyP[0] + jetFriendlyP[1], fh * 415 / 1280 - 24, 1.0f, 1.1f);
				batcher.drawSprite(650, 415 * fh / 1280 - 20, 56.179996f, 52.999996f, Assets.runCoin);
			} else {
				batcher.drawSprite(400, 415 * fh / 1280, 640, 120, Assets.tabelaShop2);
				Assets.fontMediumCyan.drawTextAFB(batcher, jetSurfF, 400 - jetFriendly[0] / 2 + jetFriendly[1], fh * 415 / 1280 + 21, 1.0f, 1.0f);
				Assets.fontMediumCyan.drawTextAFB(batcher, jetSurfFP, 600 - jetFriendlyP[0] + jetFriendlyP[1], fh * 415 / 1280 - 24, 1.0f, 1.0f);
				Assets.fontMediumCyan.drawTextAFB(batcher, "FOR EVER", 350 - jetFriendlyP[0] + jetFriendlyP[1], fh * 415 / 1280 - 24, 1.0f, 1.0f);
				batcher.drawSprite(650, 415 * fh / 1280 - 20, 53, 50, Assets.runCoin);

			}
		}

		if (buyCoinsCL) {

			// The pressed size is 160 * 1.1 = 176.
			batcher.drawSprite(640, 215 * fh / 1280, 176, 176, Assets.buyCoins);
		} else {
			batcher.drawSprite(640, 215 * fh / 1280, 160, 160, Assets.buyCoins);
		}


		Assets.fontSmallRed.drawTextAFB(batcher, "Not enough coins?", 350, fh * 215 / 1280 + 110, 1.0f, 1.0f);

		Assets.fontMediumCyan.drawTextAFB(batcher, "Get coins", 540, fh * 215 / 1280 - 100, 1.0f, 1.0f);

		// AetherLab is offered only after the jet is unlocked, the user's age is approved and no
		// multiplayer game is starting.
		if (gamesServices.userAgeApproved && !gamesServices.startMultiplayer && (innAppBill.j_sUnlockPER[jet - 1])) {

			if (aetherLabCL) {

				batcher.drawSprite(180, 215 * fh / 1280, 214.5f, 132, Assets.aetherLabShop);
				Assets.fontMediumCyan.drawTextAFB(batcher, "AetherLab", 85, 215 * fh / 1280 - 85, 1.0f, 1.06f);
			} else {

				batcher.drawSprite(180, 215 * fh / 1280, 195, 120, Assets.aetherLabShop);
				Assets.fontMediumCyan.drawTextAFB(batcher, "AetherLab", 85, 215 * fh / 1280 - 85, 1.0f, 1.0f);
			}

		}
		batcher.endBatch();

		// the jet surf preview is placed with a height-dependent correction for non-1280 screens
		if (grandMainPer) {
			renderer.renderJetSerfShop(jet, (float) Math.pow(1.22f, Math.pow(1280f / fh, 1.6)) * fh / 1280 + (7.48f * fh / 1280), 7.92f);
		} else {
			renderer.renderJetSerfShop(jet, (float) Math.pow(1.35f, Math.pow(1280f / fh, 0.6)) * fh / 1280 + (fh * 0.95f / 1280 + world.camPosY), world.camPosY + 1.35f + 0.27f);
		}


		// This runs after the renderer pass so that later GUI drawing again uses the GUI camera
		// and standard alpha blending.
		guiCam.setViewportAndMatrices();
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
	}

	/**
	 * levelC is 1-based and must be between 1 and 40. It indexes unlockedLevel and the 40-entry
	 * wall table.
	 */
	private void presentLevelsShop(int levelC) {

		batcher.beginBatch(Assets.itemsFont);
		batcher.drawSprite(400, 640 * fh / 1280, 800, fh, Assets.blurF);
		// Unlike the jet shop, this panel uses fixed coordinates that are not scaled by fh.
		batcher.drawSprite(400, 355, 760, 610, Assets.shopConstractorL);


		if (xCloseL_CL) {
			batcher.drawSprite(730, 610, 88, 88, Assets.xCloseShop);
		} else {
			batcher.drawSprite(730, 610, 80, 80, Assets.xCloseShop);
		}
		// The unlock row appears only while the level is locked (unlockedLevel entry is 0).
		if (innAppBill.unlockedLevel[levelC - 1] == 0) {
			String levelUnLock = "UNLOCK LEVEL " + String.valueOf(levelC);

			// The price grows linearly with the level. Level 5 costs 5 * 8000 = 40000, shown with
			// defForm's grouping.
			String levelCoins = defForm.format(levelC * 8000);
			int[] unLevel = Font.lengthAFB(levelCoins);

			if (unLLCL) {

				batcher.drawSprite(400, 410, 738.39996f, 84.799995f, Assets.tabelaShop);
				Assets.fontMediumCyan.drawTextAFB(batcher, levelUnLock, 95, 406, 1.0f, 1.06f);
				Assets.fontMediumCyan.drawTextAFB(batcher, levelCoins, 665 - unLevel[0] + unLevel[1], 406, 1.0f, 1.06f);
				batcher.drawSprite(705, 410, 56.179996f, 52.999996f, Assets.runCoin);
			} else {

				batcher.drawSprite(400, 410, 710, 80, Assets.tabelaShop);
				Assets.fontMediumCyan.drawTextAFB(batcher, levelUnLock, 95, 406, 1.0f, 1.0f);
				Assets.fontMediumCyan.drawTextAFB(batcher, levelCoins, 665 - unLevel[0] + unLevel[1], 406, 1.0f, 1.0f);
				batcher.drawSprite(705, 410, 53, 50, Assets.runCoin);
			}
		}


		if (buyCoinsCL) {

			batcher.drawSprite(640, 190, 176, 176, Assets.buyCoins);
		} else {
			batcher.drawSprite(640, 190, 160, 160, Assets.buyCoins);
		}


		Assets.fontSmallRed.drawTextAFB(batcher, "Not enough coins?", 380, 300, 1.0f, 1.0f);
		Assets.fontMediumCyan.drawTextAFB(batcher, "Get coins", 548, 90, 1.0f, 1.0f);
		////////////////PICKER/////////////////////////////////
		batcher.drawSprite(400, 550, 140, 140, Assets.objPickerF);


		// AetherLab appears here only when the level is unlocked (entry is 1).
		if (gamesServices.userAgeApproved && !gamesServices.startMultiplayer && (innAppBill.unlockedLevel[levelC - 1] == 1)) {

			if (aetherLabCL) {
				batcher.drawSprite(180, 190, 214.5f, 132, Assets.aetherLabShop);
				Assets.fontMediumCyan.drawTextAFB(batcher, "AetherLab", 85, 105, 1.0f, 1.06f);
			} else {

				batcher.drawSprite(180, 190, 195, 120, Assets.aetherLabShop);
				Assets.fontMediumCyan.drawTextAFB(batcher, "AetherLab", 85, 105, 1.0f, 1.0f);
			}
		}
		batcher.endBatch();

		// The wall preview uses a different texture, so the font batch has to end first.
		batcher.beginBatch(Assets.itemsWall);

		TextureRegion[] textureWalL = {Assets.wall1, Assets.wall2, Assets.wall3, Assets.wall4, Assets.wall5, Assets.wall6, Assets.wall7, Assets.wall8, Assets.wall9,
				Assets.wall10, Assets.wall11, Assets.wall12, Assets.wall13, Assets.wall14, Assets.wall15, Assets.wall16, Assets.wall17, Assets.wall18,
				Assets.wall19, Assets.wall20, Assets.wall21, Assets.wall22, Assets.wall23, Assets.wall24, Assets.wall25, Assets.wall26, Assets.wall27,
				Assets.wall28, Assets.wall29, Assets.wall30, Assets.wall31, Assets.wall32, Assets.wall33, Assets.wall34, Assets.wall35, Assets.wall36,
				Assets.wall37, Assets.wall38, Assets.wall39, Assets.wall40};

		batcher.drawSprite(400, 550, 100, 100, textureWalL[levelC - 1]);
		batcher.endBatch();


		///////////////////////// UFO/////////////////////////////////////////
		TextureRegion ufo = Assets.ufo1;
		// Any level outside 1 to 10 keeps the ufo1 default.
		switch (world.level) {
			case 1:
				ufo = Assets.ufo1;
				break;
			case 2:
				ufo = Assets.ufo2;
				break;
			case 3:
				ufo = Assets.ufo3;
				break;
			case 4:
				ufo = Assets.ufo4;
				break;
			case 5:
				ufo = Assets.ufo5;
				break;
			case 6:
				ufo = Assets.ufo6;
				break;
			case 7:
				ufo = Assets.ufo7;
				break;
			case 8:
				ufo = Assets.ufo8;
				break;
			case 9:
				ufo = Assets.ufo9;
				break;
			case 10:
				ufo = Assets.ufo10;
				break;
		}

		batcher.beginBatch(Assets.itemsUfo);

		// ufosM must hold at least five entries. Only the rotation of the fifth one is used, and
		// it is drawn over the picker.
		Ufo thisUfo = world.ufosM.get(4);
		batcher.drawSprite(400, 550, 140, 40, thisUfo.rotUfo, ufo);
		batcher.endBatch();
	}

}
