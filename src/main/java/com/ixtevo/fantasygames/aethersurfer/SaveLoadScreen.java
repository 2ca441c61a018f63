/*
 * Runs the cloud save/restore menu: a background of animated tiles, a swinging logo image, Play
 * and Back buttons and a save-restore panel, all drawn in present and driven by touch and back-key
 * input in update. Two status values decide which overlay shows: the local screenstate (1 means no
 * network) and gamesServices.screenstate (1 saving with animated dots, 3 failed, 4 successful),
 * and any nonzero value adds a blur and hides the panel. A multiplayer invitation dialog is drawn
 * over everything whenever gamesServices.acceptInvitation is set, and while it shows only its
 * yes/no buttons are hit-tested. resume loads stored data and sets gamesServices.saveloadscreen,
 * dispose clears it together with the other shared flags, and update runs the timers that close
 * the overlays.
 */
package com.ixtevo.fantasygames.aethersurfer;

import com.ixtevo.fantasygames.framework.Game;
import com.ixtevo.fantasygames.framework.Input;
import com.ixtevo.fantasygames.framework.MyInterstitialListener;
import com.ixtevo.fantasygames.framework.gl.Camera2D;
import com.ixtevo.fantasygames.framework.gl.Font;
import com.ixtevo.fantasygames.framework.gl.SpriteBatcher;
import com.ixtevo.fantasygames.framework.impl.GLScreen;
import com.ixtevo.fantasygames.framework.math.OverlapTester;
import com.ixtevo.fantasygames.framework.math.Rectangle;
import com.ixtevo.fantasygames.framework.math.Vector2;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

/**
 * Two cameras share the screen: guiCam is 800 units wide by fh tall, and cam is 8 by fh2 tile
 * units, so one background tile covers 100 GUI units.
 */
public class SaveLoadScreen extends GLScreen {
    Camera2D guiCam;
    SpriteBatcher batcher;

    Rectangle backBounds;
    Rectangle playBounds;
    Rectangle shopBounds;
    /**
     * Each rectangle's x/y is the matching sprite's centre minus half its size (70 = 400 - 660/2),
     * so the hit box lines up with the drawn image.
     */
    Rectangle save_restoreBounds;
    Rectangle yesMultiBounds;
    Rectangle noMultiBounds;

    Vector2 touchPoint;
    /**
     * These four strings are chosen by dots (0 to 3) to animate the saving message.
     */
    String save_restore = "SAVE-RESTORE";
    String save_restore1 = "SAVE-RESTORE.";
    String save_restore2 = "SAVE-RESTORE..";
    String save_restore3 = "SAVE-RESTORE...";
    String unlockedLevels = "Unlocked Levels";
    String noInternet = "No Internet connection found";
    String pleaseTry = "Please try again later";
    String loadingSuccessful = "SAVE-RESTORE SUCCESSFUL";
    String loadingFailed = "SAVE-RESTORE FAILED";

    /**
     * Pressed flags are set on touch down, cleared by clearbuttonClicked on every down or up
     * event, and read by present to draw the pressed button larger.
     */
    boolean yesMultiClicked = false;
    boolean noMultiClicked = false;

    boolean backClicked = false;
    boolean shopClicked = false;
    boolean playClicked = false;
    boolean save_restoreClicked = false;

    /**
     * tickTime is shared by three timers in update: the 2 s no-network timeout, the 0.6 s dot step
     * and the 5 s result message. The back key resets it to 0.
     */
    float tickTime = 0;
    float tickTimeFonts = 0;

    int dots = 0;

    /**
     * Seconds a background tile keeps its look before renderWallsM picks a new random type.
     */
    final float wallMstT = 0.5f;
    /**
     * fh is the GUI view height and fh2 is the same height in tile units (fh / 100).
     */
    float fh;
    float fh2;
    Camera2D cam;

    /**
     * Local overlay state: 0 shows the normal menu and 1 shows the no-network message, which
     * update clears after 2 s.
     */
    int screenstate;

    String acceptInv = "Accept Multiplayer Invitation";

    /**
     * rotSat swings between -maxRot and +maxRot and is passed as the rotation of the main logo
     * image. rotRight gives the current direction.
     */
    boolean rotRight;
    float maxRot;
    float rotSat = 0f;

    public final List<Wall> wallsMenu = new ArrayList<Wall>();
    Random rand = new Random();

    /**
     * phase 0 shows only the base logo, and phases 1 to 5 each draw one overlay frame on top of
     * it.
     */
    int phase = 0;
    MyInterstitialListener mL;


    public SaveLoadScreen(Game game) {
        super(game);

        rotRight = true;

        float aspectRatio = glGame.aspectRatio;
        // Tall screens make the GUI taller instead of narrower. For example, an aspect ratio of
        // 2.0 gives fh = 1600 and fh2 = 16, while 1.6 or less keeps the 1280 layout.
        if (aspectRatio > 1.6) {
            fh = 800f*aspectRatio;
            fh2 = 8f*aspectRatio;
        } else {
            fh = 1280f;
            fh2 = 12.8f;
        }
        guiCam = new Camera2D(glGraphics, 800, fh);
        cam = new Camera2D(glGraphics, 8, fh2);

        // Buttons
        backBounds = new Rectangle(0, fh*56f/1280f-50, 100, 100);
        // Button heights are scaled from a 1280-high layout. With fh = 1600 the button centre is
        // at 70, so the back box runs from y = 20 to 120.
        playBounds = new Rectangle(210, fh*56f/1280f-45, 380, 90);
        shopBounds = new Rectangle(685, fh*56f/1280f-50, 100, 100);
        save_restoreBounds = new Rectangle(70, fh*342f/1280f-90, 660, 180);
        // Invitation buttons use fixed, unscaled coordinates: their x ranges match the sprites
        // drawn centred at x = 200 and x = 600 with width 300.
        yesMultiBounds = new Rectangle(50, 8, 300, 80);
        noMultiBounds = new Rectangle(450,8,300,80);
        //----------------

        touchPoint = new Vector2();
        // The batcher holds up to 1000 sprites per batch and is reused for every layer in present.
        batcher = new SpriteBatcher(glGraphics, 1000);

        // Random starting swing limit in [0, 1).
        maxRot = (float) Math.random() * 1.0f;

        screenstate = 0;

        // Fills the cam view with ceil(fh/100) rows of 8 unit tiles centred on half-integers. For
        // fh = 1280 that is 13 rows, or 104 walls. Random start times stagger their type changes.
        for (int i = 0; i < (int) Math.ceil(fh/100); i++) {
            for (int j = 0; j < 8; j++) {
                Wall w = new Wall(j+0.5f, i+0.5f, rand.nextInt(5), false);
                w.stateTime = (float) Math.random() * wallMstT;
                wallsMenu.add(w);
            }
        }
    }

    /**
     * Called before handling each touch down and touch up, so at most one button looks pressed and
     * releasing anywhere removes the highlight.
     */
    private void clearbuttonClicked() {
        yesMultiClicked = false;
        noMultiClicked = false;
        backClicked = false;
        shopClicked = false;
        playClicked = false;
        save_restoreClicked = false;
    }

    /**
     * Advances every tile's timer as well as drawing it, so the background animates only while
     * present runs. Tiles are drawn at 1.01 units on a 1-unit grid, so neighbours overlap
     * slightly.
     */
    private void renderWallsM(float deltaTime) {
        cam.setViewportAndMatrices();
        GL10 gl = glGraphics.getGL();

        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        batcher.beginBatch(Assets.itemsWall);

        int len = wallsMenu.size();
        for (int i = 0; i < len; i++) {
            Wall w = wallsMenu.get(i);
            w.update(deltaTime);

            // After wallMstT seconds the tile takes a new random type from 0 to 4 and its timer
            // restarts.
            if (w.stateTime > wallMstT) {
                w.type = rand.nextInt(5);
                w.stateTime = 0;
            }

            if (w.type == 0) {
                batcher.drawSprite(w.position.x, w.position.y, 1.01f, 1.01f, Assets.wallL);
            } else if (w.type == 1) {
                batcher.drawSprite(w.position.x, w.position.y, 1.01f, 1.01f, Assets.wallL1);
            } else if (w.type == 2) {
                batcher.drawSprite(w.position.x, w.position.y, 1.01f, 1.01f, Assets.wallL2);
            } else if (w.type == 3) {
                // Types 3 and 4 reuse the wallL1 and wallL2 images mirrored by a negative width or
                // height.
                batcher.drawSprite(w.position.x, w.position.y, -1.01f, 1.01f, Assets.wallL1);
            } else if (w.type == 4) {
                batcher.drawSprite(w.position.x, w.position.y, 1.01f, -1.01f, Assets.wallL2);
            }
        }
        batcher.endBatch();
    }

    /**
     * The transitions count feeds the ad check in resume. The shared flags are reset so later
     * screens do not see this screen's save/load state.
     */
    @Override
    public void dispose() {
        glGame.transitions++;
        gamesServices.saveloadscreen = false;
        glGame.resumePlayOnGameOver = false;
        gamesServices.dontLeaveS_R = false;
        gamesServices.screenstate = 0;
    }

    @Override
    public void pause() {

    }

    /**
     * Draws in back-to-front order: cleared frame, tile background in cam space, then GUI layers
     * in guiCam space, each later batch on top of earlier ones.
     */
    @Override
    public void present(float deltaTime) {
        GL10 gl = glGraphics.getGL();
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        gl.glEnable(GL10.GL_TEXTURE_2D);

        renderWallsM(deltaTime);

        guiCam.setViewportAndMatrices();
        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

        // Logo
        batcher.beginBatch(Assets.itemsLogosLab);
        // The base logo is always drawn, and the phase frame is drawn over it at the same place
        // and size.
        batcher.drawSprite(400, (fh*1210f/1280f), 500, 90, Assets.aetherLabLogo);
        if (phase == 1) batcher.drawSprite(400, (fh*1210f/1280f), 500, 90, Assets.aetherLabLogo1);
        else if (phase == 2) batcher.drawSprite(400, (fh*1210f/1280f), 500, 90, Assets.aetherLabLogo2);
        else if (phase == 3) batcher.drawSprite(400, (fh*1210f/1280f), 500, 90, Assets.aetherLabLogo3);
        else if (phase == 4) batcher.drawSprite(400, (fh*1210f/1280f), 500, 90, Assets.aetherLabLogo4);
        else if (phase == 5) batcher.drawSprite(400, (fh*1210f/1280f), 500, 90, Assets.aetherLabLogo5);
        // The large logo image rotates by rotSat, which update changes each frame.
        batcher.drawSprite(400, (fh*800f/1280f), 700, 431, rotSat, Assets.aetherLab);
        batcher.endBatch();
        //---------------

        // Play button
        batcher.beginBatch(Assets.items);
        // When pressed, the button is drawn about 10% larger (418/380).
        if (playClicked) batcher.drawSprite(400, (fh*56f/1280f), 418, 99, Assets.play);
        else batcher.drawSprite(400, (fh*56f/1280f), 380, 90, Assets.play);
        batcher.endBatch();
        //--------------

        // Back button
        batcher.beginBatch(Assets.items3);
        // This items3 batch stays open through the back button, the panel, the blur and the status
        // messages, and closes only after the result messages. Every sprite in that span is drawn
        // from the items3 texture.
        if (backClicked) batcher.drawSprite(56, (fh*56f/1280f), 110, 110, Assets.backButton3);
        else batcher.drawSprite(56, (fh*56f/1280f), 100, 100, Assets.backButton3);
        //--------------

        // Save-Restore
        if (screenstate == 0 && gamesServices.screenstate == 0) {
            // Text is centred on x = 400 by subtracting half of the first value from
            // Font.lengthAFB and adding its second value.
            int[] s = Font.lengthAFB(unlockedLevels);
            int[] s2 = Font.lengthAFB("and for ever unlocked JETSURFS");
            // When pressed, the panel and its label are drawn larger and the text is stretched to
            // 1.1 vertically.
            if (save_restoreClicked) {
                batcher.drawSprite(400, (fh*342f/1280f), 790.39996f, 198f, Assets.greenConstractor);
                batcher.drawSprite(400, (fh*342f/1280f)+45, 460.0f, 66f, Assets.save_restoreLab);
                Assets.font3.drawTextAFB(batcher, unlockedLevels, 400-s[0]/2+s[1], (fh*342f/1280f)-10, 1.0f, 1.1f);
                Assets.font3.drawTextAFB(batcher, "and for ever unlocked JETSURFS", 400-s2[0]/2+s2[1], (342f*fh/1280f)-50, 1.0f, 1.1f);
            } else {
                batcher.drawSprite(400, (fh*342f/1280f), 770.0f, 180f, Assets.greenConstractor);
                batcher.drawSprite(400, (fh*342f/1280f)+45, 460.0f, 60f, Assets.save_restoreLab);
                Assets.font3.drawTextAFB(batcher, unlockedLevels, 400-s[0]/2+s[1], (fh*342f/1280f)-10, 1.0f, 1.0f);
                Assets.font3.drawTextAFB(batcher, "and for ever unlocked JETSURFS", 400-s2[0]/2+s2[1], (342f*fh/1280f)-50, 1.0f, 1.0f);
            }
        }
        // ---------------------

        // Blurables
        if (screenstate > 0 || gamesServices.screenstate > 0) {
            // A full-screen blur is drawn behind whichever overlay is active and covers the
            // buttons beneath it.
            batcher.drawSprite(400, fh*640f/1280f, 800f, (fh*1280f/1280f), Assets.blur3);
        }
        //----------



        // No Internet menu
        if (screenstate == 1) {
            batcher.drawSprite(400, (fh*342f/1280f), 710.0f, 180f, Assets.purchaseFailed);
            int[] s = Font.lengthAFB(noInternet);
            int[] s2 = Font.lengthAFB(pleaseTry);
            Assets.font3.drawTextAFB(batcher, noInternet, 400-s[0]/2+s[1], (fh*342f/1280f)+30, 1.0f, 1.0f);
            Assets.font3.drawTextAFB(batcher, pleaseTry, 400-s2[0]/2+s2[1], (342f*fh/1280f)-30, 1.0f, 1.0f);
        }
        //-------------------



        // Saving game
        if (gamesServices.screenstate == 1) {
            batcher.drawSprite(400, (fh*342f/1280f), 680.0f, 180f, Assets.purchaseSuccesful);
            int[] s = Font.lengthAFB(save_restore);
            if (dots == 0) {
                Assets.font3.drawTextAFB(batcher, save_restore, 400 - s[0] / 2 + s[1], (342f*fh)/1280f, 1.0f, 1.0f);
            } else if (dots == 1) {
                Assets.font3.drawTextAFB(batcher, save_restore1, 400 - s[0] / 2 + s[1], (342f*fh)/1280f, 1.0f, 1.0f);
            } else if (dots == 2) {
                Assets.font3.drawTextAFB(batcher, save_restore2, 400 - s[0] / 2 + s[1], (342f*fh)/1280f, 1.0f, 1.0f);
            } else if (dots == 3) {
                Assets.font3.drawTextAFB(batcher, save_restore3, 400 - s[0] / 2 + s[1], (342f*fh)/1280f, 1.0f, 1.0f);
            }
        }
        //--------------



        // Loading failed
        if (gamesServices.screenstate == 3) {
            batcher.drawSprite(400, (fh*342f/1280f), 680.0f, 180f, Assets.purchaseFailed);
            int[] s = Font.lengthAFB(loadingFailed);
            Assets.font3.drawTextAFB(batcher, loadingFailed, 400-s[0]/2+s[1], (342f*fh)/1280f, 1.0f, 1.0f);
        }
        // ---------------



        // Loading successful
        if (gamesServices.screenstate == 4) {
            batcher.drawSprite(400, (fh*342f/1280f), 680.0f, 180f, Assets.purchaseSuccesful);
            int[] s = Font.lengthAFB(loadingSuccessful);
            Assets.font3.drawTextAFB(batcher, loadingSuccessful, 400-s[0]/2+s[1], (342f*fh)/1280f, 1.0f, 1.0f);
        }
        //------------------



        batcher.endBatch();
        // -------

        // Invitation
        if (gamesServices.acceptInvitation) {
            // The invitation layer is drawn last in its own font batch with a full-screen blur, so
            // it covers everything else on the screen.
            batcher.beginBatch(Assets.itemsFont);
            batcher.drawSprite(400, (640*fh)/1280f, 800, fh, Assets.blurF);

            int[] q = Font.lengthAFB(acceptInv);
            batcher.drawSprite(400, 120, 750, 240, Assets.greenGameOverTabela1);
            if (!yesMultiClicked) batcher.drawSprite(200, 48, 300f, 70f, Assets.invYesTabela);
            else batcher.drawSprite(200, 48, 300f*1.07f, 70f*1.07f, Assets.invYesTabela);
            if (!noMultiClicked) batcher.drawSprite(600, 48, 300f, 70f, Assets.invNoTabela);
            else batcher.drawSprite(600, 48, 300f*1.07f, 70f*1.07f, Assets.invNoTabela);

            Assets.fontMediumCyan.drawTextAFB(batcher, acceptInv, 400-q[0]/2+q[1], 185, 1.0f, 1.0f);
            // The inviter line is shown only when gamesServices reports a valid name.
            if (gamesServices.validInvName) {
                q = Font.lengthAFB("from " + gamesServices.inviterName);
                Assets.fontSmallRed.drawTextAFB(batcher, "from " + gamesServices.inviterName, 400 - q[0] / 2 + q[1], 125, 1.0f, 1.0f);
            }
            batcher.endBatch();
        }


        gl.glDisable(GL10.GL_BLEND);
    }

    @Override
    public void resume() {
        // reloading makes the first update after resume skip the result-message timer for one
        // frame.
        glGame.game_screen = false;
        glGame.reloading = true;
        innAppBill.loadCoinsData();
        innAppBill.loadUnlockData();
        innAppBill.loadJetSurfData();
        gamesServices.saveloadscreen = true;
        // Ad
        if (!innAppBill.removeAds) {
            // An interstitial ad is shown only when ads are not removed and the transition count
            // exceeds its limit. The game object must implement MyInterstitialListener for the
            // cast to succeed.
            if (glGame.transitions > glGame.transitionsLimit) {
                mL = (MyInterstitialListener) game;
                mL.showInterstitial();
            }
        }
    }


    /**
     * Handles touch first, then the back key, then the timers and animations. Several branches
     * return early, and those returns skip everything after them for the rest of that frame.
     */
    @Override
    public void update(float deltaTime) {
        int len;
        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
        len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            Input.TouchEvent event = touchEvents.get(i);
            touchPoint.set(event.x, event.y);
            guiCam.touchToWorld(touchPoint);

            // ON TOUCH CLICK
            if (event.type != Input.TouchEvent.TOUCH_UP && game.getInput().isTouchDown(0)) {
                clearbuttonClicked();
                // While the invitation dialog is open, only its yes and no buttons respond.
                if (gamesServices.acceptInvitation) {
                    if (OverlapTester.pointInRectangle(yesMultiBounds, touchPoint)) {
                        yesMultiClicked = true;
                        return;
                    }
                    if (OverlapTester.pointInRectangle(noMultiBounds, touchPoint)) {
                        noMultiClicked = true;
                        return;
                    }
                } else {
                    if (OverlapTester.pointInRectangle(backBounds, touchPoint)) {
                        backClicked = true;
                        return;
                    }
                    if (OverlapTester.pointInRectangle(shopBounds, touchPoint)) {
                        shopClicked = true;
                        return;
                    }
                    if (OverlapTester.pointInRectangle(playBounds, touchPoint)) {
                        playClicked = true;
                        return;
                    }
                    // The panel is highlighted only when no overlay is shown, which matches when
                    // present draws it.
                    if (screenstate == 0 && gamesServices.screenstate == 0) {
                        if (OverlapTester.pointInRectangle(save_restoreBounds, touchPoint)) {
                            save_restoreClicked = true;
                            return;
                        }
                    }
                }
            }


            // ON TOUCH UP
            if (event.type == Input.TouchEvent.TOUCH_UP) {
                clearbuttonClicked();
                // While a gamesServices status is showing or dontLeaveS_R is set, touch ups are
                // ignored. The return in the else branch also skips the timers for that frame.
                if (gamesServices.screenstate <= 0 && !gamesServices.dontLeaveS_R) {
                    if (gamesServices.acceptInvitation) {
                        // if user accept invitation or not
                        if (OverlapTester.pointInRectangle(yesMultiBounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound, 1);
                            gamesServices.acceptInvitation = false;
                            // Entering a game swaps the menu music for the game music, but only if
                            // music is enabled.
                            if (Settings.musicEnabled) {
                                Assets.music.pause();
                                glGame.musicPaused = true;
                                Assets.music1.play(glGame.music1Paused);
                                glGame.music1Paused = false;
                            }
                            // joinInv is set before GameScreen is created, so the new screen is
                            // entered in invitation-join mode.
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
                        // Button actions work only when the local no-network overlay is closed.
                        // The shop box has no release action here.
                        if (screenstate == 0) {
                            if (OverlapTester.pointInRectangle(backBounds, touchPoint)) {
                                Assets.playSound(Assets.clickSound, 1);
                                game.setScreen(new MainMenuScreen(game));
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

                            if (OverlapTester.pointInRectangle(save_restoreBounds, touchPoint)) {
                                Assets.playSound(Assets.clickSound, 1);
                                // With a connection, loading is handed to gamesServices, which
                                // drives its own screenstate. Without one, the no-network message
                                // opens for 2 s.
                                if (gamesServices.haveNetworkConnection()) {
                                    gamesServices.onShowCloudLoadRequested();
                                } else {
                                    screenstate = 1;
                                }
                                return;
                            }
                        }
                    }
                } else {
                    return;
                }
            }
        }

        List<Input.KeyEvent> keyEvents = game.getInput().getKeyEvents();
        len = keyEvents.size();
        for (int i = 0; i < len; i++) {
            Input.KeyEvent event = keyEvents.get(i);
            // The back key works in priority order: it is ignored while dontLeaveS_R is set, then
            // it closes the gamesServices overlay, then the local overlay, then the invitation
            // dialog. Only when none of these is open does it return to the main menu.
            if (event.type == Input.KeyEvent.KEY_UP)
            {if (event.keyCode == android.view.KeyEvent.KEYCODE_BACK) {
                if (gamesServices.dontLeaveS_R) {
                    return;
                } else {
                    if (gamesServices.screenstate > 0) {
                        gamesServices.screenstate = 0;
                        tickTime = 0;
                    } else if (screenstate != 0) {
                        screenstate = 0;
                        tickTime = 0;
                    } else {
                        // Back to main menu screen
                        if (!gamesServices.acceptInvitation) {
                            game.setScreen(new MainMenuScreen(game));
                        } else {
                            gamesServices.acceptInvitation = false;
                        }
                    }
                }
                return;
            }}
        }



        // Tick
        if (screenstate > 0) {
            // Example: at 60 fps, about 120 frames pass before the no-network message closes
            // itself.
            tickTime+= deltaTime;
            if (tickTime > 2f) {
                screenstate = 0;
                tickTime = 0;
            }
        }

        if (gamesServices.screenstate == 1) {
            tickTime+= deltaTime;
            // Dots cycle 0, 1, 2, 3, 0 with one step per 0.6 s, so a full cycle takes 2.4 s.
            if (tickTime > 0.6f) {
                if (dots < 3) dots++;
                else dots = 0;
                tickTime = 0;
            }
        }

        if (glGame.reloading) {
            glGame.reloading = false;
        } else {
            // Failure and success messages stay for 5 s. Clearing dontLeaveS_R then allows touch
            // input and leaving the screen again.
            if (gamesServices.screenstate == 3 || gamesServices.screenstate == 4) {
                tickTime += deltaTime;
                if (tickTime > 5f) {
                    tickTime = 0;
                    gamesServices.screenstate = 0;
                    gamesServices.dontLeaveS_R = false;
                }
            }
        }
        // ---------

        // RotSat
        if (rotRight) {
            // The swing moves 0.035 per update, not per second, so its speed follows the frame
            // rate. For example, maxRot = 0.5 is reached in about 15 frames before a new random
            // limit is picked.
            rotSat+=0.035f;
            if (rotSat >= maxRot) {
                rotRight = false;
                maxRot = (float) Math.random() * 1.0f;
            }
        } else {
            rotSat-=0.035f;
            if (rotSat <= -maxRot) {
                rotRight = true;
                maxRot = (float) Math.random() * 1.0f;
            }
        }
        // --------------

        // Logo repeat phase
        tickTimeFonts += deltaTime;
        // The logo rests on phase 0 for 2 s, then steps through phases 1 to 5 at about 0.025 s
        // each (at least one frame each) and returns to 0.
        if (phase == 0 && tickTimeFonts > 2f) {
            tickTimeFonts = 0f;
            phase++;
        }
        if (phase > 0 && tickTimeFonts > 0.025f) {
            tickTimeFonts = 0f;
            if (phase < 5) phase++;
            else phase = 0;
        }
        //-------------------
    }
}
