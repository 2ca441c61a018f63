/*
 * Simulates one race of a vertical surfing game and holds the props its menus show. The
 * constructor builds only the menu props, so generateLevel must run next to fill the race lists.
 * Those lists put the player first, then human rivals up to index humanAr, then the AI riders.
 * Each update advances the surfers, then the walls and checkpoints, then the UFOs while running,
 * and finally checks whether the player dies, with every sound or speech cue sent out through
 * WorldListener. state becomes WORLD_STATE_GAME_OVER after the death animation or after the
 * winning climb, and setGO_Ufos then hands the UFOs over to updateGO_Ufos.
 */
package com.ixtevo.fantasygames.aethersurfer;

import com.ixtevo.fantasygames.framework.math.OverlapTester;
import com.ixtevo.fantasygames.framework.math.Rectangle;
import com.ixtevo.fantasygames.framework.math.Vector2;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The public lists are final, so their contents change while the references stay fixed for the
 * life of the world.
 */
public class World {

    /**
     * Receives every sound cue the world raises; each call is made synchronously from inside the
     * update method that detected the event.
     */
    public interface WorldListener {

        public void jumpSound();

        public void jumpMenuSound();

        /**
         * Called when the player starts dying: dropping below nailsY + 1, the countdown reaching
         * zero, or finishing without rank1st.
         */
        public void lifeloss();

        /**
         * Called once per checkpoint, on the first frame the player's y passes it.
         */
        public void checkSound();

        /**
         * Called when the player has a jet, is in animState 3 and playJetFireS is clear; the call
         * sets that latch, so it sounds once until the next jump clears it.
         */
        public void jetFireSound();

        /**
         * Called on the first frame of the winning climb; setGO_Ufos clears the latch again.
         */
        public void capFireSound();

        public void jetFireMenuSound();

        /**
         * Called when the player finishes with rank1st set, as the winning climb starts.
         */
        public void yuchouSound();

        /**
         * Called on UFO transitions; playLeaveUfoS limits repeats while UFOs leave.
         */
        public void pulverizeSound();

        /**
         * Called for a collision involving the player, at most seven inside a 0.042 s window and
         * never while speakerOn.
         */
        public void hitSound();

        /**
         * Called once before the start, when the player first rises above 3.85; it holds the
         * speaker for 3.981 s.
         */
        public void aetherSurfersSound();

        /**
         * Played when playKSTS is false and the speaker is free; it holds the speaker for 1.253 s.
         */
        public void kstSound();

        /**
         * Played after the player's rank changes to 1 from a worse one, once the speaker is free;
         * it holds the speaker for 0.748 s.
         */
        public void getFirstSound();

        /**
         * The four announcer clips are picked by rank and chance in updateSurfers. Each sets
         * speaker_DUR to its own length (gonnaWin 0.918, highFast 1.273, power 0.942, goForIt
         * 0.866 s), so no two overlap.
         */
        public void gonnaWinSound();

        public void highFastSound();

        public void powerSound();

        public void goForItSound();

        public void multiLifeSound();

        public void multiINVSound();

    }

    final String TAG = "AetherSurferWorld";

    /**
     * level sets the capsule height, the checkpoint count and the number of AI rows; together with
     * hypoLevel it forms levelGAME = (level - 1) * 4 + hypoLevel.
     */
    int level = 1;
    int hypoLevel = 1;

    /**
     * Columns per wall row; tiles sit at column + 0.5, so x runs from 0.5 to 7.5.
     */
    public static final int WORLD_W = 8;

    /**
     * WORLD_HEIGHT scales the menu surfers' y in the constructor; WORLD_WIDTH bounds where
     * collision markers may appear.
     */
    public static final float WORLD_HEIGHT = 12.8f,
            WORLD_WIDTH = 8f;

    /**
     * Indexes fCPT as levelGAME - 1, so generateLevel needs a level and hypoLevel pair that gives
     * 1 to 40.
     */
    int levelGAME = 1;

    /**
     * Remaining race time in seconds: drained each racing frame and raised by checkpoints; when it
     * reaches zero, checkGameOver starts the death.
     */
    float countTIME = 0f;
    /**
     * autoRun lets the per-surfer loop drive the player as well. goSme is true from the start
     * signal until the player dies or finishes, and tickTime only runs while it is set.
     */
    boolean autoRun, goSme = false;
    /**
     * multiCapsule, and finPosY2000 = 1, are set only in checkLevelEnd, when the player reaches
     * the capsule.
     */
    boolean multiCapsule = false;
    int finPosY2000 = 0;
    /**
     * Wall rows cover worldMinY up to worldMaxY - 1; worldMaxY is capsuleY + 100, and the winning
     * climb ends 15 below it.
     */
    int worldMinY = -10;
    int worldMaxY;
    int multiPosMe = 0;

    /**
     * wallTime paces the nails pulse; generateLevel sets it to 2.5, so the first updateWalls steps
     * at once. initVelA is the base AI jump speed taken from the level polynomial.
     */
    float wallTime = 0f,
            initVelA;

    /**
     * nailsHeight rises and falls by 0.1 per 0.05 s between 1 and 2, with magNails giving the
     * direction. nailsY is the deadly floor: the player dies below nailsY + 1.
     */
    boolean magNails = true;
    float nailsHeight = 1f,
            nailsY;

    /**
     * Once a hit involving the player sets shakeCadran, shakeCadran() draws a new shiftCadran in
     * (-10, 10) every frame.
     */
    boolean shakeCadran = false;
    float shiftCadran = 0f;

    public static final int WORLD_STATE_RUNNING = 0;
    public static final int WORLD_STATE_GAME_OVER = 2;

    /**
     * Stays WORLD_STATE_RUNNING until the death animation ends or the winning climb nears the top.
     */
    public int state;
    /**
     * The player's place, recounted each racing frame as nPL minus the surfers strictly below the
     * player, so 1 means leading.
     */
    int myRank;

    /**
     * Background tiles, the nails row at nailsY and a second row 0.8 below it, each WORLD_W tiles
     * wide.
     */
    public final List<Wall> walls = new ArrayList<Wall>();
    public final List<Wall> nails = new ArrayList<Wall>();
    public final List<Wall> baseNails1 = new ArrayList<Wall>();

    /**
     * One marker per level number, spaced evenly between y = 30 and the capsule; each marker's
     * type is its index, which is copied to rotCheckpoint when the player passes it.
     */
    public final List<Wall> checkpoints = new ArrayList<Wall>();

    /**
     * Only y is read; generateLevel resets it to -9.8 and each physics step receives gravity.y.
     */
    public Vector2 gravity = new Vector2(0, -9.8f);
    /**
     * Race and menu props. The race ones exist only after generateLevel, jetMe only when selJet >
     * 0, and jetHuman1 to jetHuman3 only after humanJet.
     */
    public Surfer surferMe, plMe, surfer1Human, surfer2Human, surfer3Human, surfer4Human, berthaMe,
            capsuleU, capsuleFire, jetMe, jetHuman1, jetHuman2, jetHuman3,
            bertha1Human, bertha2Human,
            surferManMenu, surferWomanMenu, jetMenu1, jetMenu2, jetMenu3, jetControls,
            jetManMenu, jetWomanMenu, berthaManMenu, berthaWomanMenu;
    Surfer bertha3Human, bertha4Human;
    /**
     * Order is the contract here: index 0 is surferMe, 1 to humanAr are human rivals and the rest
     * are AI. The collision boxes, the update method and the rank logic all choose by index.
     */
    public final List<Surfer> surfers = new ArrayList<Surfer>();
    public final List<Surfer> surferHumans = new ArrayList<Surfer>();
    /**
     * AI surfers grouped by the colour 1 to 4 drawn in generateLevel.
     */
    public final List<Surfer> blueSurfers = new ArrayList<Surfer>();
    public final List<Surfer> greenSurfers = new ArrayList<Surfer>();
    public final List<Surfer> redSurfers = new ArrayList<Surfer>();
    public final List<Surfer> yellowSurfers = new ArrayList<Surfer>();

    /**
     * Five race UFOs from generateLevel; ufosM holds the five menu UFOs from the constructor.
     */
    public final List<Ufo> ufos = new ArrayList<Ufo>();
    public final List<Ufo> ufosM = new ArrayList<Ufo>();
    /**
     * Short-lived hit markers, one per player collision. updateSurfers reads each marker's
     * animState and animState2 as indices into surfers, keeps the marker at the midpoint of those
     * two, and drops it after 0.15 s.
     */
    public final List<Surfer> afroi = new ArrayList<Surfer>();
    public final List<Wall> starLines = new ArrayList<Wall>();
    /**
     * One per human participant, player included, but none for AI; each one's state time advances
     * every frame.
     */
    public final List<Surfer> berthas = new ArrayList<Surfer>();
    /**
     * Menu wall grid built by the constructor from camPosY.
     */
    public final List<Wall> wallsReady = new ArrayList<Wall>();

    /**
     * Set once in the constructor; every sound cue goes through it.
     */
    public final WorldListener listener;

    /**
     * rollingStart is the start countdown: -1 idle, then 3, 2 and 1 by height, 0 at the go, then
     * down to -10 in 0.1 s steps. countTime is the whole-second part of countTIME, and nPL is the
     * total surfer count after generateLevel.
     */
    int rollingStart, capsuleY, countTime = 0, coins,
            nPL, starLinesS;

    /**
     * capsuleTime is a timer that the start sequence resets. tickResistance, tickjA and tickfA
     * shape the AI jumps: the wait before a jump, the random extra jump speed and the random extra
     * hold time.
     */
    float capsuleTime = 0f, tickResistance, tickTime = 0f, tickfA, tickjA;
    /**
     * Upper bound of the random animation offset given to menu tiles.
     */
    final float wallRstT = 0.5f;

    /**
     * countR lets resTime grow. tAir keeps the player's x velocity on live input even during a
     * jump. j_controls marks a take-off in updateControls, so the landing re-rolls animState2.
     */
    boolean moveR = false, countR = false, tAir, j_controls;

    /**
     * jetMltpl scales the player's thrust in the race; controls_jetMltpl scales the controls
     * surfer's thrust in updateControls.
     */
    float resTime = 0f, jetMltpl, controls_jetMltpl;

    /**
     * Set from the jet choice in generateLevel, always 18 times jetMltpl.
     */
    float meVelMax = 0f;
    final float meVelBit = 16f;

    /**
     * playJetFireS latches jetFireSound until the next jump; playCapFireS latches capFireSound
     * during the winning climb; proFINbroadcast is set when the player finishes.
     */
    boolean playJetFireS, playCapFireS, proFINbroadcast;

    /**
     * jetSurfChooser is selJet, where 0 means no jet. playLeaveUfoS counts UFO leave sounds. lTime
     * is tickTime in whole milliseconds.
     */
    int jetSurfChooser, surferMan, playLeaveUfoS, surferMeColor, controlsJetSurf, lTime;

    /**
     * Scale for each death animation step, set in checkGameOver; it ends at 0 on step 20.
     */
    float sizeMultiplyEgg = 1f;

    /**
     * When false and the speaker is free, kstSound plays and this flag goes back to true.
     */
    boolean playKSTS = true;

    /**
     * x velocity held while the player is rising (animState 1), unless tAir is set.
     */
    public float vX3 = 0f;

    /**
     * Set when the player starts dying; it gates the death animation in checkGameOver.
     */
    boolean meHited = false, updateGraphicks = false;

    /**
     * humanAr is the index of the last human rival, 0 in single player. dirContSurfer is -1 while
     * the controls surfer moves right in the air, otherwise 1.
     */
    int humanAr = 0, dirContSurfer = 1;

    /**
     * Highest AI y seen in single player while the player's state is below 3; it is never lowered.
     */
    float maxAposY = 0f;

    /**
     * Speech state: [0] is this frame's rank, [1] last frame's rank, [2] a pending "got first"
     * cue, [4] the reference rank for moves of more than four places, and [5] a pending cue after
     * such a climb.
     */
    int[] get1stPos = {-1, -1, 0, 100, 100, 0};

    /**
     * countHitS[0] counts live hit slots and [1] the count after this frame's expiries. Each slot
     * ages in hitSTime until HITS_DUR, so at most seven hit sounds overlap.
     */
    int[] countHitS = {0, 0};
    float[] hitSTime = {0f, 0f, 0f, 0f, 0f, 0f, 0f};
    final float HITS_DUR = 0.042f;

    /**
     * Reference height for the UFO arrival and exit thresholds in updateUfos and updateGO_Ufos.
     */
    float camPosY;

    /**
     * Only one announcer line plays at a time: speakerOn blocks new cues until speakerTime passes
     * speaker_DUR, the length of the clip now playing.
     */
    boolean speakerOn = false;
    float speakerTime = 0f, speaker_DUR = 0f;
    /**
     * intervalHFGF is the random gap before the next encouragement; hfgfSoundTime counts toward it
     * only while the speaker is free.
     */
    float intervalHFGF = 0f,
            hfgfSoundTime = 0f;

    /**
     * worldMulti selects the multiplayer UFO speeds. lostWin is set when another surfer finishes.
     * rank1st is set when any surfer finishes while myRank is below 2.
     */
    boolean worldMulti = false, lostWin = false, rank1st;

    /**
     * When set, the difficulty curves are evaluated at levelGAME + 40.
     */
    boolean uniCl = false;

    /**
     * ufoStepIn releases the waiting UFOs once the race starts; ufoTime, shared by all UFOs, times
     * the chosen UFO's hover.
     */
    boolean ufoStepIn = false;
    float ufoTime = 0f;
    /**
     * Slot picked for the next UFO to fly out: -1 means none, 0 to 3 a chosen slot, and -2 that
     * its UFO has headed back. -2 blocks new picks until a UFO arrives in one of slots 0 to 3.
     */
    int randomMeshPos = -1;
    /**
     * ufoStepedCenter releases the next non-initial UFO; ufoOrion is set once the player finishes
     * and sends the UFOs away.
     */
    boolean ufoStepedCenter = false, ufoOrion = false;
    int leavingUfos = 0;
    boolean creditFIN = false;

    /**
     * Seconds per level, indexed by levelGAME - 1: both the starting countdown and the time each
     * checkpoint adds. Level 1 gets 28 s and level 40 gets 8 s.
     */
    final int[] fCPT = {28, 27, 24, 23, 23, 21, 20, 19, 20, 18, 17, 16, 16, 15, 15, 14,
            15, 14, 13, 13, 13, 13, 12, 12, 12, 11, 10, 10, 10, 10, 9, 9,
            9, 9, 8, 8, 8, 8, 8, 8};

    /**
     * True until the AI base jump speeds are assigned during the pre-start frames.
     */
    boolean initSurfersVelY;

    float limitKlepsimoTime = 0f, limitKlepsimoTime1 = 0f;
    int klepsimoCount = 0;
    boolean klepsimo = false;

    int klTACount = 0;
    int[] stasi = {0, 0};

    float maxLength = 0f;
    float lengthPT = 0f;
    boolean countTimeJ = false, klTA = false;
    float countT = 0f, countTA = 0f;

    public final Random rand = new Random();


    /**
     * Builds the menu props only: the controls, jet and bertha figures, five menu UFOs, and
     * ceil(camPosY) rows of WORLD_W tiles. For example, camPosY 12.8 gives 13 rows, or 104 tiles.
     * Race content waits for generateLevel, and state starts as running.
     */
    public World(WorldListener listener, int level, int hypoLevel, float camPosY) {

        this.level = level;
        this.hypoLevel = hypoLevel;
        this.listener = listener;

        // y scales with camPosY: at camPosY = WORLD_HEIGHT it is 6.55.
        surferManMenu = new Surfer(0.8f, 6.55f*camPosY/WORLD_HEIGHT, 2, 10, 3, 1, 0, true, 0f, 0, surferMeColor, 0, 0f);
        surferWomanMenu = new Surfer(7.2f, 6.55f*camPosY/WORLD_HEIGHT, 2, 10, 3, 1, 0, true, 0f, 0, surferMeColor, 0, 0f);

        jetMenu1 = new Surfer(3.35f, 6f, 1, 0,  0, 0,0, true, 0f, 0, 0, 0, 0f);
        jetMenu2 = new Surfer(4.65f, 6f, 2, 0,  0, 0,0, true, 0f, 0, 0, 0, 0f);
        jetMenu3 = new Surfer(5.95f, 6f, 3, 0,  0, 0,0, true, 0f, 0, 0, 0, 0f);
        jetControls = new Surfer(5.95f, 6f, 3, 0,  0, 0,0, true, 0f, 0, 0, 0, 0f);

        jetManMenu = new Surfer(0f, 0f, 3, 0,  0, 0,0, true, 0f, 0, 0, 0, 0f);
        jetWomanMenu = new Surfer(0f, 0f, 3, 0,  0, 0,0, true, 0f, 0, 0, 0, 0f);
        berthaManMenu = new Surfer(0f, 0f, 3, 0,  0, 0,0, true, 0f, 0, surferMeColor, 0, 0f);
        berthaWomanMenu = new Surfer(0f, 0f, 3, 0,  0, 0,0, true, 0f, 0, surferMeColor, 0, 0f);

        for (int i=0; i < 5; i++) {
            // x runs 175, 325, 475, 625 and 775; rotation starts in [-2, 2) and the turning
            // direction is a coin flip.
            Ufo ufo = new Ufo(175 + i*150, 245,0,true,i,(float)Math.random()*4f - 2f,rand.nextFloat() > 0.5,false,0,0,0,true,1f, true);
            ufosM.add(ufo);
        }

        for (int i=0; i<(int) Math.ceil(camPosY); ++i)
            for (int i2=0; i2 < WORLD_W; ++i2) {
                Wall wall = new Wall(i2 + 0.5f, i + 0.5f, rand.nextInt(5), false);
                // A random start in [0, wallRstT) keeps the tiles from animating in step.
                wall.stateTime = (float)Math.random()*wallRstT;
                wallsReady.add(wall);
            }

        state = WORLD_STATE_RUNNING;
    }

    /**
     * Starts the death once, then plays it. Dropping under nailsY + 1 (clamped there) or the
     * countdown running out sets state 1, calls lifeloss and sends the UFOs to formation. Because
     * of the else-if, the timer test runs only while the player is above the floor. Each time
     * stateTime passes 0.05, the next of 21 steps sets sizeMultiplyEgg; step 21 stops the surfer,
     * sets state 4 and ends the world.
     */
    private void checkGameOver(float deltaTime, Surfer surfer) {

        if (surfer.state != 1)
            if (surfer.position.y < nailsY + 1) {
                surfer.position.y = nailsY + 1;
                goSme = false;
                surfer.state = 1;
                surfer.stateTime = 0;
                meHited = true;
                listener.lifeloss();
                setGO_Ufos();
            }
            else if (countTIME <= 0) {
                goSme = false;
                surfer.state = 1;
                surfer.stateTime = 0;
                meHited = true;
                listener.lifeloss();
                setGO_Ufos();
            }

        // updateSurfers also sets meHited when a finished player lacks rank1st, so that path plays
        // the same animation.
        if (surfer.state == 1 && meHited) {

            surfer.updateStateTime(deltaTime);

            // Only one step is taken per call, so each step lasts at least one frame.
            if (surfer.stateTime > 0.05f){
                surfer.stateTime = 0;
                surfer.deathAnim++;

                final int deathAnim = surfer.deathAnim;
                if (deathAnim == 1) {
                    sizeMultiplyEgg = 1.5f;
                }
                else if (deathAnim == 2) {
                    sizeMultiplyEgg = 1.2f;
                }
                else if (deathAnim == 3) {
                    sizeMultiplyEgg = 1.3f;
                }
                else if (deathAnim == 4) {
                    sizeMultiplyEgg = 1.8f;
                }
                else if (deathAnim == 5) {
                    sizeMultiplyEgg = 1.5f;
                }
                else if (deathAnim == 6) {
                    sizeMultiplyEgg = 1.6f;
                }
                else if (deathAnim == 7) {
                    sizeMultiplyEgg = 1.5f;
                }
                else if (deathAnim == 8) {
                    sizeMultiplyEgg = 2.2f;
                }
                else if (deathAnim == 9) {
                    sizeMultiplyEgg = 2f;
                }
                else if (deathAnim == 10) {
                    sizeMultiplyEgg = 1.2f;
                }
                else if (deathAnim == 11) {
                    sizeMultiplyEgg = 1.7f;
                }
                else if (deathAnim == 12) {
                    sizeMultiplyEgg = 1.1f;
                }
                else if (deathAnim == 13) {
                    sizeMultiplyEgg = 1.5f;
                }
                else if (deathAnim == 14) {
                    sizeMultiplyEgg = 0.8f;
                }
                else if (deathAnim == 15) {
                    sizeMultiplyEgg = 1.4f;
                }
                else if (deathAnim == 16) {
                    sizeMultiplyEgg = 1.5f;
                }
                else if (deathAnim == 17) {
                    sizeMultiplyEgg = 0.8f;
                }
                else if (deathAnim == 18) {
                    sizeMultiplyEgg = 1f;
                }
                else if (deathAnim == 19) {
                    sizeMultiplyEgg = 0.5f;
                }
                else if (deathAnim == 20) {
                    sizeMultiplyEgg = 0f;
                }
            }

            // Reached one step after the scale hits 0; calling setGO_Ufos again restarts the
            // formation timers.
            if (surfer.deathAnim == 21) {

                Vector2 velocity = surfer.velocity;
                velocity.x = 0;
                velocity.y = 0;

                surfer.state = 4;
                state = WORLD_STATE_GAME_OVER;
                setGO_Ufos();
                meHited = false;
            }
        }
    }

    /**
     * The finish line is capsuleY + 1.44; level 1 puts capsuleY at 190 and the line at 191.44. The
     * player is held on the line and sets the finish flags, while any other surfer jumps to y =
     * 2000 and so ranks above everyone. Every finisher is centred at x = 4, stopped vertically and
     * put in state 3.
     */
    private void checkLevelEnd(Surfer surfer) {

        if (surfer.position.y >= capsuleY + 1.44f) {
            if (surfer.equals(surferMe)) {
                surfer.position.y = capsuleY + 1.44f;
                goSme = false;
                multiCapsule = true;
                finPosY2000 = 1;
                proFINbroadcast = true;
                vX3 = 0;
            }
            else
                surfer.position.y = 2000f;

            surfer.position.x = 4f;
            surfer.velocity.y = 0f;
            // plMe is placed 1.125 above surferMe for any finisher, not only the player.
            plMe.position.x = surferMe.position.x;
            plMe.position.y = surferMe.position.y + 1.125f;
            surfer.state = 3;
            surfer.stateTime = 0;

            if (!surfer.equals(surferMe))
                lostWin = true;
            // myRank comes from the previous rank pass, and this test runs for any finisher.
            if (myRank < 2)
                rank1st = true;
        }
    }

    /**
     * Tests one mover against every other surfer in state 2 and pushes overlapping pairs apart.
     * meg picks the mover's box; the other surfer's box is bounds for indices up to humanAr and
     * boundsA for the AI. When the player is on either side, it also plays a capped hit sound,
     * starts the shake and adds a marker at the midpoint if both surfers are inside 0 to
     * WORLD_WIDTH.
     */
    private void checkSurfersCollisions(Surfer surfer, int surferAr, boolean meg) {

        Rectangle r2, r1;
        if (meg)
            r2 = surfer.bounds;
        else
            r2 = surfer.boundsA;

        int surfersSize = surfers.size();
        for (int i = 0; i < surfersSize; i++) {
            Surfer surfer2 = surfers.get(i);
            if (i > humanAr)
                r1 = surfer2.boundsA;
            else
                r1 = surfer2.bounds;
            if (surfer2.state == 2 && !surfer2.equals(surfer) && OverlapTester.overlapRectangles(r1, r2)) {
                if (i == 0 || surfer.equals(surferMe)) {

                    if (countHitS[0] < 7 && !speakerOn) {
                        hitSTime[countHitS[0]] = 0;
                        countHitS[0]++;
                        countHitS[1] = countHitS[0];
                        listener.hitSound();
                    }

                    shakeCadran = true;
                    if (surfer2.position.x > 0 && surfer.position.x > 0 && surfer2.position.x < WORLD_WIDTH && surfer.position.x < WORLD_WIDTH)
                        afroi.add(new Surfer((surfer2.position.x+surfer.position.x)/2f,
                                (surfer2.position.y+surfer.position.y)/2f,0,0,i,surferAr,0,true,0f,0,0,0,0f));
                }

                // push the two surfers apart
                if (surfer2.position.x <= surfer.position.x) {
                    // Acts only when closing, that is when the right-hand surfer is not faster to
                    // the right. push = gap / 2 - 1 is at most -1, so the right surfer gains speed
                    // rightward and the left one leftward: right 2, left 4 gives push -2, then
                    // right 4, left 2.
                    if (surfer.velocity.x <= surfer2.velocity.x) {
                        float push = ((surfer.velocity.x - surfer2.velocity.x)*1f)/2f - 1f;
                        surfer.velocity.x -= push;
                        surfer2.velocity.x += push;
                    }
                }
                else {
                    // Mirror case with the mover on the left: the mover is slowed by push and the
                    // other surfer sped up by it.
                    if (surfer.velocity.x >= surfer2.velocity.x) {
                        float push = ((surfer2.velocity.x - surfer.velocity.x)*1f)/2f - 1f;
                        surfer.velocity.x += push;
                        surfer2.velocity.x -= push;
                    }
                }
                // Vertical: the lower surfer takes the full push downward, the upper one a quarter
                // of it upward. Upper 0 and lower 2 give push -2, so the lower becomes 0 and the
                // upper 0.5.
                if (surfer2.position.y <= surfer.position.y) {
                    if (surfer.velocity.y <= surfer2.velocity.y) {
                        float push = ((surfer.velocity.y - surfer2.velocity.y)*1f)/2f - 1f;
                        surfer.velocity.y -= 0.25f*push;
                        surfer2.velocity.y += push;
                    }
                }
                else {
                    // Mover below: it takes the full downward push, and the surfer above takes a
                    // quarter of it upward.
                    if (surfer.velocity.y >= surfer2.velocity.y) {
                        float push = ((surfer2.velocity.y - surfer.velocity.y)*1f)/2f - 1f;
                        surfer.velocity.y += push;
                        surfer2.velocity.y -= push*0.25f;
                    }
                }
            }
        }
    }

    /**
     * Fills the race for the chosen level; call it once after the constructor, since it appends to
     * the lists and never clears them. For example, level 3 with hypoLevel 2 gives levelGAME 10,
     * an 18 s countdown from fCPT, capsuleY 410 and checkpoints at 125, 220 and 315.
     */
    public void generateLevel(boolean uniCl, boolean tAir, int surferMan, int selJet, int surferMeColor, int plInt, int nPL, int[] colours, boolean[] plLocs) {

        autoRun = false;
        final int levelGAME2 = (level - 1)*4 + hypoLevel;
        levelGAME = levelGAME2;

        this.uniCl = uniCl;
        limitKlepsimoTime = 0f;
        limitKlepsimoTime1 = 0f;
        klepsimoCount = 0;
        klepsimo = false;
        stasi[0] = 0;
        stasi[1] = 0;

        maxLength = 0f;
        lengthPT = 0f;
        countTimeJ = false;
        klTA = false;
        countT = 0f;
        countTA = 0f;
        klTACount = 0;

        // uniCl fixes the AI timings and evaluates the speed curve at levelGAME + 40.
        if (uniCl) {
            tickResistance = 0.22999999f;
            tickjA = 5.6f;
            tickfA = 0.120000005f;
            initVelA = 13.601977f - 0.233077f * (levelGAME2 + 40) + 0.1365403f * (float) Math.pow(levelGAME2 + 40, 2)
                    - 0.005515515f * (float) Math.pow(levelGAME2 + 40, 3) + 0.00007542232f * (float) Math.pow(levelGAME2 + 40, 4);
        } else {
            // Harder levels wait less and jump higher: at levelGAME 10, tickResistance is 0.32,
            // tickjA 2.6, tickfA 0.27 and initVelA about 20.16.
            tickResistance = 0.35f - 0.003f * levelGAME2;
            tickjA = 1.6f + 0.1f * levelGAME2;
            tickfA = 0.32f - 0.005f * levelGAME2;
            initVelA = 13.601977f - 0.233077f * levelGAME2 + 0.1365403f * (float) Math.pow(levelGAME2, 2)
                    - 0.005515515f * (float) Math.pow(levelGAME, 3) + 0.00007542232f * (float) Math.pow(levelGAME, 4);
        }

        // 110 units higher per level, starting from 190.
        capsuleY = 190 + (level - 1) * 110;

        // Needs levelGAME in 1 to 40, or the array lookup throws.
        int countTimeA = fCPT[levelGAME - 1];
        countTime = countTimeA;
        wallTime = 2.5f;
        countTIME = countTimeA;
        starLinesS = 100;
        worldMaxY = capsuleY + 100;
        rollingStart = -1;
        myRank = 0;

        gravity.y = -9.8f;

        nailsY = 0f;

        initSurfersVelY = true;
        playJetFireS = true;

        // The checkpoints split y 30 to capsuleY into level + 1 equal gaps.
        float step = ((float)(capsuleY-30))/(level + 1);

        for (int i = 0; i < level; i++) {
            Wall wall = new Wall(4f, 30f + (i + 1) * step, i, false);
            checkpoints.add(wall);
        }

        this.surferMeColor = surferMeColor;
        this.surferMan = surferMan;

        jetSurfChooser = selJet;
        this.tAir = tAir;

        // No jet object is made when selJet is 0; later uses check jetSurfChooser > 0 first.
        if (selJet > 0)
            jetMe = new Surfer(0f, 0f, 1,0,0,0,0,true,0f,0,0,selJet,0f);

        // The jet choice sets top speed and thrust together, from 18 and 1 with no jet up to 54
        // and 3 with jet 3. Values outside 0 to 3 leave both unchanged.
        if (!autoRun) {
            if (jetSurfChooser == 0) {
                meVelMax = 18f;
                jetMltpl = 1f;
            }
            else if (jetSurfChooser == 1) {
                meVelMax = 27f;
                jetMltpl = 1.5f;
            }
            else if (jetSurfChooser == 2) {
                meVelMax = 36f;
                jetMltpl = 2f;
            }
            else if (jetSurfChooser == 3) {
                meVelMax = 54f;
                jetMltpl = 3f;
            }
        }
        else
            meVelMax = 20f;

        // plInt -1 is single player at x = 4. In multiplayer, 0 to 3 is the player's slot at x = 1
        // + 2 * plInt, and the rivals fill the other slots. plMe always starts 1.125 above the
        // surfer.
        if (plInt == -1) {
            humanAr = 0;

            surferMe = new Surfer(4f, nailsY + 3.2f, surferMan, -1, 3, 1, 0f, true, 0f, 0, surferMeColor, selJet, 0f);
            surfers.add(surferMe);
            plMe = new Surfer(4f, nailsY + 4.325f, 1, 0, 0, 0, 0f, true, 0f, 0, surferMeColor, 0, 0f);

            berthaMe = new Surfer(0f, 0f, 3,0,0,0,0f,true,0f,0,surferMeColor,0,0f);
            berthas.add(berthaMe);
        }
        else {
            worldMulti = true;
            // Human rivals take indices 1 to nPL - 1, so humanAr marks where the AI begin.
            humanAr = nPL - 1;
            multiPosMe = humanAr;

            if (plInt == 0) {
                surferMe = new Surfer(1f, nailsY + 3.2f, surferMan, -1, 3, 1, 0f, true, 0f, 0, surferMeColor, selJet, 0f);
                surfers.add(surferMe);
                plMe = new Surfer(1f, nailsY + 4.325f, 1, 0, 0, 0, 0f, true, 0f, 0, surferMeColor, 0, 0f);
                berthaMe = new Surfer(0f, 0f, 3, 0, 0, 0, 0f, true, 0f, 0, surferMeColor, 0, 0f);
                berthas.add(berthaMe);

                // plLoc is an offset into colours taken from the plLocs flags. For example,
                // plLocs[1] set with plLocs[2] and plLocs[3] clear gives plLoc 1, so the slot-1
                // rival takes colours[2].
                int plLoc;
                if (plLocs[1] && !plLocs[2] && !plLocs[3])
                    plLoc = 1;
                else if (plLocs[1] && plLocs[2])
                    plLoc = 2;
                else if (plLocs[1] && plLocs[3])
                    plLoc = 1;
                else
                    plLoc = 0;
                surfer2Human = new Surfer(3f, nailsY + 3.2f, 1, -1, 3, 1, 0f, false, 0f, 0, colours[plLoc + 1], 0, 0f);
                surferHumans.add(surfer2Human);
                surfers.add(surfer2Human);
                bertha2Human = new Surfer(0f, 0f, 3, 0, 0, 0, 0f, true, 0f, 0, colours[plLoc + 1], 0, 0f);
                berthas.add(bertha2Human);

                // A slot-2 rival exists only with three or more players; plLoc2 picks colours[2]
                // or colours[3] in the same way.
                if (nPL > 2) {
                    int plLoc2 = 0;
                    if ((!plLocs[1] && plLocs[2] && !plLocs[3]) || (plLocs[1] && !plLocs[2] && !plLocs[3]))
                        ++plLoc2;
                    surfer3Human = new Surfer(5f, nailsY + 3.2f, 1, -1, 3, 1, 0f, true, 0f, 0, colours[2 + plLoc2], 0, 0f);
                    surferHumans.add(surfer3Human);
                    surfers.add(surfer3Human);
                    bertha3Human = new Surfer(0f, 0f, 3, 0, 0, 0, 0f, true, 0f, 0, colours[2 + plLoc2], 0, 0f);
                    berthas.add(bertha3Human);
                }
                // A slot-3 rival exists only with four players, and always takes colours[3].
                if (nPL > 3) {
                    surfer4Human = new Surfer(7f, nailsY + 3.2f, 1, -1, 3, 1, 0f, false, 0f, 0, colours[3], 0, 0f);
                    surferHumans.add(surfer4Human);
                    surfers.add(surfer4Human);
                    bertha4Human = new Surfer(0f, 0f, 3, 0, 0, 0, 0f, true, 0f, 0, colours[3], 0, 0f);
                    berthas.add(bertha4Human);
                }
            }
            else if (plInt == 1) {
                surferMe = new Surfer(3f, nailsY + 3.2f, surferMan, -1, 3, 1, 0f, true, 0f, 0, surferMeColor, selJet, 0f);
                surfers.add(surferMe);
                plMe = new Surfer(3f, nailsY + 4.325f, 1, 0, 0, 0, 0f, true, 0f, 0, surferMeColor, 0, 0f);
                berthaMe = new Surfer(0f, 0f, 3, 0, 0, 0, 0f, true, 0f, 0, surferMeColor, 0, 0f);
                berthas.add(berthaMe);

                int plLoc;
                if (plLocs[0] && !plLocs[2] && !plLocs[3])
                    plLoc = 2;
                else if (plLocs[0] && plLocs[2])
                    plLoc = 3;
                else if (plLocs[0] && plLocs[3])
                    plLoc = 2;
                else
                    plLoc = 0;
                surfer1Human = new Surfer(1f, nailsY + 3.2f, 1, -1, 3, 1, 0f, false, 0f, 0, colours[0 + plLoc], 0, 0f);
                surferHumans.add(surfer1Human);
                surfers.add(surfer1Human);
                bertha1Human = new Surfer(0f, 0f, 3, 0, 0, 0, 0f, true, 0f, 0, colours[0 + plLoc], 0, 0f);
                berthas.add(bertha1Human);

                if (nPL > 2) {
                    int plLoc2 = 0;
                    if ((!plLocs[0] && plLocs[2] && !plLocs[3]) || (plLocs[0] && !plLocs[2] && !plLocs[3]))
                        ++plLoc2;
                    surfer3Human = new Surfer(5f, nailsY + 3.2f, 1, -1, 3, 1, 0f, true, 0f, 0, colours[2 + plLoc2], 0, 0f);
                    surferHumans.add(surfer3Human);
                    surfers.add(surfer3Human);
                    bertha3Human = new Surfer(0f, 0f, 3, 0, 0, 0, 0f, true, 0f, 0, colours[2 + plLoc2], 0, 0f);
                    berthas.add(bertha3Human);
                }
                if (nPL > 3) {
                    surfer4Human = new Surfer(7f, nailsY + 3.2f, 1, -1, 3, 1, 0f, false, 0f, 0, colours[3], 0, 0f);
                    surferHumans.add(surfer4Human);
                    surfers.add(surfer4Human);
                    bertha4Human = new Surfer(0f, 0f, 3, 0, 0, 0, 0f, true, 0f, 0, colours[3], 0, 0f);
                    berthas.add(bertha4Human);
                }
            }
            else if (plInt == 2) {
                surferMe = new Surfer(5f, nailsY + 3.2f, surferMan, -1, 3, 1, 0f, true, 0f, 0, surferMeColor, selJet, 0f);
                surfers.add(surferMe);
                plMe = new Surfer(5f, nailsY + 4.325f, 1, 0, 0, 0, 0f, true, 0f, 0, surferMeColor, 0, 0f);
                berthaMe = new Surfer(0f, 0f, 3, 0, 0, 0, 0f, true, 0f, 0, surferMeColor, 0, 0f);
                berthas.add(berthaMe);

                int plLoc;
                if (plLocs[0] && !plLocs[1] && !plLocs[3])
                    plLoc = 1;
                else if (plLocs[0] && plLocs[1])
                    plLoc = 3;
                else if (plLocs[0] && plLocs[3])
                    plLoc = 1;
                else
                    plLoc = 0;
                surfer1Human = new Surfer(1f, nailsY + 3.2f, 1, -1, 3, 1, 0f, false, 0f, 0, colours[0 + plLoc], 0, 0f);
                surferHumans.add(surfer1Human);
                surfers.add(surfer1Human);
                bertha1Human = new Surfer(0f, 0f, 3, 0, 0, 0, 0f, true, 0f, 0, colours[0 + plLoc], 0, 0f);
                berthas.add(bertha1Human);

                if (nPL > 2) {
                    int plLoc2 = 0;
                    if ((!plLocs[0] && plLocs[1] && !plLocs[3]) || (plLocs[0] && !plLocs[1] && !plLocs[3]))
                        plLoc2 = 2;
                    surfer2Human = new Surfer(3f, nailsY + 3.2f, 1, -1, 3, 1, 0f, true, 0f, 0, colours[1 + plLoc2], 0, 0f);
                    surferHumans.add(surfer2Human);
                    surfers.add(surfer2Human);
                    bertha2Human = new Surfer(0f, 0f, 3, 0, 0, 0, 0f, true, 0f, 0, colours[1 + plLoc2], 0, 0f);
                    berthas.add(bertha2Human);
                }
                if (nPL > 3) {
                    surfer4Human = new Surfer(7f, nailsY + 3.2f, 1, -1, 3, 1, 0f, false, 0f, 0, colours[3], 0, 0f);
                    surferHumans.add(surfer4Human);
                    surfers.add(surfer4Human);
                    bertha4Human = new Surfer(0f, 0f, 3, 0, 0, 0, 0f, true, 0f, 0, colours[3], 0, 0f);
                    berthas.add(bertha4Human);
                }
            }
            else if (plInt == 3) {
                surferMe = new Surfer(7f, nailsY + 3.2f, surferMan, -1, 3, 1, 0f, true, 0f, 0, surferMeColor, selJet, 0f);
                surfers.add(surferMe);
                plMe = new Surfer(7f, nailsY + 4.325f, 1, 0, 0, 0, 0f, true, 0f, 0, surferMeColor, 0, 0f);
                berthaMe = new Surfer(0f, 0f, 3, 0, 0, 0, 0f, true, 0f, 0, surferMeColor, 0, 0f);
                berthas.add(berthaMe);

                int plLoc;
                if (plLocs[0] && !plLocs[1] && !plLocs[2])
                    plLoc = 1;
                else if (plLocs[0] && plLocs[1])
                    plLoc = 2;
                else if (plLocs[0] && plLocs[2])
                    plLoc = 1;
                else
                    plLoc = 0;
                surfer1Human = new Surfer(1f, nailsY + 3.2f, 1, -1, 3, 1, 0f, false, 0f, 0, colours[0 + plLoc], 0, 0f);
                surferHumans.add(surfer1Human);
                surfers.add(surfer1Human);
                bertha1Human = new Surfer(0f, 0f, 3, 0, 0, 0, 0f, true, 0f, 0, colours[0 + plLoc], 0, 0f);
                berthas.add(bertha1Human);

                if (nPL > 2) {
                    int plLoc2 = 0;
                    if ((!plLocs[0] && plLocs[1] && !plLocs[2]) || (plLocs[0] && !plLocs[1] && !plLocs[2]))
                        ++plLoc2;
                    surfer2Human = new Surfer(3f, nailsY + 3.2f, 1, -1, 3, 1, 0f, true, 0f, 0, colours[1 + plLoc2], 0, 0f);
                    surferHumans.add(surfer2Human);
                    surfers.add(surfer2Human);
                    bertha2Human = new Surfer(0f, 0f, 3, 0, 0, 0, 0f, true, 0f, 0, colours[1 + plLoc2], 0, 0f);
                    berthas.add(bertha2Human);
                }
                if (nPL > 3) {
                    surfer3Human = new Surfer(5f, nailsY + 3.2f, 1, -1, 3, 1, 0f, false, 0f, 0, colours[2], 0, 0f);
                    surferHumans.add(surfer3Human);
                    surfers.add(surfer3Human);
                    bertha3Human = new Surfer(0f, 0f, 3, 0, 0, 0, 0f, true, 0f, 0, colours[2], 0, 0f);
                    berthas.add(bertha3Human);
                }
            }
        }

        // The capsule and its fire start at the finish height; surferState5 later moves them under
        // the climbing player.
        capsuleU = new Surfer(4f, capsuleY, 2,0,0,0,0,true,0f,0,0,0,0f);
        capsuleFire = new Surfer(4f, capsuleY, 2,0,0,0,0,true,0f,0,0,0,0f);

        // surfers
        for (int i=0; i<((int)Math.floor((level-1)/2) + 5); ++i) {
            int surferW = 2;
            for (int i2=0; i2<4; ++i2) {
                int color = rand.nextInt(4)+1;
                Surfer s = new Surfer(surferW-1, 6.2f + i*3f + nailsY, 2, -1, 3, 1, 0f, rand.nextFloat() > 0.5f, 0f, 0, color, 0,0f);
                surfers.add(s);
                // Grouped by the colour the surfer reports; colours 1 to 4 are drawn.
                if (s.color == 1)
                    greenSurfers.add(s);
                else if (s.color == 2)
                    redSurfers.add(s);
                else if (s.color == 3)
                    yellowSurfers.add(s);
                else if (s.color == 4)
                    blueSurfers.add(s);
                surferW += 2;
            }
        }

        // nPL is the whole field. Rank and speech state start at last place, so the first racing
        // frame is not taken as a climb.
        this.nPL = surfers.size();
        get1stPos[0] = this.nPL;
        get1stPos[1] = this.nPL;
        get1stPos[3] = this.nPL;
        get1stPos[4] = this.nPL;

        // Rows worldMinY to worldMaxY - 1: level 1 gives 300 rows, or 2400 tiles.
        for (int i=worldMinY; i < worldMaxY; ++i)
            for (int i2=0; i2 < WORLD_W; ++i2) {
                Wall wall = new Wall(i2 + 0.5f, i + 0.5f, 0,false);
                walls.add(wall);
            }

        // The nails row sits exactly at nailsY, the height checkGameOver measures against.
        for (int i2=0; i2 < WORLD_W; ++i2) {
            Wall wall = new Wall(i2 + 0.5f, nailsY, 0,false);
            nails.add(wall);
        }

        for (int i2=0; i2 < WORLD_W; ++i2) {
            Wall wall = new Wall(i2 + 0.5f, nailsY - 0.8f, 0, false);
            baseNails1.add(wall);
        }

        // star lines
        for (int i=capsuleY+11; i<capsuleY+24; ++i)
            for (int i2=0; i2<WORLD_W; ++i2) {
                if (i%3 == 0) {
                    Wall wall = new Wall(i2 + 0.125f - 0.0625f, i + rand.nextFloat(), 4, false);
                    starLines.add(wall);
                    Wall wall1 = new Wall(i2 + 0.25f - 0.0625f, i + rand.nextFloat(), 4, false);
                    starLines.add(wall1);
                    Wall wall2 = new Wall(i2 + 0.375f - 0.0625f, i + rand.nextFloat(), 4, false);
                    starLines.add(wall2);
                    Wall wall3 = new Wall(i2 + 0.5f - 0.0625f, i + rand.nextFloat(), 4, false);
                    starLines.add(wall3);
                    Wall wall4 = new Wall(i2 + 0.625f - 0.0625f, i + rand.nextFloat(), 4, false);
                    starLines.add(wall4);
                    Wall wall5 = new Wall(i2 + 0.75f - 0.0625f, i + rand.nextFloat(), 4, false);
                    starLines.add(wall5);
                    Wall wall6 = new Wall(i2 + 0.875f - 0.0625f, i + rand.nextFloat(), 4, false);
                    starLines.add(wall6);
                    Wall wall7 = new Wall(i2 + 1f - 0.0625f, i, 4, false);
                    starLines.add(wall7);
                }
            }

        // ufos
        for (int i = 0; i < 5; i++) {
            Ufo ufo = new Ufo(4, -1, 0,true,i,(float)Math.random()*4f - 2f,rand.nextFloat() > 0.5f,false,0,0,0,true,1f, true);
            ufos.add(ufo);
        }
    }

    /**
     * Gives human rival h (1 to 3) its jet; any other h does nothing.
     */
    public void humanJet(int h, int jet) {
        if (h == 1)
            jetHuman1 = new Surfer(0f, 0f, 1,0,0,0,0,true,0f,0,0,jet,0f);
        else if (h == 2)
            jetHuman2 = new Surfer(0f, 0f, 1,0,0,0,0,true,0f,0,0,jet,0f);
        else if (h == 3)
            jetHuman3 = new Surfer(0f, 0f, 1,0,0,0,0,true,0f,0,0,jet,0f);
    }

    /**
     * One race frame. startDY is scaled by 20 first, and updateUfos runs only while running;
     * updateGO_Ufos is not called from here. The death check comes last, so it sees this frame's
     * positions.
     */
    public void update(float deltaTime, int jetSurfAc, float startDY, float surferMeVelXMult) {

        updateSurfers(deltaTime, jetSurfAc, startDY*20f, surferMeVelXMult);

        updateWalls(deltaTime);
        if (state == WORLD_STATE_RUNNING)
            updateUfos(deltaTime);

        checkGameOver(deltaTime, surferMe);
    }

    /**
     * Steps a controls surfer on its own floor capsy, apart from the race lists. The order is
     * sway, thrust, take-off, fall, x velocity, physics, then landing. startDY is used unscaled
     * here, plus 8.825151, times controls_jetMltpl.
     */
    public void updateControls(float deltaTime, Surfer surferc, Surfer berthac, Surfer jetSurfc, int jetSurfAc, float startDY, float surferMeVelXMult, float capsy, boolean distributedUpdateSurfers) {
        // Sways 0.5 per frame between -10 and 10.
        if (surferc.rotRight) {
            surferc.rotSurfer += 0.5f;
            if (surferc.rotSurfer >= 10)
                surferc.rotRight = false;
        }
        else {
            surferc.rotSurfer -= 0.5f;
            if (surferc.rotSurfer <= -10)
                surferc.rotRight = true;
        }

        // Without thrust, any upward speed is cut to 0 at once, so releasing the input ends the
        // climb.
        if (jetSurfAc == 2) {
            surferc.velocity.y = (startDY + 8.825151f) * controls_jetMltpl;
        }
        else if (surferc.velocity.y > 0)
            surferc.velocity.y = 0;

        // The exact float compare holds because landing below sets position.y to exactly capsy.
        if (surferc.animState == 3 && surferc.velocity.y > 0 && surferc.position.y == capsy) {

            countR = false;
            playJetFireS = false;
            resTime = 0f;

            listener.jumpSound();

            surferc.animState = 1;
            j_controls = true;


            if (rand.nextFloat() > 0.5) {
                surferc.animState2 = 1;
            }
            else {
                surferc.animState2 = 2;
            }
        }

        // Once no longer climbing, any state except 2 or 3 becomes falling.
        if (!moveR) {
            if (surferc.animState != 2 && surferc.animState != 3 && surferc.velocity.y <= 0) {
                surferc.animState = 2;

                if (rand.nextFloat() > 0.5) {
                    surferc.animState2 = 1;
                }
                else {
                    surferc.animState2 = 2;
                }
            }
        }

        // On the floor, x velocity stays 0. In the air it follows the input, or, unless
        // distributed, the take-off speed vX3 while rising.
        if (surferc.animState != 3) {

            if (distributedUpdateSurfers)
                surferc.velocity.x = surferMeVelXMult;
            else {
                if (surferc.animState != 1) {
                    surferc.velocity.x = surferMeVelXMult;
                    vX3 = surferMeVelXMult;
                }
                else
                    surferc.velocity.x = vX3;
            }
        }

        surferc.updateMe(deltaTime, gravity.y);
        // Landing clamps to the floor and stops the surfer; animState2 is re-rolled only after a
        // take-off.
        if (surferc.position.y <= capsy) {

            surferc.velocity.x = 0;
            surferc.velocity.y = 0;
            surferc.position.y = capsy;

            surferc.animState = 3;
            resTime = 0f;

            if (j_controls) {
                j_controls = false;

                if (rand.nextFloat() > 0.5) {
                    surferc.animState2 = 1;
                }
                else {
                    surferc.animState2 = 2;
                }
            }
        }
        else {
            if (surferc.velocity.x > 0)
                dirContSurfer = -1;
            else
                dirContSurfer = 1;
        }
        if (controlsJetSurf > 0)
            jetSurfc.updateStateTime(deltaTime);

        berthac.updateStateTime(deltaTime);
    }

    /**
     * Puts every race UFO in formation state 7, standing still, with its slot equal to its index.
     * It clears both sound latches, so updateGO_Ufos and a later climb can sound again.
     */
    private void setGO_Ufos() {
        playCapFireS = false;
        playLeaveUfoS = 0;
        int ufosRound = ufos.size();
        for (int i=0; i<ufosRound; i++) {
            Ufo ufo = ufos.get(i);
            ufo.state = 7;
            ufo.meshPos = i;
            ufo.stateTime = 0;
            ufo.velocity.x = 0;
            ufo.velocity.y = 0;
        }
    }

    /**
     * Runs the player by state, then every other surfer, then rank, speech, hit sounds, markers
     * and shake. The player's states are -1 before the start, 2 racing, 3 just finished and 5 the
     * winning climb, while checkGameOver handles 1 and 4. The per-surfer loop skips index 0 unless
     * autoRun is set.
     */
    private void updateSurfers(float deltaTime, int jetSurfAc, float startDY, float surferMeVelXMult) {

        capsuleTime += deltaTime;

        int aniTH = 1;

        if (countR)
            resTime += deltaTime;

        // Update surferMe
        if (surferMe.state == 2) {
            // Manual control: sway, thrust, take-off, fall and x velocity, then one collision
            // pass, physics and the finish check.
            if (!autoRun) {
                if (surferMe.rotRight) {
                    surferMe.rotSurfer += 0.5f;
                    if (surferMe.rotSurfer >= 10)
                        surferMe.rotRight = false;
                } else {
                    surferMe.rotSurfer -= 0.5f;
                    if (surferMe.rotSurfer <= -10)
                        surferMe.rotRight = true;
                }

                // startDY arrives already multiplied by 20: an input of 0.5 with jet 2 gives (10 +
                // 16) * 2 = 52.
                if (jetSurfAc == 2) {
                    surferMe.velocity.y = (startDY + 16f) * jetMltpl;
                } else if (surferMe.velocity.y > 0)
                    surferMe.velocity.y = 0;

                // Taking off from holding (3) or falling (2) plays the jump sound, clears the jet
                // latch and picks a random pose.
                if (surferMe.animState == 3 || surferMe.animState == 2) {
                    if (surferMe.velocity.y > 0) {

                        countR = false;
                        playJetFireS = false;
                        resTime = 0f;

                        listener.jumpSound();

                        surferMe.animState = 1;
                        if (rand.nextFloat() > 0.5) {
                            surferMe.animState2 = 1;
                        } else {
                            surferMe.animState2 = 2;
                        }
                    }
                }
                if (!moveR) {
                    if (surferMe.animState != 2 && surferMe.velocity.y <= 0) {
                        surferMe.animState = 2;

                        if (rand.nextFloat() > 0.5) {
                            surferMe.animState2 = 1;
                        } else {
                            surferMe.animState2 = 2;
                        }
                    }
                }
                if (surferMe.animState != 3 && moveR) {
                    resTime = 0f;
                    surferMe.animState = 3;

                    if (rand.nextFloat() > 0.5) {
                        surferMe.animState2 = 1;
                    } else {
                        surferMe.animState2 = 2;
                    }
                }

                if (tAir)
                    surferMe.velocity.x = surferMeVelXMult;
                else {
                    if (surferMe.animState != 1) {
                        surferMe.velocity.x = surferMeVelXMult;
                        vX3 = surferMeVelXMult;
                    }
                    else
                        surferMe.velocity.x = vX3;
                }

            checkSurfersCollisions(surferMe, 0, true);
            surferMe.updateMe(deltaTime, gravity.y);
            plMe.position.x = surferMe.position.x;
            plMe.position.y = surferMe.position.y + 1.125f;

            checkLevelEnd(surferMe);
            }
            else {
                surferMe.velocity.x = surferMeVelXMult*2f;

            }

            // countTime steps down once countTIME falls a full second below it, so 28 becomes 27
            // when countTIME reaches 27; at most one step per frame.
            countTIME -= deltaTime;
            if (countTIME <= countTime - 1) {
                countTime--;
            }

            // While rollingStart is above 0, the first racing frame gives the go: it sets goSme,
            // starts the UFO entry and sets a falling pose. After that, rollingStart steps down to
            // -10 every 0.1 s and then stops.
            if (rollingStart > -10) {
                if (rollingStart > 0) {
                    capsuleTime = 0;
                    rollingStart = 0;
                    goSme = true;
                    ufoStepIn = true;
                    surferMe.animState = 2;
                    if (rand.nextFloat() > 0.5) {
                        surferMe.animState2 = 1;
                    } else {
                        surferMe.animState2 = 2;
                    }
                } else if (rollingStart > -10 && capsuleTime > 0.1f) {
                    rollingStart--;
                    capsuleTime = 0;
                }
            }
            if (goSme) {
                tickTime += deltaTime;
                lTime = Math.round(tickTime*1000f);
            }

            if (jetSurfChooser > 0)
                jetMe.updateStateTime(deltaTime);
        }

        // Human - before winning
        else if (surferMe.state == 3) {

            if (rank1st) {
                surferMe.state = 5;
                surferMe.velocity.y = 10f;
                surferMe.animState = 3;
                surferMe.animState2 = 1;

                surferMe.rotSurfer = 0f;
                if (jetSurfChooser > 0)
                    jetMe.rotSurfer = 0f;
                listener.yuchouSound();
            }
            else {
                surferMe.state = 1;
                meHited = true;
                listener.lifeloss();
            }
        }
        else if (surferMe.state == 5) {

            surferState5(deltaTime);
        }
        // Before begining
        else if (surferMe.state == -1) {
            if (capsuleTime > 1f && !autoRun) {
                surferMe.updateRollingStart(deltaTime);
                plMe.position.x = surferMe.position.x;
                plMe.position.y = surferMe.position.y + 1.125f;
            }

            float surferMeY = surferMe.position.y;

            if (surferMeY > 0 && rollingStart == -1) {
                rollingStart = 3;
            }
            if (!speakerOn) {
                if (surferMeY > 3.85f) {
                    speakerOn = true;
                    speaker_DUR = 3.981f;
                    listener.aetherSurfersSound();
                }
            }
            if (surferMeY > 11f && rollingStart == 3)
                rollingStart = 2;
            if (surferMeY > 20.5f && rollingStart == 2)
                rollingStart = 1;
        }

        // Update Surfers
        int surfersRound = surfers.size();

        // Index 0 joins the loop only under autoRun.
        int aircontrolsI = 1;
        if (autoRun)
            aircontrolsI = 0;

        // With limit 1, each pose roll is a coin flip.
        int limit = 1;
        for (int i = aircontrolsI; i < surfersRound; i++) {

            Surfer s = surfers.get(i);
            if (s.state == 2) {

                // Self-driven cycle for the AI, and for the player under autoRun: hold in state 3
                // for tickResistance, then jump to animState 1 with vy = rand * tickjA +
                // surferVelY and a random vx in (-10, 10). When vy drops below half of surferVelY,
                // the surfer falls in state 2 with vy 0 for tickFA, then holds again.
                if (i == 0 || i > humanAr) {
                    if (s.rotRight) {
                        s.rotSurfer += 0.5f;
                        if (s.rotSurfer >= 10)
                            s.rotRight = false;
                    } else {
                        s.rotSurfer -= 0.5f;
                        if (s.rotSurfer <= -10)
                            s.rotRight = true;
                    }
                    if (s.animState == 3) {
                        if (s.stateTime > tickResistance) {
                            s.animState = aniTH;
                            if (rand.nextFloat() > limit - 0.5f) {
                                s.animState2 = 1;
                            } else {
                                s.animState2 = 2;
                            }
                            s.velocity.y = rand.nextFloat() * tickjA + s.surferVelY;
                            s.velocity.x = rand.nextFloat() > 0.5 ? rand.nextFloat() * 10 : rand.nextFloat() * -10;

                            if (i == 0)
                                listener.jumpSound();
                        }
                    }
                    if (s.animState != 3) {
                        if (s.animState == 2) {
                            if (s.stateTime > s.tickFA) {
                                s.animState = 3;
                                s.stateTime = 0;
                                s.tickFA = 0f;
                                if (rand.nextFloat() > limit - 0.5f) {
                                    s.animState2 = 1;
                                } else {
                                    s.animState2 = 2;
                                }
                                if (i == 0)
                                    playJetFireS = false;
                            }
                        }
                    }

                    if (s.animState != 3 && s.animState != 2) {
                        if (s.velocity.y < (s.surferVelY / 2)) {
                            s.animState = 2;
                            s.stateTime = 0;
                            s.velocity.y = 0f;
                            // The hold lasts 0.1 plus up to tickfA seconds: 0.1 to 0.37 s at
                            // levelGAME 10.
                            s.tickFA = rand.nextFloat() * tickfA + 0.1f;
                            if (rand.nextFloat() > limit - 0.5f) {
                                s.animState2 = 1;
                            } else {
                                s.animState2 = 2;
                            }
                        }
                    }
                }

                // AI surfers use boundsA; the player and human rivals use bounds.
                if (i > humanAr)
                    checkSurfersCollisions(s, i, false);
                else
                    checkSurfersCollisions(s, i, true);

                // Human rivals move by updateHumans, the player by updateMe and the AI by updateA.
                if (i != 0 && i <= humanAr)
                    s.updateHumans(deltaTime);
                else if (i == 0)
                    s.updateMe(deltaTime, gravity.y);
                else
                    s.updateA(deltaTime, gravity.y);

                if (autoRun && i == 0) {
                    plMe.position.x = surferMe.position.x;
                    plMe.position.y = surferMe.position.y + 1.125f;
                }

                checkLevelEnd(s);
            }
            else if (s.state == 3) {
                s.state = 4;
            }
            else if (s.state == -1) {
                if (capsuleTime > 1) {
                    s.updateRollingStart(deltaTime);
                }
                // Spreads the base jump speeds across the AI: with k = i - humanAr and M AI, the
                // factor (k - M) / (M - 1) runs from -1 to 0. Single player at levelGAME 10 with
                // 20 AI gives about 14.0 for the first and 20.16 for the last. The player gets 30
                // here only under autoRun.
                if (initSurfersVelY) {
                    if (i > humanAr) {
                        if (uniCl)
                            s.surferVelY = initVelA + (1.248965f - 0.3776177f * (levelGAME + 40) + 0.1340349f * (float) Math.pow(levelGAME + 40, 2) - 0.005456235f * (float) Math.pow(levelGAME + 40, 3) + 0.00007399569f * (float) Math.pow(levelGAME + 40, 4))*(i - humanAr - (nPL - humanAr - 1))/(nPL - humanAr - 2);
                        else
                            s.surferVelY = initVelA + (1.248965f - 0.3776177f * levelGAME + 0.1340349f * (float) Math.pow(levelGAME, 2) - 0.005456235f * (float) Math.pow(levelGAME, 3) + 0.00007399569f * (float) Math.pow(levelGAME, 4))*(i - humanAr - (nPL - humanAr - 1))/(nPL - humanAr - 2);
                    }

                    if (i == 0) {
                        s.surferVelY = 30f;
                    }
                    // Cleared at the last index, so all speeds are set in that one pass.
                    if (i == nPL - 1)
                        initSurfersVelY = false;
                }

                if (autoRun && i == 0) {
                    plMe.position.x = surferMe.position.x;
                    plMe.position.y = surferMe.position.y + 1.125f;
                }
            }

            // Rank recount: reset to nPL at index 1, then lowered by one for each surfer strictly
            // below the player. With 21 racers and 15 below, the rank is 6; ties don't count.
            if (i == 1) {
                if (surferMe.state == 2 || surferMe.state == -1)
                    myRank = nPL;
            }

            if (surferMe.state == 2) {
                if (surferMe.position.y > s.position.y)
                    myRank--;
            }

            // track the highest AI surfer
            if (humanAr == 0)
                if (i > 0) {
                    float sy = s.position.y;
                    if (sy > maxAposY)
                        if (surferMe.state < 3)
                            maxAposY = sy;
                }

        }
        // Speech runs only while racing; each cue needs the speaker free and sets speaker_DUR.
        if (surferMe.state == 2) {
            if (jetSurfChooser > 0)
                if (surferMe.animState == 3)
                    if (!playJetFireS) {
                        playJetFireS = true;
                        listener.jetFireSound();
                    }

            if (!speakerOn)
                hfgfSoundTime += deltaTime;

            if (!speakerOn) {
                if (!playKSTS) {
                    speakerOn = true;
                    speaker_DUR = 1.253f;
                    playKSTS = true;
                    listener.kstSound();
                }
            }

            // get first pos speech
            get1stPos[1] = get1stPos[0];
            get1stPos[0] = myRank;

            // A move to first from any worse rank queues the cue until the speaker is free.
            if (get1stPos[0] == 1 && get1stPos[1] > 1) {
                get1stPos[2] = 1;
            }

            if (!speakerOn) {
                if (get1stPos[2] == 1 && get1stPos[0] == 1) {
                    speakerOn = true;
                    speaker_DUR = 0.748f;
                    get1stPos[2] = 0;
                    listener.getFirstSound();
                }
            }

            // next to rank speech
            if (get1stPos[0] < (get1stPos[4] - 4)) {
                get1stPos[4] = get1stPos[0];
                get1stPos[5] = 1;
            }
            else if (get1stPos[0] > (get1stPos[4] + 4)) {
                get1stPos[4] = get1stPos[0];
            }

            if (!speakerOn) {
                if (get1stPos[5] == 1) {
                    speakerOn = true;
                    get1stPos[5] = 0;
                    // Once lostWin is set, this cue is always the power clip.
                    if (rand.nextFloat() > 0.5f && !lostWin) {
                        speaker_DUR = 0.918f;
                        listener.gonnaWinSound();
                    }
                    else {
                        speaker_DUR = 0.942f;
                        listener.powerSound();
                    }
                }
            }

            // The gap is drawn only when it is 0, so it stays fixed until used: 0 to 0.3 s below y
            // 30, 0 to 1 s when last or first, otherwise 2 to 5 s.
            if (!speakerOn) {
                if (surferMe.position.y < 30f) {
                    if (intervalHFGF == 0f)
                        intervalHFGF = (float) Math.random() * 0.3f;
                }
                else {
                    if (intervalHFGF == 0f) {
                        if (myRank == nPL || myRank == 1) {
                            intervalHFGF = (float) Math.random() * 1f;
                        } else
                            intervalHFGF = (float) Math.random() * 3f + 2f;
                    }
                }
            }

            if (hfgfSoundTime > intervalHFGF) {
                if (!speakerOn) {
                    speakerOn = true;
                    intervalHFGF = 0f;
                    hfgfSoundTime = 0f;
                    // In last place: highFast or power, 50/50. In first: power about 34%, gonnaWin
                    // about 44%, goForIt about 22%. Otherwise: highFast or goForIt, 50/50.
                    if (myRank == nPL) {
                        if (rand.nextFloat() > 0.5f) {
                            speaker_DUR = 1.273f;
                            listener.highFastSound();
                        }
                        else {
                            speaker_DUR = 0.942f;
                            listener.powerSound();
                        }
                    }
                    else if (myRank == 1) {
                        if (rand.nextFloat() > 0.66f) {
                            speaker_DUR = 0.942f;
                            listener.powerSound();
                        }
                        else {
                            if (rand.nextFloat() > 0.33f) {
                                speaker_DUR = 0.918f;
                                listener.gonnaWinSound();
                            }
                            else {
                                speaker_DUR = 0.866f;
                                listener.goForItSound();
                            }
                        }
                    }
                    else {
                        if (rand.nextFloat() > 0.5f) {
                            speaker_DUR = 1.273f;
                            listener.highFastSound();
                        }
                        else {
                            speaker_DUR = 0.866f;
                            listener.goForItSound();
                        }
                    }
                }
            }
        }

        // Releases the speaker once the clip's length has passed.
        if (speakerOn) {
            speakerTime += deltaTime;
            if (speakerTime > speaker_DUR) {
                speakerTime = 0f;
                speakerOn = false;
            }
        }

        // Expired slots lower countHitS[1]; copying it to [0] after the loop keeps the loop bound
        // fixed while iterating.
        for (int i=0; i<countHitS[0]; ++i) {
            hitSTime[i] += deltaTime;
            if (hitSTime[i] > HITS_DUR) {
                hitSTime[i] = 0f;
                --countHitS[1];
            }
        }

        countHitS[0] = countHitS[1];

        // Removing inside the loop is balanced by stepping i and the bound back.
        int afroiC = afroi.size();
        for (int i=0; i<afroiC; ++i) {
            Surfer s = afroi.get(i);
            s.updateStateTime(deltaTime);
            // Markers follow the midpoint of the two surfers they were made for.
            s.position.x = (surfers.get(s.animState).position.x + surfers.get(s.animState2).position.x)/2f;
            s.position.y = (surfers.get(s.animState).position.y + surfers.get(s.animState2).position.y)/2f;
            if (s.stateTime > 0.15f) {
                afroi.remove(s);
                --i;
                --afroiC;
            }
        }
        if (shakeCadran)
            shakeCadran();

        final int berthaC = berthas.size();
        for (int i=0; i<berthaC; ++i)
            berthas.get(i).updateStateTime(deltaTime);
    }

    private void shakeCadran() {
        if (rand.nextFloat() < 0.5f)
            shiftCadran = rand.nextFloat()*10f;
        else
            shiftCadran = -rand.nextFloat()*10f;
    }

    /**
     * Winning climb: x is stopped, the capsule is kept 1.44 under the player and the fire 6.7
     * under, and capFireSound plays once. The climb ends at worldMaxY - 15, that is capsuleY + 85,
     * so level 1 ends at y 275, setting state 6 and game over.
     */
    private void surferState5(float deltaTime) {
        // Human Winning - End of round
        surferMe.velocity.x = 0f;
        surferMe.updateRollingEnd(deltaTime);

        capsuleFire.updateStateTime(deltaTime);
        plMe.position.x = surferMe.position.x;
        plMe.position.y = surferMe.position.y + 1.125f;

        capsuleU.position.x = surferMe.position.x;
        capsuleU.position.y = surferMe.position.y - 1.44f;

        capsuleFire.position.x = surferMe.position.x;
        capsuleFire.position.y = surferMe.position.y - 6.7f;

        if (!playCapFireS) {
            playCapFireS = true;
            listener.capFireSound();
        }

        if (surferMe.position.y > worldMaxY - 15) {
            surferMe.state = 6;
            surferMe.velocity.y = 0;
            state = WORLD_STATE_GAME_OVER;
            setGO_Ufos();
        }
    }

    /**
     * Race UFO state machine, one pass per frame: 0 waiting, 1 entering, 2 flying to a slot, 4
     * hovering, 3 returning to the centre, 5 leaving, and 6 gone after the finish. Only one slot
     * from 0 to 3 is chosen at a time through randomMeshPos, and reaching the centre releases the
     * next UFO through ufoStepedCenter. Most speeds are added to the player's vertical speed, so
     * the UFOs move relative to the player.
     */
    private void updateUfos(float deltaTime) {
        int ufosRound = ufos.size();
        for (int i=0; i<ufosRound; i++) {

            Ufo ufo = ufos.get(i);

            // While the player is in state 3, every UFO's rotation is reset and, with rank1st,
            // each UFO counts as collected for one coin.
            if (surferMe.state == 3) {
                ufoOrion = true;
                ufo.rotUfo = 0f;

                if (rank1st) {
                    coins++;
                    leavingUfos++;
                    ufo.showCredits = true;
                    creditFIN = true;
                    ufo.creditTime = 0f;
                    ufo.finPos = true;
                }
            }
            // Once creditTime passes 0.5, the UFO leaves. After the finish up to three leave
            // sounds play, otherwise one, until a UFO entering state 2 resets the count.
            if (ufo.creditTime > 0.5f) {
                ufo.stateTime = 0;
                ufo.state = 5;
                if (ufoOrion) {
                    if (playLeaveUfoS < 3) {
                        listener.pulverizeSound();
                        ++playLeaveUfoS;
                    }
                }
                else {
                    if (playLeaveUfoS < 1) {
                        listener.pulverizeSound();
                        ++playLeaveUfoS;
                    }
                }
            }

            // After the finish, a UFO above camPosY + 10.5 is parked in state 6.
            if (ufo.position.y > camPosY + 10.5f && ufoOrion)
                ufo.state = 6;

            final int uState = ufo.state;
            // Waiting UFOs start once the race is on, with a random animation offset in [0, 3).
            if (uState == 0 && ufoStepIn && !ufoOrion) {
                ufo.state = 1;
                ufo.animTime = (float)Math.random()*3f;
                ufo.stateTime = 0f;
            }
            else if (uState == 1) {
                // The first non-initial UFO here while no slot is chosen picks slot 0 to 3.
                // Initial UFOs go after 0.4 s; others wait for one to reach the centre, with &&
                // binding before ||.
                if (!ufo.initial && randomMeshPos == -1) {
                    ufo.rotUfo = (float)Math.random()*4f - 2f;
                    ufo.meshPos = randomMeshPos = (int)(Math.random()*4);
                }
                if (ufoStepedCenter&& !ufo.initial || ufo.stateTime > 0.4f && ufo.initial) {
                    ufo.stateTime = 0;
                    ufoStepedCenter = false;
                    ufo.state = 2;
                    listener.pulverizeSound();
                    playLeaveUfoS = 0;
                }
                ufo.update(deltaTime);
            }
            else if (uState == 2) {
                // Sideways at 6 units/s, a UFO crosses the 2 units from x = 4 to 2 or 6 in 1/3 s.
                // So slot 0 in single player ends 36.6 / 3 = 12.2 above where the player has
                // moved.
                if (worldMulti) {
                    if (ufo.meshPos == 0) {
                        ufo.velocity.x = -6f;
                        ufo.velocity.y = surferMe.velocity.y+39.6f;
                    } else if (ufo.meshPos == 1) {
                        ufo.velocity.x = 6f;
                        ufo.velocity.y = surferMe.velocity.y+39.6f;
                    } else if (ufo.meshPos == 2) {
                        ufo.velocity.x = -6f;
                        ufo.velocity.y = surferMe.velocity.y+33.6f;
                    } else if (ufo.meshPos == 3) {
                        ufo.velocity.x = 6f;
                        ufo.velocity.y = surferMe.velocity.y+33.6f;
                    } else if (ufo.meshPos == 4) {
                        ufo.velocity.x = 0f;
                        ufo.velocity.y = surferMe.velocity.y+26.1f;
                    }
                }
                else {
                    if (ufo.meshPos == 0) {
                        ufo.velocity.x = -6f;
                        ufo.velocity.y = surferMe.velocity.y+36.6f;
                    } else if (ufo.meshPos == 1) {
                        ufo.velocity.x = 6f;
                        ufo.velocity.y = surferMe.velocity.y+36.6f;
                    } else if (ufo.meshPos == 2) {
                        ufo.velocity.x = -6f;
                        ufo.velocity.y = surferMe.velocity.y+12.6f;
                    } else if (ufo.meshPos == 3) {
                        ufo.velocity.x = 6f;
                        ufo.velocity.y = surferMe.velocity.y+12.6f;
                    } else if (ufo.meshPos == 4) {
                        ufo.velocity.x = 0;
                        ufo.velocity.y = surferMe.velocity.y+26.1f;
                    }
                }

                ufo.update2(deltaTime);

                // Arriving in slots 0 to 3 frees randomMeshPos; the centre slot 4 stops at camPosY
                // - 1.
                if (ufo.meshPos == 0 && ufo.position.x <= 2) {
                    ufo.state = 4;
                    randomMeshPos = -1;
                }
                else if (ufo.meshPos == 1 && ufo.position.x >= 6) {
                    ufo.state = 4;
                    randomMeshPos = -1;
                }
                else if (ufo.meshPos == 2 && ufo.position.x <= 2) {
                    ufo.state = 4;
                    randomMeshPos = -1;
                }
                else if (ufo.meshPos == 3 && ufo.position.x >= 6) {
                    ufo.state = 4;
                    randomMeshPos = -1;
                }
                else if (ufo.meshPos == 4 && ufo.position.y >= camPosY - 1f) {
                    ufo.state = 4;
                }
            }
            else if (uState == 3) {
                // Heads back toward x = 4; on arrival the UFO takes slot 4 and releases the next
                // one.
                if (worldMulti) {
                    if (ufo.meshPos == 0) {
                        ufo.velocity.x = 6f;
                        ufo.velocity.y = surferMe.velocity.y - 13.5f;
                    } else if (ufo.meshPos == 1) {
                        ufo.velocity.x = -6f;
                        ufo.velocity.y = surferMe.velocity.y - 13.5f;
                    } else if (ufo.meshPos == 2) {
                        ufo.velocity.x = 6f;
                        ufo.velocity.y = surferMe.velocity.y - 7.5f;
                    } else if (ufo.meshPos == 3) {
                        ufo.velocity.x = -6f;
                        ufo.velocity.y = surferMe.velocity.y - 7.5f;
                    }
                }
                else {
                    if (ufo.meshPos == 0) {
                        ufo.velocity.x = 6f;
                        ufo.velocity.y = surferMe.velocity.y - 10.5f;
                    } else if (ufo.meshPos == 1) {
                        ufo.velocity.x = -6f;
                        ufo.velocity.y = surferMe.velocity.y - 10.5f;
                    } else if (ufo.meshPos == 2) {
                        ufo.velocity.x = 6f;
                        ufo.velocity.y = surferMe.velocity.y + 13.5f;
                    } else if (ufo.meshPos == 3) {
                        ufo.velocity.x = -6f;
                        ufo.velocity.y = surferMe.velocity.y + 13.5f;
                    }
                }
                ufo.update2(deltaTime);

                if (ufo.meshPos == 0 && ufo.position.x >= 4) {
                    ufo.state = 4;
                    ufo.meshPos = 4;
                    ufoStepedCenter = true;
                }
                else if (ufo.meshPos == 1 && ufo.position.x <= 4) {
                    ufo.state = 4;
                    ufo.meshPos = 4;
                    ufoStepedCenter = true;
                }
                else if (ufo.meshPos == 2 && ufo.position.x >= 4) {
                    ufo.state = 4;
                    ufo.meshPos = 4;
                    ufoStepedCenter = true;
                }
                else if (ufo.meshPos == 3 && ufo.position.x <= 4) {
                    ufo.state = 4;
                    ufo.meshPos = 4;
                    ufoStepedCenter = true;
                }
            }

            else if (uState == 5) {
                // Rises 19.2 faster than the player; before the finish, it returns to waiting as
                // non-initial once above camPosY + 7.4.
                if (ufo.position.y > camPosY + 7.4f)
                    if (!ufoOrion) {
                        ufo.initial = false;
                        ufo.state = 0;
                    }
                ufo.velocity.x = 0;
                ufo.velocity.y = surferMe.velocity.y + 19.2f;
                ufo.update2(deltaTime);
            }

            else if (uState == 4) {
                // Hover sway of 0.1 per frame within ±2.
                if (ufo.rotRight) {
                    ufo.rotUfo += 0.1f;
                    if (ufo.rotUfo >= 2)
                        ufo.rotRight = false;
                }
                else {
                    ufo.rotUfo -= 0.1f;
                    if (ufo.rotUfo <= -2)
                        ufo.rotRight = true;
                }
                // The chosen UFO hovers for 1 s, then heads back to the centre; setting -2 blocks
                // new picks.
                if (ufo.meshPos == randomMeshPos) {
                    ufoTime += deltaTime;
                    if (ufoTime > 1f) {
                        ufoTime = 0f;
                        randomMeshPos = -2;
                        ufo.rotUfo = 0f;
                        ufo.periforaRight = rand.nextFloat() > 0.5;
                        ufo.animTime = (float)Math.random()*3f;
                        ufo.stateTime = 0f;
                        ufo.state = 3;
                        listener.pulverizeSound();
                    }
                }
                ufo.update(deltaTime);

                // The player touching the centre UFO collects it once: a coin plus the credit
                // flags that start its exit.
                if (ufo.meshPos == 4 && !ufo.showCredits && OverlapTester.overlapRectangles(surferMe.bounds, ufo.bounds)) {
                    coins++;
                    ufo.rotUfo = 0f;
                    ufo.periforaRight = rand.nextFloat() > 0.5;
                    ufo.stateTime = 0f;
                    leavingUfos++;
                    ufo.showCredits = true;
                    ufo.creditTime = 0f;
                    ufo.finPos = true;
                }
            }
        }
    }

    /**
     * The game-over formation. setGO_Ufos leaves every race UFO in state 7 with its slot in
     * meshPos, held 9.7 below the camera by WorldRenderer.render_GO_Ufos. After 0.4 s they fly out
     * (state 8) and stop in their slot (state 9), where render_GO_Ufos pins them: slots 0 and 1
     * 2.5 above the camera at x = 2 and 6, slots 2 and 3 4.8 below it, slot 4 at the centre.
     * Sideways they move 6 units/s, so each vertical speed covers its rise in the 1/3 s that the
     * 2 units to x = 2 or 6 take. In the slot they sway like the hovering race UFOs.
     */
    public void updateGO_Ufos(float deltaTime) {
        int ufosRound = ufos.size();
        for (int i=0; i<ufosRound; i++) {
            Ufo ufo = ufos.get(i);
            final int uState = ufo.state;
            if (uState == 7) {
                ufo.update(deltaTime);
                if (ufo.stateTime > 0.4f) {
                    ufo.stateTime = 0;
                    ufo.state = 8;
                    // setGO_Ufos reset the count, so the formation sounds once.
                    if (playLeaveUfoS < 1) {
                        listener.pulverizeSound();
                        ++playLeaveUfoS;
                    }
                }
            }
            else if (uState == 8) {
                if (ufo.meshPos == 0) {
                    ufo.velocity.x = -6f;
                    ufo.velocity.y = 36.6f;
                } else if (ufo.meshPos == 1) {
                    ufo.velocity.x = 6f;
                    ufo.velocity.y = 36.6f;
                } else if (ufo.meshPos == 2) {
                    ufo.velocity.x = -6f;
                    ufo.velocity.y = 14.7f;
                } else if (ufo.meshPos == 3) {
                    ufo.velocity.x = 6f;
                    ufo.velocity.y = 14.7f;
                } else if (ufo.meshPos == 4) {
                    ufo.velocity.x = 0;
                    ufo.velocity.y = 29.475f;
                }
                ufo.update2(deltaTime);

                // && binds before ||: left slots stop at x 2, right slots at x 6 and the centre
                // one at camPosY + 0.125.
                if ((ufo.meshPos == 0 || ufo.meshPos == 2) && ufo.position.x <= 2
                        || (ufo.meshPos == 1 || ufo.meshPos == 3) && ufo.position.x >= 6
                        || ufo.meshPos == 4 && ufo.position.y >= camPosY + 0.125f) {
                    ufo.velocity.x = 0;
                    ufo.velocity.y = 0;
                    ufo.state = 9;
                }
            }
            else if (uState == 9) {
                if (ufo.rotRight) {
                    ufo.rotUfo += 0.1f;
                    if (ufo.rotUfo >= 2)
                        ufo.rotRight = false;
                }
                else {
                    ufo.rotUfo -= 0.1f;
                    if (ufo.rotUfo <= -2)
                        ufo.rotRight = true;
                }
                ufo.update(deltaTime);
            }
        }
    }

    /**
     * The level picker's UFOs (ufosM) sway by frame, not by time: 0.1 per frame, reversing at
     * ±2, as HighscoreScreen.updateMenuUfos does with its own list.
     */
    public void updateMenuUfos(float deltaTime) {
        int lenUm = ufosM.size();
        for (int i = 0; i < lenUm; i++) {
            Ufo ufo = ufosM.get(i);
            if (ufo.rotRight) {
                ufo.rotUfo += 0.1f;
                if (ufo.rotUfo >= 2)
                    ufo.rotRight = false;
            } else {
                ufo.rotUfo -= 0.1f;
                if (ufo.rotUfo <= -2)
                    ufo.rotRight = true;
            }
            ufo.update(deltaTime);
        }
    }

    /**
     * Pulses the nails and fires checkpoints. wallTime resets to 0 on each step, so a long frame
     * still gives only one step; nailsHeight goes from 1 to about 2 in roughly ten steps, about
     * 0.5 s per sweep.
     */
    private void updateWalls(float deltaTime) {

        wallTime += deltaTime;
        if (wallTime >= 0.05f) {
            wallTime = 0;
            if (magNails) {
                nailsHeight += 0.1f;
                if (nailsHeight >= 2)
                    magNails = false;
            }
            else {
                nailsHeight -= 0.1f;
                if (nailsHeight <= 1)
                    magNails = true;
            }
        }

        final int checkpointR = checkpoints.size();
        for (int i=0; i<checkpointR; ++i) {
            Wall k = checkpoints.get(i);
            k.update(deltaTime);
            // Each checkpoint fires once, when the player's y first passes it. It adds
            // fCPT[levelGAME - 1] seconds (18 at levelGAME 10) to both timers and starts that
            // checkpoint's spin.
            if (!k.animated)
                if (surferMe.position.y > k.position.y) {
                    k.animated = true;
                    countTIME += fCPT[levelGAME - 1];
                    countTime += fCPT[levelGAME - 1];
                    rotCheckpoint = k.type;
                    checkTime = 0;
                    rotCheck = 0;
                    minCheck = 1;
                    listener.checkSound();
                }
        }
        if (rotCheckpoint > -1) {
            removeCheck(deltaTime);
        }
    }

    /**
     * Spin of the passed checkpoint, with rotCheckpoint -1 meaning idle. For 2 s, rotCheck gains
     * 15 and minCheck loses 0.004 per frame, then all three reset; at 60 fps they end near 1800
     * and 0.52.
     */
    float rotCheck = 0f, minCheck = 1f, checkTime = 0f;
    int rotCheckpoint = -1;

    private void removeCheck(float deltaTime) {
        checkTime += deltaTime;
        if (checkTime < 2) {
            rotCheck += 15f;
            minCheck -= 0.004f;
        }
        else {
            rotCheckpoint = -1;
            checkTime = 0f;
            rotCheck = 0f;
            minCheck = 1f;
        }
    }

}
