package com.ixtevo.fantasygames.aethersurfer;

import com.ixtevo.fantasygames.framework.BannerListener;
import com.ixtevo.fantasygames.framework.Input;
import com.ixtevo.fantasygames.framework.gl.Camera2D;
import com.ixtevo.fantasygames.framework.gl.Font;
import com.ixtevo.fantasygames.framework.gl.SpriteBatcher;
import com.ixtevo.fantasygames.framework.impl.GLScreen;
import com.ixtevo.fantasygames.framework.math.OverlapTester;
import com.ixtevo.fantasygames.framework.math.Rectangle;
import com.ixtevo.fantasygames.framework.math.Vector2;

import java.text.NumberFormat;
import java.util.List;

public class GameScreen extends GLScreen {

	BannerListener bL;
	NumberFormat defForm;
	boolean yesPurchaseCL;
	boolean noPurchaseCL;
	boolean showPurcaseDialog;
	boolean showNotEnoughDialog;
	boolean showBoughtSucces;
	String purchaseSuccessful;
	String failedToLoad2;
	String failedToLoad3;
	String notEnoughCoins;
	boolean yesMultiClicked;
	boolean noMultiClicked;
	float lastY;
	float[] swipeUD_Chat;
	boolean changeName;
	float fh;
	Camera2D guiCam;
	Vector2 touchPoint;
	SpriteBatcher batcher;
	Rectangle yesMultiBounds;
	Rectangle noMultiBounds;
	Rectangle swipeBounds_Chat;

	private void presentShopDialogs() {
		// showVideoNotReady picks the dialog: 1 for earned coins, -2 for a failed purchase, -1 for
		// a video that is not ready. These come before the flag based dialogs and take priority
		// over them.
		if (glGame.showVideoNotReady == 1) { // + 4000 COINS DIALOG
			batcher.beginBatch(Assets.items3);

			// Each dialog first draws a blurred full screen layer, centred at half of fh, to dim
			// the screen behind it.
			batcher.drawSprite(400, 640 * fh / 1280, 800, fh, Assets.blur3);
			batcher.drawSprite(400, 640, 760, 180, Assets.greenConstractor);
			String coins = "You have earned " + defForm.format(4000);
			Assets.font3.drawTextAFB(batcher, coins, 120, 640, 1, 1);	
			batcher.drawSprite(670, 642, 53, 50, Assets.coin3);

			batcher.endBatch();
		}
		else if (glGame.showVideoNotReady == -2) { // PURCHASE FAILED! DIALOG	
			batcher.beginBatch(Assets.items3);
			batcher.drawSprite(400, 640 * fh / 1280, 800, fh, Assets.blur3);
			batcher.drawSprite(400, 640, 760, 180, Assets.purchaseFailed);
			int[] dim2 = Font.lengthAFB(failedToLoad2);
			// Text is centred on x = 400 using half of the measured width, with the second value
			// from lengthAFB added as an offset.
			Assets.font3.drawTextAFB(batcher, failedToLoad2, 400 - dim2[0] / 2 + dim2[1], 665, 1, 1);
			int[] dim3 = Font.lengthAFB(failedToLoad3);
			Assets.font3.drawTextAFB(batcher, failedToLoad3, 400 - dim3[0] / 2 + dim3[1], 615, 1, 1);
			batcher.endBatch();		
		}	
		else if (glGame.showVideoNotReady == -1) { // VIDEO NOT READY DIALOG
			batcher.beginBatch(Assets.items3);
			batcher.drawSprite(400, 640 * fh / 1280, 800, fh, Assets.blur3);
			batcher.drawSprite(400, 640, 760, 180, Assets.purchaseFailed);
			Assets.font3.drawTextAFB(batcher, "VIDEO is not ready yet", 154, 665, 1, 1);
			int[] dim = Font.lengthAFB("Please try again");
			Assets.font3.drawTextAFB(batcher, "Please try again", 400 - dim[0] / 2 + dim[1], 615, 1, 1);
			batcher.endBatch();
		}				
		else if (showPurcaseDialog) { // Confirm purchase
			batcher.beginBatch(Assets.itemsFont);
			batcher.drawSprite(400, 640 * fh / 1280, 800, fh, Assets.blurF);
			int[] dim = Font.lengthAFB("Confirm purchase");
			batcher.drawSprite(400, 638, 750, 200, Assets.greenGameOverTabela1);
			if (!yesPurchaseCL) {
				batcher.drawSprite(200, 590, 300, 70, Assets.invYesTabela);
			}
			else {
				// A pressed button is drawn 6% larger (300 by 70 becomes about 318 by 74.2) as
				// touch feedback.
				batcher.drawSprite(200, 590, 317.99997F, 74.2f, Assets.invYesTabela);
			}
			if (!noPurchaseCL) {
				batcher.drawSprite(600, 590, 300, 70, Assets.invNoTabela);
			}
			else {
				batcher.drawSprite(600, 590, 317.99997F, 74.2f, Assets.invNoTabela);
			}

			Assets.fontMediumCyan.drawTextAFB(batcher, "Confirm purchase", 400 - dim[0] / 2 + dim[1], 680, 1, 1);
			batcher.endBatch();		
		}
		else if (showNotEnoughDialog) { // NOT ENOUGH COINS
			batcher.beginBatch(Assets.itemsFont);
			batcher.drawSprite(400, 640 * fh / 1280, 800, fh, Assets.blurF);
			batcher.drawSprite(400, 640, 630, 168, Assets.redGameOverTabela);
			int[] dim = Font.lengthAFB(notEnoughCoins);
			// The width used for centring comes from notEnoughCoins, not from the text drawn, so
			// the two must match in length for this to be centred.
			Assets.fontMediumCyan.drawTextAFB(batcher, "NOT ENOUGH COINS", 400 - dim[0] / 2 + dim[1], 640, 1, 1);
			batcher.endBatch();		
		}	
		else if (showBoughtSucces) { // PURCHASE SUCCESSFUL!
			batcher.beginBatch(Assets.itemsFont);
			batcher.drawSprite(400, 640 * fh / 1280, 800, fh, Assets.blurF);
			batcher.drawSprite(400, 640, 630, 168, Assets.greenGameOverTabela1);
			int[] dim = Font.lengthAFB(purchaseSuccessful);
			Assets.fontMediumCyan.drawTextAFB(batcher, purchaseSuccessful, 400 - dim[0] / 2 + dim[1], 640, 1, 1);
			batcher.endBatch();		
		}
		else if (changeName) {
			batcher.beginBatch(Assets.itemsFont);
			batcher.drawSprite(400, 640 * fh / 1280, 800, fh, Assets.blurF);
			int[] dim = Font.lengthAFB("Are you sure you want");
			int[] dim1 = Font.lengthAFB("to change your name?");
			batcher.drawSprite(400, 658, 750, 240, Assets.redGameOverTabela);
			if (!yesPurchaseCL) {
				batcher.drawSprite(200, 590, 300, 70, Assets.invYesTabela);
			}
			else {
				batcher.drawSprite(200, 590, 317.99997F, 74.2f, Assets.invYesTabela);
			}
			if (!noPurchaseCL) {
				batcher.drawSprite(600, 590, 300, 70, Assets.invNoTabela);
			}
			else {
				batcher.drawSprite(600, 590, 317.99997F, 74.2f, Assets.invNoTabela);
			}

			Assets.fontMediumCyan.drawTextAFB(batcher, "Are you sure you want", 400 - dim[0] / 2 + dim[1], 730, 1, 1);	
			Assets.fontMediumCyan.drawTextAFB(batcher, "to change your name?", 400 - dim1[0] / 2 + dim1[1], 675, 1, 1);		
			batcher.endBatch();	
		}
	
	}
	private void presentTermsOfChat() {
		batcher.beginBatch(Assets.items5);
		batcher.drawSprite(400, 640 * fh / 1280, 800, fh, Assets.multiUI_bgr);
		batcher.endBatch();
		
		batcher.beginBatch(Assets.itemsFontColor);

		// Every line of terms text is placed relative to this baseline, so changing
		// swipeUD_Chat[1] scrolls the whole block together.
		float y = fh * 1195 / 1280 + swipeUD_Chat[1];
		int[] dim = Font.lengthAFB("When creating chat messages");
		Assets.fontRed.drawTextAFB(batcher, "When creating chat messages", 400 - dim[0] / 2 + dim[1], y - 100, 1, 1);
		dim = Font.lengthAFB("you have to respect chat users");
		Assets.fontRed.drawTextAFB(batcher, "you have to respect chat users", 400 - dim[0] / 2 + dim[1], y - 150, 1, 1);
		dim = Font.lengthAFB("In particularly");
		Assets.fontRed.drawTextAFB(batcher, "In particularly", 400 - dim[0] / 2 + dim[1], y - 220, 1, 1);
		dim = Font.lengthAFB("you are not allowed");
		Assets.fontRed.drawTextAFB(batcher, "you are not allowed", 400 - dim[0] / 2 + dim[1], y - 270, 1, 1);
		dim = Font.lengthAFB("- To use offensive");
		Assets.fontRed.drawTextAFB(batcher, "- To use offensive", 400 - dim[0] / 2 + dim[1], y - 330, 1, 1);
		dim = Font.lengthAFB("or abusive language");
		Assets.fontRed.drawTextAFB(batcher, "or abusive language", 400 - dim[0] / 2 + dim[1], y - 380, 1, 1);
		dim = Font.lengthAFB("- To harass or single out");
		Assets.fontRed.drawTextAFB(batcher, "- To harass or single out", 400 - dim[0] / 2 + dim[1], y - 440, 1, 1);
		dim = Font.lengthAFB("another person for abuse");
		Assets.fontRed.drawTextAFB(batcher, "another person for abuse", 400 - dim[0] / 2 + dim[1], y - 490, 1, 1);
		dim = Font.lengthAFB("- To phrasing attack or ridicule");
		Assets.fontRed.drawTextAFB(batcher, "- To phrasing attack or ridicule", 400 - dim[0] / 2 + dim[1], y - 550, 1, 1);
		dim = Font.lengthAFB("and bullying another person");
		Assets.fontRed.drawTextAFB(batcher, "and bullying another person", 400 - dim[0] / 2 + dim[1], y - 600, 1, 1);
		dim = Font.lengthAFB("- To make");
		Assets.fontRed.drawTextAFB(batcher, "- To make", 400 - dim[0] / 2 + dim[1], y - 660, 1, 1);
		dim = Font.lengthAFB("racial discriminations");
		Assets.fontRed.drawTextAFB(batcher, "racial discriminations", 400 - dim[0] / 2 + dim[1], y - 710, 1, 1);
		dim = Font.lengthAFB("- To prompt in illegal actions");
		Assets.fontRed.drawTextAFB(batcher, "- To prompt in illegal actions", 400 - dim[0] / 2 + dim[1], y - 770, 1, 1);
		dim = Font.lengthAFB("or mislead other users");
		Assets.fontRed.drawTextAFB(batcher, "or mislead other users", 400 - dim[0] / 2 + dim[1], y - 820, 1, 1);
		dim = Font.lengthAFB("Chat messages that");
		Assets.fontRed.drawTextAFB(batcher, "Chat messages that", 400 - dim[0] / 2 + dim[1], y - 890, 1, 1);
		dim = Font.lengthAFB("do not comply with the above");
		Assets.fontRed.drawTextAFB(batcher, "do not comply with the above", 400 - dim[0] / 2 + dim[1], y - 940, 1, 1);
		dim = Font.lengthAFB("terms will be removed");
		Assets.fontRed.drawTextAFB(batcher, "terms will be removed", 400 - dim[0] / 2 + dim[1], y - 990, 1, 1);
		dim = Font.lengthAFB("If you find that a chat user");
		Assets.fontRed.drawTextAFB(batcher, "If you find that a chat user", 400 - dim[0] / 2 + dim[1], y - 1060, 1, 1);
		dim = Font.lengthAFB("breaches our terms you can");
		Assets.fontRed.drawTextAFB(batcher, "breaches our terms you can", 400 - dim[0] / 2 + dim[1], y - 1110, 1, 1);
		dim = Font.lengthAFB("report for chat abuse and we");
		Assets.fontRed.drawTextAFB(batcher, "report for chat abuse and we", 400 - dim[0] / 2 + dim[1], y - 1160, 1, 1);
		dim = Font.lengthAFB("will take appropriate measures");
		Assets.fontRed.drawTextAFB(batcher, "will take appropriate measures", 400 - dim[0] / 2 + dim[1], y - 1210, 1, 1);
		dim = Font.lengthAFB("Alternatively you can contact");
		Assets.fontRed.drawTextAFB(batcher, "Alternatively you can contact", 400 - dim[0] / 2 + dim[1], y - 1280, 1, 1);
		dim = Font.lengthAFB("us by email in");
		Assets.fontRed.drawTextAFB(batcher, "us by email in", 400 - dim[0] / 2 + dim[1], y - 1330, 1, 1);
		dim = Font.lengthAFB("support@studio.example");
		Assets.fontRed.drawTextAFB(batcher, "support@studio.example", 400 - dim[0] / 2 + dim[1], y - 1380, 1, 1);
		
		batcher.endBatch();

		// The top and bottom bars are drawn after the text so they cover lines scrolled beyond the
		// visible area.
		batcher.beginBatch(Assets.itemsMultiUI);
		// top bar
		batcher.drawSprite(400, fh - fh * 130 / 2560, 800, fh * 130 / 1280, Assets.onlineplayers_bgr);
		batcher.drawSprite(400, fh * 270 / 2560, 800, 270, Assets.onlineplayers_bgr);
		batcher.endBatch();

		batcher.beginBatch(Assets.itemsChat);
		batcher.drawSprite(400, fh * 1210 / 1280, 620, 70, Assets.termsOfChat);
		batcher.endBatch();

		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		int len = touchEvents.size();

		for(int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			touchPoint.set(event.x, event.y);
			guiCam.touchToWorld(touchPoint);

			// While the finger is down, only the button under it is marked pressed, which enlarges
			// that button when it is drawn below.
			if(game.getInput().isTouchDown(0)) {
				clearbuttonMultiUIClicked();
		
				if(OverlapTester.pointInRectangle(yesMultiBounds, touchPoint)) {
					yesMultiClicked = true;
				}
				else if(OverlapTester.pointInRectangle(noMultiBounds, touchPoint)) {
					noMultiClicked = true;
				}
			}
		}	
		len = touchEvents.size();
		for(int i = 0; i < len; i++) {
			// The bound is checked on every pass because the list may shrink while the loop runs,
			// and get would then throw.
			if (i >= touchEvents.size()) break;
			Input.TouchEvent event = touchEvents.get(i);
			touchPoint.set(event.x, event.y);
			guiCam.touchToWorld(touchPoint);

			if(event.type == Input.TouchEvent.TOUCH_UP) {
				// Any release clears both pressed flags, so a button does not stay enlarged when
				// the finger lifts outside it.
				clearbuttonMultiUIClicked();

				if(OverlapTester.pointInRectangle(yesMultiBounds, touchPoint)) {
					Assets.playSound(Assets.clickSound, 1);
					
					gamesServices.countChatTerms = 0;
					gamesServices.showTermsOfChat = false;
					gamesServices.termsOfChatAccepted = true;
					// The room chosen before the terms appeared is opened now and the pending
					// choice is cleared, so a later acceptance does not reopen it.
					gamesServices.showChatroomNum = gamesServices.chatroomNumRegi;
					gamesServices.chatroomNumRegi = 0;
					bL.showEditBox();
					gamesServices.showChatroomOptions = false;
					glGame.transitions++;
					bL.initializeChatroom();
					
					if (gamesServices.showChatroomNum == 1) gamesServices.queryChatroom1();
					else if (gamesServices.showChatroomNum == 2) gamesServices.queryChatroom2();
					else if (gamesServices.showChatroomNum == 3) gamesServices.queryChatroom3();
					else if (gamesServices.showChatroomNum == 4) gamesServices.queryChatroom4();
					else if (gamesServices.showChatroomNum == 5) gamesServices.queryChatroom5();
					else if (gamesServices.showChatroomNum == 6) gamesServices.queryChatroomFriends();
					else if (gamesServices.showChatroomNum == 7) {
						// Room 7 is the in-match mini chat. The local player's entry in pls is
						// found by myUid and at most one of the rematch or continue handlers runs
						// before the loop stops.
						gamesServices.broadcastScore(null, 9, 0, 0, 0, 1, 0, 0);
						
						for (int j = 0; j  < gamesServices.pls.size(); j++) {
							if (gamesServices.pls.get(j).playerId.equals(gamesServices.myUid)) {
								if (gamesServices.pls.get(j).rematched) multiAntiRem();
								else if (gamesServices.pls.get(j).continueR) multiAntiCont();
								break;
							}
						}
						
						gamesServices.queryMiniChat();
					}
				}
				else if(OverlapTester.pointInRectangle(noMultiBounds, touchPoint)) {
					Assets.playSound(Assets.clickSound, 1);
					
					gamesServices.showTermsOfChat = false;
					gamesServices.showTermsOfChatInGO = false;	
					gamesServices.chatroomNumRegi = 0;				
				}
			}
		}	

		// Touch events are fetched again before the drag reads the current pointer position for
		// this frame.
		game.getInput().getTouchEvents();
		float x = game.getInput().getTouchX(0);
		float y1 = game.getInput().getTouchY(0);
		guiCam.touchToWorld(touchPoint.set(x, y1));
		// The upper scroll limit shrinks as the screen grows: with fh = 1280 it is 540, with fh =
		// 1600 it is 432, so taller screens scroll less.
		float topOfList_Chat = 691200.0F / fh;

		if (game.getInput().isTouchDown(0) && OverlapTester.pointInRectangle(swipeBounds_Chat, touchPoint)) {
			// lastY of -1 marks that no drag is in progress, so the first touch only records a
			// start point and does not jump the list.
			if (lastY == -1) {
				lastY = y1;
			}
			else {
				float previousY = lastY;
				lastY = y1;
				// Finger movement is scaled by -3 so dragging up scrolls the text up; a 10 unit
				// drag moves swipeUD_Chat[1] by 30. The last step stays in swipeUD_Chat[0] as
				// momentum.
				swipeUD_Chat[0] = (y1 - previousY) * -3;
				// The scroll offset in swipeUD_Chat[1] is kept between 0 and topOfList_Chat; a
				// step that would overshoot clamps to the nearer bound.
				if (swipeUD_Chat[1] + swipeUD_Chat[0] >= 0 && swipeUD_Chat[1] + swipeUD_Chat[0] <= topOfList_Chat) swipeUD_Chat[1] = swipeUD_Chat[1] + swipeUD_Chat[0];
				else if (swipeUD_Chat[1] + swipeUD_Chat[0] < 0) swipeUD_Chat[1] = 0;
				else if (swipeUD_Chat[1] + swipeUD_Chat[0] > topOfList_Chat) swipeUD_Chat[1] = topOfList_Chat;
			}
		}
		else {
			// Resetting lastY here makes the next touch start a fresh drag instead of measuring
			// from the old finger position.
			lastY = -1;
			// After release, momentum of at least 100 keeps scrolling and loses 100 each frame;
			// 350 scrolls 350, then 250, then 150, then 50, and below 100 it stops without being
			// applied.
			if (Math.abs(swipeUD_Chat[0]) >= 100) {
				if (swipeUD_Chat[1] + swipeUD_Chat[0] >= 0 && swipeUD_Chat[1] + swipeUD_Chat[0] <= topOfList_Chat) swipeUD_Chat[1] = swipeUD_Chat[1] + swipeUD_Chat[0];
				else if (swipeUD_Chat[1] + swipeUD_Chat[0] < 0) swipeUD_Chat[1] = 0;
				else if (swipeUD_Chat[1] + swipeUD_Chat[0] > topOfList_Chat) swipeUD_Chat[1] = topOfList_Chat;
				if (swipeUD_Chat[0] > 0 && swipeUD_Chat[0] >= 100) {
					swipeUD_Chat[0] -= 100;
				}
				else if (swipeUD_Chat[0] > 0 && swipeUD_Chat[0] < 100) {
					swipeUD_Chat[0] = 0;
				}
				if (swipeUD_Chat[0] < 0 && swipeUD_Chat[0] <= -100) {
					swipeUD_Chat[0] += 100;
				}
				else if (swipeUD_Chat[0] < 0 && swipeUD_Chat[0] > -100) {
					swipeUD_Chat[0] = 0;
				}
			}
		}		
		// Any key release closes the terms when they were opened from the game over screen; the No
		// button does the same.
		if (gamesServices.showTermsOfChatInGO) {
			List<Input.KeyEvent> keyEvents	 = game.getInput().getKeyEvents();
			int len8 = keyEvents.size();
			for(int i = 0; i < len8; i++) {
				Input.KeyEvent event = keyEvents.get(i);
				if(event.type == Input.KeyEvent.KEY_UP) {
					gamesServices.showTermsOfChatInGO = false;
					gamesServices.showTermsOfChat = false;	
				}
			}
		}    	

		batcher.beginBatch(Assets.itemsFont);
		int[] dimQ = Font.lengthAFB("Do you accept");
		int[] dimQ2 = Font.lengthAFB("terms of chat use?");

		batcher.drawSprite(400, 120, 750, 240, Assets.greenGameOverTabela1);
		if (!yesMultiClicked) {
			batcher.drawSprite(200, 48, 300, 70, Assets.invYesTabela);
		}
		else {
			batcher.drawSprite(200, 48, 317.99997F, 74.2f, Assets.invYesTabela);
		}
		if (!noMultiClicked) {
			batcher.drawSprite(600, 48, 300, 70, Assets.invNoTabela);
		}
		else {
			batcher.drawSprite(600, 48, 317.99997F, 74.2f, Assets.invNoTabela);
		}

		Assets.fontSmallRed.drawTextAFB(batcher, "Do you accept", 400 - dimQ[0] / 2 + dimQ[1], 185, 1, 1);
		Assets.fontSmallRed.drawTextAFB(batcher, "terms of chat use?", 400 - dimQ2[0] / 2 + dimQ2[1], 125, 1, 1);

		batcher.endBatch();
	}

}
