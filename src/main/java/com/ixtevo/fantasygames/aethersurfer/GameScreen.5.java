package com.ixtevo.fantasygames.aethersurfer;

import com.ixtevo.fantasygames.framework.gl.Camera2D;
import com.ixtevo.fantasygames.framework.gl.Font;
import com.ixtevo.fantasygames.framework.gl.SpriteBatcher;
import com.ixtevo.fantasygames.framework.impl.GLScreen;

import javax.microedition.khronos.opengles.GL10;

public class GameScreen extends GLScreen {
    int sensitivity;
    boolean turnAir;
    int fLRarrow;
    boolean showTip;
    boolean showWarning;
    boolean xCloseControls_CL;
    boolean checkBoxControls_CL;
    boolean controlsLeftArrCL;
    boolean controlsRightArrCL;
    boolean controlsTip_CL;
    boolean controlsWarning_CL;
    boolean tip_xCloseCL;
    float tickTimeAttention;
    boolean orangeAttention;
    float tickTimeRJ;           //real jet
    int phaseRJ;                //real jet
    float tickTimeABow;
    boolean angleBow;
    int angleBowPhase;
    float magFingerPrint;
    boolean magFING_PR;
    float fh;
    Camera2D guiCam;
    SpriteBatcher batcher;
    World world;

    // Draws the controls screen, the 3D device preview and, when open, the tip or warning panel.
    private void presentControls(boolean delta, float TAI, GL10 gl) {
        batcher.beginBatch(Assets.itemsControls);
        // Layout is authored for a 1280-high screen and scaled by fh, so y = ref * fh / 1280. With
        // fh = 960, 1050 becomes 787.5 and height 460 becomes 345. Widths stay fixed at the 800
        // design width.
        batcher.drawSprite(400, 1050f * fh / 1280f, 800, fh * 460f / 1280f, Assets.bgrControls1);
        batcher.drawSprite(400, 300f * fh / 1280f, 800, fh * 600f / 1280f, Assets.bgrControls3);
        batcher.drawSprite(400, fh * 712f / 1280f, 800, fh * 240f / 1280f, Assets.bgrControls2);
        batcher.drawSprite(400, fh * 55f / 1280f, 800, fh * 110f / 1280f, Assets.bgrControls4);
        //Presentation on joypad
        batcher.drawSprite(360, fh * 1140f / 1280f, 600, 250, Assets.moveXTemp);
        batcher.drawSprite(168, fh * 712f / 1280f, 288, 197, Assets.tapScreenTemp);
        batcher.drawSprite(222, fh * 712f / 1280f - 21, 170, 145, Assets.tapHand);
        batcher.drawSprite(550, fh * 730f / 1280f, 385, 60, Assets.keepScreen);
        batcher.drawSprite(550, fh * 730f / 1280f - 50, 210, 60, Assets.tapped);
        //Card on the beginning
        if (controlsTip_CL) {
            // Pressed elements are drawn 7.5% larger: 150 becomes 161.25, 60 becomes 64.5 and 80
            // becomes 86. The same factor is used for every *_CL flag on this screen.
            batcher.drawSprite(280, fh * 320f / 1280f, 161.25f, 64.5f, Assets.tip);
        } else {
            batcher.drawSprite(280, fh * 320f / 1280f, 150, 60, Assets.tip);
        }
        //Warning tab
        if (controlsWarning_CL) {
            batcher.drawSprite(620, fh * 320f / 1280f, 322.5f, 64.5f, Assets.warningTabela);
        } else {
            batcher.drawSprite(620, fh * 320f / 1280f, 300, 60, Assets.warningTabela);
        }
        //Grounder
        for (int jd = 0; jd < 8; jd++) {
            // Eight 100-wide tiles centred at 50, 150, … 750 span the full 800-wide view.
            batcher.drawSprite((((jd) * 100) + 50), fh * 135f / 1280f, 100, 70, Assets.ground2);
        }
        //Real jet (with jet)
        tickTimeRJ += TAI;
        // The jet rests at phase 0 for just over 2 s, then steps through phases 1 to 4 every 0.25
        // s and returns to 0. Each reset to 0 drops any leftover time, so the cycle runs slightly
        // longer than 3 s.
        if (phaseRJ == 0 && tickTimeRJ > 2) {
            tickTimeRJ = 0;
            phaseRJ += 1;
        }
        if (phaseRJ > 0 && tickTimeRJ > 0.25) {
            tickTimeRJ = 0;
            if (phaseRJ < 4) {
                phaseRJ += 1;
            } else {
                phaseRJ = 0;
            }
        }
        if (phaseRJ == 0) {
            batcher.drawSprite(400, fh * 400f / 1280f, 550, 70, Assets.realJ);
        } else if (phaseRJ == 1) {
            // Phases 1 and 3 grow the jet by 1.05. Phases 2 and 4 shrink it by the same factor,
            // since 550 / 1.05 ≈ 523.8096 and 70 / 1.05 ≈ 66.66667, which gives a pulsing flame. A
            // phase outside 0..4 draws no jet.
            batcher.drawSprite(400, fh * 400f / 1280f, 550.0f * 1.05f, 70.0f * 1.05f, Assets.realJ);
        } else if (phaseRJ == 2) {
            batcher.drawSprite(400, fh * 400f / 1280f, 523.8096f, 66.66667f, Assets.realJ);
        } else if (phaseRJ == 3) {
            batcher.drawSprite(400, fh * 400f / 1280f, 550.0f * 1.05f, 70.0f * 1.05f, Assets.realJ);
        } else if (phaseRJ == 4) {
            batcher.drawSprite(400, fh * 400f / 1280f, 523.8096f, 66.66667f, Assets.realJ);
        }
        //Orange attention
        tickTimeAttention += TAI;
        // Swaps between the orange and yellow banners every 0.25 s, so each colour shows for a
        // quarter second.
        if (tickTimeAttention > 0.25f) {
            tickTimeAttention = 0.0f;
            orangeAttention = !orangeAttention;
        }
        if (orangeAttention) {
            batcher.drawSprite(400, (fh * 55f / 1280f + 25), 735, 60, Assets.orangeAttention);
            batcher.drawSprite(400, fh * 55f / 1280f - 25, 590, 60, Assets.orangeStable);
        } else {
            batcher.drawSprite(400, (fh * 55f / 1280f + 25), 735, 60, Assets.yellowAttention);
            batcher.drawSprite(400, fh * 55f / 1280f - 25, 590, 60, Assets.yellowStable);
        }
        //fLRarrow == 0 = rotate left, otherwise rotate right
        if (fLRarrow == 0) {
            // The left arrow reuses the same redArrow texture with a negated width. The green
            // arrow at x = 480 below does the same.
            batcher.drawSprite(170, (fh * 1140f / 1280f + 75), -80, 80, Assets.redArrow); //left
        } else {
            batcher.drawSprite(550, (fh * 1140f / 1280f + 75), 80, 80, Assets.redArrow); //right
        }
        batcher.drawSprite(170, fh * 1140f / 1280f + 15, 160, 50, Assets.turn); //left
        batcher.drawSprite(170, fh * 1140f / 1280f - 40, 160, 50, Assets.left); //left
        batcher.drawSprite(550, (fh * 1140f / 1280f + 15), 160, 50, Assets.turn); //right
        batcher.drawSprite(555, (fh * 1140f / 1280f - 40), 160, 60, Assets.right); //right
        batcher.drawSprite(440, (fh * 970f / 1280f), 605, 60, Assets.turnWhileJ);
        if (checkBoxControls_CL) {
            batcher.drawSprite(90, (fh * 970f / 1280f), 64.5f, 64.5f, Assets.checkBox);
            if (turnAir) {
                batcher.drawSprite(90, (fh * 970f / 1280f), 64.5f, 64.5f, Assets.checkMark);
            }
        } else {
            batcher.drawSprite(90, (fh * 970f / 1280f), 60, 60, Assets.checkBox);
            if (turnAir) {
                batcher.drawSprite(90, (fh * 970f / 1280f), 60, 60, Assets.checkMark);
            }
        }
        batcher.drawSprite(270, fh * 880f / 1280f, 300, 60, Assets.sensitivityC);
        if (controlsLeftArrCL) {
            batcher.drawSprite(480, fh * 880f / 1280f, 86, 86, Assets.arrowsButton);
            batcher.drawSprite(480, fh * 880f / 1280f, -86, 86, Assets.greenArrow);
        } else {
            batcher.drawSprite(480, fh * 880f / 1280f, 80, 80, Assets.arrowsButton);
            batcher.drawSprite(480, fh * 880f / 1280f, -80, 80, Assets.greenArrow);
        }
        if (controlsRightArrCL) {
            batcher.drawSprite(720, fh * 880f / 1280f, 86, 86, Assets.arrowsButton);
            batcher.drawSprite(720, fh * 880f / 1280f, 86, 86, Assets.greenArrow);
        } else {
            batcher.drawSprite(720, fh * 880f / 1280f, 80, 80, Assets.arrowsButton);
            batcher.drawSprite(720, fh * 880f / 1280f, 80, 80, Assets.greenArrow);
        }
        // Bars form a rising staircase of one, two and three columns for sensitivity 1, 2 and 3.
        // Any other value shows no bars.
        if (sensitivity == 1) {
            batcher.drawSprite(550, (fh * 864f / 1280f), 50, 16, Assets.bar);
        } else if (sensitivity == 2) {
            batcher.drawSprite(550, (fh * 864f / 1280f), 50, 16, Assets.bar);
            batcher.drawSprite(600, (fh * 864f / 1280f), 50, 16, Assets.bar);
            batcher.drawSprite(600, (fh * 864f / 1280f + 16), 50, 16, Assets.bar);            //top level
        } else if (sensitivity == 3) {
            batcher.drawSprite(550, (fh * 864f / 1280f), 50, 16, Assets.bar);
            batcher.drawSprite(600, (fh * 864f / 1280f), 50, 16, Assets.bar);
            batcher.drawSprite(600, (fh * 864f / 1280f + 16), 50, 16, Assets.bar);
            batcher.drawSprite(650, (fh * 864f / 1280f), 50, 16, Assets.bar);
            batcher.drawSprite(650, (fh * 864f / 1280f + 16), 50, 16, Assets.bar);
            batcher.drawSprite(650, (fh * 864f / 1280f + 32), 50, 16, Assets.bar);
        }
        if (xCloseControls_CL) {
            // When pressed, the close button grows by 6 and its centre moves 4 toward the corner,
            // so it stays pinned near the top-right edge at (800, fh).
            batcher.drawSprite(756, (fh - 44), 86, 86, Assets.xCloseControls);
        } else {
            batcher.drawSprite(760, (fh - 40), 80, 80, Assets.xCloseControls);
        }
        batcher.endBatch();

        //...............................................................................3D
        renderDevice3D();

        // After the 3D preview, texturing, the GUI camera and alpha blending are set again before
        // more sprites are drawn on top.
        gl.glEnable(GL10.GL_TEXTURE_2D);
        guiCam.setViewportAndMatrices();
        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        if (magFING_PR) {
            // The fingerprint scale swings between about 0.9 and 1.1 in 0.01 steps. It changes
            // once per call rather than per second, so the pulse speed follows the frame rate:
            // about 20 frames for each direction.
            magFingerPrint += 0.01;
            if (magFingerPrint > 1.1f) {
                magFING_PR = false;
            }
        } else {
            magFingerPrint -= 0.01;
            if (magFingerPrint < 0.9f) {
                magFING_PR = true;
            }
        }
        batcher.beginBatch(Assets.itemsControls);
        batcher.drawSprite(154, fh * 712f / 1280f - 20, 60 * magFingerPrint, 55 * magFingerPrint, Assets.fingerPrint);
        batcher.drawSprite(187, fh * 712f / 1280f - 33, 75, 55, Assets.antixeiras);
        batcher.endBatch();

        // delta chooses between a fixed-offset preview and one that follows world.camPosY.
        // heightPside = 1280 / fh. At fh = 1280, velCam = 1.24^1 = 1.24, so the offset is 6.54 -
        // 1.24 = 5.30.
        if (delta) {
            float heightPside = 1280f / fh;
            float velCam = (float) Math.pow(1.24f, Math.pow(heightPside, 0.03));
            presentJetSurfControls(1.10f, 545, (6.54f * fh / 1280f - 1280f * velCam / fh), 5.2f);
        } else {
            // Present flying low speeds
            float heightPside = 1280f / fh;
            // This is the low-speed variant: a smaller base of 1.085 and a tick position 1.21
            // below the world camera.
            float velCam = (float) Math.pow(1.085f, Math.pow(heightPside, 0.03));
            float posCamtic = world.camPosY - 1.21f;
            presentJetSurfControls(1.1f, 545, (world.camPosY - 1280f * velCam / fh), posCamtic);
        }

        //.......................................................................1st screen widget shown
        if (showTip) {
            guiCam.setViewportAndMatrices();
            gl.glEnable(GL10.GL_BLEND);
            gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
            batcher.beginBatch(Assets.itemsFont);
            // The blur is centred at fh / 2 with height fh, so it covers the whole screen behind
            // the panel. The panel, close button and text below use fixed unscaled coordinates.
            batcher.drawSprite(400.0f, 640.0f * fh / 1280f, 800.0f, fh, Assets.blurF);
            batcher.drawSprite(400, 598, 760, 600, Assets.shopConstractorL);
            // The tip and warning panels share tip_xCloseCL for their close-button highlight.
            if (tip_xCloseCL) {
                batcher.drawSprite(732, 848, 86, 86, Assets.xCloseShop);
            } else {
                batcher.drawSprite(732, 848, 80, 80, Assets.xCloseShop);
            }
            batcher.drawSprite(400, 451, 440, 250, Assets.tipArms);
            tickTimeABow += TAI;
            // Every 0.05 s angleBowPhase ping-pongs through 0,1,2,3,2,1,0,1…, and angleBow holds
            // the current direction. Each change of direction also takes a step, so 3 and 0 are
            // each shown for only one tick.
            if (tickTimeABow > 0.05f) {
                tickTimeABow = 0.0f;
                if (angleBow) {
                    if (angleBowPhase < 3) {
                        angleBowPhase++;
                    } else {
                        angleBow = false;
                        angleBowPhase--;
                    }
                } else {
                    if (angleBowPhase > 0) {
                        angleBowPhase--;
                    } else {
                        angleBow = true;
                        angleBowPhase++;
                    }
                }
            }
            // The frame is picked by phase. The arguments 30 and -50 are passed as given, and the
            // -50 width mirrors the frame the same way as the arrows.
            if (angleBowPhase == 0) {
                batcher.drawSprite(322, 452, -50, 50, 30, Assets.angleBow);
            } else if (angleBowPhase == 1) {
                batcher.drawSprite(322, 452, -50, 50, 30, Assets.angleBow1);
            } else if (angleBowPhase == 2) {
                batcher.drawSprite(322, 452, -50, 50, 30, Assets.angleBow2);
            } else if (angleBowPhase == 3) {
                batcher.drawSprite(322, 452, -50, 50, 30, Assets.angleBow3);
            }
            //Text
            int[] length = Font.lengthAFB("Tighten slightly your");
            // Each line is centred on x = 380 by subtracting half of its measured width. The
            // integer division drops half a unit on odd widths.
            Assets.fontSmallRed.drawTextAFB(batcher, "Tighten slightly your", 380 - length[0] / 2, 820.0f, 1.0f, 1.0f);
            int[] length1 = Font.lengthAFB("arms so that the");
            Assets.fontSmallRed.drawTextAFB(batcher, "arms so that the", 380 - length1[0] / 2, 770.0f, 1.0f, 1.0f);
            int[] length2 = Font.lengthAFB("angle between your");
            Assets.fontSmallRed.drawTextAFB(batcher, "angle between your", 380 - length2[0] / 2, 720.0f, 1.0f, 1.0f);
            int[] length3 = Font.lengthAFB("arm and forearm stays");
            Assets.fontSmallRed.drawTextAFB(batcher, "arm and forearm stays", 380 - length3[0] / 2, 670.0f, 1.0f, 1.0f);
            int[] length4 = Font.lengthAFB("steady while jumping");
            Assets.fontSmallRed.drawTextAFB(batcher, "steady while jumping", 380 - length4[0] / 2, 620.0f, 1.0f, 1.0f);
            batcher.endBatch();
        }
        //....................................................................................
        if (showWarning) {
            guiCam.setViewportAndMatrices();
            gl.glEnable(GL10.GL_BLEND);
            gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
            batcher.beginBatch(Assets.itemsFont);
            batcher.drawSprite(400.0f, 640.0f * fh / 1280f, 800.0f, fh, Assets.blurF);
            batcher.drawSprite(400, 598, 760, 600, Assets.shopConstractorL);
            if (tip_xCloseCL) {
                batcher.drawSprite(732, 848, 86, 86, Assets.xCloseShop);
            } else {
                batcher.drawSprite(732, 848, 80, 80, Assets.xCloseShop);
            }
            //Text
            int[] length = Font.lengthAFB("Playing Aether Surfer");
            // Warning lines are spaced 50 apart, from 790 down to 390.
            Assets.fontSmallRed.drawTextAFB(batcher, "Playing Aether Surfer", 380 - length[0] / 2, 790.0f, 1.0f, 1.0f);
            int[] length1 = Font.lengthAFB("can get extremely");
            Assets.fontSmallRed.drawTextAFB(batcher, "can get extremely", 380 - length1[0] / 2, 740.0f, 1.0f, 1.0f);
            int[] length2 = Font.lengthAFB("competitive.");
            Assets.fontSmallRed.drawTextAFB(batcher, "competitive.", 380 - length2[0] / 2, 690.0f, 1.0f, 1.0f);

            int[] length3 = Font.lengthAFB("Therefore if you");
            Assets.fontSmallRed.drawTextAFB(batcher, "Therefore if you", 380 - length3[0] / 2, 640.0f, 1.0f, 1.0f);
            int[] length4 = Font.lengthAFB("or your children have");
            Assets.fontSmallRed.drawTextAFB(batcher, "or your children have", 380 - length4[0] / 2, 590.0f, 1.0f, 1.0f);
            int[] length5 = Font.lengthAFB("health problems,");
            Assets.fontSmallRed.drawTextAFB(batcher, "health problems,", 380 - length5[0] / 2, 540.0f, 1.0f, 1.0f);
            int[] length6 = Font.lengthAFB("you have to consult your");
            Assets.fontSmallRed.drawTextAFB(batcher, "you have to consult your", 380 - length6[0] / 2, 490.0f, 1.0f, 1.0f);

            int[] length7 = Font.lengthAFB("doctor before");
            Assets.fontSmallRed.drawTextAFB(batcher, "doctor before", 380 - length7[0] / 2, 440.0f, 1.0f, 1.0f);
            int[] length8 = Font.lengthAFB("playing Aether Surfer.");
            Assets.fontSmallRed.drawTextAFB(batcher, "playing Aether Surfer.", 380 - length8[0] / 2, 390.0f, 1.0f, 1.0f);
            batcher.endBatch();
        }
    }

}
