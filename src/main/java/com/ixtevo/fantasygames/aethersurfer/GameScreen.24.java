package com.ixtevo.fantasygames.aethersurfer;

import com.ixtevo.fantasygames.framework.BannerListener;
import com.ixtevo.fantasygames.framework.Input;
import com.ixtevo.fantasygames.framework.MyInterstitialListener;
import com.ixtevo.fantasygames.framework.gl.Camera2D;
import com.ixtevo.fantasygames.framework.gl.SpriteBatcher;
import com.ixtevo.fantasygames.framework.impl.GLScreen;
import com.ixtevo.fantasygames.framework.math.OverlapTester;
import com.ixtevo.fantasygames.framework.math.Rectangle;
import com.ixtevo.fantasygames.framework.math.Vector2;

import io.grpc.Metadata$1$$ExternalSynthetic$IA0;

import java.text.NumberFormat;
import java.util.Date;
import java.util.List;

public class GameScreen extends GLScreen {
    BannerListener bL;
    String coinsAmount;
    int colorAr;
    NumberFormat defForm;
    int jetSurfChooserG;
    MyInterstitialListener mL;
    int surferMan;
    boolean turnAir;
    boolean showTip;
    boolean showWarning;
    boolean highScClicked;
    boolean continueClicked;
    boolean backClicked;
    boolean soundClicked;
    boolean musicClicked;
    boolean controlsClicked;
    boolean achievementsClicked;
    boolean leaderboardsClicked;
    boolean multiGameClicked;
    boolean multiNewGameClicked;
    boolean multiMaiMenuClicked;
    boolean multiContinueClicked;
    boolean newGameClicked;
    boolean mainMenuClicked;
    boolean player1UPClicked;
    boolean shareClicked;
    boolean jetSurfChooser0CL;
    boolean jetSurfChooser1CL;
    boolean jetSurfChooser2CL;
    boolean jetSurfChooser3CL;
    boolean videoClicked;
    boolean videoMultiClicked;
    boolean miniChat2_Cl;
    boolean showControls;
    boolean showCheckoutScreen;
    boolean showJetSerf1Shop;
    boolean showJetSerf2Shop;
    boolean showJetSerf3Shop;
    boolean showPurcaseDialog;
    boolean showNotEnoughDialog;
    boolean showBoughtSucces;
    float tickTime;
    float tickTimeNoInt;
    float tickTimeEpl;
    float tickTimeEgps;
    float tickTimeEfin;
    float tickTimeNEC;
    float tickTimeBS;
    float tickTimeSignInErr;
    float tickTimeAchievErr;
    float tickTimeLeaderErr;
    boolean gosh;
    int screenstate;
    boolean continuePressed;
    boolean player1UPPressed;
    boolean highScPressed;
    boolean movingTagExit;
    float magnifyR;
    boolean mag;
    boolean rot;
    float rotA;
    float magRepliesTime;
    float multiINVspeechTime1;
    int levelGAME;
    int[] explodeFrame;
    boolean multiNewGamePressed;
    boolean multiMainMenuPressed;
    boolean backPressed;
    boolean mainMenuPressed;
    boolean bbGameOverPressedS;
    boolean yesMultiClicked;
    boolean noMultiClicked;
    boolean firstRSC2;
    int[] ps;
    float fh;
    float fh2;
    int state;
    Camera2D guiCam;
    Vector2 touchPoint;
    SpriteBatcher batcher;
    World.WorldListener worldListener;
    World world;
    WorldRenderer renderer;
    Rectangle highScBounds;
    Rectangle shareBounds;
    Rectangle bbGameOverBounds;
    Rectangle newGameBounds;
    Rectangle player1UPBounds;
    Rectangle continueBounds;
    Rectangle mainMenuBounds;
    Rectangle video_goBounds;
    Rectangle multiGameBounds;
    Rectangle video_Multi_goBounds;
    Rectangle multiContinueGameBounds;
    Rectangle multiNewGameBounds;
    Rectangle multiMainMenuBounds;
    Rectangle yesMultiBounds;
    Rectangle noMultiBounds;
    Rectangle soundGameOverBounds;
    Rectangle musicGameOverBounds;
    Rectangle achievementsBounds;
    Rectangle leaderboardsBounds;
    Rectangle controlsBounds;
    Rectangle jet0_GO_Bounds;
    Rectangle jet1_GO_Bounds;
    Rectangle jet2_GO_Bounds;
    Rectangle jet3_GO_Bounds;
    Rectangle miniChat2Bounds;
    int lastScore;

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

                // This tests whether pointer 0 is currently down, not the event type, so every
                // queued event re-runs the highlight check while the finger stays on the screen.
                if (game.getInput().isTouchDown(0)) {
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
                float controlsOffset = Metadata$1$$ExternalSynthetic$IA0.m$1(fh, 2.57F, 1280.0F, camPosY);
                updateControls(deltaTime, Metadata$1$$ExternalSynthetic$IA0.m$1((float) Math.pow(1.52f, Math.pow(fh / 1280f, 1.07)), fh, 1280.0F, controlsOffset), events);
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
            state = 1;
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
}
