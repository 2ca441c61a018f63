/*
 * Runs the tournament screen of the game on OpenGL: a scrollable table of rank prizes, a list of
 * current players, a list of past winners, a countdown to the tournament's end, and a prize view
 * in which a winning player's coins are counted into their balance while bursts of cubes fly out.
 * Each frame, update reads key and touch input, checks once whether the local player's uid appears
 * unclaimed among the winners, recomputes the countdown strings and moves the scroll offset;
 * present then draws from that same state. The prizeAssigned flag switches both update and present
 * over to the prize view. modeTour is read from SharedPreferences in resume and written back in
 * pause, so the chosen tab survives screen changes.
 */
package com.ixtevo.fantasygames.aethersurfer;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.ixtevo.fantasygames.framework.Game;
import com.ixtevo.fantasygames.framework.GameObject3D;
import com.ixtevo.fantasygames.framework.Input;
import com.ixtevo.fantasygames.framework.MyInterstitialListener;
import com.ixtevo.fantasygames.framework.gl.Camera2D;
import com.ixtevo.fantasygames.framework.gl.FPSCounter;
import com.ixtevo.fantasygames.framework.gl.Font;
import com.ixtevo.fantasygames.framework.gl.LookAtCamera;
import com.ixtevo.fantasygames.framework.gl.SpriteBatcher;
import com.ixtevo.fantasygames.framework.impl.GLScreen;
import com.ixtevo.fantasygames.framework.math.OverlapTester;
import com.ixtevo.fantasygames.framework.math.Rectangle;
import com.ixtevo.fantasygames.framework.math.Vector2;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * Screen holding the tab, scroll, press-highlight and prize-transfer state that update changes and
 * present draws from.
 */
public class Tournament extends GLScreen {
	final String TAG = "AetherSurferTournament";
	String PACK = "com.ixtevo.fantasygames.aethersurfer";
	
	Camera2D guiCam;
	Camera2D wCam;
	LookAtCamera camera;
	SpriteBatcher batcher;
	Vector2 touchPoint;
	/**
	 * Press-highlight flags: set while a finger is down over a button, reset together by
	 * clearbuttonClicked, and read by present to draw that button about ten percent larger.
	 */
	boolean multiPlayerVideoClicked, prizesClicked, playersClicked, historyClicked;
	boolean backArrow_Cl, getCoins_Cl;
	/**
	 * Pool of 40 cubes reused for every burst; they start far behind the camera at z = -150 until
	 * the first burst places them.
	 */
	public final List<Cube> tourCubes = new ArrayList<Cube>();
	MyInterstitialListener interstitialListener;
	String errLoadingWeb1="LOADING ERROR", errLoadingWeb2="PLEASE TRY AGAIN";
	String failedToLoad2="CHECK YOUR INTERNET", failedToLoad3="CONNECTION AND TRY AGAIN"; 
	boolean showErrLoadWebsite;
	Rectangle multiplayerVideoBounds, prizesBounds, playersBounds, historyBounds;
	Rectangle backArrowBounds, getCoinsBounds, swipeBounds;
	FPSCounter fpsCounter;
	/**
	 * guiHeight is the height of the 800-wide virtual GUI space. lastY is -1 while no drag is in
	 * progress.
	 */
	float guiHeight, worldHeight, lastY = -1;
	/**
	 * swipeUD[0] holds the last scroll step (the drag delta or the remaining momentum), and
	 * swipeUD[1] holds the total scroll offset added to every row's y position.
	 */
	float[] swipeUD = {0,0};
	int modeTour;
	/**
	 * Time accumulators, in seconds, for the header animation, the website-error overlay and the
	 * no-connection overlay.
	 */
	float tickTimeTournament=0, tickTimeErrLoadWeb=0, tickTimeNoInt=0;
	/**
	 * Header frame index from 0 to 3. Frame 0 is the plain header and frames 1 to 3 are flash
	 * frames.
	 */
	int phaseTournament = 0;
	String daysStr=" ", hoursStr=" ", minsStr=" ", secStr=" ";
	boolean tourWinChecked = false;
	/**
	 * myRank is the 1-based position in the winners list. curPrize is the amount still waiting to
	 * be moved, and coinsA is the balance shown while the transfer runs.
	 */
	int myRank = 0, curPrize, coinsA;
	String coinsAmount;
	boolean prizeAssigned=false;
	/**
	 * playTourCubes is true while a cube burst is running. playGetCoins starts the coin transfer.
	 * prClaimed stops update from assigning the prize a second time.
	 */
	boolean playTourCubes = false, playGetCoins = false, prClaimed=false;
	float tickTimeCube = 0, tickTimeCoinsS;
	/**
	 * playCoinsSound allows the coin sound to play again once coinsSDur seconds have passed since
	 * it last played.
	 */
	boolean playCoinsSound = true;
	float coinsSDur = 1.21f;
	
	public Tournament(Game game) {
		super(game);
		float aspectRatio = glGame.aspectRatio;
		// Screens wider than 1.6:1 get a taller virtual space so the 800 width keeps its
		// proportions; for example, an aspect ratio of 2.0 gives guiHeight 1600 and worldHeight
		// 16. Narrower screens use a fixed height of 1280.
		if (aspectRatio > 1.6) {
			guiHeight = 800f*aspectRatio;
			worldHeight = 8f*aspectRatio;
		} else {
			guiHeight = 1280f;
			worldHeight = 12.8f;
		}
		guiCam = new Camera2D(glGraphics, 800, guiHeight);
		wCam = new Camera2D(glGraphics, 8, worldHeight);
		
		camera = new LookAtCamera(67, (float) glGraphics.getWidth() / glGraphics.getHeight(), 0.1f, 110);
		camera.getPosition().set(0, 6, 2);
		camera.getLookAt().set(0, 0, 0);
		
		batcher = new SpriteBatcher(glGraphics, 600);

		touchPoint = new Vector2();
		
		// Button bounds are laid out on a 1280-high design and scaled by guiHeight/1280. Each
		// rectangle starts at its design center minus half its height, so the prizes button spans
		// 80 units around y = 820 scaled.
		multiplayerVideoBounds = new Rectangle(125, guiHeight*950f/1280 - 60, 550, 120);
		prizesBounds = new Rectangle(20, guiHeight*820f/1280 - 40, 240, 80);
		playersBounds = new Rectangle(280, guiHeight*820f/1280 - 40, 240, 80);
		historyBounds = new Rectangle(540, guiHeight*820f/1280 - 40, 240, 80);
		backArrowBounds = new Rectangle(250, guiHeight*50f/1280 - 35, 300, 70);
		getCoinsBounds = new Rectangle(165, guiHeight*320f/1280 - 40, 470, 80);
		// Only touches between y = 100 and y = 770 (scaled) drive list scrolling, so the tab
		// buttons above and the back arrow below do not scroll the list.
		swipeBounds = new Rectangle(0, (100f*guiHeight/1280), 800f, (670f*guiHeight/1280));
		
		for (int i = 0; i < 40; i++) {
			tourCubes.add(new Cube(0, 0, -150, 0.2f, 0.2f, 0.2f));
		}
		fpsCounter = new FPSCounter();
	}
	
	private void clearbuttonClicked() {
		multiPlayerVideoClicked = false;
		prizesClicked = false;
		playersClicked = false;
		historyClicked = false;
		backArrow_Cl = false;
		getCoins_Cl = false;
	}
	
	/**
	 * Draws the cube burst in 3D over the 2D prize view. setMatrices runs before the position is
	 * set, so each call uses the position stored by the call before it; from the second call on,
	 * that position is (0, 0, 20).
	 */
	private void renderTourCubes(float deltaTime) {
		GL10 gl = glGraphics.getGL();
		camera.setMatrices(gl);
		camera.getPosition().set(0, 0, 20);
		camera.getLookAt().set(0, 0, 0);
		// Only the depth buffer is cleared, so the 2D prize view already drawn this frame stays
		// visible under the cubes.
		gl.glClear(GL10.GL_DEPTH_BUFFER_BIT);
		gl.glEnable(GL10.GL_DEPTH_TEST);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		
		if (playTourCubes) {
			Assets.cubeTourTexture.bind();
			Assets.cubeTour3D.bind();
			
			int len = tourCubes.size();
			for (int i = 0; i < len; i++) {
				GameObject3D cube = tourCubes.get(i);
				gl.glPushMatrix();
				gl.glTranslatef(cube.position.x, cube.position.y, cube.position.z);
				// Each cube mesh is drawn as 36 vertices, which makes 12 triangles.
				Assets.cubeTour3D.draw(GL10.GL_TRIANGLES, 0, 12 * 3);
				gl.glPopMatrix();
			}
			Assets.cubeTour3D.unbind();
		}
		gl.glDisable(GL10.GL_TEXTURE_2D);
		gl.glDisable(GL10.GL_DEPTH_TEST);
		gl.glDisable(GL10.GL_BLEND);		
	}
	
	@Override
	public void dispose() {
		// Counts screen changes; resume compares this count with transitionsLimit to decide
		// whether to show an interstitial ad.
		glGame.transitions++;
	}
	
	/**
	 * Opens a fixed video address with ACTION_VIEW. If no installed app can handle it, the error
	 * overlay is raised instead, and update hides it again after 2 seconds.
	 */
	public void executeMultiVideo() {
		Uri uri = Uri.parse("https://www.youtube.com/watch?v=K1-Cb56VFRY");
		
		Intent videoIntent = new Intent( 	Intent.ACTION_VIEW, uri);

		try {
			glGame.startActivity(videoIntent);
		} catch (ActivityNotFoundException e) {
			showErrLoadWebsite = true;
			e.printStackTrace();
		}
	}
	
	public void loadTourData() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(glGame);
		modeTour = prefs.getInt(PACK+"modeTour", 1); // 1-rewards; 2-players; 3-winners
	}
	
	@Override
	public void pause() {
		// Saves the tab and the coin data before the screen goes away. Resetting tourWinChecked
		// makes the next update scan the winners list again.
		saveTourData();
		innAppBill.saveCoinsData();
		tourWinChecked = false;
	}

	@Override
	public void present(float deltaTime) {
		GL10 gl = glGraphics.getGL();
	    gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
	    gl.glEnable(GL10.GL_TEXTURE_2D);
	    guiCam.setViewportAndMatrices();
	    gl.glEnable(GL10.GL_BLEND);
	    gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
	    
	    fpsCounter.logFrame();
	    
	    // The prize view replaces the whole list screen. Blending is turned off here because
	    // renderTourCubes sets up its own GL state.
	    if (prizeAssigned) {
	    	presentPrizeAssigned(deltaTime);
	    	gl.glDisable(GL10.GL_BLEND);
	    	renderTourCubes(deltaTime);
	    	return;
	    }
	    
	    batcher.beginBatch(Assets.itemsTournament);
	    batcher.drawSprite(400f, 640f*guiHeight/1280, 800f, guiHeight, Assets.tournamentBgr);
	    
	    
	    if (modeTour == 1) {
	    	// The first row sits at y = 720 scaled, shifted up by the scroll offset, and rows are
	    	// 100 units apart. Rows are drawn only between 50 and 770 scaled; the top and bottom
	    	// strips cover the overflow.
	    	float yCurRw = 720f*guiHeight/1280+swipeUD[1];
	    	// The panel spans y = 100 to 870 scaled, so its center is 100 + 770/2 = 485 on a
	    	// 1280-high layout.
	    	batcher.drawSprite(400f, 100f*guiHeight/1280 + (870f*guiHeight/1280-100f*guiHeight/1280)/2, 800f, 870f*guiHeight/1280 - 100f*guiHeight/1280,
	    			Assets.prizesBgr);
	    	
	    	for (int i=0; i<20; i++) {
	    		float yCurR = yCurRw-i*100;
	    		if (yCurR > 50f*guiHeight/1280 && yCurR < 770f*guiHeight/1280) {
	    			String rankStr, prizeStr=" ";
	    			rankStr = String.valueOf(i+1)+":";
	    			
	    			Assets.prizesFont.drawCountDownDigits(batcher, rankStr, 130, yCurR, 40);
	    			
			    	// Prize for rank r is 1,200,000 - (r-1)*50,000, so rank 1 gets 1,200,000 and
			    	// rank 20 gets 250,000. update uses the same formula when it assigns curPrize.
			    	prizeStr = String.valueOf(1200000-(i*50000));
			    	
			    	// Add separator.
			    	char[] textCharsArray = prizeStr.toCharArray();
					StringBuilder strBuilder = new StringBuilder();
					int len1 = prizeStr.length();
					for (int idx = 0; idx < len1; idx++) {
						strBuilder.append(textCharsArray[idx]);
						if (len1 == 7) {
							if (idx == 0 || idx == 3) {
								strBuilder.append(':');
							}
						} else if (len1 == 6) {
							if (idx == 2) {
								strBuilder.append(':');
							}
					 	}
				 	}
					prizeStr = strBuilder.toString();
			    	
					// A seven-digit prize becomes 9 characters and is shifted further left (offset
					// 340), so it ends near the same point as a six-digit prize, which becomes 7
					// characters (offset 280).
					int ofs;
					if (prizeStr.length() < 8) {
						ofs = 280;
					} else {
						ofs = 340;
					}
					
					Assets.prizesFont.drawCountDownDigits(batcher, prizeStr, 600-ofs, yCurR, 40);
	    			
					batcher.drawSprite(630f, yCurR+5, 53f, 50f, Assets.tourCoin);
				}
	    	}
	    } else if (modeTour == 2) {
	    	float yCurP = 720f*guiHeight/1280+swipeUD[1];
	    	batcher.drawSprite(400f, 100f*guiHeight/1280 + (870f*guiHeight/1280-100f*guiHeight/1280)/2, 800f, 870f*guiHeight/1280 - 100f*guiHeight/1280,
	    			Assets.playersBgr);
	    	int count=0;
	    	// Rows count is the number of player rows visible this frame; it is used below to pull
	    	// the list back when it has been scrolled too far.
	    	for (int i=0; i<gamesServices.tournamentPlayers.size(); i++) {
	    		if (i<gamesServices.tournamentPlayers.size()) {
		    		TournamentPlayers tp = this.gamesServices.tournamentPlayers.get(i);
		    		float yCurR = yCurP - i*100;
		    		
		    		if (yCurR > 50f*guiHeight/1280 && yCurR < 770f*guiHeight/1280) {
		    			count++;
		    			// The local player's own row gets a highlight bar. Without a known uid, no
		    			// row is highlighted.
		    			if (gamesServices.myUid != null) {
		    	    		if (tp.uid.equals(gamesServices.myUid)) {
		    	    			batcher.drawSprite(400f, yCurR, 800f, 100f, Assets.myWinnerBar);
		    	    		}
		    	    	}
		    	    	// A bar is drawn under the 20th row.
		    	    	if (i == 19) {
		    	    		batcher.drawSprite(400f, yCurR-50f, 800f, 10f, Assets.winnersBar);
		    	    	}
		    			batcher.drawSprite(455f, yCurR, 630f, 80f, Assets.tourPlayersTemp);
		    			// A batch draws from one texture atlas at a time, so the batch is ended
		    			// and restarted to switch to the font atlas and then back again.
		    			batcher.endBatch();
		    			// + Add show player trophies
		    			batcher.beginBatch(Assets.itemsFontColor);
		    			
		    			// The name is centered on x = 370, using the width in element 0 of the
		    			// result and adding the correction in element 1.
		    			int[] lName = Font.lengthAFB(tp.name);
		    			int ofsNm = 370-lName[0]/2+lName[1];
		    			Assets.fontYellow.drawTextAFB(batcher, tp.name, ofsNm, yCurR, 1f, 1f);
		    			
		    			String str = "x";
		    			
		    			String amountStr=String.valueOf(tp.trophies);
		    			// Large trophy counts are shortened to thousands; for example, 12345 is
		    			// shown as "12K".
		    			if (tp.trophies > 9999) {
		    				amountStr = String.valueOf((int) Math.floor(tp.trophies / 1000.00f)) + "K";
		    			}
		    			Assets.fontYellow.drawTextAFB(batcher, str.concat(amountStr), 625, yCurR, 1f, 1f);
		    			batcher.drawSprite(590f, yCurR, 40f, 40f, Assets.trophyFc);
		    	    	batcher.endBatch();
		    	    	batcher.beginBatch(Assets.itemsTournament);
		    	    	
		    	    	String rankStr = String.valueOf(i+1)+":";
		    	    	int ofs=0, sizeR=0;
		    	    	sizeR = rankStr.length();
		    	    	// Rank labels are right-aligned: "9:" (length 2) is drawn at x = 85, "10:"
		    	    	// (length 3) at x = 45, and longer labels at x = 5.
		    	    	if (sizeR == 2) {
		    	    		ofs = 80;
		    	    	} else if (sizeR == 3) {
		    	    		ofs = 40;
		    	    	}
		    			Assets.prizesFont.drawCountDownDigits(batcher, rankStr, ofs+5, yCurR, 40);		    			
		    		}
	    		}
	    	}
	    	// When fewer than six rows are visible and the offset is above 50, the list moves back
	    	// by 50 units each frame until the rows fill the panel again.
	    	if (count<6) {
	    		if (swipeUD[1]>50f) {
	    			swipeUD[1] -= 50f;
	    		}
	    	}
	    } else if (modeTour == 3 && gamesServices.lastTournamentNr>1) {
	    	float yCurW = 720f*guiHeight/1280+swipeUD[1];
	    	batcher.drawSprite(400f, 100f*guiHeight/1280 + (870f*guiHeight/1280-100f*guiHeight/1280)/2, 800f, 870f*guiHeight/1280 - 100f*guiHeight/1280,
	    			Assets.historyBgr);
	    	
	    	for (int i=0; i<gamesServices.tournamentWinners.size(); i++) {
	    		if (i<gamesServices.tournamentWinners.size()) {
	    			TournamentPlayers tw = gamesServices.tournamentWinners.get(i);
		    		float yCurR = yCurW - i*100;
		    		
		    		if (yCurR > 50f*guiHeight/1280 && yCurR < 770f*guiHeight/1280) {
		    			if (gamesServices.myUid != null) {
		    	    		if (tw.uid.equals(gamesServices.myUid)) {
		    	    			batcher.drawSprite(400f, yCurR, 800f, 100f, Assets.myWinnerBar);
		    	    		}
		    	    	}
		    			batcher.drawSprite(455f, yCurR, 630f, 80f, Assets.tourPlayersTemp);
		    			batcher.endBatch();
		    			// + Add show player trophies
		    			batcher.beginBatch(Assets.itemsFontColor);
		    			
		    			int[] lName = Font.lengthAFB(tw.name);
		    			int ofsNm = 370-lName[0]/2+lName[1];
		    			Assets.fontYellow.drawTextAFB(batcher, tw.name, ofsNm, yCurR, 1f, 1f);
		    			
		    			String str = "x";
		    			
		    			String amountStr=String.valueOf(tw.trophies);
		    			if (tw.trophies > 9999) {
		    				amountStr = String.valueOf((int) Math.floor(tw.trophies / 1000.00f)) + "K";
		    			}
		    			Assets.fontYellow.drawTextAFB(batcher, str.concat(amountStr), 625, yCurR, 1f, 1f);
		    			batcher.drawSprite(590f, yCurR, 40f, 40f, Assets.trophyFc);
		    	    	batcher.endBatch();
		    	    	batcher.beginBatch(Assets.itemsTournament);
		    	    	
		    	    	String rankStr = String.valueOf(i+1)+":";
		    	    	int ofs=0, sizeR=0;
		    	    	sizeR = rankStr.length();
		    	    	if (sizeR == 2) {
		    	    		ofs = 80;
		    	    	} else if (sizeR == 3) {
		    	    		ofs = 40;
		    	    	}
		    			Assets.prizesFont.drawCountDownDigits(batcher, rankStr, ofs+5, yCurR, 40);
		    			
		    		}
	    		}
	    	}
	    } else if (modeTour == 3) {
	    	batcher.drawSprite(400f, 100f*guiHeight/1280 + (870f*guiHeight/1280-100f*guiHeight/1280)/2, 800f, 870f*guiHeight/1280 - 100f*guiHeight/1280,
	    			Assets.historyBgr);
	    	batcher.drawSprite(400f, 500f*guiHeight/1280, 360f, 60f, Assets.noDataYet);
	    }
	    
	    // Draw Button
	    
	    batcher.drawSprite(133f, 820f*guiHeight/1280, 268f, 100f*guiHeight/1280, Assets.prizesBgr);
	    batcher.drawSprite(667f, 820f*guiHeight/1280, 268f, 100f*guiHeight/1280, Assets.historyBgr);
	    batcher.drawSprite(400f, 820f*guiHeight/1280, 268f, 100f*guiHeight/1280, Assets.playersBgr);
	    
	    // Header animation: the plain header stays for 1 second, then frames 1, 2 and 3 each last
	    // at least 0.025 seconds, and the cycle returns to 0 and waits another second.
	    tickTimeTournament += deltaTime;
	    if (phaseTournament == 0 && tickTimeTournament > 1.0f) { 
	    	tickTimeTournament = 0;
	    	phaseTournament++; 
	    }
	    if (phaseTournament > 0 && tickTimeTournament > 0.025f) {
	    	tickTimeTournament = 0;
	    	if (phaseTournament < 3) { phaseTournament++; } else { phaseTournament = 0; } 
	    }
	    if (phaseTournament == 0) {
	    	batcher.drawSprite(400f, 1230*guiHeight/1280, 550f, 80f, Assets.tournamentHeader);
	    } else if (phaseTournament == 1) {
	    	batcher.drawSprite(400f, 1230*guiHeight/1280, 550f, 80f, Assets.tournamentFlush1);
	    } else if (phaseTournament == 2) {
	    	batcher.drawSprite(400f, 1230*guiHeight/1280, 550f, 80f, Assets.tournamentFlush2);
	    } else if (phaseTournament == 3) {
	    	batcher.drawSprite(400f, 1230*guiHeight/1280, 550f, 80f, Assets.tournamentFlush3);
	    }
	    
	    // The tournament number and the countdown are drawn only after gamesServices reports them
	    // loaded.
	    if (gamesServices.tourNrLoaded) {
	    	// Draw Number Tournament
	    	batcher.drawSprite(365f, 1170f*guiHeight/1280, 70f, 60f, Assets.tourNumber); 
	    	Assets.prizesFont.drawCountDownDigits(batcher, String.valueOf(gamesServices.tournamentNr), 430f, 1170*guiHeight/1280, 40);
	    }
	    if (gamesServices.tourEndTimeLoaded) {
	    	// Draw Count Down Time
	    	float countDownP = 1100f*guiHeight/1280;
	    	Assets.countDownFont.drawCountDownDigits(batcher, daysStr, 150, countDownP, 60);
	    	Assets.countDownFont.drawCountDownDigits(batcher, hoursStr, 300, countDownP, 60);
	    	Assets.countDownFont.drawCountDownDigits(batcher, minsStr, 450, countDownP, 60);
	    	Assets.countDownFont.drawCountDownDigits(batcher, secStr, 600, countDownP, 60);
	    	batcher.drawSprite(180, countDownP-50, 120f, 50f, Assets.tourDays);
	    	batcher.drawSprite(330, countDownP-50, 90f, 50f, Assets.tourHours);
	    	batcher.drawSprite(480, countDownP-50, 90f, 50f, Assets.tourMins);
	    	batcher.drawSprite(630, countDownP-50, 90f, 50f, Assets.tourSec);
	    }
	    
	    
		
	    if (multiPlayerVideoClicked) {
	    	batcher.drawSprite(400f, 950f*guiHeight/1280, 605f, 132f, Assets.multiplayerVideo);
	    } else {
	    	batcher.drawSprite(400f, 950f*guiHeight/1280, 550f, 120f, Assets.multiplayerVideo);
	    }
	    
	    if (prizesClicked) {
	    	batcher.drawSprite(140f, 820f*guiHeight/1280, 243.8f, 88f, Assets.prizesTour);
	    } else {
	    	batcher.drawSprite(140f, 820f*guiHeight/1280, 230f, 80f, Assets.prizesTour);
	    }
	    
	    if (playersClicked) {
	    	batcher.drawSprite(400f, 820f*guiHeight/1280, 243.8f, 88f, Assets.playersTour);
	    } else {
	    	batcher.drawSprite(400f, 820f*guiHeight/1280, 230f, 80f, Assets.playersTour);
	    }
	    
	    if (historyClicked) {
	    	batcher.drawSprite(660f, 820f*guiHeight/1280, 243.8f, 88f, Assets.winnersTour);
	    } else {
	    	batcher.drawSprite(660f, 820f*guiHeight/1280, 230f, 80f, Assets.winnersTour);
	    }
	    
	    // The bottom strip is drawn after the list so that rows scrolled below y = 100 scaled are
	    // hidden under it.
	    batcher.drawSprite(400f, 50f*guiHeight/1280, 800f, 100f*guiHeight/1280, Assets.tournamentBgr);
	    batcher.endBatch();
	    
	    batcher.beginBatch(Assets.itemsMultiUI);
	    if (backArrow_Cl) {
	    	batcher.drawSprite(400f, 50f*guiHeight/1280, 330f, 77f, Assets.backArrowButton);
	    } else {
	    	batcher.drawSprite(400f, 50f*guiHeight/1280, 300f, 70f, Assets.backArrowButton);
	    }
	    batcher.endBatch();
	    
	    // No-connection overlay. update sets screenstate to -1 when the video button is tapped
	    // without a network connection, and clears it after 2 seconds or on a key press.
	    if(gamesServices.screenstate == -1) {
	    	// fading out menu and buttons
	        batcher.beginBatch(Assets.items3);
	        batcher.drawSprite(400f, 640f*guiHeight/1280, 800f, guiHeight, Assets.blur3);
	        batcher.drawSprite(400f, 640f, 760f, 180f, Assets.purchaseFailed);
	        
	        int[] ln = Font.lengthAFB(failedToLoad2);
	        Assets.font3.drawTextAFB(batcher, failedToLoad2, 400-ln[0]/2+ln[1], 640+25, 1f, 1f);
	        int[] ln1 = Font.lengthAFB(failedToLoad3);
	        Assets.font3.drawTextAFB(batcher, failedToLoad3, 400-ln1[0]/2+ln1[1], 640-25, 1f, 1f);
	        batcher.endBatch();
	    }
	    
	    if (showErrLoadWebsite) {
	        // fading out menu and buttons
	        batcher.beginBatch(Assets.items3);
	        batcher.drawSprite(400f, 640f*guiHeight/1280, 800f, guiHeight, Assets.blur3);
	        batcher.drawSprite(400f, 640f, 760f, 180f, Assets.purchaseFailed);
	        
	        int[] ln = Font.lengthAFB(errLoadingWeb1);
	        Assets.font3.drawTextAFB(batcher, errLoadingWeb1, 400-ln[0]/2+ln[1], 640+25, 1f, 1f);
	        int[] ln1 = Font.lengthAFB(errLoadingWeb2);
	        Assets.font3.drawTextAFB(batcher, errLoadingWeb2, 400-ln1[0]/2+ln1[1], 640-25, 1f, 1f);
	        batcher.endBatch();
	    }
	    
	    gl.glDisable(GL10.GL_BLEND);
	}
	
	public void presentPrizeAssigned(float deltaTime) {
		batcher.beginBatch(Assets.itemsTournament);
		batcher.drawSprite(400f, 640f*guiHeight/1280, 800f, guiHeight, Assets.prAssignedBgr);
		
		batcher.drawSprite(400f, 640f*guiHeight/1280, 300f, 380f, Assets.prizeTrophy);
		
		int xo, fontL;
		// Each prize-font digit is treated as 40 units wide.
		String myRankStr = String.valueOf(myRank);
		fontL = myRankStr.length() * 40;
		// Prize text width falls back to the rank text width
		xo = fontL;
		
		// The 190-wide rank label, a 30-unit gap and the digits are centered as one group. For
		// rank 3 (fontL 40), the label center is 400 - 130 + 95 = 365 and the digits start at 400
		// + 130 - 40 + 20 = 510.
		batcher.drawSprite(400-(fontL+190+30)/2+95, 410f*guiHeight/1280, 190f, 60f, Assets.tourRank);
		Assets.prizesFont.drawCountDownDigits(batcher, myRankStr, 400+(fontL+190+30)/2-fontL+20, 
				410*guiHeight/1280, 40);
		if (getCoins_Cl) {
			batcher.drawSprite(400f, 320f*guiHeight/1280, 517f, 88f, Assets.getCoins);
		} else {
			batcher.drawSprite(400f, 320f*guiHeight/1280, 470f, 80f, Assets.getCoins);
		}
		
		// During the transfer, 5000 coins move from curPrize to coinsA each frame, so rank 1's
		// 1,200,000 takes 240 frames. The sound plays at most once every coinsSDur seconds, and
		// only while more than 100,000 remains.
		if (playGetCoins) {
			if (!playCoinsSound) {
				tickTimeCoinsS += deltaTime;
				if (tickTimeCoinsS>coinsSDur) {
					tickTimeCoinsS = 0;
					playCoinsSound = true;
				}
			}
			// Every prize is a multiple of 5000, so curPrize reaches exactly 0. The final balance
			// is written to innAppBill, gamesServices is notified, and the local winner entry is
			// marked claimed so that update will not assign it again.
			if (curPrize <= 0) {
				playGetCoins = false;
				prClaimed = true;
				innAppBill.coinsAmount = coinsA;
				gamesServices.prizeClaimedWinners();
				for (int i=0; i<gamesServices.tournamentWinners.size(); i++) {
					if (i<gamesServices.tournamentWinners.size()) {
		    			TournamentPlayers tw = gamesServices.tournamentWinners.get(i);
		    			if (tw.uid.equals(gamesServices.myUid)) {
		    				tw.prizeClaimed = true;
		    				break;
		    			}
					}
	    		}
			} else {
				curPrize -= 5000;
				coinsA += 5000;
				if (playCoinsSound && curPrize > 100000) {
					playCoinsSound = false;
					Assets.playSound(Assets.tourCoins, 1.0f);
				}
			}
		}
		
		// Adds the same ':' separators, extended to 5- and 4-digit amounts; for example, 50000
		// becomes "50:000" and 5000 becomes "5:000".
		String prizeStr=String.valueOf(curPrize);
		
		// Add separator.
		char[] textCharsArray = prizeStr.toCharArray();
		StringBuilder strBuilder = new StringBuilder();
		int len1 = prizeStr.length();
		for (int idx = 0; idx < len1; idx++) {
			strBuilder.append(textCharsArray[idx]);
			if (len1 == 7) {
				if (idx == 0 || idx == 3) {
					strBuilder.append(':');
				}
		 	} else if (len1 == 6) {
		 		if (idx == 2) {
					strBuilder.append(':');
		 		}
		 	} else if (len1 == 5) {
		 		if (idx == 1) {
					strBuilder.append(':');
		 		}
		 	} else if (len1 == 4) {
		 		if (idx == 0) {
					strBuilder.append(':');
		 		}
		 	}
		 }
		prizeStr = strBuilder.toString();
		// Width used for centering, chosen from the separated length. Lengths 5, 6, 7 and 9 come
		// from 4-, 5-, 6- and 7-digit amounts; any other length keeps the rank-based width set
		// above.
		int sLen=prizeStr.length();
		if (sLen==5) {
			xo=240;
		} else if (sLen==6) {
			xo=280;
		} else if (sLen==7) {
			xo=320;
		} else if (sLen==9) {
			xo=380;
		}
		
		if (curPrize > 0) {
			Assets.prizesFont.drawCountDownDigits(batcher, prizeStr, 400-xo/2+20, 230*guiHeight/1280, 40);
			batcher.drawSprite(400+xo/2-25, 230*guiHeight/1280, 53f, 50f, Assets.tourCoin);
		}
		batcher.endBatch();
		
		batcher.beginBatch(Assets.itemsMultiUI);
		if (backArrow_Cl) {
			batcher.drawSprite(400f, 50f*guiHeight/1280, 330f, 77f, Assets.backArrowButton);
		} else {
			batcher.drawSprite(400f, 50f*guiHeight/1280, 300f, 70f, Assets.backArrowButton);
		}
		batcher.endBatch();
		
		
		// Draw and Update coins Amount
		coinsAmount = NumberFormat.getInstance().format(coinsA);
		int[] lY = Font.lengthAFB(coinsAmount);
		// Total width is the text width plus 50 for the coin icon and a 25-unit gap; the coin sits
		// at the left of this centered group and the text at its right.
		int textLenghtY = lY[0] + 50;
		textLenghtY += 25;
		
		batcher.beginBatch(Assets.items5);
		batcher.drawSprite(400 - textLenghtY/2+26, 1240*guiHeight/1280, 53f, 50f, Assets.coin5);
		Assets.font5.drawTextAFB(batcher, coinsAmount, 400 + textLenghtY/2 + lY[1] - lY[0], guiHeight*1240f/1280 - 2, 1.0f, 1.0f);
		batcher.endBatch();
	}
	
	@Override
	public void resume() {
		// Marks the game screen as active and restores the saved tab before any drawing.
		this.glGame.game_screen = true;
		loadTourData();
		
		// An interstitial is shown only when ads have not been removed and the transition count
		// has passed the limit; this cast requires that game implements MyInterstitialListener.
		if (!innAppBill.removeAds) {
			if (glGame.transitions > glGame.transitionsLimit) {
				interstitialListener = (MyInterstitialListener) game;
				interstitialListener.showInterstitial();
			}
		}
		// The tournament number and end time are requested only while either one is still missing.
		if (!gamesServices.tourNrLoaded || !gamesServices.tourEndTimeLoaded) {
			gamesServices.tournamentNrEndTime();
		}
		// winnersChecked is set right after the query, so the winners are queried only once per
		// run while it stays true.
		if (!gamesServices.winnersChecked) {
			gamesServices.queryTournamentWinners();
	    	gamesServices.winnersChecked = true;
		}
	}
	
	public void saveTourData() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(glGame);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt(PACK+"modeTour", modeTour);
		// apply writes the preference asynchronously.
		editor.apply();
	}

	@Override
	public void update(float deltaTime) {
		// Runs once until tourWinChecked is reset (pause resets it). It needs the winners list, a
		// known uid and an unclaimed prize; the player's rank is their index in the list plus 1,
		// and the transfer starts from the current coin balance.
		if (gamesServices.winnersLoaded && !tourWinChecked && gamesServices.myUid != null && !prClaimed) {
			for (int i=0; i<gamesServices.tournamentWinners.size(); i++) {
				if (i<gamesServices.tournamentWinners.size()) {
	    			TournamentPlayers tw = gamesServices.tournamentWinners.get(i);
	    			if (tw.uid.equals(gamesServices.myUid) && !tw.prizeClaimed) {
	    				myRank = i+1;
	    				curPrize = 1200000-(myRank-1)*50000;
	    				coinsA = innAppBill.coinsAmount;
	    				prizeAssigned = true;
	    				break;
	    			}
				}
    		}
			tourWinChecked = true;
		}
		// While the prize view is up, all input and animation go through updatePrizeAssigned.
		if (prizeAssigned) {
			updatePrizeAssigned(deltaTime);
			return;
		}
		
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();

		List<Input.KeyEvent> keyEvents = game.getInput().getKeyEvents();
		int len = keyEvents.size();
		for (int i = 0; i < len; i++) {
			if (i<keyEvents.size()) {
				Input.KeyEvent event = keyEvents.get(i);
				// A key release first closes whichever overlay is open; with no overlay open, it
				// leaves for the game screen.
				if (event.type == Input.KeyEvent.KEY_UP) {
					tickTimeNoInt = 0;
					if (gamesServices.screenstate == -1) {
						gamesServices.screenstate = 0;
						return;
					}
					if (showErrLoadWebsite) {
						showErrLoadWebsite = false;
						return;
					}
					
					game.setScreen(new com.ixtevo.fantasygames.aethersurfer.GameScreen(game));
				}
			}
		}
		
		int len1 = touchEvents.size();
		for (int i = 0; i < len1; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			touchPoint.set(event.x, event.y);
			guiCam.touchToWorld(touchPoint);
			// First pass: a press while the finger is down highlights the button under it. It
			// returns on the first hit, so the release pass below does not run that frame.
			if (event.type != Input.TouchEvent.TOUCH_UP && game.getInput().isTouchDown(0) && !showErrLoadWebsite && gamesServices.screenstate != -1) {
				clearbuttonClicked();
				if(OverlapTester.pointInRectangle(multiplayerVideoBounds, touchPoint)) {
					multiPlayerVideoClicked = true;
					return;
				}
				if(OverlapTester.pointInRectangle(prizesBounds, touchPoint)) {
					prizesClicked = true;
					return;
				}
				if(OverlapTester.pointInRectangle(playersBounds, touchPoint)) {
					playersClicked = true;
					return;
				}
				if(OverlapTester.pointInRectangle(historyBounds, touchPoint)) {
					historyClicked = true;
					return;
				}
				if(OverlapTester.pointInRectangle(backArrowBounds, touchPoint)) {
					backArrow_Cl = true;
					return;
				}
			}
		}
		
		for (int i = 0; i < touchEvents.size(); i++) {
			Input.TouchEvent event = touchEvents.get(i);
			touchPoint.set(event.x, event.y);
			guiCam.touchToWorld(touchPoint);

			// Second pass: a release triggers the button's action. Switching to another tab resets
			// the scroll offset, while tapping the tab already shown keeps it.
			if (event.type == Input.TouchEvent.TOUCH_UP && !showErrLoadWebsite && gamesServices.screenstate != -1) {
				clearbuttonClicked();
				if (OverlapTester.pointInRectangle(multiplayerVideoBounds, touchPoint)) {
					Assets.playSound(Assets.clickSound, 1.0f);
					// Without a network connection, the no-connection overlay is shown instead of
					// trying to open the video.
					if (!gamesServices.haveNetworkConnection()) {
						gamesServices.screenstate = -1;
						return;
					}
					executeMultiVideo();
					return;
				} else if (OverlapTester.pointInRectangle(prizesBounds, touchPoint)) {
					Assets.playSound(Assets.clickSound, 1.0f);
					if (modeTour != 1) {
						swipeUD[0] = 0;
						swipeUD[1] = 0;
					}
					modeTour = 1;
					return;
				} else if (OverlapTester.pointInRectangle(playersBounds, touchPoint)) {
					Assets.playSound(Assets.clickSound, 1.0f);
					if (modeTour != 2) {
						swipeUD[0] = 0;
						swipeUD[1] = 0;
					}
					modeTour = 2;
					return;
				} else if (OverlapTester.pointInRectangle(historyBounds, touchPoint)) {
					Assets.playSound(Assets.clickSound, 1.0f);
					if (modeTour != 3) {
						swipeUD[0] = 0;
						swipeUD[1] = 0;
					}
					modeTour = 3;
					return;
				} else if (OverlapTester.pointInRectangle(backArrowBounds, touchPoint)) {
					Assets.playSound(Assets.clickSound, 1.0f);
					game.setScreen(new com.ixtevo.fantasygames.aethersurfer.GameScreen(game));
					return;
				}
			}
		}
		
		// Both times are in whole seconds since the epoch, so timeRemaining is the number of
		// seconds left until the end time.
		int timeStamp = (int) (new Date().getTime() / 1000L);
		int timeRemaining = (int)(gamesServices.endTime/1000L)-timeStamp;
		if (gamesServices.tourEndTimeLoaded && timeRemaining<=0) {
			gamesServices.tournamentExpired = true;
			gamesServices.myWinnersTrophies = gamesServices.myMultiTrophies;
		}
		
		if (gamesServices.tourEndTimeLoaded && !gamesServices.tournamentExpired) {
			int days, hrs, mins, sec;
			
			// For example, 200000 seconds gives 2 days, 26800 / 3600 = 7 hours, 2000 / 60 = 33
			// minutes and 20 seconds, shown as "02", "07", "33" and "20".
			days = timeRemaining / 86400;
			hrs = (timeRemaining % 86400) / 3600;
			mins = (timeRemaining % 3600) / 60;
			sec = timeRemaining % 60;

			 daysStr = String.valueOf(days);
			 hoursStr = String.valueOf(hrs);
			 minsStr = String.valueOf(mins);
			 secStr = String.valueOf(sec);

			 if (days < 10) { daysStr = "0".concat(daysStr); }
			 if (hrs < 10) { hoursStr = "0".concat(hoursStr); }
			 if (mins < 10) { minsStr = "0".concat(minsStr); }
			 if (sec < 10) { secStr = "0".concat(secStr); }
		} else if (gamesServices.tourEndTimeLoaded) {
			daysStr = "00";
			hoursStr = "00";
			minsStr = "00";
			secStr = "00";
		}
		
		// Row count of the current tab, used for the scroll limit; any mode other than 1 or 2
		// counts winners.
		int rwswAmount;
		if (modeTour == 1) {
			rwswAmount = 20;
		} else if (modeTour == 2) {
			rwswAmount = gamesServices.tournamentPlayers.size();
		} else {
			rwswAmount = gamesServices.tournamentWinners.size();
		}
		
		// Scroll only when the list is taller than the visible area
		if (rwswAmount*100 > (770f*guiHeight/1280 - 100f*guiHeight/1280)) {
			game.getInput().getTouchEvents();
			float tx = game.getInput().getTouchX(0);
			float ty = game.getInput().getTouchY(0);
			// Maximum scroll offset; for example, 20 rows at guiHeight 1280 give 2000 - 580 =
			// 1420.
			int lastSwipe = (rwswAmount*100) - Math.round(580f*guiHeight/1280);
			guiCam.touchToWorld(touchPoint.set(tx, ty));

			if (game.getInput().isTouchDown(0) && OverlapTester.pointInRectangle(swipeBounds, touchPoint)) {
				if (lastY == -1) {
					lastY = ty;
				} else {
					float prevY = lastY;
					lastY = ty;
					// The drag step is -3 times the raw screen-y change, grown by 1% per row; with
					// 20 rows, a change of +10 gives -30 * 1.2 = -36. The new offset is then
					// clamped to the range 0 to lastSwipe.
					swipeUD[0] = -3f*(ty-prevY);
					swipeUD[0] = rwswAmount*swipeUD[0]/100f + swipeUD[0];
					if ((swipeUD[1]+swipeUD[0] >= 0) && (swipeUD[1]+swipeUD[0] <= lastSwipe)) {
						swipeUD[1] = swipeUD[1]+swipeUD[0];
					} else if (swipeUD[1]+swipeUD[0] < 0) {
						swipeUD[1] = 0;
					} else if (swipeUD[1]+swipeUD[0] > lastSwipe) {
						swipeUD[1] = lastSwipe;
					}
				}
			} else {
				// After release, a last step of at least 100 in size keeps moving the list while
				// shrinking by 100 each frame: 250 applies 250, then 150, then stops at 50. A step
				// below 100 is left as it is and not applied.
				lastY = -1;
				int maxIndexLoop = 100;
				if (Math.abs(swipeUD[0]) >= maxIndexLoop) {
					if ((swipeUD[1]+swipeUD[0] >= 0) && (swipeUD[1]+swipeUD[0] <= lastSwipe)) {
						swipeUD[1] = swipeUD[1]+swipeUD[0];
					} else if (swipeUD[1]+swipeUD[0] < 0) {
						swipeUD[1] = 0;
					} else if (swipeUD[1]+swipeUD[0] > lastSwipe) {
						swipeUD[1] = lastSwipe;
					}
					if (swipeUD[0] > 0 && swipeUD[0] >= maxIndexLoop) {
						swipeUD[0] = swipeUD[0]-maxIndexLoop;
					} else if (swipeUD[0] > 0 && swipeUD[0] < maxIndexLoop) {
						swipeUD[0] = 0;
					}
					if (swipeUD[0] < 0 && swipeUD[0] <= -maxIndexLoop) {
						swipeUD[0] = swipeUD[0]+maxIndexLoop;
					} else if (swipeUD[0] < 0 && swipeUD[0] > -maxIndexLoop) {
						swipeUD[0] = 0;
					}
				}
			}
		}
		
		// Both overlays close on their own after 2 seconds.
		if (gamesServices.screenstate == -1) {
			final float deltaTimeRt = 2.0f;
			tickTimeNoInt += deltaTime;
			if (tickTimeNoInt > deltaTimeRt) {
				gamesServices.screenstate = 0;
				tickTimeNoInt = 0;
			}
		}
		if (showErrLoadWebsite) {
			final float deltaTimeErr = 2.0f;
			tickTimeErrLoadWeb += deltaTime;
			if (tickTimeErrLoadWeb > deltaTimeErr) {
				showErrLoadWebsite = false;
				tickTimeErrLoadWeb = 0;
			}
		}
	}
	
	public void updatePrizeAssigned(float deltaTime) {
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();

		List<Input.KeyEvent> keyEvents = game.getInput().getKeyEvents();
		int len = keyEvents.size();
		for (int i = 0; i < len; i++) {
			Input.KeyEvent event = keyEvents.get(i);
			// Any key release closes the prize view.
			if (event.type == Input.KeyEvent.KEY_UP) {
				prizeAssigned = false;
			}
		}
		
		int len1 = touchEvents.size();
		for (int i = 0; i < len1; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			touchPoint.set(event.x, event.y);
			guiCam.touchToWorld(touchPoint);
			// Pressing highlights the get-coins or back button; these checks are skipped while the
			// website-error overlay is shown.
			if (event.type != Input.TouchEvent.TOUCH_UP && game.getInput().isTouchDown(0) && !showErrLoadWebsite) {
				clearbuttonClicked();
				if(OverlapTester.pointInRectangle(getCoinsBounds, touchPoint)) {
					getCoins_Cl = true;
					return;
				}
				if(OverlapTester.pointInRectangle(backArrowBounds, touchPoint)) {
					backArrow_Cl = true;
					return;
				}
			}
		}
		
		for (int i = 0; i < touchEvents.size(); i++) {
			Input.TouchEvent event = touchEvents.get(i);
			touchPoint.set(event.x, event.y);
			guiCam.touchToWorld(touchPoint);

			// Releasing on get coins starts the transfer that presentPrizeAssigned runs. Leaving
			// with back does not set prClaimed, so with tourWinChecked still true, the prize view
			// returns only after pause resets that flag.
			if (event.type == Input.TouchEvent.TOUCH_UP) {
				clearbuttonClicked();
				if (OverlapTester.pointInRectangle(getCoinsBounds, touchPoint)) {
					Assets.playSound(Assets.clickSound, 1.0f);
					playGetCoins = true;
					return;
				} else if (OverlapTester.pointInRectangle(backArrowBounds, touchPoint)) {
					Assets.playSound(Assets.clickSound, 1.0f);
					prizeAssigned = false;
					return;
				}
			}
		}
		
		// A running burst stops once any cube's stateTime passes 0.75 seconds.
		if (playTourCubes) {
			int len2 = tourCubes.size();
			for (int i = 0; i < len2; i++) {
				Cube tCube = tourCubes.get(i);
				tCube.updateTourCube(deltaTime);
				if (tCube.stateTime > 0.75f) {
					playTourCubes = false; }
			}
		}
				
		// After 0.75 seconds without a burst, every cube is placed back at (0, 4.4, 0) with each
		// velocity component drawn at random from -20 up to 20, and a new burst begins.
		if (!playTourCubes) {
			tickTimeCube += deltaTime;
			if (tickTimeCube > 0.75f) {
				tickTimeCube = 0;
				playTourCubes = true;
				int len2 = tourCubes.size();
				for (int i = 0; i < len2; i++) {
					Cube tCube = tourCubes.get(i);
					tCube.stateTime = 0;
					tCube.position.z = 0;
					tCube.position.x = 0;
					tCube.position.y = 4.4f;
					
					tCube.velocity.z = ((float)Math.random() * 40f) - 20f; 
					tCube.velocity.x = ((float)Math.random() * 40f) - 20f;
					tCube.velocity.y = ((float)Math.random() * 40f) - 20f;
				}
			}
		}
	}
}
