package com.ixtevo.fantasygames.aethersurfer;

import android.opengl.GLU;
import com.ixtevo.fantasygames.framework.gl.Font;
import com.ixtevo.fantasygames.framework.gl.SpriteBatcher;
import com.ixtevo.fantasygames.framework.impl.GLScreen;

import java.text.NumberFormat;

import javax.microedition.khronos.opengles.GL10;

/**
 * Screen for an 800-wide layout whose height fh is scaled from a 1280 reference; screenstate
 * selects which purchase overlay showCheckout draws.
 */
public class GameScreen extends GLScreen {

    NumberFormat defForm;

    int screenstate;

    String coinsAmount;

    String purchaseSuccessful;
    String purchaseFailed;
    String youneedtoinstall;
    String googleplayservices;

    String loadingProducts0, loadingProducts1, loadingProducts2, loadingProducts3;
    String failedToLoad1, failedToLoad2, failedToLoad3;

    int dots;

    int fLRarrow;
    float fLR;

    boolean moveJoined1, moveJoined2, moveJoined3, moveJoined4;

    int movePhase1, movePhase2, movePhase3, movePhase4;
    int joined1X, joined2X, joined3X, joined4X;

    SpriteBatcher batcher;

    float fh;

    private void presentWatchVideo(int y, boolean wartc) {

        if (wartc) {
            // y is given in 1280-high reference units and scaled by fh / 1280, so y = 640 lands at
            // mid-height for any fh.
            batcher.drawSprite(400, y * fh / 1280, 591.25f, 86, Assets.videoTemplate);
        } else {
            batcher.drawSprite(400, y * fh / 1280, 550, 80, Assets.videoTemplate);
        }

    }

    private void renderDevice3D() {

        GL10 gl = glGraphics.getGL();
        gl.glViewport(0, 0, glGraphics.getWidth(), glGraphics.getHeight());
        // Only depth is cleared so the 2D layer drawn before this stays visible under the models.
        gl.glClear(GL10.GL_DEPTH_BUFFER_BIT);
        gl.glMatrixMode(GL10.GL_PROJECTION);
        gl.glLoadIdentity();
        // Aspect 0.625 is 800 / 1280, the reference layout ratio, not the live viewport ratio.
        GLU.gluPerspective(gl, 67, 0.625f, 0.1f, 10);
        gl.glMatrixMode(GL10.GL_MODELVIEW);
        gl.glLoadIdentity();
        gl.glEnable(GL10.GL_DEPTH_TEST);
        gl.glEnable(GL10.GL_TEXTURE_2D);
        Assets.deviceTexture.bind();
        Assets.device3D.bind();
        // Resets the modelview before each model so the second model's transforms do not stack on
        // the first's.
        gl.glLoadIdentity();
        gl.glTranslatef(-0.125f, 1.57f, -3f);
        gl.glRotatef(50, 1, 0, 0);
        // fLR spins the first model about its own Z axis after the 50-degree tilt, so the spin
        // follows the tilted face.
        gl.glRotatef(fLR, 0f, 0f, 1f);
        // 36 vertices draw 12 triangles, which is two per face of a six-faced box.
        Assets.device3D.draw(GL10.GL_TRIANGLES, 0, 36);
        gl.glLoadIdentity();
        gl.glTranslatef(-0.75f, 0.25f, -3f);
        // Both branches rotate by 0 degrees, so fLRarrow has no effect on the second model's pose.
        if (fLRarrow == 0 || fLRarrow == 2 ) {
            gl.glRotatef(0, 0f, 0f, 1f);
        } else if (fLRarrow == 1 || fLRarrow == 3) {
            gl.glRotatef(0, 1f, 0f, 0f);
        }
        gl.glRotatef(40, 1, 0, 0);
        Assets.device3D.draw(GL10.GL_TRIANGLES, 0, 36);
        Assets.device3D.unbind();
        // Depth test and texturing are disabled again so later 2D batches draw without depth
        // rejection.
        gl.glDisable(GL10.GL_TEXTURE_2D);
        gl.glDisable(GL10.GL_DEPTH_TEST);

    }

    /**
     * Subtracts the 4000 coins that resetMultiRC adds, again only while contRPr is set; calling it
     * twice subtracts twice.
     */
    private void resetBACKMultiRC() {

        if (gamesServices.contRPr) {
            innAppBill.coinsAmount = innAppBill.coinsAmount - 4000;
            innAppBill.saveCoinsData();
            coinsAmount = defForm.format(innAppBill.coinsAmount);
        } else {
            return;
        }

    }

    /**
     * Clearing contRPr turns both resetMultiRC and resetBACKMultiRC into no-ops.
     */
    private void resetMultiPR() {
        gamesServices.contRPr = false;
    }

    /**
     * Adds 4000 coins, saves them and refreshes the shown total, only while contRPr is set; each
     * call adds again.
     */
    private void resetMultiRC() {
        if (gamesServices.contRPr) {
            innAppBill.coinsAmount = innAppBill.coinsAmount + 4000;
            innAppBill.saveCoinsData();
            coinsAmount = defForm.format(innAppBill.coinsAmount);
        } else {
            return;
        }

    }

    private void resetWaitRoomX() {

        // Restores all four joined slots to moving, phase 3, at x = 1100, which is past the
        // 800-wide right edge.
        moveJoined1 = true;
        moveJoined2 = true;
        moveJoined3 = true;
        moveJoined4 = true;
        movePhase1 = 3;
        movePhase2 = 3;
        movePhase3 = 3;
        movePhase4 = 3;
        joined1X = 1100;
        joined2X = 1100;
        joined3X = 1100;
        joined4X = 1100;

    }

    private void showChatrooms(float deltaTime, int heightLim) {

        batcher.beginBatch(Assets.itemsKeyboard);

        // Draws a full-screen background, 800 by fh and centred at mid-height.
        batcher.drawSprite(400, 640 * fh / 1280, 800, fh, Assets.multi_ui_bgr);

        batcher.endBatch();

    }

    private void showCheckout() {

        batcher.beginBatch(Assets.items3);

        batcher.drawSprite(400, 640 * fh / 1280, 800, fh, Assets.blur3);

        if (screenstate == 8) {

            // Overlay positions here are fixed 1280-reference coordinates and are not scaled by
            // fh.
            batcher.drawSprite(400, 640, 630, 168, Assets.purchaseSuccesful);

            // lengthAFB gives the full text width in [0] and an offset in [1]; x = 400 - width/2 +
            // offset centres the text on 800 / 2.
            int[] glLen = Font.lengthAFB(purchaseSuccessful);
            int glX = glLen[0] / 2;
            int glBW = glLen[1];

            Assets.font3.drawTextAFB(batcher, purchaseSuccessful, 400 - glX + glBW, 640, 1, 1);

        }

        if (screenstate == 9) {

            batcher.drawSprite(400, 640, 630, 168, Assets.purchaseFailed);

            int[] glLen = Font.lengthAFB(purchaseFailed);
            int glX = glLen[0] / 2;
            int glBW = glLen[1];

            Assets.font3.drawTextAFB(batcher, purchaseFailed, 400 - glX + glBW, 640, 1, 1);

        }

        if (screenstate == 10) {

            batcher.drawSprite(400, 640, 770, 195, Assets.purchaseFailed);

            int[] glLen = Font.lengthAFB(youneedtoinstall);
            int[] glLen1 = Font.lengthAFB(googleplayservices);
            int glX = glLen[0] / 2;
            int glBW = glLen[1];
            int glX1 = glLen1[0] / 2;
            int glBW1 = glLen1[1];

            Assets.font3.drawTextAFB(batcher, youneedtoinstall, 400 - glX + glBW, 670, 1, 1);
            Assets.font3.drawTextAFB(batcher, googleplayservices, 400 - glX1 + glBW1, 610, 1, 1);

        }

        if (screenstate == 12) {

            batcher.drawSprite(400, 640, 630, 168, Assets.purchaseSuccesful);

            // All four loading strings are centred using the width of loadingProducts0; any dots
            // value outside 0 to 3 draws no text.
            int[] glLen = Font.lengthAFB(loadingProducts0);
            int glX = glLen[0] / 2;
            int glBW = glLen[1];

            if (dots == 0) {
                Assets.font3.drawTextAFB(batcher, loadingProducts0, 400 - glX + glBW, 640, 1, 1);
            } else if (dots == 1) {
                Assets.font3.drawTextAFB(batcher, loadingProducts1, 400 - glX + glBW, 640, 1, 1);
            } else if (dots == 2) {
                Assets.font3.drawTextAFB(batcher, loadingProducts2, 400 - glX + glBW, 640, 1, 1);
            } else if (dots == 3) {
                Assets.font3.drawTextAFB(batcher, loadingProducts3, 400 - glX + glBW, 640, 1, 1);
            }

        }

        if (screenstate == 13) {

            batcher.drawSprite(400, 640, 730, 195, Assets.purchaseFailed);

            int[] failedToLoadLen1 = Font.lengthAFB(failedToLoad1);
            int[] failedToLoadLen2 = Font.lengthAFB(failedToLoad2);
            int[] failedToLoadLen3 = Font.lengthAFB(failedToLoad3);

            int failedToLoadX1 = failedToLoadLen1[0] / 2;
            int failedToLoadW1 = failedToLoadLen1[1];

            int failedToLoadX2 = failedToLoadLen2[0] / 2;
            int failedToLoadW2 = failedToLoadLen2[1];

            int failedToLoadX3 = failedToLoadLen3[0] / 2;
            int failedToLoadW3 = failedToLoadLen3[1];

            Assets.font3.drawTextAFB(batcher, failedToLoad1, 400 - failedToLoadX1 + failedToLoadW1, 690, 1, 1);
            Assets.font3.drawTextAFB(batcher, failedToLoad2, 400 - failedToLoadX2 + failedToLoadW2, 640, 1, 1);
            Assets.font3.drawTextAFB(batcher, failedToLoad3, 400 - failedToLoadX3 + failedToLoadW3, 590, 1, 1);

        }

        batcher.endBatch();

    }
}
