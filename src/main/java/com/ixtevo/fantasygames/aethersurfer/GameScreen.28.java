package com.ixtevo.fantasygames.aethersurfer;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.ixtevo.fantasygames.framework.BannerListener;
import com.ixtevo.fantasygames.framework.Input.TouchEvent;
import com.ixtevo.fantasygames.framework.gl.Camera2D;
import com.ixtevo.fantasygames.framework.gl.FPSCounter;
import com.ixtevo.fantasygames.framework.impl.GLScreen;
import com.ixtevo.fantasygames.framework.math.Vector2;

import java.text.NumberFormat;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class GameScreen extends GLScreen {
	boolean runTD = false;
	NumberFormat defForm;
	String coinsAmount;
	Camera2D guiCam;
	Vector2 touchPoint;
	World world;
	WorldRenderer renderer;
	BannerListener bL;
	float tickTime = 0;	
	int[] explodeFrame = {0,0,0,0};
	int state = 0;
	boolean levelEndUpdated;
	FPSCounter fpsCounter;
	String timeStr;
	boolean runningPause;
	boolean begunGame;	
	int sensitivity;
	float tiltDevice;	
	int jetSurfChooserG;	
	int move=0;
	boolean firstRSC = false;
	boolean firstRSC2 = false;	
	int colorAr;	
	boolean showControls; 	
	int levelGAME = 0;
	float posBroadT; 
	boolean proFINbroadcast2 = false;
	int lastScore;
	int myRunScore;
	int planetAr;
	int surferMan;
	boolean turnAir;
	String PACK;
	int levelT;
	float rankT;
	boolean maximumFriends;
	int inviterRandNumber;
	int inviterPlNum;
	
	private void updateRunning(float deltaTime) {	
		List<TouchEvent> events = game.getInput().getTouchEvents();
		for(int i = 0, len = events.size(); i < len; i++) {
			TouchEvent event = events.get(i);
			touchPoint.set(event.x, event.y);
			guiCam.touchToWorld(touchPoint);

			if (game.getInput().isTouchDown(0)) {
				runTD = true;
			}
			// touch released
			if (event.type == 1) {
				runTD = false;
			}
		}	
		
		float accel_X = game.getInput().getAccelX();
		float accel_Y = game.getInput().getAccelY();
		float accel_Z = game.getInput().getAccelZ();	
		float length2 = accel_X * accel_X + accel_Y * accel_Y + accel_Z * accel_Z;
		float tiltPlayer = 0f;
		
		final float MAX_LENGTH = 200;
		float MIN_LENGTH = 28f;	

		// Starts a new jump-detection window: a jump window is open (countTimeJ) and either a
		// swing stronger than MAX_LENGTH arrives or the previous window was marked for closing
		// (klTA). Every per-window accumulator is zeroed here, so a leftover value cannot carry
		// into the next jump.
		if (world.countTimeJ == true && (length2 > MAX_LENGTH || world.klTA == true)) {
			world.lengthPT = length2;
			world.countTimeJ = false;
			world.countT = 0f;					
			world.countTA = 0f;
			world.klTA = false;
			world.maxLength = 0;
			world.stasi[0] = 0;
			world.stasi[1] = 0;	
			move = 0;
		}

		// length2 is the squared acceleration magnitude, so MAX_LENGTH 200 and MIN_LENGTH 28 are
		// squared limits too. The peak is recorded only while the swing stays above 200. A reading
		// equal to the one that opened the window (lengthPT) does not count as a new peak.
		if (length2 > world.maxLength && length2 > MAX_LENGTH) {
			world.moveR = true;
			world.countR = true;
			if (length2 != world.lengthPT) {
				world.maxLength = length2;
			}			
		}
		if (length2 < MAX_LENGTH) {
			world.moveR = false;
		}
		
		// device came to rest after a swing: register a jump input
		if(length2 < MIN_LENGTH && world.countTimeJ == false && world.countR == true) {
			world.stasi[1] = world.stasi[0];
			world.stasi[0] = 1;
			world.countTimeJ = true;	
			move = 2;
		}
		// Once the two stasi entries differ, stasi[1] is forced to 1. After one jump both entries
		// therefore read 1 until a new window clears them.
		if(world.stasi[1]!=world.stasi[0]) {
			world.stasi[1] = 1;
		}			
				
		if (world.countTimeJ == true) {
			// When turnAir is set and the device faces down (Z below zero), the X axis is mirrored
			// so that tilting still steers the same way.
			if (turnAir == true) {
				if (accel_Z < 0) {
					accel_X *= -1;
				}
			}
			world.countT += deltaTime;
					
			if (length2 < 45) {
				world.countTA += deltaTime;
			}
	
			// Marks the window for closing when under 30% of its time was spent calm (length2
			// under 45) after 0.17 s, or when the window has lasted more than 1 s. For example,
			// with countT 0.2 and countTA 0.05, 0.05 is below 0.06, so the window closes.
			if ((world.countTA < 0.3f * world.countT && world.countT > 0.17f) || world.countT > 1) {	
				world.klTA = true;	
				if (world.surferMe.state == 2) { 
					world.klTACount++;
				}
			}
			// The klepsimo trigger fires only if the touch-held time is below a quarter of
			// world.tickTime, and only after 0.2 s of window time. Firing lifts limitKlepsimoTime
			// to that quarter, so it cannot fire again until world.tickTime grows.
			if (world.limitKlepsimoTime < 0.25f * world.tickTime) {
				world.limitKlepsimoTime1 += deltaTime;
				
				if (world.limitKlepsimoTime1 > 0.2f) {
					move = 0;
					world.klepsimo = true;
					world.limitKlepsimoTime = 0.25f * world.tickTime;
					world.limitKlepsimoTime1 = 0;
					world.playKSTS = false;	
					if (world.surferMe.state == 2) {
						world.klepsimoCount++;
					}
				}				
			} else {
				world.klepsimo = false;
			}
		}
		if (runTD == true && world.surferMe.state == 2) {
			world.limitKlepsimoTime += deltaTime;
		}

		// This guard avoids dividing by zero when all three axes read 0. The result is tiltDevice
		// * x² / |a|², with the sign opposite to accel_X. For example, with tiltDevice 40 and the
		// full reading on the X axis, it gives ±40 before the clamp.
		if(length2 == 0f) {
			tiltPlayer = 0f;
		}
		else { 
 		   if(accel_X > 0) {
	           tiltPlayer = (-tiltDevice*accel_X*accel_X) / (length2);
	       }
 		   else {
 		      tiltPlayer = (tiltDevice*accel_X*accel_X) / (length2);
 		   }
		}
			
       // The tilt is clamped to ±19.6, so sensitivity values 30, 40 and 50 differ only for partial
       // tilts.
       if(tiltPlayer < -19.6f) {
           tiltPlayer = -19.6f;
       }
       else if(tiltPlayer > 19.6f) {
    	   tiltPlayer = 19.6f;
       }

		levelT = world.lTime;
		rankT += deltaTime;
		posBroadT += deltaTime;
		timeStr = calcTime(levelT);

		if (gamesServices.startMultiplayer) {
			world.multiPosMe = world.humanAr; 
	
			// Positions are broadcast at most every 0.05 s. Floats are sent as integers: positions
			// are scaled by 10000 and velocity and rotation by 10, so the receiver must divide by
			// the same factors.
			if (posBroadT > 0.05f) {
				posBroadT = 0;
				// broadcast surfer's position 
				
				int posX = Math.round(world.surferMe.position.x * 10000);
				int posY = Math.round(world.surferMe.position.y * 10000);
				int velX = Math.round(world.surferMe.velocity.x * 10);
				int velY = Math.round(world.surferMe.velocity.y * 10);
				
				int rotSur = Math.round(world.surferMe.rotSurfer * 10);
				
				// animation state code: jump stage, plus 10 when animState2 is 2
				int stateS = 0;
				
                if (world.surferMe.animState == 1 && world.surferMe.animState2 == 1) {
               	     stateS = 1;
                }
                else if (world.surferMe.animState == 1 && world.surferMe.animState2 == 2) {
               	     stateS = 11;
                }                
                else if (world.surferMe.animState == 2 && world.surferMe.animState2 == 1) {
               	     stateS = 2;
                }
                else if (world.surferMe.animState == 2 && world.surferMe.animState2 == 2) {
               	     stateS = 12;
                }                
                else if (world.surferMe.animState == 3 && world.surferMe.animState2 == 1) {
               	     stateS = 3;
                }
                else if (world.surferMe.animState == 3 && world.surferMe.animState2 == 2) {
               	     stateS = 13;
                }                
				                
                // Broadcasts are sent only while at least one opponent remains; leftPL counts
                // players who have left, out of multiPlayerMode - 1 opponents.
                if (gamesServices.leftPL < gamesServices.multiPlayerMode-1) {
					gamesServices.broadcastScore(null, 5, rotSur, posX, posY, stateS, velX, velY);
				}
			}
				if (world.surferMe.state == -1) {
				  for (int i = 1; i < world.humanAr+1; i++) {
					world.surfers.get(i).position.y = world.surferMe.position.y;
				  }
				}
				else {
			// Maps entries of pls to world.surfers. Index 0 of surfers is the local surfer, so the
			// offset s starts at 1. It drops by one for our own entry and for each opponent that
			// has newly left. Those skipped opponents get no surfer slot, so later players shift
			// down.
			int s=1;
			for (int i = 0; i < gamesServices.pls.size(); i++) {
				if (gamesServices.pls.get(i).playerId.equals(gamesServices.myUid)) {	
					s--;
				    myRunScore = gamesServices.pls.get(i).score;
				}
				else {

					if (gamesServices.pls.get(i).state > 1) {                      
						if (gamesServices.pls.get(i).newMLeft == true) {
							s--;
							continue;
						}
						else {
						   world.surfers.get(i+s).state = 4;
						}
					}	
					
						world.surfers.get(i+s).newposition.x = gamesServices.pls.get(i).positionX;
						world.surfers.get(i+s).newposition.y = gamesServices.pls.get(i).positionY;
		                world.surfers.get(i+s).velocity.x = gamesServices.pls.get(i).velocityX;
		                world.surfers.get(i+s).velocity.y = gamesServices.pls.get(i).velocityY;
		                world.surfers.get(i+s).animState = gamesServices.pls.get(i).animState;
		                world.surfers.get(i+s).animState2 = gamesServices.pls.get(i).animState2;
		                world.surfers.get(i+s).rotSurfer = gamesServices.pls.get(i).rotSurfer;

		                // Our rank improves by one for each opponent behind us on Y. A score above
		                // 9999900 counts as a rank broadcast (10000000 + rank), not a finish time.
		                if (world.surferMe.position.y > gamesServices.pls.get(i).positionY) {
					   if (gamesServices.pls.get(i).score > 9999900) {
						   world.multiPosMe--;
					   }
					   else if (myRunScore < gamesServices.pls.get(i).score) {
                          world.multiPosMe--;
					   }
		                }
				}
			}
				}
		}
		
		world.update(deltaTime, move, world.countT, tiltPlayer);
		
		// broadcast my current rank
		if (gamesServices.startMultiplayer && !proFINbroadcast2 && !world.proFINbroadcast) {
			if ((world.multiPosMe != lastScore || rankT > 0.1f) && world.surferMe.state != -1) {
				rankT = 0;
				lastScore = world.multiPosMe;
				// Ranks are offset by 10000000 so that peers can tell them apart from finish
				// times. This broadcast repeats when the rank changes or every 0.1 s, and it stops
				// once the finish has been sent.
				gamesServices.gameScore = world.multiPosMe + 10000000;
				if (gamesServices.leftPL < gamesServices.multiPlayerMode-1) {
					gamesServices.broadcastScore(null, 0, world.multiPosMe + 10000000, 0, 0, 0, 0, 0);
				}
				gamesServices.updatePeerScoresDisplay(gamesServices.multiPlayerMode);
			}
		}
		
		if (world.proFINbroadcast && gamesServices.startMultiplayer) {
			world.proFINbroadcast = false;
			proFINbroadcast2 = true;
			lastScore = levelT;
			gamesServices.gameScore = levelT;
			if (gamesServices.leftPL < gamesServices.multiPlayerMode-1) {
				gamesServices.broadcastScore(null, 6, levelT, 0, 0, 0, 0, 0);
			}
			gamesServices.updatePeerScoresDisplay(gamesServices.multiPlayerMode);
		}
		
		if (world.coins > 0) {
			// Coins are multiplied by the level number, and doubled when the doubler is owned. For
			// example, level 6 with the doubler and 3 coins gives 36.
			int earnedCoins = (innAppBill.coinsDoubler ? levelGAME * 2 : levelGAME) * world.coins;
			innAppBill.coinsAmount += earnedCoins;
			world.coins = 0;
			coinsAmount = defForm.format(innAppBill.coinsAmount);
		}
		
		// level finished
		if (world.state == 2) {
			move = 0;
			innAppBill.saveCoinsData();
			proFINbroadcast2 = false;
			if (gamesServices.startMultiplayer) {
				if (world.multiCapsule) {
					gamesServices.gameScore = lastScore = levelT;
				}
				else {
					// A non-capsule finish reports 10000009, which falls in the rank range and
					// sits above every rank 1 to 8.
					gamesServices.gameScore = 10000009;
					lastScore = 10000009;
				}
				int rank1st;
				if (world.rank1st) {
					gamesServices.somebody1st = true;
					gamesServices.rank1stMe = true;
					rank1st = 1;
				}
				else {
					rank1st = 0;
				}
				if (gamesServices.leftPL < gamesServices.multiPlayerMode-1) {
					gamesServices.broadcastScore(null, 1, lastScore, 0, 0, world.finPosY2000, rank1st, gamesServices.myMultiTrophies);
				}
				// Claims the first free slot, marked " ", in finishedPlayers for our uid.
				for (int i = 0; i < gamesServices.pNUM; i++) {
					if (gamesServices.finishedPlayers[i].equals(" ")) {
						if (gamesServices.leftPL == gamesServices.multiPlayerMode-1) {
							gamesServices.finishedPL++;
						}
						gamesServices.finishedPlayers[i] = gamesServices.myUid;
						break;
					}
				}
				for (int i = 0; i < gamesServices.pls.size(); i++) {
					gamesServices.pls.get(i).rematched = false;
					gamesServices.pls.get(i).continueR = false;
				}
				gamesServices.maxMultiJet = 0;
				gamesServices.updatePeerScoresDisplay(gamesServices.multiPlayerMode);
			}
			if (world.rank1st) {
				levelEndUpdated = false;
				state = 3;
			}
			else {
				state = 4;
			}
			if (world.multiCapsule) {
				// There are 20 slots: indexes 0 to 9 hold the levels for jetSurfChooser 0 and
				// indexes 10 to 19 hold the others. An unused slot stays at -1. A time ending in 5
				// is bumped by 1 before it is submitted.
				int[] scores = {-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1};
				int scoreEntry = levelT;
				if (levelT % 10 == 5) {
					scoreEntry = levelT + 1;
				}
				scores[world.jetSurfChooser == 0 ? world.level - 1 : world.level + 9] = scoreEntry;
				if (!world.autoRun) {
					gamesServices.onEnteredScore(scores);
				}
				glGame.addScoreLevelT = levelT;
				glGame.addScorejetSurfChooser = world.jetSurfChooser;
				glGame.addScoreLevel = world.level;
				bL.settingsAddScoreSave();
			}
			findJetSurf();
			gamesServices.showInterAd = true;
			game.getInput().getKeyEvents().clear();
		}
		
		// explodeFrame has only 4 entries. The check on i9 > 2 stops the loop after index 3. Every
		// explosion shares one tickTime, and each one advances a frame every 0.1 s up to frame 8.
		// After that it resets and clears the first pending flPLA entry.
		for (int i9 = 0; i9 < gamesServices.plGGs.size(); i9++) {
			if (gamesServices.plGGs.get(i9).exploded) {
				
				if (gamesServices.playLifeSound > 0) {
					gamesServices.playLifeSound--;
					world.listener.multiLifeSound();	
				}	
				
				tickTime += deltaTime;  
				if (tickTime > 0.1f) {
					if (explodeFrame[i9] >= 8) {
						explodeFrame[i9] = 0; tickTime = 0;
			            for (int j = 0; j < gamesServices.multiPlayerMode; j++) {
				          if (gamesServices.flPLA[j] > -1) {
					        gamesServices.pls.get(gamesServices.flPLA[j]).exploded = false; 
					        gamesServices.flPLA[j] = -2; 
					        break;
				          }
							else {
								continue;
							}
		              	   }
						gamesServices.plGGs.get(i9).exploded = false; 
					}
					else {
				        explodeFrame[i9]++; tickTime = 0;	   
					}
				}
			}
		if (i9 > 2) {break;}
		}
	}

	private void yesFriendshipDialog() {
		gamesServices.showFriendshipDialog = false;
		
		    // The friend list is capped at 50; at the cap the request is not accepted and
		    // maximumFriends is set instead.
		    if (gamesServices.friends.size() >= 50) {
		    	maximumFriends = true;
		    } 
		    else {
			 gamesServices.broadcastAcceptFriendship2(gamesServices.friendshipSeekerUid,gamesServices.friendshipSeekerName,gamesServices.friendshipSeekerTrophies);			   
		   }
	}	
	
	private void yesInvitationDialog() {
		    gamesServices.multiPlayerMode = inviterPlNum;
		    int myRandomNumber = inviterRandNumber;		    
			gamesServices.startFriendsMultiPlayers(gamesServices.multiPlayerMode, myRandomNumber);
			gamesServices.showFriendsRoom = true;
			gamesServices.showInvitationDialog = false;
			gamesServices.showFriendsMultiplayer = false;
			gamesServices.showFriendsPlayers = false;
			gamesServices.showOnlinePlayers = false;
			gamesServices.showFriendshipDialog = false;
			gamesServices.showChatroomOptions = false;			
	}
	
	@Override
	public void pause() {	

		if (state == 1) {
			runningPause = true;
		}
		
		// Everything is saved on every pause. A pause while running (state 1) makes resume rebuild
		// the screen.
		innAppBill.saveCoinsData();
		bL.settingsSave();
		saveSettingsData();
		innAppBill.saveJetSurfData();
		innAppBill.saveUnlockData();
		gamesServices.saveTermsOfChatAccepted();
		
		if (begunGame) {    
		if (gamesServices.paixnidiSTATE1 && gamesServices.multiRematched ==
				false && gamesServices.multiRRematched == false && gamesServices.multiRRR == false) {
			resetMultiRC();
		}

		}
		begunGame = false;
		resetWaitRoomX();
	}

	@Override
	public void resume() {         
		bL = (BannerListener) game;	
		begunGame = true;	

		(glGame).reloading = true; (glGame).game_screen = true;

		if((glGame).controlsFROMmainMenu) {showControls = true;
		   firstRSC2 = true; 
		}		
		
		if(gamesServices.startStopedMulti || runningPause) {
			gamesServices.startStopedMulti = false;
			runningPause = false;
			// Replaces this screen with a fresh GameScreen. The code after this call still runs on
			// this instance.
			game.setScreen(new GameScreen(game));				
		}

		
		if(gamesServices.shareGameOver) {
			gamesServices.shareGameOver = false;
			gamesServices.shareGameOver1 = true;				
		}		

		if(gamesServices.showChatroomNum == 1) { 
			gamesServices.queryChatroom1();
		}
		else if(gamesServices.showChatroomNum == 2) {
			gamesServices.queryChatroom2();				
		}
		else if(gamesServices.showChatroomNum == 3) {
			gamesServices.queryChatroom3();				
		}
		else if(gamesServices.showChatroomNum == 4) {
			gamesServices.queryChatroom4();				
		}				
		else if(gamesServices.showChatroomNum == 5) {
			gamesServices.queryChatroom5();				
		}
		else if(gamesServices.showChatroomNum == 6) {
			gamesServices.queryChatroomFriends();				
		}

		defForm = NumberFormat.getInstance();
		    innAppBill.loadCoinsData();
		    coinsAmount = defForm.format(innAppBill.coinsAmount);
		    innAppBill.loadJetSurfData();
		    innAppBill.loadUnlockData();
		    loadSettingsData();
		    gamesServices.loadTermsOfChatAccepted();
		    findJetSurf();                            
			world.jetSurfChooser = jetSurfChooserG; 
			gamesServices.jetSurf = world.jetSurfChooser;    
			
			world.surferMeColor = colorAr;
			gamesServices.myColor = colorAr;	
		    
		    gamesServices.surferMan = surferMan;

			gamesServices.multiRewVideoPR = false;
			
			// When a multiplayer game is returning from a leaderboard or achievement check, or
			// from a game-over resume, the current level is kept. Otherwise the level is chosen
			// from planetAr.
			if (gamesServices.startMultiplayer && gamesServices.achieveLeaderCheckPR == true || gamesServices.startMultiplayer && (glGame).resumePlayOnGameOver == true) {
			  if (gamesServices.achieveLeaderCheckPR == true) { 
			   resetBACKMultiRC();
			  gamesServices.achieveLeaderCheckPR = false;
			  }
			  else if ((glGame).resumePlayOnGameOver == true) {
				  (glGame).resumePlayOnGameOver = false;
			  }
			}
			else {
			world.level = planetAr; 
			world.hypoLevel = innAppBill.pickerPOS[planetAr-1];
		    // The level is a global index with four sub-levels per planet. For example, planet 3,
		    // sub-level 2 gives 10. A sub-level of 0 is resolved by findLevel.
		    levelGAME = (world.level - 1) * 4 + world.hypoLevel;
		    if (world.hypoLevel == 0) {
				findLevel();
			}
			}
		    if (!gamesServices.startMultiplayer) {
		    gamesServices.multiLevelGAME = levelGAME; 
		    }
		firstRSC = true;	
 	    
 	    // A sensitivity outside 1 to 3 leaves tiltDevice unchanged.
 	    if (sensitivity == 1) {
     	   tiltDevice = 30.0f;
        }
        else if (sensitivity == 2) {
     	   tiltDevice = 40.0f;
        }
        else if (sensitivity == 3) {
     	   tiltDevice = 50.0f;
        }
	}

	@Override
	public void present(float deltaTime) {	
		GL10 gl = (glGraphics).getGL();
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		
		renderer.render(state);		  
		fpsCounter.logFrame();

		guiCam.setViewportAndMatrices();
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		
		// States 3 (first place) and 4 (other finish) share the game-over view. State 2 draws
		// nothing here.
		switch (state) {
		case 0:
			presentReady(deltaTime, gl);
			break;
		case 1:
			presentRunning(deltaTime);
			break;
		case 3:
			presentGameOver(gl, deltaTime);
			break;
		case 4:
			presentGameOver(gl, deltaTime);
			break;
		}

		gl.glDisable(GL10.GL_BLEND);
		gl.glDisable(GL10.GL_TEXTURE_2D);
	}

	public void loadSettingsData() {         
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences((glGame));
		// Keys carry the PACK prefix. The defaults apply on first run.
		planetAr = prefs.getInt(PACK+"planetAr", (1));
		colorAr = prefs.getInt(PACK+"colorAr", (4));
		surferMan = prefs.getInt(PACK+"surferMan", (1));
	    jetSurfChooserG = prefs.getInt(PACK+"jetSurfChooserG", (0));
	    turnAir = prefs.getBoolean(PACK+"turnAir", (true));
	    sensitivity = prefs.getInt(PACK+"sensitivity", (2));
	}

	@Override
	public void dispose() {
		(glGame).transitions = (glGame).transitions + 1; 
		(glGame).game_screen = false;	
	}
}
