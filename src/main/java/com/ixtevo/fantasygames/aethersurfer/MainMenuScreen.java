/*
 * Runs the game's main menu, with a date-of-birth gate shown first while
 * gamesServices.checkUserAge is set. Each frame update reads key and touch events. A press only
 * sets a per-button Clicked flag for highlighting, and a release clears the flags and does the
 * action: it opens or closes an overlay, starts a browser intent, begins a purchase through
 * innAppBill, calls gamesServices, or switches to another screen. Timers in update then advance
 * animations and close timed messages. present draws from the same fields: wall background, torch,
 * sliding logos, buttons, then whichever overlays are active, last on top. update relies on resume
 * having run, because resume assigns bannerListener and reads the current date the age gate
 * compares against.
 */
package com.ixtevo.fantasygames.aethersurfer;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.KeyEvent;

import com.ixtevo.fantasygames.framework.BannerListener;
import com.ixtevo.fantasygames.framework.Game;
import com.ixtevo.fantasygames.framework.Input;
import com.ixtevo.fantasygames.framework.MyInterstitialListener;
import com.ixtevo.fantasygames.framework.gl.Camera2D;
import com.ixtevo.fantasygames.framework.gl.FPSCounter;
import com.ixtevo.fantasygames.framework.gl.Font;
import com.ixtevo.fantasygames.framework.gl.LookAtCamera;
import com.ixtevo.fantasygames.framework.gl.SpriteBatcher;
import com.ixtevo.fantasygames.framework.gl.TextureRegion;
import com.ixtevo.fantasygames.framework.impl.GLScreen;
import com.ixtevo.fantasygames.framework.math.OverlapTester;
import com.ixtevo.fantasygames.framework.math.Rectangle;
import com.ixtevo.fantasygames.framework.math.Vector2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

/**
 * All screen state is kept in package-private fields. update changes them from input and elapsed
 * time, and present only reads them, except that renderWallsM also advances the wall tiles. Most
 * overlays pair a boolean or state number with a float timer that update counts up and resets to 0
 * whenever that overlay closes, so a reopened overlay starts its countdown from zero.
 */
public class MainMenuScreen extends GLScreen  {
    final String TAG = "AetherSurferMainMenu";

    /**
     * Assigned only in resume, by casting game, so game has to implement BannerListener. The gift
     * button, the purchase-success timer, share, pause and dispose all call through it, so none of
     * them may run before resume.
     */
    BannerListener bannerListener;
    /**
     * Cast from game only when resume decides an interstitial is due; no other code in this class
     * reads it.
     */
    MyInterstitialListener interstitialListener;

    //rectangles
    Rectangle playBounds;
    /**
     * Hit areas in guiCam units, built in the constructor as left, bottom, width, height. Each is
     * placed so that its centre is where present draws the matching sprite, which keeps what the
     * player sees and what reacts to touch in the same place.
     */
    Rectangle settingsBounds;
    Rectangle soundBounds;
    Rectangle musicBounds;
    Rectangle controlsBounds;
    Rectangle highscoresBounds;
    Rectangle rateBounds;
    Rectangle ixtevoBounds;
    Rectangle shareBounds;
    Rectangle coinsDoublerBounds;
    Rectangle adsBounds;
    Rectangle giftBounds;
    Rectangle achievementsBounds;
    Rectangle leaderboardsBounds;
    Rectangle multiplayerBounds;
    Rectangle signBounds;
    Rectangle cloudBounds;
    /**
     * The remove-ads dialog and the multiplayer invitation dialog both draw their Yes and No
     * boards here, so both use this pair of rectangles. Which action runs depends on which dialog
     * flag is set when the finger lifts.
     */
    Rectangle yesMultiBounds;
    Rectangle noMultiBounds;
    /**
     * The exit dialog and the rectangles below use fixed y values that are not scaled by
     * screenHeight, because present draws those dialogs at fixed coordinates such as y 588 as
     * well.
     */
    Rectangle yesExitBounds;
    Rectangle noExitBounds;
    Rectangle ixtevoWebBounds;
    Rectangle tipBounds;
    Rectangle legalDocBounds;
    Rectangle creditsBounds;
    Rectangle controlsVideoBounds;
    Rectangle xCloseTempKBounds;
    Rectangle spacesnakeIconBounds;
    Rectangle googleBadgeBounds;
    Rectangle xCloseKGBounds;
    /**
     * The six arrows and the OK button take input only while the age gate is active. They are laid
     * out around the same date row that present draws at 690 * screenHeight / 1280.
     */
    Rectangle arrowDayUpBounds;
    Rectangle arrowDayDownBounds;
    Rectangle arrowMonthUpBounds;
    Rectangle arrowMonthDownBounds;
    Rectangle arrowYearUpBounds;
    Rectangle arrowYearDownBounds;
    Rectangle okAgeBounds;

    //the above rectangles if clicked
    boolean giftClicked;
    /**
     * Each flag is set by a press pass for the rectangle under the finger and read by present,
     * which draws that sprite about ten percent larger. clearbuttonClicked runs before every press
     * and release is handled, so a press lights exactly the button it lands on, and lifting the
     * finger turns the highlight off.
     */
    boolean settingsClicked;
    boolean playClicked;
    boolean adsClicked;
    boolean soundClicked;
    boolean musicClicked;
    boolean controlsClicked;
    boolean highscoresClicked;
    boolean rateClicked;
    boolean ixtevoClicked;
    boolean achievementsClicked;
    boolean leaderboardsClicked;
    boolean multiplayerClicked;
    boolean cloudClicked;
    boolean signClicked;
    boolean shareClicked;
    boolean coinsDoublerClicked;
    boolean yesExitClicked;
    boolean noExitClicked;
    boolean videoClicked;
    boolean yesMultiClicked;
    boolean noMultiClicked;
    boolean tipClicked;
    boolean creditsClicked;
    boolean ixtevoWebClicked;
    boolean legalDocClicked;
    boolean xCloseTempKClicked;
    boolean spacesnakeIconClicked;
    boolean googleBadgeClicked;
    boolean xCloseKGClicked;
    boolean arrowDayUpClicked;
    boolean arrowDayDownClicked;
    boolean arrowMonthUpClicked;
    boolean arrowMonthDownClicked;
    boolean arrowYearUpClicked;
    boolean arrowYearDownClicked;
    boolean okAgeClicked;



    /**
     * Clears the highlight flags before each press or release is handled. The seven age-gate flags
     * are cleared only while checkUserAge is set, because only the age-gate input code ever sets
     * them.
     */
    private void clearbuttonClicked(){
        giftClicked = false;
        settingsClicked = false;
        playClicked = false;
        coinsDoublerClicked = false;
        soundClicked = false;
        musicClicked = false;
        controlsClicked = false;
        highscoresClicked = false;
        rateClicked = false;
        ixtevoClicked = false;
        achievementsClicked = false;
        leaderboardsClicked = false;
        multiplayerClicked = false;
        cloudClicked = false;
        signClicked = false;
        shareClicked = false;
        videoClicked = false;
        adsClicked = false;
        yesMultiClicked = false;
        noMultiClicked = false;
        yesExitClicked = false;
        noExitClicked = false;
        ixtevoWebClicked = false;
        legalDocClicked = false;
        xCloseTempKClicked = false;
        tipClicked = false;
        creditsClicked = false;
        spacesnakeIconClicked = false;
        googleBadgeClicked = false;
        xCloseKGClicked = false;
        if(gamesServices.checkUserAge){
            arrowDayUpClicked = false;
            arrowDayDownClicked = false;
            arrowMonthUpClicked = false;
            arrowMonthDownClicked = false;
            arrowYearUpClicked = false;
            arrowYearDownClicked = false;
            okAgeClicked = false;
        }
    }

    /**
     * Screen-space camera, 800 units wide and screenHeight tall. Every touch point is mapped
     * through it, and all buttons, overlays and text are drawn with it.
     */
    Camera2D guiCam;
    /**
     * Used only for the torch. rCamHeight is screenHeight / 80 in both constructor branches, so
     * one rCam unit equals 80 GUI units in both directions.
     */
    Camera2D rCam;
    /**
     * Used for the wall grid. wCamHeight is screenHeight / 100 in both branches, so one wall tile,
     * one wCam unit, covers 100 GUI units.
     */
    Camera2D wCam;
    /**
     * Perspective camera for the 3D cubes drawn over the age gate; the 2D passes do not use it.
     */
    LookAtCamera camera;
    /**
     * Shared by every 2D pass. Each beginBatch here is given one atlas from Assets and is closed
     * with endBatch before a batch with another atlas opens, so sprites from different atlases go
     * in separate batches.
     */
    SpriteBatcher batcher;

    /**
     * Set once in the constructor from glGame.aspectRatio; the layout arithmetic throughout scales
     * reference coordinates by screenHeight / 1280 or the equal ratio rCamHeight / 16.
     */
    float rCamHeight;
    float wCamHeight;
    float screenHeight;

    /**
     * Reused for every event: set to the raw touch coordinates, then rewritten by
     * guiCam.touchToWorld, so every pointInRectangle test compares GUI units.
     */
    Vector2 touchPoint;

    /**
     * Purchase overlay state. 0 is the plain menu and 7 is set on entering gCheckout. 8 shows the
     * success text, 9 the failure text, 10 the install-and-update text, 12 the animated loading
     * text and 13 the failed-to-load text. Any value above 0 blocks the release pass and the menu
     * buttons, and present covers the screen with blur3. The back key returns it to 0 when
     * innAppBill.screenstate is 0.
     */
    int screenstate;

    /**
     * Background tiles drawn by renderWallsM; filled once in the constructor, sized by
     * screenHeight.
     */
    public final List<Wall> wallsMenu = new ArrayList<Wall>();



    /**
     * One timer shared by purchase states 8, 9, 10, 12 and 13. Only one of those states is active
     * at a time, and each path sets it back to 0 when its state ends; state 12 reuses it to pace
     * the dots.
     */
    float tickTime = 0;
    /**
     * Each of these counts the seconds a gamesServices.screenstate message (-1 to -4) or the
     * website error has been on screen. update closes the message after 2 seconds and zeroes the
     * timer, and the back key zeroes it too.
     */
    float tickTimeNoInt = 0;
    float tickTimeErrLoadWeb = 0;
    float tickTimeSignInErr = 0;
    float tickTimeAchievErr = 0;
    float tickTimeLeaderErr = 0;
    /**
     * Overlay switches. showIxtevo opens the panel with website, legal and credits buttons, and
     * showCredits scrolls the credits inside it. showIxtevoGames opens the full-screen promotion
     * overlay, and showErrLoadWebsite shows the load-error message that any failed browser intent
     * raises.
     */
    boolean showIxtevo = false;
    boolean showCredits = false;
    boolean showIxtevoGames = false;
    boolean showErrLoadWebsite = false;


    /**
     * Counts toward the next 0.075 second step of the credits scroll.
     */
    float tickTimeCredits = 0;
    /**
     * Baseline y of the 17 credit lines, in the order present draws them. Lines are 40 apart
     * inside a group and 100 apart between groups. While credits show, every line rises 1 unit per
     * 0.075 seconds; passing 600 wraps a line to -320, so one full cycle is 921 steps, about 69
     * seconds. present draws a line only while it is above 150. Nothing resets the array, so
     * reopening the credits continues from where they stopped.
     */
    int[] creditsHeights = new int[] {500, 460, 360, 320, 220, 180, 140, 100, 60, 20,
                                     -80, -120, -160, -200, -240, -280, -320};

    /**
     * Used both as the prefix of the preference key and as the id parameter of the store page that
     * executeRate opens.
     */
    String PACK = "com.ixtevo.fantasygames.aethersurfer";

    /**
     * Controls whether the sound, music, highscores and rate buttons are drawn and respond to
     * touch. The settings button toggles it, pause saves it through saveSettingsData, and resume
     * reloads it.
     */
    boolean settingsEnabled;

    /**
     * Selects the product: true makes gCheckout and the state-12 wait call launPurFlAds, false
     * calls launPurFlDoubler. It also decides whether the success timer hides the banner.
     */
    boolean checkOutAds = true;

    /**
     * Fed one logFrame per menu frame at the end of present; the age-gate drawing returns before
     * that call.
     */
    FPSCounter fpsCounter;

    /**
     * Animation clock for the torch: update calls torch.update, and renderTorch picks the frame
     * from torch.stateTime.
     */
    Torch torch;
    /**
     * Seconds a wall tile keeps its picture before renderWallsM picks a new random type. The
     * constructor also uses it as the range of each tile's random starting time, so the tiles
     * change on different frames instead of all at once.
     */
    final float wallMstT = 0.5f;
    Random rand = new Random();

    /**
     * Toggled by the back key. While set, only the Yes and No areas of the exit dialog respond to
     * touch, in the age gate as well as in the menu.
     */
    boolean exitGame = false;
    /**
     * Set by the remove-ads button. While set, the Yes and No areas confirm or cancel the
     * remove-ads purchase.
     */
    boolean showAdsDialog = false;
    /**
     * Set by the tip button; update hides the tip after 3 seconds, and the back key hides it at
     * once.
     */
    boolean showTip = false;
    float tickTimeTip = 0;

    //LOGOS
    float tickTimeFonts = 0;
    /**
     * Logo highlight frame. 0 draws none, 1 to 5 draw logoAether1 to logoAether5, and 6 to 10 draw
     * logoSurfer1 to logoSurfer5 over the settled logos.
     */
    int phase = 0;
    /**
     * True while the two logos slide in; the highlight cycle in update starts only after this
     * turns false.
     */
    boolean moveLogos = true;
    /**
     * Current x centres of the two logos: they start off-screen on opposite sides and the slide in
     * update brings both to 400.
     */
    float aetherX = -500;
    float surferX = 1300;
    /**
     * Counts the three slide stages down from 3 to 1; stage 1 ends the slide by clearing
     * moveLogos.
     */
    int movePhase = 3;

    //AGE
    int curYear = 0;
    /**
     * Today's date, set in resume only while the age gate is active; curMonth is 1-based, like
     * userMonth.
     */
    int curMonth = 1;
    int curDay = 1;
    /**
     * Birth date being entered. Day and month start at 0 and stay hidden behind blank slots until
     * first changed; resume sets the year to curYear - 10.
     */
    int userYear = 0;
    int userMonth = 0;
    int userDay = 0;
    /**
     * True until the matching field is first changed by an arrow. While true, present draws blanks
     * instead of digits. userAgeReady becomes true only once all three are false.
     */
    boolean initDay = true;
    boolean initMonth = true;
    boolean initYear = true;
    /**
     * Heading of the invitation dialog; present also measures it to centre the text.
     */
    String acceptInv = "Accept Multiplayer Invitation";

    //TOUR CUBE
    boolean showBirthCubes = true;
    /**
     * Forty small cubes made once in the constructor; during the age gate update throws them out
     * from one point in repeated bursts, and present draws them in 3D.
     */
    public final List<Cube> tourCubes = new ArrayList<Cube>();

    /**
     * Set when holding an arrow has already stepped that field, so that lifting the finger
     * afterwards does not add one more step; each release clears it.
     */
    boolean dayChanged = false;
    boolean monthChanged = false;
    boolean yearChanged = false;
    /**
     * Becomes true when day, month and year have all been changed once; only then is the OK button
     * drawn and able to respond.
     */
    boolean userAgeReady = false;

    /**
     * Number of times the cube burst has been restarted; bursts stop being updated and drawn once
     * it reaches 10.
     */
    int showBirthCubesReplies = 0;

    /**
     * Time an arrow has been held since its last step; compared with dateChangeLimit to decide
     * when the field changes again.
     */
    float tickTimeArrows = 0;
    float tickTimeCube = 0;
    /**
     * Hold delay before the next step: 0.5 seconds before the first repeat of a hold and 0.15
     * seconds for each repeat after it, switched by speedChangeDate.
     */
    float dateChangeLimit = 0.5f;

    /**
     * Builds the cameras, every hit rectangle, the cubes and the wall grid, all sized from
     * glGame.aspectRatio so the layout fits the screen's shape. Nothing in it touches preferences
     * or listeners; resume does that.
     */
    public MainMenuScreen(Game game) {
        super(game);

        // Above 1.6 the GUI height follows the ratio: 1.8 gives screenHeight 1440, rCamHeight 18
        // and wCamHeight 14.4. At or below 1.6 the fixed 800 by 1280 layout is used. In both
        // branches screenHeight / 800 equals the GUI's height-to-width ratio.
        if(glGame.aspectRatio > 1.6){
            screenHeight = 800 * glGame.aspectRatio;
            rCamHeight = 10 * glGame.aspectRatio;
            wCamHeight = 8 * glGame.aspectRatio;
        }
        else{
            screenHeight = 1280;
            rCamHeight = 16;
            wCamHeight = 12.8f;
        }

        guiCam = new Camera2D(glGraphics, 800, screenHeight);

        rCam = new Camera2D(glGraphics, 10, rCamHeight);

        wCam = new Camera2D(glGraphics, 8, wCamHeight);

        //the perspective picture
        camera = new LookAtCamera(67, (float) glGraphics.getWidth()
                / glGraphics.getHeight(), 0.1f, 110.f);

        // Start position for the cube camera; the age-gate drawing in present overwrites it with
        // (0, 0, 20) every frame.
        camera.getPosition().set(0, 6, 2);
        camera.getLookAt().set(0, 0, 0);

        batcher = new SpriteBatcher(glGraphics, 1600);

        touchPoint = new Vector2();


        // Worked example for screenHeight 1280: y is 800 - 45 = 755, so the rectangle spans 755 to
        // 845 and x spans 210 to 590. That centres it at (400, 800), where present draws the play
        // button. 90 / 2 is integer division, giving 45 exactly.
        playBounds = new Rectangle(210, 800 * screenHeight / 1280 - 90 / 2, 380, 90);

        // The left column places settings, sound, music, highscores and rate 114 units apart. Only
        // the base y of 56 is scaled, so at screenHeight 1440 the centres are 63, 177, 291, 405
        // and 519.
        settingsBounds = new Rectangle(6, 56 * screenHeight / 1280 - 100 / 2, 100, 100);
        soundBounds = new Rectangle(6, 56 * screenHeight / 1280 + 114 - 100 / 2, 100, 100);
        musicBounds = new Rectangle(6, 56 * screenHeight / 1280 + 228 - 100 / 2, 100, 100);
        controlsBounds = new Rectangle(550, 540 * screenHeight / 1280 - 100 / 2, 100, 100);
        highscoresBounds = new Rectangle(6, 56 * screenHeight / 1280 + 342 - 100 / 2, 100, 100);
        rateBounds = new Rectangle(6, 56 * screenHeight / 1280 + 456 - 100 / 2, 100, 100);
        // rCamHeight / 16 equals screenHeight / 1280, so the centre is (744, 192) at the reference
        // size. That is where renderTorch draws the torch, at 9.3 and 2.4 rCam units times 80.
        ixtevoBounds = new Rectangle(694, 192 * rCamHeight / 16 - 100 / 2, 100, 100);

        shareBounds = new Rectangle(694, 56 * screenHeight / 1280 - 100 / 2, 100, 100);
        coinsDoublerBounds = new Rectangle(350, 315 * screenHeight / 1280 - 100 / 2, 100, 100);
        adsBounds = new Rectangle(490, 315 * screenHeight / 1280 - 100 / 2, 100, 100);
        giftBounds = new Rectangle(660, 370 * screenHeight / 1280 - 100 / 2, 100, 100);

        achievementsBounds = new Rectangle(240, 60 * screenHeight / 1280 - 100 / 2, 100, 100);
        leaderboardsBounds = new Rectangle(350, 60 * screenHeight / 1280 - 100 / 2, 100, 100);
        multiplayerBounds = new Rectangle(460, 60 * screenHeight / 1280 - 100 / 2, 100, 100);
        // Sign-in sits 100 units above the centre row of the achievements, leaderboards and
        // multiplayer buttons, and is wider at 250 by 80.
        signBounds = new Rectangle(275, 60 * screenHeight / 1280 + 100 - 80 / 2, 250, 80);
        cloudBounds = new Rectangle(202, 540 * screenHeight / 1280 - 120 / 2, 196, 120);

        // Bottom row for the ads and invitation dialogs, spanning y 8 to 88 around the Yes and No
        // boards that present draws at y 48.
        yesMultiBounds = new Rectangle(50, 8, 300, 80);
        noMultiBounds = new Rectangle(450, 8, 300, 80);
        yesExitBounds = new Rectangle(50, 550, 300, 80);
        noExitBounds = new Rectangle(450, 550, 300, 80);
        ixtevoWebBounds = new Rectangle(155, 510, 490, 80);
        tipBounds = new Rectangle(155, 300 * screenHeight / 1280 - 60 / 2, 150, 60);
        legalDocBounds = new Rectangle(100, 380, 600, 80);
        creditsBounds = new Rectangle(230, 250, 340, 80);

        // Wide strip for the controls video button, centred at 670 scaled; present draws the strip
        // 510 by 80 there.
        controlsVideoBounds = new Rectangle(145, 670 * screenHeight / 1280 - 80 / 2, 510, 80);
        xCloseTempKBounds = new Rectangle(662, 630, 80, 80);
        spacesnakeIconBounds = new Rectangle(144, 840 * screenHeight / 1280 - 512 / 2, 512, 512);
        googleBadgeBounds = new Rectangle(115, 240 * screenHeight / 1280 - 170 / 2, 570, 170);
        // Top-right corner: x 720 to 800 and y from screenHeight - 80 to screenHeight, matching
        // the close sprite drawn at (760, screenHeight - 40).
        xCloseKGBounds = new Rectangle(720, screenHeight-40-40, 80, 80);

        // Arrow centres sit 120 above and 70 below the date row at x 175, 350 and 570. For
        // example, day-up spans x 135 to 215, centred on the day digits' arrow sprite.
        arrowDayUpBounds = new Rectangle(135, 690 * screenHeight / 1280 + 120 - 80 / 2, 80, 80);
        arrowDayDownBounds = new Rectangle(135, 690 * screenHeight / 1280 - 70 - 80 / 2, 80, 80);
        arrowMonthUpBounds = new Rectangle(310, 690 * screenHeight / 1280 + 120 - 80 / 2, 80, 80);
        arrowMonthDownBounds = new Rectangle(310, 690 * screenHeight / 1280 - 70 - 80 / 2, 80, 80);
        arrowYearUpBounds = new Rectangle(530, 690 * screenHeight / 1280 + 120 - 80 / 2, 80, 80);
        arrowYearDownBounds = new Rectangle(530, 690 * screenHeight / 1280 - 70 - 80 / 2, 80, 80);
        // The OK button sits below the date template and is only tested for hits while
        // userAgeReady.
        okAgeBounds = new Rectangle(275, 400 * screenHeight / 1280 - 80 / 2, 250, 80);



        // Stays false until resume reads the saved value.
        settingsEnabled = false;

        // Created once; update repositions all forty at the start of each burst, so their
        // constructor positions matter only for the first burst.
        for (int i = 0; i < 40; i++) {
            tourCubes.add(new Cube(0, 0, -150, 0.2f, 0.2f, 0.2f));
        };

        fpsCounter = new FPSCounter();
        torch = new Torch(0.7f, 9.275f);

        // Rows are ceil(screenHeight / 100): 1280 gives 13 rows, covering wCamHeight 12.8, and
        // 1440 gives 15 rows for 14.4. That makes 104 or 120 tiles.
        for (int i = 0; i < (int) Math.ceil(screenHeight/100); i++) { // 8 wall columns across the main screen
            for (int j = 0; j < 8; j++) {
                // Tiles are centred in whole wCam units, so tile (j, i) covers the square from j
                // to j + 1 and i to i + 1; its type starts as a random value from 0 to 4.
                Wall wall = new Wall(j+0.5f, i+0.5f, rand.nextInt(5), false);
                // A random start in [0, wallMstT) spreads the first picture changes over half a
                // second.
                wall.stateTime = (float) Math.random() * wallMstT;
                wallsMenu.add(wall);
            }
        }
    }

    /**
     * Reads the persisted settings flag, defaulting to false when the key has never been written.
     */
    public void loadSettingsData(){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(glGame);
        settingsEnabled = prefs.getBoolean(PACK + "settingsEnabled", false);
    }

    /**
     * Writes the flag under the same key that loadSettingsData reads; apply stores it in memory at
     * once and writes to disk in the background.
     */
    public void saveSettingsData(){
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(glGame).edit();
        editor.putBoolean(PACK + "settingsEnabled", settingsEnabled);
        editor.apply();
    }

    /**
     * Starts a purchase of remove-ads (checkAds true) or the coins doubler. With products already
     * queried and no purchase running, it launches the flow at once. Otherwise it picks an overlay
     * from innAppBill.queryInventorySTATE: 3 shows the install message, 2 the load failure, and 1
     * starts a new query behind the loading animation when a network is available. Any other value
     * leaves state 7.
     */
    private void gCheckout(boolean checkAds) {

        // State 7 holds the blurred overlay while the purchase flow runs. The frame loop later
        // turns innAppBill.screenstate 1, 2 or 3 into 8, 9 or 10 to show the result.
        screenstate = 7;
        if (innAppBill.querySuccess) {
            // A purchase is launched only when innAppBill reports no result pending, so a second
            // tap cannot start a second flow on top of one that has not finished.
            if(innAppBill.screenstate == 0){
                if (checkAds) {
                    innAppBill.launPurFlAds();
                } else {
                    innAppBill.launPurFlDoubler();
                }
            }

        } else {
            if (innAppBill.queryInventorySTATE == 3) {
                screenstate = 10;
            } else if (innAppBill.queryInventorySTATE == 2) {
                screenstate = 13;
            } else if (innAppBill.queryInventorySTATE == 1) {
                // Without a network the query is not started and the failed-to-load text appears
                // instead.
                if (gamesServices.haveNetworkConnection()) {
                    screenstate = 12;
                    // State 12 is then polled each frame in update. As soon as
                    // innAppBill.querySuccess turns true, the flow chosen by checkOutAds is
                    // launched and the state returns to 0.
                    innAppBill.querySkuDetails();
                } else {
                    screenstate = 13;
                }
            }

        }
    }

    /**
     * Overlay texts drawn by present. Each is measured with Font.lengthAFB and centred on x 400.
     */
    String purchaseSuccessful = "PURCHASE SUCCESSFUL";
    String purchaseFailed = "PURCHASE FAILED";
    String youneedtoinstall = "You need to install and update";
    String googleplayservices = "the Google Play app";
    String loadingProducts0 = "LOADING PRODUCTS";
    String loadingProducts1 = "LOADING PRODUCTS.";
    String loadingProducts2 = "LOADING PRODUCTS..";
    String loadingProducts3 = "LOADING PRODUCTS...";
    String errLoadingWeb1 = "LOADING ERROR";
    String errLoadingWeb2 = "PLEASE TRY AGAIN";
    String failedToLoad1 = "FAILED TO LOAD PRODUCTS";
    String failedToLoad2 = "CHECK YOUR INTERNET";
    String failedToLoad3 = "CONNECTION AND TRY AGAIN";

    String signInErr = "SIGN IN ERROR";
    String achievErr = "ACHIEVEMENTS ERROR";
    String leaderErr = "LEADERBOARDS ERROR";

    /**
     * Opens a web page with an ACTION_VIEW intent. If no installed app can handle it,
     * startActivity throws ActivityNotFoundException, and the catch raises showErrLoadWebsite so
     * the error overlay shows for 2 seconds. The four methods below follow the same pattern with
     * other addresses.
     */
    public void executeLegalDoc() {
        Uri uriUrl = Uri.parse("http://www.game-studio.example/aethersurfer/LegalDocs.php");
        Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
        try {
            glGame.startActivity(launchBrowser);
        }
        catch (ActivityNotFoundException e) {
            showErrLoadWebsite = true;
            e.printStackTrace();
        }
    }

    /**
     * Opened by the controls video strip; a failure raises the same web error overlay.
     */
    public void executeControlsVideo() {
        Uri uriUrl = Uri.parse("https://youtu.be/XsxYiBiIkcQ");
        Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
        try {
            glGame.startActivity(launchBrowser);
        }
        catch (ActivityNotFoundException e) {
            showErrLoadWebsite = true;
            e.printStackTrace();
        }
    }

    /**
     * Opened by the website button in the showIxtevo panel.
     */
    public void executeWebIxtevo() {
        Uri uriUrl = Uri.parse("http://game-studio.example");
        Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
        try {
            glGame.startActivity(launchBrowser);
        }
        catch (ActivityNotFoundException e) {
            showErrLoadWebsite = true;
            e.printStackTrace();
        }
    }

    /**
     * Builds the store page address from PACK, so the rate button always points at this package's
     * own page.
     */
    public void executeRate() {
        Uri uriUrl = Uri.parse("http://play.google.com/store/apps/details?id=" + PACK);
        Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
        try {
            glGame.startActivity(launchBrowser);
        }
        catch (ActivityNotFoundException e) {
            showErrLoadWebsite = true;
            e.printStackTrace();
        }
    }

    /**
     * Opens the store page of another package; both the icon and the badge of the showIxtevoGames
     * overlay call it.
     */
    public void executeGift() {
        Uri uriUrl = Uri.parse("http://play.google.com/store/apps/details?id=com.ixtevo.fantasygames.spacesnake");
        Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
        try {
            glGame.startActivity(launchBrowser);
        }
        catch (ActivityNotFoundException e) {
            showErrLoadWebsite = true;
            e.printStackTrace();
        }
    }

    /**
     * Number of dots after the loading text in state 12; update cycles it 0, 1, 2, 3, 0 every 0.6
     * seconds.
     */
    int dots = 0;

    /**
     * Runs once per frame. While checkUserAge is set, only the age gate runs and the method
     * returns at its end. Otherwise it handles the back key, then one press pass and one release
     * pass over the touch events, then purchase states, logo and credits animation, and message
     * timers. An early return from any handler skips every later step of that frame.
     */
    @Override
    public void update(float deltaTime) {

        // The age gate reads its own events, so none of the menu's touch handling or timers run
        // until checkUserAge is cleared. deltaTime is not clamped on this path.
        if(gamesServices.checkUserAge){
            // The event lists are fetched once and scanned twice, first by the press pass and then
            // by the release pass, so one frame can both light a button and act on its release.
            List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
            List<Input.KeyEvent> keyEvents = game.getInput().getKeyEvents();

            int len = keyEvents.size();
            for (int i = 0; i < len; i++){
                Input.KeyEvent event = keyEvents.get(i);
                // Inside the age gate the back key only toggles the exit dialog; there is no other
                // overlay for it to close.
                if (event.type == Input.KeyEvent.KEY_UP
                        && event.keyCode == KeyEvent.KEYCODE_BACK){
                        exitGame = !exitGame;
                }
            }

            len = touchEvents.size();
            for(int i = 0; i < len; i++) {
                Input.TouchEvent event = touchEvents.get(i);
                touchPoint.set(event.x, event.y);
                guiCam.touchToWorld(touchPoint);
                // isTouchDown(0) is checked rather than a press, so any event but a release
                // while finger 0 is down marks the button under the point as pressed. The early
                // return skips the remaining events in this frame.
                if (event.type != Input.TouchEvent.TOUCH_UP && game.getInput().isTouchDown(0)) {
                    clearbuttonClicked();

                    // With the exit dialog up, only Yes and No light up, so the date arrows cannot
                    // be changed behind the dialog.
                    if (exitGame) {
                        if (OverlapTester.pointInRectangle(yesExitBounds, touchPoint)) {
                            yesExitClicked = true;
                            return;
                        }
                        if (OverlapTester.pointInRectangle(noExitBounds, touchPoint)) {
                            noExitClicked = true;
                            return;
                        }
                    } else {
                        if (OverlapTester.pointInRectangle(arrowDayUpBounds, touchPoint)) {
                            arrowDayUpClicked = true;
                            return;
                        }
                        if (OverlapTester.pointInRectangle(arrowDayDownBounds, touchPoint)) {
                            arrowDayDownClicked = true;
                            return;
                        }
                        if (OverlapTester.pointInRectangle(arrowMonthUpBounds, touchPoint)) {
                            arrowMonthUpClicked = true;
                            return;
                        }
                        if (OverlapTester.pointInRectangle(arrowMonthDownBounds, touchPoint)) {
                            arrowMonthDownClicked = true;
                            return;
                        }
                        if (OverlapTester.pointInRectangle(arrowYearUpBounds, touchPoint)) {
                            arrowYearUpClicked = true;
                            return;
                        }
                        if (OverlapTester.pointInRectangle(arrowYearDownBounds, touchPoint)) {
                            arrowYearDownClicked = true;
                            return;
                        }
                        // The OK button cannot be highlighted until all three fields have been
                        // entered, matching present, which draws it only then.
                        if(userAgeReady){
                            if (OverlapTester.pointInRectangle(okAgeBounds, touchPoint)) {
                            okAgeClicked = true;
                            return;
                            }
                        }
                    }
                }
            }
            // Hold-to-repeat: the Clicked flag stays set across frames that have no touch events,
            // so time keeps adding up while the finger rests. The first step comes after 0.5
            // seconds, and since it sets speedChangeDate, later steps come every 0.15 seconds.
            // Holding day-up for 1 second from day 5 steps at about 0.5, 0.65, 0.8 and 0.95
            // seconds, reaching 9.
            if (arrowDayUpClicked) {
                tickTimeArrows += deltaTime;
                if(speedChangeDate) {
                    dateChangeLimit = 0.15f;
                } else {
                    dateChangeLimit = 0.5f;
                }
                if (tickTimeArrows > dateChangeLimit) {
                    tickTimeArrows = 0;
                    initDay = false;
                    speedChangeDate = true;
                    // Days wrap from 31 to 1 whatever the month; the clamping at the end of this
                    // block then caps the day for short months.
                    if (userDay < 31) {
                        userDay++;
                    } else {
                        userDay = 1;
                    }
                    dayChanged = true;
                }
            }
            else if(arrowDayDownClicked){
                // Down wraps from 1 to 31, and the starting value 0 also goes to 31 because it is
                // not greater than 1.
                tickTimeArrows += deltaTime;
                if(speedChangeDate) {
                    dateChangeLimit = 0.15f;
                } else {
                    dateChangeLimit = 0.5f;
                }
                if(tickTimeArrows > dateChangeLimit){
                    tickTimeArrows = 0;
                    initDay = false;
                    speedChangeDate = true;
                    if(userDay > 1){
                        userDay--;
                    } else {
                        userDay = 31;
                    }
                    dayChanged = true;
                }
            }
            else if(arrowMonthUpClicked){
                // Months wrap between 12 and 1; starting from 0, up gives 1 and down gives 12.
                tickTimeArrows += deltaTime;
                if(speedChangeDate) {
                    dateChangeLimit = 0.15f;
                } else {
                    dateChangeLimit = 0.5f;
                }
                if(tickTimeArrows > dateChangeLimit){
                    tickTimeArrows = 0;
                    initMonth = false;
                    speedChangeDate = true;
                    if(userMonth < 12){
                        userMonth++;
                    } else {
                        userMonth = 1;
                    }
                    monthChanged = true;
                }
            }
            else if(arrowMonthDownClicked){
                tickTimeArrows += deltaTime;
                if(speedChangeDate) {
                    dateChangeLimit = 0.15f;
                } else {
                    dateChangeLimit = 0.5f;
                }
                if(tickTimeArrows > dateChangeLimit){
                    tickTimeArrows = 0;
                    initMonth = false;
                    speedChangeDate = true;
                    if(userMonth > 1){
                        userMonth--;
                    } else {
                        userMonth = 12;
                    }
                    monthChanged = true;
                }
            }
            else if(arrowYearUpClicked){
                tickTimeArrows += deltaTime;
                if(speedChangeDate) {
                    dateChangeLimit = 0.15f;
                } else {
                    dateChangeLimit = 0.5f;
                }
                if(tickTimeArrows > dateChangeLimit){
                    tickTimeArrows = 0;
                    initYear = false;
                    speedChangeDate = true;
                    // Years stay inside curYear - 100 to curYear: up from curYear wraps to curYear
                    // - 100, and down from curYear - 100 wraps back to curYear.
                    if(userYear < curYear) {
                        userYear++;
                    } else {
                        userYear = curYear - 100;
                    }
                    yearChanged = true;
                }
            }
            else if(arrowYearDownClicked){
                tickTimeArrows += deltaTime;
                if(speedChangeDate) {
                    dateChangeLimit = 0.15f;
                } else {
                    dateChangeLimit = 0.5f;
                }
                if(tickTimeArrows > dateChangeLimit) {
                    tickTimeArrows = 0;
                    initYear = false;
                    speedChangeDate = true;
                    if (userYear > (curYear - 100)) {
                        userYear--;
                    } else {
                        userYear = curYear;
                    }
                    yearChanged = true;
                }
            }



            // The release pass does the action of the button under the lifted finger; every branch
            // returns after its action.
            len = touchEvents.size();
            for(int i = 0; i < len; i++) {
                Input.TouchEvent event = touchEvents.get(i);
                touchPoint.set(event.x, event.y);
                guiCam.touchToWorld(touchPoint);

                // Highlights are cleared before the action, so the pressed look ends the frame the
                // finger lifts.
                if (event.type == Input.TouchEvent.TOUCH_UP) {
                    clearbuttonClicked();

                    if (exitGame) {
                        if (OverlapTester.pointInRectangle(yesExitBounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound, 1);
                            // finish closes the activity, which leaves the game from inside the
                            // age gate.
                            glGame.finish();
                        }
                        if (OverlapTester.pointInRectangle(noExitBounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound, 1);
                            exitGame = false;
                            return;
                        }
                    } else {
                        // A quick tap steps once here. If holding the arrow already stepped the
                        // day, dayChanged is set and this release adds no extra step. The repeat
                        // timer and speed are then reset, so the next hold waits 0.5 seconds
                        // again.
                        if (OverlapTester.pointInRectangle(arrowDayUpBounds, touchPoint)) {
                            if(!dayChanged) {
                                if (userDay < 31) {
                                    userDay++;
                                } else {
                                    userDay = 1;
                                }
                            }
                            dayChanged = false;
                            tickTimeArrows = 0;
                            speedChangeDate = false;
                            initDay = false;
                            // The OK button is enabled when this release entered the last of the
                            // three fields. The month and year branches below make the same check
                            // from their own side.
                            if(!initMonth) {
                                if(!initYear) {
                                    userAgeReady = true;
                                }
                            }
                            return;
                        }
                        if (OverlapTester.pointInRectangle(arrowDayDownBounds, touchPoint)) {
                            if(!dayChanged) {
                                if (userDay > 1) {
                                    userDay--;
                                } else {
                                    userDay = 31;
                                }
                            }
                            dayChanged = false;
                            tickTimeArrows = 0;
                            speedChangeDate = false;
                            initDay = false;
                            if(!initMonth) {
                                if(!initYear) {
                                    userAgeReady = true;
                                }
                            }
                            return;
                        }
                        if (OverlapTester.pointInRectangle(arrowMonthUpBounds, touchPoint)) {
                            if(!monthChanged) {
                                if (userMonth < 12) {
                                    userMonth++;
                                } else {
                                    userMonth = 1;
                                }
                            }
                            monthChanged = false;
                            tickTimeArrows = 0;
                            speedChangeDate = false;
                            initMonth = false;
                            if(!initDay) {
                                if(!initYear) {
                                    userAgeReady = true;
                                }
                            }
                            return;
                        }
                        if (OverlapTester.pointInRectangle(arrowMonthDownBounds, touchPoint)) {
                            if(!monthChanged) {
                                if (userMonth > 1) {
                                    userMonth--;
                                } else {
                                    userMonth = 12;
                                }
                            }
                            monthChanged = false;
                            tickTimeArrows = 0;
                            speedChangeDate = false;
                            initMonth = false;
                            if(!initDay) {
                                if(!initYear) {
                                    userAgeReady = true;
                                }
                            }
                            return;
                        }
                        if (OverlapTester.pointInRectangle(arrowYearUpBounds, touchPoint)) {
                            if(!yearChanged) {
                                if (userYear < curYear) {
                                    userYear++;
                                } else {
                                    userYear = curYear - 100;
                                }
                            }
                            yearChanged = false;
                            tickTimeArrows = 0;
                            speedChangeDate = false;
                            initYear = false;
                            if(!initDay) {
                                if(!initMonth) {
                                    userAgeReady = true;
                                }
                            }
                            return;
                        }
                        if (OverlapTester.pointInRectangle(arrowYearDownBounds, touchPoint)) {
                            if(!yearChanged) {
                                if (userYear > (curYear - 100)) {
                                    userYear--;
                                } else {
                                    userYear = curYear;
                                }
                            }
                            yearChanged = false;
                            tickTimeArrows = 0;
                            speedChangeDate = false;
                            initYear = false;
                            if(!initDay) {
                                if(!initMonth) {
                                    userAgeReady = true;
                                }
                            }
                            return;
                        }
                        // A release anywhere else also resets the repeat state, so a hold that
                        // slides off an arrow does not carry its speed into the next hold.
                        dayChanged = false;
                        monthChanged = false;
                        yearChanged = false;
                        tickTimeArrows = 0;
                        speedChangeDate = false;
                        if(userAgeReady){
                            if (OverlapTester.pointInRectangle(okAgeBounds, touchPoint)) {
                                // Approved when the user is 13 or older on today's date, birthday
                                // included. With curYear - userYear = 13, curMonth 5 and userMonth
                                // 5, curDay 10 with userDay 10 passes but userDay 11 fails.
                                // curMonth 5 with userMonth 6 fails, and a difference of 14 years
                                // always passes.
                                if(((curYear - userYear) > 13) ||
                                   (((curYear - userYear) == 13) && (curMonth > userMonth)) ||
                                   (((curYear - userYear) == 13) && (curMonth == userMonth)
                                    && (curDay >= userDay))){
                                    // userAgeApproved decides whether the sign-in, achievements,
                                    // leaderboards, multiplayer and cloud buttons are drawn and
                                    // respond on the menu.
                                    gamesServices.userAgeApproved = true;
                                } else {
                                    gamesServices.userAgeApproved = false;
                                }
                                // Clearing the flag ends the gate; from the next frame update and
                                // present take the menu paths instead.
                                gamesServices.checkUserAge = false;
                                return;
                            }
                        }
                    }
                }
            }
            // Bursts play only while fewer than 10 restarts have happened. During a burst each
            // cube moves by its own updateTourCube, and the burst ends as soon as any cube's
            // stateTime passes 0.75 seconds.
            if(showBirthCubes && showBirthCubesReplies < 10){
                len = tourCubes.size();
                for (int i = 0; i < len; i++) {
                    Cube cube = tourCubes.get(i);
                    cube.updateTourCube(deltaTime);
                    // The loop keeps updating the remaining cubes even after the flag drops, so
                    // all forty advance by the same deltaTime in this frame.
                    if(cube.stateTime > 0.75f){
                        showBirthCubes = false;
                    }
                }
            }
            // Between bursts the cubes are hidden for 0.75 seconds, then all are reset and shown
            // again. After the tenth restart the counter reaches 10, and both this block and the
            // drawing in present stop, so nine restarted bursts are seen after the first.
            if(!showBirthCubes && showBirthCubesReplies < 10){
                tickTimeCube += deltaTime;
                if(tickTimeCube > 0.75f){
                    tickTimeCube = 0;
                    showBirthCubes = true;
                    showBirthCubesReplies++;

                    len = tourCubes.size();
                    for (int i = 0; i < len; i++) {
                        Cube cube = tourCubes.get(i);
                        cube.stateTime = 0;
                        cube.position.z = 0;
                        cube.position.x = 0;
                        cube.position.y = 4.4f;
                        // Each velocity component is drawn uniformly from -20 up to 20, so the
                        // cubes spread out from (0, 4.4, 0) in random directions.
                        cube.velocity.z = (float)Math.random() * 40 -20;
                        cube.velocity.x = (float)Math.random() * 40 -20;
                        cube.velocity.y = (float)Math.random() * 40 -20;
                    }
                }
            }


            // Caps the day for the entered month on every frame, after any arrow step. Moving the
            // month to 4 with day 31 leaves day 30. February is capped at 29 when userYear is
            // divisible by 4 and at 28 otherwise. Month 0, before the month is entered, is never
            // capped.
            if(userMonth == 4 || userMonth == 6 || userMonth == 9 || userMonth == 11){
                if(userDay > 30) {
                    userDay = 30;
                }
            }

            if(userMonth == 2 && userYear%4 == 0){
                if(userDay > 29) {
                    userDay = 29;
                }
            }

            if(userMonth == 2 && userYear%4 != 0){
                if(userDay > 28) {
                    userDay = 28;
                }
            }
            // In the current year the month is capped at curMonth and the day at curDay, so the
            // entered date cannot pass those limits in that year.
            if(userYear == curYear){
                if(userMonth > curMonth){
                    userMonth = curMonth;
                }
                if(userDay > curDay){
                    userDay = curDay;
                }
            }
            // Ends the frame, so nothing after this point runs while the age gate is active.
            return;
        }

        // When ads are on, the banner is not yet marked shown and the promotion overlay is closed,
        // the banner is marked shown as soon as glGame reports it ready. Closing the promotion
        // overlay clears the mark so this step can run again.
        if (!innAppBill.removeAds) {
            if (!glGame.shownBNN && !showIxtevoGames) {
                if (glGame.readyBNN) {
                    glGame.shownBNN = true;
                }
            }
        }

        // Capping the step at 0.1 seconds means one long frame advances the timers below by no
        // more than that.
        if (deltaTime > 0.1f) {
            deltaTime = 0.1f;
        }

        // Advances the torch animation clock that renderTorch reads in present.
        torch.update(deltaTime);

        // The slide moves a fixed amount per frame, not per second. aetherX goes from -500 to 500
        // in 10 frames of +100, back to 360 in 7 frames of -20, then to 400 in 4 frames of +10, 21
        // frames in all. surferX mirrors it, going 1300 to 300 to 440 to 400.
        if(moveLogos) {
            if (movePhase == 3) {
                aetherX +=100;
                surferX -=100;
                if(aetherX >= 500){
                    movePhase--;
                }
            } else if(movePhase == 2) {
                aetherX -=20;
                surferX +=20;
                if(aetherX <= 360){
                    movePhase--;
                }
            } else if(movePhase == 1) {
                aetherX +=10;
                surferX -=10;
                if(aetherX >= 400){
                    moveLogos = false;
                }
            }

        }

        // Main-menu input. Key events come first, and a back key returns from update, so the touch
        // passes and timers are skipped for that frame.
        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
        List<Input.KeyEvent> keyEvents = game.getInput().getKeyEvents();

        int len = keyEvents.size();
        for (int i = 0; i < len; i++){
            Input.KeyEvent event = keyEvents.get(i);
            // Back closes only the topmost item, in this order. First the game-service messages.
            // Then, while no purchase result is pending: the promotion overlay (its web error
            // first), the about panel (credits, then web error, then panel), the ads dialog, a
            // purchase overlay, and the tip. After that come any web error, the invitation (an
            // open exit dialog first), and otherwise the exit dialog is toggled.
            if (event.type == Input.KeyEvent.KEY_UP
                    && event.keyCode == KeyEvent.KEYCODE_BACK){
                // The messages -1 to -4 are checked before the innAppBill test, so back dismisses
                // them even while a purchase result is pending.
                if (gamesServices.screenstate == -1) {
                    gamesServices.screenstate = 0;
                    tickTimeNoInt = 0;
                    return;
                }
                if (gamesServices.screenstate == -2) {
                    gamesServices.screenstate = 0;
                    tickTimeSignInErr = 0;
                    return;
                }
                if (gamesServices.screenstate == -3) {
                    gamesServices.screenstate = 0;
                    tickTimeAchievErr = 0;
                    return;
                }
                if (gamesServices.screenstate == -4) {
                    gamesServices.screenstate = 0;
                    tickTimeLeaderErr = 0;
                    return;
                }
                // Closing the promotion overlay also clears glGame.shownBNN, so the banner step at
                // the top of update can mark the banner shown again.
                if (showIxtevoGames && (innAppBill.screenstate == 0)) {
                    if(showErrLoadWebsite){
                        showErrLoadWebsite = false;
                        tickTimeErrLoadWeb = 0;
                        return;
                    }
                    showIxtevoGames = false;
                    glGame.shownBNN = false;
                    return;
                }
                if (showIxtevo && (innAppBill.screenstate == 0)) {
                    if(showCredits){
                        showCredits = false;
                        return;
                    }
                    if(showErrLoadWebsite){
                        showErrLoadWebsite = false;
                        tickTimeErrLoadWeb = 0;
                        return;
                    }
                    showIxtevo = false;
                    return;
                }
                // screenstate above 0 covers the purchase overlays, including state 7 and the
                // loading state 12, which have no timer that clears them.
                if (showAdsDialog && (innAppBill.screenstate == 0)) {
                    showAdsDialog = false;
                    return;
                } else if (screenstate > 0 && (innAppBill.screenstate == 0)) {
                    screenstate = 0;
                    return;
                } else if (showTip && (innAppBill.screenstate == 0)) {
                    showTip = false;
                    tickTimeTip = 0;
                    return;
                }
                // This test has no innAppBill condition, so back can dismiss the web error even
                // while a purchase result is pending.
                if (showErrLoadWebsite) {
                    showErrLoadWebsite = false;
                    tickTimeErrLoadWeb = 0;
                    return;
                }
                // With an invitation pending, back first closes an open exit dialog and only then
                // declines the invitation.
                if (gamesServices.acceptInvitation && (innAppBill.screenstate == 0)) {
                    if(exitGame) {
                        exitGame = !exitGame;
                        return;
                    }
                    gamesServices.acceptInvitation = false;
                    return;
                }
                // While a purchase result is pending and nothing above matched, back is consumed
                // without effect.
                if(innAppBill.screenstate == 0) {
                    exitGame = !exitGame;
                    return;
                }
                // Returns after the first back key even when nothing changed, so later events in
                // this frame are ignored.
                return;
            }
        }

        len = touchEvents.size();

        // The press pass is skipped entirely while a purchase result, a game-service message or
        // the web error is showing, so no button lights up behind those overlays.
        for(int i = 0; i < len; i++) {
            Input.TouchEvent event = touchEvents.get(i);
            touchPoint.set(event.x, event.y);
            guiCam.touchToWorld(touchPoint);

            // Finger 0 has to be down; the else-if chain below gives modal overlays priority, so
            // only the front overlay's buttons can light up.
            if (event.type != Input.TouchEvent.TOUCH_UP && game.getInput().isTouchDown(0) &&
               (innAppBill.screenstate == 0) && (gamesServices.screenstate == 0)
               && (!showErrLoadWebsite)) {
                clearbuttonClicked();

                if (exitGame) {
                    if (OverlapTester.pointInRectangle(yesExitBounds, touchPoint)) {
                        yesExitClicked = true;
                        return;
                    }
                    if (OverlapTester.pointInRectangle(noExitBounds, touchPoint)) {
                        noExitClicked = true;
                        return;
                    }
                } else if(showAdsDialog || gamesServices.acceptInvitation) {
                    // The ads dialog and the invitation both light the shared Yes and No
                    // rectangles; the release pass decides which action follows.
                    if (OverlapTester.pointInRectangle(yesMultiBounds, touchPoint)) {
                        yesMultiClicked = true;
                        return;
                    }
                    if (OverlapTester.pointInRectangle(noMultiBounds, touchPoint)) {
                        noMultiClicked = true;
                        return;
                    }
                } else if (showIxtevoGames) {
                    if (OverlapTester.pointInRectangle(spacesnakeIconBounds, touchPoint)) {
                        spacesnakeIconClicked = true;
                        return;
                    }
                    if (OverlapTester.pointInRectangle(googleBadgeBounds, touchPoint)) {
                        googleBadgeClicked = true;
                        return;
                    }
                    if (OverlapTester.pointInRectangle(xCloseKGBounds, touchPoint)) {
                        xCloseKGClicked = true;
                        return;
                    }
                } else if (showIxtevo) {
                    // While credits scroll, the website and legal buttons are hidden and do not
                    // light up, but the credits and close buttons still do.
                    if (!showCredits && OverlapTester.pointInRectangle(ixtevoWebBounds, touchPoint)) {
                        ixtevoWebClicked = true;
                        return;
                    }
                    if (!showCredits && OverlapTester.pointInRectangle(legalDocBounds, touchPoint)) {
                        legalDocClicked = true;
                        return;
                    }
                    if (OverlapTester.pointInRectangle(creditsBounds, touchPoint)) {
                        creditsClicked = true;
                        return;
                    }
                    if (OverlapTester.pointInRectangle(xCloseTempKBounds, touchPoint)) {
                        xCloseTempKClicked = true;
                        return;
                    }
                } else if (screenstate == 0) {
                    // The plain menu buttons light up only when no purchase overlay is open
                    // (screenstate 0).
                    if (OverlapTester.pointInRectangle(playBounds, touchPoint)) {
                        playClicked = true;
                        return;
                    }
                    if (OverlapTester.pointInRectangle(controlsBounds, touchPoint)) {
                        controlsClicked = true;
                        return;
                    }
                    if (OverlapTester.pointInRectangle(controlsVideoBounds, touchPoint)) {
                        videoClicked = true;
                        return;
                    }
                    if (OverlapTester.pointInRectangle(giftBounds, touchPoint)) {
                        giftClicked = true;
                        return;
                    }
                    if (OverlapTester.pointInRectangle(ixtevoBounds, touchPoint)) {
                        ixtevoClicked = true;
                        return;
                    }

                    // Game-service buttons respond only after the age gate approved the user,
                    // matching what present draws.
                    if (gamesServices.userAgeApproved) {
                        if (OverlapTester.pointInRectangle(signBounds, touchPoint)) {
                            signClicked = true;
                            return;
                        }
                        if (OverlapTester.pointInRectangle(achievementsBounds, touchPoint)) {
                            achievementsClicked = true;
                            return;
                        }
                        if (OverlapTester.pointInRectangle(leaderboardsBounds, touchPoint)) {
                            leaderboardsClicked = true;
                            return;
                        }
                        if (OverlapTester.pointInRectangle(multiplayerBounds, touchPoint)) {
                            multiplayerClicked = true;
                            return;
                        }
                        if (OverlapTester.pointInRectangle(cloudBounds, touchPoint)) {
                            cloudClicked = true;
                            return;
                        }


                    }
                    {
                        // Share, ads, doubler, settings and tip light up on press whether or not
                        // game services are shown, matching the release handler below.
                        if (OverlapTester.pointInRectangle(shareBounds, touchPoint)) {
                            shareClicked = true;
                            return;
                        }
                        // Purchase buttons disappear once bought, so their hit tests are skipped
                        // under the same conditions present uses.
                        if (!innAppBill.removeAds) {
                            if (OverlapTester.pointInRectangle(adsBounds, touchPoint)) {
                                adsClicked = true;
                                return;
                            }
                        }
                        if (!innAppBill.coinsDoubler) {
                            if (OverlapTester.pointInRectangle(coinsDoublerBounds, touchPoint)) {
                                coinsDoublerClicked = true;
                                return;
                            }
                        }
                        if (OverlapTester.pointInRectangle(settingsBounds, touchPoint)) {
                            settingsClicked = true;
                            return;
                        }
                        if (OverlapTester.pointInRectangle(tipBounds, touchPoint)) {
                            tipClicked = true;
                            return;
                        }
                    }
                    // The settings column responds only while it is expanded, the same condition
                    // present uses to draw it.
                    if (settingsEnabled) {
                        if (OverlapTester.pointInRectangle(rateBounds, touchPoint)) {
                            rateClicked = true;
                            return;
                        }
                        if (OverlapTester.pointInRectangle(highscoresBounds, touchPoint)) {
                            highscoresClicked = true;
                            return;
                        }
                        if (OverlapTester.pointInRectangle(soundBounds, touchPoint)) {
                            soundClicked = true;
                            return;
                        }
                        if (OverlapTester.pointInRectangle(musicBounds, touchPoint)) {
                            musicClicked = true;
                            return;
                        }
                    }
                }
            }
            // Releases act only when no purchase result, game-service message or web error is
            // showing; a finger lifted over those overlays does nothing.
            if (event.type == Input.TouchEvent.TOUCH_UP && (innAppBill.screenstate == 0)
                    && (gamesServices.screenstate == 0) && (!showErrLoadWebsite)) {
                clearbuttonClicked();

                // Every release action, dialogs included, also needs screenstate 0, so nothing
                // responds behind a purchase overlay.
                if(screenstate == 0) {
                    if (exitGame) {
                        // finish closes the activity and leaves the game.
                        if (OverlapTester.pointInRectangle(yesExitBounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound, 1);
                            glGame.finish();
                        }
                        if (OverlapTester.pointInRectangle(noExitBounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound, 1);
                            exitGame = false;
                            return;
                        }
                    } else if (showAdsDialog) {
                        // Confirming the ads dialog closes it and starts the remove-ads purchase;
                        // checkOutAds stays true so the later success step also hides the banner.
                        if (OverlapTester.pointInRectangle(yesMultiBounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound, 1);
                            showAdsDialog = false;
                            checkOutAds = true;
                            gCheckout(checkOutAds);
                            return;
                        }
                        if (OverlapTester.pointInRectangle(noMultiBounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound, 1);
                            showAdsDialog = false;
                            return;
                        }
                    } else if (gamesServices.acceptInvitation) {
                        // Accepting an invitation switches to the second music track when music is
                        // on, sets gamesServices.joinInv, and opens GameScreen.
                        if (OverlapTester.pointInRectangle(yesMultiBounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound, 1);
                            gamesServices.acceptInvitation = false;
                            // The music swap used by play, invitation and multiplayer pauses the
                            // menu track and marks it paused. It then starts music1, passing its
                            // own paused flag, and clears that flag.
                            if (Settings.musicEnabled) {
                                Assets.music.pause();
                                glGame.musicPaused = true;
                                Assets.music1.play(glGame.music1Paused);
                                glGame.music1Paused = false;
                            }
                            gamesServices.joinInv = true;
                            game.setScreen(new GameScreen(game));
                            return;
                        }
                        if (OverlapTester.pointInRectangle(noMultiBounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound, 1);
                            gamesServices.acceptInvitation = false;
                            return;
                        }
                    } else if (showIxtevoGames) {
                        // Both the large icon and the badge open the same store page.
                        if (OverlapTester.pointInRectangle(spacesnakeIconBounds, touchPoint) ||
                                OverlapTester.pointInRectangle(googleBadgeBounds, touchPoint)
                                ) {
                            Assets.playSound(Assets.clickSound, 1);
                            executeGift();
                            return;
                        }
                        if (OverlapTester.pointInRectangle(xCloseKGBounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound, 1);
                            // Closing clears glGame.shownBNN so the banner can be marked shown
                            // again by the step at the top of update.
                            showIxtevoGames = false;
                            glGame.shownBNN = false;
                            return;
                        }
                    } else if (showIxtevo) {
                        if (!showCredits && OverlapTester.pointInRectangle(ixtevoWebBounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound, 1);
                            executeWebIxtevo();
                            return;
                        }
                        if (!showCredits && OverlapTester.pointInRectangle(legalDocBounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound, 1);
                            executeLegalDoc();
                            return;
                        }
                        // Opens the scroll without moving creditsHeights, so the lines continue
                        // from where the last viewing left them.
                        if (OverlapTester.pointInRectangle(creditsBounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound, 1);
                            showCredits = true;
                            return;
                        }
                        // The close button first ends the credits; a second press closes the whole
                        // panel.
                        if (OverlapTester.pointInRectangle(xCloseTempKBounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound, 1);
                            if(showCredits){
                                showCredits = false;
                            } else {
                                showIxtevo = false;
                            }
                            return;
                        }
                    } else {
                        if (OverlapTester.pointInRectangle(playBounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound, 1);
                            if (Settings.musicEnabled) {
                                Assets.music.pause();
                                glGame.musicPaused = true;
                                Assets.music1.play(glGame.music1Paused);
                                glGame.music1Paused = false;
                            }
                            // game.setScreen swaps the screen, and the return keeps this one from
                            // handling any more events.
                            game.setScreen(new GameScreen(game));
                            return;
                        }
                        if (OverlapTester.pointInRectangle(controlsBounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound, 1);
                            // Opens GameScreen with glGame.controlsFROMmainMenu set, and unlike
                            // play it does not switch the music track.
                            glGame.controlsFROMmainMenu = true;
                            game.setScreen(new GameScreen(game));
                            return;
                        }

                        if (OverlapTester.pointInRectangle(controlsVideoBounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound, 1);
                            executeControlsVideo();
                            return;
                        }
                        if (OverlapTester.pointInRectangle(giftBounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound, 1);
                            showIxtevoGames = true;
                            // Opening the promotion overlay hides the banner; update's banner step
                            // stays off while showIxtevoGames is set.
                            bannerListener.hideBanner();
                            return;
                        }
                        if (OverlapTester.pointInRectangle(ixtevoBounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound, 1);
                            showIxtevo = true;
                            return;
                        }

                        if (gamesServices.userAgeApproved) {
                            if (OverlapTester.pointInRectangle(signBounds, touchPoint)) {
                                Assets.playSound(Assets.clickSound, 1);
                                // Signed out with no network shows the -1 message, which reuses
                                // the internet-connection text, instead of starting a sign-in.
                                if (!gamesServices.isSignedIn() && !(gamesServices.haveNetworkConnection())) {
                                    gamesServices.screenstate = -1;
                                    return;
                                }
                                // The same button signs in or out depending on the current state,
                                // matching the sign-in or sign-out art present picks.
                                if (!gamesServices.isSignedIn()) {
                                    gamesServices.onSignInButtonClicked();
                                } else {
                                    gamesServices.onSignOutButtonClicked();
                                }
                                return;
                            }
                            if (OverlapTester.pointInRectangle(achievementsBounds, touchPoint)) {
                                Assets.playSound(Assets.clickSound, 1);
                                gamesServices.onShowAchievementsRequested();
                                return;
                            }
                            if (OverlapTester.pointInRectangle(leaderboardsBounds, touchPoint)) {
                                Assets.playSound(Assets.clickSound, 1);
                                gamesServices.onShowLeaderboardsRequested();
                                return;
                            }
                            if (OverlapTester.pointInRectangle(multiplayerBounds, touchPoint)) {
                                Assets.playSound(Assets.clickSound, 1);
                                // Multiplayer needs a network. It sets gamesServices.signInMode to
                                // 10 and starts the game services or sign-in before switching to
                                // GameScreen.
                                if (gamesServices.haveNetworkConnection()) {
                                    if (Settings.musicEnabled) {
                                        Assets.music.pause();
                                        glGame.musicPaused = true;
                                        Assets.music1.play(glGame.music1Paused);
                                        glGame.music1Paused = false;
                                    }
                                    gamesServices.signInMode = 10;
                                    // executeGoogleServices is called only when the user is signed
                                    // in and firebaseUser is set; any other case goes through
                                    // onSignInButtonClicked.
                                    if (gamesServices.isSignedIn()) {
                                        if (gamesServices.firebaseUser != null) {
                                            gamesServices.executeGoogleServices();
                                        } else {
                                            gamesServices.onSignInButtonClicked();
                                        }
                                    } else {
                                        gamesServices.onSignInButtonClicked();
                                    }
                                    game.setScreen(new GameScreen(game));
                                    return;
                                } else {
                                    // Without a network the -1 message appears and the screen is
                                    // not switched.
                                    gamesServices.screenstate = -1;
                                }
                            }
                            if (OverlapTester.pointInRectangle(cloudBounds, touchPoint)) {
                                Assets.playSound(Assets.clickSound, 1);
                                game.setScreen(new SaveLoadScreen(game));
                                return;
                            }
                        }

                        if (OverlapTester.pointInRectangle(shareBounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound, 1);
                            // If glGame already holds an icon or a storage path, sharing starts
                            // directly; otherwise the listener is asked to save a main-menu image.
                            if(glGame.aetherIcon != null || glGame.externalStoragePathMM != null) {
                                try {
                                    // An IllegalStateException from the share call is caught and
                                    // dropped, and the handler still returns.
                                    glGame.executeSharingMM();
                                } catch (java.lang.IllegalStateException e) {
                                }
                                return;
                            } else {
                                bannerListener.saveImageMainMenu();
                                return;
                            }
                        }
                        if (!innAppBill.removeAds) {
                            if (OverlapTester.pointInRectangle(adsBounds, touchPoint)) {
                                Assets.playSound(Assets.clickSound, 1);
                                showAdsDialog = true;
                                return;
                            }
                        }
                        if (!innAppBill.coinsDoubler) {
                            // The coins doubler skips the confirmation dialog and starts its
                            // purchase at once, with checkOutAds false.
                            if (OverlapTester.pointInRectangle(coinsDoublerBounds, touchPoint)) {
                                Assets.playSound(Assets.clickSound, 1);
                                checkOutAds = false;
                                gCheckout(checkOutAds);
                                return;
                            }
                        }
                        if (OverlapTester.pointInRectangle(settingsBounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound, 1);
                            // Toggles the settings column; the new value is persisted on the next
                            // pause.
                            settingsEnabled = !settingsEnabled;
                            return;
                        }
                        if (OverlapTester.pointInRectangle(tipBounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound, 1);
                            showTip = true;
                            return;
                        }
                        if (settingsEnabled) {
                            if (OverlapTester.pointInRectangle(rateBounds, touchPoint)) {
                                Assets.playSound(Assets.clickSound, 1);
                                executeRate();
                                return;
                            }
                            if (OverlapTester.pointInRectangle(highscoresBounds, touchPoint)) {
                                Assets.playSound(Assets.clickSound, 1);
                                game.setScreen(new HighscoreScreen(game));
                                return;
                            }
                            if (OverlapTester.pointInRectangle(soundBounds, touchPoint)) {
                                Assets.playSound(Assets.clickSound, 1);
                                // glGame.onSoundButton is called only when sound was on, that is
                                // when it is being switched off, before the flag flips.
                                if (Settings.soundEnabled) {
                                    glGame.onSoundButton();
                                }
                                Settings.soundEnabled = !Settings.soundEnabled;
                                return;
                            }
                            if (OverlapTester.pointInRectangle(musicBounds, touchPoint)) {
                                Assets.playSound(Assets.clickSound, 1);
                                Settings.musicEnabled = !Settings.musicEnabled;
                                // Music on resumes the menu track from its paused flag; music off
                                // pauses it and records that.
                                if (Settings.musicEnabled) {
                                    Assets.music.play(glGame.musicPaused);
                                    glGame.musicPaused = false;
                                } else {
                                    Assets.music.pause();
                                    glGame.musicPaused = true;
                                }
                                return;
                            }

                        }
                    }
                }
            }
        }

        // Runs every frame, so while innAppBill.screenstate stays 1, 2 or 3 the local state is
        // forced to 8, 9 or 10. The timers below clear both values together so the result is not
        // mapped again.
        if(innAppBill.screenstate == 1){
            screenstate = 8;
        }
        if(innAppBill.screenstate == 2) {
            screenstate = 9;
        }
        if(innAppBill.screenstate == 3) {
            screenstate = 10;
        }

        // Success stays for 2 seconds, then both states return to 0; the banner is hidden only
        // when the bought product was remove-ads.
        if (screenstate == 8) {
            // resume sets glGame.reloading. The first timed frame afterwards clears it without
            // advancing tickTime, and states 9, 10 and 13 below do the same.
            if(glGame.reloading) {
                glGame.reloading = false;
            } else {
                tickTime += deltaTime;
                if (tickTime > 2) {
                    tickTime = 0;
                    if(checkOutAds){
                        bannerListener.hideBanner();
                    }
                    screenstate = 0;
                    innAppBill.screenstate = 0;
                }
            }
        }
        if ((screenstate == 9) || (screenstate == 10)) {
            if(glGame.reloading) {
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


        // Dots step every 0.6 seconds: over 2.4 seconds the text shows 0, 1, 2 and then 3 dots
        // before going back to 0. The state ends as soon as querySuccess turns true, and the
        // chosen flow is launched.
        if (screenstate == 12) {
            tickTime += deltaTime;
            if (tickTime > 0.6f) {
                if(dots<3){
                    dots++;
                } else {
                    dots = 0;
                }
                tickTime =0;
            }
            if (innAppBill.querySuccess) {
                screenstate = 0;
                tickTime =0;
                if (checkOutAds) {
                    innAppBill.launPurFlAds();
                } else {
                    innAppBill.launPurFlDoubler();
                }
            }
        }
        // The failed-to-load text clears after 2 seconds. innAppBill.screenstate is not reset here
        // because state 13 is set only by gCheckout, not mapped from innAppBill.
        if (screenstate == 13) {
            if(glGame.reloading) {
                glGame.reloading = false;
            } else {
                tickTime += deltaTime;
                if (tickTime > 2) {
                    screenstate = 0;
                    tickTime = 0;
                }
            }
        }

        // After the slide, phase 0 holds for 2 seconds, then phases 1 to 10 follow about 0.025
        // seconds apart. Each step needs its own frame, so at 60 frames a second each phase lasts
        // two frames before the cycle returns to 0.
        if(!moveLogos){
            tickTimeFonts += deltaTime;
            // Resetting tickTimeFonts here means the next test cannot also fire in this frame, so
            // phase 1 always shows for at least one frame.
            if(phase == 0 && tickTimeFonts>2.0f){
                tickTimeFonts =0;
                phase++;
            }
            if (phase > 0 && tickTimeFonts > 0.025f) {
                tickTimeFonts =0;
                if(phase < 10) {
                    phase++;
                }else {
                    phase =0;
                }
            }
        }


        // The tip closes itself 3 seconds after opening, and tickTimeTip is zeroed for the next
        // opening.
        if (showTip) {
            tickTimeTip += deltaTime;
            if(tickTimeTip > 3){
                tickTimeTip = 0;
                showTip = false;
            }
        }

        // Scroll speed is 1 unit per 0.075 seconds, about 13 units a second; at most one step is
        // taken per frame.
        if(showCredits){
            tickTimeCredits += deltaTime;
            if(tickTimeCredits > 0.075f){
                tickTimeCredits = 0;
                len = creditsHeights.length;
                for(int i=0; i<len; i++){
                    creditsHeights[i]++;
                    if(creditsHeights[i]>600){
                        creditsHeights[i]= -320;
                    }
                }
            }
        }


        // Each game-service message closes itself after 2 seconds, or earlier on back, and its
        // timer is zeroed.
        if (gamesServices.screenstate == -1) {
            tickTimeNoInt += deltaTime;
            if (tickTimeNoInt > 2) {
                gamesServices.screenstate = 0;
                tickTimeNoInt = 0;
            }
        }
        if (gamesServices.screenstate == -2) {
            tickTimeSignInErr += deltaTime;
            if (tickTimeSignInErr > 2) {
                gamesServices.screenstate = 0;
                tickTimeSignInErr = 0;
            }
        }
        if (gamesServices.screenstate == -3) {
            tickTimeAchievErr += deltaTime;
            if (tickTimeAchievErr > 2) {
                gamesServices.screenstate = 0;
                tickTimeAchievErr = 0;
            }
        }
        if (gamesServices.screenstate == -4) {
            tickTimeLeaderErr += deltaTime;
            if (tickTimeLeaderErr > 2) {
                gamesServices.screenstate = 0;
                tickTimeLeaderErr = 0;
            }
        }
        // The web error closes itself after 2 seconds unless back closes it first.
        if(showErrLoadWebsite){
            tickTimeErrLoadWeb += deltaTime;
            if (tickTimeErrLoadWeb > 2) {
                showErrLoadWebsite = false;
                tickTimeErrLoadWeb = 0;
            }
        }

    }
    /**
     * False until a held arrow has stepped once. While true, held steps come every 0.15 seconds
     * instead of 0.5. Each release sets it back to false.
     */
    boolean speedChangeDate = false;

    /**
     * Draws in paint order: the walls with wCam, the torch with rCam, then the GUI layers with
     * guiCam. Later batches cover earlier ones, so the dialogs at the end lie on top. The age gate
     * draws its own layers and returns before the menu.
     */
    @Override
    public void present(float deltaTime) {
        GL10 gl = glGraphics.getGL();

        // Only colour is cleared here; the depth buffer is cleared just before the cube pass, the
        // only pass that uses depth testing.
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

        gl.glEnable(GL10.GL_TEXTURE_2D);

        // The walls and torch are drawn first on every frame, even under the age gate, whose
        // background then covers the whole GUI area.
        renderWallsM(deltaTime);
        render();

        // render left rCam's matrices in place, so guiCam has to be set again before any GUI
        // sprite is drawn.
        guiCam.setViewportAndMatrices();
        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);



        // The full-screen background comes first, then the date template, labels, arrows and
        // digits are drawn in GUI units.
        if(gamesServices.checkUserAge) {
            batcher.beginBatch(Assets.itemsIxtevoGames);
            batcher.drawSprite(400, 640 * screenHeight / 1280, 800, screenHeight, Assets.ixtevoGamesBgr);
            batcher.endBatch();

            batcher.beginBatch(Assets.itemsNeutralAge);
            // The same row the arrow rectangles are built around, so arrows, digits and hit areas
            // line up at every screen height.
            float dateY = 690 * screenHeight / 1280;
            batcher.drawSprite(400, 715 * screenHeight / 1280, 700, 300, Assets.dateTemplate);
            batcher.drawSprite(400, 960 * screenHeight / 1280, 600, 60, Assets.enterDateOfBirth);
            batcher.drawSprite(175, dateY + 55, 90, 50, Assets.dayOfBirth);
            batcher.drawSprite(350, dateY + 55, 140, 50, Assets.monthOfBirth);
            batcher.drawSprite(570, dateY + 55, 110, 50, Assets.yearOfBirth);

            // The OK button appears only once the date is complete; pressed it grows to 275 by 88,
            // ten percent larger.
            if(userAgeReady){
                if(okAgeClicked){
                    batcher.drawSprite(400, 400 * screenHeight / 1280, 275, 88, Assets.okAgeBttn);
                } else {
                    batcher.drawSprite(400, 400 * screenHeight / 1280, 250, 80, Assets.okAgeBttn);
                }
            }

            if(arrowDayUpClicked) {
                batcher.drawSprite(175, dateY + 120, 66, 66, Assets.dateArrow);//day up
            }
            else {
                batcher.drawSprite(175, dateY + 120, 60, 60, Assets.dateArrow);
            }
            // The down arrows reuse the up-arrow image with a negative height so they are drawn
            // upside down; pressed arrows grow from 60 to 66.
            if(arrowDayDownClicked) {
                batcher.drawSprite(175, dateY - 70, 66, -66, Assets.dateArrow);//day down
            }
            else {
                batcher.drawSprite(175, dateY - 70, 60, -60, Assets.dateArrow);//day down
            }
            if(arrowMonthUpClicked) {
                batcher.drawSprite(350, dateY + 120, 66, 66, Assets.dateArrow);//month up
            }
            else {
                batcher.drawSprite(350, dateY + 120, 60, 60, Assets.dateArrow);//month up
            }
            if(arrowMonthDownClicked) {
                batcher.drawSprite(350, dateY - 70, 66, -66, Assets.dateArrow);//month down
            }
            else {
                batcher.drawSprite(350, dateY - 70, 60, -60, Assets.dateArrow);//month down
            }
            if(arrowYearUpClicked) {
                batcher.drawSprite(570, dateY + 120, 66, 66, Assets.dateArrow);//year up
            }
            else {
                batcher.drawSprite(570, dateY + 120, 60, 60, Assets.dateArrow);//year up
            }
            if(arrowYearDownClicked) {
                batcher.drawSprite(570, dateY - 70, 66, -66, Assets.dateArrow);//year down
            }
            else {
                batcher.drawSprite(570, dateY - 70, 60, -60, Assets.dateArrow);//year down
            }

            batcher.drawSprite(260, dateY, 60, 60, Assets.slashDate);
            batcher.drawSprite(430, dateY, 60, 60, Assets.slashDate);
            // Blank slots hide fields that have not been entered: two 60 apart for day and month,
            // four for the year.
            if(initDay) {
                batcher.drawSprite(140, dateY, 60, 60, Assets.blankDate);
                batcher.drawSprite(200, dateY, 60, 60, Assets.blankDate);
            }
            if(initMonth) {
                batcher.drawSprite(315, dateY, 60, 60, Assets.blankDate);
                batcher.drawSprite(375, dateY, 60, 60, Assets.blankDate);
            }
            if(initYear) {
                batcher.drawSprite(480, dateY, 60, 60, Assets.blankDate);
                batcher.drawSprite(540, dateY, 60, 60, Assets.blankDate);
                batcher.drawSprite(600, dateY, 60, 60, Assets.blankDate);
                batcher.drawSprite(660, dateY, 60, 60, Assets.blankDate);
            }
            batcher.endBatch();
            batcher.beginBatch(Assets.itemsTournament);

            // Day and month are padded to two digits, so day 7 shows as "07"; the year is drawn as
            // it is.
            String day = String.valueOf(userDay);
            String month = String.valueOf(userMonth);
            String year = String.valueOf((userYear));
            if (userDay < 10) {day = "0" + day;}
            if (userMonth < 10) {month = "0" + month;}
            // Digits replace the blanks only once the field has been changed, so the starting
            // values 0, 0 and curYear - 10 are never shown.
            if(!initDay) {
                Assets.countDownFont.drawCountDownDigits(batcher, day, 140, dateY, 60);
            }
            if(!initMonth) {
                Assets.countDownFont.drawCountDownDigits(batcher, month, 315, dateY, 60);
            }
            if(!initYear) {
                Assets.countDownFont.drawCountDownDigits(batcher, year, 480, dateY, 60);
            }
            batcher.drawSprite(660, dateY + 1500, 2, 2, Assets.somethingNothingTour);

            batcher.endBatch();

            // The exit dialog is drawn over the gate here because the return below skips the
            // menu's own copy of this dialog.
            if (exitGame) {
                batcher.beginBatch(Assets.itemsFont);
                batcher.drawSprite(400, 640 * screenHeight / 1280, 800, screenHeight, Assets.blurF);

                int[] lengthExit = new int[2];
                lengthExit = Font.lengthAFB("EXIT THE GAME?");

                batcher.drawSprite(400, 638, 750, 200, Assets.redGameOverTabela);

                if (!yesExitClicked) {
                    batcher.drawSprite(200, 588, 300, 70, Assets.invYesTabela);
                } else {
                    batcher.drawSprite(200, 588, 300 * 1.07f, 70 * 1.07f, Assets.invYesTabela);
                }

                if (!noExitClicked) {
                    batcher.drawSprite(600, 588, 300, 70, Assets.invNoTabela);
                } else {
                    batcher.drawSprite(600, 588, 300 * 1.07f, 70 * 1.07f, Assets.invNoTabela);
                }

                Assets.fontSmallRed.drawTextAFB(batcher, "Exit The Game?",
                        400 - lengthExit[0] / 2 + lengthExit[1], 678, 1, 1);
                batcher.endBatch();
            }

            // The cubes are drawn last, over the 2D gate. Depth is cleared first so they are
            // tested only against each other, and each cube is 36 vertices, twelve triangles.
            if (showBirthCubes && showBirthCubesReplies < 10) {
                gl.glDisable(GL10.GL_BLEND);
                gl = glGraphics.getGL();

                // The matrices come from the camera position already set when this runs; the
                // values written next take effect on the next call.
                camera.setMatrices(gl);

                camera.getPosition().set(0, 0, 20);
                camera.getLookAt().set(0, 0, 0);

                gl.glClear(GL10.GL_DEPTH_BUFFER_BIT);

                gl.glEnable(GL10.GL_DEPTH_TEST);
                gl.glEnable(GL10.GL_TEXTURE_2D);
                gl.glEnable(GL10.GL_BLEND);
                gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);


                // Texture and vertices are bound once, and each cube only pushes a translation,
                // draws and pops, so the cubes do not affect each other's transforms.
                Assets.cubeTourTexture.bind();
                Assets.cubeTour3D.bind();
                int len = tourCubes.size();
                for (int i = 0; i < len; i++) {

                    Cube cube = tourCubes.get(i);
                    gl.glPushMatrix();
                    gl.glTranslatef(cube.position.x, cube.position.y, cube.position.z);
                    Assets.cubeTour3D.draw(GL10.GL_TRIANGLES, 0, 36);
                    gl.glPopMatrix();
                }
                Assets.cubeTour3D.unbind();

                gl.glDisable(GL10.GL_TEXTURE_2D);
                gl.glDisable(GL10.GL_DEPTH_TEST);
                gl.glDisable(GL10.GL_BLEND);
            }



            // Returning here skips the whole menu, including fpsCounter.logFrame.
            return;
        }


        // Logos are drawn first so that the buttons drawn later cover them where they overlap.
        batcher.beginBatch(Assets.itemsLogos);

        // Aether sits 100 units above Surfer; both x values come from the slide in update and end
        // at 400.
        batcher.drawSprite(aetherX,960 * screenHeight / 1280 + 100,476,95, Assets.logoAether);
        batcher.drawSprite(surferX,960 * screenHeight / 1280,524,105, Assets.logoSurfer);

        // The highlight frames are drawn at the fixed x of 400. update starts the phases only
        // after the slide ends at 400, so each frame lines up with its logo.
        if(phase == 1 ){
            batcher.drawSprite(400,960 * screenHeight / 1280 + 100,476,95, Assets.logoAether1);
        } else if (phase == 2 ){
            batcher.drawSprite(400,960 * screenHeight / 1280 + 100,476,95, Assets.logoAether2);
        } else if (phase == 3 ){
            batcher.drawSprite(400,960 * screenHeight / 1280 + 100,476,95, Assets.logoAether3);
        } else if (phase == 4 ){
            batcher.drawSprite(400,960 * screenHeight / 1280 + 100,476,95, Assets.logoAether4);
        } else if (phase == 5 ){
            batcher.drawSprite(400,960 * screenHeight / 1280 + 100,476,95, Assets.logoAether5);
        } else if (phase == 6 ){
            batcher.drawSprite(400,960 * screenHeight / 1280,524,105, Assets.logoSurfer1);
        } else if (phase == 7 ){
            batcher.drawSprite(400,960 * screenHeight / 1280,524,105, Assets.logoSurfer2);
        }else if (phase == 8 ){
            batcher.drawSprite(400,960 * screenHeight / 1280,524,105, Assets.logoSurfer3);
        }else if (phase == 9 ){
            batcher.drawSprite(400,960 * screenHeight / 1280,524,105, Assets.logoSurfer4);
        }else if (phase == 10 ){
            batcher.drawSprite(400,960 * screenHeight / 1280,524,105, Assets.logoSurfer5);
        }
        batcher.endBatch();



        batcher.beginBatch(Assets.items);

        // Pressed icons are drawn at 110 instead of 100, ten percent larger, around the same
        // centre the hit rectangle uses.
        if (settingsClicked) {
            batcher.drawSprite(56, 56 * screenHeight / 1280, 110, 110, Assets.setIcon);
        } else {
            batcher.drawSprite(56 , 56 * screenHeight / 1280, 100, 100, Assets.setIcon);
        }//settings

        if (playClicked) {
            batcher.drawSprite(400, 800 * screenHeight / 1280, 418, 99, Assets.play);
        } else {
            batcher.drawSprite(400, 800 * screenHeight / 1280, 380, 90, Assets.play);

        }//play
        // The settings column is drawn only while expanded, matching its hit tests. The sound and
        // music icons show on or off art from Settings.
        if (settingsEnabled) {

            if (soundClicked) {
                batcher.drawSprite(56, 56 * screenHeight / 1280 + 114, 110, 110, (Settings.soundEnabled
                        ? Assets.soundOn : Assets.soundOff));
            } else {
                batcher.drawSprite(56, 56 * screenHeight / 1280 + 114, 100, 100, (Settings.soundEnabled
                        ? Assets.soundOn : Assets.soundOff));
            }//soundbutton
            if (musicClicked) {
                batcher.drawSprite(56, 56 * screenHeight / 1280 + 228, 110, 110, (Settings.musicEnabled
                        ? Assets.musicIcon : Assets.musicIcon_no));//music button
            } else {
                batcher.drawSprite(56, 56 * screenHeight / 1280 + 228, 100, 100, (Settings.musicEnabled
                        ? Assets.musicIcon : Assets.musicIcon_no));//music button
            }//musicbutton
            if (highscoresClicked) {
                batcher.drawSprite(56, 56 * screenHeight / 1280 + 342, 110, 110, Assets.personalHiscores);
            } else {
                batcher.drawSprite(56, 56 * screenHeight / 1280 + 342, 100, 100, Assets.personalHiscores);
            }//highscores

            if (rateClicked) {
                batcher.drawSprite(56, 56 * screenHeight / 1280 + 456, 110, 110, Assets.rate_star);
            } else {
                batcher.drawSprite(56, 56 * screenHeight / 1280 + 456, 100, 100, Assets.rate_star);
            }
        }

        if (controlsClicked) {
            batcher.drawSprite(600, 540 * screenHeight / 1280, 110, 110, Assets.controlsIcon);
        } else {
            batcher.drawSprite(600, 540 * screenHeight / 1280, 100, 100, Assets.controlsIcon);
        }//controls

        if (videoClicked) {
            batcher.drawSprite(400, 670 * screenHeight / 1280, 561, 88, Assets.controlsVideoM);
        } else {
            batcher.drawSprite(400, 670 * screenHeight / 1280, 510, 80, Assets.controlsVideoM);
        }//controls video

        if (tipClicked) {
            batcher.drawSprite(230, 300 * screenHeight / 1280, 165, 66, Assets.tipMainM);
        } else {
            batcher.drawSprite(230, 300 * screenHeight / 1280, 150, 60, Assets.tipMainM);
        }//tip

        if (shareClicked) {
            batcher.drawSprite(744, 56 * screenHeight / 1280, 110, 110, Assets.share);
        } else {
            batcher.drawSprite(744, 56 * screenHeight / 1280, 100, 100, Assets.share);
        }//share

        If_Signed_In:
        {
            // Game-service buttons are drawn only when userAgeApproved, the same test that enables
            // their hit areas. The sign button shows sign-out art while signed in and sign-in art
            // otherwise.
            if (gamesServices.userAgeApproved) {
                if (achievementsClicked) {
                    batcher.drawSprite(290, 60 * screenHeight / 1280, 110, 110, Assets.ggs_achievements);
                } else {
                    batcher.drawSprite(290, 60 * screenHeight / 1280, 100, 100, Assets.ggs_achievements);
                }//achievements
                if (leaderboardsClicked) {
                    batcher.drawSprite(400, 60 * screenHeight / 1280, 110, 110, Assets.ggs_leaderboards);
                } else {
                    batcher.drawSprite(400, 60 * screenHeight / 1280, 100, 100, Assets.ggs_leaderboards);
                }//leaderboards
                if (multiplayerClicked) {
                    batcher.drawSprite(510, 60 * screenHeight / 1280, 110, 110, Assets.ggs_multiplayer);
                } else {
                    batcher.drawSprite(510, 60 * screenHeight / 1280, 100, 100, Assets.ggs_multiplayer);
                }//multiplayer

                if (cloudClicked) {
                    batcher.drawSprite(300, 540 * screenHeight / 1280, 214.5f, 132, Assets.ggs_cloudsave);
                } else {
                    batcher.drawSprite(300, 540 * screenHeight / 1280, 195, 120, Assets.ggs_cloudsave);
                }//save/load
                // The pressed sign button grows wider (265 instead of 250) and 6 percent taller
                // rather than by the ten percent used elsewhere.
                if (signClicked) {
                    if (gamesServices.isSignedIn()) {
                        batcher.drawSprite(400, 60 * screenHeight / 1280 + 100, 265, 80 * 1.06f, Assets.g_signOut);
                    } else {
                        batcher.drawSprite(400, 60 * screenHeight / 1280 + 100, 265, 80 * 1.06f, Assets.g_signIn);
                    }//signIN

                } else {
                    if (gamesServices.isSignedIn()) {
                        batcher.drawSprite(400, 60 * screenHeight / 1280 + 100, 250, 80, Assets.g_signOut);
                    } else {
                        batcher.drawSprite(400, 60 * screenHeight / 1280 + 100, 250, 80, Assets.g_signIn);
                    }//signIN
                }

            }
        }
        // The gift button and its two labels grow by ten percent together when pressed, and the
        // labels drop 5 units further to keep clear of the larger icon.
        if (giftClicked) {
            batcher.drawSprite(710, 370 * screenHeight / 1280, 110, 110, Assets.spacesnakeButton);
            batcher.drawSprite(710, 370 * screenHeight / 1280 - 70, 154, 27.5f,
                    Assets.spacesnake_mm);
            batcher.drawSprite(710, 370 * screenHeight / 1280 - 95, 38.5f, 27.5f,
                    Assets.spacesnake_mm_AD);
        } else {
            batcher.drawSprite(710, 370 * screenHeight / 1280, 100, 100, Assets.spacesnakeButton);
            batcher.drawSprite(710, 370 * screenHeight / 1280 - 65, 140, 25,
                    Assets.spacesnake_mm);
            batcher.drawSprite(710, 370 * screenHeight / 1280 - 90, 35, 25,
                    Assets.spacesnake_mm_AD);
        }

        // Each purchase button is hidden once its product is owned, which is also when its hit
        // test is skipped.
        if (!(innAppBill.removeAds)) {
            if (adsClicked) {
                batcher.drawSprite(540, 315 * screenHeight / 1280, 110, 110, Assets.remove_ads);
            } else {
                batcher.drawSprite(540, 315 * screenHeight / 1280, 100, 100, Assets.remove_ads);
            }//no ads
        }
        if (!(innAppBill.coinsDoubler)) {
            if (coinsDoublerClicked) {
                batcher.drawSprite(400, 315 * screenHeight / 1280, 110, 110, Assets.coinsDoublerMM);
            } else {
                batcher.drawSprite(400, 315 * screenHeight / 1280, 100, 100, Assets.coinsDoublerMM);
            }//coins doubler
        }

        // The cloud label sits 80 below the cloud button and grows with it, since both read
        // cloudClicked.
        if (gamesServices.userAgeApproved) {
            if (cloudClicked) {
                batcher.drawSprite(300, 540 * screenHeight / 1280 - 80, 247.5f, 44, Assets.aetherLab_mm);
            } else {
                batcher.drawSprite(300, 540 * screenHeight / 1280 - 80, 225, 40, Assets.aetherLab_mm);
            }//save/load

        }
        if (controlsClicked) {
            batcher.drawSprite(600, 540 * screenHeight / 1280 - 70, 203.5f, 44, Assets.controls_mm);
        } else {
            batcher.drawSprite(600, 540 * screenHeight / 1280 - 70, 185, 40, Assets.controls_mm);
        }//controls

        batcher.endBatch();

        // Message -1 reuses the failed-to-load lines about the internet connection.
        if (gamesServices.screenstate == -1) {
            batcher.beginBatch(Assets.items3);
            batcher.drawSprite(400, 640 * screenHeight / 1280, 800, screenHeight, Assets.blur3);
            batcher.drawSprite(400, 640, 760, 180, Assets.purchaseFailed);

            // Text is centred by taking half the measured width in element 0 from 400 and adding
            // element 1. With element 0 at 300 and element 1 at 0, the text starts at 250. The
            // division is integer division, so odd widths round down.
            int[] length = new int[2];
            length = Font.lengthAFB(failedToLoad2);
            Assets.font3.drawTextAFB(batcher, failedToLoad2,
                400 - length[0] / 2 + length[1], 665, 1, 1);
            length = Font.lengthAFB(failedToLoad3);
            Assets.font3.drawTextAFB(batcher, failedToLoad3,
                400 - length[0] / 2 + length[1], 615, 1, 1);
            batcher.endBatch();
        }
        if (gamesServices.screenstate == -2) {
            batcher.beginBatch(Assets.items3);
            batcher.drawSprite(400, 640 * screenHeight / 1280, 800, screenHeight, Assets.blur3);
            batcher.drawSprite(400, 640, 760, 180, Assets.purchaseFailed);

            int[] length = new int[2];
            length = Font.lengthAFB(signInErr);
            Assets.font3.drawTextAFB(batcher, signInErr,
                400 - length[0] / 2 + length[1], 665, 1, 1);
            length = Font.lengthAFB(errLoadingWeb2);
            Assets.font3.drawTextAFB(batcher, errLoadingWeb2,
                400 - length[0] / 2 + length[1], 615, 1, 1);
            batcher.endBatch();
        }
        if (gamesServices.screenstate == -3) {
            batcher.beginBatch(Assets.items3);
            batcher.drawSprite(400, 640 * screenHeight / 1280, 800, screenHeight, Assets.blur3);
            batcher.drawSprite(400, 640, 760, 180, Assets.purchaseFailed);

            int[] length = new int[2];
            length = Font.lengthAFB(achievErr);
            Assets.font3.drawTextAFB(batcher, achievErr,
                400 - length[0] / 2 + length[1], 665, 1, 1);
            length = Font.lengthAFB(errLoadingWeb2);
            Assets.font3.drawTextAFB(batcher, errLoadingWeb2,
                400 - length[0] / 2 + length[1], 615, 1, 1);
            batcher.endBatch();
        }
        if (gamesServices.screenstate == -4) {
            batcher.beginBatch(Assets.items3);
            batcher.drawSprite(400, 640 * screenHeight / 1280, 800, screenHeight, Assets.blur3);
            batcher.drawSprite(400, 640, 760, 180, Assets.purchaseFailed);

            int[] length = new int[2];
            length = Font.lengthAFB(leaderErr);
            Assets.font3.drawTextAFB(batcher, leaderErr,
                400 - length[0] / 2 + length[1], 665, 1, 1);
            length = Font.lengthAFB(errLoadingWeb2);
            Assets.font3.drawTextAFB(batcher, errLoadingWeb2,
                400 - length[0] / 2 + length[1], 615, 1, 1);
            batcher.endBatch();
        }


        // Every purchase state above 0 gets the blurred background; state 7 gets nothing else,
        // while the other states add their board and text.
        if (screenstate > 0) {
            batcher.beginBatch(Assets.items3);
            batcher.drawSprite(400, 640 * screenHeight / 1280, 800, screenHeight, Assets.blur3);
            if (screenstate == 8) {
                batcher.drawSprite(400, 640, 630, 168, Assets.purchaseSuccesful);

                int[] length = new int[2];
                length = Font.lengthAFB(purchaseSuccessful);
                Assets.font3.drawTextAFB(batcher, purchaseSuccessful,
                        400 - length[0] / 2 + length[1], 640, 1, 1);
            }
            if (screenstate == 9) {
                batcher.drawSprite(400, 640, 630, 168, Assets.purchaseFailed);

                int[] length = new int[2];
                length = Font.lengthAFB(purchaseFailed);
                Assets.font3.drawTextAFB(batcher, purchaseFailed,
                        400 - length[0] / 2 + length[1], 640, 1, 1);
            }
            if (screenstate == 10) {
                batcher.drawSprite(400, 640, 770, 195, Assets.purchaseFailed);

                int[] length = new int[2];
                length = Font.lengthAFB(youneedtoinstall);
                Assets.font3.drawTextAFB(batcher, youneedtoinstall,
                        400 - length[0] / 2 + length[1], 670, 1, 1);

                length = Font.lengthAFB(googleplayservices);
                Assets.font3.drawTextAFB(batcher, googleplayservices,
                    400 - length[0] / 2 + length[1], 610, 1, 1);
            }

            if (screenstate == 12) {
                batcher.drawSprite(400, 640, 630, 168, Assets.purchaseSuccesful);

                int[] length = new int[2];
                length = Font.lengthAFB(loadingProducts0);

                // The x position is always measured from the text without dots, so the words stay
                // put and the dots grow to the right.
                if (dots == 0){
                    Assets.font3.drawTextAFB(batcher, loadingProducts0,
                        400 - length[0] / 2 + length[1], 640, 1, 1);
                } else if (dots == 1){
                    Assets.font3.drawTextAFB(batcher, loadingProducts1,
                        400 - length[0] / 2 + length[1], 640, 1, 1);
                } else if (dots == 2){
                    Assets.font3.drawTextAFB(batcher, loadingProducts2,
                        400 - length[0] / 2 + length[1], 640, 1, 1);
                } else if (dots == 3){
                    Assets.font3.drawTextAFB(batcher, loadingProducts3,
                        400 - length[0] / 2 + length[1], 640, 1, 1);
                }
            }

            if (screenstate == 13) {
                batcher.drawSprite(400, 640, 780, 195, Assets.purchaseFailed);

                int[] length = new int[2];
                length = Font.lengthAFB(failedToLoad1);
                Assets.font3.drawTextAFB(batcher, failedToLoad1,
                        400 - length[0] / 2 + length[1], 690, 1, 1);
                length = Font.lengthAFB(failedToLoad2);
                Assets.font3.drawTextAFB(batcher, failedToLoad2,
                        400 - length[0] / 2 + length[1], 640, 1, 1);
                length = Font.lengthAFB(failedToLoad3);
                Assets.font3.drawTextAFB(batcher, failedToLoad3,
                        400 - length[0] / 2 + length[1], 590, 1, 1);
            }
            batcher.endBatch();
        }


        // The tip board is drawn after the purchase overlays, so it covers them if both are up.
        if(showTip){
            batcher.beginBatch(Assets.itemsFont);

            batcher.drawSprite(400, 640 * screenHeight / 1280, 800, screenHeight, Assets.blurF);
            batcher.drawSprite(400, 638, 750, 200, Assets.greenGameOverTabela1);

            int[] length = Font.lengthAFB("You can dismiss pop-ups");
            Assets.fontSmallRed.drawTextAFB(batcher, "You can dismiss pop-ups",
                400 - length[0] / 2 + length[1], 664, 1, 1);

            length = Font.lengthAFB("immediately with the BACK KEY");
            Assets.fontSmallRed.drawTextAFB(batcher, "immediately with the BACK KEY",
                400 - length[0] / 2 + length[1], 614, 1, 1);
            batcher.endBatch();
        }


        // The promotion overlay covers the whole GUI area with its own background, so the menu
        // underneath is hidden while it is open.
        if (showIxtevoGames) {
            batcher.beginBatch(Assets.itemsIxtevoGames);
            batcher.drawSprite(400, 640 * screenHeight / 1280, 800, screenHeight, Assets.ixtevoGamesBgr);
            if(spacesnakeIconClicked) {
                batcher.drawSprite(400, 840 * screenHeight / 1280, 537.6f, 537.6f, Assets.spacesnakeIcon);
            } else {
                batcher.drawSprite(400, 840 * screenHeight / 1280, 512, 512, Assets.spacesnakeIcon);
            }
            batcher.drawSprite(400, 500 * screenHeight / 1280, 620, 105, Assets.spacesnakeTitle);
            batcher.drawSprite(400, 500 * screenHeight / 1280 - 110, 500, 80, Assets.biggestSnakeEver);
            if(googleBadgeClicked) {
                batcher.drawSprite(400, 240 * screenHeight / 1280, 598.5f, 170 * 1.05f, Assets.googlePlayBadge);
            } else {
                batcher.drawSprite(400, 240 * screenHeight / 1280, 570, 170, Assets.googlePlayBadge);
            }
            // When pressed, the close button grows to 88 and shifts to (756, screenHeight - 44),
            // so its top-right corner stays at the screen corner (800, screenHeight).
            if (xCloseKGClicked) {
                batcher.drawSprite(756, screenHeight-40-4, 88, 88, Assets.xCloseIxtevoGames);
            } else {
                batcher.drawSprite(760, screenHeight-40, 80, 80, Assets.xCloseIxtevoGames);
            }
            batcher.endBatch();
        }

        // The panel and its close button use fixed coordinates, matching the unscaled rectangles
        // for the website, legal, credits and close buttons.
        if (showIxtevo) {
            batcher.beginBatch(Assets.itemsTempIxtevo);

            batcher.drawSprite(400, 640 * screenHeight / 1280, 800, screenHeight, Assets.blurTK);
            batcher.drawSprite(400, 420, 700, 600, Assets.tempIxtevo);
            if (xCloseTempKClicked) {
                batcher.drawSprite(702, 670, 88, 88, Assets.xCloseTempK);
            } else {
                batcher.drawSprite(702, 670, 80, 80, Assets.xCloseTempK);
            }
            // The three buttons are hidden during credits so the scrolling text has the panel to
            // itself.
            if (!showCredits) {
                if (ixtevoWebClicked) {
                    batcher.drawSprite(400, 550, 539, 88, Assets.ixtevoWebsite);
                } else {
                    batcher.drawSprite(400, 550, 490, 80, Assets.ixtevoWebsite);
                }
                if (legalDocClicked) {
                    batcher.drawSprite(400, 420, 660, 88, Assets.legalDoc);
                } else {
                    batcher.drawSprite(400, 420, 600, 80, Assets.legalDoc);
                }
                if (creditsClicked) {
                    batcher.drawSprite(400, 290, 374, 88, Assets.credits);
                } else {
                    batcher.drawSprite(400, 290, 340, 80, Assets.credits);
                }
            }
            batcher.endBatch();

            // Only lines between 151 and 600 are drawn, so each line appears at y 151, rises, and
            // disappears when it wraps past 600.
            if (showCredits){
                batcher.beginBatch(Assets.itemsFont);

                int[] length = new int[2];
                // Index i of creditsHeights is the y of the i-th line in this list, so adding or
                // removing a line means changing the array in the same order.
                if (creditsHeights[0]> 150){
                    length = Font.lengthAFB("Music by Sam Porter");
                    Assets.fontMediumCyan.drawTextAFB(batcher, "Music by Sam Porter",
                            400 - length[0] / 2 + length[1], creditsHeights[0], 1, 1);
                }
                if (creditsHeights[1] > 150){
                    length = Font.lengthAFB("www.music-artist.example");
                    Assets.fontMediumCyan.drawTextAFB(batcher, "www.music-artist.example",
                            400 - length[0] / 2 + length[1], creditsHeights[1], 1, 1);
                }
                if (creditsHeights[2] > 150) {
                    length = Font.lengthAFB("Sound effects by Bfxr");
                    Assets.fontMediumCyan.drawTextAFB(batcher, "Sound effects by Bfxr",
                            400 - length[0] / 2 + length[1], creditsHeights[2], 1, 1);
                }
                if (creditsHeights[3] > 150) {
                    length = Font.lengthAFB("http://www.bfxr.net");
                    Assets.fontMediumCyan.drawTextAFB(batcher, "http://www.bfxr.net",
                            400 - length[0] / 2 + length[1], creditsHeights[3], 1, 1);
                }
                if (creditsHeights[4] > 150) {
                    length = Font.lengthAFB("Ufos: Levels (1-32),(37-40)");
                    Assets.fontMediumCyan.drawTextAFB(batcher, "Ufos: Levels (1-32),(37-40)",
                            400 - length[0] / 2 + length[1], creditsHeights[4], 1, 1);
                }
                if (creditsHeights[5] > 150) {
                    length = Font.lengthAFB("by Pix77");
                    Assets.fontMediumCyan.drawTextAFB(batcher, "by Pix77",
                            400 - length[0] / 2 + length[1], creditsHeights[5], 1, 1);
                }
                if (creditsHeights[6] > 150) {
                    length = Font.lengthAFB("Copyright: <a href='https://");
                    Assets.fontMediumCyan.drawTextAFB(batcher, "Copyright: <a href='https://",
                            400 - length[0] / 2 + length[1], creditsHeights[6], 1, 1);
                }
                if (creditsHeights[7] > 150) {
                    length = Font.lengthAFB("www.123rf.com/");
                    Assets.fontMediumCyan.drawTextAFB(batcher, "www.123rf.com/",
                            400 - length[0] / 2 + length[1], creditsHeights[7], 1, 1);
                }
                if (creditsHeights[8] > 150) {
                    length = Font.lengthAFB("profile_pix77'>pix77/");
                    Assets.fontMediumCyan.drawTextAFB(batcher, "profile_pix77'>pix77/>",
                            400 - length[0] / 2 + length[1], creditsHeights[8], 1, 1);
                }
                if (creditsHeights[9] > 150) {
                    length = Font.lengthAFB("123RF Stock Photo</a");
                    Assets.fontMediumCyan.drawTextAFB(batcher, "123RF Stock Photo</a",
                            400 - length[0] / 2 + length[1], creditsHeights[9], 1, 1);
                }
                if (creditsHeights[10] > 150) {
                    length = Font.lengthAFB("Ufo: Levels (33-36)");
                    Assets.fontMediumCyan.drawTextAFB(batcher, "Ufo: Levels (33-36)",
                            400 - length[0] / 2 + length[1], creditsHeights[10], 1, 1);
                }
                if (creditsHeights[11] > 150) {
                    length = Font.lengthAFB("by Lena Moss");
                    Assets.fontMediumCyan.drawTextAFB(batcher, "by Lena Moss",
                            400 - length[0] / 2 + length[1], creditsHeights[11], 1, 1);
                }
                if (creditsHeights[12] > 150) {
                    length = Font.lengthAFB("Copyright: <a href='https://");
                    Assets.fontMediumCyan.drawTextAFB(batcher, "Copyright: <a href='https://",
                            400 - length[0] / 2 + length[1], creditsHeights[12], 1, 1);
                }
                if (creditsHeights[13] > 150) {
                    length = Font.lengthAFB("www.123rf.com/");
                    Assets.fontMediumCyan.drawTextAFB(batcher, "www.123rf.com/",
                            400 - length[0] / 2 + length[1], creditsHeights[13], 1, 1);
                }
                if (creditsHeights[14] > 150) {
                    length = Font.lengthAFB("profile_lenamoss'");
                    Assets.fontMediumCyan.drawTextAFB(batcher, "profile_lenamoss'",
                            400 - length[0] / 2 + length[1], creditsHeights[14], 1, 1);
                }
                if (creditsHeights[15] > 150) {
                    length = Font.lengthAFB(">lenamoss /");
                    Assets.fontMediumCyan.drawTextAFB(batcher, ">lenamoss /",
                            400 - length[0] / 2 + length[1], creditsHeights[15], 1, 1);
                }
                if (creditsHeights[16] > 150) {
                    length = Font.lengthAFB("123RF Stock Photo</a>");
                    Assets.fontMediumCyan.drawTextAFB(batcher, "123RF Stock Photo</a>",
                            400 - length[0] / 2 + length[1], creditsHeights[16], 1, 1);
                }
                batcher.endBatch();
            }
        }


        // The web error is drawn after the about panel and promotion overlay so it shows on top of
        // whichever opened the failed page.
        if (showErrLoadWebsite) {
            batcher.beginBatch(Assets.items3);
            batcher.drawSprite(400, 640 * screenHeight / 1280, 800, screenHeight, Assets.blur3);
            batcher.drawSprite(400, 640, 760, 180, Assets.purchaseFailed);

            int[] length = new int[2];
            length = Font.lengthAFB(errLoadingWeb1);
            Assets.font3.drawTextAFB(batcher, errLoadingWeb1,
                    400 - length[0] / 2 + length[1], 665, 1, 1);

            length = Font.lengthAFB(errLoadingWeb2);
            Assets.font3.drawTextAFB(batcher, errLoadingWeb2,
                    400 - length[0] / 2 + length[1], 615, 1, 1);

            batcher.endBatch();
        }


        // Only one of the three dialogs is drawn, with exit ahead of ads and ads ahead of the
        // invitation; none is drawn while a purchase result is pending.
        if (exitGame && innAppBill.screenstate == 0) {
            batcher.beginBatch(Assets.itemsFont);
            batcher.drawSprite(400, 640 * screenHeight / 1280, 800, screenHeight, Assets.blurF);

            int[] lengthExit = new int[2];
            lengthExit = Font.lengthAFB("EXIT THE GAME?");

            batcher.drawSprite(400, 638, 750, 200, Assets.redGameOverTabela);

            if (!yesExitClicked) {
                batcher.drawSprite(200, 588, 300, 70, Assets.invYesTabela);
            } else {
                batcher.drawSprite(200, 588, 300 * 1.07f, 70 * 1.07f, Assets.invYesTabela);
            }

            if (!noExitClicked) {
                batcher.drawSprite(600, 588, 300, 70, Assets.invNoTabela);
            } else {
                batcher.drawSprite(600, 588, 300 * 1.07f, 70 * 1.07f, Assets.invNoTabela);
            }

            Assets.fontSmallRed.drawTextAFB(batcher, "Exit The Game?",
                400 - lengthExit[0] / 2 + lengthExit[1], 678, 1, 1);
            batcher.endBatch();
        }
        else if (showAdsDialog && innAppBill.screenstate == 0) {
            // The ads dialog lies along the bottom, with Yes and No at y 48 inside the shared
            // rectangles that span y 8 to 88.
            batcher.beginBatch(Assets.itemsFont);
            batcher.drawSprite(400, 640 * screenHeight / 1280, 800, screenHeight, Assets.blurF);

            int[] length = new int[2];
            length = Font.lengthAFB("Remove Ads, except from");

            batcher.drawSprite(400, 120, 750, 240, Assets.greenGameOverTabela1);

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

                Assets.fontMediumCyan.drawTextAFB(batcher, "Remove Ads, except from",
                    400 - length[0] / 2 + length[1], 185, 1, 1);

            length = Font.lengthAFB("VIDEOS for free coins");
            Assets.fontMediumCyan.drawTextAFB(batcher, "VIDEOS for free coins",
                400 - length[0] / 2 + length[1], 125, 1, 1);

            batcher.endBatch();
        } else if(screenstate == 0 && innAppBill.screenstate == 0 &&
                  gamesServices.acceptInvitation){
            // The invitation is drawn only on the plain menu with no purchase result pending, the
            // same conditions under which its buttons respond.
            batcher.beginBatch(Assets.itemsFont);
            batcher.drawSprite(400, 640 * screenHeight / 1280, 800, screenHeight, Assets.blurF);

            int[] length = new int[2];
            length = Font.lengthAFB(acceptInv);

            batcher.drawSprite(400, 120, 750, 240, Assets.greenGameOverTabela1);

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

            Assets.fontMediumCyan.drawTextAFB(batcher, acceptInv,
                    400 - length[0] / 2 + length[1], 185, 1, 1);

            // The inviter line is drawn only when gamesServices marks the name valid.
            if (gamesServices.validInvName) {
                length = Font.lengthAFB("from " + gamesServices.inviterName);
                Assets.fontSmallRed.drawTextAFB(batcher, "from " + gamesServices.inviterName,
                        400 - length[0] / 2 + length[1], 125, 1, 1);
            }
            batcher.endBatch();
        }
        // Counts this frame for the frames-per-second log.
        fpsCounter.logFrame();

        // Blending is left off at the end of the frame, so each pass that needs it turns it on
        // itself.
        gl.glDisable(GL10.GL_BLEND);
    }


    /**
     * Sets rCam's viewport and matrices, then draws the torch in rCam units; present then sets
     * guiCam again.
     */
    public void render() {


        rCam.setViewportAndMatrices();

        renderObjects();

    }

    /**
     * Turns blending on only for the torch batch and off again afterwards, so the caller's
     * blending state is not relied on.
     */
    public void renderObjects() {
        GL10 gl = glGraphics.getGL();
        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

        batcher.beginBatch(Assets.items);

        renderTorch();

        batcher.endBatch();

        gl.glDisable(GL10.GL_BLEND);
    }

    private void renderTorch() {

        if (ixtevoClicked) {
            // The torch is drawn in rCam units, 10 wide, and scaled by rCamHeight/16 so it lines
            // up with ixtevoBounds on the GUI camera. It grows while pressed, like the GUI
            // buttons.
            batcher.drawSprite(9.3f,  2.4f * rCamHeight/16, 1.375f, 1.375f, Assets.torchTag);
        } else {
            batcher.drawSprite(9.3f, 2.4f * rCamHeight/16, 1.25f, 1.25f, Assets.torchTag);
        }

        // The frame comes from torch.stateTime, which torch.update in update advances, so the
        // animation stops while update is not running.
        TextureRegion keyFrame = Assets.torchAnim.getKeyFrame(torch.stateTime, 0);

        if (ixtevoClicked) {
            batcher.drawSprite(9.3f, 2.4f * rCamHeight/16, 1.375f, 1.375f, keyFrame);
        } else {
            batcher.drawSprite(9.3f, 2.4f * rCamHeight/16, 1.25f, 1.25f, keyFrame);
        }
    }



    /**
     * Advances and draws the wall tiles in one pass. Their timers are driven by present's
     * deltaTime, which is not clamped here, unlike update's.
     */
    private void renderWallsM (float deltaTime) {
        wCam.setViewportAndMatrices();
        GL10 gl = glGraphics.getGL();
        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

        batcher.beginBatch(Assets.itemsWall);
        int len = wallsMenu.size();
        for(int i=0; i < len; i++){
            Wall wall = wallsMenu.get(i);

            wall.update(deltaTime);
            // Each time a tile outlives wallMstT it gets a new random type and its timer restarts,
            // so tiles keep changing at random.
            if(wall.stateTime > wallMstT){
                wall.type = rand.nextInt(5);
                wall.stateTime = 0;
            }
            // Tiles are 1.01 wide, overlapping their neighbours by 0.01 units. Types 3 and 4 reuse
            // the wallM1 and wallM2 images, mirrored by a negative width or height, which gives
            // five looks from three images.
            if (wall.type == 0) {
                batcher.drawSprite(wall.position.x, wall.position.y, 1.01f, 1.01f, Assets.wallM);

            } else if (wall.type == 1) {
                batcher.drawSprite(wall.position.x, wall.position.y, 1.01f, 1.01f, Assets.wallM1);

            } else if (wall.type == 2) {
                batcher.drawSprite(wall.position.x, wall.position.y, 1.01f, 1.01f, Assets.wallM2);

            } else if (wall.type == 3) {
                batcher.drawSprite(wall.position.x, wall.position.y, -1.01f, 1.01f, Assets.wallM1);

            } else if (wall.type == 4) {
                batcher.drawSprite(wall.position.x, wall.position.y, 1.01f, -1.01f, Assets.wallM2);
            }
        }
        batcher.endBatch();
    }

    /**
     * Saves through the listener and writes settingsEnabled to preferences. The banner mark is
     * cleared unless the promotion overlay is open.
     */
    @Override
    public void pause() {
        bannerListener.settingsSave();
        saveSettingsData();
        if (!showIxtevoGames) {
            glGame.shownBNN = false;
        }
    }

    /**
     * Reads today's date for the age gate, marks glGame as on the main menu, reloads the settings
     * flag and binds the listeners. It may also show an interstitial.
     */
    @Override
    public void resume() {
        if (gamesServices.checkUserAge) {
            Date currentDate = new Date();
            Calendar cal = new GregorianCalendar();
            cal.setTime(currentDate);

            curYear = cal.get(Calendar.YEAR);
            // Calendar.MONTH counts from 0, so 1 is added to match userMonth's 1 to 12.
            curMonth = cal.get(Calendar.MONTH) + 1;
            curDay = cal.get(Calendar.DAY_OF_MONTH);

            // The year picker starts ten years back and can then move anywhere from curYear - 100
            // to curYear.
            userYear = curYear - 10;
        }
        // This makes the first timed frame of purchase states 8, 9, 10 and 13 after a resume
        // consume the flag instead of advancing the 2-second timer.
        glGame.reloading = true;
        glGame.game_screen = false;
        glGame.mainmenuscreen = true;
        loadSettingsData();
        // The only place bannerListener is set; update and pause call it, so they depend on resume
        // having run first.
        bannerListener = (BannerListener) game;

        if (!innAppBill.removeAds) {
            // An interstitial is shown only when ads are on and glGame.transitions exceeds its
            // limit; dispose adds 1 to transitions each time this screen is left.
            if (glGame.transitions > glGame.transitionsLimit) {
                interstitialListener = (MyInterstitialListener) game;
                interstitialListener.showInterstitial();
            }
        }
    }

    /**
     * Resets shared flags on glGame and gamesServices when the menu is left, and counts the
     * transition that resume compares against the interstitial limit.
     */
    @Override
    public void dispose() {
        // Clears the purchase state that the menu maps into its own screenstate each frame.
        innAppBill.screenstate = 0;
        glGame.mainmenuscreen = false;
        glGame.transitions++;
        // Hides the banner only when glGame reports it visible.
        if(glGame.adBNNvisible) {
            bannerListener.hideBanner();
        }
        gamesServices.showGameErrorFIN = false;
        gamesServices.showGameErrorPL = false;
        gamesServices.showGameErrorGPS = false;
        // Only game-service state 5 is reset here; the other values are left unchanged.
        if (gamesServices.screenstate == 5) {
            gamesServices.screenstate = 0;
        }
        glGame.resumePlayOnGameOver = false;
    }
}
