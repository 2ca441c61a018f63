package com.ixtevo.fantasygames.aethersurfer;

import android.content.SharedPreferences;
import android.opengl.GLU;
import android.preference.PreferenceManager;

import com.ixtevo.fantasygames.framework.BannerListener;
import com.ixtevo.fantasygames.framework.Game;
import com.ixtevo.fantasygames.framework.Input;
import com.ixtevo.fantasygames.framework.Input.TouchEvent;
import com.ixtevo.fantasygames.framework.MyInterstitialListener;
import com.ixtevo.fantasygames.framework.gl.Animation;
import com.ixtevo.fantasygames.framework.gl.Camera2D;
import com.ixtevo.fantasygames.framework.gl.FPSCounter;
import com.ixtevo.fantasygames.framework.gl.Font;
import com.ixtevo.fantasygames.framework.gl.SpriteBatcher;
import com.ixtevo.fantasygames.framework.gl.TextureRegion;
import com.ixtevo.fantasygames.framework.impl.GLScreen;
import com.ixtevo.fantasygames.framework.impl.InnAppBill;
import com.ixtevo.fantasygames.framework.math.OverlapTester;
import com.ixtevo.fantasygames.framework.math.Rectangle;
import com.ixtevo.fantasygames.framework.math.Vector2;

import java.text.NumberFormat;
import java.util.Date;
import java.util.List;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

/**
 * Screen holding the whole game UI, with one field group per panel, dialog and button. Apart from
 * firstRSC, y1 and explodeFrame, every field here takes its Java default (false, 0, 0f or null)
 * until code assigns it, so a flag or timer that is never set reads as off or zero.
 * <p>
 * Checkout screen for in-app purchases; sprite coordinates assume an 800-wide layout, with
 * vertical positions scaled by fh against a 1280 reference height.
 * <p>
 * Touch input and drawing for the delete-data screen and the flags chooser screen.
 * <p>
 * Screen whose status popups are drawn from flags on gamesServices and on this class; at most one
 * popup shows per frame.
 * <p>
 * Screen for an 800-wide layout whose height fh is scaled from a 1280 reference; screenstate
 * selects which purchase overlay showCheckout draws.
 * <p>
 * On-screen keyboard and name-entry drawing.
 * <p>
 * Screen for the multiplayer menu. Each "_Cl"/"Cl" flag marks one button as pressed so it can be
 * drawn highlighted. The matching Bounds rectangle is the hit area for that button, in guiCam
 * world coordinates.
 * <p>
 * Menu screen where the player picks planet, level slot, jet surf, colour and surfer, and starts
 * single, multiplayer or tournament play. The many clicked flags only drive the pressed look of
 * buttons.
 */
public class GameScreen extends GLScreen {
	/**
	 * Being final with no initializer, this must be assigned exactly once in every constructor, or
	 * the class will not compile.
	 */
	final String TAG;
	
	/**
	 * The game state codes. They must stay distinct because state holds exactly one of them at a
	 * time. GAME_READY is 0, which is also the int default, so state reads as GAME_READY before
	 * anything assigns it.
	 */
	static final int GAME_READY = 0;
	static final int GAME_RUNNING = 1;
	static final int GAME_PAUSED = 2;
	static final int GAME_LEVEL_END = 3;
	static final int GAME_OVER = 4;
	
	/**
	 * NumberFormat instances are locale-dependent and not synchronized, so share this one only
	 * within the thread that renders the screen.
	 */
	NumberFormat defForm;
	int sensitivity;
	String PACK;

	float fLR;
	int fLRarrow;
	
	boolean showTip, showWarning;
	
	/**
	 * Click flags default to false, meaning not pressed, until a touch handler sets them.
	 */
	boolean multiClicked, tournamentClicked,
			player1UpClicked,
			hypoLevel1Clicked, hypoLevel2Clicked, hypoLevel3Clicked, hypoLevel4Clicked;
	
	boolean controlsClicked,
			achievementsClicked, leaderboardsClicked,
			shopClicked,
			leftArrowClicked,rightArrowClicked,
			multiGameClicked,
			multiContinueClicked,
			multiNewGameClicked,
			multiMaiMenuClicked,
			continueClicked,
			newGameClicked,
			mainMenuClicked,
			player1UPClicked,
			shareClicked,
			jetSurfChooser0CL,
							jetSurfChooser1CL,
							jetSurfChooser2CL,
							jetSurfChooser3CL,
							greenCL,
							redCL,
							yellowCL,
							blueCL,	
							surferManCL,
							surferWomanCL,
							
							xCloseL_CL,xCloseFlags_CL,
			
						  videoClicked,
						  videoMultiClicked,
						  
						  jet5ShopCL,
						  jet10ShopCL,
						  jet15ShopCL,
						  yesPurchaseCL,
						  noPurchaseCL,
						  xCloseShopCL,
						  buyCoinsCL,
						  aetherLabCL,
						  unLLCL,
						  xCloseCCL,
						  coins1Clicked,
						  coins2Clicked,
						  coins3Clicked,
						  coins4Clicked,
						  coins5Clicked,
						  coins6Clicked,
						  coinsDoublerClicked,
						  remAdsClicked,
						  
						  xCloseControls_CL,
						  checkBoxControls_CL,
						  controlsLeftArrCL,
						  controlsRightArrCL,
						  controlsJS0_CL,
						  controlsJS1_CL,
						  controlsJS2_CL,
						  controlsJS3_CL,
						  controlsTip_CL,
						  controlsWarning_CL,
						  tip_xCloseCL,
						  
						  autoMulti_4_Cl,
						  autoMulti_2_Cl,
						  friendsMultiCl,
						  
						  changeNameCl,
						  flagsCl, leftFlagsArrowCl, rightFlagsArrowCl, 
						  flagCl,
						  
						  online_Cl,
						  friends_Cl,
						  onlineFr_Cl,
						  makeFriendBigCl,
						  
						  chatRoomsOnOff_Cl,
						  
						  deleteDataMainCl, deleteAllDataCl, deleteFriendsAndChatmessagesCl,
						  deleteChatmessagesCl, deleteTournamentDataCl,
						  
						  chatRooms_Cl,
						  chatRoom1_Cl, chatRoom2_Cl, chatRoom3_Cl, chatRoom4_Cl,
						  chatRoom5_Cl, chatRoomFr_Cl,miniChat_Cl,miniChat2_Cl,
						  reportChatAbuse_Cl, chatAbuseLeftArrow_Cl, chatAbuseRightArrow_Cl,
						  report_Cl,
						  invite3Friends_Cl,
						  invite1Friends_Cl,
						  backArrow_Cl,
						  startMulti_Cl,
						  
						  qQ1_Cl,
						  wW2_Cl,
						  eE3_Cl,
						  rR4_Cl,
						  tT5_Cl,
						  
						  yY6_Cl,
						  uU7_Cl,
						  iI8_Cl,
						  oO9_Cl,
						  pP0_Cl,
						  
						  papaki_Cl,
						  aAdiedi_Cl,
						  sSdollar_Cl,
						  dD__Cl,
						  fFandS_Cl,
						  
						  gGminus_Cl,
						  hHplus_Cl,
						  jJparenthesi1_Cl,
						  kKparenthesi2_Cl,
						  lLslash_Cl,
						  
						  koma_Cl,
						  dotUpDown_Cl,
						  zZStar_Cl,
						  xXdoubleQuotes_Cl,
						  cCquote_Cl,
						  
						  vVdoubleDot_Cl,
						  bBsemicolon_Cl,
						  nNexclam_Cl,
						  mMquestion_Cl,
						  backSpace_Cl,
						  
						  abc123_Cl,
						  space_Cl,
						  enter_Cl
						  ;
	
	
	/**
	 * Visibility flags for overlays and dialogs. All of them start hidden because booleans default
	 * to false.
	 */
	boolean 
					
					showControls,
					showCheckoutScreen,
					showDeleteDataUI,
					showFlagsChooser,
					showFlagsLeft,
					hidePicker,
					
					showDeleteDataDialog;
	
	/**
	 * These start at 0 like every int field, so any index or mode read before assignment sees 0.
	 */
	int flIndx, 	flX,flY,	deleteDataMode;
	
	
	float tickTimeAttention;
	boolean orangeAttention;
	
	
	float tickTimeRJ;
			int phaseRJ;
	
			
			float tickTimeABow;		boolean angleBow;
									int	angleBowPhase;

	int jetSurfChooserG,
		jetSurfBill;

	int showLevelsShop;
	boolean showJetSerf1Shop,
			showJetSerf2Shop,
						    showJetSerf3Shop,
						    						showPurcaseDialog,
						    						showNotEnoughDialog,
						    						
						    						showBoughtSucces;
			int			unlockL_Bill;
			int j_sAdd;
			/**
			 * Array fields are null until allocated, so indexing one before allocation throws
			 * NullPointerException.
			 */
			boolean[] js_unlock_per;

	boolean showAdsDialog;
	
	
	boolean movingTags,
	movingTagsExit;
	int moving, y4, y3, y2;		int y1 = -160;
	int levelT,myRunScore;

	float 	tiltDevice,
			rankT;
	
	
	boolean	proFINbroadcast2;
	
	/**
	 * Being public and final, this reference must be set exactly once in every constructor and
	 * cannot be replaced afterwards. Its state can still advance through calls.
	 */
	public final Random rand;
	int colorL,
		colorAr;
	/**
	 * Float timers start at 0f, so any elapsed-time comparison begins from zero.
	 */
	float  tickTime, tickTimeNoInt;
	float tickTimeLights, tickTimeEpl, tickTimeEpl1, tickTimeResult,tickTimeEgps, tickTimeEfin,
				tickTimeNEC,tickTimeBS;	float tickTimeWasnotFound;
				
										float 	tickTimeFriendshipReq;
												
										float 	tickTimeMaximumFriends;
										
										float tickTimeReportReq;
										
										float tickTimeSignInErr;
										
										float tickTimeAchievErr;
										float tickTimeLeaderErr;
										
										
	
	
	boolean gosh;
	int move;

	
	int planetAr;		int screenstate;
	
	int surferMan;	
																														boolean turnAir;

	boolean continuePressed,
			player1UPPressed,
			highScPressed;

	String	purchaseSuccessful,
			purchaseFailed,
			youneedtoinstall,	googleplayservices,
						loadingProducts0,	loadingProducts1,
											loadingProducts2,
											loadingProducts3,
				pleaseWait0,		pleaseWait1,pleaseWait2,pleaseWait3,
									loadingMulti0 , 	loadingMulti1, 	loadingMulti2, loadingMulti3, 
														failedToLoad1, 		failedToLoad2, failedToLoad3, 
			errorMulti0,errorMulti1,
			errorMultiGPS0,errorMultiGPS1,
			errorMultiFIN0,
			 exitMulti0, exitMulti1,
			 
			 notEnoughCoins,
			 acceptInv;
																			boolean stopFlags;
	
	String errLoadingWeb2;
																	int r1;int r2;int r3;int r4;int r5;int flS;	int flTalantosi;
																				
	BannerListener bL;
	MyInterstitialListener mL;
	
	String coinsAmount;
	
	String signInErr;

	
	String achievErr;
	String leaderErr;
	
	int dots;
	
	
	
	boolean movingTagExit;
	float magnifyR;
	/**
	 * Null until allocated, like every array field here. Reading it first needs that allocation to
	 * have happened.
	 */
	float[] magnifyKLAK;
	boolean[] magKLAK;
	boolean mag;				boolean rot;
	float rotA;
	float rotAF;
	float rotAS;
	float 	magRepliesTime;
			
									float multiINVspeechTime,multiINVspeechTime1;
									
	float magFingerPrint;
	
	boolean magFING_PR;
	
	int levelGAME;	
	
	/**
	 * One explosion frame per multiplayer slot, all starting at 0.
	 */
	int[] explodeFrame = {0,0,0,0};
	
		boolean multiNewGamePressed,
				multiMainMenuPressed,
									backPressed,
				mainMenuPressed,
				
				bbGameOverPressedS,
				yesMultiClicked,
				noMultiClicked;
		
	
	
	
	Font fC;
	
	TextureRegion[] humTrack;
	TextureRegion	meTrak;
	TextureRegion[] sG;
	Animation[] bertha_GO_Anim;
	
	boolean highScClicked, backClicked, soundClicked, musicClicked;
	
	
	
	
	boolean firstRSC = true;	boolean firstRSC2;
						boolean runTD;
						boolean initFlagDialog;
	
	int[] flagSeriesX;
	
	float tickTimeFlag;
	
	boolean runningPause, levelEndUpdated;
	float posBroadT, underscoreT;
	
	/**
	 * StringBuilder is not synchronized, so edit it only from one thread.
	 */
	StringBuilder sb;
	String temporaryName;
	boolean typeGName, typeFriendsName, typeChatAbuseName;
	
	boolean moveJoined1, moveJoined2, moveJoined3, moveJoined4;
	int movePhase1, movePhase2, movePhase3, movePhase4;
	int joined1X, joined2X, joined3X, joined4X;
	
	float lastY;
	float[] swipeUD, swipeUD_Chat;
	
	float makeFrTime, makeFrHandShakeTime;
	int handShakePh;
	
	boolean showRemovalDialog, showNoFriendsYet;
	int selectChatroomNumber;
	boolean reportChatAbuseRequest,
			changeName, changeName1,
			maximumFriends,
			flagPickedLoaded;
	String friendGetName;
	
	float tickTimeTournament;
	int phaseTournament;
	int[] ps;
	
	String inviterName;
	int inviterTrophies, inviterRandNumber, inviterPlNum;
	
	float fh, fh2;
	/**
	 * Holds one of the GAME_* codes above.
	 */
	int state;
	
	Camera2D guiCam;
	Vector2 touchPoint;
	SpriteBatcher batcher;
	
		/**
		 * Declared with no initializer, so world and renderer are null until created. Code that
		 * draws the game must not run before then.
		 */
		World.WorldListener worldListener;		World world;
		WorldRenderer renderer;

		Rectangle highScBounds;			Rectangle shareBounds;
										Rectangle bbGameOverBounds,
												  newGameBounds,
														    	player1UPBounds, continueBounds, mainMenuBounds;
		Rectangle singlePlayerBounds, 	multiPlayerBounds, tournamentBounds,videoBounds, video_goBounds;
		Rectangle leftPlanetBounds, rightPlanetBounds;
		Rectangle hypo1Bounds,hypo2Bounds,hypo3Bounds,hypo4Bounds;
											Rectangle 
															

													video_Multi_goBounds,
													multiGameBounds, 
													multiContinueGameBounds,
													multiNewGameBounds,
													multiMainMenuBounds,
													yesMultiBounds,
													noMultiBounds;
													
			Rectangle soundGameOverBounds,musicGameOverBounds, achievementsBounds, leaderboardsBounds;
			Rectangle controlsBounds;
			Rectangle shopBounds, jet0Bounds,jet1Bounds,jet2Bounds,jet3Bounds,
												jet5ShopBounds,jet10ShopBounds,jet15ShopBounds, unLLBounds;
												Rectangle yesPurchaseBounds, noPurchaseBounds;
												Rectangle xCloseShopBounds,xCloseL_Bounds,xCloseFlags_Bounds;
												Rectangle buyCoinsLBounds;
												Rectangle buyCoinsJBounds;
																	Rectangle aetherLabLBounds;
																	Rectangle aetherLabJBounds;
												
												Rectangle greenBounds, redBounds, yellowBounds, blueBounds,
												          surferManBounds,surferWomanBounds;
												Rectangle  jet0_GO_Bounds,jet1_GO_Bounds,jet2_GO_Bounds,
												jet3_GO_Bounds,
												backCBounds,
												coins1Bounds,coins2Bounds,coins3Bounds,
												coins4Bounds,coins5Bounds ,
												coins6Bounds,doublerBounds,adsBounds;
	Rectangle devXCloseBounds;
	Rectangle leftArrowSenBounds, rightArrowSenBounds;
	
	Rectangle checkBoxBounds;
	
	Rectangle jetS0_Controls_Bounds,	jetS1_Controls_Bounds,	jetS2_Controls_Bounds,	jetS3_Controls_Bounds,
		  	  tip_Controls_Bounds,
		  	  warning_Controls_Bounds,
		  	  
		  	  tip_xClose_Bounds;
	Rectangle autoMulti_4_PlayersBounds,autoMulti_2_PlayersBounds,friendsMultiPlayersBounds;
	Rectangle onlinePlayersBounds;
	
	Rectangle changeNameBounds;
	Rectangle makeFriendBigBounds;
	Rectangle makeFriendsBounds, removeFriendsBounds;
	Rectangle inviteFriendsBounds, invite1FriendsBounds, invite3FriendsBounds;
	Rectangle flagBounds;
	Rectangle flagsBounds, leftFlagsArrowBounds, rightFlagsArrowBounds;
	Rectangle deleteDataMainBounds;
	Rectangle deleteAllDataBounds;
	Rectangle deleteFriendsAndChatmessagesBounds;
	Rectangle deleteChatmessagesBounds;
	Rectangle deleteTournamentsDataBounds;
	Rectangle friendsButtonBounds;
	Rectangle chatRoomsOnOffBounds;
	Rectangle chatRoomsBounds;
	Rectangle chatRoom1Bounds,chatRoom2Bounds,chatRoom3Bounds,chatRoom4Bounds,chatRoom5Bounds,chatRoomFriendsBounds;
	Rectangle reportChatAbuseBounds,chatAbuseLeftArrowBounds,chatAbuseRightArrowBounds;
	Rectangle reportBounds;
	
	Rectangle miniChatBounds,miniChat2Bounds;
	
	Rectangle  
							
				qQ1Bounds,
				wW2Bounds,
				eE3Bounds,
				rR4Bounds,
				tT5Bounds,
				
				yY6Bounds,
				uU7Bounds,
				iI8Bounds,
				oO9Bounds,
				pP0Bounds,
				
				papakiBounds,
				aAdiediBounds,
				sSdollarBounds,
				dD_Bounds,
				fFandSBounds,
				
				gGminusBounds,
				hHplusBounds,
				jJparenthesi1Bounds,
				kKparenthesi2Bounds,
				lLslashBounds,
				
				komaBounds,
				dotUpDownBounds,
				zZStarBounds,
				xXdoubleQuotesBounds,
				cCquoteBounds,
				
				vVdoubleDotBounds,
				bBsemicolonBounds,
				nNexclamBounds,
				mMquestionBounds,
				backSpaceBounds,
				
				abc123Bounds,
				spaceBounds,
				enterBounds;
	
	Rectangle startMultiBounds,backArrowBounds;
	
	Rectangle swipeBounds,swipeBounds1,swipeBounds_Chat;
	
														
			int cupsLowsSymbols;
			
			boolean begunGame;
			
			String removeFrName, removeFrUid;
			
	int lastScore;	String timeStr;
	FPSCounter fpsCounter;

	public GameScreen(Game game) {
		super(game);

		// Taller screens than 16:10 keep the 800-unit width and grow the height, as in the main
		// menu: ratio 2.0 gives fh 1600 and fh2 16. Anything up to 1.6 uses the fixed 800x1280
		// layout. fh2 is the same height in world units, 100 GUI units to one.
		if (glGame.aspectRatio > 1.6) {
			fh = 800 * glGame.aspectRatio;
			fh2 = 8 * glGame.aspectRatio;
		} else {
			fh = 1280;
			fh2 = 12.8f;
		}

		TAG = "AetherSurferGameScreen";
		rand = new Random();
		PACK = "com.ixtevo.fantasygames.aethersurfer";

		guiCam = new Camera2D(glGraphics, 800, fh);
		batcher = new SpriteBatcher(glGraphics, 1600);
		touchPoint = new Vector2();
		fpsCounter = new FPSCounter();
		// the running HUD draws the time in the frame that starts a race, before updateRunning
		timeStr = calcTime(0);

		worldListener = new World.WorldListener() {
			@Override
			public void jumpSound() {
				Assets.playSound(Assets.jumpSound, 1);
			}

			@Override
			public void jumpMenuSound() {
				Assets.playSound(Assets.jumpSound, 1);
			}

			@Override
			public void lifeloss() {
				Assets.playSound(Assets.lifelossSound, 1);
			}

			@Override
			public void checkSound() {
				Assets.playSound(Assets.checkSound, 1);
			}

			@Override
			public void jetFireSound() {
				Assets.playSound(Assets.jetFireSound, 1);
			}

			@Override
			public void capFireSound() {
				Assets.playSound(Assets.capFireSound, 1);
			}

			@Override
			public void jetFireMenuSound() {
				Assets.playSound(Assets.jetFireMSound, 1);
			}

			@Override
			public void yuchouSound() {
				Assets.playSound(Assets.yuchouSound, 1);
			}

			@Override
			public void pulverizeSound() {
				Assets.playSound(Assets.pulverizeSound, 1);
			}

			@Override
			public void hitSound() {
				Assets.playSound(Assets.hitSound, 1);
			}

			@Override
			public void aetherSurfersSound() {
				Assets.playSound(Assets.aetherSurfSound, 1);
			}

			// "Keep screen tapped", the line the controls screen shows as keepScreen and tapped.
			@Override
			public void kstSound() {
				Assets.playSound(Assets.screenTS, 1);
			}

			@Override
			public void getFirstSound() {
				Assets.playSound(Assets.getFirstSound, 1);
			}

			@Override
			public void gonnaWinSound() {
				Assets.playSound(Assets.gonnaWinSound, 1);
			}

			@Override
			public void highFastSound() {
				Assets.playSound(Assets.highfastSound, 1);
			}

			@Override
			public void powerSound() {
				Assets.playSound(Assets.powerSound, 1);
			}

			@Override
			public void goForItSound() {
				Assets.playSound(Assets.goForItSound, 1);
			}

			@Override
			public void multiLifeSound() {
				Assets.playSound(Assets.multiLifeSound, 1);
			}

			@Override
			public void multiINVSound() {
				Assets.playSound(Assets.multiINVSound, 1);
			}
		};
		// resume() sets the level and sub-level from the saved planet before anything is drawn.
		world = new World(worldListener, 1, 1, fh2);
		renderer = new WorldRenderer(glGraphics, batcher, world, fh2);

		// Rectangles are built from a lower-left corner: each one takes the centre and the resting
		// (unpressed) size of the sprite that present draws for its button, with y scaled by
		// fh/1280 wherever the drawing scales it.
		// game over and menu
		highScBounds = new Rectangle(693, 640 * fh / 1280 - 100 / 2, 100, 100);
		shareBounds = new Rectangle(693, 57 * fh / 1280 - 100 / 2, 100, 100);
		bbGameOverBounds = new Rectangle(7, 57 * fh / 1280 - 100 / 2, 100, 100);
		newGameBounds = new Rectangle(208, 270 * fh / 1280 - 80 / 2, 384, 80);
		player1UPBounds = new Rectangle(180, 375 * fh / 1280 - 80 / 2, 440, 80);
		continueBounds = new Rectangle(100, 270 * fh / 1280 - 80 / 2, 600, 80);
		mainMenuBounds = new Rectangle(208, 170 * fh / 1280 - 80 / 2, 384, 80);
		singlePlayerBounds = new Rectangle(180, 495 * fh / 1280 - 80 / 2, 440, 80);
		multiPlayerBounds = new Rectangle(185, 1070 * fh / 1280 - 125 / 2f, 430, 125);
		tournamentBounds = new Rectangle(125, 890 * fh / 1280 - 80 / 2, 550, 80);
		videoBounds = new Rectangle(125, 180 * fh / 1280 - 80 / 2, 550, 80);
		video_goBounds = new Rectangle(125, 765 * fh / 1280 - 80 / 2, 550, 80);
		leftPlanetBounds = new Rectangle(10, 320 * fh / 1280 - 80 / 2, 80, 80);
		rightPlanetBounds = new Rectangle(710, 320 * fh / 1280 - 80 / 2, 80, 80);
		hypo1Bounds = new Rectangle(105, 320 * fh / 1280 - 140 / 2, 140, 140);
		hypo2Bounds = new Rectangle(255, 320 * fh / 1280 - 140 / 2, 140, 140);
		hypo3Bounds = new Rectangle(405, 320 * fh / 1280 - 140 / 2, 140, 140);
		hypo4Bounds = new Rectangle(555, 320 * fh / 1280 - 140 / 2, 140, 140);
		video_Multi_goBounds = new Rectangle(125, 375 * fh / 1280 - 80 / 2, 550, 80);
		multiGameBounds = new Rectangle(208, 660 * fh / 1280 - 80 / 2, 384, 80);
		multiContinueGameBounds = new Rectangle(100, 270 * fh / 1280 - 80 / 2, 600, 80);
		multiNewGameBounds = new Rectangle(208, 270 * fh / 1280 - 80 / 2, 384, 80);
		multiMainMenuBounds = new Rectangle(208, 170 * fh / 1280 - 80 / 2, 384, 80);
		// The yes and no dialog buttons are in fixed GUI units, like their sprites.
		yesMultiBounds = new Rectangle(50, 48 - 70 / 2, 300, 70);
		noMultiBounds = new Rectangle(450, 48 - 70 / 2, 300, 70);
		soundGameOverBounds = new Rectangle(121, 57 * fh / 1280 - 100 / 2, 100, 100);
		musicGameOverBounds = new Rectangle(234, 57 * fh / 1280 - 100 / 2, 100, 100);
		achievementsBounds = new Rectangle(464, 57 * fh / 1280 - 100 / 2, 100, 100);
		leaderboardsBounds = new Rectangle(579, 57 * fh / 1280 - 100 / 2, 100, 100);
		controlsBounds = new Rectangle(349, 57 * fh / 1280 - 100 / 2, 100, 100);
		shopBounds = new Rectangle(692, 57 * fh / 1280 - 100 / 2, 100, 100);
		// jet surf row: 645 on the ready screen, 530 on game over, sprites 15 below that
		jet0Bounds = new Rectangle(145, 645 * fh / 1280 - 15 - 150 / 2, 120, 150);
		jet1Bounds = new Rectangle(275, 645 * fh / 1280 - 15 - 150 / 2, 120, 150);
		jet2Bounds = new Rectangle(405, 645 * fh / 1280 - 15 - 150 / 2, 120, 150);
		jet3Bounds = new Rectangle(535, 645 * fh / 1280 - 15 - 150 / 2, 120, 150);
		// jet surf shop
		jet5ShopBounds = new Rectangle(80, 675 * fh / 1280 - 80 / 2, 640, 80);
		jet10ShopBounds = new Rectangle(80, 555 * fh / 1280 - 80 / 2, 640, 80);
		jet15ShopBounds = new Rectangle(80, 415 * fh / 1280 - 120 / 2, 640, 120);
		// levels shop, in fixed GUI units
		unLLBounds = new Rectangle(45, 410 - 80 / 2, 710, 80);
		yesPurchaseBounds = new Rectangle(50, 590 - 70 / 2, 300, 70);
		noPurchaseBounds = new Rectangle(450, 590 - 70 / 2, 300, 70);
		xCloseShopBounds = new Rectangle(660, 500 * fh / 1280 + (850 * fh / 1280) / 2 - 50 - 80 / 2, 80, 80);
		xCloseL_Bounds = new Rectangle(690, 610 - 80 / 2, 80, 80);
		buyCoinsLBounds = new Rectangle(560, 190 - 160 / 2, 160, 160);
		buyCoinsJBounds = new Rectangle(560, 215 * fh / 1280 - 160 / 2, 160, 160);
		aetherLabLBounds = new Rectangle(82.5f, 190 - 120 / 2, 195, 120);
		aetherLabJBounds = new Rectangle(82.5f, 215 * fh / 1280 - 120 / 2, 195, 120);
		greenBounds = new Rectangle(145, 755 * fh / 1280 - 50 / 2, 120, 50);
		redBounds = new Rectangle(275, 755 * fh / 1280 - 50 / 2, 120, 50);
		yellowBounds = new Rectangle(405, 755 * fh / 1280 - 50 / 2, 120, 50);
		blueBounds = new Rectangle(535, 755 * fh / 1280 - 50 / 2, 120, 50);
		// the menu surfers stand at x 0.8 and 7.2 of the 8-unit world, 1 by 1.5 units
		surferManBounds = new Rectangle(30, 655 * fh / 1280 - 150 / 2, 100, 150);
		surferWomanBounds = new Rectangle(670, 655 * fh / 1280 - 150 / 2, 100, 150);
		jet0_GO_Bounds = new Rectangle(145, 530 * fh / 1280 - 15 - 150 / 2, 120, 150);
		jet1_GO_Bounds = new Rectangle(275, 530 * fh / 1280 - 15 - 150 / 2, 120, 150);
		jet2_GO_Bounds = new Rectangle(405, 530 * fh / 1280 - 15 - 150 / 2, 120, 150);
		jet3_GO_Bounds = new Rectangle(535, 530 * fh / 1280 - 15 - 150 / 2, 120, 150);
		// checkout: the tiles stop at y1 1110, y2 810, y3 510 and y4 210 once slid in
		backCBounds = new Rectangle(720, fh - 40 - 80 / 2, 80, 80);
		coins1Bounds = new Rectangle(150, 1110 * fh / 1280 - 160 / 2, 160, 160);
		coins2Bounds = new Rectangle(490, 1110 * fh / 1280 - 160 / 2, 160, 160);
		coins3Bounds = new Rectangle(150, 810 * fh / 1280 - 160 / 2, 160, 160);
		coins4Bounds = new Rectangle(490, 810 * fh / 1280 - 160 / 2, 160, 160);
		coins5Bounds = new Rectangle(150, 510 * fh / 1280 - 160 / 2, 160, 160);
		coins6Bounds = new Rectangle(490, 510 * fh / 1280 - 160 / 2, 160, 160);
		doublerBounds = new Rectangle(150, 210 * fh / 1280 - 160 / 2, 160, 160);
		adsBounds = new Rectangle(490, 210 * fh / 1280 - 160 / 2, 160, 160);
		// the tags slide in on the first opening as well; leaving the checkout re-arms them
		movingTags = true;
		moving = 1;
		// controls
		devXCloseBounds = new Rectangle(720, fh - 40 - 80 / 2, 80, 80);
		leftArrowSenBounds = new Rectangle(440, 880 * fh / 1280 - 80 / 2, 80, 80);
		rightArrowSenBounds = new Rectangle(680, 880 * fh / 1280 - 80 / 2, 80, 80);
		checkBoxBounds = new Rectangle(60, 970 * fh / 1280 - 60 / 2, 60, 60);
		jetS0_Controls_Bounds = new Rectangle(145, (545 - 15) * fh / 1280 - 100 / 2, 120, 100);
		jetS1_Controls_Bounds = new Rectangle(275, (545 - 15) * fh / 1280 - 100 / 2, 120, 100);
		jetS2_Controls_Bounds = new Rectangle(405, (545 - 15) * fh / 1280 - 100 / 2, 120, 100);
		jetS3_Controls_Bounds = new Rectangle(535, (545 - 15) * fh / 1280 - 100 / 2, 120, 100);
		tip_Controls_Bounds = new Rectangle(205, 320 * fh / 1280 - 60 / 2, 150, 60);
		warning_Controls_Bounds = new Rectangle(470, 320 * fh / 1280 - 60 / 2, 300, 60);
		tip_xClose_Bounds = new Rectangle(692, 848 - 80 / 2, 80, 80);
		// multiplayer menu
		autoMulti_4_PlayersBounds = new Rectangle(125, 910 * fh / 1280 - 100 / 2, 550, 100);
		autoMulti_2_PlayersBounds = new Rectangle(125, 775 * fh / 1280 - 100 / 2, 550, 100);
		friendsMultiPlayersBounds = new Rectangle(125, 640 * fh / 1280 - 100 / 2, 550, 100);
		onlinePlayersBounds = new Rectangle(25, 515 * fh / 1280 - 80 / 2, 350, 80);
		changeNameBounds = new Rectangle(25, 265 * fh / 1280 - 80 / 2, 350, 80);
		makeFriendBigBounds = new Rectangle(425, 265 * fh / 1280 - 80 / 2, 350, 80);
		flagsBounds = new Rectangle(45, 155 * fh / 1280 - 70 / 2, 310, 70);
		leftFlagsArrowBounds = new Rectangle(275, 670 * fh / 1280 - 470 - 65 / 2f, 110, 65);
		rightFlagsArrowBounds = new Rectangle(415, 670 * fh / 1280 - 470 - 65 / 2f, 110, 65);
		deleteDataMainBounds = new Rectangle(445, 155 * fh / 1280 - 70 / 2, 310, 70);
		deleteAllDataBounds = new Rectangle(75, 1000 * fh / 1280 - 165 / 2f, 650, 165);
		deleteFriendsAndChatmessagesBounds = new Rectangle(75, 780 * fh / 1280 - 165 / 2f, 650, 165);
		deleteChatmessagesBounds = new Rectangle(75, 560 * fh / 1280 - 165 / 2f, 650, 165);
		deleteTournamentsDataBounds = new Rectangle(75, 340 * fh / 1280 - 165 / 2f, 650, 165);
		friendsButtonBounds = new Rectangle(425, 515 * fh / 1280 - 80 / 2, 350, 80);
		chatRoomsOnOffBounds = new Rectangle(642.5f, 390 * fh / 1280 - 70 / 2, 115, 70);
		chatRoomsBounds = new Rectangle(75, 390 * fh / 1280 - 100 / 2, 550, 100);
		chatRoom1Bounds = new Rectangle(147.5f, 915 * fh / 1280 - 100 / 2, 505, 100);
		chatRoom2Bounds = new Rectangle(147.5f, 790 * fh / 1280 - 100 / 2, 505, 100);
		chatRoom3Bounds = new Rectangle(147.5f, 665 * fh / 1280 - 100 / 2, 505, 100);
		chatRoom4Bounds = new Rectangle(147.5f, 540 * fh / 1280 - 100 / 2, 505, 100);
		chatRoom5Bounds = new Rectangle(147.5f, 415 * fh / 1280 - 100 / 2, 505, 100);
		chatRoomFriendsBounds = new Rectangle(130, 290 * fh / 1280 - 100 / 2, 540, 100);
		reportChatAbuseBounds = new Rectangle(147.5f, 165 * fh / 1280 - 100 / 2, 505, 100);
		chatAbuseLeftArrowBounds = new Rectangle(40, 620 * fh / 1280 - 80 / 2, 80, 80);
		chatAbuseRightArrowBounds = new Rectangle(680, 620 * fh / 1280 - 80 / 2, 80, 80);
		reportBounds = new Rectangle(250, 460 * fh / 1280 - 80 / 2, 300, 80);
		miniChatBounds = new Rectangle(360, 190 * fh / 1280 - 65 / 2f, 80, 65);
		miniChat2Bounds = new Rectangle(640, 660 * fh / 1280 - 80 / 2, 100, 80);
		// keyboard: 80-unit keys centred at x 40, 120 ... 760 on rows 280, 200 and 120
		qQ1Bounds = new Rectangle(0, 280 * fh / 1280 - 80 / 2, 80, 80);
		wW2Bounds = new Rectangle(80, 280 * fh / 1280 - 80 / 2, 80, 80);
		eE3Bounds = new Rectangle(160, 280 * fh / 1280 - 80 / 2, 80, 80);
		rR4Bounds = new Rectangle(240, 280 * fh / 1280 - 80 / 2, 80, 80);
		tT5Bounds = new Rectangle(320, 280 * fh / 1280 - 80 / 2, 80, 80);
		yY6Bounds = new Rectangle(400, 280 * fh / 1280 - 80 / 2, 80, 80);
		uU7Bounds = new Rectangle(480, 280 * fh / 1280 - 80 / 2, 80, 80);
		iI8Bounds = new Rectangle(560, 280 * fh / 1280 - 80 / 2, 80, 80);
		oO9Bounds = new Rectangle(640, 280 * fh / 1280 - 80 / 2, 80, 80);
		pP0Bounds = new Rectangle(720, 280 * fh / 1280 - 80 / 2, 80, 80);
		papakiBounds = new Rectangle(0, 200 * fh / 1280 - 80 / 2, 80, 80);
		aAdiediBounds = new Rectangle(80, 200 * fh / 1280 - 80 / 2, 80, 80);
		sSdollarBounds = new Rectangle(160, 200 * fh / 1280 - 80 / 2, 80, 80);
		dD_Bounds = new Rectangle(240, 200 * fh / 1280 - 80 / 2, 80, 80);
		fFandSBounds = new Rectangle(320, 200 * fh / 1280 - 80 / 2, 80, 80);
		gGminusBounds = new Rectangle(400, 200 * fh / 1280 - 80 / 2, 80, 80);
		hHplusBounds = new Rectangle(480, 200 * fh / 1280 - 80 / 2, 80, 80);
		jJparenthesi1Bounds = new Rectangle(560, 200 * fh / 1280 - 80 / 2, 80, 80);
		kKparenthesi2Bounds = new Rectangle(640, 200 * fh / 1280 - 80 / 2, 80, 80);
		lLslashBounds = new Rectangle(720, 200 * fh / 1280 - 80 / 2, 80, 80);
		komaBounds = new Rectangle(0, 120 * fh / 1280 - 80 / 2, 80, 80);
		dotUpDownBounds = new Rectangle(80, 120 * fh / 1280 - 80 / 2, 80, 80);
		zZStarBounds = new Rectangle(160, 120 * fh / 1280 - 80 / 2, 80, 80);
		xXdoubleQuotesBounds = new Rectangle(240, 120 * fh / 1280 - 80 / 2, 80, 80);
		cCquoteBounds = new Rectangle(320, 120 * fh / 1280 - 80 / 2, 80, 80);
		vVdoubleDotBounds = new Rectangle(400, 120 * fh / 1280 - 80 / 2, 80, 80);
		bBsemicolonBounds = new Rectangle(480, 120 * fh / 1280 - 80 / 2, 80, 80);
		nNexclamBounds = new Rectangle(560, 120 * fh / 1280 - 80 / 2, 80, 80);
		mMquestionBounds = new Rectangle(640, 120 * fh / 1280 - 80 / 2, 80, 80);
		backSpaceBounds = new Rectangle(720, 120 * fh / 1280 - 80 / 2, 80, 80);
		abc123Bounds = new Rectangle(0, 40 * fh / 1280 - 80 / 2, 200, 80);
		spaceBounds = new Rectangle(360, 40 * fh / 1280 - 80 / 2, 240, 80);
		enterBounds = new Rectangle(640, 40 * fh / 1280 - 80 / 2, 160, 80);
		startMultiBounds = new Rectangle(250, 300 * fh / 1280 - 80 / 2, 300, 80);
		backArrowBounds = new Rectangle(250, 50 * fh / 1280 - 70 / 2, 300, 70);
		// Lists scroll in the band between the 100-high footer and the 300-high header; the
		// terms of chat between the 270-high footer and the 130-high header.
		swipeBounds = new Rectangle(0, 100 * fh / 1280, 800, fh - 400 * fh / 1280);
		swipeBounds1 = new Rectangle(0, 100 * fh / 1280, 800, fh - 400 * fh / 1280);
		swipeBounds_Chat = new Rectangle(0, 270 * fh / 2560 + 270 / 2, 800, fh - 130 * fh / 1280 - (270 * fh / 2560 + 270 / 2));

		purchaseSuccessful = "PURCHASE SUCCESSFUL";
		purchaseFailed = "PURCHASE FAILED";
		youneedtoinstall = "You need to install and update";
		googleplayservices = "the Google Play app";
		loadingProducts0 = "LOADING PRODUCTS";
		loadingProducts1 = "LOADING PRODUCTS.";
		loadingProducts2 = "LOADING PRODUCTS..";
		loadingProducts3 = "LOADING PRODUCTS...";
		pleaseWait0 = "PLEASE WAIT";
		pleaseWait1 = "PLEASE WAIT.";
		pleaseWait2 = "PLEASE WAIT..";
		pleaseWait3 = "PLEASE WAIT...";
		loadingMulti0 = "LOADING MULTIPLAYER";
		loadingMulti1 = "LOADING MULTIPLAYER.";
		loadingMulti2 = "LOADING MULTIPLAYER..";
		loadingMulti3 = "LOADING MULTIPLAYER...";
		failedToLoad1 = "FAILED TO LOAD PRODUCTS";
		failedToLoad2 = "CHECK YOUR INTERNET";
		failedToLoad3 = "CONNECTION AND TRY AGAIN";
		errorMulti0 = "PLAYERS HAVE LEFT";
		errorMulti1 = "THE GAME IS OVER";
		errorMultiGPS0 = "GOOGLE PLAY SERVICES ERROR";
		errorMultiGPS1 = "YOU LEFT THE ROOM";
		errorMultiFIN0 = "MULTIPLAYER GAME OVER";
		exitMulti0 = "SHARE AND EXIT?";
		exitMulti1 = "you will leave the multiplayer game";
		notEnoughCoins = "NOT ENOUGH COINS";
		acceptInv = "Accept Multiplayer Invitation";
		errLoadingWeb2 = "PLEASE TRY AGAIN";
		signInErr = "SIGN IN ERROR";
		achievErr = "ACHIEVEMENTS ERROR";
		leaderErr = "LEADERBOARDS ERROR";

		// one entry per jet surf
		js_unlock_per = new boolean[3];
		// one entry per multiplayer row; the pulse starts at full size and grows first
		magKLAK = new boolean[]{true, true, true, true};
		magnifyKLAK = new float[]{1f, 1f, 1f, 1f};
		// [0] = current swipe step, [1] = current scroll offset
		swipeUD = new float[]{0, 0};
		swipeUD_Chat = new float[]{0, 0};
		ps = new int[4];
		// the name keyboard's buffer; the rename and find-friend buttons start it again
		sb = new StringBuilder();
		// the wait room's rows start off screen, ready to slide in
		resetWaitRoomX();
		// the other players in a match: at most three
		humTrack = new TextureRegion[3];
		sG = new TextureRegion[4];
		bertha_GO_Anim = new Animation[4];
	}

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

    private void noInvitationDialog() {
        // Hiding the dialog comes first and does not depend on any room matching
        // inviterRandNumber.
        gamesServices.showInvitationDialog = false;
        for (int q = 0; q < gamesServices.invitationRooms.size(); q++) {
            if (gamesServices.invitationRooms.get(q).randNumber == inviterRandNumber) {

                for (int j = 0; j < gamesServices.friends.size(); j++) {
                    if (gamesServices.friends.get(j).uid.equals(gamesServices.invitationRooms.get(q).inviterName)) {
                        gamesServices.friends.get(j).getInvitation = false;
                    }
                }

                // Two-player rooms broadcast only the inviter and name2; other sizes also pass
                // name3 and name4, and the final true is passed the same in both branches.
                if (gamesServices.invitationRooms.get(q).plNum == 2) {
                    gamesServices.broadcastRemoveInvitation(gamesServices.invitationRooms.get(q).inviterName,
                            gamesServices.invitationRooms.get(q).name2,
                            null,
                            null,
                            gamesServices.invitationRooms.get(q).randNumber,
                            gamesServices.invitationRooms.get(q).plNum, true);
                } else {
                    gamesServices.broadcastRemoveInvitation(gamesServices.invitationRooms.get(q).inviterName,
                            gamesServices.invitationRooms.get(q).name2,
                            gamesServices.invitationRooms.get(q).name3,
                            gamesServices.invitationRooms.get(q).name4,
                            gamesServices.invitationRooms.get(q).randNumber,
                            gamesServices.invitationRooms.get(q).plNum, true);
                }

                // The match is found by randNumber; removing inside the forward loop shifts later
                // rooms down one index, so the room right after a removed one is not checked in
                // this pass.
                gamesServices.invitationRooms.remove(gamesServices.invitationRooms.get(q));
            }
        }
    }

    private void onlinePlayersSwipe(int i, Rectangle iButton) {
        // Events are fetched but not used; position comes from polling pointer 0 directly.
        game.getInput().getTouchEvents();
        float xSwipe = game.getInput().getTouchX(0);
        float ySwipe = game.getInput().getTouchY(0);

        // Upper scroll bound grows 100 per entry minus a screen-height share; e.g. i = 10 and fh =
        // 1280 gives 1000 - 760 = 240. With few entries len is negative, so the offset is clamped
        // to it.
        int len = 100*i - Math.round(fh * 760 / 1280f);

        guiCam.touchToWorld(touchPoint.set(xSwipe, ySwipe));
        if (game.getInput().isTouchDown(0) && OverlapTester.pointInRectangle(iButton, touchPoint)) {
            float prevY = lastY;
            // lastY of -1 marks "no previous sample", so the first touch only records a position
            // and produces no scroll.
            if (prevY == -1) {
                lastY = ySwipe;
            } else {
                lastY = ySwipe;
                // Screen Y grows downward, so -3 flips a drag into scroll direction and triples
                // it.
                swipeUD[0] = (ySwipe - prevY) * -3;
                // the swipe step grows with the number of entries
                swipeUD[0] = i * swipeUD[0] / 100 + swipeUD[0];

                // swipeUD[1] is the scroll offset and stays within 0..len; swipeUD[0] is the last
                // step.
                if (swipeUD[0]+swipeUD[1] >= 0 && swipeUD[0]+swipeUD[1] <= len) swipeUD[1] = swipeUD[1] + swipeUD[0];
                else if (swipeUD[0]+swipeUD[1] < 0) swipeUD[1] = 0;
                else if (swipeUD[0]+swipeUD[1] > len) swipeUD[1] = len;
            }
        } else {
            // Lifting the finger resets lastY so the next touch starts a fresh drag instead of
            // jumping.
            lastY = -1;
            // After release a step of at least 100 keeps scrolling as momentum, shrinking by 100
            // per frame toward zero; smaller steps stop at once and leave swipeUD[0] as is.
            if (Math.abs(swipeUD[0]) >= 100) {
                if (swipeUD[0]+swipeUD[1] >= 0 && swipeUD[0]+swipeUD[1] <= len) swipeUD[1] = swipeUD[1] + swipeUD[0];
                else if (swipeUD[0]+swipeUD[1] < 0) swipeUD[1] = 0;
                else if (swipeUD[0]+swipeUD[1] > len) swipeUD[1] = len;

                if (swipeUD[0] > 0 && swipeUD[0] >= 100) swipeUD[0] = swipeUD[0] - 100;
                else if (swipeUD[0] > 0 && swipeUD[0] < 100) swipeUD[0] = 0;

                if (swipeUD[0] < 0 && swipeUD[0] <= -100) swipeUD[0] = swipeUD[0] + 100;
                else if (swipeUD[0] < 0 && swipeUD[0] > -100) swipeUD[0] = 0;
            }
        }
    }

    /**
     * Draws one frame of the end-of-game explosion at (x1, y1) with size x2 by y2;
     * explodeFrame[x3] selects frames 0 to 7, and any other value draws nothing.
     */
    private void playFinishDecor(int x1, float y1, int x2, int y2, int x3) {
        // ****************************************
        // ***** EXPLODE END OF GAME
        // ****************************************

        if (explodeFrame[x3] == 0) {
            batcher.drawSprite(x1, y1, x2, y2, Assets.explodeScore0R);
        }
        if (explodeFrame[x3] == 1) {
            batcher.drawSprite(x1, y1, x2, y2, Assets.explodeScore1R);
        }
        if (explodeFrame[x3] == 2) {
            batcher.drawSprite(x1, y1, x2, y2, Assets.explodeScore2R);
        }
        if (explodeFrame[x3] == 3) {
            batcher.drawSprite(x1, y1, x2, y2, Assets.explodeScore3R);
        }
        if (explodeFrame[x3] == 4) {
            batcher.drawSprite(x1, y1, x2, y2, Assets.explodeScore4R);
        }
        if (explodeFrame[x3] == 5) {
            batcher.drawSprite(x1, y1, x2, y2, Assets.explodeScore5R);
        }
        if (explodeFrame[x3] == 6) {
            batcher.drawSprite(x1, y1, x2, y2, Assets.explodeScore6R);
        }
        if (explodeFrame[x3] == 7) {
            batcher.drawSprite(x1, y1, x2, y2, Assets.explodeScore7R);
        }
    }

    /**
     * Animates the menu surfer bouncing on its jet: rest, jump up, fall, land, repeat, with man or
     * woman sprites chosen by surferMan.
     */
    private void playSurfersMenu(float deltaTime) {

        world.jetMenu1.updateStateTime(deltaTime);
        world.jetMenu2.updateStateTime(deltaTime);
        world.jetMenu3.updateStateTime(deltaTime);

        Surfer surMan = null;
        if (surferMan == 1) {
            surMan = world.surferManMenu;
            world.jetManMenu.updateStateTime(deltaTime);
            world.berthaManMenu.updateStateTime(deltaTime);
        } else {
            surMan = world.surferWomanMenu;
            world.jetWomanMenu.updateStateTime(deltaTime);
            world.berthaWomanMenu.updateStateTime(deltaTime);
        }

        // MENU INSTANTIATE
        if (firstRSC) {
            surMan.animState = 3;
            firstRSC = false;
            surMan.stateTime = 0;
            // Ground line scales with screen height: fh2 = 1280 gives 6.55 world units.
            surMan.position.y = ((fh2 * 6.55f) / 12.8f);
            if (surferMan == 1) surMan.position.x = 0.8f;
            else surMan.position.x = 7.2f;
            surMan.velocity.y = 0;
            surMan.velocity.x = 0;

            if (!gamesServices.paixnidiSTATE1 && jetSurfChooserG > 0) world.listener.jetFireMenuSound();
            deltaTime = 0;
        }

        // Physics only runs at or above ground; landing is handled below by snapping back to the
        // line.
        if (surMan.position.y >= ((fh2 * 6.55f) / 12.8f)) surMan.updateMenu(deltaTime,-9.8f);

        // ROTATION OF THE SURFER!!!
        if (surMan.rotRight) {
            surMan.rotSurfer = surMan.rotSurfer + 0.5f;
            if (surMan.rotSurfer >= 10) surMan.rotRight = false;
        } else {
            surMan.rotSurfer = surMan.rotSurfer - 0.5f;
            if (surMan.rotSurfer <= -10) surMan.rotRight = true;
        }

        // After more than a second at rest, jump; a shop preview overrides the chosen jet, and
        // higher jet levels give a stronger jump (4, 6, 8, 10.5).
        if (surMan.animState == 3 && (surMan.stateTime > 1)) {
            int jtTm = jetSurfChooserG;
            if (showJetSerf1Shop) jtTm = 1;
            else if (showJetSerf2Shop) jtTm = 2;
            else if (showJetSerf3Shop) jtTm = 3;
            if (jtTm == 0) surMan.velocity.y = 4;
            else if (jtTm == 1) surMan.velocity.y = 6;
            else if (jtTm == 2) surMan.velocity.y = 8;
            else if (jtTm == 3) surMan.velocity.y = 10.5f;
            surMan.animState = 1;
            // animState2 picks one of two pose variants at random at each state change.
            if (rand.nextFloat() > 0.5f) surMan.animState2 = 1;
            else surMan.animState2 = 2;
            world.listener.jumpMenuSound();
        }

        // The jump turns into a fall once vertical velocity goes negative.
        if (surMan.animState == 1 && (surMan.velocity.y < 0)) {
            surMan.animState = 2;
            if (rand.nextFloat() > 0.5f) surMan.animState2 = 1;
            else surMan.animState2 = 2;
        }

        // Landing below the ground line snaps the surfer back onto it and restarts the rest timer,
        // so the next jump comes a second later.
        if (surMan.animState == 2 && (surMan.position.y < ((fh2 * 6.55f) / 12.8f))) {
            surMan.animState = 3;
            surMan.stateTime = 0;
            surMan.velocity.y = 0;
            surMan.position.y = ((fh2 * 6.55f) / 12.8f);
            if (rand.nextFloat() > 0.5f) surMan.animState2 = 1;
            else surMan.animState2 = 2;

            if (jetSurfChooserG > 0) world.listener.jetFireMenuSound();
        }
    }

    /**
     * Draws the chat permission notice and its Yes/No buttons, and sets chatAllowed from which
     * button is released over.
     */
    private void presentChatAllowDialog() {
        int lenAFB;

        batcher.beginBatch(Assets.items5);
            batcher.drawSprite(400, 640*fh/1280f, 800, fh, Assets.multiUI_bgr);
        batcher.endBatch();

        batcher.beginBatch(Assets.itemsFontColor);
            // Height left between the 130/1280-scaled top bar and the 270-unit bottom bar; the
            // text block is anchored from its midpoint.
            float multihP = fh - ((fh * 130) / 1280f) -(270);
            float shiftY = 410;
            shiftY = shiftY + 270 + (multihP/2);

            lenAFB = Font.lengthAFB("If your age is below 18,")[0];
            // Centers each line on x = 400: half the width from lengthAFB[0] is subtracted and the
            // offset in [1] is added.
            Assets.fontRed.drawTextAFB(batcher, "If your age is below 18,", 400-lenAFB/2+Font.lengthAFB("If your age is below 18,")[1], shiftY-100, 1f, 1f);
            lenAFB = Font.lengthAFB("you are not allowed to enable")[0];
            Assets.fontRed.drawTextAFB(batcher, "you are not allowed to enable", 400-lenAFB/2+Font.lengthAFB("you are not allowed to enable")[1], shiftY-150, 1f, 1f);
            lenAFB = Font.lengthAFB("chat functionality.")[0];
            Assets.fontRed.drawTextAFB(batcher, "chat functionality.", 400-lenAFB/2+Font.lengthAFB("chat functionality.")[1], shiftY-200, 1f, 1f);

            lenAFB = Font.lengthAFB("If you are a parent you can")[0];
            Assets.fontRed.drawTextAFB(batcher, "If you are a parent you can", 400-lenAFB/2+Font.lengthAFB("If you are a parent you can")[1], shiftY-270, 1f, 1f);
            lenAFB = Font.lengthAFB("turn on chat functionality")[0];
            Assets.fontRed.drawTextAFB(batcher, "turn on chat functionality", 400-lenAFB/2+Font.lengthAFB("turn on chat functionality")[1], shiftY-320, 1f, 1f);
            lenAFB = Font.lengthAFB("for your childs,")[0];
            Assets.fontRed.drawTextAFB(batcher, "for your childs,", 400-lenAFB/2+Font.lengthAFB("for your childs,")[1], shiftY-370, 1f, 1f);

            lenAFB = Font.lengthAFB("but you have to be aware")[0];
            Assets.fontRed.drawTextAFB(batcher, "but you have to be aware", 400-lenAFB/2+Font.lengthAFB("but you have to be aware")[1], shiftY-420, 1f, 1f);
            lenAFB = Font.lengthAFB("of the real world risk of")[0];
            Assets.fontRed.drawTextAFB(batcher, "of the real world risk of", 400-lenAFB/2+Font.lengthAFB("of the real world risk of")[1], shiftY-470, 1f, 1f);
            lenAFB = Font.lengthAFB("online interaction and always")[0];
            Assets.fontRed.drawTextAFB(batcher, "online interaction and always", 400-lenAFB/2+Font.lengthAFB("online interaction and always")[1], shiftY-520, 1f, 1f);

            lenAFB = Font.lengthAFB("take measures to supervise")[0];
            Assets.fontRed.drawTextAFB(batcher, "take measures to supervise", 400-lenAFB/2+Font.lengthAFB("take measures to supervise")[1], shiftY-570, 1f, 1f);
            lenAFB = Font.lengthAFB("and protect your childs when")[0];
            Assets.fontRed.drawTextAFB(batcher, "and protect your childs when", 400-lenAFB/2+Font.lengthAFB("and protect your childs when")[1], shiftY-620, 1f, 1f);
            lenAFB = Font.lengthAFB("they chat with their friends or")[0];
            Assets.fontRed.drawTextAFB(batcher, "they chat with their friends or", 400-lenAFB/2+Font.lengthAFB("they chat with their friends or")[1], shiftY-670, 1f, 1f);
            lenAFB = Font.lengthAFB("with people they do not know.")[0];
            Assets.fontRed.drawTextAFB(batcher, "with people they do not know.", 400-lenAFB/2+Font.lengthAFB("with people they do not know.")[1], shiftY-720, 1f, 1f);
        batcher.endBatch();

        batcher.beginBatch(Assets.itemsMultiUI);
            batcher.drawSprite(400, fh -((fh*130)/2560f), 800, ((fh*130)/1280f), Assets.onlineplayers_bgr);
            batcher.drawSprite(400, ((fh*270)/2560f), 800, 270, Assets.onlineplayers_bgr);
        batcher.endBatch();

        batcher.beginBatch(Assets.itemsChat);
            batcher.drawSprite(400, fh*1210/1280f, 550, 70, Assets.chatPermission);
        batcher.endBatch();

        List<Input.TouchEvent> events = game.getInput().getTouchEvents();

        int len = events.size();
        for (int i = 0; i < len; i++) {
            Input.TouchEvent event = events.get(i);

            touchPoint.set(event.x, event.y);
            guiCam.touchToWorld(touchPoint);

            // While any touch is down, the button under it is highlighted; only one highlight is
            // kept at a time.
            if (event.type != Input.TouchEvent.TOUCH_UP && game.getInput().isTouchDown(0)) {
                clearbuttonMultiUIClicked();

                if (OverlapTester.pointInRectangle(yesMultiBounds, touchPoint)) {
                    yesMultiClicked = true;
                } else if (OverlapTester.pointInRectangle(noMultiBounds, touchPoint)) {
                    noMultiClicked = true;
                }
            }
        }

        // A separate pass handles releases, so a press and a release in the same frame both take
        // effect in order.
        int len2 = events.size();
        for (int i = 0; i < len2; i++) {
            // The bound is checked again in case the event list shrinks during the pass.
            if (i < events.size()) {
                Input.TouchEvent event = events.get(i);

                touchPoint.set(event.x, event.y);
                guiCam.touchToWorld(touchPoint);

                // touch released
                if (event.type == Input.TouchEvent.TOUCH_UP) {
                    // Highlights are cleared on any release, even one outside both buttons.
                    clearbuttonMultiUIClicked();

                    if (OverlapTester.pointInRectangle(yesMultiBounds, touchPoint)) {
                        Assets.playSound(Assets.clickSound, 1);
                        gamesServices.showChatAllowDialog = false;
                        gamesServices.chatAllowed = true;
                    } else if (OverlapTester.pointInRectangle(noMultiBounds, touchPoint)) {
                        Assets.playSound(Assets.clickSound, 1);
                        gamesServices.showChatAllowDialog = false;
                        gamesServices.chatAllowed = false;
                    }
                }
            }
        }

        batcher.beginBatch(Assets.itemsFont);
            // Buttons are drawn after input handling, so this frame's highlight is already shown;
            // a pressed button is drawn 6% larger.
            lenAFB = Font.lengthAFB("Do you allow chat?")[0];
            batcher.drawSprite(400, 120, 750, 240, Assets.greenGameOverTabela1);
            if (!yesMultiClicked) batcher.drawSprite(200, 48f, 300, 70, Assets.invYesTabela);
            else batcher.drawSprite(200, 48, 300*1.06f, 70*1.06f, Assets.invYesTabela);
            if (!noMultiClicked) batcher.drawSprite(600, 48f, 300, 70, Assets.invNoTabela);
            else batcher.drawSprite(600, 48, 300*1.06f, 70*1.06f, Assets.invNoTabela);
            Assets.fontSmallRed.drawTextAFB(batcher, "Do you allow chat?", 400-lenAFB/2+Font.lengthAFB("Do you allow chat?")[1], 165, 1f, 1f);
        batcher.endBatch();
    }

    /**
     * Draws the checkout in one batch on Assets.items3, then optionally a second batch on
     * Assets.itemsFont for the ads or invitation dialog. The second batch must start after
     * endBatch, because each batch binds a single texture.
     */
    private void presentCheckout2() {
        // Half the font width, used to push the coin count to the right of the coin icon in the
        // top bar.
        int pixelsFont = glGame.fontWidth / 2;
        // Prices are built fresh every frame from innAppBill, so a changed price or currency shows
        // without any extra refresh.
        String coins1Price = innAppBill.coins1Price + " " + innAppBill.curr;
        String coins2Price = innAppBill.coins2Price + " " + innAppBill.curr;
        String coins3Price = innAppBill.coins3Price + " " + innAppBill.curr;
        String coins4Price = innAppBill.coins4Price + " " + innAppBill.curr;
        String coins5Price = innAppBill.coins5Price + " " + innAppBill.curr;
        String coins6Price = innAppBill.coins6Price + " " + innAppBill.curr;
        String doublerPrice = innAppBill.doublerPrice + " " + innAppBill.curr;
        String removeAdsPrice = innAppBill.adsPrice + " " + innAppBill.curr;
        //Render
        batcher.beginBatch(Assets.items3);
        // Full-screen background: centre at y = fh*640/1280, which is half of fh. For example, fh
        // = 1280 gives centre 640 and height 1280.
        batcher.drawSprite(400, fh * 640 / 1280, 800, fh, Assets.checkoutBGR);
        //coinsBar
        batcher.drawSprite(30, fh * 1250 / 1280, 53, 50, Assets.coin3);
        // Drawn 2 units below the icon centre so the text baseline lines up with the coin sprite.
        Assets.font3.drawTextAFB(batcher, coinsAmount, pixelsFont + 70, fh * 1250 / 1280 - 2, 1, 1);
        //close
        if (xCloseCCL)
            batcher.drawSprite(756, fh - 44, 88, 88, Assets.xCloseCHECKout);
        else
            batcher.drawSprite(760, fh - 40, 80, 80, Assets.xCloseCHECKout);
        //coin1
        if (!movingTags && !movingTagsExit || moving > 0) {
            // While tags are sliding in or out, a row is drawn only once moving has passed its
            // index. Row 1 appears at moving > 0, row 2 at > 1, row 3 at > 2, and the last row at
            // > 3. When neither slide flag is set, every row is drawn.
            int[] lengthSmallAFB = Font.lengthSmallAFB(defForm.format(+100000L));
            int[] lengthSmallAFB2 = Font.lengthSmallAFB(coins1Price);
            // A pressed tile is drawn 8% larger: 160 * 1.08 = 172.8 for the stack, 40 * 1.08 =
            // 43.2 for the coin height, and a text y scale of 1.08 to match.
            if (coins1Clicked) {
                batcher.drawSprite(230, y1 * fh / 1280, 172.8f, 172.8f, Assets.stack100000);
                // Text is centred on the tile's x by subtracting half its measured width. The
                // small constant after it is a per-tile hand-tuned nudge. The amount sits 102
                // units below the tile centre, and the price sits 30 below that.
                Assets.fontSmallCheckout.drawTextSmallAFB(batcher, defForm.format(+100000L), 230 - lengthSmallAFB[0] / 2 + 4, y1 * fh / 1280 - 102, (float) 1, (float) 1.08);
                //coin
                batcher.drawSprite(329, y1 * fh / 1280 - 100, 42, 43.2f, Assets.coinSm3);
                //price
                Assets.fontSmallCheckout.drawTextSmallAFB(batcher, coins1Price, 230 - lengthSmallAFB2[0] / 2 + 4, y1 * fh / 1280 - 102 - 30, (float) 1, (float) 1.08);
            } else {
                // Unpressed size. It must keep the same centre as the pressed branch so the tile
                // grows in place rather than shifting.
                batcher.drawSprite(230, y1 * fh / 1280, 160, 160, Assets.stack100000);
                Assets.fontSmallCheckout.drawTextSmallAFB(batcher, defForm.format(+100000L), 230 - lengthSmallAFB[0] / 2 + 4, y1 * fh / 1280 - 102, (float) 1, (float) 1);
                //coin
                batcher.drawSprite(329, y1 * fh / 1280 - 100, 42, 40, Assets.coinSm3);
                //price
                Assets.fontSmallCheckout.drawTextSmallAFB(batcher, coins1Price, 230 - lengthSmallAFB2[0] / 2 + 4, y1 * fh / 1280 - 102 - 30, (float) 1, (float) 1);
            }
            //coin2
            int[] lengthSmallAFB3 = Font.lengthSmallAFB(defForm.format(+200000L));
            // Right column is centred at x = 570, left column at 230. The coin icon x differs per
            // tile because it follows the width of the amount text.
            int[] lengthSmallAFB4 = Font.lengthSmallAFB(coins2Price);
            if (coins2Clicked) {
                batcher.drawSprite(570, y1 * fh / 1280, 172.8f, 172.8f, Assets.stack200000);
                Assets.fontSmallCheckout.drawTextSmallAFB(batcher, defForm.format(+200000L), 570 - lengthSmallAFB3[0] / 2 + 9, y1 * fh / 1280 - 102, (float) 1, (float) 1.08);
                //coin
                batcher.drawSprite(674, y1 * fh / 1280 - 100, 42, 43.2f, Assets.coinSm3);
                //price
                Assets.fontSmallCheckout.drawTextSmallAFB(batcher, coins2Price, 570 - lengthSmallAFB4[0] / 2 + 9, y1 * fh / 1280 - 102 - 30, (float) 1, (float) 1.08);
            } else {
                batcher.drawSprite(570, y1 * fh / 1280, 160, 160, Assets.stack200000);
                Assets.fontSmallCheckout.drawTextSmallAFB(batcher, defForm.format(+200000L), 570 - lengthSmallAFB3[0] / 2 + 9, y1 * fh / 1280 - 102, (float) 1, (float) 1);
                //coin
                batcher.drawSprite(674, y1 * fh / 1280 - 100, 42, 40, Assets.coinSm3);
                //price
                Assets.fontSmallCheckout.drawTextSmallAFB(batcher, coins2Price, 570 - lengthSmallAFB4[0] / 2 + 9, y1 * fh / 1280 - 102 - 30, (float) 1, (float) 1);
            }
        }
        //coin3
        if (!movingTags && !movingTagsExit || moving > 1) {
            // Row 2 uses y2. The y values are in the 1280 reference space and are scaled by fh /
            // 1280, so y2 = 640 with fh = 1920 lands at 960.
            int[] lengthSmallAFB5 = Font.lengthSmallAFB(defForm.format(+500000L));
            int[] lengthSmallAFB6 = Font.lengthSmallAFB(coins3Price);
            if (coins3Clicked) {
                batcher.drawSprite(230, y2 * fh / 1280, 172.8f, 172.8f, Assets.stack500000);
                Assets.fontSmallCheckout.drawTextSmallAFB(batcher, defForm.format(+500000L), 230 - lengthSmallAFB5[0] / 2 + 9, y2 * fh / 1280 - 102, (float) 1, (float) 1.08);
                //coin
                batcher.drawSprite(334, y2 * fh / 1280 - 100, 42, 43.2f, Assets.coinSm3);
                //price
                Assets.fontSmallCheckout.drawTextSmallAFB(batcher, coins3Price, 230 - lengthSmallAFB6[0] / 2 + 10, y2 * fh / 1280 - 102 - 30, (float) 1, (float) 1.08);
            } else {
                batcher.drawSprite(230, y2 * fh / 1280, 160, 160, Assets.stack500000);
                Assets.fontSmallCheckout.drawTextSmallAFB(batcher, defForm.format(+500000L), 230 - lengthSmallAFB5[0] / 2 + 9, y2 * fh / 1280 - 102, (float) 1, (float) 1);
                //coin
                batcher.drawSprite(334, y2 * fh / 1280 - 100, 42, 40, Assets.coinSm3);
                //price
                Assets.fontSmallCheckout.drawTextSmallAFB(batcher, coins3Price, 230 - lengthSmallAFB6[0] / 2 + 10, y2 * fh / 1280 - 102 - 30, (float) 1, (float) 1);
            }
            //coin4
            int[] lengthSmallAFB7 = Font.lengthSmallAFB(defForm.format(+2000000L));
            // The label reads 2,000,000 but the sprite is stack1000000; the text and the sprite
            // are chosen independently.
            int[] lengthSmallAFB8 = Font.lengthSmallAFB(coins4Price);
            if (coins4Clicked) {
                batcher.drawSprite(570, y2 * fh / 1280, 172.8f, 172.8f, Assets.stack1000000);
                // This tile has no extra horizontal nudge, unlike its neighbours.
                Assets.fontSmallCheckout.drawTextSmallAFB(batcher, defForm.format(+2000000L), 570 - lengthSmallAFB7[0] / 2, y2 * fh / 1280 - 102, (float) 1, (float) 1.08);
                //coin
                batcher.drawSprite(682, y2 * fh / 1280 - 100, 42, 43.2f, Assets.coinSm3);
                //price
                Assets.fontSmallCheckout.drawTextSmallAFB(batcher, coins4Price, 570 - lengthSmallAFB8[0] / 2 + 9, y2 * fh / 1280 - 102 - 30, (float) 1, (float) 1.08);
            } else {
                batcher.drawSprite(570, y2 * fh / 1280, 160, 160, Assets.stack1000000);
                Assets.fontSmallCheckout.drawTextSmallAFB(batcher, defForm.format(+2000000L), 570 - lengthSmallAFB7[0] / 2, y2 * fh / 1280 - 102, (float) 1, (float) 1);
                //coin
                batcher.drawSprite(682, y2 * fh / 1280 - 100, 42, 40, Assets.coinSm3);
                //price
                Assets.fontSmallCheckout.drawTextSmallAFB(batcher, coins4Price, 570 - lengthSmallAFB8[0] / 2 + 9, y2 * fh / 1280 - 102 - 30, (float) 1, (float) 1);
            }
        }
        //coin5
        if (!movingTags && !movingTagsExit || moving > 2) {
            // Row 3: the label amounts are 4,000,000 and 6,000,000, while the sprites drawn are
            // stack2000000 and stack3000000.
            int[] lengthSmallAFB9 = Font.lengthSmallAFB(defForm.format(+4000000L));
            int[] lengthSmallAFB10 = Font.lengthSmallAFB(coins5Price);
            if (coins5Clicked) {
                batcher.drawSprite(230, y3 * fh / 1280, 172.8f, 172.8f, Assets.stack2000000);
                Assets.fontSmallCheckout.drawTextSmallAFB(batcher, defForm.format(+4000000L), 230 - lengthSmallAFB9[0] / 2 + 4, y3 * fh / 1280 - 102, (float) 1, (float) 1.08);
                //coin
                batcher.drawSprite(346, y3 * fh / 1280 - 100, 42, 43.2f, Assets.coinSm3);
                //price
                Assets.fontSmallCheckout.drawTextSmallAFB(batcher, coins5Price, 230 - lengthSmallAFB10[0] / 2 + 2, y3 * fh / 1280 - 102 - 30, (float) 1, (float) 1.08);
            } else {
                batcher.drawSprite(230, y3 * fh / 1280, 160, 160, Assets.stack2000000);
                Assets.fontSmallCheckout.drawTextSmallAFB(batcher, defForm.format(+4000000L), 230 - lengthSmallAFB9[0] / 2 + 4, y3 * fh / 1280 - 102, (float) 1, (float) 1);
                //coin
                batcher.drawSprite(346, y3 * fh / 1280 - 100, 42, 40, Assets.coinSm3);
                //price
                Assets.fontSmallCheckout.drawTextSmallAFB(batcher, coins5Price, 230 - lengthSmallAFB10[0] / 2 + 2, y3 * fh / 1280 - 102 - 30, (float) 1, (float) 1);
            }
            //coin6
            int[] lengthSmallAFB11 = Font.lengthSmallAFB(defForm.format(+6000000L));
            int[] lengthSmallAFB12 = Font.lengthSmallAFB(coins6Price);
            if (coins6Clicked) {
                batcher.drawSprite(570, y3 * fh / 1280, 172.8f, 172.8f, Assets.stack3000000);
                Assets.fontSmallCheckout.drawTextSmallAFB(batcher, defForm.format(+6000000L), 570 - lengthSmallAFB11[0] / 2 + 6, y3 * fh / 1280 - 102, (float) 1, (float) 1.08);
                //coin
                batcher.drawSprite(688, y3 * fh / 1280 - 100, 42, 43.2f, Assets.coinSm3);
                //price
                Assets.fontSmallCheckout.drawTextSmallAFB(batcher, coins6Price, 570 - lengthSmallAFB12[0] / 2 + 3, y3 * fh / 1280 - 102 - 30, (float) 1, (float) 1.08);
            } else {
                batcher.drawSprite(570, y3 * fh / 1280, 160, 160, Assets.stack3000000);
                Assets.fontSmallCheckout.drawTextSmallAFB(batcher, defForm.format(+6000000L), 570 - lengthSmallAFB11[0] / 2 + 6, y3 * fh / 1280 - 102, (float) 1, (float) 1);
                //coin
                batcher.drawSprite(688, y3 * fh / 1280 - 100, 42, 40, Assets.coinSm3);
                //price
                Assets.fontSmallCheckout.drawTextSmallAFB(batcher, coins6Price, 570 - lengthSmallAFB12[0] / 2 + 3, y3 * fh / 1280 - 102 - 30, (float) 1, (float) 1);
            }
        }
        //coins Doubler and remove ads
        if (!movingTags && !movingTagsExit || moving > 3) {
            //coinsDoubler
            if (!innAppBill.coinsDoubler) {
                // Skipped entirely once innAppBill.coinsDoubler is set, leaving the slot empty and
                // not hit-tested here.
                int[] lengthSmallAFB13 = Font.lengthSmallAFB("Coins Doubler");
                int[] lengthSmallAFB14 = Font.lengthSmallAFB(doublerPrice);
                if (coinsDoublerClicked) {
                    batcher.drawSprite(230, y4 * fh / 1280, 172.8f, 172.8f, Assets.coinsDoubler);
                    //text
                    Assets.fontSmallCheckout.drawTextSmallAFB(batcher, "Coins Doubler", 230 - lengthSmallAFB13[0] / 2 + 5, y4 * fh / 1280 - 102, (float) 1, (float) 1.08);
                    //price
                    Assets.fontSmallCheckout.drawTextSmallAFB(batcher, doublerPrice, 230 - lengthSmallAFB14[0] / 2 + 6, y4 * fh / 1280 - 102 - 30, (float) 1, (float) 1.08);
                } else {
                    batcher.drawSprite(230, y4 * fh / 1280, 160, 160, Assets.coinsDoubler);
                    //text
                    Assets.fontSmallCheckout.drawTextSmallAFB(batcher, "Coins Doubler", 230 - lengthSmallAFB13[0] / 2 + 5, y4 * fh / 1280 - 102, (float) 1, (float) 1);
                    //price
                    Assets.fontSmallCheckout.drawTextSmallAFB(batcher, doublerPrice, 230 - lengthSmallAFB14[0] / 2 + 6, y4 * fh / 1280 - 102 - 30, (float) 1, (float) 1);
                }
            }
            //remove ads
            if (!innAppBill.removeAds) {
                // Likewise hidden once innAppBill.removeAds is set.
                int[] lengthSmallAFB15 = Font.lengthSmallAFB("Remove Ads");
                int[] lengthSmallAFB16 = Font.lengthSmallAFB(removeAdsPrice);
                if (remAdsClicked) {
                    batcher.drawSprite(570, y4 * fh / 1280, 172.8f, 172.8f, Assets.remove_ads3);
                    //text
                    Assets.fontSmallCheckout.drawTextSmallAFB(batcher, "Remove Ads", 570 - lengthSmallAFB15[0] / 2 + 7, y4 * fh / 1280 - 102, (float) 1, (float) 1.08);
                    //price
                    Assets.fontSmallCheckout.drawTextSmallAFB(batcher, removeAdsPrice, 570 - lengthSmallAFB16[0] / 2 + 6, y4 * fh / 1280 - 102 - 30, (float) 1, (float) 1.08);
                } else {
                    batcher.drawSprite(570, y4 * fh / 1280, 160, 160, Assets.remove_ads3);
                    //text
                    Assets.fontSmallCheckout.drawTextSmallAFB(batcher, "Remove Ads", 570 - lengthSmallAFB15[0] / 2 + 7, y4 * fh / 1280 - 102, (float) 1, (float) 1);
                    //price
                    Assets.fontSmallCheckout.drawTextSmallAFB(batcher, removeAdsPrice, 570 - lengthSmallAFB16[0] / 2 + 6, y4 * fh / 1280 - 102 - 30, (float) 1, (float) 1);
                }
            }
        }
        //transBg
        if (innAppBill.screenstate > 0) {
            // Any screenstate above zero covers the tiles with a blur before the result panel is
            // drawn. Order matters: the blur must come after the tiles and before the panel so the
            // panel stays sharp.
            batcher.drawSprite(400, fh * 640 / 1280, 800, fh, Assets.blur3);
        }
        //successful
        if (innAppBill.screenstate == 1) {
            // State 1 is success and state 2 is failure. The panel is placed at a fixed y = 640,
            // not scaled by fh.
            batcher.drawSprite(400, 640, 630, 168, Assets.purchaseSuccesful);
            int[] length = Font.lengthAFB(purchaseSuccessful);
            // length[1] is added to the centred x as a correction returned by Font.lengthAFB.
            Assets.font3.drawTextAFB(batcher, purchaseSuccessful, 400 - length[0] / 2 + length[1], 640, (float) 1, (float) 1);
        }
        //failed
        if (innAppBill.screenstate == 2) {
            batcher.drawSprite(400, 640, 630, 168, Assets.purchaseFailed);
            int[] length = Font.lengthAFB(purchaseFailed);
            Assets.font3.drawTextAFB(batcher, purchaseFailed, 400 - length[0] / 2 + length[1], 640, (float) 1, (float) 1);
        }


        // This closes the items3 batch. The dialogs below need a different texture, so they cannot
        // share it.
        batcher.endBatch();

        // The dialogs appear only while no purchase result is showing. The ads dialog takes
        // precedence over the invitation dialog; both share the yes/no button state flags.
        if (innAppBill.screenstate == 0 && showAdsDialog) {
            batcher.beginBatch(Assets.itemsFont);
            // Full-screen blur on the font atlas dims the checkout behind the dialog.
            batcher.drawSprite(400, 640 * fh / 1280, 800, fh, Assets.blurF);

            int[] length = Font.lengthAFB("Remove Ads, except from");
            int[] length2 = Font.lengthAFB("VIDEOS for free coins");
            //tag

            batcher.drawSprite(400, 120, 750, 240, Assets.greenGameOverTabela1);
            //yes
            if (!yesMultiClicked)
                batcher.drawSprite(200, 48, 300, 70, Assets.invYesTabela);
            else
                batcher.drawSprite(200, 48, 321.00003f, 74.9f, Assets.invYesTabela);
            //no
            if (!noMultiClicked)
                batcher.drawSprite(600, 48, 300, 70, Assets.invNoTabela);
            else
                batcher.drawSprite(600, 48, 321.00003f, 74.9f, Assets.invNoTabela);
            //text
            Assets.fontMediumCyan.drawTextAFB(batcher, "Remove Ads, except from", 400 - length[0] / 2 + length[1], 185, (float) 1, (float) 1);
            // Second line of the message, 60 units below the first, on the same centring rule.
            Assets.fontMediumCyan.drawTextAFB(batcher, "VIDEOS for free coins", 400 - length2[0] / 2 + length2[1], 125, (float) 1, (float) 1);
            // Each dialog branch closes its own batch; leaving it open would break the next
            // beginBatch.
            batcher.endBatch();
        } else if (innAppBill.screenstate == 0 && gamesServices.acceptInvitation) {
            batcher.beginBatch(Assets.itemsFont);
            // Same layout as the ads dialog; only the text lines differ.
            batcher.drawSprite(400, 640 * fh / 1280, 800, fh, Assets.blurF);

            // acceptInv is measured every frame, so its text can change between frames.
            int[] length = Font.lengthAFB(acceptInv);
            //tag

            batcher.drawSprite(400, 120, 750, 240, Assets.greenGameOverTabela1);
            //yes
            if (!yesMultiClicked)
                batcher.drawSprite(200, 48, 300, 70, Assets.invYesTabela);
            else
                batcher.drawSprite(200, 48, 321.00003f, 74.9f, Assets.invYesTabela);
            //no
            if (!noMultiClicked)
                batcher.drawSprite(600, 48, 300, 70, Assets.invNoTabela);
            else
                batcher.drawSprite(600, 48, 321.00003f, 74.9f, Assets.invNoTabela);
            //text
            Assets.fontMediumCyan.drawTextAFB(batcher, acceptInv, 400 - length[0] / 2 + length[1], 185, (float) 1, (float) 1);
            // The "from" line is drawn only when validInvName is set, so an unusable inviter name
            // never produces a line.
            if (gamesServices.validInvName) {
                int[] length2 = Font.lengthAFB("from " + gamesServices.inviterName);
                Assets.fontSmallRed.drawTextAFB(batcher, "from " + gamesServices.inviterName, 400 - length2[0] / 2 + length2[1], 125, (float) 1, (float) 1);
            }
            // Closes the itemsFont batch opened for the invitation dialog.
            batcher.endBatch();
        }
    }

    // Draws the controls screen, the 3D device preview and, when open, the tip or warning panel.
    private void presentControls(boolean delta, float TAI, GL10 gl) {
        batcher.beginBatch(Assets.itemsControls);
        // Layout is authored for a 1280-high screen and scaled by fh, so y = ref * fh / 1280. With
        // fh = 960, 1050 becomes 787.5 and height 460 becomes 345. Widths stay fixed at the 800
        // design width.
        batcher.drawSprite(400, 1050f * fh / 1280f, 800, fh * 460f / 1280f, Assets.bgrControls1);
        batcher.drawSprite(400, 300f * fh / 1280f, 800, fh * 600f / 1280f, Assets.bgrControls3);
        batcher.drawSprite(400, fh * 712f / 1280f, 800, fh * 240f / 1280f, Assets.bgrControls2);
        batcher.drawSprite(400, fh * 55f / 1280f, 800, fh * 110f / 1280f, Assets.bgrControls4);
        //Presentation on joypad
        batcher.drawSprite(360, fh * 1140f / 1280f, 600, 250, Assets.moveXTemp);
        batcher.drawSprite(168, fh * 712f / 1280f, 288, 197, Assets.tapScreenTemp);
        batcher.drawSprite(222, fh * 712f / 1280f - 21, 170, 145, Assets.tapHand);
        batcher.drawSprite(550, fh * 730f / 1280f, 385, 60, Assets.keepScreen);
        batcher.drawSprite(550, fh * 730f / 1280f - 50, 210, 60, Assets.tapped);
        //Card on the beginning
        if (controlsTip_CL) {
            // Pressed elements are drawn 7.5% larger: 150 becomes 161.25, 60 becomes 64.5 and 80
            // becomes 86. The same factor is used for every *_CL flag on this screen.
            batcher.drawSprite(280, fh * 320f / 1280f, 161.25f, 64.5f, Assets.tip);
        } else {
            batcher.drawSprite(280, fh * 320f / 1280f, 150, 60, Assets.tip);
        }
        //Warning tab
        if (controlsWarning_CL) {
            batcher.drawSprite(620, fh * 320f / 1280f, 322.5f, 64.5f, Assets.warningTabela);
        } else {
            batcher.drawSprite(620, fh * 320f / 1280f, 300, 60, Assets.warningTabela);
        }
        //Grounder
        for (int jd = 0; jd < 8; jd++) {
            // Eight 100-wide tiles centred at 50, 150, … 750 span the full 800-wide view.
            batcher.drawSprite((((jd) * 100) + 50), fh * 135f / 1280f, 100, 70, Assets.ground2);
        }
        //Real jet (with jet)
        tickTimeRJ += TAI;
        // The jet rests at phase 0 for just over 2 s, then steps through phases 1 to 4 every 0.25
        // s and returns to 0. Each reset to 0 drops any leftover time, so the cycle runs slightly
        // longer than 3 s.
        if (phaseRJ == 0 && tickTimeRJ > 2) {
            tickTimeRJ = 0;
            phaseRJ += 1;
        }
        if (phaseRJ > 0 && tickTimeRJ > 0.25) {
            tickTimeRJ = 0;
            if (phaseRJ < 4) {
                phaseRJ += 1;
            } else {
                phaseRJ = 0;
            }
        }
        if (phaseRJ == 0) {
            batcher.drawSprite(400, fh * 400f / 1280f, 550, 70, Assets.realJ);
        } else if (phaseRJ == 1) {
            // Phases 1 and 3 grow the jet by 1.05. Phases 2 and 4 shrink it by the same factor,
            // since 550 / 1.05 ≈ 523.8096 and 70 / 1.05 ≈ 66.66667, which gives a pulsing flame. A
            // phase outside 0..4 draws no jet.
            batcher.drawSprite(400, fh * 400f / 1280f, 550.0f * 1.05f, 70.0f * 1.05f, Assets.realJ);
        } else if (phaseRJ == 2) {
            batcher.drawSprite(400, fh * 400f / 1280f, 523.8096f, 66.66667f, Assets.realJ);
        } else if (phaseRJ == 3) {
            batcher.drawSprite(400, fh * 400f / 1280f, 550.0f * 1.05f, 70.0f * 1.05f, Assets.realJ);
        } else if (phaseRJ == 4) {
            batcher.drawSprite(400, fh * 400f / 1280f, 523.8096f, 66.66667f, Assets.realJ);
        }
        //Orange attention
        tickTimeAttention += TAI;
        // Swaps between the orange and yellow banners every 0.25 s, so each colour shows for a
        // quarter second.
        if (tickTimeAttention > 0.25f) {
            tickTimeAttention = 0.0f;
            orangeAttention = !orangeAttention;
        }
        if (orangeAttention) {
            batcher.drawSprite(400, (fh * 55f / 1280f + 25), 735, 60, Assets.orangeAttention);
            batcher.drawSprite(400, fh * 55f / 1280f - 25, 590, 60, Assets.orangeStable);
        } else {
            batcher.drawSprite(400, (fh * 55f / 1280f + 25), 735, 60, Assets.yellowAttention);
            batcher.drawSprite(400, fh * 55f / 1280f - 25, 590, 60, Assets.yellowStable);
        }
        //fLRarrow == 0 = rotate left, otherwise rotate right
        if (fLRarrow == 0) {
            // The left arrow reuses the same redArrow texture with a negated width. The green
            // arrow at x = 480 below does the same.
            batcher.drawSprite(170, (fh * 1140f / 1280f + 75), -80, 80, Assets.redArrow); //left
        } else {
            batcher.drawSprite(550, (fh * 1140f / 1280f + 75), 80, 80, Assets.redArrow); //right
        }
        batcher.drawSprite(170, fh * 1140f / 1280f + 15, 160, 50, Assets.turn); //left
        batcher.drawSprite(170, fh * 1140f / 1280f - 40, 160, 50, Assets.left); //left
        batcher.drawSprite(550, (fh * 1140f / 1280f + 15), 160, 50, Assets.turn); //right
        batcher.drawSprite(555, (fh * 1140f / 1280f - 40), 160, 60, Assets.right); //right
        batcher.drawSprite(440, (fh * 970f / 1280f), 605, 60, Assets.turnWhileJ);
        if (checkBoxControls_CL) {
            batcher.drawSprite(90, (fh * 970f / 1280f), 64.5f, 64.5f, Assets.checkBox);
            if (turnAir) {
                batcher.drawSprite(90, (fh * 970f / 1280f), 64.5f, 64.5f, Assets.checkMark);
            }
        } else {
            batcher.drawSprite(90, (fh * 970f / 1280f), 60, 60, Assets.checkBox);
            if (turnAir) {
                batcher.drawSprite(90, (fh * 970f / 1280f), 60, 60, Assets.checkMark);
            }
        }
        batcher.drawSprite(270, fh * 880f / 1280f, 300, 60, Assets.sensitivityC);
        if (controlsLeftArrCL) {
            batcher.drawSprite(480, fh * 880f / 1280f, 86, 86, Assets.arrowsButton);
            batcher.drawSprite(480, fh * 880f / 1280f, -86, 86, Assets.greenArrow);
        } else {
            batcher.drawSprite(480, fh * 880f / 1280f, 80, 80, Assets.arrowsButton);
            batcher.drawSprite(480, fh * 880f / 1280f, -80, 80, Assets.greenArrow);
        }
        if (controlsRightArrCL) {
            batcher.drawSprite(720, fh * 880f / 1280f, 86, 86, Assets.arrowsButton);
            batcher.drawSprite(720, fh * 880f / 1280f, 86, 86, Assets.greenArrow);
        } else {
            batcher.drawSprite(720, fh * 880f / 1280f, 80, 80, Assets.arrowsButton);
            batcher.drawSprite(720, fh * 880f / 1280f, 80, 80, Assets.greenArrow);
        }
        // Bars form a rising staircase of one, two and three columns for sensitivity 1, 2 and 3.
        // Any other value shows no bars.
        if (sensitivity == 1) {
            batcher.drawSprite(550, (fh * 864f / 1280f), 50, 16, Assets.bar);
        } else if (sensitivity == 2) {
            batcher.drawSprite(550, (fh * 864f / 1280f), 50, 16, Assets.bar);
            batcher.drawSprite(600, (fh * 864f / 1280f), 50, 16, Assets.bar);
            batcher.drawSprite(600, (fh * 864f / 1280f + 16), 50, 16, Assets.bar);            //top level
        } else if (sensitivity == 3) {
            batcher.drawSprite(550, (fh * 864f / 1280f), 50, 16, Assets.bar);
            batcher.drawSprite(600, (fh * 864f / 1280f), 50, 16, Assets.bar);
            batcher.drawSprite(600, (fh * 864f / 1280f + 16), 50, 16, Assets.bar);
            batcher.drawSprite(650, (fh * 864f / 1280f), 50, 16, Assets.bar);
            batcher.drawSprite(650, (fh * 864f / 1280f + 16), 50, 16, Assets.bar);
            batcher.drawSprite(650, (fh * 864f / 1280f + 32), 50, 16, Assets.bar);
        }
        if (xCloseControls_CL) {
            // When pressed, the close button grows by 6 and its centre moves 4 toward the corner,
            // so it stays pinned near the top-right edge at (800, fh).
            batcher.drawSprite(756, (fh - 44), 86, 86, Assets.xCloseControls);
        } else {
            batcher.drawSprite(760, (fh - 40), 80, 80, Assets.xCloseControls);
        }
        batcher.endBatch();

        //...............................................................................3D
        renderDevice3D();

        // After the 3D preview, texturing, the GUI camera and alpha blending are set again before
        // more sprites are drawn on top.
        gl.glEnable(GL10.GL_TEXTURE_2D);
        guiCam.setViewportAndMatrices();
        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        if (magFING_PR) {
            // The fingerprint scale swings between about 0.9 and 1.1 in 0.01 steps. It changes
            // once per call rather than per second, so the pulse speed follows the frame rate:
            // about 20 frames for each direction.
            magFingerPrint += 0.01;
            if (magFingerPrint > 1.1f) {
                magFING_PR = false;
            }
        } else {
            magFingerPrint -= 0.01;
            if (magFingerPrint < 0.9f) {
                magFING_PR = true;
            }
        }
        batcher.beginBatch(Assets.itemsControls);
        batcher.drawSprite(154, fh * 712f / 1280f - 20, 60 * magFingerPrint, 55 * magFingerPrint, Assets.fingerPrint);
        batcher.drawSprite(187, fh * 712f / 1280f - 33, 75, 55, Assets.antixeiras);
        batcher.endBatch();

        // delta chooses between a fixed-offset preview and one that follows world.camPosY.
        // heightPside = 1280 / fh. At fh = 1280, velCam = 1.24^1 = 1.24, so the offset is 6.54 -
        // 1.24 = 5.30.
        if (delta) {
            float heightPside = 1280f / fh;
            float velCam = (float) Math.pow(1.24f, Math.pow(heightPside, 0.03));
            presentJetSurfControls(1.10f, 545, (6.54f * fh / 1280f - 1280f * velCam / fh), 5.2f);
        } else {
            // Present flying low speeds
            float heightPside = 1280f / fh;
            // This is the low-speed variant: a smaller base of 1.085 and a tick position 1.21
            // below the world camera.
            float velCam = (float) Math.pow(1.085f, Math.pow(heightPside, 0.03));
            float posCamtic = world.camPosY - 1.21f;
            presentJetSurfControls(1.1f, 545, (world.camPosY - 1280f * velCam / fh), posCamtic);
        }

        //.......................................................................1st screen widget shown
        if (showTip) {
            guiCam.setViewportAndMatrices();
            gl.glEnable(GL10.GL_BLEND);
            gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
            batcher.beginBatch(Assets.itemsFont);
            // The blur is centred at fh / 2 with height fh, so it covers the whole screen behind
            // the panel. The panel, close button and text below use fixed unscaled coordinates.
            batcher.drawSprite(400.0f, 640.0f * fh / 1280f, 800.0f, fh, Assets.blurF);
            batcher.drawSprite(400, 598, 760, 600, Assets.shopConstractorL);
            // The tip and warning panels share tip_xCloseCL for their close-button highlight.
            if (tip_xCloseCL) {
                batcher.drawSprite(732, 848, 86, 86, Assets.xCloseShop);
            } else {
                batcher.drawSprite(732, 848, 80, 80, Assets.xCloseShop);
            }
            batcher.drawSprite(400, 451, 440, 250, Assets.tipArms);
            tickTimeABow += TAI;
            // Every 0.05 s angleBowPhase ping-pongs through 0,1,2,3,2,1,0,1…, and angleBow holds
            // the current direction. Each change of direction also takes a step, so 3 and 0 are
            // each shown for only one tick.
            if (tickTimeABow > 0.05f) {
                tickTimeABow = 0.0f;
                if (angleBow) {
                    if (angleBowPhase < 3) {
                        angleBowPhase++;
                    } else {
                        angleBow = false;
                        angleBowPhase--;
                    }
                } else {
                    if (angleBowPhase > 0) {
                        angleBowPhase--;
                    } else {
                        angleBow = true;
                        angleBowPhase++;
                    }
                }
            }
            // The frame is picked by phase. The arguments 30 and -50 are passed as given, and the
            // -50 width mirrors the frame the same way as the arrows.
            if (angleBowPhase == 0) {
                batcher.drawSprite(322, 452, -50, 50, 30, Assets.angleBow);
            } else if (angleBowPhase == 1) {
                batcher.drawSprite(322, 452, -50, 50, 30, Assets.angleBow1);
            } else if (angleBowPhase == 2) {
                batcher.drawSprite(322, 452, -50, 50, 30, Assets.angleBow2);
            } else if (angleBowPhase == 3) {
                batcher.drawSprite(322, 452, -50, 50, 30, Assets.angleBow3);
            }
            //Text
            int[] length = Font.lengthAFB("Tighten slightly your");
            // Each line is centred on x = 380 by subtracting half of its measured width. The
            // integer division drops half a unit on odd widths.
            Assets.fontSmallRed.drawTextAFB(batcher, "Tighten slightly your", 380 - length[0] / 2, 820.0f, 1.0f, 1.0f);
            int[] length1 = Font.lengthAFB("arms so that the");
            Assets.fontSmallRed.drawTextAFB(batcher, "arms so that the", 380 - length1[0] / 2, 770.0f, 1.0f, 1.0f);
            int[] length2 = Font.lengthAFB("angle between your");
            Assets.fontSmallRed.drawTextAFB(batcher, "angle between your", 380 - length2[0] / 2, 720.0f, 1.0f, 1.0f);
            int[] length3 = Font.lengthAFB("arm and forearm stays");
            Assets.fontSmallRed.drawTextAFB(batcher, "arm and forearm stays", 380 - length3[0] / 2, 670.0f, 1.0f, 1.0f);
            int[] length4 = Font.lengthAFB("steady while jumping");
            Assets.fontSmallRed.drawTextAFB(batcher, "steady while jumping", 380 - length4[0] / 2, 620.0f, 1.0f, 1.0f);
            batcher.endBatch();
        }
        //....................................................................................
        if (showWarning) {
            guiCam.setViewportAndMatrices();
            gl.glEnable(GL10.GL_BLEND);
            gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
            batcher.beginBatch(Assets.itemsFont);
            batcher.drawSprite(400.0f, 640.0f * fh / 1280f, 800.0f, fh, Assets.blurF);
            batcher.drawSprite(400, 598, 760, 600, Assets.shopConstractorL);
            if (tip_xCloseCL) {
                batcher.drawSprite(732, 848, 86, 86, Assets.xCloseShop);
            } else {
                batcher.drawSprite(732, 848, 80, 80, Assets.xCloseShop);
            }
            //Text
            int[] length = Font.lengthAFB("Playing Aether Surfer");
            // Warning lines are spaced 50 apart, from 790 down to 390.
            Assets.fontSmallRed.drawTextAFB(batcher, "Playing Aether Surfer", 380 - length[0] / 2, 790.0f, 1.0f, 1.0f);
            int[] length1 = Font.lengthAFB("can get extremely");
            Assets.fontSmallRed.drawTextAFB(batcher, "can get extremely", 380 - length1[0] / 2, 740.0f, 1.0f, 1.0f);
            int[] length2 = Font.lengthAFB("competitive.");
            Assets.fontSmallRed.drawTextAFB(batcher, "competitive.", 380 - length2[0] / 2, 690.0f, 1.0f, 1.0f);

            int[] length3 = Font.lengthAFB("Therefore if you");
            Assets.fontSmallRed.drawTextAFB(batcher, "Therefore if you", 380 - length3[0] / 2, 640.0f, 1.0f, 1.0f);
            int[] length4 = Font.lengthAFB("or your children have");
            Assets.fontSmallRed.drawTextAFB(batcher, "or your children have", 380 - length4[0] / 2, 590.0f, 1.0f, 1.0f);
            int[] length5 = Font.lengthAFB("health problems,");
            Assets.fontSmallRed.drawTextAFB(batcher, "health problems,", 380 - length5[0] / 2, 540.0f, 1.0f, 1.0f);
            int[] length6 = Font.lengthAFB("you have to consult your");
            Assets.fontSmallRed.drawTextAFB(batcher, "you have to consult your", 380 - length6[0] / 2, 490.0f, 1.0f, 1.0f);

            int[] length7 = Font.lengthAFB("doctor before");
            Assets.fontSmallRed.drawTextAFB(batcher, "doctor before", 380 - length7[0] / 2, 440.0f, 1.0f, 1.0f);
            int[] length8 = Font.lengthAFB("playing Aether Surfer.");
            Assets.fontSmallRed.drawTextAFB(batcher, "playing Aether Surfer.", 380 - length8[0] / 2, 390.0f, 1.0f, 1.0f);
            batcher.endBatch();
        }
    }

    /**
     * Draws the delete-data screen and handles its touches. A delete runs only after a button
     * press and a Yes in the confirm dialog, and only when the network check passed at the button
     * press.
     */
    private void presentDeleteDataUI(float deltaTime) {

        // Pass one only drives the pressed look. While pointer 0 is down, the button under the
        // touch gets its enlarged sprite. No action runs in this pass.
        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            Input.TouchEvent event = touchEvents.get(i);
            touchPoint.set(event.x, event.y);
            guiCam.touchToWorld(touchPoint);
            // This checks pointer 0's current state, not a press, so any event but a release in the
            // batch repaints the highlight while the first finger is held.
            if (event.type != Input.TouchEvent.TOUCH_UP && game.getInput().isTouchDown(0)) {
                // Clearing first means at most one button looks pressed, and none does if the
                // touch is off every button.
                clearbuttonMultiUIClicked();
                // While the dialog is open, only Yes and No respond. The buttons behind it are not
                // hit-tested.
                if (showDeleteDataDialog) {
                    if (OverlapTester.pointInRectangle(yesPurchaseBounds, touchPoint)) {
                        yesPurchaseCL = true;
                    } else if (OverlapTester.pointInRectangle(noPurchaseBounds, touchPoint)) {
                        noPurchaseCL = true;
                    }
                } else {

                    if (OverlapTester.pointInRectangle(backArrowBounds, touchPoint)) {
                        backArrow_Cl = true;
                    } else if (OverlapTester.pointInRectangle(deleteAllDataBounds, touchPoint)) {
                        deleteAllDataCl = true;
                    } else if (OverlapTester.pointInRectangle(deleteFriendsAndChatmessagesBounds, touchPoint)) {
                        deleteFriendsAndChatmessagesCl = true;
                    } else if (OverlapTester.pointInRectangle(deleteChatmessagesBounds, touchPoint)) {
                        deleteChatmessagesCl = true;
                    } else if (OverlapTester.pointInRectangle(deleteTournamentsDataBounds, touchPoint)) {
                        deleteTournamentDataCl = true;
                    }

                }
            }
        }

        // Pass two acts on TOUCH_UP only, so a press that slides off a button and is released
        // elsewhere does nothing.
        len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            // The size is checked again on each step so the index stays inside the list even if it
            // changes size during the loop.
            if (i < touchEvents.size()) {
                Input.TouchEvent event = touchEvents.get(i);
                touchPoint.set(event.x, event.y);
                guiCam.touchToWorld(touchPoint);
                if (event.type == Input.TouchEvent.TOUCH_UP) {
                    clearbuttonMultiUIClicked();
                    if (showDeleteDataDialog) {
                        if (OverlapTester.pointInRectangle(yesPurchaseBounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound, 1f);
                            showDeleteDataDialog = false;

                            // Mode 1, from "delete all": chat rooms, chat messages, friend chats,
                            // the friends list and tournament data.
                            if (deleteDataMode == 1) {
                                gamesServices.queryChatroom1();
                                gamesServices.queryChatroom2();
                                gamesServices.queryChatroom3();
                                gamesServices.queryChatroom4();
                                gamesServices.queryChatroom5();
                                gamesServices.queryChatroomFriends();

                                gamesServices.queryDeleteChatmessages1();
                                gamesServices.queryDeleteChatmessages2();
                                gamesServices.queryDeleteChatmessages3();
                                gamesServices.queryDeleteChatmessages4();
                                gamesServices.queryDeleteChatmessages5();

                                // The per-friend deletes use each friend's uid, so they must run
                                // before removeAllFriends empties the list.
                                gamesServices.queryDeleteFriendsChatmessages1();
                                for (int ii = 0; ii < gamesServices.friends.size(); ii++) {
                                    Friends fr = gamesServices.friends.get(ii);
                                    gamesServices.queryDeleteFriendsChatmessages2(fr.uid, true);
                                }

                                gamesServices.removeAllFriends();

                                gamesServices.queryDeleteTournamentsPlayersData();
                                gamesServices.queryDeleteTournamentsWinnersData();
                            } else if (deleteDataMode == 2) {
                                gamesServices.queryChatroom1();
                                gamesServices.queryChatroom2();
                                gamesServices.queryChatroom3();
                                gamesServices.queryChatroom4();
                                gamesServices.queryChatroom5();
                                gamesServices.queryChatroomFriends();

                                gamesServices.queryDeleteChatmessages1();
                                gamesServices.queryDeleteChatmessages2();
                                gamesServices.queryDeleteChatmessages3();
                                gamesServices.queryDeleteChatmessages4();
                                gamesServices.queryDeleteChatmessages5();

                                gamesServices.queryDeleteFriendsChatmessages1();
                                for (int ii = 0; ii < gamesServices.friends.size(); ii++) {
                                    Friends fr = gamesServices.friends.get(ii);
                                    gamesServices.queryDeleteFriendsChatmessages2(fr.uid, true);
                                }
                                gamesServices.removeAllFriends();
                                deleteDataMode = 0;
                            } else if (deleteDataMode == 3) {
                                gamesServices.queryChatroom1();
                                gamesServices.queryChatroom2();
                                gamesServices.queryChatroom3();
                                gamesServices.queryChatroom4();
                                gamesServices.queryChatroom5();
                                gamesServices.queryChatroomFriends();

                                gamesServices.queryDeleteChatmessages1();
                                gamesServices.queryDeleteChatmessages2();
                                gamesServices.queryDeleteChatmessages3();
                                gamesServices.queryDeleteChatmessages4();
                                gamesServices.queryDeleteChatmessages5();
                                gamesServices.queryDeleteFriendsChatmessages1();

                                for (int ii = 0; ii < gamesServices.friends.size(); ii++) {
                                    Friends fr = gamesServices.friends.get(ii);
                                    gamesServices.queryDeleteFriendsChatmessages2(fr.uid, true);
                                }

                                deleteDataMode = 0;
                            } else if (deleteDataMode == 4) {
                                gamesServices.queryDeleteTournamentsPlayersData();
                                gamesServices.queryDeleteTournamentsWinnersData();
                                deleteDataMode = 0;
                            }
                        } else if (OverlapTester.pointInRectangle(noPurchaseBounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound, 1f);
                            showDeleteDataDialog = false;
                            // No closes the dialog and clears the mode, so a later Yes cannot run
                            // an old choice.
                            deleteDataMode = 0;
                        }
                    } else {
                        if (OverlapTester.pointInRectangle(backArrowBounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound, 1f);
                                showDeleteDataUI = false;
                            deleteDataMode = 0;
                        }
                        else if (OverlapTester.pointInRectangle(deleteAllDataBounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound, 1f);
                            // With no connection, screenstate -1 makes presentPostReady show its
                            // popup on later frames. The return skips the rest of this frame,
                            // including the drawing below.
                            if (!gamesServices.haveNetworkConnection()) {
                                gamesServices.screenstate = -1;
                                return;
                            }
                            // A button only opens the confirm dialog and records which delete to
                            // run. Nothing is deleted until Yes.
                            showDeleteDataDialog = true;
                            deleteDataMode = 1;
                        } else if (OverlapTester.pointInRectangle(deleteFriendsAndChatmessagesBounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound, 1f);
                            if (!gamesServices.haveNetworkConnection()) {
                                gamesServices.screenstate = -1;
                                return;
                            }
                            showDeleteDataDialog = true;
                            deleteDataMode = 2;
                        } else if (OverlapTester.pointInRectangle(deleteChatmessagesBounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound, 1f);
                            if (!gamesServices.haveNetworkConnection()) {
                                gamesServices.screenstate = -1;
                                return;
                            }
                            showDeleteDataDialog = true;
                            deleteDataMode = 3;
                        } else if (OverlapTester.pointInRectangle(deleteTournamentsDataBounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound, 1f);
                            if (!gamesServices.haveNetworkConnection()) {
                                gamesServices.screenstate = -1;
                                return;
                            }
                            showDeleteDataDialog = true;
                            deleteDataMode = 4;
                        }
                    }
                }
            }
        }

        batcher.beginBatch(Assets.items5);
        // y values are given for a 1280-high layout and scaled by fh. With fh = 1280 the
        // background centre is at 640; with fh = 1600 it is at 800.
        batcher.drawSprite(400, 640 * fh / 1280, 800, fh, Assets.multiUI_bgr);
        batcher.endBatch();

        batcher.beginBatch(Assets.itemsMultiUI);

        if (backArrow_Cl) {
            // Pressed sprites are drawn 10% larger (330/300, 715/650) as touch feedback.
            batcher.drawSprite(400, 50 * fh / 1280, 330, 77, Assets.backArrowButton);
        } else {
            batcher.drawSprite(400, 50 * fh / 1280, 300, 70, Assets.backArrowButton);
        }
        batcher.endBatch();

        batcher.beginBatch(Assets.itemsDeleteData);

        if (deleteAllDataCl) {
            batcher.drawSprite(400, 1000 * fh / 1280, 715, 181.5f, Assets.deleteAllMyData);
        } else {
            batcher.drawSprite(400, 1000 * fh / 1280, 650, 165, Assets.deleteAllMyData);
        }
        if (deleteFriendsAndChatmessagesCl) {
            batcher.drawSprite(400, 780 * fh / 1280, 715, 181.5f, Assets.deleteFriendsAndChatmessages);
        } else {
            batcher.drawSprite(400, 780 * fh / 1280, 650, 165, Assets.deleteFriendsAndChatmessages);
        }

        if (deleteChatmessagesCl) {
            batcher.drawSprite(400, 560 * fh / 1280, 715, 181.5f, Assets.deleteChatMessages);
        } else {
            batcher.drawSprite(400, 560 * fh / 1280, 650, 165, Assets.deleteChatMessages);
        }

        if (deleteTournamentDataCl) {
            batcher.drawSprite(400, 340 * fh / 1280, 715, 181.5f, Assets.deleteTournamentData);
        } else {
            batcher.drawSprite(400, 340 * fh / 1280, 650, 165, Assets.deleteTournamentData);
        }


        batcher.endBatch();


        if (showDeleteDataDialog) {

            batcher.beginBatch(Assets.itemsFont);

            // Drawn over the full screen, so the buttons behind appear covered while the dialog is
            // up.
            batcher.drawSprite(400, 640 * fh / 1280, 800, fh, Assets.blurF);

            String badRegion = "Are you sure you want";
            // lengthAFB returns the text width in [0] and an x correction in [1]. 400 - width/2 +
            // [1] centres the line on the 800-wide screen.
            int[] nums = Font.lengthAFB(badRegion);
            String badRegion2 = "to delete mentioned data?";
            int[] nums2 = Font.lengthAFB(badRegion2);

            batcher.drawSprite(400, 660, 750, 240, Assets.redGameOverTabela);

            if (!yesPurchaseCL) {
                batcher.drawSprite(200, 590, 300, 70, Assets.invYesTabela);
            } else {
                // Dialog buttons grow by 6% when pressed, less than the 10% used on the main
                // buttons.
                batcher.drawSprite(200, 590, 300 * 1.06f, 70 * 1.06f, Assets.invYesTabela);
            }

            if (!noPurchaseCL) {
                batcher.drawSprite(600, 590, 300, 70, Assets.invNoTabela);
            } else {
                batcher.drawSprite(600, 590, 300 * 1.06f, 70 * 1.06f, Assets.invNoTabela);
            }

            Assets.fontMediumCyan.drawTextAFB(batcher, badRegion, 400 - nums[0] / 2 + nums[1], 730, 1, 1);
            Assets.fontMediumCyan.drawTextAFB(batcher, badRegion2, 400 - nums2[0] / 2 + nums2[1], 675, 1, 1);

            batcher.endBatch();
        }

        // The result popups and the no-network state are drawn last so they sit on top of
        // everything else.
        if ( gamesServices.dataDeletedSuccessfullyPopup ||
                gamesServices.dataDeletedErrorPopup || gamesServices.screenstate==  -1){
            presentPostReady(deltaTime);
        }
    }

    /**
     * Draws the flag chooser and handles its touches. The flags image shows one of two halves at a
     * time, and a tap on a cell records that flag's position in the texture in cordx/cordy.
     */
    private void presentFlagsChooserUI() {


        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            Input.TouchEvent event = touchEvents.get(i);
            touchPoint.set(event.x, event.y);
            guiCam.touchToWorld(touchPoint);
            // As on the delete screen, this pass only sets the pressed look. The choice is applied
            // on TOUCH_UP.
            if (event.type != Input.TouchEvent.TOUCH_UP && game.getInput().isTouchDown(0)) {
                clearbuttonMultiUIClicked();
                if (OverlapTester.pointInRectangle(leftFlagsArrowBounds, touchPoint)) {
                    leftFlagsArrowCl = true;
                } else if (OverlapTester.pointInRectangle(rightFlagsArrowBounds, touchPoint)) {
                    rightFlagsArrowCl = true;
                } else if (OverlapTester.pointInRectangle(backArrowBounds, touchPoint)) {
                    backArrow_Cl = true;
                }
                // Flag grid: 6 columns by 15 rows of 85x55 cells, starting at the top edge of the flags image
                for (int y1 = 14; y1 >= 0; y1--) {
                    for (int x1 = 0; x1 < 6; x1++) {
                        // Row y1 = 0 is the top row. With fh = 1280, row 0 spans y 1025..1080 and
                        // row 14 spans 255..310; columns span x 145..655.
                        flagBounds = new Rectangle(x1 * 85 + 150-5, 670 * fh / 1280 + 410 - y1 * 55-55, 85, 55);
                        if (OverlapTester.pointInRectangle(flagBounds, touchPoint)) {
                            // Row-major index from 0 to 89 (6 columns by 15 rows). flX and flY are
                            // kept for drawing the highlight.
                            flIndx = y1 * 6 + x1;
                            flX = x1;
                            flY = y1;
                            flagCl = true;
                        }
                    }
                }
            }
        }

        len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            if (i < touchEvents.size()) {
                Input.TouchEvent event = touchEvents.get(i);
                touchPoint.set(event.x, event.y);
                guiCam.touchToWorld(touchPoint);
                if (event.type == Input.TouchEvent.TOUCH_UP) {
                    clearbuttonMultiUIClicked();
                    if (OverlapTester.pointInRectangle(leftFlagsArrowBounds, touchPoint)) {
                        Assets.playSound(Assets.clickSound, 1f);
                        // Switching halves hides the picker until a new flag is tapped, because
                        // flX/flY refer to a cell in the other half.
                        showFlagsLeft = true;
                        hidePicker = true;
                    } else if (OverlapTester.pointInRectangle(rightFlagsArrowBounds, touchPoint)) {
                        Assets.playSound(Assets.clickSound, 1f);


                        showFlagsLeft = false;
                        hidePicker = true;

                    }else if (OverlapTester.pointInRectangle(backArrowBounds, touchPoint)) {
                        Assets.playSound(Assets.clickSound, 1f);
                        showFlagsChooser = false;
                    }  else if (flagCl) {
                        Assets.playSound(Assets.clickSound, 1f);
                        flagCl = false;
                        flagPickedLoaded = false;
                        hidePicker = false;
                        if (showFlagsLeft) {
                            // cordx/cordy are texture pixel offsets: 85x55 cells with a 5-pixel
                            // margin. Example: flX = 2 and flY = 3 give 175, 170.
                            gamesServices.cordx = 5 + (flX * 85);
                            gamesServices.cordy = 5 + (flY * 55);
                        } else {
                            // The right half starts 510 pixels further along in the texture. Cells
                            // 88 and 89 (the last two in row 14) together form one "no flag" entry
                            // with a fixed texture spot.
                            if (flIndx < 88) {
                                gamesServices.cordx = 515 + (flX * 85);
                                gamesServices.cordy = 5 + (flY * 55);
                            } else {
                                gamesServices.cordx = 940;
                                gamesServices.cordy = 970;
                            }
                        }
                    }
                }
            }
        }

        batcher.beginBatch(Assets.items5);
        batcher.drawSprite(400, 640 * fh / 1280, 800, fh, Assets.multiUI_bgr);
        batcher.endBatch();

        batcher.beginBatch(Assets.itemsFlag);
        batcher.drawSprite(400, 1160 * fh / 1280, 470, 65, Assets.multiplayerFlags);
        if (showFlagsLeft) {
            batcher.drawSprite(400, 670 * fh / 1280, 505, 820, Assets.leftFlags);
        } else if (!showFlagsLeft) {
            batcher.drawSprite(400, 670 * fh / 1280, 505, 820, Assets.rightFlags);
        }



        if (leftFlagsArrowCl) {
            // A negative width mirrors the right-arrow sprite, so one image serves as both arrows.
            batcher.drawSprite(330, 670 * fh / 1280 - 470, -121, 71.5f, Assets.rightFlagsArrow);
        } else {
            batcher.drawSprite(330, 670 * fh / 1280 - 470, -110, 65, Assets.rightFlagsArrow);
        }
        if (rightFlagsArrowCl) {
            batcher.drawSprite(470, 670 * fh / 1280 - 470, 121, 71.5f, Assets.rightFlagsArrow);
        } else {
            batcher.drawSprite(470, 670 * fh / 1280 - 470, 110, 65, Assets.rightFlagsArrow);
        }
        if (flagCl) {
            // flIndx is never negative in the shown code, so this check always passes once a cell
            // has been hit.
            if (flIndx > -1) {
                // On the right half, indices 88 and 89 get one wide highlight centred at x 570,
                // covering both cells.
                if (!showFlagsLeft && (flIndx == 88 || flIndx == 89)) {
                    batcher.drawSprite(570, 670 * fh / 1280 + 410 - flY * 55 - 25, 175, 60, Assets.noFlagShadowCl);

                } else {
                    // 145 + flX*85 + 43 is about the centre of the column. The y is 25 below the
                    // row's top edge, close to the row centre (27.5).
                    batcher.drawSprite(145 + flX * 85 + 43, 670 * fh / 1280 + 410 - flY * 55 - 25, 90, 60, Assets.shadowCl);
                }

            }
        }
        // The picker marks the committed choice. It is hidden while a cell is being pressed and
        // after a page switch.
        if (!flagCl && !hidePicker) {
            if (!showFlagsLeft && (flIndx == 88 || flIndx == 89)) {
                batcher.drawSprite(570, 670 * fh / 1280 + 410 - flY * 55 - 25, 175, 60, Assets.noFlagPicker);
            } else {
                batcher.drawSprite(145 + flX * 85 + 43, 670 * fh / 1280 + 410 - flY * 55 - 25, 90, 60, Assets.flagPicker);
            }
        }


        batcher.endBatch();

        batcher.beginBatch(Assets.itemsMultiUI);

        if (backArrow_Cl) {
            batcher.drawSprite(400, 50 * fh / 1280, 330, 77, Assets.backArrowButton);
        } else {
            batcher.drawSprite(400, 50 * fh / 1280, 300, 70, Assets.backArrowButton);
        }

        batcher.endBatch();

    }

    /**
     * Draws the game-over screen. A full-screen overlay (checkout, controls, chatroom 7, chat
     * terms) replaces the whole screen and returns before anything else is drawn, so the order of
     * these four checks decides which one wins when several are active.
     */
    private void presentGameOver(GL10 gl, float deltaTime) {

        if (showCheckoutScreen) {
            presentCheckout2();
            return;
        }

        if (showControls) {
            presentControls(false, deltaTime, gl);
            return;
        }

        // Only chatroom number 7 takes over the game-over screen. Other values of showChatroomNum
        // fall through to the normal layout.
        if (gamesServices.showChatroomNum == 7) {
            showChatrooms(deltaTime, gamesServices.showChatroomNum);
            return;
        }

        if (gamesServices.showTermsOfChat) {
            presentTermsOfChat();
            return;
        }

        // Half of glGame.fontWidth. It is used only as the horizontal offset for the coin amount.
        int x = glGame.fontWidth / 2;

        batcher.beginBatch(Assets.itemsBigFont);

        // Rank over the number of players, e.g. 1/6.
        String rankStr = world.myRank + "/" + world.nPL; // e.g. 1/6
        // Right-aligns the rank text against x = 760 at 40 px per character. For "1/6", sp = 120
        // and the text starts at 640.
        int sp = rankStr.length() * 40;

        Assets.bigFontYellow.drawYellowDigits(batcher, rankStr, 760 - sp,
                fh * 1130.0f / 1280.0f, 44);

        String distanceStr = String.valueOf(world.countTime);
        // Centres the digits on x = 480 (plus shiftCadran) at 65 px per character. For "123", h =
        // 195 and the text starts at 480 - 97 = 383.
        int h = distanceStr.length() * 65;
        Assets.bigFontRed.drawRedDigits(batcher, distanceStr, 480 - h / 2 + world.shiftCadran,
                fh * 1250.0f / 1280.0f, 65);
        // levelua is the level number shown on screen and used for coin rewards. It can differ
        // from levelGAME when the level counter has already been advanced.
        int levelua = levelGAME;
        // If the universe is cleared and levelGAME has wrapped back to 1, a first place shows
        // level 40.
        if (gamesServices.universeCleared && levelGAME == 1 && world.rank1st) {
            levelua = 40;
        } else if (world.rank1st && levelEndUpdated) {
            levelua = levelGAME - 1;
        }
        batcher.drawSprite(world.shiftCadran + 120.0f, fh * 1190.0f / 1280.0f,
                175, 60, Assets.levelStr);

        Assets.bigFontYellow.drawYellowDigits(batcher, String.valueOf(levelua),
                world.shiftCadran + 240.0f, fh * 1190.0f / 1280.0f,
                44);

        // LEVEL PROGRESS TRACK:
        if (!world.worldMulti) {
            float surferAposY = world.surferMe.position.y;
            // Clamps the surfer's height to the finish height (capsuleY + 1.44) so the progress
            // bar never grows past its 170 px track.
            if (surferAposY >= world.capsuleY + 1.44f) {
                surferAposY = world.capsuleY + 1.44f;
            }
            // Maps height onto the 170 px track. With capsuleY = 10 the limit is 11.44, so y =
            // 5.72 gives posY = 85, a half-full bar.
            float posY = surferAposY * 170 / (world.capsuleY + 1.44f);

            batcher.drawSprite(780, fh * 1185.0f / 1280.0f, 30, 170,
                    Assets.pistaTube);
            // The track is centred at fh*1185/1280, so its bottom is 85 px below that. Centring a
            // bar of height posY at posY/2 above the bottom keeps it anchored to the bottom.
            batcher.drawSprite(780, posY / 2.0f + (fh * 1185.0f / 1280.0f - 85.0f),
                    30, posY, meTrak);

            // This clamp writes back into world.maxAposY, so the world keeps the capped value
            // after this frame.
            if (world.maxAposY >= world.capsuleY + 1.44f) {
                world.maxAposY = world.capsuleY + 1.44f;
            }
            // Once the best-height bar reaches 20 px, only a fixed 20 px marker is drawn, centred
            // 10 px below the scaled height so that its top edge sits at the best height. The -95
            // is -85 for the track bottom plus -10 for half the marker.
            if (world.maxAposY * 170 / (world.capsuleY + 1.44f) >= 20.0f) {
                batcher.drawSprite(780, world.maxAposY * 170 / (world.capsuleY + 1.44f)
                                + (fh * 1185.0f / 1280.0f - 95.0f), 10, 20,
                        Assets.alienTrack);
            } else {
                // Below 20 px the marker is drawn at its true scaled height, anchored to the track
                // bottom the same way as the progress bar.
                batcher.drawSprite(780, world.maxAposY * 170 / (world.capsuleY + 1.44f) / 2.0f
                                + (fh * 1185.0f / 1280.0f - 85.0f), 10,
                        world.maxAposY * 170 / (world.capsuleY + 1.44f), Assets.alienTrack);
            }
        }

        batcher.endBatch();

        // FONT NUMBERS:
        batcher.beginBatch(Assets.itemsFontColor);
        fC.drawRunDigits(batcher, timeStr, 570, fh * 1245.0f / 1280.0f, 1, 1, 26);
        batcher.drawSprite(40, fh * 1250.0f / 1280.0f, 53, 50,
                Assets.runCoinR);
        // The coin amount starts at a fixed 75 px plus half the font width.
        fC.drawTextAFB(batcher, coinsAmount, 30 + x + 15 + 30,
                fh * 1250.0f / 1280.0f - 2.0f, 1, 1);

        fC.drawTextAFB(batcher, "RANK", 615, fh * 1130.0f / 1280.0f + 45.0f, 1, 1);

        // The "level completed" banner and its time appear only for a single-player first place.
        if (world.rank1st && !gamesServices.startMultiplayer) {
            // AFISARE ONE LEVEL COMPLETED:
            String levelComplete = "LEVEL " + levelua + " COMPLETED";
            int[] rar = Font.lengthAFB(levelComplete);
            // Centres the text on x = 400. rar[0] is the measured width and rar[1] is a correction
            // offset returned by lengthAFB.
            fC.drawTextAFB(batcher, levelComplete, 400 - rar[0] / 2 + rar[1],
                    fh * 1050.0f / 1280.0f, 1, 1);

            int[] trg = Font.lengthAFB(timeStr);
            fC.drawRunDigits(batcher, timeStr, 400 - trg[0] / 2 + trg[1],
                    fh * 1050.0f / 1280.0f - 50.0f, 1, 1, 26);
        }

        batcher.endBatch();

        batcher.beginBatch(Assets.itemsGameOver);

        // UPPER ZONE:
        if (!gamesServices.startMultiplayer) {
            // Each pressed button is drawn 10% larger than its resting size (484x88 against
            // 440x80) as click feedback. The same pattern applies to every button below.
            if (player1UPClicked) {
                batcher.drawSprite(400, fh * 375.0f / 1280.0f, 484, 88,
                        Assets.gameOverPlayer1UP);
            } else {
                batcher.drawSprite(400, fh * 375.0f / 1280.0f, 440, 80,
                        Assets.gameOverPlayer1UP);
            }

            // A first place offers a new game. Any other place offers continue, which uses a wider
            // sprite.
            if (world.rank1st) {
                if (newGameClicked) {
                    batcher.drawSprite(400, fh * 270.0f / 1280.0f, 422.40002f,
                            88, Assets.gameOverNewGame);
                } else {
                    batcher.drawSprite(400, fh * 270.0f / 1280.0f, 384,
                            80, Assets.gameOverNewGame);
                }
            } else {
                if (continueClicked) {
                    batcher.drawSprite(400, fh * 270.0f / 1280.0f, 660,
                            88, Assets.continue_gover);
                } else {
                    batcher.drawSprite(400, fh * 270.0f / 1280.0f, 600,
                            80, Assets.continue_gover);
                }
            }

            if (mainMenuClicked) {
                batcher.drawSprite(400, fh * 170.0f / 1280.0f, 422.40002f,
                        88, Assets.gameOverMainMenu);
            } else {
                batcher.drawSprite(400, fh * 170.0f / 1280.0f, 384, 80,
                        Assets.gameOverMainMenu);
            }

            if (highScClicked) {
                batcher.drawSprite(743, fh * 640.0f / 1280.0f,
                        110, 110, Assets.gameOverHighSc);
            } else {
                batcher.drawSprite(743, fh * 640.0f / 1280.0f,
                        100, 100, Assets.gameOverHighSc);
            }
        }

        // DOWN ZONE:
        if (backClicked) {
            batcher.drawSprite(57, fh * 57.0f / 1280.0f,
                    110, 110, Assets.backButtonGameOver);
        } else {
            batcher.drawSprite(57, fh * 57.0f / 1280.0f,
                    100, 100, Assets.backButtonGameOver);
        }

        // The achievements and leaderboards buttons are drawn only when the user's age is
        // approved.
        if (gamesServices.userAgeApproved) {
            if (achievementsClicked) {
                batcher.drawSprite(514, fh * 57.0f / 1280.0f,
                        110, 110, Assets.achievmentsGameOver);
            } else {
                batcher.drawSprite(514, fh * 57.0f / 1280.0f,
                        100, 100, Assets.achievmentsGameOver);
            }
            if (leaderboardsClicked) {
                batcher.drawSprite(629, fh * 57.0f / 1280.0f,
                        110, 110, Assets.leaderboardsGameOver);
            } else {
                batcher.drawSprite(629, fh * 57.0f / 1280.0f,
                        100, 100, Assets.leaderboardsGameOver);
            }
        }

        if (controlsClicked) {
            batcher.drawSprite(399, fh * 57.0f / 1280.0f,
                    110, 110, Assets.controlsGameOver);
        } else {
            batcher.drawSprite(399, fh * 57.0f / 1280.0f,
                    100, 100, Assets.controlsGameOver);
        }
        if (shareClicked) {
            batcher.drawSprite(743, fh * 57.0f / 1280.0f,
                    110, 110, Assets.shareGameOver);
        } else {
            batcher.drawSprite(743, fh * 57.0f / 1280.0f,
                    100, 100, Assets.shareGameOver);
        }

        // The sound and music buttons show the on or off sprite from the current Settings, whether
        // or not they are pressed.
        if (soundClicked) {
            batcher.drawSprite(171, fh * 57.0f / 1280.0f,
                    110,    110, Settings.soundEnabled ? Assets.soundOnGameOver
                            : Assets.soundOffGameOver);
        } else {
            batcher.drawSprite(171, fh * 57.0f / 1280.0f,
                    100, 100, Settings.soundEnabled ? Assets.soundOnGameOver
                            : Assets.soundOffGameOver);
        }

        if (musicClicked) {
            batcher.drawSprite(284, fh * 57.0f / 1280.0f,
                    110, 110, Settings.musicEnabled ? Assets.musicOnGameOver : Assets.musicOffGameOver);
        } else {
            batcher.drawSprite(284, fh * 57.0f / 1280.0f,
                    100, 100, Settings.musicEnabled ? Assets.musicOnGameOver : Assets.musicOffGameOver);
        }

        batcher.endBatch();

        // MULTIPLAYER ZONE:
        if (gamesServices.startMultiplayer) {

            // Multiplayer results use up to four score rows at fixed heights 1145, 1025, 905 and
            // 785 on the 1280-tall reference layout. Row i shows plGGs.get(i), so list order
            // decides the finishing order displayed.
            batcher.beginBatch(Assets.itemsGameOver);

            if (multiGameClicked) {
                batcher.drawSprite(400, fh * 660.0f / 1280.0f, 422.40002f,
                        88, Assets.gameOverMultiPlayer);
            } else {
                batcher.drawSprite(400, fh * 660.0f / 1280.0f, 384,
                        80, Assets.gameOverMultiPlayer);
            }

            // Continue is offered until somebody finishes first. After that the button becomes new
            // game.
            if (!gamesServices.somebody1st) {
                if (multiContinueClicked) {
                    batcher.drawSprite(400, fh * 270.0f / 1280.0f, 660,
                            88, Assets.continue_gover);
                } else {
                    batcher.drawSprite(400, fh * 270.0f / 1280.0f, 600,
                            80, Assets.continue_gover);
                }
            } else {
                if (multiNewGameClicked) {
                    batcher.drawSprite(400, fh * 270.0f / 1280.0f, 422.40002f,
                            88, Assets.gameOverNewGame);
                } else {
                    batcher.drawSprite(400, fh * 270.0f / 1280.0f, 384,
                            80, Assets.gameOverNewGame);
                }
            }

            if (multiMaiMenuClicked) {
                batcher.drawSprite(400, fh * 170.0f / 1280.0f, 422.40002f,
                        88, Assets.gameOverMainMenu);
            } else {
                batcher.drawSprite(400, fh * 170.0f / 1280.0f, 384,
                        80, Assets.gameOverMainMenu);
            }

            // In mode 2, rows 1 and 2 are shifted down 120 px. Rows 3 and 4 are not shifted,
            // because they are only drawn when the list has more than two entries.
            int adincimeBLines = 0;
            if (gamesServices.multiPlayerMode == 2) {
                adincimeBLines = 120;
            }

            // LINE 1:
            batcher.drawSprite(232, fh * 1145.0f / 1280.0f + 27.0f
                    - adincimeBLines, 336, 55, Assets.runMaterial_G);
            batcher.drawSprite(568, fh * 1145.0f / 1280.0f + 27.0f - adincimeBLines,
                    336, 55, Assets.runMaterial_G);
            batcher.drawSprite(232, fh * 1145.0f / 1280.0f - 27.0f - adincimeBLines, 336,
                    55, Assets.runMaterial_G);
            batcher.drawSprite(568, fh * 1145.0f / 1280.0f - 27.0f - adincimeBLines, 336,
                    55, Assets.runMaterial_G);
            batcher.drawSprite(400, fh * 1145.0f / 1280.0f - adincimeBLines, 670,
                    110, Assets.runTemplate_G);
            // A row is highlighted only when its player's state is 1 or 2: green for the local
            // player (playerId equal to myUid), red for anyone else.
            if (gamesServices.plGGs.size() > 0) {
                if (gamesServices.plGGs.get(0).state == 1 || gamesServices.plGGs.get(0).state == 2) {
                    if (gamesServices.plGGs.get(0).playerId.equals(gamesServices.myUid)) {
                        batcher.drawSprite(400, fh * 1145.0f / 1280.0f - adincimeBLines,
                                670, 110, Assets.greenGameOverTabela);
                    } else {
                        batcher.drawSprite(400, fh * 1145.0f / 1280.0f - adincimeBLines,
                                670, 110, Assets.redTabela_G);
                    }
                }
            }

            // LINE 2:
            batcher.drawSprite(232, fh * 1025.0f / 1280.0f + 27.0f
                    - adincimeBLines, 336, 55, Assets.runMaterial_G);
            batcher.drawSprite(568, fh * 1025.0f / 1280.0f + 27.0f
                    - adincimeBLines, 336, 55, Assets.runMaterial_G);
            batcher.drawSprite(232, fh * 1025.0f / 1280.0f - 27.0f - adincimeBLines,
                    336, 55, Assets.runMaterial_G);
            batcher.drawSprite(568, fh * 1025.0f / 1280.0f - 27.0f - adincimeBLines,
                    336, 55, Assets.runMaterial_G);
            batcher.drawSprite(400, fh * 1025.0f / 1280.0f - adincimeBLines, 670,
                    110, Assets.runTemplate_G);
            if (gamesServices.plGGs.size() > 1) {
                if (gamesServices.plGGs.get(1).state == 1 || gamesServices.plGGs.get(1).state == 2) {
                    if (gamesServices.plGGs.get(1).playerId.equals(gamesServices.myUid)) {
                        batcher.drawSprite(400, fh * 1025.0f / 1280.0f - adincimeBLines,
                                670, 110, Assets.greenGameOverTabela);
                    } else {
                        batcher.drawSprite(400, fh * 1025.0f / 1280.0f - adincimeBLines,
                                670, 110, Assets.redTabela_G);
                    }
                }
            }

            // LINE 3:
            if (gamesServices.plGGs.size() > 2) {
                batcher.drawSprite(232, fh * 905.0f / 1280.0f + 27.0f
                        , 336, 55, Assets.runMaterial_G);
                batcher.drawSprite(568, fh * 905.0f / 1280.0f + 27.0f
                        , 336, 55, Assets.runMaterial_G);
                batcher.drawSprite(232, fh * 905.0f / 1280.0f - 27.0f, 336,
                        55, Assets.runMaterial_G);
                batcher.drawSprite(568, fh * 905.0f / 1280.0f - 27.0f, 336,
                        55, Assets.runMaterial_G);
                batcher.drawSprite(400, fh * 905.0f / 1280.0f, 670, 110,
                        Assets.runTemplate_G);
                if (gamesServices.plGGs.get(2).state == 1 || gamesServices.plGGs.get(2).state == 2) {
                    if (gamesServices.plGGs.get(2).playerId.equals(gamesServices.myUid)) {
                        batcher.drawSprite(400, fh * 905.0f / 1280.0f, 670,
                                110, Assets.greenGameOverTabela);
                    } else {
                        batcher.drawSprite(400, fh * 905.0f / 1280.0f, 670,
                                110, Assets.redTabela_G);
                    }
                }
            }

            // LINE 4:
            if (gamesServices.plGGs.size() > 3) {
                batcher.drawSprite(232, fh * 785.0f / 1280.0f + 27.0f
                        , 336, 55, Assets.runMaterial_G);
                batcher.drawSprite(568, fh * 785.0f / 1280.0f + 27.0f
                        , 336, 55, Assets.runMaterial_G);
                batcher.drawSprite(232, fh * 785.0f / 1280.0f - 27.0f, 336,
                        55, Assets.runMaterial_G);
                batcher.drawSprite(568, fh * 785.0f / 1280.0f - 27.0f, 336,
                        55, Assets.runMaterial_G);
                batcher.drawSprite(400, fh * 785.0f / 1280.0f, 670, 110,
                        Assets.runTemplate_G);
                if (gamesServices.plGGs.get(3).state == 1 || gamesServices.plGGs.get(3).state == 2) {
                    if (gamesServices.plGGs.get(3).playerId.equals(gamesServices.myUid)) {
                        batcher.drawSprite(400, fh * 785.0f / 1280.0f, 670,
                                110, Assets.greenGameOverTabela);
                    } else {
                        batcher.drawSprite(400, fh * 785.0f / 1280.0f, 670,
                                110, Assets.redTabela_G);
                    }
                }
            }

            batcher.endBatch();

            // CHATUL CENTRAL MULTIPLAYER:
            if (gamesServices.chatAllowed) {
                batcher.beginBatch(Assets.itemsMultiUI1);
                if (miniChat2_Cl) {
                    batcher.drawSprite(690, fh * 660.0f / 1280.0f,
                            110, 88, Assets.chatBubbleButton);
                } else {
                    batcher.drawSprite(690, fh * 660.0f / 1280.0f,
                            100, 80, Assets.chatBubbleButton);
                }
                batcher.endBatch();
            }

            // NAME PLAYERS, TIMER, etc.
            batcher.beginBatch(Assets.itemsFontColor);
            batcher.drawSprite(795, 1275, 10, 10, Assets.somethingNothing_R);
            // Every row defaults to the green font. A player color outside 1 to 4 keeps that
            // default.
            Font[] players = new Font[4];
            players[0] = Assets.fontGreen;
            players[1] = Assets.fontGreen;
            players[2] = Assets.fontGreen;
            players[3] = Assets.fontGreen;

            // Rows are filled only for indexes that exist in plGGs, so a list shorter than four
            // leaves the lower rows empty.
            if (gamesServices.plGGs.size() > 0) {
                if (gamesServices.plGGs.get(0).state == 1 || gamesServices.plGGs.get(0).state == 2) {
                    // The finish decoration plays only for players in state 1 or 2 who are flagged
                    // as exploded. The last argument is the row index.
                    if (gamesServices.plGGs.get(0).exploded)
                        playFinishDecor(400, fh * 1145.0f / 1280.0f - adincimeBLines, 670,
                                110, 0);
                }

                if (gamesServices.plGGs.get(0).color == 1) {
                    players[0] = Assets.fontGreen;
                } else if (gamesServices.plGGs.get(0).color == 2) {
                    players[0] = Assets.fontRed;
                } else if (gamesServices.plGGs.get(0).color == 3) {
                    players[0] = Assets.fontYellow;
                } else if (gamesServices.plGGs.get(0).color == 4) {
                    players[0] = Assets.fontBlue;
                }

                players[0].drawTextAFB(batcher, "1.", 90,
                        fh * 1145.0f / 1280.0f + 20.0f - adincimeBLines, 1, 1);

                players[0].drawTextAFB(batcher, gamesServices.plGGs.get(0).playerName, 225,
                        fh * 1145.0f / 1280.0f + 20.0f - adincimeBLines, 1, 1);

                if (gamesServices.plGGs.get(0).state == 1
                        || gamesServices.plGGs.get(0).state == 2) {
                    // The score holds the finishing time and is formatted by calcTime.
                    int seconds_milis = gamesServices.plGGs.get(0).score;
                    // these two sentinel scores carry no finishing time
                    if (seconds_milis == 10000010
                            || seconds_milis == 10000009) {
                        // Fixed placeholder shown instead of a time for the sentinel scores.
                        String undefined = "--'--\"--";
                        int[] t = Font.lengthAFB(undefined);
                        // Right-aligns the time (or the placeholder) against x = 630, applying the
                        // offset from lengthAFB.
                        players[0].drawTextAFB(batcher, undefined,
                                630 - t[0] + t[1], fh * 1145.0f / 1280.0f + 19.0f
                                        - adincimeBLines, 1, 1);
                    } else {
                        String timerTest = calcTime(seconds_milis);
                        int[] q = Font.lengthAFB2(timerTest, 1);
                        players[0].drawTextAFB2(batcher, timerTest,
                                630 - q[0] + q[1], fh * 1145.0f / 1280.0f + 19.0f
                                        - adincimeBLines, 1, 1);
                    }
                }

            }

            if (gamesServices.plGGs.size() > 1) {
                if (gamesServices.plGGs.get(1).state == 1 || gamesServices.plGGs.get(1).state == 2) {
                    if (gamesServices.plGGs.get(1).exploded)
                        playFinishDecor(400, fh * 1025.0f / 1280.0f - adincimeBLines, 670,
                                110, 1);
                }

                if (gamesServices.plGGs.get(1).color == 1) {
                    players[1] = Assets.fontGreen;
                } else if (gamesServices.plGGs.get(1).color == 2) {
                    players[1] = Assets.fontRed;
                } else if (gamesServices.plGGs.get(1).color == 3) {
                    players[1] = Assets.fontYellow;
                } else if (gamesServices.plGGs.get(1).color == 4) {
                    players[1] = Assets.fontBlue;
                }

                players[1].drawTextAFB(batcher, "2.", 90,
                        fh * 1025.0f / 1280.0f + 20.0f - adincimeBLines, 1, 1);

                players[1].drawTextAFB(batcher, gamesServices.plGGs.get(1).playerName, 225,
                        fh * 1025.0f / 1280.0f + 20.0f - adincimeBLines, 1, 1);

                if (gamesServices.plGGs.get(1).state == 1
                        || gamesServices.plGGs.get(1).state == 2) {

                    int seconds_milis = gamesServices.plGGs.get(1).score;

                    if (seconds_milis == 10000010
                            || seconds_milis == 10000009) {
                        String undefined = "--'--\"--";
                        int[] t = Font.lengthAFB(undefined);
                        players[1].drawTextAFB(batcher, undefined,
                                630 - t[0] + t[1], fh * 1025.0f / 1280.0f + 19.0f
                                        - adincimeBLines, 1, 1);
                    } else {
                        String timerTest = calcTime(seconds_milis);
                        int[] q = Font.lengthAFB2(timerTest, 1);
                        players[1].drawTextAFB2(batcher, timerTest,
                                630 - q[0] + q[1], fh * 1025.0f / 1280.0f + 19.0f
                                        - adincimeBLines, 1, 1);
                    }
                }
            }

            if (gamesServices.plGGs.size() > 2) {
                if (gamesServices.plGGs.get(2).state == 1 || gamesServices.plGGs.get(2).state == 2) {
                    if (gamesServices.plGGs.get(2).exploded)
                        playFinishDecor(400, fh * 905.0f / 1280.0f, 670,
                                110, 2);
                }

                if (gamesServices.plGGs.get(2).color == 1) {
                    players[2] = Assets.fontGreen;
                } else if (gamesServices.plGGs.get(2).color == 2) {
                    players[2] = Assets.fontRed;
                } else if (gamesServices.plGGs.get(2).color == 3) {
                    players[2] = Assets.fontYellow;
                } else if (gamesServices.plGGs.get(2).color == 4) {
                    players[2] = Assets.fontBlue;
                }

                players[2].drawTextAFB(batcher, "3.", 90, fh * 905.0f / 1280.0f + 20.0f, 1, 1);

                players[2].drawTextAFB(batcher, gamesServices.plGGs.get(2).playerName, 225,
                        fh * 905.0f / 1280.0f + 20.0f, 1, 1);

                if (gamesServices.plGGs.get(2).state == 1
                        || gamesServices.plGGs.get(2).state == 2) {

                    int seconds_milis = gamesServices.plGGs.get(2).score;

                    if (seconds_milis == 10000010
                            || seconds_milis == 10000009) {
                        String undefined = "--'--\"--";
                        int[] t = Font.lengthAFB(undefined);
                        players[2].drawTextAFB(batcher, undefined,
                                630 - t[0] + t[1], fh * 905.0f / 1280.0f + 19.0f, 1, 1);
                    } else {
                        String timerTest = calcTime(seconds_milis);
                        int[] q = Font.lengthAFB2(timerTest, 1);
                        players[2].drawTextAFB2(batcher, timerTest,
                                630 - q[0] + q[1], fh * 905.0f / 1280.0f + 19.0f, 1, 1);
                    }
                }
            }

            if (gamesServices.plGGs.size() > 3) {
                if (gamesServices.plGGs.get(3).state == 1 || gamesServices.plGGs.get(3).state == 2) {
                    if (gamesServices.plGGs.get(3).exploded)
                        playFinishDecor(400, fh * 785.0f / 1280.0f, 670,
                                110, 3);
                }

                if (gamesServices.plGGs.get(3).color == 1) {
                    players[3] = Assets.fontGreen;
                } else if (gamesServices.plGGs.get(3).color == 2) {
                    players[3] = Assets.fontRed;
                } else if (gamesServices.plGGs.get(3).color == 3) {
                    players[3] = Assets.fontYellow;
                } else if (gamesServices.plGGs.get(3).color == 4) {
                    players[3] = Assets.fontBlue;
                }

                players[3].drawTextAFB(batcher, "4.", 90, fh * 785.0f / 1280.0f + 20.0f, 1, 1);

                players[3].drawTextAFB(batcher, gamesServices.plGGs.get(3).playerName, 225,
                        fh * 785.0f / 1280.0f + 20.0f, 1, 1);

                if (gamesServices.plGGs.get(3).state == 1
                        || gamesServices.plGGs.get(3).state == 2) {

                    int seconds_milis = gamesServices.plGGs.get(3).score;

                    if (seconds_milis == 10000010
                            || seconds_milis == 10000009) {
                        String undefined = "--'--\"--";
                        int[] t = Font.lengthAFB(undefined);
                        players[3].drawTextAFB(batcher, undefined,
                                630 - t[0] + t[1], fh * 785.0f / 1280.0f + 19.0f, 1, 1);
                    } else {
                        String timerTest = calcTime(seconds_milis);
                        int[] q = Font.lengthAFB2(timerTest, 1);
                        players[3].drawTextAFB2(batcher, timerTest,
                                630 - q[0] + q[1], fh * 785.0f / 1280.0f + 19.0f, 1, 1);
                    }
                }
            }

            // coins per level for each finishing place
            int firstPoints;
            int secondPoints;
            int thirdPoints;
            int fourthPoints;

            // Coins per level for each place. Four-player mode pays 10/7/5/3. Otherwise only the
            // first two places earn coins (7/5). The amount shown is points times levelua, e.g.
            // first place on level 3 in four-player mode shows +30.
            if (gamesServices.multiPlayerMode == 4) {
                firstPoints = 10;
                secondPoints = 7;
                thirdPoints = 5;
                fourthPoints = 3;
            } else {
                firstPoints = 7;
                secondPoints = 5;
                thirdPoints = 0;
                fourthPoints = 0;
            }

            if (gamesServices.plGGs.size() > 0) {
                // A reward is shown only for credited players whose score is below 9999900, which
                // also excludes the two sentinel scores 10000009 and 10000010.
                if (gamesServices.plGGs.get(0).credited && gamesServices.plGGs.get(0).score < 9999900) {
                    // PRODUCING HAPPYPOINTS SCORES:
                    int whiteHappyPoints = firstPoints * levelua;
                    String ptsAdded = "+" + whiteHappyPoints;
                    int[] ls = Font.lengthAFB(ptsAdded);
                    // The "+N" text is right-aligned against x = 475 so that it always ends just
                    // before the coin icon at 495.
                    players[0].drawTextAFB(batcher, ptsAdded, 475 - ls[0],
                            fh * 1145.0f / 1280.0f - 30.0f - adincimeBLines, 1, 1);

                    batcher.drawSprite(495, fh * 1145.0f / 1280.0f - 28.0f - adincimeBLines,
                            42, 40, Assets.coinSmFc);

                    // PRODUCING HAPPYTOKE SCORES:
                    if (!gamesServices.tournamentExpired) {
                        // Trophy bonus is humanAr minus the row index, floored at 0. With humanAr
                        // = 3, rows one to three show +3, +2 and +1, and the "+" text appears only
                        // when that bonus is positive and multiCapsule is set.
                        int humanTok = world.humanAr > 0 ? world.humanAr : 0;
                        if (world.multiCapsule && world.humanAr > 0) {
                            players[0].drawTextAFB(batcher, "+" + String.valueOf(humanTok), 110,
                                    fh * 1145.0f / 1280.0f - 30.0f - adincimeBLines, 1, 1);
                        }
                        batcher.drawSprite(175, fh * 1145.0f / 1280.0f - 30.0f - adincimeBLines
                                , 34, 34, Assets.trophyFc2);
                        if (gamesServices.plGGs.get(0).playerId.equals(gamesServices
                                .myUid)) {
                            // For the local player the total comes from myMultiTrophies as is. For
                            // other players the bonus is added onto their stored trophies.
                            players[0].drawTextAFB(batcher, "x" + String.valueOf(gamesServices
                                            .myMultiTrophies), 211,
                                    fh * 1145.0f / 1280.0f - 30.0f - adincimeBLines, 1, 1);

                        } else {
                            players[0].drawTextAFB(batcher, "x" + String.valueOf(gamesServices
                                            .plGGs.get(0).trophies + humanTok), 211,
                                    fh * 1145.0f / 1280.0f - 30.0f - adincimeBLines, 1, 1);
                        }
                    }
                }
            }

            if (gamesServices.plGGs.size() > 1) {
                if (gamesServices.plGGs.get(1).credited && gamesServices.plGGs.get(1).score < 9999900) {
                    // PRODUCING HAPPYPOINTS SCORES:
                    int whiteHappyPoints = secondPoints * levelua;
                    String ptsAdded = "+" + whiteHappyPoints;
                    int[] ls = Font.lengthAFB(ptsAdded);
                    players[1].drawTextAFB(batcher, ptsAdded, 475 - ls[0],
                            fh * 1025.0f / 1280.0f - 30.0f - adincimeBLines, 1, 1);

                    batcher.drawSprite(495, fh * 1025.0f / 1280.0f - 28.0f - adincimeBLines,
                            34, 34, Assets.coinSmFc);

                    // PRODUCING HAPPYTOKE SCORES:
                    if (!gamesServices.tournamentExpired) {
                        // Second place gets one fewer trophy than first, and nothing unless
                        // humanAr > 1.
                        int humanTok = world.humanAr > 1 ? world.humanAr - 1 : 0;
                        if (world.multiCapsule && world.humanAr > 1) {
                            players[1].drawTextAFB(batcher, "+" + String.valueOf(humanTok), 110,
                                    fh * 1025.0f / 1280.0f - 30.0f - adincimeBLines, 1, 1);
                        }
                        batcher.drawSprite(175, fh * 1025.0f / 1280.0f - 30.0f - adincimeBLines
                                , 34, 34, Assets.trophyFc2);
                        if (gamesServices.plGGs.get(1).playerId.equals(gamesServices
                                .myUid)) {
                            players[1].drawTextAFB(batcher, "x" + String.valueOf(gamesServices
                                            .myMultiTrophies), 211,
                                    fh * 1025.0f / 1280.0f - 30.0f - adincimeBLines, 1, 1);

                        } else {
                            players[1].drawTextAFB(batcher, "x" + String.valueOf(gamesServices
                                            .plGGs.get(1).trophies + humanTok), 211,
                                    fh * 1025.0f / 1280.0f - 30.0f - adincimeBLines, 1, 1);
                        }
                    }
                }
            }

            if (gamesServices.plGGs.size() > 2) {
                if (gamesServices.plGGs.get(2).credited && gamesServices.plGGs.get(2).score < 9999900) {
                    // PRODUCING HAPPYPOINTS SCORES:
                    int whiteHappyPoints = thirdPoints * levelua;
                    String ptsAdded = "+" + whiteHappyPoints;
                    int[] ls = Font.lengthAFB(ptsAdded);
                    players[2].drawTextAFB(batcher, ptsAdded, 475 - ls[0],
                            fh * 905.0f / 1280.0f - 30.0f, 1, 1);

                    batcher.drawSprite(495, fh * 905.0f / 1280.0f - 28.0f,
                            42, 40, Assets.coinSmFc);

                    // PRODUCING HAPPYTOKE SCORES:
                    if (!gamesServices.tournamentExpired) {
                        // Unlike rows one and two, the trophy icon here is offset -28 rather than
                        // -30, and the "+" text sits at x = 115 rather than 110.
                        int humanTok = world.humanAr > 2 ? world.humanAr - 2 : 0;
                        if (world.multiCapsule && world.humanAr > 2) {
                            players[2].drawTextAFB(batcher, "+" + String.valueOf(humanTok), 115,
                                    fh * 905.0f / 1280.0f - 30.0f - adincimeBLines, 1, 1);
                        }
                        batcher.drawSprite(175, fh * 905.0f / 1280.0f - 28.0f - adincimeBLines,
                                34, 34, Assets.trophyFc2);
                        if (gamesServices.plGGs.get(2).playerId.equals(gamesServices
                                .myUid)) {
                            players[2].drawTextAFB(batcher, "x" + String.valueOf(gamesServices
                                            .myMultiTrophies), 211,
                                    fh * 905.0f / 1280.0f - 30.0f - adincimeBLines, 1, 1);

                        } else {
                            players[2].drawTextAFB(batcher, "x" + String.valueOf(gamesServices
                                            .plGGs.get(2).trophies + humanTok),
                                    211, fh * 905.0f / 1280.0f - 30.0f - adincimeBLines, 1, 1);
                        }
                    }
                }
            }

            if (gamesServices.plGGs.size() > 3) {
                if (gamesServices.plGGs.get(3).credited && gamesServices.plGGs.get(3).score < 9999900) {
                    // PRODUCING HAPPYPOINTS SCORES:
                    int whiteHappyPoints = levelua * fourthPoints;
                    String ptsAdded = "+" + whiteHappyPoints;
                    int[] ls = Font.lengthAFB(ptsAdded);
                    players[3].drawTextAFB(batcher, ptsAdded, 475 - ls[0],
                            fh * 785.0f / 1280.0f - 30.0f, 1, 1);

                    batcher.drawSprite(495, fh * 785.0f / 1280.0f - 28.0f,
                            42, 40, Assets.coinSmFc);

                    // PRODUCING HAPPYTOKE SCORES:
                    if (!gamesServices.tournamentExpired) {
                        // The fourth row computes no humanTok, so its total is the stored trophies
                        // alone and no "+" bonus is drawn.
                        batcher.drawSprite(175, fh * 785.0f / 1280.0f - 30.0f - adincimeBLines
                                , 34, 34, Assets.trophyFc2);
                        if (gamesServices.plGGs.get(3).playerId.equals(gamesServices
                                .myUid)) {
                            players[3].drawTextAFB(batcher, "x" + String.valueOf(gamesServices
                                            .myMultiTrophies), 211,
                                    fh * 785.0f / 1280.0f - 30.0f - adincimeBLines, 1, 1);

                        } else {
                            players[3].drawTextAFB(batcher, "x" + String.valueOf(gamesServices
                                            .plGGs.get(3).trophies), 211,
                                    fh * 785.0f / 1280.0f - 30.0f - adincimeBLines, 1, 1);
                        }
                    }
                }
            }

            // suspended:
            if (gamesServices.plGGs.size() > 0
                    && gamesServices.plGGs.get(0).state == 2) {
                players[0].drawTextAFB(batcher, "left", 545,
                        fh * 1145.0f / 1280.0f - 30.0f - adincimeBLines, 1, 1);
            }
            if (gamesServices.plGGs.size() > 1
                    && gamesServices.plGGs.get(1).state == 2) {
                players[1].drawTextAFB(batcher, "left", 545,
                        fh * 1025.0f / 1280.0f - 30.0f - adincimeBLines, 1, 1);
            }
            if (gamesServices.plGGs.size() > 2
                    && gamesServices.plGGs.get(2).state == 2) {
                players[2].drawTextAFB(batcher, "left", 545,
                        fh * 905.0f / 1280.0f - 30.0f, 1, 1);
            }
            if (gamesServices.plGGs.size() > 3
                    && gamesServices.plGGs.get(3).state == 2) {
                players[3].drawTextAFB(batcher, "left", 545,
                        fh * 785.0f / 1280.0f - 30.0f, 1, 1);
            }

            batcher.endBatch();

            // Rider sprites need at least multiPlayerMode entries in plGGs. Rows 0 and 1 are
            // always read here, and rows 2 and 3 only in mode 4.
            if (gamesServices.plGGs.size() > gamesServices.multiPlayerMode - 1) {

                // RIDER WITH THE JETSURF
                float fac = 60.0f * (1.0f - magnifyR);

                float factor = (1.0f - magnifyR) * 10.0f;

                // Picks the glow animation and surfer sprite from the player's color and
                // surferMan. A color outside 1 to 4 leaves whatever sG and bertha_GO_Anim held
                // from earlier.
                if (gamesServices.plGGs.get(0).color == 1) {
                    bertha_GO_Anim[0] = Assets.berthaGreenAnim;
                    if (gamesServices.plGGs.get(0).surferMan == 1) {
                        sG[0] = Assets.manGreenR1;
                    } else {
                        sG[0] = Assets.womanGreenR1;
                    }
                } else if (gamesServices.plGGs.get(0).color == 2) {
                    bertha_GO_Anim[0] = Assets.berthaRedAnim;
                    if (gamesServices.plGGs.get(0).surferMan == 1) {
                        sG[0] = Assets.manRedR1;
                    } else {
                        sG[0] = Assets.womanRedR1;
                    }
                } else if (gamesServices.plGGs.get(0).color == 3) {
                    bertha_GO_Anim[0] = Assets.berthaYellowAnim;
                    if (gamesServices.plGGs.get(0).surferMan == 1) {
                        sG[0] = Assets.manYellowR1;
                    } else {
                        sG[0] = Assets.womanYellowR1;
                    }
                } else if (gamesServices.plGGs.get(0).color == 4) {
                    bertha_GO_Anim[0] = Assets.berthaBlueAnim;
                    if (gamesServices.plGGs.get(0).surferMan == 1) {
                        sG[0] = Assets.manBlueR1;
                    } else {
                        sG[0] = Assets.womanBlueR1;
                    }
                }

                if (gamesServices.plGGs.get(1).color == 1) {
                    bertha_GO_Anim[1] = Assets.berthaGreenAnim;
                    if (gamesServices.plGGs.get(1).surferMan == 1) {
                        sG[1] = Assets.manGreenR1;
                    } else {
                        sG[1] = Assets.womanGreenR1;
                    }
                } else if (gamesServices.plGGs.get(1).color == 2) {
                    bertha_GO_Anim[1] = Assets.berthaRedAnim;
                    if (gamesServices.plGGs.get(1).surferMan == 1) {
                        sG[1] = Assets.manRedR1;
                    } else {
                        sG[1] = Assets.womanRedR1;
                    }
                } else if (gamesServices.plGGs.get(1).color == 3) {
                    bertha_GO_Anim[1] = Assets.berthaYellowAnim;
                    if (gamesServices.plGGs.get(1).surferMan == 1) {
                        sG[1] = Assets.manYellowR1;
                    } else {
                        sG[1] = Assets.womanYellowR1;
                    }
                } else if (gamesServices.plGGs.get(1).color == 4) {
                    bertha_GO_Anim[1] = Assets.berthaBlueAnim;
                    if (gamesServices.plGGs.get(1).surferMan == 1) {
                        sG[1] = Assets.manBlueR1;
                    } else {
                        sG[1] = Assets.womanBlueR1;
                    }
                }

                if (gamesServices.multiPlayerMode == 4) {
                    if (gamesServices.plGGs.get(2).color == 1) {
                        bertha_GO_Anim[2] = Assets.berthaGreenAnim;
                        if (gamesServices.plGGs.get(2).surferMan == 1) {
                            sG[2] = Assets.manGreenR1;
                        } else {
                            sG[2] = Assets.womanGreenR1;
                        }
                    } else if (gamesServices.plGGs.get(2).color == 2) {
                        bertha_GO_Anim[2] = Assets.berthaRedAnim;
                        if (gamesServices.plGGs.get(2).surferMan == 1) {
                            sG[2] = Assets.manRedR1;
                        } else {
                            sG[2] = Assets.womanRedR1;
                        }
                    } else if (gamesServices.plGGs.get(2).color == 3) {
                        bertha_GO_Anim[2] = Assets.berthaYellowAnim;
                        if (gamesServices.plGGs.get(2).surferMan == 1) {
                            sG[2] = Assets.manYellowR1;
                        } else {
                            sG[2] = Assets.womanYellowR1;
                        }
                    } else if (gamesServices.plGGs.get(2).color == 4) {
                        bertha_GO_Anim[2] = Assets.berthaBlueAnim;
                        if (gamesServices.plGGs.get(2).surferMan == 1) {
                            sG[2] = Assets.manBlueR1;
                        } else {
                            sG[2] = Assets.womanBlueR1;
                        }
                    }

                    if (gamesServices.plGGs.get(3).color == 1) {
                        bertha_GO_Anim[3] = Assets.berthaGreenAnim;
                        if (gamesServices.plGGs.get(3).surferMan == 1) {
                            sG[3] = Assets.manGreenR1;
                        } else {
                            sG[3] = Assets.womanGreenR1;
                        }
                    } else if (gamesServices.plGGs.get(3).color == 2) {
                        bertha_GO_Anim[3] = Assets.berthaRedAnim;
                        if (gamesServices.plGGs.get(3).surferMan == 1) {
                            sG[3] = Assets.manRedR1;
                        } else {
                            sG[3] = Assets.womanRedR1;
                        }
                    } else if (gamesServices.plGGs.get(3).color == 3) {
                        bertha_GO_Anim[3] = Assets.berthaYellowAnim;
                        if (gamesServices.plGGs.get(3).surferMan == 1) {
                            sG[3] = Assets.manYellowR1;
                        } else {
                            sG[3] = Assets.womanYellowR1;
                        }
                    } else if (gamesServices.plGGs.get(3).color == 4) {
                        bertha_GO_Anim[3] = Assets.berthaBlueAnim;
                        if (gamesServices.plGGs.get(3).surferMan == 1) {
                            sG[3] = Assets.manBlueR1;
                        } else {
                            sG[3] = Assets.womanBlueR1;
                        }
                    }
                }

                // FIRST RIDER:
                float factor2 = rotA / 10.0f;
                // Chat takes priority over the video indicator, which takes priority over the
                // rider itself, so only one of the three is drawn per row.
                if (gamesServices.plGGs.get(0).chat) {
                    // The bubble pulses by moving magnifyKLAK 0.02 per frame between 0.86 and 1.14
                    // and reversing at each limit. The step is per frame, not scaled by deltaTime,
                    // so the pulse speed follows the frame rate.
                    if (magKLAK[0]) {
                        magnifyKLAK[0] += 0.02;
                        if (magnifyKLAK[0] >= 1.14f) {
                            magKLAK[0] = false;
                        }
                    } else {
                        magnifyKLAK[0] -= 0.02;
                        if (magnifyKLAK[0] <= 0.86f) {
                            magKLAK[0] = true;
                        }
                    }
                    batcher.beginBatch(Assets.itemsMultiUI1);
                    batcher.drawSprite(680, fh * 1145.0f / 1280.0f + 15.0f - adincimeBLines,
                            80 * magnifyKLAK[0], 65 * magnifyKLAK[0], Assets.chatBubble);
                    batcher.endBatch();
                } else if (gamesServices.plGGs.get(0).seeVideo) {
                    if (magKLAK[0]) {
                        magnifyKLAK[0] += 0.02;
                        if (magnifyKLAK[0] >= 1.14f) {
                            magKLAK[0] = false;
                        }
                    } else {
                        magnifyKLAK[0] -= 0.02;
                        if (magnifyKLAK[0] <= 0.86f) {
                            magKLAK[0] = true;
                        }
                    }
                    batcher.beginBatch(Assets.items5);
                    batcher.drawSprite(670, fh * 1145.0f / 1280.0f + 15.0f - adincimeBLines,
                            65 * magnifyKLAK[0], 55 * magnifyKLAK[0], Assets.klaketaVideo);
                    batcher.endBatch();
                } else {
                    batcher.beginBatch(Assets.items6);
                    // The full animated rider appears only for players who rematched or continued.
                    // Everyone else is shown as a mask silhouette.
                    if (gamesServices.plGGs.get(0).rematched || gamesServices.plGGs.get(0).continueR) {

                        // JETURI:
                        if (gamesServices.plGGs.get(0).jetSurf == 1) {
                            // All rows share world.jetMenu1/2/3 state times, so riders on the same
                            // jet type animate in step.
                            TextureRegion currentFrame_JetSurf11 = Assets.jetFire1Anim.getKeyFrame(world.jetMenu1.stateTime, 0);
                            batcher.drawSprite(rotA + 670, fh * 1145.0f / 1280.0f - 40 + fac
                                    - adincimeBLines, magnifyR * 60, magnifyR * 36, rotA, currentFrame_JetSurf11);
                        } else if (gamesServices.plGGs.get(0).jetSurf == 2) {
                            TextureRegion currentFrame_JetSurf22 = Assets.jetFire2Anim.getKeyFrame(world.jetMenu2.stateTime, 0);
                            batcher.drawSprite(rotA + 670, fh * 1145.0f / 1280.0f - 40 + fac
                                    - adincimeBLines, magnifyR * 60, magnifyR * 36, rotA, currentFrame_JetSurf22);
                        } else if (gamesServices.plGGs.get(0).jetSurf == 3) {
                            TextureRegion currentFrame_JetSurf33 = Assets.jetFire3Anim.getKeyFrame(world.jetMenu3.stateTime, 0);
                            batcher.drawSprite(rotA + 670, fh * 1145.0f / 1280.0f - 40 + fac
                                    - adincimeBLines, magnifyR * 60, magnifyR * 36, rotA, currentFrame_JetSurf33);
                        }

                        // SURFER SDRAPTAT:
                        batcher.drawSprite(670, fh * 1145.0f / 1280.0f + 15.0f - adincimeBLines,
                                magnifyR * 60, magnifyR * 85, rotA, sG[0]);

                        // The glow uses the itemsRobot texture, so the items6 batch must be closed
                        // before it is started.
                        batcher.endBatch();

                        // BERTHA GLOW:
                        batcher.beginBatch(Assets.itemsRobot);

                        TextureRegion currentFrame_bertha = bertha_GO_Anim[0].getKeyFrame(world.berthaManMenu.stateTime, 0);

                        batcher.drawSprite(681 - factor, fh * 1145.0f / 1280.0f + 15.0f - (1.0f - magnifyR - 0.4f) * 6.0f + factor2 - adincimeBLines, magnifyR * 95, magnifyR * 95, rotA, currentFrame_bertha);

                        // ADDITIONAL JETURI
                        if (gamesServices.plGGs.get(0).continueR) {

                            // rotAS and rotAF are shared fields advanced once for every continueR
                            // row drawn, so with two such rows the arcade effects spin twice as
                            // fast.
                            rotAS += 10.0f;
                            rotAF -= 10.0f;

                            batcher.drawSprite(670, fh * 1145.0f / 1280.0f - adincimeBLines, magnifyR * 70, magnifyR * 70, rotAF + rotA, Assets.arcadeFlush);
                            batcher.drawSprite(670, fh * 1145.0f / 1280.0f - adincimeBLines, magnifyR * 50, magnifyR * 50, rotAS + rotA, Assets.arcadeStar);
                        }

                        batcher.endBatch();

                    } else {
                        batcher.beginBatch(Assets.items6);

                        if (gamesServices.plGGs.get(0).surferMan == 2) {
                            batcher.drawSprite(670, fh * 1145.0f / 1280.0f + 15.0f - adincimeBLines, 60, 85, Assets.surferWomanMask);
                        } else {
                            batcher.drawSprite(670, fh * 1145.0f / 1280.0f + 15.0f - adincimeBLines, 60, 85, Assets.surferMask);
                        }

                        // BERTHA MASK:
                        batcher.drawSprite(705, fh * 1145.0f / 1280.0f + 15.0f - 20 - adincimeBLines, 50, 50, Assets.berthaMask);
                        batcher.endBatch();
                    }
                }

                // SECOND R RIDER:
                if (gamesServices.plGGs.get(1).chat) {
                    if (magKLAK[1]) {
                        magnifyKLAK[1] += 0.02;
                        if (magnifyKLAK[1] >= 1.14f) {
                            magKLAK[1] = false;
                        }
                    } else {
                        magnifyKLAK[1] -= 0.02;
                        if (magnifyKLAK[1] <= 0.86f) {
                            magKLAK[1] = true;
                        }
                    }
                    batcher.beginBatch(Assets.itemsMultiUI1);
                    batcher.drawSprite(680, fh * 1025.0f / 1280.0f + 15.0f - adincimeBLines,
                            80 * magnifyKLAK[1], 65 * magnifyKLAK[1], Assets.chatBubble);
                    batcher.endBatch();
                } else if (gamesServices.plGGs.get(1).seeVideo) {
                    if (magKLAK[1]) {
                        magnifyKLAK[1] += 0.02;
                        if (magnifyKLAK[1] >= 1.14f) {
                            magKLAK[1] = false;
                        }
                    } else {
                        magnifyKLAK[1] -= 0.02;
                        if (magnifyKLAK[1] <= 0.86f) {
                            magKLAK[1] = true;
                        }
                    }
                    batcher.beginBatch(Assets.items5);
                    batcher.drawSprite(670, fh * 1025.0f / 1280.0f + 15.0f - adincimeBLines,
                            65 * magnifyKLAK[1], 55 * magnifyKLAK[1], Assets.klaketaVideo);
                    batcher.endBatch();
                } else {
                    batcher.beginBatch(Assets.items6);
                    if (gamesServices.plGGs.get(1).rematched || gamesServices.plGGs.get(1).continueR) {

                        // JETURI ACCELERATORS
                        if (gamesServices.plGGs.get(1).jetSurf == 1) {
                            TextureRegion currentFrame_JetSurf11 = Assets.jetFire1Anim.getKeyFrame(world.jetMenu1.stateTime, 0);
                            batcher.drawSprite(rotA + 670, fh * 1025.0f / 1280.0f - 40 + fac
                                    - adincimeBLines, magnifyR * 60, magnifyR * 36, rotA, currentFrame_JetSurf11);
                        } else if (gamesServices.plGGs.get(1).jetSurf == 2) {
                            TextureRegion currentFrame_JetSurf22 = Assets.jetFire2Anim.getKeyFrame(world.jetMenu2.stateTime, 0);
                            batcher.drawSprite(rotA + 670, fh * 1025.0f / 1280.0f - 40 + fac
                                    - adincimeBLines, magnifyR * 60, magnifyR * 36, rotA, currentFrame_JetSurf22);
                        } else if (gamesServices.plGGs.get(1).jetSurf == 3) {
                            TextureRegion currentFrame_JetSurf33 = Assets.jetFire3Anim.getKeyFrame(world.jetMenu3.stateTime, 0);
                            batcher.drawSprite(rotA + 670, fh * 1025.0f / 1280.0f - 40 + fac
                                    - adincimeBLines, magnifyR * 60, magnifyR * 36, rotA, currentFrame_JetSurf33);
                        }

                        batcher.drawSprite(670, fh * 1025.0f / 1280.0f + 15.0f - adincimeBLines,
                                magnifyR * 60, magnifyR * 85, rotA, sG[1]);

                        batcher.endBatch();

                        // BERTHA GLOW:
                        batcher.beginBatch(Assets.itemsRobot);

                        TextureRegion currentFrame_bertha1 = bertha_GO_Anim[1].getKeyFrame(world.berthaManMenu.stateTime, 0);

                        batcher.drawSprite(681 - factor, fh * 1025.0f / 1280.0f + 15.0f - (1.0f - magnifyR - 0.4f) * 6.0f + factor2 - adincimeBLines, magnifyR * 95, magnifyR * 95, rotA, currentFrame_bertha1);

                        // ADDITIONAL JETURI ACCELERATORS:
                        if (gamesServices.plGGs.get(1).continueR) {

                            rotAS += 10.0f;
                            rotAF -= 10.0f;

                            batcher.drawSprite(670, fh * 1025.0f / 1280.0f - adincimeBLines, magnifyR * 70, magnifyR * 70, rotAF + rotA, Assets.arcadeFlush);
                            batcher.drawSprite(670, fh * 1025.0f / 1280.0f - adincimeBLines, magnifyR * 50, magnifyR * 50, rotAS + rotA, Assets.arcadeStar);
                        }

                        batcher.endBatch();

                    } else {

                        batcher.beginBatch(Assets.items6);

                        if (gamesServices.plGGs.get(1).surferMan == 2) {
                            batcher.drawSprite(670, fh * 1025.0f / 1280.0f + 15.0f - adincimeBLines, 60, 85, Assets.surferWomanMask);
                        } else {
                            batcher.drawSprite(670, fh * 1025.0f / 1280.0f + 15.0f - adincimeBLines, 60, 85, Assets.surferMask);
                        }

                        // BERTHA MASK:
                        batcher.drawSprite(705, fh * 1025.0f / 1280.0f + 15.0f - 20 - adincimeBLines, 50, 50, Assets.berthaMask);
                        batcher.endBatch();

                    }
                }

                // THIRD D RIDER:
                if (gamesServices.multiPlayerMode == 4) {
                    // Rows 3 and 4 are drawn only in four-player mode, matching the sprite
                    // selection above.
                    if (gamesServices.plGGs.get(2).chat) {
                        if (magKLAK[2]) {
                            magnifyKLAK[2] += 0.02;
                            if (magnifyKLAK[2] >= 1.14f) {
                                magKLAK[2] = false;
                            }
                        } else {
                            magnifyKLAK[2] -= 0.02;
                            if (magnifyKLAK[2] <= 0.86f) {
                                magKLAK[2] = true;
                            }
                        }
                        batcher.beginBatch(Assets.itemsMultiUI1);
                        batcher.drawSprite(680, fh * 905.0f / 1280.0f + 15.0f - adincimeBLines,
                                80 * magnifyKLAK[2], 65 * magnifyKLAK[2], Assets.chatBubble);
                        batcher.endBatch();
                    } else if (gamesServices.plGGs.get(2).seeVideo) {
                        if (magKLAK[2]) {
                            magnifyKLAK[2] += 0.02;
                            if (magnifyKLAK[2] >= 1.14f) {
                                magKLAK[2] = false;
                            }
                        } else {
                            magnifyKLAK[2] -= 0.02;
                            if (magnifyKLAK[2] <= 0.86f) {
                                magKLAK[2] = true;
                            }
                        }
                        batcher.beginBatch(Assets.items5);
                        // Unlike the chat bubble in this row, the video indicator does not
                        // subtract adincimeBLines. This makes no difference, because rows 3 and 4
                        // exist only in mode 4, where the shift is 0.
                        batcher.drawSprite(670, fh * 905.0f / 1280.0f + 15.0f,
                                65 * magnifyKLAK[2], 55 * magnifyKLAK[2], Assets.klaketaVideo);
                        batcher.endBatch();
                    } else {
                        batcher.beginBatch(Assets.items6);
                        if (gamesServices.plGGs.get(2).rematched || gamesServices.plGGs.get(2).continueR) {
                            if (gamesServices.plGGs.get(2).jetSurf == 1) {
                                TextureRegion currentFrame_JetSurf11 = Assets.jetFire1Anim.getKeyFrame(world.jetMenu1.stateTime, 0);
                                batcher.drawSprite(rotA + 670, fh * 905.0f / 1280.0f - 40 + fac, magnifyR * 60, magnifyR * 36, rotA, currentFrame_JetSurf11);
                            } else if (gamesServices.plGGs.get(2).jetSurf == 2) {
                                TextureRegion currentFrame_JetSurf22 = Assets.jetFire2Anim.getKeyFrame(world.jetMenu2.stateTime, 0);
                                batcher.drawSprite(rotA + 670, fh * 905.0f / 1280.0f - 40 + fac, magnifyR * 60, magnifyR * 36, rotA, currentFrame_JetSurf22);
                            } else if (gamesServices.plGGs.get(2).jetSurf == 3) {
                                TextureRegion currentFrame_JetSurf33 = Assets.jetFire3Anim.getKeyFrame(world.jetMenu3.stateTime, 0);
                                batcher.drawSprite(rotA + 670, fh * 905.0f / 1280.0f - 40 + fac, magnifyR * 60, magnifyR * 36, rotA, currentFrame_JetSurf33);
                            }

                            batcher.drawSprite(670, fh * 905.0f / 1280.0f + 15.0f, magnifyR * 60, magnifyR * 85, rotA, sG[2]);
                            batcher.endBatch();

                            // BERTHA GLOW:
                            batcher.beginBatch(Assets.itemsRobot);

                            TextureRegion currentFrame_bertha4 = bertha_GO_Anim[2].getKeyFrame(world.berthaManMenu.stateTime, 0);

                            batcher.drawSprite(681 - factor, fh * 905.0f / 1280.0f + 15.0f - (1.0f - magnifyR - 0.4f) * 6.0f + factor2, magnifyR * 95, magnifyR * 95, rotA, currentFrame_bertha4);

                            // ADDITIONAL JETURI D RIDER
                            if (gamesServices.plGGs.get(2).continueR) {

                                rotAS += 10.0f;
                                rotAF -= 10.0f;

                                batcher.drawSprite(670, fh * 905.0f / 1280.0f, magnifyR * 70, magnifyR * 70, rotAF + rotA, Assets.arcadeFlush);
                                batcher.drawSprite(670, fh * 905.0f / 1280.0f, magnifyR * 50, magnifyR * 50, rotAS + rotA, Assets.arcadeStar);
                            }

                            batcher.endBatch();

                        } else {

                            batcher.beginBatch(Assets.items6);

                            if (gamesServices.plGGs.get(2).surferMan == 2) {
                                batcher.drawSprite(670, fh * 905.0f / 1280.0f + 15.0f, 60, 85, Assets.surferWomanMask);
                            } else {
                                batcher.drawSprite(670, fh * 905.0f / 1280.0f + 15.0f, 60, 85, Assets.surferMask);
                            }

                            // BERTHA MASK:
                            batcher.drawSprite(705, fh * 905.0f / 1280.0f + 15.0f - 20, 50, 50, Assets.berthaMask);
                            batcher.endBatch();
                        }
                    }

                    // FOURTH F RIDER:
                    if (gamesServices.plGGs.get(3).chat) {
                        if (magKLAK[3]) {
                            magnifyKLAK[3] += 0.02;
                            if (magnifyKLAK[3] >= 1.14f) {
                                magKLAK[3] = false;
                            }
                        } else {
                            magnifyKLAK[3] -= 0.02;
                            if (magnifyKLAK[3] <= 0.86f) {
                                magKLAK[3] = true;
                            }
                        }
                        batcher.beginBatch(Assets.itemsMultiUI1);
                        batcher.drawSprite(680, fh * 785.0f / 1280.0f + 15.0f - adincimeBLines,
                                80 * magnifyKLAK[3], 65 * magnifyKLAK[3], Assets.chatBubble);
                        batcher.endBatch();
                    } else if (gamesServices.plGGs.get(3).seeVideo) {
                        if (magKLAK[3]) {
                            magnifyKLAK[3] += 0.02;
                            if (magnifyKLAK[3] >= 1.14f) {
                                magKLAK[3] = false;
                            }
                        } else {
                            magnifyKLAK[3] -= 0.02;
                            if (magnifyKLAK[3] <= 0.86f) {
                                magKLAK[3] = true;
                            }
                        }
                        batcher.beginBatch(Assets.items5);
                        batcher.drawSprite(670, fh * 785.0f / 1280.0f + 15.0f,
                                65 * magnifyKLAK[3], 55 * magnifyKLAK[3], Assets.klaketaVideo);
                        batcher.endBatch();
                    } else {
                        batcher.beginBatch(Assets.items6);
                        if (gamesServices.plGGs.get(3).rematched || gamesServices.plGGs.get(3).continueR) {
                            if (gamesServices.plGGs.get(3).jetSurf == 1) {
                                TextureRegion currentFrame_JetSurf11 = Assets.jetFire1Anim.getKeyFrame(world.jetMenu1.stateTime, 0);
                                batcher.drawSprite(rotA + 670, fh * 785.0f / 1280.0f - 40 + fac, magnifyR * 60, magnifyR * 36, rotA, currentFrame_JetSurf11);
                            } else if (gamesServices.plGGs.get(3).jetSurf == 2) {
                                TextureRegion currentFrame_JetSurf22 = Assets.jetFire2Anim.getKeyFrame(world.jetMenu2.stateTime, 0);
                                batcher.drawSprite(rotA + 670, fh * 785.0f / 1280.0f - 40 + fac, magnifyR * 60, magnifyR * 36, rotA, currentFrame_JetSurf22);
                            } else if (gamesServices.plGGs.get(3).jetSurf == 3) {
                                TextureRegion currentFrame_JetSurf33 = Assets.jetFire3Anim.getKeyFrame(world.jetMenu3.stateTime, 0);
                                batcher.drawSprite(rotA + 670, fh * 785.0f / 1280.0f - 40 + fac, magnifyR * 60, magnifyR * 36, rotA, currentFrame_JetSurf33);
                            }

                            batcher.drawSprite(670, fh * 785.0f / 1280.0f + 15.0f, magnifyR * 60, magnifyR * 85, rotA, sG[3]);

                            batcher.endBatch();

                            // BERTHA GLOW:
                            batcher.beginBatch(Assets.itemsRobot);

                            TextureRegion currentFrame_bertha4 = bertha_GO_Anim[3].getKeyFrame(world.berthaManMenu.stateTime, 0);

                            batcher.drawSprite(681 - factor, fh * 785.0f / 1280.0f + 15.0f - (1.0f - magnifyR - 0.4f) * 6.0f + factor2, magnifyR * 95, magnifyR * 95, rotA, currentFrame_bertha4);

                            // ADDITIONAL JETURI F RIDER
                            if (gamesServices.plGGs.get(3).continueR) {

                                rotAS += 10.0f;
                                rotAF -= 10.0f;

                                batcher.drawSprite(670, fh * 785.0f / 1280.0f, magnifyR * 70, magnifyR * 70, rotAF + rotA, Assets.arcadeFlush);
                                batcher.drawSprite(670, fh * 785.0f / 1280.0f, magnifyR * 50, magnifyR * 50, rotAS + rotA, Assets.arcadeStar);
                            }

                            batcher.endBatch();

                        } else {

                            batcher.beginBatch(Assets.items6);

                            if (gamesServices.plGGs.get(3).surferMan == 2) {
                                batcher.drawSprite(670, fh * 785.0f / 1280.0f + 15.0f, 60, 85, Assets.surferWomanMask);
                            } else {
                                batcher.drawSprite(670, fh * 785.0f / 1280.0f + 15.0f, 60, 85, Assets.surferMask);
                            }

                            // BERTHA MASK:
                            batcher.drawSprite(705, fh * 785.0f / 1280.0f + 15.0f - 20, 50, 50, Assets.berthaMask);
                            batcher.endBatch();
                        }
                    }
                }

            }

            // FLAG COLOR SQUARES:
            if (gamesServices.updatedScoreFlags) {

                batcher.beginBatch(Assets.itemsFlag);
                batcher.drawSprite(895, 1675, 2, 2, Assets.somethingNothingFlag);

                if (gamesServices.plGGs.size() > 0) {
                    if (gamesServices.plGGs.get(0).cordx == gamesServices
                            .flag0cordx && gamesServices
                            .plGGs.get(0).cordy == gamesServices.flag0cordy)
                        batcher.drawSprite(160, fh * 1145.0f / 1280.0f + 20.0f - adincimeBLines,
                                80, 50, Assets.flag0);
                    else if (gamesServices.plGGs.get(0).cordx == gamesServices
                            .flag1cordx && gamesServices
                            .plGGs.get(0).cordy == gamesServices.flag1cordy)
                        batcher.drawSprite(160, fh * 1145.0f / 1280.0f + 20.0f - adincimeBLines,
                                80, 50, Assets.flag1);
                    else if (gamesServices.plGGs.get(0).cordx == gamesServices
                            .flag2cordx && gamesServices
                            .plGGs.get(0).cordy == gamesServices.flag2cordy)
                        batcher.drawSprite(160, fh * 1145.0f / 1280.0f + 20.0f - adincimeBLines,
                                80, 50, Assets.flag2);
                    else if (gamesServices.plGGs.get(0).cordx == gamesServices
                            .flag3cordx && gamesServices
                            .plGGs.get(0).cordy == gamesServices.flag3cordy)
                        batcher.drawSprite(160, fh * 1145.0f / 1280.0f + 20.0f - adincimeBLines,
                                80, 50, Assets.flag3);
                }

                if (gamesServices.plGGs.size() > 1) {
                    if (gamesServices.plGGs.get(1).cordx == gamesServices
                            .flag0cordx && gamesServices
                            .plGGs.get(1).cordy == gamesServices.flag0cordy)
                        batcher.drawSprite(160, fh * 1025.0f / 1280.0f + 20.0f - adincimeBLines,
                                80, 50, Assets.flag0);
                    else if (gamesServices.plGGs.get(1).cordx == gamesServices
                            .flag1cordx && gamesServices
                            .plGGs.get(1).cordy == gamesServices.flag1cordy)
                        batcher.drawSprite(160, fh * 1025.0f / 1280.0f + 20.0f - adincimeBLines,
                                80, 50, Assets.flag1);
                    else if (gamesServices.plGGs.get(1).cordx == gamesServices
                            .flag2cordx && gamesServices
                            .plGGs.get(1).cordy == gamesServices.flag2cordy)
                        batcher.drawSprite(160, fh * 1025.0f / 1280.0f + 20.0f - adincimeBLines,
                                80, 50, Assets.flag2);
                    else if (gamesServices.plGGs.get(1).cordx == gamesServices
                            .flag3cordx && gamesServices
                            .plGGs.get(1).cordy == gamesServices.flag3cordy)
                        batcher.drawSprite(160, fh * 1025.0f / 1280.0f + 20.0f - adincimeBLines,
                                80, 50, Assets.flag3);
                }

                if (gamesServices.plGGs.size() > 2) {
                    if (gamesServices.plGGs.get(2).cordx == gamesServices
                            .flag0cordx && gamesServices
                            .plGGs.get(2).cordy == gamesServices.flag0cordy)
                        batcher.drawSprite(160, fh * 905.0f / 1280.0f + 20.0f, 80, 50, Assets.flag0);
                    else if (gamesServices.plGGs.get(2).cordx == gamesServices
                            .flag1cordx && gamesServices
                            .plGGs.get(2).cordy == gamesServices.flag1cordy)
                        batcher.drawSprite(160, fh * 905.0f / 1280.0f + 20.0f, 80, 50, Assets.flag1);
                    else if (gamesServices.plGGs.get(2).cordx == gamesServices
                            .flag2cordx && gamesServices
                            .plGGs.get(2).cordy == gamesServices.flag2cordy)
                        batcher.drawSprite(160, fh * 905.0f / 1280.0f + 20.0f, 80, 50, Assets.flag2);
                    else if (gamesServices.plGGs.get(2).cordx == gamesServices
                            .flag3cordx && gamesServices
                            .plGGs.get(2).cordy == gamesServices.flag3cordy)
                        batcher.drawSprite(160, fh * 905.0f / 1280.0f + 20.0f, 80, 50, Assets.flag3);
                }

                if (gamesServices.plGGs.size() > 3) {
                    if (gamesServices.plGGs.get(3).cordx == gamesServices
                            .flag0cordx && gamesServices
                            .plGGs.get(3).cordy == gamesServices.flag0cordy)
                        batcher.drawSprite(160, fh * 785.0f / 1280.0f + 20.0f, 80, 50, Assets.flag0);
                    else if (gamesServices.plGGs.get(3).cordx == gamesServices
                            .flag1cordx && gamesServices
                            .plGGs.get(3).cordy == gamesServices.flag1cordy)
                        batcher.drawSprite(160, fh * 785.0f / 1280.0f + 20.0f, 80, 50, Assets.flag1);
                    else if (gamesServices.pNUM > 2
                            && gamesServices.plGGs.get(3).cordx == gamesServices
                            .flag2cordx && gamesServices
                            .plGGs.get(3).cordy == gamesServices.flag2cordy)
                        batcher.drawSprite(160, fh * 785.0f / 1280.0f + 20.0f, 80, 50, Assets.flag2);
                    else if (gamesServices.pNUM > 3
                            && gamesServices.plGGs.get(3).cordx == gamesServices
                            .flag3cordx && gamesServices
                            .plGGs.get(3).cordy == gamesServices.flag3cordy)
                        batcher.drawSprite(160, fh * 785.0f / 1280.0f + 20.0f, 80, 50, Assets.flag3);
                }

                batcher.endBatch();

            }
        }

        batcher.beginBatch(Assets.items5);

        // WATCH VIDEO BUTTONS:
        if (gamesServices.startMultiplayer) {
            presentWatchVideo(375, videoMultiClicked);
        } else {
            presentWatchVideo(765, videoClicked);
        }

        // ALREADY PLAYING:
        if (gamesServices.startMultiplayer && !gamesServices.allFinished) {
            batcher.drawSprite(400, fh * 660.0f / 1280.0f, 374.0f, 70.0f,
                    Assets.maskRC);
            if (gamesServices.startMultiplayer && !gamesServices.somebody1st) {
                batcher.drawSprite(400, fh * 270.0f / 1280.0f, 590, 70,
                        Assets.maskRC);
            }
        }

        batcher.endBatch();

        float baseShift = world.camPosY;
        // A camera-height factor that grows as the screen gets shorter than 1280. For fh = 1280 it
        // is 1.22^1 = 1.22, so jetSHF = camPosY - 1.22.
        float angleun = (float) Math.pow(1.22f, Math.pow(1280.0f / fh, 0.3));

        float jetSHF = baseShift - angleun * fh / 1280.0f;

        // LOBBY ANIMATIONS:
        presentJetSurf(gl, false, 1.1f, 530, jetSHF, baseShift - 1.57f);

        // The GUI camera is set again after presentJetSurf, so the shops and dialogs below are
        // drawn in GUI coordinates.
        guiCam.setViewportAndMatrices();

        // Alpha blending is enabled for the translucent blur backgrounds of the dialogs.
        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

        // PRESENT THE SHOPS:
        presentShopDialogs();

        // The checkout is shown for any local screenstate above 7.
        if (screenstate > 7) {
            showCheckout();
        }

        // Only one dialog is drawn, in this priority: invitation, multiplayer exit, then error
        // states -1 to -4. The invitation and error dialogs are suppressed while controls, a shop,
        // or a purchase result is open.
        boolean acceptInvitation = gamesServices.acceptInvitation;
        if (acceptInvitation && !showControls && !showJetSerf1Shop
                && !showJetSerf2Shop && !showJetSerf3Shop && !showNotEnoughDialog
                && !showBoughtSucces) {

            batcher.beginBatch(Assets.itemsFont);
            batcher.drawSprite(400, 640.0f * fh / 1280.0f, 800,
                    fh, Assets.blurF);

            int[] inv = Font.lengthAFB(acceptInv);
            batcher.drawSprite(400, 120, 750,
                    240, Assets.greenGameOverTabela1);
            if (!yesMultiClicked) {
                batcher.drawSprite(200, 48, 300, 70, Assets.invYesTabela);
            } else {
                // Pressed yes/no buttons grow by 7%.
                batcher.drawSprite(200, 48, 300 * 1.07f, 70 * 1.07f, Assets.invYesTabela);
            }
            if (!noMultiClicked) {
                batcher.drawSprite(600, 48, 300, 70, Assets.invNoTabela);
            } else {
                batcher.drawSprite(600, 48, 300 * 1.07f, 70 * 1.07f, Assets.invNoTabela);
            }
            Assets.fontMediumCyan.drawTextAFB(batcher, acceptInv, 400 - inv[0] / 2 + inv[1], 240 - 55, 1, 1);
            // The inviter's name is shown only when validInvName is set.
            if (gamesServices.validInvName) {
                int[] fromName = Font.lengthAFB("from " + gamesServices.inviterName);
                Assets.fontSmallRed.drawTextAFB(batcher, "from " + gamesServices.inviterName, 400 - fromName[0] / 2 + fromName[1], 240 - 115, 1, 1);
            }
            batcher.endBatch();
        } else if (gamesServices.startMultiplayer && gamesServices.shareGameOver) {

            batcher.beginBatch(Assets.itemsFont);
            batcher.drawSprite(400, 640.0f * fh / 1280.0f, 800,
                    fh, Assets.blurF);

            int[] inv = Font.lengthAFB(exitMulti0);
            batcher.drawSprite(400, 120, 780,
                    240, Assets.greenGameOverTabela1);
            if (!yesMultiClicked) {
                batcher.drawSprite(200, 48, 300, 70, Assets.invYesTabela);
            } else {
                batcher.drawSprite(200, 48, 300 * 1.07f, 70 * 1.07f, Assets.invYesTabela);
            }
            if (!noMultiClicked) {
                batcher.drawSprite(600, 48, 300, 70, Assets.invNoTabela);
            } else {
                batcher.drawSprite(600, 48, 300 * 1.07f, 70 * 1.07f, Assets.invNoTabela);
            }
            Assets.fontMediumCyan.drawTextAFB(batcher, exitMulti0, 400 - inv[0] / 2 + inv[1] - 2, 240 - 55, 1, 1);
            int[] fromName = Font.lengthAFB(exitMulti1);
            Assets.fontSmallRed.drawTextAFB(batcher, exitMulti1, 400 - fromName[0] / 2 + fromName[1], 240 - 115, 1, 1);
            batcher.endBatch();
        } else if (!acceptInvitation && !showControls
                && !showJetSerf1Shop && !showJetSerf2Shop && !showJetSerf3Shop &&
                !showNotEnoughDialog && !showBoughtSucces && !gamesServices.shareGameOver &&
                gamesServices.screenstate == -1) {
            batcher.beginBatch(Assets.items3);
            batcher.drawSprite(400, 640.0f * fh / 1280.0f, 800,
                    fh, Assets.blur3);
            batcher.drawSprite(400, 640, 760, 180, Assets.purchaseFailed);
            int[] rr = Font.lengthAFB(failedToLoad2);
            Assets.font3.drawTextAFB(batcher, failedToLoad2, 400 - rr[0] / 2 + rr[1], 640 + 25, 1, 1);
            int[] ss = Font.lengthAFB(failedToLoad3);
            Assets.font3.drawTextAFB(batcher, failedToLoad3, 400 - ss[0] / 2 + ss[1], 640 - 25, 1, 1);
            batcher.endBatch();
        } else if (gamesServices.screenstate == -2 && !acceptInvitation && !showControls
                && !showJetSerf1Shop && !showJetSerf2Shop && !showJetSerf3Shop &&
                !showNotEnoughDialog && !showBoughtSucces && !gamesServices.shareGameOver) {
            batcher.beginBatch(Assets.items3);
            batcher.drawSprite(400, 640.0f * fh / 1280.0f, 800,
                    fh, Assets.blur3);
            batcher.drawSprite(400, 640, 760, 180, Assets.purchaseFailed);
            int[] rr = Font.lengthAFB(signInErr);
            Assets.font3.drawTextAFB(batcher, signInErr, 400 - rr[0] / 2 + rr[1], 640 + 25, 1, 1);
            int[] ss = Font.lengthAFB(errLoadingWeb2);
            Assets.font3.drawTextAFB(batcher, errLoadingWeb2, 400 - ss[0] / 2 + ss[1], 640 - 25, 1, 1);
            batcher.endBatch();
        } else if (gamesServices.screenstate == -3 && !acceptInvitation && !showControls
                && !showJetSerf1Shop && !showJetSerf2Shop && !showJetSerf3Shop &&
                !showNotEnoughDialog && !showBoughtSucces && !gamesServices.shareGameOver) {
            batcher.beginBatch(Assets.items3);
            batcher.drawSprite(400, 640.0f * fh / 1280.0f, 800,
                    fh, Assets.blur3);
            batcher.drawSprite(400, 640, 760, 180, Assets.purchaseFailed);
            int[] rr = Font.lengthAFB(achievErr);
            Assets.font3.drawTextAFB(batcher, achievErr, 400 - rr[0] / 2 + rr[1], 640 + 25, 1, 1);
            int[] ss = Font.lengthAFB(errLoadingWeb2);
            Assets.font3.drawTextAFB(batcher, errLoadingWeb2, 400 - ss[0] / 2 + ss[1], 640 - 25, 1, 1);
            batcher.endBatch();
        } else if (gamesServices.screenstate == -4 && !acceptInvitation && !showControls
                && !showJetSerf1Shop && !showJetSerf2Shop && !showJetSerf3Shop &&
                !showNotEnoughDialog && !showBoughtSucces && !gamesServices.shareGameOver) {
            batcher.beginBatch(Assets.items3);
            batcher.drawSprite(400, 640.0f * fh / 1280.0f, 800,
                    fh, Assets.blur3);
            batcher.drawSprite(400, 640, 760, 180, Assets.purchaseFailed);
            int[] rr = Font.lengthAFB(leaderErr);
            Assets.font3.drawTextAFB(batcher, leaderErr, 400 - rr[0] / 2 + rr[1], 640 + 25, 1, 1);
            int[] ss = Font.lengthAFB(errLoadingWeb2);
            Assets.font3.drawTextAFB(batcher, errLoadingWeb2, 400 - ss[0] / 2 + ss[1], 640 - 25, 1, 1);
            batcher.endBatch();
        }

        // The capture runs last so that the shared image includes every layer and dialog drawn
        // this frame.
        if (glGame.gameovershare) {
            glGame.createBitmapFromGLSurface(0, 0, glGame.width_surface,
                    glGame.height_surface, gl);
        }
    }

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

    // Multiplayer menu: hands off to the sub-screen or dialog that is showing, otherwise draws the menu itself.
private void presentMultiUI(float deltaTime) {
        // Typing a name or an abuse report takes over the whole screen. The menu and every
        // sub-screen run only when none of the three typing modes is on.
        if (!typeGName && !typeFriendsName && !typeChatAbuseName) {
            // Order matters. The first flag that is set wins and returns, so the wait room comes
            // before flags, delete data, chatrooms and the other panels. A new panel placed
            // earlier will hide all the panels after it.
            if (gamesServices.showWaitRoom) {
                showWaitRoomUI(deltaTime);
                return;
            }
            if (showFlagsChooser) {
                presentFlagsChooserUI();
                return;
            }
            if (showDeleteDataUI) {
                presentDeleteDataUI(deltaTime);
                return;
            }
            if (gamesServices.showChatroomNum > 0) {
                showChatrooms(deltaTime, gamesServices.showChatroomNum); // current chatroom
                return;
            }
            if (gamesServices.showMatchRoom1) {
                showMatchRoomUI(deltaTime);
                return;
            }
            if (gamesServices.showOnlinePlayers) {
                showOnlinePlayers(deltaTime);
                return;
            }
            if (gamesServices.showFriendsPlayers) {
                showFriendsPlayers(deltaTime);
                return;
            }
            if (gamesServices.showFriendsMultiplayer) {
                showFriendsMultiplayer(deltaTime);
                return;
            }
            if (gamesServices.showTermsOfChat) {
                presentTermsOfChat();
                return;
            }
            if (gamesServices.showChatAllowDialog) {
                presentChatAllowDialog();
                return;
            }

            batcher.beginBatch(Assets.items5);
            // Layout is written for a 1280-high screen and scaled by fh/1280. For example, with fh
            // = 1600 a y of 640 becomes 800, and with fh = 1280 it stays 640. Widths and heights
            // are not scaled, except the background height and multiBigTemplate, which use fh.
            batcher.drawSprite(400.0f, fh * 640.0f / 1280.0f, 800.0f, fh, Assets.multiUI_bgr);

            // While chatroom options are shown, only the background is drawn from this texture.
            // The batch is still begun and ended so the background stays under the chat options.
            if (!gamesServices.showChatroomOptions) {

                // A button whose _Cl flag is set is drawn about 10% larger, which shows that it is
                // being pressed.
                if (autoMulti_2_Cl) {
                    batcher.drawSprite(400.0f, fh * 775 / 1280.0f, 605, 110, Assets.autoMulti2Players);
                } else {
                    batcher.drawSprite(400.0f, fh * 775 / 1280.0f, 550, 100, Assets.autoMulti2Players);
                }

                if (autoMulti_4_Cl) {
                    batcher.drawSprite(400.0f, fh * 910 / 1280.0f, 605, 110, Assets.autoMulti4Players);
                } else {
                    batcher.drawSprite(400.0f, fh * 910 / 1280.0f, 550, 100, Assets.autoMulti4Players);
                }

                if (friendsMultiCl) {
                    batcher.drawSprite(400.0f, fh * 640 / 1280.0f, 605, 110, Assets.friendsMultiPlayers);
                } else {
                    batcher.drawSprite(400.0f, fh * 640 / 1280.0f, 550, 100, Assets.friendsMultiPlayers);
                }

                if (chatRooms_Cl) {
                    batcher.drawSprite(350.0f, fh * 390 / 1280.0f, 550 * 1.04f, 100 * 1.1f, Assets.chatrooms);
                } else {
                    batcher.drawSprite(350.0f, fh * 390 / 1280.0f, 550, 100, Assets.chatrooms);
                }

                if (chatRoomsOnOff_Cl) {
                    batcher.drawSprite(700.0f, fh * 390 / 1280.0f, 110 * 1.15f, 70 * 1.1f, (gamesServices.chatAllowed) ? Assets.chatroomsOn : Assets.chatroomsOff);
                } else {
                    batcher.drawSprite(700.0f, fh * 390 / 1280.0f, 115, 70, (gamesServices.chatAllowed) ? Assets.chatroomsOn : Assets.chatroomsOff);
                }

                // When cordx and cordy are exactly 940 and 970, flagChooser is drawn and the
                // picked-flag overlay below is skipped. Any other values draw flagChooser1 with
                // the overlay. This test must stay the same as the one on line 127.
                if (gamesServices.cordx == 940 && gamesServices.cordy == 970) {
                    if (flagsCl) {
                        batcher.drawSprite(200.0f, fh * 155 / 1280.0f, 310 * 1.1f, 70 * 1.1f, Assets.flagChooser);
                    } else {
                        batcher.drawSprite(200.0f, fh * 155 / 1280.0f, 310, 70, Assets.flagChooser);
                    }

                } else {
                    if (flagsCl) {
                        batcher.drawSprite(200.0f, fh * 155 / 1280.0f, 310 * 1.1f, 70 * 1.1f, Assets.flagChooser1);
                    } else {
                        batcher.drawSprite(200.0f, fh * 155 / 1280.0f, 310, 70, Assets.flagChooser1);
                    }
                }

                if (deleteDataMainCl) {
                    batcher.drawSprite(600.0f, fh * 155 / 1280.0f, 310 * 1.1f, 70 * 1.1f, Assets.deleteDataMain);
                } else {
                    batcher.drawSprite(600.0f, fh * 155 / 1280.0f, 310, 70, Assets.deleteDataMain);
                }
            }
            batcher.endBatch();

            // The flag overlay uses its own texture, so it needs a separate batch drawn after the
            // main buttons.
            if (!gamesServices.showChatroomOptions && !(gamesServices.cordx == 940 && gamesServices.cordy == 970)) {
                batcher.beginBatch(Assets.itemsFlag);
                // The picked flag loads lazily, on the first frame that needs it. It does not load
                // again while flagPickedLoaded stays true.
                if (!flagPickedLoaded) {
                    flagPickedLoaded = true;
                    Assets.loadFlagPicked(glGame);
                }
                if (flagsCl) {
                    batcher.drawSprite(275.0f, fh * 155 / 1280.0f, 80 * 1.1f, 50 * 1.1f, Assets.flagPicked);
                } else {
                    batcher.drawSprite(275.0f, fh * 155 / 1280.0f, 80, 50, Assets.flagPicked);
                }
                batcher.endBatch();
            }

            batcher.beginBatch(Assets.itemsMultiUI);

            // Only this header's height follows fh, so it keeps its share of a taller screen.
            batcher.drawSprite(400.0f, fh * 1130 / 1280.0f, 670, fh * 225 / 1280.0f, Assets.multiBigTemplate);

            batcher.drawSprite(400.0f, fh * 1115 / 1280.0f, 450, 80, Assets.typeTemplate);

            batcher.drawSprite(380.0f, fh * 1050 / 1280.0f - 1.0f, 40, 40, Assets.multiTrophy);

            if (backArrow_Cl) {
                batcher.drawSprite(400.0f, fh * 50 / 1280.0f, 330, 77, Assets.backArrowButton);
            } else {
                batcher.drawSprite(400.0f, fh * 50 / 1280.0f, 300, 70, Assets.backArrowButton);
            }

            if (!gamesServices.showChatroomOptions) {
                batcher.drawSprite(400.0f, fh * 1195 / 1280.0f, 300, 80, Assets.welcome);

                if (online_Cl) {
                    batcher.drawSprite(200.0f, fh * 515 / 1280.0f, 350 * 1.1f, 80 * 1.1f, Assets.onlinePlayers);
                } else {
                    batcher.drawSprite(200.0f, fh * 515 / 1280.0f, 350, 80, Assets.onlinePlayers);
                }


                if (friends_Cl) {
                    batcher.drawSprite(600.0f, fh * 515 / 1280.0f, 350 * 1.1f, 80 * 1.1f, Assets.friendsButton);
                } else {
                    batcher.drawSprite(600.0f, fh * 515 / 1280.0f, 350, 80, Assets.friendsButton);
                }

                if (changeNameCl) {
                    batcher.drawSprite(200.0f, fh * 265 / 1280.0f, 350 * 1.1f, 80 * 1.1f, Assets.changeName);
                } else {
                    batcher.drawSprite(200.0f, fh * 265 / 1280.0f, 350, 80, Assets.changeName);
                }

                if (makeFriendBigCl) {
                    batcher.drawSprite(600.0f, fh * 265 / 1280.0f, 350 * 1.1f, 80 * 1.1f, Assets.makeFriendBig);
                } else {
                    batcher.drawSprite(600.0f, fh * 265 / 1280.0f, 350, 80, Assets.makeFriendBig);
                }
            }
            batcher.endBatch();

            if (gamesServices.showChatroomOptions) {
                batcher.beginBatch(Assets.itemsChat);

                if (chatRoom1_Cl) {
                    batcher.drawSprite(400.0f, fh * 915 / 1280.0f, 505 * 1.1f, 100 * 1.1f, Assets.chatroom1);
                } else {
                    batcher.drawSprite(400.0f, fh * 915 / 1280.0f, 505, 100, Assets.chatroom1);
                }

                if (chatRoom2_Cl) {
                    batcher.drawSprite(400.0f, fh * 790 / 1280.0f, 505 * 1.1f, 100 * 1.1f, Assets.chatroom2);
                } else {
                    batcher.drawSprite(400.0f, fh * 790 / 1280.0f, 505, 100, Assets.chatroom2);
                }

                if (chatRoom3_Cl) {
                    batcher.drawSprite(400.0f, fh * 665 / 1280.0f, 505 * 1.1f, 100 * 1.1f, Assets.chatroom3);
                } else {
                    batcher.drawSprite(400.0f, fh * 665 / 1280.0f, 505, 100, Assets.chatroom3);
                }

                if (chatRoom4_Cl) {
                    batcher.drawSprite(400.0f, fh * 540 / 1280.0f, 505 * 1.1f, 100 * 1.1f, Assets.chatroom4);
                } else {
                    batcher.drawSprite(400.0f, fh * 540 / 1280.0f, 505, 100, Assets.chatroom4);
                }

                if (chatRoom5_Cl) {
                    batcher.drawSprite(400.0f, fh * 415 / 1280.0f, 505 * 1.1f, 100 * 1.1f, Assets.chatroom5);
                } else {
                    batcher.drawSprite(400.0f, fh * 415 / 1280.0f, 505, 100, Assets.chatroom5);
                }

                if (chatRoomFr_Cl) {
                    batcher.drawSprite(400.0f, fh * 290 / 1280.0f, 540 * 1.1f, 100 * 1.1f, Assets.friendsChatroom);
                } else {
                    batcher.drawSprite(400.0f, fh * 290 / 1280.0f, 540, 100, Assets.friendsChatroom);
                }

                if (reportChatAbuse_Cl) {
                    batcher.drawSprite(400.0f, fh * 165 / 1280.0f, 505 * 1.1f, 100 * 1.1f, Assets.reportChatAbuse);
                } else {
                    batcher.drawSprite(400.0f, fh * 165 / 1280.0f, 505, 100, Assets.reportChatAbuse);
                }
                batcher.endBatch();

                batcher.beginBatch(Assets.itemsMultiUI1);
                batcher.drawSprite(400.0f, fh * 1195 / 1280.0f, 350, 80, Assets.chatroomsH);

                batcher.endBatch();

            }
            if (gamesServices.myFullGName != null) {
                batcher.beginBatch(Assets.itemsFontColor);
                int[] lengths = Font.lengthAFB(gamesServices.myFullGName);
                // Centers the name on x = 400, with lengths[1] as an extra offset. Integer
                // division is used: lengths[0] = 201 and lengths[1] = 0 give x = 300.
                Assets.fontYellow.drawTextAFB(batcher, gamesServices.myFullGName, 400 - lengths[0] / 2 + lengths[1], fh * 1115 / 1280.0f, 1, 1);
                // The trophy count sits to the right of the trophy icon at x = 380. Its +1 here
                // and the icon's -1 keep the two slightly apart vertically.
                Assets.fontYellow.drawTextAFB(batcher,"x" + gamesServices.myMultiTrophies, 415.0f, fh * 1050 / 1280.0f + 1.0f, 1, 1);
                batcher.endBatch();
            }
            // A GPS error also clears the wait room state before the post-ready dialog is shown.
            // The other error and request cases leave it as it is.
            if (gamesServices.showGameErrorGPS) {
                resetWaitRoomX();
                presentPostReady(deltaTime);
            } else if (gamesServices.screenstate == -1 || gamesServices.showGameErrorPL || gamesServices.showGameErrorPL1 || changeName ||
                    gamesServices.friendWasNotFound || gamesServices.friendshipRequest || reportChatAbuseRequest) {
                presentPostReady(deltaTime);
            } else if (maximumFriends) {
                showMaximumFriends();
            }

            //invites
            for (int i = 0; i < gamesServices.friends.size(); i++) {
                // Setting acceptInvitation makes each incoming invitation raise the dialog only
                // once. If several arrive in the same frame, the inviter fields keep the last one
                // in the list.
                if (gamesServices.friends.get(i).getInvitation && !gamesServices.friends.get(i).acceptInvitation) {
                    gamesServices.friends.get(i).acceptInvitation = true;
                    gamesServices.showInvitationDialog = true;
                    inviterName = gamesServices.friends.get(i).name;
                    inviterTrophies = gamesServices.friends.get(i).trophies;
                    inviterRandNumber = gamesServices.friends.get(i).randNumber;
                    inviterPlNum = gamesServices.friends.get(i).plNum;
                }
            }
            // An open invitation dialog hides any friendship dialog until it is dismissed.
            if (gamesServices.showInvitationDialog) {
                showInvitationDialog();
            } else if (gamesServices.showFriendshipDialog) {
                showFriendshipDialog();
            }
            // Returns so the keyboard is drawn only in the typing modes.
            return;
        }
        //keyboard
        showKeyboard(deltaTime, cupsLowsSymbols);
    }

    // Draws at most one status popup over a blurred backdrop, then the shop dialogs.
    private void presentPostReady(float deltaTime) {

        // The if/else chain sets priority: error flags are checked before
        // gamesServices.screenstate, so an error popup hides the loading popup even while
        // screenstate is 5. Reordering branches changes which message wins when several flags are
        // set together.
        if(gamesServices.showGameErrorPL){
            batcher.beginBatch(Assets.items3);
            // The backdrop is centred at 640*fh/1280 with height fh, so it covers the full height;
            // for fh = 1280 the centre is 640, for fh = 1600 it is 800.
            batcher.drawSprite(400, 640*fh/1280, 800, fh, Assets.blur3);
            batcher.drawSprite(400, 640, 630, 168, Assets.purchaseFailed);
            // Text is centred on x = 400 by taking half the width in arr[0] and adding the offset
            // in arr[1]; for a width of 300 and offset 0 the text starts at 250.
            int[] arr = Font.lengthAFB(errorMulti0);
            // Two-line popups put their lines at 670 and 610, 30 above and below the panel centre
            // at 640; single-line popups use 640.
            Assets.font3.drawTextAFB(batcher, errorMulti0, 400-arr[0]/2 +arr[1], 670, 1, 1);
            arr = Font.lengthAFB(errorMulti1);
            Assets.font3.drawTextAFB(batcher, errorMulti1, 400-arr[0]/2 + arr[1], 610, 1, 1);
            batcher.endBatch();
        }else if(gamesServices.showGameErrorPL1){
            batcher.beginBatch(Assets.items3);
            batcher.drawSprite(400, 640*fh/1280, 800, fh, Assets.blur3);
            batcher.drawSprite(400, 640, 630, 168, Assets.purchaseFailed);
            int[] arr = Font.lengthAFB("A player has left");
            Assets.font3.drawTextAFB(batcher, "A player has left", 400-arr[0]/2 + arr[1], 640, 1, 1);
            batcher.endBatch();
        }else if(gamesServices.showGameErrorFIN){
            batcher.beginBatch(Assets.items3);
            batcher.drawSprite(400, 640*fh/1280, 800, fh, Assets.blur3);
            batcher.drawSprite(400, 640, 630, 168, Assets.greenConstractor);
            int[] arr = Font.lengthAFB(errorMultiFIN0);
            Assets.font3.drawTextAFB(batcher, errorMultiFIN0, 400-arr[0]/2 + arr[1], 670, 1, 1);
            // This branch reuses errorMultiGPS1 as its second line; errorMultiFIN0 has no second
            // line of its own.
            arr = Font.lengthAFB(errorMultiGPS1);
            Assets.font3.drawTextAFB(batcher, errorMultiGPS1, 400-arr[0]/2 + arr[1], 610, 1, 1);
            batcher.endBatch();
        }else if(gamesServices.showGameErrorGPS){
            batcher.beginBatch(Assets.items3);
            batcher.drawSprite(400, 640*fh/1280, 800, fh, Assets.blur3);
            batcher.drawSprite(400, 640, 630, 168, Assets.purchaseFailed);
            int[] arr = Font.lengthAFB(errorMultiGPS0);
            Assets.font3.drawTextAFB(batcher, errorMultiGPS0, 400-arr[0]/2 + arr[1], 670, 1, 1);
            arr = Font.lengthAFB(errorMultiGPS1);
            Assets.font3.drawTextAFB(batcher, errorMultiGPS1, 400-arr[0]/2 + arr[1], 610, 1, 1);
            batcher.endBatch();
        }else if(gamesServices.screenstate==5){
            batcher.beginBatch(Assets.items3);
            batcher.drawSprite(400, 640*fh/1280, 800, fh, Assets.blur3);
            batcher.drawSprite(400, 640, 630, 168, Assets.purchaseSuccesful);
            // The width is measured from loadingMulti0 only, so every dots frame uses the same
            // start x and the text does not shift as dots change. The centre is 390, not 400.
            int[] arr = Font.lengthAFB(loadingMulti0);
            if(dots==0) {
                Assets.font3.drawTextAFB(batcher, loadingMulti0, 390 - arr[0] / 2 + arr[1], 640, 1, 1);
            }else if(dots==1){
                Assets.font3.drawTextAFB(batcher, loadingMulti1, 390 - arr[0] / 2 + arr[1], 640, 1, 1);
            }else if(dots==2){
                Assets.font3.drawTextAFB(batcher, loadingMulti2, 390 - arr[0] / 2 + arr[1], 640, 1, 1);
            }else if(dots==3){
                Assets.font3.drawTextAFB(batcher, loadingMulti3, 390 - arr[0] / 2 + arr[1], 640, 1, 1);
            }
            batcher.endBatch();
        }else if(gamesServices.screenstate==-1){
            batcher.beginBatch(Assets.items3);
            batcher.drawSprite(400, 640*fh/1280, 800, fh, Assets.blur3);
            batcher.drawSprite(400, 640, 760, 180, Assets.purchaseFailed);
            int[] arr = Font.lengthAFB(failedToLoad2);
            Assets.font3.drawTextAFB(batcher, failedToLoad2, 400-arr[0]/2 + arr[1], 665, 1, 1);
            arr = Font.lengthAFB(failedToLoad3);
            Assets.font3.drawTextAFB(batcher, failedToLoad3, 400-arr[0]/2 + arr[1], 615, 1, 1);
            batcher.endBatch();
        }else if(gamesServices.screenstate==-2){
            batcher.beginBatch(Assets.items3);
            batcher.drawSprite(400, 640*fh/1280, 800, fh, Assets.blur3);
            batcher.drawSprite(400, 640, 760, 180, Assets.purchaseFailed);
            int[] arr = Font.lengthAFB(signInErr);
            Assets.font3.drawTextAFB(batcher, signInErr, 400-arr[0]/2 + arr[1], 665, 1, 1);
            arr = Font.lengthAFB(errLoadingWeb2);
            Assets.font3.drawTextAFB(batcher, errLoadingWeb2, 400-arr[0]/2 + arr[1], 615, 1, 1);
            batcher.endBatch();
        }else if(gamesServices.screenstate==-3){
            batcher.beginBatch(Assets.items3);
            batcher.drawSprite(400, 640*fh/1280, 800, fh, Assets.blur3);
            batcher.drawSprite(400, 640, 760, 180, Assets.purchaseFailed);
            int[] arr = Font.lengthAFB(achievErr);
            Assets.font3.drawTextAFB(batcher, achievErr, 400-arr[0]/2 + arr[1], 665, 1, 1);
            arr = Font.lengthAFB(errLoadingWeb2);
            Assets.font3.drawTextAFB(batcher, errLoadingWeb2, 400-arr[0]/2 + arr[1], 615, 1, 1);
            batcher.endBatch();
        }else if(gamesServices.screenstate==-4){
            batcher.beginBatch(Assets.items3);
            batcher.drawSprite(400, 640*fh/1280, 800, fh, Assets.blur3);
            batcher.drawSprite(400, 640, 760, 180, Assets.purchaseFailed);
            int[] arr = Font.lengthAFB(leaderErr);
            Assets.font3.drawTextAFB(batcher, leaderErr, 400-arr[0]/2 + arr[1], 665, 1, 1);
            arr = Font.lengthAFB(errLoadingWeb2);
            Assets.font3.drawTextAFB(batcher, errLoadingWeb2, 400-arr[0]/2 + arr[1], 615, 1, 1);
            batcher.endBatch();

        }else if(gamesServices.showGameErrorResult){
            batcher.beginBatch(Assets.items3);
            batcher.drawSprite(400, 640*fh/1280, 800, fh, Assets.blur3);
            batcher.drawSprite(400, 640, 740, 168, Assets.purchaseFailed);
            int[] arr = Font.lengthAFB("Sign in error. You may");
            Assets.font3.drawTextAFB(batcher, "Sign in error. You may", 400-arr[0]/2 + arr[1], 670, 1, 1);
            arr = Font.lengthAFB("need to restart your device");
            Assets.font3.drawTextAFB(batcher, "need to restart your device", 400-arr[0]/2 + arr[1], 610, 1, 1);
            batcher.endBatch();
        }else if(gamesServices.friendWasNotFound){
            batcher.beginBatch(Assets.items3);
            batcher.drawSprite(400, 640*fh/1280, 800, fh, Assets.blur3);
            batcher.drawSprite(400, 640, 630, 168, Assets.purchaseFailed);
            // friendGetName is measured and drawn as given, so it must be set before
            // friendWasNotFound is raised.
            int[] arr = Font.lengthAFB(friendGetName);
            Assets.font3.drawTextAFB(batcher, friendGetName, 400-arr[0]/2 + arr[1], 670, 1, 1);
            arr = Font.lengthAFB("was not found");
            Assets.font3.drawTextAFB(batcher, "was not found", 400-arr[0]/2 + arr[1], 610, 1, 1);
            batcher.endBatch();
        }else if(gamesServices.friendshipRequest){
            batcher.beginBatch(Assets.items3);
            batcher.drawSprite(400, 640*fh/1280, 800, fh, Assets.blur3);
            batcher.drawSprite(400, 640, 630, 168, Assets.purchaseSuccesful);
            int[] arr = Font.lengthAFB("A friendship request");
            Assets.font3.drawTextAFB(batcher, "A friendship request", 400-arr[0]/2 + arr[1], 670, 1, 1);
            arr = Font.lengthAFB("has been sent");
            Assets.font3.drawTextAFB(batcher, "has been sent", 400-arr[0]/2 + arr[1], 610, 1, 1);
            batcher.endBatch();
        }else if(reportChatAbuseRequest){
            batcher.beginBatch(Assets.items3);
            batcher.drawSprite(400, 640*fh/1280, 800, fh, Assets.blur3);
            batcher.drawSprite(400, 640, 630, 168, Assets.greenConstractor);
            int[] arr = Font.lengthAFB("A report for chat abuse");
            Assets.font3.drawTextAFB(batcher, "A report for chat abuse", 400-arr[0]/2 + arr[1], 670, 1, 1);
            arr = Font.lengthAFB("has been sent");
            Assets.font3.drawTextAFB(batcher, "has been sent", 400-arr[0]/2 + arr[1], 610, 1, 1);
            batcher.endBatch();
        }else if(gamesServices.dataDeletedErrorPopup){
            batcher.beginBatch(Assets.items3);
            batcher.drawSprite(400, 640*fh/1280, 800, fh, Assets.blur3);
            batcher.drawSprite(400, 640, 630, 168, Assets.purchaseFailed);
            int[] arr = Font.lengthAFB("Data deleted Error");
            Assets.font3.drawTextAFB(batcher, "Data deleted Error", 400-arr[0]/2 + arr[1], 640, 1, 1);
            batcher.endBatch();
        }else if(gamesServices.dataDeletedSuccessfullyPopup){
            batcher.beginBatch(Assets.items3);
            batcher.drawSprite(400, 640*fh/1280, 800, fh, Assets.blur3);
            batcher.drawSprite(400, 640, 630, 168, Assets.purchaseSuccesful);
            int[] arr = Font.lengthAFB("Data deleted successfully");
            Assets.font3.drawTextAFB(batcher, "Data deleted successfully", 400-arr[0]/2 + arr[1], 640, 1, 1);
            batcher.endBatch();
        }



        // The shop dialogs are drawn after any popup, in their own pass, so they still appear when
        // no flag is set and are layered over the popup.
        presentShopDialogs();
    }

	/**
	 * Draws the ready/menu screen each frame. Each batch is bound to one texture, so every sprite
	 * must be drawn inside the batch whose texture holds its region. Later batches draw over
	 * earlier ones.
	 */
	private void presentReady(float deltaTime, GL10 gl10) {

		// The overlays are checked in this order and each one returns early, so the multiplayer UI
		// wins over checkout, and checkout wins over the controls screen. None of the menu below
		// is drawn while an overlay is up.
		if(gamesServices.showMultiUI) {
			presentMultiUI(deltaTime);
			return;
		}

		if(showCheckoutScreen) {
			presentCheckout2();
			return;
		}

		if(showControls) {
			presentControls(true, deltaTime, gl10);
			return;
		}

		renderer.renderWallsReady(deltaTime);
		guiCam.setViewportAndMatrices();
		// Alpha blending has to be on before the batches so the sprites' transparent edges blend
		// over the walls instead of drawing as solid boxes.
		gl10.glEnable(GL10.GL_BLEND);
		gl10.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		batcher.beginBatch(Assets.items5);

		// running lights around the multiplayer button
		if(gamesServices.userAgeApproved){
			// colorL steps once every 0.1 s and cycles through 4..1 (a 0 becomes 4 on the next
			// tick). This moves the starting colour of the ring, so the lights seem to run around
			// the button.
			tickTimeLights = tickTimeLights + deltaTime;
			if(tickTimeLights > 0.1f){
				tickTimeLights = 0.0f;
				if(colorL > 0){colorL = colorL - 1;}else {colorL = 4;}
			}
			// y values are laid out for a 1280-high frame and scaled by fh/1280. For example, with
			// fh = 960, 1070 maps to 802.5.
			batcher.drawSprite(150, (1070*fh/1280)+80, 20, 20, Assets.lightBlue);
			// The ring is walked clockwise: top row left to right (26 notches), right side down
			// (7), bottom row right to left (26), left side up (7). colorL goes +26, -7, -26, +7
			// with wrap in 1..4. The net shift is zero, so after the ring colorL is back at the
			// value the timer set, and only the timer moves the pattern.
			for(int notchX = 0; notchX < 26; notchX++){++colorL; if(colorL==5){colorL=1;}
				if(colorL==1) {batcher.drawSprite(150+(notchX*20), (1070*fh/1280)+80, 20, 20, Assets.lightYellow);}
				else if(colorL==2) {batcher.drawSprite(150+(notchX*20), (1070*fh/1280)+80, 20, 20, Assets.lightRed);}
				else if(colorL==3) {batcher.drawSprite(150+(notchX*20), (1070*fh/1280)+80, 20, 20, Assets.lightGreen);}
				else if(colorL==4) {batcher.drawSprite(150+(notchX*20), (1070*fh/1280)+80, 20, 20, Assets.lightBlue);}}

			for(int notchY = 1; notchY < 8; notchY++){--colorL;if(colorL==0){colorL=4;}
				if(colorL==1) {batcher.drawSprite(650, (1070*fh/1280)+(-notchY*20)+80, 20, 20, Assets.lightYellow);}
				else if(colorL==2) {batcher.drawSprite(650, (1070*fh/1280)+(-notchY*20)+80, 20, 20, Assets.lightRed);}
				else if(colorL==3) {batcher.drawSprite(650, (1070*fh/1280)+(-notchY*20)+80, 20, 20, Assets.lightGreen);}
				else if(colorL==4) {batcher.drawSprite(650, (1070*fh/1280)+(-notchY*20)+80, 20, 20, Assets.lightBlue);}}

			for(int notchX = 0; notchX < 26; notchX++){--colorL;if(colorL==0){colorL=4;}
				if(colorL==1) {batcher.drawSprite(650-(notchX*20), (1070*fh/1280)-80, 20, 20, Assets.lightYellow);}
				else if(colorL==2) {batcher.drawSprite(650-(notchX*20), (1070*fh/1280)-80, 20, 20, Assets.lightRed);}
				else if(colorL==3) {batcher.drawSprite(650-(notchX*20), (1070*fh/1280)-80, 20, 20, Assets.lightGreen);}
				else if(colorL==4) {batcher.drawSprite(650-(notchX*20), (1070*fh/1280)-80, 20, 20, Assets.lightBlue);}}

			for(int notchY = 1; notchY < 8; notchY++){++colorL; if(colorL==5){colorL=1;}
				if(colorL==1) {batcher.drawSprite(150, (1070*fh/1280)+(notchY*20)-80, 20, 20, Assets.lightYellow);}
				else if(colorL==2) {batcher.drawSprite(150, (1070*fh/1280)+(notchY*20)-80, 20, 20, Assets.lightRed);}
				else if(colorL==3) {batcher.drawSprite(150, (1070*fh/1280)+(notchY*20)-80, 20, 20, Assets.lightGreen);}
				else if(colorL==4) {batcher.drawSprite(150, (1070*fh/1280)+(notchY*20)-80, 20, 20, Assets.lightBlue);}}}

// MENU BUTTONS P1 MULTI SHOP VIDEO

		float tapCheapX = 180;
		int fontLength3 = glGame.fontWidth/2;
		

		
		// A pressed button is drawn 10% larger (440x80 becomes 484x88) as press feedback. The same
		// rule applies to the buttons below.
		if(player1UpClicked){batcher.drawSprite(400, 495*fh/1280, 484, 88, Assets.singlePlayer);}
		else{ batcher.drawSprite(400, 495*fh/1280, 440, 80, Assets.singlePlayer);}

		if(gamesServices.userAgeApproved){
			if(multiClicked) {batcher.drawSprite(400, 1070*fh/1280, 473, 133.75f, Assets.multiPlayer);}
			else {batcher.drawSprite(400, 1070*fh/1280, 430, 125, Assets.multiPlayer);}}

		if(shopClicked) {batcher.drawSprite(742, (57*fh/1280), 110, 110, Assets.cart);}
		else {batcher.drawSprite(742, 57*fh/1280, 100, 100, Assets.cart);}

		batcher.drawSprite(40, 1250*fh/1280, 53, 50, Assets.coin5);
		Assets.font5.drawTextAFB(batcher, coinsAmount, 75+fontLength3, (1250*fh/1280)-2, 1f, 1f);






		presentWatchVideo((int)tapCheapX, videoClicked);
        batcher.endBatch();

		if(gamesServices.userAgeApproved){
			batcher.beginBatch(Assets.itemsTournament);

			// The tournament header stays on phase 0 for 1 s. It then flashes through phases 1, 2
			// and 3 at 0.025 s each and wraps back to 0. The timer resets on every step, so the
			// phase durations do not add up.
			tickTimeTournament = tickTimeTournament + deltaTime;
			if(phaseTournament == 0 && tickTimeTournament > 1.0f) {tickTimeTournament= 0.0f; phaseTournament = phaseTournament + 1;}
			if(phaseTournament > 0 && tickTimeTournament > 0.025f ) {tickTimeTournament = 0.0f; if(phaseTournament < 3){phaseTournament = phaseTournament + 1;}else{phaseTournament = 0;}}

			if(tournamentClicked) {
				// The header/flush overlay is drawn at the same size as the button, so its size
				// has to follow the pressed state.
				batcher.drawSprite(400, 890*fh/1280, 525*1.1f, 80*1.1f, Assets.tournamentBttn);


				if(phaseTournament == 0){batcher.drawSprite(400, 890*fh/1280, 525*1.1f, 80*1.1f, Assets.tournamentHeader);}
				else if(phaseTournament == 1 ) {batcher.drawSprite(400, 890*fh/1280, 525*1.1f, 80*1.1f, Assets.tournamentFlush1);}
				else if(phaseTournament == 2 ) {batcher.drawSprite(400, 890*fh/1280, 525*1.1f, 80*1.1f, Assets.tournamentFlush2);}
				else if(phaseTournament == 3 ) {batcher.drawSprite(400, 890*fh/1280, 525*1.1f, 80*1.1f, Assets.tournamentFlush3);}}




			else {

				batcher.drawSprite(400, 890*fh/1280, 550, 80, Assets.tournamentBttn);
				if(phaseTournament == 0){batcher.drawSprite(400, 890*fh/1280, 550, 80, Assets.tournamentHeader);}
				else if(phaseTournament == 1 ) {batcher.drawSprite(400, 890*fh/1280, 550, 80, Assets.tournamentFlush1);}
				else if(phaseTournament == 2 ) {batcher.drawSprite(400, 890*fh/1280, 550, 80, Assets.tournamentFlush2);}
				else if(phaseTournament == 3 ) {batcher.drawSprite(400, 890*fh/1280, 550, 80, Assets.tournamentFlush3);}}

			batcher.endBatch();}

		batcher.beginBatch(Assets.itemsGameOver);
	
	
		if(backClicked){ batcher.drawSprite(57, 57*fh/1280, 110, 110, Assets.backButtonGameOver);}
		else{ batcher.drawSprite(57, 57*fh/1280, 100, 100, Assets.backButtonGameOver);}
	
		if(gamesServices.userAgeApproved){
			if(achievementsClicked) {	batcher.drawSprite(514, 57*fh/1280, 110, 110, Assets.achievmentsGameOver);	}
			else { batcher.drawSprite(514, 57*fh/1280, 100, 100, Assets.achievmentsGameOver);	}
	
			if(leaderboardsClicked){	batcher.drawSprite(629, 57*fh/1280, 110, 110, Assets.leaderboardsGameOver);	}
			else { batcher.drawSprite(629, 57*fh/1280, 100, 100, Assets.leaderboardsGameOver);}}

	if(controlsClicked) {batcher.drawSprite(399, 57*fh/1280, 110, 110, Assets.controlsGameOver); }
	else {batcher.drawSprite(399, 57*fh/1280, 100, 100, Assets.controlsGameOver);}

	if(soundClicked) {batcher.drawSprite(171, 57*fh/1280, 110, 110, Settings.soundEnabled ? Assets.soundOnGameOver : Assets.soundOffGameOver);}
	else {batcher.drawSprite(171, 57*fh/1280, 100, 100, Settings.soundEnabled ? Assets.soundOnGameOver : Assets.soundOffGameOver);}
	if(musicClicked) {batcher.drawSprite(284, 57*fh/1280, 110, 110, Settings.musicEnabled ? Assets.musicOnGameOver : Assets.musicOffGameOver);}
	else {batcher.drawSprite(284, 57*fh/1280, 100, 100, Settings.musicEnabled ? Assets.musicOnGameOver : Assets.musicOffGameOver);}

	batcher.endBatch();
	
	
	
	// COLORS and PICKERS
	
	batcher.beginBatch(Assets.items2);


	if(greenCL){	batcher.drawSprite(205, 755*fh/1280, 120*1.1f, 55, Assets.greenColor);}
	
	else { batcher.drawSprite(205, 755*fh/1280, 120, 50, Assets.greenColor);}

	if(redCL){batcher.drawSprite(335, 755*fh/1280, 120*1.1f, 55, Assets.redColor);}
	
	else { batcher.drawSprite(335, 755*fh/1280, 120, 50, Assets.redColor);}

	if(yellowCL){batcher.drawSprite(465, 755*fh/1280, 120*1.1f, 55, Assets.yellowColor);}
	
	else { batcher.drawSprite(465, 755*fh/1280, 120, 50, Assets.yellowColor);}

	if(blueCL){batcher.drawSprite(595, 755*fh/1280, 120*1.1f, 55, Assets.blueColor);}
	
	else { batcher.drawSprite(595, 755*fh/1280, 120, 50, Assets.blueColor);}



	// The picker overlay for a pressed colour is drawn on top of that colour's enlarged swatch.
	if(greenCL){	batcher.drawSprite(205, 755*fh/1280, 120*1.1f, 55, Assets.greenPicker);}

	else if(redCL){batcher.drawSprite(335, 755*fh/1280, 120*1.1f, 55, Assets.redPicker);}

	else if(yellowCL){batcher.drawSprite(465, 755*fh/1280, 120*1.1f, 55, Assets.yellowPicker);}

	else if(blueCL){batcher.drawSprite(595, 755*fh/1280, 120*1.1f, 55, Assets.bluePicker);}





	// With no colour pressed, the stored choice colorAr (1 green, 2 red, 3 yellow, 4 blue) is
	// shown enlarged with its picker, and the other three are masked. Any other colorAr value
	// leaves all four unmasked.
	if(colorAr == 1 && !greenCL && !redCL && !yellowCL && !blueCL) {
		batcher.drawSprite(205, 755*fh/1280, 120*1.1f, 55, Assets.greenColor);
		batcher.drawSprite(205, 755*fh/1280, 120*1.1f, 55, Assets.greenPicker);
		batcher.drawSprite(335, 755*fh/1280, 120, 50, Assets.redMask);
		batcher.drawSprite(465, 755*fh/1280, 120, 50, Assets.yellowMask);
		batcher.drawSprite(595, 755*fh/1280, 120, 50, Assets.blueMask);}

	else if(colorAr == 2 && !greenCL && !redCL && !yellowCL && !blueCL) {
		batcher.drawSprite(335, 755*fh/1280, 120*1.1f, 55, Assets.redColor);
		batcher.drawSprite(335, 755*fh/1280, 120*1.1f, 55, Assets.redPicker);
		batcher.drawSprite(205, 755*fh/1280, 120, 50, Assets.greenMask);
		batcher.drawSprite(465, 755*fh/1280, 120, 50, Assets.yellowMask);
		batcher.drawSprite(595, 755*fh/1280, 120, 50, Assets.blueMask);}

	else if(colorAr == 3 && !greenCL && !redCL && !yellowCL && !blueCL) {
		batcher.drawSprite(465, 755*fh/1280, 120*1.1f, 55, Assets.yellowColor);
		batcher.drawSprite(465, 755*fh/1280, 120*1.1f, 55, Assets.yellowPicker);
		batcher.drawSprite(205, 755*fh/1280, 120, 50, Assets.greenMask);
		batcher.drawSprite(335, 755*fh/1280, 120, 50, Assets.redMask);
		batcher.drawSprite(595, 755*fh/1280, 120, 50, Assets.blueMask);}

	else if(colorAr == 4 && !greenCL && !redCL && !yellowCL && !blueCL) {
		batcher.drawSprite(595, 755*fh/1280, 120*1.1f, 55, Assets.blueColor);
		batcher.drawSprite(595, 755*fh/1280, 120*1.1f, 55, Assets.bluePicker);
		batcher.drawSprite(205, 755*fh/1280, 120, 50, Assets.greenMask);
		batcher.drawSprite(335, 755*fh/1280, 120, 50, Assets.redMask);
		batcher.drawSprite(465, 755*fh/1280, 120, 50, Assets.yellowMask);}








		// While a colour is pressed, the other three are masked, whatever colorAr is.
		if(greenCL){	batcher.drawSprite(335, 755*fh/1280, 120, 50, Assets.redMask);
			batcher.drawSprite(465, 755*fh/1280, 120, 50, Assets.yellowMask);
			batcher.drawSprite(595, 755*fh/1280, 120, 50, Assets.blueMask);}

		else if(redCL){batcher.drawSprite(205, 755*fh/1280, 120, 50, Assets.greenMask);
		batcher.drawSprite(465, 755*fh/1280, 120, 50, Assets.yellowMask);
		batcher.drawSprite(595, 755*fh/1280, 120, 50, Assets.blueMask);}

		else if(yellowCL){batcher.drawSprite(205, 755*fh/1280, 120, 50, Assets.greenMask);
		batcher.drawSprite(335, 755*fh/1280, 120, 50, Assets.redMask);
		batcher.drawSprite(595, 755*fh/1280, 120, 50, Assets.blueMask);}

		else if(blueCL){batcher.drawSprite(205, 755*fh/1280, 120, 50, Assets.greenMask);
		batcher.drawSprite(335, 755*fh/1280, 120, 50, Assets.redMask);
		batcher.drawSprite(465, 755*fh/1280,  120, 50, Assets.yellowMask);}



        if(rightArrowClicked){ batcher.drawSprite(750, 320*fh/1280, 88, 88, Assets.rightArrowShop);}
	
		else {batcher.drawSprite(750, 320*fh/1280, 80, 80, Assets.rightArrowShop);}
		
		if(leftArrowClicked){ batcher.drawSprite(50, 320*fh/1280, 88, 88, Assets.leftArrowShop);}
	
		else {batcher.drawSprite(50, 320*fh/1280, 80, 80, Assets.leftArrowShop);}
		

	// hypoLevel 1..4 marks the picked slot, and hypoLevel 0 masks all four. Other values draw
	// neither picker nor masks here.
	if(world.hypoLevel == 1){batcher.drawSprite(175, 320*fh/1280, 140, 140, Assets.objPicker);
                             batcher.drawSprite(325, 320*fh/1280, 140, 140, Assets.planetMask);
                             batcher.drawSprite(475, 320*fh/1280, 140, 140, Assets.planetMask);
							batcher.drawSprite(625, 320*fh/1280, 140, 140, Assets.planetMask);}
	
	else if(world.hypoLevel == 2){batcher.drawSprite(175, 320*fh/1280, 140, 140, Assets.planetMask);
								  batcher.drawSprite(325, 320*fh/1280, 140, 140, Assets.objPicker);
								  batcher.drawSprite(475, 320*fh/1280, 140, 140, Assets.planetMask);
								  batcher.drawSprite(625, 320*fh/1280, 140, 140, Assets.planetMask);}
	
	else if(world.hypoLevel == 3){batcher.drawSprite(175, 320*fh/1280, 140, 140, Assets.planetMask);
								  batcher.drawSprite(325, 320*fh/1280, 140, 140, Assets.planetMask);
								   batcher.drawSprite(475, 320*fh/1280, 140, 140, Assets.objPicker);
								   batcher.drawSprite(625, 320*fh/1280, 140, 140, Assets.planetMask);}
	
	else if(world.hypoLevel == 4){batcher.drawSprite(175, 320*fh/1280, 140, 140, Assets.planetMask);
								 batcher.drawSprite(325, 320*fh/1280, 140, 140, Assets.planetMask);
								  batcher.drawSprite(475, 320*fh/1280, 140, 140, Assets.planetMask);
								   batcher.drawSprite(625, 320*fh/1280, 140, 140, Assets.objPicker);}
	
else if(world.hypoLevel == 0){batcher.drawSprite(175, 320*fh/1280, 140, 140, Assets.planetMask);
							  batcher.drawSprite(325, 320*fh/1280, 140, 140, Assets.planetMask);
							  batcher.drawSprite(475, 320*fh/1280, 140, 140, Assets.planetMask);
							   batcher.drawSprite(625, 320*fh/1280, 140, 140, Assets.planetMask);}

	// unlockedLevel holds four entries per world level: indices (level*4)-4 to (level*4)-1. For
	// level 1 that is 0..3, and for level 3 it is 8..11. world.level must be at least 1 or the
	// index goes negative.
	if(hypoLevel1Clicked) {if(innAppBill.unlockedLevel[(world.level*4)-4]==1) {
		batcher.drawSprite(175, 320*fh/1280, 154, 154, Assets.objPicker);}
		else{ batcher.drawSprite(175, 320*fh/1280, 154, 154, Assets.planetMask);}}
	else if(hypoLevel2Clicked) {if(innAppBill.unlockedLevel[(world.level*4)-3]==1) {
		batcher.drawSprite(325, 320*fh/1280, 154, 154, Assets.objPicker);}
		else{ batcher.drawSprite(325, 320*fh/1280, 154, 154, Assets.planetMask);}}
	
	else if(hypoLevel3Clicked) {if(innAppBill.unlockedLevel[(world.level*4)-2]==1) {
		batcher.drawSprite(475, 320*fh/1280, 154, 154, Assets.objPicker);}
		else{ batcher.drawSprite(475, 320*fh/1280, 154, 154, Assets.planetMask);}}
	
	else if(hypoLevel4Clicked) {if(innAppBill.unlockedLevel[(world.level*4)-1]==1) {
		batcher.drawSprite(625, 320*fh/1280, 154, 154, Assets.objPicker);}
		else{ batcher.drawSprite(625, 320*fh/1280, 154, 154, Assets.planetMask);}}
	

	// The other slots are masked only when the pressed slot is unlocked. A pressed locked slot
	// leaves the others as drawn above.
	if(hypoLevel1Clicked && innAppBill.unlockedLevel[(world.level*4)-4]==1) {
	batcher.drawSprite(325, 320*fh/1280, 140, 140, Assets.planetMask);
	batcher.drawSprite(475, 320*fh/1280, 140, 140, Assets.planetMask);
	batcher.drawSprite(625, 320*fh/1280, 140, 140, Assets.planetMask);}
	else if(hypoLevel2Clicked && innAppBill.unlockedLevel[(world.level*4)-3]==1) {
	batcher.drawSprite(175, 320*fh/1280, 140, 140, Assets.planetMask);
	batcher.drawSprite(475, 320*fh/1280, 140, 140, Assets.planetMask);
	batcher.drawSprite(625, 320*fh/1280, 140, 140, Assets.planetMask);}
	else if(hypoLevel3Clicked && innAppBill.unlockedLevel[(world.level*4)-2]==1) {
	batcher.drawSprite(175, 320*fh/1280, 140, 140, Assets.planetMask);
	batcher.drawSprite(325, 320*fh/1280, 140, 140, Assets.planetMask);
	batcher.drawSprite(625, 320*fh/1280, 140, 140, Assets.planetMask);}
	else if(hypoLevel4Clicked && innAppBill.unlockedLevel[(world.level*4)-1]==1) {
		batcher.drawSprite(175, 320*fh/1280, 140, 140, Assets.planetMask);
		batcher.drawSprite(325, 320*fh/1280, 140, 140, Assets.planetMask);
		batcher.drawSprite(475, 320*fh/1280, 140, 140, Assets.planetMask);}




	batcher.endBatch();

// WALLS
		batcher.beginBatch(Assets.itemsWall);
		
		// Any planetAr outside 2..10 keeps the first wall set, wall1..wall4.
		TextureRegion[] wallShop = {Assets.wall1, Assets.wall2, Assets.wall3, Assets.wall4};
		
		if (planetAr == 2) {wallShop[0] = Assets.wall5; wallShop[1] = Assets.wall6;
							wallShop[2] = Assets.wall7; wallShop[3] = Assets.wall8;}
		else if (planetAr == 3) {wallShop[0] = Assets.wall9; wallShop[1] = Assets.wall10;
							wallShop[2] = Assets.wall11; wallShop[3] = Assets.wall12;}
		else if (planetAr == 4) {wallShop[0] = Assets.wall13; wallShop[1] = Assets.wall14;
							wallShop[2] = Assets.wall15; wallShop[3] = Assets.wall16;}
		else if (planetAr == 5) {wallShop[0] = Assets.wall17; wallShop[1] = Assets.wall18;
							wallShop[2] = Assets.wall19; wallShop[3] = Assets.wall20;}
		else if (planetAr == 6) {wallShop[0] = Assets.wall21; wallShop[1] = Assets.wall22;
							wallShop[2] = Assets.wall23; wallShop[3] = Assets.wall24;}
		else if (planetAr == 7) {wallShop[0] = Assets.wall25; wallShop[1] = Assets.wall26;
							wallShop[2] = Assets.wall27; wallShop[3] = Assets.wall28;}
		else if (planetAr == 8) {wallShop[0] = Assets.wall29; wallShop[1] = Assets.wall30;
							wallShop[2] = Assets.wall31; wallShop[3] = Assets.wall32;}
		else if (planetAr == 9) {wallShop[0] = Assets.wall33; wallShop[1] = Assets.wall34;
							wallShop[2] = Assets.wall35; wallShop[3] = Assets.wall36;}
		else if (planetAr == 10) {wallShop[0] = Assets.wall37; wallShop[1] = Assets.wall38;
							wallShop[2] = Assets.wall39; wallShop[3] = Assets.wall40;}
		
			batcher.drawSprite(175, 320*fh/1280, 100, 100, wallShop[0]);
			batcher.drawSprite(325, 320*fh/1280, 100, 100, wallShop[1]);
			batcher.drawSprite(475, 320*fh/1280, 100, 100, wallShop[2]);
			batcher.drawSprite(625, 320*fh/1280, 100, 100, wallShop[3]);
	 
			batcher.endBatch();

// MONSTER
		
		TextureRegion[] ufoShop = {Assets.ufo1};
	
		// A world.level outside 1..10 keeps ufo1.
		if(world.level == 1) {ufoShop[0] = Assets.ufo1;}
		else if (world.level == 2) {ufoShop[0] = Assets.ufo2;}
		else if (world.level == 3) {ufoShop[0] = Assets.ufo3;}
		else if (world.level == 4) {ufoShop[0] = Assets.ufo4;}
		else if (world.level == 5) {ufoShop[0] = Assets.ufo5;}
		else if (world.level == 6) {ufoShop[0] = Assets.ufo6;}
		else if (world.level == 7) {ufoShop[0] = Assets.ufo7;}
		else if (world.level == 8) {ufoShop[0] = Assets.ufo8;}
		else if (world.level == 9) {ufoShop[0] = Assets.ufo9;}
		else if (world.level == 10) {ufoShop[0] = Assets.ufo10;}
		
		

		
		batcher.beginBatch(Assets.itemsUfo);
		int len = world.ufosM.size();
		for(int i = 0; i < len-1; i++) {
			Ufo ufo = world.ufosM.get(i);

			if((hypoLevel1Clicked && i == 0) || (hypoLevel2Clicked && i == 1)
			|| (hypoLevel3Clicked && i == 2) || (hypoLevel4Clicked && i == 3)) {
				// The UFO in the pressed slot is drawn 10% larger. Its y gets +65 before scaling,
				// so the offset grows or shrinks with fh.
				batcher.drawSprite(ufo.position.x, (ufo.position.y + 65)*fh/1280, 154, 49.5f, ufo.rotUfo, ufoShop[0]);}
			else {
				batcher.drawSprite(ufo.position.x, (ufo.position.y + 65)*fh/1280, 140, 45, ufo.rotUfo, ufoShop[0]);}
				
		}
		batcher.endBatch();

		batcher.beginBatch(Assets.items2);
		
	// A pressed locked slot gets the larger lock. The four checks below skip the pressed slot, so
	// each slot gets exactly one lock.
	if((hypoLevel1Clicked) && innAppBill.unlockedLevel[(world.level*4)-4] == 0){batcher.drawSprite(175, (320*fh/1280)+40, 44, 46*1.1f, Assets.lock);}
		else if((hypoLevel2Clicked) && innAppBill.unlockedLevel[(world.level*4)-3] == 0){batcher.drawSprite(325, (320*fh/1280)+40, 44, 46*1.1f, Assets.lock);}
	else if((hypoLevel3Clicked) && innAppBill.unlockedLevel[(world.level*4)-2] == 0){batcher.drawSprite(475, (320*fh/1280)+40, 44, 46*1.1f, Assets.lock);}
	else if((hypoLevel4Clicked) && innAppBill.unlockedLevel[(world.level*4)-1] == 0){batcher.drawSprite(625, (320*fh/1280)+40, 44, 46*1.1f, Assets.lock);}

	if(innAppBill.unlockedLevel[(world.level*4)-4] == 0 && !hypoLevel1Clicked) {batcher.drawSprite(175, (320*fh/1280)+40, 40, 46f, Assets.lock);}
	if(innAppBill.unlockedLevel[(world.level*4)-3] == 0 && !hypoLevel2Clicked) {batcher.drawSprite(325, (320*fh/1280)+40, 40, 46f, Assets.lock);}
	if(innAppBill.unlockedLevel[(world.level*4)-2] == 0 && !hypoLevel3Clicked) {batcher.drawSprite(475, (320*fh/1280)+40, 40, 46f, Assets.lock);}
	if(innAppBill.unlockedLevel[(world.level*4)-1] == 0 && !hypoLevel4Clicked) {batcher.drawSprite(625, (320*fh/1280)+40, 40, 46f, Assets.lock);}
		batcher.drawSprite(4, -10, 1, 1, Assets.somethingNothingS);
		batcher.endBatch();	
		
		


							//DRAW PLANET FONTS
		batcher.beginBatch(Assets.itemsFont);

// pickerPOS is indexed by planetAr-1, so planetAr is 1-based and must be at least 1. A zero entry
// means the range is shown locked. For level 2 the text reads "Levels (5-8) locked".
if(innAppBill.pickerPOS[planetAr-1] == 0) {
	String locText = "Levels (" +  String.valueOf(((world.level*4)-3))+"-"+ String.valueOf((world.level*4))+") locked";
	int[] fontWHA = Font.lengthAFB(locText);
	// Centred on x = 400 using half the measured width [0], then shifted by the extra offset [1]
	// that lengthAFB returns.
	Assets.fontSmallRed.drawTextAFB(batcher, locText, 400-(fontWHA[0]/2)+fontWHA[1], (320*fh/1280)+95, 1f, 1f);
	
}else if(innAppBill.pickerPOS[planetAr-1] != 0) {
	int[] fontWHA = Font.lengthAFB("Level " + String.valueOf(levelGAME));
	Assets.fontMediumCyan.drawTextAFB(batcher, "Level " +String.valueOf(levelGAME), 400-(fontWHA[0]/2)+fontWHA[1], (320*fh/1280)+95, 1f, 1f);
	}
		
	batcher.drawSprite(1625, 285, 2, 2, Assets.somethingNothingF);
		
		
	batcher.endBatch();



//JETSURF
float xJetSurf = (float)Math.pow(1.22f, Math.pow(1280/fh, .3));
presentJetSurf(gl10, true, 1.1f, 645,
		(7.55f*fh/1280) - (xJetSurf*fh/1280), 5.9700003f);

	// The levels shop is drawn after the jet surfer so that it covers it.
	if(showLevelsShop > 0){
		presentLevelsShop(showLevelsShop);}

	// The post-ready pass runs after all menu batches. Checkout opens only once screenstate is
	// above 7.
	presentPostReady(deltaTime);
	if(screenstate > 7){showCheckout();}

}

    // Draws the running HUD: rank, timer, level, progress tubes, speed, coins, UFO credits and the multiplayer scoreboard.
    private void presentRunning(float deltaTime) {
        batcher.beginBatch(Assets.itemsBigFont);
        String rank = world.myRank + "/" + world.nPL;
        int centered40apx = rank.length() * 40;
        Assets.bigFontYellow.drawYellowDigits(batcher, rank, 760 - centered40apx + world.shiftCadran, fh * 1130 / 1280, 44);

        String level = String.valueOf(world.countTime);
        int centered65apx = level.length() * 65;
        Assets.bigFontRed.drawRedDigits(batcher, level, 480 - centered65apx / 2 + world.shiftCadran, fh * 1250 / 1280, 65);

        batcher.drawSprite(120 + world.shiftCadran, fh * 1190 / 1280, 5 * 35, 4 * 15, Assets.levelStr);
        Assets.bigFontYellow.drawYellowDigits(batcher, String.valueOf(levelGAME), 120 + 120 + world.shiftCadran, fh * 1190 / 1280, 44);

        if (world.rollingStart > -10) {
            switch (world.rollingStart) {
                case 3:
                    batcher.drawSprite(400, fh * 930 / 1280, 100, 110, Assets.cdStr3);
                    break;
                case 2:
                    batcher.drawSprite(400, fh * 930 / 1280, 100, 110, Assets.cdStr2);
                    break;
                case 1:
                    batcher.drawSprite(400, fh * 930 / 1280, 100, 110, Assets.cdStr1);
                    break;
                default:
                    if (world.rollingStart % 2 == 0)
                        batcher.drawSprite(400, fh * 930 / 1280, 720, 200, Assets.jumpStr);
                    break;
            }
        }

        if (world.updateGraphicks) {
            if (colorAr == 1) {
                meTrak = Assets.greenTrack;

            } else if (colorAr == 2) {
                meTrak = Assets.redTrack;
            } else if (colorAr == 3) {
                meTrak = Assets.yellowTrack;
            } else if (colorAr == 4) {
                meTrak = Assets.blueTrack;
            }
        }

        // progress tube: the filled part grows from the tube bottom up to the capsule height
        int tubeH = 170;
        // The player's height is capped at the capsule height (capsuleY + 1.44) so the filled part
        // never exceeds the tube; the same cap is applied to every marker below.
        float check = (world.surferMe.position.y >= world.capsuleY + 1.44f) ? world.capsuleY + 1.44f : world.surferMe.position.y;
        // Scales the capped height onto the 170-pixel tube. Example: capsuleY + 1.44 = 100 and
        // position.y = 50 gives alienPos = 85, half the tube.
        float alienPos = check * tubeH / (world.capsuleY + 1.44f);
        batcher.drawSprite(4 * 195, fh * 1185 / 1280, 30, tubeH, Assets.pistaTube);
        // drawSprite takes a centre point, so the bar's centre is raised by half its own height
        // from the tube bottom (tube centre minus 85, half of tubeH); this keeps the bottom edge
        // fixed while the bar grows.
        batcher.drawSprite(4 * 195, alienPos / 2 + (fh * 1185 / 1280 - 85), 30, alienPos, meTrak);

        if (world.worldMulti) {
            int humCount = world.surferHumans.size();

            if (world.updateGraphicks) {
                for (int i = 1; i < humCount + 1; i++) {
                    int color = world.surfers.get(i).color;
                    if (color == 1) {
                        humTrack[i - 1] = Assets.greenTrack;
                    } else if (color == 2) {
                        humTrack[i - 1] = Assets.redTrack;
                    } else if (color == 3) {
                        humTrack[i - 1] = Assets.yellowTrack;
                    } else if (color == 4) {
                        humTrack[i - 1] = Assets.blueTrack;
                    }
                }
            }
            // Holds at most three other players; a fourth human surfer would index past this array
            // and past humTrack.
            float[] humPos = new float[]{0, 0, 0};

            // surfers index 0 is the local player, so humans start at index 1 and are stored at i
            // - 1.
            for (int i = 1; i < humCount + 1; i++) {
                if (world.surfers.get(i).position.y >= world.capsuleY + 1.44f) {
                    humPos[i - 1] = world.capsuleY + 1.44f;
                } else {
                    humPos[i - 1] = world.surfers.get(i).position.y;
                }
                // Once the scaled height reaches 20 pixels the marker stops growing and becomes a
                // fixed 10x20 cap that moves up the tube; below 20 it is drawn as a bar of its own
                // height anchored at the tube bottom.
                if (humPos[i - 1] * tubeH / (world.capsuleY + 1.44f) >= 20) {
                    // Centre is height + (tubeCentre - 95), i.e. the cap's top edge sits at the
                    // scaled height, since 95 = 85 + half of the 20-pixel cap.
                    batcher.drawSprite(770 + 10 * (i - 1), (humPos[i - 1] * tubeH / (world.capsuleY + 1.44f))
                            + (fh * 1185 / 1280 - 95), 10, 20, humTrack[i - 1]);
                } else {
                    batcher.drawSprite(770 + 10 * (i - 1), (humPos[i - 1] * tubeH / (world.capsuleY + 1.44f)) / 2
                            + (fh * 1185 / 1280 - 85), 10, humPos[i - 1] * tubeH / (world.capsuleY + 1.44f), humTrack[i - 1]);
                }
            }
        } else {
            // Unlike the human markers, this cap writes back into world.maxAposY, so the stored
            // value itself stays clamped after drawing.
            if (world.maxAposY >= world.capsuleY + 1.44f)
                world.maxAposY = world.capsuleY + 1.44f;
            if (world.maxAposY * tubeH / (world.capsuleY + 1.44f) >= 20) {
                batcher.drawSprite(4 * 195, world.maxAposY * tubeH / (world.capsuleY + 1.44f)
                                + (fh * 1185 / 1280 - 95),
                        10, 20, Assets.alienTrack);
            } else {
                batcher.drawSprite(4 * 195, (world.maxAposY * tubeH / (world.capsuleY + 1.44f)) / 2
                        + (fh * 1185 / 1280 - 85), 10, world.maxAposY * tubeH / (world.capsuleY + 1.44f), Assets.alienTrack);
            }
        }

        float rawVel = world.surferMe.velocity.y;
        float velMax = world.meVelMax;
        float meAVel = rawVel;
        // Clamps the speed to plus or minus meVelMax before scaling, so the speed bar never
        // exceeds its 120-pixel tube.
        if (rawVel > velMax)
            meAVel = velMax;
        if (rawVel < -velMax)
            meAVel = -velMax;
        int velLH = 120;
        // Full speed maps to half the tube: meVelMax gives 60 pixels, -meVelMax gives -60. A
        // negative height makes the bar extend downward from the tube's middle.
        float velH = (meAVel * velLH) / (velMax * 2);
        batcher.drawSprite(340 - 5, fh * 1130 / 1280 + 45, 25, velLH, Assets.velTube);
        // Centre is offset by velH / 2 from the tube middle so the bar grows out of the middle;
        // negative speed swaps to the negative track texture.
        batcher.drawSprite(340 - 5, (velH / 2) + (fh * 1130 / 1280 - 15) + 60, 25, velH, meAVel > 0 ? meTrak : Assets.negTrack);

        // The coloured text uses a different texture, so the current batch must be flushed before
        // switching atlases.
        batcher.endBatch();
        batcher.beginBatch(Assets.itemsFontColor);
        int FontShift = glGame.fontWidth / 2;


        // Textures and font are only reselected when updateGraphicks is set; the flag is cleared
        // here, after the tube and text selections above have used it, so moving this reset
        // earlier would leave meTrak and humTrack stale.
        if (world.updateGraphicks) {
            if (colorAr == 1) {
                fC = Assets.fontGreen;
            } else if (colorAr == 2) {
                fC = Assets.fontRed;
            } else if (colorAr == 3) {
                fC = Assets.fontYellow;
            } else if (colorAr == 4) {
                fC = Assets.fontBlue;
            }
            world.updateGraphicks = false;
        }
        // Displayed speed is the raw vertical velocity divided by 5 and rounded, e.g. 123 becomes
        // 25.
        int speed = Math.round(world.surferMe.velocity.y / 5);

        fC.drawTextAFB(batcher, "SPEED  " + speed, 25 * 8 + world.shiftCadran, fh * 1130 / 1280, 1, 1);
        fC.drawRunDigits(batcher, timeStr, 50 * 11 + 20 + world.shiftCadran, fh * 1245 / 1280, 1, 1, 26);

        batcher.drawSprite(40 + world.shiftCadran, fh * 1250 / 1280, 53, 50, Assets.runCoinR);
        fC.drawTextAFB(batcher, coinsAmount, FontShift + 75 + world.shiftCadran, fh * 1250 / 1280 - 2, 1, 1);
        fC.drawTextAFB(batcher, "RANK", world.shiftCadran + 615, fh * 1130 / 1280 + 45, 1, 1);

        // Shake offset is consumed for one frame only: everything above is drawn with shiftCadran,
        // then it is reset so the UFO credits and scoreboard below stay still.
        world.shakeCadran = false;
        world.shiftCadran = 0;
        if (world.leavingUfos > 0) {
            // The doubler shows twice the level as the credit per UFO, e.g. level 7 shows "x14".
            String displCreds = "x" + ((!innAppBill.coinsDoubler) ? levelGAME : levelGAME * 2);
            int[] centCred = Font.lengthAFB(displCreds);
            // Always visits exactly five UFOs, so world.ufos must hold at least five entries
            // whenever leavingUfos is positive.
            for (int i = 0; i < 5; i++) {
                Ufo currUfo = world.ufos.get(i);
                if (currUfo.showCredits) {
                    // Credit time is advanced inside the draw pass, so the rise animation is tied
                    // to rendered frames.
                    currUfo.creditTime += deltaTime;
                    if (!world.creditFIN) {
                        fC.drawRunDigits(batcher, displCreds, currUfo.pos_X - centCred[0] / 2 + centCred[1], 150 + currUfo.pos_Y, 1 * currUfo.magUfo, 1 * currUfo.magUfo, 26);
                        batcher.drawSprite(currUfo.pos_X, 200 + currUfo.pos_Y, 53 * currUfo.magUfo, 50 * currUfo.magUfo, Assets.runCoinR);
                    } else {
                        fC.drawRunDigits(batcher, displCreds, currUfo.pos_X - centCred[0] / 2 + centCred[1], currUfo.pos_Y - 25, 1 * currUfo.magUfo, 1 * currUfo.magUfo, 26);
                        batcher.drawSprite(currUfo.pos_X, 25 + currUfo.pos_Y, 53 * currUfo.magUfo, 50 * currUfo.magUfo, Assets.runCoinR);
                    }

                    // After half a second the credits climb 10 pixels per frame; once above the
                    // screen height the UFO is reset and counted out of leavingUfos, which ends
                    // this block when it reaches zero.
                    if (currUfo.creditTime > 0.5f) {
                        currUfo.pos_Y = currUfo.pos_Y + 10;
                        if (currUfo.pos_Y > fh) {
                            world.leavingUfos--;
                            currUfo.showCredits = false;
                            currUfo.pos_Y = 0;
                            currUfo.creditTime = 0;
                            currUfo.finPos = true;
                        }
                    }

                    // Pulses the scale between about 0.9 and 1.1 in 0.05 steps, reversing
                    // direction once a bound is passed.
                    if (currUfo.mag) {
                        currUfo.magUfo = currUfo.magUfo + 0.05f;
                        if (currUfo.magUfo > 1.1f)
                            currUfo.mag = false;
                    } else {
                        currUfo.magUfo = currUfo.magUfo - 0.05f;
                        if (currUfo.magUfo < 0.9f)
                            currUfo.mag = true;
                    }
                }

            }
        }

        // Scoreboard slots are fixed: players 0 and 2 on the left column at x 187, 1 and 3 on the
        // right at x 612, with 0 and 1 on the upper row 60 pixels above 2 and 3.
        if (gamesServices.startMultiplayer) {
            {
                if (gamesServices.plGGs.size() > 0) {
                    if (gamesServices.plGGs.get(0).playerName.equals(gamesServices.myGName))
                        batcher.drawSprite(187, fh * 30 / 1280 + 60, 187 * 2, 11 * 10 / 2, Assets.myTabelaR);

                    // States 1 and 2 both mark a finished player and overlay the end plate on the
                    // slot.
                    if (gamesServices.plGGs.get(0).state == 1 || gamesServices.plGGs.get(0).state == 2) {
                        batcher.drawSprite(187, fh * 30 / 1280 + 60, 187 * 2, 11 * 10 / 2, Assets.endTabelaR);

                        if (gamesServices.plGGs.get(0).exploded) {
                            playFinishDecor(187, fh * 30 / 1280 + 60, 187 * 2, 11 * 10 / 2, 0);
                        }
                    }
                }

                if (gamesServices.plGGs.size() > 1) {
                    if (gamesServices.plGGs.get(1).playerName.equals(gamesServices.myGName))
                        batcher.drawSprite(612, fh * 30 / 1280 + 60, 187 * 2, 11 * 10 / 2, Assets.myTabelaR);

                    if (gamesServices.plGGs.get(1).state == 1 || gamesServices.plGGs.get(1).state == 2) {
                        batcher.drawSprite(612, fh * 30 / 1280 + 60, 187 * 2, 11 * 10 / 2, Assets.endTabelaR);
                        if (gamesServices.plGGs.get(1).exploded) {
                            playFinishDecor(612, fh * 30 / 1280 + 60, 187 * 2, 11 * 10 / 2, 1);
                        }
                    }
                }


                if (gamesServices.plGGs.size() > 2) {
                    if (gamesServices.plGGs.get(2).playerName.equals(gamesServices.myGName))
                        batcher.drawSprite(187, fh * 30 / 1280, 187 * 2, 11 * 10 / 2, Assets.myTabelaR);

                    if (gamesServices.plGGs.get(2).state == 1 || gamesServices.plGGs.get(2).state == 2) {
                        batcher.drawSprite(187, fh * 30 / 1280, 187 * 2, 11 * 10 / 2, Assets.endTabelaR);
                        if (gamesServices.plGGs.get(2).exploded) {
                            playFinishDecor(187, fh * 30 / 1280, 187 * 2, 11 * 10 / 2, 2);
                        }
                    }
                }

                if (gamesServices.plGGs.size() > 3) {
                    if (gamesServices.plGGs.get(3).playerName.equals(gamesServices.myGName))
                        batcher.drawSprite(612, fh * 30 / 1280, 187 * 2, 11 * 10 / 2, Assets.myTabelaR);


                    if (gamesServices.plGGs.get(3).state == 1 || gamesServices.plGGs.get(3).state == 2) {
                        batcher.drawSprite(612, fh * 30 / 1280, 187 * 2, 11 * 10 / 2, Assets.endTabelaR);
                        if (gamesServices.plGGs.get(3).exploded) {
                            playFinishDecor(612, fh * 30 / 1280, 187 * 2, 11 * 10 / 2, 3);
                        }
                    }
                }


                // Names are only drawn for colours 1 to 4; any other colour leaves the slot
                // without text.
                if (gamesServices.plGGs.size() > 0) {
                    if (gamesServices.plGGs.get(0).color == 1) {
                        Assets.fontGreen.drawTextAFB(batcher, "1.", 5 * 4, fh * 30 / 1280 + 57, 1, 1);
                        Assets.fontGreen.drawTextAFB(batcher, gamesServices.plGGs.get(0).playerName, 14 * 12, fh * 30 / 1280 + 57, 1, 1);
                    } else if (gamesServices.plGGs.get(0).color == 2) {
                        Assets.fontRed.drawTextAFB(batcher, "1.", 5 * 4, fh * 30 / 1280 + 57, 1, 1);
                        Assets.fontRed.drawTextAFB(batcher, gamesServices.plGGs.get(0).playerName, 14 * 12, fh * 30 / 1280 + 57, 1, 1);
                    } else if (gamesServices.plGGs.get(0).color == 3) {
                        Assets.fontYellow.drawTextAFB(batcher, "1.", 5 * 4, fh * 30 / 1280 + 57, 1, 1);
                        Assets.fontYellow.drawTextAFB(batcher, gamesServices.plGGs.get(0).playerName, 14 * 12, fh * 30 / 1280 + 57, 1, 1);
                    } else if (gamesServices.plGGs.get(0).color == 4) {
                        Assets.fontBlue.drawTextAFB(batcher, "1.", 5 * 4, fh * 30 / 1280 + 57, 1, 1);
                        Assets.fontBlue.drawTextAFB(batcher, gamesServices.plGGs.get(0).playerName, 14 * 12, fh * 30 / 1280 + 57, 1, 1);
                    }
                }

                if (gamesServices.plGGs.size() > 1) {
                    if (gamesServices.plGGs.get(1).color == 1) {
                        Assets.fontGreen.drawTextAFB(batcher, "2.", 445, fh * 30 / 1280 + 57, 1, 1);
                        Assets.fontGreen.drawTextAFB(batcher, gamesServices.plGGs.get(1).playerName, 593, fh * 30 / 1280 + 57, 1, 1);
                    } else if (gamesServices.plGGs.get(1).color == 2) {
                        Assets.fontRed.drawTextAFB(batcher, "2.", 445, fh * 30 / 1280 + 57, 1, 1);
                        Assets.fontRed.drawTextAFB(batcher, gamesServices.plGGs.get(1).playerName, 593, fh * 30 / 1280 + 57, 1, 1);
                    } else if (gamesServices.plGGs.get(1).color == 3) {
                        Assets.fontYellow.drawTextAFB(batcher, "2.", 445, fh * 30 / 1280 + 57, 1, 1);
                        Assets.fontYellow.drawTextAFB(batcher, gamesServices.plGGs.get(1).playerName, 593, fh * 30 / 1280 + 57, 1, 1);
                    } else if (gamesServices.plGGs.get(1).color == 4) {
                        Assets.fontBlue.drawTextAFB(batcher, "2.", 445, fh * 30 / 1280 + 57, 1, 1);
                        Assets.fontBlue.drawTextAFB(batcher, gamesServices.plGGs.get(1).playerName, 593, fh * 30 / 1280 + 57, 1, 1);
                    }
                }


                if (gamesServices.plGGs.size() > 2) {
                    if (gamesServices.plGGs.get(2).color == 1) {
                        Assets.fontGreen.drawTextAFB(batcher, "3.", 5 * 4, fh * 30 / 1280 - 3, 1, 1);
                        Assets.fontGreen.drawTextAFB(batcher, gamesServices.plGGs.get(2).playerName, 14 * 12, fh * 30 / 1280 - 3, 1, 1);
                    } else if (gamesServices.plGGs.get(2).color == 2) {
                        Assets.fontRed.drawTextAFB(batcher, "3.", 5 * 4, fh * 30 / 1280 - 3, 1, 1);
                        Assets.fontRed.drawTextAFB(batcher, gamesServices.plGGs.get(2).playerName, 14 * 12, fh * 30 / 1280 - 3, 1, 1);
                    } else if (gamesServices.plGGs.get(2).color == 3) {
                        Assets.fontYellow.drawTextAFB(batcher, "3.", 5 * 4, fh * 30 / 1280 - 3, 1, 1);
                        Assets.fontYellow.drawTextAFB(batcher, gamesServices.plGGs.get(2).playerName, 14 * 12, fh * 30 / 1280 - 3, 1, 1);
                    } else if (gamesServices.plGGs.get(2).color == 4) {
                        Assets.fontBlue.drawTextAFB(batcher, "3.", 5 * 4, fh * 30 / 1280 - 3, 1, 1);
                        Assets.fontBlue.drawTextAFB(batcher, gamesServices.plGGs.get(2).playerName, 14 * 12, fh * 30 / 1280 - 3, 1, 1);
                    }
                }


                if (gamesServices.plGGs.size() > 3) {
                    if (gamesServices.plGGs.get(3).color == 1) {
                        Assets.fontGreen.drawTextAFB(batcher, "4.", 445, fh * 30 / 1280 - 3, 1, 1);
                        Assets.fontGreen.drawTextAFB(batcher, gamesServices.plGGs.get(3).playerName, 593, fh * 30 / 1280 - 3, 1, 1);
                    } else if (gamesServices.plGGs.get(3).color == 2) {
                        Assets.fontRed.drawTextAFB(batcher, "4.", 445, fh * 30 / 1280 - 3, 1, 1);
                        Assets.fontRed.drawTextAFB(batcher, gamesServices.plGGs.get(3).playerName, 593, fh * 30 / 1280 - 3, 1, 1);
                    } else if (gamesServices.plGGs.get(3).color == 3) {
                        Assets.fontYellow.drawTextAFB(batcher, "4.", 445, fh * 30 / 1280 - 3, 1, 1);
                        Assets.fontYellow.drawTextAFB(batcher, gamesServices.plGGs.get(3).playerName, 593, fh * 30 / 1280 - 3, 1, 1);
                    } else if (gamesServices.plGGs.get(3).color == 4) {
                        Assets.fontBlue.drawTextAFB(batcher, "4.", 445, fh * 30 / 1280 - 3, 1, 1);
                        Assets.fontBlue.drawTextAFB(batcher, gamesServices.plGGs.get(3).playerName, 593, fh * 30 / 1280 - 3, 1, 1);
                    }
                }

                // Flag loading happens between batches, after the font batch is flushed and before
                // the flag atlas is bound.
                batcher.endBatch();

                // Flags 0 and 1 are always loaded; 2 and 3 only when pNUM says that many players
                // exist. Afterwards the flags are marked ready for drawing and this reload does
                // not repeat until updatedFlags is set again.
                if (gamesServices.updatedFlags) {
                    Assets.loadFlags(glGame, 0);
                    gamesServices.flag0cordx = gamesServices.arrCordinates[0][0];
                    gamesServices.flag0cordy = gamesServices.arrCordinates[0][1];
                    Assets.loadFlags(glGame, 1);
                    gamesServices.flag1cordx = gamesServices.arrCordinates[1][0];
                    gamesServices.flag1cordy = gamesServices.arrCordinates[1][1];
                    if (gamesServices.pNUM > 2) {
                        Assets.loadFlags(glGame, 2);
                        gamesServices.flag2cordx = gamesServices.arrCordinates[2][0];
                        gamesServices.flag2cordy = gamesServices.arrCordinates[2][1];
                    }

                    if (gamesServices.pNUM > 3) {
                        Assets.loadFlags(glGame, 3);
                        gamesServices.flag3cordx = gamesServices.arrCordinates[3][0];
                        gamesServices.flag3cordy = gamesServices.arrCordinates[3][1];
                    }
                    gamesServices.updatedFlags = false;
                    gamesServices.updatedScoreFlags = true;
                }


            }

            if (gamesServices.startMultiplayer && gamesServices.updatedScoreFlags) // flags
            {
                // This batch is closed by its own endBatch below; the trailing endBatch after this
                // block then ends the batch again in multiplayer runs.
                batcher.beginBatch(Assets.itemsFlag);
                // Drawn before the per-player flags, at a fixed position that does not follow fh.
                batcher.drawSprite(895, 1675, 2, 2, Assets.somethingNothingFlag);
                if (gamesServices.plGGs.size() > 0) {
                    // A player's flag is found by matching the stored coordinates against each
                    // loaded flag slot in order; the first match wins and no flag is drawn when
                    // none match.
                    if (gamesServices.plGGs.get(0).cordx == gamesServices.flag0cordx && gamesServices.plGGs.get(0).cordy == gamesServices.flag0cordy)
                        batcher.drawSprite(100 + 3, fh * 30 / 1280 + 60, 70 + 10, 50, Assets.flag0);
                    else if (gamesServices.plGGs.get(0).cordx == gamesServices.flag1cordx && gamesServices.plGGs.get(0).cordy == gamesServices.flag1cordy)
                        batcher.drawSprite(100 + 3, fh * 30 / 1280 + 60, 70 + 10, 50, Assets.flag1);
                    else if (gamesServices.plGGs.get(0).cordx == gamesServices.flag2cordx && gamesServices.plGGs.get(0).cordy == gamesServices.flag2cordy)
                        batcher.drawSprite(100 + 3, fh * 30 / 1280 + 60, 70 + 10, 50, Assets.flag2);
                    else if (gamesServices.plGGs.get(0).cordx == gamesServices.flag3cordx && gamesServices.plGGs.get(0).cordy == gamesServices.flag3cordy)
                        batcher.drawSprite(100 + 3, fh * 30 / 1280 + 60, 70 + 10, 50, Assets.flag3);
                }

                if (gamesServices.plGGs.size() > 1) {
                    if (gamesServices.plGGs.get(1).cordx == gamesServices.flag0cordx && gamesServices.plGGs.get(1).cordy == gamesServices.flag0cordy)
                        batcher.drawSprite(528, fh * 30 / 1280 + 60, 70 + 10, 50, Assets.flag0);
                    else if (gamesServices.plGGs.get(1).cordx == gamesServices.flag1cordx && gamesServices.plGGs.get(1).cordy == gamesServices.flag1cordy)
                        batcher.drawSprite(528, fh * 30 / 1280 + 60, 70 + 10, 50, Assets.flag1);
                    else if (gamesServices.plGGs.get(1).cordx == gamesServices.flag2cordx && gamesServices.plGGs.get(1).cordy == gamesServices.flag2cordy)
                        batcher.drawSprite(528, fh * 30 / 1280 + 60, 70 + 10, 50, Assets.flag2);
                    else if (gamesServices.plGGs.get(1).cordx == gamesServices.flag3cordx && gamesServices.plGGs.get(1).cordy == gamesServices.flag3cordy)
                        batcher.drawSprite(528, fh * 30 / 1280 + 60, 70 + 10, 50, Assets.flag3);
                }

                if (gamesServices.plGGs.size() > 2) {
                    if (gamesServices.plGGs.get(2).cordx == gamesServices.flag0cordx && gamesServices.plGGs.get(2).cordy == gamesServices.flag0cordy)
                        batcher.drawSprite(100 + 3, fh * 30 / 1280, 70 + 10, 50, Assets.flag0);
                    else if (gamesServices.plGGs.get(2).cordx == gamesServices.flag1cordx && gamesServices.plGGs.get(2).cordy == gamesServices.flag1cordy)
                        batcher.drawSprite(100 + 3, fh * 30 / 1280, 70 + 10, 50, Assets.flag1);
                    else if (gamesServices.plGGs.get(2).cordx == gamesServices.flag2cordx && gamesServices.plGGs.get(2).cordy == gamesServices.flag2cordy)
                        batcher.drawSprite(100 + 3, fh * 30 / 1280, 70 + 10, 50, Assets.flag2);
                    else if (gamesServices.plGGs.get(2).cordx == gamesServices.flag3cordx && gamesServices.plGGs.get(2).cordy == gamesServices.flag3cordy)
                        batcher.drawSprite(100 + 3, fh * 30 / 1280, 70 + 10, 50, Assets.flag3);
                }

                if (gamesServices.plGGs.size() > 3) {
                    if (gamesServices.plGGs.get(3).cordx == gamesServices.flag0cordx && gamesServices.plGGs.get(3).cordy == gamesServices.flag0cordy)
                        batcher.drawSprite(528, fh * 30 / 1280, 70 + 10, 50, Assets.flag0);
                    else if (gamesServices.plGGs.get(3).cordx == gamesServices.flag1cordx && gamesServices.plGGs.get(3).cordy == gamesServices.flag1cordy)
                        batcher.drawSprite(528, fh * 30 / 1280, 70 + 10, 50, Assets.flag1);
                    else if (gamesServices.plGGs.get(3).cordx == gamesServices.flag2cordx && gamesServices.plGGs.get(3).cordy == gamesServices.flag2cordy)
                        batcher.drawSprite(528, fh * 30 / 1280, 70 + 10, 50, Assets.flag2);
                    else if (gamesServices.plGGs.get(3).cordx == gamesServices.flag3cordx && gamesServices.plGGs.get(3).cordy == gamesServices.flag3cordy)
                        batcher.drawSprite(528, fh * 30 / 1280, 70 + 10, 50, Assets.flag3);
                }

                batcher.endBatch();
            } // end flags

        }
        batcher.endBatch();

        // The tap prompt shows when the local surfer is in state 2 while klepsimo is set, or in
        // state -1 while runTD is false.
        if ((world.klepsimo && world.surferMe.state == 2) || (!runTD && world.surferMe.state == -1)) {
            // Multiplayer places the lower prompt at fh * 150 / 1280 so it clears the scoreboard
            // at the bottom; single player uses fh * 50 / 1280.
            if (gamesServices.startMultiplayer) {
                batcher.beginBatch(Assets.itemsBigFont);
                {
                    batcher.drawSprite(400, fh * 150 / 1280, 540, 65, Assets.tapScreen);
                }
                batcher.drawSprite(400, fh * 695 / 1280, 540, 65, Assets.tapScreen);
                batcher.endBatch();

            } else {

                batcher.beginBatch(Assets.itemsBigFont);
                {
                    batcher.drawSprite(400, fh * 50 / 1280, 540, 65, Assets.tapScreen);
                }
                batcher.drawSprite(400, fh * 695 / 1280, 540, 65, Assets.tapScreen);
                batcher.endBatch();
            }
        }

    }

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
			if(event.type != Input.TouchEvent.TOUCH_UP && game.getInput().isTouchDown(0)) {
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

    private void presentWatchVideo(int y, boolean wartc) {

        if (wartc) {
            // y is given in 1280-high reference units and scaled by fh / 1280, so y = 640 lands at
            // mid-height for any fh.
            batcher.drawSprite(400, y * fh / 1280, 591.25f, 86, Assets.videoTemplate);
        } else {
            batcher.drawSprite(400, y * fh / 1280, 550, 80, Assets.videoTemplate);
        }

    }

    private void renderDevice3D() {

        GL10 gl = glGraphics.getGL();
        gl.glViewport(0, 0, glGraphics.getWidth(), glGraphics.getHeight());
        // Only depth is cleared so the 2D layer drawn before this stays visible under the models.
        gl.glClear(GL10.GL_DEPTH_BUFFER_BIT);
        gl.glMatrixMode(GL10.GL_PROJECTION);
        gl.glLoadIdentity();
        // Aspect 0.625 is 800 / 1280, the reference layout ratio, not the live viewport ratio.
        GLU.gluPerspective(gl, 67, 0.625f, 0.1f, 10);
        gl.glMatrixMode(GL10.GL_MODELVIEW);
        gl.glLoadIdentity();
        gl.glEnable(GL10.GL_DEPTH_TEST);
        gl.glEnable(GL10.GL_TEXTURE_2D);
        Assets.deviceTexture.bind();
        Assets.device3D.bind();
        // Resets the modelview before each model so the second model's transforms do not stack on
        // the first's.
        gl.glLoadIdentity();
        gl.glTranslatef(-0.125f, 1.57f, -3f);
        gl.glRotatef(50, 1, 0, 0);
        // fLR spins the first model about its own Z axis after the 50-degree tilt, so the spin
        // follows the tilted face.
        gl.glRotatef(fLR, 0f, 0f, 1f);
        // 36 vertices draw 12 triangles, which is two per face of a six-faced box.
        Assets.device3D.draw(GL10.GL_TRIANGLES, 0, 36);
        gl.glLoadIdentity();
        gl.glTranslatef(-0.75f, 0.25f, -3f);
        // Both branches rotate by 0 degrees, so fLRarrow has no effect on the second model's pose.
        if (fLRarrow == 0 || fLRarrow == 2 ) {
            gl.glRotatef(0, 0f, 0f, 1f);
        } else if (fLRarrow == 1 || fLRarrow == 3) {
            gl.glRotatef(0, 1f, 0f, 0f);
        }
        gl.glRotatef(40, 1, 0, 0);
        Assets.device3D.draw(GL10.GL_TRIANGLES, 0, 36);
        Assets.device3D.unbind();
        // Depth test and texturing are disabled again so later 2D batches draw without depth
        // rejection.
        gl.glDisable(GL10.GL_TEXTURE_2D);
        gl.glDisable(GL10.GL_DEPTH_TEST);

    }

    /**
     * Subtracts the 4000 coins that resetMultiRC adds, again only while contRPr is set; calling it
     * twice subtracts twice.
     */
    private void resetBACKMultiRC() {

        if (gamesServices.contRPr) {
            innAppBill.coinsAmount = innAppBill.coinsAmount - 4000;
            innAppBill.saveCoinsData();
            coinsAmount = defForm.format(innAppBill.coinsAmount);
        } else {
            return;
        }

    }

    /**
     * Clearing contRPr turns both resetMultiRC and resetBACKMultiRC into no-ops.
     */
    private void resetMultiPR() {
        gamesServices.contRPr = false;
    }

    /**
     * Adds 4000 coins, saves them and refreshes the shown total, only while contRPr is set; each
     * call adds again.
     */
    private void resetMultiRC() {
        if (gamesServices.contRPr) {
            innAppBill.coinsAmount = innAppBill.coinsAmount + 4000;
            innAppBill.saveCoinsData();
            coinsAmount = defForm.format(innAppBill.coinsAmount);
        } else {
            return;
        }

    }

    private void resetWaitRoomX() {

        // Restores all four joined slots to moving, phase 3, at x = 1100, which is past the
        // 800-wide right edge.
        moveJoined1 = true;
        moveJoined2 = true;
        moveJoined3 = true;
        moveJoined4 = true;
        movePhase1 = 3;
        movePhase2 = 3;
        movePhase3 = 3;
        movePhase4 = 3;
        joined1X = 1100;
        joined2X = 1100;
        joined3X = 1100;
        joined4X = 1100;

    }

    private void showChatrooms(float deltaTime, int heightLim) {

        batcher.beginBatch(Assets.itemsKeyboard);

        // Draws a full-screen background, 800 by fh and centred at mid-height.
        batcher.drawSprite(400, 640 * fh / 1280, 800, fh, Assets.multi_ui_bgr);

        batcher.endBatch();

    }

    private void showCheckout() {

        batcher.beginBatch(Assets.items3);

        batcher.drawSprite(400, 640 * fh / 1280, 800, fh, Assets.blur3);

        if (screenstate == 8) {

            // Overlay positions here are fixed 1280-reference coordinates and are not scaled by
            // fh.
            batcher.drawSprite(400, 640, 630, 168, Assets.purchaseSuccesful);

            // lengthAFB gives the full text width in [0] and an offset in [1]; x = 400 - width/2 +
            // offset centres the text on 800 / 2.
            int[] glLen = Font.lengthAFB(purchaseSuccessful);
            int glX = glLen[0] / 2;
            int glBW = glLen[1];

            Assets.font3.drawTextAFB(batcher, purchaseSuccessful, 400 - glX + glBW, 640, 1, 1);

        }

        if (screenstate == 9) {

            batcher.drawSprite(400, 640, 630, 168, Assets.purchaseFailed);

            int[] glLen = Font.lengthAFB(purchaseFailed);
            int glX = glLen[0] / 2;
            int glBW = glLen[1];

            Assets.font3.drawTextAFB(batcher, purchaseFailed, 400 - glX + glBW, 640, 1, 1);

        }

        if (screenstate == 10) {

            batcher.drawSprite(400, 640, 770, 195, Assets.purchaseFailed);

            int[] glLen = Font.lengthAFB(youneedtoinstall);
            int[] glLen1 = Font.lengthAFB(googleplayservices);
            int glX = glLen[0] / 2;
            int glBW = glLen[1];
            int glX1 = glLen1[0] / 2;
            int glBW1 = glLen1[1];

            Assets.font3.drawTextAFB(batcher, youneedtoinstall, 400 - glX + glBW, 670, 1, 1);
            Assets.font3.drawTextAFB(batcher, googleplayservices, 400 - glX1 + glBW1, 610, 1, 1);

        }

        if (screenstate == 12) {

            batcher.drawSprite(400, 640, 630, 168, Assets.purchaseSuccesful);

            // All four loading strings are centred using the width of loadingProducts0; any dots
            // value outside 0 to 3 draws no text.
            int[] glLen = Font.lengthAFB(loadingProducts0);
            int glX = glLen[0] / 2;
            int glBW = glLen[1];

            if (dots == 0) {
                Assets.font3.drawTextAFB(batcher, loadingProducts0, 400 - glX + glBW, 640, 1, 1);
            } else if (dots == 1) {
                Assets.font3.drawTextAFB(batcher, loadingProducts1, 400 - glX + glBW, 640, 1, 1);
            } else if (dots == 2) {
                Assets.font3.drawTextAFB(batcher, loadingProducts2, 400 - glX + glBW, 640, 1, 1);
            } else if (dots == 3) {
                Assets.font3.drawTextAFB(batcher, loadingProducts3, 400 - glX + glBW, 640, 1, 1);
            }

        }

        if (screenstate == 13) {

            batcher.drawSprite(400, 640, 730, 195, Assets.purchaseFailed);

            int[] failedToLoadLen1 = Font.lengthAFB(failedToLoad1);
            int[] failedToLoadLen2 = Font.lengthAFB(failedToLoad2);
            int[] failedToLoadLen3 = Font.lengthAFB(failedToLoad3);

            int failedToLoadX1 = failedToLoadLen1[0] / 2;
            int failedToLoadW1 = failedToLoadLen1[1];

            int failedToLoadX2 = failedToLoadLen2[0] / 2;
            int failedToLoadW2 = failedToLoadLen2[1];

            int failedToLoadX3 = failedToLoadLen3[0] / 2;
            int failedToLoadW3 = failedToLoadLen3[1];

            Assets.font3.drawTextAFB(batcher, failedToLoad1, 400 - failedToLoadX1 + failedToLoadW1, 690, 1, 1);
            Assets.font3.drawTextAFB(batcher, failedToLoad2, 400 - failedToLoadX2 + failedToLoadW2, 640, 1, 1);
            Assets.font3.drawTextAFB(batcher, failedToLoad3, 400 - failedToLoadX3 + failedToLoadW3, 590, 1, 1);

        }

        batcher.endBatch();

    }


    // Friends multiplayer screen: animation timers, the friends list, buttons and touch handling.
    private void showFriendsMultiplayer(float deltaTime) {

        if(maximumFriends)
        {
            tickTimeMaximumFriends += deltaTime;
            if (tickTimeMaximumFriends > 2)
            {

                maximumFriends = false;
                tickTimeMaximumFriends = 0;
            }
        }

        makeFrTime += deltaTime;
        if(makeFrTime>0.6f)
        {
            if(dots<3) { dots++;
            }else{dots = 0; }
            makeFrTime = 0;
        }

        makeFrHandShakeTime += deltaTime;
        if(makeFrHandShakeTime>0.15f)
        {
            if(handShakePh<1) { handShakePh++;
            }else{handShakePh = 0; }
            makeFrHandShakeTime = 0;
        }

        batcher.beginBatch(Assets.items5);
        // All vertical positions are authored for a 1280-high layout and scaled by fh; 640*fh/1280
        // is the vertical centre, so the background fills the full 800 x fh view.
        batcher.drawSprite(400, (640 * (fh) / 1280), 800, fh, Assets.multiUI_bgr);
        batcher.endBatch();


        //Строка самого игрока и кнопки приглашения
        if(((fh*900/1280) + swipeUD[1] - 100 > 100 * (fh)/1280 || (fh*900/1280) + swipeUD[1] < 980 * (fh)/1280)
                && gamesServices.friends.size()>0) {

            batcher.beginBatch(Assets.itemsMultiUI1);
            // The two invite-mode buttons show only before anyone is invited. The shade covers
            // whichever mode is not selected: invite3FriendsBCl true means the 4-player mode,
            // false the 2-player mode.
            if(gamesServices.invitedPlayers.size() == 0) {
                //Вставка "Пригласить 3-х друзей (на поле 4 игрока)"
                if(invite3Friends_Cl) {
                    batcher.drawSprite(200, (900 * (fh) / 1280) + swipeUD[1], 330, 88, Assets.invite3Friends);
                    if(!gamesServices.invite3FriendsBCl)
                    batcher.drawSprite(200, (900 * (fh) / 1280) + swipeUD[1], 330, 88, Assets.inviteFriendsShade);
                }else{
                    batcher.drawSprite(200, (900 * (fh) / 1280) + swipeUD[1], 300, 80, Assets.invite3Friends);
                    if(!gamesServices.invite3FriendsBCl)
                    batcher.drawSprite(200, (900 * (fh) / 1280) + swipeUD[1], 300, 80, Assets.inviteFriendsShade);
                }
                //Вставка "Пригласить 1 друга ( на поле 2 игрока)"
                if(invite1Friends_Cl) {
                    batcher.drawSprite(600, (900 * (fh) / 1280) + swipeUD[1], 330, 88, Assets.invite1Friend);
                    if(gamesServices.invite3FriendsBCl)
                        batcher.drawSprite(600, (900 * (fh) / 1280) + swipeUD[1], 330, 88, Assets.inviteFriendsShade);
                }else{
                    batcher.drawSprite(600, (900 * (fh) / 1280) + swipeUD[1], 300, 80, Assets.invite1Friend);
                    if(gamesServices.invite3FriendsBCl)
                        batcher.drawSprite(600, (900 * (fh) / 1280) + swipeUD[1], 300, 80, Assets.inviteFriendsShade);
                }
            }
            // After the first invite in 4-player mode, the buttons are replaced by a counter: one
            // invited shows "2 more", two invited show "1 more". A third invite starts the room,
            // so no "0 more" case is drawn.
            if(gamesServices.invitedPlayers.size() > 0) {
                if (gamesServices.invite3FriendsBCl) {
                    if (gamesServices.invitedPlayers.size() == 1)
                        batcher.drawSprite(400, (900 * (fh) / 1280) + swipeUD[1], 300, 80, Assets.invite2moreFr);
                    if (gamesServices.invitedPlayers.size() == 2)
                        batcher.drawSprite(400, (900 * (fh) / 1280) + swipeUD[1], 300, 80, Assets.invite1moreFr);
                }
            }

            batcher.drawSprite(900, (900 * (fh)/1280) + swipeUD[1], 2, 2, Assets.somethingNothingMUI1);
            batcher.endBatch();

            //Прорисовка фона строки игрока
            batcher.beginBatch(Assets.itemsMultiUI);
            batcher.drawSprite(440, (900 * (fh) / 1280) + swipeUD[1] - 100, 500, 80, Assets.friendPlayersTemp);
            batcher.drawSprite(745, (900 * (fh) / 1280) + swipeUD[1] - 100, 70, 35, Assets.friendsOnline);
            batcher.endBatch();

            //Вставка имени и трофеев игрока
            batcher.beginBatch(Assets.itemsFontColor);
            char[] gName = gamesServices.myFullGName.toCharArray();
            int length = 0;
            if (gamesServices.myFullGName.length() > 20) {
                length = 20;
            } else {
                length = gamesServices.myFullGName.length();
            }

            StringBuilder builderA = new StringBuilder();
            StringBuilder builderA1 = new StringBuilder();
            int[] widthA = new int[2];
            // Name trimming: at most 20 characters, and characters are added only while the
            // rendered width stays under 300. builderA1 is tried one character ahead, so builderA
            // never holds a string of width 300 or more.
            for (int i = 0; i < length; i++) {
                char character = gName[i];
                widthA = Font.lengthAFB(String.valueOf(builderA));
                if (widthA[0] < 300) {

                    builderA1.append(character);
                    widthA = Font.lengthAFB(String.valueOf(builderA1));

                    if(widthA[0] >= 300) break;
                    builderA.append(character);
                }else{ break;}

            }

            String gNAme = builderA.toString();
            widthA = Font.lengthAFB(gNAme);
            // Centred on x=360; widthA[1] is added as a correction returned by Font.lengthAFB
            // alongside the width.
            Assets.fontYellow.drawTextAFB(batcher, gNAme, 360 - widthA[0] / 2 + widthA[1], (900 * (fh) / 1280) + swipeUD[1] - 100, 1, 1);

            String gTrophies = String.valueOf(gamesServices.myMultiTrophies);
            // Trophies above 999 are shown in whole thousands, rounded down: 1999 shows "1K",
            // 12500 shows "12K".
            if(gamesServices.myMultiTrophies>999){
                int thNums = (int) Math.floor(gamesServices.myMultiTrophies/1000f);
                gTrophies = String.valueOf(thNums) + "K";
            }
            gTrophies = "x"+gTrophies;
            Assets.fontYellow.drawTextAFB(batcher, gTrophies, 575, (900 * (fh) / 1280) + swipeUD[1] - 100, 1, 1);

            batcher.drawSprite(540, (900 * (fh) / 1280) + swipeUD[1] - 100, 40, 40, Assets.trophyFc);
            //Прорисовка необходимых графических полей

            batcher.endBatch();
        }


        // With no friends only the dialog buttons and the back arrow react. Touch-down marks a
        // button as pressed for drawing; the action fires on touch-up.
        if(gamesServices.friends.size()==0) {
            showNoFriendsYet = true;
            List<Input.TouchEvent> _touchEvents = game.getInput().getTouchEvents();
            for (int i = 0, length = _touchEvents.size(); i < length; i++) {
                Input.TouchEvent event = _touchEvents.get(i);
                touchPoint.set(event.x, event.y);
                guiCam.touchToWorld(touchPoint);
                if(event.type != Input.TouchEvent.TOUCH_UP && game.getInput().isTouchDown(0)) {
                    clearbuttonMultiUIClicked();

                    if(gamesServices.showFriendshipDialog) {

                        if(OverlapTester.pointInRectangle(yesPurchaseBounds, touchPoint)){
                            yesPurchaseCL = true;
                        }else if(OverlapTester.pointInRectangle(noPurchaseBounds, touchPoint)){
                            noPurchaseCL = true;
                        }

                    }else {
                        if(showNoFriendsYet){
                            if(OverlapTester.pointInRectangle(backArrowBounds, touchPoint)){
                                backArrow_Cl = true;
                            }
                        }
                    }
                }
            }

            for (int i = 0, length = _touchEvents.size(); i < length && i < _touchEvents.size(); i++) {
                Input.TouchEvent event = _touchEvents.get(i);
                touchPoint.set(event.x, event.y);
                guiCam.touchToWorld(touchPoint);
                if(event.type == Input.TouchEvent.TOUCH_UP) {
                    clearbuttonMultiUIClicked();

                    if(gamesServices.showFriendshipDialog) {

                        if(OverlapTester.pointInRectangle(yesPurchaseBounds, touchPoint)){
                            Assets.playSound(Assets.clickSound, 1.0f);
                            yesFriendshipDialog();


                        }else if(OverlapTester.pointInRectangle(noPurchaseBounds, touchPoint)){
                            Assets.playSound(Assets.clickSound, 1.0f);
                            noFriendshipDialog();


                        }

                    }else {

                        if(showNoFriendsYet){
                            if(OverlapTester.pointInRectangle(backArrowBounds, touchPoint)){
                                gamesServices.showFriendsMultiplayer = false;
                                // Returning here skips the rest of this frame's drawing, since the
                                // screen is being closed.
                                return;
                            }
                        }

                    }
                }
            }

        }

        // The touch loops run once per friend, so with n friends each event is tested n times. The
        // clicked flags are reset at the start of each pass, which keeps the result the same on
        // every pass.
        for(int i=0; i<gamesServices.friends.size(); i++)
        {
            showNoFriendsYet = false;
            Friends invitedFriend = gamesServices.friends.get(i);


            // The first friend row sits 200 units below the 900 line, one row under the player's
            // own row; each later friend is 100 units lower.
            float offsetY = (fh * 900 / 1280) - 200 + swipeUD[1];

            //Детектирование кликов на выбираемый элемент "Пригласить" для каждого из онлайн-друзей
            List<Input.TouchEvent> _touchEvents = game.getInput().getTouchEvents();
            for (int t = 0, length = _touchEvents.size(); t < length; t++) {
                Input.TouchEvent event = _touchEvents.get(t);
                touchPoint.set(event.x, event.y);
                guiCam.touchToWorld(touchPoint);
                if(event.type != Input.TouchEvent.TOUCH_UP && game.getInput().isTouchDown(0)) {

                    clearbuttonMultiUIClicked();

                    if(gamesServices.showInvitationDialog || gamesServices.showFriendshipDialog){
                        if(OverlapTester.pointInRectangle(yesPurchaseBounds, touchPoint)){
                            yesPurchaseCL = true;
                        }else if(OverlapTester.pointInRectangle(noPurchaseBounds, touchPoint)){
                            noPurchaseCL = true;
                        }
                    } else{
                        // Invite-button bounds are rebuilt from the current scroll offset so they
                        // follow the drawn buttons. The touch-up handling below reads the
                        // rectangles set here.
                        invite3FriendsBounds = new Rectangle(50, (900 * (fh)/1280) + swipeUD[1] - 40, 300, 80);
                        invite1FriendsBounds = new Rectangle(450, (900 * (fh)/1280) + swipeUD[1] - 40, 300, 80);
                        if(OverlapTester.pointInRectangle(backArrowBounds, touchPoint))
                            backArrow_Cl = true;

                        if(!gamesServices.showFriendsRoom) {
                            if(gamesServices.invitedPlayers.size() == 0
                            && OverlapTester.pointInRectangle(invite3FriendsBounds, touchPoint))
                                invite3Friends_Cl = true;
                            else if(gamesServices.invitedPlayers.size() == 0
                                    && OverlapTester.pointInRectangle(invite1FriendsBounds, touchPoint))
                                invite1Friends_Cl = true;
                            else {
                                for (int f = 0; f < gamesServices.friends.size(); f++) {
                                    gamesServices.friends.get(f).removeFr_Cl = false;
                                    // Hit area for friend f's invite button, 150x80 centred at
                                    // x=95; offline friends cannot be pressed.
                                    inviteFriendsBounds = new Rectangle(20, offsetY - (f * 100) - 40, 150, 80);
                                    if (gamesServices.friends.get(f).playerIsOnline && OverlapTester.pointInRectangle(inviteFriendsBounds, touchPoint)) {
                                        gamesServices.friends.get(f).removeFr_Cl = true;
                                    }
                                }

                            }
                        }
                    }

                }
            }

            //Выявление клика на выбираемый элемент "Пригласить" для каждого из онлайн-друзей
            for (int t = 0, length = _touchEvents.size(); t < length && t < _touchEvents.size(); t++) {
                Input.TouchEvent event = _touchEvents.get(t);
                touchPoint.set(event.x, event.y);
                guiCam.touchToWorld(touchPoint);
                if(event.type == Input.TouchEvent.TOUCH_UP) {
                    clearbuttonMultiUIClicked();

                    if(gamesServices.showInvitationDialog) {

                        if(OverlapTester.pointInRectangle(yesPurchaseBounds, touchPoint)){
                            Assets.playSound(Assets.clickSound, 1.0f);
                            yesInvitationDialog();

                        }else if(OverlapTester.pointInRectangle(noPurchaseBounds, touchPoint)){
                            Assets.playSound(Assets.clickSound, 1.0f);
                            noInvitationDialog();
                        }


                    } else if(gamesServices.showFriendshipDialog) {

                        if(OverlapTester.pointInRectangle(yesPurchaseBounds, touchPoint)){
                            Assets.playSound(Assets.clickSound, 1.0f);
                            yesFriendshipDialog();
                        }else if(OverlapTester.pointInRectangle(noPurchaseBounds, touchPoint)){
                            Assets.playSound(Assets.clickSound, 1.0f);
                            noFriendshipDialog();
                        }

                    } else {

                        if(OverlapTester.pointInRectangle(backArrowBounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound, 1.0f);
                            gamesServices.showFriendsMultiplayer = false;
                        }

                        if(!gamesServices.showFriendsRoom) {
                            if(gamesServices.invitedPlayers.size() == 0
                            && OverlapTester.pointInRectangle(invite3FriendsBounds, touchPoint))
                                gamesServices.invite3FriendsBCl = true;
                            else if(gamesServices.invitedPlayers.size() == 0
                            && OverlapTester.pointInRectangle(invite1FriendsBounds, touchPoint))
                                gamesServices.invite3FriendsBCl = false;
                            else {
                                for (int f = 0; f < gamesServices.friends.size(); f++) {
                                    // The pressed flag set on touch-down picks the friend. If that
                                    // friend has sent us an invitation, the accept dialog opens
                                    // instead of a new invite being sent; a friend already showing
                                    // dots is not invited twice.
                                    if (gamesServices.friends.get(f).removeFr_Cl && gamesServices.friends.get(f).getInvitation) {
                                        gamesServices.showInvitationDialog = true;
                                        inviterName = gamesServices.friends.get(f).name;
                                        inviterTrophies = gamesServices.friends.get(f).trophies;
                                        inviterRandNumber = gamesServices.friends.get(f).randNumber;
                                        inviterPlNum = gamesServices.friends.get(f).plNum;

                                    } else if (gamesServices.friends.get(f).removeFr_Cl && !gamesServices.friends.get(f).inviteFr_Dots) {

                                        gamesServices.friends.get(f).inviteFr_Dots = true;
                                        gamesServices.invitedPlayers.add(gamesServices.friends.get(f).uid);


                                        // The room starts once the chosen mode is full: 3 invitees
                                        // for the 4-player mode, 1 for the 2-player mode. The
                                        // player count passed on is invitees + 1.
                                        if (gamesServices.invitedPlayers.size() == 3 && gamesServices.invite3FriendsBCl
                                                || gamesServices.invitedPlayers.size() == 1 && !gamesServices.invite3FriendsBCl) {
                                            Friends invRoom = null;
                                            // Shared room id from 0 to 999999999; it is sent with
                                            // every broadcast and to startFriendsMultiPlayers so
                                            // all participants join the same room.
                                            int randN = (int) (Math.random() * 1000000000);
                                            if (!gamesServices.invite3FriendsBCl) {
                                                invRoom = new Friends(gamesServices.myUid, null, gamesServices.invitedPlayers.get(0),
                                                        null, null, gamesServices.myUid, null, 0, false, false,
                                                        false, false, false, randN, gamesServices.invitedPlayers.size() + 1);
                                                gamesServices.invitationRooms.add(invRoom);
                                                gamesServices.broadcastGetInvitation(gamesServices.invitedPlayers.get(0), null, null, true, randN,
                                                        gamesServices.invitedPlayers.size() + 1);
                                            } else {

                                                invRoom = new Friends(gamesServices.myUid, null, gamesServices.invitedPlayers.get(0),
                                                        gamesServices.invitedPlayers.get(1), gamesServices.invitedPlayers.get(2), gamesServices.myUid, null, 0, false, false,
                                                        false, false, false, randN, gamesServices.invitedPlayers.size() + 1);
                                                gamesServices.invitationRooms.add(invRoom);
                                                // Each invitee gets its own broadcast that names
                                                // itself first and the other two after it.
                                                for (int p = 0; p < gamesServices.invitedPlayers.size(); p++) {
                                                    if (p == 0)
                                                        gamesServices.broadcastGetInvitation(gamesServices.invitedPlayers.get(0), gamesServices.invitedPlayers.get(1), gamesServices.invitedPlayers.get(2), true, randN,
                                                                gamesServices.invitedPlayers.size() + 1);
                                                    else if (p == 1)
                                                        gamesServices.broadcastGetInvitation(gamesServices.invitedPlayers.get(1), gamesServices.invitedPlayers.get(0), gamesServices.invitedPlayers.get(2), true, randN,
                                                                gamesServices.invitedPlayers.size() + 1);
                                                    else if (p == 2)
                                                        gamesServices.broadcastGetInvitation(gamesServices.invitedPlayers.get(2), gamesServices.invitedPlayers.get(0), gamesServices.invitedPlayers.get(1), true, randN,
                                                                gamesServices.invitedPlayers.size() + 1);

                                                }
                                            }

                                            if (gamesServices.invite3FriendsBCl) {
                                                gamesServices.multiPlayerMode = 4;
                                                gamesServices.startFriendsMultiPlayers(4, randN);
                                            } else {
                                                gamesServices.multiPlayerMode = 2;
                                                gamesServices.startFriendsMultiPlayers(2, randN);
                                            }
                                            gamesServices.showFriendsRoom = true;

                                            // Reset per-friend waiting state and the invite list,
                                            // so the next visit to this screen starts empty.
                                            for (int k = 0; k < gamesServices.friends.size(); k++) {
                                                gamesServices.friends.get(k).inviteFr_Dots = false;
                                            }

                                            gamesServices.invitedPlayers.clear();
                                            gamesServices.showFriendsMultiplayer = false;
                                        }
                                    }

                                    // Clear the press flag after handling, so a later touch-up
                                    // without a new press does not trigger this friend again.
                                    gamesServices.friends.get(f).removeFr_Cl = false;
                                }


                            }
                        }

                    }

                }
            }



            //Прорисовка фона и аватарки для онлайн-друга
            offsetY = offsetY - i * 100;
            if(offsetY> 100 * (fh)/1280 && offsetY < 980 * (fh)/1280) {

                batcher.beginBatch(Assets.itemsMultiUI);
                batcher.drawSprite(440, offsetY, 500, 80, Assets.friendPlayersTemp);
                if (invitedFriend.playerIsOnline)
                    batcher.drawSprite(745, offsetY, 70, 35, Assets.friendsOnline);
                else
                    batcher.drawSprite(745, offsetY, 70, 35, Assets.friendsOffline);

                //Прорисовка иконки или анимации "Пригласить"
                if (invitedFriend.getInvitation) {
                    batcher.drawSprite(95, offsetY, 150, 80, Assets.makeFriendTemp);
                    if (handShakePh == 0)
                        batcher.drawSprite(95, offsetY, 130, 70, Assets.smallThunder);
                } else {
                    if (!invitedFriend.inviteFr_Dots) {
                        if (invitedFriend.removeFr_Cl) {

                            batcher.drawSprite(95, offsetY, 165, 88, Assets.inviteFriend);
                            if (!invitedFriend.playerIsOnline)
                                batcher.drawSprite(95, offsetY, 165, 88, Assets.inviteShade);
                        } else {

                            batcher.drawSprite(95, offsetY, 150, 80, Assets.inviteFriend);
                            if (!invitedFriend.playerIsOnline)
                                batcher.drawSprite(95, offsetY, 150, 80, Assets.inviteShade);

                        }
                    } else {
                        batcher.drawSprite(95, offsetY, 150, 80, Assets.makeFriendTemp);
                        if (dots == 1) {
                            batcher.drawSprite(95 - 20, offsetY - 20, 10, 10, Assets.makeFr_Dot);
                        } else if (dots == 2) {
                            batcher.drawSprite(95 - 20, offsetY - 20, 10, 10, Assets.makeFr_Dot);
                            batcher.drawSprite(95, offsetY - 20, 10, 10, Assets.makeFr_Dot);
                        } else if (dots == 3) {
                            batcher.drawSprite(95 - 20, offsetY - 20, 10, 10, Assets.makeFr_Dot);
                            batcher.drawSprite(95, offsetY - 20, 10, 10, Assets.makeFr_Dot);
                            batcher.drawSprite(95 + 20, offsetY - 20, 10, 10, Assets.makeFr_Dot);
                        }
                    }
                }

                batcher.endBatch();


                //Вставка имени и трофеев для онлайн-друга
                batcher.beginBatch(Assets.itemsFontColor);

                char[] frName = invitedFriend.name.toCharArray();
                int length = 0;
                if (invitedFriend.name.length() > 20) {
                    length = 20;
                } else {
                    length = invitedFriend.name.length();
                }

                StringBuilder builderA = new StringBuilder();
                StringBuilder builderA1 = new StringBuilder();
                int[] widthA = new int[2];
                for (int k = 0; k < length; k++) {
                    char character = frName[k];
                    widthA = Font.lengthAFB(String.valueOf(builderA));
                    if (widthA[0] < 300) {

                        builderA1.append(character);
                        widthA = Font.lengthAFB(String.valueOf(builderA1));

                        if (widthA[0] >= 300)
                            break;
                        builderA.append(character);
                    } else {
                        break;
                    }

                }

                // The trimmed name is stored back into the friend, so the shortened text replaces
                // the full name for all later frames.
                invitedFriend.name = builderA.toString();
                widthA = Font.lengthAFB(invitedFriend.name);
                Assets.fontYellow.drawTextAFB(batcher, invitedFriend.name, 360 - widthA[0] / 2 + widthA[1], offsetY, 1, 1);

                String myMltpl = String.valueOf(invitedFriend.trophies);
                if (invitedFriend.trophies > 999) {
                    int thNums = (int) Math.floor(invitedFriend.trophies / 1000f);
                    myMltpl = String.valueOf(thNums) + "K";
                }
                myMltpl = "x" + myMltpl;
                Assets.fontYellow.drawTextAFB(batcher, myMltpl, 575, offsetY, 1, 1);

                batcher.drawSprite(540, offsetY, 40, 40, Assets.trophyFc);
                //Прорисовка необходимых графических полей

                batcher.endBatch();
            }

        }

        // Scrolling runs only when friends exist, no invitation dialog or room is up, and the rows
        // do not fit: each row takes 100 units, counting the friends plus 2 rows, against 780
        // scaled units of list space.
        if(!showNoFriendsYet)
        //Обработка режима скроллинга, если экранное поле мультиплеера заполнено на максимум
        if(!gamesServices.showInvitationDialog && !gamesServices.showFriendsRoom) {
            if ((gamesServices.friends.size() + 2) * 100 > (780 * (fh) / 1280)) {

                onlinePlayersSwipe(gamesServices.friends.size() + 2, swipeBounds1);

            }
        }

        // The header and footer backgrounds are drawn after the list, so they cover rows scrolled
        // under them.
        batcher.beginBatch(Assets.itemsMultiUI);
        batcher.drawSprite(400, fh - (300 * (fh) / 2560), 800, 300 * (fh) / 1280, Assets.onlineplayers_bgr);
        batcher.drawSprite(400, (100 * (fh) / 2560), 800, 100 * (fh) / 1280, Assets.onlineplayers_bgr);
        batcher.drawSprite(400,1130 * (fh)/1280, 670, 225 * (fh)/1280, Assets.multiBigTemplate);
        batcher.drawSprite(400,1115 * (fh)/1280, 450, 80, Assets.typeTemplate);
        batcher.drawSprite(380,(1050 * (fh)/1280) + 1, 40, 40, Assets.multiTrophy);
        if(backArrow_Cl)
        batcher.drawSprite(400,50 * (fh)/1280, 330, 77, Assets.backArrowButton);
        else
        batcher.drawSprite(400,50 * (fh)/1280, 300, 70, Assets.backArrowButton);
        batcher.endBatch();

        batcher.beginBatch(Assets.itemsMultiUI1);
        batcher.drawSprite(400,1195 * (fh)/1280, 430, 80, Assets.inviteFriendsH);
        batcher.endBatch();

        // The player's full, untrimmed name is drawn in the header; this block is skipped while
        // the name is null.
        if(gamesServices.myFullGName != null) {
        batcher.beginBatch(Assets.itemsFontColor);

            int[] widthA = Font.lengthAFB(gamesServices.myFullGName);

            Assets.fontYellow.drawTextAFB(batcher, gamesServices.myFullGName, 400 - widthA[0] / 2 + widthA[1], 1115 * (fh) / 1280, 1, 1);
            Assets.fontYellow.drawTextAFB(batcher, "x" + gamesServices.myMultiTrophies, 415, (1050 * (fh)/1280) - 1, 1, 1);

        batcher.endBatch();
        }

        if(maximumFriends)
        showMaximumFriends();

        // Dialogs are drawn last so they appear on top. The invitation dialog takes priority when
        // both flags are set, the same order the touch-up handling uses.
        if(gamesServices.showInvitationDialog){
            showInvitationDialog();
        }else if(gamesServices.showFriendshipDialog){
            showFriendshipDialog();
        }
    }

    /**
     * This method draws the friends screen for one frame and handles its touches. The list, the
     * "no friends" state, and the invitation, friendship and removal dialogs all share the yes/no
     * button bounds.
     */
    private void showFriendsPlayers(float deltaTime) {
        // The "maximum friends" notice is cleared after it has been shown for more than 2 seconds
        // of accumulated frame time.
        if (maximumFriends) {
            tickTimeMaximumFriends += deltaTime;
            if (tickTimeMaximumFriends > 2) {
                maximumFriends = false;
                tickTimeMaximumFriends = 0;
            }
        }

        batcher.beginBatch(Assets.items5);
        batcher.drawSprite(400, fh * 640 / 1280, 800, fh, Assets.multiUI_bgr);
        batcher.endBatch();

        // With an empty list only the friendship dialog and the back arrow respond. The "no
        // friends yet" flag is set here and cleared again once the loop at line 94 runs over at
        // least one friend.
        if (gamesServices.friends.size() == 0) {
            showNoFriendsYet = true;
            List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
            int len = touchEvents.size();
            for (int i = 0; i < len; i++) {
                Input.TouchEvent event = touchEvents.get(i);
                touchPoint.set(event.x, event.y);
                guiCam.touchToWorld(touchPoint);
                // The press pass sets only the enlarged "pressed" look of the buttons. The actions
                // themselves happen in the TOUCH_UP pass below.
                if (event.type != Input.TouchEvent.TOUCH_UP && game.getInput().isTouchDown(0)) {
                    clearbuttonMultiUIClicked();
                    if (gamesServices.showFriendshipDialog) {
                        if (OverlapTester.pointInRectangle(yesPurchaseBounds, touchPoint)) {
                            yesPurchaseCL = true;
                            return;
                        } else if (OverlapTester.pointInRectangle(noPurchaseBounds, touchPoint)) {
                            noPurchaseCL = true;
                            return;
                        }
                    } else if (showNoFriendsYet) {
                        if (OverlapTester.pointInRectangle(backArrowBounds, touchPoint)) {
                            backArrow_Cl = true;
                        }
                    }
                }
            }

            len = touchEvents.size();
            for (int i = 0; i < len; i++) {
                // The event list is read again after the press pass. This check stops the loop if
                // the list has shrunk since len was taken.
                if (i >= touchEvents.size()) break;
                Input.TouchEvent event = touchEvents.get(i);
                touchPoint.set(event.x, event.y);
                guiCam.touchToWorld(touchPoint);
                if (event.type == Input.TouchEvent.TOUCH_UP) {
                    clearbuttonMultiUIClicked();
                    if (gamesServices.showFriendshipDialog) {
                        if (OverlapTester.pointInRectangle(yesPurchaseBounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound, 1);
                            yesFriendshipDialog();
                        } else if (OverlapTester.pointInRectangle(noPurchaseBounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound, 1);
                            noFriendshipDialog();
                        }
                    } else if (showNoFriendsYet) {
                        if (OverlapTester.pointInRectangle(backArrowBounds, touchPoint)) {
                            gamesServices.showFriendsPlayers = false;
                            return;
                        }
                    }
                }
            }
        }

        // This loop checks touch input once per friend on the same event list. Clicks on the list
        // rows are handled by the inner k loops, so the outer index i is used only to draw row i.
        for (int i = 0; i < gamesServices.friends.size(); i++) {
            showNoFriendsYet = false;
            Friends fr = gamesServices.friends.get(i);
            // Row 0 sits at fh*900/1280 plus the vertical swipe offset swipeUD[1], and each later
            // row is 100 units lower. With fh = 1280 and no swipe, row 2 is at 900 - 200 = 700.
            float universalPos = fh * 900 / 1280 + swipeUD[1];
            List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
            int len = touchEvents.size();
            for (int j = 0; j < len; j++) {
                Input.TouchEvent event = touchEvents.get(j);
                touchPoint.set(event.x, event.y);
                guiCam.touchToWorld(touchPoint);
                if (event.type != Input.TouchEvent.TOUCH_UP && game.getInput().isTouchDown(0)) {
                    clearbuttonMultiUIClicked();
                    if (!showRemovalDialog && !gamesServices.showInvitationDialog && !gamesServices.showFriendshipDialog) {
                        if (OverlapTester.pointInRectangle(backArrowBounds, touchPoint)) {
                            backArrow_Cl = true;
                            continue;
                        }
                        // Every row's removeFr_Cl flag is cleared before it is tested again, so at
                        // most the row under the current touch stays marked. That flag is what the
                        // TOUCH_UP pass reads to open the removal dialog.
                        for (int k = 0; k < gamesServices.friends.size(); k++) {
                            gamesServices.friends.get(k).removeFr_Cl = false;
                            // The hit box is rebuilt for every row k at that row's height, because
                            // the rows move as the list is swiped. Only removeFriendsBounds from
                            // the last row is kept afterwards.
                            removeFriendsBounds = new Rectangle(20, universalPos - k * 100 - 40, 150, 80);
                            if (OverlapTester.pointInRectangle(removeFriendsBounds, touchPoint)) {
                                gamesServices.friends.get(k).removeFr_Cl = true;
                            }
                        }
                    } else {
                        if (OverlapTester.pointInRectangle(yesPurchaseBounds, touchPoint)) {
                            yesPurchaseCL = true;
                        } else if (OverlapTester.pointInRectangle(noPurchaseBounds, touchPoint)) {
                            noPurchaseCL = true;
                        }
                    }
                }
            }

            len = touchEvents.size();
            for (int j = 0; j < len; j++) {
                // The event list is read again after the press pass. This check stops the loop if
                // the list has shrunk since len was taken.
                if (j >= touchEvents.size()) break;
                Input.TouchEvent event = touchEvents.get(j);
                touchPoint.set(event.x, event.y);
                guiCam.touchToWorld(touchPoint);
                if (event.type == Input.TouchEvent.TOUCH_UP) {
                    clearbuttonMultiUIClicked();
                    // The dialogs are checked in a fixed order: invitation, then friendship, then
                    // removal, then the back arrow, then the list rows. A release is handled by
                    // the first of these that is showing, so the list cannot be clicked while any
                    // dialog is open.
                    if (gamesServices.showInvitationDialog) {
                        if (OverlapTester.pointInRectangle(yesPurchaseBounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound, 1);
                            yesInvitationDialog();
                        } else if (OverlapTester.pointInRectangle(noPurchaseBounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound, 1);
                            noInvitationDialog();
                        }
                    } else if (gamesServices.showFriendshipDialog) {
                        if (OverlapTester.pointInRectangle(yesPurchaseBounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound, 1);
                            yesFriendshipDialog();
                        } else if (OverlapTester.pointInRectangle(noPurchaseBounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound, 1);
                            noFriendshipDialog();
                        }
                    } else if (showRemovalDialog) {
                        if (OverlapTester.pointInRectangle(yesPurchaseBounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound, 1);
                            gamesServices.removeFriend(removeFrUid);
                            showRemovalDialog = false;
                        } else if (OverlapTester.pointInRectangle(noPurchaseBounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound, 1);
                            showRemovalDialog = false;
                        }
                    } else if (OverlapTester.pointInRectangle(backArrowBounds, touchPoint)) {
                        Assets.playSound(Assets.clickSound, 1);
                        gamesServices.showFriendsPlayers = false;
                    } else {
                        for (int k = 0; k < gamesServices.friends.size(); k++) {
                            if (gamesServices.friends.get(k).removeFr_Cl) {
                                gamesServices.friends.get(k).removeFr_Cl = false;
                                removeFrName = gamesServices.friends.get(k).name;
                                removeFrUid = gamesServices.friends.get(k).uid;
                                showRemovalDialog = true;
                            }
                        }
                    }
                }
            }

            // Rows are drawn only when their centre lies between fh*100/1280 and fh*980/1280. This
            // keeps rows from drawing over the header and footer panels that are drawn afterwards.
            if (universalPos - i * 100 > fh * 100 / 1280 && universalPos - i * 100 < fh * 980 / 1280) {
                batcher.beginBatch(Assets.itemsMultiUI);
                batcher.drawSprite(440, universalPos - i * 100, 500, 80, Assets.friendPlayersTemp);
                if (fr.playerIsOnline)
                    batcher.drawSprite(745, universalPos - i * 100, 70, 35, Assets.friendsOnline);
                else
                    batcher.drawSprite(745, universalPos - i * 100, 70, 35, Assets.friendsOffline);
                if (fr.removeFr_Cl)
                    batcher.drawSprite(95, universalPos - i * 100, 165, 88, Assets.removeFriend);
                else
                    batcher.drawSprite(95, universalPos - i * 100, 150, 80, Assets.removeFriend);
                batcher.endBatch();
                // Cut the name to at most 20 characters that fit within 300 pixels
                String txtNick;
                // The trimmed name is written back to fr.name at line 211, so each frame starts
                // from the previous frame's result. Once a name fits, it stays unchanged from then
                // on.
                char[] txtNickChars = fr.name.toCharArray();
                int[] lineLen;
                int linePos = 20;
                if (fr.name.length() <= 20)
                    linePos = fr.name.length();
                StringBuilder rbuf = new StringBuilder();
                StringBuilder rbuf1 = new StringBuilder();
                // The loop keeps at most 20 characters and stops at the first character that would
                // push the width to 300 or more. For example, a 25-character name becomes at most
                // its first 20 characters, and fewer if they are wider than 300.
                for (int a = 0; a < linePos; a++) {
                    char nchar = txtNickChars[a];
                    lineLen = Font.lengthAFB(String.valueOf(rbuf));
                    if (lineLen[0] < 300) {
                        rbuf1.append(nchar);
                        // rbuf1 grows ahead of rbuf. A character is added to rbuf only when the
                        // string including that character is still under 300 wide, so rbuf never
                        // reaches that width.
                        if (Font.lengthAFB(String.valueOf(rbuf1))[0] < 300) {
                            rbuf.append(nchar);
                        } else {
                            break;
                        }
                    }
                }
                txtNick = rbuf.toString();
                fr.name = txtNick;
                lineLen = Font.lengthAFB(txtNick);
                batcher.beginBatch(Assets.itemsFontColor);
                // Text is centred on x = 360 using the measured width lineLen[0], with lineLen[1]
                // added as an offset.
                Assets.fontYellow.drawTextAFB(batcher, fr.name, 360 - lineLen[0] / 2 + lineLen[1], universalPos - i * 100, 1, 1);
                int trphs = fr.trophies;
                String trphsStr = String.valueOf(trphs);
                // Counts above 999 are shown in whole thousands, rounded down. For example, 1999
                // is shown as "1K" and 25400 as "25K".
                if (trphs > 999)
                    trphsStr = "" + (int) Math.floor(trphs / 1000f) + "K";
                Assets.fontYellow.drawTextAFB(batcher, "x" + trphsStr, 575, universalPos - i * 100, 1, 1);
                batcher.drawSprite(540, universalPos - i * 100, 40, 40, Assets.trophyFc);
                batcher.endBatch();
            }
        }

        // The list can be swiped only when no dialog covers it and its total height of 100 per row
        // is larger than fh*780/1280. With fh = 1280, that means more than 7 friends.
        if (!showRemovalDialog && !gamesServices.showInvitationDialog && !showNoFriendsYet) {
            if (gamesServices.friends.size() * 100 > fh * 780 / 1280)
                onlinePlayersSwipe(gamesServices.friends.size(), swipeBounds);
        }

        batcher.beginBatch(Assets.itemsMultiUI);
        // These panels are drawn after the rows so that they cover any rows that scroll under the
        // header and the footer.
        batcher.drawSprite(400, fh - fh * 300 / 2560, 800, fh * 300 / 1280, Assets.onlineplayers_bgr);
        batcher.drawSprite(400, fh * 100 / 2560, 800, fh * 100 / 1280, Assets.onlineplayers_bgr);
        batcher.drawSprite(400, fh * 1130 / 1280, 670, fh * 225 / 1280, Assets.multiBigTemplate);
        batcher.drawSprite(400, fh * 1115 / 1280, 450, 80, Assets.typeTemplate);
        batcher.drawSprite(380, fh * 1050 / 1280 + 1, 40, 40, Assets.multiTrophy);
        if (backArrow_Cl)
            batcher.drawSprite(400, fh * 50 / 1280, 330, 77, Assets.backArrowButton);
        else
            batcher.drawSprite(400, fh * 50 / 1280, 300, 70, Assets.backArrowButton);
        batcher.endBatch();

        batcher.beginBatch(Assets.itemsMultiUI1);
        batcher.drawSprite(400, fh * 1195 / 1280, 240, 80, Assets.friendsH);
        batcher.endBatch();

        if (gamesServices.myFullGName != null) {
            batcher.beginBatch(Assets.itemsFontColor);
            int[] lens = Font.lengthAFB(gamesServices.myFullGName);
            Assets.fontYellow.drawTextAFB(batcher, gamesServices.myFullGName, 400 - lens[0] / 2 + lens[1], fh * 1115 / 1280, 1, 1);
            Assets.fontYellow.drawTextAFB(batcher, "x" + gamesServices.myMultiTrophies, 415, fh * 1050 / 1280 - 1, 1, 1);
            batcher.endBatch();
        }

        for (int i = 0; i < gamesServices.friends.size(); i++) {
            // The acceptInvitation flag marks an invitation as already shown, so each invitation
            // opens the dialog only once. If several friends have invitations pending, the last
            // one in the list fills the inviter fields.
            if (gamesServices.friends.get(i).getInvitation && !gamesServices.friends.get(i).acceptInvitation) {
                gamesServices.friends.get(i).acceptInvitation = true;
                gamesServices.showInvitationDialog = true;
                inviterName = gamesServices.friends.get(i).name;
                inviterTrophies = gamesServices.friends.get(i).trophies;
                inviterRandNumber = gamesServices.friends.get(i).randNumber;
                inviterPlNum = gamesServices.friends.get(i).plNum;
            }
        }
        // The dialogs are drawn last so that their blur covers the whole screen. Only one dialog
        // is drawn per frame, using the same priority as the touch handling.
        if (maximumFriends) {
            showMaximumFriends();
        }
        if (gamesServices.showInvitationDialog) {
            showInvitationDialog();
        } else if (gamesServices.showFriendshipDialog) {
            showFriendshipDialog();
        } else if (showRemovalDialog) {
            batcher.beginBatch(Assets.itemsFont);
            batcher.drawSprite(400, fh * 640 / 1280, 800, fh, Assets.blurF);
            int[] len1 = Font.lengthAFB("Do you want to remove");
            int[] len2 = Font.lengthAFB(removeFrName);
            int[] len3 = Font.lengthAFB("from your friends");
            batcher.drawSprite(400, 685, 750, 290, Assets.redGameOverTabela);
            if (!yesPurchaseCL)
                batcher.drawSprite(200, 590, 300, 70, Assets.invYesTabela);
            else
                batcher.drawSprite(200, 590, 317.99997f, 74.2f, Assets.invYesTabela);
            if (!noPurchaseCL)
                batcher.drawSprite(600, 590, 300, 70, Assets.invNoTabela);
            else
                batcher.drawSprite(600, 590, 317.99997f, 74.2f, Assets.invNoTabela);
            Assets.fontMediumCyan.drawTextAFB(batcher, "Do you want to remove", 400 - len1[0] / 2 + len1[1], 785, 1, 1);
            Assets.fontMediumCyan.drawTextAFB(batcher, removeFrName, 400 - len2[0] / 2 + len2[1], 730, 1, 1);
            Assets.fontMediumCyan.drawTextAFB(batcher, "from your friends", 400 - len3[0] / 2 + len3[1], 675, 1, 1);
            batcher.endBatch();
        }
    }

    /**
     * This method draws the incoming friendship request. The trophy count and icon are placed just
     * to the right of the centred "from" line, using that line's width len2[0].
     */
    private void showFriendshipDialog() {
        batcher.beginBatch(Assets.itemsFont);
        batcher.drawSprite(400, fh * 640 / 1280, 800, fh, Assets.blurF);
        int[] len1 = Font.lengthAFB("Accept friendship");
        int[] len2 = Font.lengthAFB("from " + gamesServices.friendshipSeekerName);
        batcher.drawSprite(400, 660, 750, 240, Assets.redGameOverTabela);
        if (!yesPurchaseCL)
            batcher.drawSprite(200, 590, 300, 70, Assets.invYesTabela);
        else
            batcher.drawSprite(200, 590, 317.99997f, 74.2f, Assets.invYesTabela);
        if (!noPurchaseCL)
            batcher.drawSprite(600, 590, 300, 70, Assets.invNoTabela);
        else
            batcher.drawSprite(600, 590, 317.99997f, 74.2f, Assets.invNoTabela);
        Assets.fontMediumCyan.drawTextAFB(batcher, "Accept friendship", 400 - len1[0] / 2 + len1[1], 730, 1, 1);
        Assets.fontMediumCyan.drawTextAFB(batcher, "from " + gamesServices.friendshipSeekerName, 345 - len2[0] / 2 + len2[1], 675, 1, 1);
        Assets.fontMediumCyan.drawTextAFB(batcher, "x" + gamesServices.friendshipSeekerTrophies, 400 + len2[0] / 2 + 20, 675, 1, 1);
        batcher.endBatch();

        batcher.beginBatch(Assets.itemsMultiUI);
        batcher.drawSprite(400 + len2[0] / 2 - 12, 677, 40, 40, Assets.multiTrophy);
        batcher.endBatch();
    }

    /**
     * This method draws the multiplayer invitation using the inviter fields taken from the friend
     * list. The trophy icon is positioned relative to the width of the "from" line.
     */
    private void showInvitationDialog() {
        batcher.beginBatch(Assets.itemsFont);
        batcher.drawSprite(400, fh * 640 / 1280, 800, fh, Assets.blurF);
        int[] len1 = Font.lengthAFB("Accept Multiplayer Invitation");
        int[] len2 = Font.lengthAFB("from " + inviterName);
        int[] len3 = Font.lengthAFB("Friends Multi " + inviterPlNum + " Players");
        batcher.drawSprite(400, 685, 750, 290, Assets.redGameOverTabela);
        if (!yesPurchaseCL)
            batcher.drawSprite(200, 590, 300, 70, Assets.invYesTabela);
        else
            batcher.drawSprite(200, 590, 317.99997f, 74.2f, Assets.invYesTabela);
        if (!noPurchaseCL)
            batcher.drawSprite(600, 590, 300, 70, Assets.invNoTabela);
        else
            batcher.drawSprite(600, 590, 317.99997f, 74.2f, Assets.invNoTabela);
        Assets.fontMediumCyan.drawTextAFB(batcher, "Accept Multiplayer Invitation", 400 - len1[0] / 2 + len1[1], 785, 1, 1);
        Assets.fontMediumCyan.drawTextAFB(batcher, "from " + inviterName, 345 - len2[0] / 2 + len2[1], 730, 1, 1);
        Assets.fontMediumCyan.drawTextAFB(batcher, "Friends Multi " + inviterPlNum + " Players", 400 - len3[0] / 2 + len3[1], 675, 1, 1);
        Assets.fontMediumCyan.drawTextAFB(batcher, "x" + inviterTrophies, 400 + len2[0] / 2 + 20, 730, 1, 1);
        batcher.endBatch();

        batcher.beginBatch(Assets.itemsMultiUI);
        batcher.drawSprite(400 + len2[0] / 2 - 12, 732, 40, 40, Assets.multiTrophy);
        batcher.endBatch();
    }

    /**
     * Draws the full-screen name-entry overlay and the on-screen keyboard for one frame. mode
     * selects the key set: 1 is upper case, 2 is lower case, 3 is numbers and symbols. Any other
     * value draws the background, titles and typed text but no keys. Each *_Cl flag enlarges its
     * key or button (keys go from 80 to 96) to show it is pressed. Batches are started and ended
     * per texture, so draw order equals batch order: later batches paint over earlier ones.
     */
    private void showKeyboard(float deltaTime, int mode) {

        batcher.beginBatch(Assets.itemsKeyboard);
        batcher.drawSprite(400, 640 * fh / 1280, 800, fh, Assets.multi_ui_bgr);
        batcher.drawSprite(400, 160 * fh / 1280, 800, 320 * fh / 1280, Assets.keyboard_bgr);
        batcher.endBatch();

        batcher.beginBatch(Assets.itemsMultiUI);
        batcher.drawSprite(400, 1020 * fh / 1280, 700, 120, Assets.typeYourName);
        // This line mixes the scaled anchor with an unscaled -80 offset, so the gap under the
        // title stays 80 units at any screen height.
        batcher.drawSprite(400, fh * 1020 / 1280 - 80, 535, 40, Assets.characters8);
        batcher.drawSprite(400, 800 * fh / 1280, 450, 80, Assets.typeTemplate);
        batcher.endBatch();

        if (typeFriendsName) {
            batcher.beginBatch(Assets.itemsKeyboard);
            // The scaled anchor plus an unscaled +25 lifts this strip above the title row drawn at
            // 1020. The background strip is drawn first, in a separate batch, so that
            // typeFriendName lands on top of typeYourName.
            batcher.drawSprite(400, fh * 1020 / 1280 + 25, 700, 60, Assets.multi_ui_bgr);
            batcher.endBatch();
            batcher.beginBatch(Assets.itemsMultiUI1);
            batcher.drawSprite(400, fh * 1020 / 1280 + 25, 570, 60, Assets.typeFriendName);
            batcher.endBatch();
        } else if (typeChatAbuseName) {
            batcher.beginBatch(Assets.itemsKeyboard);
            // This mirrors the friends branch: the background strip is drawn first, in its own
            // batch, so it covers the shared title before the chat-abuse title is drawn over it.
            batcher.drawSprite(400, fh * 1020 / 1280 + 25, 700, 60, Assets.multi_ui_bgr);
            batcher.endBatch();

            batcher.beginBatch(Assets.itemsChat);
            batcher.drawSprite(400, fh * 1020 / 1280 + 25, 610, 60, Assets.typeChatAbuserName);

            // 0 shows the selection prompt, 1 to 5 show numbered rooms, and 6 shows the friends
            // room, which is drawn wider (540 instead of 505).
            if (selectChatroomNumber == 0) {
                batcher.drawSprite(400, 620 * fh / 1280, 505, 100, Assets.selectAbuseChatroom);
            } else if (selectChatroomNumber == 1) {
                batcher.drawSprite(400, 620 * fh / 1280, 505, 100, Assets.chatroom1);
            } else if (selectChatroomNumber == 2) {
                batcher.drawSprite(400, 620 * fh / 1280, 505, 100, Assets.chatroom2);
            } else if (selectChatroomNumber == 3) {
                batcher.drawSprite(400, 620 * fh / 1280, 505, 100, Assets.chatroom3);
            } else if (selectChatroomNumber == 4) {
                batcher.drawSprite(400, 620 * fh / 1280, 505, 100, Assets.chatroom4);
            } else if (selectChatroomNumber == 5) {
                batcher.drawSprite(400, 620 * fh / 1280, 505, 100, Assets.chatroom5);
            } else if (selectChatroomNumber == 6) {
                batcher.drawSprite(400, 620 * fh / 1280, 540, 100, Assets.friendsChatroom);
            }

            // Pressed buttons grow by about 10% (300x80 to 330x88). The same pattern is used for
            // the wide bottom-row keys below.
            if (report_Cl) {
                batcher.drawSprite(400, 460 * fh / 1280, 330, 88, Assets.report);
            } else {
                batcher.drawSprite(400, 460 * fh / 1280, 300, 80, Assets.report);
            }
            batcher.endBatch();

            batcher.beginBatch(Assets.itemsControls);
            if (chatAbuseLeftArrow_Cl) {
                // The negative width mirrors the same arrow texture horizontally, which turns it
                // into the left arrow. The right arrow uses the positive width.
                batcher.drawSprite(80, 620 * fh / 1280, -104, 104, Assets.redArrow);
            } else {
                batcher.drawSprite(80, 620 * fh / 1280, -80, 80, Assets.redArrow);
            }
            if (chatAbuseRightArrow_Cl) {
                batcher.drawSprite(720, 620 * fh / 1280, 104, 104, Assets.redArrow);
            } else {
                batcher.drawSprite(720, 620 * fh / 1280, 80, 80, Assets.redArrow);
            }
            batcher.endBatch();
        }
        // Typed name in yellow, with a blinking underscore cursor
        if (typeGName || typeFriendsName || typeChatAbuseName) {
            batcher.beginBatch(Assets.itemsFontColor);
            // The timer only advances while a name field is active. It therefore stays frozen,
            // possibly mid-cycle, while no field is being typed into.
            underscoreT += deltaTime;
            // This defaults to {0, 0} so that a null temporaryName still puts the cursor at x =
            // 226 (220 + 0 + 0 + 6) rather than failing. Font.lengthAFB returns at least two
            // entries, and both are added to the x position.
            int[] length = {0, 0};
            if (temporaryName != null) {
                length = Font.lengthAFB(temporaryName);
            }
            // Two conditions control the blinking cursor: it shows during the first 0.8 s of each
            // cycle, but only while length[0] < 330, so a long name shows no cursor. Between 0.8
            // and 1.4 s nothing is drawn. Once the timer passes 1.4 s it resets to 0, which gives
            // a cycle of roughly 1.4 s.
            if (underscoreT < 0.8f && length[0] < 330) {
                // The cursor sits right after the text: the text starts at 220 + length[1], and
                // the cursor adds length[0] + 6. For example, with length = {100, 10} the text
                // starts at 230 and the cursor is drawn at 336.
                Assets.fontYellow.drawTextAFB(batcher, "_", 220 + length[1] + length[0] + 6, 800 * fh / 1280, 1f, 1f);
            } else if (underscoreT > 1.4f) {
                underscoreT = 0;
            }
            if (temporaryName != null) {
                // The name is drawn at the same offset, 220 + length[1], that the cursor formula
                // uses. If one start position changes, the other must change with it, or the
                // cursor will drift away from the text.
                Assets.fontYellow.drawTextAFB(batcher, temporaryName, 220 + length[1], 800 * fh / 1280, 1f, 1f);
            }
            // This sprite is drawn at y = 2280 * fh / 1280, which is about 1.8 times the screen
            // height, and x = 900 is past the 800-wide layout. It is 2x2, so it always falls
            // outside the visible area.
            batcher.drawSprite(900, 2280 * fh / 1280, 2, 2, Assets.somethingNothing_R);
            batcher.endBatch();
        }
        //Keyboard
        batcher.beginBatch(Assets.itemsKeyboard);
        // Rows are spaced 80 apart in the 1280 layout (280, 200, 120, 40), and columns sit 80
        // apart starting at x = 40. The second and third letter rows start at x = 120, leaving the
        // x = 40 slot for symbols in mode 3.
        if (mode == 1) {        // upper case
            if (qQ1_Cl) {
                batcher.drawSprite(40, 280 * fh / 1280, 96, 96, Assets.ltr_Q);
            } else {
                batcher.drawSprite(40, 280 * fh / 1280, 80, 80, Assets.ltr_Q);
            }
            if (wW2_Cl) {
                batcher.drawSprite(120, 280 * fh / 1280, 96, 96, Assets.ltr_W);
            } else {
                batcher.drawSprite(120, 280 * fh / 1280, 80, 80, Assets.ltr_W);
            }
            if (eE3_Cl) {
                batcher.drawSprite(200, 280 * fh / 1280, 96, 96, Assets.ltr_E);
            } else {
                batcher.drawSprite(200, 280 * fh / 1280, 80, 80, Assets.ltr_E);
            }
            if (rR4_Cl) {
                batcher.drawSprite(280, 280 * fh / 1280, 96, 96, Assets.ltr_R);
            } else {
                batcher.drawSprite(280, 280 * fh / 1280, 80, 80, Assets.ltr_R);
            }
            if (tT5_Cl) {
                batcher.drawSprite(360, 280 * fh / 1280, 96, 96, Assets.ltr_T);
            } else {
                batcher.drawSprite(360, 280 * fh / 1280, 80, 80, Assets.ltr_T);
            }
            if (yY6_Cl) {
                batcher.drawSprite(440, 280 * fh / 1280, 96, 96, Assets.ltr_Y);
            } else {
                batcher.drawSprite(440, 280 * fh / 1280, 80, 80, Assets.ltr_Y);
            }
            if (uU7_Cl) {
                batcher.drawSprite(520, 280 * fh / 1280, 96, 96, Assets.ltr_U);
            } else {
                batcher.drawSprite(520, 280 * fh / 1280, 80, 80, Assets.ltr_U);
            }
            if (iI8_Cl) {
                batcher.drawSprite(600, 280 * fh / 1280, 96, 96, Assets.ltr_I);
            } else {
                batcher.drawSprite(600, 280 * fh / 1280, 80, 80, Assets.ltr_I);
            }
            if (oO9_Cl) {
                batcher.drawSprite(680, 280 * fh / 1280, 96, 96, Assets.ltr_O);
            } else {
                batcher.drawSprite(680, 280 * fh / 1280, 80, 80, Assets.ltr_O);
            }
            if (pP0_Cl) {
                batcher.drawSprite(760, 280 * fh / 1280, 96, 96, Assets.ltr_P);
            } else {
                batcher.drawSprite(760, 280 * fh / 1280, 80, 80, Assets.ltr_P);
            }

            if (aAdiedi_Cl) {
                batcher.drawSprite(120, 200 * fh / 1280, 96, 96, Assets.ltr_A);
            } else {
                batcher.drawSprite(120, 200 * fh / 1280, 80, 80, Assets.ltr_A);
            }
            if (sSdollar_Cl) {
                batcher.drawSprite(200, 200 * fh / 1280, 96, 96, Assets.ltr_S);
            } else {
                batcher.drawSprite(200, 200 * fh / 1280, 80, 80, Assets.ltr_S);
            }
            if (dD__Cl) {
                batcher.drawSprite(280, 200 * fh / 1280, 96, 96, Assets.ltr_D);
            } else {
                batcher.drawSprite(280, 200 * fh / 1280, 80, 80, Assets.ltr_D);
            }
            if (fFandS_Cl) {
                batcher.drawSprite(360, 200 * fh / 1280, 96, 96, Assets.ltr_F);
            } else {
                batcher.drawSprite(360, 200 * fh / 1280, 80, 80, Assets.ltr_F);
            }
            if (gGminus_Cl) {
                batcher.drawSprite(440, 200 * fh / 1280, 96, 96, Assets.ltr_G);
            } else {
                batcher.drawSprite(440, 200 * fh / 1280, 80, 80, Assets.ltr_G);
            }
            if (hHplus_Cl) {
                batcher.drawSprite(520, 200 * fh / 1280, 96, 96, Assets.ltr_H);
            } else {
                batcher.drawSprite(520, 200 * fh / 1280, 80, 80, Assets.ltr_H);
            }
            if (jJparenthesi1_Cl) {
                batcher.drawSprite(600, 200 * fh / 1280, 96, 96, Assets.ltr_J);
            } else {
                batcher.drawSprite(600, 200 * fh / 1280, 80, 80, Assets.ltr_J);
            }
            if (kKparenthesi2_Cl) {
                batcher.drawSprite(680, 200 * fh / 1280, 96, 96, Assets.ltr_K);
            } else {
                batcher.drawSprite(680, 200 * fh / 1280, 80, 80, Assets.ltr_K);
            }
            if (lLslash_Cl) {
                batcher.drawSprite(760, 200 * fh / 1280, 96, 96, Assets.ltr_L);
            } else {
                batcher.drawSprite(760, 200 * fh / 1280, 80, 80, Assets.ltr_L);
            }

            // In upper-case mode this key shows the lower-case switch glyph; in lower case it
            // shows upper case. It always displays the case it switches to, not the current case.
            if (dotUpDown_Cl) {
                batcher.drawSprite(120, 120 * fh / 1280, 96, 96, Assets.lowerCase_C);
            } else {
                batcher.drawSprite(120, 120 * fh / 1280, 80, 80, Assets.lowerCase_C);
            }
            if (zZStar_Cl) {
                batcher.drawSprite(200, 120 * fh / 1280, 96, 96, Assets.ltr_Z);
            } else {
                batcher.drawSprite(200, 120 * fh / 1280, 80, 80, Assets.ltr_Z);
            }
            if (xXdoubleQuotes_Cl) {
                batcher.drawSprite(280, 120 * fh / 1280, 96, 96, Assets.ltr_X);
            } else {
                batcher.drawSprite(280, 120 * fh / 1280, 80, 80, Assets.ltr_X);
            }
            if (cCquote_Cl) {
                batcher.drawSprite(360, 120 * fh / 1280, 96, 96, Assets.ltr_C);
            } else {
                batcher.drawSprite(360, 120 * fh / 1280, 80, 80, Assets.ltr_C);
            }
            if (vVdoubleDot_Cl) {
                batcher.drawSprite(440, 120 * fh / 1280, 96, 96, Assets.ltr_V);
            } else {
                batcher.drawSprite(440, 120 * fh / 1280, 80, 80, Assets.ltr_V);
            }
            if (bBsemicolon_Cl) {
                batcher.drawSprite(520, 120 * fh / 1280, 96, 96, Assets.ltr_B);
            } else {
                batcher.drawSprite(520, 120 * fh / 1280, 80, 80, Assets.ltr_B);
            }
            if (nNexclam_Cl) {
                batcher.drawSprite(600, 120 * fh / 1280, 96, 96, Assets.ltr_N);
            } else {
                batcher.drawSprite(600, 120 * fh / 1280, 80, 80, Assets.ltr_N);
            }
            if (mMquestion_Cl) {
                batcher.drawSprite(680, 120 * fh / 1280, 96, 96, Assets.ltr_M);
            } else {
                batcher.drawSprite(680, 120 * fh / 1280, 80, 80, Assets.ltr_M);
            }
            if (backSpace_Cl) {
                batcher.drawSprite(760, 120 * fh / 1280, 96, 96, Assets.backSpace_C);
            } else {
                batcher.drawSprite(760, 120 * fh / 1280, 80, 80, Assets.backSpace_C);
            }
            // This toggles to mode 3. In mode 3 the same slot shows ABC and returns to the
            // letters.
            if (abc123_Cl) {
                batcher.drawSprite(100, 40 * fh / 1280, 230, 92, Assets.symbols123_C);
            } else {
                batcher.drawSprite(100, 40 * fh / 1280, 200, 80, Assets.symbols123_C);
            }
            if (space_Cl) {
                batcher.drawSprite(480, 40 * fh / 1280, 264, 88, Assets.space_C);
            } else {
                batcher.drawSprite(480, 40 * fh / 1280, 240, 80, Assets.space_C);
            }
            if (enter_Cl) {
                // Enter is drawn wider than a letter key (160x80), and when pressed it grows to
                // 192x96, the same 1.2 factor as the letter keys.
                batcher.drawSprite(720, 40 * fh / 1280, 192, 96, Assets.enter_C);
            } else {
                batcher.drawSprite(720, 40 * fh / 1280, 160, 80, Assets.enter_C);
            }

        } else if (mode == 2) {  // lower case
            if (qQ1_Cl) {
                batcher.drawSprite(40, 280 * fh / 1280, 96, 96, Assets.ltr_q);
            } else {
                batcher.drawSprite(40, 280 * fh / 1280, 80, 80, Assets.ltr_q);
            }
            if (wW2_Cl) {
                batcher.drawSprite(120, 280 * fh / 1280, 96, 96, Assets.ltr_w);
            } else {
                batcher.drawSprite(120, 280 * fh / 1280, 80, 80, Assets.ltr_w);
            }
            if (eE3_Cl) {
                batcher.drawSprite(200, 280 * fh / 1280, 96, 96, Assets.ltr_e);
            } else {
                batcher.drawSprite(200, 280 * fh / 1280, 80, 80, Assets.ltr_e);
            }
            if (rR4_Cl) {
                batcher.drawSprite(280, 280 * fh / 1280, 96, 96, Assets.ltr_r);
            } else {
                batcher.drawSprite(280, 280 * fh / 1280, 80, 80, Assets.ltr_r);
            }
            if (tT5_Cl) {
                batcher.drawSprite(360, 280 * fh / 1280, 96, 96, Assets.ltr_t);
            } else {
                batcher.drawSprite(360, 280 * fh / 1280, 80, 80, Assets.ltr_t);
            }
            if (yY6_Cl) {
                batcher.drawSprite(440, 280 * fh / 1280, 96, 96, Assets.ltr_y);
            } else {
                batcher.drawSprite(440, 280 * fh / 1280, 80, 80, Assets.ltr_y);
            }
            if (uU7_Cl) {
                batcher.drawSprite(520, 280 * fh / 1280, 96, 96, Assets.ltr_u);
            } else {
                batcher.drawSprite(520, 280 * fh / 1280, 80, 80, Assets.ltr_u);
            }
            if (iI8_Cl) {
                batcher.drawSprite(600, 280 * fh / 1280, 96, 96, Assets.ltr_i);
            } else {
                batcher.drawSprite(600, 280 * fh / 1280, 80, 80, Assets.ltr_i);
            }
            if (oO9_Cl) {
                batcher.drawSprite(680, 280 * fh / 1280, 96, 96, Assets.ltr_o);
            } else {
                batcher.drawSprite(680, 280 * fh / 1280, 80, 80, Assets.ltr_o);
            }
            if (pP0_Cl) {
                batcher.drawSprite(760, 280 * fh / 1280, 96, 96, Assets.ltr_p);
            } else {
                batcher.drawSprite(760, 280 * fh / 1280, 80, 80, Assets.ltr_p);
            }

            if (aAdiedi_Cl) {
                batcher.drawSprite(120, 200 * fh / 1280, 96, 96, Assets.ltr_a);
            } else {
                batcher.drawSprite(120, 200 * fh / 1280, 80, 80, Assets.ltr_a);
            }
            if (sSdollar_Cl) {
                batcher.drawSprite(200, 200 * fh / 1280, 96, 96, Assets.ltr_s);
            } else {
                batcher.drawSprite(200, 200 * fh / 1280, 80, 80, Assets.ltr_s);
            }
            if (dD__Cl) {
                batcher.drawSprite(280, 200 * fh / 1280, 96, 96, Assets.ltr_d);
            } else {
                batcher.drawSprite(280, 200 * fh / 1280, 80, 80, Assets.ltr_d);
            }
            if (fFandS_Cl) {
                batcher.drawSprite(360, 200 * fh / 1280, 96, 96, Assets.ltr_f);
            } else {
                batcher.drawSprite(360, 200 * fh / 1280, 80, 80, Assets.ltr_f);
            }
            if (gGminus_Cl) {
                batcher.drawSprite(440, 200 * fh / 1280, 96, 96, Assets.ltr_g);
            } else {
                batcher.drawSprite(440, 200 * fh / 1280, 80, 80, Assets.ltr_g);
            }
            if (hHplus_Cl) {
                batcher.drawSprite(520, 200 * fh / 1280, 96, 96, Assets.ltr_h);
            } else {
                batcher.drawSprite(520, 200 * fh / 1280, 80, 80, Assets.ltr_h);
            }
            if (jJparenthesi1_Cl) {
                batcher.drawSprite(600, 200 * fh / 1280, 96, 96, Assets.ltr_j);
            } else {
                batcher.drawSprite(600, 200 * fh / 1280, 80, 80, Assets.ltr_j);
            }
            if (kKparenthesi2_Cl) {
                batcher.drawSprite(680, 200 * fh / 1280, 96, 96, Assets.ltr_k);
            } else {
                batcher.drawSprite(680, 200 * fh / 1280, 80, 80, Assets.ltr_k);
            }
            if (lLslash_Cl) {
                batcher.drawSprite(760, 200 * fh / 1280, 96, 96, Assets.ltr_l);
            } else {
                batcher.drawSprite(760, 200 * fh / 1280, 80, 80, Assets.ltr_l);
            }

            if (dotUpDown_Cl) {
                batcher.drawSprite(120, 120 * fh / 1280, 96, 96, Assets.upperCase_L);
            } else {
                batcher.drawSprite(120, 120 * fh / 1280, 80, 80, Assets.upperCase_L);
            }
            if (zZStar_Cl) {
                batcher.drawSprite(200, 120 * fh / 1280, 96, 96, Assets.ltr_z);
            } else {
                batcher.drawSprite(200, 120 * fh / 1280, 80, 80, Assets.ltr_z);
            }
            if (xXdoubleQuotes_Cl) {
                batcher.drawSprite(280, 120 * fh / 1280, 96, 96, Assets.ltr_x);
            } else {
                batcher.drawSprite(280, 120 * fh / 1280, 80, 80, Assets.ltr_x);
            }
            if (cCquote_Cl) {
                batcher.drawSprite(360, 120 * fh / 1280, 96, 96, Assets.ltr_c);
            } else {
                batcher.drawSprite(360, 120 * fh / 1280, 80, 80, Assets.ltr_c);
            }
            if (vVdoubleDot_Cl) {
                batcher.drawSprite(440, 120 * fh / 1280, 96, 96, Assets.ltr_v);
            } else {
                batcher.drawSprite(440, 120 * fh / 1280, 80, 80, Assets.ltr_v);
            }
            if (bBsemicolon_Cl) {
                batcher.drawSprite(520, 120 * fh / 1280, 96, 96, Assets.ltr_b);
            } else {
                batcher.drawSprite(520, 120 * fh / 1280, 80, 80, Assets.ltr_b);
            }
            if (nNexclam_Cl) {
                batcher.drawSprite(600, 120 * fh / 1280, 96, 96, Assets.ltr_n);
            } else {
                batcher.drawSprite(600, 120 * fh / 1280, 80, 80, Assets.ltr_n);
            }
            if (mMquestion_Cl) {
                batcher.drawSprite(680, 120 * fh / 1280, 96, 96, Assets.ltr_m);
            } else {
                batcher.drawSprite(680, 120 * fh / 1280, 80, 80, Assets.ltr_m);
            }
            if (backSpace_Cl) {
                batcher.drawSprite(760, 120 * fh / 1280, 96, 96, Assets.backSpace_C);
            } else {
                batcher.drawSprite(760, 120 * fh / 1280, 80, 80, Assets.backSpace_C);
            }
            if (abc123_Cl) {
                batcher.drawSprite(100, 40 * fh / 1280, 230, 92, Assets.symbols123_C);
            } else {
                batcher.drawSprite(100, 40 * fh / 1280, 200, 80, Assets.symbols123_C);
            }
            if (space_Cl) {
                batcher.drawSprite(480, 40 * fh / 1280, 264, 88, Assets.space_C);
            } else {
                batcher.drawSprite(480, 40 * fh / 1280, 240, 80, Assets.space_C);
            }
            if (enter_Cl) {
                batcher.drawSprite(720, 40 * fh / 1280, 192, 96, Assets.enter_C);
            } else {
                batcher.drawSprite(720, 40 * fh / 1280, 160, 80, Assets.enter_C);
            }

        } else if (mode == 3) {  // numbers and symbols
            if (qQ1_Cl) {
                batcher.drawSprite(40, 280 * fh / 1280, 96, 96, Assets.numb_1);
            } else {
                batcher.drawSprite(40, 280 * fh / 1280, 80, 80, Assets.numb_1);
            }
            if (wW2_Cl) {
                batcher.drawSprite(120, 280 * fh / 1280, 96, 96, Assets.numb_2);
            } else {
                batcher.drawSprite(120, 280 * fh / 1280, 80, 80, Assets.numb_2);
            }
            if (eE3_Cl) {
                batcher.drawSprite(200, 280 * fh / 1280, 96, 96, Assets.numb_3);
            } else {
                batcher.drawSprite(200, 280 * fh / 1280, 80, 80, Assets.numb_3);
            }
            if (rR4_Cl) {
                batcher.drawSprite(280, 280 * fh / 1280, 96, 96, Assets.numb_4);
            } else {
                batcher.drawSprite(280, 280 * fh / 1280, 80, 80, Assets.numb_4);
            }
            if (tT5_Cl) {
                batcher.drawSprite(360, 280 * fh / 1280, 96, 96, Assets.numb_5);
            } else {
                batcher.drawSprite(360, 280 * fh / 1280, 80, 80, Assets.numb_5);
            }
            if (yY6_Cl) {
                batcher.drawSprite(440, 280 * fh / 1280, 96, 96, Assets.numb_6);
            } else {
                batcher.drawSprite(440, 280 * fh / 1280, 80, 80, Assets.numb_6);
            }
            if (uU7_Cl) {
                batcher.drawSprite(520, 280 * fh / 1280, 96, 96, Assets.numb_7);
            } else {
                batcher.drawSprite(520, 280 * fh / 1280, 80, 80, Assets.numb_7);
            }
            if (iI8_Cl) {
                batcher.drawSprite(600, 280 * fh / 1280, 96, 96, Assets.numb_8);
            } else {
                batcher.drawSprite(600, 280 * fh / 1280, 80, 80, Assets.numb_8);
            }
            if (oO9_Cl) {
                batcher.drawSprite(680, 280 * fh / 1280, 96, 96, Assets.numb_9);
            } else {
                batcher.drawSprite(680, 280 * fh / 1280, 80, 80, Assets.numb_9);
            }
            if (pP0_Cl) {
                batcher.drawSprite(760, 280 * fh / 1280, 96, 96, Assets.numb_0);
            } else {
                batcher.drawSprite(760, 280 * fh / 1280, 80, 80, Assets.numb_0);
            }

            if (papaki_Cl) {
                batcher.drawSprite(40, 200 * fh / 1280, 96, 96, Assets.papaki);
            } else {
                batcher.drawSprite(40, 200 * fh / 1280, 80, 80, Assets.papaki);
            }
            if (aAdiedi_Cl) {
                batcher.drawSprite(120, 200 * fh / 1280, 96, 96, Assets.diesi);
            } else {
                batcher.drawSprite(120, 200 * fh / 1280, 80, 80, Assets.diesi);
            }
            if (sSdollar_Cl) {
                batcher.drawSprite(200, 200 * fh / 1280, 96, 96, Assets.dollar);
            } else {
                batcher.drawSprite(200, 200 * fh / 1280, 80, 80, Assets.dollar);
            }
            if (dD__Cl) {
                batcher.drawSprite(280, 200 * fh / 1280, 96, 96, Assets.underScore);
            } else {
                batcher.drawSprite(280, 200 * fh / 1280, 80, 80, Assets.underScore);
            }
            if (fFandS_Cl) {
                batcher.drawSprite(360, 200 * fh / 1280, 96, 96, Assets.andSymbol);
            } else {
                batcher.drawSprite(360, 200 * fh / 1280, 80, 80, Assets.andSymbol);
            }
            if (gGminus_Cl) {
                batcher.drawSprite(440, 200 * fh / 1280, 96, 96, Assets.minus);
            } else {
                batcher.drawSprite(440, 200 * fh / 1280, 80, 80, Assets.minus);
            }
            if (hHplus_Cl) {
                batcher.drawSprite(520, 200 * fh / 1280, 96, 96, Assets.plus);
            } else {
                batcher.drawSprite(520, 200 * fh / 1280, 80, 80, Assets.plus);
            }
            if (jJparenthesi1_Cl) {
                batcher.drawSprite(600, 200 * fh / 1280, 96, 96, Assets.parenthesi1);
            } else {
                batcher.drawSprite(600, 200 * fh / 1280, 80, 80, Assets.parenthesi1);
            }
            if (kKparenthesi2_Cl) {
                batcher.drawSprite(680, 200 * fh / 1280, 96, 96, Assets.parenthesi2);
            } else {
                batcher.drawSprite(680, 200 * fh / 1280, 80, 80, Assets.parenthesi2);
            }
            if (lLslash_Cl) {
                batcher.drawSprite(760, 200 * fh / 1280, 96, 96, Assets.slash);
            } else {
                batcher.drawSprite(760, 200 * fh / 1280, 80, 80, Assets.slash);
            }

            if (koma_Cl) {
                batcher.drawSprite(40, 120 * fh / 1280, 96, 96, Assets.koma);
            } else {
                batcher.drawSprite(40, 120 * fh / 1280, 80, 80, Assets.koma);
            }
            if (dotUpDown_Cl) {
                batcher.drawSprite(120, 120 * fh / 1280, 96, 96, Assets.dot);
            } else {
                batcher.drawSprite(120, 120 * fh / 1280, 80, 80, Assets.dot);
            }
            if (zZStar_Cl) {
                batcher.drawSprite(200, 120 * fh / 1280, 96, 96, Assets.starSymbol);
            } else {
                batcher.drawSprite(200, 120 * fh / 1280, 80, 80, Assets.starSymbol);
            }
            if (xXdoubleQuotes_Cl) {
                batcher.drawSprite(280, 120 * fh / 1280, 96, 96, Assets.doubleQuotes);
            } else {
                batcher.drawSprite(280, 120 * fh / 1280, 80, 80, Assets.doubleQuotes);
            }
            if (cCquote_Cl) {
                batcher.drawSprite(360, 120 * fh / 1280, 96, 96, Assets.quote);
            } else {
                batcher.drawSprite(360, 120 * fh / 1280, 80, 80, Assets.quote);
            }
            if (vVdoubleDot_Cl) {
                batcher.drawSprite(440, 120 * fh / 1280, 96, 96, Assets.doubleDot);
            } else {
                batcher.drawSprite(440, 120 * fh / 1280, 80, 80, Assets.doubleDot);
            }
            if (bBsemicolon_Cl) {
                batcher.drawSprite(520, 120 * fh / 1280, 96, 96, Assets.semiColon);
            } else {
                batcher.drawSprite(520, 120 * fh / 1280, 80, 80, Assets.semiColon);
            }
            if (nNexclam_Cl) {
                batcher.drawSprite(600, 120 * fh / 1280, 96, 96, Assets.exclam);
            } else {
                batcher.drawSprite(600, 120 * fh / 1280, 80, 80, Assets.exclam);
            }
            if (mMquestion_Cl) {
                batcher.drawSprite(680, 120 * fh / 1280, 96, 96, Assets.question);
            } else {
                batcher.drawSprite(680, 120 * fh / 1280, 80, 80, Assets.question);
            }
            if (backSpace_Cl) {
                batcher.drawSprite(760, 120 * fh / 1280, 96, 96, Assets.backSpace_C);
            } else {
                batcher.drawSprite(760, 120 * fh / 1280, 80, 80, Assets.backSpace_C);
            }

            if (abc123_Cl) {
                batcher.drawSprite(100, 40 * fh / 1280, 230, 92, Assets.ltr_ABC_S);
            } else {
                batcher.drawSprite(100, 40 * fh / 1280, 200, 80, Assets.ltr_ABC_S);
            }
            if (space_Cl) {
                batcher.drawSprite(480, 40 * fh / 1280, 264, 88, Assets.space_C);
            } else {
                batcher.drawSprite(480, 40 * fh / 1280, 240, 80, Assets.space_C);
            }
            if (enter_Cl) {
                batcher.drawSprite(720, 40 * fh / 1280, 192, 96, Assets.enter_C);
            } else {
                batcher.drawSprite(720, 40 * fh / 1280, 160, 80, Assets.enter_C);
            }
        }
        // A single batch covers the whole keyboard, so every key glyph must come from the
        // itemsKeyboard texture.
        batcher.endBatch();
    }

    // Draws the match room: player tabs with trophies and names, per-seat chat bubble,
    // rematch animation or mask, and the menu buttons and headers.
    private void showMatchRoomUI(float deltaTime) {
        int ofs;

        // While the chat terms are shown, they replace the whole match room and nothing else is
        // drawn this frame.
        if (gamesServices.showTermsOfChat) {
            presentTermsOfChat();
            return;
        }

        // Every per-player row is shifted down by ofs: 420 in two-player mode, 300 otherwise. With
        // fh = 1280, row 0 sits at 1145 - 420 = 725 for two players and at 845 for four.
        if (gamesServices.multiPlayerMode == 2) ofs=420; else ofs=300;

        batcher.beginBatch(Assets.items5);
        // The background is centred at half of fh and is fh tall, so it always covers the full
        // screen height. With fh = 1280 it is centred at 640.
        batcher.drawSprite(400f, 640f*fh/1280f, 800f, fh, Assets.multiUI_bgr);
        batcher.endBatch();

        batcher.beginBatch(Assets.itemsGameOver);
        if (gamesServices.plGGs.size()>0) {
            // The local player's own row gets the green tab and every other row gets the red one,
            // matched on playerId against myUid.
            if (gamesServices.plGGs.get(0).playerId.equals(gamesServices.myUid)) {
                // Rows are 120 units apart on the 1280-high layout (1145, 1025, 905, 785), scaled
                // by fh before ofs is subtracted.
                batcher.drawSprite(400f, fh * 1145f / 1280f - ofs, 670f, 110f, Assets.greenGameOverTabela);
            } else {
                batcher.drawSprite(400f, fh * 1145f / 1280f - ofs, 670f, 110f, Assets.redTabela_G);
            }
        }
        if (gamesServices.plGGs.size()>1) {
            if (gamesServices.plGGs.get(1).playerId.equals(gamesServices.myUid)) {
                batcher.drawSprite(400f, fh * 1025f / 1280f - ofs, 670f, 110f, Assets.greenGameOverTabela);
            } else {
                batcher.drawSprite(400f, fh * 1025f / 1280f - ofs, 670f, 110f, Assets.redTabela_G);
            }
        }
        if (gamesServices.plGGs.size()>2) {
            if (gamesServices.plGGs.get(2).playerId.equals(gamesServices.myUid)) {
                batcher.drawSprite(400f, fh * 905f / 1280f - ofs, 670f, 110f, Assets.greenGameOverTabela);
            } else {
                batcher.drawSprite(400f, fh * 905f / 1280f - ofs, 670f, 110f, Assets.redTabela_G);
            }
        }
        if (gamesServices.plGGs.size()>3) {
            if (gamesServices.plGGs.get(3).playerId.equals(gamesServices.myUid)) {
                batcher.drawSprite(400f, fh * 785f / 1280f - ofs, 670f, 110f, Assets.greenGameOverTabela);
            } else {
                batcher.drawSprite(400f, fh * 785f / 1280f - ofs, 670f, 110f, Assets.redTabela_G);
            }
        }
        batcher.drawSprite(810f, fh * 1400f / 1280f, 670f, 110f, Assets.somethingNothingGameOver);
        batcher.endBatch();

        batcher.beginBatch(Assets.itemsFontColor);

        batcher.drawSprite(895f, 1275f, 2f, 2f, Assets.somethingNothing_R);

        Font font[] = new Font[4];
        // All four fonts start as green, so a color outside 1..4 renders that row in green.
        font[0] = font[1] = font[2] = font[3] = Assets.fontGreen;

        Font fontRed = Assets.fontRed;
        Font fontYellow = Assets.fontYellow;
        Font fontBlue = Assets.fontBlue;

        // Name and trophy text is drawn only for rows that exist in plGGs, up to four. Extra
        // entries are ignored.
        if (gamesServices.plGGs.size()>0) {
            if (gamesServices.plGGs.get(0).color == 1) {
                font[0] = Assets.fontGreen;
            } else if (gamesServices.plGGs.get(0).color == 2) {
                font[0] = fontRed;
            } else if (gamesServices.plGGs.get(0).color == 3) {
                font[0] = fontYellow;
            } else if (gamesServices.plGGs.get(0).color == 4) {
                font[0] = fontBlue;
            }
            // The trophy count sits 30 units above the row centre and the name 20 units above it.
            // Both use the row's font.
            font[0].drawTextAFB(batcher, "x" + gamesServices.plGGs.get(0).trophies,
                    285f, fh * 1145f / 1280f+30f-ofs, 1f, 1f);
            font[0].drawTextAFB(batcher, gamesServices.plGGs.get(0).playerFullName,
                    165f, fh * 1145f / 1280f+20f-ofs, 1f, 1f);

        }
        if (gamesServices.plGGs.size()>1) {
            if (gamesServices.plGGs.get(1).color == 1) {
                font[1] = Assets.fontGreen;
            } else if (gamesServices.plGGs.get(1).color == 2) {
                font[1] = fontRed;
            } else if (gamesServices.plGGs.get(1).color == 3) {
                font[1] = fontYellow;
            } else if (gamesServices.plGGs.get(1).color == 4) {
                font[1] = fontBlue;
            }
            font[1].drawTextAFB(batcher, "x" + gamesServices.plGGs.get(1).trophies,
                    285f, fh * 1025f / 1280f+30f-ofs, 1f, 1f);
            font[1].drawTextAFB(batcher, gamesServices.plGGs.get(1).playerFullName,
                    165f, fh * 1025f / 1280f+20f-ofs, 1f, 1f);

        }
        if (gamesServices.plGGs.size()>2) {
            if (gamesServices.plGGs.get(2).color == 1) {
                font[2] = Assets.fontGreen;
            } else if (gamesServices.plGGs.get(2).color == 2) {
                font[2] = fontRed;
            } else if (gamesServices.plGGs.get(2).color == 3) {
                font[2] = fontYellow;
            } else if (gamesServices.plGGs.get(2).color == 4) {
                font[2] = fontBlue;
            }
            font[2].drawTextAFB(batcher, "x" + gamesServices.plGGs.get(2).trophies,
                    285f, fh * 905f / 1280f+30f-ofs, 1f, 1f);
            font[2].drawTextAFB(batcher, gamesServices.plGGs.get(2).playerFullName,
                    165f, fh * 905f / 1280f+20f-ofs, 1f, 1f);

        }
        if (gamesServices.plGGs.size()>3) {
            if (gamesServices.plGGs.get(3).color == 1) {
                font[3] = Assets.fontGreen;
            } else if (gamesServices.plGGs.get(3).color == 2) {
                font[3] = fontRed;
            } else if (gamesServices.plGGs.get(3).color == 3) {
                font[3] = fontYellow;
            } else if (gamesServices.plGGs.get(3).color == 4) {
                font[3] = fontBlue;
            }
            font[3].drawTextAFB(batcher, "x" + gamesServices.plGGs.get(3).trophies,
                    285f, fh * 785f / 1280f+30f-ofs, 1f, 1f);
            font[3].drawTextAFB(batcher, gamesServices.plGGs.get(3).playerFullName,
                    165f, fh * 785f / 1280f+20f-ofs, 1f, 1f);

        }

        // Display "left" for left players:
        if (gamesServices.plGGs.size()>0) {
            // State 2 adds "left" beside the row, in that row's font color.
            if (gamesServices.plGGs.get(0).state == 2) {
                font[0].drawTextAFB(batcher, "left", 505f,
                        fh * 1145f / 1280f + 30f - ofs, 1f, 1f);
            }
        }
        if (gamesServices.plGGs.size()>1) {
            if (gamesServices.plGGs.get(1).state == 2) {
                font[1].drawTextAFB(batcher, "left", 505f,
                        fh * 1025f / 1280f + 30f - ofs, 1f, 1f);
            }
        }
        if (gamesServices.plGGs.size()>2) {
            if (gamesServices.plGGs.get(2).state == 2) {
                font[2].drawTextAFB(batcher, "left", 505f,
                        fh * 905f / 1280f + 30f - ofs, 1f, 1f);
            }
        }
        if (gamesServices.plGGs.size()>3) {
            if (gamesServices.plGGs.get(3).state == 2) {
                font[3].drawTextAFB(batcher, "left", 505f,
                        fh * 785f / 1280f + 30f - ofs, 1f, 1f);
            }
        }

        batcher.endBatch();

        // Portraits are drawn only once the list holds at least multiPlayerMode entries (size >
        // mode - 1). Indexes 1, and 2 and 3 in four-player mode, are read without their own size
        // check, so this guard must run first.
        if (gamesServices.plGGs.size() > gamesServices.multiPlayerMode-1) {
            // Set robot animation and human surfer region per color
            if (gamesServices.plGGs.get(0).color == 1) {
                bertha_GO_Anim[0] = Assets.berthaGreenAnim;
                if (gamesServices.plGGs.get(0).surferMan == 1) {
                    sG[0] = Assets.manGreenR1;
                } else {
                    sG[0] = Assets.womanGreenR1;
                }
            } else if (gamesServices.plGGs.get(0).color == 2) {
                bertha_GO_Anim[0] = Assets.berthaRedAnim;
                if (gamesServices.plGGs.get(0).surferMan == 1) {
                    sG[0] = Assets.manRedR1;
                } else {
                    sG[0] = Assets.womanRedR1;
                }
            } else if (gamesServices.plGGs.get(0).color == 3) {
                bertha_GO_Anim[0] = Assets.berthaYellowAnim;
                if (gamesServices.plGGs.get(0).surferMan == 1) {
                    sG[0] = Assets.manYellowR1;
                } else {
                    sG[0] = Assets.womanYellowR1;
                }
            } else if (gamesServices.plGGs.get(0).color == 4) {
                bertha_GO_Anim[0] = Assets.berthaBlueAnim;
                if (gamesServices.plGGs.get(0).surferMan == 1) {
                    sG[0] = Assets.manBlueR1;
                } else {
                    sG[0] = Assets.womanBlueR1;
                }
            }

            if (gamesServices.plGGs.get(1).color == 1) {
                bertha_GO_Anim[1] = Assets.berthaGreenAnim;
                if (gamesServices.plGGs.get(1).surferMan == 1) {
                    sG[1] = Assets.manGreenR1;
                } else {
                    sG[1] = Assets.womanGreenR1;
                }
            } else if (gamesServices.plGGs.get(1).color == 2) {
                bertha_GO_Anim[1] = Assets.berthaRedAnim;
                if (gamesServices.plGGs.get(1).surferMan == 1) {
                    sG[1] = Assets.manRedR1;
                } else {
                    sG[1] = Assets.womanRedR1;
                }
            } else if (gamesServices.plGGs.get(1).color == 3) {
                bertha_GO_Anim[1] = Assets.berthaYellowAnim;
                if (gamesServices.plGGs.get(1).surferMan == 1) {
                    sG[1] = Assets.manYellowR1;
                } else {
                    sG[1] = Assets.womanYellowR1;
                }
            } else if (gamesServices.plGGs.get(1).color == 4) {
                bertha_GO_Anim[1] = Assets.berthaBlueAnim;
                if (gamesServices.plGGs.get(1).surferMan == 1) {
                    sG[1] = Assets.manBlueR1;
                } else {
                    sG[1] = Assets.womanBlueR1;
                }
            }
            // Seats 2 and 3 are set up only in four-player mode. In two-player mode their slots
            // are never touched.
            if (gamesServices.multiPlayerMode == 4) {
                if (gamesServices.plGGs.get(2).color == 1) {
                    bertha_GO_Anim[2] = Assets.berthaGreenAnim;
                    if (gamesServices.plGGs.get(2).surferMan == 1) {
                        sG[2] = Assets.manGreenR1;
                    } else {
                        sG[2] = Assets.womanGreenR1;
                    }
                } else if (gamesServices.plGGs.get(2).color == 2) {
                    bertha_GO_Anim[2] = Assets.berthaRedAnim;
                    if (gamesServices.plGGs.get(2).surferMan == 1) {
                        sG[2] = Assets.manRedR1;
                    } else {
                        sG[2] = Assets.womanRedR1;
                    }
                } else if (gamesServices.plGGs.get(2).color == 3) {
                    bertha_GO_Anim[2] = Assets.berthaYellowAnim;
                    if (gamesServices.plGGs.get(2).surferMan == 1) {
                        sG[2] = Assets.manYellowR1;
                    } else {
                        sG[2] = Assets.womanYellowR1;
                    }
                } else if (gamesServices.plGGs.get(2).color == 4) {
                    bertha_GO_Anim[2] = Assets.berthaBlueAnim;
                    if (gamesServices.plGGs.get(2).surferMan == 1) {
                        sG[2] = Assets.manBlueR1;
                    } else {
                        sG[2] = Assets.womanBlueR1;
                    }
                }
                if (gamesServices.plGGs.get(3).color == 1) {
                    bertha_GO_Anim[3] = Assets.berthaGreenAnim;
                    if (gamesServices.plGGs.get(3).surferMan == 1) {
                        sG[3] = Assets.manGreenR1;
                    } else {
                        sG[3] = Assets.womanGreenR1;
                    }
                } else if (gamesServices.plGGs.get(3).color == 2) {
                    bertha_GO_Anim[3] = Assets.berthaRedAnim;
                    if (gamesServices.plGGs.get(3).surferMan == 1) {
                        sG[3] = Assets.manRedR1;
                    } else {
                        sG[3] = Assets.womanRedR1;
                    }
                } else if (gamesServices.plGGs.get(3).color == 3) {
                    bertha_GO_Anim[3] = Assets.berthaYellowAnim;
                    if (gamesServices.plGGs.get(3).surferMan == 1) {
                        sG[3] = Assets.manYellowR1;
                    } else {
                        sG[3] = Assets.womanYellowR1;
                    }
                } else if (gamesServices.plGGs.get(3).color == 4) {
                    bertha_GO_Anim[3] = Assets.berthaBlueAnim;
                    if (gamesServices.plGGs.get(3).surferMan == 1) {
                        sG[3] = Assets.manBlueR1;
                    } else {
                        sG[3] = Assets.womanBlueR1;
                    }
                }
            }
            // x7 and y7 are derived from magnifyR and rotA and shared by every rematched seat. For
            // example, magnifyR = 0.9 gives x7 = 1, and rotA = 20 gives y7 = 2.
            float x7 = (1f - magnifyR)* 10f;
            float y7 = rotA/10f;

            // Chat takes precedence over rematch. A seat that is chatting shows only the bubble,
            // even if it has also rematched.
            if (gamesServices.plGGs.get(0).chat) {
                // Chat bubble pulses between 0.86 and 1.14 scale
                if (magKLAK[0]) {
                    // The bubble scale moves 0.02 per call, not per second, because deltaTime is
                    // not used. It turns at 1.14 and 0.86, so a full cycle is about 28 frames.
                    // magKLAK[i] holds the direction and magnifyKLAK[i] keeps its value between
                    // frames.
                    magnifyKLAK[0] += 0.02;
                    if (magnifyKLAK[0] >= 1.14f) {
                        magKLAK[0] = false;
                    }
                } else {
                    magnifyKLAK[0] -= 0.02;
                    if (magnifyKLAK[0] <= 0.86f) {
                        magKLAK[0] = true;
                    }
                }
                batcher.beginBatch(Assets.itemsMultiUI1);
                batcher.drawSprite(660f, fh * 1145f / 1280f + 15f - ofs,
                        magnifyKLAK[0] * 80f, magnifyKLAK[0] * 65f, Assets.chatBubble);
                batcher.endBatch();
            } else if (gamesServices.plGGs.get(0).rematched) {
                batcher.beginBatch(Assets.items6);
                batcher.drawSprite(660f, fh * 1145f / 1280f + 5f - ofs,
                        60f * magnifyR, 85f * magnifyR, rotA, sG[0]);
                batcher.endBatch();

                batcher.beginBatch(Assets.itemsRobot);
                // Every seat reads world.berthaManMenu.stateTime, so all rematched robots show the
                // same frame whatever their color.
                TextureRegion berthaRegion = bertha_GO_Anim[0].getKeyFrame(world.berthaManMenu.stateTime, 0);

                // Robot y includes -(1 - magnifyR - 0.4) * 6. At magnifyR = 1 this is +2.4, and at
                // magnifyR = 0.6 it is 0.
                batcher.drawSprite(671-x7, fh * 1145f / 1280f - ofs + 5f - (1f-magnifyR-0.4f)*6f + y7, 95f * magnifyR, 95f * magnifyR, rotA, berthaRegion);
                batcher.endBatch();
           } else {
                // A seat that is neither chatting nor rematched shows gray masks. surferMan == 2
                // selects the woman mask, and any other value selects the man mask.
                batcher.beginBatch(Assets.items6);
                    if (gamesServices.plGGs.get(0).surferMan == 2) {
                        batcher.drawSprite(660f, fh * 1145f / 1280f - ofs + 5f, 60f, 85f,
                            Assets.surferWomanMask);

                } else {
                    batcher.drawSprite(660f, fh * 1145f / 1280f - ofs + 5f, 60f, 85f,
                            Assets.surferMask);
                }

                batcher.drawSprite(695, fh * 1145f / 1280f - ofs + 5f - 20f, 50f, 50f,
                        Assets.berthaMask);
                batcher.endBatch();
            }

            if (gamesServices.plGGs.get(1).chat) {
                // Chat bubble pulses between 0.86 and 1.14 scale
                if (magKLAK[1]) {
                    magnifyKLAK[1] += 0.02;
                    if (magnifyKLAK[1] >= 1.14f) {
                        magKLAK[1] = false;
                    }
                } else {
                    magnifyKLAK[1] -= 0.02;
                    if (magnifyKLAK[1] <= 0.86f) {
                        magKLAK[1] = true;
                    }
                }
                batcher.beginBatch(Assets.itemsMultiUI1);
                batcher.drawSprite(660f, fh * 1025f / 1280f + 15f - ofs,
                        magnifyKLAK[1] * 80f, magnifyKLAK[1] * 65f, Assets.chatBubble);
                batcher.endBatch();
            } else if (gamesServices.plGGs.get(1).rematched) {
                batcher.beginBatch(Assets.items6);
                batcher.drawSprite(660f, fh * 1025f / 1280f + 5f - ofs,
                        60f * magnifyR, 85f * magnifyR, rotA, sG[1]);
                batcher.endBatch();

                batcher.beginBatch(Assets.itemsRobot);
                TextureRegion berthaRegion = bertha_GO_Anim[1].getKeyFrame(world.berthaManMenu.stateTime, 0);
                batcher.drawSprite(671-x7, fh * 1025f / 1280f - ofs + 5f - (1f-magnifyR-0.4f)*6f + y7, 95f * magnifyR, 95f * magnifyR, rotA, berthaRegion);
                batcher.endBatch();
            } else {
                batcher.beginBatch(Assets.items6);
                if (gamesServices.plGGs.get(1).surferMan == 2) {
                    batcher.drawSprite(660f, fh * 1025f / 1280f - ofs + 5f, 60f, 85f,
                            Assets.surferWomanMask);

                } else {
                    batcher.drawSprite(660f, fh * 1025f / 1280f - ofs + 5f, 60f, 85f,
                            Assets.surferMask);
                }
                batcher.drawSprite(695, fh * 1025f / 1280f - ofs + 5f - 20f, 50f, 50f,
                        Assets.berthaMask);
                batcher.endBatch();
            }

            if (gamesServices.multiPlayerMode == 4) {
                if (gamesServices.plGGs.get(2).chat) {
                    // Chat bubble pulses between 0.86 and 1.14 scale
                    if (magKLAK[2]) {
                        magnifyKLAK[2] += 0.02;
                        if (magnifyKLAK[2] >= 1.14f) {
                            magKLAK[2] = false;
                        }
                    } else {
                        magnifyKLAK[2] -= 0.02;
                        if (magnifyKLAK[2] <= 0.86f) {
                            magKLAK[2] = true;
                        }
                    }
                    batcher.beginBatch(Assets.itemsMultiUI1);
                    batcher.drawSprite(660f, fh * 905f / 1280f + 15f - ofs,
                            magnifyKLAK[2] * 80f, magnifyKLAK[2] * 65f, Assets.chatBubble);
                    batcher.endBatch();
                } else if (gamesServices.plGGs.get(2).rematched) {
                    batcher.beginBatch(Assets.items6);
                    batcher.drawSprite(660f, fh * 905f / 1280f + 5f - ofs,
                            60f * magnifyR, 85f * magnifyR, rotA, sG[2]);
                    batcher.endBatch();

                    batcher.beginBatch(Assets.itemsRobot);
                    TextureRegion berthaRegion = bertha_GO_Anim[2].getKeyFrame(world.berthaManMenu.stateTime, 0);
                    batcher.drawSprite(671-x7, fh * 905f / 1280f - ofs + 5f - (1f-magnifyR-0.4f)*6f + y7, 95f * magnifyR, 95f * magnifyR, rotA, berthaRegion);
                    batcher.endBatch();
                } else {
                    batcher.beginBatch(Assets.items6);
                    if (gamesServices.plGGs.get(2).surferMan == 2) {
                        batcher.drawSprite(660f, fh * 905f / 1280f - ofs + 5f, 60f, 85f,
                                Assets.surferWomanMask);
                    } else {
                        batcher.drawSprite(660f, fh * 905f / 1280f - ofs + 5f, 60f, 85f,
                                Assets.surferMask);
                    }
                    batcher.drawSprite(695, fh * 905f / 1280f - ofs + 5f - 20f, 50f, 50f,
                            Assets.berthaMask);
                    batcher.endBatch();
                }

                if (gamesServices.plGGs.get(3).chat) {
                    // Chat bubble pulses between 0.86 and 1.14 scale
                    if (magKLAK[3]) {
                        magnifyKLAK[3] += 0.02;
                        if (magnifyKLAK[3] >= 1.14f) {
                            magKLAK[3] = false;
                        }
                    } else {
                        magnifyKLAK[3] -= 0.02;
                        if (magnifyKLAK[3] <= 0.86f) {
                            magKLAK[3] = true;
                        }
                    }
                    batcher.beginBatch(Assets.itemsMultiUI1);
                    batcher.drawSprite(660f, fh * 785f / 1280f + 15f - ofs,
                            magnifyKLAK[3] * 80f, magnifyKLAK[3] * 65f, Assets.chatBubble);
                    batcher.endBatch();
                } else if (gamesServices.plGGs.get(3).rematched) {
                    batcher.beginBatch(Assets.items6);
                    batcher.drawSprite(660f, fh * 785f / 1280f + 5f - ofs,
                            60f * magnifyR, 85f * magnifyR, rotA, sG[3]);
                    batcher.endBatch();

                    batcher.beginBatch(Assets.itemsRobot);
                    TextureRegion berthaRegion = bertha_GO_Anim[3].getKeyFrame(world.berthaManMenu.stateTime, 0);
                    batcher.drawSprite(671-x7, fh * 785f / 1280f - ofs + 5f - (1f-magnifyR-0.4f)*6f + y7, 95f * magnifyR, 95f * magnifyR, rotA, berthaRegion);
                    batcher.endBatch();
                } else {
                    batcher.beginBatch(Assets.items6);
                    if (gamesServices.plGGs.get(3).surferMan == 2) {
                        batcher.drawSprite(660f, fh * 785f / 1280f - ofs + 5f, 60f, 85f,
                                Assets.surferWomanMask);
                    } else {
                        batcher.drawSprite(660f, fh * 785f / 1280f - ofs + 5f, 60f, 85f,
                                Assets.surferMask);
                    }
                    batcher.drawSprite(695, fh * 785f / 1280f - ofs + 5f - 20f, 50f, 50f,
                            Assets.berthaMask);
                    batcher.endBatch();
                }
            }

        }
        batcher.beginBatch(Assets.itemsMultiUI);

        // The pressed state draws the button about 10% larger, 330x77 instead of 300x70. The same
        // scaling is used for the start and stop buttons and the mini chat bubble.
        if (backArrow_Cl) {
            batcher.drawSprite(400f, fh*50f/1280f, 330f, 77f, Assets.backArrowButton);
        } else {
            batcher.drawSprite(400f, fh*50f/1280f, 300f, 70f, Assets.backArrowButton);
        }

        batcher.drawSprite(400f, fh*1130f/1280f, 670f, 225f, Assets.multiBigTemplate);

        // Show the stop button once the local player has asked for a rematch
        boolean rematch=true;
        // The rematch state comes from pls, not plGGs. If myUid has no entry in pls, rematch stays
        // true and the start button is shown.
        for (int i = 0; i< gamesServices.pls.size(); i++) {
            if (gamesServices.pls.get(i).playerId.equals(gamesServices.myUid)) {
                if (gamesServices.pls.get(i).rematched==true) {
                    rematch=false;
                }
            }
        }
        // The same slot toggles between start and stop. When the local player has already
        // rematched, the stop button is drawn in its place.
        if (rematch) {
            if (startMulti_Cl) {
                batcher.drawSprite(400f, fh * 300f / 1280f, 330f, 88f, Assets.startMultiButton);
            } else {
                batcher.drawSprite(400f, fh * 300f / 1280f, 300f, 80f, Assets.startMultiButton);
            }
        } else {
            if (startMulti_Cl) {
                batcher.drawSprite(400f, fh * 300f / 1280f, 330f, 88f, Assets.stopMultiButton);
            } else {
                batcher.drawSprite(400f, fh * 300f / 1280f, 300f, 80f, Assets.stopMultiButton);
            }
        }

        // Trophy icons are drawn only when the list holds every seat for the current mode.
        // Otherwise no icon is drawn, even though the counts may already show.
        if (gamesServices.plGGs.size()>3 && gamesServices.multiPlayerMode == 4) {
            // one trophy icon per player:
            batcher.drawSprite(245f, fh * 1145f / 1280f+27f-ofs, 40f, 40f, Assets.multiTrophy);
            batcher.drawSprite(245f, fh * 1025f / 1280f+27f-ofs, 40f, 40f, Assets.multiTrophy);
            batcher.drawSprite(245f, fh * 905f / 1280f+27f-ofs, 40f, 40f, Assets.multiTrophy);
            batcher.drawSprite(245f, fh * 785f / 1280f+27f-ofs, 40f, 40f, Assets.multiTrophy);
        } else if (gamesServices.plGGs.size()>1 && gamesServices.multiPlayerMode == 2) {
            batcher.drawSprite(245f, fh * 1145f / 1280f+27f-ofs, 40f, 40f, Assets.multiTrophy);
            batcher.drawSprite(245f, fh * 1025f / 1280f+27f-ofs, 40f, 40f, Assets.multiTrophy);
        }

        batcher.endBatch();

        batcher.beginBatch(Assets.itemsMultiUI1);
        // The header depends on both the mode and friendsMultiMode. A mode other than 2 or 4 draws
        // no header.
        if (gamesServices.multiPlayerMode == 2 && gamesServices.friendsMultiMode == false) {
            batcher.drawSprite(400f, fh * 1130f / 1280f, 550f, 140f, Assets.autoMultiPl2Header);
        } else if (gamesServices.multiPlayerMode == 4 && gamesServices.friendsMultiMode == false) {
            batcher.drawSprite(400f, fh * 1130f / 1280f, 550f, 140f, Assets.autoMultiPl4Header);
        } else if (gamesServices.multiPlayerMode == 2) {
            batcher.drawSprite(400f, fh * 1130f / 1280f, 550f, 140f, Assets.friendsMultiPl2Header);
        } else if (gamesServices.multiPlayerMode == 4) {
            batcher.drawSprite(400f, fh * 1130f / 1280f, 550f, 140f, Assets.friendsMultiPl4Header);
        }

        // The mini chat button appears only while chat is allowed.
        if (gamesServices.chatAllowed) {
            if (miniChat_Cl) {
                batcher.drawSprite(400f, fh * 190f / 1280f, 88f, 71.5f, Assets.chatBubble);
            } else {
                batcher.drawSprite(400f, fh * 190f / 1280f, 80f, 65f, Assets.chatBubble);
            }
        }

        batcher.drawSprite(900f, fh * 1130f / 1280f, 2f, 2f, Assets.somethingNothingMUI1);

        batcher.endBatch();

    }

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
					if (event.type != Input.TouchEvent.TOUCH_UP && game.getInput().isTouchDown(0)) {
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

    private void showWaitRoomUI(float deltaTime) {


        batcher.beginBatch(Assets.items5);
        // The background is centred vertically (fh * 640 / 1280 = fh / 2) and spans the full
        // height fh. Y values throughout are written for a 1280-high layout and scaled by fh. For
        // example, fh 1280 gives y 900 for the first row.
        batcher.drawSprite(400, fh * 640f / 1280f, 800f, fh, Assets.multiUI_bgr);
        batcher.endBatch();

        if (gamesServices.startWaitRoomCountT) {
            gamesServices.waitRoomTickTime += deltaTime;
            // Countdown shown from 10 down to 0. For example, waitRoomTickTime 3.4 floors to 3, so
            // 7 is shown. It only goes negative once 11 seconds have passed, so 0 stays on screen
            // for a full second before the room is left.
            int seconds = 10 - (int) Math.floor(gamesServices.waitRoomTickTime);
            if (seconds < 0) {
                // When the countdown runs out, any invitation room whose randNumber matches this
                // player's room number is withdrawn. The inviting friend is unmarked and the
                // removal is broadcast to the other invited names.
                if(gamesServices.invitationRooms.size() > 0) {
                    for (int i = 0; i < gamesServices.invitationRooms.size(); i++) {
                        if(gamesServices.invitationRooms.get(i).randNumber == gamesServices.myRandRoomNumb) {
                            for(int j = 0; j < gamesServices.friends.size(); j++){
                                if(gamesServices.friends.get(j).uid.equals(gamesServices.invitationRooms.get(i).inviterName)) {
                                    gamesServices.friends.get(j).getInvitation = false;
                                }
                            }
                            // A two-player room has no third or fourth name, so null is passed for
                            // them.
                            if(gamesServices.invitationRooms.get(i).plNum == 2) {
                                gamesServices.broadcastRemoveInvitation(gamesServices.invitationRooms.get(i).inviterName, gamesServices.invitationRooms.get(i).name2, null, null, gamesServices.invitationRooms.get(i).randNumber, gamesServices.invitationRooms.get(i).plNum, true);
                            } else {
                                gamesServices.broadcastRemoveInvitation(gamesServices.invitationRooms.get(i).inviterName, gamesServices.invitationRooms.get(i).name2, gamesServices.invitationRooms.get(i).name3, gamesServices.invitationRooms.get(i).name4, gamesServices.invitationRooms.get(i).randNumber, gamesServices.invitationRooms.get(i).plNum, true);
                            }
                            // Removal is by object, not by index.
                            gamesServices.invitationRooms.remove(gamesServices.invitationRooms.get(i));
                        }
                    }
                }

                // The exit call must match both the player count and whether the room came from
                // friends or auto-matching.
                if(gamesServices.multiPlayerMode == 4 && gamesServices.friendsMultiMode == false)
                    gamesServices.exitAutoWaitRoom4();
                else if(gamesServices.multiPlayerMode == 2 && gamesServices.friendsMultiMode == false)
                    gamesServices.exitAutoWaitRoom2();
                else if(gamesServices.multiPlayerMode == 4)
                    gamesServices.exitFriendsWaitRoom4();
                else if(gamesServices.multiPlayerMode == 2)
                    gamesServices.exitFriendsWaitRoom2();
                // All wait and match room flags are cleared and the positions are reset before
                // leaving the room. The method then returns, so nothing else is drawn from this
                // room on this frame.
                gamesServices.showWaitRoom = false;
                gamesServices.showMatchRoom = false;
                gamesServices.showMatchRoom1 = false;
                gamesServices.showMatchRoom2 = false;
                resetWaitRoomX();
                gamesServices.startMultiplayer = false;
                gamesServices.broadcastScore(null, 2, gamesServices.gameScore, 0,0,0,0,   0);
                gamesServices.leaveRoom();
                return;
            }
            else {
                batcher.beginBatch(Assets.itemsBigFont);
                // The length of the number, if the length is two digits, then we draw it differently to the center
                String textString = String.valueOf(seconds);
                int length = textString.length();
                // Position of drawing relative to the center
                int x = 0;
                // Only "10" has two digits here. It is shifted 32 units left so the number still
                // sits near the centre at x 400.
                if(length == 2)
                    x = 32;
                Assets.bigFontRed.drawRedDigits(batcher, textString, 400 - x, fh * 1200f / 1280f, 65);
                batcher.endBatch();
            }
        }

        if (gamesServices.showMatchRoom) {
            // showMatchRoom2 drives the slide-in of all joined rows. Each row is a three-phase
            // animation counted down by movePhaseN.
            if (gamesServices.showMatchRoom2) {

                // In two-player mode the second row is forced to animate along with the first.
                if (gamesServices.multiPlayerMode == 2)
                    moveJoined2 = true;

                // Slide-in animation: move left to 300, bounce right to 440, settle at 400
                if (moveJoined1) {
                    if (movePhase1 == 3) {
                        joined1X -= 100;
                        if (joined1X <= 300) {
                            movePhase1 -= 1;
                        }
                    }
                    else if (movePhase1 == 2) {
                        joined1X += 20;
                        if (joined1X >= 440) {
                            movePhase1 -= 1;
                        }
                    }
                    else if (movePhase1 == 1) {
                        joined1X -= 10;
                        if (joined1X <= 400) {
                            moveJoined1 = false;
                        }
                    }
                }

                if (moveJoined2) {
                    if (movePhase2 == 3) {
                        joined2X -= 100;
                        if (joined2X <= 300) {
                            movePhase2 -= 1;
                        }
                    }
                    else if (movePhase2 == 2) {
                        joined2X += 20;
                        if (joined2X >= 440) {
                            movePhase2 -= 1;
                        }
                    }
                    else if (movePhase2 == 1) {
                        joined2X -= 10;
                        if (joined2X <= 400) {
                            moveJoined2 = false;
                        }
                        // In two-player mode, phase 1 of the second row ends the animation.
                        // movePhase2 = -1 is the signal checked below to start the slide-out, and
                        // every row is snapped back to 400 so they leave together.
                        if (gamesServices.multiPlayerMode == 2) {
                            movePhase2 = -1;
                            gamesServices.showMatchRoom2 = false;
                            joined1X = 400;
                            joined2X = 400;
                            joined3X = 400;
                            joined4X = 400;
                        }
                    }
                }
                // Rows 3 and 4 only exist in four-player mode.
                if (gamesServices.multiPlayerMode == 4) {
                    if (moveJoined3) {
                        if (movePhase3 == 3) {
                            joined3X -= 100;
                            if (joined3X <= 300) {
                                movePhase3 -= 1;
                            }
                        }
                        else if (movePhase3 == 2) {
                            joined3X += 20;
                            if (joined3X >= 440) {
                                movePhase3 -= 1;
                            }
                        }
                        else if (movePhase3 == 1) {
                            joined3X -= 10;
                            if (joined3X <= 400) {
                                moveJoined3 = false;
                            }
                        }
                    }
                    // The fourth row finishing its settle ends the four-player animation.
                    // movePhase4 = -1 starts the slide-out, and all rows are snapped to 400.
                    if (movePhase4 == 3) {
                        joined4X -= 100;
                        if (joined4X <= 300) {
                            movePhase4 -= 1;
                        }
                    }
                    else if (movePhase4 == 2) {
                        joined4X += 20;
                        if (joined4X >= 440) {
                            movePhase4 -= 1;
                        }
                    }
                    else if (movePhase4 == 1) {
                        joined4X -= 10;
                        if (joined4X <= 400) {
                            moveJoined4 = false;
                            movePhase4 = -1;
                            gamesServices.showMatchRoom2 = false;
                            joined1X = 400;
                            joined2X = 400;
                            joined3X = 400;
                            joined4X = 400;
                        }
                    }
                }
            }

            // Once the last row has settled, every row slides right 20 per frame in step. Starting
            // from 400, they reach 1100 after 35 frames.
            if((gamesServices.multiPlayerMode == 4 && movePhase4 == -1) || (gamesServices.multiPlayerMode == 2 && movePhase2 == -1)) {
                joined1X += 20;
                joined2X += 20;
                joined3X += 20;
                joined4X += 20;
            }

            // Rows are drawn after the positions are updated, so each frame shows the new x.
            batcher.beginBatch(Assets.itemsMultiUI);

            batcher.drawSprite(joined1X, fh * 900f / 1280f, 600f, 200f, Assets.playerJoined);
            // The number badge sits 30 right of and 22 above the row centre, so it moves with its
            // row.
            batcher.drawSprite(joined1X + 30, fh * 900f / 1280f + 22, 40f, 45f, Assets.joinedNumb1);

            batcher.drawSprite(joined2X, fh * 700f / 1280f, 600f, 200f, Assets.playerJoined);
            batcher.drawSprite(joined2X + 30, fh * 700f / 1280f + 22, 40f, 45f, Assets.joinedNumb2);
            if (gamesServices.multiPlayerMode == 4) {
                batcher.drawSprite(joined3X, fh * 500f / 1280f, 600f, 200f, Assets.playerJoined);
                batcher.drawSprite(joined3X + 30, fh * 500f / 1280f + 22, 40f, 45f, Assets.joinedNumb3);
                batcher.drawSprite(joined4X, fh * 300f / 1280f, 600f, 200f, Assets.playerJoined);
                batcher.drawSprite(joined4X + 30, fh * 300f / 1280f + 22, 40f, 45f, Assets.joinedNumb4);
            }

            // A pressed back arrow is drawn slightly larger, 330x77 instead of 300x70.
            if (backArrow_Cl) {
                batcher.drawSprite(400, fh * 50f / 1280f, 330f, 77f, Assets.backArrowButton);
            }
            else {
                batcher.drawSprite(400, fh * 50f / 1280f, 300f, 70f, Assets.backArrowButton);
            }
            batcher.endBatch();
            // Only joined1X is tested because all rows move together during the slide-out.
            // Reaching 1100 hands over to showMatchRoom1, resets the joined count and positions,
            // and exits the wait room the same way as the timeout.
            if (joined1X >= 1100) {
                gamesServices.showWaitRoom = false;
                gamesServices.joinedPlayers1 = 0;
                gamesServices.showMatchRoom1 = true;
                gamesServices.showMatchRoom = false;
                resetWaitRoomX();
                if(gamesServices.multiPlayerMode == 4 && gamesServices.friendsMultiMode == false)
                    gamesServices.exitAutoWaitRoom4();
                else if(gamesServices.multiPlayerMode == 2 && gamesServices.friendsMultiMode == false)
                    gamesServices.exitAutoWaitRoom2();
                else if(gamesServices.multiPlayerMode == 4)
                    gamesServices.exitFriendsWaitRoom4();
                else if(gamesServices.multiPlayerMode == 2)
                    gamesServices.exitFriendsWaitRoom2();
            }
        }

        else {
            // This is the waiting state before a match is formed. Each row appears and runs its
            // slide-in only once joinedPlayers1 counts that player.
            batcher.beginBatch(Assets.itemsMultiUI);
            // This is the same three-phase slide-in as above: left to 300, bounce to 440, settle
            // at 400.
            if (moveJoined1) {
                if (movePhase1 == 3) {
                    joined1X -= 100;
                    if (joined1X <= 300) {
                        movePhase1 -= 1;
                    }
                }
                else if (movePhase1 == 2) {
                    joined1X += 20;
                    if (joined1X >= 440) {
                        movePhase1 -= 1;
                    }
                }
                else if (movePhase1 == 1) {
                    joined1X -= 10;
                    if (joined1X <= 400) {
                        moveJoined1 = false;
                    }
                }
            }
            if (backArrow_Cl) {
                batcher.drawSprite(400, fh * 50f / 1280f, 330f, 77f, Assets.backArrowButton);
            }
            else {
                batcher.drawSprite(400, fh * 50f / 1280f, 300f, 70f, Assets.backArrowButton);
            }
            batcher.drawSprite(joined1X, fh * 900f / 1280f, 600f, 200f, Assets.playerJoined);
            batcher.drawSprite(joined1X + 30, fh * 900f / 1280f + 22, 40f, 45f, Assets.joinedNumb1);

            // The second row is shown only when more than one player has joined.
            if (gamesServices.joinedPlayers1 > 1) {
                if (moveJoined2) {

                    if (movePhase2 == 3) {
                        joined2X -= 100;
                        if (joined2X <= 300) {
                            movePhase2 -= 1;
                        }
                    }
                    else if (movePhase2 == 2) {
                        joined2X += 20;
                        if (joined2X >= 440) {
                            movePhase2 -= 1;
                        }
                    }
                    else if (movePhase2 == 1) {
                        joined2X -= 10;
                        if (joined2X <= 400) {
                            moveJoined2 = false;
                        }
                    }
                }
                batcher.drawSprite(joined2X, fh * 700f / 1280f, 600f, 200f, Assets.playerJoined);
                batcher.drawSprite(joined2X + 30, fh * 700f / 1280f + 22, 40f, 45f, Assets.joinedNumb2);
            }
            // The third and fourth rows exist only in four-player mode, gated by the joined count.
            if (gamesServices.joinedPlayers1 > 2 && gamesServices.multiPlayerMode == 4) {
                if (moveJoined3) {
                    if (movePhase3 == 3) {
                        joined3X -= 100;
                        if (joined3X <= 300) {
                            movePhase3 -= 1;
                        }
                    }
                    else if (movePhase3 == 2) {
                        joined3X += 20;
                        if (joined3X >= 440) {
                            movePhase3 -= 1;
                        }
                    }
                    else if (movePhase3 == 1) {
                        joined3X -= 10;
                        if (joined3X <= 400) {
                            moveJoined3 = false;
                        }
                    }
                }
                batcher.drawSprite(joined3X, fh * 500f / 1280f, 600f, 200f, Assets.playerJoined);
                batcher.drawSprite(joined3X + 30, fh * 500f / 1280f + 22, 40f, 45f, Assets.joinedNumb3);
            }
            if (gamesServices.joinedPlayers1 > 3 && gamesServices.multiPlayerMode == 4) {
                if (moveJoined4) {
                    if (movePhase4 == 3) {
                        joined4X -= 100;
                        if (joined4X <= 300) {
                            movePhase4 -= 1;
                        }
                    }
                    else if (movePhase4 == 2) {
                        joined4X += 20;
                        if (joined4X >= 440) {
                            movePhase4 -= 1;
                        }
                    }
                    else if (movePhase4 == 1) {
                        joined4X -= 10;
                        if (joined4X <= 400) {
                            moveJoined4 = false;
                            // Marks the fourth row's animation as done. This is the same -1 value
                            // the match-room branch tests.
                            movePhase4 = -1;
                        }
                    }
                }
                batcher.drawSprite(joined4X, fh * 300f / 1280f, 600f, 200f, Assets.playerJoined);
                batcher.drawSprite(joined4X + 30, fh * 300f / 1280f + 22, 40f, 45f, Assets.joinedNumb4);
            }
            batcher.endBatch();

            // The waiting dots cycle 0, 1, 2, 3, 0, advancing each time more than 0.6 seconds has
            // built up. The timer resets to 0, so any remainder past 0.6 is dropped.
            tickTime += deltaTime;
            if (tickTime > 0.6f) {
                if (dots < 3)
                    dots += 1;
                else
                    dots = 0;
                tickTime = 0;
            }
            if (!gamesServices.showMatchRoom) {

                // A "waiting for player" line with its slot number is drawn for each slot not yet
                // filled. The filled rows above take the same y positions.
                if (gamesServices.joinedPlayers1 < 2) {
                    batcher.beginBatch(Assets.itemsMultiUI);
                    batcher.drawSprite(360, fh * 700f / 1280f, 510f, 45f, Assets.waitingPlayer);
                    batcher.drawSprite(640, fh * 700f / 1280f, 40f, 45f, Assets.waitingNumb2);
                    // dots 0 draws no dot. Each extra dot sits 20 further right, starting at x
                    // 675.
                    if (dots == 1) {
                        batcher.drawSprite(675, fh * 700f / 1280f, 40f, 45f, Assets.waitingDot);
                    }
                    else if (dots == 2) {
                        batcher.drawSprite(675, fh * 700f / 1280f, 40f, 45f, Assets.waitingDot);
                        batcher.drawSprite(695, fh * 700f / 1280f, 40f, 45f, Assets.waitingDot);
                    }
                    else if (dots == 3) {
                        batcher.drawSprite(675, fh * 700f / 1280f, 40f, 45f, Assets.waitingDot);
                        batcher.drawSprite(695, fh * 700f / 1280f, 40f, 45f, Assets.waitingDot);
                        batcher.drawSprite(715, fh * 700f / 1280f, 40f, 45f, Assets.waitingDot);
                    }
                    batcher.endBatch();
                }
                // Slots 3 and 4 are only waited for in four-player mode.
                if (gamesServices.joinedPlayers1 < 3 && gamesServices.multiPlayerMode == 4) {
                    batcher.beginBatch(Assets.itemsMultiUI);
                    batcher.drawSprite(360, fh * 500f / 1280f, 510f, 45f, Assets.waitingPlayer);
                    batcher.drawSprite(640, fh * 500f / 1280f, 40f, 45f, Assets.waitingNumb3);
                    if (dots == 1) {
                        batcher.drawSprite(675, fh * 500f / 1280f, 40f, 45f, Assets.waitingDot);
                    }
                    else if (dots == 2) {
                        batcher.drawSprite(675, fh * 500f / 1280f, 40f, 45f, Assets.waitingDot);
                        batcher.drawSprite(695, fh * 500f / 1280f, 40f, 45f, Assets.waitingDot);
                    }
                    else if (dots == 3) {
                        batcher.drawSprite(675, fh * 500f / 1280f, 40f, 45f, Assets.waitingDot);
                        batcher.drawSprite(695, fh * 500f / 1280f, 40f, 45f, Assets.waitingDot);
                        batcher.drawSprite(715, fh * 500f / 1280f, 40f, 45f, Assets.waitingDot);
                    }
                    batcher.endBatch();
                }
                if (gamesServices.joinedPlayers1 < 4 && gamesServices.multiPlayerMode == 4) {
                    batcher.beginBatch(Assets.itemsMultiUI);
                    batcher.drawSprite(360, fh * 300f / 1280f, 510f, 45f, Assets.waitingPlayer);
                    batcher.drawSprite(640, fh * 300f / 1280f, 40f, 45f, Assets.waitingNumb4);
                    if (dots == 1) {
                        batcher.drawSprite(675, fh * 300f / 1280f, 40f, 45f, Assets.waitingDot);
                    }
                    else if (dots == 2) {
                        batcher.drawSprite(675, fh * 300f / 1280f, 40f, 45f, Assets.waitingDot);
                        batcher.drawSprite(695, fh * 300f / 1280f, 40f, 45f, Assets.waitingDot);
                    }
                    else if (dots == 3) {
                        batcher.drawSprite(675, fh * 300f / 1280f, 40f, 45f, Assets.waitingDot);
                        batcher.drawSprite(695, fh * 300f / 1280f, 40f, 45f, Assets.waitingDot);
                        batcher.drawSprite(715, fh * 300f / 1280f, 40f, 45f, Assets.waitingDot);
                    }
                    batcher.endBatch();
                }
            }
        }
    }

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


    /**
     * Runs the checkout screen for one frame. Touch-down only flags the pressed button for
     * highlighting, and touch-up performs the action. Back key, the post-purchase reload delay and
     * the tag slide animations follow, and any handled touch or back key returns before the later
     * stages run this frame.
     */
    private void updateCheckout2(float deltaTime) {
        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
        List<Input.KeyEvent> keyEvents = game.getInput().getKeyEvents();

        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            Input.TouchEvent event = touchEvents.get(i);
            touchPoint.set(event.x, event.y);
            guiCam.touchToWorld(touchPoint);

            // Highlight pass: the first matching button wins and the method returns, so the
            // touch-up and key loops are skipped for this frame.
            if (event.type != Input.TouchEvent.TOUCH_UP && game.getInput().isTouchDown(0)) {
                clearbuttonClicked();

                // A dialog (ads or invitation) takes all input, so the shop buttons underneath
                // cannot be pressed while it is open.
                if (innAppBill.screenstate == 0 && (showAdsDialog || gamesServices.acceptInvitation)) {

                    if (OverlapTester.pointInRectangle(yesMultiBounds, touchPoint)) {
                        yesMultiClicked = true;
                        return;
                    }

                    if (OverlapTester.pointInRectangle(noMultiBounds, touchPoint)) {
                        noMultiClicked = true;
                        return;
                    }

                } else if (innAppBill.screenstate == 0 && !movingTags && !movingTagsExit) {

                    if (OverlapTester.pointInRectangle(coins1Bounds, touchPoint)) {
                        coins1Clicked = true;
                        return;
                    }

                    if (OverlapTester.pointInRectangle(coins2Bounds, touchPoint)) {
                        coins2Clicked = true;
                        return;
                    }

                    if (OverlapTester.pointInRectangle(coins3Bounds, touchPoint)) {
                        coins3Clicked = true;
                        return;
                    }

                    if (OverlapTester.pointInRectangle(coins4Bounds, touchPoint)) {
                        coins4Clicked = true;
                        return;
                    }

                    if (OverlapTester.pointInRectangle(coins5Bounds, touchPoint)) {
                        coins5Clicked = true;
                        return;
                    }

                    if (OverlapTester.pointInRectangle(coins6Bounds, touchPoint)) {
                        coins6Clicked = true;
                        return;
                    }

                    // The doubler and remove-ads buttons only respond while those items are not
                    // yet owned.
                    if (!innAppBill.coinsDoubler && OverlapTester.pointInRectangle(doublerBounds, touchPoint)) {
                        coinsDoublerClicked = true;
                        return;
                    }

                    if (!innAppBill.removeAds && OverlapTester.pointInRectangle(adsBounds, touchPoint)) {
                        remAdsClicked = true;
                        return;
                    }

                    if (OverlapTester.pointInRectangle(backCBounds, touchPoint)) {
                        xCloseCCL = true;
                        return;
                    }
                }
            }
        }

        len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            Input.TouchEvent event = touchEvents.get(i);
            touchPoint.set(event.x, event.y);
            guiCam.touchToWorld(touchPoint);

            if (event.type == Input.TouchEvent.TOUCH_UP) {
                clearbuttonClicked();

                // The ads dialog is checked before the invitation dialog, so if both flags are set
                // the ads dialog handles the touch.
                if (innAppBill.screenstate == 0 && showAdsDialog) {

                    if (OverlapTester.pointInRectangle(yesMultiBounds, touchPoint)) {
                        Assets.playSound(Assets.clickSound, 1);
                        showAdsDialog = false;

                        // Before each purchase launch, one flag is set depending on whether
                        // multiplayer has started; the same choice is repeated for every purchase
                        // button.
                        if (gamesServices.startMultiplayer) {
                            gamesServices.achieveLeaderCheckPR = true;
                        } else {
                            glGame.resumePlayOnGameOver = true;
                        }
                        innAppBill.launPurFlAds();
                        return;
                    }

                    if (OverlapTester.pointInRectangle(noMultiBounds, touchPoint)) {
                        Assets.playSound(Assets.clickSound, 1);
                        showAdsDialog = false;
                        return;
                    }

                } else if (innAppBill.screenstate == 0 && gamesServices.acceptInvitation) {

                    if (OverlapTester.pointInRectangle(yesMultiBounds, touchPoint)) {
                        Assets.playSound(Assets.clickSound, 1);
                        // Accepting an invitation starts the exit slide from tag 4 and closes
                        // every shop panel, so the game returns to a clean screen before joining.
                        moving = 4;
                        movingTagsExit = true;
                        showLevelsShop = 0;
                        showJetSerf1Shop = false;
                        showJetSerf2Shop = false;
                        showJetSerf3Shop = false;
                        gamesServices.joinInv = true;
                        return;
                    }

                    if (OverlapTester.pointInRectangle(noMultiBounds, touchPoint)) {
                        Assets.playSound(Assets.clickSound, 1);
                        gamesServices.acceptInvitation = false;
                        return;
                    }

                } else if (innAppBill.screenstate == 0 && !movingTags && !movingTagsExit) {

                    if (OverlapTester.pointInRectangle(backCBounds, touchPoint)) {
                        Assets.playSound(Assets.clickSound, 1);
                        moving = 4;
                        movingTagsExit = true;
                        return;
                    }


                    // Always true here because the enclosing branch already requires screenstate
                    // 0.
                    if (innAppBill.screenstate == 0) {

                        if (OverlapTester.pointInRectangle(coins1Bounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound, 1);
                            if (gamesServices.startMultiplayer) {
                                gamesServices.achieveLeaderCheckPR = true;
                            } else {
                                glGame.resumePlayOnGameOver = true;
                            }
                            innAppBill.launPurFl1();
                            return;
                        }

                        if (OverlapTester.pointInRectangle(coins2Bounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound, 1);
                            if (gamesServices.startMultiplayer) {
                                gamesServices.achieveLeaderCheckPR = true;
                            } else {
                                glGame.resumePlayOnGameOver = true;
                            }
                            innAppBill.launPurFl2();
                            return;
                        }

                        if (OverlapTester.pointInRectangle(coins3Bounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound, 1);
                            if (gamesServices.startMultiplayer) {
                                gamesServices.achieveLeaderCheckPR = true;
                            } else {
                                glGame.resumePlayOnGameOver = true;
                            }
                            innAppBill.launPurFl3();
                            return;
                        }

                        if (OverlapTester.pointInRectangle(coins4Bounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound, 1);
                            if (gamesServices.startMultiplayer) {
                                gamesServices.achieveLeaderCheckPR = true;
                            } else {
                                glGame.resumePlayOnGameOver = true;
                            }
                            innAppBill.launPurFl4();
                            return;
                        }

                        if (OverlapTester.pointInRectangle(coins5Bounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound, 1);
                            if (gamesServices.startMultiplayer) {
                                gamesServices.achieveLeaderCheckPR = true;
                            } else {
                                glGame.resumePlayOnGameOver = true;
                            }
                            innAppBill.launPurFl5();
                            return;
                        }

                        if (OverlapTester.pointInRectangle(coins6Bounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound, 1);
                            if (gamesServices.startMultiplayer) {
                                gamesServices.achieveLeaderCheckPR = true;
                            } else {
                                glGame.resumePlayOnGameOver = true;
                            }
                            innAppBill.launPurFl6();
                            return;
                        }

                        if (!innAppBill.coinsDoubler && OverlapTester.pointInRectangle(doublerBounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound, 1);
                            if (gamesServices.startMultiplayer) {
                                gamesServices.achieveLeaderCheckPR = true;
                            } else {
                                glGame.resumePlayOnGameOver = true;
                            }
                            innAppBill.launPurFlDoubler();
                            return;
                        }

                        if (!innAppBill.removeAds && OverlapTester.pointInRectangle(adsBounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound, 1);
                            // Remove-ads does not launch the purchase directly. It opens the
                            // confirmation dialog, and the "yes" button calls launPurFlAds.
                            showAdsDialog = true;
                            return;
                        }
                    }
                }
            }
        }

        len = keyEvents.size();
        for (int i = 0; i < len; i++) {
            Input.KeyEvent event = keyEvents.get(i);
            // back key released
            if (event.type == Input.KeyEvent.KEY_UP && event.keyCode == android.view.KeyEvent.KEYCODE_BACK && !movingTagsExit) {

                if (!movingTags && !movingTagsExit && !showAdsDialog && !gamesServices.acceptInvitation) {
                    if (innAppBill.screenstate == 0) {
                        moving = 4;
                        movingTagsExit = true;
                    }

                } else if (showAdsDialog) {
                    if (innAppBill.screenstate == 0) {
                        showAdsDialog = false;
                    }

                } else if (gamesServices.acceptInvitation) {
                    if (innAppBill.screenstate == 0) {
                        gamesServices.acceptInvitation = false;
                    }
                }
                return;
            }
        }

        // screenstate above 0 holds the screen after a purchase flow. One pending reload consumes
        // the first frame without counting. After that, the state resets once more than 2 seconds
        // have built up in tickTime, and the coin data is reloaded.
        if (innAppBill.screenstate > 0) {

            if (glGame.reloading) {
                glGame.reloading = false;

            } else {
                if ((tickTime += deltaTime) > 2) {
                    innAppBill.screenstate = 0;
                    tickTime = 0;

                    innAppBill.loadCoinsData();
                    // The coin count is formatted with the default locale's grouping, for example
                    // 12500 may show as "12,500".
                    coinsAmount = NumberFormat.getInstance().format(innAppBill.coinsAmount);
                }
            }
        }

        // slide the tags in, one after another
        if (movingTags) {

            // Each tag moves 200 units per frame and is clamped to its resting y. The targets are
            // 1110, 810, 510 and 210, so each tag sits 300 below the previous one. The tags do not
            // stop at the same moment: a tag starting at -110 reaches 1110 after 7 frames (-110 +
            // 7*200 = 1290, clamped).
            if (moving == 1) {
                y1 += 200;
                if (y1 >= 1110) {
                    y1 = 1110;
                    moving += 1;
                }
            }

            if (moving == 2) {
                y2 += 200;
                if (y2 >= 810) {
                    y2 = 810;
                    moving += 1;
                }
            }

            if (moving == 3) {
                y3 += 200;
                if (y3 >= 510) {
                    y3 = 510;
                    moving += 1;
                }
            }

            // When the last tag reaches its place, movingTags ends; moving stays at 4, which is
            // the starting index for the exit slide.
            if (moving == 4) {
                y4 += 200;
                if (y4 >= 210) {
                    y4 = 210;
                    movingTags = false;
                }
            }
        }

        // slide the tags out in reverse order, then leave the checkout screen
        if (movingTagsExit) {

            // The exit runs tags 4 down to 1. Once tag 1 passes -110, the checkout closes and
            // movingTags is re-armed so the next opening slides in again. moving is not reset to 1
            // here.
            if (moving == 1) {
                y1 -= 200;
                if (y1 <= -110) {
                    movingTagsExit = false;
                    showCheckoutScreen = false;
                    screenstate = 0;
                    movingTags = true;
                }
            }

            if (moving == 2) {
                y2 -= 200;
                if (y2 <= -110) {
                    moving -= 1;
                }
            }

            if (moving == 3) {
                y3 -= 200;
                if (y3 <= -110) {
                    moving -= 1;
                }
            }

            if (moving == 4) {
                y4 -= 200;
                if (y4 <= -110) {
                    moving -= 1;
                }
            }

        }
    }

    /**
     * Per-frame controls update: picks the surfer set by surferMan (1 selects the male menu
     * sprites, anything else the female ones), reads touch and accelerometer, and hands the
     * resulting move and tilt to world.updateControls.
     */
    private void updateControls(float deltaTime, float scaleYW, List<Input.TouchEvent> touchEvents) {
        world.jetControls.updateStateTime(deltaTime);
        Surfer surfer_controls;
        Surfer bertha_controls;
        Surfer jet_controls;
        if (surferMan == 1) {
            surfer_controls = world.surferManMenu;
            bertha_controls = world.berthaManMenu;
            jet_controls = world.jetManMenu;
        } else {
            surfer_controls = world.surferWomanMenu;
            bertha_controls = world.berthaWomanMenu;
            jet_controls = world.jetWomanMenu;
        }

        // One-time setup on the first controls frame: places the surfer at x 4 on the waterline
        // scaleYW, idle (animState 3), with a random facing.
        if (firstRSC2) {
            firstRSC2 = false;

            surfer_controls.position.x = 4;
            surfer_controls.position.y = scaleYW;
            surfer_controls.velocity.x = 0;
            surfer_controls.velocity.y = 0;
            surfer_controls.animState = 3;

            if (rand.nextFloat() > 0.5f) {
                surfer_controls.animState2 = 1;
            } else {
                surfer_controls.animState2 = 2;
            }

            world.controlsJetSurf = jetSurfChooserG;

            // Board multiplier by the chosen board: 0→1, 1→1.5, 2→2, 3→3. Any other value leaves
            // the previous multiplier.
            if (world.controlsJetSurf == 0) {
                world.controls_jetMltpl = 1;

            } else if (world.controlsJetSurf == 1) {
                world.controls_jetMltpl = 1.5f;

            } else if (world.controlsJetSurf == 2) {
                world.controls_jetMltpl = 2;

            } else if (world.controlsJetSurf == 3) {
                world.controls_jetMltpl = 3;
            }
        }

        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            Input.TouchEvent event = touchEvents.get(i);
            touchPoint.set(event.x, event.y);
            guiCam.touchToWorld(touchPoint);

            // runTD tracks whether a finger is down. It is set whenever pointer 0 is down during
            // an event and cleared on touch-up.
            if (game.getInput().isTouchDown(0)) {
                runTD = true;
            }
            if (event.type == Input.TouchEvent.TOUCH_UP) {
                runTD = false;
            }
        }
        float accelX = game.getInput().getAccelX();
        float accelY = game.getInput().getAccelY();
        float accelZ = game.getInput().getAccelZ();

        // Squared magnitude of acceleration, with no square root taken. At rest it is about 9.8² ≈
        // 96, so the thresholds 150, 110, 20 and 15 are compared in squared units.
        float odsi = accelX * accelX + accelY * accelY + accelZ * accelZ;

        // While a jump is being timed, a spike above 110 or an earlier timeout (klTA) ends it and
        // resets all jump counters.
        if (world.countTimeJ) {
            if (odsi > 110 || world.klTA == true) {
                world.lengthPT = odsi;
                world.countTimeJ = false;
                world.countT = 0;
                world.countTA = 0;
                world.klTA = false;
                world.maxLength = 0;
                world.stasi[0] = 0;
                world.stasi[1] = 0;
                move = 0;
            }
        }

        if (odsi > world.maxLength) {
            if (odsi > 150) {
                world.moveR = true;
                world.countR = true;
                // The reading that ended the last jump is not taken as the new peak.
                if (odsi != world.lengthPT) {
                    world.maxLength = odsi;
                }
            }
        }
        if (odsi < 150) {
            world.moveR = false;
        }

        // A reading near free fall (below 15) after a strong push, while the surfer is idle,
        // starts a jump (move 2).
        if (odsi < 15 && surfer_controls.animState == 3 && !world.countTimeJ && world.countR) {
            world.stasi[1] = world.stasi[0];
            world.stasi[0] = 1;
            world.countTimeJ = true;
            move = 2;
        }

        // When the state history changes and no finger is down, klepsimo starts; stasi[1] is then
        // set to 1, so this fires once per change.
        if (world.stasi[1] != world.stasi[0]) {
            if (!runTD) {
                world.klepsimo = true;
            }
            world.stasi[1] = 1;
        }

        if (world.countTimeJ) {

            // When turned in the air and the device is face down, the X axis is mirrored so tilt
            // keeps its on-screen direction.
            if (turnAir && accelZ < 0) {
                accelX *= -1;
            }

            world.countT += deltaTime;

            if (odsi < 20) {
                world.countTA += deltaTime;
            }

            // The jump times out after 1 second, or after 0.12 seconds if the low-g time is less
            // than half the elapsed time.
            if ((world.countTA < world.countT * 0.5f && world.countT > 0.12f) || world.countT > 1) {
                world.klTA = true;
            }

            if (world.klepsimo) {
                world.limitKlepsimoTime += deltaTime;
            }
            // klepsimo cancels the move after 0.2 seconds and resets its timer.
            if (world.klepsimo && world.limitKlepsimoTime > 0.2f) {
                move = 0;
                world.klepsimo = false;
                world.limitKlepsimoTime = 0;
            }
        }

        float mTilt;
        if (odsi != 0) {
            float ratio;
            if (accelX > 0) {
                // Tilt is the share of gravity on X, scaled by tiltDevice with the sign reversed.
                // For example, with tiltDevice 40, accelX 4 and odsi 100, the result is -6.4. It
                // is capped at ±19.6, and zero magnitude gives no tilt.
                ratio = -tiltDevice * accelX * accelX / odsi;
            } else {
                ratio = tiltDevice * accelX * accelX / odsi;
            }
            mTilt = ratio;

            float absRatio = Math.abs(ratio);
            if (absRatio > 19.6) {
                if (mTilt > 0) {
                    mTilt = 19.6f;
                } else {
                    mTilt = -19.6f;
                }
            }
        } else {
            mTilt = 0;
        }

        world.updateControls(deltaTime, surfer_controls, bertha_controls, jet_controls,
                move, world.countT, mTilt, scaleYW, turnAir);

        // The hint arrow swings 0→40, jumps back to 0, then goes to -40 and back to 0, at 0.5 per
        // frame (80 frames per leg).
        if (fLRarrow == 0) {
            if (fLR < 40) {
                fLR += 0.5f;
            } else {
                fLR = 0;
                fLRarrow = 2;
            }
        } else if (fLRarrow == 2) {
            if (fLR > -40) {
                fLR -= 0.5f;
            } else {
                fLR = 0;
                fLRarrow = 0;
            }
        }

        // Sensitivity is applied after the tilt is computed, so a change takes effect on the next
        // frame. Values other than 1 to 3 leave tiltDevice as it was.
        if (sensitivity == 1) {
            tiltDevice = 30;
        } else if (sensitivity == 2) {
            tiltDevice = 40;
        } else if (sensitivity == 3) {
            tiltDevice = 50;
        }
    }

    /**
     * Runs once per frame while the game-over panel is up. It handles ad and invitation timing,
     * coin and trophy credit for multiplayer, the rematch animation and two passes over touch
     * events: the first only marks which button is held, the second acts on release. It then runs
     * dialog timers, the back key, screenshot sharing and explosion frames. Once movingTagExit is
     * set, later frames skip all of that and take the exit branch chosen by whichever pressed flag
     * is set.
     */
    private void updateGameOver(float deltaTime) {
        // While a chat room or the chat terms are on screen, nothing here runs, so timers, touches
        // and keys are left to that overlay.
        if (gamesServices.showChatroomNum > 0) return;
        if (gamesServices.showTermsOfChat) {
            return;
        }
        if(glGame.interstitialLoaded) {
            if(!innAppBill.removeAds && !gamesServices.startMultiplayer) {
                // Fires once the transition count reaches the limit (transitions > limit - 1 means
                // transitions >= limit). It never fires in multiplayer or after ads were removed.
                if(glGame.transitions > glGame.transitionsLimit - 1){
                    mL = (MyInterstitialListener) game;
                    mL.showInterstitial();
                }
            }
        }
        multiINVspeechTime1 += deltaTime;
        // The invitation sound repeats at most every 10 seconds, and only while one of the
        // overlays is open. The timer keeps growing otherwise, so the sound plays on the first
        // frame an overlay appears after the wait.
        if(gamesServices.lightsInvitation && multiINVspeechTime1 > 10) {
            if (showControls || showJetSerf1Shop || showJetSerf2Shop || showJetSerf3Shop || showNotEnoughDialog || showBoughtSucces) {
                multiINVspeechTime1 = 0f;
                world.listener.multiINVSound();
            }
        }

        // The checkout screen takes over the whole update, so UFOs, touches and exits are not
        // processed while it is shown.
        if(showCheckoutScreen) {
            updateCheckout2(deltaTime);
            return;
        }
        world.updateGO_Ufos(deltaTime);

        // shareGameOver1 is a one-shot request: it is cleared here and turned into an exit through
        // the bbGameOverPressedS branch on the next frame.
        if(gamesServices.shareGameOver1){
            gamesServices.shareGameOver1 = false;
            gamesServices.showGameErrorFIN = true;
            bbGameOverPressedS = true;
            movingTagExit = true;
        }

        if(!movingTagExit) {

            world.jetMenu1.updateStateTime(deltaTime);
            world.jetMenu2.updateStateTime(deltaTime);
            world.jetMenu3.updateStateTime(deltaTime);
            if (gamesServices.startMultiplayer) {
                world.berthaManMenu.updateStateTime(deltaTime);
                // credited is consumed here, so the coin and trophy payout happens once per
                // result, and allFinished unlocks the rematch and continue buttons.
                if (gamesServices.credited) {
                    gamesServices.credited = false;
                    gamesServices.allFinished = true;
                    int ad = 0;
                    // Multiplier ad is chosen by rank and level. If the universe was cleared on
                    // level 1 and this player ranked first, ad is 40. Otherwise a first place gets
                    // levelGAME - 1 and any other rank gets levelGAME. Example: creditMyS 7,
                    // levelGAME 3, first place gives 7 * 2 = 14 coins; not first gives 7 * 3 = 21.
                    if (world.multiCapsule) {
                        if (gamesServices.universeCleared && levelGAME == 1 && world.rank1st) {
                            ad = 40;
                        } else if (world.rank1st) {
                            ad = levelGAME - 1;
                        }else{
                            ad = levelGAME;
                        }

                        // Coins are saved right after crediting and the shown string is
                        // reformatted, so the label and the stored amount stay equal.
                        innAppBill.coinsAmount = innAppBill.coinsAmount + gamesServices.creditMyS * ad;
                        innAppBill.saveCoinsData();
                        coinsAmount = defForm.format(innAppBill.coinsAmount);

                        // check for tournament end in multiplayer
                        long Time = new Date().getTime();
                        // Both times are cut to whole seconds before subtracting, so the
                        // tournament counts as expired from the second endTime falls in. The flag
                        // is only set when the end time has actually been loaded.
                        int timeInSec = (int) (Time / 1000);
                        int endTimeInSec = (int) (gamesServices.endTime / 1000);
                        int timeRestInSec = endTimeInSec - timeInSec;
                        if (gamesServices.tourEndTimeLoaded && timeRestInSec <= 0) {
                            gamesServices.tournamentExpired = true;
                        }

                        // The creditMyS value that also unlocks achievement index 10 is 7 by
                        // default and 10 in mode 4.
                        int doubleRecordAch = 7;
                        // In mode 4, trophies depend on creditMyS: 10 gives humanAr, 7 gives
                        // humanAr - 1, 5 gives humanAr - 2, and each needs the result to be above
                        // zero. Example: humanAr 3 with creditMyS 7 adds 2 trophies. Other modes
                        // only pay on creditMyS 7, adding humanAr. Nothing is added after the
                        // tournament expired.
                        if (gamesServices.multiPlayerMode == 4) {
                            doubleRecordAch = 10;
                            if (!gamesServices.tournamentExpired) {
                                if (gamesServices.creditMyS == 10  &&  world.humanAr > 0) {
                                    gamesServices.myMultiTrophies += world.humanAr;
                                    gamesServices.updateTrophies();
                                } else {
                                    if (gamesServices.creditMyS == 7 &&  world.humanAr > 1) {
                                        gamesServices.myMultiTrophies += world.humanAr - 1;
                                        gamesServices.updateTrophies();
                                    } else {
                                        if (gamesServices.creditMyS == 5 &&  world.humanAr > 2) {
                                            gamesServices.myMultiTrophies += world.humanAr - 2;
                                            gamesServices.updateTrophies();
                                        }
                                    }
                                }
                            }
                        } else {
                            if (!gamesServices.tournamentExpired) {
                                if(gamesServices.creditMyS == 7 &&  world.humanAr > 0) {
                                    gamesServices.myMultiTrophies += world.humanAr;
                                    gamesServices.updateTrophies();
                                }
                            }
                        }
                        if (gamesServices.creditMyS == doubleRecordAch) {
                            // Only slot 10 is set, so onEnteredAchieve receives exactly one
                            // achievement flag.
                            boolean achieved[] = new boolean[11];
                            achieved[10] = true;
                            gamesServices.onEnteredAchieve(achieved, true);
                        }
                    }
                }

                if (gamesServices.multiGAMER || gamesServices.multiGAMEC) {
                    // The pulsing rematch tag only animates while a rematch has been agreed but
                    // not yet handed on (multiRematched set, multiRRematched and multiRRR clear).
                    if (!gamesServices.multiRRR && !gamesServices.multiRRematched) {
                        if (gamesServices.multiRematched) {

                            // rotA swings between about -10 and +10 degrees in steps of 1.42. On
                            // the frame rot turns false, the second block also runs in the same
                            // pass.
                            if (rot) {
                                rotA += 1.42f;
                                if (rotA >= 10f) {
                                    rot = false;
                                }
                            }
                            if (!rot) {
                                rotA -= 1.42f;
                                if (rotA <= -10f) {
                                    rot = true;
                                }
                            }

                            // magnifyR breathes between 0.7 and 1.3 in steps of 0.02 per frame, so
                            // its speed follows the frame rate, not deltaTime.
                            if (mag) {
                                magnifyR += 0.02;
                                if (magnifyR >= 1.3f) {
                                    mag = false;
                                }
                            } else {
                                magnifyR -= 0.02;
                                if (magnifyR <= 0.7f) {
                                    mag = true;
                                }
                            }

                            // After 2.3 seconds the animation values go back to their rest state
                            // (scale 1, angle 0) and the screen exits. multiRematched becomes
                            // multiRRematched, which the exit branch turns into multiRRR.
                            magRepliesTime += deltaTime;
                            if (magRepliesTime > 2.3f) {
                                magRepliesTime = 0.0f;
                                mag = true;
                                magnifyR = 1;
                                rot = true;
                                rotA = 0;
                                movingTagExit = true;
                                if (gamesServices.multiRematched) {
                                    gamesServices.multiRematched = false;
                                    gamesServices.multiRRematched = true;
                                }
                            }
                        }
                    }
                }
            }

            // The same event list is walked twice: first for touch-down highlight flags, then for
            // release actions. Both passes return on the first button hit.
            List<Input.TouchEvent> events = game.getInput().getTouchEvents();
            int len = events.size();

            for (int i = 0; i < len; i++) {
                Input.TouchEvent event = events.get(i);
                touchPoint.set(event.x, event.y);
                guiCam.touchToWorld(touchPoint);

                // This tests whether pointer 0 is currently down, not a press, so every queued event
                // but a release re-runs the highlight check while the finger stays on the screen.
                if (event.type != Input.TouchEvent.TOUCH_UP && game.getInput().isTouchDown(0)) {
                    // Highlight flags are cleared before each hit test, so at most one button
                    // appears pressed.
                    clearbuttonClicked();
                    // Buttons only respond with no overlay, no "video not ready" notice and no
                    // service status message; otherwise touches go to the open overlay.
                    if (!showControls && !showJetSerf1Shop && !showJetSerf2Shop && !showJetSerf3Shop && !showNotEnoughDialog && !showBoughtSucces && glGame.showVideoNotReady == 0 && gamesServices.screenstate == 0) {
                        // An incoming invitation prompt takes priority over the share prompt, and
                        // both take priority over the normal buttons.
                        if (gamesServices.acceptInvitation) {
                            if (OverlapTester.pointInRectangle(yesMultiBounds, touchPoint)) {
                                yesMultiClicked = true;
                                return;
                            }
                            if (OverlapTester.pointInRectangle(noMultiBounds, touchPoint)) {
                                noMultiClicked = true;
                                return;
                            }
                        } else if (gamesServices.startMultiplayer && gamesServices.shareGameOver) {
                            if (OverlapTester.pointInRectangle(yesMultiBounds, touchPoint)) {
                                yesMultiClicked = true;
                                return;
                            }
                            if (OverlapTester.pointInRectangle(noMultiBounds, touchPoint)) {
                                noMultiClicked = true;
                                return;
                            }
                        } else if (this.screenstate == 0) {
                            if (gamesServices.startMultiplayer) {
                                // Multiplayer buttons are disabled for the whole rematch hand-over
                                // (any of multiRRR, multiRematched, multiRRematched).
                                if (!gamesServices.multiRRR && !gamesServices.multiRematched && !gamesServices.multiRRematched) {
                                    if (OverlapTester.pointInRectangle(multiGameBounds, touchPoint) && gamesServices.allFinished) {
                                        multiGameClicked = true;
                                        return;
                                    }
                                    if (gamesServices.somebody1st && OverlapTester.pointInRectangle(multiNewGameBounds, touchPoint)) {
                                        multiNewGameClicked = true;
                                        return;
                                    }
                                    if (OverlapTester.pointInRectangle(multiContinueGameBounds, touchPoint) && !gamesServices.somebody1st && gamesServices.allFinished) {
                                        multiContinueClicked = true;
                                        return;
                                    }
                                    if (OverlapTester.pointInRectangle(video_Multi_goBounds, touchPoint)) {
                                        videoMultiClicked = true;
                                        return;
                                    }
                                    if (OverlapTester.pointInRectangle(miniChat2Bounds, touchPoint)) {
                                        miniChat2_Cl = true;
                                        return;
                                    }
                                    if (OverlapTester.pointInRectangle(multiMainMenuBounds, touchPoint)) {
                                        multiMaiMenuClicked = true;
                                        return;
                                    }
                                }
                            }
                            if (!gamesServices.startMultiplayer) {
                                if (!world.rank1st && OverlapTester.pointInRectangle(continueBounds, touchPoint)) {
                                    continueClicked = true;
                                    return;
                                }
                                if (world.rank1st && OverlapTester.pointInRectangle(newGameBounds, touchPoint)) {
                                    newGameClicked = true;
                                    return;
                                }
                                if (OverlapTester.pointInRectangle(mainMenuBounds, touchPoint)) {
                                    mainMenuClicked = true;
                                    return;
                                }
                                if (OverlapTester.pointInRectangle(player1UPBounds, touchPoint)) {
                                    player1UPClicked = true;
                                    return;
                                }
                                if (OverlapTester.pointInRectangle(video_goBounds, touchPoint)) {
                                    videoClicked = true;
                                    return;
                                }
                            }

                            // Shared buttons work in single player, and in multiplayer only when
                            // no rematch hand-over is running, same as the release pass.
                            if (!gamesServices.startMultiplayer || (!gamesServices.multiRematched && !gamesServices.multiRRematched && !gamesServices.multiRRR)) {

                                if (OverlapTester.pointInRectangle(bbGameOverBounds, touchPoint)) {
                                    backClicked = true;
                                    return;
                                }
                                if (OverlapTester.pointInRectangle(shareBounds, touchPoint)) {
                                    shareClicked = true;
                                    return;
                                }
                                if (OverlapTester.pointInRectangle(highScBounds, touchPoint)) {
                                    highScClicked = true;
                                    return;
                                }
                                if (OverlapTester.pointInRectangle(soundGameOverBounds, touchPoint)) {
                                    soundClicked = true;
                                    return;
                                }
                                if (OverlapTester.pointInRectangle(musicGameOverBounds, touchPoint)) {
                                    musicClicked = true;
                                    return;
                                }
                                if (OverlapTester.pointInRectangle(controlsBounds, touchPoint)) {
                                    controlsClicked = true;
                                    return;
                                }
                                // With age approval the leaderboard and achievement buttons get
                                // highlights. Without it, that area shows the board choosers,
                                // which can also be tapped on release when approval is given.
                                if (gamesServices.userAgeApproved) {
                                    if (OverlapTester.pointInRectangle(leaderboardsBounds, touchPoint)) {
                                        leaderboardsClicked = true;
                                        return;
                                    }
                                    if (OverlapTester.pointInRectangle(achievementsBounds, touchPoint)) {
                                        achievementsClicked = true;
                                        return;
                                    }
                                } else {
                                    if (OverlapTester.pointInRectangle(jet0_GO_Bounds, touchPoint)) {
                                        jetSurfChooser0CL = true;
                                        return;
                                    }
                                    if (OverlapTester.pointInRectangle(jet1_GO_Bounds, touchPoint)) {
                                        jetSurfChooser1CL = true;
                                        return;
                                    }
                                    if (OverlapTester.pointInRectangle(jet2_GO_Bounds, touchPoint)) {
                                        jetSurfChooser2CL = true;
                                        return;
                                    }
                                    if (OverlapTester.pointInRectangle(jet3_GO_Bounds, touchPoint)) {
                                        jetSurfChooser3CL = true;
                                        return;
                                    }
                                }
                            }
                        }
                    } else {
                        if (showControls) {
                            touchDownShowControls();
                        } else if (showJetSerf1Shop || showJetSerf2Shop || showJetSerf3Shop) {
                            touchDownShowJetSurfShop();
                        }
                    }
                }
            }

            for (int i = 0; i < len; i++) {
                Input.TouchEvent event = events.get(i);
                touchPoint.set(event.x, event.y);
                guiCam.touchToWorld(touchPoint);

                // Actions happen on release only, so sliding off a button before lifting cancels
                // it.
                if (event.type == Input.TouchEvent.TOUCH_UP) {

                    clearbuttonClicked();
                    if (!showControls && !showJetSerf1Shop && !showJetSerf2Shop && !showJetSerf3Shop && !showNotEnoughDialog && !showBoughtSucces && glGame.showVideoNotReady == 0 && gamesServices.screenstate == 0) {
                        if (gamesServices.acceptInvitation) {
                            // screenstate 7 marks the invitation prompt as open; the back-key
                            // handler accepts 0, 6 and 7.
                            screenstate = 7;
                            if (OverlapTester.pointInRectangle(yesMultiBounds, touchPoint)) {
                                Assets.playSound(Assets.clickSound, 1);
                                gamesServices.acceptInvitation = false;
                                screenstate = 0;
                                // Accepting an invitation while in a room first resets the rematch
                                // and continue state and leaves the room, so the new screen can
                                // join the invited game.
                                if (gamesServices.startMultiplayer) {
                                    resetMultiRC();
                                    resetMultiPR();
                                    gamesServices.startMultiplayer = false;
                                    gamesServices.leaveRoom();
                                    gamesServices.showGameErrorFIN = true;
                                }
                                gamesServices.shareGameOver = false;
                                gamesServices.joinInv = true;
                                game.setScreen(new GameScreen(game));
                                return;
                            }
                            if (OverlapTester.pointInRectangle(noMultiBounds, touchPoint)) {
                                Assets.playSound(Assets.clickSound, 1);
                                gamesServices.acceptInvitation = false;
                                screenstate = 0;
                                return;
                            }
                        } else if (gamesServices.startMultiplayer && gamesServices.shareGameOver) {
                            // screenstate 6 marks the multiplayer share prompt as open.
                            screenstate = 6;
                            if (OverlapTester.pointInRectangle(yesMultiBounds, touchPoint)) {
                                Assets.playSound(Assets.clickSound, 1);
                                // Confirming the share only requests a screenshot. gosh stays set
                                // until inBitmapGame is filled in, and leaving the room happens in
                                // the gosh block further down.
                                glGame.gameovershare = true;
                                gosh = true;
                                glGame.inBitmapGame = null;
                                gamesServices.achieveLeaderCheckPR = true;
                                return;
                            }
                            if (OverlapTester.pointInRectangle(noMultiBounds, touchPoint)) {
                                Assets.playSound(Assets.clickSound, 1);
                                gamesServices.shareGameOver = false;
                                screenstate = 0;
                                return;
                            }
                        } else if (this.screenstate == 0) {

                            if (gamesServices.startMultiplayer) {

                                if (!gamesServices.multiRRR && !gamesServices.multiRematched && !gamesServices.multiRRematched) {

                                    if (OverlapTester.pointInRectangle(multiGameBounds, touchPoint) && gamesServices.allFinished) {
                                        Assets.playSound(Assets.clickSound, 1);
                                        // The pre-increment assigned to itself raises
                                        // rematchReplies by exactly one.
                                        gamesServices.rematchReplies = ++gamesServices.rematchReplies;
                                        gamesServices.continueReplies = 0;
                                        // Message type 3 announces this player's rematch vote
                                        // together with the chosen board and the reply count.
                                        gamesServices.broadcastScore(null, 3, lastScore, 0, 0, jetSurfChooserG, gamesServices.rematchReplies, 0);
                                        // rPLAme holds this player's id only until the matching
                                        // entry is found below, then it is reset to a single
                                        // space.
                                        gamesServices.rPLAme = gamesServices.myUid;
                                        for(int p=0;p<gamesServices.pls.size();p++) {
                                            if (gamesServices.pls.get(p).playerId.equals(gamesServices.myUid)) {
                                                gamesServices.pls.get(p).jetSurf = jetSurfChooserG;
                                                break;
                                            }
                                        }
                                        gamesServices.updatePeerScoresDisplay(gamesServices.multiPlayerMode);
                                        for (int p = 0; p < gamesServices.pls.size(); p++) {
                                            if (gamesServices.pls.get(p).playerId.equals(gamesServices.rPLAme)) {
                                                gamesServices.rPLAme = " ";
                                                // If this player had voted to continue, switching to
                                                // rematch clears that vote and gives the 4000 coins
                                                // back.
                                                if (gamesServices.pls.get(p).continueR) {
                                                    // switching from continue to rematch refunds the continue cost
                                                    gamesServices.pls.get(p).continueR = false;
                                                    gamesServices.updatePeerScoresDisplay(gamesServices.multiPlayerMode);
                                                    innAppBill.coinsAmount = innAppBill.coinsAmount + 4000;
                                                    innAppBill.saveCoinsData();
                                                    coinsAmount = defForm.format(innAppBill.coinsAmount);
                                                    gamesServices.contRPr = false;
                                                }
                                                return;
                                            }
                                        }
                                    }
                                    // Continue is offered only when no one placed first and all
                                    // results are in.
                                    if (OverlapTester.pointInRectangle(multiContinueGameBounds, touchPoint) && gamesServices.allFinished && !gamesServices.somebody1st) {
                                        Assets.playSound(Assets.clickSound, 1);
                                        if (gamesServices.startMultiplayer) {
                                            for (int p = 0; p < gamesServices.pls.size(); p++) {
                                                // The 4000-coin check is skipped when this player
                                                // has already paid for continue, so changing the
                                                // vote again never needs a second balance.
                                                if (gamesServices.pls.get(p).playerId.equals(gamesServices.myUid) && !gamesServices.pls.get(p).continueR) {
                                                    if (innAppBill.coinsAmount < (4000)) {
                                                        showNotEnoughDialog = true;
                                                        return;
                                                    }
                                                }
                                            }
                                        } else {
                                            if (innAppBill.coinsAmount < (4000)) {
                                                showNotEnoughDialog = true;
                                                return;
                                            }
                                        }
                                        // Message type 4 announces a continue vote; rematchReplies
                                        // is reset because the two votes exclude each other.
                                        gamesServices.continueReplies = ++gamesServices.continueReplies;
                                        gamesServices.rematchReplies = 0;
                                        gamesServices.broadcastScore(null, 4, lastScore, 0, 0, jetSurfChooserG, gamesServices.continueReplies, 0);
                                        gamesServices.cPLAme = gamesServices.myUid;
                                        for(int p=0;p<gamesServices.pls.size();p++) {
                                            if (gamesServices.pls.get(p).playerId.equals(gamesServices.myUid)) {
                                                gamesServices.pls.get(p).jetSurf = jetSurfChooserG;
                                                break;
                                            }
                                        }
                                        gamesServices.updatePeerScoresDisplay(gamesServices.multiPlayerMode);
                                        for (int p = 0; p < gamesServices.pls.size(); p++) {
                                            if (gamesServices.pls.get(p).playerId.equals(gamesServices.cPLAme)) {
                                                gamesServices.cPLAme = " ";
                                                // What happens to coins depends on continueR once
                                                // the display has been updated. If the entry is not
                                                // flagged, 4000 is put back and contRPr is cleared.
                                                // If it is flagged, any rematch vote is dropped,
                                                // 4000 is taken and contRPr is set. Coins are saved
                                                // in both cases.
                                                if (!gamesServices.pls.get(p).continueR) {
                                                    innAppBill.coinsAmount = innAppBill.coinsAmount + 4000;
                                                    innAppBill.saveCoinsData();
                                                    coinsAmount = defForm.format(innAppBill.coinsAmount);
                                                    gamesServices.contRPr = false;
                                                } else {
                                                    if (gamesServices.pls.get(p).rematched) {
                                                        gamesServices.pls.get(p).rematched = false;
                                                        gamesServices.updatePeerScoresDisplay(gamesServices.multiPlayerMode);
                                                    }
                                                    innAppBill.coinsAmount = innAppBill.coinsAmount - 4000;
                                                    innAppBill.saveCoinsData();
                                                    coinsAmount = defForm.format(innAppBill.coinsAmount);
                                                    gamesServices.contRPr = true;
                                                }
                                                return;
                                            }
                                        }
                                    }
                                    // New game needs someone in first place; it exits through the
                                    // final branch, which leaves the room and opens a new game
                                    // screen.
                                    if (gamesServices.somebody1st && OverlapTester.pointInRectangle(multiNewGameBounds, touchPoint)) {
                                        Assets.playSound(Assets.clickSound, 1);
                                        multiNewGamePressed = true;
                                        gamesServices.showGameErrorFIN = true;
                                        movingTagExit = true;
                                        return;
                                    }
                                    if (OverlapTester.pointInRectangle(multiMainMenuBounds, touchPoint)) {
                                        Assets.playSound(Assets.clickSound, 1);
                                        multiMainMenuPressed = true;
                                        movingTagExit = true;
                                        return;
                                    }

                                    if (OverlapTester.pointInRectangle(video_Multi_goBounds, touchPoint)) {
                                        Assets.playSound(Assets.clickSound, 1);
                                        // Before the reward video starts, this player's pending
                                        // rematch or continue vote is withdrawn. Rematch is
                                        // checked first, so only one of the two is undone.
                                        for (int p = 0; p < gamesServices.pls.size(); p++) {
                                            if (gamesServices.pls.get(p).playerId.equals(gamesServices.myUid)) {
                                                if (gamesServices.pls.get(p).rematched) {
                                                    multiAntiRem();
                                                } else if (gamesServices.pls.get(p).continueR) {
                                                    multiAntiCont();
                                                }
                                                break;
                                            }
                                        }

                                        bL.showMultiRewVideo();

                                        return;
                                    }

                                    // The first tap without accepted terms only opens the terms
                                    // dialog, with chatroomNumRegi 7 marking that it came from
                                    // this screen.
                                    if (OverlapTester.pointInRectangle(miniChat2Bounds, touchPoint) && !gamesServices.termsOfChatAccepted && gamesServices.chatAllowed) {
                                        gamesServices.countChatTerms = ++gamesServices.countChatTerms;
                                        gamesServices.showTermsOfChat = true;
                                        gamesServices.showTermsOfChatInGO = true;
                                        gamesServices.chatroomNumRegi = 7;
                                    } else if (OverlapTester.pointInRectangle(miniChat2Bounds, touchPoint) && gamesServices.chatAllowed) {
                                        // Every chat open raises countChatTerms. After 25 opens,
                                        // acceptance is cleared, so the terms are asked for again
                                        // next time.
                                        gamesServices.countChatTerms = ++gamesServices.countChatTerms;
                                        if (gamesServices.countChatTerms > 25) {
                                            gamesServices.termsOfChatAccepted = false;
                                        }
                                        bL.showEditBox();
                                        gamesServices.showChatroomNum = 7;
                                        // Message type 9 tells the other players this one has
                                        // opened chat; any pending vote is withdrawn as for the
                                        // video.
                                        gamesServices.broadcastScore(null, 9, 0, 0, 0, 1, 0, 0);
                                        for (int p = 0; p < gamesServices.pls.size(); p++) {
                                            if (gamesServices.pls.get(p).playerId.equals(gamesServices.myUid)) {
                                                if (gamesServices.pls.get(p).rematched) {
                                                    multiAntiRem();
                                                } else if (gamesServices.pls.get(p).continueR) {
                                                    multiAntiCont();
                                                }
                                                break;
                                            }
                                        }

                                        bL.initializeChatroom();

                                        gamesServices.queryMiniChat();

                                        return;
                                    }
                                }
                            } else {
                                // Continue needs 4000 coins. The coins are only taken in the exit
                                // branch, after the level has moved on.
                                if (!world.rank1st && OverlapTester.pointInRectangle(continueBounds, touchPoint)) {
                                    Assets.playSound(Assets.clickSound, 1);
                                    if (innAppBill.coinsAmount < (4000)) {
                                        showNotEnoughDialog = true;
                                        return;
                                    }
                                    movingTagExit = true;
                                    continuePressed = true;
                                    return;
                                }
                                if (world.rank1st && OverlapTester.pointInRectangle(newGameBounds, touchPoint)) {
                                    Assets.playSound(Assets.clickSound, 1);
                                    movingTagExit = true;
                                    backPressed = true;
                                    return;
                                }
                                if (OverlapTester.pointInRectangle(mainMenuBounds, touchPoint)) {
                                    Assets.playSound(Assets.clickSound, 1);
                                    movingTagExit = true;
                                    mainMenuPressed = true;
                                    return;
                                }
                                if (OverlapTester.pointInRectangle(player1UPBounds, touchPoint)) {
                                    Assets.playSound(Assets.clickSound, 1);
                                    movingTagExit = true;
                                    player1UPPressed = true;
                                    return;
                                }
                                if (OverlapTester.pointInRectangle(highScBounds, touchPoint)) {
                                    Assets.playSound(Assets.clickSound, 1);
                                    movingTagExit = true;
                                    highScPressed = true;
                                    return;
                                }
                                if (OverlapTester.pointInRectangle(video_goBounds, touchPoint)) {
                                    Assets.playSound(Assets.clickSound, 1);
                                    bL.showRewVideo();
                                    return;
                                }
                            }

                            if (!gamesServices.startMultiplayer || (!gamesServices.multiRematched && !gamesServices.multiRRematched && !gamesServices.multiRRR)) {

                                if (OverlapTester.pointInRectangle(bbGameOverBounds, touchPoint)) {
                                    Assets.playSound(Assets.clickSound, 1);
                                    // In multiplayer, back sets no pressed flag, so the exit falls
                                    // through to the final branch, which leaves the room.
                                    if(!gamesServices.startMultiplayer){
                                        bbGameOverPressedS = true;
                                    }
                                    movingTagExit = true;
                                    return;
                                }
                                if (OverlapTester.pointInRectangle(shareBounds, touchPoint)) {
                                    Assets.playSound(Assets.clickSound, 1);
                                    // In multiplayer, share only opens the confirmation prompt. In
                                    // single player the screenshot is requested at once, and
                                    // resumePlayOnGameOver is set before leaving the app.
                                    if (gamesServices.startMultiplayer) {
                                        gamesServices.shareGameOver = true;
                                    }else{
                                        glGame.resumePlayOnGameOver = true;
                                        glGame.gameovershare = true;
                                        gosh = true;
                                        glGame.inBitmapGame = null;
                                    }
                                    return;
                                }
                                if (OverlapTester.pointInRectangle(soundGameOverBounds, touchPoint)) {
                                    Assets.playSound(Assets.clickSound, 1);
                                    // onSoundButton is called only when sound was on, i.e. on the
                                    // tap that turns it off.
                                    if (Settings.soundEnabled) {
                                        glGame.onSoundButton();
                                    }
                                    Settings.soundEnabled = !Settings.soundEnabled;
                                    return;
                                }
                                if (OverlapTester.pointInRectangle(musicGameOverBounds, touchPoint)) {
                                    Assets.playSound(Assets.clickSound, 1);
                                    Settings.musicEnabled = !Settings.musicEnabled;
                                    // Music resumes from its saved pause state, and the flag is
                                    // updated to match the new setting.
                                    if (Settings.musicEnabled) {
                                        Assets.music1.play(glGame.music1Paused);
                                        glGame.music1Paused = false;
                                    } else {
                                        Assets.music1.pause();
                                        glGame.music1Paused = true;
                                    }
                                    return;
                                }
                                if (OverlapTester.pointInRectangle(controlsBounds, touchPoint)) {
                                    Assets.playSound(Assets.clickSound, 1);
                                    showControls = true;
                                    firstRSC2 = true;
                                    return;
                                }
                                // Leaderboards and achievements open outside views, so multiplayer
                                // sets achieveLeaderCheckPR and single player sets
                                // resumePlayOnGameOver before the request.
                                if (gamesServices.userAgeApproved) {
                                    if (OverlapTester.pointInRectangle(leaderboardsBounds, touchPoint)) {
                                        Assets.playSound(Assets.clickSound, 1);
                                        if (gamesServices.startMultiplayer) {
                                            gamesServices.achieveLeaderCheckPR = true;
                                        }else{
                                            glGame.resumePlayOnGameOver = true;
                                        }
                                        gamesServices.onShowLeaderboardsRequested();
                                        return;
                                    }
                                    if (OverlapTester.pointInRectangle(achievementsBounds, touchPoint)) {
                                        Assets.playSound(Assets.clickSound, 1);
                                        if (gamesServices.startMultiplayer) {
                                            gamesServices.achieveLeaderCheckPR = true;
                                        }else{
                                            glGame.resumePlayOnGameOver = true;
                                        }
                                        gamesServices.onShowAchievementsRequested();
                                        return;
                                    }
                                }

                                // Board 0 is always available. Selecting it has no return, so a
                                // release over overlapping bounds can also trigger the board
                                // checks below.
                                if (OverlapTester.pointInRectangle(jet0_GO_Bounds, touchPoint)) {
                                    Assets.playSound(Assets.clickSound, 1);
                                    jetSurfChooserG = 0;
                                    world.jetSurfChooser = 0;
                                    gamesServices.jetSurf = jetSurfChooserG;
                                    // In multiplayer the chosen board is written into this
                                    // player's entry. It is broadcast as message type 7 only when
                                    // a rematch or continue vote is already pending, so peers see
                                    // the change.
                                    if (gamesServices.startMultiplayer) {
                                        for (int p = 0; p < gamesServices.pls.size(); p++) {
                                            if (gamesServices.pls.get(p).playerId.equals(gamesServices.myUid)) {
                                                gamesServices.pls.get(p).jetSurf = jetSurfChooserG;
                                                gamesServices.updatePeerScoresDisplay(gamesServices.multiPlayerMode);
                                                if (gamesServices.pls.get(p).rematched || gamesServices.pls.get(p).continueR) {
                                                    gamesServices.broadcastScore(null, 7, lastScore, 0, 0, jetSurfChooserG, 0, 0);
                                                }
                                                break;
                                            }
                                        }
                                    }
                                }

                                if (OverlapTester.pointInRectangle(jet1_GO_Bounds, touchPoint)) {
                                    Assets.playSound(Assets.clickSound, 1);
                                    // Board 1 needs a purchase (jetSurf1 != 0) or permanent unlock
                                    // slot 0. If it is unavailable, or already selected, the shop
                                    // opens instead.
                                    if ((innAppBill.jetSurf1 != 0 || innAppBill.j_sUnlockPER[0]) && jetSurfChooserG != 1) {
                                        jetSurfChooserG = 1;
                                        world.jetSurfChooser = 1;
                                        gamesServices.jetSurf = jetSurfChooserG;
                                        if (gamesServices.startMultiplayer) {
                                            for (int p = 0; p < gamesServices.pls.size(); p++) {
                                                if (gamesServices.pls.get(p).playerId.equals(gamesServices.myUid)) {
                                                    gamesServices.pls.get(p).jetSurf = jetSurfChooserG;
                                                    gamesServices.updatePeerScoresDisplay(gamesServices.multiPlayerMode);
                                                    if (gamesServices.pls.get(p).rematched || gamesServices.pls.get(p).continueR) {
                                                        gamesServices.broadcastScore(null, 7, lastScore, 0, 0, jetSurfChooserG, 0, 0);
                                                    }
                                                    break;
                                                }
                                            }
                                        }
                                    } else {
                                        // Opening the shop withdraws any pending rematch or
                                        // continue vote, the same as the video and chat buttons.
                                        showJetSerf1Shop = true;
                                        for(int p=0;p<gamesServices.pls.size();p++) {
                                            if (gamesServices.pls.get(p).playerId.equals(gamesServices.myUid)) {
                                                if (gamesServices.pls.get(p).rematched) {
                                                    multiAntiRem();
                                                } else if (gamesServices.pls.get(p).continueR) {
                                                    multiAntiCont();
                                                }
                                                break;
                                            }
                                        }
                                        return;
                                    }
                                }

                                if (OverlapTester.pointInRectangle(jet2_GO_Bounds, touchPoint)) {
                                    Assets.playSound(Assets.clickSound, 1);
                                    // Board 2 uses unlock slot 1 and board 3 uses slot 2, one
                                    // below the board number, and follows the same shop rule.
                                    if ((innAppBill.jetSurf2 != 0 || innAppBill.j_sUnlockPER[1]) && jetSurfChooserG != 2) {
                                        jetSurfChooserG = 2;
                                        world.jetSurfChooser = 2;
                                        gamesServices.jetSurf = jetSurfChooserG;
                                        if (gamesServices.startMultiplayer) {
                                            for (int p = 0; p < gamesServices.pls.size(); p++) {
                                                if (gamesServices.pls.get(p).playerId.equals(gamesServices.myUid)) {
                                                    gamesServices.pls.get(p).jetSurf = jetSurfChooserG;
                                                    gamesServices.updatePeerScoresDisplay(gamesServices.multiPlayerMode);
                                                    if (gamesServices.pls.get(p).rematched || gamesServices.pls.get(p).continueR) {
                                                        gamesServices.broadcastScore(null, 7, lastScore, 0, 0,jetSurfChooserG, 0, 0);
                                                    }
                                                    break;
                                                }
                                            }
                                        }
                                    } else {
                                        showJetSerf2Shop = true;
                                        for(int p=0;p<gamesServices.pls.size();p++) {
                                            if (gamesServices.pls.get(p).playerId.equals(gamesServices.myUid)) {
                                                if (gamesServices.pls.get(p).rematched) {
                                                    multiAntiRem();
                                                } else if (gamesServices.pls.get(p).continueR) {
                                                    multiAntiCont();
                                                }
                                                break;
                                            }
                                        }
                                        return;
                                    }
                                }

                                if (OverlapTester.pointInRectangle(jet3_GO_Bounds, touchPoint)) {
                                    Assets.playSound(Assets.clickSound, 1);
                                    if ((innAppBill.jetSurf3 != 0 || innAppBill.j_sUnlockPER[2]) && jetSurfChooserG != 3) {
                                        jetSurfChooserG = 3;
                                        world.jetSurfChooser = 3;
                                        gamesServices.jetSurf = jetSurfChooserG;
                                        if (gamesServices.startMultiplayer) {
                                            for (int p = 0; p < gamesServices.pls.size(); p++) {
                                                if (gamesServices.pls.get(p).playerId.equals(gamesServices.myUid)) {
                                                    gamesServices.pls.get(p).jetSurf = jetSurfChooserG;
                                                    gamesServices.updatePeerScoresDisplay(gamesServices.multiPlayerMode);
                                                    if (gamesServices.pls.get(p).rematched || gamesServices.pls.get(p).continueR) {
                                                        gamesServices.broadcastScore(null, 7, lastScore, 0, 0,jetSurfChooserG, 0, 0);
                                                    }
                                                    break;
                                                }
                                            }
                                        }
                                    } else {
                                        showJetSerf3Shop = true;
                                        for(int p=0;p<gamesServices.pls.size();p++) {
                                            if (gamesServices.pls.get(p).playerId.equals(gamesServices.myUid)) {
                                                if (gamesServices.pls.get(p).rematched) {
                                                    multiAntiRem();
                                                } else if (gamesServices.pls.get(p).continueR) {
                                                    multiAntiCont();
                                                }
                                                break;
                                            }
                                        }
                                        return;
                                    }
                                }
                            }
                        }
                    } else {

                        // With an overlay open, releases go to that overlay only, with controls
                        // taking priority over the shops.
                        if (showControls) {
                            touchShowControls();
                        } else if (showJetSerf1Shop) {
                            touchShowJetSurfShop(1);
                        } else if (showJetSerf2Shop) {
                            touchShowJetSurfShop(2);
                        } else if (showJetSerf3Shop) {
                            touchShowJetSurfShop(3);
                        }
                    }
                }
            }

            // A reload frame only clears the flag, so none of the timers below advance on that
            // frame.
            if(glGame.reloading){
                glGame.reloading = false;
            }else if(showNotEnoughDialog) {
                tickTimeNEC += deltaTime;
                if (tickTimeNEC > 2) {
                    showNotEnoughDialog = false;
                    tickTimeNEC = 0;
                }
            }else if(showBoughtSucces) {
                tickTimeBS += deltaTime;
                if (tickTimeBS > 2) {
                    showBoughtSucces = false;
                    tickTimeBS = 0;
                }
            }else if(glGame.showVideoNotReady != 0){
                tickTime += deltaTime;
                if (tickTime > 2) {
                    glGame.showVideoNotReady = 0;
                    tickTime = 0;
                }
            } else {
                // Negative service states are status messages that drop back to 0 after 2 seconds,
                // each with its own timer.
                if (gamesServices.screenstate == -1) {
                    tickTimeNoInt += deltaTime;
                    if (tickTimeNoInt > 2) {
                        gamesServices.screenstate = 0;
                        tickTimeNoInt = 0;
                    }
                } else if (gamesServices.screenstate == -2) {
                    tickTimeSignInErr += deltaTime;
                    if (tickTimeSignInErr > 2) {
                        gamesServices.screenstate = 0;
                        tickTimeSignInErr = 0;
                    }
                } else if (gamesServices.screenstate == -3) {
                    tickTimeAchievErr += deltaTime;
                    if (tickTimeAchievErr > 2) {
                        gamesServices.screenstate = 0;
                        tickTimeAchievErr = 0;
                    }
                } else if (gamesServices.screenstate == -4) {
                    tickTimeLeaderErr += deltaTime;
                    if (tickTimeLeaderErr > 2) {
                        gamesServices.screenstate = 0;
                        tickTimeLeaderErr = 0;
                    }
                }
            }
            if(showControls) {
                float camPosY = world.camPosY;
                // The controls layout is placed from the camera Y position and the frame height
                // fh, with 1280 as the reference height.
                float controlsOffset = camPosY - fh * 2.57F / 1280.0F;
                updateControls(deltaTime, controlsOffset - (float) Math.pow(1.52f, Math.pow(fh / 1280f, 1.07)) * fh / 1280.0F, events);
            }

            // Billing states 1, 2 and 3 map to screen states 8, 9 and 10. Any state above 7 sends
            // this frame to updateCheckout.
            if (innAppBill.screenstate == 1) screenstate = 8;
            if (innAppBill.screenstate == 2) screenstate = 9;
            if (innAppBill.screenstate == 3) screenstate = 10;

            // After 2 seconds the billing notice ends and coins are reloaded from storage, so a
            // finished purchase shows up in the balance.
            if (innAppBill.screenstate > 0) {
                if(glGame.reloading){
                    glGame.reloading = false;
                }else {
                    tickTime += deltaTime;
                    if (tickTime > 2) {
                        innAppBill.screenstate = 0;
                        screenstate = 0;
                        tickTime = 0;
                        innAppBill.loadCoinsData();
                        coinsAmount = NumberFormat.getInstance().format(innAppBill.coinsAmount);
                    }
                }
            }

            if (this.screenstate > 7){
                updateCheckout(deltaTime);
            }

            List<Input.KeyEvent> keyEvents = game.getInput().getKeyEvents();
            len = keyEvents.size();
            for(int i = 0; i < len; i++) {
                Input.KeyEvent event = keyEvents.get(i);

                if(event.type == Input.KeyEvent.KEY_UP) {

                    // Any key release restarts the notice timers, so a back press never closes a
                    // notice that was about to expire on its own.
                    tickTimeNEC = 0f;
                    tickTime = 0.0f;
                    tickTimeNoInt = 0.0f;
                    tickTimeBS = 0.0f;

                    tickTimeEfin = 0.0f;
                    tickTimeEgps = 0.0f;

                    tickTimeEpl = 0.0f;

                    // Back is only handled in screen states 0, 6 and 7. It closes the innermost
                    // open thing first: tip or warning, then controls, purchase dialog, notices,
                    // shops, status messages, invitation and share prompts, checkout. Only when
                    // none is open does it leave the screen.
                    if ((this.screenstate == 0 || this.screenstate == 6 || this.screenstate == 7) && event.keyCode == android.view.KeyEvent.KEYCODE_BACK) {
                        if(showControls) {
                            if(showTip || showWarning) {
                                showTip = false;
                                showWarning = false;
                            }else {
                                showControls = false;
                            }
                        }else if (showPurcaseDialog) {
                            showPurcaseDialog = false;
                        }else if (showNotEnoughDialog) {
                            showNotEnoughDialog = false;
                        }else if (showBoughtSucces) {
                            showBoughtSucces = false;
                        }else if (showJetSerf1Shop || showJetSerf2Shop || showJetSerf3Shop || glGame.showVideoNotReady != 0) {
                            showJetSerf1Shop = false;
                            showJetSerf2Shop = false;
                            showJetSerf3Shop = false;
                            glGame.showVideoNotReady = 0;
                        } else {
                            if (gamesServices.screenstate <= -1){
                                gamesServices.screenstate = 0;
                                tickTimeSignInErr = 0;
                                tickTimeAchievErr = 0;
                                tickTimeLeaderErr = 0;
                                tickTimeNoInt = 0;
                            } else if (gamesServices.acceptInvitation) {
                                gamesServices.acceptInvitation = false;
                                screenstate = 0;
                            } else if (gamesServices.startMultiplayer && gamesServices.shareGameOver) {
                                gamesServices.shareGameOver = false;
                                screenstate = 0;
                            } else if (this.screenstate > 7){
                                screenstate = 0;
                            } else if (!gamesServices.startMultiplayer || (!gamesServices.multiRematched && !gamesServices.multiRRematched && !gamesServices.multiRRR)) {
                                // As with the back button, multiplayer leaves without a pressed
                                // flag and uses the final branch.
                                if(!gamesServices.startMultiplayer){
                                    backPressed = true;
                                }
                                movingTagExit = true;
                            }
                        }
                        return;
                    }
                }
            }

            // Waits across frames until the screenshot bitmap exists, then saves it only once
            // because gosh is cleared.
            if(gosh) {
                if (glGame.inBitmapGame != null) {
                    gosh = false;
                    if (gamesServices.startMultiplayer) {
                        // Message type 2 is sent only while fewer than multiPlayerMode - 1 players
                        // have left. Example: in a 4-player room it is sent while leftPL is 0, 1
                        // or 2.
                        if(gamesServices.leftPL < gamesServices.multiPlayerMode - 1) {
                            gamesServices.broadcastScore(null, 2, lastScore, 0, 0, 0, 0, 0);
                        }
                        resetMultiRC();
                        resetMultiPR();
                        gamesServices.startMultiplayer = false;
                        gamesServices.leaveRoom();
                        screenstate = 0; // after screenshot
                    }
                    bL.saveImageGame();
                }
            }

            for(int i=0;i<gamesServices.plGGs.size();i++) {
                if (gamesServices.plGGs.get(i).exploded) {
                    if(gamesServices.playLifeSound > 0) {
                        gamesServices.playLifeSound--;
                        world.listener.multiLifeSound();
                    }
                    // Each explosion advances one frame every 0.1 seconds through frames 0 to 8,
                    // so one lasts about 0.9 seconds. The life sound plays once per playLifeSound
                    // count.
                    tickTime += deltaTime;
                    if (tickTime > 0.1f) {
                        if (explodeFrame[i] >= 8) {
                            explodeFrame[i] = 0;
                            // reset the first flagged player, then end this explosion
                            for (int f=0;f<gamesServices.multiPlayerMode;f++){
                                if(gamesServices.flPLA[f] > -1) {
                                    gamesServices.pls.get(gamesServices.flPLA[f]).exploded = false;
                                    gamesServices.flPLA[f] = -2;
                                    break;
                                }
                            }
                            gamesServices.plGGs.get(i).exploded = false;
                        } else {
                            explodeFrame[i] += 1;
                        }
                        tickTime = 0.0f;
                    }
                }
                // The loop stops after index 3, so at most four entries of plGGs and explodeFrame
                // are ever used.
                if(i > 2){
                    break;
                }
            }
        } else if (backPressed) {
            // The exit branches run on the frame after a button set movingTagExit. Each one clears
            // its own flag before switching screens.
            movingTagExit = false;
            backPressed = false;
            gamesServices.showInterAd = true;
            game.setScreen(new GameScreen(game));
        } else if (bbGameOverPressedS){
            movingTagExit = false;
            bbGameOverPressedS = false;
            gamesServices.showInterAd = true;
            game.setScreen(new GameScreen(game));
        } else if (mainMenuPressed){
            movingTagExit = false;
            mainMenuPressed = false;
            // Going to menu screens swaps game music (music1) for menu music, keeping each track's
            // paused state for later.
            if(Settings.musicEnabled) {
                Assets.music1.pause();
                glGame.music1Paused = true;
                Assets.music.play(glGame.musicPaused);
                glGame.musicPaused = false;
            }
            game.setScreen(new MainMenuScreen(game));
        } else if (highScPressed){
            movingTagExit = false;
            highScPressed = false;
            if(Settings.musicEnabled){
                Assets.music1.pause();
                glGame.music1Paused = true;
                Assets.music.play(glGame.musicPaused);
                glGame.musicPaused = false;
            }
            game.setScreen(new HighscoreScreen(game));
        } else if (player1UPPressed || continuePressed){
            movingTagExit = false;
            // Continue moves the run forward: hypoLevel goes 1 to 4 inside a level, then level
            // rises up to 10. After level 10 it wraps to level 1 and sets universeCleared.
            // Example: level 3 stage 4 becomes level 4 stage 1; level 10 stage 4 becomes level 1
            // stage 1. The 4000 coins are taken here.
            if (continuePressed) {
                // advance to the next level and pay the continue cost
                if (world.hypoLevel < 4) {
                    levelGAME++;
                    world.hypoLevel = world.hypoLevel + 1;
                } else {
                    if (world.level < 10) {
                        levelGAME++;
                        world.level = world.level + 1;
                    } else {
                        gamesServices.universeCleared = true;
                        levelGAME = 1;
                        world.level = 1;
                    }
                    world.hypoLevel = 1;
                }
                innAppBill.coinsAmount = innAppBill.coinsAmount - 4000;
                innAppBill.saveCoinsData();
                coinsAmount = defForm.format(innAppBill.coinsAmount);
            }
            // A new World is built from the updated level, so extra lives and continues both
            // restart play on this screen with state 1 instead of opening a new screen.
            world = new World(worldListener, world.level, world.hypoLevel, fh2);
            world.updateGraphicks = true;
            world.generateLevel(gamesServices.universeCleared, turnAir, surferMan, jetSurfChooserG, colorAr, -1, 1, ps, gamesServices.leftPlPos);
            // Counting this transition moves the interstitial check at the top closer to its
            // limit.
            glGame.transitions++;
            calcJetSurf();
            renderer = new WorldRenderer(glGraphics, batcher, world, fh2);
            state = GAME_RUNNING;
            player1UPPressed = false;
            continuePressed = false;
        } else {
            // Reached when multiplayer exited without a single-player pressed flag. The room is
            // left and then the screen chosen by multiNewGamePressed or multiMainMenuPressed is
            // opened; otherwise a new game screen is opened.
            if(gamesServices.startMultiplayer  && (!gamesServices.multiRematched && !gamesServices.multiRRematched)) {
                if(gamesServices.leftPL < gamesServices.multiPlayerMode - 1) {
                    gamesServices.broadcastScore(null, 2, lastScore, 0, 0, 0, 0, 0);
                }
                resetMultiRC();
                resetMultiPR();
                gamesServices.startMultiplayer = false;
                gamesServices.leaveRoom();
                gamesServices.showGameErrorFIN = true;
                movingTagExit = false;
                if (multiNewGamePressed) {
                    multiNewGamePressed = false;
                    gamesServices.showInterAd = true;
                    game.setScreen(new GameScreen(game));
                } else if (multiMainMenuPressed) {
                    multiMainMenuPressed = false;
                    if(Settings.musicEnabled) {
                        Assets.music1.pause();
                        glGame.music1Paused = true;
                        Assets.music.play(glGame.musicPaused);
                        glGame.musicPaused = false;
                    }
                    game.setScreen(new MainMenuScreen(game));
                } else {
                    gamesServices.showInterAd = true;
                    game.setScreen(new GameScreen(game));
                }
            } else if (gamesServices.multiRRematched) {
                gamesServices.multiRRR = true;
                gamesServices.multiRRematched = false;
                movingTagExit = false;
                gamesServices.showGameErrorFIN = false;
                game.setScreen(new GameScreen(game));
            }
        }
    }

	/**
	 * Marks the current level as finished and unlocks the next one. It also
	 * reports a planet achievement once all four of the planet's levels are
	 * finished, then moves on to the next level, planet or universe.
	 */
	private void updateLevelEnd() {
		// In multiplayer the level index comes from gamesServices.multiLevelGAME rather than
		// levelGAME; both are 1-based, so level n is stored at index n - 1.
		if (gamesServices.startMultiplayer) {
			innAppBill.finishedLevels[gamesServices.multiLevelGAME - 1] = 1;
			if (gamesServices.multiLevelGAME < 40)
				innAppBill.unlockedLevel[gamesServices.multiLevelGAME] = 1;
			else
				innAppBill.unlockedLevel[gamesServices.multiLevelGAME - 1] = 1;
		} else {
			innAppBill.finishedLevels[levelGAME - 1] = 1;
			if (levelGAME < 40)
				innAppBill.unlockedLevel[levelGAME] = 1;
		}
		// Each planet owns four consecutive slots, so planet 3 checks indices 8 to 11.
		if (innAppBill.finishedLevels[(world.level - 1) * 4] == 1
				&& innAppBill.finishedLevels[(world.level - 1) * 4 + 1] == 1
				&& innAppBill.finishedLevels[(world.level - 1) * 4 + 2] == 1
				&& innAppBill.finishedLevels[(world.level - 1) * 4 + 3] == 1) {
			boolean hyper[] = new boolean[11];
			hyper[0] = false;
			hyper[1] = false;
			hyper[2] = false;
			hyper[3] = false;
			hyper[4] = false;
			hyper[5] = false;
			hyper[6] = false;
			hyper[7] = false;
			hyper[8] = false;
			hyper[9] = false;
			hyper[10] = false;
			// Only the finished planet's flag is set, so one call reports one achievement.
			hyper[world.level - 1] = true;
			gamesServices.onEnteredAchieve(hyper, false);
		}
		world.state = World.WORLD_STATE_GAME_OVER;
		state = GAME_OVER;
		// hypoLevel runs from 1 to 4 within a planet; the fourth level moves on to the next
		// planet.
		if (world.hypoLevel < 4) {
			levelGAME = levelGAME + 1;
			world.hypoLevel++;
			innAppBill.pickerPOS[world.level - 1] = world.hypoLevel;
			planetAr = world.level;
		} else {
			if (world.level < 10) {
				levelGAME = levelGAME + 1;
				planetAr++;
				world.level++;
			} else {
				if (gamesServices.startMultiplayer) {
					gamesServices.multiLevelGAME = 1;
				}
				gamesServices.universeCleared = true;
				levelGAME = 1;
				planetAr = 1;
				world.level = 1;
			}
			world.hypoLevel = 1;
			innAppBill.pickerPOS[world.level - 1] = world.hypoLevel;
		}
		levelEndUpdated = true;
	}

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
				// This tests whether pointer 0 is down at all for any event but a release, not
				// whether this event is a down event. The highlight therefore follows whichever
				// button is under each touch while the finger stays down. The flags are cleared
				// first so that at most one button is ever highlighted.
				if (event.type != Input.TouchEvent.TOUCH_UP && game.getInput().isTouchDown(0)) {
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
			// second pass: act on released buttons
			for (int eventIndex = 0; eventIndex < touchEvents.size(); eventIndex++) {
				Input.TouchEvent event = touchEvents.get(eventIndex);
				touchPoint.set(event.x, event.y);
				guiCam.touchToWorld(touchPoint);
				// Actions fire on release. Each handler clears the pressed highlight first, so no
				// button stays lit after it is released.
				if (event.type == Input.TouchEvent.TOUCH_UP) {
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
			if (event.type == Input.KeyEvent.KEY_UP && event.keyCode == android.view.KeyEvent.KEYCODE_BACK) {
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

    /**
     * Runs the menu every frame. The multiplayer UI or checkout screen take over completely when
     * active. Otherwise the order is touches, billing state, back key, controls overlay,
     * multiplayer start, then message timers.
     */
    private void updateReady(float deltaTime) {

        if (gamesServices.showMultiUI) updateMultiUI(deltaTime);
        else if(showCheckoutScreen) updateCheckout2(deltaTime);
        else {

        // Raises the invitation dialog if any friend has an invitation that was not accepted.
        // Nothing in this loop lowers the flag again.
        for (int p = 0; p < gamesServices.friends.size(); p++) {
            if (gamesServices.friends.get(p).getInvitation && !gamesServices.friends.get(p).acceptInvitation)
                gamesServices.showInvitationDialog = true;
        }

        // Plays the invitation sound at most once every 10 seconds while the dialog is up. The
        // timer keeps running when there is no dialog, so the first sound comes right away if more
        // than 10 seconds have passed.
        multiINVspeechTime += deltaTime;
        if (gamesServices.showInvitationDialog && multiINVspeechTime > 10) {
            multiINVspeechTime = 0;
            world.listener.multiINVSound();
        }

            // Shows an interstitial once transitions reaches transitionsLimit, unless ads were
            // removed or a multiplayer match is starting. The game object is cast to the listener
            // to show it.
            if(glGame.interstitialLoaded && !innAppBill.removeAds && !gamesServices.startMultiplayer && glGame.transitions > (glGame.transitionsLimit -1))
            (mL = (MyInterstitialListener) game).showInterstitial();

            if (!showControls) playSurfersMenu(deltaTime);

        // Touches are handled in two passes. This first pass, while a finger is down, only sets
        // the pressed-look flags. The second pass below, on TOUCH_UP, performs the action.
        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            Input.TouchEvent touch = touchEvents.get(i);
            touchPoint.set(touch.x, touch.y);
            guiCam.touchToWorld(touchPoint);
            // This asks whether pointer 0 is down now, not whether this event is a press. Every
            // event but a release in the batch is tested against the current finger position.
            if (touch.type != Input.TouchEvent.TOUCH_UP && game.getInput().isTouchDown(0)) {

                clearbuttonClicked();

                if (!showControls && !showJetSerf1Shop && !showJetSerf2Shop && !showJetSerf3Shop && !showNotEnoughDialog && !showBoughtSucces && showLevelsShop == 0 && gamesServices.screenstate == 0) {

                    // user age not approved
                    if (!gamesServices.userAgeApproved) {
                            // Each return here ends the whole menu update for this frame, so at
                            // most one button is marked per frame.
                            if (OverlapTester.pointInRectangle(singlePlayerBounds, touchPoint)) {
                                player1UpClicked = true;
                                return;
                            }
                            if (OverlapTester.pointInRectangle(videoBounds, touchPoint)) {
                                videoClicked = true;
                                return;
                            }
                            if (OverlapTester.pointInRectangle(leftPlanetBounds, touchPoint)) {
                                leftArrowClicked = true;
                                return;
                            }
                            if (OverlapTester.pointInRectangle(rightPlanetBounds, touchPoint)) {
                                rightArrowClicked = true;
                                return;
                            }
                            if (OverlapTester.pointInRectangle(hypo1Bounds, touchPoint)) {
                                hypoLevel1Clicked = true;
                                return;
                            }
                            if (OverlapTester.pointInRectangle(hypo2Bounds, touchPoint)) {
                                hypoLevel2Clicked = true;
                                return;
                            }
                            if (OverlapTester.pointInRectangle(hypo3Bounds, touchPoint)) {
                                hypoLevel3Clicked = true;
                                return;
                            }
                            if (OverlapTester.pointInRectangle(hypo4Bounds, touchPoint)) {
                                hypoLevel4Clicked = true;
                                return;
                            }
                            if (OverlapTester.pointInRectangle(jet0Bounds, touchPoint)) {
                                jetSurfChooser0CL = true;
                                return;
                            }
                            if (OverlapTester.pointInRectangle(jet1Bounds, touchPoint)) {
                                jetSurfChooser1CL = true;
                                return;
                            }
                            if (OverlapTester.pointInRectangle(jet2Bounds, touchPoint)) {
                                jetSurfChooser2CL = true;
                                return;
                            }
                            if (OverlapTester.pointInRectangle(jet3Bounds, touchPoint)) {
                                jetSurfChooser3CL = true;
                                return;
                            }
                            if (OverlapTester.pointInRectangle(greenBounds, touchPoint)) {
                                greenCL = true;
                                return;
                            }
                            if (OverlapTester.pointInRectangle(redBounds, touchPoint)) {
                                redCL = true;
                                return;
                            }
                            if (OverlapTester.pointInRectangle(yellowBounds, touchPoint)) {
                                yellowCL = true;
                                return;
                            }
                            if (OverlapTester.pointInRectangle(blueBounds, touchPoint)) {
                                blueCL = true;
                                return;
                            }
                            if (OverlapTester.pointInRectangle(surferManBounds, touchPoint)) {
                                surferManCL = true;
                                return;
                            }
                            if (OverlapTester.pointInRectangle(surferWomanBounds, touchPoint)) {
                                surferWomanCL = true;
                                return;
                            }
                            if (OverlapTester.pointInRectangle(bbGameOverBounds, touchPoint)) {
                                backClicked = true;
                                return;
                            }
                            if (OverlapTester.pointInRectangle(soundGameOverBounds, touchPoint)) {
                                soundClicked = true;
                                return;
                            }
                            if (OverlapTester.pointInRectangle(musicGameOverBounds, touchPoint)) {
                                musicClicked = true;
                                return;
                            }
                            if (OverlapTester.pointInRectangle(controlsBounds, touchPoint)) {
                                controlsClicked = true;
                                return;
                            }
                            if (gamesServices.userAgeApproved) {
                                if (OverlapTester.pointInRectangle(achievementsBounds, touchPoint)) {
                                    achievementsClicked = true;
                                    return;
                                }
                                if (OverlapTester.pointInRectangle(leaderboardsBounds, touchPoint)) {
                                    leaderboardsClicked = true;
                                    return;
                                }
                            } else if (OverlapTester.pointInRectangle(shopBounds, touchPoint)) {
                                shopClicked = true;
                                return;
                            }

                    } else {
                            // user age approved
                            if (OverlapTester.pointInRectangle(multiPlayerBounds, touchPoint)) {
                                multiClicked = true;
                                return;
                            }
                            if (OverlapTester.pointInRectangle(tournamentBounds, touchPoint)) {
                                tournamentClicked = true;
                                return;
                            }
                    }
                }

                // Presses while an overlay is open are passed to that overlay's press handler.
                if (showControls) touchDownShowControls();
                else if (showJetSerf1Shop || showJetSerf2Shop || showJetSerf3Shop) touchDownShowJetSurfShop();
                else if (showLevelsShop > 0) touchDownShowLevelsShop();
            }
        }

        len = touchEvents.size();

        for (int i = 0; i < len; i++) {
            // The size is checked again on every pass, so the loop stops early if the list gets
            // shorter while the handlers called from it run.
            if (i >= touchEvents.size()) break;
            Input.TouchEvent touch = touchEvents.get(i);
            touchPoint.set(touch.x, touch.y);
            guiCam.touchToWorld(touchPoint);
            // Button actions only happen on TOUCH_UP. The pressed flags from the first
            // pass are cleared before acting.
            if (touch.type == Input.TouchEvent.TOUCH_UP) {

                clearbuttonClicked();

                // Menu buttons respond only when no overlay, shop, dialog or services screen is
                // showing. Otherwise the touch goes to the open overlay in the else branch.
                if (!showControls && !showJetSerf1Shop && !showJetSerf2Shop && !showJetSerf3Shop && !showNotEnoughDialog && !showBoughtSucces && showLevelsShop == 0 && gamesServices.screenstate == 0) {

                    if (OverlapTester.pointInRectangle(controlsBounds, touchPoint)) {
                        Assets.playSound(Assets.clickSound, 1);
                        firstRSC2 = true;
                        showControls = true;
                        return;
                    }
                    // Leaving this way pauses this screen's music and resumes the menu music,
                    // keeping both paused flags in step.
                    if (OverlapTester.pointInRectangle(bbGameOverBounds, touchPoint)) {
                        Assets.playSound(Assets.clickSound, 1);
                        gamesServices.screenstate = 0;
                        if (Settings.musicEnabled) {
                            Assets.music1.pause();
                            glGame.music1Paused = true;
                            Assets.music.play(glGame.musicPaused);
                            glGame.musicPaused = false;
                        }
                        game.setScreen(new MainMenuScreen(game));
                        return;
                    }
                    if (OverlapTester.pointInRectangle(soundGameOverBounds, touchPoint)) {
                        Assets.playSound(Assets.clickSound, 1);
                        // The sound callback runs only when sound is about to be turned off,
                        // because it comes before the toggle.
                        if (Settings.soundEnabled) glGame.onSoundButton();
                        Settings.soundEnabled = !Settings.soundEnabled;
                        return;
                    }
                    if (OverlapTester.pointInRectangle(musicGameOverBounds, touchPoint)) {
                        Assets.playSound(Assets.clickSound, 1);
                        Settings.musicEnabled = !Settings.musicEnabled;
                        // Turning music on resumes this screen's track from its paused state.
                        // Turning it off pauses it and records the pause.
                        if (Settings.musicEnabled) {
                            Assets.music1.play(glGame.music1Paused);
                            glGame.music1Paused = false;
                        } else {
                            Assets.music1.pause();
                            glGame.music1Paused = true;
                        }
                        return;
                    }
                    if (gamesServices.userAgeApproved && OverlapTester.pointInRectangle(achievementsBounds, touchPoint)) {
                        Assets.playSound(Assets.clickSound, 1);
                        gamesServices.onShowAchievementsRequested();
                        return;
                    }
                    if (gamesServices.userAgeApproved && OverlapTester.pointInRectangle(leaderboardsBounds, touchPoint)) {
                        Assets.playSound(Assets.clickSound, 1);
                        gamesServices.onShowLeaderboardsRequested();
                        return;
                    }
                    if (OverlapTester.pointInRectangle(shopBounds, touchPoint)) {
                        Assets.playSound(Assets.clickSound, 1);
                        gCheckout();
                        return;
                    }

                    if (OverlapTester.pointInRectangle(singlePlayerBounds, touchPoint)) {
                        Assets.playSound(Assets.clickSound, 1);
                        // A hypo level of 0 means no slot is chosen, so one is looked up before
                        // the level is built.
                        if (world.hypoLevel == 0) findLevel();
                        gamesServices.universeCleared = false;
                        world.updateGraphicks = true;
                        gamesServices.myInitPos = -1;
                        // Single player starts with start position -1 and zero peers. It also
                        // resets myInitPos to -1 first.
                        world.generateLevel(false, turnAir, surferMan, jetSurfChooserG, colorAr, -1, 0, ps, gamesServices.leftPlPos);
                        state = GAME_RUNNING;
                        calcJetSurf();
                        return;
                    }

                    if (gamesServices.userAgeApproved && OverlapTester.pointInRectangle(multiPlayerBounds, touchPoint)) {
                        Assets.playSound(Assets.clickSound, 1);
                        // Without a network the button only shows the no-network message, state
                        // -1.
                        if(!gamesServices.haveNetworkConnection()) {
                            gamesServices.screenstate = -1;
                            return;
                        }
                        gamesServices.signInMode = 10;
                        // Goes straight to the services when already signed in with a Firebase
                        // user. Otherwise it starts sign-in with mode 10.
                        if (gamesServices.isSignedIn() && gamesServices.firebaseUser != null) gamesServices.executeGoogleServices();
                        else gamesServices.onSignInButtonClicked();
                        return;
                    }
                    if (gamesServices.userAgeApproved && OverlapTester.pointInRectangle(tournamentBounds, touchPoint)) {
                        Assets.playSound(Assets.clickSound, 1);
                        if(!gamesServices.haveNetworkConnection()) {
                            gamesServices.screenstate = -1;
                            return;
                        }
                        // The tournament screen opens even when sign-in has only just started.
                        if (!gamesServices.isSignedIn()) gamesServices.onSignInButtonClicked();
                        game.setScreen(new Tournament(game));
                        return;
                    }

                    if (OverlapTester.pointInRectangle(videoBounds, touchPoint)) {
                        Assets.playSound(Assets.clickSound, 1);
                        bL.showRewVideo();
                        return;
                    }

                    // While the services screen is in state 5, planet, level, jet, colour and
                    // surfer choices are frozen.
                    if (gamesServices.screenstate != 5) {
                        if (OverlapTester.pointInRectangle(leftPlanetBounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound, 1);
                            // Planets cycle 1 to 10. Left from 1 goes to 10, and right from 10
                            // goes to 1 (line 402).
                            if (planetAr > 1) planetAr -= 1;
                            else planetAr = 10;
                            world.level = planetAr;
                            // pickerPOS remembers the slot last picked on each planet, so
                            // switching planets restores that choice.
                            int pos = innAppBill.pickerPOS[planetAr - 1];
                            world.hypoLevel = pos;
                            // Combined level number, 1 to 40: four slots per planet across ten
                            // planets. Planet 3 with slot 2 gives 4 * 2 + 2 = 10. A slot of 0
                            // means none has been picked on this planet yet, so the shared
                            // multiplayer level is left alone.
                            levelGAME = (4 * (planetAr - 1)) + pos;
                            if(pos != 0)gamesServices.multiLevelGAME = levelGAME;
                            return;
                        }
                        if (OverlapTester.pointInRectangle(rightPlanetBounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound, 1);
                            if (planetAr < 10) planetAr += 1;
                            else planetAr = 1;
                            world.level = planetAr;
                            int pos = innAppBill.pickerPOS[planetAr - 1];
                            world.hypoLevel = pos;
                            levelGAME = (4 * (planetAr - 1)) + pos;
                            if(pos != 0)gamesServices.multiLevelGAME = levelGAME;
                            return;
                        }

                        if (OverlapTester.pointInRectangle(hypo1Bounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound, 1);
                            // Slots are stored four per planet, so slot 1 of planet 3 is index 8.
                            // A 0 there sends the player to the level shop instead of selecting
                            // the slot.
                            if (innAppBill.unlockedLevel[(world.level - 1) * 4] == 0) {
                                // The shop id is the one-based combined level, 9 for planet 3 slot
                                // 1. It stays above 0 so that 0 can mean "level shop closed".
                                showLevelsShop = 4 * (world.level - 1) + 1;
                                return;
                            }
                            world.hypoLevel = 1;
                            innAppBill.pickerPOS[world.level - 1] = 1;
                            levelGAME = (4 * (world.level - 1)) + 1;
                            gamesServices.multiLevelGAME = levelGAME;
                            return;
                        }

                        if (OverlapTester.pointInRectangle(hypo2Bounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound, 1);
                            if (innAppBill.unlockedLevel[(world.level - 1) * 4 + 1] == 0) {
                                showLevelsShop = 4 * (world.level - 1) + 2;
                                return;
                            }
                            world.hypoLevel = 2;
                            innAppBill.pickerPOS[world.level - 1] = 2;
                            levelGAME = (4 * (world.level - 1)) + 2;
                            gamesServices.multiLevelGAME = levelGAME;
                            return;
                        }

                        if (OverlapTester.pointInRectangle(hypo3Bounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound, 1);
                            if (innAppBill.unlockedLevel[(world.level - 1) * 4 + 2] == 0) {
                                showLevelsShop = 4 * (world.level - 1) + 3;
                                return;
                            }
                            world.hypoLevel = 3;
                            innAppBill.pickerPOS[world.level - 1] = 3;
                            levelGAME = (4 * (world.level - 1)) + 3;
                            gamesServices.multiLevelGAME = levelGAME;
                            return;
                        }

                        if (OverlapTester.pointInRectangle(hypo4Bounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound, 1);
                            if (innAppBill.unlockedLevel[(world.level - 1) * 4 + 3] == 0) {
                                showLevelsShop = 4 * (world.level - 1) + 4;
                                return;
                            }
                            world.hypoLevel = 4;
                            innAppBill.pickerPOS[world.level - 1] = 4;
                            levelGAME = (4 * (world.level - 1)) + 4;
                            gamesServices.multiLevelGAME = levelGAME;
                            return;
                        }

                        if (OverlapTester.pointInRectangle(jet0Bounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound, 1);
                            jetSurfChooserG = 0;
                            world.jetSurfChooser = 0;
                            gamesServices.jetSurf = 0;
                            return;
                        }
                        if (OverlapTester.pointInRectangle(jet1Bounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound, 1);
                            // Tapping the jet surf that is already selected opens its shop again.
                            // A locked jet surf with no permanent unlock opens the shop instead of
                            // being selected.
                            if ((innAppBill.jetSurf1 == 0 && !innAppBill.j_sUnlockPER[0]) || jetSurfChooserG == 1) {
                                showJetSerf1Shop = true;
                                return;
                            }
                            jetSurfChooserG = 1;
                            world.jetSurfChooser = 1;
                            gamesServices.jetSurf = 1;
                            return;
                        }
                        if (OverlapTester.pointInRectangle(jet2Bounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound, 1);
                            if ((innAppBill.jetSurf2 == 0 && !innAppBill.j_sUnlockPER[1]) || jetSurfChooserG == 2) {
                                showJetSerf2Shop = true;
                                return;
                            }
                            jetSurfChooserG = 2;
                            world.jetSurfChooser = 2;
                            gamesServices.jetSurf = 2;
                            return;
                        }
                        if (OverlapTester.pointInRectangle(jet3Bounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound, 1);
                            if ((innAppBill.jetSurf3 == 0 && !innAppBill.j_sUnlockPER[2]) || jetSurfChooserG == 3) {
                                showJetSerf3Shop = true;
                                return;
                            }
                            jetSurfChooserG = 3;
                            world.jetSurfChooser = 3;
                            gamesServices.jetSurf = 3;
                            return;
                        }
                        if (OverlapTester.pointInRectangle(greenBounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound, 1);
                            colorAr = 1;
                            world.surferMeColor = 1;
                            gamesServices.myColor = 1;
                            return;
                        }
                        if (OverlapTester.pointInRectangle(redBounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound, 1);
                            colorAr = 2;
                            world.surferMeColor = 2;
                            gamesServices.myColor = 2;
                            return;
                        }
                        if (OverlapTester.pointInRectangle(yellowBounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound, 1);
                            colorAr = 3;
                            world.surferMeColor = 3;
                            gamesServices.myColor = 3;
                            return;
                        }
                        if (OverlapTester.pointInRectangle(blueBounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound, 1);
                            colorAr = 4;
                            world.surferMeColor = 4;
                            gamesServices.myColor = 4;
                            return;
                        }
                        if (OverlapTester.pointInRectangle(surferManBounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound, 1);
                            surferMan = 1;
                            gamesServices.surferMan = 1;
                            return;
                        }
                        if (OverlapTester.pointInRectangle(surferWomanBounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound, 1);
                            surferMan = 2;
                            gamesServices.surferMan = 2;
                            return;
                        }
                    }
                } else {
                    // Releases while an overlay, shop or dialog is open go to its handler. The
                    // shop handlers receive which jet surf or level the shop is for.
                    if (showControls) touchShowControls();
                    else if (showJetSerf1Shop) touchShowJetSurfShop(1);
                    else if (showJetSerf2Shop) touchShowJetSurfShop(2);
                    else if (showJetSerf3Shop) touchShowJetSurfShop(3);
                    else if (showLevelsShop > 0) touchShowLevelsShop(showLevelsShop);
                }
            }
        }

        world.updateMenuUfos(deltaTime);

        // Maps billing result states 1 to 3 onto this screen's checkout states 8 to 10. Any state
        // above 7 sends the frame to updateCheckout.
        if (innAppBill.screenstate == 1) screenstate = 8;
        if (innAppBill.screenstate == 2) screenstate = 9;
        if (innAppBill.screenstate == 3) screenstate = 10;

        if (innAppBill.screenstate > 0) {
            // A pending reload flag is consumed instead of advancing the timer, so that frame does
            // not count toward the 2-second display.
            if (glGame.reloading) {
                glGame.reloading = false;
            } else {
                tickTime += deltaTime;
                if (tickTime > 2) {
                    innAppBill.screenstate = 0;
                    screenstate = 0;
                    tickTime = 0;
                    // Reloads the coins after the result has shown for 2 seconds. NumberFormat
                    // uses the device locale, so 12345 shows as "12,345" in an English locale.
                    innAppBill.loadCoinsData(); // update coin amount
                    NumberFormat ay = NumberFormat.getInstance();
                    coinsAmount = ay.format(innAppBill.coinsAmount);
                }
            }
        }

        if (screenstate > 7) updateCheckout(deltaTime);

        List<Input.KeyEvent> keyEvents = game.getInput().getKeyEvents();
        int keyLen = keyEvents.size();
        for (int i = 0; i < keyLen; i++) {
            Input.KeyEvent keyEvent = keyEvents.get(i);
            // back key
            if (keyEvent.type == Input.KeyEvent.KEY_UP && keyEvent.keyCode == android.view.KeyEvent.KEYCODE_BACK) {

                // Back resets every message timer, so a message opened later gets its full display
                // time.
                tickTimeNEC = 0;
                tickTime = 0;
                tickTimeBS = 0;
                tickTimeEfin = 0;
                tickTimeEgps = 0;
                tickTimeEpl = 0;
                tickTimeResult = 0;

                // Back closes the top-most thing first: a tip or warning, then controls, dialogs,
                // the services screen, error messages, checkout, shops and finally the screen
                // itself.
                if (showControls) {
                    if (showTip || showWarning) {
                        showTip = false;
                        showWarning = false;
                        return;
                    } else {
                        showControls = false;
                        firstRSC = true;
                        // When controls were opened from the main menu, closing them goes straight
                        // back there instead of to this screen.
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
                }
                else if (showPurcaseDialog) {
                    showPurcaseDialog = false;
                    return;
                }
                else if (showNotEnoughDialog) {
                    showNotEnoughDialog = false;
                    return;
                }
                else if (showBoughtSucces) {
                    showBoughtSucces = false;
                    return;
                }
                else if (gamesServices.screenstate == 5) {
                    gamesServices.screenstate = 0;
                    return;
                }
                else if (gamesServices.showGameErrorPL || gamesServices.showGameErrorGPS || gamesServices.showGameErrorFIN || gamesServices.showGameErrorResult || gamesServices.screenstate <= -1 || glGame.showVideoNotReady != 0) {
                    gamesServices.showGameErrorPL = false;
                    gamesServices.showGameErrorGPS = false;
                    gamesServices.showGameErrorFIN = false;
                    gamesServices.showGameErrorResult = false;
                    glGame.showVideoNotReady = 0;
                    gamesServices.screenstate = 0;
                    tickTimeSignInErr = 0;
                    tickTimeAchievErr = 0;
                    tickTimeLeaderErr = 0;
                    return;
                }
                else if (screenstate > 7) {
                    screenstate = 0;
                    return;
                }
                else if (showJetSerf1Shop || showJetSerf2Shop || showJetSerf3Shop) {
                    showJetSerf1Shop = false;
                    showJetSerf2Shop = false;
                    showJetSerf3Shop = false;
                    return;
                }
                else if (showLevelsShop > 0) {
                    showLevelsShop = 0;
                    return;
                }

                // Back on the bare screen swaps this screen's music for the menu music before
                // leaving.
                if (Settings.musicEnabled) {
                    Assets.music1.pause();
                    glGame.music1Paused = true;
                    Assets.music.play(glGame.musicPaused);
                    glGame.musicPaused = false;
                }
                game.setScreen(new MainMenuScreen(game));
                return;
            }
        }

        // The controls overlay takes over the rest of the frame, so multiplayer start and message
        // timers wait until it closes.
        if (showControls) {
            updateControls(deltaTime, fh2 * 1.35f / 12.8f + 0.96f, touchEvents);
            return;
        }

        // First round of a multiplayer match: multi1stRC == 1 and no game is running yet.
        // paixnidiSTATE1 is set afterwards, so later rounds go through the rematch branch below.
        if (gamesServices.multiRRR && gamesServices.multi1stRC == 1 && !gamesServices.paixnidiSTATE1) {
            gamesServices.multiLevelGAME = Math.max(gamesServices.maxMultiLVL, gamesServices.multiLevelGAME);
            // Every player races with at least the room's highest jet surf, so a lower local pick
            // is raised to match.
            int jetUse = Math.max(gamesServices.maxMultiJet, jetSurfChooserG);
            gamesServices.showWaitMulti = false;
            // Turns the combined level number back into planet and slot. Level 10 gives floor(9 /
            // 4) + 1 = 3 and 10 % 4 = 2, so planet 3, slot 2. Level 12 gives 12 % 4 = 0, which
            // line 681 maps to slot 4 of planet 3.
            world.level = (int) Math.floor((gamesServices.multiLevelGAME - 1) / 4f) + 1;
            int pos = gamesServices.multiLevelGAME % 4;
            world.hypoLevel = pos;
            if(pos == 0) world.hypoLevel = 4;
            levelGAME = gamesServices.multiLevelGAME;
            gamesServices.universeCleared = false;
            world.updateGraphicks = true;
            // Clears every peer's rematch flag and gives them the shared jet surf before the level
            // is built.
            for (int i = 0; i < gamesServices.pls.size(); i++) {
                gamesServices.pls.get(i).rematched = false;
                gamesServices.pls.get(i).jetSurf = jetUse;
            }
            // Counts peers still in state 0. The count goes to generateLevel together with this
            // player's start position.
            int peerCount = 0;
            for (int i = 0; i < gamesServices.pls.size(); i++) {
                if (gamesServices.pls.get(i).state == 0) peerCount += 1;
            }

            world.generateLevel(false, turnAir, surferMan, jetUse, colorAr, gamesServices.myInitPos, peerCount, ps, gamesServices.leftPlPos);
            calcJetSurf();
            multiJetSurf(true);
            state = GAME_RUNNING;
            gamesServices.rank1stMe = false;
            gamesServices.rematchReplies = 0;
            gamesServices.paixnidiSTATE1 = true;
            gamesServices.multi1stRC = -1;
            gamesServices.multiRRR = false;
            gamesServices.screenstate = 0;
            // The FIN flag is set on purpose here. Once the menu update runs again, the timer
            // branch below clears it after one second.
            gamesServices.showGameErrorFIN = true;
            return;

        } else if (gamesServices.multiRRR && gamesServices.paixnidiSTATE1) {
            gamesServices.rematchReplies = 0;
            gamesServices.continueReplies = 0;
            int jetUse = Math.max(gamesServices.maxMultiJet, jetSurfChooserG);
            gamesServices.updatePeerScoresDisplay(gamesServices.multiPlayerMode);
            // Returns to the lobby once too many players have left. With multiPlayerMode 4, leftPL
            // has to reach 3.
            if (gamesServices.leftPL > gamesServices.multiPlayerMode - 2) { // back to lobby
                resetMultiRC();
                resetMultiPR();
                gamesServices.startMultiplayer = false;
                gamesServices.leaveRoom();
                gamesServices.showGameErrorPL = true;

            } else if (gamesServices.multi1stRC == 1) {
                // Resets the round state before the peers are counted and the next level is
                // chosen.
                gamesServices.resetGameVars(1);
                world.updateGraphicks = true;
                boolean self = false;
                int peerCount = 0;
                for (int i = 0; i < gamesServices.pls.size(); i++) {
                    gamesServices.pls.get(i).rematched = false;
                    gamesServices.pls.get(i).continueR = false;
                    if (gamesServices.pls.get(i).state == 0) {
                        peerCount += 1;
                        gamesServices.pls.get(i).jetSurf = jetUse;
                        if(!gamesServices.multiContinue && gamesServices.pls.get(i).multiLevel) {
                            gamesServices.pls.get(i).multiLevel = false;
                            self = true;
                        }
                    }
                }
                if(gamesServices.multiContinue) {
                    // A continue always moves on one level. After level 40 it wraps to 1 and flags
                    // the universe as cleared, which generateLevel receives as its first argument.
                    if(gamesServices.multiLevelGAME > 39) {
                        gamesServices.multiLevelGAME = 1;
                        gamesServices.universeCleared = true;
                    } else gamesServices.multiLevelGAME += 1;
                }
                // Without a continue, the level only advances if a peer had its multiLevel flag
                // set (consumed above) or this player ranked first. The wrap past 40 also needs
                // the peer flag.
                if(!gamesServices.multiContinue) {
                    if (gamesServices.multiLevelGAME > 39 && self) {
                        gamesServices.multiLevelGAME = 1;
                        gamesServices.universeCleared = true;
                    } else if (self || gamesServices.rank1stMe) {
                        gamesServices.multiLevelGAME += 1;
                    }
                }

                levelGAME = gamesServices.multiLevelGAME;

                world.level = (int) Math.floor((levelGAME - 1) / 4f) + 1;
                int pos = gamesServices.multiLevelGAME % 4;
                world.hypoLevel = pos;
                if(pos == 0) world.hypoLevel = 4;
                world.generateLevel(gamesServices.universeCleared, turnAir, surferMan, jetUse, colorAr, gamesServices.myInitPos, peerCount, ps, gamesServices.leftPlPos);
                calcJetSurf();
                multiJetSurf(false);
                state = GAME_RUNNING;
                gamesServices.rank1stMe = false;
                gamesServices.multi1stRC = -1;
                gamesServices.multiContinue = false;
                gamesServices.multiRRR = false;
                gamesServices.showGameErrorFIN = true;
                return;
            }
        }

        // Only one message timer advances per frame, in this priority order. A reload flag skips
        // them all for that frame.
        if (glGame.reloading) {
            glGame.reloading = false;
        } else if (gamesServices.showGameErrorPL) {
            tickTimeEpl += deltaTime;
            if (tickTimeEpl > 2) {
                tickTimeEpl = 0;
                gamesServices.showGameErrorPL = false;
                gamesServices.showGameErrorFIN = false;
            }
        } else if (gamesServices.showGameErrorFIN) {
            tickTimeEfin += deltaTime;
            if (tickTimeEfin > 1) {
                tickTimeEfin = 0;
                gamesServices.showGameErrorFIN = false;
                gamesServices.showGameErrorGPS = false;
            }
        } else if (gamesServices.showGameErrorGPS) {
            tickTimeEgps += deltaTime;
            if (tickTimeEgps > 2) {
                tickTimeEgps = 0;
                gamesServices.showGameErrorGPS = false;
            }
        } else if (gamesServices.screenstate == 5) {
            tickTime += deltaTime;
            if (tickTime > 0.6f) {
                // The waiting indicator cycles 0 to 3 dots, one step every 0.6 seconds.
                if (dots < 3) dots += 1;
                else dots = 0;
                tickTime = 0;
            }
        } else if (gamesServices.screenstate == -1) {
            tickTime += deltaTime;
            if (tickTime > 2) {
                gamesServices.screenstate = 0;
                tickTime = 0;
            }
        } else if (gamesServices.screenstate == -2) {
            tickTimeSignInErr += deltaTime;
            if (tickTimeSignInErr > 2) {
                gamesServices.screenstate = 0;
                tickTimeSignInErr = 0;
            }
        } else if (gamesServices.screenstate == -3) {
            tickTimeAchievErr += deltaTime;
            if (tickTimeAchievErr > 2) {
                gamesServices.screenstate = 0;
                tickTimeAchievErr = 0;
            }
        } else if (gamesServices.screenstate == -4) {
            tickTimeLeaderErr += deltaTime;
            if (tickTimeLeaderErr > 2) {
                gamesServices.screenstate = 0;
                tickTimeLeaderErr = 0;
            }
        } else if (gamesServices.showGameErrorResult) {
            tickTimeResult += deltaTime;
            if (tickTimeResult > 3) {
                gamesServices.showGameErrorResult = false;
                tickTimeResult = 0;
            }
        } else if (showNotEnoughDialog) {
            tickTimeNEC += deltaTime;
            if (tickTimeNEC > 2) {
                showNotEnoughDialog = false;
                tickTimeNEC = 0;
            }
        } else if (showBoughtSucces) {
            tickTimeBS += deltaTime;
            if (tickTimeBS > 2) {
                showBoughtSucces = false;
                tickTimeBS = 0;
            }
        } else if (glGame.showVideoNotReady != 0) {
            tickTime += deltaTime;
            if (tickTime > 2) {
                glGame.showVideoNotReady = 0;
                tickTime = 0;
            }
        }
        }
    }

	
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
			if (event.type == Input.TouchEvent.TOUCH_UP) {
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
		if (world.state == World.WORLD_STATE_GAME_OVER) {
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
				state = GAME_LEVEL_END;
			}
			else {
				state = GAME_OVER;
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

		if (state == GAME_RUNNING) {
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
		case GAME_READY:
			presentReady(deltaTime, gl);
			break;
		case GAME_RUNNING:
			presentRunning(deltaTime);
			break;
		case GAME_LEVEL_END:
			presentGameOver(gl, deltaTime);
			break;
		case GAME_OVER:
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

    /**
     * Every key is prefixed with PACK, so settings saved under one PACK value are separate from
     * those under another; changing PACK or a suffix string orphans previously saved values.
     */
    public void saveSettingsData() {

        SharedPreferences.Editor editor = androidx.preference.PreferenceManager.getDefaultSharedPreferences(glGame).edit();

        editor.putInt(PACK + "planetAr", planetAr);
        editor.putInt(PACK + "colorAr", colorAr);
        editor.putInt(PACK + "surferMan", surferMan);
        editor.putInt(PACK + "jetSurfChooserG", jetSurfChooserG);
        editor.putBoolean(PACK + "turnAir", turnAir);
        editor.putInt(PACK + "sensitivity", sensitivity);
        // apply() commits to memory at once and writes to disk asynchronously, so this call does
        // not block the frame.
        editor.apply();
    }

    // dispatch the per-frame update by game state: 0 ready, 1 running, 3 level end, 4 game over
    @Override
    public void update(float f) {
        // State 2 and any other value match no case, so update does nothing for them.
        switch (state) {
            case GAME_READY:
                updateReady(f);
                break;
            case GAME_RUNNING:
                updateRunning(f);
                break;
            case GAME_LEVEL_END:
                updateLevelEnd();
                break;
            case GAME_OVER:
                updateGameOver(f);
                break;
        }
    }
}
