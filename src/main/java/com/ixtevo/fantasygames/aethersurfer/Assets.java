/*
 * Holds every texture atlas, sprite region, animation, font, 3D mesh, music track and sound effect
 * as public static fields, so any screen can read them directly without passing references around.
 * load creates 26 atlas textures and then cuts all fixed regions, fonts and animations out of
 * them. loadDevice adds two more textures, two indexed box meshes, both music tracks and the sound
 * effects, then raises the game's loaded flags. loadFlags and loadFlagPicked cut flag regions at
 * positions stored on the GLGame instance; reload re-uploads all 28 textures and restarts one
 * track; dispose frees the textures; playSound and releaseSound guard sound use. Every region
 * refers to an atlas, so load must run before anything reads a region.
 */
package com.ixtevo.fantasygames.aethersurfer;

import com.ixtevo.fantasygames.framework.Music;
import com.ixtevo.fantasygames.framework.Sound;
import com.ixtevo.fantasygames.framework.gl.Animation;
import com.ixtevo.fantasygames.framework.gl.Font;
import com.ixtevo.fantasygames.framework.gl.Texture;
import com.ixtevo.fantasygames.framework.gl.TextureRegion;
import com.ixtevo.fantasygames.framework.gl.Vertices3;
import com.ixtevo.fantasygames.framework.impl.GLGame;

/**
 * The class keeps no instance state: every member is static, so one copy of each asset is shared
 * by the whole process no matter how many screens use it. All fields are public and non-final, so
 * any code can replace them, and the load methods below overwrite them each time they run.
 */
public class Assets {
    /**
     * The 26 atlas textures created at the top of load, each from one PNG asset. Every
     * TextureRegion, Font and Animation assigned in load is cut from one of these. If a Texture
     * constructor throws, the fields before it hold their new textures and the ones after it keep
     * their previous value, which is null on a first run.
     */
    public static Texture itemsLogos;
    public static Texture itemsLogosLab;
    /**
     * Despite the plain names, load builds items from atlasmainmenu.png, items2 from
     * atlasshop.png, items3 from atlascheckout.png, items5 from atlasworld.png and items6 from
     * atlasgame.png. Go by those file names rather than the digits when looking for artwork.
     */
    public static Texture items;
    public static Texture itemsNeutralAge;
    public static Texture items2;
    public static Texture items3;
    public static Texture items5;
    public static Texture items6;
    public static Texture itemsGameOver;
    public static Texture itemsFont;
    public static Texture itemsFontColor;
    public static Texture itemsBigFont;
    public static Texture itemsFlag;
    public static Texture itemsCapsule;
    public static Texture itemsWall;
    public static Texture itemsUfo;
    public static Texture itemsRobot;
    public static Texture itemsControls;
    public static Texture itemsTempIxtevo;
    public static Texture itemsIxtevoGames;
    public static Texture itemsKeyboard;
    public static Texture itemsMultiUI;
    public static Texture itemsMultiUI1;
    public static Texture itemsChat;
    public static Texture itemsTournament;
    public static Texture itemsDeleteData;
    /**
     * Unlike the atlases above, these two textures are created in loadDevice, not load. dispose
     * and reload also touch them unguarded, so both loaders must have created them before either
     * of those methods runs.
     */
    public static Texture deviceTexture;
    public static Texture cubeTourTexture;

    /**
     * Regions cut in load by giving an atlas followed by x, y, width and height in pixels. Here
     * the logo variants all come from itemsLogos. Each field stays null until load gets past its
     * texture block.
     */
    public static TextureRegion logoAether;
    public static TextureRegion logoSurfer;
    public static TextureRegion logoAether1;
    public static TextureRegion logoAether2;
    public static TextureRegion logoAether3;
    public static TextureRegion logoAether4;
    public static TextureRegion logoAether5;
    public static TextureRegion logoSurfer1;
    public static TextureRegion logoSurfer2;
    public static TextureRegion logoSurfer3;
    public static TextureRegion logoSurfer4;
    public static TextureRegion logoSurfer5;
    /**
     * highScore1 is a 550 by 85 strip at (0, 935) of itemsLogos. highBackGr is a 5 by 5 patch at
     * (1015, 1015) of the same atlas.
     */
    public static TextureRegion highScore1;
    public static TextureRegion highBackGr;
    /**
     * The lab logo and its five variants come from itemsLogosLab, the atlas load builds from
     * atlaslogoslab.png.
     */
    public static TextureRegion aetherLabLogo;
    public static TextureRegion aetherLabLogo1;
    public static TextureRegion aetherLabLogo2;
    public static TextureRegion aetherLabLogo3;
    public static TextureRegion aetherLabLogo4;
    public static TextureRegion aetherLabLogo5;
    public static TextureRegion aetherLab;
    public static TextureRegion tempIxtevo;
    public static TextureRegion legalDoc;
    public static TextureRegion ixtevoWebsite;
    public static TextureRegion credits;
    public static TextureRegion blurTK;
    public static TextureRegion xCloseTempK;
    public static TextureRegion spacesnakeIcon;
    public static TextureRegion spacesnakeTitle;
    public static TextureRegion biggestSnakeEver;
    public static TextureRegion googlePlayBadge;
    public static TextureRegion ixtevoGamesBgr;
    public static TextureRegion xCloseIxtevoGames;
    /**
     * Date-entry regions, all cut from itemsNeutralAge, the atlas loaded from atlasneutralage.png.
     */
    public static TextureRegion enterDateOfBirth;
    public static TextureRegion dayOfBirth;
    public static TextureRegion monthOfBirth;
    public static TextureRegion yearOfBirth;
    public static TextureRegion okAgeBttn;
    public static TextureRegion blankDate;
    public static TextureRegion slashDate;
    public static TextureRegion dateTemplate;
    public static TextureRegion dateArrow;
    /**
     * Main-menu regions, all cut from items. Most are 100 by 100 icons on a 105-pixel grid.
     */
    public static TextureRegion play;
    public static TextureRegion soundOn;
    public static TextureRegion soundOff;
    public static TextureRegion setIcon;
    public static TextureRegion controlsIcon;
    public static TextureRegion personalHiscores;
    public static TextureRegion share;
    public static TextureRegion ggs_controler;
    public static TextureRegion ggs_achievements;
    public static TextureRegion ggs_leaderboards;
    public static TextureRegion ggs_multiplayer;
    public static TextureRegion ggs_cloudsave;
    public static TextureRegion ggs_signin;
    public static TextureRegion g_signIn;
    public static TextureRegion g_signOut;
    public static TextureRegion ggs_signout;
    public static TextureRegion musicIcon;
    public static TextureRegion musicIcon_no;
    public static TextureRegion remove_ads;
    public static TextureRegion coinsDoublerMM;
    public static TextureRegion rate_star;
    public static TextureRegion torchTag;
    public static TextureRegion gift;
    public static TextureRegion controlsVideoM;
    public static TextureRegion tipMainM;
    public static TextureRegion aetherLab_mm;
    public static TextureRegion controls_mm;
    public static TextureRegion spacesnakeButton;
    public static TextureRegion spacesnake_mm;
    public static TextureRegion spacesnake_mm_AD;
    /**
     * Shop regions from items2. objPickerF is the one exception: load cuts it from itemsFont.
     */
    public static TextureRegion planetMask;
    public static TextureRegion planetMaskJ;
    public static TextureRegion objPicker;
    public static TextureRegion objPickerF;
    public static TextureRegion objPickerJ;
    public static TextureRegion leftArrowShop;
    public static TextureRegion rightArrowShop;
    public static TextureRegion lock;
    public static TextureRegion blueColor;
    public static TextureRegion redColor;
    public static TextureRegion yellowColor;
    public static TextureRegion greenColor;
    public static TextureRegion bluePicker;
    public static TextureRegion yellowPicker;
    public static TextureRegion redPicker;
    public static TextureRegion greenPicker;
    public static TextureRegion blueMask;
    public static TextureRegion yellowMask;
    public static TextureRegion redMask;
    public static TextureRegion greenMask;
    public static TextureRegion surfS;
    /**
     * Shop copies of the jet-fire effect. Their frames are twice the size of jetFire1Anim to
     * jetFire3Anim in both directions: 200 by 120 against 100 by 60.
     */
    public static Animation jetFire1AnimS;
    public static Animation jetFire2AnimS;
    public static Animation jetFire3AnimS;
    /**
     * One of several 2 by 2 regions in this class. Each is taken from a corner of a different
     * atlas: somethingNothingS, somethingNothingG, somethingNothingR, somethingNothingU,
     * somethingNothingWall, somethingNothingGameOver, somethingNothingF, somethingNothing_R,
     * somethingNothingFlag, somethingNothingMUI1 and somethingNothingTour.
     */
    public static TextureRegion somethingNothingS;
    /**
     * Checkout regions, all from items3. The coin-pack images are laid out on a 160-pixel grid.
     */
    public static TextureRegion backButton3;
    public static TextureRegion checkoutBGR;
    public static TextureRegion coin3;
    public static TextureRegion coinSm3;
    public static TextureRegion stack100000;
    public static TextureRegion stack200000;
    public static TextureRegion stack500000;
    public static TextureRegion stack1000000;
    public static TextureRegion stack2000000;
    public static TextureRegion stack3000000;
    public static TextureRegion coinsDoubler;
    public static TextureRegion remove_ads3;
    public static TextureRegion purchaseSuccesful;
    public static TextureRegion purchaseFailed;
    public static TextureRegion greenConstractor;
    public static TextureRegion blur3;
    public static TextureRegion xCloseCHECKout;
    public static TextureRegion save_restoreLab;
    public static TextureRegion cart;
    /**
     * World-screen regions from items5. These include the mode buttons, the chatroom toggles, the
     * coloured lights and the video frame.
     */
    public static TextureRegion singlePlayer;
    public static TextureRegion multiPlayer;
    public static TextureRegion autoMulti4Players;
    public static TextureRegion autoMulti2Players;
    public static TextureRegion friendsMultiPlayers;
    public static TextureRegion chatrooms;
    public static TextureRegion chatroomsOn;
    public static TextureRegion chatroomsOff;
    public static TextureRegion flagChooser;
    public static TextureRegion flagChooser1;
    public static TextureRegion deleteDataMain;
    public static TextureRegion multiUI_bgr;
    public static TextureRegion coin5;
    public static TextureRegion lightYellow;
    public static TextureRegion lightRed;
    public static TextureRegion lightGreen;
    public static TextureRegion lightBlue;
    public static TextureRegion multiReady;
    public static TextureRegion videoTemplate;
    public static TextureRegion maskRC;
    public static TextureRegion klaketaVideo;
    /**
     * Game-atlas regions from items6. The masks share the 100 by 150 size of the figure frames,
     * apart from berthaMask, which is an 80 by 80 square.
     */
    public static TextureRegion surferMask;
    public static TextureRegion surferWomanMask;
    public static TextureRegion berthaMask;
    /**
     * Upgrade icons, 75 by 75 each, four levels per colour. All are cut from items6.
     */
    public static TextureRegion upBlue1;
    public static TextureRegion upBlue2;
    public static TextureRegion upBlue3;
    public static TextureRegion upBlue4;
    public static TextureRegion upGreen1;
    public static TextureRegion upGreen2;
    public static TextureRegion upGreen3;
    public static TextureRegion upGreen4;
    public static TextureRegion upYellow1;
    public static TextureRegion upYellow2;
    public static TextureRegion upYellow3;
    public static TextureRegion upYellow4;
    public static TextureRegion upRed1;
    public static TextureRegion upRed2;
    public static TextureRegion upRed3;
    public static TextureRegion upRed4;
    /**
     * Figure frames, 100 by 150 each, from items6. Each colour of man and woman has three pairs of
     * frames, R1/R2, F1/F2 and J1/J2, which load places in six rows of the same column.
     */
    public static TextureRegion manBlueR1;
    public static TextureRegion manBlueR2;
    public static TextureRegion manBlueF1;
    public static TextureRegion manBlueF2;
    public static TextureRegion manBlueJ1;
    public static TextureRegion manBlueJ2;
    public static TextureRegion manGreenR1;
    public static TextureRegion manGreenR2;
    public static TextureRegion manGreenF1;
    public static TextureRegion manGreenF2;
    public static TextureRegion manGreenJ1;
    public static TextureRegion manGreenJ2;
    public static TextureRegion manRedR1;
    public static TextureRegion manRedR2;
    public static TextureRegion manRedF1;
    public static TextureRegion manRedF2;
    public static TextureRegion manRedJ1;
    public static TextureRegion manRedJ2;
    public static TextureRegion manYellowR1;
    public static TextureRegion manYellowR2;
    public static TextureRegion manYellowF1;
    public static TextureRegion manYellowF2;
    public static TextureRegion manYellowJ1;
    public static TextureRegion manYellowJ2;
    public static TextureRegion womanBlueR1;
    public static TextureRegion womanBlueR2;
    public static TextureRegion womanBlueF1;
    public static TextureRegion womanBlueF2;
    public static TextureRegion womanBlueJ1;
    public static TextureRegion womanBlueJ2;
    public static TextureRegion womanGreenR1;
    public static TextureRegion womanGreenR2;
    public static TextureRegion womanGreenF1;
    public static TextureRegion womanGreenF2;
    public static TextureRegion womanGreenJ1;
    public static TextureRegion womanGreenJ2;
    public static TextureRegion womanRedR1;
    public static TextureRegion womanRedR2;
    public static TextureRegion womanRedF1;
    public static TextureRegion womanRedF2;
    public static TextureRegion womanRedJ1;
    public static TextureRegion womanRedJ2;
    public static TextureRegion womanYellowR1;
    public static TextureRegion womanYellowR2;
    public static TextureRegion womanYellowF1;
    public static TextureRegion womanYellowF2;
    public static TextureRegion womanYellowJ1;
    public static TextureRegion womanYellowJ2;
    /**
     * surf and jet1 to jet3 are 100 by 30 strips from items6. somethingNothingG is that atlas's
     * corner square.
     */
    public static TextureRegion surf;
    public static TextureRegion jet1;
    public static TextureRegion jet2;
    public static TextureRegion jet3;
    public static TextureRegion somethingNothingG;
    public static TextureRegion somethingNothingR;
    /**
     * Robot-atlas regions. The robot frames use the same column positions as the figure frames but
     * are 130 pixels tall instead of 150.
     */
    public static TextureRegion eggLife;
    public static TextureRegion arcadeFlush;
    public static TextureRegion arcadeStar;
    public static TextureRegion robotBlueR1;
    public static TextureRegion robotBlueR2;
    public static TextureRegion robotBlueF1;
    public static TextureRegion robotBlueF2;
    public static TextureRegion robotBlueJ1;
    public static TextureRegion robotBlueJ2;
    public static TextureRegion robotGreenR1;
    public static TextureRegion robotGreenR2;
    public static TextureRegion robotGreenF1;
    public static TextureRegion robotGreenF2;
    public static TextureRegion robotGreenJ1;
    public static TextureRegion robotGreenJ2;
    public static TextureRegion robotRedR1;
    public static TextureRegion robotRedR2;
    public static TextureRegion robotRedF1;
    public static TextureRegion robotRedF2;
    public static TextureRegion robotRedJ1;
    public static TextureRegion robotRedJ2;
    public static TextureRegion robotYellowR1;
    public static TextureRegion robotYellowR2;
    public static TextureRegion robotYellowF1;
    public static TextureRegion robotYellowF2;
    public static TextureRegion robotYellowJ1;
    public static TextureRegion robotYellowJ2;
    public static TextureRegion somethingNothingU;
    /**
     * Ten UFO images of 360 by 140, all from itemsUfo.
     */
    public static TextureRegion ufo1;
    public static TextureRegion ufo2;
    public static TextureRegion ufo3;
    public static TextureRegion ufo4;
    public static TextureRegion ufo5;
    public static TextureRegion ufo6;
    public static TextureRegion ufo7;
    public static TextureRegion ufo8;
    public static TextureRegion ufo9;
    public static TextureRegion ufo10;
    public static TextureRegion somethingNothingWall;
    /**
     * Wall pieces, all from itemsWall. These are 40 numbered tiles plus the H, M, R and L sets,
     * which are also 100 by 100 tiles on the same grid.
     */
    public static TextureRegion nail;
    public static TextureRegion baseNail;
    public static TextureRegion wall1;
    public static TextureRegion wall2;
    public static TextureRegion wall3;
    public static TextureRegion wall4;
    public static TextureRegion wall5;
    public static TextureRegion wall6;
    public static TextureRegion wall7;
    public static TextureRegion wall8;
    public static TextureRegion wall9;
    public static TextureRegion wall10;
    public static TextureRegion wall11;
    public static TextureRegion wall12;
    public static TextureRegion wall13;
    public static TextureRegion wall14;
    public static TextureRegion wall15;
    public static TextureRegion wall16;
    public static TextureRegion wall17;
    public static TextureRegion wall18;
    public static TextureRegion wall19;
    public static TextureRegion wall20;
    public static TextureRegion wall21;
    public static TextureRegion wall22;
    public static TextureRegion wall23;
    public static TextureRegion wall24;
    public static TextureRegion wall25;
    public static TextureRegion wall26;
    public static TextureRegion wall27;
    public static TextureRegion wall28;
    public static TextureRegion wall29;
    public static TextureRegion wall30;
    public static TextureRegion wall31;
    public static TextureRegion wall32;
    public static TextureRegion wall33;
    public static TextureRegion wall34;
    public static TextureRegion wall35;
    public static TextureRegion wall36;
    public static TextureRegion wall37;
    public static TextureRegion wall38;
    public static TextureRegion wall39;
    public static TextureRegion wall40;
    public static TextureRegion slEffeWhite;
    public static TextureRegion wallH;
    public static TextureRegion wallH1;
    public static TextureRegion wallH2;
    public static TextureRegion wallM;
    public static TextureRegion wallM1;
    public static TextureRegion wallM2;
    public static TextureRegion wallR;
    public static TextureRegion wallR1;
    public static TextureRegion wallR2;
    public static TextureRegion wallL;
    public static TextureRegion wallL1;
    public static TextureRegion wallL2;
    public static TextureRegion capsuleU;
    /**
     * Game-over screen regions, all from itemsGameOver.
     */
    public static TextureRegion gameOverHighSc;
    public static TextureRegion runSmallTrophy_G;
    public static TextureRegion continue_gover;
    public static TextureRegion gameOverMultiPlayer;
    public static TextureRegion gameOverPlayer1UP;
    public static TextureRegion gameOverNewGame;
    public static TextureRegion gameOverMainMenu;
    public static TextureRegion greenGameOverTabela;
    public static TextureRegion backButtonGameOver;
    public static TextureRegion achievmentsGameOver;
    public static TextureRegion leaderboardsGameOver;
    public static TextureRegion controlsGameOver;
    public static TextureRegion shareGameOver;
    public static TextureRegion soundOnGameOver;
    public static TextureRegion soundOffGameOver;
    public static TextureRegion musicOnGameOver;
    public static TextureRegion musicOffGameOver;
    public static TextureRegion runTemplate_G;
    public static TextureRegion runMaterial_G;
    public static TextureRegion redTabela_G;
    public static TextureRegion somethingNothingGameOver;
    /**
     * Regions cut from itemsFont. The same atlas also holds fontSmallRed and fontMediumCyan.
     */
    public static TextureRegion buyCoins;
    public static TextureRegion runCoin;
    public static TextureRegion angleBow;
    public static TextureRegion angleBow1;
    public static TextureRegion angleBow2;
    public static TextureRegion angleBow3;
    public static TextureRegion aetherLabShop;
    public static TextureRegion redGameOverTabela;
    public static TextureRegion greenGameOverTabela1;
    public static TextureRegion invYesTabela;
    public static TextureRegion invNoTabela;
    public static TextureRegion blurF;
    public static TextureRegion shopConstractor;
    public static TextureRegion shopConstractorL;
    public static TextureRegion tipArms;
    public static TextureRegion shopConstractorLMask;
    public static TextureRegion tabelaShop2;
    public static TextureRegion tabelaShop;
    public static TextureRegion xCloseShop;
    public static TextureRegion somethingNothingF;
    /**
     * Regions from itemsFontColor. That atlas also carries the four colour fonts fontRed,
     * fontBlue, fontGreen and fontYellow.
     */
    public static TextureRegion runCoinR;
    public static TextureRegion coinSmFc;
    public static TextureRegion myTabelaR;
    public static TextureRegion endTabelaR;
    public static TextureRegion explodeScore0R;
    public static TextureRegion explodeScore1R;
    public static TextureRegion explodeScore2R;
    public static TextureRegion explodeScore3R;
    public static TextureRegion explodeScore4R;
    public static TextureRegion explodeScore5R;
    public static TextureRegion explodeScore6R;
    public static TextureRegion explodeScore7R;
    public static TextureRegion trophyFc;
    public static TextureRegion trophyFc2;
    public static TextureRegion somethingNothing_R;
    /**
     * Flag-screen regions cut in load from itemsFlag.
     */
    public static TextureRegion multiplayerFlags;
    public static TextureRegion leftFlags;
    public static TextureRegion rightFlags;
    public static TextureRegion rightFlagsArrow;
    public static TextureRegion shadowCl;
    public static TextureRegion flagPicker;
    public static TextureRegion noFlagShadowCl;
    public static TextureRegion noFlagPicker;
    public static TextureRegion noFlagLtr;
    /**
     * load never sets this field. Within this class only loadFlagPicked assigns it, from
     * coordinates held on the game object, so it stays null until that method has been called.
     */
    public static TextureRegion flagPicked;
    /**
     * flag0 to flag3 are set only by loadFlags, one field per call, chosen by its index argument.
     * load leaves them untouched.
     */
    public static TextureRegion flag0;
    public static TextureRegion flag1;
    public static TextureRegion flag2;
    public static TextureRegion flag3;
    public static TextureRegion somethingNothingFlag;
    /**
     * Control-tutorial regions, all from itemsControls.
     */
    public static TextureRegion bgrControls1;
    public static TextureRegion bgrControls2;
    public static TextureRegion bgrControls3;
    public static TextureRegion bgrControls4;
    public static TextureRegion antixeiras;
    public static TextureRegion fingerPrint;
    public static TextureRegion tapHand;
    public static TextureRegion sensitivityC;
    public static TextureRegion xCloseControls;
    public static TextureRegion arrowsButton;
    public static TextureRegion tapScreenTemp;
    public static TextureRegion moveXTemp;
    public static TextureRegion turn;
    public static TextureRegion left;
    public static TextureRegion right;
    public static TextureRegion turnWhileJ;
    public static TextureRegion keepScreen;
    public static TextureRegion tapped;
    public static TextureRegion checkBox;
    public static TextureRegion checkMark;
    public static TextureRegion ground2;
    public static TextureRegion realJ;
    public static TextureRegion tip;
    public static TextureRegion warningTabela;
    public static TextureRegion yellowAttention;
    public static TextureRegion yellowStable;
    public static TextureRegion orangeAttention;
    public static TextureRegion orangeStable;
    public static TextureRegion bar;
    public static TextureRegion controlsVideo;
    public static TextureRegion greenArrow;
    public static TextureRegion redArrow;
    /**
     * In-game HUD regions from itemsBigFont, which also holds bigFontRed and bigFontYellow.
     */
    public static TextureRegion pistaTube;
    public static TextureRegion velTube;
    public static TextureRegion greenTrack;
    public static TextureRegion redTrack;
    public static TextureRegion yellowTrack;
    public static TextureRegion blueTrack;
    public static TextureRegion negTrack;
    public static TextureRegion alienTrack;
    public static TextureRegion levelStr;
    public static TextureRegion levelS_Str;
    public static TextureRegion jumpStr;
    public static TextureRegion cdStr1;
    public static TextureRegion cdStr2;
    public static TextureRegion cdStr3;
    public static TextureRegion tapScreen;
    /**
     * On-screen keyboard keys from itemsKeyboard. Fields ending in _L belong to the lowercase
     * layer, _C to the uppercase layer and _S to the symbols layer, going by the rows load cuts
     * them from.
     */
    public static TextureRegion ltr_q;
    public static TextureRegion ltr_w;
    public static TextureRegion ltr_e;
    public static TextureRegion ltr_r;
    public static TextureRegion ltr_t;
    public static TextureRegion ltr_y;
    public static TextureRegion ltr_u;
    public static TextureRegion ltr_i;
    public static TextureRegion ltr_o;
    public static TextureRegion ltr_p;
    public static TextureRegion ltr_a;
    public static TextureRegion ltr_s;
    public static TextureRegion ltr_d;
    public static TextureRegion ltr_f;
    public static TextureRegion ltr_g;
    public static TextureRegion ltr_h;
    public static TextureRegion ltr_j;
    public static TextureRegion ltr_k;
    public static TextureRegion ltr_l;
    public static TextureRegion upperCase_L;
    public static TextureRegion ltr_z;
    public static TextureRegion ltr_x;
    public static TextureRegion ltr_c;
    public static TextureRegion ltr_v;
    public static TextureRegion ltr_b;
    public static TextureRegion ltr_n;
    public static TextureRegion ltr_m;
    public static TextureRegion backSpace_L;
    public static TextureRegion symbols123_L;
    public static TextureRegion space_L;
    public static TextureRegion enter_L;
    public static TextureRegion ltr_Q;
    public static TextureRegion ltr_W;
    public static TextureRegion ltr_E;
    public static TextureRegion ltr_R;
    public static TextureRegion ltr_T;
    public static TextureRegion ltr_Y;
    public static TextureRegion ltr_U;
    public static TextureRegion ltr_I;
    public static TextureRegion ltr_O;
    public static TextureRegion ltr_P;
    public static TextureRegion ltr_A;
    public static TextureRegion ltr_S;
    public static TextureRegion ltr_D;
    public static TextureRegion ltr_F;
    public static TextureRegion ltr_G;
    public static TextureRegion ltr_H;
    public static TextureRegion ltr_J;
    public static TextureRegion ltr_K;
    public static TextureRegion ltr_L;
    public static TextureRegion lowerCase_C;
    public static TextureRegion ltr_Z;
    public static TextureRegion ltr_X;
    public static TextureRegion ltr_C;
    public static TextureRegion ltr_V;
    public static TextureRegion ltr_B;
    public static TextureRegion ltr_N;
    public static TextureRegion ltr_M;
    public static TextureRegion backSpace_C;
    public static TextureRegion symbols123_C;
    public static TextureRegion space_C;
    public static TextureRegion enter_C;
    public static TextureRegion numb_1;
    public static TextureRegion numb_2;
    public static TextureRegion numb_3;
    public static TextureRegion numb_4;
    public static TextureRegion numb_5;
    public static TextureRegion numb_6;
    public static TextureRegion numb_7;
    public static TextureRegion numb_8;
    public static TextureRegion numb_9;
    public static TextureRegion numb_0;
    public static TextureRegion papaki;
    public static TextureRegion diesi;
    public static TextureRegion dollar;
    public static TextureRegion underScore;
    public static TextureRegion andSymbol;
    public static TextureRegion minus;
    public static TextureRegion plus;
    public static TextureRegion parenthesi1;
    public static TextureRegion parenthesi2;
    public static TextureRegion slash;
    public static TextureRegion koma;
    public static TextureRegion dot;
    public static TextureRegion starSymbol;
    public static TextureRegion doubleQuotes;
    public static TextureRegion quote;
    public static TextureRegion doubleDot;
    public static TextureRegion semiColon;
    public static TextureRegion exclam;
    public static TextureRegion question;
    public static TextureRegion backSpace_S;
    public static TextureRegion ltr_ABC_S;
    public static TextureRegion space_S;
    public static TextureRegion enter_S;
    public static TextureRegion multi_ui_bgr;
    public static TextureRegion keyboard_bgr;
    /**
     * Multiplayer lobby regions from itemsMultiUI, followed by headers and invite buttons from
     * itemsMultiUI1.
     */
    public static TextureRegion typeYourName;
    public static TextureRegion characters8;
    public static TextureRegion typeTemplate;
    public static TextureRegion multiBigTemplate;
    public static TextureRegion welcome;
    public static TextureRegion multiTrophy;
    public static TextureRegion playerJoined;
    public static TextureRegion joinedNumb1;
    public static TextureRegion joinedNumb2;
    public static TextureRegion joinedNumb3;
    public static TextureRegion joinedNumb4;
    public static TextureRegion waitingPlayer;
    public static TextureRegion waitingNumb2;
    public static TextureRegion waitingNumb3;
    public static TextureRegion waitingNumb4;
    public static TextureRegion waitingDot;
    public static TextureRegion startMultiButton;
    public static TextureRegion stopMultiButton;
    public static TextureRegion backArrowButton;
    public static TextureRegion changeName;
    public static TextureRegion makeFriendBig;
    public static TextureRegion onlinePlayers;
    public static TextureRegion onlineplayersTemp;
    public static TextureRegion makeFriend;
    public static TextureRegion inviteFriend;
    public static TextureRegion removeFriend;
    public static TextureRegion makeFriendTemp;
    public static TextureRegion inviteShade;
    public static TextureRegion makeFr_Dot;
    public static TextureRegion makeFrHandShake;
    public static TextureRegion friendsButton;
    public static TextureRegion friendPlayersTemp;
    public static TextureRegion friendsOnline;
    public static TextureRegion friendsOffline;
    public static TextureRegion onlineplayers_bgr;
    public static TextureRegion smallThunder;
    public static TextureRegion friendsMultiPl4Header;
    public static TextureRegion friendsMultiPl2Header;
    public static TextureRegion autoMultiPl4Header;
    public static TextureRegion autoMultiPl2Header;
    public static TextureRegion invite3Friends;
    public static TextureRegion invite1Friend;
    public static TextureRegion inviteFriendsShade;
    public static TextureRegion invite2moreFr;
    public static TextureRegion invite1moreFr;
    public static TextureRegion typeFriendName;
    public static TextureRegion inviteFriendsH;
    public static TextureRegion onlinePlayersH;
    public static TextureRegion friendsH;
    public static TextureRegion chatroomsH;
    public static TextureRegion chatBubble;
    public static TextureRegion chatBubbleButton;
    public static TextureRegion somethingNothingMUI1;
    /**
     * Chatroom regions, all from itemsChat.
     */
    public static TextureRegion chatroom1;
    public static TextureRegion chatroom2;
    public static TextureRegion chatroom3;
    public static TextureRegion chatroom4;
    public static TextureRegion chatroom5;
    public static TextureRegion friendsChatroom;
    public static TextureRegion termsOfChat;
    public static TextureRegion reportChatAbuse;
    public static TextureRegion typeChatAbuserName;
    public static TextureRegion selectAbuseChatroom;
    public static TextureRegion report;
    public static TextureRegion chatPermission;
    /**
     * Tournament regions, all from itemsTournament. That atlas also supplies countDownFont and
     * prizesFont.
     */
    public static TextureRegion tournamentBttn;
    public static TextureRegion tournamentFlush1;
    public static TextureRegion tournamentFlush2;
    public static TextureRegion tournamentFlush3;
    public static TextureRegion tournamentHeader;
    public static TextureRegion tournamentBgr;
    public static TextureRegion tourDays;
    public static TextureRegion tourHours;
    public static TextureRegion tourMins;
    public static TextureRegion tourSec;
    public static TextureRegion tourNumber;
    public static TextureRegion multiplayerVideo;
    public static TextureRegion prizesTour;
    public static TextureRegion playersTour;
    public static TextureRegion winnersTour;
    public static TextureRegion prizesBgr;
    public static TextureRegion playersBgr;
    public static TextureRegion historyBgr;
    public static TextureRegion tourCoin;
    public static TextureRegion tourPlayersTemp;
    public static TextureRegion myWinnerBar;
    public static TextureRegion winnersBar;
    public static TextureRegion prAssignedBgr;
    public static TextureRegion prizeTrophy;
    public static TextureRegion tourRank;
    public static TextureRegion getCoins;
    public static TextureRegion noDataYet;
    public static TextureRegion somethingNothingTour;
    /**
     * Data-deletion panels: four 650 by 165 regions from itemsDeleteData.
     */
    public static TextureRegion deleteAllMyData;
    public static TextureRegion deleteFriendsAndChatmessages;
    public static TextureRegion deleteChatMessages;
    public static TextureRegion deleteTournamentData;
    /**
     * Indexed meshes built by loadDevice. device3D is a flat box and cubeTour3D a cube with
     * normals. They stay null if loadDevice returns early at its texture guard.
     */
    public static Vertices3 device3D;
    public static Vertices3 cubeTour3D;
    /**
     * Animations built in load. Each wraps a fixed array of regions together with a float first
     * argument. That argument ranges from 0.035 for capsuleFireAnim up to 0.25 for the four bertha
     * animations.
     */
    public static Animation torchAnim;
    public static Animation afrosAnim;
    public static Animation jetFire1Anim;
    public static Animation jetFire2Anim;
    public static Animation jetFire3Anim;
    public static Animation berthaBlueAnim;
    public static Animation berthaGreenAnim;
    public static Animation berthaRedAnim;
    public static Animation berthaYellowAnim;
    public static Animation checkpointAnim;
    public static Animation capsuleFireAnim;
    /**
     * Both tracks are created in loadDevice with looping on. Only music may start there. reload
     * chooses between the two tracks.
     */
    public static Music music;
    public static Music music1;
    /**
     * Fonts cut in load. Most share the trailing arguments 12, 40, 60 and differ only in their
     * atlas and offset; the exceptions are fontSmallCheckout, bigFontRed, bigFontYellow,
     * countDownFont and prizesFont.
     */
    public static Font font3;
    public static Font fontSmallCheckout;
    public static Font font5;
    public static Font fontSmallRed;
    public static Font fontMediumCyan;
    public static Font fontRed;
    public static Font fontBlue;
    public static Font fontGreen;
    public static Font fontYellow;
    public static Font bigFontRed;
    public static Font bigFontYellow;
    public static Font countDownFont;
    public static Font prizesFont;
    /**
     * Sound effects assigned by loadDevice and again by loadSound. A NullPointerException part way
     * through either method leaves later fields unassigned, which is why playSound and
     * releaseSound test for null before use.
     */
    public static Sound aetherSurfSound;
    public static Sound lifelossSound;
    public static Sound jumpSound;
    public static Sound clickSound;
    public static Sound tourCoins;
    public static Sound eatUfo;
    public static Sound pulverizeSound;
    public static Sound multiINVSound;
    public static Sound yuchouSound;
    public static Sound multiLifeSound;
    public static Sound hitSound;
    public static Sound jetFireSound;
    public static Sound capFireSound;
    public static Sound checkSound;
    public static Sound jetFireMSound;
    public static Sound goForItSound;
    public static Sound gonnaWinSound;
    public static Sound getFirstSound;
    public static Sound highfastSound;
    public static Sound powerSound;
    public static Sound screenTS;

    /**
     * Frees the 28 Texture fields one after another. Music and Sound objects are not released
     * here. Each call dereferences its field without a check, so load and loadDevice must both
     * have created their textures first; a null field throws and the textures after it are not
     * disposed.
     */
    public static void dispose() {
        Assets.itemsLogos.dispose();
        Assets.itemsLogosLab.dispose();
        Assets.items.dispose();
        Assets.itemsNeutralAge.dispose();
        Assets.items2.dispose();
        Assets.items3.dispose();
        Assets.items5.dispose();
        Assets.items6.dispose();
        Assets.itemsFont.dispose();
        Assets.itemsFontColor.dispose();
        Assets.itemsBigFont.dispose();
        Assets.itemsGameOver.dispose();
        Assets.itemsFlag.dispose();
        Assets.itemsCapsule.dispose();
        Assets.itemsWall.dispose();
        Assets.itemsUfo.dispose();
        Assets.itemsRobot.dispose();
        Assets.itemsControls.dispose();
        Assets.itemsTempIxtevo.dispose();
        Assets.itemsIxtevoGames.dispose();
        Assets.itemsKeyboard.dispose();
        Assets.itemsMultiUI.dispose();
        Assets.itemsMultiUI1.dispose();
        Assets.itemsChat.dispose();
        Assets.itemsTournament.dispose();
        Assets.itemsDeleteData.dispose();
        Assets.deviceTexture.dispose();
        Assets.cubeTourTexture.dispose();
    }

    /**
     * First loading stage. It creates the atlases, then cuts every fixed region, font and
     * animation from them. On failure it reports only by setting g.loadingErrorApp, since nothing
     * is returned or thrown. Regions are built after all textures because each region constructor
     * is handed its atlas object.
     */
    public static void load (GLGame g) {
        // Only NullPointerException is caught. Any other exception from a Texture constructor
        // propagates to the caller with the later atlases unassigned.
        try {
            // Each atlas is read from one PNG in the assets. The order here matters only on
            // failure: the first constructor that throws decides which fields are already set.
            Assets.itemsLogos = new Texture(g, "atlaslogos.png");
            Assets.itemsLogosLab = new Texture(g, "atlaslogoslab.png");
            Assets.items = new Texture(g, "atlasmainmenu.png");
            Assets.itemsNeutralAge = new Texture(g, "atlasneutralage.png");
            Assets.items2 = new Texture(g, "atlasshop.png");
            Assets.items3 = new Texture(g, "atlascheckout.png");
            Assets.items5 = new Texture(g, "atlasworld.png");
            Assets.items6 = new Texture(g, "atlasgame.png");
            Assets.itemsGameOver = new Texture(g, "atlasgameover.png");
            Assets.itemsFont = new Texture(g, "atlasfont.png");
            Assets.itemsFontColor = new Texture(g, "atlasfontcolor.png");
            Assets.itemsBigFont = new Texture(g, "atlasbigfont.png");
            Assets.itemsFlag = new Texture(g, "atlasflags.png");
            Assets.itemsCapsule = new Texture(g, "atlascapsule.png");
            Assets.itemsWall = new Texture(g, "atlaswall.png");
            Assets.itemsUfo = new Texture(g, "atlasufo.png");
            Assets.itemsRobot = new Texture(g, "atlasrobot.png");
            Assets.itemsControls = new Texture(g, "atlascontrols.png");
            Assets.itemsTempIxtevo = new Texture(g, "atlastempkosmos.png");
            Assets.itemsIxtevoGames = new Texture(g, "atlaskosmosgames.png");
            Assets.itemsKeyboard = new Texture(g, "atlaskeyboard.png");
            Assets.itemsMultiUI = new Texture(g, "atlasmultiui.png");
            Assets.itemsMultiUI1 = new Texture(g, "atlasmultiui1.png");
            Assets.itemsChat = new Texture(g, "atlaschat.png");
            Assets.itemsTournament = new Texture(g, "atlastournament.png");
            Assets.itemsDeleteData = new Texture(g, "atlasdeletedata.png");
        } catch (NullPointerException e){
            // The early return skips every region, font and animation below. On a first run they
            // all stay null; if load ran before, they keep the objects from that earlier call.
            g.loadingErrorApp = true;
            return;
        }

        // The arguments after the atlas read as x, y, width and height, and the layouts bear this
        // out. logoAether spans x 0 to 476, logoSurfer starts at x 485, and the stacked variants
        // below sit one height plus a 5-pixel gap apart.
        Assets.logoAether = new TextureRegion(Assets.itemsLogos, 0, 0, 476, 95);
        Assets.logoSurfer = new TextureRegion(Assets.itemsLogos, 485, 0, 524, 105);
        // The logoAether variants keep the 476 by 95 size and step down 100 pixels, from y 100 to
        // y 500. The logoSurfer variants below keep 524 by 105 and step 110 pixels, from y 110 to
        // y 550, all in the column at x 485.
        Assets.logoAether1 = new TextureRegion(Assets.itemsLogos, 0, 100, 476, 95);
        Assets.logoAether2 = new TextureRegion(Assets.itemsLogos, 0, 200, 476, 95);
        Assets.logoAether3 = new TextureRegion(Assets.itemsLogos, 0, 300, 476, 95);
        Assets.logoAether4 = new TextureRegion(Assets.itemsLogos, 0, 400, 476, 95);
        Assets.logoAether5 = new TextureRegion(Assets.itemsLogos, 0, 500, 476, 95);
        Assets.logoSurfer1 = new TextureRegion(Assets.itemsLogos, 485, 110, 524, 105);
        Assets.logoSurfer2 = new TextureRegion(Assets.itemsLogos, 485, 220, 524, 105);
        Assets.logoSurfer3 = new TextureRegion(Assets.itemsLogos, 485, 330, 524, 105);
        Assets.logoSurfer4 = new TextureRegion(Assets.itemsLogos, 485, 440, 524, 105);
        Assets.logoSurfer5 = new TextureRegion(Assets.itemsLogos, 485, 550, 524, 105);
        Assets.highScore1 = new TextureRegion(Assets.itemsLogos, 0, 935, 550, 85);
        Assets.highBackGr = new TextureRegion(Assets.itemsLogos, 1015, 1015, 5, 5);

        // The lab logo frames are 500 by 90, stepping 95 pixels from y 0 to y 475. The large
        // aetherLab image then starts at y 585 and is 431 tall, so it ends at y 1016.
        Assets.aetherLabLogo = new TextureRegion(Assets.itemsLogosLab, 0, 0, 500, 90);
        Assets.aetherLabLogo1 = new TextureRegion(Assets.itemsLogosLab, 0, 95, 500, 90);
        Assets.aetherLabLogo2 = new TextureRegion(Assets.itemsLogosLab, 0, 190, 500, 90);
        Assets.aetherLabLogo3 = new TextureRegion(Assets.itemsLogosLab, 0, 285, 500, 90);
        Assets.aetherLabLogo4 = new TextureRegion(Assets.itemsLogosLab, 0, 380, 500, 90);
        Assets.aetherLabLogo5 = new TextureRegion(Assets.itemsLogosLab, 0, 475, 500, 90);
        Assets.aetherLab = new TextureRegion(Assets.itemsLogosLab, 5, 585, 700, 431);

        // The close-button regions on this atlas and on the next one both use the 80 by 80 square
        // at (940, 940), each on its own texture. That works only while both PNGs keep their close
        // artwork at that position.
        Assets.tempIxtevo = new TextureRegion(Assets.itemsTempIxtevo, 5, 5, 700, 600);
        Assets.legalDoc = new TextureRegion(Assets.itemsTempIxtevo, 5, 610, 600, 80);
        Assets.ixtevoWebsite = new TextureRegion(Assets.itemsTempIxtevo, 5, 695, 490, 80);
        Assets.credits = new TextureRegion(Assets.itemsTempIxtevo, 5, 780, 340, 80);
        Assets.blurTK = new TextureRegion(Assets.itemsTempIxtevo, 885, 970, 50, 50);
        Assets.xCloseTempK = new TextureRegion(Assets.itemsTempIxtevo, 940, 940, 80, 80);

        Assets.spacesnakeIcon = new TextureRegion(Assets.itemsIxtevoGames, 5, 5, 512, 512);
        Assets.spacesnakeTitle = new TextureRegion(Assets.itemsIxtevoGames, 5, 525, 620, 105);
        Assets.biggestSnakeEver = new TextureRegion(Assets.itemsIxtevoGames, 5, 635, 500, 80);
        Assets.googlePlayBadge = new TextureRegion(Assets.itemsIxtevoGames, 5, 850, 570, 170);
        Assets.xCloseIxtevoGames = new TextureRegion(Assets.itemsIxtevoGames, 940, 940, 80, 80);
        Assets.ixtevoGamesBgr = new TextureRegion(Assets.itemsIxtevoGames, 855, 940, 80, 80);

        // dateTemplate at (5, 5) is 700 by 300 and so ends at y 305. enterDateOfBirth sits just
        // below it at y 310. The day, month and year labels share the height of 50 but have
        // different widths: 90, 140 and 110.
        Assets.enterDateOfBirth = new TextureRegion(Assets.itemsNeutralAge, 5, 310, 700, 70);
        Assets.dayOfBirth = new TextureRegion(Assets.itemsNeutralAge, 710, 5, 90, 50);
        Assets.monthOfBirth = new TextureRegion(Assets.itemsNeutralAge, 805, 5, 140,50);
        Assets.yearOfBirth = new TextureRegion(Assets.itemsNeutralAge, 710, 60, 110,50);
        // dateArrow, blankDate and slashDate are all 60 by 60. blankDate and slashDate are
        // adjacent at y 65, 65 pixels apart along x.
        Assets.dateArrow = new TextureRegion(Assets.itemsNeutralAge, 950, 5, 60, 60);
        Assets.blankDate = new TextureRegion(Assets.itemsNeutralAge, 820, 65, 60, 60);
        Assets.slashDate = new TextureRegion(Assets.itemsNeutralAge, 885, 65, 60, 60);
        Assets.dateTemplate = new TextureRegion(Assets.itemsNeutralAge, 5, 5, 700, 300);
        Assets.okAgeBttn = new TextureRegion(Assets.itemsNeutralAge, 710, 130, 250,80);

        // Most icons here are 100 by 100 on a 105-pixel grid, with columns at x 5, 110, 215, 320,
        // 425, 530, 635 and rows at y 5, 110, 215. For example, personalHiscores is in column 7 of
        // row 2: x = 5 + 6×105 = 635, y = 110.
        Assets.play = new TextureRegion(Assets.items, 5, 445, 380, 90);
        Assets.soundOn = new TextureRegion(Assets.items, 5, 110, 100, 100);
        Assets.soundOff = new TextureRegion(Assets.items, 110, 110, 100, 100);
        Assets.setIcon = new TextureRegion(Assets.items, 425, 215, 100, 100);
        Assets.share = new TextureRegion(Assets.items, 425, 110, 100, 100);
        Assets.controlsIcon = new TextureRegion(Assets.items, 530, 110, 100, 100);
        Assets.personalHiscores = new TextureRegion(Assets.items, 635, 110, 100, 100);
        // Twelve 100 by 100 frames that alternate between the column at x 810 and the column at x
        // 920. The 810 column runs y 0 to 550 in order. The 920 column starts at y 330 and wraps
        // to y 0, so the array reads 810/0, 920/330, 810/110, 920/440, and so on. 0.2 is the same
        // first argument that checkpointAnim uses.
        Assets.torchAnim = new Animation(0.2f, new TextureRegion[]{new TextureRegion(Assets.items, 810,
                0, 100, 100), new TextureRegion(Assets.items, 920, 330, 100, 100), new TextureRegion(Assets.items,
                810, 110, 100, 100), new TextureRegion(Assets.items, 920, 440, 100, 100),
                new TextureRegion(Assets.items, 810, 220, 100, 100), new TextureRegion(Assets.items,
                920, 550, 100, 100), new TextureRegion(Assets.items, 810, 330, 100, 100),
                new TextureRegion(Assets.items, 920, 0, 100, 100), new TextureRegion(Assets.items, 810,
                440, 100, 100), new TextureRegion(Assets.items, 920, 110, 100, 100),
                new TextureRegion(Assets.items, 810, 550, 100, 100), new TextureRegion(Assets.items,
                920, 220, 100, 100)});
        // ggs_controler breaks the square pattern at 100 by 70. ggs_cloudsave (195 by 120) and the
        // two 250 by 80 sign buttons also fall outside the icon grid.
        Assets.ggs_controler = new TextureRegion(Assets.items, 530, 215, 100, 70);
        Assets.ggs_achievements = new TextureRegion(Assets.items, 5, 5, 100, 100);
        Assets.ggs_leaderboards = new TextureRegion(Assets.items, 110, 5, 100, 100);
        Assets.ggs_multiplayer = new TextureRegion(Assets.items, 215, 5, 100, 100);
        Assets.ggs_cloudsave = new TextureRegion(Assets.items, 5, 320, 195, 120);
        Assets.ggs_signin = new TextureRegion(Assets.items, 320, 5, 100, 100);
        Assets.g_signIn = new TextureRegion(Assets.items, 390, 445, 250, 80);
        Assets.g_signOut = new TextureRegion(Assets.items, 390, 530, 250, 80);
        Assets.ggs_signout = new TextureRegion(Assets.items, 425, 5, 100, 100);
        Assets.musicIcon = new TextureRegion(Assets.items, 215, 110, 100, 100);
        Assets.musicIcon_no = new TextureRegion(Assets.items, 320, 110, 100, 100);
        Assets.remove_ads = new TextureRegion(Assets.items, 5, 215, 100, 100);
        Assets.coinsDoublerMM = new TextureRegion(Assets.items, 110, 215, 100, 100);
        Assets.rate_star = new TextureRegion(Assets.items, 320, 215, 100, 100);
        Assets.torchTag = new TextureRegion(Assets.items, 215, 215, 100, 100);
        Assets.gift = new TextureRegion(Assets.items, 390, 320, 100, 100);
        // controlsVideoM has the same 510 by 80 size as controlsVideo on itemsControls, so both
        // can be drawn in the same box.
        Assets.controlsVideoM = new TextureRegion(Assets.items, 5, 940, 510, 80);
        Assets.tipMainM = new TextureRegion(Assets.items, 495, 320, 150, 60);
        Assets.aetherLab_mm = new TextureRegion(Assets.items, 530, 5, 225, 40);
        Assets.controls_mm = new TextureRegion(Assets.items, 530, 50, 185, 40);
        Assets.spacesnakeButton = new TextureRegion(Assets.items, 285, 320, 100, 100);
        // The two small labels share the row at y 540: a 140-wide strip at x 5 and a 35-wide strip
        // at x 150, 5 pixels apart.
        Assets.spacesnake_mm = new TextureRegion(Assets.items, 5, 540, 140, 25);
        Assets.spacesnake_mm_AD = new TextureRegion(Assets.items, 150, 540, 35, 25);

        // The J pair, planetMaskJ and objPickerJ, are 120 by 150 and sit in the column at x 900.
        // planetMask and objPicker are 100 by 100 at y 485.
        Assets.planetMask = new TextureRegion(Assets.items2, 360, 485, 100, 100);
        Assets.planetMaskJ = new TextureRegion(Assets.items2, 900, 640, 120, 150);
        Assets.objPicker = new TextureRegion(Assets.items2, 255, 485, 100, 100);
        Assets.objPickerJ = new TextureRegion(Assets.items2, 900, 485, 120, 150);
        // The arrows are 80 by 80 squares. leftArrowShop sits to the right of rightArrowShop in
        // the atlas, at x 90 against x 5.
        Assets.leftArrowShop = new TextureRegion(Assets.items2, 90, 540, 80, 80);
        Assets.rightArrowShop = new TextureRegion(Assets.items2, 5, 540, 80, 80);
        Assets.lock = new TextureRegion(Assets.items2, 175, 565, 40, 46);
        // The colour tags are 110 by 40 in a 2 by 2 block: blue at (5, 735), yellow at (120, 735),
        // red at (5, 780) and green at (120, 780).
        Assets.greenColor = new TextureRegion(Assets.items2, 120, 780, 110, 40);
        Assets.redColor = new TextureRegion(Assets.items2, 5, 780, 110, 40);
        Assets.yellowColor = new TextureRegion(Assets.items2, 120, 735, 110, 40);
        Assets.blueColor = new TextureRegion(Assets.items2, 5, 735, 110, 40);
        // Pickers and masks are all 120 by 50, spread over the area from y 485 to 695. Each
        // colour's picker and mask are at unrelated positions, so check both when moving artwork.
        Assets.bluePicker = new TextureRegion(Assets.items2, 5, 485, 120, 50);
        Assets.yellowPicker = new TextureRegion(Assets.items2, 255, 645, 120, 50);
        Assets.redPicker = new TextureRegion(Assets.items2, 130, 680, 120, 50);
        Assets.greenPicker = new TextureRegion(Assets.items2, 5, 680, 120, 50);
        Assets.blueMask = new TextureRegion(Assets.items2, 255, 590, 120, 50);
        Assets.yellowMask = new TextureRegion(Assets.items2, 130, 625, 120, 50);
        Assets.redMask = new TextureRegion(Assets.items2, 5, 625, 120, 50);
        Assets.greenMask = new TextureRegion(Assets.items2, 130, 485, 120, 50);
        Assets.surfS = new TextureRegion(Assets.items2, 170, 960, 200, 60);
        // Three 200 by 120 frames along y 900, at x 375, 580 and 785, which is a 205-pixel step.
        // The other two shop jet animations below take their frames from the block between y 485
        // and y 735.
        Assets.jetFire1AnimS = new Animation(0.1f, new TextureRegion[]{new TextureRegion(
                Assets.items2, 375, 900, 200, 120), new TextureRegion(Assets.items2, 580, 900, 200, 120),
                new TextureRegion(Assets.items2, 785, 900, 200, 120)});
        // Frames at (670, 610), (465, 735) and (670, 735). The order runs across two rows rather
        // than down one column.
        Assets.jetFire2AnimS = new Animation(0.1f, new TextureRegion[]{new TextureRegion(
                Assets.items2, 670, 610, 200, 120), new TextureRegion(Assets.items2, 465, 735, 200, 120),
                new TextureRegion(Assets.items2, 670, 735, 200, 120)});
        // Frames at (465, 485), (670, 485) and (465, 610). Together with jetFire2AnimS, these fill
        // a 2 by 3 block of 200 by 120 cells starting at (465, 485).
        Assets.jetFire3AnimS = new Animation(0.1f, new TextureRegion[]{new TextureRegion(
                Assets.items2, 465, 485, 200, 120), new TextureRegion(Assets.items2, 670, 485, 200, 120),
                new TextureRegion(Assets.items2, 465, 610, 200, 120)});
        Assets.somethingNothingS = new TextureRegion(Assets.items2, 0, 0, 2, 2);

        Assets.backButton3 = new TextureRegion(Assets.items3, 200, 485, 100, 100);
        Assets.checkoutBGR = new TextureRegion(Assets.items3, 60, 595, 50, 50);
        Assets.coin3 = new TextureRegion(Assets.items3, 5, 485, 53, 50);
        Assets.coinSm3 = new TextureRegion(Assets.items3, 65, 485, 42, 40);
        // Coin packs are 160 by 160 squares on a 165-pixel grid, with columns at x 485, 650, 815
        // and rows at y 5, 170, 335. Amounts grow from right to left: row y 170 holds 100000 at x
        // 815, 200000 at 650 and 500000 at 485, and row y 5 holds 1000000 to 3000000 the same way.
        Assets.stack100000 = new TextureRegion(Assets.items3, 815, 170, 160, 160);
        Assets.stack200000 = new TextureRegion(Assets.items3, 650, 170, 160, 160);
        Assets.stack500000 = new TextureRegion(Assets.items3, 485, 170, 160, 160);
        Assets.stack1000000 = new TextureRegion(Assets.items3, 815, 5, 160, 160);
        Assets.stack2000000 = new TextureRegion(Assets.items3, 650, 5, 160, 160);
        Assets.stack3000000 = new TextureRegion(Assets.items3, 485, 5, 160, 160);
        // coinsDoubler and remove_ads3 take the third row (y 335) of that grid, in columns 650 and
        // 485.
        Assets.coinsDoubler = new TextureRegion(Assets.items3, 650, 335, 160, 160);
        Assets.remove_ads3 = new TextureRegion(Assets.items3, 485, 335, 160, 160);
        // The three 380 by 90 banners are stacked every 95 pixels: purchaseFailed at y 740,
        // purchaseSuccesful at y 835 and greenConstractor at y 930.
        Assets.purchaseSuccesful = new TextureRegion(Assets.items3, 5, 835, 380, 90);
        Assets.purchaseFailed = new TextureRegion(Assets.items3, 5, 740, 380, 90);
        Assets.greenConstractor = new TextureRegion(Assets.items3, 5, 930, 380, 90);
        // blur3 and checkoutBGR are neighbouring 50 by 50 squares at y 595, at x 5 and x 60.
        Assets.blur3 = new TextureRegion(Assets.items3, 5, 595, 50, 50);
        Assets.xCloseCHECKout = new TextureRegion(Assets.items3, 115, 485, 80, 80);
        Assets.save_restoreLab = new TextureRegion(Assets.items3, 305, 500, 460, 60);

        // font3 takes the atlas, an offset and the trailing numbers 12, 40, 60. fontSmallCheckout
        // reads the same atlas from offset (636, 636) with 12, 32, 48, a smaller cell in the same
        // proportions.
        Assets.font3 = new Font(Assets.items3, 0, 0, 12, 40, 60);
        Assets.fontSmallCheckout = new Font(Assets.items3, 636, 636, 12, 32, 48);

        // The four mode buttons below are 550 by 100, stacked every 105 pixels from y 90. That
        // puts them directly under videoTemplate at (5, 5), which is 80 tall.
        Assets.cart = new TextureRegion(Assets.items5, 860, 860, 100, 100);
        Assets.singlePlayer = new TextureRegion(Assets.items5, 485, 775, 440, 80);
        Assets.multiPlayer = new TextureRegion(Assets.items5, 485, 645, 430, 125);
        Assets.autoMulti4Players = new TextureRegion(Assets.items5, 5, 90, 550, 100);
        Assets.autoMulti2Players = new TextureRegion(Assets.items5, 5, 195, 550, 100);
        Assets.friendsMultiPlayers = new TextureRegion(Assets.items5, 5, 300, 550, 100);
        Assets.chatrooms = new TextureRegion(Assets.items5, 5, 405, 550, 100);
        // The On and Off chatroom toggles are 115 by 70, side by side at y 155 (x 560 and 680).
        // The two flag choosers and deleteDataMain are 310 by 70, stacked at y 5, 80 and 230 in
        // the column at x 560.
        Assets.chatroomsOn = new TextureRegion(Assets.items5, 560, 155, 115, 70);
        Assets.chatroomsOff = new TextureRegion(Assets.items5, 680, 155, 115, 70);
        Assets.flagChooser = new TextureRegion(Assets.items5, 560, 5, 310, 70);
        Assets.flagChooser1 = new TextureRegion(Assets.items5, 560, 80, 310, 70);
        Assets.deleteDataMain = new TextureRegion(Assets.items5, 560, 230, 310, 70);
        Assets.multiUI_bgr = new TextureRegion(Assets.items5, 860, 970, 50, 50);
        Assets.coin5 = new TextureRegion(Assets.items5, 915, 965, 53, 50);
        // The four lights are 20 by 20 along y 195, stepping 25 pixels: yellow at x 905, red at
        // 930, green at 955 and blue at 980.
        Assets.lightYellow = new TextureRegion(Assets.items5, 905, 195, 20, 20);
        Assets.lightRed = new TextureRegion(Assets.items5, 930, 195, 20, 20);
        Assets.lightGreen = new TextureRegion(Assets.items5, 955, 195, 20, 20);
        Assets.lightBlue = new TextureRegion(Assets.items5, 980, 195, 20, 20);
        Assets.multiReady = new TextureRegion(Assets.items5, 795, 895, 60, 60);
        Assets.videoTemplate = new TextureRegion(Assets.items5, 5, 5, 550, 80);
        Assets.maskRC = new TextureRegion(Assets.items5, 1010, 1010, 10, 10);
        Assets.klaketaVideo = new TextureRegion(Assets.items5, 790, 960, 65, 55);

        // font5 shares the 12, 40, 60 trailing arguments of font3 but reads items5 from offset (0,
        // 540).
        Assets.font5 = new Font(Assets.items5, 0, 540, 12, 40, 60);

        Assets.surferMask = new TextureRegion(Assets.items6, 840, 870, 100, 150);
        Assets.surferWomanMask = new TextureRegion(Assets.items6, 920, 665, 100, 150);
        Assets.berthaMask = new TextureRegion(Assets.items6, 750, 940, 80, 80);
        // Level-1 and level-2 upgrade icons sit along y 935 at x steps of 80: upBlue1 at 5,
        // upGreen1 at 85, upRed1 at 165, upYellow1 at 245, upYellow2 at 325, upBlue2 at 405,
        // upGreen2 at 485, upRed2 at 565. Levels 3 and 4 sit in the column at x 840.
        Assets.upBlue1 = new TextureRegion(Assets.items6, 5, 935, 75, 75);
        Assets.upBlue2 = new TextureRegion(Assets.items6, 405, 935, 75, 75);
        // The level-3 icons step down by 80 from y 5 (blue, green, red, yellow). Level 4 continues
        // at 325 and 405 for blue and green, then jumps to 650 and 730 for red and yellow, past
        // the afrosAnim frames at y 485 to 645.
        Assets.upBlue3 = new TextureRegion(Assets.items6, 840, 5, 75, 75);
        Assets.upBlue4 = new TextureRegion(Assets.items6, 840, 325, 75, 75);
        Assets.upGreen1 = new TextureRegion(Assets.items6, 85, 935, 75, 75);
        Assets.upGreen2 = new TextureRegion(Assets.items6, 485, 935, 75, 75);
        Assets.upGreen3 = new TextureRegion(Assets.items6, 840, 85, 75, 75);
        Assets.upGreen4 = new TextureRegion(Assets.items6, 840, 405, 75, 75);
        Assets.upYellow1 = new TextureRegion(Assets.items6, 245, 935, 75, 75);
        Assets.upYellow2 = new TextureRegion(Assets.items6, 325, 935, 75, 75);
        Assets.upYellow3 = new TextureRegion(Assets.items6, 840, 245, 75, 75);
        Assets.upYellow4 = new TextureRegion(Assets.items6, 840, 730, 75, 75);
        Assets.upRed1 = new TextureRegion(Assets.items6, 165, 935, 75, 75);
        Assets.upRed2 = new TextureRegion(Assets.items6, 565, 935, 75, 75);
        Assets.upRed3 = new TextureRegion(Assets.items6, 840, 165, 75, 75);
        Assets.upRed4 = new TextureRegion(Assets.items6, 840, 650, 75, 75);
        // The figure grid has columns every 104 pixels and rows every 155. Men in blue, green, red
        // and yellow take x 4, 108, 212, 316; women in the same colour order take 420, 524, 628,
        // 732. Rows y 5 and 160 hold R1/R2, 315 and 470 hold F1/F2, and 625 and 780 hold J1/J2.
        // For example, womanRedF2 is at x = 4 + 6×104 = 628, y = 5 + 3×155 = 470.
        Assets.manBlueR1 = new TextureRegion(Assets.items6, 4, 5, 100, 150);
        Assets.manBlueR2 = new TextureRegion(Assets.items6, 4, 160, 100, 150);
        Assets.manBlueF1 = new TextureRegion(Assets.items6, 4, 315, 100, 150);
        Assets.manBlueF2 = new TextureRegion(Assets.items6, 4, 470, 100, 150);
        Assets.manBlueJ1 = new TextureRegion(Assets.items6, 4, 625, 100, 150);
        Assets.manBlueJ2 = new TextureRegion(Assets.items6, 4, 780, 100, 150);
        Assets.manGreenR1 = new TextureRegion(Assets.items6, 108, 5, 100, 150);
        Assets.manGreenR2 = new TextureRegion(Assets.items6, 108, 160, 100, 150);
        Assets.manGreenF1 = new TextureRegion(Assets.items6, 108, 315, 100, 150);
        Assets.manGreenF2 = new TextureRegion(Assets.items6, 108, 470, 100, 150);
        Assets.manGreenJ1 = new TextureRegion(Assets.items6, 108, 625, 100, 150);
        Assets.manGreenJ2 = new TextureRegion(Assets.items6, 108, 780, 100, 150);
        Assets.manRedR1 = new TextureRegion(Assets.items6, 212, 5, 100, 150);
        Assets.manRedR2 = new TextureRegion(Assets.items6, 212, 160, 100, 150);
        Assets.manRedF1 = new TextureRegion(Assets.items6, 212, 315, 100, 150);
        Assets.manRedF2 = new TextureRegion(Assets.items6, 212, 470, 100, 150);
        Assets.manRedJ1 = new TextureRegion(Assets.items6, 212, 625, 100, 150);
        Assets.manRedJ2 = new TextureRegion(Assets.items6, 212, 780, 100, 150);
        Assets.manYellowR1 = new TextureRegion(Assets.items6, 316, 5, 100, 150);
        Assets.manYellowR2 = new TextureRegion(Assets.items6, 316, 160, 100, 150);
        Assets.manYellowF1 = new TextureRegion(Assets.items6, 316, 315, 100, 150);
        Assets.manYellowF2 = new TextureRegion(Assets.items6, 316, 470, 100, 150);
        Assets.manYellowJ1 = new TextureRegion(Assets.items6, 316, 625, 100, 150);
        Assets.manYellowJ2 = new TextureRegion(Assets.items6, 316, 780, 100, 150);
        Assets.womanBlueR1 = new TextureRegion(Assets.items6, 420, 5, 100, 150);
        Assets.womanBlueR2 = new TextureRegion(Assets.items6, 420, 160, 100, 150);
        Assets.womanBlueF1 = new TextureRegion(Assets.items6, 420, 315, 100, 150);
        Assets.womanBlueF2 = new TextureRegion(Assets.items6, 420, 470, 100, 150);
        Assets.womanBlueJ1 = new TextureRegion(Assets.items6, 420, 625, 100, 150);
        Assets.womanBlueJ2 = new TextureRegion(Assets.items6, 420, 780, 100, 150);
        Assets.womanGreenR1 = new TextureRegion(Assets.items6, 524, 5, 100, 150);
        Assets.womanGreenR2 = new TextureRegion(Assets.items6, 524, 160, 100, 150);
        Assets.womanGreenF1 = new TextureRegion(Assets.items6, 524, 315, 100, 150);
        Assets.womanGreenF2 = new TextureRegion(Assets.items6, 524, 470, 100, 150);
        Assets.womanGreenJ1 = new TextureRegion(Assets.items6, 524, 625, 100, 150);
        Assets.womanGreenJ2 = new TextureRegion(Assets.items6, 524, 780, 100, 150);
        Assets.womanRedR1 = new TextureRegion(Assets.items6, 628, 5, 100, 150);
        Assets.womanRedR2 = new TextureRegion(Assets.items6, 628, 160, 100, 150);
        Assets.womanRedF1 = new TextureRegion(Assets.items6, 628, 315, 100, 150);
        Assets.womanRedF2 = new TextureRegion(Assets.items6, 628, 470, 100, 150);
        Assets.womanRedJ1 = new TextureRegion(Assets.items6, 628, 625, 100, 150);
        Assets.womanRedJ2 = new TextureRegion(Assets.items6, 628, 780, 100, 150);
        Assets.womanYellowR1 = new TextureRegion(Assets.items6, 732, 5, 100, 150);
        Assets.womanYellowR2 = new TextureRegion(Assets.items6, 732, 160, 100, 150);
        Assets.womanYellowF1 = new TextureRegion(Assets.items6, 732, 315, 100, 150);
        Assets.womanYellowF2 = new TextureRegion(Assets.items6, 732, 470, 100, 150);
        Assets.womanYellowJ1 = new TextureRegion(Assets.items6, 732, 625, 100, 150);
        Assets.womanYellowJ2 = new TextureRegion(Assets.items6, 732, 780, 100, 150);
        // Three 50 by 50 frames in the column at x 840, at y 485, 540 and 595 (a 55-pixel step).
        // Its first argument of 0.05 is smaller than every other animation's except
        // capsuleFireAnim's 0.035.
        Assets.afrosAnim = new Animation(0.05f, new TextureRegion[]{new TextureRegion(
                Assets.items6, 840, 485, 50, 50), new TextureRegion(Assets.items6, 840, 540, 50, 50),
                new TextureRegion(Assets.items6, 840, 595, 50, 50)});
        // surf and jet1 to jet3 are 100 by 30 strips in the column at x 920, stepping 35 pixels
        // from y 5 to y 110. The jet-fire frames continue down the same column below them.
        Assets.surf = new TextureRegion(Assets.items6, 920, 5, 100, 30);
        Assets.jet1 = new TextureRegion(Assets.items6, 920, 40, 100, 30);
        Assets.jet2 = new TextureRegion(Assets.items6, 920, 75, 100, 30);
        Assets.jet3 = new TextureRegion(Assets.items6, 920, 110, 100, 30);
        // The three game jet animations interleave in the column at x 920, 65 pixels apart.
        // jetFire1Anim uses y 145, 340, 535; jetFire2Anim uses 210, 405, 600; jetFire3Anim uses
        // 275 and 470. Each frame is 100 by 60, and each animation steps 195 pixels between
        // frames.
        Assets.jetFire1Anim = new Animation(0.1f, new TextureRegion[]{new TextureRegion(
                Assets.items6, 920, 145, 100, 60), new TextureRegion(Assets.items6, 920, 340, 100, 60),
                new TextureRegion(Assets.items6, 920, 535, 100, 60)});
        Assets.jetFire2Anim = new Animation(0.1f, new TextureRegion[]{new TextureRegion(
                Assets.items6, 920, 210, 100, 60), new TextureRegion(Assets.items6, 920, 405, 100, 60),
                new TextureRegion(Assets.items6, 920, 600, 100, 60)});
        // The third frame of jetFire3Anim leaves the x 920 column and comes from (645, 935).
        // Moving it back into the column would overlap the masks cut at x 920 from y 665.
        Assets.jetFire3Anim = new Animation(0.1f, new TextureRegion[]{new TextureRegion(
                Assets.items6, 920, 275, 100, 60), new TextureRegion(Assets.items6, 920, 470, 100, 60),
                new TextureRegion(Assets.items6, 645, 935, 100, 60)});
        Assets.somethingNothingG = new TextureRegion(Assets.items6, 0, 0, 2, 2);

        // Robot-atlas regions. eggLife is a 210 by 335 image at (810, 685). arcadeFlush and
        // arcadeStar are small squares at the top right of the atlas.
        Assets.somethingNothingR = new TextureRegion(Assets.itemsRobot, 0, 0, 2, 2);
        Assets.eggLife = new TextureRegion(Assets.itemsRobot, 810, 685, 210, 335);
        Assets.arcadeFlush = new TextureRegion(Assets.itemsRobot, 970, 40, 50, 50);
        Assets.arcadeStar = new TextureRegion(Assets.itemsRobot, 990, 5, 30, 30);
        // Each bertha colour has four 160 by 160 frames. Blue, green and red each fill a column (x
        // 420, 580, 740) at y 0, 160, 320, 480. Yellow takes the 2 by 2 block below blue and
        // green, at y 640 and 800. All four use 0.25, the largest first argument in this class.
        Assets.berthaBlueAnim = new Animation(0.25f, new TextureRegion[]{new TextureRegion(
                Assets.itemsRobot, 420, 0, 160, 160), new TextureRegion(Assets.itemsRobot, 420, 160, 160, 160),
                new TextureRegion(Assets.itemsRobot, 420, 320, 160, 160), new TextureRegion(Assets.itemsRobot,
                420, 480, 160, 160)});
        Assets.berthaGreenAnim = new Animation(0.25f, new TextureRegion[]{new TextureRegion(
                Assets.itemsRobot, 580, 0, 160, 160), new TextureRegion(Assets.itemsRobot, 580, 160, 160, 160),
                new TextureRegion(Assets.itemsRobot, 580, 320, 160, 160), new TextureRegion(Assets.itemsRobot,
                580, 480, 160, 160)});
        Assets.berthaRedAnim = new Animation(0.25f, new TextureRegion[]{new TextureRegion(
                Assets.itemsRobot, 740, 0, 160, 160), new TextureRegion(Assets.itemsRobot, 740, 160, 160, 160),
                new TextureRegion(Assets.itemsRobot, 740, 320, 160, 160), new TextureRegion(Assets.itemsRobot,
                740, 480, 160, 160)});
        Assets.berthaYellowAnim = new Animation(0.25f, new TextureRegion[]{new TextureRegion(Assets.itemsRobot,
                420, 640, 160, 160), new TextureRegion(Assets.itemsRobot, 420, 800, 160, 160),
                new TextureRegion(Assets.itemsRobot, 580, 640, 160, 160), new TextureRegion(Assets.itemsRobot,
                580, 800, 160, 160)});
        // Robot frames reuse the figure columns (x 4, 108, 212, 316 for blue, green, red, yellow).
        // They are 130 tall, so rows step 135 pixels: y 5, 140, 275, 410, 545, 680 for R1, R2, F1,
        // F2, J1, J2. For example, robotYellowJ2 is at x 316, y = 5 + 5×135 = 680.
        Assets.robotBlueR1 = new TextureRegion(Assets.itemsRobot, 4, 5, 100, 130);
        Assets.robotBlueR2 = new TextureRegion(Assets.itemsRobot, 4, 140, 100, 130);
        Assets.robotBlueF1 = new TextureRegion(Assets.itemsRobot, 4, 275, 100, 130);
        Assets.robotBlueF2 = new TextureRegion(Assets.itemsRobot, 4, 410, 100, 130);
        Assets.robotBlueJ1 = new TextureRegion(Assets.itemsRobot, 4, 545, 100, 130);
        Assets.robotBlueJ2 = new TextureRegion(Assets.itemsRobot, 4, 680, 100, 130);
        Assets.robotGreenR1 = new TextureRegion(Assets.itemsRobot, 108, 5, 100, 130);
        Assets.robotGreenR2 = new TextureRegion(Assets.itemsRobot, 108, 140, 100, 130);
        Assets.robotGreenF1 = new TextureRegion(Assets.itemsRobot, 108, 275, 100, 130);
        Assets.robotGreenF2 = new TextureRegion(Assets.itemsRobot, 108, 410, 100, 130);
        Assets.robotGreenJ1 = new TextureRegion(Assets.itemsRobot, 108, 545, 100, 130);
        Assets.robotGreenJ2 = new TextureRegion(Assets.itemsRobot, 108, 680, 100, 130);
        Assets.robotRedR1 = new TextureRegion(Assets.itemsRobot, 212, 5, 100, 130);
        Assets.robotRedR2 = new TextureRegion(Assets.itemsRobot, 212, 140, 100, 130);
        Assets.robotRedF1 = new TextureRegion(Assets.itemsRobot, 212, 275, 100, 130);
        Assets.robotRedF2 = new TextureRegion(Assets.itemsRobot, 212, 410, 100, 130);
        Assets.robotRedJ1 = new TextureRegion(Assets.itemsRobot, 212, 545, 100, 130);
        Assets.robotRedJ2 = new TextureRegion(Assets.itemsRobot, 212, 680, 100, 130);
        Assets.robotYellowR1 = new TextureRegion(Assets.itemsRobot, 316, 5, 100, 130);
        Assets.robotYellowR2 = new TextureRegion(Assets.itemsRobot, 316, 140, 100, 130);
        Assets.robotYellowF1 = new TextureRegion(Assets.itemsRobot, 316, 275, 100, 130);
        Assets.robotYellowF2 = new TextureRegion(Assets.itemsRobot, 316, 410, 100, 130);
        Assets.robotYellowJ1 = new TextureRegion(Assets.itemsRobot, 316, 545, 100, 130);
        Assets.robotYellowJ2 = new TextureRegion(Assets.itemsRobot, 316, 680, 100, 130);

        // The UFO images sit in two columns, x 5 and 370, which are 365 apart, with rows every 145
        // pixels. ufo1 to ufo6 fill the first column from y 5 to 730; ufo7 to ufo10 take the top
        // four rows of the second.
        Assets.ufo1 = new TextureRegion(Assets.itemsUfo, 5, 5, 360, 140);
        Assets.ufo2 = new TextureRegion(Assets.itemsUfo, 5, 150, 360, 140);
        Assets.ufo3 = new TextureRegion(Assets.itemsUfo, 5, 295, 360, 140);
        Assets.ufo4 = new TextureRegion(Assets.itemsUfo, 5, 440, 360, 140);
        Assets.ufo5 = new TextureRegion(Assets.itemsUfo, 5, 585, 360, 140);
        Assets.ufo6 = new TextureRegion(Assets.itemsUfo, 5, 730, 360, 140);
        Assets.ufo7 = new TextureRegion(Assets.itemsUfo, 370, 5, 360, 140);
        Assets.ufo8 = new TextureRegion(Assets.itemsUfo, 370, 150, 360, 140);
        Assets.ufo9 = new TextureRegion(Assets.itemsUfo, 370, 295, 360, 140);
        Assets.ufo10 = new TextureRegion(Assets.itemsUfo, 370, 440, 360, 140);
        Assets.somethingNothingU = new TextureRegion(Assets.itemsUfo, 0, 0, 2, 2);

        // nail and baseNail share the column at x 810. baseNail starts at y 860, just below nail's
        // 100-pixel square at y 755.
        Assets.nail = new TextureRegion(Assets.itemsWall, 810, 755, 100, 100);
        Assets.baseNail = new TextureRegion(Assets.itemsWall, 810, 860, 100, 160);
        // Wall tiles are 100 by 100 on a 105-pixel grid, nine per row from x 5 to 845. wall1 to
        // wall27 fill rows y 5, 110 and 215; wall28 to wall32 take the first five cells of row y
        // 320; wall33 to wall40 jump to row y 530. For example, wall23 is the fifth cell of its
        // row: x = 5 + 4×105 = 425, y = 215.
        Assets.wall1 = new TextureRegion(Assets.itemsWall, 5, 5, 100, 100);
        Assets.wall2 = new TextureRegion(Assets.itemsWall, 110, 5, 100, 100);
        Assets.wall3 = new TextureRegion(Assets.itemsWall, 215, 5, 100, 100);
        Assets.wall4 = new TextureRegion(Assets.itemsWall, 320, 5, 100, 100);
        Assets.wall5 = new TextureRegion(Assets.itemsWall, 425, 5, 100, 100);
        Assets.wall6 = new TextureRegion(Assets.itemsWall, 530, 5, 100, 100);
        Assets.wall7 = new TextureRegion(Assets.itemsWall, 635, 5, 100, 100);
        Assets.wall8 = new TextureRegion(Assets.itemsWall, 740, 5, 100, 100);
        Assets.wall9 = new TextureRegion(Assets.itemsWall, 845, 5, 100, 100);
        Assets.wall10 = new TextureRegion(Assets.itemsWall, 5, 110, 100, 100);
        Assets.wall11 = new TextureRegion(Assets.itemsWall, 110, 110, 100, 100);
        Assets.wall12 = new TextureRegion(Assets.itemsWall, 215, 110, 100, 100);
        Assets.wall13 = new TextureRegion(Assets.itemsWall, 320, 110, 100, 100);
        Assets.wall14 = new TextureRegion(Assets.itemsWall, 425, 110, 100, 100);
        Assets.wall15 = new TextureRegion(Assets.itemsWall, 530, 110, 100, 100);
        Assets.wall16 = new TextureRegion(Assets.itemsWall, 635, 110, 100, 100);
        Assets.wall17 = new TextureRegion(Assets.itemsWall, 740, 110, 100, 100);
        Assets.wall18 = new TextureRegion(Assets.itemsWall, 845, 110, 100, 100);
        Assets.wall19 = new TextureRegion(Assets.itemsWall, 5, 215, 100, 100);
        Assets.wall20 = new TextureRegion(Assets.itemsWall, 110, 215, 100, 100);
        Assets.wall21 = new TextureRegion(Assets.itemsWall, 215, 215, 100, 100);
        Assets.wall22 = new TextureRegion(Assets.itemsWall, 320, 215, 100, 100);
        Assets.wall23 = new TextureRegion(Assets.itemsWall, 425, 215, 100, 100);
        Assets.wall24 = new TextureRegion(Assets.itemsWall, 530, 215, 100, 100);
        Assets.wall25 = new TextureRegion(Assets.itemsWall, 635, 215, 100, 100);
        Assets.wall26 = new TextureRegion(Assets.itemsWall, 740, 215, 100, 100);
        Assets.wall27 = new TextureRegion(Assets.itemsWall, 845, 215, 100, 100);
        Assets.wall28 = new TextureRegion(Assets.itemsWall, 5, 320, 100, 100);
        Assets.wall29 = new TextureRegion(Assets.itemsWall, 110, 320, 100, 100);
        Assets.wall30 = new TextureRegion(Assets.itemsWall, 215, 320, 100, 100);
        Assets.wall31 = new TextureRegion(Assets.itemsWall, 320, 320, 100, 100);
        Assets.wall32 = new TextureRegion(Assets.itemsWall, 425, 320, 100, 100);
        Assets.wall33 = new TextureRegion(Assets.itemsWall, 5, 530, 100, 100);
        Assets.wall34 = new TextureRegion(Assets.itemsWall, 110, 530, 100, 100);
        Assets.wall35 = new TextureRegion(Assets.itemsWall, 215, 530, 100, 100);
        Assets.wall36 = new TextureRegion(Assets.itemsWall, 320, 530, 100, 100);
        Assets.wall37 = new TextureRegion(Assets.itemsWall, 425, 530, 100, 100);
        Assets.wall38 = new TextureRegion(Assets.itemsWall, 530, 530, 100, 100);
        Assets.wall39 = new TextureRegion(Assets.itemsWall, 635, 530, 100, 100);
        Assets.wall40 = new TextureRegion(Assets.itemsWall, 740, 530, 100, 100);
        // slEffeWhite is a 25 by 20 patch at (915, 1000), next to the nail column rather than on
        // the tile grid.
        Assets.slEffeWhite = new TextureRegion(Assets.itemsWall, 915, 1000, 25, 20);
        // The H, M, R and L sets reuse the tile grid. Row y 425 holds wallH, wallH1, wallH2,
        // wallR, wallR1, wallR2, wallL, wallL1, wallL2 from x 5 to 845. wallM, wallM1 and wallM2
        // take cells 6 to 8 of row y 320, right after wall32.
        Assets.wallH = new TextureRegion(Assets.itemsWall, 5, 425, 100, 100);
        Assets.wallH1 = new TextureRegion(Assets.itemsWall, 110, 425, 100, 100);
        Assets.wallH2 = new TextureRegion(Assets.itemsWall, 215, 425, 100, 100);
        Assets.wallM = new TextureRegion(Assets.itemsWall, 530, 320, 100, 100);
        Assets.wallM1 = new TextureRegion(Assets.itemsWall, 635, 320, 100, 100);
        Assets.wallM2 = new TextureRegion(Assets.itemsWall, 740, 320, 100, 100);
        Assets.wallR = new TextureRegion(Assets.itemsWall, 320, 425, 100, 100);
        Assets.wallR1 = new TextureRegion(Assets.itemsWall, 425, 425, 100, 100);
        Assets.wallR2 = new TextureRegion(Assets.itemsWall, 530, 425, 100, 100);
        Assets.wallL = new TextureRegion(Assets.itemsWall, 635, 425, 100, 100);
        Assets.wallL1 = new TextureRegion(Assets.itemsWall, 740, 425, 100, 100);
        Assets.wallL2 = new TextureRegion(Assets.itemsWall, 845, 425, 100, 100);
        // Four 800 by 100 frames. The strip at y 710 appears as both the first and the third
        // frame, so the array cycles 710, 815, 710, 920 and the 710 strip is shown twice per pass.
        Assets.checkpointAnim = new Animation(0.2f, new TextureRegion[]{new TextureRegion(
                Assets.itemsWall, 5, 710, 800, 100), new TextureRegion(Assets.itemsWall, 5, 815, 800, 100),
                new TextureRegion(Assets.itemsWall, 5, 710, 800, 100), new TextureRegion(Assets.itemsWall,
                5, 920, 800, 100)});
        Assets.somethingNothingWall = new TextureRegion(Assets.itemsWall, 0, 0, 2, 2);

        // capsuleU is a 600 by 900 image at (5, 5). The fire frames are 320 by 250 in the column
        // at x 610, stepping 255 pixels from y 5 to 770. Their first argument of 0.035 is the
        // smallest in this class.
        Assets.capsuleU = new TextureRegion(Assets.itemsCapsule, 5, 5, 600, 900);
        Assets.capsuleFireAnim = new Animation(0.035f, new TextureRegion[]{new TextureRegion(
                Assets.itemsCapsule, 610, 5, 320, 250), new TextureRegion(Assets.itemsCapsule, 610, 260, 320, 250),
                new TextureRegion(Assets.itemsCapsule, 610, 515, 320, 250), new TextureRegion(Assets.itemsCapsule,
                610, 770, 320, 250)});

        // On this atlas the large buttons are 384 by 80 in the column at x 630:
        // gameOverMultiPlayer at y 90, gameOverMainMenu at 175 and gameOverNewGame at 260.
        // continue_gover (600 wide) and gameOverPlayer1UP (440 wide) sit to their left.
        Assets.gameOverHighSc = new TextureRegion(Assets.itemsGameOver, 5, 865, 100, 100);
        Assets.runSmallTrophy_G = new TextureRegion(Assets.itemsGameOver, 450, 960, 60, 60);
        Assets.continue_gover = new TextureRegion(Assets.itemsGameOver, 5, 90, 600, 80);
        Assets.gameOverMultiPlayer = new TextureRegion(Assets.itemsGameOver, 630, 90, 384, 80);
        Assets.gameOverPlayer1UP = new TextureRegion(Assets.itemsGameOver, 5, 175, 440, 80);
        Assets.gameOverNewGame = new TextureRegion(Assets.itemsGameOver, 630, 260, 384, 80);
        Assets.gameOverMainMenu = new TextureRegion(Assets.itemsGameOver, 630, 175, 384, 80);
        Assets.greenGameOverTabela = new TextureRegion(Assets.itemsGameOver, 620, 880, 400, 100);
        // The 100 by 100 icons use rows y 345, 500 and 605 with a 105-pixel column step.
        // musicOffGameOver is the exception, placed on its own at (515, 920).
        Assets.backButtonGameOver = new TextureRegion(Assets.itemsGameOver, 785, 345, 100, 100);
        Assets.achievmentsGameOver = new TextureRegion(Assets.itemsGameOver, 890, 345, 100, 100);
        Assets.leaderboardsGameOver = new TextureRegion(Assets.itemsGameOver, 630, 500, 100, 100);
        Assets.controlsGameOver = new TextureRegion(Assets.itemsGameOver, 735, 500, 100, 100);
        Assets.shareGameOver = new TextureRegion(Assets.itemsGameOver, 840, 500, 100, 100);
        Assets.soundOnGameOver = new TextureRegion(Assets.itemsGameOver, 630, 605, 100, 100);
        Assets.soundOffGameOver = new TextureRegion(Assets.itemsGameOver, 735, 605, 100, 100);
        Assets.musicOnGameOver = new TextureRegion(Assets.itemsGameOver, 840, 605, 100, 100);
        Assets.musicOffGameOver = new TextureRegion(Assets.itemsGameOver, 515, 920, 100, 100);
        // runTemplate_G and runMaterial_G are both 400 wide but differ in height, 51 against 55.
        // Keep that in mind if one is drawn over the other.
        Assets.runTemplate_G = new TextureRegion(Assets.itemsGameOver, 5, 970, 400, 51);
        Assets.runMaterial_G = new TextureRegion(Assets.itemsGameOver, 620, 710, 400, 55);
        Assets.redTabela_G = new TextureRegion(Assets.itemsGameOver, 620, 775, 400, 100);
        Assets.somethingNothingGameOver = new TextureRegion(Assets.itemsGameOver, 1022, 1022, 2, 2);

        // This atlas mixes two fonts with shop and game-over artwork. fontMediumCyan reads from
        // offset (0, 0) and fontSmallRed from (490, 0), while the regions start at y 485 and
        // below.
        Assets.buyCoins = new TextureRegion(Assets.itemsFont, 860, 775, 160, 160);
        Assets.runCoin = new TextureRegion(Assets.itemsFont, 755, 820, 53, 50);
        // The four angleBow frames are 50 by 50 along y 970, at x 650, 705, 760 and 815, a
        // 55-pixel step.
        Assets.angleBow = new TextureRegion(Assets.itemsFont, 650, 970, 50, 50);
        Assets.angleBow1 = new TextureRegion(Assets.itemsFont, 705, 970, 50, 50);
        Assets.angleBow2 = new TextureRegion(Assets.itemsFont, 760, 970, 50, 50);
        Assets.angleBow3 = new TextureRegion(Assets.itemsFont, 815, 970, 50, 50);
        Assets.aetherLabShop = new TextureRegion(Assets.itemsFont, 650, 695, 195, 120);
        Assets.fontSmallRed = new Font(Assets.itemsFont, 490, 0, 12, 40, 60);
        Assets.fontMediumCyan = new Font(Assets.itemsFont, 0, 0, 12, 40, 60);
        // These two 400 by 100 boards repeat the size of greenGameOverTabela and redTabela_G on
        // itemsGameOver, so a screen can take either copy from the atlas it already has bound.
        Assets.redGameOverTabela = new TextureRegion(Assets.itemsFont, 460, 590, 400, 100);
        Assets.greenGameOverTabela1 = new TextureRegion(Assets.itemsFont, 460, 485, 400, 100);
        Assets.invYesTabela = new TextureRegion(Assets.itemsFont, 5, 740, 300, 70);
        Assets.invNoTabela = new TextureRegion(Assets.itemsFont, 310, 740, 300, 70);
        Assets.blurF = new TextureRegion(Assets.itemsFont, 870, 970, 50, 50);
        Assets.shopConstractor = new TextureRegion(Assets.itemsFont, 880, 610, 140, 160);
        // shopConstractorLMask is a 5 by 20 strip at (865, 515). That lies inside
        // shopConstractorL's 152 by 120 area, which starts at (865, 485), so the mask reads pixels
        // from the left edge of that image.
        Assets.shopConstractorL = new TextureRegion(Assets.itemsFont, 865, 485, 152, 120);
        Assets.tipArms = new TextureRegion(Assets.itemsFont, 5, 485, 450, 250);
        Assets.shopConstractorLMask = new TextureRegion(Assets.itemsFont, 865, 515, 5, 20);
        Assets.tabelaShop2 = new TextureRegion(Assets.itemsFont, 5, 900, 640, 120);
        Assets.tabelaShop = new TextureRegion(Assets.itemsFont, 5, 815, 640, 80);
        Assets.xCloseShop = new TextureRegion(Assets.itemsFont, 925, 940, 80, 80);
        // objPickerF is declared among the shop regions but is cut from itemsFont, at (650, 820).
        Assets.objPickerF = new TextureRegion(Assets.itemsFont, 650, 820, 100, 100);
        Assets.somethingNothingF = new TextureRegion(Assets.itemsFont, 1020, 5, 2, 2);

        // Regions on the coloured-font atlas. runCoinR and coinSmFc keep the 53 by 50 and 42 by 40
        // sizes of runCoin and coinSm3.
        Assets.runCoinR = new TextureRegion(Assets.itemsFontColor, 967, 5, 53, 50);
        Assets.coinSmFc = new TextureRegion(Assets.itemsFontColor, 970, 170, 42, 40);
        Assets.myTabelaR = new TextureRegion(Assets.itemsFontColor, 970, 60, 50, 50);
        Assets.endTabelaR = new TextureRegion(Assets.itemsFontColor, 970, 115, 50, 50);
        // The eight score-burst frames are 60 by 55 along y 967, stepping 65 pixels.
        // explodeScoreNR starts at x = 5 + N×65, so explodeScore7R is at 460.
        Assets.explodeScore0R = new TextureRegion(Assets.itemsFontColor, 5, 967, 60, 55);
        Assets.explodeScore1R = new TextureRegion(Assets.itemsFontColor, 70, 967, 60, 55);
        Assets.explodeScore2R = new TextureRegion(Assets.itemsFontColor, 135, 967, 60, 55);
        Assets.explodeScore3R = new TextureRegion(Assets.itemsFontColor, 200, 967, 60, 55);
        Assets.explodeScore4R = new TextureRegion(Assets.itemsFontColor, 265, 967, 60, 55);
        Assets.explodeScore5R = new TextureRegion(Assets.itemsFontColor, 330, 967, 60, 55);
        Assets.explodeScore6R = new TextureRegion(Assets.itemsFontColor, 395, 967, 60, 55);
        Assets.explodeScore7R = new TextureRegion(Assets.itemsFontColor, 460, 967, 60, 55);
        Assets.trophyFc = new TextureRegion(Assets.itemsFontColor, 530, 970, 40, 40);
        Assets.trophyFc2 = new TextureRegion(Assets.itemsFontColor, 575, 970, 34, 34);
        Assets.somethingNothing_R = new TextureRegion(Assets.itemsFontColor, 1020, 1020, 2, 2);
        // The four colour fonts share 12, 40, 60 and split the atlas into quadrants by offset:
        // green at (0, 0), red at (485, 0), yellow at (0, 485) and blue at (485, 485).
        Assets.fontRed = new Font(Assets.itemsFontColor, 485, 0, 12, 40, 60);
        Assets.fontBlue = new Font(Assets.itemsFontColor, 485, 485, 12, 40, 60);
        Assets.fontGreen = new Font(Assets.itemsFontColor, 0, 0, 12, 40, 60);
        Assets.fontYellow = new Font(Assets.itemsFontColor, 0, 485, 12, 40, 60);

        // leftFlags and rightFlags are two 505 by 820 halves side by side, at x 5 and 515. The 80
        // by 50 flag cuts made by loadFlags and loadFlagPicked also come from this atlas.
        Assets.multiplayerFlags = new TextureRegion(Assets.itemsFlag, 5, 955, 470, 65);
        Assets.leftFlags = new TextureRegion(Assets.itemsFlag, 5, 5, 505, 820);
        Assets.rightFlags = new TextureRegion(Assets.itemsFlag, 515, 5, 505, 820);
        Assets.rightFlagsArrow = new TextureRegion(Assets.itemsFlag, 480, 955, 110, 65);
        Assets.shadowCl = new TextureRegion(Assets.itemsFlag, 595, 960, 90, 60);
        Assets.flagPicker = new TextureRegion(Assets.itemsFlag, 690, 960, 90, 60);
        Assets.noFlagShadowCl = new TextureRegion(Assets.itemsFlag, 5, 895, 175, 60);
        Assets.noFlagPicker = new TextureRegion(Assets.itemsFlag, 185, 895, 175, 60);
        Assets.noFlagLtr = new TextureRegion(Assets.itemsFlag, 855, 775, 165, 50);
        Assets.somethingNothingFlag = new TextureRegion(Assets.itemsFlag, 1020, 1020, 2, 2);

        // The four bgrControls patches are 20 by 20. bgrControls2 to bgrControls4 step 25 pixels
        // leftward along y 200, and bgrControls1 sits above them at (940, 175).
        Assets.bgrControls1 = new TextureRegion(Assets.itemsControls, 940, 175, 20, 20);
        Assets.bgrControls2 = new TextureRegion(Assets.itemsControls, 1000, 200, 20, 20);
        Assets.bgrControls3 = new TextureRegion(Assets.itemsControls, 975, 200, 20, 20);
        Assets.bgrControls4 = new TextureRegion(Assets.itemsControls, 950, 200, 20, 20);
        Assets.antixeiras = new TextureRegion(Assets.itemsControls, 860, 180, 75, 55);
        Assets.fingerPrint = new TextureRegion(Assets.itemsControls, 795, 180, 60, 55);
        Assets.tapHand = new TextureRegion(Assets.itemsControls, 850, 790, 170, 145);
        Assets.sensitivityC = new TextureRegion(Assets.itemsControls, 5, 960, 300, 60);
        // xCloseControls and arrowsButton are both 80 by 80 squares in the column at x 940, at y 5
        // and 90.
        Assets.xCloseControls = new TextureRegion(Assets.itemsControls, 940, 5, 80, 80);
        Assets.arrowsButton = new TextureRegion(Assets.itemsControls,940, 90, 80, 80);
        Assets.tapScreenTemp = new TextureRegion(Assets.itemsControls, 5, 260, 288, 197);
        Assets.moveXTemp = new TextureRegion(Assets.itemsControls, 5, 5, 600, 250);
        // turn, left and right are 160 wide in the column at x 775, 55 pixels apart. right is 60
        // tall while the other two are 50.
        Assets.turn = new TextureRegion(Assets.itemsControls, 775, 5, 160, 50);
        Assets.left = new TextureRegion(Assets.itemsControls, 775, 60, 160, 50);
        Assets.right = new TextureRegion(Assets.itemsControls, 775, 115, 160, 60);
        Assets.turnWhileJ = new TextureRegion(Assets.itemsControls, 5, 875, 605, 60);
        Assets.keepScreen = new TextureRegion(Assets.itemsControls, 5, 810, 385, 60);
        Assets.tapped = new TextureRegion(Assets.itemsControls, 395, 810, 210, 60);
        Assets.checkBox = new TextureRegion(Assets.itemsControls, 615, 875, 60, 60);
        Assets.checkMark = new TextureRegion(Assets.itemsControls, 680, 875, 60, 60);
        Assets.ground2 = new TextureRegion(Assets.itemsControls, 920, 685, 100, 100);
        Assets.realJ = new TextureRegion(Assets.itemsControls, 300, 260, 550, 70);
        Assets.tip = new TextureRegion(Assets.itemsControls, 870, 620, 150, 60);
        Assets.warningTabela = new TextureRegion(Assets.itemsControls, 300, 335, 300, 60);
        // The four 60-tall banners are stacked every 65 pixels from y 550. The two attention
        // banners are 735 wide and the two stable banners 590 wide.
        Assets.yellowAttention = new TextureRegion(Assets.itemsControls, 5, 550, 735, 60);
        Assets.yellowStable = new TextureRegion(Assets.itemsControls, 5, 615, 590, 60);
        Assets.orangeAttention = new TextureRegion(Assets.itemsControls, 5, 680, 735, 60);
        Assets.orangeStable = new TextureRegion(Assets.itemsControls, 5, 745, 590, 60);
        Assets.bar = new TextureRegion(Assets.itemsControls, 965, 175, 50, 16);
        Assets.controlsVideo = new TextureRegion(Assets.itemsControls, 310, 940, 510, 80);
        // greenArrow and redArrow are adjacent 80 by 80 squares at y 940, at x 855 and 940.
        Assets.greenArrow = new TextureRegion(Assets.itemsControls, 855, 940, 80, 80);
        Assets.redArrow = new TextureRegion(Assets.itemsControls, 940, 940, 80, 80);

        // pistaTube and velTube are 60 by 200 at y 820, at x 5 and x 90. The track markers between
        // them are 15 by 20 in the column at x 70, stepping 25 pixels from alienTrack at y 875 to
        // greenTrack at y 1000.
        Assets.pistaTube = new TextureRegion(Assets.itemsBigFont, 5, 820, 60, 200);
        Assets.velTube = new TextureRegion(Assets.itemsBigFont, 90, 820, 60, 200);
        Assets.greenTrack = new TextureRegion(Assets.itemsBigFont, 70, 1000, 15, 20);
        Assets.redTrack = new TextureRegion(Assets.itemsBigFont, 70, 975, 15, 20);
        Assets.yellowTrack = new TextureRegion(Assets.itemsBigFont, 70, 950, 15, 20);
        Assets.blueTrack = new TextureRegion(Assets.itemsBigFont, 70, 925, 15, 20);
        Assets.negTrack = new TextureRegion(Assets.itemsBigFont, 70, 900, 15, 20);
        Assets.alienTrack = new TextureRegion(Assets.itemsBigFont, 70, 875, 15, 20);
        Assets.levelStr = new TextureRegion(Assets.itemsBigFont, 845, 370, 175, 60);
        Assets.levelS_Str = new TextureRegion(Assets.itemsBigFont, 155, 900,  210, 60);
        Assets.jumpStr = new TextureRegion(Assets.itemsBigFont, 300, 700, 720, 200);
        // The three countdown digits are 100 by 110, stepping 105 pixels from x 525 to 735 at y
        // 450.
        Assets.cdStr1 = new TextureRegion(Assets.itemsBigFont, 525, 450, 100, 110);
        Assets.cdStr2 = new TextureRegion(Assets.itemsBigFont, 630, 450, 100, 110);
        Assets.cdStr3 = new TextureRegion(Assets.itemsBigFont, 735, 450, 100, 110);
        Assets.tapScreen = new TextureRegion(Assets.itemsBigFont, 5, 575, 540, 65);
        // bigFontRed uses 10, 80, 75 from offset (0, 370). bigFontYellow uses 11, 60, 60 from
        // (155, 960), which begins exactly where levelS_Str (60 tall, starting at y 900) ends.
        Assets.bigFontRed = new Font(Assets.itemsBigFont, 0, 370, 10, 80, 75);
        Assets.bigFontYellow = new Font(Assets.itemsBigFont, 155, 960, 11, 60,60);

        // Keyboard keys sit on a gapless 80-pixel grid, ten columns wide (x 0 to 720), with rows
        // from y 0 to 880. For example, ltr_g is column 5 counting from 0 of row 1: x = 5×80 =
        // 400, y = 80. Most keys are single cells; the wide keys span two or three.
        Assets.ltr_q = new TextureRegion(Assets.itemsKeyboard,0 , 0, 80, 80);
        Assets.ltr_w = new TextureRegion(Assets.itemsKeyboard,80 , 0, 80, 80);
        Assets.ltr_e = new TextureRegion(Assets.itemsKeyboard,160 , 0, 80, 80);
        Assets.ltr_r = new TextureRegion(Assets.itemsKeyboard,240 , 0, 80, 80);
        Assets.ltr_t = new TextureRegion(Assets.itemsKeyboard,320 , 0, 80, 80);
        Assets.ltr_y = new TextureRegion(Assets.itemsKeyboard,400 , 0, 80, 80);
        Assets.ltr_u = new TextureRegion(Assets.itemsKeyboard,480 , 0, 80, 80);
        Assets.ltr_i = new TextureRegion(Assets.itemsKeyboard,560 , 0, 80, 80);
        Assets.ltr_o = new TextureRegion(Assets.itemsKeyboard,640 , 0, 80, 80);
        Assets.ltr_p = new TextureRegion(Assets.itemsKeyboard,720 , 0, 80, 80);
        // Row y 80 starts at column 1 (x 80), so ltr_a to ltr_l occupy x 80 to 720 and column 0 of
        // this row is left unassigned.
        Assets.ltr_a = new TextureRegion(Assets.itemsKeyboard,80 , 80, 80, 80);
        Assets.ltr_a = new TextureRegion(Assets.itemsKeyboard,80 , 80, 80, 80);
        Assets.ltr_s = new TextureRegion(Assets.itemsKeyboard,160 , 80, 80, 80);
        Assets.ltr_d = new TextureRegion(Assets.itemsKeyboard,240 , 80, 80, 80);
        Assets.ltr_f = new TextureRegion(Assets.itemsKeyboard,320 , 80, 80, 80);
        Assets.ltr_g = new TextureRegion(Assets.itemsKeyboard,400 , 80, 80, 80);
        Assets.ltr_h = new TextureRegion(Assets.itemsKeyboard,480 , 80, 80, 80);
        Assets.ltr_j = new TextureRegion(Assets.itemsKeyboard,560 , 80, 80, 80);
        Assets.ltr_k = new TextureRegion(Assets.itemsKeyboard,640 , 80, 80, 80);
        Assets.ltr_l = new TextureRegion(Assets.itemsKeyboard,720 , 80, 80, 80);
        // Row y 160 starts with the shift key at x 80, runs ltr_z to ltr_m across x 160 to 640,
        // and ends with backspace at 720.
        Assets.upperCase_L = new TextureRegion(Assets.itemsKeyboard,80 , 160, 80, 80);
        Assets.ltr_z = new TextureRegion(Assets.itemsKeyboard,160 , 160, 80, 80);
        Assets.ltr_x = new TextureRegion(Assets.itemsKeyboard,240 , 160, 80, 80);
        Assets.ltr_c = new TextureRegion(Assets.itemsKeyboard,320 , 160, 80, 80);
        Assets.ltr_v = new TextureRegion(Assets.itemsKeyboard,400 , 160, 80, 80);
        Assets.ltr_b = new TextureRegion(Assets.itemsKeyboard,480 , 160, 80, 80);
        Assets.ltr_n = new TextureRegion(Assets.itemsKeyboard,560 , 160, 80, 80);
        Assets.ltr_m = new TextureRegion(Assets.itemsKeyboard,640 , 160, 80, 80);
        Assets.backSpace_L = new TextureRegion(Assets.itemsKeyboard,720 , 160, 80, 80);
        // The wide keys share one pattern in each layer: a 200-wide key at x 0, a 240-wide space
        // at x 360 and a 160-wide enter at x 640. The spans x 200 to 360 and 600 to 640 are not
        // cut.
        Assets.symbols123_L = new TextureRegion(Assets.itemsKeyboard,0 , 240, 200, 80);
        Assets.space_L = new TextureRegion(Assets.itemsKeyboard,360 , 240, 240, 80);
        Assets.enter_L = new TextureRegion(Assets.itemsKeyboard,640 , 240, 160, 80);
        // The uppercase layer repeats the lowercase layout 320 pixels lower. ltr_Q at (0, 320)
        // matches ltr_q at (0, 0), lowerCase_C takes the shift slot at (80, 480), and the wide
        // keys sit at y 560.
        Assets.ltr_Q = new TextureRegion(Assets.itemsKeyboard,0 , 320, 80, 80);
        Assets.ltr_W = new TextureRegion(Assets.itemsKeyboard,80 , 320, 80, 80);
        Assets.ltr_E = new TextureRegion(Assets.itemsKeyboard,160 , 320, 80, 80);
        Assets.ltr_R = new TextureRegion(Assets.itemsKeyboard,240 , 320, 80, 80);
        Assets.ltr_T = new TextureRegion(Assets.itemsKeyboard,320 , 320, 80, 80);
        Assets.ltr_Y = new TextureRegion(Assets.itemsKeyboard,400 , 320, 80, 80);
        Assets.ltr_U = new TextureRegion(Assets.itemsKeyboard,480 , 320, 80, 80);
        Assets.ltr_I = new TextureRegion(Assets.itemsKeyboard,560 , 320, 80, 80);
        Assets.ltr_O = new TextureRegion(Assets.itemsKeyboard,640 , 320, 80, 80);
        Assets.ltr_P = new TextureRegion(Assets.itemsKeyboard,720 , 320, 80, 80);
        Assets.ltr_A = new TextureRegion(Assets.itemsKeyboard,80 , 400, 80, 80);
        Assets.ltr_S = new TextureRegion(Assets.itemsKeyboard,160 , 400, 80, 80);
        Assets.ltr_D = new TextureRegion(Assets.itemsKeyboard,240 , 400, 80, 80);
        Assets.ltr_F = new TextureRegion(Assets.itemsKeyboard,320 , 400, 80, 80);
        Assets.ltr_G = new TextureRegion(Assets.itemsKeyboard,400 , 400, 80, 80);
        Assets.ltr_H = new TextureRegion(Assets.itemsKeyboard,480 , 400, 80, 80);
        Assets.ltr_J = new TextureRegion(Assets.itemsKeyboard,560 , 400, 80, 80);
        Assets.ltr_K = new TextureRegion(Assets.itemsKeyboard,640 , 400, 80, 80);
        Assets.ltr_L = new TextureRegion(Assets.itemsKeyboard,720 , 400, 80, 80);
        Assets.lowerCase_C = new TextureRegion(Assets.itemsKeyboard,80 , 480, 80, 80);
        Assets.ltr_Z = new TextureRegion(Assets.itemsKeyboard,160 , 480, 80, 80);
        Assets.ltr_X = new TextureRegion(Assets.itemsKeyboard,240 , 480, 80, 80);
        Assets.ltr_C = new TextureRegion(Assets.itemsKeyboard,320 , 480, 80, 80);
        Assets.ltr_V = new TextureRegion(Assets.itemsKeyboard,400 , 480, 80, 80);
        Assets.ltr_B = new TextureRegion(Assets.itemsKeyboard,480 , 480, 80, 80);
        Assets.ltr_N = new TextureRegion(Assets.itemsKeyboard,560 , 480, 80, 80);
        Assets.ltr_M = new TextureRegion(Assets.itemsKeyboard,640 , 480, 80, 80);
        Assets.backSpace_C = new TextureRegion(Assets.itemsKeyboard,720 , 480, 80, 80);
        Assets.symbols123_C = new TextureRegion(Assets.itemsKeyboard,0 , 560, 200, 80);
        Assets.space_C = new TextureRegion(Assets.itemsKeyboard,360 , 560, 240, 80);
        Assets.enter_C = new TextureRegion(Assets.itemsKeyboard,640 , 560, 160, 80);
        // The digits fill row y 640 from numb_1 at x 0 to numb_0 at x 720, in keyboard order
        // rather than numeric order.
        Assets.numb_1 = new TextureRegion(Assets.itemsKeyboard,0 , 640, 80, 80);
        Assets.numb_2 = new TextureRegion(Assets.itemsKeyboard,80 , 640, 80, 80);
        Assets.numb_3 = new TextureRegion(Assets.itemsKeyboard,160 , 640, 80, 80);
        Assets.numb_4 = new TextureRegion(Assets.itemsKeyboard,240 , 640, 80, 80);
        Assets.numb_5 = new TextureRegion(Assets.itemsKeyboard,320 , 640, 80, 80);
        Assets.numb_6 = new TextureRegion(Assets.itemsKeyboard,400 , 640, 80, 80);
        Assets.numb_7 = new TextureRegion(Assets.itemsKeyboard,480 , 640, 80, 80);
        Assets.numb_8 = new TextureRegion(Assets.itemsKeyboard,560 , 640, 80, 80);
        Assets.numb_9 = new TextureRegion(Assets.itemsKeyboard,640 , 640, 80, 80);
        Assets.numb_0 = new TextureRegion(Assets.itemsKeyboard,720 , 640, 80, 80);
        // The symbol layer uses rows y 720 and 800. Its wide keys at y 880 keep the widths and x
        // positions of the other two layers.
        Assets.papaki = new TextureRegion(Assets.itemsKeyboard,0 , 720, 80, 80);
        Assets.diesi = new TextureRegion(Assets.itemsKeyboard,80 , 720, 80, 80);
        Assets.dollar = new TextureRegion(Assets.itemsKeyboard,160 , 720, 80, 80);
        Assets.underScore = new TextureRegion(Assets.itemsKeyboard,240 , 720, 80, 80);
        Assets.andSymbol = new TextureRegion(Assets.itemsKeyboard,320 , 720, 80, 80);
        Assets.minus = new TextureRegion(Assets.itemsKeyboard,400 , 720, 80, 80);
        Assets.plus = new TextureRegion(Assets.itemsKeyboard,480 , 720, 80, 80);
        Assets.parenthesi1 = new TextureRegion(Assets.itemsKeyboard,560 , 720, 80, 80);
        Assets.parenthesi2 = new TextureRegion(Assets.itemsKeyboard,640 , 720, 80, 80);
        Assets.slash = new TextureRegion(Assets.itemsKeyboard,720 , 720, 80, 80);
        Assets.koma = new TextureRegion(Assets.itemsKeyboard,0 , 800, 80, 80);
        Assets.dot = new TextureRegion(Assets.itemsKeyboard,80 , 800, 80, 80);
        Assets.starSymbol = new TextureRegion(Assets.itemsKeyboard,160 , 800, 80, 80);
        Assets.doubleQuotes = new TextureRegion(Assets.itemsKeyboard,240 , 800, 80, 80);
        Assets.quote = new TextureRegion(Assets.itemsKeyboard,320 , 800, 80, 80);
        Assets.doubleDot = new TextureRegion(Assets.itemsKeyboard,400 , 800, 80, 80);
        Assets.semiColon = new TextureRegion(Assets.itemsKeyboard,480 , 800, 80, 80);
        Assets.exclam = new TextureRegion(Assets.itemsKeyboard,560 , 800, 80, 80);
        Assets.question = new TextureRegion(Assets.itemsKeyboard,640 , 800, 80, 80);
        Assets.backSpace_S = new TextureRegion(Assets.itemsKeyboard,720 , 800, 80, 80);
        Assets.ltr_ABC_S= new TextureRegion(Assets.itemsKeyboard,0 , 880, 200, 80);
        Assets.space_S = new TextureRegion(Assets.itemsKeyboard,360 , 880, 240, 80);
        Assets.enter_S = new TextureRegion(Assets.itemsKeyboard,640 , 880, 160, 80);
        // The two 50 by 50 background patches sit below the grid at y 970, at x 5 and 60.
        Assets.multi_ui_bgr = new TextureRegion(Assets.itemsKeyboard,5 , 970, 50, 50);
        Assets.keyboard_bgr = new TextureRegion(Assets.itemsKeyboard,60 , 970, 50, 50);

        // Lobby regions from itemsMultiUI. typeYourName (700 by 120) and typeTemplate (450 by 80)
        // are stacked at x 5, at y 5 and 130.
        Assets.typeYourName = new TextureRegion(Assets.itemsMultiUI, 5, 5, 700, 120);
        Assets.characters8 = new TextureRegion(Assets.itemsMultiUI, 5, 735, 535, 40);
        Assets.typeTemplate = new TextureRegion(Assets.itemsMultiUI, 5, 130, 450, 80);
        Assets.multiBigTemplate = new TextureRegion(Assets.itemsMultiUI, 315, 420, 670, 225);
        Assets.welcome = new TextureRegion(Assets.itemsMultiUI, 710, 5, 300, 80);
        Assets.multiTrophy = new TextureRegion(Assets.itemsMultiUI, 710, 85, 40, 40);
        Assets.playerJoined = new TextureRegion(Assets.itemsMultiUI, 5, 215, 600, 200);
        // The joined-count digits are 40 by 45 and packed with no gap along y 85, from x 755 to
        // 875. The waiting digits and waitingDot do the same along y 180, from x 610 to 730.
        Assets.joinedNumb1 = new TextureRegion(Assets.itemsMultiUI, 755, 85, 40, 45);
        Assets.joinedNumb2 = new TextureRegion(Assets.itemsMultiUI, 795, 85, 40, 45);
        Assets.joinedNumb3 = new TextureRegion(Assets.itemsMultiUI, 835, 85, 40, 45);
        Assets.joinedNumb4 = new TextureRegion(Assets.itemsMultiUI, 875, 85, 40, 45);
        Assets.waitingPlayer = new TextureRegion(Assets.itemsMultiUI, 460, 130, 510, 45);
        Assets.waitingNumb2 = new TextureRegion(Assets.itemsMultiUI, 610, 180, 40, 45);
        Assets.waitingNumb3 = new TextureRegion(Assets.itemsMultiUI, 650, 180, 40, 45);
        Assets.waitingNumb4 = new TextureRegion(Assets.itemsMultiUI, 690, 180, 40, 45);
        Assets.waitingDot = new TextureRegion(Assets.itemsMultiUI, 730, 180, 40, 45);
        // The start and stop buttons are both 300 by 80 in the column at x 610, 85 pixels apart. A
        // screen can swap one for the other at the same spot.
        Assets.startMultiButton = new TextureRegion(Assets.itemsMultiUI, 610, 230, 300, 80);
        Assets.stopMultiButton = new TextureRegion(Assets.itemsMultiUI, 610, 315, 300, 80);
        Assets.backArrowButton = new TextureRegion(Assets.itemsMultiUI, 5, 420, 300, 70);
        Assets.changeName = new TextureRegion(Assets.itemsMultiUI, 5, 650, 350, 80);
        Assets.makeFriendBig = new TextureRegion(Assets.itemsMultiUI, 5, 850, 350, 80);
        Assets.onlinePlayers = new TextureRegion(Assets.itemsMultiUI, 5, 935, 350, 80);
        Assets.onlineplayersTemp = new TextureRegion(Assets.itemsMultiUI, 360, 935, 600, 80);
        // The friend action buttons are 150 by 80. makeFriend and makeFriendTemp sit side by side
        // at y 495; inviteFriend and removeFriend share y 735.
        Assets.makeFriend = new TextureRegion(Assets.itemsMultiUI, 5, 495, 150, 80);
        Assets.inviteFriend = new TextureRegion(Assets.itemsMultiUI, 710, 735, 150, 80);
        Assets.removeFriend = new TextureRegion(Assets.itemsMultiUI, 555, 735, 150, 80);
        Assets.makeFriendTemp = new TextureRegion(Assets.itemsMultiUI, 160, 495, 150, 80);
        Assets.inviteShade = new TextureRegion(Assets.itemsMultiUI, 360, 650, 150, 80);
        // makeFr_Dot is a 10 by 10 patch at (1010, 965). onlineplayers_bgr is a 40 by 40 patch at
        // (980, 980).
        Assets.makeFr_Dot = new TextureRegion(Assets.itemsMultiUI, 1010, 965, 10, 10);
        Assets.makeFrHandShake = new TextureRegion(Assets.itemsMultiUI, 5, 580, 90, 65);
        Assets.friendsButton = new TextureRegion(Assets.itemsMultiUI, 555, 650, 350, 80);
        Assets.friendPlayersTemp = new TextureRegion(Assets.itemsMultiUI, 520, 850, 500, 80);
        // friendsOnline and friendsOffline are 70 by 35 and touch edge to edge, at y 580 and y
        // 615.
        Assets.friendsOnline = new TextureRegion(Assets.itemsMultiUI, 160, 580, 70, 35);
        Assets.friendsOffline = new TextureRegion(Assets.itemsMultiUI, 160, 615, 70, 35);
        Assets.onlineplayers_bgr = new TextureRegion(Assets.itemsMultiUI, 980, 980, 40, 40);
        Assets.smallThunder = new TextureRegion(Assets.itemsMultiUI, 865, 735, 130, 70);

        // The four mode headers are 550 by 140, stacked every 145 pixels from y 5 to 440 of
        // itemsMultiUI1.
        Assets.friendsMultiPl4Header = new TextureRegion(Assets.itemsMultiUI1, 5, 5, 550, 140);
        Assets.friendsMultiPl2Header = new TextureRegion(Assets.itemsMultiUI1, 5, 150, 550, 140);
        Assets.autoMultiPl4Header = new TextureRegion(Assets.itemsMultiUI1, 5, 295, 550, 140);
        Assets.autoMultiPl2Header = new TextureRegion(Assets.itemsMultiUI1, 5, 440, 550, 140);
        // The invite buttons are 300 by 80 on a 305-pixel step at x 5, 310 and 615. Row y 940
        // holds invite3Friends, invite1Friend and inviteFriendsShade; row y 855 holds
        // invite2moreFr and invite1moreFr.
        Assets.invite3Friends = new TextureRegion(Assets.itemsMultiUI1, 5, 940, 300, 80);
        Assets.invite1Friend = new TextureRegion(Assets.itemsMultiUI1, 310, 940, 300, 80);
        Assets.inviteFriendsShade = new TextureRegion(Assets.itemsMultiUI1, 615, 940, 300, 80);
        Assets.invite2moreFr = new TextureRegion(Assets.itemsMultiUI1, 5, 855, 300, 80);
        Assets.invite1moreFr = new TextureRegion(Assets.itemsMultiUI1, 310, 855, 300, 80);
        Assets.typeFriendName = new TextureRegion(Assets.itemsMultiUI1, 5, 790, 570, 60);
        Assets.inviteFriendsH = new TextureRegion(Assets.itemsMultiUI1, 5, 585, 430, 80);
        Assets.onlinePlayersH = new TextureRegion(Assets.itemsMultiUI1, 5, 670, 530, 80);
        Assets.friendsH = new TextureRegion(Assets.itemsMultiUI1, 560, 5, 240, 80);
        Assets.chatroomsH = new TextureRegion(Assets.itemsMultiUI1, 560, 85, 350, 80);
        Assets.chatBubble = new TextureRegion(Assets.itemsMultiUI1, 940, 955, 80, 65);
        Assets.chatBubbleButton = new TextureRegion(Assets.itemsMultiUI1, 920, 855, 100, 80);
        // somethingNothingMUI1 is the 2 by 2 corner square of this atlas, at (1021, 1021).
        Assets.somethingNothingMUI1 = new TextureRegion(Assets.itemsMultiUI1, 1021, 1021, 2, 2);

        // The five chatroom cards are 505 by 100 in a two-column grid (x 5 and 515, rows y 5, 110,
        // 215). reportChatAbuse takes the sixth cell at (515, 215). friendsChatroom, below them,
        // is wider at 540.
        Assets.chatroom1 = new TextureRegion(Assets.itemsChat, 5, 5, 505, 100);
        Assets.chatroom2 = new TextureRegion(Assets.itemsChat, 5, 110, 505, 100);
        Assets.chatroom3 = new TextureRegion(Assets.itemsChat, 515, 5, 505, 100);
        Assets.chatroom4 = new TextureRegion(Assets.itemsChat, 515, 110, 505, 100);
        Assets.chatroom5 = new TextureRegion(Assets.itemsChat, 5, 215, 505, 100);
        Assets.friendsChatroom = new TextureRegion(Assets.itemsChat, 5, 320, 540, 100);
        Assets.termsOfChat = new TextureRegion(Assets.itemsChat, 5, 425, 620, 70);
        Assets.reportChatAbuse = new TextureRegion(Assets.itemsChat, 515, 215, 505, 100);
        Assets.typeChatAbuserName = new TextureRegion(Assets.itemsChat, 5, 500, 610, 60);
        Assets.selectAbuseChatroom = new TextureRegion(Assets.itemsChat, 5, 565, 505, 100);
        Assets.report = new TextureRegion(Assets.itemsChat, 550, 320, 300, 80);
        Assets.chatPermission = new TextureRegion(Assets.itemsChat, 5, 670, 550, 70);

        // The tournament button, its three flush frames and the header are 550 by 80, stacked
        // every 85 pixels from y 5 to 345.
        Assets.tournamentBttn = new TextureRegion(Assets.itemsTournament, 5, 5, 550, 80);
        Assets.tournamentFlush1 = new TextureRegion(Assets.itemsTournament, 5, 90, 550, 80);
        Assets.tournamentFlush2 = new TextureRegion(Assets.itemsTournament, 5, 175, 550, 80);
        Assets.tournamentFlush3 = new TextureRegion(Assets.itemsTournament, 5, 260, 550, 80);
        Assets.tournamentHeader = new TextureRegion(Assets.itemsTournament, 5, 345, 550, 80);
        Assets.tournamentBgr = new TextureRegion(Assets.itemsTournament, 980, 980, 40, 40);
        // The time-unit labels are 50 tall along y 970: days (120 wide) at x 610, hours at 735 and
        // minutes at 830. tourSec sits above them at (855, 920).
        Assets.tourDays = new TextureRegion(Assets.itemsTournament, 610, 970, 120, 50);
        Assets.tourHours = new TextureRegion(Assets.itemsTournament, 735, 970, 90, 50);
        Assets.tourMins = new TextureRegion(Assets.itemsTournament, 830, 970, 90, 50);
        Assets.tourSec = new TextureRegion(Assets.itemsTournament, 855, 920, 90, 50);
        Assets.tourNumber = new TextureRegion(Assets.itemsTournament, 950, 910,  70, 60);
        Assets.multiplayerVideo = new TextureRegion(Assets.itemsTournament, 5, 430, 550, 120);
        Assets.prizesTour = new TextureRegion(Assets.itemsTournament, 560, 5, 230, 80);
        Assets.playersTour = new TextureRegion(Assets.itemsTournament, 560, 90, 230, 80);
        Assets.winnersTour = new TextureRegion(Assets.itemsTournament, 640, 810, 230, 80);
        // The 40 by 40 backgrounds sit in two rows at x 890, 935 and 980. Row y 5 holds
        // historyBgr, playersBgr and prizesBgr; row y 50 holds myWinnerBar, winnersBar and
        // prAssignedBgr.
        Assets.prizesBgr = new TextureRegion(Assets.itemsTournament, 980, 5, 40, 40);
        Assets.playersBgr = new TextureRegion(Assets.itemsTournament, 935, 5, 40, 40);
        Assets.historyBgr = new TextureRegion(Assets.itemsTournament, 890, 5, 40, 40);
        Assets.tourCoin = new TextureRegion(Assets.itemsTournament, 832, 5, 53, 50);
        Assets.tourPlayersTemp = new TextureRegion(Assets.itemsTournament, 5, 810, 630, 80);
        Assets.myWinnerBar = new TextureRegion(Assets.itemsTournament, 890, 50, 40, 40);
        Assets.winnersBar = new TextureRegion(Assets.itemsTournament, 935, 50, 40, 40);
        Assets.prAssignedBgr = new TextureRegion(Assets.itemsTournament, 980, 50, 40, 40);
        Assets.prizeTrophy = new TextureRegion(Assets.itemsTournament, 560, 175, 300, 380);
        Assets.tourRank = new TextureRegion(Assets.itemsTournament, 5, 640, 190, 60);
        Assets.getCoins = new TextureRegion(Assets.itemsTournament, 5, 555, 470, 80);
        Assets.noDataYet = new TextureRegion(Assets.itemsTournament, 200, 640, 360, 60);
        Assets.somethingNothingTour = new TextureRegion(Assets.itemsTournament, 1022, 1022, 2, 2);

        // The four deletion panels are 650 by 165, stacked every 170 pixels from y 5 to 515.
        Assets.deleteAllMyData = new TextureRegion(Assets.itemsDeleteData, 5, 5, 650, 165);
        Assets.deleteFriendsAndChatmessages = new TextureRegion(Assets.itemsDeleteData, 5, 175, 650, 165);
        Assets.deleteChatMessages = new TextureRegion(Assets.itemsDeleteData, 5, 345, 650, 165);
        Assets.deleteTournamentData = new TextureRegion(Assets.itemsDeleteData, 5, 515, 650, 165);

        // Both fonts read itemsTournament even though they are built after the delete-data
        // regions. countDownFont uses 10, 60, 60 from (5, 960), and prizesFont uses 11, 60, 60
        // from (5, 895).
        Assets.countDownFont = new Font(Assets.itemsTournament, 5, 960, 10, 60, 60);
        Assets.prizesFont = new Font(Assets.itemsTournament, 5, 895, 11, 60, 60);
    }

    /**
     * Second loading stage, adding what load does not cover. Three of its guards set
     * loadingErrorApp and return, which skips everything after them, including the three flags set
     * at the end. A failure among the sound effects is handled differently: it hands over to
     * glGame.onLoadingReloadSound and still sets the flags.
     */
    public static void loadDevice (GLGame glGame) {
        try {
            Assets.deviceTexture = new Texture(glGame, "devicetexture.png");
            Assets.cubeTourTexture = new Texture(glGame, "cubetour.png");
        } catch (NullPointerException e){
            // Returning here leaves device3D, cubeTour3D, both music tracks and every sound effect
            // unset. loadedGM, assets1stLoaded and musicLoaded are not raised either.
            glGame.loadingErrorApp = true;
            return;
        }
        // per vertex: x, y, z, u, v
        float[] vertices = {
                -0.22f, -0.02f, 0.39f, 0.0f, 0.9755f,
                0.22f, -0.02f, 0.39f, 0.5f, 0.9755f,
                0.22f, 0.02f, 0.39f, 0.5f, 0.9512f,
                -0.22f, 0.02f, 0.39f, 0.0f, 0.9512f,
                0.22f, -0.02f, 0.39f, 0.0f, 1.0f,
                0.22f, -0.02f, -0.39f, 0.9511f, 1.0f,
                0.22f, 0.02f, -0.39f, 0.9511f, 0.9756f,
                0.22f, 0.02f, 0.39f, 0.0f, 0.9756f,
                0.22f, -0.02f, -0.39f, 0.5f, 0.9755f,
                -0.22f, -0.02f, -0.39f, 0.0f, 0.9755f,
                -0.22f, 0.02f, -0.39f, 0.0f, 0.9512f,
                0.22f, 0.02f, -0.39f, 0.5f, 0.9512f,
                -0.22f, -0.02f, -0.39f, 0.9511f, 1.0f,
                -0.22f, -0.02f, 0.39f, 0.0f, 1.0f,
                -0.22f, 0.02f, 0.39f, 0.0f, 0.9756f,
                -0.22f, 0.02f, -0.39f, 0.9511f, 0.9756f,
                -0.22f, 0.02f, 0.39f, 0.0f, 0.9511f,
                0.22f, 0.02f, 0.39f, 0.5f, 0.9511f,
                0.22f, 0.02f, -0.39f, 0.5f, 0.0f,
                -0.22f, 0.02f, -0.39f, 0.0f, 0.0f,
                -0.22f, -0.02f, 0.39f, 1.0f, 0.9511f,
                0.22f, -0.02f, 0.39f, 0.5f, 0.9511f,
                0.22f, -0.02f, -0.39f, 0.5f, 0.0f,
                -0.22f, -0.02f, -0.39f, 1.0f, 0.0f};

        // two triangles per face, six faces
        short[] indices = {
                0, 1, 3, 1, 2, 3,
                4, 5, 7, 5, 6, 7,
                8, 9, 11, 9, 10, 11,
                12, 13, 15, 13, 14, 15,
                16, 17, 19, 17, 18, 19,
                20, 21, 23, 21, 22, 23};
        // The counts 24 and 36 match the data: 120 floats at 5 per vertex give 24 vertices, and 6
        // faces of 6 indices give 36. The box is 0.44 wide (x ±0.22), 0.04 thick (y ±0.02) and
        // 0.78 deep (z ±0.39). Its last boolean is false, whereas cubeTour3D passes true, matching
        // the fact that only verticesT carries normals.
        Assets.device3D = new Vertices3(glGame.getGLGraphics(), 24,36, false, true, false);
        // The top and bottom faces (vertices 16 to 23) take most of the texture, v 0 to 0.9511,
        // split into the u 0 to 0.5 and u 0.5 to 1 halves. The four edge faces use thin strips
        // between v 0.9511 and 1. The front and back reuse the same strip.
        Assets.device3D.setVertices(vertices, 0, vertices.length);
        // Each face's four vertices i to i+3 become the triangles (i, i+1, i+3) and (i+1, i+2,
        // i+3), which share the edge from i+1 to i+3. For the first face that gives 0, 1, 3 and 1,
        // 2, 3.
        Assets.device3D.setIndices(indices, 0, indices.length);


        // per vertex: x, y, z, u, v, nx, ny, nz
        float[] verticesT = {
                -0.2f, -0.2f, 0.2f, 0.0f, 0.5f, 0.0f, 0.0f, 1.0f,
                0.2f, -0.2f, 0.2f, 0.5f, 0.5f, 0.0f, 0.0f, 1.0f,
                0.2f, 0.2f, 0.2f, 0.5f, 0.0f, 0.0f, 0.0f, 1.0f,
                -0.2f, 0.2f, 0.2f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f,

                0.2f, -0.2f, 0.2f, 0.5f, 0.5f, 1.0f, 0.0f, 0.0f,
                0.2f, -0.2f, -0.2f, 1.0f, 0.5f, 1.0f, 0.0f, 0.0f,
                0.2f, 0.2f, -0.2f, 1.0f, 0.0f, 1.0f, 0.0f, 0.0f,
                0.2f, 0.2f, 0.2f, 0.5f, 0.0f, 1.0f, 0.0f, 0.0f,

                0.2f, -0.2f, -0.2f, 0.5f, 0.5f, 0.0f, 0.0f, -1.0f,
                -0.2f, -0.2f, -0.2f, 0.0f, 0.5f, 0.0f, 0.0f, -1.0f,
                -0.2f, 0.2f, -0.2f, 0.0f, 0.0f, 0.0f, 0.0f, -1.0f,
                0.2f, 0.2f, -0.2f, 0.5f, 0.0f, 0.0f, 0.0f, -1.0f,

                -0.2f, -0.2f, -0.2f, 1.0f, 0.5f, -1.0f, 0.0f, 0.0f,
                -0.2f, -0.2f, 0.2f, 0.5f, 0.5f, -1.0f, 0.0f, 0.0f,
                -0.2f, 0.2f, 0.2f, 0.5f, 0.0f, -1.0f, 0.0f, 0.0f,
                -0.2f, 0.2f, -0.2f, 1.0f, 0.0f, -1.0f, 0.0f, 0.0f,

                -0.2f, 0.2f, 0.2f, 0.0f, 1.0f, 0.0f, 1.0f, 0.0f,
                0.2f, 0.2f, 0.2f, 0.5f, 1.0f, 0.0f, 1.0f, 0.0f,
                0.2f, 0.2f, -0.2f, 0.5f, 0.5f, 0.0f, 1.0f, 0.0f,
                -0.2f, 0.2f, -0.2f, 0.0f, 0.5f, 0.0f, 1.0f, 0.0f,

                -0.2f, -0.2f, 0.2f, 0.5f, 1.0f, 0.0f, -1.0f, 0.0f,
                0.2f, -0.2f, 0.2f, 0.0f, 1.0f, 0.0f, -1.0f, 0.0f,
                0.2f, -0.2f, -0.2f, 0.0f, 0.5f, 0.0f, -1.0f, 0.0f,
                -0.2f, -0.2f, -0.2f, 0.5f, 0.5f, 0.0f, -1.0f, 0.0f
        };
        // A cube of side 0.4 with one unit normal per face along its axis. The indices array is
        // reused because the face order and the four-vertices-per-face layout match the device
        // mesh. Opposite faces map to the same 0.5 by 0.5 quadrant: ±z to u 0 to 0.5, v 0 to 0.5;
        // ±x to u 0.5 to 1, v 0 to 0.5; ±y to u 0 to 0.5, v 0.5 to 1.
        Assets.cubeTour3D = new Vertices3(glGame.getGLGraphics(), 24,36, false, true, true);
        // verticesT holds 192 floats, which at 8 per vertex (position, texture coordinate, normal)
        // is again 24 vertices.
        Assets.cubeTour3D.setVertices(verticesT, 0, verticesT.length);
        Assets.cubeTour3D.setIndices(indices, 0, indices.length);

        // music is created, and may start playing, before music1 and the sounds exist. A failure
        // here therefore leaves music1 and every sound effect unset.
        try {
            Assets.music = glGame.getAudio().newMusic("sound/musicm.mp3");
        } catch (NullPointerException e){
            glGame.loadingErrorApp = true;
            return;
        }
        // The menu track loops at volume 0.5. music1 below loops at 1.0.
        Assets.music.setLooping(true);
        Assets.music.setVolume(0.5f);
        // Playback starts here only when Settings.musicEnabled is true, and it passes
        // glGame.musicPaused. reload later clears that flag after it resumes the track.
        if (Settings.musicEnabled){
            Assets.music.play(glGame.musicPaused);
        }
        try {
            // music1 is loaded but not started here. reload starts it when g.game_screen is true
            // and g.controlsFROMmainMenu is false.
            Assets.music1 = glGame.getAudio().newMusic("sound/musicg.mp3");
        } catch (NullPointerException e){
            glGame.loadingErrorApp = true;
            return;
        }
        Assets.music1.setLooping(true);
        Assets.music1.setVolume(1.0f);
        // These are the same 21 files, assigned to the same fields, as in loadSound. If one
        // newSound call throws, the fields before it are set and the ones after it keep their
        // earlier value.
        try {
            Assets.aetherSurfSound = glGame.getAudio().newSound("sound/aethersurfers.ogg");
            Assets.lifelossSound = glGame.getAudio().newSound("sound/lifeloss.ogg");
            Assets.jumpSound = glGame.getAudio().newSound("sound/jump.ogg");
            Assets.clickSound = glGame.getAudio().newSound("sound/clicksound2.ogg");
            Assets.tourCoins = glGame.getAudio().newSound("sound/tourcoins.ogg");
            Assets.eatUfo = glGame.getAudio().newSound("sound/eatufo.ogg");
            Assets.pulverizeSound = glGame.getAudio().newSound("sound/pulverize.ogg");
            Assets.multiINVSound = glGame.getAudio().newSound("sound/multiinvspeech.ogg");
            Assets.yuchouSound = glGame.getAudio().newSound("sound/yuchou.ogg");
            Assets.multiLifeSound = glGame.getAudio().newSound("sound/multilifeloss.ogg");
            Assets.hitSound = glGame.getAudio().newSound("sound/hit.ogg");
            Assets.jetFireSound = glGame.getAudio().newSound("sound/jetfire.ogg");
            Assets.capFireSound = glGame.getAudio().newSound("sound/capsulefire.ogg");
            Assets.checkSound = glGame.getAudio().newSound("sound/check.ogg");
            Assets.jetFireMSound = glGame.getAudio().newSound("sound/jetfiremenu.ogg");
            Assets.goForItSound = glGame.getAudio().newSound("sound/goforit.ogg");
            Assets.gonnaWinSound = glGame.getAudio().newSound("sound/gonnawin.ogg");
            Assets.getFirstSound = glGame.getAudio().newSound("sound/getfirst.ogg");
            Assets.highfastSound = glGame.getAudio().newSound("sound/highfast.ogg");
            Assets.powerSound = glGame.getAudio().newSound("sound/power.ogg");
            Assets.screenTS = glGame.getAudio().newSound("sound/screentapped.ogg");
        } catch (NullPointerException e){
            // This guard does not return, unlike the others. Control continues to the flags below,
            // with the sound fields only partly set.
            glGame.onLoadingReloadSound();
        }
        // These flags are reached only when none of the three returning guards fired. That means
        // textures, meshes and both music tracks exist, though the sound effects may not.
        glGame.loadedGM = true;
        glGame.assets1stLoaded = true;
        glGame.musicLoaded = true;
    }

    /**
     * Cuts an 80 by 50 region from itemsFlag at the game's current cordx and cordy, replacing any
     * earlier flagPicked. itemsFlag must already have been created by load. For example, cordx 170
     * and cordy 300 give the rectangle x 170 to 250, y 300 to 350.
     */
    public static void loadFlagPicked (GLGame g) {
        Assets.flagPicked = new TextureRegion(Assets.itemsFlag, g.cordx, g.cordy, 80, 50);
    }

    /**
     * Fills one of flag0 to flag3 from row index of g.arrCordinates, using element 0 as x and
     * element 1 as y, with the same 80 by 50 size as flagPicked. An index outside 0 to 3 changes
     * nothing, and filling all four takes four calls. For example, index 2 with arrCordinates[2] =
     * {90, 0} gives flag2 the rectangle x 90 to 170, y 0 to 50.
     */
    public static void loadFlags (GLGame g, int index) {
        if (index == 0) {
            Assets.flag0 = new TextureRegion(Assets.itemsFlag, g.arrCordinates[0][0], g.arrCordinates[0][1], 80, 50);
        } else if (index == 1) {
            Assets.flag1 = new TextureRegion(Assets.itemsFlag, g.arrCordinates[1][0], g.arrCordinates[1][1], 80, 50);
        } else if (index == 2) {
            Assets.flag2 = new TextureRegion(Assets.itemsFlag, g.arrCordinates[2][0], g.arrCordinates[2][1], 80, 50);
        } else if (index == 3) {
            Assets.flag3 = new TextureRegion(Assets.itemsFlag, g.arrCordinates[3][0], g.arrCordinates[3][1], 80, 50);
        }
    }

    /**
     * Re-creates the 21 sound effects that loadDevice creates, in the same order and into the same
     * fields. On a NullPointerException it sets g.loadingErrorApp and stops: fields before the
     * failing call hold new objects, and the rest keep whatever they held before this call.
     */
    public static void loadSound (GLGame g) {
        try {
            Assets.aetherSurfSound = g.getAudio().newSound("sound/aethersurfers.ogg");
            Assets.lifelossSound = g.getAudio().newSound("sound/lifeloss.ogg");
            Assets.jumpSound = g.getAudio().newSound("sound/jump.ogg");
            Assets.clickSound = g.getAudio().newSound("sound/clicksound2.ogg");
            Assets.tourCoins = g.getAudio().newSound("sound/tourcoins.ogg");
            Assets.eatUfo = g.getAudio().newSound("sound/eatufo.ogg");
            Assets.pulverizeSound = g.getAudio().newSound("sound/pulverize.ogg");
            Assets.multiINVSound = g.getAudio().newSound("sound/multiinvspeech.ogg");
            Assets.yuchouSound = g.getAudio().newSound("sound/yuchou.ogg");
            Assets.multiLifeSound = g.getAudio().newSound("sound/multilifeloss.ogg");
            Assets.hitSound = g.getAudio().newSound("sound/hit.ogg");
            Assets.jetFireSound = g.getAudio().newSound("sound/jetfire.ogg");
            Assets.capFireSound = g.getAudio().newSound("sound/capsulefire.ogg");
            Assets.checkSound = g.getAudio().newSound("sound/check.ogg");
            Assets.jetFireMSound = g.getAudio().newSound("sound/jetfiremenu.ogg");
            Assets.goForItSound = g.getAudio().newSound("sound/goforit.ogg");
            Assets.gonnaWinSound = g.getAudio().newSound("sound/gonnawin.ogg");
            Assets.getFirstSound = g.getAudio().newSound("sound/getfirst.ogg");
            Assets.highfastSound = g.getAudio().newSound("sound/highfast.ogg");
            Assets.powerSound = g.getAudio().newSound("sound/power.ogg");
            Assets.screenTS = g.getAudio().newSound("sound/screentapped.ogg");
        } catch (NullPointerException e){
            g.loadingErrorApp = true;
        }
    }

    /**
     * Plays only when Settings.soundEnabled is true and sound is non-null, passing volume through
     * unchanged. A sound field left null by a failed load is therefore skipped instead of
     * throwing.
     */
    public static void playSound(Sound sound, float volume) {
        if (Settings.soundEnabled && sound != null)
            sound.play(volume);
    }

    /**
     * Skips a null field, so releasing a sound that never loaded does nothing instead of throwing.
     */
    public static void releaseSound(Sound sound) {
        if (sound != null)
            sound.release();
    }

    /**
     * Calls reload on all 28 textures in place. The fields are not reassigned, so every region,
     * font and animation built on these Texture objects keeps referring to them. Each call is
     * unguarded, so load and loadDevice must both have created their textures. Afterwards one
     * music track resumes if music is enabled.
     */
    public static void reload(GLGame g) {
        Assets.itemsLogos.reload();
        Assets.itemsLogosLab.reload();
        Assets.items.reload();
        Assets.itemsNeutralAge.reload();
        Assets.items2.reload();
        Assets.items3.reload();
        Assets.items5.reload();
        Assets.items6.reload();
        Assets.itemsFont.reload();
        Assets.itemsFontColor.reload();
        Assets.itemsBigFont.reload();
        Assets.itemsGameOver.reload();
        Assets.itemsFlag.reload();
        Assets.itemsCapsule.reload();
        Assets.itemsWall.reload();
        Assets.itemsUfo.reload();
        Assets.itemsRobot.reload();
        Assets.itemsControls.reload();
        Assets.itemsTempIxtevo.reload();
        Assets.itemsIxtevoGames.reload();
        Assets.itemsKeyboard.reload();
        Assets.itemsMultiUI.reload();
        Assets.itemsMultiUI1.reload();
        Assets.itemsChat.reload();
        Assets.itemsTournament.reload();
        Assets.itemsDeleteData.reload();
        Assets.deviceTexture.reload();
        Assets.cubeTourTexture.reload();
        // When g.game_screen is true and g.controlsFROMmainMenu is false, music1 resumes with
        // music1Paused. Otherwise music resumes with musicPaused. Only one track is started per
        // call.
        if (Settings.musicEnabled) {
            if (g.game_screen && !g.controlsFROMmainMenu) {
                Assets.music1.play(g.music1Paused);
                // The flag is cleared only after it has been passed to play, so the next reload of
                // this branch passes false.
                g.music1Paused = false;
            } else {
                Assets.music.play(g.musicPaused);
                // Same pattern for the other track: musicPaused is handed to play first and then
                // reset to false.
                g.musicPaused = false;
            }
        }
    }
}
