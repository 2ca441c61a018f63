package com.ixtevo.fantasygames.aethersurfer;

import com.ixtevo.fantasygames.framework.impl.GLScreen;
import com.ixtevo.fantasygames.framework.impl.InnAppBill;

public class GameScreen extends GLScreen {

	int jetSurfChooserG; // selected jetSurf, 0 = none

	//buttons states
	boolean yesMultiClicked, noMultiClicked, multiClicked, tournamentClicked, player1UpClicked;
	boolean hypoLevel1Clicked,hypoLevel2Clicked,hypoLevel3Clicked,hypoLevel4Clicked,backClicked;
	boolean soundClicked, musicClicked, controlsClicked, achievementsClicked, leaderboardsClicked;
	boolean shopClicked, leftArrowClicked, rightArrowClicked, multiGameClicked,multiNewGameClicked;
	boolean multiMaiMenuClicked, multiContinueClicked, continueClicked,mainMenuClicked,player1UPClicked;
	boolean newGameClicked, shareClicked;
	boolean jetSurfChooser0CL, jetSurfChooser1CL,jetSurfChooser2CL,jetSurfChooser3CL, greenCL, redCL, yellowCL, blueCL, surferManCL, surferWomanCL, xCloseL_CL;
	boolean xCloseFlags_CL, highScClicked;
	boolean buyCoinsCL,aetherLabCL, jet5ShopCL, jet10ShopCL, jet15ShopCL, yesPurchaseCL, noPurchaseCL, xCloseShopCL, videoClicked,videoMultiClicked, unLLCL;
	boolean coins1Clicked, coins2Clicked, coins3Clicked,xCloseCCL, coins4Clicked,coins5Clicked,coins6Clicked, coinsDoublerClicked,remAdsClicked;
	boolean xCloseControls_CL, checkBoxControls_CL, controlsLeftArrCL, controlsRightArrCL,
	controlsJS0_CL, controlsJS1_CL, controlsJS2_CL, controlsJS3_CL, controlsTip_CL, 
	controlsWarning_CL, tip_xCloseCL;

	boolean autoMulti_4_Cl,autoMulti_2_Cl,
	friendsMultiCl, changeNameCl,
	flagsCl,leftFlagsArrowCl, rightFlagsArrowCl,
	deleteDataMainCl, deleteAllDataCl, deleteFriendsAndChatmessagesCl,deleteChatmessagesCl,deleteTournamentDataCl,
	online_Cl,friends_Cl,onlineFr_Cl,makeFriendBigCl,
	chatRoomsOnOff_Cl,chatRooms_Cl,chatRoom1_Cl,chatRoom2_Cl,
	chatRoom3_Cl,chatRoom4_Cl,chatRoom5_Cl,chatRoomFr_Cl, miniChat_Cl, miniChat2_Cl,reportChatAbuse_Cl,
	chatAbuseLeftArrow_Cl,chatAbuseRightArrow_Cl,
	report_Cl,invite3Friends_Cl,invite1Friends_Cl, backArrow_Cl, startMulti_Cl;

	boolean qQ1_Cl,wW2_Cl,eE3_Cl,rR4_Cl,tT5_Cl,yY6_Cl,uU7_Cl,iI8_Cl,
	oO9_Cl,pP0_Cl,papaki_Cl, aAdiedi_Cl,sSdollar_Cl,dD__Cl, fFandS_Cl,
	gGminus_Cl,hHplus_Cl,	jJparenthesi1_Cl,kKparenthesi2_Cl,lLslash_Cl,koma_Cl,dotUpDown_Cl,
	zZStar_Cl, xXdoubleQuotes_Cl, cCquote_Cl, vVdoubleDot_Cl, bBsemicolon_Cl,nNexclam_Cl,
	mMquestion_Cl,backSpace_Cl,abc123_Cl,space_Cl, enter_Cl;

	/**
	 * Uses one charge of the selected jetSurf unless it is permanently unlocked; the count never
	 * goes below 0 and 0 (none) costs nothing.
	 */
	private void calcJetSurf() {
		if (jetSurfChooserG == 1 && !innAppBill.j_sUnlockPER[0]) {
			if (innAppBill.jetSurf1 > 0) innAppBill.jetSurf1--;
		}
		if (jetSurfChooserG == 2 && !innAppBill.j_sUnlockPER[1]) {
			if (innAppBill.jetSurf2 > 0) innAppBill.jetSurf2--;
		}
		if (jetSurfChooserG == 3 && !innAppBill.j_sUnlockPER[2]) {
			if (innAppBill.jetSurf3 > 0) innAppBill.jetSurf3--;
		}
	}

	/**
	 * Returns r + 1 for r below 2 and 0 otherwise, so repeated calls step through 1, 2, 0.
	 */
	private int calcRSeries(int r) {
		int q = 0;
		if (r < 2) q = r + 1;
		return q;
	}

	/**
	 * Formats milliseconds as MM'SS"CC with centiseconds rounded. Rounding up to 100 carries 1
	 * into seconds, and 60 seconds carries 1 into minutes. Example: 59995 ms rounds to 100
	 * centiseconds, so seconds become 59 + 1 = 60, which carries into minutes and gives 01'00"00.
	 */
	private String calcTime(int time) {
		String centiliseconds;
		int centInt;
		// time / 10.0F keeps the fraction so Math.round can reach 100 for remainders of 995 and
		// above.
		centInt = Math.round((time % 1000) / 10.0F);
		if (centInt == 0) {
			centiliseconds = "00";
		} else if (centInt == 100) {
			centiliseconds = "00";
			centInt = 1;
		} else if (centInt < 10) {
			centiliseconds = "0" + centInt;
			centInt = 0;
		} else {
			centiliseconds = String.valueOf(centInt);
			centInt = 0;
		}
		// time / 1000 is integer division, so Math.floor does nothing here; centInt holds the
		// carry (0 or 1) at this point.
		int secInt = (int)(Math.floor(time / 1000) % 60) + centInt;
		String seconds;
		int secInt2;
		if (secInt == 0) {
			secInt2 = 0;
			seconds = "00";
		} else if (secInt < 10) {
			secInt2 = 0;
			seconds = "0" + secInt;
		} else if (secInt == 60) {
			secInt2 = 1;
			seconds = "00";
		} else {
			secInt2 = 0;
			seconds = String.valueOf(secInt);
		}
		String min;
		// Minutes are not wrapped at 60, so values of an hour or more print as three or more
		// digits.
		int minInt = (int)(Math.floor(Math.floor(time / 1000) / 60)) + secInt2;
		if (minInt == 0) {
			min = "00";
		} else if (minInt < 10) {
			min = "0" + minInt;
		} else {
			min = String.valueOf(minInt);
		}
		String timePeriod = min + "'" + seconds + "\"" + centiliseconds;
		return timePeriod;
	}

	/**
	 * Resets the single-player and shop button flags; the multiplayer and keyboard flags are reset
	 * in clearbuttonMultiUIClicked.
	 */
	private void clearbuttonClicked() {
		yesMultiClicked = noMultiClicked = multiClicked = miniChat2_Cl = tournamentClicked = player1UpClicked = false;
		hypoLevel1Clicked = hypoLevel2Clicked = hypoLevel3Clicked = hypoLevel4Clicked = backClicked = false;
		soundClicked = musicClicked = controlsClicked = achievementsClicked = leaderboardsClicked = false;
		shopClicked = leftArrowClicked = rightArrowClicked = multiGameClicked = multiNewGameClicked = false;
		multiMaiMenuClicked = multiContinueClicked = continueClicked = mainMenuClicked = player1UPClicked = false;
		newGameClicked = shareClicked = false;
		jetSurfChooser0CL = jetSurfChooser1CL = jetSurfChooser2CL = jetSurfChooser3CL = greenCL = redCL = yellowCL = blueCL = false;
		surferManCL = surferWomanCL = false;
		buyCoinsCL = aetherLabCL = jet5ShopCL = jet10ShopCL = jet15ShopCL = yesPurchaseCL = noPurchaseCL = xCloseShopCL = xCloseL_CL = xCloseFlags_CL = false;
		highScClicked = videoClicked = videoMultiClicked = unLLCL = false;
		coins1Clicked = coins2Clicked = coins3Clicked = xCloseCCL = coins4Clicked = coins5Clicked = coins6Clicked = coinsDoublerClicked = remAdsClicked = false;
		xCloseControls_CL = checkBoxControls_CL = controlsLeftArrCL = controlsRightArrCL = controlsJS0_CL = controlsJS1_CL = controlsJS2_CL = controlsJS3_CL = controlsTip_CL = false;
		tip_xCloseCL = controlsWarning_CL = false;
	}

	private void clearbuttonMultiUIClicked() {
		autoMulti_4_Cl = autoMulti_2_Cl = friendsMultiCl = changeNameCl = makeFriendBigCl = leftFlagsArrowCl = rightFlagsArrowCl
		 = flagsCl = deleteDataMainCl = deleteAllDataCl = deleteFriendsAndChatmessagesCl = deleteChatmessagesCl = deleteTournamentDataCl = invite3Friends_Cl
		 = invite1Friends_Cl = chatRoomsOnOff_Cl = chatRooms_Cl = chatRoom1_Cl = chatRoom2_Cl = chatRoom3_Cl
		 = chatRoom4_Cl = chatRoom5_Cl = chatRoomFr_Cl = miniChat_Cl = reportChatAbuse_Cl = chatAbuseLeftArrow_Cl = chatAbuseRightArrow_Cl = report_Cl
		 = online_Cl = friends_Cl = onlineFr_Cl = yesPurchaseCL = noPurchaseCL = yesMultiClicked = noMultiClicked = qQ1_Cl = wW2_Cl
		 = eE3_Cl = rR4_Cl = tT5_Cl = yY6_Cl = uU7_Cl = iI8_Cl = oO9_Cl
		 = pP0_Cl = papaki_Cl = aAdiedi_Cl = sSdollar_Cl = dD__Cl = fFandS_Cl = gGminus_Cl = hHplus_Cl = jJparenthesi1_Cl
		 = kKparenthesi2_Cl = lLslash_Cl = koma_Cl = dotUpDown_Cl = zZStar_Cl = xXdoubleQuotes_Cl = cCquote_Cl = vVdoubleDot_Cl = bBsemicolon_Cl = nNexclam_Cl
		 = mMquestion_Cl = backSpace_Cl = abc123_Cl = space_Cl = enter_Cl = startMulti_Cl = backArrow_Cl = false;
	}

	/**
	 * When the selected jetSurf has no charges and is not permanently unlocked, switches to
	 * another usable one (3 is preferred over 2 over 1), or to 0 if none is usable. Keeps
	 * jetSurfChooserG, world and gamesServices in step.
	 */
	private void findJetSurf() {
		if (jetSurfChooserG == 3) {
			if (!innAppBill.j_sUnlockPER[2] && innAppBill.jetSurf3 == 0) {
				if (innAppBill.jetSurf2 > 0 || innAppBill.j_sUnlockPER[1]) {
					jetSurfChooserG = 2;
					world.jetSurfChooser = 2;
					gamesServices.jetSurf = 2;
				} else if (innAppBill.jetSurf1 > 0 || innAppBill.j_sUnlockPER[0]) {
					jetSurfChooserG = 1;
					world.jetSurfChooser = 1;
					gamesServices.jetSurf = 1;
				} else {
					jetSurfChooserG = 0;
					world.jetSurfChooser = 0;
					gamesServices.jetSurf = 0;
				}
			}
		}
		// These checks run one after another, so a switch made above is checked again here.
		if (jetSurfChooserG == 2) {
			if (!innAppBill.j_sUnlockPER[1] && innAppBill.jetSurf2 == 0) {
				if (innAppBill.jetSurf3 > 0 || innAppBill.j_sUnlockPER[2]) {
					jetSurfChooserG = 3;
					world.jetSurfChooser = 3;
					gamesServices.jetSurf = 3;
				} else if (innAppBill.jetSurf1 > 0 || innAppBill.j_sUnlockPER[0]) {
					jetSurfChooserG = 1;
					world.jetSurfChooser = 1;
					gamesServices.jetSurf = 1;
				} else {
					jetSurfChooserG = 0;
					world.jetSurfChooser = 0;
					gamesServices.jetSurf = 0;
				}
			}
		}
		if (jetSurfChooserG == 1) {
			if (!innAppBill.j_sUnlockPER[0] && innAppBill.jetSurf1 == 0) {
				if (innAppBill.jetSurf3 > 0 || innAppBill.j_sUnlockPER[2]) {
					jetSurfChooserG = 3;
					world.jetSurfChooser = 3;
					gamesServices.jetSurf = 3;
				} else if (innAppBill.jetSurf2 > 0 || innAppBill.j_sUnlockPER[1]) {
					jetSurfChooserG = 2;
					world.jetSurfChooser = 2;
					gamesServices.jetSurf = 2;
				} else {
					jetSurfChooserG = 0;
					world.jetSurfChooser = 0;
					gamesServices.jetSurf = 0;
				}
			}
		}
	}

	/**
	 * Walks back from the last level of the current planet to the highest unlocked one, four
	 * levels per planet. Example: planetAr 3 starts at i = 8; if unlockedLevel[5] is 1, then
	 * levelGAME is 6, the planet is 2 and hypoLevel is 2.
	 */
	private void findLevel() {
		int i = (planetAr - 1) * 4;
		while (i >= 0) {
			// unlockedLevel is indexed from 0 while levels count from 1; if no level is unlocked
			// the loop reaches i = 0 and reads index -1, which throws.
			if (innAppBill.unlockedLevel[i - 1] == 1) {
				levelGAME = i;
				planetAr = (int) Math.floor((levelGAME - 1) / 4) + 1;
				world.level = planetAr;
				// A remainder of 0 means the fourth level of the planet, so it is mapped to 4 on
				// the next line.
				world.hypoLevel = (levelGAME % 4);
				if (world.hypoLevel == 0) world.hypoLevel = 4;
				innAppBill.pickerPOS[planetAr - 1] = world.hypoLevel;
				break;
			}
			i--;
		}
	}

	/**
	 * Picks the shop screen state from the billing query status. The checkout screen opens only
	 * once the query has succeeded and billing is on screen 0; with state 1 and a network
	 * connection a new SKU query is started.
	 */
	private void gCheckout() {
		screenstate = 7;
		if (innAppBill.querySuccess) {
			if (innAppBill.screenstate == 0) {
				showCheckoutScreen = true;
				screenstate = 0;
				// Resets the y positions to -160 before the checkout screen is shown.
				y1 = y2 = y3 = y4 = -160;
			}
			return;
		} else if (innAppBill.queryInventorySTATE == 3) {
			screenstate = 10;
			return;
		} else if (innAppBill.queryInventorySTATE == 2) {
			screenstate = 13;
		} else if (innAppBill.queryInventorySTATE == 1) {
            if (gamesServices.haveNetworkConnection()) {
                screenstate = 12;
                innAppBill.querySkuDetails();
            } else {
			    screenstate = 13;
            }
		}
	}

	/**
	 * ps[i] follows the order of pls, and matchedPos is indexed by color minus 1, so colorAr must
	 * be 1 to 4 and there must be no more than four players.
	 */
	private void matchRoomColor() {
		// give every other player in the lobby a color different from the one you picked (colorAr), using ps[]

		boolean[] matchedPos = {
			false,
			false,
			false,
			false
		};
		// set all places as unoccupied
		for (int i = 0; i < 4; i++) {
			ps[i] = 0;
		}
		// 1st - set your color and mark it as being occupied
		for (int i = 0; i < gamesServices.pls.size(); i++) {
			if (gamesServices.pls.get(i).playerId.equals(gamesServices.myUid)) {
				ps[i] = colorAr;
				matchedPos[colorAr - 1] = true;
				gamesServices.pls.get(i).color = colorAr;
				break;
			}
		}
		// 2nd - establish which players need a new color and replace them
		for (int i = 0; i < gamesServices.pls.size(); i++) {
			if (ps[i] == 0) { // the slots that need to be changed
				// In four-player mode free colors are taken from 1 upward; otherwise they are
				// taken from 4 downward.
				for (int i2 = 0; i2 <= gamesServices.multiPlayerMode - 1; i2++) { // try each position until succeeding
					if (gamesServices.multiPlayerMode == 4) {
						if (!matchedPos[i2]) {
							ps[i] = i2 + 1;
							matchedPos[i2] = true;
							gamesServices.pls.get(i).color = ps[i];
							break;
						}
					} else {
						if (!matchedPos[3 - i2]) {
							ps[i] = (3 - i2) + 1;
							matchedPos[3 - i2] = true;
							gamesServices.pls.get(i).color = ps[i];
							break;
						}
					}
				}
			}
		}
		gamesServices.updatePeerScoresDisplay(gamesServices.multiPlayerMode);
	}

	/**
	 * Tells peers this player declined to continue (message type 4). If this player's continueR is
	 * not set, 4000 coins are added and saved.
	 */
	private void multiAntiCont() {
		gamesServices.continueReplies = 0;
		gamesServices.broadcastScore(null, 4, lastScore, 0, 0, jetSurfChooserG, 0, 0);
		gamesServices.cPLAme = gamesServices.myUid;
		gamesServices.updatePeerScoresDisplay(gamesServices.multiPlayerMode);
		for (int i = 0; i < gamesServices.pls.size(); i++) {
			if (gamesServices.pls.get(i).playerId.equals(gamesServices.cPLAme)) {
				// Setting the id to " " ends the match, so later entries no longer compare equal.
				gamesServices.cPLAme = " ";
				if (!gamesServices.pls.get(i).continueR) {
					innAppBill.coinsAmount += 4000;
					innAppBill.saveCoinsData();
					coinsAmount = defForm.format(innAppBill.coinsAmount);
					gamesServices.contRPr = false;
				}
			}
		}
	}

	/**
	 * Tells peers this player declined the rematch (message type 3) and resets the reply count.
	 */
	private void multiAntiRem() {
		gamesServices.rematchReplies = 0;
		gamesServices.broadcastScore(null, 3, lastScore, 0, 0, jetSurfChooserG, 0, 0);
		gamesServices.rPLAme = gamesServices.myUid;
		gamesServices.updatePeerScoresDisplay(gamesServices.multiPlayerMode);
		for (int i = 0; i < gamesServices.pls.size(); i++) {
			if (gamesServices.pls.get(i).playerId.equals(gamesServices.rPLAme)) {
				gamesServices.rPLAme = " ";
			}
		}
	}

	/**
	 * slotOffset starts at 1 and drops by one for this player and for each player whose state is
	 * above 1, so remote players fill world.surfers in order from slot 1 without gaps.
	 */
	private void multiJetSurf(boolean setNames) {
		// copy each remote player's color, surfer type and jetSurf onto its surfer
		int slotOffset = 1;

		for (int r = 0; r < gamesServices.pls.size(); r++) {
			if (gamesServices.pls.get(r).playerId.equals(gamesServices.myUid)) {
				if (setNames) {
					if (gamesServices.pls.get(r).playerName.equals(" ")) {
						gamesServices.pls.get(r).playerName = "1UP";
					}
				}
				slotOffset--;
			} else if (gamesServices.pls.get(r).state > 1) {
				slotOffset--;
				gamesServices.pls.get(r).newMLeft = true;
			} else {
				// set colors
				if (setNames) {
					if (gamesServices.pls.get(r).playerName.equals(" ")) {
						// Default name from the player's position among the players counted so
						// far, e.g. "2UP".
						gamesServices.pls.get(r).playerName = slotOffset + 1 + r + "UP";
					}
					world.surfers.get(slotOffset + r).color = gamesServices.pls.get(r).color;

				} else {
					world.surfers.get(slotOffset + r).color = gamesServices.pls.get(r).color;
				}
				// set surferMan or surferWoman
				world.surfers.get(slotOffset + r).type = gamesServices.pls.get(r).surferMan;
				// set jetSurf
				world.surfers.get(slotOffset + r).jetSurf = gamesServices.pls.get(r).jetSurf;
				// A jetSurf of 0 means none, so humanJet is skipped for it.
				if (world.surfers.get(slotOffset + r).jetSurf > 0) {
					world.humanJet(slotOffset + r, world.surfers.get(slotOffset + r).jetSurf);
				}
			}
		}
		gamesServices.updatePeerScoresDisplay(gamesServices.multiPlayerMode);
	}

	private void noFriendshipDialog() {
		// hides the friendship dialog
		gamesServices.showFriendshipDialog = false;
	}
}
