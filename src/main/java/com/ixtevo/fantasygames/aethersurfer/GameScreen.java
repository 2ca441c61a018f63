package com.ixtevo.fantasygames.aethersurfer;

import com.ixtevo.fantasygames.framework.BannerListener;
import com.ixtevo.fantasygames.framework.MyInterstitialListener;
import com.ixtevo.fantasygames.framework.gl.Animation;
import com.ixtevo.fantasygames.framework.gl.Camera2D;
import com.ixtevo.fantasygames.framework.gl.FPSCounter;
import com.ixtevo.fantasygames.framework.gl.Font;
import com.ixtevo.fantasygames.framework.gl.SpriteBatcher;
import com.ixtevo.fantasygames.framework.gl.TextureRegion;
import com.ixtevo.fantasygames.framework.impl.GLScreen;
import com.ixtevo.fantasygames.framework.math.Rectangle;
import com.ixtevo.fantasygames.framework.math.Vector2;

import java.text.NumberFormat;
import java.util.Random;

/**
 * Screen holding the whole game UI, with one field group per panel, dialog and button. Every field
 * here takes its Java default (false, 0, 0f or null) until code assigns it, so a flag or timer
 * that is never set reads as off or zero.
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
	int moving, y4, y3, y2;		int y1;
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
	 * Null until allocated, so check or create it before indexing.
	 */
	int[] explodeFrame;
	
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
	
	
	
	
	boolean firstRSC;	boolean firstRSC2;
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
	
}
