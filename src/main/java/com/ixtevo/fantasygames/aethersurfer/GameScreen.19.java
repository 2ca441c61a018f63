package com.ixtevo.fantasygames.aethersurfer;

import com.ixtevo.fantasygames.framework.gl.Animation;
import com.ixtevo.fantasygames.framework.gl.Font;
import com.ixtevo.fantasygames.framework.gl.SpriteBatcher;
import com.ixtevo.fantasygames.framework.gl.TextureRegion;
import com.ixtevo.fantasygames.framework.impl.GLScreen;

public class GameScreen extends GLScreen {
    boolean miniChat_Cl;
    boolean backArrow_Cl;
    boolean startMulti_Cl;
    float magnifyR;
    float[] magnifyKLAK;
    boolean[] magKLAK;
    float rotA;
    TextureRegion[] sG;
    Animation[] bertha_GO_Anim;
    float fh;
    SpriteBatcher batcher;
    World world;

    // Draws the match room: player tabs with trophies and names, per-seat chat bubble,
    // rematch animation or mask, and the menu buttons and headers.
    private void showMatchRoomUI(float deltaTime) {
        int ofs;

        // While the chat terms are shown, they replace the whole match room and nothing else is
        // drawn this frame.
        if (gamesServices.showTermsOfChat) {
            presentTermsOfChat();
            return;
        }

        // Every per-player row is shifted down by ofs: 420 in two-player mode, 300 otherwise. With
        // fh = 1280, row 0 sits at 1145 - 420 = 725 for two players and at 845 for four.
        if (gamesServices.multiPlayerMode == 2) ofs=420; else ofs=300;

        batcher.beginBatch(Assets.items5);
        // The background is centred at half of fh and is fh tall, so it always covers the full
        // screen height. With fh = 1280 it is centred at 640.
        batcher.drawSprite(400f, 640f*fh/1280f, 800f, fh, Assets.multiUI_bgr);
        batcher.endBatch();

        batcher.beginBatch(Assets.itemsGameOver);
        if (gamesServices.plGGs.size()>0) {
            // The local player's own row gets the green tab and every other row gets the red one,
            // matched on playerId against myUid.
            if (gamesServices.plGGs.get(0).playerId.equals(gamesServices.myUid)) {
                // Rows are 120 units apart on the 1280-high layout (1145, 1025, 905, 785), scaled
                // by fh before ofs is subtracted.
                batcher.drawSprite(400f, fh * 1145f / 1280f - ofs, 670f, 110f, Assets.greenGameOverTabela);
            } else {
                batcher.drawSprite(400f, fh * 1145f / 1280f - ofs, 670f, 110f, Assets.redTabela_G);
            }
        }
        if (gamesServices.plGGs.size()>1) {
            if (gamesServices.plGGs.get(1).playerId.equals(gamesServices.myUid)) {
                batcher.drawSprite(400f, fh * 1025f / 1280f - ofs, 670f, 110f, Assets.greenGameOverTabela);
            } else {
                batcher.drawSprite(400f, fh * 1025f / 1280f - ofs, 670f, 110f, Assets.redTabela_G);
            }
        }
        if (gamesServices.plGGs.size()>2) {
            if (gamesServices.plGGs.get(2).playerId.equals(gamesServices.myUid)) {
                batcher.drawSprite(400f, fh * 905f / 1280f - ofs, 670f, 110f, Assets.greenGameOverTabela);
            } else {
                batcher.drawSprite(400f, fh * 905f / 1280f - ofs, 670f, 110f, Assets.redTabela_G);
            }
        }
        if (gamesServices.plGGs.size()>3) {
            if (gamesServices.plGGs.get(3).playerId.equals(gamesServices.myUid)) {
                batcher.drawSprite(400f, fh * 785f / 1280f - ofs, 670f, 110f, Assets.greenGameOverTabela);
            } else {
                batcher.drawSprite(400f, fh * 785f / 1280f - ofs, 670f, 110f, Assets.redTabela_G);
            }
        }
        batcher.drawSprite(810f, fh * 1400f / 1280f, 670f, 110f, Assets.somethingNothingGameOver);
        batcher.endBatch();

        batcher.beginBatch(Assets.itemsFontColor);

        batcher.drawSprite(895f, 1275f, 2f, 2f, Assets.somethingNothing_R);

        Font font[] = new Font[4];
        // All four fonts start as green, so a color outside 1..4 renders that row in green.
        font[0] = font[1] = font[2] = font[3] = Assets.fontGreen;

        Font fontRed = Assets.fontRed;
        Font fontYellow = Assets.fontYellow;
        Font fontBlue = Assets.fontBlue;

        // Name and trophy text is drawn only for rows that exist in plGGs, up to four. Extra
        // entries are ignored.
        if (gamesServices.plGGs.size()>0) {
            if (gamesServices.plGGs.get(0).color == 1) {
                font[0] = Assets.fontGreen;
            } else if (gamesServices.plGGs.get(0).color == 2) {
                font[0] = fontRed;
            } else if (gamesServices.plGGs.get(0).color == 3) {
                font[0] = fontYellow;
            } else if (gamesServices.plGGs.get(0).color == 4) {
                font[0] = fontBlue;
            }
            // The trophy count sits 30 units above the row centre and the name 20 units above it.
            // Both use the row's font.
            font[0].drawTextAFB(batcher, "x" + gamesServices.plGGs.get(0).trophies,
                    285f, fh * 1145f / 1280f+30f-ofs, 1f, 1f);
            font[0].drawTextAFB(batcher, gamesServices.plGGs.get(0).playerFullName,
                    165f, fh * 1145f / 1280f+20f-ofs, 1f, 1f);

        }
        if (gamesServices.plGGs.size()>1) {
            if (gamesServices.plGGs.get(1).color == 1) {
                font[1] = Assets.fontGreen;
            } else if (gamesServices.plGGs.get(1).color == 2) {
                font[1] = fontRed;
            } else if (gamesServices.plGGs.get(1).color == 3) {
                font[1] = fontYellow;
            } else if (gamesServices.plGGs.get(1).color == 4) {
                font[1] = fontBlue;
            }
            font[1].drawTextAFB(batcher, "x" + gamesServices.plGGs.get(1).trophies,
                    285f, fh * 1025f / 1280f+30f-ofs, 1f, 1f);
            font[1].drawTextAFB(batcher, gamesServices.plGGs.get(1).playerFullName,
                    165f, fh * 1025f / 1280f+20f-ofs, 1f, 1f);

        }
        if (gamesServices.plGGs.size()>2) {
            if (gamesServices.plGGs.get(2).color == 1) {
                font[2] = Assets.fontGreen;
            } else if (gamesServices.plGGs.get(2).color == 2) {
                font[2] = fontRed;
            } else if (gamesServices.plGGs.get(2).color == 3) {
                font[2] = fontYellow;
            } else if (gamesServices.plGGs.get(2).color == 4) {
                font[2] = fontBlue;
            }
            font[2].drawTextAFB(batcher, "x" + gamesServices.plGGs.get(2).trophies,
                    285f, fh * 905f / 1280f+30f-ofs, 1f, 1f);
            font[2].drawTextAFB(batcher, gamesServices.plGGs.get(2).playerFullName,
                    165f, fh * 905f / 1280f+20f-ofs, 1f, 1f);

        }
        if (gamesServices.plGGs.size()>3) {
            if (gamesServices.plGGs.get(3).color == 1) {
                font[3] = Assets.fontGreen;
            } else if (gamesServices.plGGs.get(3).color == 2) {
                font[3] = fontRed;
            } else if (gamesServices.plGGs.get(3).color == 3) {
                font[3] = fontYellow;
            } else if (gamesServices.plGGs.get(3).color == 4) {
                font[3] = fontBlue;
            }
            font[3].drawTextAFB(batcher, "x" + gamesServices.plGGs.get(3).trophies,
                    285f, fh * 785f / 1280f+30f-ofs, 1f, 1f);
            font[3].drawTextAFB(batcher, gamesServices.plGGs.get(3).playerFullName,
                    165f, fh * 785f / 1280f+20f-ofs, 1f, 1f);

        }

        // Display "left" for left players:
        if (gamesServices.plGGs.size()>0) {
            // State 2 adds "left" beside the row, in that row's font color.
            if (gamesServices.plGGs.get(0).state == 2) {
                font[0].drawTextAFB(batcher, "left", 505f,
                        fh * 1145f / 1280f + 30f - ofs, 1f, 1f);
            }
        }
        if (gamesServices.plGGs.size()>1) {
            if (gamesServices.plGGs.get(1).state == 2) {
                font[1].drawTextAFB(batcher, "left", 505f,
                        fh * 1025f / 1280f + 30f - ofs, 1f, 1f);
            }
        }
        if (gamesServices.plGGs.size()>2) {
            if (gamesServices.plGGs.get(2).state == 2) {
                font[2].drawTextAFB(batcher, "left", 505f,
                        fh * 905f / 1280f + 30f - ofs, 1f, 1f);
            }
        }
        if (gamesServices.plGGs.size()>3) {
            if (gamesServices.plGGs.get(3).state == 2) {
                font[3].drawTextAFB(batcher, "left", 505f,
                        fh * 785f / 1280f + 30f - ofs, 1f, 1f);
            }
        }

        batcher.endBatch();

        // Portraits are drawn only once the list holds at least multiPlayerMode entries (size >
        // mode - 1). Indexes 1, and 2 and 3 in four-player mode, are read without their own size
        // check, so this guard must run first.
        if (gamesServices.plGGs.size() > gamesServices.multiPlayerMode-1) {
            // Set robot animation and human surfer region per color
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
            // Seats 2 and 3 are set up only in four-player mode. In two-player mode their slots
            // are never touched.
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
            // x7 and y7 are derived from magnifyR and rotA and shared by every rematched seat. For
            // example, magnifyR = 0.9 gives x7 = 1, and rotA = 20 gives y7 = 2.
            float x7 = (1f - magnifyR)* 10f;
            float y7 = rotA/10f;

            // Chat takes precedence over rematch. A seat that is chatting shows only the bubble,
            // even if it has also rematched.
            if (gamesServices.plGGs.get(0).chat) {
                // Chat bubble pulses between 0.86 and 1.14 scale
                if (magKLAK[0]) {
                    // The bubble scale moves 0.02 per call, not per second, because deltaTime is
                    // not used. It turns at 1.14 and 0.86, so a full cycle is about 28 frames.
                    // magKLAK[i] holds the direction and magnifyKLAK[i] keeps its value between
                    // frames.
                    magnifyKLAK[0] += 0.02;
                    if (magnifyKLAK[0] >= 1.14f) {
                        magKLAK[0] = false;
                    }
                } else {
                    magnifyKLAK[0] -= 0.02;
                    if (magnifyKLAK[0] <= 0.86f) {
                        magKLAK[0] = true;
                    }
                }
                batcher.beginBatch(Assets.itemsMultiUI1);
                batcher.drawSprite(660f, fh * 1145f / 1280f + 15f - ofs,
                        magnifyKLAK[0] * 80f, magnifyKLAK[0] * 65f, Assets.chatBubble);
                batcher.endBatch();
            } else if (gamesServices.plGGs.get(0).rematched) {
                batcher.beginBatch(Assets.items6);
                batcher.drawSprite(660f, fh * 1145f / 1280f + 5f - ofs,
                        60f * magnifyR, 85f * magnifyR, rotA, sG[0]);
                batcher.endBatch();

                batcher.beginBatch(Assets.itemsRobot);
                // Every seat reads world.berthaManMenu.stateTime, so all rematched robots show the
                // same frame whatever their color.
                TextureRegion berthaRegion = bertha_GO_Anim[0].getKeyFrame(world.berthaManMenu.stateTime, 0);

                // Robot y includes -(1 - magnifyR - 0.4) * 6. At magnifyR = 1 this is +2.4, and at
                // magnifyR = 0.6 it is 0.
                batcher.drawSprite(671-x7, fh * 1145f / 1280f - ofs + 5f - (1f-magnifyR-0.4f)*6f + y7, 95f * magnifyR, 95f * magnifyR, rotA, berthaRegion);
                batcher.endBatch();
           } else {
                // A seat that is neither chatting nor rematched shows gray masks. surferMan == 2
                // selects the woman mask, and any other value selects the man mask.
                batcher.beginBatch(Assets.items6);
                    if (gamesServices.plGGs.get(0).surferMan == 2) {
                        batcher.drawSprite(660f, fh * 1145f / 1280f - ofs + 5f, 60f, 85f,
                            Assets.surferWomanMask);

                } else {
                    batcher.drawSprite(660f, fh * 1145f / 1280f - ofs + 5f, 60f, 85f,
                            Assets.surferMask);
                }

                batcher.drawSprite(695, fh * 1145f / 1280f - ofs + 5f - 20f, 50f, 50f,
                        Assets.berthaMask);
                batcher.endBatch();
            }

            if (gamesServices.plGGs.get(1).chat) {
                // Chat bubble pulses between 0.86 and 1.14 scale
                if (magKLAK[1]) {
                    magnifyKLAK[1] += 0.02;
                    if (magnifyKLAK[1] >= 1.14f) {
                        magKLAK[1] = false;
                    }
                } else {
                    magnifyKLAK[1] -= 0.02;
                    if (magnifyKLAK[1] <= 0.86f) {
                        magKLAK[1] = true;
                    }
                }
                batcher.beginBatch(Assets.itemsMultiUI1);
                batcher.drawSprite(660f, fh * 1025f / 1280f + 15f - ofs,
                        magnifyKLAK[1] * 80f, magnifyKLAK[1] * 65f, Assets.chatBubble);
                batcher.endBatch();
            } else if (gamesServices.plGGs.get(1).rematched) {
                batcher.beginBatch(Assets.items6);
                batcher.drawSprite(660f, fh * 1025f / 1280f + 5f - ofs,
                        60f * magnifyR, 85f * magnifyR, rotA, sG[1]);
                batcher.endBatch();

                batcher.beginBatch(Assets.itemsRobot);
                TextureRegion berthaRegion = bertha_GO_Anim[1].getKeyFrame(world.berthaManMenu.stateTime, 0);
                batcher.drawSprite(671-x7, fh * 1025f / 1280f - ofs + 5f - (1f-magnifyR-0.4f)*6f + y7, 95f * magnifyR, 95f * magnifyR, rotA, berthaRegion);
                batcher.endBatch();
            } else {
                batcher.beginBatch(Assets.items6);
                if (gamesServices.plGGs.get(1).surferMan == 2) {
                    batcher.drawSprite(660f, fh * 1025f / 1280f - ofs + 5f, 60f, 85f,
                            Assets.surferWomanMask);

                } else {
                    batcher.drawSprite(660f, fh * 1025f / 1280f - ofs + 5f, 60f, 85f,
                            Assets.surferMask);
                }
                batcher.drawSprite(695, fh * 1025f / 1280f - ofs + 5f - 20f, 50f, 50f,
                        Assets.berthaMask);
                batcher.endBatch();
            }

            if (gamesServices.multiPlayerMode == 4) {
                if (gamesServices.plGGs.get(2).chat) {
                    // Chat bubble pulses between 0.86 and 1.14 scale
                    if (magKLAK[2]) {
                        magnifyKLAK[2] += 0.02;
                        if (magnifyKLAK[2] >= 1.14f) {
                            magKLAK[2] = false;
                        }
                    } else {
                        magnifyKLAK[2] -= 0.02;
                        if (magnifyKLAK[2] <= 0.86f) {
                            magKLAK[2] = true;
                        }
                    }
                    batcher.beginBatch(Assets.itemsMultiUI1);
                    batcher.drawSprite(660f, fh * 905f / 1280f + 15f - ofs,
                            magnifyKLAK[2] * 80f, magnifyKLAK[2] * 65f, Assets.chatBubble);
                    batcher.endBatch();
                } else if (gamesServices.plGGs.get(2).rematched) {
                    batcher.beginBatch(Assets.items6);
                    batcher.drawSprite(660f, fh * 905f / 1280f + 5f - ofs,
                            60f * magnifyR, 85f * magnifyR, rotA, sG[2]);
                    batcher.endBatch();

                    batcher.beginBatch(Assets.itemsRobot);
                    TextureRegion berthaRegion = bertha_GO_Anim[2].getKeyFrame(world.berthaManMenu.stateTime, 0);
                    batcher.drawSprite(671-x7, fh * 905f / 1280f - ofs + 5f - (1f-magnifyR-0.4f)*6f + y7, 95f * magnifyR, 95f * magnifyR, rotA, berthaRegion);
                    batcher.endBatch();
                } else {
                    batcher.beginBatch(Assets.items6);
                    if (gamesServices.plGGs.get(2).surferMan == 2) {
                        batcher.drawSprite(660f, fh * 905f / 1280f - ofs + 5f, 60f, 85f,
                                Assets.surferWomanMask);
                    } else {
                        batcher.drawSprite(660f, fh * 905f / 1280f - ofs + 5f, 60f, 85f,
                                Assets.surferMask);
                    }
                    batcher.drawSprite(695, fh * 905f / 1280f - ofs + 5f - 20f, 50f, 50f,
                            Assets.berthaMask);
                    batcher.endBatch();
                }

                if (gamesServices.plGGs.get(3).chat) {
                    // Chat bubble pulses between 0.86 and 1.14 scale
                    if (magKLAK[3]) {
                        magnifyKLAK[3] += 0.02;
                        if (magnifyKLAK[3] >= 1.14f) {
                            magKLAK[3] = false;
                        }
                    } else {
                        magnifyKLAK[3] -= 0.02;
                        if (magnifyKLAK[3] <= 0.86f) {
                            magKLAK[3] = true;
                        }
                    }
                    batcher.beginBatch(Assets.itemsMultiUI1);
                    batcher.drawSprite(660f, fh * 785f / 1280f + 15f - ofs,
                            magnifyKLAK[3] * 80f, magnifyKLAK[3] * 65f, Assets.chatBubble);
                    batcher.endBatch();
                } else if (gamesServices.plGGs.get(3).rematched) {
                    batcher.beginBatch(Assets.items6);
                    batcher.drawSprite(660f, fh * 785f / 1280f + 5f - ofs,
                            60f * magnifyR, 85f * magnifyR, rotA, sG[3]);
                    batcher.endBatch();

                    batcher.beginBatch(Assets.itemsRobot);
                    TextureRegion berthaRegion = bertha_GO_Anim[3].getKeyFrame(world.berthaManMenu.stateTime, 0);
                    batcher.drawSprite(671-x7, fh * 785f / 1280f - ofs + 5f - (1f-magnifyR-0.4f)*6f + y7, 95f * magnifyR, 95f * magnifyR, rotA, berthaRegion);
                    batcher.endBatch();
                } else {
                    batcher.beginBatch(Assets.items6);
                    if (gamesServices.plGGs.get(3).surferMan == 2) {
                        batcher.drawSprite(660f, fh * 785f / 1280f - ofs + 5f, 60f, 85f,
                                Assets.surferWomanMask);
                    } else {
                        batcher.drawSprite(660f, fh * 785f / 1280f - ofs + 5f, 60f, 85f,
                                Assets.surferMask);
                    }
                    batcher.drawSprite(695, fh * 785f / 1280f - ofs + 5f - 20f, 50f, 50f,
                            Assets.berthaMask);
                    batcher.endBatch();
                }
            }

        }
        batcher.beginBatch(Assets.itemsMultiUI);

        // The pressed state draws the button about 10% larger, 330x77 instead of 300x70. The same
        // scaling is used for the start and stop buttons and the mini chat bubble.
        if (backArrow_Cl) {
            batcher.drawSprite(400f, fh*50f/1280f, 330f, 77f, Assets.backArrowButton);
        } else {
            batcher.drawSprite(400f, fh*50f/1280f, 300f, 70f, Assets.backArrowButton);
        }

        batcher.drawSprite(400f, fh*1130f/1280f, 670f, 225f, Assets.multiBigTemplate);

        // Show the stop button once the local player has asked for a rematch
        boolean rematch=true;
        // The rematch state comes from pls, not plGGs. If myUid has no entry in pls, rematch stays
        // true and the start button is shown.
        for (int i = 0; i< gamesServices.pls.size(); i++) {
            if (gamesServices.pls.get(i).playerId.equals(gamesServices.myUid)) {
                if (gamesServices.pls.get(i).rematched==true) {
                    rematch=false;
                }
            }
        }
        // The same slot toggles between start and stop. When the local player has already
        // rematched, the stop button is drawn in its place.
        if (rematch) {
            if (startMulti_Cl) {
                batcher.drawSprite(400f, fh * 300f / 1280f, 330f, 88f, Assets.startMultiButton);
            } else {
                batcher.drawSprite(400f, fh * 300f / 1280f, 300f, 80f, Assets.startMultiButton);
            }
        } else {
            if (startMulti_Cl) {
                batcher.drawSprite(400f, fh * 300f / 1280f, 330f, 88f, Assets.stopMultiButton);
            } else {
                batcher.drawSprite(400f, fh * 300f / 1280f, 300f, 80f, Assets.stopMultiButton);
            }
        }

        // Trophy icons are drawn only when the list holds every seat for the current mode.
        // Otherwise no icon is drawn, even though the counts may already show.
        if (gamesServices.plGGs.size()>3 && gamesServices.multiPlayerMode == 4) {
            // one trophy icon per player:
            batcher.drawSprite(245f, fh * 1145f / 1280f+27f-ofs, 40f, 40f, Assets.multiTrophy);
            batcher.drawSprite(245f, fh * 1025f / 1280f+27f-ofs, 40f, 40f, Assets.multiTrophy);
            batcher.drawSprite(245f, fh * 905f / 1280f+27f-ofs, 40f, 40f, Assets.multiTrophy);
            batcher.drawSprite(245f, fh * 785f / 1280f+27f-ofs, 40f, 40f, Assets.multiTrophy);
        } else if (gamesServices.plGGs.size()>1 && gamesServices.multiPlayerMode == 2) {
            batcher.drawSprite(245f, fh * 1145f / 1280f+27f-ofs, 40f, 40f, Assets.multiTrophy);
            batcher.drawSprite(245f, fh * 1025f / 1280f+27f-ofs, 40f, 40f, Assets.multiTrophy);
        }

        batcher.endBatch();

        batcher.beginBatch(Assets.itemsMultiUI1);
        // The header depends on both the mode and friendsMultiMode. A mode other than 2 or 4 draws
        // no header.
        if (gamesServices.multiPlayerMode == 2 && gamesServices.friendsMultiMode == false) {
            batcher.drawSprite(400f, fh * 1130f / 1280f, 550f, 140f, Assets.autoMultiPl2Header);
        } else if (gamesServices.multiPlayerMode == 4 && gamesServices.friendsMultiMode == false) {
            batcher.drawSprite(400f, fh * 1130f / 1280f, 550f, 140f, Assets.autoMultiPl4Header);
        } else if (gamesServices.multiPlayerMode == 2) {
            batcher.drawSprite(400f, fh * 1130f / 1280f, 550f, 140f, Assets.friendsMultiPl2Header);
        } else if (gamesServices.multiPlayerMode == 4) {
            batcher.drawSprite(400f, fh * 1130f / 1280f, 550f, 140f, Assets.friendsMultiPl4Header);
        }

        // The mini chat button appears only while chat is allowed.
        if (gamesServices.chatAllowed) {
            if (miniChat_Cl) {
                batcher.drawSprite(400f, fh * 190f / 1280f, 88f, 71.5f, Assets.chatBubble);
            } else {
                batcher.drawSprite(400f, fh * 190f / 1280f, 80f, 65f, Assets.chatBubble);
            }
        }

        batcher.drawSprite(900f, fh * 1130f / 1280f, 2f, 2f, Assets.somethingNothingMUI1);

        batcher.endBatch();

    }


}
