package com.ixtevo.fantasygames.aethersurfer;
import com.ixtevo.fantasygames.framework.gl.Camera2D;
import com.ixtevo.fantasygames.framework.gl.Font;
import com.ixtevo.fantasygames.framework.gl.SpriteBatcher;
import com.ixtevo.fantasygames.framework.impl.GLScreen;
import com.ixtevo.fantasygames.framework.impl.InnAppBill;

import javax.microedition.khronos.opengles.GL10;

public class GameScreen extends GLScreen {

	float fh;

	Camera2D guiCam;
	SpriteBatcher batcher;
	World world;
	WorldRenderer renderer;
	
	int surferMan;
	boolean surferManCL;
	boolean surferWomanCL;
	int jetSurfChooserG;
	boolean jetSurfChooser0CL;
	boolean jetSurfChooser1CL;
	boolean jetSurfChooser2CL;
	boolean jetSurfChooser3CL;
	boolean controlsJS0_CL;
	boolean controlsJS1_CL;
	boolean controlsJS2_CL;
	boolean controlsJS3_CL;
	boolean showJetSerf1Shop;
	boolean showJetSerf2Shop;
	boolean showJetSerf3Shop;

	/**
	 * Draws the row of four jet surf slots at x = 205, 335, 465 and 595, with the lock state and
	 * remaining count of each purchasable slot, then any open shop panel and the surfer menu.
	 * jetSurfChooserG picks the selected slot; a value outside 0 to 3 draws no base row.
	 */
	private void presentJetSurf(GL10 gl, boolean showMenuCoins, float scaleImg,
	int screenWidth, float menuXpos, float menuYpos) {
		
		batcher.beginBatch(Assets.items2);

		// Base row: the selected slot shows the picker frame and the other three the mask.
		if(jetSurfChooserG == 0) {
			// Row height scales with screen width: y = screenWidth * fh / 1280 - 15, so with
			// screenWidth 1280 and fh 1 the slots sit at y = 1265; the lock icons use + 29
			// instead.
			batcher.drawSprite(205f, (float)screenWidth * fh / 1280 - 15,
					120, 150, Assets.objPickerJ);
			batcher.drawSprite(335f, (float)screenWidth * fh / 1280 - 15,
					120, 150, Assets.planetMaskJ);
			batcher.drawSprite(465f, (float)screenWidth * fh / 1280 - 15,
					120, 150, Assets.planetMaskJ);
			batcher.drawSprite(595f, (float)screenWidth * fh / 1280 - 15,
					120, 150, Assets.planetMaskJ);
		} else if(jetSurfChooserG == 1) {
			batcher.drawSprite(335f, (float)screenWidth * fh / 1280 - 15,
					120, 150, Assets.objPickerJ);
			batcher.drawSprite(205f, (float)screenWidth * fh / 1280 - 15,
					120, 150, Assets.planetMaskJ);
			batcher.drawSprite(465f, (float)screenWidth * fh / 1280 - 15,
					120, 150, Assets.planetMaskJ);
			batcher.drawSprite(595f, (float)screenWidth * fh / 1280 - 15,
					120, 150, Assets.planetMaskJ);
		} else if(jetSurfChooserG == 2) {
			batcher.drawSprite(465f, (float)screenWidth * fh / 1280 - 15,
					120, 150, Assets.objPickerJ);
			batcher.drawSprite(205f, (float)screenWidth * fh / 1280 - 15,
					120, 150, Assets.planetMaskJ);
			batcher.drawSprite(335f, (float)screenWidth * fh / 1280 - 15,
					120, 150, Assets.planetMaskJ);
			batcher.drawSprite(595f, (float)screenWidth * fh / 1280 - 15,
					120, 150, Assets.planetMaskJ);
		} else if(jetSurfChooserG == 3) {
			batcher.drawSprite(595f, (float)screenWidth * fh / 1280 - 15,
					120, 150, Assets.objPickerJ);
			batcher.drawSprite(205f, (float)screenWidth * fh / 1280 - 15,
					120, 150, Assets.planetMaskJ);
			batcher.drawSprite(335f, (float)screenWidth * fh / 1280 - 15,
					120, 150, Assets.planetMaskJ);
			batcher.drawSprite(465f, (float)screenWidth * fh / 1280 - 15,
					120, 150, Assets.planetMaskJ);
		}

		// Press feedback: the pressed slot is redrawn scaled by scaleImg over the base row, so
		// this block must come after the selection row to appear on top.
		if(jetSurfChooser0CL) {
			batcher.drawSprite(205f, (float)screenWidth * fh / 1280 - 15,
					120 * scaleImg, 150 * scaleImg, Assets.objPickerJ);
		} else if(jetSurfChooser1CL) {
			// A locked slot is drawn masked with a lock icon on top even while pressed, so the
			// press gives feedback without showing the jet surf as available; it counts as
			// unlocked when at least one is held or the permanent flag is set.
			if(innAppBill.jetSurf1 > 0 || innAppBill.j_sUnlockPER[0]) {
				batcher.drawSprite(335f, (float)screenWidth * fh / 1280 - 15,
						120 * scaleImg, 150 * scaleImg, Assets.objPickerJ);
			} else {
				batcher.drawSprite(335f, (float)screenWidth * fh / 1280 - 15,
						120 * scaleImg, 150 * scaleImg, Assets.planetMaskJ);
				batcher.drawSprite(335f, (float)screenWidth * fh / 1280 + 29,
						44f,	50.600002f, Assets.lock);
			}
		}	else if(jetSurfChooser2CL) {
			if(innAppBill.jetSurf2 > 0 || innAppBill.j_sUnlockPER[1]) {
				batcher.drawSprite(465f, (float)screenWidth * fh / 1280 - 15,
						120 * scaleImg, 150 * scaleImg, Assets.objPickerJ);
			} else {
				batcher.drawSprite(465f, (float)screenWidth * fh / 1280 - 15,
						120 * scaleImg, 150 * scaleImg, Assets.planetMaskJ);
				batcher.drawSprite(465f, (float)screenWidth * fh / 1280 + 29,
						44f,	50.600002f, Assets.lock);
			}
		} else if(jetSurfChooser3CL) {
			if(innAppBill.jetSurf3 > 0 || innAppBill.j_sUnlockPER[2]) {
				batcher.drawSprite(595f, (float)screenWidth * fh / 1280 - 15,
						120 * scaleImg, 150 * scaleImg, Assets.objPickerJ);
			} else {
				batcher.drawSprite(595f, (float)screenWidth * fh / 1280 - 15,
						120 * scaleImg, 150 * scaleImg, Assets.planetMaskJ);
				batcher.drawSprite(595f, (float)screenWidth * fh / 1280 + 29,
						44f,	50.600002f, Assets.lock);
			}
		}
		
		// Mask the unselected slots; a locked selection falls through to the next check
		if(jetSurfChooser0CL) {
			batcher.drawSprite(335f, (float)screenWidth * fh / 1280 - 15,
					120, 150, Assets.planetMaskJ);
			batcher.drawSprite(465f, (float)screenWidth * fh / 1280 - 15,
					120, 150, Assets.planetMaskJ);
			batcher.drawSprite(595f, (float)screenWidth * fh / 1280 - 15,
					120, 150, Assets.planetMaskJ);
		} else if(jetSurfChooser1CL && (innAppBill.jetSurf1 > 0 || innAppBill.j_sUnlockPER[0])) {
			batcher.drawSprite(205f, (float)screenWidth * fh / 1280 - 15,
					120, 150, Assets.planetMaskJ);
			batcher.drawSprite(465f, (float)screenWidth * fh / 1280 - 15,
					120, 150, Assets.planetMaskJ);
			batcher.drawSprite(595f, (float)screenWidth * fh / 1280 - 15,
					120, 150, Assets.planetMaskJ);
		} else if(jetSurfChooser2CL && (innAppBill.jetSurf2 > 0 || innAppBill.j_sUnlockPER[1])) {
			batcher.drawSprite(205f, (float)screenWidth * fh / 1280 - 15,
					120, 150, Assets.planetMaskJ);
			batcher.drawSprite(335f, (float)screenWidth * fh / 1280 - 15,
					120, 150, Assets.planetMaskJ);
			batcher.drawSprite(595f, (float)screenWidth * fh / 1280 - 15,
					120, 150, Assets.planetMaskJ);
		} else if(jetSurfChooser3CL && (innAppBill.jetSurf3 > 0 || innAppBill.j_sUnlockPER[2])) {
			batcher.drawSprite(205f, (float)screenWidth * fh / 1280 - 15,
					120, 150, Assets.planetMaskJ);
			batcher.drawSprite(335f, (float)screenWidth * fh / 1280 - 15,
					120, 150, Assets.planetMaskJ);
			batcher.drawSprite(465f, (float)screenWidth * fh / 1280 - 15,
					120, 150, Assets.planetMaskJ);
		}
		
		// Lock icons for every locked slot that is not pressed; the pressed locked slot already
		// got a larger lock above, and skipping it here keeps two locks from stacking.
		if((innAppBill.jetSurf1 == 0) && !innAppBill.j_sUnlockPER[0] && !jetSurfChooser1CL)
			batcher.drawSprite(335f, (float)screenWidth * fh / 1280 + 29,
			40f, 46f, Assets.lock);
		if((innAppBill.jetSurf2 == 0) && !innAppBill.j_sUnlockPER[1] && !jetSurfChooser2CL)
			batcher.drawSprite(465f, (float)screenWidth * fh / 1280 + 29,
			40f, 46f, Assets.lock);
		if((innAppBill.jetSurf3== 0) && !innAppBill.j_sUnlockPER[2] && !jetSurfChooser3CL)
			batcher.drawSprite(595f, (float)screenWidth * fh / 1280 + 29,
			40f, 46f, Assets.lock);		
		batcher.endBatch();

		// The font batch uses a different texture, so the counts are drawn in a second batch after
		// the sprite batch ends; it is skipped entirely when no jet surf count is above zero.
		if(innAppBill.jetSurf1 > 0 || innAppBill.jetSurf2 > 0 || innAppBill.jetSurf3 > 0) {
			batcher.beginBatch(Assets.itemsFont);
			if(innAppBill.jetSurf1 > 0) {
				// The count is hidden once a jet surf is permanently unlocked, since the number no
				// longer limits its use.
				if(!innAppBill.j_sUnlockPER[0]) {
					// Centres the label on the slot: x = slot centre - width/2 + offset; for
					// example 335 - 40/2 + 2 = 317 when lengthAFB returns {40, 2}.
					int[] tempJetSurf1Arr = Font.lengthAFB("x"+ String.valueOf(innAppBill.jetSurf1));
					// The pressed slot's count grows by 4% to match the press feedback on its
					// sprite.
					if(jetSurfChooser1CL)
						Assets.fontSmallRed.drawTextAFB(batcher, "x"+innAppBill.jetSurf1,
								335 - tempJetSurf1Arr[0]/2 + tempJetSurf1Arr[1], screenWidth * fh / 1280 + 25, 1.04f, 1.04f);
					else						
						Assets.fontSmallRed.drawTextAFB(batcher, "x"+innAppBill.jetSurf1,
								335 - tempJetSurf1Arr[0]/2 + tempJetSurf1Arr[1], screenWidth * fh / 1280 + 25, 1f, 1f);
				}	
			}
			if(innAppBill.jetSurf2 > 0) {
				if(!innAppBill.j_sUnlockPER[1]) {
					int[] tempJetSurf2Arr = Font.lengthAFB("x"+ String.valueOf(innAppBill.jetSurf2));
					if(jetSurfChooser2CL)
						Assets.fontSmallRed.drawTextAFB(batcher, "x"+innAppBill.jetSurf2,
								465 - tempJetSurf2Arr[0]/2 + tempJetSurf2Arr[1], screenWidth * fh / 1280 + 25, 1.04f, 1.04f);
					else
						Assets.fontSmallRed.drawTextAFB(batcher, "x"+innAppBill.jetSurf2,
								465 - tempJetSurf2Arr[0]/2 + tempJetSurf2Arr[1], screenWidth * fh / 1280 + 25, 1f, 1f);
				}	
			}
			if(innAppBill.jetSurf3 > 0) {
				if(!innAppBill.j_sUnlockPER[2]) {
					int[] tempJetSurf3Arr = Font.lengthAFB("x"+ String.valueOf(innAppBill.jetSurf3));
					if(jetSurfChooser3CL)
						Assets.fontSmallRed.drawTextAFB(batcher, "x"+innAppBill.jetSurf3,
								595 - tempJetSurf3Arr[0]/2 + tempJetSurf3Arr[1], screenWidth * fh / 1280 + 25, 1.04f, 1.04f);
					else
						Assets.fontSmallRed.drawTextAFB(batcher, "x"+innAppBill.jetSurf3,
								595 - tempJetSurf3Arr[0]/2 + tempJetSurf3Arr[1], screenWidth * fh / 1280 + 25, 1f, 1f);
				}	
			}	
			batcher.drawSprite(1625, 285, 2f, 2f, Assets.somethingNothingF);
			batcher.endBatch();
		}
		
		// Only one shop panel is shown at a time, checked in slot order; it is drawn after the row
		// and counts so it covers them.
		if(showJetSerf1Shop) {
			presentJetSurfShop(gl, 1, showMenuCoins);
		} else if(showJetSerf2Shop) {
			presentJetSurfShop(gl, 2, showMenuCoins);
		} else if(showJetSerf3Shop) {
			presentJetSurfShop(gl, 3, showMenuCoins);
		}
		
		// The surfer menu is drawn after the chooser batches so its elements sit on top of the
		// slot row.
		renderer.renderSurfersMenu(showMenuCoins,0, showJetSerf1Shop, showJetSerf2Shop, showJetSerf3Shop, 
				menuXpos, menuYpos, surferMan, surferManCL, surferWomanCL, jetSurfChooser0CL, jetSurfChooser1CL,
				jetSurfChooser2CL, jetSurfChooser3CL);
		
		// Restores the GUI camera and alpha blending after the renderer call, so anything drawn
		// after this method uses the GUI viewport with transparency.
		guiCam.setViewportAndMatrices();
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
	}

	/**
	 * Draws the row of four control scheme slots at the same x positions as the jet surf row, then
	 * the control and surfer menus. world.controlsJetSurf selects the slot; no lock checks apply,
	 * as every scheme is always available.
	 */
	private void presentJetSurfControls(float scaleImg,
	int screenWidth, float menuXpos, float menuYpos) {

		batcher.beginBatch(Assets.items2);

		if(world.controlsJetSurf == 0) {
			// Unlike the jet surf row, the 15 is taken off before scaling: y = (screenWidth - 15)
			// * fh / 1280, so with screenWidth 1280 and fh 1 this gives about 1265.
			batcher.drawSprite(205f, (float)(screenWidth - 15) * fh / 1280,
					120, 100, Assets.objPicker);
			batcher.drawSprite(335f, (float)(screenWidth - 15) * fh / 1280,
					120, 100, Assets.planetMask);
			batcher.drawSprite(465f, (float)(screenWidth - 15) * fh / 1280,
					120, 100, Assets.planetMask);
			batcher.drawSprite(595f, (float)(screenWidth - 15) * fh / 1280,
					120, 100, Assets.planetMask);
		} else if(world.controlsJetSurf == 1) {
			batcher.drawSprite(335f, (float)(screenWidth - 15) * fh / 1280,
					120, 100, Assets.objPicker);
			batcher.drawSprite(205f, (float)(screenWidth - 15) * fh / 1280,
					120, 100, Assets.planetMask);
			batcher.drawSprite(465f, (float)(screenWidth - 15) * fh / 1280,
					120, 100, Assets.planetMask);
			batcher.drawSprite(595f, (float)(screenWidth - 15) * fh / 1280,
					120, 100, Assets.planetMask);
		} else if(world.controlsJetSurf == 2) {
			batcher.drawSprite(465f, (float)(screenWidth - 15) * fh / 1280,
					120, 100, Assets.objPicker);
			batcher.drawSprite(205f, (float)(screenWidth - 15) * fh / 1280,
					120, 100, Assets.planetMask);
			batcher.drawSprite(335f, (float)(screenWidth - 15) * fh / 1280,
					120, 100, Assets.planetMask);
			batcher.drawSprite(595f, (float)(screenWidth - 15) * fh / 1280,
					120, 100, Assets.planetMask);
		} else if(world.controlsJetSurf == 3) {
			batcher.drawSprite(595f, (float)(screenWidth - 15) * fh / 1280,
					120, 100, Assets.objPicker);
			batcher.drawSprite(205f, (float)(screenWidth - 15) * fh / 1280,
					120, 100, Assets.planetMask);
			batcher.drawSprite(335f, (float)(screenWidth - 15) * fh / 1280,
					120, 100, Assets.planetMask);
			batcher.drawSprite(465f, (float)(screenWidth - 15) * fh / 1280,
					120, 100, Assets.planetMask);
		}

		// The pressed slot is redrawn scaled for press feedback, over the base row.
		if(controlsJS0_CL) {
			batcher.drawSprite(205f, (float)(screenWidth - 15) * fh / 1280,
					120 * scaleImg, 100 * scaleImg, Assets.objPicker);
		} else if(controlsJS1_CL) {
			batcher.drawSprite(335f, (float)(screenWidth - 15) * fh / 1280,
					120 * scaleImg, 100 * scaleImg, Assets.objPicker);
		}	else if(controlsJS2_CL) {
			batcher.drawSprite(465f, (float)(screenWidth - 15) * fh / 1280,
					120 * scaleImg, 100 * scaleImg, Assets.objPicker);
		} else if(controlsJS3_CL) {
			batcher.drawSprite(595f, (float)(screenWidth - 15) * fh / 1280,
					120 * scaleImg, 100 * scaleImg, Assets.objPicker);
		}

		// Masks the three slots that are not pressed, so during a press only the pressed slot
		// looks selected whatever world.controlsJetSurf holds.
		if(controlsJS0_CL) {
			batcher.drawSprite(335f, (float)(screenWidth - 15) * fh / 1280,
					120, 100, Assets.planetMask);
			batcher.drawSprite(465f, (float)(screenWidth - 15) * fh / 1280,
					120, 100, Assets.planetMask);
			batcher.drawSprite(595f, (float)(screenWidth - 15) * fh / 1280,
					120, 100, Assets.planetMask);
		} else if(controlsJS1_CL) {
			batcher.drawSprite(205f, (float)(screenWidth - 15) * fh / 1280,
					120, 100,  Assets.planetMask);
			batcher.drawSprite(465f, (float)(screenWidth - 15) * fh / 1280,
					120, 100,  Assets.planetMask);
			batcher.drawSprite(595f, (float)(screenWidth - 15) * fh / 1280,
					120, 100,  Assets.planetMask);
		} else if(controlsJS2_CL) {
			batcher.drawSprite(205f, (float)(screenWidth - 15) * fh / 1280,
					120, 100,  Assets.planetMask);
			batcher.drawSprite(335f, (float)(screenWidth - 15) * fh / 1280,
					120, 100,  Assets.planetMask);
			batcher.drawSprite(595f, (float)(screenWidth - 15) * fh / 1280,
					120, 100,  Assets.planetMask);
		} else if(controlsJS3_CL) {
			batcher.drawSprite(205f, (float)(screenWidth - 15) * fh / 1280,
					120, 100,  Assets.planetMask);
			batcher.drawSprite(335f, (float)(screenWidth - 15) * fh / 1280,
					120, 100,  Assets.planetMask);
			batcher.drawSprite(465f, (float)(screenWidth - 15) * fh / 1280,
					120, 100,  Assets.planetMask);
		}
		batcher.endBatch();

		// The surfer menu is called with true and world.dirContSurfer here, where the jet surf row
		// passes the caller's coins flag and 0.
		renderer.renderSurfersMenuControls(menuXpos, menuYpos, jetSurfChooser0CL, jetSurfChooser1CL, 
				jetSurfChooser2CL, jetSurfChooser3CL, world.jetControls);
		renderer.renderSurfersMenu(true,world.dirContSurfer, showJetSerf1Shop, showJetSerf2Shop, showJetSerf3Shop,
				menuXpos, menuYpos,	surferMan, surferManCL, surferWomanCL, jetSurfChooser0CL, jetSurfChooser1CL,
				jetSurfChooser2CL, jetSurfChooser3CL);
	}

}
