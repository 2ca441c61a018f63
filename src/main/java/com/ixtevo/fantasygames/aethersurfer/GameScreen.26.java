package com.ixtevo.fantasygames.aethersurfer;

import com.ixtevo.fantasygames.framework.BannerListener;
import com.ixtevo.fantasygames.framework.Input;
import com.ixtevo.fantasygames.framework.MyInterstitialListener;
import com.ixtevo.fantasygames.framework.gl.Camera2D;
import com.ixtevo.fantasygames.framework.gl.Font;
import com.ixtevo.fantasygames.framework.impl.GLScreen;
import com.ixtevo.fantasygames.framework.math.OverlapTester;
import com.ixtevo.fantasygames.framework.math.Rectangle;
import com.ixtevo.fantasygames.framework.math.Vector2;
import java.util.List;

/**
 * Screen for the multiplayer menu. Each "_Cl"/"Cl" flag marks one button as pressed so it can be
 * drawn highlighted. The matching Bounds rectangle is the hit area for that button, in guiCam
 * world coordinates.
 */
public class GameScreen extends GLScreen {
	BannerListener bL;
	int jetSurfChooserG;
	MyInterstitialListener mL;
	boolean yesPurchaseCL;
	boolean noPurchaseCL;
	boolean autoMulti_4_Cl;
	boolean autoMulti_2_Cl;
	boolean friendsMultiCl;
	boolean changeNameCl;
	boolean flagsCl;
	boolean online_Cl;
	boolean friends_Cl;
	boolean makeFriendBigCl;
	boolean chatRoomsOnOff_Cl;
	boolean deleteDataMainCl;
	boolean chatRooms_Cl;
	boolean chatRoom1_Cl;
	boolean chatRoom2_Cl;
	boolean chatRoom3_Cl;
	boolean chatRoom4_Cl;
	boolean chatRoom5_Cl;
	boolean chatRoomFr_Cl;
	boolean miniChat_Cl;
	boolean reportChatAbuse_Cl;
	boolean chatAbuseLeftArrow_Cl;
	boolean chatAbuseRightArrow_Cl;
	boolean report_Cl;
	boolean backArrow_Cl;
	boolean startMulti_Cl;
	boolean qQ1_Cl;
	boolean wW2_Cl;
	boolean eE3_Cl;
	boolean rR4_Cl;
	boolean tT5_Cl;
	boolean yY6_Cl;
	boolean uU7_Cl;
	boolean iI8_Cl;
	boolean oO9_Cl;
	boolean pP0_Cl;
	boolean papaki_Cl;
	boolean aAdiedi_Cl;
	boolean sSdollar_Cl;
	boolean dD__Cl;
	boolean fFandS_Cl;
	boolean gGminus_Cl;
	boolean hHplus_Cl;
	boolean jJparenthesi1_Cl;
	boolean kKparenthesi2_Cl;
	boolean lLslash_Cl;
	boolean koma_Cl;
	boolean dotUpDown_Cl;
	boolean zZStar_Cl;
	boolean xXdoubleQuotes_Cl;
	boolean cCquote_Cl;
	boolean vVdoubleDot_Cl;
	boolean bBsemicolon_Cl;
	boolean nNexclam_Cl;
	boolean mMquestion_Cl;
	boolean backSpace_Cl;
	boolean abc123_Cl;
	boolean space_Cl;
	boolean enter_Cl;
	boolean showDeleteDataUI;
	boolean showFlagsChooser;
	boolean showDeleteDataDialog;
	int deleteDataMode;
	float tickTime;
	float tickTimeEpl;
	float tickTimeEpl1;
	float tickTimeEgps;
	float tickTimeWasnotFound;
	float tickTimeFriendshipReq;
	float tickTimeMaximumFriends;
	float tickTimeReportReq;
	float magnifyR;
	boolean mag;
	boolean rot;
	float rotA;
	float magRepliesTime;
	// 1 = capitals, 2 = lower case, 3 = digits
	int cupsLowsSymbols;
	StringBuilder sb;
	String temporaryName;
	boolean typeGName;
	boolean typeFriendsName;
	boolean typeChatAbuseName;
	float[] swipeUD;
	boolean showRemovalDialog;
	int selectChatroomNumber;
	boolean reportChatAbuseRequest;
	boolean changeName;
	boolean changeName1;
	boolean maximumFriends;
	String friendGetName;
	Camera2D guiCam;
	Vector2 touchPoint;
	Rectangle yesPurchaseBounds;
	Rectangle noPurchaseBounds;
	Rectangle autoMulti_4_PlayersBounds;
	Rectangle autoMulti_2_PlayersBounds;
	Rectangle friendsMultiPlayersBounds;
	Rectangle onlinePlayersBounds;
	Rectangle changeNameBounds;
	Rectangle makeFriendBigBounds;
	Rectangle flagsBounds;
	Rectangle deleteDataMainBounds;
	Rectangle friendsButtonBounds;
	Rectangle chatRoomsOnOffBounds;
	Rectangle chatRoomsBounds;
	Rectangle chatRoom1Bounds;
	Rectangle chatRoom2Bounds;
	Rectangle chatRoom3Bounds;
	Rectangle chatRoom4Bounds;
	Rectangle chatRoom5Bounds;
	Rectangle chatRoomFriendsBounds;
	Rectangle reportChatAbuseBounds;
	Rectangle chatAbuseLeftArrowBounds;
	Rectangle chatAbuseRightArrowBounds;
	Rectangle reportBounds;
	Rectangle miniChatBounds;
	Rectangle qQ1Bounds;
	Rectangle wW2Bounds;
	Rectangle eE3Bounds;
	Rectangle rR4Bounds;
	Rectangle tT5Bounds;
	Rectangle yY6Bounds;
	Rectangle uU7Bounds;
	Rectangle iI8Bounds;
	Rectangle oO9Bounds;
	Rectangle pP0Bounds;
	Rectangle papakiBounds;
	Rectangle aAdiediBounds;
	Rectangle sSdollarBounds;
	Rectangle dD_Bounds;
	Rectangle fFandSBounds;
	Rectangle gGminusBounds;

	/**
	 * Runs once per frame. It reads the touch and key input for the multiplayer menu and its
	 * on-screen keyboard, then advances the rematch animation and the timed popups. While a
	 * chatroom is open (showChatroomNum > 0) it does nothing, so another handler must own input in
	 * that state.
	 */
	private void updateMultiUI(float deltaTime) {
		if (gamesServices.showChatroomNum > 0) {
			return;
		}
		// The interstitial is shown only once a name exists and the transition count has reached
		// transitionsLimit. It is also held back while any typing mode, dialog or list overlay is
		// open, so it never covers text entry. For example, with transitionsLimit = 5 it can
		// appear once transitions reaches 5, because 5 > 4.
		if (glGame.interstitialLoaded && !innAppBill.removeAds && gamesServices.myFullGName != null
				&& glGame.transitions > glGame.transitionsLimit - 1 && !typeGName && !typeFriendsName
				&& !typeChatAbuseName && !gamesServices.showWaitRoom && !showFlagsChooser
				&& !gamesServices.showMatchRoom1 && !gamesServices.showOnlinePlayers
				&& !gamesServices.showFriendsPlayers && !gamesServices.showFriendsMultiplayer
				&& !gamesServices.showTermsOfChat && !showDeleteDataUI) {
			mL = (MyInterstitialListener) game;
			mL.showInterstitial();
		}
		// This index is shared by the rematch scan loop and the "find our own row" loop further
		// down. Only one of those two branches runs per event, so it starts at 0 in whichever
		// branch uses it.
		int i = 0;
		// width of the typed name; letters are only accepted while it is short enough
		int[] nameSize = {0, 0};
		// The player is made to type a game name while none is set, or while a rename is in
		// progress (changeName1). Recomputing this every frame means setting myFullGName switches
		// the keyboard off on the next frame.
		if (gamesServices.myFullGName != null && !changeName1) {
			typeGName = false;
		} else {
			typeGName = true;
			if (temporaryName != null) {
				nameSize = Font.lengthAFB(temporaryName);
			}
		}
		if (typeFriendsName || typeChatAbuseName) {
			if (temporaryName != null) {
				nameSize = Font.lengthAFB(temporaryName);
			}
		}
		// An empty name always starts with capitals. Each letter key then drops back to lower case
		// after one character, so only the first letter is capitalised automatically.
		if (typeGName && temporaryName == null || typeFriendsName && temporaryName == null) {
			cupsLowsSymbols = 1;
		}
		// Touches are ignored completely while a list, terms, flags, delete-data or chat-allow
		// overlay is up. Those overlays must handle their own touches, or the menu underneath
		// would react as well.
		if (!gamesServices.showOnlinePlayers && !gamesServices.showFriendsPlayers
				&& !gamesServices.showFriendsMultiplayer && !gamesServices.showTermsOfChat && !showFlagsChooser
				&& !showDeleteDataUI && !gamesServices.showChatAllowDialog) {
			List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
			// first pass: mark the pressed button
			for (int eventIndex = 0; eventIndex < touchEvents.size(); eventIndex++) {
				Input.TouchEvent event = touchEvents.get(eventIndex);
				touchPoint.set(event.x, event.y);
				guiCam.touchToWorld(touchPoint);
				// This tests whether pointer 0 is down at all, not whether this event is a down
				// event. The highlight therefore follows whichever button is under each touch
				// while the finger stays down. The flags are cleared first so that at most one
				// button is ever highlighted.
				if (game.getInput().isTouchDown(0)) {
					clearbuttonMultiUIClicked();
					if (!typeGName && !typeFriendsName && !typeChatAbuseName) {
						if (gamesServices.showInvitationDialog) {
							if (OverlapTester.pointInRectangle(yesPurchaseBounds, touchPoint)) {
								yesPurchaseCL = true;
								return;
							}
							if (OverlapTester.pointInRectangle(noPurchaseBounds, touchPoint)) {
								noPurchaseCL = true;
								return;
							}
						} else if (gamesServices.showFriendshipDialog) {
							if (OverlapTester.pointInRectangle(yesPurchaseBounds, touchPoint)) {
								yesPurchaseCL = true;
								return;
							}
							if (OverlapTester.pointInRectangle(noPurchaseBounds, touchPoint)) {
								noPurchaseCL = true;
								return;
							}
						} else if (changeName) {
							if (OverlapTester.pointInRectangle(yesPurchaseBounds, touchPoint)) {
								yesPurchaseCL = true;
							} else if (OverlapTester.pointInRectangle(noPurchaseBounds, touchPoint)) {
								noPurchaseCL = true;
							}
						} else if (gamesServices.showChatroomOptions) {
							if (OverlapTester.pointInRectangle(chatRoom1Bounds, touchPoint)) {
								chatRoom1_Cl = true;
								return;
							}
							if (OverlapTester.pointInRectangle(chatRoom2Bounds, touchPoint)) {
								chatRoom2_Cl = true;
								return;
							}
							if (OverlapTester.pointInRectangle(chatRoom3Bounds, touchPoint)) {
								chatRoom3_Cl = true;
								return;
							}
							if (OverlapTester.pointInRectangle(chatRoom4Bounds, touchPoint)) {
								chatRoom4_Cl = true;
								return;
							}
							if (OverlapTester.pointInRectangle(chatRoom5Bounds, touchPoint)) {
								chatRoom5_Cl = true;
								return;
							}
							if (OverlapTester.pointInRectangle(chatRoomFriendsBounds, touchPoint)) {
								chatRoomFr_Cl = true;
								return;
							}
							if (OverlapTester.pointInRectangle(reportChatAbuseBounds, touchPoint)) {
								reportChatAbuse_Cl = true;
								return;
							}
							if (OverlapTester.pointInRectangle(backArrowBounds, touchPoint)) {
								backArrow_Cl = true;
								return;
							}
						} else {
							if (OverlapTester.pointInRectangle(friendsMultiPlayersBounds, touchPoint)) {
								friendsMultiCl = true;
								return;
							}
							if (OverlapTester.pointInRectangle(autoMulti_4_PlayersBounds, touchPoint)) {
								autoMulti_4_Cl = true;
								return;
							}
							if (OverlapTester.pointInRectangle(autoMulti_2_PlayersBounds, touchPoint)) {
								autoMulti_2_Cl = true;
								return;
							}
							if (OverlapTester.pointInRectangle(onlinePlayersBounds, touchPoint)) {
								online_Cl = true;
								return;
							}
							if (OverlapTester.pointInRectangle(friendsButtonBounds, touchPoint)) {
								friends_Cl = true;
								return;
							}
							if (OverlapTester.pointInRectangle(changeNameBounds, touchPoint)) {
								changeNameCl = true;
								return;
							}
							if (OverlapTester.pointInRectangle(makeFriendBigBounds, touchPoint)) {
								makeFriendBigCl = true;
								return;
							}
							if (OverlapTester.pointInRectangle(chatRoomsBounds, touchPoint)) {
								chatRooms_Cl = true;
								return;
							}
							if (OverlapTester.pointInRectangle(chatRoomsOnOffBounds, touchPoint)) {
								chatRoomsOnOff_Cl = true;
								return;
							}
							if (OverlapTester.pointInRectangle(flagsBounds, touchPoint)) {
								flagsCl = true;
								return;
							}
							if (OverlapTester.pointInRectangle(deleteDataMainBounds, touchPoint)) {
								deleteDataMainCl = true;
								return;
							}
							if (OverlapTester.pointInRectangle(backArrowBounds, touchPoint)) {
								backArrow_Cl = true;
								return;
							}
							// Start and mini-chat only count as buttons while a match is starting
							// and no rematch animation state (multiGAMER, multiRRR,
							// multiRematched, multiRRematched) is active. This same condition is
							// used on touch up, so press and release stay in step.
							if (gamesServices.startMultiplayer && !gamesServices.multiGAMER
									&& !gamesServices.multiRRR && !gamesServices.multiRematched
									&& !gamesServices.multiRRematched) {
								if (OverlapTester.pointInRectangle(startMultiBounds, touchPoint)) {
									startMulti_Cl = true;
									return;
								}
								if (OverlapTester.pointInRectangle(miniChatBounds, touchPoint)) {
									miniChat_Cl = true;
									return;
								}
							}
						}
					} else {
						if (OverlapTester.pointInRectangle(qQ1Bounds, touchPoint)) {
							qQ1_Cl = true;
							return;
						}
						if (OverlapTester.pointInRectangle(wW2Bounds, touchPoint)) {
							wW2_Cl = true;
							return;
						}
						if (OverlapTester.pointInRectangle(eE3Bounds, touchPoint)) {
							eE3_Cl = true;
							return;
						}
						if (OverlapTester.pointInRectangle(rR4Bounds, touchPoint)) {
							rR4_Cl = true;
							return;
						}
						if (OverlapTester.pointInRectangle(tT5Bounds, touchPoint)) {
							tT5_Cl = true;
							return;
						}
						if (OverlapTester.pointInRectangle(yY6Bounds, touchPoint)) {
							yY6_Cl = true;
							return;
						}
						if (OverlapTester.pointInRectangle(uU7Bounds, touchPoint)) {
							uU7_Cl = true;
							return;
						}
						if (OverlapTester.pointInRectangle(iI8Bounds, touchPoint)) {
							iI8_Cl = true;
							return;
						}
						if (OverlapTester.pointInRectangle(oO9Bounds, touchPoint)) {
							oO9_Cl = true;
							return;
						}
						if (OverlapTester.pointInRectangle(pP0Bounds, touchPoint)) {
							pP0_Cl = true;
							return;
						}
						if (OverlapTester.pointInRectangle(papakiBounds, touchPoint)) {
							papaki_Cl = true;
							return;
						}
						if (OverlapTester.pointInRectangle(aAdiediBounds, touchPoint)) {
							aAdiedi_Cl = true;
							return;
						}
						if (OverlapTester.pointInRectangle(sSdollarBounds, touchPoint)) {
							sSdollar_Cl = true;
							return;
						}
						if (OverlapTester.pointInRectangle(dD_Bounds, touchPoint)) {
							dD__Cl = true;
							return;
						}
						if (OverlapTester.pointInRectangle(fFandSBounds, touchPoint)) {
							fFandS_Cl = true;
							return;
						}
						if (OverlapTester.pointInRectangle(gGminusBounds, touchPoint)) {
							gGminus_Cl = true;
							return;
						}
						if (OverlapTester.pointInRectangle(hHplusBounds, touchPoint)) {
							hHplus_Cl = true;
							return;
						}
						if (OverlapTester.pointInRectangle(jJparenthesi1Bounds, touchPoint)) {
							jJparenthesi1_Cl = true;
							return;
						}
						if (OverlapTester.pointInRectangle(kKparenthesi2Bounds, touchPoint)) {
							kKparenthesi2_Cl = true;
							return;
						}
						if (OverlapTester.pointInRectangle(lLslashBounds, touchPoint)) {
							lLslash_Cl = true;
							return;
						}
						if (OverlapTester.pointInRectangle(komaBounds, touchPoint)) {
							koma_Cl = true;
							return;
						}
						if (OverlapTester.pointInRectangle(dotUpDownBounds, touchPoint)) {
							dotUpDown_Cl = true;
							return;
						}
						if (OverlapTester.pointInRectangle(zZStarBounds, touchPoint)) {
							zZStar_Cl = true;
							return;
						}
						if (OverlapTester.pointInRectangle(xXdoubleQuotesBounds, touchPoint)) {
							xXdoubleQuotes_Cl = true;
							return;
						}
						if (OverlapTester.pointInRectangle(cCquoteBounds, touchPoint)) {
							cCquote_Cl = true;
							return;
						}
						if (OverlapTester.pointInRectangle(vVdoubleDotBounds, touchPoint)) {
							vVdoubleDot_Cl = true;
							return;
						}
						if (OverlapTester.pointInRectangle(bBsemicolonBounds, touchPoint)) {
							bBsemicolon_Cl = true;
							return;
						}
						if (OverlapTester.pointInRectangle(nNexclamBounds, touchPoint)) {
							nNexclam_Cl = true;
							return;
						}
						if (OverlapTester.pointInRectangle(mMquestionBounds, touchPoint)) {
							mMquestion_Cl = true;
							return;
						}
						if (OverlapTester.pointInRectangle(abc123Bounds, touchPoint)) {
							abc123_Cl = true;
							return;
						}
						if (OverlapTester.pointInRectangle(spaceBounds, touchPoint)) {
							space_Cl = true;
							return;
						}
						if (OverlapTester.pointInRectangle(backSpaceBounds, touchPoint)) {
							backSpace_Cl = true;
							return;
						}
						if (OverlapTester.pointInRectangle(enterBounds, touchPoint)) {
							enter_Cl = true;
							return;
						}
						// The chat-abuse room arrows and the report button exist only in
						// abuse-report mode. They are tested after every keyboard key, so a key's
						// area takes priority over them if the two overlap.
						if (typeChatAbuseName) {
							if (OverlapTester.pointInRectangle(chatAbuseLeftArrowBounds, touchPoint)) {
								chatAbuseLeftArrow_Cl = true;
							} else if (OverlapTester.pointInRectangle(chatAbuseRightArrowBounds, touchPoint)) {
								chatAbuseRightArrow_Cl = true;
							} else if (OverlapTester.pointInRectangle(reportBounds, touchPoint)) {
								report_Cl = true;
							}
						}
					}
				}
			}
			// second pass: act on released buttons (type 1 is touch up)
			for (int eventIndex = 0; eventIndex < touchEvents.size(); eventIndex++) {
				Input.TouchEvent event = touchEvents.get(eventIndex);
				touchPoint.set(event.x, event.y);
				guiCam.touchToWorld(touchPoint);
				// Actions fire on release. Each handler clears the pressed highlight first, so no
				// button stays lit after it is released.
				if (event.type == 1) {
					clearbuttonMultiUIClicked();
					if (!typeGName && !typeFriendsName && !typeChatAbuseName) {
						if (gamesServices.showInvitationDialog) {
							if (OverlapTester.pointInRectangle(yesPurchaseBounds, touchPoint)) {
								Assets.playSound(Assets.clickSound, 1.0F);
								yesInvitationDialog();
							} else if (OverlapTester.pointInRectangle(noPurchaseBounds, touchPoint)) {
								Assets.playSound(Assets.clickSound, 1.0F);
								noInvitationDialog();
							}
						} else if (gamesServices.showFriendshipDialog) {
							if (OverlapTester.pointInRectangle(yesPurchaseBounds, touchPoint)) {
								Assets.playSound(Assets.clickSound, 1.0F);
								yesFriendshipDialog();
							} else if (OverlapTester.pointInRectangle(noPurchaseBounds, touchPoint)) {
								Assets.playSound(Assets.clickSound, 1.0F);
								noFriendshipDialog();
							}
						} else if (changeName) {
							if (OverlapTester.pointInRectangle(yesPurchaseBounds, touchPoint)) {
								Assets.playSound(Assets.clickSound, 1.0F);
								// Accepting the rename clears the typed text and starts over with
								// an empty buffer. changeName1 keeps typeGName true even though
								// myFullGName is already set.
								changeName = false;
								changeName1 = true;
								temporaryName = null;
								sb = new StringBuilder();
							} else if (OverlapTester.pointInRectangle(noPurchaseBounds, touchPoint)) {
								Assets.playSound(Assets.clickSound, 1.0F);
								changeName = false;
							}
						} else if (gamesServices.showChatroomOptions) {
							if (OverlapTester.pointInRectangle(chatRoom1Bounds, touchPoint)) {
								Assets.playSound(Assets.clickSound, 1.0F);
								// the chat terms are shown again after every 25 visits
								if (++gamesServices.countChatTerms > 25) {
									gamesServices.termsOfChatAccepted = false;
								}
								if (!gamesServices.termsOfChatAccepted) {
									gamesServices.showTermsOfChat = true;
									gamesServices.chatroomNumRegi = 1;
									return;
								}
								// With no network connection, screenstate -1 shows the offline
								// popup. The timer below resets it to 0 after two seconds.
								if (!gamesServices.haveNetworkConnection()) {
									gamesServices.screenstate = -1;
									return;
								}
								// The edit box and chat state are set up before the query starts.
								// Setting showChatroomNum makes this method return early from the
								// next frame on.
								bL.showEditBox();
								gamesServices.showChatroomNum = 1;
								gamesServices.showChatroomOptions = false;
								glGame.transitions++;
								bL.initializeChatroom();
								gamesServices.queryChatroom1();
							} else if (OverlapTester.pointInRectangle(chatRoom2Bounds, touchPoint)) {
								Assets.playSound(Assets.clickSound, 1.0F);
								if (++gamesServices.countChatTerms > 25) {
									gamesServices.termsOfChatAccepted = false;
								}
								if (!gamesServices.termsOfChatAccepted) {
									gamesServices.showTermsOfChat = true;
									gamesServices.chatroomNumRegi = 2;
									return;
								}
								if (!gamesServices.haveNetworkConnection()) {
									gamesServices.screenstate = -1;
									return;
								}
								bL.showEditBox();
								gamesServices.showChatroomNum = 2;
								gamesServices.showChatroomOptions = false;
								glGame.transitions++;
								bL.initializeChatroom();
								gamesServices.queryChatroom2();
							} else if (OverlapTester.pointInRectangle(chatRoom3Bounds, touchPoint)) {
								Assets.playSound(Assets.clickSound, 1.0F);
								if (++gamesServices.countChatTerms > 25) {
									gamesServices.termsOfChatAccepted = false;
								}
								if (!gamesServices.termsOfChatAccepted) {
									gamesServices.showTermsOfChat = true;
									gamesServices.chatroomNumRegi = 3;
									return;
								}
								if (!gamesServices.haveNetworkConnection()) {
									gamesServices.screenstate = -1;
									return;
								}
								bL.showEditBox();
								gamesServices.showChatroomNum = 3;
								gamesServices.showChatroomOptions = false;
								glGame.transitions++;
								bL.initializeChatroom();
								gamesServices.queryChatroom3();
							} else if (OverlapTester.pointInRectangle(chatRoom4Bounds, touchPoint)) {
								Assets.playSound(Assets.clickSound, 1.0F);
								if (++gamesServices.countChatTerms > 25) {
									gamesServices.termsOfChatAccepted = false;
								}
								if (!gamesServices.termsOfChatAccepted) {
									gamesServices.showTermsOfChat = true;
									gamesServices.chatroomNumRegi = 4;
									return;
								}
								if (!gamesServices.haveNetworkConnection()) {
									gamesServices.screenstate = -1;
									return;
								}
								bL.showEditBox();
								gamesServices.showChatroomNum = 4;
								gamesServices.showChatroomOptions = false;
								glGame.transitions++;
								bL.initializeChatroom();
								gamesServices.queryChatroom4();
							} else if (OverlapTester.pointInRectangle(chatRoom5Bounds, touchPoint)) {
								Assets.playSound(Assets.clickSound, 1.0F);
								if (++gamesServices.countChatTerms > 25) {
									gamesServices.termsOfChatAccepted = false;
								}
								if (!gamesServices.termsOfChatAccepted) {
									gamesServices.showTermsOfChat = true;
									gamesServices.chatroomNumRegi = 5;
									return;
								}
								if (!gamesServices.haveNetworkConnection()) {
									gamesServices.screenstate = -1;
									return;
								}
								bL.showEditBox();
								gamesServices.showChatroomNum = 5;
								gamesServices.showChatroomOptions = false;
								glGame.transitions++;
								bL.initializeChatroom();
								gamesServices.queryChatroom5();
							} else if (OverlapTester.pointInRectangle(chatRoomFriendsBounds, touchPoint)) {
								Assets.playSound(Assets.clickSound, 1.0F);
								if (++gamesServices.countChatTerms > 25) {
									gamesServices.termsOfChatAccepted = false;
								}
								if (!gamesServices.termsOfChatAccepted) {
									gamesServices.showTermsOfChat = true;
									gamesServices.chatroomNumRegi = 6;
									return;
								}
								if (!gamesServices.haveNetworkConnection()) {
									gamesServices.screenstate = -1;
									return;
								}
								bL.showEditBox();
								gamesServices.showChatroomNum = 6;
								gamesServices.showChatroomOptions = false;
								glGame.transitions++;
								bL.initializeChatroom();
								gamesServices.queryChatroomFriends();
							} else {
								if (OverlapTester.pointInRectangle(reportChatAbuseBounds, touchPoint)) {
									Assets.playSound(Assets.clickSound, 1.0F);
									typeChatAbuseName = true;
									temporaryName = null;
									sb = new StringBuilder();
									cupsLowsSymbols = 1;
									// 0 means no room has been chosen yet. Report does nothing
									// until an arrow picks a room from 1 to 6.
									selectChatroomNumber = 0;
									return;
								}
								if (OverlapTester.pointInRectangle(backArrowBounds, touchPoint)) {
									Assets.playSound(Assets.clickSound, 1.0F);
									gamesServices.showChatroomOptions = false;
								}
							}
						} else if (!gamesServices.showGameErrorGPS && gamesServices.screenstate == 0) {
							if (!gamesServices.showWaitRoom && !gamesServices.showMatchRoom1) {
								if (OverlapTester.pointInRectangle(autoMulti_4_PlayersBounds, touchPoint)) {
									Assets.playSound(Assets.clickSound, 1.0F);
									if (!gamesServices.haveNetworkConnection()) {
										gamesServices.screenstate = -1;
										return;
									}
									// multiPlayerMode is set before matchmaking starts, because
									// the wait-room exit and the rematch code later choose their
									// behaviour from it.
									gamesServices.multiPlayerMode = 4;
									gamesServices.startAutoMultiPlayers(4);
									glGame.transitions++;
									return;
								}
								if (OverlapTester.pointInRectangle(autoMulti_2_PlayersBounds, touchPoint)) {
									Assets.playSound(Assets.clickSound, 1.0F);
									if (!gamesServices.haveNetworkConnection()) {
										gamesServices.screenstate = -1;
										return;
									}
									gamesServices.multiPlayerMode = 2;
									gamesServices.startAutoMultiPlayers(2);
									glGame.transitions++;
									return;
								}
								if (OverlapTester.pointInRectangle(friendsMultiPlayersBounds, touchPoint)) {
									Assets.playSound(Assets.clickSound, 1.0F);
									if (!gamesServices.haveNetworkConnection()) {
										gamesServices.screenstate = -1;
										return;
									}
									gamesServices.showFriendsMultiplayer = true;
									gamesServices.showFriendsRoom = false;
									// Clears the vertical scroll state, so each list opens
									// scrolled to the top.
									swipeUD[0] = 0.0F;
									swipeUD[1] = 0.0F;
									glGame.transitions++;
									return;
								}
								if (OverlapTester.pointInRectangle(onlinePlayersBounds, touchPoint)) {
									Assets.playSound(Assets.clickSound, 1.0F);
									if (!gamesServices.haveNetworkConnection()) {
										gamesServices.screenstate = -1;
										return;
									}
									swipeUD[0] = 0.0F;
									swipeUD[1] = 0.0F;
									gamesServices.showOnlinePlayers = true;
									glGame.transitions++;
									return;
								}
								if (OverlapTester.pointInRectangle(friendsButtonBounds, touchPoint)) {
									Assets.playSound(Assets.clickSound, 1.0F);
									if (!gamesServices.haveNetworkConnection()) {
										gamesServices.screenstate = -1;
										return;
									}
									swipeUD[0] = 0.0F;
									swipeUD[1] = 0.0F;
									gamesServices.showFriendsPlayers = true;
									glGame.transitions++;
									return;
								}
								if (OverlapTester.pointInRectangle(changeNameBounds, touchPoint)) {
									Assets.playSound(Assets.clickSound, 1.0F);
									changeName = true;
									return;
								}
								if (OverlapTester.pointInRectangle(makeFriendBigBounds, touchPoint)) {
									Assets.playSound(Assets.clickSound, 1.0F);
									// The friends list is capped at 50. At the cap, the two-second
									// "maximum friends" popup is shown instead of the name
									// keyboard.
									if (gamesServices.friends.size() >= 50) {
										maximumFriends = true;
									} else {
										typeFriendsName = true;
										temporaryName = null;
										sb = new StringBuilder();
										cupsLowsSymbols = 1;
									}
									return;
								}
								if (OverlapTester.pointInRectangle(chatRoomsBounds, touchPoint)) {
									Assets.playSound(Assets.clickSound, 1.0F);
									// When chat is not allowed, the allow dialog opens. The touch
									// then falls through to the backArrow check below without
									// returning.
									if (gamesServices.chatAllowed) {
										gamesServices.showChatroomOptions = true;
										glGame.transitions++;
										return;
									}
									gamesServices.showChatAllowDialog = true;
								} else if (OverlapTester.pointInRectangle(chatRoomsOnOffBounds, touchPoint)) {
									Assets.playSound(Assets.clickSound, 1.0F);
									gamesServices.showChatAllowDialog = true;
								} else {
									if (OverlapTester.pointInRectangle(flagsBounds, touchPoint)) {
										Assets.playSound(Assets.clickSound, 1.0F);
										showFlagsChooser = true;
										glGame.transitions++;
										return;
									}
									if (OverlapTester.pointInRectangle(deleteDataMainBounds, touchPoint)) {
										Assets.playSound(Assets.clickSound, 1.0F);
										showDeleteDataUI = true;
										glGame.transitions++;
										return;
									}
								}
							} else if (gamesServices.startMultiplayer && !gamesServices.multiGAMER
									&& !gamesServices.multiRRR && !gamesServices.multiRematched
									&& !gamesServices.multiRRematched) {
								if (OverlapTester.pointInRectangle(startMultiBounds, touchPoint)) {
									Assets.playSound(Assets.clickSound, 1.0F);
									// Asking for a rematch bumps our own reply count and sends it
									// with message type 3 and the last score. If our uid is found
									// in pls, rPLAme is set to a single space. Otherwise it stays
									// as myUid.
									int rematchReplies = ++gamesServices.rematchReplies;
									gamesServices.continueReplies = 0;
									gamesServices.broadcastScore(null, 3, lastScore, 0, 0, jetSurfChooserG, rematchReplies, 0);
									gamesServices.rPLAme = gamesServices.myUid;
									gamesServices.updatePeerScoresDisplay(gamesServices.multiPlayerMode);
									for (; i < gamesServices.pls.size(); i++) {
										if (gamesServices.pls.get(i).playerId.equals(gamesServices.rPLAme)) {
											gamesServices.rPLAme = " ";
										}
									}
									return;
								}
								// The first mini-chat branch runs when the terms have not been
								// accepted yet. It registers room 7 and shows the terms instead of
								// opening the chat.
								if (OverlapTester.pointInRectangle(miniChatBounds, touchPoint)
										&& !gamesServices.termsOfChatAccepted
										&& gamesServices.chatAllowed) {
									Assets.playSound(Assets.clickSound, 1.0F);
									gamesServices.countChatTerms++;
									gamesServices.showTermsOfChat = true;
									gamesServices.chatroomNumRegi = 7;
								} else if (OverlapTester.pointInRectangle(miniChatBounds, touchPoint)
										&& gamesServices.chatAllowed) {
									Assets.playSound(Assets.clickSound, 1.0F);
									if (++gamesServices.countChatTerms > 25) {
										gamesServices.termsOfChatAccepted = false;
									}
									bL.showEditBox();
									gamesServices.showChatroomNum = 7;
									gamesServices.broadcastScore(null, 9, 0, 0, 0, 1, 0, 0);
									// find our own row
									while (i < gamesServices.pls.size()) {
										if (!gamesServices.pls.get(i).playerId.equals(gamesServices.myUid)) {
											i++;
											continue;
										}
										if (gamesServices.pls.get(i).rematched) {
											multiAntiRem();
										}
										break;
									}
									bL.initializeChatroom();
									gamesServices.queryMiniChat();
									return;
								}
							}
							if (OverlapTester.pointInRectangle(backArrowBounds, touchPoint)) {
								Assets.playSound(Assets.clickSound, 1.0F);
								if (gamesServices.showWaitRoom) {
									if (gamesServices.invitationRooms.size() > 0) {
										// Withdraws every invitation whose room number matches
										// ours. It clears the matching friend's pending flag and
										// broadcasts the removal, sending only name2 for
										// two-player rooms. Because an item is removed inside an
										// index loop, the entry right after a removed one is
										// skipped.
										for (int room = 0; room < gamesServices.invitationRooms.size(); room++) {
											if (gamesServices.invitationRooms.get(room).randNumber
													== gamesServices.myRandRoomNumb) {
												for (int friend = 0; friend < gamesServices.friends.size(); friend++) {
													if (gamesServices.friends.get(friend).uid
															.equals(gamesServices.invitationRooms.get(room).inviterName)) {
														gamesServices.friends.get(friend).getInvitation = false;
													}
												}
												if (gamesServices.invitationRooms.get(room).plNum == 2) {
													gamesServices.broadcastRemoveInvitation(gamesServices.invitationRooms.get(room).inviterName,
															gamesServices.invitationRooms.get(room).name2, null,
															null, gamesServices.invitationRooms.get(room).randNumber,
															gamesServices.invitationRooms.get(room).plNum, true);
												} else {
													gamesServices.broadcastRemoveInvitation(gamesServices.invitationRooms.get(room).inviterName,
															gamesServices.invitationRooms.get(room).name2,
															gamesServices.invitationRooms.get(room).name3,
															gamesServices.invitationRooms.get(room).name4,
															gamesServices.invitationRooms.get(room).randNumber,
															gamesServices.invitationRooms.get(room).plNum, true);
												}
												gamesServices.invitationRooms.remove(gamesServices.invitationRooms.get(room));
											}
										}
									}
									// The wait room is left according to mode and origin:
									// automatic matchmaking or friends, with 4 or 2 players.
									int multiPlayerMode = gamesServices.multiPlayerMode;
									if (multiPlayerMode == 4 && !gamesServices.friendsMultiMode) {
										gamesServices.exitAutoWaitRoom4();
									} else if (multiPlayerMode == 2 && !gamesServices.friendsMultiMode) {
										gamesServices.exitAutoWaitRoom2();
									} else if (multiPlayerMode == 4) {
										gamesServices.exitFriendsWaitRoom4();
									} else if (multiPlayerMode == 2) {
										gamesServices.exitFriendsWaitRoom2();
									}
									gamesServices.showWaitRoom = false;
									gamesServices.showMatchRoom = false;
									gamesServices.showMatchRoom1 = false;
									gamesServices.showMatchRoom2 = false;
									resetWaitRoomX();
									// The score message and leaveRoom are sent only once the
									// wait-room countdown has started.
									if (gamesServices.startWaitRoomCountT) {
										gamesServices.startMultiplayer = false;
										gamesServices.broadcastScore(null, 2, gamesServices.gameScore, 0, 0, 0, 0, 0);
										gamesServices.leaveRoom();
									}
								} else if (gamesServices.showMatchRoom1) {
									gamesServices.showMatchRoom = false;
									gamesServices.showMatchRoom1 = false;
									gamesServices.showMatchRoom2 = false;
									gamesServices.broadcastScore(null, 2, gamesServices.gameScore, 0, 0, 0, 0, 0);
									gamesServices.startMultiplayer = false;
									gamesServices.leaveRoom();
								} else {
									gamesServices.showMultiUI = false;
								}
								return;
							}
						}
					} else {
						// on-screen keyboard
						if (nameSize[0] < 330) {
							if (OverlapTester.pointInRectangle(qQ1Bounds, touchPoint)) {
								Assets.playSound(Assets.clickSound, 1.0F);
								if (cupsLowsSymbols == 1) {
									sb.append("Q");
									temporaryName = sb.toString();
									cupsLowsSymbols = 2;
								} else if (cupsLowsSymbols == 2) {
									sb.append("q");
									temporaryName = sb.toString();
								} else if (cupsLowsSymbols == 3) {
									sb.append("1");
									temporaryName = sb.toString();
								}
								return;
							}
							if (OverlapTester.pointInRectangle(wW2Bounds, touchPoint)) {
								Assets.playSound(Assets.clickSound, 1.0F);
								if (cupsLowsSymbols == 1) {
									sb.append("W");
									temporaryName = sb.toString();
									cupsLowsSymbols = 2;
								} else if (cupsLowsSymbols == 2) {
									sb.append("w");
									temporaryName = sb.toString();
								} else if (cupsLowsSymbols == 3) {
									sb.append("2");
									temporaryName = sb.toString();
								}
								return;
							}
							if (OverlapTester.pointInRectangle(eE3Bounds, touchPoint)) {
								Assets.playSound(Assets.clickSound, 1.0F);
								if (cupsLowsSymbols == 1) {
									sb.append("E");
									temporaryName = sb.toString();
									cupsLowsSymbols = 2;
								} else if (cupsLowsSymbols == 2) {
									sb.append("e");
									temporaryName = sb.toString();
								} else if (cupsLowsSymbols == 3) {
									sb.append("3");
									temporaryName = sb.toString();
								}
								return;
							}
							if (OverlapTester.pointInRectangle(rR4Bounds, touchPoint)) {
								Assets.playSound(Assets.clickSound, 1.0F);
								if (cupsLowsSymbols == 1) {
									sb.append("R");
									temporaryName = sb.toString();
									cupsLowsSymbols = 2;
								} else if (cupsLowsSymbols == 2) {
									sb.append("r");
									temporaryName = sb.toString();
								} else if (cupsLowsSymbols == 3) {
									sb.append("4");
									temporaryName = sb.toString();
								}
								return;
							}
							if (OverlapTester.pointInRectangle(tT5Bounds, touchPoint)) {
								Assets.playSound(Assets.clickSound, 1.0F);
								if (cupsLowsSymbols == 1) {
									sb.append("T");
									temporaryName = sb.toString();
									cupsLowsSymbols = 2;
								} else if (cupsLowsSymbols == 2) {
									sb.append("t");
									temporaryName = sb.toString();
								} else if (cupsLowsSymbols == 3) {
									sb.append("5");
									temporaryName = sb.toString();
								}
								return;
							}
							if (OverlapTester.pointInRectangle(yY6Bounds, touchPoint)) {
								Assets.playSound(Assets.clickSound, 1.0F);
								if (cupsLowsSymbols == 1) {
									sb.append("Y");
									temporaryName = sb.toString();
									cupsLowsSymbols = 2;
								} else if (cupsLowsSymbols == 2) {
									sb.append("y");
									temporaryName = sb.toString();
								} else if (cupsLowsSymbols == 3) {
									sb.append("6");
									temporaryName = sb.toString();
								}
								return;
							}
							if (OverlapTester.pointInRectangle(uU7Bounds, touchPoint)) {
								Assets.playSound(Assets.clickSound, 1.0F);
								if (cupsLowsSymbols == 1) {
									sb.append("U");
									temporaryName = sb.toString();
									cupsLowsSymbols = 2;
								} else if (cupsLowsSymbols == 2) {
									sb.append("u");
									temporaryName = sb.toString();
								} else if (cupsLowsSymbols == 3) {
									sb.append("7");
									temporaryName = sb.toString();
								}
								return;
							}
							if (OverlapTester.pointInRectangle(iI8Bounds, touchPoint)) {
								Assets.playSound(Assets.clickSound, 1.0F);
								if (cupsLowsSymbols == 1) {
									sb.append("I");
									temporaryName = sb.toString();
									cupsLowsSymbols = 2;
								} else if (cupsLowsSymbols == 2) {
									sb.append("i");
									temporaryName = sb.toString();
								} else if (cupsLowsSymbols == 3) {
									sb.append("8");
									temporaryName = sb.toString();
								}
								return;
							}
							if (OverlapTester.pointInRectangle(oO9Bounds, touchPoint)) {
								Assets.playSound(Assets.clickSound, 1.0F);
								if (cupsLowsSymbols == 1) {
									sb.append("O");
									temporaryName = sb.toString();
									cupsLowsSymbols = 2;
								} else if (cupsLowsSymbols == 2) {
									sb.append("o");
									temporaryName = sb.toString();
								} else if (cupsLowsSymbols == 3) {
									sb.append("9");
									temporaryName = sb.toString();
								}
								return;
							}
							if (OverlapTester.pointInRectangle(pP0Bounds, touchPoint)) {
								Assets.playSound(Assets.clickSound, 1.0F);
								if (cupsLowsSymbols == 1) {
									sb.append("P");
									temporaryName = sb.toString();
									cupsLowsSymbols = 2;
								} else if (cupsLowsSymbols == 2) {
									sb.append("p");
									temporaryName = sb.toString();
								} else if (cupsLowsSymbols == 3) {
									sb.append("0");
									temporaryName = sb.toString();
								}
								return;
							}
							// This key only plays a click and adds nothing.
							if (OverlapTester.pointInRectangle(papakiBounds, touchPoint)) {
								Assets.playSound(Assets.clickSound, 1.0F);
								return;
							}
							// From this row on, the keys have no digit layer. In mode 3 they click
							// but add nothing.
							if (OverlapTester.pointInRectangle(aAdiediBounds, touchPoint)) {
								Assets.playSound(Assets.clickSound, 1.0F);
								if (cupsLowsSymbols == 1) {
									sb.append("A");
									temporaryName = sb.toString();
									cupsLowsSymbols = 2;
								} else if (cupsLowsSymbols == 2) {
									sb.append("a");
									temporaryName = sb.toString();
								}
								return;
							}
							if (OverlapTester.pointInRectangle(sSdollarBounds, touchPoint)) {
								Assets.playSound(Assets.clickSound, 1.0F);
								if (cupsLowsSymbols == 1) {
									sb.append("S");
									temporaryName = sb.toString();
									cupsLowsSymbols = 2;
								} else if (cupsLowsSymbols == 2) {
									sb.append("s");
									temporaryName = sb.toString();
								}
								return;
							}
							if (OverlapTester.pointInRectangle(dD_Bounds, touchPoint)) {
								Assets.playSound(Assets.clickSound, 1.0F);
								if (cupsLowsSymbols == 1) {
									sb.append("D");
									temporaryName = sb.toString();
									cupsLowsSymbols = 2;
								} else if (cupsLowsSymbols == 2) {
									sb.append("d");
									temporaryName = sb.toString();
								}
								return;
							}
							if (OverlapTester.pointInRectangle(fFandSBounds, touchPoint)) {
								Assets.playSound(Assets.clickSound, 1.0F);
								if (cupsLowsSymbols == 1) {
									sb.append("F");
									temporaryName = sb.toString();
									cupsLowsSymbols = 2;
								} else if (cupsLowsSymbols == 2) {
									sb.append("f");
									temporaryName = sb.toString();
								}
								return;
							}
							if (OverlapTester.pointInRectangle(gGminusBounds, touchPoint)) {
								Assets.playSound(Assets.clickSound, 1.0F);
								if (cupsLowsSymbols == 1) {
									sb.append("G");
									temporaryName = sb.toString();
									cupsLowsSymbols = 2;
								} else if (cupsLowsSymbols == 2) {
									sb.append("g");
									temporaryName = sb.toString();
								}
								return;
							}
							if (OverlapTester.pointInRectangle(hHplusBounds, touchPoint)) {
								Assets.playSound(Assets.clickSound, 1.0F);
								if (cupsLowsSymbols == 1) {
									sb.append("H");
									temporaryName = sb.toString();
									cupsLowsSymbols = 2;
								} else if (cupsLowsSymbols == 2) {
									sb.append("h");
									temporaryName = sb.toString();
								}
								return;
							}
							if (OverlapTester.pointInRectangle(jJparenthesi1Bounds, touchPoint)) {
								Assets.playSound(Assets.clickSound, 1.0F);
								if (cupsLowsSymbols == 1) {
									sb.append("J");
									temporaryName = sb.toString();
									cupsLowsSymbols = 2;
								} else if (cupsLowsSymbols == 2) {
									sb.append("j");
									temporaryName = sb.toString();
								}
								return;
							}
							if (OverlapTester.pointInRectangle(kKparenthesi2Bounds, touchPoint)) {
								Assets.playSound(Assets.clickSound, 1.0F);
								if (cupsLowsSymbols == 1) {
									sb.append("K");
									temporaryName = sb.toString();
									cupsLowsSymbols = 2;
								} else if (cupsLowsSymbols == 2) {
									sb.append("k");
									temporaryName = sb.toString();
								}
								return;
							}
							if (OverlapTester.pointInRectangle(lLslashBounds, touchPoint)) {
								Assets.playSound(Assets.clickSound, 1.0F);
								if (cupsLowsSymbols == 1) {
									sb.append("L");
									temporaryName = sb.toString();
									cupsLowsSymbols = 2;
								} else if (cupsLowsSymbols == 2) {
									sb.append("l");
									temporaryName = sb.toString();
								}
								return;
							}
							if (OverlapTester.pointInRectangle(komaBounds, touchPoint)) {
								Assets.playSound(Assets.clickSound, 1.0F);
								return;
							}
							// Shift toggles between capitals and lower case. On an empty name it
							// leaves capitals on, so the first letter is always upper case.
							if (OverlapTester.pointInRectangle(dotUpDownBounds, touchPoint)) {
								Assets.playSound(Assets.clickSound, 1.0F);
								if (cupsLowsSymbols == 1) {
									if (temporaryName != null && temporaryName.length() > 0) {
										cupsLowsSymbols = 2;
										return;
									}
								}
								if (cupsLowsSymbols == 2) {
									cupsLowsSymbols = 1;
								}
								return;
							}
							if (OverlapTester.pointInRectangle(zZStarBounds, touchPoint)) {
								Assets.playSound(Assets.clickSound, 1.0F);
								if (cupsLowsSymbols == 1) {
									sb.append("Z");
									temporaryName = sb.toString();
									cupsLowsSymbols = 2;
								} else if (cupsLowsSymbols == 2) {
									sb.append("z");
									temporaryName = sb.toString();
								}
								return;
							}
							if (OverlapTester.pointInRectangle(xXdoubleQuotesBounds, touchPoint)) {
								Assets.playSound(Assets.clickSound, 1.0F);
								if (cupsLowsSymbols == 1) {
									sb.append("X");
									temporaryName = sb.toString();
									cupsLowsSymbols = 2;
								} else if (cupsLowsSymbols == 2) {
									sb.append("x");
									temporaryName = sb.toString();
								}
								return;
							}
							if (OverlapTester.pointInRectangle(cCquoteBounds, touchPoint)) {
								Assets.playSound(Assets.clickSound, 1.0F);
								if (cupsLowsSymbols == 1) {
									sb.append("C");
									temporaryName = sb.toString();
									cupsLowsSymbols = 2;
								} else if (cupsLowsSymbols == 2) {
									sb.append("c");
									temporaryName = sb.toString();
								}
								return;
							}
							if (OverlapTester.pointInRectangle(vVdoubleDotBounds, touchPoint)) {
								Assets.playSound(Assets.clickSound, 1.0F);
								if (cupsLowsSymbols == 1) {
									sb.append("V");
									temporaryName = sb.toString();
									cupsLowsSymbols = 2;
								} else if (cupsLowsSymbols == 2) {
									sb.append("v");
									temporaryName = sb.toString();
								}
								return;
							}
							if (OverlapTester.pointInRectangle(bBsemicolonBounds, touchPoint)) {
								Assets.playSound(Assets.clickSound, 1.0F);
								if (cupsLowsSymbols == 1) {
									sb.append("B");
									temporaryName = sb.toString();
									cupsLowsSymbols = 2;
								} else if (cupsLowsSymbols == 2) {
									sb.append("b");
									temporaryName = sb.toString();
								}
								return;
							}
							if (OverlapTester.pointInRectangle(nNexclamBounds, touchPoint)) {
								Assets.playSound(Assets.clickSound, 1.0F);
								if (cupsLowsSymbols == 1) {
									sb.append("N");
									temporaryName = sb.toString();
									cupsLowsSymbols = 2;
								} else if (cupsLowsSymbols == 2) {
									sb.append("n");
									temporaryName = sb.toString();
								}
								return;
							}
							if (OverlapTester.pointInRectangle(mMquestionBounds, touchPoint)) {
								Assets.playSound(Assets.clickSound, 1.0F);
								if (cupsLowsSymbols == 1) {
									sb.append("M");
									temporaryName = sb.toString();
									cupsLowsSymbols = 2;
								} else if (cupsLowsSymbols == 2) {
									sb.append("m");
									temporaryName = sb.toString();
								}
								return;
							}
							// Switches to digits and back to lower case. On an empty name,
							// capitals stay on, so a name cannot start with a digit.
							if (OverlapTester.pointInRectangle(abc123Bounds, touchPoint)) {
								Assets.playSound(Assets.clickSound, 1.0F);
								if (cupsLowsSymbols == 2) {
									cupsLowsSymbols = 3;
								} else {
									if (cupsLowsSymbols == 1) {
										if (temporaryName != null && temporaryName.length() > 0) {
											cupsLowsSymbols = 3;
											return;
										}
									}
									if (cupsLowsSymbols == 3) {
										cupsLowsSymbols = 2;
									}
								}
								return;
							}
							if (OverlapTester.pointInRectangle(spaceBounds, touchPoint)) {
								Assets.playSound(Assets.clickSound, 1.0F);
								return;
							}
						}
						if (OverlapTester.pointInRectangle(backSpaceBounds, touchPoint)) {
							Assets.playSound(Assets.clickSound, 1.0F);
							if (temporaryName != null && temporaryName.length() > 0) {
								// Deletes the last character. Once the name becomes empty,
								// capitals come back for the next first letter.
								sb.delete(temporaryName.length() - 1, temporaryName.length());
								temporaryName = sb.toString();
								if (temporaryName.length() == 0) {
									cupsLowsSymbols = 1;
								}
							}
							return;
						}
						if (OverlapTester.pointInRectangle(enterBounds, touchPoint)) {
							Assets.playSound(Assets.clickSound, 1.0F);
							if (typeGName) {
								// A name needs at least 8 characters. It is stored along with the
								// signed-in uid, and the online and friends records are updated.
								// continue goes on to the next event instead of returning.
								if (temporaryName != null && temporaryName.length() > 7) {
									gamesServices.myFullGName = temporaryName;
									gamesServices.myUid = gamesServices.firebaseUser.getUid();
									gamesServices.onlinePlayers();
									gamesServices.changeNameFr();
									changeName1 = false;
									Font.lengthAFB(gamesServices.myFullGName);
									continue;
								}
							}
							if (typeFriendsName) {
								if (temporaryName != null && temporaryName.length() > 7) {
									// The cap is checked again because the friends list can grow
									// while the user is typing. The search result comes back
									// asynchronously through getFriendFound or friendWasNotFound.
									if (gamesServices.friends.size() >= 50) {
										maximumFriends = true;
										typeFriendsName = false;
									} else {
										friendGetName = temporaryName;
										gamesServices.getFriendFound = false;
										gamesServices.searchOnlinePlayers(friendGetName);
										typeFriendsName = false;
									}
									return;
								}
							}
						} else if (typeChatAbuseName) {
							if (OverlapTester.pointInRectangle(chatAbuseLeftArrowBounds, touchPoint)) {
								Assets.playSound(Assets.clickSound, 1.0F);
								// Going left from 0 or 1 wraps round to 6. Going right from 6
								// wraps to 1. Once a room has been picked, the value stays in the
								// range 1–6.
								if (selectChatroomNumber == 0) {
									selectChatroomNumber = 6;
								} else {
									selectChatroomNumber--;
								}
							} else if (OverlapTester.pointInRectangle(chatAbuseRightArrowBounds, touchPoint)) {
								Assets.playSound(Assets.clickSound, 1.0F);
								if (selectChatroomNumber == 6) {
									selectChatroomNumber = 1;
								} else {
									selectChatroomNumber++;
								}
							} else if (OverlapTester.pointInRectangle(reportBounds, touchPoint)) {
								Assets.playSound(Assets.clickSound, 1.0F);
								if (selectChatroomNumber != 0) {
									if (temporaryName != null && temporaryName.length() > 7) {
										gamesServices.broadcastReportChatAbuse(gamesServices.myFullGName,
												temporaryName, selectChatroomNumber);
										typeChatAbuseName = false;
										reportChatAbuseRequest = true;
									}
								}
							}
						}
					}
				}
			}
		}
		// When a player error shows up while waiting, the wait room is left the same way as on the
		// back arrow.
		if (gamesServices.showGameErrorPL1 && gamesServices.showWaitRoom) {
			int multiPlayerMode = gamesServices.multiPlayerMode;
			if (multiPlayerMode == 4 && !gamesServices.friendsMultiMode) {
				gamesServices.exitAutoWaitRoom4();
			} else if (multiPlayerMode == 2 && !gamesServices.friendsMultiMode) {
				gamesServices.exitAutoWaitRoom2();
			} else if (multiPlayerMode == 4) {
				gamesServices.exitFriendsWaitRoom4();
			} else if (multiPlayerMode == 2) {
				gamesServices.exitFriendsWaitRoom2();
			}
			gamesServices.showWaitRoom = false;
			gamesServices.showMatchRoom = false;
			gamesServices.showMatchRoom1 = false;
			gamesServices.showMatchRoom2 = false;
			resetWaitRoomX();
			if (gamesServices.startWaitRoomCountT) {
				gamesServices.startMultiplayer = false;
				gamesServices.broadcastScore(null, 2, gamesServices.gameScore, 0, 0, 0, 0, 0);
				gamesServices.leaveRoom();
			}
		}
		if (gamesServices.beginMulti_0) {
			gamesServices.beginMulti_0 = false;
			matchRoomColor();
		}
		// The match room is abandoned once more players have left than the mode allows. For
		// example, in a 4-player match, a third player leaving (leftPL 3 > 2) ends it.
		if (gamesServices.showMatchRoom1 && gamesServices.leftPL > gamesServices.multiPlayerMode - 2) {
			gamesServices.startMultiplayer = false;
			gamesServices.leaveRoom();
			gamesServices.showGameErrorPL = true;
			gamesServices.showMatchRoom1 = false;
		}
		// rematch animation: swing and pulse, then advance the rematch state
		if (gamesServices.multiGAMER && !gamesServices.multiRRematched && !gamesServices.multiRRR) {
			boolean multiRematched = gamesServices.multiRematched;
			if (multiRematched) {
				// The angle swings between about -10 and 10 degrees in steps of 1.42, and the
				// scale pulses between 0.7 and 1.3 in steps of 0.02. Both are counted per frame,
				// not scaled by deltaTime.
				if (rot && (rotA += 1.42F) >= 10.0F) {
					rot = false;
				}
				if (!rot && (rotA -= 1.42F) <= -10.0F) {
					rot = true;
				}
				if (mag) {
					if ((magnifyR += 0.02) >= 1.3F) {
						mag = false;
					}
				} else {
					if ((magnifyR -= 0.02) <= 0.7F) {
						mag = true;
					}
				}
				// After 2.3 s the animation resets and the state moves from multiRematched to
				// multiRRematched to multiRRR. Both steps happen in the same tick, so the peer
				// scores are refreshed straight away.
				if ((magRepliesTime += deltaTime) > 2.3F) {
					magRepliesTime = 0.0F;
					mag = true;
					magnifyR = 1.0F;
					rot = true;
					rotA = 0.0F;
					if (multiRematched) {
						gamesServices.multiRematched = false;
						gamesServices.multiRRematched = true;
					}
					if (gamesServices.multiRRematched) {
						gamesServices.multiRRR = true;
						gamesServices.multiRRematched = false;
						gamesServices.updatePeerScoresDisplay(gamesServices.multiPlayerMode);
					}
				}
			}
		}
		// popups close themselves after two seconds
		if (glGame.reloading) {
			glGame.reloading = false;
		} else {
			if (gamesServices.showGameErrorPL) {
				if ((tickTimeEpl += deltaTime) > 2.0F) {
					tickTimeEpl = 0.0F;
					gamesServices.showGameErrorPL = false;
				}
			} else if (gamesServices.showGameErrorPL1) {
				if ((tickTimeEpl1 += deltaTime) > 2.0F) {
					tickTimeEpl1 = 0.0F;
					gamesServices.showGameErrorPL1 = false;
				}
			} else if (gamesServices.showGameErrorGPS) {
				if ((tickTimeEgps += deltaTime) > 2.0F) {
					tickTimeEgps = 0.0F;
					gamesServices.showGameErrorGPS = false;
				}
			} else if (maximumFriends) {
				if ((tickTimeMaximumFriends += deltaTime) > 2.0F) {
					maximumFriends = false;
					tickTimeMaximumFriends = 0.0F;
				}
			} else if (gamesServices.friendshipRequest) {
				if ((tickTimeFriendshipReq += deltaTime) > 2.0F) {
					gamesServices.friendshipRequest = false;
					tickTimeFriendshipReq = 0.0F;
				}
			} else if (gamesServices.friendWasNotFound) {
				if ((tickTimeWasnotFound += deltaTime) > 2.0F) {
					gamesServices.friendWasNotFound = false;
					tickTimeWasnotFound = 0.0F;
				}
			} else if (reportChatAbuseRequest) {
				if ((tickTimeReportReq += deltaTime) > 2.0F) {
					reportChatAbuseRequest = false;
					tickTimeReportReq = 0.0F;
				}
			} else if (gamesServices.screenstate == -1) {
				if ((tickTime += deltaTime) > 2.0F) {
					gamesServices.screenstate = 0;
					tickTime = 0.0F;
				}
			} else if (gamesServices.dataDeletedSuccessfullyPopup) {
				if ((tickTimeEpl += deltaTime) > 2.0F) {
					tickTimeEpl = 0.0F;
					gamesServices.dataDeletedSuccessfullyPopup = false;
					// Mode 1 ends in leaving the multiplayer UI and forgetting the name, so a name
					// has to be typed again next time.
					if (deleteDataMode == 1) {
						showDeleteDataUI = false;
						deleteDataMode = 0;
						gamesServices.showMultiUI = false;
						gamesServices.myFullGName = null;
					}
				}
			} else if (gamesServices.dataDeletedErrorPopup && (tickTimeEpl1 += deltaTime) > 2.0F) {
				tickTimeEpl1 = 0.0F;
				gamesServices.dataDeletedErrorPopup = false;
				if (deleteDataMode == 1) {
					showDeleteDataUI = false;
					deleteDataMode = 0;
					gamesServices.showMultiUI = false;
					gamesServices.myFullGName = null;
				}
			}
		}
		List<Input.KeyEvent> keyEvents = game.getInput().getKeyEvents();
		int size = keyEvents.size();
		for (int eventIndex = 0; eventIndex < size; eventIndex++) {
			Input.KeyEvent event = keyEvents.get(eventIndex);
			// back key released: close the topmost popup or screen
			if (event.type == 1 && event.keyCode == 4) {
				tickTimeEgps = 0.0F;
				tickTime = 0.0F;
				tickTimeEpl = 0.0F;
				tickTimeEpl1 = 0.0F;
				tickTimeWasnotFound = 0.0F;
				tickTimeFriendshipReq = 0.0F;
				tickTimeReportReq = 0.0F;
				tickTimeMaximumFriends = 0.0F;
				if (gamesServices.showWaitRoom) {
					if (gamesServices.invitationRooms.size() > 0) {
						for (int room = 0; room < gamesServices.invitationRooms.size(); room++) {
							if (gamesServices.invitationRooms.get(room).randNumber
									== gamesServices.myRandRoomNumb) {
								for (int friend = 0; friend < gamesServices.friends.size(); friend++) {
									if (gamesServices.friends.get(friend).uid
											.equals(gamesServices.invitationRooms.get(room).inviterName)) {
										gamesServices.friends.get(friend).getInvitation = false;
									}
								}
								if (gamesServices.invitationRooms.get(room).plNum == 2) {
									gamesServices.broadcastRemoveInvitation(gamesServices.invitationRooms.get(room).inviterName,
											gamesServices.invitationRooms.get(room).name2, null, null,
											gamesServices.invitationRooms.get(room).randNumber,
											gamesServices.invitationRooms.get(room).plNum, true);
								} else {
									gamesServices.broadcastRemoveInvitation(gamesServices.invitationRooms.get(room).inviterName,
											gamesServices.invitationRooms.get(room).name2,
											gamesServices.invitationRooms.get(room).name3,
											gamesServices.invitationRooms.get(room).name4,
											gamesServices.invitationRooms.get(room).randNumber,
											gamesServices.invitationRooms.get(room).plNum, true);
								}
								gamesServices.invitationRooms.remove(gamesServices.invitationRooms.get(room));
							}
						}
					}
					int multiPlayerMode = gamesServices.multiPlayerMode;
					if (multiPlayerMode == 4 && !gamesServices.friendsMultiMode) {
						gamesServices.exitAutoWaitRoom4();
					} else if (multiPlayerMode == 2 && !gamesServices.friendsMultiMode) {
						gamesServices.exitAutoWaitRoom2();
					} else if (multiPlayerMode == 4) {
						gamesServices.exitFriendsWaitRoom4();
					} else if (multiPlayerMode == 2) {
						gamesServices.exitFriendsWaitRoom2();
					}
					gamesServices.showWaitRoom = false;
					gamesServices.showMatchRoom = false;
					gamesServices.showMatchRoom1 = false;
					gamesServices.showMatchRoom2 = false;
					resetWaitRoomX();
					if (gamesServices.startWaitRoomCountT) {
						gamesServices.startMultiplayer = false;
						gamesServices.broadcastScore(null, 2, gamesServices.gameScore, 0, 0, 0, 0, 0);
						gamesServices.leaveRoom();
					}
				} else if (gamesServices.showMatchRoom1) {
					// With the terms showing over the match room, back closes only the terms and
					// stops processing the remaining key events.
					if (gamesServices.showTermsOfChat) {
						gamesServices.showTermsOfChat = false;
						return;
					}
					gamesServices.showMatchRoom = false;
					gamesServices.showMatchRoom1 = false;
					gamesServices.showMatchRoom2 = false;
					gamesServices.broadcastScore(null, 2, gamesServices.gameScore, 0, 0, 0, 0, 0);
					gamesServices.startMultiplayer = false;
					gamesServices.leaveRoom();
				} else if (gamesServices.showGameErrorGPS) {
					gamesServices.showGameErrorGPS = false;
				} else if (gamesServices.showGameErrorPL) {
					gamesServices.showGameErrorPL = false;
				} else if (gamesServices.showGameErrorPL1) {
					gamesServices.showGameErrorPL1 = false;
				} else if (gamesServices.screenstate == -1) {
					gamesServices.screenstate = 0;
				} else if (maximumFriends) {
					maximumFriends = false;
				} else if (gamesServices.friendWasNotFound) {
					gamesServices.friendWasNotFound = false;
				} else if (gamesServices.friendshipRequest) {
					gamesServices.friendshipRequest = false;
				} else if (reportChatAbuseRequest) {
					reportChatAbuseRequest = false;
				} else if (changeName1) {
					changeName1 = false;
				} else if (typeFriendsName) {
					typeFriendsName = false;
				} else if (changeName) {
					changeName = false;
				} else if (showFlagsChooser) {
					showFlagsChooser = false;
				} else {
					if (showDeleteDataUI
							&& (gamesServices.dataDeletedSuccessfullyPopup || gamesServices.dataDeletedErrorPopup)) {
						gamesServices.dataDeletedSuccessfullyPopup = false;
						gamesServices.dataDeletedErrorPopup = false;
						if (deleteDataMode == 1) {
							showDeleteDataUI = false;
							deleteDataMode = 0;
							gamesServices.showMultiUI = false;
							gamesServices.myFullGName = null;
						}
					} else if (showDeleteDataUI && showDeleteDataDialog) {
						showDeleteDataDialog = false;
						deleteDataMode = 0;
					} else if (showDeleteDataUI) {
						showDeleteDataUI = false;
						deleteDataMode = 0;
					} else if (typeChatAbuseName) {
						typeChatAbuseName = false;
					} else if (gamesServices.showInvitationDialog) {
						gamesServices.showInvitationDialog = false;
					} else if (gamesServices.showFriendshipDialog) {
						gamesServices.showFriendshipDialog = false;
					} else if (showRemovalDialog) {
						showRemovalDialog = false;
					} else if (gamesServices.showOnlinePlayers) {
						gamesServices.showOnlinePlayers = false;
					} else if (gamesServices.showFriendsPlayers) {
						gamesServices.showFriendsPlayers = false;
					} else if (gamesServices.showFriendsMultiplayer) {
						gamesServices.showFriendsMultiplayer = false;
					} else if (gamesServices.showTermsOfChat) {
						gamesServices.showTermsOfChat = false;
					} else if (gamesServices.showChatAllowDialog) {
						gamesServices.showChatAllowDialog = false;
					} else if (gamesServices.showChatroomOptions) {
						gamesServices.showChatroomOptions = false;
					} else {
						gamesServices.showMultiUI = false;
					}
				}
			}
		}
	}
}
