package com.ixtevo.fantasygames.aethersurfer;

import com.ixtevo.fantasygames.framework.gl.Animation;
import com.ixtevo.fantasygames.framework.gl.Camera2D;
import com.ixtevo.fantasygames.framework.gl.Font;
import com.ixtevo.fantasygames.framework.gl.SpriteBatcher;
import com.ixtevo.fantasygames.framework.gl.TextureRegion;
import com.ixtevo.fantasygames.framework.impl.GLScreen;

import javax.microedition.khronos.opengles.GL10;

public class GameScreen extends GLScreen {
    String coinsAmount;

    boolean highScClicked, continueClicked, backClicked, soundClicked, musicClicked,
            controlsClicked, achievementsClicked, leaderboardsClicked, multiGameClicked,
            multiNewGameClicked, multiMaiMenuClicked, multiContinueClicked, newGameClicked,
            mainMenuClicked, player1UPClicked, shareClicked, videoClicked, videoMultiClicked,
            miniChat2_Cl;

    boolean showControls, showCheckoutScreen, showJetSerf1Shop, showJetSerf2Shop,
            showJetSerf3Shop, showNotEnoughDialog, showBoughtSucces;

    int screenstate;

    String failedToLoad2, failedToLoad3, exitMulti0, exitMulti1, acceptInv, errLoadingWeb2,
            signInErr, achievErr, leaderErr;

    float magnifyR;
    float[] magnifyKLAK;
    boolean[] magKLAK;
    float rotA, rotAF, rotAS;
    int levelGAME;
    boolean yesMultiClicked, noMultiClicked;
    Font fC;
    TextureRegion meTrak;
    TextureRegion[] sG;
    Animation[] bertha_GO_Anim;
    boolean levelEndUpdated;
    float fh;
    Camera2D guiCam;
    SpriteBatcher batcher;
    World world;
    String timeStr;

    /**
     * Draws the game-over screen. A full-screen overlay (checkout, controls, chatroom 7, chat
     * terms) replaces the whole screen and returns before anything else is drawn, so the order of
     * these four checks decides which one wins when several are active.
     */
    private void presentGameOver(GL10 gl, float deltaTime) {

        if (showCheckoutScreen) {
            presentCheckout2();
            return;
        }

        if (showControls) {
            presentControls(false, deltaTime, gl);
            return;
        }

        // Only chatroom number 7 takes over the game-over screen. Other values of showChatroomNum
        // fall through to the normal layout.
        if (gamesServices.showChatroomNum == 7) {
            showChatrooms(deltaTime, gamesServices.showChatroomNum);
            return;
        }

        if (gamesServices.showTermsOfChat) {
            presentTermsOfChat();
            return;
        }

        // Half of glGame.fontWidth. It is used only as the horizontal offset for the coin amount.
        int x = glGame.fontWidth / 2;

        batcher.beginBatch(Assets.itemsBigFont);

        // Rank over the number of players, e.g. 1/6.
        String rankStr = world.myRank + "/" + world.nPL; // e.g. 1/6
        // Right-aligns the rank text against x = 760 at 40 px per character. For "1/6", sp = 120
        // and the text starts at 640.
        int sp = rankStr.length() * 40;

        Assets.bigFontYellow.drawYellowDigits(batcher, rankStr, 760 - sp,
                fh * 1130.0f / 1280.0f, 44);

        String distanceStr = String.valueOf(world.countTime);
        // Centres the digits on x = 480 (plus shiftCadran) at 65 px per character. For "123", h =
        // 195 and the text starts at 480 - 97 = 383.
        int h = distanceStr.length() * 65;
        Assets.bigFontRed.drawRedDigits(batcher, distanceStr, 480 - h / 2 + world.shiftCadran,
                fh * 1250.0f / 1280.0f, 65);
        // levelua is the level number shown on screen and used for coin rewards. It can differ
        // from levelGAME when the level counter has already been advanced.
        int levelua = levelGAME;
        // If the universe is cleared and levelGAME has wrapped back to 1, a first place shows
        // level 40.
        if (gamesServices.universeCleared && levelGAME == 1 && world.rank1st) {
            levelua = 40;
        } else if (world.rank1st && levelEndUpdated) {
            levelua = levelGAME - 1;
        }
        batcher.drawSprite(world.shiftCadran + 120.0f, fh * 1190.0f / 1280.0f,
                175, 60, Assets.levelStr);

        Assets.bigFontYellow.drawYellowDigits(batcher, String.valueOf(levelua),
                world.shiftCadran + 240.0f, fh * 1190.0f / 1280.0f,
                44);

        // LEVEL PROGRESS TRACK:
        if (!world.worldMulti) {
            float surferAposY = world.surferMe.position.y;
            // Clamps the surfer's height to the finish height (capsuleY + 1.44) so the progress
            // bar never grows past its 170 px track.
            if (surferAposY >= world.capsuleY + 1.44f) {
                surferAposY = world.capsuleY + 1.44f;
            }
            // Maps height onto the 170 px track. With capsuleY = 10 the limit is 11.44, so y =
            // 5.72 gives posY = 85, a half-full bar.
            float posY = surferAposY * 170 / (world.capsuleY + 1.44f);

            batcher.drawSprite(780, fh * 1185.0f / 1280.0f, 30, 170,
                    Assets.pistaTube);
            // The track is centred at fh*1185/1280, so its bottom is 85 px below that. Centring a
            // bar of height posY at posY/2 above the bottom keeps it anchored to the bottom.
            batcher.drawSprite(780, posY / 2.0f + (fh * 1185.0f / 1280.0f - 85.0f),
                    30, posY, meTrak);

            // This clamp writes back into world.maxAposY, so the world keeps the capped value
            // after this frame.
            if (world.maxAposY >= world.capsuleY + 1.44f) {
                world.maxAposY = world.capsuleY + 1.44f;
            }
            // Once the best-height bar reaches 20 px, only a fixed 20 px marker is drawn, centred
            // 10 px below the scaled height so that its top edge sits at the best height. The -95
            // is -85 for the track bottom plus -10 for half the marker.
            if (world.maxAposY * 170 / (world.capsuleY + 1.44f) >= 20.0f) {
                batcher.drawSprite(780, world.maxAposY * 170 / (world.capsuleY + 1.44f)
                                + (fh * 1185.0f / 1280.0f - 95.0f), 10, 20,
                        Assets.alienTrack);
            } else {
                // Below 20 px the marker is drawn at its true scaled height, anchored to the track
                // bottom the same way as the progress bar.
                batcher.drawSprite(780, world.maxAposY * 170 / (world.capsuleY + 1.44f) / 2.0f
                                + (fh * 1185.0f / 1280.0f - 85.0f), 10,
                        world.maxAposY * 170 / (world.capsuleY + 1.44f), Assets.alienTrack);
            }
        }

        batcher.endBatch();

        // FONT NUMBERS:
        batcher.beginBatch(Assets.itemsFontColor);
        fC.drawRunDigits(batcher, timeStr, 570, fh * 1245.0f / 1280.0f, 1, 1, 26);
        batcher.drawSprite(40, fh * 1250.0f / 1280.0f, 53, 50,
                Assets.runCoinR);
        // The coin amount starts at a fixed 75 px plus half the font width.
        fC.drawTextAFB(batcher, coinsAmount, (int) (30 + x + 15 + 30),
                fh * 1250.0f / 1280.0f - 2.0f, 1, 1);

        fC.drawTextAFB(batcher, "RANK", 615, fh * 1130.0f / 1280.0f + 45.0f, 1, 1);

        // The "level completed" banner and its time appear only for a single-player first place.
        if (world.rank1st && !gamesServices.startMultiplayer) {
            // AFISARE ONE LEVEL COMPLETED:
            String levelComplete = "LEVEL " + levelua + " COMPLETED";
            int[] rar = Font.lengthAFB(levelComplete);
            // Centres the text on x = 400. rar[0] is the measured width and rar[1] is a correction
            // offset returned by lengthAFB.
            fC.drawTextAFB(batcher, levelComplete, 400 - rar[0] / 2 + rar[1],
                    fh * 1050.0f / 1280.0f, 1, 1);

            int[] trg = Font.lengthAFB(timeStr);
            fC.drawRunDigits(batcher, timeStr, 400 - trg[0] / 2 + trg[1],
                    fh * 1050.0f / 1280.0f - 50.0f, 1, 1, 26);
        }

        batcher.endBatch();

        batcher.beginBatch(Assets.itemsGameOver);

        // UPPER ZONE:
        if (!gamesServices.startMultiplayer) {
            // Each pressed button is drawn 10% larger than its resting size (484x88 against
            // 440x80) as click feedback. The same pattern applies to every button below.
            if (player1UPClicked) {
                batcher.drawSprite(400, fh * 375.0f / 1280.0f, 484, 88,
                        Assets.gameOverPlayer1UP);
            } else {
                batcher.drawSprite(400, fh * 375.0f / 1280.0f, 440, 80,
                        Assets.gameOverPlayer1UP);
            }

            // A first place offers a new game. Any other place offers continue, which uses a wider
            // sprite.
            if (world.rank1st) {
                if (newGameClicked) {
                    batcher.drawSprite(400, fh * 270.0f / 1280.0f, 422.40002f,
                            88, Assets.gameOverNewGame);
                } else {
                    batcher.drawSprite(400, fh * 270.0f / 1280.0f, 384,
                            80, Assets.gameOverNewGame);
                }
            } else {
                if (continueClicked) {
                    batcher.drawSprite(400, fh * 270.0f / 1280.0f, 660,
                            88, Assets.continue_gover);
                } else {
                    batcher.drawSprite(400, fh * 270.0f / 1280.0f, 600,
                            80, Assets.continue_gover);
                }
            }

            if (mainMenuClicked) {
                batcher.drawSprite(400, fh * 170.0f / 1280.0f, 422.40002f,
                        88, Assets.gameOverMainMenu);
            } else {
                batcher.drawSprite(400, fh * 170.0f / 1280.0f, 384, 80,
                        Assets.gameOverMainMenu);
            }

            if (highScClicked) {
                batcher.drawSprite(743, fh * 640.0f / 1280.0f,
                        110, 110, Assets.gameOverHighSc);
            } else {
                batcher.drawSprite(743, fh * 640.0f / 1280.0f,
                        100, 100, Assets.gameOverHighSc);
            }
        }

        // DOWN ZONE:
        if (backClicked) {
            batcher.drawSprite(57, fh * 57.0f / 1280.0f,
                    110, 110, Assets.backButtonGameOver);
        } else {
            batcher.drawSprite(57, fh * 57.0f / 1280.0f,
                    100, 100, Assets.backButtonGameOver);
        }

        // The achievements and leaderboards buttons are drawn only when the user's age is
        // approved.
        if (gamesServices.userAgeApproved) {
            if (achievementsClicked) {
                batcher.drawSprite(514, fh * 57.0f / 1280.0f,
                        110, 110, Assets.achievmentsGameOver);
            } else {
                batcher.drawSprite(514, fh * 57.0f / 1280.0f,
                        100, 100, Assets.achievmentsGameOver);
            }
            if (leaderboardsClicked) {
                batcher.drawSprite(629, fh * 57.0f / 1280.0f,
                        110, 110, Assets.leaderboardsGameOver);
            } else {
                batcher.drawSprite(629, fh * 57.0f / 1280.0f,
                        100, 100, Assets.leaderboardsGameOver);
            }
        }

        if (controlsClicked) {
            batcher.drawSprite(399, fh * 57.0f / 1280.0f,
                    110, 110, Assets.controlsGameOver);
        } else {
            batcher.drawSprite(399, fh * 57.0f / 1280.0f,
                    100, 100, Assets.controlsGameOver);
        }
        if (shareClicked) {
            batcher.drawSprite(743, fh * 57.0f / 1280.0f,
                    110, 110, Assets.shareGameOver);
        } else {
            batcher.drawSprite(743, fh * 57.0f / 1280.0f,
                    100, 100, Assets.shareGameOver);
        }

        // The sound and music buttons show the on or off sprite from the current Settings, whether
        // or not they are pressed.
        if (soundClicked) {
            batcher.drawSprite(171, fh * 57.0f / 1280.0f,
                    110,    110, Settings.soundEnabled ? Assets.soundOnGameOver
                            : Assets.soundOffGameOver);
        } else {
            batcher.drawSprite(171, fh * 57.0f / 1280.0f,
                    100, 100, Settings.soundEnabled ? Assets.soundOnGameOver
                            : Assets.soundOffGameOver);
        }

        if (musicClicked) {
            batcher.drawSprite(284, fh * 57.0f / 1280.0f,
                    110, 110, Settings.musicEnabled ? Assets.musicOnGameOver : Assets.musicOffGameOver);
        } else {
            batcher.drawSprite(284, fh * 57.0f / 1280.0f,
                    100, 100, Settings.musicEnabled ? Assets.musicOnGameOver : Assets.musicOffGameOver);
        }

        batcher.endBatch();

        // MULTIPLAYER ZONE:
        if (gamesServices.startMultiplayer) {

            // Multiplayer results use up to four score rows at fixed heights 1145, 1025, 905 and
            // 785 on the 1280-tall reference layout. Row i shows plGGs.get(i), so list order
            // decides the finishing order displayed.
            batcher.beginBatch(Assets.itemsGameOver);

            if (multiGameClicked) {
                batcher.drawSprite(400, fh * 660.0f / 1280.0f, 422.40002f,
                        88, Assets.gameOverMultiPlayer);
            } else {
                batcher.drawSprite(400, fh * 660.0f / 1280.0f, 384,
                        80, Assets.gameOverMultiPlayer);
            }

            // Continue is offered until somebody finishes first. After that the button becomes new
            // game.
            if (!gamesServices.somebody1st) {
                if (multiContinueClicked) {
                    batcher.drawSprite(400, fh * 270.0f / 1280.0f, 660,
                            88, Assets.continue_gover);
                } else {
                    batcher.drawSprite(400, fh * 270.0f / 1280.0f, 600,
                            80, Assets.continue_gover);
                }
            } else {
                if (multiNewGameClicked) {
                    batcher.drawSprite(400, fh * 270.0f / 1280.0f, 422.40002f,
                            88, Assets.gameOverNewGame);
                } else {
                    batcher.drawSprite(400, fh * 270.0f / 1280.0f, 384,
                            80, Assets.gameOverNewGame);
                }
            }

            if (multiMaiMenuClicked) {
                batcher.drawSprite(400, fh * 170.0f / 1280.0f, 422.40002f,
                        88, Assets.gameOverMainMenu);
            } else {
                batcher.drawSprite(400, fh * 170.0f / 1280.0f, 384,
                        80, Assets.gameOverMainMenu);
            }

            // In mode 2, rows 1 and 2 are shifted down 120 px. Rows 3 and 4 are not shifted,
            // because they are only drawn when the list has more than two entries.
            int adincimeBLines = 0;
            if (gamesServices.multiPlayerMode == 2) {
                adincimeBLines = 120;
            }

            // LINE 1:
            batcher.drawSprite(232, fh * 1145.0f / 1280.0f + 27.0f
                    - adincimeBLines, 336, 55, Assets.runMaterial_G);
            batcher.drawSprite(568, fh * 1145.0f / 1280.0f + 27.0f - adincimeBLines,
                    336, 55, Assets.runMaterial_G);
            batcher.drawSprite(232, fh * 1145.0f / 1280.0f - 27.0f - adincimeBLines, 336,
                    55, Assets.runMaterial_G);
            batcher.drawSprite(568, fh * 1145.0f / 1280.0f - 27.0f - adincimeBLines, 336,
                    55, Assets.runMaterial_G);
            batcher.drawSprite(400, fh * 1145.0f / 1280.0f - adincimeBLines, 670,
                    110, Assets.runTemplate_G);
            // A row is highlighted only when its player's state is 1 or 2: green for the local
            // player (playerId equal to myUid), red for anyone else.
            if (gamesServices.plGGs.size() > 0) {
                if (gamesServices.plGGs.get(0).state == 1 || gamesServices.plGGs.get(0).state == 2) {
                    if (gamesServices.plGGs.get(0).playerId.equals(gamesServices.myUid)) {
                        batcher.drawSprite(400, fh * 1145.0f / 1280.0f - adincimeBLines,
                                670, 110, Assets.greenGameOverTabela);
                    } else {
                        batcher.drawSprite(400, fh * 1145.0f / 1280.0f - adincimeBLines,
                                670, 110, Assets.redTabela_G);
                    }
                }
            }

            // LINE 2:
            batcher.drawSprite(232, fh * 1025.0f / 1280.0f + 27.0f
                    - adincimeBLines, 336, 55, Assets.runMaterial_G);
            batcher.drawSprite(568, fh * 1025.0f / 1280.0f + 27.0f
                    - adincimeBLines, 336, 55, Assets.runMaterial_G);
            batcher.drawSprite(232, fh * 1025.0f / 1280.0f - 27.0f - adincimeBLines,
                    336, 55, Assets.runMaterial_G);
            batcher.drawSprite(568, fh * 1025.0f / 1280.0f - 27.0f - adincimeBLines,
                    336, 55, Assets.runMaterial_G);
            batcher.drawSprite(400, fh * 1025.0f / 1280.0f - adincimeBLines, 670,
                    110, Assets.runTemplate_G);
            if (gamesServices.plGGs.size() > 1) {
                if (gamesServices.plGGs.get(1).state == 1 || gamesServices.plGGs.get(1).state == 2) {
                    if (gamesServices.plGGs.get(1).playerId.equals(gamesServices.myUid)) {
                        batcher.drawSprite(400, fh * 1025.0f / 1280.0f - adincimeBLines,
                                670, 110, Assets.greenGameOverTabela);
                    } else {
                        batcher.drawSprite(400, fh * 1025.0f / 1280.0f - adincimeBLines,
                                670, 110, Assets.redTabela_G);
                    }
                }
            }

            // LINE 3:
            if (gamesServices.plGGs.size() > 2) {
                batcher.drawSprite(232, fh * 905.0f / 1280.0f + 27.0f
                        , 336, 55, Assets.runMaterial_G);
                batcher.drawSprite(568, fh * 905.0f / 1280.0f + 27.0f
                        , 336, 55, Assets.runMaterial_G);
                batcher.drawSprite(232, fh * 905.0f / 1280.0f - 27.0f, 336,
                        55, Assets.runMaterial_G);
                batcher.drawSprite(568, fh * 905.0f / 1280.0f - 27.0f, 336,
                        55, Assets.runMaterial_G);
                batcher.drawSprite(400, fh * 905.0f / 1280.0f, 670, 110,
                        Assets.runTemplate_G);
                if (gamesServices.plGGs.get(2).state == 1 || gamesServices.plGGs.get(2).state == 2) {
                    if (gamesServices.plGGs.get(2).playerId.equals(gamesServices.myUid)) {
                        batcher.drawSprite(400, fh * 905.0f / 1280.0f, 670,
                                110, Assets.greenGameOverTabela);
                    } else {
                        batcher.drawSprite(400, fh * 905.0f / 1280.0f, 670,
                                110, Assets.redTabela_G);
                    }
                }
            }

            // LINE 4:
            if (gamesServices.plGGs.size() > 3) {
                batcher.drawSprite(232, fh * 785.0f / 1280.0f + 27.0f
                        , 336, 55, Assets.runMaterial_G);
                batcher.drawSprite(568, fh * 785.0f / 1280.0f + 27.0f
                        , 336, 55, Assets.runMaterial_G);
                batcher.drawSprite(232, fh * 785.0f / 1280.0f - 27.0f, 336,
                        55, Assets.runMaterial_G);
                batcher.drawSprite(568, fh * 785.0f / 1280.0f - 27.0f, 336,
                        55, Assets.runMaterial_G);
                batcher.drawSprite(400, fh * 785.0f / 1280.0f, 670, 110,
                        Assets.runTemplate_G);
                if (gamesServices.plGGs.get(3).state == 1 || gamesServices.plGGs.get(3).state == 2) {
                    if (gamesServices.plGGs.get(3).playerId.equals(gamesServices.myUid)) {
                        batcher.drawSprite(400, fh * 785.0f / 1280.0f, 670,
                                110, Assets.greenGameOverTabela);
                    } else {
                        batcher.drawSprite(400, fh * 785.0f / 1280.0f, 670,
                                110, Assets.redTabela_G);
                    }
                }
            }

            batcher.endBatch();

            // CHATUL CENTRAL MULTIPLAYER:
            if (gamesServices.chatAllowed) {
                batcher.beginBatch(Assets.itemsMultiUI1);
                if (miniChat2_Cl) {
                    batcher.drawSprite(690, fh * 660.0f / 1280.0f,
                            110, 88, Assets.chatBubbleButton);
                } else {
                    batcher.drawSprite(690, fh * 660.0f / 1280.0f,
                            100, 80, Assets.chatBubbleButton);
                }
                batcher.endBatch();
            }

            // NAME PLAYERS, TIMER, etc.
            batcher.beginBatch(Assets.itemsFontColor);
            batcher.drawSprite(795, 1275, 10, 10, Assets.somethingNothing_R);
            // Every row defaults to the green font. A player color outside 1 to 4 keeps that
            // default.
            Font[] players = new Font[4];
            players[0] = Assets.fontGreen;
            players[1] = Assets.fontGreen;
            players[2] = Assets.fontGreen;
            players[3] = Assets.fontGreen;

            // Rows are filled only for indexes that exist in plGGs, so a list shorter than four
            // leaves the lower rows empty.
            if (gamesServices.plGGs.size() > 0) {
                if (gamesServices.plGGs.get(0).state == 1 || gamesServices.plGGs.get(0).state == 2) {
                    // The finish decoration plays only for players in state 1 or 2 who are flagged
                    // as exploded. The last argument is the row index.
                    if (gamesServices.plGGs.get(0).exploded)
                        playFinishDecor(400, fh * 1145.0f / 1280.0f - adincimeBLines, 670,
                                110, 0);
                }

                if (gamesServices.plGGs.get(0).color == 1) {
                    players[0] = Assets.fontGreen;
                } else if (gamesServices.plGGs.get(0).color == 2) {
                    players[0] = Assets.fontRed;
                } else if (gamesServices.plGGs.get(0).color == 3) {
                    players[0] = Assets.fontYellow;
                } else if (gamesServices.plGGs.get(0).color == 4) {
                    players[0] = Assets.fontBlue;
                }

                players[0].drawTextAFB(batcher, "1.", 90,
                        fh * 1145.0f / 1280.0f + 20.0f - adincimeBLines, 1, 1);

                players[0].drawTextAFB(batcher, gamesServices.plGGs.get(0).playerName, 225,
                        fh * 1145.0f / 1280.0f + 20.0f - adincimeBLines, 1, 1);

                if (gamesServices.plGGs.get(0).state == 1
                        || gamesServices.plGGs.get(0).state == 2) {
                    // The score holds the finishing time and is formatted by calcTime.
                    int seconds_milis = gamesServices.plGGs.get(0).score;
                    // these two sentinel scores carry no finishing time
                    if (seconds_milis == 10000010
                            || seconds_milis == 10000009) {
                        // Fixed placeholder shown instead of a time for the sentinel scores.
                        String undefined = "--'--\"--";
                        int[] t = Font.lengthAFB(undefined);
                        // Right-aligns the time (or the placeholder) against x = 630, applying the
                        // offset from lengthAFB.
                        players[0].drawTextAFB(batcher, undefined,
                                630 - t[0] + t[1], fh * 1145.0f / 1280.0f + 19.0f
                                        - adincimeBLines, 1, 1);
                    } else {
                        String timerTest = calcTime(seconds_milis);
                        int[] q = Font.lengthAFB2(timerTest, 1);
                        players[0].drawTextAFB2(batcher, timerTest,
                                630 - q[0] + q[1], fh * 1145.0f / 1280.0f + 19.0f
                                        - adincimeBLines, 1, 1);
                    }
                }

            }

            if (gamesServices.plGGs.size() > 1) {
                if (gamesServices.plGGs.get(1).state == 1 || gamesServices.plGGs.get(1).state == 2) {
                    if (gamesServices.plGGs.get(1).exploded)
                        playFinishDecor(400, fh * 1025.0f / 1280.0f - adincimeBLines, 670,
                                110, 1);
                }

                if (gamesServices.plGGs.get(1).color == 1) {
                    players[1] = Assets.fontGreen;
                } else if (gamesServices.plGGs.get(1).color == 2) {
                    players[1] = Assets.fontRed;
                } else if (gamesServices.plGGs.get(1).color == 3) {
                    players[1] = Assets.fontYellow;
                } else if (gamesServices.plGGs.get(1).color == 4) {
                    players[1] = Assets.fontBlue;
                }

                players[1].drawTextAFB(batcher, "2.", 90,
                        fh * 1025.0f / 1280.0f + 20.0f - adincimeBLines, 1, 1);

                players[1].drawTextAFB(batcher, gamesServices.plGGs.get(1).playerName, 225,
                        fh * 1025.0f / 1280.0f + 20.0f - adincimeBLines, 1, 1);

                if (gamesServices.plGGs.get(1).state == 1
                        || gamesServices.plGGs.get(1).state == 2) {

                    int seconds_milis = gamesServices.plGGs.get(1).score;

                    if (seconds_milis == 10000010
                            || seconds_milis == 10000009) {
                        String undefined = "--'--\"--";
                        int[] t = Font.lengthAFB(undefined);
                        players[1].drawTextAFB(batcher, undefined,
                                630 - t[0] + t[1], fh * 1025.0f / 1280.0f + 19.0f
                                        - adincimeBLines, 1, 1);
                    } else {
                        String timerTest = calcTime(seconds_milis);
                        int[] q = Font.lengthAFB2(timerTest, 1);
                        players[1].drawTextAFB2(batcher, timerTest,
                                630 - q[0] + q[1], fh * 1025.0f / 1280.0f + 19.0f
                                        - adincimeBLines, 1, 1);
                    }
                }
            }

            if (gamesServices.plGGs.size() > 2) {
                if (gamesServices.plGGs.get(2).state == 1 || gamesServices.plGGs.get(2).state == 2) {
                    if (gamesServices.plGGs.get(2).exploded)
                        playFinishDecor(400, fh * 905.0f / 1280.0f, 670,
                                110, 2);
                }

                if (gamesServices.plGGs.get(2).color == 1) {
                    players[2] = Assets.fontGreen;
                } else if (gamesServices.plGGs.get(2).color == 2) {
                    players[2] = Assets.fontRed;
                } else if (gamesServices.plGGs.get(2).color == 3) {
                    players[2] = Assets.fontYellow;
                } else if (gamesServices.plGGs.get(2).color == 4) {
                    players[2] = Assets.fontBlue;
                }

                players[2].drawTextAFB(batcher, "3.", 90, fh * 905.0f / 1280.0f + 20.0f, 1, 1);

                players[2].drawTextAFB(batcher, gamesServices.plGGs.get(2).playerName, 225,
                        fh * 905.0f / 1280.0f + 20.0f, 1, 1);

                if (gamesServices.plGGs.get(2).state == 1
                        || gamesServices.plGGs.get(2).state == 2) {

                    int seconds_milis = gamesServices.plGGs.get(2).score;

                    if (seconds_milis == 10000010
                            || seconds_milis == 10000009) {
                        String undefined = "--'--\"--";
                        int[] t = Font.lengthAFB(undefined);
                        players[2].drawTextAFB(batcher, undefined,
                                630 - t[0] + t[1], fh * 905.0f / 1280.0f + 19.0f, 1, 1);
                    } else {
                        String timerTest = calcTime(seconds_milis);
                        int[] q = Font.lengthAFB2(timerTest, 1);
                        players[2].drawTextAFB2(batcher, timerTest,
                                630 - q[0] + q[1], fh * 905.0f / 1280.0f + 19.0f, 1, 1);
                    }
                }
            }

            if (gamesServices.plGGs.size() > 3) {
                if (gamesServices.plGGs.get(3).state == 1 || gamesServices.plGGs.get(3).state == 2) {
                    if (gamesServices.plGGs.get(3).exploded)
                        playFinishDecor(400, fh * 785.0f / 1280.0f, 670,
                                110, 3);
                }

                if (gamesServices.plGGs.get(3).color == 1) {
                    players[3] = Assets.fontGreen;
                } else if (gamesServices.plGGs.get(3).color == 2) {
                    players[3] = Assets.fontRed;
                } else if (gamesServices.plGGs.get(3).color == 3) {
                    players[3] = Assets.fontYellow;
                } else if (gamesServices.plGGs.get(3).color == 4) {
                    players[3] = Assets.fontBlue;
                }

                players[3].drawTextAFB(batcher, "4.", 90, fh * 785.0f / 1280.0f + 20.0f, 1, 1);

                players[3].drawTextAFB(batcher, gamesServices.plGGs.get(3).playerName, 225,
                        fh * 785.0f / 1280.0f + 20.0f, 1, 1);

                if (gamesServices.plGGs.get(3).state == 1
                        || gamesServices.plGGs.get(3).state == 2) {

                    int seconds_milis = gamesServices.plGGs.get(3).score;

                    if (seconds_milis == 10000010
                            || seconds_milis == 10000009) {
                        String undefined = "--'--\"--";
                        int[] t = Font.lengthAFB(undefined);
                        players[3].drawTextAFB(batcher, undefined,
                                630 - t[0] + t[1], fh * 785.0f / 1280.0f + 19.0f, 1, 1);
                    } else {
                        String timerTest = calcTime(seconds_milis);
                        int[] q = Font.lengthAFB2(timerTest, 1);
                        players[3].drawTextAFB2(batcher, timerTest,
                                630 - q[0] + q[1], fh * 785.0f / 1280.0f + 19.0f, 1, 1);
                    }
                }
            }

            // coins per level for each finishing place
            int firstPoints;
            int secondPoints;
            int thirdPoints;
            int fourthPoints;

            // Coins per level for each place. Four-player mode pays 10/7/5/3. Otherwise only the
            // first two places earn coins (7/5). The amount shown is points times levelua, e.g.
            // first place on level 3 in four-player mode shows +30.
            if (gamesServices.multiPlayerMode == 4) {
                firstPoints = 10;
                secondPoints = 7;
                thirdPoints = 5;
                fourthPoints = 3;
            } else {
                firstPoints = 7;
                secondPoints = 5;
                thirdPoints = 0;
                fourthPoints = 0;
            }

            if (gamesServices.plGGs.size() > 0) {
                // A reward is shown only for credited players whose score is below 9999900, which
                // also excludes the two sentinel scores 10000009 and 10000010.
                if (gamesServices.plGGs.get(0).credited && gamesServices.plGGs.get(0).score < 9999900) {
                    // PRODUCING HAPPYPOINTS SCORES:
                    int whiteHappyPoints = firstPoints * levelua;
                    String ptsAdded = "+" + whiteHappyPoints;
                    int[] ls = Font.lengthAFB(ptsAdded);
                    // The "+N" text is right-aligned against x = 475 so that it always ends just
                    // before the coin icon at 495.
                    players[0].drawTextAFB(batcher, ptsAdded, 475 - ls[0],
                            fh * 1145.0f / 1280.0f - 30.0f - adincimeBLines, 1, 1);

                    batcher.drawSprite(495, fh * 1145.0f / 1280.0f - 28.0f - adincimeBLines,
                            42, 40, Assets.coinSmFc);

                    // PRODUCING HAPPYTOKE SCORES:
                    if (!gamesServices.tournamentExpired) {
                        // Trophy bonus is humanAr minus the row index, floored at 0. With humanAr
                        // = 3, rows one to three show +3, +2 and +1, and the "+" text appears only
                        // when that bonus is positive and multiCapsule is set.
                        int humanTok = world.humanAr > 0 ? world.humanAr : 0;
                        if (world.multiCapsule && world.humanAr > 0) {
                            players[0].drawTextAFB(batcher, "+" + String.valueOf(humanTok), 110,
                                    fh * 1145.0f / 1280.0f - 30.0f - adincimeBLines, 1, 1);
                        }
                        batcher.drawSprite(175, fh * 1145.0f / 1280.0f - 30.0f - adincimeBLines
                                , 34, 34, Assets.trophyFc2);
                        if (gamesServices.plGGs.get(0).playerId.equals(gamesServices
                                .myUid)) {
                            // For the local player the total comes from myMultiTrophies as is. For
                            // other players the bonus is added onto their stored trophies.
                            players[0].drawTextAFB(batcher, "x" + String.valueOf(gamesServices
                                            .myMultiTrophies), 211,
                                    fh * 1145.0f / 1280.0f - 30.0f - adincimeBLines, 1, 1);

                        } else {
                            players[0].drawTextAFB(batcher, "x" + String.valueOf(gamesServices
                                            .plGGs.get(0).trophies + humanTok), 211,
                                    fh * 1145.0f / 1280.0f - 30.0f - adincimeBLines, 1, 1);
                        }
                    }
                }
            }

            if (gamesServices.plGGs.size() > 1) {
                if (gamesServices.plGGs.get(1).credited && gamesServices.plGGs.get(1).score < 9999900) {
                    // PRODUCING HAPPYPOINTS SCORES:
                    int whiteHappyPoints = secondPoints * levelua;
                    String ptsAdded = "+" + whiteHappyPoints;
                    int[] ls = Font.lengthAFB(ptsAdded);
                    players[1].drawTextAFB(batcher, ptsAdded, 475 - ls[0],
                            fh * 1025.0f / 1280.0f - 30.0f - adincimeBLines, 1, 1);

                    batcher.drawSprite(495, fh * 1025.0f / 1280.0f - 28.0f - adincimeBLines,
                            34, 34, Assets.coinSmFc);

                    // PRODUCING HAPPYTOKE SCORES:
                    if (!gamesServices.tournamentExpired) {
                        // Second place gets one fewer trophy than first, and nothing unless
                        // humanAr > 1.
                        int humanTok = world.humanAr > 1 ? world.humanAr - 1 : 0;
                        if (world.multiCapsule && world.humanAr > 1) {
                            players[1].drawTextAFB(batcher, "+" + String.valueOf(humanTok), 110,
                                    fh * 1025.0f / 1280.0f - 30.0f - adincimeBLines, 1, 1);
                        }
                        batcher.drawSprite(175, fh * 1025.0f / 1280.0f - 30.0f - adincimeBLines
                                , 34, 34, Assets.trophyFc2);
                        if (gamesServices.plGGs.get(1).playerId.equals(gamesServices
                                .myUid)) {
                            players[1].drawTextAFB(batcher, "x" + String.valueOf(gamesServices
                                            .myMultiTrophies), 211,
                                    fh * 1025.0f / 1280.0f - 30.0f - adincimeBLines, 1, 1);

                        } else {
                            players[1].drawTextAFB(batcher, "x" + String.valueOf(gamesServices
                                            .plGGs.get(1).trophies + humanTok), 211,
                                    fh * 1025.0f / 1280.0f - 30.0f - adincimeBLines, 1, 1);
                        }
                    }
                }
            }

            if (gamesServices.plGGs.size() > 2) {
                if (gamesServices.plGGs.get(2).credited && gamesServices.plGGs.get(2).score < 9999900) {
                    // PRODUCING HAPPYPOINTS SCORES:
                    int whiteHappyPoints = thirdPoints * levelua;
                    String ptsAdded = "+" + whiteHappyPoints;
                    int[] ls = Font.lengthAFB(ptsAdded);
                    players[2].drawTextAFB(batcher, ptsAdded, 475 - ls[0],
                            fh * 905.0f / 1280.0f - 30.0f, 1, 1);

                    batcher.drawSprite(495, fh * 905.0f / 1280.0f - 28.0f,
                            42, 40, Assets.coinSmFc);

                    // PRODUCING HAPPYTOKE SCORES:
                    if (!gamesServices.tournamentExpired) {
                        // Unlike rows one and two, the trophy icon here is offset -28 rather than
                        // -30, and the "+" text sits at x = 115 rather than 110.
                        int humanTok = world.humanAr > 2 ? world.humanAr - 2 : 0;
                        if (world.multiCapsule && world.humanAr > 2) {
                            players[2].drawTextAFB(batcher, "+" + String.valueOf(humanTok), 115,
                                    fh * 905.0f / 1280.0f - 30.0f - adincimeBLines, 1, 1);
                        }
                        batcher.drawSprite(175, fh * 905.0f / 1280.0f - 28.0f - adincimeBLines,
                                34, 34, Assets.trophyFc2);
                        if (gamesServices.plGGs.get(2).playerId.equals(gamesServices
                                .myUid)) {
                            players[2].drawTextAFB(batcher, "x" + String.valueOf(gamesServices
                                            .myMultiTrophies), 211,
                                    fh * 905.0f / 1280.0f - 30.0f - adincimeBLines, 1, 1);

                        } else {
                            players[2].drawTextAFB(batcher, "x" + String.valueOf(gamesServices
                                            .plGGs.get(2).trophies + humanTok),
                                    211, fh * 905.0f / 1280.0f - 30.0f - adincimeBLines, 1, 1);
                        }
                    }
                }
            }

            if (gamesServices.plGGs.size() > 3) {
                if (gamesServices.plGGs.get(3).credited && gamesServices.plGGs.get(3).score < 9999900) {
                    // PRODUCING HAPPYPOINTS SCORES:
                    int whiteHappyPoints = levelua * fourthPoints;
                    String ptsAdded = "+" + whiteHappyPoints;
                    int[] ls = Font.lengthAFB(ptsAdded);
                    players[3].drawTextAFB(batcher, ptsAdded, 475 - ls[0],
                            fh * 785.0f / 1280.0f - 30.0f, 1, 1);

                    batcher.drawSprite(495, fh * 785.0f / 1280.0f - 28.0f,
                            42, 40, Assets.coinSmFc);

                    // PRODUCING HAPPYTOKE SCORES:
                    if (!gamesServices.tournamentExpired) {
                        // The fourth row computes no humanTok, so its total is the stored trophies
                        // alone and no "+" bonus is drawn.
                        batcher.drawSprite(175, fh * 785.0f / 1280.0f - 30.0f - adincimeBLines
                                , 34, 34, Assets.trophyFc2);
                        if (gamesServices.plGGs.get(3).playerId.equals(gamesServices
                                .myUid)) {
                            players[3].drawTextAFB(batcher, "x" + String.valueOf(gamesServices
                                            .myMultiTrophies), 211,
                                    fh * 785.0f / 1280.0f - 30.0f - adincimeBLines, 1, 1);

                        } else {
                            players[3].drawTextAFB(batcher, "x" + String.valueOf(gamesServices
                                            .plGGs.get(3).trophies), 211,
                                    fh * 785.0f / 1280.0f - 30.0f - adincimeBLines, 1, 1);
                        }
                    }
                }
            }

            // suspended:
            if (gamesServices.plGGs.size() > 0
                    && gamesServices.plGGs.get(0).state == 2) {
                players[0].drawTextAFB(batcher, "left", 545,
                        fh * 1145.0f / 1280.0f - 30.0f - adincimeBLines, 1, 1);
            }
            if (gamesServices.plGGs.size() > 1
                    && gamesServices.plGGs.get(1).state == 2) {
                players[1].drawTextAFB(batcher, "left", 545,
                        fh * 1025.0f / 1280.0f - 30.0f - adincimeBLines, 1, 1);
            }
            if (gamesServices.plGGs.size() > 2
                    && gamesServices.plGGs.get(2).state == 2) {
                players[2].drawTextAFB(batcher, "left", 545,
                        fh * 905.0f / 1280.0f - 30.0f, 1, 1);
            }
            if (gamesServices.plGGs.size() > 3
                    && gamesServices.plGGs.get(3).state == 2) {
                players[3].drawTextAFB(batcher, "left", 545,
                        fh * 785.0f / 1280.0f - 30.0f, 1, 1);
            }

            batcher.endBatch();

            // Rider sprites need at least multiPlayerMode entries in plGGs. Rows 0 and 1 are
            // always read here, and rows 2 and 3 only in mode 4.
            if (gamesServices.plGGs.size() > gamesServices.multiPlayerMode - 1) {

                // RIDER WITH THE JETSURF
                float fac = (float) (60.0f * (1.0f - magnifyR));

                float factor = (1.0f - magnifyR) * 10.0f;

                // Picks the glow animation and surfer sprite from the player's color and
                // surferMan. A color outside 1 to 4 leaves whatever sG and bertha_GO_Anim held
                // from earlier.
                if (gamesServices.plGGs.get(0).color == 1) {
                    bertha_GO_Anim[0] = Assets.berthaGreenAnim;
                    if (gamesServices.plGGs.get(0).surferMan == 1) {
                        sG[0] = Assets.manGreenR1;
                    } else {
                        sG[0] = Assets.womanGreenR1;
                    }
                } else if (gamesServices.plGGs.get(0).color == 2) {
                    bertha_GO_Anim[0] = Assets.berthaRedAnim;
                    if (gamesServices.plGGs.get(0).surferMan == 1) {
                        sG[0] = Assets.manRedR1;
                    } else {
                        sG[0] = Assets.womanRedR1;
                    }
                } else if (gamesServices.plGGs.get(0).color == 3) {
                    bertha_GO_Anim[0] = Assets.berthaYellowAnim;
                    if (gamesServices.plGGs.get(0).surferMan == 1) {
                        sG[0] = Assets.manYellowR1;
                    } else {
                        sG[0] = Assets.womanYellowR1;
                    }
                } else if (gamesServices.plGGs.get(0).color == 4) {
                    bertha_GO_Anim[0] = Assets.berthaBlueAnim;
                    if (gamesServices.plGGs.get(0).surferMan == 1) {
                        sG[0] = Assets.manBlueR1;
                    } else {
                        sG[0] = Assets.womanBlueR1;
                    }
                }

                if (gamesServices.plGGs.get(1).color == 1) {
                    bertha_GO_Anim[1] = Assets.berthaGreenAnim;
                    if (gamesServices.plGGs.get(1).surferMan == 1) {
                        sG[1] = Assets.manGreenR1;
                    } else {
                        sG[1] = Assets.womanGreenR1;
                    }
                } else if (gamesServices.plGGs.get(1).color == 2) {
                    bertha_GO_Anim[1] = Assets.berthaRedAnim;
                    if (gamesServices.plGGs.get(1).surferMan == 1) {
                        sG[1] = Assets.manRedR1;
                    } else {
                        sG[1] = Assets.womanRedR1;
                    }
                } else if (gamesServices.plGGs.get(1).color == 3) {
                    bertha_GO_Anim[1] = Assets.berthaYellowAnim;
                    if (gamesServices.plGGs.get(1).surferMan == 1) {
                        sG[1] = Assets.manYellowR1;
                    } else {
                        sG[1] = Assets.womanYellowR1;
                    }
                } else if (gamesServices.plGGs.get(1).color == 4) {
                    bertha_GO_Anim[1] = Assets.berthaBlueAnim;
                    if (gamesServices.plGGs.get(1).surferMan == 1) {
                        sG[1] = Assets.manBlueR1;
                    } else {
                        sG[1] = Assets.womanBlueR1;
                    }
                }

                if (gamesServices.multiPlayerMode == 4) {
                    if (gamesServices.plGGs.get(2).color == 1) {
                        bertha_GO_Anim[2] = Assets.berthaGreenAnim;
                        if (gamesServices.plGGs.get(2).surferMan == 1) {
                            sG[2] = Assets.manGreenR1;
                        } else {
                            sG[2] = Assets.womanGreenR1;
                        }
                    } else if (gamesServices.plGGs.get(2).color == 2) {
                        bertha_GO_Anim[2] = Assets.berthaRedAnim;
                        if (gamesServices.plGGs.get(2).surferMan == 1) {
                            sG[2] = Assets.manRedR1;
                        } else {
                            sG[2] = Assets.womanRedR1;
                        }
                    } else if (gamesServices.plGGs.get(2).color == 3) {
                        bertha_GO_Anim[2] = Assets.berthaYellowAnim;
                        if (gamesServices.plGGs.get(2).surferMan == 1) {
                            sG[2] = Assets.manYellowR1;
                        } else {
                            sG[2] = Assets.womanYellowR1;
                        }
                    } else if (gamesServices.plGGs.get(2).color == 4) {
                        bertha_GO_Anim[2] = Assets.berthaBlueAnim;
                        if (gamesServices.plGGs.get(2).surferMan == 1) {
                            sG[2] = Assets.manBlueR1;
                        } else {
                            sG[2] = Assets.womanBlueR1;
                        }
                    }

                    if (gamesServices.plGGs.get(3).color == 1) {
                        bertha_GO_Anim[3] = Assets.berthaGreenAnim;
                        if (gamesServices.plGGs.get(3).surferMan == 1) {
                            sG[3] = Assets.manGreenR1;
                        } else {
                            sG[3] = Assets.womanGreenR1;
                        }
                    } else if (gamesServices.plGGs.get(3).color == 2) {
                        bertha_GO_Anim[3] = Assets.berthaRedAnim;
                        if (gamesServices.plGGs.get(3).surferMan == 1) {
                            sG[3] = Assets.manRedR1;
                        } else {
                            sG[3] = Assets.womanRedR1;
                        }
                    } else if (gamesServices.plGGs.get(3).color == 3) {
                        bertha_GO_Anim[3] = Assets.berthaYellowAnim;
                        if (gamesServices.plGGs.get(3).surferMan == 1) {
                            sG[3] = Assets.manYellowR1;
                        } else {
                            sG[3] = Assets.womanYellowR1;
                        }
                    } else if (gamesServices.plGGs.get(3).color == 4) {
                        bertha_GO_Anim[3] = Assets.berthaBlueAnim;
                        if (gamesServices.plGGs.get(3).surferMan == 1) {
                            sG[3] = Assets.manBlueR1;
                        } else {
                            sG[3] = Assets.womanBlueR1;
                        }
                    }
                }

                // FIRST RIDER:
                float factor2 = rotA / 10.0f;
                // Chat takes priority over the video indicator, which takes priority over the
                // rider itself, so only one of the three is drawn per row.
                if (gamesServices.plGGs.get(0).chat) {
                    // The bubble pulses by moving magnifyKLAK 0.02 per frame between 0.86 and 1.14
                    // and reversing at each limit. The step is per frame, not scaled by deltaTime,
                    // so the pulse speed follows the frame rate.
                    if (magKLAK[0]) {
                        magnifyKLAK[0] += (double) 0.02;
                        if (magnifyKLAK[0] >= 1.14f) {
                            magKLAK[0] = false;
                        }
                    } else {
                        magnifyKLAK[0] -= (double) 0.02;
                        if (magnifyKLAK[0] <= 0.86f) {
                            magKLAK[0] = true;
                        }
                    }
                    batcher.beginBatch(Assets.itemsMultiUI1);
                    batcher.drawSprite(680, fh * 1145.0f / 1280.0f + 15.0f - adincimeBLines,
                            80 * magnifyKLAK[0], 65 * magnifyKLAK[0], Assets.chatBubble);
                    batcher.endBatch();
                } else if (gamesServices.plGGs.get(0).seeVideo) {
                    if (magKLAK[0]) {
                        magnifyKLAK[0] += (double) 0.02;
                        if (magnifyKLAK[0] >= 1.14f) {
                            magKLAK[0] = false;
                        }
                    } else {
                        magnifyKLAK[0] -= (double) 0.02;
                        if (magnifyKLAK[0] <= 0.86f) {
                            magKLAK[0] = true;
                        }
                    }
                    batcher.beginBatch(Assets.items5);
                    batcher.drawSprite(670, fh * 1145.0f / 1280.0f + 15.0f - adincimeBLines,
                            65 * magnifyKLAK[0], 55 * magnifyKLAK[0], Assets.klaketaVideo);
                    batcher.endBatch();
                } else {
                    batcher.beginBatch(Assets.items6);
                    // The full animated rider appears only for players who rematched or continued.
                    // Everyone else is shown as a mask silhouette.
                    if (gamesServices.plGGs.get(0).rematched || gamesServices.plGGs.get(0).continueR) {

                        // JETURI:
                        if (gamesServices.plGGs.get(0).jetSurf == 1) {
                            // All rows share world.jetMenu1/2/3 state times, so riders on the same
                            // jet type animate in step.
                            TextureRegion currentFrame_JetSurf11 = Assets.jetFire1Anim.getKeyFrame(world.jetMenu1.stateTime, 0);
                            batcher.drawSprite(rotA + 670, fh * 1145.0f / 1280.0f - 40 + fac
                                    - adincimeBLines, magnifyR * 60, magnifyR * 36, rotA, currentFrame_JetSurf11);
                        } else if (gamesServices.plGGs.get(0).jetSurf == 2) {
                            TextureRegion currentFrame_JetSurf22 = Assets.jetFire2Anim.getKeyFrame(world.jetMenu2.stateTime, 0);
                            batcher.drawSprite(rotA + 670, fh * 1145.0f / 1280.0f - 40 + fac
                                    - adincimeBLines, magnifyR * 60, magnifyR * 36, rotA, currentFrame_JetSurf22);
                        } else if (gamesServices.plGGs.get(0).jetSurf == 3) {
                            TextureRegion currentFrame_JetSurf33 = Assets.jetFire3Anim.getKeyFrame(world.jetMenu3.stateTime, 0);
                            batcher.drawSprite(rotA + 670, fh * 1145.0f / 1280.0f - 40 + fac
                                    - adincimeBLines, magnifyR * 60, magnifyR * 36, rotA, currentFrame_JetSurf33);
                        }

                        // SURFER SDRAPTAT:
                        batcher.drawSprite(670, fh * 1145.0f / 1280.0f + 15.0f - adincimeBLines,
                                magnifyR * 60, magnifyR * 85, rotA, sG[0]);

                        // The glow uses the itemsRobot texture, so the items6 batch must be closed
                        // before it is started.
                        batcher.endBatch();

                        // BERTHA GLOW:
                        batcher.beginBatch(Assets.itemsRobot);

                        TextureRegion currentFrame_bertha = bertha_GO_Anim[0].getKeyFrame(world.berthaManMenu.stateTime, 0);

                        batcher.drawSprite(681 - factor, fh * 1145.0f / 1280.0f + 15.0f - (1.0f - magnifyR - 0.4f) * 6.0f + factor2 - adincimeBLines, magnifyR * 95, magnifyR * 95, rotA, currentFrame_bertha);

                        // ADDITIONAL JETURI
                        if (gamesServices.plGGs.get(0).continueR) {

                            // rotAS and rotAF are shared fields advanced once for every continueR
                            // row drawn, so with two such rows the arcade effects spin twice as
                            // fast.
                            rotAS += 10.0f;
                            rotAF -= 10.0f;

                            batcher.drawSprite(670, fh * 1145.0f / 1280.0f - adincimeBLines, magnifyR * 70, magnifyR * 70, rotAF + rotA, Assets.arcadeFlush);
                            batcher.drawSprite(670, fh * 1145.0f / 1280.0f - adincimeBLines, magnifyR * 50, magnifyR * 50, rotAS + rotA, Assets.arcadeStar);
                        }

                        batcher.endBatch();

                    } else {
                        batcher.beginBatch(Assets.items6);

                        if (gamesServices.plGGs.get(0).surferMan == 2) {
                            batcher.drawSprite(670, fh * 1145.0f / 1280.0f + 15.0f - adincimeBLines, 60, 85, Assets.surferWomanMask);
                        } else {
                            batcher.drawSprite(670, fh * 1145.0f / 1280.0f + 15.0f - adincimeBLines, 60, 85, Assets.surferMask);
                        }

                        // BERTHA MASK:
                        batcher.drawSprite(705, fh * 1145.0f / 1280.0f + 15.0f - 20 - adincimeBLines, 50, 50, Assets.berthaMask);
                        batcher.endBatch();
                    }
                }

                // SECOND R RIDER:
                if (gamesServices.plGGs.get(1).chat) {
                    if (magKLAK[1]) {
                        magnifyKLAK[1] += (double) 0.02;
                        if (magnifyKLAK[1] >= 1.14f) {
                            magKLAK[1] = false;
                        }
                    } else {
                        magnifyKLAK[1] -= (double) 0.02;
                        if (magnifyKLAK[1] <= 0.86f) {
                            magKLAK[1] = true;
                        }
                    }
                    batcher.beginBatch(Assets.itemsMultiUI1);
                    batcher.drawSprite(680, fh * 1025.0f / 1280.0f + 15.0f - adincimeBLines,
                            80 * magnifyKLAK[1], 65 * magnifyKLAK[1], Assets.chatBubble);
                    batcher.endBatch();
                } else if (gamesServices.plGGs.get(1).seeVideo) {
                    if (magKLAK[1]) {
                        magnifyKLAK[1] += (double) 0.02;
                        if (magnifyKLAK[1] >= 1.14f) {
                            magKLAK[1] = false;
                        }
                    } else {
                        magnifyKLAK[1] -= (double) 0.02;
                        if (magnifyKLAK[1] <= 0.86f) {
                            magKLAK[1] = true;
                        }
                    }
                    batcher.beginBatch(Assets.items5);
                    batcher.drawSprite(670, fh * 1025.0f / 1280.0f + 15.0f - adincimeBLines,
                            65 * magnifyKLAK[1], 55 * magnifyKLAK[1], Assets.klaketaVideo);
                    batcher.endBatch();
                } else {
                    batcher.beginBatch(Assets.items6);
                    if (gamesServices.plGGs.get(1).rematched || gamesServices.plGGs.get(1).continueR) {

                        // JETURI ACCELERATORS
                        if (gamesServices.plGGs.get(1).jetSurf == 1) {
                            TextureRegion currentFrame_JetSurf11 = Assets.jetFire1Anim.getKeyFrame(world.jetMenu1.stateTime, 0);
                            batcher.drawSprite(rotA + 670, fh * 1025.0f / 1280.0f - 40 + fac
                                    - adincimeBLines, magnifyR * 60, magnifyR * 36, rotA, currentFrame_JetSurf11);
                        } else if (gamesServices.plGGs.get(1).jetSurf == 2) {
                            TextureRegion currentFrame_JetSurf22 = Assets.jetFire2Anim.getKeyFrame(world.jetMenu2.stateTime, 0);
                            batcher.drawSprite(rotA + 670, fh * 1025.0f / 1280.0f - 40 + fac
                                    - adincimeBLines, magnifyR * 60, magnifyR * 36, rotA, currentFrame_JetSurf22);
                        } else if (gamesServices.plGGs.get(1).jetSurf == 3) {
                            TextureRegion currentFrame_JetSurf33 = Assets.jetFire3Anim.getKeyFrame(world.jetMenu3.stateTime, 0);
                            batcher.drawSprite(rotA + 670, fh * 1025.0f / 1280.0f - 40 + fac
                                    - adincimeBLines, magnifyR * 60, magnifyR * 36, rotA, currentFrame_JetSurf33);
                        }

                        batcher.drawSprite(670, fh * 1025.0f / 1280.0f + 15.0f - adincimeBLines,
                                magnifyR * 60, magnifyR * 85, rotA, sG[1]);

                        batcher.endBatch();

                        // BERTHA GLOW:
                        batcher.beginBatch(Assets.itemsRobot);

                        TextureRegion currentFrame_bertha1 = bertha_GO_Anim[1].getKeyFrame(world.berthaManMenu.stateTime, 0);

                        batcher.drawSprite(681 - factor, fh * 1025.0f / 1280.0f + 15.0f - (1.0f - magnifyR - 0.4f) * 6.0f + factor2 - adincimeBLines, magnifyR * 95, magnifyR * 95, rotA, currentFrame_bertha1);

                        // ADDITIONAL JETURI ACCELERATORS:
                        if (gamesServices.plGGs.get(1).continueR) {

                            rotAS += 10.0f;
                            rotAF -= 10.0f;

                            batcher.drawSprite(670, fh * 1025.0f / 1280.0f - adincimeBLines, magnifyR * 70, magnifyR * 70, rotAF + rotA, Assets.arcadeFlush);
                            batcher.drawSprite(670, fh * 1025.0f / 1280.0f - adincimeBLines, magnifyR * 50, magnifyR * 50, rotAS + rotA, Assets.arcadeStar);
                        }

                        batcher.endBatch();

                    } else {

                        batcher.beginBatch(Assets.items6);

                        if (gamesServices.plGGs.get(1).surferMan == 2) {
                            batcher.drawSprite(670, fh * 1025.0f / 1280.0f + 15.0f - adincimeBLines, 60, 85, Assets.surferWomanMask);
                        } else {
                            batcher.drawSprite(670, fh * 1025.0f / 1280.0f + 15.0f - adincimeBLines, 60, 85, Assets.surferMask);
                        }

                        // BERTHA MASK:
                        batcher.drawSprite(705, fh * 1025.0f / 1280.0f + 15.0f - 20 - adincimeBLines, 50, 50, Assets.berthaMask);
                        batcher.endBatch();

                    }
                }

                // THIRD D RIDER:
                if (gamesServices.multiPlayerMode == 4) {
                    // Rows 3 and 4 are drawn only in four-player mode, matching the sprite
                    // selection above.
                    if (gamesServices.plGGs.get(2).chat) {
                        if (magKLAK[2]) {
                            magnifyKLAK[2] += (double) 0.02;
                            if (magnifyKLAK[2] >= 1.14f) {
                                magKLAK[2] = false;
                            }
                        } else {
                            magnifyKLAK[2] -= (double) 0.02;
                            if (magnifyKLAK[2] <= 0.86f) {
                                magKLAK[2] = true;
                            }
                        }
                        batcher.beginBatch(Assets.itemsMultiUI1);
                        batcher.drawSprite(680, fh * 905.0f / 1280.0f + 15.0f - adincimeBLines,
                                80 * magnifyKLAK[2], 65 * magnifyKLAK[2], Assets.chatBubble);
                        batcher.endBatch();
                    } else if (gamesServices.plGGs.get(2).seeVideo) {
                        if (magKLAK[2]) {
                            magnifyKLAK[2] += (double) 0.02;
                            if (magnifyKLAK[2] >= 1.14f) {
                                magKLAK[2] = false;
                            }
                        } else {
                            magnifyKLAK[2] -= (double) 0.02;
                            if (magnifyKLAK[2] <= 0.86f) {
                                magKLAK[2] = true;
                            }
                        }
                        batcher.beginBatch(Assets.items5);
                        // Unlike the chat bubble in this row, the video indicator does not
                        // subtract adincimeBLines. This makes no difference, because rows 3 and 4
                        // exist only in mode 4, where the shift is 0.
                        batcher.drawSprite(670, fh * 905.0f / 1280.0f + 15.0f,
                                65 * magnifyKLAK[2], 55 * magnifyKLAK[2], Assets.klaketaVideo);
                        batcher.endBatch();
                    } else {
                        batcher.beginBatch(Assets.items6);
                        if (gamesServices.plGGs.get(2).rematched || gamesServices.plGGs.get(2).continueR) {
                            if (gamesServices.plGGs.get(2).jetSurf == 1) {
                                TextureRegion currentFrame_JetSurf11 = Assets.jetFire1Anim.getKeyFrame(world.jetMenu1.stateTime, 0);
                                batcher.drawSprite(rotA + 670, fh * 905.0f / 1280.0f - 40 + fac, magnifyR * 60, magnifyR * 36, rotA, currentFrame_JetSurf11);
                            } else if (gamesServices.plGGs.get(2).jetSurf == 2) {
                                TextureRegion currentFrame_JetSurf22 = Assets.jetFire2Anim.getKeyFrame(world.jetMenu2.stateTime, 0);
                                batcher.drawSprite(rotA + 670, fh * 905.0f / 1280.0f - 40 + fac, magnifyR * 60, magnifyR * 36, rotA, currentFrame_JetSurf22);
                            } else if (gamesServices.plGGs.get(2).jetSurf == 3) {
                                TextureRegion currentFrame_JetSurf33 = Assets.jetFire3Anim.getKeyFrame(world.jetMenu3.stateTime, 0);
                                batcher.drawSprite(rotA + 670, fh * 905.0f / 1280.0f - 40 + fac, magnifyR * 60, magnifyR * 36, rotA, currentFrame_JetSurf33);
                            }

                            batcher.drawSprite(670, fh * 905.0f / 1280.0f + 15.0f, magnifyR * 60, magnifyR * 85, rotA, sG[2]);
                            batcher.endBatch();

                            // BERTHA GLOW:
                            batcher.beginBatch(Assets.itemsRobot);

                            TextureRegion currentFrame_bertha4 = bertha_GO_Anim[2].getKeyFrame(world.berthaManMenu.stateTime, 0);

                            batcher.drawSprite(681 - factor, fh * 905.0f / 1280.0f + 15.0f - (1.0f - magnifyR - 0.4f) * 6.0f + factor2, magnifyR * 95, magnifyR * 95, rotA, currentFrame_bertha4);

                            // ADDITIONAL JETURI D RIDER
                            if (gamesServices.plGGs.get(2).continueR) {

                                rotAS += 10.0f;
                                rotAF -= 10.0f;

                                batcher.drawSprite(670, fh * 905.0f / 1280.0f, magnifyR * 70, magnifyR * 70, rotAF + rotA, Assets.arcadeFlush);
                                batcher.drawSprite(670, fh * 905.0f / 1280.0f, magnifyR * 50, magnifyR * 50, rotAS + rotA, Assets.arcadeStar);
                            }

                            batcher.endBatch();

                        } else {

                            batcher.beginBatch(Assets.items6);

                            if (gamesServices.plGGs.get(2).surferMan == 2) {
                                batcher.drawSprite(670, fh * 905.0f / 1280.0f + 15.0f, 60, 85, Assets.surferWomanMask);
                            } else {
                                batcher.drawSprite(670, fh * 905.0f / 1280.0f + 15.0f, 60, 85, Assets.surferMask);
                            }

                            // BERTHA MASK:
                            batcher.drawSprite(705, fh * 905.0f / 1280.0f + 15.0f - 20, 50, 50, Assets.berthaMask);
                            batcher.endBatch();
                        }
                    }

                    // FOURTH F RIDER:
                    if (gamesServices.plGGs.get(3).chat) {
                        if (magKLAK[3]) {
                            magnifyKLAK[3] += (double) 0.02;
                            if (magnifyKLAK[3] >= 1.14f) {
                                magKLAK[3] = false;
                            }
                        } else {
                            magnifyKLAK[3] -= (double) 0.02;
                            if (magnifyKLAK[3] <= 0.86f) {
                                magKLAK[3] = true;
                            }
                        }
                        batcher.beginBatch(Assets.itemsMultiUI1);
                        batcher.drawSprite(680, fh * 785.0f / 1280.0f + 15.0f - adincimeBLines,
                                80 * magnifyKLAK[3], 65 * magnifyKLAK[3], Assets.chatBubble);
                        batcher.endBatch();
                    } else if (gamesServices.plGGs.get(3).seeVideo) {
                        if (magKLAK[3]) {
                            magnifyKLAK[3] += (double) 0.02;
                            if (magnifyKLAK[3] >= 1.14f) {
                                magKLAK[3] = false;
                            }
                        } else {
                            magnifyKLAK[3] -= (double) 0.02;
                            if (magnifyKLAK[3] <= 0.86f) {
                                magKLAK[3] = true;
                            }
                        }
                        batcher.beginBatch(Assets.items5);
                        batcher.drawSprite(670, fh * 785.0f / 1280.0f + 15.0f,
                                65 * magnifyKLAK[3], 55 * magnifyKLAK[3], Assets.klaketaVideo);
                        batcher.endBatch();
                    } else {
                        batcher.beginBatch(Assets.items6);
                        if (gamesServices.plGGs.get(3).rematched || gamesServices.plGGs.get(3).continueR) {
                            if (gamesServices.plGGs.get(3).jetSurf == 1) {
                                TextureRegion currentFrame_JetSurf11 = Assets.jetFire1Anim.getKeyFrame(world.jetMenu1.stateTime, 0);
                                batcher.drawSprite(rotA + 670, fh * 785.0f / 1280.0f - 40 + fac, magnifyR * 60, magnifyR * 36, rotA, currentFrame_JetSurf11);
                            } else if (gamesServices.plGGs.get(3).jetSurf == 2) {
                                TextureRegion currentFrame_JetSurf22 = Assets.jetFire2Anim.getKeyFrame(world.jetMenu2.stateTime, 0);
                                batcher.drawSprite(rotA + 670, fh * 785.0f / 1280.0f - 40 + fac, magnifyR * 60, magnifyR * 36, rotA, currentFrame_JetSurf22);
                            } else if (gamesServices.plGGs.get(3).jetSurf == 3) {
                                TextureRegion currentFrame_JetSurf33 = Assets.jetFire3Anim.getKeyFrame(world.jetMenu3.stateTime, 0);
                                batcher.drawSprite(rotA + 670, fh * 785.0f / 1280.0f - 40 + fac, magnifyR * 60, magnifyR * 36, rotA, currentFrame_JetSurf33);
                            }

                            batcher.drawSprite(670, fh * 785.0f / 1280.0f + 15.0f, magnifyR * 60, magnifyR * 85, rotA, sG[3]);

                            batcher.endBatch();

                            // BERTHA GLOW:
                            batcher.beginBatch(Assets.itemsRobot);

                            TextureRegion currentFrame_bertha4 = bertha_GO_Anim[3].getKeyFrame(world.berthaManMenu.stateTime, 0);

                            batcher.drawSprite(681 - factor, fh * 785.0f / 1280.0f + 15.0f - (1.0f - magnifyR - 0.4f) * 6.0f + factor2, magnifyR * 95, magnifyR * 95, rotA, currentFrame_bertha4);

                            // ADDITIONAL JETURI F RIDER
                            if (gamesServices.plGGs.get(3).continueR) {

                                rotAS += 10.0f;
                                rotAF -= 10.0f;

                                batcher.drawSprite(670, fh * 785.0f / 1280.0f, magnifyR * 70, magnifyR * 70, rotAF + rotA, Assets.arcadeFlush);
                                batcher.drawSprite(670, fh * 785.0f / 1280.0f, magnifyR * 50, magnifyR * 50, rotAS + rotA, Assets.arcadeStar);
                            }

                            batcher.endBatch();

                        } else {

                            batcher.beginBatch(Assets.items6);

                            if (gamesServices.plGGs.get(3).surferMan == 2) {
                                batcher.drawSprite(670, fh * 785.0f / 1280.0f + 15.0f, 60, 85, Assets.surferWomanMask);
                            } else {
                                batcher.drawSprite(670, fh * 785.0f / 1280.0f + 15.0f, 60, 85, Assets.surferMask);
                            }

                            // BERTHA MASK:
                            batcher.drawSprite(705, fh * 785.0f / 1280.0f + 15.0f - 20, 50, 50, Assets.berthaMask);
                            batcher.endBatch();
                        }
                    }
                }

            }

            // FLAG COLOR SQUARES:
            if (gamesServices.updatedScoreFlags) {

                batcher.beginBatch(Assets.itemsFlag);
                batcher.drawSprite(895, 1675, 2, 2, Assets.somethingNothingFlag);

                if (gamesServices.plGGs.size() > 0) {
                    if (gamesServices.plGGs.get(0).cordx == gamesServices
                            .flag0cordx && gamesServices
                            .plGGs.get(0).cordy == gamesServices.flag0cordy)
                        batcher.drawSprite(160, fh * 1145.0f / 1280.0f + 20.0f - adincimeBLines,
                                80, 50, Assets.flag0);
                    else if (gamesServices.plGGs.get(0).cordx == gamesServices
                            .flag1cordx && gamesServices
                            .plGGs.get(0).cordy == gamesServices.flag1cordy)
                        batcher.drawSprite(160, fh * 1145.0f / 1280.0f + 20.0f - adincimeBLines,
                                80, 50, Assets.flag1);
                    else if (gamesServices.plGGs.get(0).cordx == gamesServices
                            .flag2cordx && gamesServices
                            .plGGs.get(0).cordy == gamesServices.flag2cordy)
                        batcher.drawSprite(160, fh * 1145.0f / 1280.0f + 20.0f - adincimeBLines,
                                80, 50, Assets.flag2);
                    else if (gamesServices.plGGs.get(0).cordx == gamesServices
                            .flag3cordx && gamesServices
                            .plGGs.get(0).cordy == gamesServices.flag3cordy)
                        batcher.drawSprite(160, fh * 1145.0f / 1280.0f + 20.0f - adincimeBLines,
                                80, 50, Assets.flag3);
                }

                if (gamesServices.plGGs.size() > 1) {
                    if (gamesServices.plGGs.get(1).cordx == gamesServices
                            .flag0cordx && gamesServices
                            .plGGs.get(1).cordy == gamesServices.flag0cordy)
                        batcher.drawSprite(160, fh * 1025.0f / 1280.0f + 20.0f - adincimeBLines,
                                80, 50, Assets.flag0);
                    else if (gamesServices.plGGs.get(1).cordx == gamesServices
                            .flag1cordx && gamesServices
                            .plGGs.get(1).cordy == gamesServices.flag1cordy)
                        batcher.drawSprite(160, fh * 1025.0f / 1280.0f + 20.0f - adincimeBLines,
                                80, 50, Assets.flag1);
                    else if (gamesServices.plGGs.get(1).cordx == gamesServices
                            .flag2cordx && gamesServices
                            .plGGs.get(1).cordy == gamesServices.flag2cordy)
                        batcher.drawSprite(160, fh * 1025.0f / 1280.0f + 20.0f - adincimeBLines,
                                80, 50, Assets.flag2);
                    else if (gamesServices.plGGs.get(1).cordx == gamesServices
                            .flag3cordx && gamesServices
                            .plGGs.get(1).cordy == gamesServices.flag3cordy)
                        batcher.drawSprite(160, fh * 1025.0f / 1280.0f + 20.0f - adincimeBLines,
                                80, 50, Assets.flag3);
                }

                if (gamesServices.plGGs.size() > 2) {
                    if (gamesServices.plGGs.get(2).cordx == gamesServices
                            .flag0cordx && gamesServices
                            .plGGs.get(2).cordy == gamesServices.flag0cordy)
                        batcher.drawSprite(160, fh * 905.0f / 1280.0f + 20.0f, 80, 50, Assets.flag0);
                    else if (gamesServices.plGGs.get(2).cordx == gamesServices
                            .flag1cordx && gamesServices
                            .plGGs.get(2).cordy == gamesServices.flag1cordy)
                        batcher.drawSprite(160, fh * 905.0f / 1280.0f + 20.0f, 80, 50, Assets.flag1);
                    else if (gamesServices.plGGs.get(2).cordx == gamesServices
                            .flag2cordx && gamesServices
                            .plGGs.get(2).cordy == gamesServices.flag2cordy)
                        batcher.drawSprite(160, fh * 905.0f / 1280.0f + 20.0f, 80, 50, Assets.flag2);
                    else if (gamesServices.plGGs.get(2).cordx == gamesServices
                            .flag3cordx && gamesServices
                            .plGGs.get(2).cordy == gamesServices.flag3cordy)
                        batcher.drawSprite(160, fh * 905.0f / 1280.0f + 20.0f, 80, 50, Assets.flag3);
                }

                if (gamesServices.plGGs.size() > 3) {
                    if (gamesServices.plGGs.get(3).cordx == gamesServices
                            .flag0cordx && gamesServices
                            .plGGs.get(3).cordy == gamesServices.flag0cordy)
                        batcher.drawSprite(160, fh * 785.0f / 1280.0f + 20.0f, 80, 50, Assets.flag0);
                    else if (gamesServices.plGGs.get(3).cordx == gamesServices
                            .flag1cordx && gamesServices
                            .plGGs.get(3).cordy == gamesServices.flag1cordy)
                        batcher.drawSprite(160, fh * 785.0f / 1280.0f + 20.0f, 80, 50, Assets.flag1);
                    else if (gamesServices.pNUM > 2
                            && gamesServices.plGGs.get(3).cordx == gamesServices
                            .flag2cordx && gamesServices
                            .plGGs.get(3).cordy == gamesServices.flag2cordy)
                        batcher.drawSprite(160, fh * 785.0f / 1280.0f + 20.0f, 80, 50, Assets.flag2);
                    else if (gamesServices.pNUM > 3
                            && gamesServices.plGGs.get(3).cordx == gamesServices
                            .flag3cordx && gamesServices
                            .plGGs.get(3).cordy == gamesServices.flag3cordy)
                        batcher.drawSprite(160, fh * 785.0f / 1280.0f + 20.0f, 80, 50, Assets.flag3);
                }

                batcher.endBatch();

            }
        }

        batcher.beginBatch(Assets.items5);

        // WATCH VIDEO BUTTONS:
        if (gamesServices.startMultiplayer) {
            presentWatchVideo(375, videoMultiClicked);
        } else {
            presentWatchVideo(765, videoClicked);
        }

        // ALREADY PLAYING:
        if (gamesServices.startMultiplayer && !gamesServices.allFinished) {
            batcher.drawSprite(400, fh * 660.0f / 1280.0f, 374.0f, 70.0f,
                    Assets.maskRC);
            if (gamesServices.startMultiplayer && !gamesServices.somebody1st) {
                batcher.drawSprite(400, fh * 270.0f / 1280.0f, 590, 70,
                        Assets.maskRC);
            }
        }

        batcher.endBatch();

        float baseShift = world.camPosY;
        // A camera-height factor that grows as the screen gets shorter than 1280. For fh = 1280 it
        // is 1.22^1 = 1.22, so jetSHF = camPosY - 1.22.
        float angleun = (float) Math.pow(1.22f, Math.pow(1280.0f / fh, 0.3));

        float jetSHF = baseShift - angleun * fh / 1280.0f;

        // LOBBY ANIMATIONS:
        presentJetSurf(gl, false, 1.1f, 530, jetSHF, baseShift - 1.57f);

        // The GUI camera is set again after presentJetSurf, so the shops and dialogs below are
        // drawn in GUI coordinates.
        guiCam.setViewportAndMatrices();

        // Alpha blending is enabled for the translucent blur backgrounds of the dialogs.
        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

        // PRESENT THE SHOPS:
        presentShopDialogs();

        // The checkout is shown for any local screenstate above 7.
        if (screenstate > 7) {
            showCheckout();
        }

        // Only one dialog is drawn, in this priority: invitation, multiplayer exit, then error
        // states -1 to -4. The invitation and error dialogs are suppressed while controls, a shop,
        // or a purchase result is open.
        boolean acceptInvitation = gamesServices.acceptInvitation;
        if (acceptInvitation && !showControls && !showJetSerf1Shop
                && !showJetSerf2Shop && !showJetSerf3Shop && !showNotEnoughDialog
                && !showBoughtSucces) {

            batcher.beginBatch(Assets.itemsFont);
            batcher.drawSprite(400, 640.0f * fh / 1280.0f, 800,
                    fh, Assets.blurF);

            int[] inv = Font.lengthAFB(acceptInv);
            batcher.drawSprite(400, 120, 750,
                    240, Assets.greenGameOverTabela1);
            if (!yesMultiClicked) {
                batcher.drawSprite(200, 48, 300, 70, Assets.invYesTabela);
            } else {
                // Pressed yes/no buttons grow by 7%.
                batcher.drawSprite(200, 48, 300 * 1.07f, 70 * 1.07f, Assets.invYesTabela);
            }
            if (!noMultiClicked) {
                batcher.drawSprite(600, 48, 300, 70, Assets.invNoTabela);
            } else {
                batcher.drawSprite(600, 48, 300 * 1.07f, 70 * 1.07f, Assets.invNoTabela);
            }
            Assets.fontMediumCyan.drawTextAFB(batcher, acceptInv, 400 - inv[0] / 2 + inv[1], 240 - 55, 1, 1);
            // The inviter's name is shown only when validInvName is set.
            if (gamesServices.validInvName) {
                int[] fromName = Font.lengthAFB("from " + gamesServices.inviterName);
                Assets.fontSmallRed.drawTextAFB(batcher, "from " + gamesServices.inviterName, 400 - fromName[0] / 2 + fromName[1], 240 - 115, 1, 1);
            }
            batcher.endBatch();
        } else if (gamesServices.startMultiplayer && gamesServices.shareGameOver) {

            batcher.beginBatch(Assets.itemsFont);
            batcher.drawSprite(400, 640.0f * fh / 1280.0f, 800,
                    fh, Assets.blurF);

            int[] inv = Font.lengthAFB(exitMulti0);
            batcher.drawSprite(400, 120, 780,
                    240, Assets.greenGameOverTabela1);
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
            Assets.fontMediumCyan.drawTextAFB(batcher, exitMulti0, 400 - inv[0] / 2 + inv[1] - 2, 240 - 55, 1, 1);
            int[] fromName = Font.lengthAFB(exitMulti1);
            Assets.fontSmallRed.drawTextAFB(batcher, exitMulti1, 400 - fromName[0] / 2 + fromName[1], 240 - 115, 1, 1);
            batcher.endBatch();
        } else if (!acceptInvitation && !showControls
                && !showJetSerf1Shop && !showJetSerf2Shop && !showJetSerf3Shop &&
                !showNotEnoughDialog && !showBoughtSucces && !gamesServices.shareGameOver &&
                gamesServices.screenstate == -1) {
            batcher.beginBatch(Assets.items3);
            batcher.drawSprite(400, 640.0f * fh / 1280.0f, 800,
                    fh, Assets.blur3);
            batcher.drawSprite(400, 640, 760, 180, Assets.purchaseFailed);
            int[] rr = Font.lengthAFB(failedToLoad2);
            Assets.font3.drawTextAFB(batcher, failedToLoad2, 400 - rr[0] / 2 + rr[1], 640 + 25, 1, 1);
            int[] ss = Font.lengthAFB(failedToLoad3);
            Assets.font3.drawTextAFB(batcher, failedToLoad3, 400 - ss[0] / 2 + ss[1], 640 - 25, 1, 1);
            batcher.endBatch();
        } else if (gamesServices.screenstate == -2 && !acceptInvitation && !showControls
                && !showJetSerf1Shop && !showJetSerf2Shop && !showJetSerf3Shop &&
                !showNotEnoughDialog && !showBoughtSucces && !gamesServices.shareGameOver) {
            batcher.beginBatch(Assets.items3);
            batcher.drawSprite(400, 640.0f * fh / 1280.0f, 800,
                    fh, Assets.blur3);
            batcher.drawSprite(400, 640, 760, 180, Assets.purchaseFailed);
            int[] rr = Font.lengthAFB(signInErr);
            Assets.font3.drawTextAFB(batcher, signInErr, 400 - rr[0] / 2 + rr[1], 640 + 25, 1, 1);
            int[] ss = Font.lengthAFB(errLoadingWeb2);
            Assets.font3.drawTextAFB(batcher, errLoadingWeb2, 400 - ss[0] / 2 + ss[1], 640 - 25, 1, 1);
            batcher.endBatch();
        } else if (gamesServices.screenstate == -3 && !acceptInvitation && !showControls
                && !showJetSerf1Shop && !showJetSerf2Shop && !showJetSerf3Shop &&
                !showNotEnoughDialog && !showBoughtSucces && !gamesServices.shareGameOver) {
            batcher.beginBatch(Assets.items3);
            batcher.drawSprite(400, 640.0f * fh / 1280.0f, 800,
                    fh, Assets.blur3);
            batcher.drawSprite(400, 640, 760, 180, Assets.purchaseFailed);
            int[] rr = Font.lengthAFB(achievErr);
            Assets.font3.drawTextAFB(batcher, achievErr, 400 - rr[0] / 2 + rr[1], 640 + 25, 1, 1);
            int[] ss = Font.lengthAFB(errLoadingWeb2);
            Assets.font3.drawTextAFB(batcher, errLoadingWeb2, 400 - ss[0] / 2 + ss[1], 640 - 25, 1, 1);
            batcher.endBatch();
        } else if (gamesServices.screenstate == -4 && !acceptInvitation && !showControls
                && !showJetSerf1Shop && !showJetSerf2Shop && !showJetSerf3Shop &&
                !showNotEnoughDialog && !showBoughtSucces && !gamesServices.shareGameOver) {
            batcher.beginBatch(Assets.items3);
            batcher.drawSprite(400, 640.0f * fh / 1280.0f, 800,
                    fh, Assets.blur3);
            batcher.drawSprite(400, 640, 760, 180, Assets.purchaseFailed);
            int[] rr = Font.lengthAFB(leaderErr);
            Assets.font3.drawTextAFB(batcher, leaderErr, 400 - rr[0] / 2 + rr[1], 640 + 25, 1, 1);
            int[] ss = Font.lengthAFB(errLoadingWeb2);
            Assets.font3.drawTextAFB(batcher, errLoadingWeb2, 400 - ss[0] / 2 + ss[1], 640 - 25, 1, 1);
            batcher.endBatch();
        }

        // The capture runs last so that the shared image includes every layer and dialog drawn
        // this frame.
        if (glGame.gameovershare) {
            glGame.createBitmapFromGLSurface(0, 0, glGame.width_surface,
                    glGame.height_surface, gl);
        }
    }

}
