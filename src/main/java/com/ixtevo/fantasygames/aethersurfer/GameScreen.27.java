package com.ixtevo.fantasygames.aethersurfer;

import com.ixtevo.fantasygames.framework.BannerListener;
import com.ixtevo.fantasygames.framework.Input;
import com.ixtevo.fantasygames.framework.MyInterstitialListener;
import com.ixtevo.fantasygames.framework.gl.Camera2D;
import com.ixtevo.fantasygames.framework.impl.GLScreen;
import com.ixtevo.fantasygames.framework.math.OverlapTester;
import com.ixtevo.fantasygames.framework.math.Rectangle;
import com.ixtevo.fantasygames.framework.math.Vector2;

import io.grpc.Metadata$1$$ExternalSynthetic$IA0;

import java.text.NumberFormat;
import java.util.List;

/**
 * Menu screen where the player picks planet, level slot, jet surf, colour and surfer, and starts
 * single, multiplayer or tournament play. The many clicked flags only drive the pressed look of
 * buttons.
 */
public class GameScreen extends GLScreen {

    int state;

    Vector2 touchPoint;
    Camera2D guiCam;
    MyInterstitialListener mL;
    BannerListener bL;

    World world;

    Rectangle bbGameOverBounds;
    Rectangle singlePlayerBounds;
    Rectangle multiPlayerBounds;
    Rectangle tournamentBounds;
    Rectangle videoBounds;
    Rectangle leftPlanetBounds;
    Rectangle rightPlanetBounds;
    Rectangle hypo1Bounds;
    Rectangle hypo2Bounds;
    Rectangle hypo3Bounds;
    Rectangle hypo4Bounds;
    Rectangle soundGameOverBounds;
    Rectangle musicGameOverBounds;
    Rectangle achievementsBounds;
    Rectangle leaderboardsBounds;
    Rectangle controlsBounds;
    Rectangle shopBounds;
    Rectangle jet0Bounds;
    Rectangle jet1Bounds;
    Rectangle jet2Bounds;
    Rectangle jet3Bounds;
    Rectangle greenBounds;
    Rectangle redBounds;
    Rectangle yellowBounds;
    Rectangle blueBounds;
    Rectangle surferManBounds;
    Rectangle surferWomanBounds;

    boolean turnAir;
    int jetSurfChooserG;
    int colorAr;
    int planetAr;
    int surferMan;
    boolean multiClicked;
    boolean tournamentClicked;
    boolean backClicked;
    boolean soundClicked;
    boolean musicClicked;
    boolean controlsClicked;
    boolean achievementsClicked;
    boolean leaderboardsClicked;
    boolean shopClicked;
    boolean player1UpClicked;
    boolean leftArrowClicked;
    boolean rightArrowClicked;
    boolean hypoLevel1Clicked;
    boolean hypoLevel2Clicked;
    boolean hypoLevel3Clicked;
    boolean hypoLevel4Clicked;
    boolean jetSurfChooser0CL;
    boolean jetSurfChooser1CL;
    boolean jetSurfChooser2CL;
    boolean jetSurfChooser3CL;
    boolean greenCL;
    boolean redCL;
    boolean yellowCL;
    boolean blueCL;
    boolean surferManCL;
    boolean surferWomanCL;
    boolean videoClicked;
    boolean showControls;
    boolean showCheckoutScreen;
    int showLevelsShop;
    boolean showJetSerf1Shop;
    boolean showJetSerf2Shop;
    boolean showJetSerf3Shop;
    boolean showPurcaseDialog;
    boolean showNotEnoughDialog;
    boolean showBoughtSucces;
    boolean showTip;
    boolean showWarning;

    float tickTime;
    float tickTimeEpl;
    float tickTimeResult;
    float tickTimeEgps;
    float tickTimeEfin;
    float tickTimeNEC;
    float tickTimeBS;
    float tickTimeSignInErr;
    float tickTimeAchievErr;
    float tickTimeLeaderErr;
    int screenstate;
    int dots;

    String coinsAmount;

    int levelGAME;

    boolean firstRSC;
    boolean firstRSC2;

    int[] ps;
    float fh2;

    float multiINVspeechTime;

    /**
     * Runs the menu every frame. The multiplayer UI or checkout screen take over completely when
     * active. Otherwise the order is touches, billing state, back key, controls overlay,
     * multiplayer start, then message timers.
     */
    private void updateReady(float deltaTime) {

        if (gamesServices.showMultiUI) updateMultiUI(deltaTime);
        else if(showCheckoutScreen) updateCheckout2(deltaTime);
        else {

        // Raises the invitation dialog if any friend has an invitation that was not accepted.
        // Nothing in this loop lowers the flag again.
        for (int p = 0; p < gamesServices.friends.size(); p++) {
            if (gamesServices.friends.get(p).getInvitation && !gamesServices.friends.get(p).acceptInvitation)
                gamesServices.showInvitationDialog = true;
        }

        // Plays the invitation sound at most once every 10 seconds while the dialog is up. The
        // timer keeps running when there is no dialog, so the first sound comes right away if more
        // than 10 seconds have passed.
        multiINVspeechTime += deltaTime;
        if (gamesServices.showInvitationDialog && multiINVspeechTime > 10) {
            multiINVspeechTime = 0;
            world.listener.multiINVSound();
        }

            // Shows an interstitial once transitions reaches transitionsLimit, unless ads were
            // removed or a multiplayer match is starting. The game object is cast to the listener
            // to show it.
            if(glGame.interstitialLoaded && !innAppBill.removeAds && !gamesServices.startMultiplayer && glGame.transitions > (glGame.transitionsLimit -1))
            (mL = (MyInterstitialListener) game).showInterstitial();

            if (!showControls) playSurfersMenu(deltaTime);

        // Touches are handled in two passes. This first pass, while a finger is down, only sets
        // the pressed-look flags. The second pass below, on event type 1, performs the action.
        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            Input.TouchEvent touch = touchEvents.get(i);
            touchPoint.set(touch.x, touch.y);
            guiCam.touchToWorld(touchPoint);
            // This asks whether pointer 0 is down now, not whether this event is a press. Every
            // event in the batch is tested against the current finger position.
            if (game.getInput().isTouchDown(0)) {

                clearbuttonClicked();

                if (!showControls && !showJetSerf1Shop && !showJetSerf2Shop && !showJetSerf3Shop && !showNotEnoughDialog && !showBoughtSucces && showLevelsShop == 0 && gamesServices.screenstate == 0) {

                    // user age not approved
                    if (!gamesServices.userAgeApproved) {
                            // Each return here ends the whole menu update for this frame, so at
                            // most one button is marked per frame.
                            if (OverlapTester.pointInRectangle(singlePlayerBounds, touchPoint)) {
                                player1UpClicked = true;
                                return;
                            }
                            if (OverlapTester.pointInRectangle(videoBounds, touchPoint)) {
                                videoClicked = true;
                                return;
                            }
                            if (OverlapTester.pointInRectangle(leftPlanetBounds, touchPoint)) {
                                leftArrowClicked = true;
                                return;
                            }
                            if (OverlapTester.pointInRectangle(rightPlanetBounds, touchPoint)) {
                                rightArrowClicked = true;
                                return;
                            }
                            if (OverlapTester.pointInRectangle(hypo1Bounds, touchPoint)) {
                                hypoLevel1Clicked = true;
                                return;
                            }
                            if (OverlapTester.pointInRectangle(hypo2Bounds, touchPoint)) {
                                hypoLevel2Clicked = true;
                                return;
                            }
                            if (OverlapTester.pointInRectangle(hypo3Bounds, touchPoint)) {
                                hypoLevel3Clicked = true;
                                return;
                            }
                            if (OverlapTester.pointInRectangle(hypo4Bounds, touchPoint)) {
                                hypoLevel4Clicked = true;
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
                            if (OverlapTester.pointInRectangle(greenBounds, touchPoint)) {
                                greenCL = true;
                                return;
                            }
                            if (OverlapTester.pointInRectangle(redBounds, touchPoint)) {
                                redCL = true;
                                return;
                            }
                            if (OverlapTester.pointInRectangle(yellowBounds, touchPoint)) {
                                yellowCL = true;
                                return;
                            }
                            if (OverlapTester.pointInRectangle(blueBounds, touchPoint)) {
                                blueCL = true;
                                return;
                            }
                            if (OverlapTester.pointInRectangle(surferManBounds, touchPoint)) {
                                surferManCL = true;
                                return;
                            }
                            if (OverlapTester.pointInRectangle(surferWomanBounds, touchPoint)) {
                                surferWomanCL = true;
                                return;
                            }
                            if (OverlapTester.pointInRectangle(bbGameOverBounds, touchPoint)) {
                                backClicked = true;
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
                            if (gamesServices.userAgeApproved) {
                                if (OverlapTester.pointInRectangle(achievementsBounds, touchPoint)) {
                                    achievementsClicked = true;
                                    return;
                                }
                                if (OverlapTester.pointInRectangle(leaderboardsBounds, touchPoint)) {
                                    leaderboardsClicked = true;
                                    return;
                                }
                            } else if (OverlapTester.pointInRectangle(shopBounds, touchPoint)) {
                                shopClicked = true;
                                return;
                            }

                    } else {
                            // user age approved
                            if (OverlapTester.pointInRectangle(multiPlayerBounds, touchPoint)) {
                                multiClicked = true;
                                return;
                            }
                            if (OverlapTester.pointInRectangle(tournamentBounds, touchPoint)) {
                                tournamentClicked = true;
                                return;
                            }
                    }
                }

                // Presses while an overlay is open are passed to that overlay's press handler.
                if (showControls) touchDownShowControls();
                else if (showJetSerf1Shop || showJetSerf2Shop || showJetSerf3Shop) touchDownShowJetSurfShop();
                else if (showLevelsShop > 0) touchDownShowLevelsShop();
            }
        }

        len = touchEvents.size();

        for (int i = 0; i < len; i++) {
            // The size is checked again on every pass, so the loop stops early if the list gets
            // shorter while the handlers called from it run.
            if (i >= touchEvents.size()) break;
            Input.TouchEvent touch = touchEvents.get(i);
            touchPoint.set(touch.x, touch.y);
            guiCam.touchToWorld(touchPoint);
            // Button actions only happen on events of type 1. The pressed flags from the first
            // pass are cleared before acting.
            if (touch.type == 1) {

                clearbuttonClicked();

                // Menu buttons respond only when no overlay, shop, dialog or services screen is
                // showing. Otherwise the touch goes to the open overlay in the else branch.
                if (!showControls && !showJetSerf1Shop && !showJetSerf2Shop && !showJetSerf3Shop && !showNotEnoughDialog && !showBoughtSucces && showLevelsShop == 0 && gamesServices.screenstate == 0) {

                    if (OverlapTester.pointInRectangle(controlsBounds, touchPoint)) {
                        Assets.playSound(Assets.clickSound, 1);
                        firstRSC2 = true;
                        showControls = true;
                        return;
                    }
                    // Leaving this way pauses this screen's music and resumes the menu music,
                    // keeping both paused flags in step.
                    if (OverlapTester.pointInRectangle(bbGameOverBounds, touchPoint)) {
                        Assets.playSound(Assets.clickSound, 1);
                        gamesServices.screenstate = 0;
                        if (Settings.musicEnabled) {
                            Assets.music1.pause();
                            glGame.music1Paused = true;
                            Assets.music.play(glGame.musicPaused);
                            glGame.musicPaused = false;
                        }
                        game.setScreen(new MainMenuScreen(game));
                        return;
                    }
                    if (OverlapTester.pointInRectangle(soundGameOverBounds, touchPoint)) {
                        Assets.playSound(Assets.clickSound, 1);
                        // The sound callback runs only when sound is about to be turned off,
                        // because it comes before the toggle.
                        if (Settings.soundEnabled) glGame.onSoundButton();
                        Settings.soundEnabled = !Settings.soundEnabled;
                        return;
                    }
                    if (OverlapTester.pointInRectangle(musicGameOverBounds, touchPoint)) {
                        Assets.playSound(Assets.clickSound, 1);
                        Settings.musicEnabled = !Settings.musicEnabled;
                        // Turning music on resumes this screen's track from its paused state.
                        // Turning it off pauses it and records the pause.
                        if (Settings.musicEnabled) {
                            Assets.music1.play(glGame.music1Paused);
                            glGame.music1Paused = false;
                        } else {
                            Assets.music1.pause();
                            glGame.music1Paused = true;
                        }
                        return;
                    }
                    if (gamesServices.userAgeApproved && OverlapTester.pointInRectangle(achievementsBounds, touchPoint)) {
                        Assets.playSound(Assets.clickSound, 1);
                        gamesServices.onShowAchievementsRequested();
                        return;
                    }
                    if (gamesServices.userAgeApproved && OverlapTester.pointInRectangle(leaderboardsBounds, touchPoint)) {
                        Assets.playSound(Assets.clickSound, 1);
                        gamesServices.onShowLeaderboardsRequested();
                        return;
                    }
                    if (OverlapTester.pointInRectangle(shopBounds, touchPoint)) {
                        Assets.playSound(Assets.clickSound, 1);
                        gCheckout();
                        return;
                    }

                    if (OverlapTester.pointInRectangle(singlePlayerBounds, touchPoint)) {
                        Assets.playSound(Assets.clickSound, 1);
                        // A hypo level of 0 means no slot is chosen, so one is looked up before
                        // the level is built.
                        if (world.hypoLevel == 0) findLevel();
                        gamesServices.universeCleared = false;
                        world.updateGraphicks = true;
                        gamesServices.myInitPos = -1;
                        // Single player starts with start position -1 and zero peers. It also
                        // resets myInitPos to -1 first.
                        world.generateLevel(false, turnAir, surferMan, jetSurfChooserG, colorAr, -1, 0, ps, gamesServices.leftPlPos);
                        state = 1;
                        calcJetSurf();
                        return;
                    }

                    if (gamesServices.userAgeApproved && OverlapTester.pointInRectangle(multiPlayerBounds, touchPoint)) {
                        Assets.playSound(Assets.clickSound, 1);
                        // Without a network the button only shows the no-network message, state
                        // -1.
                        if(!gamesServices.haveNetworkConnection()) {
                            gamesServices.screenstate = -1;
                            return;
                        }
                        gamesServices.signInMode = 10;
                        // Goes straight to the services when already signed in with a Firebase
                        // user. Otherwise it starts sign-in with mode 10.
                        if (gamesServices.isSignedIn() && gamesServices.firebaseUser != null) gamesServices.executeGoogleServices();
                        else gamesServices.onSignInButtonClicked();
                        return;
                    }
                    if (gamesServices.userAgeApproved && OverlapTester.pointInRectangle(tournamentBounds, touchPoint)) {
                        Assets.playSound(Assets.clickSound, 1);
                        if(!gamesServices.haveNetworkConnection()) {
                            gamesServices.screenstate = -1;
                            return;
                        }
                        // The tournament screen opens even when sign-in has only just started.
                        if (!gamesServices.isSignedIn()) gamesServices.onSignInButtonClicked();
                        game.setScreen(new Tournament(game));
                        return;
                    }

                    if (OverlapTester.pointInRectangle(videoBounds, touchPoint)) {
                        Assets.playSound(Assets.clickSound, 1);
                        bL.showRewVideo();
                        return;
                    }

                    // While the services screen is in state 5, planet, level, jet, colour and
                    // surfer choices are frozen.
                    if (gamesServices.screenstate != 5) {
                        if (OverlapTester.pointInRectangle(leftPlanetBounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound, 1);
                            // Planets cycle 1 to 10. Left from 1 goes to 10, and right from 10
                            // goes to 1 (line 402).
                            if (planetAr > 1) planetAr -= 1;
                            else planetAr = 10;
                            world.level = planetAr;
                            // pickerPOS remembers the slot last picked on each planet, so
                            // switching planets restores that choice.
                            int pos = innAppBill.pickerPOS[planetAr - 1];
                            world.hypoLevel = pos;
                            // Combined level number, 1 to 40: four slots per planet across ten
                            // planets. Planet 3 with slot 2 gives 4 * 2 + 2 = 10. A slot of 0
                            // means none has been picked on this planet yet, so the shared
                            // multiplayer level is left alone.
                            levelGAME = (4 * (planetAr - 1)) + pos;
                            if(pos != 0)gamesServices.multiLevelGAME = levelGAME;
                            return;
                        }
                        if (OverlapTester.pointInRectangle(rightPlanetBounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound, 1);
                            if (planetAr < 10) planetAr += 1;
                            else planetAr = 1;
                            world.level = planetAr;
                            int pos = innAppBill.pickerPOS[planetAr - 1];
                            world.hypoLevel = pos;
                            levelGAME = (4 * (planetAr - 1)) + pos;
                            if(pos != 0)gamesServices.multiLevelGAME = levelGAME;
                            return;
                        }

                        if (OverlapTester.pointInRectangle(hypo1Bounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound, 1);
                            // Slots are stored four per planet, so slot 1 of planet 3 is index 8.
                            // A 0 there sends the player to the level shop instead of selecting
                            // the slot.
                            if (innAppBill.unlockedLevel[(world.level - 1) * 4] == 0) {
                                // The shop id is the one-based combined level, 9 for planet 3 slot
                                // 1. It stays above 0 so that 0 can mean "level shop closed".
                                showLevelsShop = 4 * (world.level - 1) + 1;
                                return;
                            }
                            world.hypoLevel = 1;
                            innAppBill.pickerPOS[world.level - 1] = 1;
                            levelGAME = (4 * (world.level - 1)) + 1;
                            gamesServices.multiLevelGAME = levelGAME;
                            return;
                        }

                        if (OverlapTester.pointInRectangle(hypo2Bounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound, 1);
                            if (innAppBill.unlockedLevel[(world.level - 1) * 4 + 1] == 0) {
                                showLevelsShop = 4 * (world.level - 1) + 2;
                                return;
                            }
                            world.hypoLevel = 2;
                            innAppBill.pickerPOS[world.level - 1] = 2;
                            levelGAME = (4 * (world.level - 1)) + 2;
                            gamesServices.multiLevelGAME = levelGAME;
                            return;
                        }

                        if (OverlapTester.pointInRectangle(hypo3Bounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound, 1);
                            if (innAppBill.unlockedLevel[(world.level - 1) * 4 + 2] == 0) {
                                showLevelsShop = 4 * (world.level - 1) + 3;
                                return;
                            }
                            world.hypoLevel = 3;
                            innAppBill.pickerPOS[world.level - 1] = 3;
                            levelGAME = (4 * (world.level - 1)) + 3;
                            gamesServices.multiLevelGAME = levelGAME;
                            return;
                        }

                        if (OverlapTester.pointInRectangle(hypo4Bounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound, 1);
                            if (innAppBill.unlockedLevel[(world.level - 1) * 4 + 3] == 0) {
                                showLevelsShop = 4 * (world.level - 1) + 4;
                                return;
                            }
                            world.hypoLevel = 4;
                            innAppBill.pickerPOS[world.level - 1] = 4;
                            levelGAME = (4 * (world.level - 1)) + 4;
                            gamesServices.multiLevelGAME = levelGAME;
                            return;
                        }

                        if (OverlapTester.pointInRectangle(jet0Bounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound, 1);
                            jetSurfChooserG = 0;
                            world.jetSurfChooser = 0;
                            gamesServices.jetSurf = 0;
                            return;
                        }
                        if (OverlapTester.pointInRectangle(jet1Bounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound, 1);
                            // Tapping the jet surf that is already selected opens its shop again.
                            // A locked jet surf with no permanent unlock opens the shop instead of
                            // being selected.
                            if ((innAppBill.jetSurf1 == 0 && !innAppBill.j_sUnlockPER[0]) || jetSurfChooserG == 1) {
                                showJetSerf1Shop = true;
                                return;
                            }
                            jetSurfChooserG = 1;
                            world.jetSurfChooser = 1;
                            gamesServices.jetSurf = 1;
                            return;
                        }
                        if (OverlapTester.pointInRectangle(jet2Bounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound, 1);
                            if ((innAppBill.jetSurf2 == 0 && !innAppBill.j_sUnlockPER[1]) || jetSurfChooserG == 2) {
                                showJetSerf2Shop = true;
                                return;
                            }
                            jetSurfChooserG = 2;
                            world.jetSurfChooser = 2;
                            gamesServices.jetSurf = 2;
                            return;
                        }
                        if (OverlapTester.pointInRectangle(jet3Bounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound, 1);
                            if ((innAppBill.jetSurf3 == 0 && !innAppBill.j_sUnlockPER[2]) || jetSurfChooserG == 3) {
                                showJetSerf3Shop = true;
                                return;
                            }
                            jetSurfChooserG = 3;
                            world.jetSurfChooser = 3;
                            gamesServices.jetSurf = 3;
                            return;
                        }
                        if (OverlapTester.pointInRectangle(greenBounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound, 1);
                            colorAr = 1;
                            world.surferMeColor = 1;
                            gamesServices.myColor = 1;
                            return;
                        }
                        if (OverlapTester.pointInRectangle(redBounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound, 1);
                            colorAr = 2;
                            world.surferMeColor = 2;
                            gamesServices.myColor = 2;
                            return;
                        }
                        if (OverlapTester.pointInRectangle(yellowBounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound, 1);
                            colorAr = 3;
                            world.surferMeColor = 3;
                            gamesServices.myColor = 3;
                            return;
                        }
                        if (OverlapTester.pointInRectangle(blueBounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound, 1);
                            colorAr = 4;
                            world.surferMeColor = 4;
                            gamesServices.myColor = 4;
                            return;
                        }
                        if (OverlapTester.pointInRectangle(surferManBounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound, 1);
                            surferMan = 1;
                            gamesServices.surferMan = 1;
                            return;
                        }
                        if (OverlapTester.pointInRectangle(surferWomanBounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound, 1);
                            surferMan = 2;
                            gamesServices.surferMan = 2;
                            return;
                        }
                    }
                } else {
                    // Releases while an overlay, shop or dialog is open go to its handler. The
                    // shop handlers receive which jet surf or level the shop is for.
                    if (showControls) touchShowControls();
                    else if (showJetSerf1Shop) touchShowJetSurfShop(1);
                    else if (showJetSerf2Shop) touchShowJetSurfShop(2);
                    else if (showJetSerf3Shop) touchShowJetSurfShop(3);
                    else if (showLevelsShop > 0) touchShowLevelsShop(showLevelsShop);
                }
            }
        }

        world.updateMenuUfos(deltaTime);

        // Maps billing result states 1 to 3 onto this screen's checkout states 8 to 10. Any state
        // above 7 sends the frame to updateCheckout.
        if (innAppBill.screenstate == 1) screenstate = 8;
        if (innAppBill.screenstate == 2) screenstate = 9;
        if (innAppBill.screenstate == 3) screenstate = 10;

        if (innAppBill.screenstate > 0) {
            // A pending reload flag is consumed instead of advancing the timer, so that frame does
            // not count toward the 2-second display.
            if (glGame.reloading) {
                glGame.reloading = false;
            } else {
                tickTime += deltaTime;
                if (tickTime > 2) {
                    innAppBill.screenstate = 0;
                    screenstate = 0;
                    tickTime = 0;
                    // Reloads the coins after the result has shown for 2 seconds. NumberFormat
                    // uses the device locale, so 12345 shows as "12,345" in an English locale.
                    innAppBill.loadCoinsData(); // update coin amount
                    NumberFormat ay = NumberFormat.getInstance();
                    coinsAmount = ay.format(innAppBill.coinsAmount);
                }
            }
        }

        if (screenstate > 7) updateCheckout(deltaTime);

        List<Input.KeyEvent> keyEvents = game.getInput().getKeyEvents();
        int keyLen = keyEvents.size();
        for (int i = 0; i < keyLen; i++) {
            Input.KeyEvent keyEvent = keyEvents.get(i);
            // back key
            if (keyEvent.type == 1 && keyEvent.keyCode == 4) {

                // Back resets every message timer, so a message opened later gets its full display
                // time.
                tickTimeNEC = 0;
                tickTime = 0;
                tickTimeBS = 0;
                tickTimeEfin = 0;
                tickTimeEgps = 0;
                tickTimeEpl = 0;
                tickTimeResult = 0;

                // Back closes the top-most thing first: a tip or warning, then controls, dialogs,
                // the services screen, error messages, checkout, shops and finally the screen
                // itself.
                if (showControls) {
                    if (showTip || showWarning) {
                        showTip = false;
                        showWarning = false;
                        return;
                    } else {
                        showControls = false;
                        firstRSC = true;
                        // When controls were opened from the main menu, closing them goes straight
                        // back there instead of to this screen.
                        if (glGame.controlsFROMmainMenu) {
                            glGame.controlsFROMmainMenu = false;
                            if (Settings.musicEnabled) {
                                Assets.music1.pause();
                                glGame.music1Paused = true;
                                Assets.music.play(glGame.musicPaused);
                                glGame.musicPaused = false;
                            }
                            game.setScreen(new MainMenuScreen(game));
                        }
                        return;
                    }
                }
                else if (showPurcaseDialog) {
                    showPurcaseDialog = false;
                    return;
                }
                else if (showNotEnoughDialog) {
                    showNotEnoughDialog = false;
                    return;
                }
                else if (showBoughtSucces) {
                    showBoughtSucces = false;
                    return;
                }
                else if (gamesServices.screenstate == 5) {
                    gamesServices.screenstate = 0;
                    return;
                }
                else if (gamesServices.showGameErrorPL || gamesServices.showGameErrorGPS || gamesServices.showGameErrorFIN || gamesServices.showGameErrorResult || gamesServices.screenstate <= -1 || glGame.showVideoNotReady != 0) {
                    gamesServices.showGameErrorPL = false;
                    gamesServices.showGameErrorGPS = false;
                    gamesServices.showGameErrorFIN = false;
                    gamesServices.showGameErrorResult = false;
                    glGame.showVideoNotReady = 0;
                    gamesServices.screenstate = 0;
                    tickTimeSignInErr = 0;
                    tickTimeAchievErr = 0;
                    tickTimeLeaderErr = 0;
                    return;
                }
                else if (screenstate > 7) {
                    screenstate = 0;
                    return;
                }
                else if (showJetSerf1Shop || showJetSerf2Shop || showJetSerf3Shop) {
                    showJetSerf1Shop = false;
                    showJetSerf2Shop = false;
                    showJetSerf3Shop = false;
                    return;
                }
                else if (showLevelsShop > 0) {
                    showLevelsShop = 0;
                    return;
                }

                // Back on the bare screen swaps this screen's music for the menu music before
                // leaving.
                if (Settings.musicEnabled) {
                    Assets.music1.pause();
                    glGame.music1Paused = true;
                    Assets.music.play(glGame.musicPaused);
                    glGame.musicPaused = false;
                }
                game.setScreen(new MainMenuScreen(game));
                return;
            }
        }

        // The controls overlay takes over the rest of the frame, so multiplayer start and message
        // timers wait until it closes.
        if (showControls) {
            updateControls(deltaTime, Metadata$1$$ExternalSynthetic$IA0.m$2(fh2, 1.35f, 12.8f, 0.96f), touchEvents);
            return;
        }

        // First round of a multiplayer match: multi1stRC == 1 and no game is running yet.
        // paixnidiSTATE1 is set afterwards, so later rounds go through the rematch branch below.
        if (gamesServices.multiRRR && gamesServices.multi1stRC == 1 && !gamesServices.paixnidiSTATE1) {
            gamesServices.multiLevelGAME = Math.max(gamesServices.maxMultiLVL, gamesServices.multiLevelGAME);
            // Every player races with at least the room's highest jet surf, so a lower local pick
            // is raised to match.
            int jetUse = Math.max(gamesServices.maxMultiJet, jetSurfChooserG);
            gamesServices.showWaitMulti = false;
            // Turns the combined level number back into planet and slot. Level 10 gives floor(9 /
            // 4) + 1 = 3 and 10 % 4 = 2, so planet 3, slot 2. Level 12 gives 12 % 4 = 0, which
            // line 681 maps to slot 4 of planet 3.
            world.level = (int) Math.floor((gamesServices.multiLevelGAME - 1) / 4f) + 1;
            int pos = gamesServices.multiLevelGAME % 4;
            world.hypoLevel = pos;
            if(pos == 0) world.hypoLevel = 4;
            levelGAME = gamesServices.multiLevelGAME;
            gamesServices.universeCleared = false;
            world.updateGraphicks = true;
            // Clears every peer's rematch flag and gives them the shared jet surf before the level
            // is built.
            for (int i = 0; i < gamesServices.pls.size(); i++) {
                gamesServices.pls.get(i).rematched = false;
                gamesServices.pls.get(i).jetSurf = jetUse;
            }
            // Counts peers still in state 0. The count goes to generateLevel together with this
            // player's start position.
            int peerCount = 0;
            for (int i = 0; i < gamesServices.pls.size(); i++) {
                if (gamesServices.pls.get(i).state == 0) peerCount += 1;
            }

            world.generateLevel(false, turnAir, surferMan, jetUse, colorAr, gamesServices.myInitPos, peerCount, ps, gamesServices.leftPlPos);
            calcJetSurf();
            multiJetSurf(true);
            state = 1;
            gamesServices.rank1stMe = false;
            gamesServices.rematchReplies = 0;
            gamesServices.paixnidiSTATE1 = true;
            gamesServices.multi1stRC = -1;
            gamesServices.multiRRR = false;
            gamesServices.screenstate = 0;
            // The FIN flag is set on purpose here. Once the menu update runs again, the timer
            // branch below clears it after one second.
            gamesServices.showGameErrorFIN = true;
            return;

        } else if (gamesServices.multiRRR && gamesServices.paixnidiSTATE1) {
            gamesServices.rematchReplies = 0;
            gamesServices.continueReplies = 0;
            int jetUse = Math.max(gamesServices.maxMultiJet, jetSurfChooserG);
            gamesServices.updatePeerScoresDisplay(gamesServices.multiPlayerMode);
            // Returns to the lobby once too many players have left. With multiPlayerMode 4, leftPL
            // has to reach 3.
            if (gamesServices.leftPL > gamesServices.multiPlayerMode - 2) { // back to lobby
                resetMultiRC();
                resetMultiPR();
                gamesServices.startMultiplayer = false;
                gamesServices.leaveRoom();
                gamesServices.showGameErrorPL = true;

            } else if (gamesServices.multi1stRC == 1) {
                // Resets the round state before the peers are counted and the next level is
                // chosen.
                gamesServices.resetGameVars(1);
                world.updateGraphicks = true;
                boolean self = false;
                int peerCount = 0;
                for (int i = 0; i < gamesServices.pls.size(); i++) {
                    gamesServices.pls.get(i).rematched = false;
                    gamesServices.pls.get(i).continueR = false;
                    if (gamesServices.pls.get(i).state == 0) {
                        peerCount += 1;
                        gamesServices.pls.get(i).jetSurf = jetUse;
                        if(!gamesServices.multiContinue && gamesServices.pls.get(i).multiLevel) {
                            gamesServices.pls.get(i).multiLevel = false;
                            self = true;
                        }
                    }
                }
                if(gamesServices.multiContinue) {
                    // A continue always moves on one level. After level 40 it wraps to 1 and flags
                    // the universe as cleared, which generateLevel receives as its first argument.
                    if(gamesServices.multiLevelGAME > 39) {
                        gamesServices.multiLevelGAME = 1;
                        gamesServices.universeCleared = true;
                    } else gamesServices.multiLevelGAME += 1;
                }
                // Without a continue, the level only advances if a peer had its multiLevel flag
                // set (consumed above) or this player ranked first. The wrap past 40 also needs
                // the peer flag.
                if(!gamesServices.multiContinue) {
                    if (gamesServices.multiLevelGAME > 39 && self) {
                        gamesServices.multiLevelGAME = 1;
                        gamesServices.universeCleared = true;
                    } else if (self || gamesServices.rank1stMe) {
                        gamesServices.multiLevelGAME += 1;
                    }
                }

                levelGAME = gamesServices.multiLevelGAME;

                world.level = (int) Math.floor((levelGAME - 1) / 4f) + 1;
                int pos = gamesServices.multiLevelGAME % 4;
                world.hypoLevel = pos;
                if(pos == 0) world.hypoLevel = 4;
                world.generateLevel(gamesServices.universeCleared, turnAir, surferMan, jetUse, colorAr, gamesServices.myInitPos, peerCount, ps, gamesServices.leftPlPos);
                calcJetSurf();
                multiJetSurf(false);
                state = 1;
                gamesServices.rank1stMe = false;
                gamesServices.multi1stRC = -1;
                gamesServices.multiContinue = false;
                gamesServices.multiRRR = false;
                gamesServices.showGameErrorFIN = true;
                return;
            }
        }

        // Only one message timer advances per frame, in this priority order. A reload flag skips
        // them all for that frame.
        if (glGame.reloading) {
            glGame.reloading = false;
        } else if (gamesServices.showGameErrorPL) {
            tickTimeEpl += deltaTime;
            if (tickTimeEpl > 2) {
                tickTimeEpl = 0;
                gamesServices.showGameErrorPL = false;
                gamesServices.showGameErrorFIN = false;
            }
        } else if (gamesServices.showGameErrorFIN) {
            tickTimeEfin += deltaTime;
            if (tickTimeEfin > 1) {
                tickTimeEfin = 0;
                gamesServices.showGameErrorFIN = false;
                gamesServices.showGameErrorGPS = false;
            }
        } else if (gamesServices.showGameErrorGPS) {
            tickTimeEgps += deltaTime;
            if (tickTimeEgps > 2) {
                tickTimeEgps = 0;
                gamesServices.showGameErrorGPS = false;
            }
        } else if (gamesServices.screenstate == 5) {
            tickTime += deltaTime;
            if (tickTime > 0.6f) {
                // The waiting indicator cycles 0 to 3 dots, one step every 0.6 seconds.
                if (dots < 3) dots += 1;
                else dots = 0;
                tickTime = 0;
            }
        } else if (gamesServices.screenstate == -1) {
            tickTime += deltaTime;
            if (tickTime > 2) {
                gamesServices.screenstate = 0;
                tickTime = 0;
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
        } else if (gamesServices.showGameErrorResult) {
            tickTimeResult += deltaTime;
            if (tickTimeResult > 3) {
                gamesServices.showGameErrorResult = false;
                tickTimeResult = 0;
            }
        } else if (showNotEnoughDialog) {
            tickTimeNEC += deltaTime;
            if (tickTimeNEC > 2) {
                showNotEnoughDialog = false;
                tickTimeNEC = 0;
            }
        } else if (showBoughtSucces) {
            tickTimeBS += deltaTime;
            if (tickTimeBS > 2) {
                showBoughtSucces = false;
                tickTimeBS = 0;
            }
        } else if (glGame.showVideoNotReady != 0) {
            tickTime += deltaTime;
            if (tickTime > 2) {
                glGame.showVideoNotReady = 0;
                tickTime = 0;
            }
        }
        }
    }

}
