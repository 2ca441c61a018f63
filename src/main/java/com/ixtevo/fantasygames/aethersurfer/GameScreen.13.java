package com.ixtevo.fantasygames.aethersurfer;

import com.ixtevo.fantasygames.framework.gl.Font;
import com.ixtevo.fantasygames.framework.gl.SpriteBatcher;
import com.ixtevo.fantasygames.framework.gl.TextureRegion;
import com.ixtevo.fantasygames.framework.impl.GLScreen;

public class GameScreen extends GLScreen {
    String coinsAmount;

    SpriteBatcher batcher;
    World world;

    int y1;
    float fh;
    boolean runTD;
    TextureRegion meTrak;
    TextureRegion[] humTrack;
    int colorAr;
    Font fC;

    int levelGAME;
    String timeStr;

    // Draws the running HUD: rank, timer, level, progress tubes, speed, coins, UFO credits and the multiplayer scoreboard.
    private void presentRunning(float deltaTime) {
        batcher.beginBatch(Assets.itemsBigFont);
        String rank = world.myRank + "/" + world.nPL;
        int centered40apx = rank.length() * 40;
        Assets.bigFontYellow.drawYellowDigits(batcher, rank, 760 - centered40apx + world.shiftCadran, fh * 1130 / 1280, 44);

        String level = String.valueOf(world.countTime);
        int centered65apx = level.length() * 65;
        Assets.bigFontRed.drawRedDigits(batcher, level, 480 - centered65apx / 2 + world.shiftCadran, fh * 1250 / 1280, 65);

        batcher.drawSprite(120 + world.shiftCadran, fh * 1190 / 1280, 5 * 35, 4 * 15, Assets.levelStr);
        Assets.bigFontYellow.drawYellowDigits(batcher, String.valueOf(levelGAME), 120 + 120 + world.shiftCadran, fh * 1190 / 1280, 44);

        if (world.rollingStart > -10) {
            switch (world.rollingStart) {
                case 3:
                    batcher.drawSprite(400, fh * 930 / 1280, 100, 110, Assets.cdStr3);
                    break;
                case 2:
                    batcher.drawSprite(400, fh * 930 / 1280, 100, 110, Assets.cdStr2);
                    break;
                case 1:
                    batcher.drawSprite(400, fh * 930 / 1280, 100, 110, Assets.cdStr1);
                    break;
                default:
                    if (world.rollingStart % 2 == 0)
                        batcher.drawSprite(400, fh * 930 / 1280, 720, 200, Assets.jumpStr);
                    break;
            }
        }

        if (world.updateGraphicks) {
            if (colorAr == 1) {
                meTrak = Assets.greenTrack;

            } else if (colorAr == 2) {
                meTrak = Assets.redTrack;
            } else if (colorAr == 3) {
                meTrak = Assets.yellowTrack;
            } else if (colorAr == 4) {
                meTrak = Assets.blueTrack;
            }
        }

        // progress tube: the filled part grows from the tube bottom up to the capsule height
        int tubeH = 170;
        // The player's height is capped at the capsule height (capsuleY + 1.44) so the filled part
        // never exceeds the tube; the same cap is applied to every marker below.
        float check = (world.surferMe.position.y >= world.capsuleY + 1.44f) ? world.capsuleY + 1.44f : world.surferMe.position.y;
        // Scales the capped height onto the 170-pixel tube. Example: capsuleY + 1.44 = 100 and
        // position.y = 50 gives alienPos = 85, half the tube.
        float alienPos = check * tubeH / (world.capsuleY + 1.44f);
        batcher.drawSprite(4 * 195, fh * 1185 / 1280, 30, tubeH, Assets.pistaTube);
        // drawSprite takes a centre point, so the bar's centre is raised by half its own height
        // from the tube bottom (tube centre minus 85, half of tubeH); this keeps the bottom edge
        // fixed while the bar grows.
        batcher.drawSprite(4 * 195, alienPos / 2 + (fh * 1185 / 1280 - 85), 30, alienPos, meTrak);

        if (world.worldMulti) {
            int humCount = world.surferHumans.size();

            if (world.updateGraphicks) {
                for (int i = 1; i < humCount + 1; i++) {
                    int color = world.surfers.get(i).color;
                    if (color == 1) {
                        humTrack[i - 1] = Assets.greenTrack;
                    } else if (color == 2) {
                        humTrack[i - 1] = Assets.redTrack;
                    } else if (color == 3) {
                        humTrack[i - 1] = Assets.yellowTrack;
                    } else if (color == 4) {
                        humTrack[i - 1] = Assets.blueTrack;
                    }
                }
            }
            // Holds at most three other players; a fourth human surfer would index past this array
            // and past humTrack.
            float[] humPos = new float[]{0, 0, 0};

            // surfers index 0 is the local player, so humans start at index 1 and are stored at i
            // - 1.
            for (int i = 1; i < humCount + 1; i++) {
                if (world.surfers.get(i).position.y >= world.capsuleY + 1.44f) {
                    humPos[i - 1] = world.capsuleY + 1.44f;
                } else {
                    humPos[i - 1] = world.surfers.get(i).position.y;
                }
                // Once the scaled height reaches 20 pixels the marker stops growing and becomes a
                // fixed 10x20 cap that moves up the tube; below 20 it is drawn as a bar of its own
                // height anchored at the tube bottom.
                if (humPos[i - 1] * tubeH / (world.capsuleY + 1.44f) >= 20) {
                    // Centre is height + (tubeCentre - 95), i.e. the cap's top edge sits at the
                    // scaled height, since 95 = 85 + half of the 20-pixel cap.
                    batcher.drawSprite(770 + 10 * (i - 1), (humPos[i - 1] * tubeH / (world.capsuleY + 1.44f))
                            + (fh * 1185 / 1280 - 95), 10, 20, humTrack[i - 1]);
                } else {
                    batcher.drawSprite(770 + 10 * (i - 1), (humPos[i - 1] * tubeH / (world.capsuleY + 1.44f)) / 2
                            + (fh * 1185 / 1280 - 85), 10, humPos[i - 1] * tubeH / (world.capsuleY + 1.44f), humTrack[i - 1]);
                }
            }
        } else {
            // Unlike the human markers, this cap writes back into world.maxAposY, so the stored
            // value itself stays clamped after drawing.
            if (world.maxAposY >= world.capsuleY + 1.44f)
                world.maxAposY = world.capsuleY + 1.44f;
            if (world.maxAposY * tubeH / (world.capsuleY + 1.44f) >= 20) {
                batcher.drawSprite(4 * 195, world.maxAposY * tubeH / (world.capsuleY + 1.44f)
                                + (fh * 1185 / 1280 - 95),
                        10, 20, Assets.alienTrack);
            } else {
                batcher.drawSprite(4 * 195, (world.maxAposY * tubeH / (world.capsuleY + 1.44f)) / 2
                        + (fh * 1185 / 1280 - 85), 10, world.maxAposY * tubeH / (world.capsuleY + 1.44f), Assets.alienTrack);
            }
        }

        float rawVel = world.surferMe.velocity.y;
        float velMax = world.meVelMax;
        float meAVel = rawVel;
        // Clamps the speed to plus or minus meVelMax before scaling, so the speed bar never
        // exceeds its 120-pixel tube.
        if (rawVel > velMax)
            meAVel = velMax;
        if (rawVel < -velMax)
            meAVel = -velMax;
        int velLH = 120;
        // Full speed maps to half the tube: meVelMax gives 60 pixels, -meVelMax gives -60. A
        // negative height makes the bar extend downward from the tube's middle.
        float velH = (meAVel * velLH) / (velMax * 2);
        batcher.drawSprite(340 - 5, fh * 1130 / 1280 + 45, 25, velLH, Assets.velTube);
        // Centre is offset by velH / 2 from the tube middle so the bar grows out of the middle;
        // negative speed swaps to the negative track texture.
        batcher.drawSprite(340 - 5, (velH / 2) + (fh * 1130 / 1280 - 15) + 60, 25, velH, meAVel > 0 ? meTrak : Assets.negTrack);

        // The coloured text uses a different texture, so the current batch must be flushed before
        // switching atlases.
        batcher.endBatch();
        batcher.beginBatch(Assets.itemsFontColor);
        int FontShift = glGame.fontWidth / 2;


        // Textures and font are only reselected when updateGraphicks is set; the flag is cleared
        // here, after the tube and text selections above have used it, so moving this reset
        // earlier would leave meTrak and humTrack stale.
        if (world.updateGraphicks) {
            if (colorAr == 1) {
                fC = Assets.fontGreen;
            } else if (colorAr == 2) {
                fC = Assets.fontRed;
            } else if (colorAr == 3) {
                fC = Assets.fontYellow;
            } else if (colorAr == 4) {
                fC = Assets.fontBlue;
            }
            world.updateGraphicks = false;
        }
        // Displayed speed is the raw vertical velocity divided by 5 and rounded, e.g. 123 becomes
        // 25.
        int speed = Math.round(world.surferMe.velocity.y / 5);

        fC.drawTextAFB(batcher, "SPEED  " + speed, 25 * 8 + world.shiftCadran, fh * 1130 / 1280, 1, 1);
        fC.drawRunDigits(batcher, timeStr, 50 * 11 + 20 + world.shiftCadran, fh * 1245 / 1280, 1, 1, 26);

        batcher.drawSprite(40 + world.shiftCadran, fh * 1250 / 1280, 53, 50, Assets.runCoinR);
        fC.drawTextAFB(batcher, coinsAmount, FontShift + 75 + world.shiftCadran, fh * 1250 / 1280 - 2, 1, 1);
        fC.drawTextAFB(batcher, "RANK", world.shiftCadran + 615, fh * 1130 / 1280 + 45, 1, 1);

        // Shake offset is consumed for one frame only: everything above is drawn with shiftCadran,
        // then it is reset so the UFO credits and scoreboard below stay still.
        world.shakeCadran = false;
        world.shiftCadran = 0;
        if (world.leavingUfos > 0) {
            // The doubler shows twice the level as the credit per UFO, e.g. level 7 shows "x14".
            String displCreds = "x" + ((!innAppBill.coinsDoubler) ? levelGAME : levelGAME * 2);
            int[] centCred = Font.lengthAFB(displCreds);
            // Always visits exactly five UFOs, so world.ufos must hold at least five entries
            // whenever leavingUfos is positive.
            for (int i = 0; i < 5; i++) {
                Ufo currUfo = world.ufos.get(i);
                if (currUfo.showCredits) {
                    // Credit time is advanced inside the draw pass, so the rise animation is tied
                    // to rendered frames.
                    currUfo.creditTime += deltaTime;
                    if (!world.creditFIN) {
                        fC.drawRunDigits(batcher, displCreds, currUfo.pos_X - centCred[0] / 2 + centCred[1], 150 + currUfo.pos_Y, 1 * currUfo.magUfo, 1 * currUfo.magUfo, 26);
                        batcher.drawSprite(currUfo.pos_X, 200 + currUfo.pos_Y, 53 * currUfo.magUfo, 50 * currUfo.magUfo, Assets.runCoinR);
                    } else {
                        fC.drawRunDigits(batcher, displCreds, currUfo.pos_X - centCred[0] / 2 + centCred[1], currUfo.pos_Y - 25, 1 * currUfo.magUfo, 1 * currUfo.magUfo, 26);
                        batcher.drawSprite(currUfo.pos_X, 25 + currUfo.pos_Y, 53 * currUfo.magUfo, 50 * currUfo.magUfo, Assets.runCoinR);
                    }

                    // After half a second the credits climb 10 pixels per frame; once above the
                    // screen height the UFO is reset and counted out of leavingUfos, which ends
                    // this block when it reaches zero.
                    if (currUfo.creditTime > 0.5f) {
                        currUfo.pos_Y = currUfo.pos_Y + 10;
                        if (currUfo.pos_Y > fh) {
                            world.leavingUfos--;
                            currUfo.showCredits = false;
                            currUfo.pos_Y = 0;
                            currUfo.creditTime = 0;
                            currUfo.finPos = true;
                        }
                    }

                    // Pulses the scale between about 0.9 and 1.1 in 0.05 steps, reversing
                    // direction once a bound is passed.
                    if (currUfo.mag) {
                        currUfo.magUfo = currUfo.magUfo + 0.05f;
                        if (currUfo.magUfo > 1.1f)
                            currUfo.mag = false;
                    } else {
                        currUfo.magUfo = currUfo.magUfo - 0.05f;
                        if (currUfo.magUfo < 0.9f)
                            currUfo.mag = true;
                    }
                }

            }
        }

        // Scoreboard slots are fixed: players 0 and 2 on the left column at x 187, 1 and 3 on the
        // right at x 612, with 0 and 1 on the upper row 60 pixels above 2 and 3.
        if (gamesServices.startMultiplayer) {
            {
                if (gamesServices.plGGs.size() > 0) {
                    if (gamesServices.plGGs.get(0).playerName.equals(gamesServices.myGName))
                        batcher.drawSprite(187, fh * 30 / 1280 + 60, 187 * 2, 11 * 10 / 2, Assets.myTabelaR);

                    // States 1 and 2 both mark a finished player and overlay the end plate on the
                    // slot.
                    if (gamesServices.plGGs.get(0).state == 1 || gamesServices.plGGs.get(0).state == 2) {
                        batcher.drawSprite(187, fh * 30 / 1280 + 60, 187 * 2, 11 * 10 / 2, Assets.endTabelaR);

                        if (gamesServices.plGGs.get(0).exploded) {
                            playFinishDecor(187, fh * 30 / 1280 + 60, 187 * 2, 11 * 10 / 2, 0);
                        }
                    }
                }

                if (gamesServices.plGGs.size() > 1) {
                    if (gamesServices.plGGs.get(1).playerName.equals(gamesServices.myGName))
                        batcher.drawSprite(612, fh * 30 / 1280 + 60, 187 * 2, 11 * 10 / 2, Assets.myTabelaR);

                    if (gamesServices.plGGs.get(1).state == 1 || gamesServices.plGGs.get(1).state == 2) {
                        batcher.drawSprite(612, fh * 30 / 1280 + 60, 187 * 2, 11 * 10 / 2, Assets.endTabelaR);
                        if (gamesServices.plGGs.get(1).exploded) {
                            playFinishDecor(612, fh * 30 / 1280 + 60, 187 * 2, 11 * 10 / 2, 1);
                        }
                    }
                }


                if (gamesServices.plGGs.size() > 2) {
                    if (gamesServices.plGGs.get(2).playerName.equals(gamesServices.myGName))
                        batcher.drawSprite(187, fh * 30 / 1280, 187 * 2, 11 * 10 / 2, Assets.myTabelaR);

                    if (gamesServices.plGGs.get(2).state == 1 || gamesServices.plGGs.get(2).state == 2) {
                        batcher.drawSprite(187, fh * 30 / 1280, 187 * 2, 11 * 10 / 2, Assets.endTabelaR);
                        if (gamesServices.plGGs.get(2).exploded) {
                            playFinishDecor(187, fh * 30 / 1280, 187 * 2, 11 * 10 / 2, 2);
                        }
                    }
                }

                if (gamesServices.plGGs.size() > 3) {
                    if (gamesServices.plGGs.get(3).playerName.equals(gamesServices.myGName))
                        batcher.drawSprite(612, fh * 30 / 1280, 187 * 2, 11 * 10 / 2, Assets.myTabelaR);


                    if (gamesServices.plGGs.get(3).state == 1 || gamesServices.plGGs.get(3).state == 2) {
                        batcher.drawSprite(612, fh * 30 / 1280, 187 * 2, 11 * 10 / 2, Assets.endTabelaR);
                        if (gamesServices.plGGs.get(3).exploded) {
                            playFinishDecor(612, fh * 30 / 1280, 187 * 2, 11 * 10 / 2, 3);
                        }
                    }
                }


                // Names are only drawn for colours 1 to 4; any other colour leaves the slot
                // without text.
                if (gamesServices.plGGs.size() > 0) {
                    if (gamesServices.plGGs.get(0).color == 1) {
                        Assets.fontGreen.drawTextAFB(batcher, "1.", 5 * 4, fh * 30 / 1280 + 57, 1, 1);
                        Assets.fontGreen.drawTextAFB(batcher, gamesServices.plGGs.get(0).playerName, 14 * 12, fh * 30 / 1280 + 57, 1, 1);
                    } else if (gamesServices.plGGs.get(0).color == 2) {
                        Assets.fontRed.drawTextAFB(batcher, "1.", 5 * 4, fh * 30 / 1280 + 57, 1, 1);
                        Assets.fontRed.drawTextAFB(batcher, gamesServices.plGGs.get(0).playerName, 14 * 12, fh * 30 / 1280 + 57, 1, 1);
                    } else if (gamesServices.plGGs.get(0).color == 3) {
                        Assets.fontYellow.drawTextAFB(batcher, "1.", 5 * 4, fh * 30 / 1280 + 57, 1, 1);
                        Assets.fontYellow.drawTextAFB(batcher, gamesServices.plGGs.get(0).playerName, 14 * 12, fh * 30 / 1280 + 57, 1, 1);
                    } else if (gamesServices.plGGs.get(0).color == 4) {
                        Assets.fontBlue.drawTextAFB(batcher, "1.", 5 * 4, fh * 30 / 1280 + 57, 1, 1);
                        Assets.fontBlue.drawTextAFB(batcher, gamesServices.plGGs.get(0).playerName, 14 * 12, fh * 30 / 1280 + 57, 1, 1);
                    }
                }

                if (gamesServices.plGGs.size() > 1) {
                    if (gamesServices.plGGs.get(1).color == 1) {
                        Assets.fontGreen.drawTextAFB(batcher, "2.", 445, fh * 30 / 1280 + 57, 1, 1);
                        Assets.fontGreen.drawTextAFB(batcher, gamesServices.plGGs.get(1).playerName, 593, fh * 30 / 1280 + 57, 1, 1);
                    } else if (gamesServices.plGGs.get(1).color == 2) {
                        Assets.fontRed.drawTextAFB(batcher, "2.", 445, fh * 30 / 1280 + 57, 1, 1);
                        Assets.fontRed.drawTextAFB(batcher, gamesServices.plGGs.get(1).playerName, 593, fh * 30 / 1280 + 57, 1, 1);
                    } else if (gamesServices.plGGs.get(1).color == 3) {
                        Assets.fontYellow.drawTextAFB(batcher, "2.", 445, fh * 30 / 1280 + 57, 1, 1);
                        Assets.fontYellow.drawTextAFB(batcher, gamesServices.plGGs.get(1).playerName, 593, fh * 30 / 1280 + 57, 1, 1);
                    } else if (gamesServices.plGGs.get(1).color == 4) {
                        Assets.fontBlue.drawTextAFB(batcher, "2.", 445, fh * 30 / 1280 + 57, 1, 1);
                        Assets.fontBlue.drawTextAFB(batcher, gamesServices.plGGs.get(1).playerName, 593, fh * 30 / 1280 + 57, 1, 1);
                    }
                }


                if (gamesServices.plGGs.size() > 2) {
                    if (gamesServices.plGGs.get(2).color == 1) {
                        Assets.fontGreen.drawTextAFB(batcher, "3.", 5 * 4, fh * 30 / 1280 - 3, 1, 1);
                        Assets.fontGreen.drawTextAFB(batcher, gamesServices.plGGs.get(2).playerName, 14 * 12, fh * 30 / 1280 - 3, 1, 1);
                    } else if (gamesServices.plGGs.get(2).color == 2) {
                        Assets.fontRed.drawTextAFB(batcher, "3.", 5 * 4, fh * 30 / 1280 - 3, 1, 1);
                        Assets.fontRed.drawTextAFB(batcher, gamesServices.plGGs.get(2).playerName, 14 * 12, fh * 30 / 1280 - 3, 1, 1);
                    } else if (gamesServices.plGGs.get(2).color == 3) {
                        Assets.fontYellow.drawTextAFB(batcher, "3.", 5 * 4, fh * 30 / 1280 - 3, 1, 1);
                        Assets.fontYellow.drawTextAFB(batcher, gamesServices.plGGs.get(2).playerName, 14 * 12, fh * 30 / 1280 - 3, 1, 1);
                    } else if (gamesServices.plGGs.get(2).color == 4) {
                        Assets.fontBlue.drawTextAFB(batcher, "3.", 5 * 4, fh * 30 / 1280 - 3, 1, 1);
                        Assets.fontBlue.drawTextAFB(batcher, gamesServices.plGGs.get(2).playerName, 14 * 12, fh * 30 / 1280 - 3, 1, 1);
                    }
                }


                if (gamesServices.plGGs.size() > 3) {
                    if (gamesServices.plGGs.get(3).color == 1) {
                        Assets.fontGreen.drawTextAFB(batcher, "4.", 445, fh * 30 / 1280 - 3, 1, 1);
                        Assets.fontGreen.drawTextAFB(batcher, gamesServices.plGGs.get(3).playerName, 593, fh * 30 / 1280 - 3, 1, 1);
                    } else if (gamesServices.plGGs.get(3).color == 2) {
                        Assets.fontRed.drawTextAFB(batcher, "4.", 445, fh * 30 / 1280 - 3, 1, 1);
                        Assets.fontRed.drawTextAFB(batcher, gamesServices.plGGs.get(3).playerName, 593, fh * 30 / 1280 - 3, 1, 1);
                    } else if (gamesServices.plGGs.get(3).color == 3) {
                        Assets.fontYellow.drawTextAFB(batcher, "4.", 445, fh * 30 / 1280 - 3, 1, 1);
                        Assets.fontYellow.drawTextAFB(batcher, gamesServices.plGGs.get(3).playerName, 593, fh * 30 / 1280 - 3, 1, 1);
                    } else if (gamesServices.plGGs.get(3).color == 4) {
                        Assets.fontBlue.drawTextAFB(batcher, "4.", 445, fh * 30 / 1280 - 3, 1, 1);
                        Assets.fontBlue.drawTextAFB(batcher, gamesServices.plGGs.get(3).playerName, 593, fh * 30 / 1280 - 3, 1, 1);
                    }
                }

                // Flag loading happens between batches, after the font batch is flushed and before
                // the flag atlas is bound.
                batcher.endBatch();

                // Flags 0 and 1 are always loaded; 2 and 3 only when pNUM says that many players
                // exist. Afterwards the flags are marked ready for drawing and this reload does
                // not repeat until updatedFlags is set again.
                if (gamesServices.updatedFlags) {
                    Assets.loadFlags(glGame, 0);
                    gamesServices.flag0cordx = gamesServices.arrCordinates[0][0];
                    gamesServices.flag0cordy = gamesServices.arrCordinates[0][1];
                    Assets.loadFlags(glGame, 1);
                    gamesServices.flag1cordx = gamesServices.arrCordinates[1][0];
                    gamesServices.flag1cordy = gamesServices.arrCordinates[1][1];
                    if (gamesServices.pNUM > 2) {
                        Assets.loadFlags(glGame, 2);
                        gamesServices.flag2cordx = gamesServices.arrCordinates[2][0];
                        gamesServices.flag2cordy = gamesServices.arrCordinates[2][1];
                    }

                    if (gamesServices.pNUM > 3) {
                        Assets.loadFlags(glGame, 3);
                        gamesServices.flag3cordx = gamesServices.arrCordinates[3][0];
                        gamesServices.flag3cordy = gamesServices.arrCordinates[3][1];
                    }
                    gamesServices.updatedFlags = false;
                    gamesServices.updatedScoreFlags = true;
                }


            }

            if (gamesServices.startMultiplayer && gamesServices.updatedScoreFlags) // flags
            {
                // This batch is closed by its own endBatch below; the trailing endBatch after this
                // block then ends the batch again in multiplayer runs.
                batcher.beginBatch(Assets.itemsFlag);
                // Drawn before the per-player flags, at a fixed position that does not follow fh.
                batcher.drawSprite(895, 1675, 2, 2, Assets.somethingNothingFlag);
                if (gamesServices.plGGs.size() > 0) {
                    // A player's flag is found by matching the stored coordinates against each
                    // loaded flag slot in order; the first match wins and no flag is drawn when
                    // none match.
                    if (gamesServices.plGGs.get(0).cordx == gamesServices.flag0cordx && gamesServices.plGGs.get(0).cordy == gamesServices.flag0cordy)
                        batcher.drawSprite(100 + 3, fh * 30 / 1280 + 60, 70 + 10, 50, Assets.flag0);
                    else if (gamesServices.plGGs.get(0).cordx == gamesServices.flag1cordx && gamesServices.plGGs.get(0).cordy == gamesServices.flag1cordy)
                        batcher.drawSprite(100 + 3, fh * 30 / 1280 + 60, 70 + 10, 50, Assets.flag1);
                    else if (gamesServices.plGGs.get(0).cordx == gamesServices.flag2cordx && gamesServices.plGGs.get(0).cordy == gamesServices.flag2cordy)
                        batcher.drawSprite(100 + 3, fh * 30 / 1280 + 60, 70 + 10, 50, Assets.flag2);
                    else if (gamesServices.plGGs.get(0).cordx == gamesServices.flag3cordx && gamesServices.plGGs.get(0).cordy == gamesServices.flag3cordy)
                        batcher.drawSprite(100 + 3, fh * 30 / 1280 + 60, 70 + 10, 50, Assets.flag3);
                }

                if (gamesServices.plGGs.size() > 1) {
                    if (gamesServices.plGGs.get(1).cordx == gamesServices.flag0cordx && gamesServices.plGGs.get(1).cordy == gamesServices.flag0cordy)
                        batcher.drawSprite(528, fh * 30 / 1280 + 60, 70 + 10, 50, Assets.flag0);
                    else if (gamesServices.plGGs.get(1).cordx == gamesServices.flag1cordx && gamesServices.plGGs.get(1).cordy == gamesServices.flag1cordy)
                        batcher.drawSprite(528, fh * 30 / 1280 + 60, 70 + 10, 50, Assets.flag1);
                    else if (gamesServices.plGGs.get(1).cordx == gamesServices.flag2cordx && gamesServices.plGGs.get(1).cordy == gamesServices.flag2cordy)
                        batcher.drawSprite(528, fh * 30 / 1280 + 60, 70 + 10, 50, Assets.flag2);
                    else if (gamesServices.plGGs.get(1).cordx == gamesServices.flag3cordx && gamesServices.plGGs.get(1).cordy == gamesServices.flag3cordy)
                        batcher.drawSprite(528, fh * 30 / 1280 + 60, 70 + 10, 50, Assets.flag3);
                }

                if (gamesServices.plGGs.size() > 2) {
                    if (gamesServices.plGGs.get(2).cordx == gamesServices.flag0cordx && gamesServices.plGGs.get(2).cordy == gamesServices.flag0cordy)
                        batcher.drawSprite(100 + 3, fh * 30 / 1280, 70 + 10, 50, Assets.flag0);
                    else if (gamesServices.plGGs.get(2).cordx == gamesServices.flag1cordx && gamesServices.plGGs.get(2).cordy == gamesServices.flag1cordy)
                        batcher.drawSprite(100 + 3, fh * 30 / 1280, 70 + 10, 50, Assets.flag1);
                    else if (gamesServices.plGGs.get(2).cordx == gamesServices.flag2cordx && gamesServices.plGGs.get(2).cordy == gamesServices.flag2cordy)
                        batcher.drawSprite(100 + 3, fh * 30 / 1280, 70 + 10, 50, Assets.flag2);
                    else if (gamesServices.plGGs.get(2).cordx == gamesServices.flag3cordx && gamesServices.plGGs.get(2).cordy == gamesServices.flag3cordy)
                        batcher.drawSprite(100 + 3, fh * 30 / 1280, 70 + 10, 50, Assets.flag3);
                }

                if (gamesServices.plGGs.size() > 3) {
                    if (gamesServices.plGGs.get(3).cordx == gamesServices.flag0cordx && gamesServices.plGGs.get(3).cordy == gamesServices.flag0cordy)
                        batcher.drawSprite(528, fh * 30 / 1280, 70 + 10, 50, Assets.flag0);
                    else if (gamesServices.plGGs.get(3).cordx == gamesServices.flag1cordx && gamesServices.plGGs.get(3).cordy == gamesServices.flag1cordy)
                        batcher.drawSprite(528, fh * 30 / 1280, 70 + 10, 50, Assets.flag1);
                    else if (gamesServices.plGGs.get(3).cordx == gamesServices.flag2cordx && gamesServices.plGGs.get(3).cordy == gamesServices.flag2cordy)
                        batcher.drawSprite(528, fh * 30 / 1280, 70 + 10, 50, Assets.flag2);
                    else if (gamesServices.plGGs.get(3).cordx == gamesServices.flag3cordx && gamesServices.plGGs.get(3).cordy == gamesServices.flag3cordy)
                        batcher.drawSprite(528, fh * 30 / 1280, 70 + 10, 50, Assets.flag3);
                }

                batcher.endBatch();
            } // end flags

        }
        batcher.endBatch();

        // The tap prompt shows when the local surfer is in state 2 while klepsimo is set, or in
        // state -1 while runTD is false.
        if ((world.klepsimo && world.surferMe.state == 2) || (!runTD && world.surferMe.state == -1)) {
            // Multiplayer places the lower prompt at fh * 150 / 1280 so it clears the scoreboard
            // at the bottom; single player uses fh * 50 / 1280.
            if (gamesServices.startMultiplayer) {
                batcher.beginBatch(Assets.itemsBigFont);
                {
                    batcher.drawSprite(400, fh * 150 / 1280, 540, 65, Assets.tapScreen);
                }
                batcher.drawSprite(400, fh * 695 / 1280, 540, 65, Assets.tapScreen);
                batcher.endBatch();

            } else {

                batcher.beginBatch(Assets.itemsBigFont);
                {
                    batcher.drawSprite(400, fh * 50 / 1280, 540, 65, Assets.tapScreen);
                }
                batcher.drawSprite(400, fh * 695 / 1280, 540, 65, Assets.tapScreen);
                batcher.endBatch();
            }
        }

    }
}
