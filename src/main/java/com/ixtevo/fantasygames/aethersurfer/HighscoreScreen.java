/*
 * Shows the best-time tables for one of four vehicle choices, each as ten level panels of five
 * ranked times that the player can scroll. The constructor turns the Settings time arrays into
 * formatted strings once and lays out touch areas and the animated backdrop, both scaled by the
 * screen's aspect ratio. Each frame, update handles the back key, button presses, the invitation
 * dialog, swipe scrolling with momentum and the title pulse. present then draws through two
 * cameras: cam, in units of 100 GUI pixels, for the wall tiles and vehicle icons, and guiCam for
 * everything else. resume must run before a share can be saved, because it sets bannerListener.
 */
package com.ixtevo.fantasygames.aethersurfer;

import android.view.KeyEvent;

import com.ixtevo.fantasygames.framework.BannerListener;
import com.ixtevo.fantasygames.framework.Game;
import com.ixtevo.fantasygames.framework.Input;
import com.ixtevo.fantasygames.framework.MyInterstitialListener;
import com.ixtevo.fantasygames.framework.gl.Camera2D;
import com.ixtevo.fantasygames.framework.gl.Font;
import com.ixtevo.fantasygames.framework.gl.SpriteBatcher;
import com.ixtevo.fantasygames.framework.gl.TextureRegion;
import com.ixtevo.fantasygames.framework.impl.GLScreen;
import com.ixtevo.fantasygames.framework.math.OverlapTester;
import com.ixtevo.fantasygames.framework.math.Rectangle;
import com.ixtevo.fantasygames.framework.math.Vector2;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public class HighscoreScreen extends GLScreen {

	final String TAG = "AetherSurfer";

	/**
	 * Assigned in resume and called from update once a shared screenshot is ready.
	 */
	BannerListener bannerListener;
	MyInterstitialListener interstitialListener;

	Camera2D cam;
	/**
	 * One UFO per level panel; index t matches ufoBT[t] and the panel drawn for level t in
	 * present.
	 */
	public final List<Ufo> ufosH = new ArrayList<>();
	public final List<Wall> wallsMenu;
	Camera2D guiCam;
	/**
	 * Scratch vector that holds each touch after conversion to guiCam coordinates; it is
	 * overwritten for every event.
	 */
	Vector2 touchPoint;
	SpriteBatcher batcher;	

	/**
	 * Touch areas in guiCam units, with x set to the sprite's centre minus half its width, e.g.
	 * playBounds starts at 210 = 400 - 380/2.
	 */
	Rectangle playBounds;
	Rectangle shareBounds;
	Rectangle backBounds;
	Rectangle swipeBounds;
	Rectangle jet0Bounds;
	Rectangle jet1Bounds;
	Rectangle jet2Bounds;
	Rectangle jet3Bounds;
	Rectangle yesMultiBounds;
	Rectangle noMultiBounds;
	
	/**
	 * Indexed [rank][level]: 5 ranks by 10 levels, one table per vehicle choice.
	 */
	String[][] highScores;
	String[][] highScoresJ1;
	String[][] highScoresJ2;
	String[][] highScoresJ3;
	/**
	 * Points at one of the four tables rather than a copy, so switching vehicles just reassigns
	 * it.
	 */
	String[][] presentHSC;
	String[] rankScores;
	public Surfer jetMenu3;

	/**
	 * Raw screen Y of the previous drag frame; -1 marks that no drag is in progress.
	 */
	float lastY = -1;
	// [0] = current swipe velocity, [1] = current scroll offset
	float[] swipeUD = {0, 0};

	float screenHeight;
	float controlsHeight;

	String acceptInv="Accept Multiplayer Invitation";

	/**
	 * Press flags only enlarge sprites while a finger is down; actions happen on touch-up.
	 */
	boolean jetSurfChooser0CL = false;
	boolean jetSurfChooser1CL = false;
	boolean jetSurfChooser2CL = false;
	boolean jetSurfChooser3CL = false;
	boolean yesMultiClicked, noMultiClicked, backClicked, shopClicked, playClicked; 
	/**
	 * Set when a share starts and cleared once saveImageGame has been called.
	 */
	boolean gosh;
	/**
	 * Seconds a wall tile keeps its pattern before renderWallsM picks a new random one.
	 */
	final float wallMstT = 0.5f;
	Font currentFont = Assets.fontBlue; 
	/**
	 * phase drives the title pulse (0 = rest, 1 to 4 = resize steps); jetSurfChooserG is the
	 * vehicle whose table is shown (0 to 3).
	 */
	int phase, jetSurfChooserG;
	float tickTimeFonts;
	Random rand = new Random();
	TextureRegion []ufoBT;

	/**
	 * Called before every hit test so that at most one button is drawn pressed.
	 */
	private void clearbuttonClicked(){
		yesMultiClicked=false;
		noMultiClicked=false;		
		backClicked=false;
		shopClicked=false;
		playClicked=false;
		jetSurfChooser0CL = false;
		jetSurfChooser1CL = false;
		jetSurfChooser2CL = false;
		jetSurfChooser3CL = false;
	}

	public HighscoreScreen(Game game) {

		super(game);

		ufoBT = new TextureRegion[]{
				Assets.ufo1, Assets.ufo2, Assets.ufo3, Assets.ufo4, Assets.ufo5,
				Assets.ufo6, Assets.ufo7, Assets.ufo8, Assets.ufo9, Assets.ufo10
		};

		// Wider screens get a taller virtual height with the width fixed at 800, e.g. ratio 2.0
		// gives screenHeight 1600 and controlsHeight 16; other ratios use 1280 and 12.8.
		float ratio = glGame.aspectRatio;
		if (ratio > 1.6) {
			screenHeight = 800f * ratio;
			controlsHeight = 8f * ratio;
		} else {
			screenHeight = 1280;
			controlsHeight = 12.8f;
		}

		// controlsHeight is always screenHeight / 100, so cam units are exactly 100 guiCam pixels.
		cam = new Camera2D(glGraphics, 8f, controlsHeight);
		jetMenu3 = new Surfer(5.95f, 6f, 3, 0, 0, 0, 0.0f, true, 0f, 0, 0, 0, 0);
		
		guiCam = new Camera2D(glGraphics, 800, screenHeight);
		touchPoint = new Vector2();
		batcher = new SpriteBatcher(glGraphics, 2000);
		playBounds = new Rectangle(210, screenHeight * 56f / 1280 - 45, 380, 90);
		yesMultiBounds = new Rectangle(50, 8, 300, 80);
		noMultiBounds = new Rectangle(450, 8, 300, 80);
		backBounds = new Rectangle(0, screenHeight * 56f / 1280 - 50, 100, 100);
		shareBounds = new Rectangle(685, screenHeight * 56f / 1280 - 50, 100, 100);
		// Covers the strip between the footer band (bottom 116/1280 of the height) and the header
		// band (top 240/1280), the same bands present draws.
		swipeBounds = new Rectangle(0, 116f * screenHeight / 1280, 800,
				screenHeight - screenHeight * 240f / 1280 - screenHeight * 116f / 1280);

		// Centres at x 205, 335, 465, 595 and y = screenHeight*1120/1280 - 15, matching the picker
		// slots drawn in presentJetSurf.
		jet0Bounds = new Rectangle(145, screenHeight * 1120f / 1280 - 15 - 50, 120, 100);   
		jet1Bounds = new Rectangle(275, screenHeight * 1120f / 1280 - 15 - 50, 120, 100);   
		jet2Bounds = new Rectangle(405, screenHeight * 1120f / 1280 - 15 - 50, 120, 100);   
		jet3Bounds = new Rectangle(535, screenHeight * 1120f / 1280 - 15 - 50, 120, 100);	

		highScores = new String[5][10];
		highScoresJ1 = new String[5][10];
		highScoresJ2 = new String[5][10];
		highScoresJ3 = new String[5][10];
		presentHSC = new String[5][10];
		rankScores = new String[5];

		for (int i = 0; i < 10; i++) {
			for (int j = 0; j < 5; j++) {
				// A stored time of 0 means no record and shows the dashed placeholder; rankScores
				// ends up as "1." to "5.", rewritten on each pass of the outer loop.
				highScores[j][i] = Settings.hScS[j][i] == 0 ? "--'--\"--" : calcTime(Settings.hScS[j][i]);
				rankScores[j] = (j + 1) + ".";
			}
		}
		presentHSC = highScores;
		for (int i = 0; i < 10; i++) {
			for (int j = 0; j < 5; j++) {
				highScoresJ1[j][i] = Settings.hScJS1[j][i] == 0 ? "--'--\"--" : calcTime(Settings.hScJS1[j][i]);
			}
		}
		for (int i = 0; i < 10; i++) {
			for (int j = 0; j < 5; j++) {
				highScoresJ2[j][i] = Settings.hScJS2[j][i] == 0 ? "--'--\"--" : calcTime(Settings.hScJS2[j][i]);
			}
		}
		for (int i = 0; i < 10; i++) {
			for (int j = 0; j < 5; j++) {
				highScoresJ3[j][i] = Settings.hScJS3[j][i] == 0 ? "--'--\"--" : calcTime(Settings.hScJS3[j][i]);
			}
		}
		// Any value outside 0 to 3 leaves the defaults, the first table in the blue font.
		jetSurfChooserG = gamesServices.jetSurf;
		if (jetSurfChooserG == 0) {
			presentHSC = highScores;
			currentFont = Assets.fontBlue;
		} else if (jetSurfChooserG == 1) {
			presentHSC = highScoresJ1;
			currentFont = Assets.fontGreen;
		} else if (jetSurfChooserG == 2) {
			presentHSC = highScoresJ2;
			currentFont = Assets.fontYellow;
		} else if (jetSurfChooserG == 3) {
			presentHSC = highScoresJ3;
			currentFont = Assets.fontRed;
		}
		// Enough 1-unit rows to cover cam's height, e.g. 1280 / 100 gives 13 rows by 8 columns =
		// 104 tiles centred on half units.
		int rows = (int) Math.ceil(screenHeight / 100);

		int columns = 8;
		wallsMenu = new ArrayList<>();

		for (int i = 0; i < rows; i++) {
			for (int j = 0; j < columns; j++) {
				Wall wallMenu = new Wall(j + 0.5f, i + 0.5f, rand.nextInt(5), false);
				// A random start within the 0.5 s period spreads the tiles' pattern changes over
				// time instead of switching them all together.
				wallMenu.stateTime = wallMstT * (float) Math.random();
				wallsMenu.add(wallMenu);
			}
		}

		// Ten UFOs, one per level panel, each with a random value in [-2, 2) and a random boolean
		// passed to the constructor.
		for (int i = 0; i < 10; i++) {

			Ufo ufo = new Ufo(0, 0, 0, true, 
					0,
					4f * (float) Math.random() - 2,
					rand.nextFloat() > 0.5,
					false, 0, 0, 0, true, 1f, true);
			ufosH.add(ufo);
		}
	}

	// Formats a time in milliseconds as mm'ss"cc
	private String calcTime(int dsc) {

		// Milliseconds are rounded to centiseconds, e.g. 61999 gives 999 / 10 = 99.9, rounded to
		// 100, which prints "00" and carries one second.
		int t = Math.round((dsc % 1000) / 10.0f);
		String centi = "00";
		String seconds = "00";
		String min = "00";
		String getScores;
		int carry = 0;

		if (t == 0) {
			centi = "00";
		} else if (t == 100) {
			centi = "00";
			carry = 1;
		} else if (t < 10){
			centi = "0" + t;
		} else {
			centi = String.valueOf(t);
		}

		// dsc / 1000 is integer division; for 61999 it gives 61 % 60 = 1, plus the carry = 2, so
		// "02".
		int sec = (int) Math.floor(dsc / 1000) % 60;
		sec = sec + carry;

		if (sec == 0) {
			seconds = "00";
			carry = 0;
		} else if (sec < 10){
			seconds = "0" + sec;
			carry = 0;
		} else if (sec == 60) {
			seconds = "00";
		} else {
			seconds = String.valueOf(sec);
			carry = 0;
		}
		// Whole minutes plus any carry from the seconds, e.g. 61999 gives 61 / 60 = 1, so the
		// result is 01'02"00.
		int mints = (int) Math.floor(Math.floor(dsc / 1000) / 60d) + carry;

		if (mints == 0) {
			min = "00";
		} else if (mints < 10){
			min = "0" + mints;
		} else {
			min = String.valueOf(mints);
		}

		getScores = min + "'" + seconds + "\"" + centi ;

		return getScores;
	}

	/**
	 * Draws the four picker slots in guiCam space: the highlight under the selected slot and masks
	 * over the others, then an enlarged highlight and masks if a slot is being pressed. It then
	 * hands the vehicle icons to renderSurfersMenuH. surfH and jetH must already be in cam units.
	 */
	private void presentJetSurf(float heightA, float topH, float surfH, float jetH) {

		batcher.beginBatch(Assets.items2);

		if (jetSurfChooserG == 0) {
			batcher.drawSprite(205, topH - 15, 120, 100, Assets.objPicker);
			batcher.drawSprite(335, topH - 15, 120, 100, Assets.planetMask);
			batcher.drawSprite(465, topH - 15, 120, 100, Assets.planetMask);
			batcher.drawSprite(595, topH - 15, 120, 100, Assets.planetMask);		
		} else if (jetSurfChooserG == 1) {
			batcher.drawSprite(335, topH - 15, 120, 100, Assets.objPicker);
			batcher.drawSprite(205, topH - 15, 120, 100, Assets.planetMask);
			batcher.drawSprite(465, topH - 15, 120, 100, Assets.planetMask);
			batcher.drawSprite(595, topH - 15, 120, 100, Assets.planetMask);
		} else if (jetSurfChooserG == 2) {
			batcher.drawSprite(465, topH - 15, 120, 100, Assets.objPicker);
			batcher.drawSprite(205, topH - 15, 120, 100, Assets.planetMask);
			batcher.drawSprite(335, topH - 15, 120, 100, Assets.planetMask);
			batcher.drawSprite(595, topH - 15, 120, 100, Assets.planetMask);
		} else if (jetSurfChooserG == 3) {
			batcher.drawSprite(595, topH - 15, 120, 100, Assets.objPicker);
			batcher.drawSprite(205, topH - 15, 120, 100, Assets.planetMask);
			batcher.drawSprite(335, topH - 15, 120, 100, Assets.planetMask);
			batcher.drawSprite(465, topH - 15, 120, 100, Assets.planetMask);
		}

		// heightA scales the highlight of the pressed slot (present passes 1.1), drawn over the
		// normal selection state.
		if (jetSurfChooser0CL) {
			batcher.drawSprite(205, topH - 15, heightA * 120, heightA * 100,
					Assets.objPicker);
		} else if (jetSurfChooser1CL) {
			batcher.drawSprite(335, topH - 15, heightA * 120, heightA * 100,
					Assets.objPicker);
		} else if (jetSurfChooser2CL) {
			batcher.drawSprite(465, topH - 15, heightA * 120, heightA * 100,
					Assets.objPicker);
		} else if (jetSurfChooser3CL) {
			batcher.drawSprite(595, topH - 15, heightA * 120, heightA * 100,
					Assets.objPicker);
		}

		if (jetSurfChooser0CL) {
			batcher.drawSprite(335, topH - 15, 120, 100,
					Assets.planetMask);
			batcher.drawSprite(465, topH - 15, 120, 100,
					Assets.planetMask);
			batcher.drawSprite(595, topH - 15, 120, 100,
					Assets.planetMask);
		} else if (jetSurfChooser1CL) {
			batcher.drawSprite(205, topH - 15, 120, 100,
					Assets.planetMask);
			batcher.drawSprite(465, topH - 15, 120, 100,
					Assets.planetMask);
			batcher.drawSprite(595, topH - 15, 120, 100,
					Assets.planetMask);
		} else if (jetSurfChooser2CL) {
			batcher.drawSprite(205, topH - 15, 120, 100,
					Assets.planetMask);
			batcher.drawSprite(335, topH - 15, 120, 100,
					Assets.planetMask);
			batcher.drawSprite(595, topH - 15, 120, 100,
					Assets.planetMask);
		} else if (jetSurfChooser3CL) {
			batcher.drawSprite(205, topH - 15, 120, 100,
					Assets.planetMask);
			batcher.drawSprite(335, topH - 15, 120, 100,
					Assets.planetMask);
			batcher.drawSprite(465, topH - 15, 120, 100,
					Assets.planetMask);
		}

		batcher.endBatch();

		// Switches to cam's matrices, so the next batch drawn under guiCam must set them again.
		renderSurfersMenuH(surfH, jetH, jetSurfChooser0CL,
				jetSurfChooser1CL, jetSurfChooser2CL, jetSurfChooser3CL);

	}

	/**
	 * Draws the board for slot 0 and flame plus board for slots 1 to 3 at cam x 2.05 to 5.95, i.e.
	 * 100 times smaller than the guiCam slot centres; the pressed slot is drawn 1.1 times larger.
	 */
	private void renderSurfersMenuH(float surfH, float jetH, boolean cSC0, boolean cSC1, boolean cSC2, boolean cSC3) {
		cam.setViewportAndMatrices();
		GL10 gl = glGraphics.getGL();
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		batcher.beginBatch(Assets.items6);
		batcher.drawSprite(18, 6.55f, 0.01f, 0.01f,
				Assets.somethingNothingG);	

		if (cSC0) {
			batcher.drawSprite(2.05f, surfH - 0.2f, 1.1f, 0.33f, Assets.surf);
		} else {
			batcher.drawSprite(2.05f, surfH - 0.2f, 1.0f, 0.3f, Assets.surf);
		}

		if (cSC1) {
			// All three flame animations share jetMenu3.stateTime, which update advances each
			// frame.
			TextureRegion keyFrame = Assets.jetFire1Anim.getKeyFrame(jetMenu3.stateTime, 0);
			batcher.drawSprite(3.35f, jetH, 1.1f, 0.66f, jetMenu3.rotSurfer, keyFrame);
			batcher.drawSprite(3.35f, surfH, 1.1f, 0.33f, Assets.surf);
		} else {
			TextureRegion keyFrame = Assets.jetFire1Anim.getKeyFrame(jetMenu3.stateTime, 0);
			batcher.drawSprite(3.35f, jetH, 1.0f, 0.6f, jetMenu3.rotSurfer, keyFrame);
			batcher.drawSprite(3.35f, surfH, 1.0f, 0.3f, Assets.surf);
		}

		if (cSC2) {
			TextureRegion keyFrame = Assets.jetFire2Anim.getKeyFrame(jetMenu3.stateTime, 0);
			batcher.drawSprite(4.65f, jetH, 1.1f, 0.66f, jetMenu3.rotSurfer, keyFrame);
			batcher.drawSprite(4.65f, surfH, 1.1f, 0.33f, Assets.surf);
		} else {
			TextureRegion keyFrame = Assets.jetFire2Anim.getKeyFrame(jetMenu3.stateTime, 0);
			batcher.drawSprite(4.65f, jetH, 1.0f, 0.6f, jetMenu3.rotSurfer, keyFrame);
			batcher.drawSprite(4.65f, surfH, 1.0f, 0.3f, Assets.surf);
		}

		if (cSC3) {
			TextureRegion keyFrame = Assets.jetFire3Anim.getKeyFrame(jetMenu3.stateTime, 0);
			batcher.drawSprite(5.95f, jetH, 1.1f, 0.66f, jetMenu3.rotSurfer, keyFrame);
			batcher.drawSprite(5.95f, surfH, 1.1f, 0.33f, Assets.surf);
		} else {
			TextureRegion keyFrame = Assets.jetFire3Anim.getKeyFrame(jetMenu3.stateTime, 0);
			batcher.drawSprite(5.95f, jetH, 1.0f, 0.6f, jetMenu3.rotSurfer, keyFrame);
			batcher.drawSprite(5.95f, surfH, 1.0f, 0.3f, Assets.surf);
		}

		batcher.drawSprite(4f, -10f, 1.0f, 1.0f,
				Assets.somethingNothingG);	

		batcher.endBatch();

		gl.glDisable(GL10.GL_BLEND);
	}

	/**
	 * Advances and draws the backdrop tiles; their timing runs here, driven by present's
	 * deltaTime, not in update.
	 */
	private void renderWallsM(float deltaTime) {
		cam.setViewportAndMatrices();
		GL10 gl = glGraphics.getGL();
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		batcher.beginBatch(Assets.itemsWall);

		int len = wallsMenu.size();
		for (int i = 0; i < len; i++) {
			Wall wallMenu = wallsMenu.get(i);
			wallMenu.update(deltaTime);			
			// Once a tile's time exceeds 0.5 s it gets one of five random patterns and starts its
			// period again.
			if (wallMenu.stateTime > wallMstT) {
				wallMenu.type = rand.nextInt(5);
				wallMenu.stateTime = 0;
			}

			if (wallMenu.type == 0) {
				batcher.drawSprite(wallMenu.position.x, wallMenu.position.y, 1.01f, 1.01f,
						Assets.wallH);
			} else if (wallMenu.type == 1) {
				batcher.drawSprite(wallMenu.position.x, wallMenu.position.y, 1.01f, 1.01f, 
						Assets.wallH1);
			} else if (wallMenu.type == 2) {
				batcher.drawSprite(wallMenu.position.x, wallMenu.position.y, 1.01f, 1.01f, 
						Assets.wallH2);
			} else if (wallMenu.type == 3) {
				// Types 3 and 4 reuse textures 1 and 2 with a negative width or height, which
				// draws them mirrored.
				batcher.drawSprite(wallMenu.position.x, wallMenu.position.y, -1.01f, 1.01f,
						Assets.wallH1);
			} else if (wallMenu.type == 4) {
				batcher.drawSprite(wallMenu.position.x, wallMenu.position.y, 1.01f, -1.01f,
						Assets.wallH2);
			}

		}

		batcher.endBatch();
	}

	@Override
	public void update(float deltaTime) {

		// Animations advance before input, so a return from the input checks below does not freeze
		// them.
		jetMenu3.updateStateTime(deltaTime);
		updateMenuUfos(deltaTime);

		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		List<Input.KeyEvent> keyEvents = game.getInput().getKeyEvents();
		int len = keyEvents.size();
		for (int i = 0; i < len; i++) {
			Input.KeyEvent event = keyEvents.get(i);
			// Back first dismisses a pending invitation and only leaves for the main menu when
			// none is shown; the return skips all touch and scroll handling this frame.
			if (event.type == Input.KeyEvent.KEY_UP && event.keyCode == KeyEvent.KEYCODE_BACK) {
				if (!gamesServices.acceptInvitation) {
					game.setScreen(new MainMenuScreen(game));
				} else {
					gamesServices.acceptInvitation = false;
				}
				return;
			}
		}

		int len2 = touchEvents.size();
		for (int i = 0; i < len2; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			touchPoint.set(event.x, event.y);
			guiCam.touchToWorld(touchPoint);
			// First pass: only sets press flags for drawing. The first hit returns, which also
			// skips the touch-up pass and the scrolling for that frame.
			if (event.type != Input.TouchEvent.TOUCH_UP && game.getInput().isTouchDown(0)) {
				clearbuttonClicked();
				// While the invitation dialog is up, only its two buttons respond.
				if (gamesServices.acceptInvitation) {
					if (OverlapTester.pointInRectangle(yesMultiBounds, touchPoint)) {
						yesMultiClicked=true;
						return;  
					}
					if (OverlapTester.pointInRectangle(noMultiBounds, touchPoint)) {
						noMultiClicked=true;
						return;  
					}
				} else {
					if (OverlapTester.pointInRectangle(backBounds, touchPoint)) {
						backClicked=true;
						return;  
					}
					if (OverlapTester.pointInRectangle(shareBounds, touchPoint)) {
						shopClicked=true;
						return;  
					}
					if (OverlapTester.pointInRectangle(playBounds, touchPoint)) {
						playClicked=true;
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
				}
			}
		}

		// Second pass: actions fire on release, and only when the release point is inside the same
		// kind of area that was tested on the press.
		for (int i = 0; i < len2; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			touchPoint.set(event.x, event.y);			
			guiCam.touchToWorld(touchPoint);
			if (event.type == Input.TouchEvent.TOUCH_UP) {
				clearbuttonClicked();
				if (gamesServices.acceptInvitation) {
					if (OverlapTester.pointInRectangle(yesMultiBounds, touchPoint)) {
						Assets.playSound(Assets.clickSound, 1);
						gamesServices.acceptInvitation = false;
						if (Settings.musicEnabled) {
							Assets.music.pause();
							glGame.musicPaused = true;
							// Switches from the menu track to the in-game track and records the
							// paused state of each.
							Assets.music1.play(glGame.music1Paused);
							glGame.music1Paused = false;
						}
						// Tells the next GameScreen to join the accepted invitation.
						gamesServices.joinInv = true;
						game.setScreen(new GameScreen(game));
						return;  
					}
					if (OverlapTester.pointInRectangle(noMultiBounds, touchPoint)) {
						Assets.playSound(Assets.clickSound, 1);
						gamesServices.acceptInvitation = false;
						return;  
					}
				} else {
					if (OverlapTester.pointInRectangle(backBounds, touchPoint)) {
						Assets.playSound(Assets.clickSound, 1);
						game.setScreen(new MainMenuScreen(game));
						return;  
					}
					if (OverlapTester.pointInRectangle(shareBounds, touchPoint)) {
						Assets.playSound(Assets.clickSound, 1);
						// Starts a share that spans several frames: present captures the surface
						// while gameovershare is set, and update saves it once inBitmapGame is
						// non-null again. Clearing it here stops a stale bitmap from being saved.
						glGame.gameovershare = true;
						gosh = true;
						glGame.inBitmapGame = null;
						return;  
					}
					if (OverlapTester.pointInRectangle(playBounds, touchPoint)) {
						Assets.playSound(Assets.clickSound, 1);
						if (Settings.musicEnabled) {
							Assets.music.pause();
							glGame.musicPaused = true;
							Assets.music1.play(glGame.music1Paused);
							glGame.music1Paused = false;
						}
						game.setScreen(new GameScreen(game));
						return;  
					}
					if (OverlapTester.pointInRectangle(jet0Bounds, touchPoint)) {
						Assets.playSound(Assets.clickSound, 1);
						// Changes only the table, font and highlight on this screen.
						jetSurfChooserG = 0;
						presentHSC = highScores;
						currentFont = Assets.fontBlue;
						return;  
					}
					if (OverlapTester.pointInRectangle(jet1Bounds, touchPoint)) {
						Assets.playSound(Assets.clickSound, 1);
						jetSurfChooserG = 1;
						presentHSC = highScoresJ1;
						currentFont = Assets.fontGreen;
						return;  
					}
					if (OverlapTester.pointInRectangle(jet2Bounds, touchPoint)) {
						Assets.playSound(Assets.clickSound, 1);
						jetSurfChooserG = 2;
						presentHSC = highScoresJ2;
						currentFont = Assets.fontYellow;
						return;  
					}
					if (OverlapTester.pointInRectangle(jet3Bounds, touchPoint)) {
						Assets.playSound(Assets.clickSound, 1);
						jetSurfChooserG = 3;
						presentHSC = highScoresJ3;
						currentFont = Assets.fontRed;
						return;  
					}
				}
			}
		}
		// Scrolling uses pointer 0's current position rather than events, and is disabled while
		// the invitation dialog is shown.
		if (!gamesServices.acceptInvitation) {
			touchEvents = game.getInput().getTouchEvents();
			float touchX = game.getInput().getTouchX(0);
			float touchY = game.getInput().getTouchY(0);
			touchPoint.set(touchX, touchY);

			guiCam.touchToWorld(touchPoint);

			if (game.getInput().isTouchDown(0) && 
					OverlapTester.pointInRectangle(swipeBounds, touchPoint)) {
				if(lastY == -1) {
					lastY = touchY;
				} else {
					float prevY = lastY;
					lastY = touchY;
					// Velocity is the raw Y change times -3, e.g. a finger moving up from 500 to
					// 480 gives 60, so the offset grows by 60 and the lists move up.
					swipeUD[0] = 
							(touchY - prevY) * - 3;
					// clamp the scroll offset to [0, 2000]
					if ( (swipeUD[1] + swipeUD[0]) >= 0 && 
							(swipeUD[1] + swipeUD[0]) <= 2000) {
						swipeUD[1] = (swipeUD[1] + swipeUD[0]);
					} else if ( (swipeUD[1] + swipeUD[0]) < 0) {
						swipeUD[1] = 0;
					} else if ( (swipeUD[1] + swipeUD[0]) > 2000) {	
						swipeUD[1] = 2000;
					}
				}
			} else {
				// After release, a velocity of at least 100 keeps scrolling and shrinks by 100 per
				// frame, e.g. 350 adds 350, 250 and 150, then stops at 50. A slower final drag
				// gives no momentum.
				lastY = -1;
				// keep scrolling after release, slowing down by 100 each frame
				if (Math.abs(swipeUD[0]) >= 100) {
					if ( (swipeUD[1] + swipeUD[0]) >= 0 && 
							(swipeUD[1] + swipeUD[0]) <= 2000) {
						swipeUD[1] = (swipeUD[1] + swipeUD[0]);
					} else if ((swipeUD[1] + swipeUD[0]) < 0) {
						swipeUD[1] = 0;
					} else if ( (swipeUD[1] + swipeUD[0]) > 2000) {	
						swipeUD[1] = 2000;
					}

					if (swipeUD[0] > 0 && 
							swipeUD[0] >= 100) {
						swipeUD[0] = (swipeUD[0] - 100);
					} else if (swipeUD[0] > 0 && 
							swipeUD[0] < 100) {
						swipeUD[0] = 0;
					}

					if (swipeUD[0] < 0 && 
							swipeUD[0] <= -100) {
						swipeUD[0] = (swipeUD[0] + 100);
					} else if (swipeUD[0] < 0 && 
							swipeUD[0] > -100) {
						swipeUD[0] = 0;
					}
				}
			}
		}
		// Waits for the bitmap present captured before handing the save to the listener.
		if (gosh && glGame.inBitmapGame != null) {
			gosh = false;
			bannerListener.saveImageGame();
		}

		// The title rests at phase 0 for 2 s, then steps through phases 1 to 4 every 0.25 s and
		// returns to 0.
		tickTimeFonts += deltaTime;
		if (phase == 0 && tickTimeFonts > 2) {
			tickTimeFonts = 0;
			phase++;
		}
		if (phase > 0 && tickTimeFonts > 0.25f) {
			tickTimeFonts = 0;
			if (phase < 4) {
				phase++;
			} else {
				phase = 0;
			}
		}
	}

	@Override
	public void present(float deltaTime) {		

		GL10 gl = glGraphics.getGL();	

		// The order of drawing sets the layering: walls, panels, header and footer bands, buttons,
		// the invitation overlay, then the vehicle picker on top.
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		gl.glEnable(GL10.GL_TEXTURE_2D);

		renderWallsM(deltaTime);

		guiCam.setViewportAndMatrices();

		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);		

		batcher.beginBatch(Assets.itemsBigFont);
		float x;
		// Even t starts a new row 290 units lower and odd t shares it, giving 5 rows of 2 panels.
		// At height 1280 the rows sit at 960, 670, 380, 90 and -200 plus the scroll offset.
		float y = screenHeight * 960f / 1280 + swipeUD[1];
		for (int t = 0; t < 10; t++) {

			if (t % 2 == 0) {
				x = 214;
				y = screenHeight * 960f / 1280 - (t * 290) + swipeUD[1];
			} else {
				x = 586;
			}
			batcher.drawSprite(x, y, 210, 60,
					Assets.levelS_Str);

		}
		batcher.endBatch();


		batcher.beginBatch(Assets.itemsUfo);
		// Each UFO sits 115 units below its panel's label.
		float yH = screenHeight * 960f / 1280 + swipeUD[1] - 115;
		for (int t = 0; t < 10; t++) {

			if (t % 2 == 0) {
				x = 214;
				yH = screenHeight * 960f / 1280 - 115 - (t * 290) + swipeUD[1];
			} else {
				x = 586;
			}
			Ufo ufo = ufosH.get(t);
			batcher.drawSprite(x, yH, 250, 80,
					ufo.rotUfo, ufoBT[t]);

		}
		batcher.endBatch();

		batcher.beginBatch(Assets.itemsFontColor);
		float yT;
		float l;
		float m;
		int[] len_Index;
		for (int ft = 0; ft < 10; ft++) {			
			if (ft % 2 == 0) {
				// Odd panels use ft - 1 so that both panels of a row share the same baseline for
				// the lowest rank.
				yT = screenHeight * 960f / 1280 - 365 - (ft * 290) + swipeUD[1];
				l = 140;
				m = 350;
			} else {		
				yT = screenHeight * 960f / 1280 - 365 
						- ((ft - 1) * 290) + swipeUD[1];
				l = 520;
				m = 730;
			}
			// Range label per panel, e.g. ft = 2 gives "(9-12)", centred at l + 80.
			int ffft = 4 * ft + 1;
			String ffftS = "(" + String.valueOf(ffft) + "-"
					+ String.valueOf(ffft + 3) + ")";
			len_Index = currentFont.lengthAFB(ffftS);
			currentFont.drawTextAFB(batcher, ffftS, 
					(int)l + 80 - len_Index[0] / 2, 
					yT + 315, 1, 1);
			// Ranks are drawn from 5 up to 1, 45 units apart, so rank 1 is at the top; both rank
			// and time are right-aligned by subtracting lengthAFB's first value.
			for (int lt = 4; lt >= 0; lt--) {
				len_Index = currentFont.lengthAFB(rankScores[lt]);	
				int len_IndexB1 = len_Index[0];
				int len_IndexS1 = len_Index[1];
				len_Index = currentFont.lengthAFB(presentHSC[lt][ft]);
				currentFont.drawTextAFB(batcher, rankScores[lt],
						(int)l - 15 - len_IndexB1 + len_IndexS1,
						yT, 1, 1);
				currentFont.drawTextAFB(batcher, presentHSC[lt][ft],
						(int)m - 5 - len_Index[0], yT, 1, 1);				
				yT = yT + 45;
			}
		}
		batcher.endBatch();

		batcher.beginBatch(Assets.itemsLogos);
		// The bands are drawn after the scrolling content so they hide text that scrolls under the
		// header and footer.
		batcher.drawSprite(400, screenHeight - screenHeight * 240f / 2560, 800, screenHeight * 240f / 1280, Assets.highBackGr);	
		batcher.drawSprite(400, screenHeight * 116f / 2560, 800, screenHeight * 116f / 1280, Assets.highBackGr);

		// Phases 1 and 3 draw the title at 1.05 times its 550 x 85 size, phases 2 and 4 at 1 /
		// 1.05 times.
		if (phase == 0) {
			batcher.drawSprite(400, screenHeight * 1220f / 1280, 550, 85, Assets.highScore1);
		} else if (phase == 1) {
			batcher.drawSprite(400, screenHeight * 1220f / 1280, 577.5f, 89.24999f, Assets.highScore1);
		} else if (phase == 2) {
			batcher.drawSprite(400, screenHeight * 1220f / 1280, 523.8096f, 80.952385f, Assets.highScore1);
		} else if (phase == 3) {
			batcher.drawSprite(400, screenHeight * 1220f / 1280, 577.5f, 89.24999f, Assets.highScore1);
		} else if (phase == 4) {
			batcher.drawSprite(400, screenHeight * 1220f / 1280, 523.8096f, 80.952385f, Assets.highScore1);
		}

		batcher.endBatch();

		batcher.beginBatch(Assets.items);
		if (playClicked) {
			// Pressed buttons are drawn about 1.1 times larger.
			batcher.drawSprite(400, screenHeight * 56f / 1280, 418, 99, Assets.play);
		} else {
			batcher.drawSprite(400, screenHeight * 56f / 1280, 380, 90, Assets.play);
		}
		if (shopClicked) {
			batcher.drawSprite(744, screenHeight * 56f / 1280, 110, 110, Assets.share);
		} else {
			batcher.drawSprite(744, screenHeight * 56f / 1280, 100, 100, Assets.share);
		}
		batcher.endBatch();

		batcher.beginBatch(Assets.items3);
		if (backClicked) {
			batcher.drawSprite(56, screenHeight * 56f / 1280, 110, 110, Assets.backButton3);
		} else {
			batcher.drawSprite(56, screenHeight * 56f / 1280, 100, 100, Assets.backButton3);
		}

		batcher.endBatch();

		if (gamesServices.acceptInvitation) {
			batcher.beginBatch(Assets.itemsFont);

			// A full-screen blur behind the dialog dims the panels while an invitation is pending.
			batcher.drawSprite(400, 640f * screenHeight / 1280, 800, screenHeight, Assets.blurF);	
			len_Index = Assets.fontMediumCyan.lengthAFB(acceptInv);

			batcher.drawSprite(400, 120, 750, 240, Assets.greenGameOverTabela1);
			if (!yesMultiClicked) {
				batcher.drawSprite(200, 48, 300, 70, Assets.invYesTabela);
			} else {
				batcher.drawSprite(200, 48, 321.00003f, 74.9f, Assets.invYesTabela);
			}
			if (!noMultiClicked) {
				batcher.drawSprite(600, 48, 300, 70, Assets.invNoTabela);
			} else {
				batcher.drawSprite(600, 48, 321.00003f, 74.9f, Assets.invNoTabela);
			}

			Assets.fontMediumCyan.drawTextAFB(batcher, acceptInv, 
					400 - len_Index[0] / 2 + len_Index[1],  185, 1, 1);

			if (gamesServices.validInvName) {
				len_Index = Assets.fontSmallRed.lengthAFB("from " + gamesServices.inviterName);
				Assets.fontSmallRed.drawTextAFB(batcher, "from " + gamesServices.inviterName, 
						400 - len_Index[0] / 2 + len_Index[1], 125, 1, 1);	
			}
			batcher.endBatch();
		}

		// Converts the slot position to cam units, e.g. height 1280 gives topH 1120, surfH
		// 1105/100 + 0.26 = 11.31 and jetH 10.94.
		presentJetSurf(1.1f, screenHeight * 1120f / 1280,
				(screenHeight * 1120f / 1280 - 15)/100 + 0.26f,
				(screenHeight * 1120f / 1280 - 15)/100 - 0.37f + 0.26f
		);

		if (glGame.gameovershare) {
			// Captures the finished frame for the share flow started in update.
			glGame.createBitmapFromGLSurface(0, 0, glGame.width_surface,
					glGame.height_surface, gl);
		}
		gl.glDisable(GL10.GL_BLEND);
	}

	@Override
	public void pause() {
	}

	/**
	 * Each UFO's rotation swings between about -2 and 2 in steps of 0.1 per call, so the speed
	 * depends on frame rate, not deltaTime.
	 */
	public void updateMenuUfos(float deltaTime) {

		int lenUm = ufosH.size();
		for (int i = 0; i < lenUm; i++) {
			Ufo ufo = ufosH.get(i);
			if (ufo.rotRight) {
				ufo.rotUfo += 0.1f;
				if ( ufo.rotUfo >= 2)
					ufo.rotRight = false;
			} else {
				ufo.rotUfo -= 0.1f;
				if ( ufo.rotUfo <= -2)
					ufo.rotRight = true;
			}
			ufo.update(deltaTime);
		}
	}

	@Override
	public void resume() {

		// Sets bannerListener before any update can reach the share save; both casts require the
		// Game object to implement these interfaces.
		glGame.game_screen = false;

		bannerListener = (BannerListener) this.game;

		// The interstitial shows only when ads are not removed and the transition count is over
		// the limit.
		if (!innAppBill.removeAds) {	
			if (glGame.transitions > glGame.transitionsLimit) {
				interstitialListener = (MyInterstitialListener) this.game;
				interstitialListener.showInterstitial();
			}
		}
	}

	@Override
	public void dispose() {
		// Each disposal of this screen counts as a transition toward the interstitial limit
		// checked in resume.
		glGame.transitions++;
		glGame.resumePlayOnGameOver = false;
	}

}
