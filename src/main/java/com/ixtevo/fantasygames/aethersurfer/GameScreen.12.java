package com.ixtevo.fantasygames.aethersurfer;

import com.ixtevo.fantasygames.framework.gl.Camera2D;
import com.ixtevo.fantasygames.framework.gl.Font;
import com.ixtevo.fantasygames.framework.gl.SpriteBatcher;
import com.ixtevo.fantasygames.framework.gl.TextureRegion;
import com.ixtevo.fantasygames.framework.impl.GLScreen;

import javax.microedition.khronos.opengles.GL10;

public class GameScreen extends GLScreen {

	Camera2D guiCam;
boolean player1UpClicked, greenCL, redCL, yellowCL, blueCL, videoClicked;
boolean multiClicked, tournamentClicked, backClicked, soundClicked, musicClicked, controlsClicked;
boolean achievementsClicked, leaderboardsClicked, shopClicked, leftArrowClicked, rightArrowClicked;
boolean hypoLevel1Clicked, hypoLevel2Clicked, hypoLevel3Clicked, hypoLevel4Clicked;
boolean showControls, showCheckoutScreen;
int screenstate, levelGAME, planetAr, colorAr, colorL, showLevelsShop, phaseTournament;
float fh, tickTimeLights, tickTimeTournament;
World world;
SpriteBatcher batcher;
WorldRenderer renderer;
String coinsAmount;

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
}
