package com.ixtevo.fantasygames.aethersurfer;

import com.ixtevo.fantasygames.framework.Input;
import com.ixtevo.fantasygames.framework.gl.Camera2D;
import com.ixtevo.fantasygames.framework.gl.Font;
import com.ixtevo.fantasygames.framework.gl.SpriteBatcher;
import com.ixtevo.fantasygames.framework.impl.GLScreen;
import com.ixtevo.fantasygames.framework.math.OverlapTester;
import com.ixtevo.fantasygames.framework.math.Rectangle;
import com.ixtevo.fantasygames.framework.math.Vector2;

import java.util.List;
import java.util.Random;

public class GameScreen extends GLScreen {
    int jetSurfChooserG;
    int surferMan;
    boolean showJetSerf1Shop;
    boolean showJetSerf2Shop;
    boolean showJetSerf3Shop;
    public final Random rand;
    boolean yesMultiClicked;
    boolean noMultiClicked;
    float lastY;
    float[] swipeUD;
    int inviterRandNumber;
    float fh;
    float fh2;
    Camera2D guiCam;
    Vector2 touchPoint;
    SpriteBatcher batcher;
    World world;

    Rectangle yesMultiBounds;
    Rectangle noMultiBounds;

    private void noInvitationDialog() {
        // Hiding the dialog comes first and does not depend on any room matching
        // inviterRandNumber.
        gamesServices.showInvitationDialog = false;
        for (int q = 0; q < gamesServices.invitationRooms.size(); q++) {
            if (gamesServices.invitationRooms.get(q).randNumber == inviterRandNumber) {

                for (int j = 0; j < gamesServices.friends.size(); j++) {
                    if (gamesServices.friends.get(j).uid.equals(gamesServices.invitationRooms.get(q).inviterName)) {
                        gamesServices.friends.get(j).getInvitation = false;
                    }
                }

                // Two-player rooms broadcast only the inviter and name2; other sizes also pass
                // name3 and name4, and the final true is passed the same in both branches.
                if (gamesServices.invitationRooms.get(q).plNum == 2) {
                    gamesServices.broadcastRemoveInvitation(gamesServices.invitationRooms.get(q).inviterName,
                            gamesServices.invitationRooms.get(q).name2,
                            null,
                            null,
                            gamesServices.invitationRooms.get(q).randNumber,
                            gamesServices.invitationRooms.get(q).plNum, true);
                } else {
                    gamesServices.broadcastRemoveInvitation(gamesServices.invitationRooms.get(q).inviterName,
                            gamesServices.invitationRooms.get(q).name2,
                            gamesServices.invitationRooms.get(q).name3,
                            gamesServices.invitationRooms.get(q).name4,
                            gamesServices.invitationRooms.get(q).randNumber,
                            gamesServices.invitationRooms.get(q).plNum, true);
                }

                // The match is found by randNumber; removing inside the forward loop shifts later
                // rooms down one index, so the room right after a removed one is not checked in
                // this pass.
                gamesServices.invitationRooms.remove(gamesServices.invitationRooms.get(q));
            }
        }
    }

    private void onlinePlayersSwipe(int i, Rectangle iButton) {
        // Events are fetched but not used; position comes from polling pointer 0 directly.
        game.getInput().getTouchEvents();
        float xSwipe = game.getInput().getTouchX(0);
        float ySwipe = game.getInput().getTouchY(0);

        // Upper scroll bound grows 100 per entry minus a screen-height share; e.g. i = 10 and fh =
        // 1280 gives 1000 - 760 = 240. With few entries len is negative, so the offset is clamped
        // to it.
        int len = 100*i - Math.round(fh * 760 / 1280f);

        guiCam.touchToWorld(touchPoint.set(xSwipe, ySwipe));
        if (game.getInput().isTouchDown(0) && OverlapTester.pointInRectangle(iButton, touchPoint)) {
            float prevY = lastY;
            // lastY of -1 marks "no previous sample", so the first touch only records a position
            // and produces no scroll.
            if (prevY == -1) {
                lastY = ySwipe;
            } else {
                lastY = ySwipe;
                // Screen Y grows downward, so -3 flips a drag into scroll direction and triples
                // it.
                swipeUD[0] = (ySwipe - prevY) * -3;
                // the swipe step grows with the number of entries
                swipeUD[0] = i * swipeUD[0] / 100 + swipeUD[0];

                // swipeUD[1] is the scroll offset and stays within 0..len; swipeUD[0] is the last
                // step.
                if (swipeUD[0]+swipeUD[1] >= 0 && swipeUD[0]+swipeUD[1] <= len) swipeUD[1] = swipeUD[1] + swipeUD[0];
                else if (swipeUD[0]+swipeUD[1] < 0) swipeUD[1] = 0;
                else if (swipeUD[0]+swipeUD[1] > len) swipeUD[1] = len;
            }
        } else {
            // Lifting the finger resets lastY so the next touch starts a fresh drag instead of
            // jumping.
            lastY = -1;
            // After release a step of at least 100 keeps scrolling as momentum, shrinking by 100
            // per frame toward zero; smaller steps stop at once and leave swipeUD[0] as is.
            if (Math.abs(swipeUD[0]) >= 100) {
                if (swipeUD[0]+swipeUD[1] >= 0 && swipeUD[0]+swipeUD[1] <= len) swipeUD[1] = swipeUD[1] + swipeUD[0];
                else if (swipeUD[0]+swipeUD[1] < 0) swipeUD[1] = 0;
                else if (swipeUD[0]+swipeUD[1] > len) swipeUD[1] = len;

                if (swipeUD[0] > 0 && swipeUD[0] >= 100) swipeUD[0] = swipeUD[0] - 100;
                else if (swipeUD[0] > 0 && swipeUD[0] < 100) swipeUD[0] = 0;

                if (swipeUD[0] < 0 && swipeUD[0] <= -100) swipeUD[0] = swipeUD[0] + 100;
                else if (swipeUD[0] < 0 && swipeUD[0] > -100) swipeUD[0] = 0;
            }
        }
    }

    boolean firstRSC;
    int[] explodeFrame;

    /**
     * Draws one frame of the end-of-game explosion at (x1, y1) with size x2 by y2;
     * explodeFrame[x3] selects frames 0 to 7, and any other value draws nothing.
     */
    private void playFinishDecor(int x1, float y1, int x2, int y2, int x3) {
        // ****************************************
        // ***** EXPLODE END OF GAME
        // ****************************************

        if (explodeFrame[x3] == 0) {
            batcher.drawSprite(x1, y1, x2, y2, Assets.explodeScore0R);
        }
        if (explodeFrame[x3] == 1) {
            batcher.drawSprite(x1, y1, x2, y2, Assets.explodeScore1R);
        }
        if (explodeFrame[x3] == 2) {
            batcher.drawSprite(x1, y1, x2, y2, Assets.explodeScore2R);
        }
        if (explodeFrame[x3] == 3) {
            batcher.drawSprite(x1, y1, x2, y2, Assets.explodeScore3R);
        }
        if (explodeFrame[x3] == 4) {
            batcher.drawSprite(x1, y1, x2, y2, Assets.explodeScore4R);
        }
        if (explodeFrame[x3] == 5) {
            batcher.drawSprite(x1, y1, x2, y2, Assets.explodeScore5R);
        }
        if (explodeFrame[x3] == 6) {
            batcher.drawSprite(x1, y1, x2, y2, Assets.explodeScore6R);
        }
        if (explodeFrame[x3] == 7) {
            batcher.drawSprite(x1, y1, x2, y2, Assets.explodeScore7R);
        }
    }

    /**
     * Animates the menu surfer bouncing on its jet: rest, jump up, fall, land, repeat, with man or
     * woman sprites chosen by surferMan.
     */
    private void playSurfersMenu(float deltaTime) {

        world.jetMenu1.updateStateTime(deltaTime);
        world.jetMenu2.updateStateTime(deltaTime);
        world.jetMenu3.updateStateTime(deltaTime);

        Surfer surMan = null;
        if (surferMan == 1) {
            surMan = world.surferManMenu;
            world.jetManMenu.updateStateTime(deltaTime);
            world.berthaManMenu.updateStateTime(deltaTime);
        } else {
            surMan = world.surferWomanMenu;
            world.jetWomanMenu.updateStateTime(deltaTime);
            world.berthaWomanMenu.updateStateTime(deltaTime);
        }

        // MENU INSTANTIATE
        if (firstRSC) {
            surMan.animState = 3;
            firstRSC = false;
            surMan.stateTime = 0;
            // Ground line scales with screen height: fh2 = 1280 gives 6.55 world units.
            surMan.position.y = ((fh2 * 6.55f) / 12.8f);
            if (surferMan == 1) surMan.position.x = 0.8f;
            else surMan.position.x = 7.2f;
            surMan.velocity.y = 0;
            surMan.velocity.x = 0;

            if (!gamesServices.paixnidiSTATE1 && jetSurfChooserG > 0) world.listener.jetFireMenuSound();
            deltaTime = 0;
        }

        // Physics only runs at or above ground; landing is handled below by snapping back to the
        // line.
        if (surMan.position.y >= ((fh2 * 6.55f) / 12.8f)) surMan.updateMenu(deltaTime,-9.8f);

        // ROTATION OF THE SURFER!!!
        if (surMan.rotRight) {
            surMan.rotSurfer = surMan.rotSurfer + 0.5f;
            if (surMan.rotSurfer >= 10) surMan.rotRight = false;
        } else {
            surMan.rotSurfer = surMan.rotSurfer - 0.5f;
            if (surMan.rotSurfer <= -10) surMan.rotRight = true;
        }

        // After more than a second at rest, jump; a shop preview overrides the chosen jet, and
        // higher jet levels give a stronger jump (4, 6, 8, 10.5).
        if (surMan.animState == 3 && (surMan.stateTime > 1)) {
            int jtTm = jetSurfChooserG;
            if (showJetSerf1Shop) jtTm = 1;
            else if (showJetSerf2Shop) jtTm = 2;
            else if (showJetSerf3Shop) jtTm = 3;
            if (jtTm == 0) surMan.velocity.y = 4;
            else if (jtTm == 1) surMan.velocity.y = 6;
            else if (jtTm == 2) surMan.velocity.y = 8;
            else if (jtTm == 3) surMan.velocity.y = 10.5f;
            surMan.animState = 1;
            // animState2 picks one of two pose variants at random at each state change.
            if (rand.nextFloat() > 0.5f) surMan.animState2 = 1;
            else surMan.animState2 = 2;
            world.listener.jumpMenuSound();
        }

        // The jump turns into a fall once vertical velocity goes negative.
        if (surMan.animState == 1 && (surMan.velocity.y < 0)) {
            surMan.animState = 2;
            if (rand.nextFloat() > 0.5f) surMan.animState2 = 1;
            else surMan.animState2 = 2;
        }

        // Landing below the ground line snaps the surfer back onto it and restarts the rest timer,
        // so the next jump comes a second later.
        if (surMan.animState == 2 && (surMan.position.y < ((fh2 * 6.55f) / 12.8f))) {
            surMan.animState = 3;
            surMan.stateTime = 0;
            surMan.velocity.y = 0;
            surMan.position.y = ((fh2 * 6.55f) / 12.8f);
            if (rand.nextFloat() > 0.5f) surMan.animState2 = 1;
            else surMan.animState2 = 2;

            if (jetSurfChooserG > 0) world.listener.jetFireMenuSound();
        }
    }

    /**
     * Draws the chat permission notice and its Yes/No buttons, and sets chatAllowed from which
     * button is released over.
     */
    private void presentChatAllowDialog() {
        int lenAFB;

        batcher.beginBatch(Assets.items5);
            batcher.drawSprite(400, 640*fh/1280f, 800, fh, Assets.multiUI_bgr);
        batcher.endBatch();

        batcher.beginBatch(Assets.itemsFontColor);
            // Height left between the 130/1280-scaled top bar and the 270-unit bottom bar; the
            // text block is anchored from its midpoint.
            float multihP = fh - ((fh * 130) / 1280f) -(270);
            float shiftY = 410;
            shiftY = shiftY + 270 + (multihP/2);

            lenAFB = Font.lengthAFB("If your age is below 18,")[0];
            // Centers each line on x = 400: half the width from lengthAFB[0] is subtracted and the
            // offset in [1] is added.
            Assets.fontRed.drawTextAFB(batcher, "If your age is below 18,", 400-lenAFB/2+Font.lengthAFB("If your age is below 18,")[1], shiftY-100, 1f, 1f);
            lenAFB = Font.lengthAFB("you are not allowed to enable")[0];
            Assets.fontRed.drawTextAFB(batcher, "you are not allowed to enable", 400-lenAFB/2+Font.lengthAFB("you are not allowed to enable")[1], shiftY-150, 1f, 1f);
            lenAFB = Font.lengthAFB("chat functionality.")[0];
            Assets.fontRed.drawTextAFB(batcher, "chat functionality.", 400-lenAFB/2+Font.lengthAFB("chat functionality.")[1], shiftY-200, 1f, 1f);

            lenAFB = Font.lengthAFB("If you are a parent you can")[0];
            Assets.fontRed.drawTextAFB(batcher, "If you are a parent you can", 400-lenAFB/2+Font.lengthAFB("If you are a parent you can")[1], shiftY-270, 1f, 1f);
            lenAFB = Font.lengthAFB("turn on chat functionality")[0];
            Assets.fontRed.drawTextAFB(batcher, "turn on chat functionality", 400-lenAFB/2+Font.lengthAFB("turn on chat functionality")[1], shiftY-320, 1f, 1f);
            lenAFB = Font.lengthAFB("for your childs,")[0];
            Assets.fontRed.drawTextAFB(batcher, "for your childs,", 400-lenAFB/2+Font.lengthAFB("for your childs,")[1], shiftY-370, 1f, 1f);

            lenAFB = Font.lengthAFB("but you have to be aware")[0];
            Assets.fontRed.drawTextAFB(batcher, "but you have to be aware", 400-lenAFB/2+Font.lengthAFB("but you have to be aware")[1], shiftY-420, 1f, 1f);
            lenAFB = Font.lengthAFB("of the real world risk of")[0];
            Assets.fontRed.drawTextAFB(batcher, "of the real world risk of", 400-lenAFB/2+Font.lengthAFB("of the real world risk of")[1], shiftY-470, 1f, 1f);
            lenAFB = Font.lengthAFB("online interaction and always")[0];
            Assets.fontRed.drawTextAFB(batcher, "online interaction and always", 400-lenAFB/2+Font.lengthAFB("online interaction and always")[1], shiftY-520, 1f, 1f);

            lenAFB = Font.lengthAFB("take measures to supervise")[0];
            Assets.fontRed.drawTextAFB(batcher, "take measures to supervise", 400-lenAFB/2+Font.lengthAFB("take measures to supervise")[1], shiftY-570, 1f, 1f);
            lenAFB = Font.lengthAFB("and protect your childs when")[0];
            Assets.fontRed.drawTextAFB(batcher, "and protect your childs when", 400-lenAFB/2+Font.lengthAFB("and protect your childs when")[1], shiftY-620, 1f, 1f);
            lenAFB = Font.lengthAFB("they chat with their friends or")[0];
            Assets.fontRed.drawTextAFB(batcher, "they chat with their friends or", 400-lenAFB/2+Font.lengthAFB("they chat with their friends or")[1], shiftY-670, 1f, 1f);
            lenAFB = Font.lengthAFB("with people they do not know.")[0];
            Assets.fontRed.drawTextAFB(batcher, "with people they do not know.", 400-lenAFB/2+Font.lengthAFB("with people they do not know.")[1], shiftY-720, 1f, 1f);
        batcher.endBatch();

        batcher.beginBatch(Assets.itemsMultiUI);
            batcher.drawSprite(400, fh -((fh*130)/2560f), 800, ((fh*130)/1280f), Assets.onlineplayers_bgr);
            batcher.drawSprite(400, ((fh*270)/2560f), 800, 270, Assets.onlineplayers_bgr);
        batcher.endBatch();

        batcher.beginBatch(Assets.itemsChat);
            batcher.drawSprite(400, fh*1210/1280f, 550, 70, Assets.chatPermission);
        batcher.endBatch();

        List<Input.TouchEvent> events = game.getInput().getTouchEvents();

        int len = events.size();
        for (int i = 0; i < len; i++) {
            Input.TouchEvent event = events.get(i);

            touchPoint.set(event.x, event.y);
            guiCam.touchToWorld(touchPoint);

            // While any touch is down, the button under it is highlighted; only one highlight is
            // kept at a time.
            if (game.getInput().isTouchDown(0)) {
                clearbuttonMultiUIClicked();

                if (OverlapTester.pointInRectangle(yesMultiBounds, touchPoint)) {
                    yesMultiClicked = true;
                } else if (OverlapTester.pointInRectangle(noMultiBounds, touchPoint)) {
                    noMultiClicked = true;
                }
            }
        }

        // A separate pass handles releases, so a press and a release in the same frame both take
        // effect in order.
        int len2 = events.size();
        for (int i = 0; i < len2; i++) {
            // The bound is checked again in case the event list shrinks during the pass.
            if (i < events.size()) {
                Input.TouchEvent event = events.get(i);

                touchPoint.set(event.x, event.y);
                guiCam.touchToWorld(touchPoint);

                // touch released
                if (event.type == 1) {
                    // Highlights are cleared on any release, even one outside both buttons.
                    clearbuttonMultiUIClicked();

                    if (OverlapTester.pointInRectangle(yesMultiBounds, touchPoint)) {
                        Assets.playSound(Assets.clickSound, 1);
                        gamesServices.showChatAllowDialog = false;
                        gamesServices.chatAllowed = true;
                    } else if (OverlapTester.pointInRectangle(noMultiBounds, touchPoint)) {
                        Assets.playSound(Assets.clickSound, 1);
                        gamesServices.showChatAllowDialog = false;
                        gamesServices.chatAllowed = false;
                    }
                }
            }
        }

        batcher.beginBatch(Assets.itemsFont);
            // Buttons are drawn after input handling, so this frame's highlight is already shown;
            // a pressed button is drawn 6% larger.
            lenAFB = Font.lengthAFB("Do you allow chat?")[0];
            batcher.drawSprite(400, 120, 750, 240, Assets.greenGameOverTabela1);
            if (!yesMultiClicked) batcher.drawSprite(200, 48f, 300, 70, Assets.invYesTabela);
            else batcher.drawSprite(200, 48, 300*1.06f, 70*1.06f, Assets.invYesTabela);
            if (!noMultiClicked) batcher.drawSprite(600, 48f, 300, 70, Assets.invNoTabela);
            else batcher.drawSprite(600, 48, 300*1.06f, 70*1.06f, Assets.invNoTabela);
            Assets.fontSmallRed.drawTextAFB(batcher, "Do you allow chat?", 400-lenAFB/2+Font.lengthAFB("Do you allow chat?")[1], 165, 1f, 1f);
        batcher.endBatch();
    }
}
