package com.ixtevo.fantasygames.aethersurfer;

import com.ixtevo.fantasygames.framework.Input;
import com.ixtevo.fantasygames.framework.gl.Camera2D;
import com.ixtevo.fantasygames.framework.impl.GLScreen;
import com.ixtevo.fantasygames.framework.math.OverlapTester;
import com.ixtevo.fantasygames.framework.math.Rectangle;
import com.ixtevo.fantasygames.framework.math.Vector2;

import java.text.NumberFormat;
import java.util.List;
import java.util.Random;

public class GameScreen extends GLScreen {

    int move;
    int screenstate;
    boolean firstRSC2;
    boolean runTD;

    Camera2D guiCam;
    Vector2 touchPoint;
    World world;

    Rectangle yesMultiBounds;
    Rectangle noMultiBounds;
    Rectangle backCBounds;
    Rectangle coins1Bounds;
    Rectangle coins2Bounds;
    Rectangle coins3Bounds;
    Rectangle coins4Bounds;
    Rectangle coins5Bounds;
    Rectangle coins6Bounds;
    Rectangle doublerBounds;
    Rectangle adsBounds;

    String coinsAmount;
    int jetSurfChooserG;
    int sensitivity;
    int surferMan;
    float tiltDevice;
    boolean turnAir;
    float fLR;
    int fLRarrow;
    boolean xCloseCCL;
    boolean coins1Clicked;
    boolean coins2Clicked;
    boolean coins3Clicked;
    boolean coins4Clicked;
    boolean coins5Clicked;
    boolean coins6Clicked;
    boolean coinsDoublerClicked;
    boolean remAdsClicked;
    boolean yesMultiClicked;
    boolean noMultiClicked;
    boolean showCheckoutScreen;
    int showLevelsShop;
    boolean showJetSerf1Shop;
    boolean showJetSerf2Shop;
    boolean showJetSerf3Shop;
    boolean showAdsDialog;
    boolean movingTags;
    boolean movingTagsExit;
    int moving;
    int y4;
    int y3;
    int y2;
    int y1;
    float tickTime;
    public final Random rand;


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
            if (game.getInput().isTouchDown(0)) {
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

            // 1: touch up
            if (event.type == 1) {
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
            // key up (1) on the back key (4)
            if (event.type == 1 && event.keyCode == 4 && !movingTagsExit) {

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
            // 1: touch up
            if (event.type == 1) {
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
}
