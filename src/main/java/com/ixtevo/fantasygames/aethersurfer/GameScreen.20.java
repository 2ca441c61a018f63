package com.ixtevo.fantasygames.aethersurfer;

import com.ixtevo.fantasygames.framework.Input;
import com.ixtevo.fantasygames.framework.gl.Camera2D;
import com.ixtevo.fantasygames.framework.gl.Font;
import com.ixtevo.fantasygames.framework.gl.SpriteBatcher;
import com.ixtevo.fantasygames.framework.impl.GLScreen;
import com.ixtevo.fantasygames.framework.math.OverlapTester;
import com.ixtevo.fantasygames.framework.math.Rectangle;
import com.ixtevo.fantasygames.framework.math.Vector2;

import java.util.List;

	public class GameScreen  extends GLScreen {
		
		Camera2D guiCam;
		Vector2 touchPoint;
		SpriteBatcher batcher;

		float fh;

		float tickTimeMaximumFriends;
		float makeFrTime, makeFrHandShakeTime;
		boolean backArrow_Cl;
		boolean noPurchaseCL, yesPurchaseCL;
		Rectangle backArrowBounds, swipeBounds, makeFriendsBounds, noPurchaseBounds, yesPurchaseBounds;
		String inviterName;
		int inviterTrophies, inviterRandNumber, inviterPlNum, dots, handShakePh;
		float[] swipeUD;
		boolean maximumFriends;

		private void showMaximumFriends() {
			this.batcher.beginBatch(Assets.items3);				
			this.batcher.drawSprite(400, 640*fh/1280, 800, fh, Assets.blur3);
			this.batcher.drawSprite(400, 640, 630, 168, Assets.purchaseFailed);
						
			int[] length = Font.lengthAFB("You have a maximum");
			Assets.font3.drawTextAFB(this.batcher,"You have a maximum", 400 - length[0]/2 + length[1], 640 + 30, 1, 1);

			length = Font.lengthAFB("of 50 friends");
			Assets.font3.drawTextAFB(this.batcher,"of 50 friends", 400 - length[0]/2 + length[1], 640 - 30, 1, 1);
		
			this.batcher.endBatch();						
		}

		private void showOnlinePlayers(float deltaTime) {
			if(maximumFriends) {
				tickTimeMaximumFriends += deltaTime;
				// The maximum-friends notice stays up for a little over two seconds of accumulated
				// frame time, then hides and resets its timer.
				if (tickTimeMaximumFriends > 2) {
					maximumFriends = false;
					tickTimeMaximumFriends = 0;
				}
			}
			makeFrTime += deltaTime;
			// Dots step 0,1,2,3 then wrap to 0, one step per 0.6 s; 0 draws no dot.
			if(makeFrTime > 0.6f) {
				if(dots < 3) dots++;
				else dots = 0;
				makeFrTime = 0;
			}
			makeFrHandShakeTime += deltaTime;
			// The handshake icon toggles between phases 0 and 1 every 0.15 s, so a pending
			// incoming request blinks.
			if(makeFrHandShakeTime > 0.15f) {
				if(handShakePh < 1) handShakePh++;
				else handShakePh = 0;
				makeFrHandShakeTime = 0;
			}

			this.batcher.beginBatch(Assets.items5);				
			this.batcher.drawSprite(400, 640*fh/1280, 800, fh, Assets.multiUI_bgr);
			this.batcher.endBatch();		

			// Touch input is handled inside the per-player loop, so every pass re-reads the whole
			// event list; with no online players no touch, including the back arrow, is handled at
			// all.
			for (int i = 0; i < this.gamesServices.onlinePlayers.size(); i++) {
				Users user = this.gamesServices.onlinePlayers.get(i);
				// Any online player already in the friends list is forced into the accepted state,
				// overriding pending request or dots flags every frame.
				for (int j = 0; j < this.gamesServices.friends.size(); j++) {
					if (this.gamesServices.friends.get(j).uid.equals(user.uid)) {
						user.acceptFriendship = true;
						user.getFriendship = false;
						user.makeFr_Dots = false;
					}
				}
				// Row 0 sits at 900/1280 of the screen height and each further player 100 units
				// lower; swipeUD[1] shifts the whole list, e.g. fh=1280 and no swipe puts row 2 at
				// y=700.
				float y_offset = 900*fh/1280 + swipeUD[1];
				List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
				int len = touchEvents.size();
				for (int k = 0; k < len; k++) {
					Input.TouchEvent event = touchEvents.get(k);
					touchPoint.set(event.x, event.y);
					guiCam.touchToWorld(touchPoint);
					if (game.getInput().isTouchDown(0)) {
						clearbuttonMultiUIClicked();
						if(!this.gamesServices.showInvitationDialog && !this.gamesServices.showFriendshipDialog) {
							if (OverlapTester.pointInRectangle(backArrowBounds, touchPoint)) {
								backArrow_Cl = true;
							}else{
								for (int i1 = 0; i1 < this.gamesServices.onlinePlayers.size(); i1++) {
									// The local player's own row never gets a make-friends hit
									// area, and no button is drawn for it either.
									if(!this.gamesServices.onlinePlayers.get(i1).uid.equals(this.gamesServices.myUid)){
										this.gamesServices.onlinePlayers.get(i1).makeFr_Cl = false;
										// The tap area for a player's make-friends button is 150
										// by 80 at x=20, with its bottom edge 40 below that row's
										// centre, matching the button sprite drawn for the row.
										Rectangle bounds = new Rectangle(20, y_offset - i1*100-40, 150, 80);
										makeFriendsBounds = bounds;
										if (OverlapTester.pointInRectangle(makeFriendsBounds, touchPoint)) {
											this.gamesServices.onlinePlayers.get(i1).makeFr_Cl = true;
										}
									}
								}

							}
						}else{
							if (OverlapTester.pointInRectangle(yesPurchaseBounds, touchPoint)) {
								yesPurchaseCL = true;
							} else if (OverlapTester.pointInRectangle(noPurchaseBounds, touchPoint)) {
								noPurchaseCL = true;
							}				
						}
					}
				}			
				// Second pass over the same touch events acts on TOUCH_UP; the first pass only
				// sets highlight flags while a finger is down, so a press selects and a release
				// commits.
				int len2 = touchEvents.size();
				for (int k = 0; k < len2; k++) {
					// Re-checks the size each step because handlers called from here may change
					// the event list while it is being walked.
					if (k < touchEvents.size()) {
						Input.TouchEvent event = touchEvents.get(k);
						touchPoint.set(event.x, event.y);
						guiCam.touchToWorld(touchPoint);
						if (event.type == Input.TouchEvent.TOUCH_UP) {
							clearbuttonMultiUIClicked();
							if(this.gamesServices.showInvitationDialog) {
								if (OverlapTester.pointInRectangle(yesPurchaseBounds, touchPoint)) {									
									Assets.playSound(Assets.clickSound, 1);
									yesInvitationDialog();					
								} else if (OverlapTester.pointInRectangle(noPurchaseBounds, touchPoint)) {											
									Assets.playSound(Assets.clickSound, 1);
									noInvitationDialog();
								}
							}else if(this.gamesServices.showFriendshipDialog) {
								if (OverlapTester.pointInRectangle(yesPurchaseBounds, touchPoint)) {									
									Assets.playSound(Assets.clickSound, 1);
									yesFriendshipDialog();					
								} else if (OverlapTester.pointInRectangle(noPurchaseBounds, touchPoint)) {											
									Assets.playSound(Assets.clickSound, 1);
									noFriendshipDialog();
								}								
							}else{
								if (OverlapTester.pointInRectangle(backArrowBounds, touchPoint)) {									
									Assets.playSound(Assets.clickSound, 1);
									this.gamesServices.showOnlinePlayers = false;
									
									// Leaves at once so no further rows are handled or drawn after
									// the screen has been closed.
									return;
								}else{
									for (int i1 = 0; i1 < this.gamesServices.onlinePlayers.size(); i1++) {
										if(!this.gamesServices.onlinePlayers.get(i1).uid.equals(this.gamesServices.myUid)){
											// When the other player has already asked for
											// friendship, a tap accepts it; otherwise a tap sends
											// a new request, unless one is already pending.
											if(this.gamesServices.onlinePlayers.get(i1).makeFr_Cl && this.gamesServices.onlinePlayers.get(i1).getFriendship){
												// Friends are capped at 50; at or above that a tap
												// only raises the two-second notice instead of
												// sending anything.
												if(this.gamesServices.friends.size() >= 50) {
													maximumFriends = true;
												}
												else {
													this.gamesServices.onlinePlayers.get(i1).acceptFriendship = true;
													this.gamesServices.broadcastAcceptFriendship(this.gamesServices.onlinePlayers.get(i1).uid, this.gamesServices.myFullGName, 
														this.gamesServices.onlinePlayers.get(i1).name, this.gamesServices.myMultiTrophies, this.gamesServices.onlinePlayers.get(i1).trophies, true);	
												}											
												}else if(this.gamesServices.onlinePlayers.get(i1).makeFr_Cl && !this.gamesServices.onlinePlayers.get(i1).makeFr_Dots){
													if(this.gamesServices.friends.size() >= 50) {
														maximumFriends = true;
													}
													else {											
														// Restarts the waiting animation at one dot so the
														// new request shows progress from the start.
														dots = 1;
														this.gamesServices.onlinePlayers.get(i1).makeFr_Dots = true;
														this.gamesServices.broadcastGetFriendship(this.gamesServices.onlinePlayers.get(i1).uid, this.gamesServices.onlinePlayers.get(i1).name, 
														this.gamesServices.onlinePlayers.get(i1).trophies, true);
													}
												}
										
											// Clears the press flag after every release so a later
											// tap has to land on the button again.
											this.gamesServices.onlinePlayers.get(i1).makeFr_Cl = false;
										}
									}								
								}
							}				
						}
					}
				}
				// A row is drawn only while its centre lies strictly between 100/1280 and 980/1280
				// of the height, which keeps rows out from under the top and bottom bars drawn
				// later.
				if(y_offset - i*100 > 100*fh/1280 && y_offset - i*100 < 980*fh/1280) {
					this.batcher.beginBatch(Assets.itemsMultiUI);				
					this.batcher.drawSprite(480, y_offset - i*100, 600, 80, Assets.onlineplayersTemp);
					
					if(user.acceptFriendship) {	
						this.batcher.drawSprite(95, y_offset - i*100, 150, 80, Assets.makeFriendTemp);
						this.batcher.drawSprite(95, y_offset - i*100, 90, 65, Assets.makeFrHandShake);
					}else if(user.getFriendship){
						this.batcher.drawSprite(95, y_offset - i*100, 150, 80, Assets.makeFriendTemp);
						if(handShakePh == 0) {
							this.batcher.drawSprite(95, y_offset - i*100, 90, 65, Assets.makeFrHandShake);
						}
						
					}else if(user.makeFr_Dots) {
						this.batcher.drawSprite(95, y_offset - i*100, 150, 80, Assets.makeFriendTemp);
						
						if(dots == 1) {							
							this.batcher.drawSprite(75, y_offset - i*100 - 20, 10, 10, Assets.makeFr_Dot);
					
						}else if(dots == 2) {							
							this.batcher.drawSprite(75, y_offset - i*100 - 20, 10, 10, Assets.makeFr_Dot);
							this.batcher.drawSprite(95, y_offset - i*100 - 20, 10, 10, Assets.makeFr_Dot);
						}else if(dots == 3) {							
							this.batcher.drawSprite(75, y_offset - i*100 - 20, 10, 10, Assets.makeFr_Dot);
							this.batcher.drawSprite(95, y_offset - i*100 - 20, 10, 10, Assets.makeFr_Dot);
							this.batcher.drawSprite(115, y_offset - i*100 - 20, 10, 10, Assets.makeFr_Dot);
						}
					}else {
						if(!user.uid.equals(this.gamesServices.myUid)) {
							if(user.makeFr_Cl) {
								this.batcher.drawSprite(95, y_offset - i*100, 55*3, 88, Assets.makeFriend);
							}else {
								this.batcher.drawSprite(95, y_offset - i*100, 150, 80, Assets.makeFriend);
							}
						}
					}					
					this.batcher.endBatch();	
					
					this.batcher.beginBatch(Assets.itemsFontColor);
					int[] length = Font.lengthAFB(user.name);
					Assets.fontYellow.drawTextAFB(this.batcher,user.name, 400 - 3 - length[0]/2 + length[1], y_offset - i*100, 1, 1);

					String trophies = String.valueOf(user.trophies);			
					// Trophy counts from 1000 up are shown in whole thousands, rounded down, e.g.
					// 2750 shows as "2K".
					if(user.trophies > 999) {
						float tOffset  = (float)user.trophies/1000.0f;
						int tInt = (int) Math.floor(tOffset);
						trophies = String.valueOf(tInt) + "K";
					}
					Assets.fontYellow.drawTextAFB(this.batcher, "x" + trophies, 610 + 40, y_offset - i*100, 1, 1);
					this.batcher.drawSprite(610 + 5, y_offset - i*100, 40, 40, Assets.trophyFc);

					this.batcher.endBatch();
				}
			}
			
			if(!this.gamesServices.showInvitationDialog) {
				// Swiping is enabled only when the rows, 100 units each, are taller than 780/1280
				// of the screen, and never while an invitation dialog is open.
				if(this.gamesServices.onlinePlayers.size()*100 > 780*fh/1280) {
					onlinePlayersSwipe(this.gamesServices.onlinePlayers.size(), swipeBounds);
				}
			}
	
			this.batcher.beginBatch(Assets.itemsMultiUI);	
			
			// top and bottom bars, each centred at half its height from the screen edge
			this.batcher.drawSprite(400, fh - fh*300/2560, 800, 300*fh/1280, Assets.onlineplayers_bgr);
			this.batcher.drawSprite(400, 100*fh/2560, 800, 100*fh/1280, Assets.onlineplayers_bgr);

			this.batcher.drawSprite(400, 1130*fh/1280, 670, 225*fh/1280,  Assets.multiBigTemplate);
			this.batcher.drawSprite(400, 1115*fh/1280, 450, 80, Assets.typeTemplate);
			this.batcher.drawSprite(380, 1050*fh/1280, 40, 40, Assets.multiTrophy);
			if(backArrow_Cl){
				this.batcher.drawSprite(400, 50*fh/1280, 330, 77, Assets.backArrowButton);									
			}else{
				this.batcher.drawSprite(400, 50*fh/1280, 300, 70, Assets.backArrowButton);
			}				
			this.batcher.endBatch();
			
			this.batcher.beginBatch(Assets.itemsMultiUI1);							
			this.batcher.drawSprite(400, 1195*fh/1280, 265*2, 40*2,  Assets.onlinePlayersH);				
			this.batcher.endBatch();
			
			if(this.gamesServices.myFullGName != null) {
				this.batcher.beginBatch(Assets.itemsFontColor);				
				int[] length = Font.lengthAFB(this.gamesServices.myFullGName);				
				Assets.fontYellow.drawTextAFB(this.batcher,this.gamesServices.myFullGName, 400 - 
					length[0]/2 + length[1], 1115*fh/1280, 1, 1);

				Assets.fontYellow.drawTextAFB(this.batcher, "x" + this.gamesServices.myMultiTrophies, 400 + 15 , 1050*fh/1280, 1, 1);
				this.batcher.endBatch();
			}
			if(maximumFriends) {
				showMaximumFriends();
			}
			
			// Each friend's invitation opens the dialog only once, since acceptInvitation is set
			// at the same time; if several arrive at once, the last friend in the list fills the
			// inviter fields.
			for (int i1 = 0; i1 < this.gamesServices.friends.size(); i1++) {
				if (this.gamesServices.friends.get(i1).getInvitation && !this.gamesServices.friends.get(i1).acceptInvitation) {
					this.gamesServices.friends.get(i1).acceptInvitation = true;
					this.gamesServices.showInvitationDialog = true;
					
					this.inviterName = this.gamesServices.friends.get(i1).name;
					this.inviterTrophies = this.gamesServices.friends.get(i1).trophies;
					this.inviterRandNumber = this.gamesServices.friends.get(i1).randNumber;
					this.inviterPlNum = this.gamesServices.friends.get(i1).plNum;		
				}
			}
			// The invitation dialog takes priority over the friendship dialog, which matches the
			// order of the release handling above.
			if(this.gamesServices.showInvitationDialog) {
				showInvitationDialog();
			}else if (this.gamesServices.showFriendshipDialog) {
				showFriendshipDialog();
			}
		}
		
		
	}
