package com.ixtevo.fantasygames.aethersurfer;

import com.ixtevo.fantasygames.framework.impl.GLScreen;
import com.ixtevo.fantasygames.framework.math.OverlapTester;
import com.ixtevo.fantasygames.framework.math.Rectangle;
import com.ixtevo.fantasygames.framework.math.Vector2;

import java.text.NumberFormat;

public class GameScreen extends GLScreen {
	NumberFormat defForm;
	String coinsAmount;
	int planetAr;
	int screenstate;
	int y4, y3, y2, y1 = -160, jetSurfChooserG;
	boolean aetherLabCL, buyCoinsCL, xCloseShopCL, unLLCL, yesPurchaseCL, jet5ShopCL, jet10ShopCL, jet15ShopCL, noPurchaseCL, xCloseL_CL,
			firstRSC = true, showControls, controlsLeftArrCL, controlsRightArrCL, xCloseControls_CL, checkBoxControls_CL, showTip, showWarning,
			controlsJS0_CL, controlsJS1_CL, controlsJS2_CL, controlsJS3_CL, controlsTip_CL, controlsWarning_CL, tip_xCloseCL,
			turnAir, showJetSerf1Shop, showJetSerf2Shop, showJetSerf3Shop, showPurcaseDialog, showNotEnoughDialog, showBoughtSucces,
			showCheckoutScreen;
	int jetSurfBill, unlockL_Bill, sensitivity, levelGAME, j_sAdd, dots, showLevelsShop;
	boolean[] js_unlock_per;
	float tickTime = 0;
	Vector2 touchPoint;
	World world;
	Rectangle jet5ShopBounds, jet10ShopBounds, jet15ShopBounds, unLLBounds, yesPurchaseBounds, noPurchaseBounds, xCloseShopBounds, xCloseL_Bounds,
			buyCoinsLBounds, buyCoinsJBounds, aetherLabLBounds, aetherLabJBounds, devXCloseBounds, leftArrowSenBounds, rightArrowSenBounds, checkBoxBounds,
			jetS0_Controls_Bounds, jetS1_Controls_Bounds, jetS2_Controls_Bounds, jetS3_Controls_Bounds, tip_Controls_Bounds, warning_Controls_Bounds,
			tip_xClose_Bounds;
	/**
	 * Touch-down only marks which button is pressed. The action runs in the matching touch-up
	 * handler, and the same tip or warning gating is used there.
	 */
	private void touchDownShowControls() {
		if (!showTip && !showWarning) {
			if (OverlapTester.pointInRectangle(devXCloseBounds, touchPoint)) {
				xCloseControls_CL = true;
			} else if (OverlapTester.pointInRectangle(leftArrowSenBounds, touchPoint)) {
				controlsLeftArrCL = true;
			} else if (OverlapTester.pointInRectangle(rightArrowSenBounds, touchPoint)) {
				controlsRightArrCL = true;
			} else if (OverlapTester.pointInRectangle(checkBoxBounds, touchPoint)) {
				checkBoxControls_CL = true;
			} else if (OverlapTester.pointInRectangle(jetS0_Controls_Bounds, touchPoint)) {
				controlsJS0_CL = true;
			} else if (OverlapTester.pointInRectangle(jetS1_Controls_Bounds, touchPoint)) {
				controlsJS1_CL = true;
			} else if (OverlapTester.pointInRectangle(jetS2_Controls_Bounds, touchPoint)) {
				controlsJS2_CL = true;
			} else if (OverlapTester.pointInRectangle(jetS3_Controls_Bounds, touchPoint)) {
				controlsJS3_CL = true;
			} else if (OverlapTester.pointInRectangle(tip_Controls_Bounds, touchPoint)) {
				controlsTip_CL = true;
			} else if (OverlapTester.pointInRectangle(warning_Controls_Bounds, touchPoint)) {
				controlsWarning_CL = true;
			}
		} else {
			if (OverlapTester.pointInRectangle(tip_xClose_Bounds, touchPoint)) {
				tip_xCloseCL = true;
			}
		}
	}
	private void touchDownShowJetSurfShop() {
		if (!showPurcaseDialog && (showJetSerf1Shop || showJetSerf2Shop || showJetSerf3Shop)) {
			if (OverlapTester.pointInRectangle(jet5ShopBounds, touchPoint)) {
				jet5ShopCL = true;
			} else if (OverlapTester.pointInRectangle(jet10ShopBounds, touchPoint)) {
				jet10ShopCL = true;
			} else if (OverlapTester.pointInRectangle(jet15ShopBounds, touchPoint)) {
				jet15ShopCL = true;
			} else if (OverlapTester.pointInRectangle(xCloseShopBounds, touchPoint)) {
				xCloseShopCL = true;
			} else if (OverlapTester.pointInRectangle(buyCoinsJBounds, touchPoint)) {
				buyCoinsCL = true;
			} else if (gamesServices.userAgeApproved) {
				if (OverlapTester.pointInRectangle(aetherLabJBounds, touchPoint)) {
					aetherLabCL = true;
				}
			}
		} else if (showPurcaseDialog) {
			if (OverlapTester.pointInRectangle(yesPurchaseBounds, touchPoint)) {
				yesPurchaseCL = true;
			} else if (OverlapTester.pointInRectangle(noPurchaseBounds, touchPoint)) {
				noPurchaseCL = true;
			}
		}
	}
	private void touchDownShowLevelsShop() {
		if (!showPurcaseDialog && showLevelsShop > 0) {
			if (OverlapTester.pointInRectangle(unLLBounds, touchPoint)) {
				unLLCL = true;
			} else if (OverlapTester.pointInRectangle(xCloseL_Bounds, touchPoint)) {
				xCloseL_CL = true;
			} else if (OverlapTester.pointInRectangle(buyCoinsLBounds, touchPoint)) {
				buyCoinsCL = true;
			} else if (gamesServices.userAgeApproved) {
				if (OverlapTester.pointInRectangle(aetherLabLBounds, touchPoint)) {
					aetherLabCL = true;
				}
			}
		} else if (showPurcaseDialog) {
			if (OverlapTester.pointInRectangle(yesPurchaseBounds, touchPoint)) {
				yesPurchaseCL = true;
			} else if (OverlapTester.pointInRectangle(noPurchaseBounds, touchPoint)) {
				noPurchaseCL = true;
			}
		}
	}
	private void touchShowControls() {
		if (!showTip && !showWarning) {
			if (OverlapTester.pointInRectangle(devXCloseBounds, touchPoint)) {
				Assets.playSound(Assets.clickSound, 1);
				showControls = false;
				firstRSC = true;
				// The menu music is restored and the screen is switched only when the controls
				// were opened from the main menu; otherwise the overlay just closes.
				if (glGame.controlsFROMmainMenu) {
					glGame.controlsFROMmainMenu = false;
					if (Settings.musicEnabled) {
						Assets.music1.pause();
						glGame.music1Paused = true;
						Assets.music.play(glGame.musicPaused);
						glGame.musicPaused = false;
					}
					game.setScreen(new MainMenuScreen(game));
				}
				return;
			}
			if (OverlapTester.pointInRectangle(checkBoxBounds, touchPoint)) {
				Assets.playSound(Assets.clickSound, 1);
				turnAir = !turnAir;
				return;
			}
			if (OverlapTester.pointInRectangle(leftArrowSenBounds, touchPoint)) {
				// Sensitivity is kept between 1 and 3. A touch at the limit is swallowed with no
				// click sound.
				if (sensitivity > 1) {
					Assets.playSound(Assets.clickSound, 1);
					sensitivity--;
				}
				return;
			}
			if (OverlapTester.pointInRectangle(rightArrowSenBounds, touchPoint)) {
				if (sensitivity < 3) {
					Assets.playSound(Assets.clickSound, 1);
					sensitivity++;
				}
				return;
			}
			if (OverlapTester.pointInRectangle(jetS0_Controls_Bounds, touchPoint)) {
				Assets.playSound(Assets.clickSound, 1);
				// Each choice pairs a jet surf index with its control multiplier, so the two must
				// be changed together.
				world.controlsJetSurf = 0;
				world.controls_jetMltpl = 1;
				return;
			}
			if (OverlapTester.pointInRectangle(jetS1_Controls_Bounds, touchPoint)) {
				Assets.playSound(Assets.clickSound, 1);
				world.controlsJetSurf = 1;
				world.controls_jetMltpl = 1.5f;
				return;
			}
			if (OverlapTester.pointInRectangle(jetS2_Controls_Bounds, touchPoint)) {
				Assets.playSound(Assets.clickSound, 1);
				world.controlsJetSurf = 2;
				world.controls_jetMltpl = 2;
				return;
			}
			// This branch and the tip and warning checks have no return, so overlapping bounds
			// could trigger more than one action from one touch.
			if (OverlapTester.pointInRectangle(jetS3_Controls_Bounds, touchPoint)) {
				Assets.playSound(Assets.clickSound, 1);
				world.controlsJetSurf = 3;
				world.controls_jetMltpl = 3;
			}
			if (OverlapTester.pointInRectangle(tip_Controls_Bounds, touchPoint)) {
				Assets.playSound(Assets.clickSound, 1);
				showTip = true;
			}
			if (OverlapTester.pointInRectangle(warning_Controls_Bounds, touchPoint)) {
				Assets.playSound(Assets.clickSound, 1);
				showWarning = true;
			}
		} else {
			if (OverlapTester.pointInRectangle(tip_xClose_Bounds, touchPoint)) {
				Assets.playSound(Assets.clickSound, 1);
				showTip = false;
				showWarning = false;
			}
		}
	}
	private void touchShowJetSurfShop(int i) {
		// Shop buttons respond only when no dialog is open and no checkout state is active;
		// otherwise the touch goes to the confirm dialog.
		if (!showPurcaseDialog && !showNotEnoughDialog && !showBoughtSucces && screenstate == 0 && innAppBill.screenstate == 0) {
			if (OverlapTester.pointInRectangle(jet5ShopBounds, touchPoint)) {
				// Offers stay inactive once this jet surf is permanently unlocked; i runs from 1
				// to 3 and indexes from zero.
				if (!innAppBill.j_sUnlockPER[i - 1]) {
					Assets.playSound(Assets.clickSound, 1);
					// Prices scale with the jet surf number. Example: i = 2 costs 8000 here, 40000
					// for the middle tier and 4000000 for the top one.
					if (i * 4000 <= innAppBill.coinsAmount) {
						showPurcaseDialog = true;
						jetSurfBill = i * 4000;
						j_sAdd = 1;
						// Records which tier was chosen. Only the top tier stores true, and the
						// flag takes effect only when the purchase is confirmed.
						js_unlock_per[i - 1] = false;
						return;
					} else {
						showNotEnoughDialog = true;
						return;
					}
				}
			}
			if (OverlapTester.pointInRectangle(jet10ShopBounds, touchPoint)) {
				if (!innAppBill.j_sUnlockPER[i - 1]) {
					Assets.playSound(Assets.clickSound, 1);
					if (i * 20000 <= innAppBill.coinsAmount) {
						showPurcaseDialog = true;
						jetSurfBill = i * 20000;
						j_sAdd = 5;
						js_unlock_per[i - 1] = false;
						return;
					} else {
						showNotEnoughDialog = true;
						return;
					}
				}
			}
			if (OverlapTester.pointInRectangle(jet15ShopBounds, touchPoint)) {
				if (!innAppBill.j_sUnlockPER[i - 1]) {
					Assets.playSound(Assets.clickSound, 1);
					if (i * 2000000 <= innAppBill.coinsAmount) {
						showPurcaseDialog = true;
						jetSurfBill = i * 2000000;
						j_sAdd = 0;
						js_unlock_per[i - 1] = true;
						return;
					} else {
						showNotEnoughDialog = true;
						return;
					}
				}
			}
			if (OverlapTester.pointInRectangle(xCloseShopBounds, touchPoint)) {
				Assets.playSound(Assets.clickSound, 1);
				showJetSerf1Shop = false;
				showJetSerf2Shop = false;
				showJetSerf3Shop = false;
			} else {
				if (OverlapTester.pointInRectangle(buyCoinsJBounds, touchPoint)) {
					Assets.playSound(Assets.clickSound, 1);
					gCheckout();
				} else {
					if (gamesServices.userAgeApproved) {
						if (OverlapTester.pointInRectangle(aetherLabJBounds, touchPoint)) {
							if (!gamesServices.startMultiplayer) {
								if (innAppBill.j_sUnlockPER[i - 1]) {
									Assets.playSound(Assets.clickSound, 1);
									if (Settings.musicEnabled) {
										Assets.music1.pause();
										glGame.music1Paused = true;
										Assets.music.play(glGame.musicPaused);
										glGame.musicPaused = false;
									}
									game.setScreen(new SaveLoadScreen(game));
								}
							}
						}
					}
				}
			}
		} else {
			// The yes and no buttons act only while the purchase dialog itself is showing, not the
			// not-enough or success notices.
			if (!showNotEnoughDialog && !showBoughtSucces) {
				if (OverlapTester.pointInRectangle(yesPurchaseBounds, touchPoint)) {
					Assets.playSound(Assets.clickSound, 1);
					if (i == 1) {
						innAppBill.jetSurf1 = innAppBill.jetSurf1 + j_sAdd;
						// The flag chosen when the offer was opened is copied here, so only the
						// 2000000 tier turns on j_sUnlockPER and later allows the lab for this jet
						// surf.
						innAppBill.j_sUnlockPER[i - 1] = js_unlock_per[0];
					} else if (i == 2) {
						innAppBill.jetSurf2 = innAppBill.jetSurf2 + j_sAdd;
						innAppBill.j_sUnlockPER[i - 1] = js_unlock_per[1];
					} else if (i == 3) {
						innAppBill.jetSurf3 = innAppBill.jetSurf3 + j_sAdd;
						innAppBill.j_sUnlockPER[i - 1] = js_unlock_per[2];
					}
					// The bill is subtracted only on confirm. Affordability was checked when the
					// dialog opened, so the balance should not go below zero unless coins changed
					// in between.
					innAppBill.coinsAmount = innAppBill.coinsAmount - jetSurfBill;
					coinsAmount = defForm.format(innAppBill.coinsAmount);
					if (i == 1)
						jetSurfChooserG = 1;
					else if (i == 2)
						jetSurfChooserG = 2;
					else if (i == 3)
						jetSurfChooserG = 3;
					world.jetSurfChooser = jetSurfChooserG;
					gamesServices.jetSurf = world.jetSurfChooser;
					showPurcaseDialog = false;
					showBoughtSucces = true;
					// In multiplayer, this player's entry in the peer list is updated so that
					// others see the new jet surf. The loop stops at the first match.
					if (gamesServices.startMultiplayer) {
						for (int j = 0; j < gamesServices.pls.size(); j++) {
							if (gamesServices.pls.get(j).playerId.equals(gamesServices.myUid)) {
								gamesServices.pls.get(j).jetSurf = jetSurfChooserG;
								gamesServices.updatePeerScoresDisplay(gamesServices.multiPlayerMode);
								break;
							}
						}
					}
				} else if (OverlapTester.pointInRectangle(noPurchaseBounds, touchPoint)) {
					Assets.playSound(Assets.clickSound, 1);
					showPurcaseDialog = false;
				}
			}
		}
	}
	private void touchShowLevelsShop(int levelGAME) {
		if (!showPurcaseDialog && !showNotEnoughDialog && !showBoughtSucces && screenstate == 0 && innAppBill.screenstate == 0) {
			// The unlock offer applies only to a locked level, marked 0. An unlocked level lets
			// the touch fall through to the other buttons.
			if (OverlapTester.pointInRectangle(unLLBounds, touchPoint) && innAppBill.unlockedLevel[levelGAME - 1] == 0) {
				Assets.playSound(Assets.clickSound, 1);
				// The cost grows with the level number. Example: level 5 costs 40000 coins.
				if (levelGAME * 8000 <= innAppBill.coinsAmount) {
					showPurcaseDialog = true;
					unlockL_Bill = levelGAME * 8000;
				} else {
					showNotEnoughDialog = true;
				}
			} else {
				if (OverlapTester.pointInRectangle(xCloseL_Bounds, touchPoint)) {
					Assets.playSound(Assets.clickSound, 1);
					showLevelsShop = 0;
				} else {
					if (OverlapTester.pointInRectangle(buyCoinsLBounds, touchPoint)) {
						Assets.playSound(Assets.clickSound, 1);
						gCheckout();
					} else {
						if (gamesServices.userAgeApproved) {
							if (OverlapTester.pointInRectangle(aetherLabLBounds, touchPoint)) {
								if (!gamesServices.startMultiplayer) {
									// The lab opens only for an unlocked level and never during
									// multiplayer.
									if (innAppBill.unlockedLevel[levelGAME - 1] == 1) {
										Assets.playSound(Assets.clickSound, 1);
										if (Settings.musicEnabled) {
											Assets.music1.pause();
											glGame.music1Paused = true;
											Assets.music.play(glGame.musicPaused);
											glGame.musicPaused = false;
										}
										game.setScreen(new SaveLoadScreen(game));
									}
								}
							}
						}
					}
				}
			}
		} else {
			if (!showNotEnoughDialog && !showBoughtSucces) {
				if (OverlapTester.pointInRectangle(yesPurchaseBounds, touchPoint)) {
					Assets.playSound(Assets.clickSound, 1);
					innAppBill.unlockedLevel[levelGAME - 1] = 1;
					innAppBill.coinsAmount = innAppBill.coinsAmount - unlockL_Bill;
					coinsAmount = defForm.format(innAppBill.coinsAmount);
					// (levelGAME - 1) / 4 is integer division, so Math.floor changes nothing;
					// levels map four per planet. Example: levelGAME 7 gives (6 / 4) + 1 = planet
					// 2, and 7 % 4 = 3 is the slot within it.
					planetAr = (int) Math.floor((levelGAME - 1) / 4) + 1;
					world.level = planetAr;
					world.hypoLevel = levelGAME % 4;
					// A level that is a multiple of four gives remainder 0, which stands for the
					// fourth slot of that planet, so hypoLevel stays in the range 1 to 4.
					if (world.hypoLevel == 0)
						world.hypoLevel = 4;
					// pickerPOS is indexed by planet, so world.level must be set from planetAr
					// before this line.
					innAppBill.pickerPOS[world.level - 1] = world.hypoLevel;
					// The parameter shadows the field, so the purchased level is written back
					// explicitly.
					this.levelGAME = levelGAME;
					gamesServices.multiLevelGAME = this.levelGAME;
					showPurcaseDialog = false;
					showBoughtSucces = true;
				} else if (OverlapTester.pointInRectangle(noPurchaseBounds, touchPoint)) {
					Assets.playSound(Assets.clickSound, 1);
					showPurcaseDialog = false;
				}
			}
		}
	}
	private void updateCheckout(float deltaTime) {
		// State 10 keeps its message for 2 seconds and then clears both screen states. A frame
		// during reload is skipped so the delta from it is not counted.
		if (screenstate == 10) {
			if (glGame.reloading) {
				glGame.reloading = false;
			} else {
				tickTime += deltaTime;
				if (tickTime > 2) {
					tickTime = 0;
					screenstate = 0;
					innAppBill.screenstate = 0;
				}
			}
		}
		if (screenstate == 12) {
			tickTime += deltaTime;
			// The dots advance every 0.6 seconds, cycling from 0 to 3 while the query is waiting.
			if (tickTime > 0.6f) {
				if (dots < 3) {
					dots++;
				} else {
					dots = 0;
				}
				tickTime = 0;
			}
			// On a successful query, the checkout screen is shown and the four y offsets start
			// again at -160.
			if (innAppBill.querySuccess) {
				tickTime = 0;
				showCheckoutScreen = true;
				screenstate = 0;
				y1 = -160;
				y2 = -160;
				y3 = -160;
				y4 = -160;
			}
		}
		// State 13 times out after 2 seconds like state 10, but it leaves innAppBill.screenstate
		// as it is.
		if (screenstate == 13) {
			if (glGame.reloading) {
				glGame.reloading = false;
			} else {
				tickTime += deltaTime;
				if (tickTime > 2) {
					screenstate = 0;
					tickTime = 0;
				}
			}
		}
	}
}
