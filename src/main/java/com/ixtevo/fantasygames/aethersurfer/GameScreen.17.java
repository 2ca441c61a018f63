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

public class GameScreen extends GLScreen {
    Rectangle yesPurchaseBounds, noPurchaseBounds, removeFriendsBounds, swipeBounds;
    Rectangle backArrowBounds;
    Camera2D guiCam;
    SpriteBatcher batcher;
    Vector2 touchPoint;
    float fh;
    boolean yesPurchaseCL, noPurchaseCL, showRemovalDialog;
    String removeFrName, inviterName, removeFrUid;
    int inviterTrophies, inviterRandNumber, inviterPlNum;
    boolean showNoFriendsYet, maximumFriends, backArrow_Cl;
    float tickTimeMaximumFriends;
    float[] swipeUD;

    /**
     * This method draws the friends screen for one frame and handles its touches. The list, the
     * "no friends" state, and the invitation, friendship and removal dialogs all share the yes/no
     * button bounds.
     */
    private void showFriendsPlayers(float deltaTime) {
        // The "maximum friends" notice is cleared after it has been shown for more than 2 seconds
        // of accumulated frame time.
        if (maximumFriends) {
            tickTimeMaximumFriends += deltaTime;
            if (tickTimeMaximumFriends > 2) {
                maximumFriends = false;
                tickTimeMaximumFriends = 0;
            }
        }

        batcher.beginBatch(Assets.items5);
        batcher.drawSprite(400, fh * 640 / 1280, 800, fh, Assets.multiUI_bgr);
        batcher.endBatch();

        // With an empty list only the friendship dialog and the back arrow respond. The "no
        // friends yet" flag is set here and cleared again once the loop at line 94 runs over at
        // least one friend.
        if (gamesServices.friends.size() == 0) {
            showNoFriendsYet = true;
            List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
            int len = touchEvents.size();
            for (int i = 0; i < len; i++) {
                Input.TouchEvent event = touchEvents.get(i);
                touchPoint.set(event.x, event.y);
                guiCam.touchToWorld(touchPoint);
                // The press pass sets only the enlarged "pressed" look of the buttons. The actions
                // themselves happen in the TOUCH_UP pass below.
                if (game.getInput().isTouchDown(0)) {
                    clearbuttonMultiUIClicked();
                    if (gamesServices.showFriendshipDialog) {
                        if (OverlapTester.pointInRectangle(yesPurchaseBounds, touchPoint)) {
                            yesPurchaseCL = true;
                            return;
                        } else if (OverlapTester.pointInRectangle(noPurchaseBounds, touchPoint)) {
                            noPurchaseCL = true;
                            return;
                        }
                    } else if (showNoFriendsYet) {
                        if (OverlapTester.pointInRectangle(backArrowBounds, touchPoint)) {
                            backArrow_Cl = true;
                        }
                    }
                }
            }

            len = touchEvents.size();
            for (int i = 0; i < len; i++) {
                // The event list is read again after the press pass. This check stops the loop if
                // the list has shrunk since len was taken.
                if (i >= touchEvents.size()) break;
                Input.TouchEvent event = touchEvents.get(i);
                touchPoint.set(event.x, event.y);
                guiCam.touchToWorld(touchPoint);
                if (event.type == Input.TouchEvent.TOUCH_UP) {
                    clearbuttonMultiUIClicked();
                    if (gamesServices.showFriendshipDialog) {
                        if (OverlapTester.pointInRectangle(yesPurchaseBounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound, 1);
                            yesFriendshipDialog();
                        } else if (OverlapTester.pointInRectangle(noPurchaseBounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound, 1);
                            noFriendshipDialog();
                        }
                    } else if (showNoFriendsYet) {
                        if (OverlapTester.pointInRectangle(backArrowBounds, touchPoint)) {
                            gamesServices.showFriendsPlayers = false;
                            return;
                        }
                    }
                }
            }
        }

        // This loop checks touch input once per friend on the same event list. Clicks on the list
        // rows are handled by the inner k loops, so the outer index i is used only to draw row i.
        for (int i = 0; i < gamesServices.friends.size(); i++) {
            showNoFriendsYet = false;
            Friends fr = gamesServices.friends.get(i);
            // Row 0 sits at fh*900/1280 plus the vertical swipe offset swipeUD[1], and each later
            // row is 100 units lower. With fh = 1280 and no swipe, row 2 is at 900 - 200 = 700.
            float universalPos = fh * 900 / 1280 + swipeUD[1];
            List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
            int len = touchEvents.size();
            for (int j = 0; j < len; j++) {
                Input.TouchEvent event = touchEvents.get(j);
                touchPoint.set(event.x, event.y);
                guiCam.touchToWorld(touchPoint);
                if (game.getInput().isTouchDown(0)) {
                    clearbuttonMultiUIClicked();
                    if (!showRemovalDialog && !gamesServices.showInvitationDialog && !gamesServices.showFriendshipDialog) {
                        if (OverlapTester.pointInRectangle(backArrowBounds, touchPoint)) {
                            backArrow_Cl = true;
                            continue;
                        }
                        // Every row's removeFr_Cl flag is cleared before it is tested again, so at
                        // most the row under the current touch stays marked. That flag is what the
                        // TOUCH_UP pass reads to open the removal dialog.
                        for (int k = 0; k < gamesServices.friends.size(); k++) {
                            gamesServices.friends.get(k).removeFr_Cl = false;
                            // The hit box is rebuilt for every row k at that row's height, because
                            // the rows move as the list is swiped. Only removeFriendsBounds from
                            // the last row is kept afterwards.
                            removeFriendsBounds = new Rectangle(20, universalPos - k * 100 - 40, 150, 80);
                            if (OverlapTester.pointInRectangle(removeFriendsBounds, touchPoint)) {
                                gamesServices.friends.get(k).removeFr_Cl = true;
                            }
                        }
                    } else {
                        if (OverlapTester.pointInRectangle(yesPurchaseBounds, touchPoint)) {
                            yesPurchaseCL = true;
                        } else if (OverlapTester.pointInRectangle(noPurchaseBounds, touchPoint)) {
                            noPurchaseCL = true;
                        }
                    }
                }
            }

            len = touchEvents.size();
            for (int j = 0; j < len; j++) {
                // The event list is read again after the press pass. This check stops the loop if
                // the list has shrunk since len was taken.
                if (j >= touchEvents.size()) break;
                Input.TouchEvent event = touchEvents.get(j);
                touchPoint.set(event.x, event.y);
                guiCam.touchToWorld(touchPoint);
                if (event.type == Input.TouchEvent.TOUCH_UP) {
                    clearbuttonMultiUIClicked();
                    // The dialogs are checked in a fixed order: invitation, then friendship, then
                    // removal, then the back arrow, then the list rows. A release is handled by
                    // the first of these that is showing, so the list cannot be clicked while any
                    // dialog is open.
                    if (gamesServices.showInvitationDialog) {
                        if (OverlapTester.pointInRectangle(yesPurchaseBounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound, 1);
                            yesInvitationDialog();
                        } else if (OverlapTester.pointInRectangle(noPurchaseBounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound, 1);
                            noInvitationDialog();
                        }
                    } else if (gamesServices.showFriendshipDialog) {
                        if (OverlapTester.pointInRectangle(yesPurchaseBounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound, 1);
                            yesFriendshipDialog();
                        } else if (OverlapTester.pointInRectangle(noPurchaseBounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound, 1);
                            noFriendshipDialog();
                        }
                    } else if (showRemovalDialog) {
                        if (OverlapTester.pointInRectangle(yesPurchaseBounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound, 1);
                            gamesServices.removeFriend(removeFrUid);
                            showRemovalDialog = false;
                        } else if (OverlapTester.pointInRectangle(noPurchaseBounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound, 1);
                            showRemovalDialog = false;
                        }
                    } else if (OverlapTester.pointInRectangle(backArrowBounds, touchPoint)) {
                        Assets.playSound(Assets.clickSound, 1);
                        gamesServices.showFriendsPlayers = false;
                    } else {
                        for (int k = 0; k < gamesServices.friends.size(); k++) {
                            if (gamesServices.friends.get(k).removeFr_Cl) {
                                gamesServices.friends.get(k).removeFr_Cl = false;
                                removeFrName = gamesServices.friends.get(k).name;
                                removeFrUid = gamesServices.friends.get(k).uid;
                                showRemovalDialog = true;
                            }
                        }
                    }
                }
            }

            // Rows are drawn only when their centre lies between fh*100/1280 and fh*980/1280. This
            // keeps rows from drawing over the header and footer panels that are drawn afterwards.
            if (universalPos - i * 100 > fh * 100 / 1280 && universalPos - i * 100 < fh * 980 / 1280) {
                batcher.beginBatch(Assets.itemsMultiUI);
                batcher.drawSprite(440, universalPos - i * 100, 500, 80, Assets.friendPlayersTemp);
                if (fr.playerIsOnline)
                    batcher.drawSprite(745, universalPos - i * 100, 70, 35, Assets.friendsOnline);
                else
                    batcher.drawSprite(745, universalPos - i * 100, 70, 35, Assets.friendsOffline);
                if (fr.removeFr_Cl)
                    batcher.drawSprite(95, universalPos - i * 100, 165, 88, Assets.removeFriend);
                else
                    batcher.drawSprite(95, universalPos - i * 100, 150, 80, Assets.removeFriend);
                batcher.endBatch();
                // Cut the name to at most 20 characters that fit within 300 pixels
                String txtNick;
                // The trimmed name is written back to fr.name at line 211, so each frame starts
                // from the previous frame's result. Once a name fits, it stays unchanged from then
                // on.
                char[] txtNickChars = fr.name.toCharArray();
                int[] lineLen;
                int linePos = 20;
                if (fr.name.length() <= 20)
                    linePos = fr.name.length();
                StringBuilder rbuf = new StringBuilder();
                StringBuilder rbuf1 = new StringBuilder();
                // The loop keeps at most 20 characters and stops at the first character that would
                // push the width to 300 or more. For example, a 25-character name becomes at most
                // its first 20 characters, and fewer if they are wider than 300.
                for (int a = 0; a < linePos; a++) {
                    char nchar = txtNickChars[a];
                    lineLen = Font.lengthAFB(String.valueOf(rbuf));
                    if (lineLen[0] < 300) {
                        rbuf1.append(nchar);
                        // rbuf1 grows ahead of rbuf. A character is added to rbuf only when the
                        // string including that character is still under 300 wide, so rbuf never
                        // reaches that width.
                        if (Font.lengthAFB(String.valueOf(rbuf1))[0] < 300) {
                            rbuf.append(nchar);
                        } else {
                            break;
                        }
                    }
                }
                txtNick = rbuf.toString();
                fr.name = txtNick;
                lineLen = Font.lengthAFB(txtNick);
                batcher.beginBatch(Assets.itemsFontColor);
                // Text is centred on x = 360 using the measured width lineLen[0], with lineLen[1]
                // added as an offset.
                Assets.fontYellow.drawTextAFB(batcher, fr.name, 360 - lineLen[0] / 2 + lineLen[1], universalPos - i * 100, 1, 1);
                int trphs = fr.trophies;
                String trphsStr = String.valueOf(trphs);
                // Counts above 999 are shown in whole thousands, rounded down. For example, 1999
                // is shown as "1K" and 25400 as "25K".
                if (trphs > 999)
                    trphsStr = "" + (int) Math.floor(trphs / 1000f) + "K";
                Assets.fontYellow.drawTextAFB(batcher, "x" + trphsStr, 575, universalPos - i * 100, 1, 1);
                batcher.drawSprite(540, universalPos - i * 100, 40, 40, Assets.trophyFc);
                batcher.endBatch();
            }
        }

        // The list can be swiped only when no dialog covers it and its total height of 100 per row
        // is larger than fh*780/1280. With fh = 1280, that means more than 7 friends.
        if (!showRemovalDialog && !gamesServices.showInvitationDialog && !showNoFriendsYet) {
            if (gamesServices.friends.size() * 100 > fh * 780 / 1280)
                onlinePlayersSwipe(gamesServices.friends.size(), swipeBounds);
        }

        batcher.beginBatch(Assets.itemsMultiUI);
        // These panels are drawn after the rows so that they cover any rows that scroll under the
        // header and the footer.
        batcher.drawSprite(400, fh - fh * 300 / 2560, 800, fh * 300 / 1280, Assets.onlineplayers_bgr);
        batcher.drawSprite(400, fh * 100 / 2560, 800, fh * 100 / 1280, Assets.onlineplayers_bgr);
        batcher.drawSprite(400, fh * 1130 / 1280, 670, fh * 225 / 1280, Assets.multiBigTemplate);
        batcher.drawSprite(400, fh * 1115 / 1280, 450, 80, Assets.typeTemplate);
        batcher.drawSprite(380, fh * 1050 / 1280 + 1, 40, 40, Assets.multiTrophy);
        if (backArrow_Cl)
            batcher.drawSprite(400, fh * 50 / 1280, 330, 77, Assets.backArrowButton);
        else
            batcher.drawSprite(400, fh * 50 / 1280, 300, 70, Assets.backArrowButton);
        batcher.endBatch();

        batcher.beginBatch(Assets.itemsMultiUI1);
        batcher.drawSprite(400, fh * 1195 / 1280, 240, 80, Assets.friendsH);
        batcher.endBatch();

        if (gamesServices.myFullGName != null) {
            batcher.beginBatch(Assets.itemsFontColor);
            int[] lens = Font.lengthAFB(gamesServices.myFullGName);
            Assets.fontYellow.drawTextAFB(batcher, gamesServices.myFullGName, 400 - lens[0] / 2 + lens[1], fh * 1115 / 1280, 1, 1);
            Assets.fontYellow.drawTextAFB(batcher, "x" + gamesServices.myMultiTrophies, 415, fh * 1050 / 1280 - 1, 1, 1);
            batcher.endBatch();
        }

        for (int i = 0; i < gamesServices.friends.size(); i++) {
            // The acceptInvitation flag marks an invitation as already shown, so each invitation
            // opens the dialog only once. If several friends have invitations pending, the last
            // one in the list fills the inviter fields.
            if (gamesServices.friends.get(i).getInvitation && !gamesServices.friends.get(i).acceptInvitation) {
                gamesServices.friends.get(i).acceptInvitation = true;
                gamesServices.showInvitationDialog = true;
                inviterName = gamesServices.friends.get(i).name;
                inviterTrophies = gamesServices.friends.get(i).trophies;
                inviterRandNumber = gamesServices.friends.get(i).randNumber;
                inviterPlNum = gamesServices.friends.get(i).plNum;
            }
        }
        // The dialogs are drawn last so that their blur covers the whole screen. Only one dialog
        // is drawn per frame, using the same priority as the touch handling.
        if (maximumFriends) {
            showMaximumFriends();
        }
        if (gamesServices.showInvitationDialog) {
            showInvitationDialog();
        } else if (gamesServices.showFriendshipDialog) {
            showFriendshipDialog();
        } else if (showRemovalDialog) {
            batcher.beginBatch(Assets.itemsFont);
            batcher.drawSprite(400, fh * 640 / 1280, 800, fh, Assets.blurF);
            int[] len1 = Font.lengthAFB("Do you want to remove");
            int[] len2 = Font.lengthAFB(removeFrName);
            int[] len3 = Font.lengthAFB("from your friends");
            batcher.drawSprite(400, 685, 750, 290, Assets.redGameOverTabela);
            if (!yesPurchaseCL)
                batcher.drawSprite(200, 590, 300, 70, Assets.invYesTabela);
            else
                batcher.drawSprite(200, 590, 317.99997f, 74.2f, Assets.invYesTabela);
            if (!noPurchaseCL)
                batcher.drawSprite(600, 590, 300, 70, Assets.invNoTabela);
            else
                batcher.drawSprite(600, 590, 317.99997f, 74.2f, Assets.invNoTabela);
            Assets.fontMediumCyan.drawTextAFB(batcher, "Do you want to remove", 400 - len1[0] / 2 + len1[1], 785, 1, 1);
            Assets.fontMediumCyan.drawTextAFB(batcher, removeFrName, 400 - len2[0] / 2 + len2[1], 730, 1, 1);
            Assets.fontMediumCyan.drawTextAFB(batcher, "from your friends", 400 - len3[0] / 2 + len3[1], 675, 1, 1);
            batcher.endBatch();
        }
    }

    /**
     * This method draws the incoming friendship request. The trophy count and icon are placed just
     * to the right of the centred "from" line, using that line's width len2[0].
     */
    private void showFriendshipDialog() {
        batcher.beginBatch(Assets.itemsFont);
        batcher.drawSprite(400, fh * 640 / 1280, 800, fh, Assets.blurF);
        int[] len1 = Font.lengthAFB("Accept friendship");
        int[] len2 = Font.lengthAFB("from " + gamesServices.friendshipSeekerName);
        batcher.drawSprite(400, 660, 750, 240, Assets.redGameOverTabela);
        if (!yesPurchaseCL)
            batcher.drawSprite(200, 590, 300, 70, Assets.invYesTabela);
        else
            batcher.drawSprite(200, 590, 317.99997f, 74.2f, Assets.invYesTabela);
        if (!noPurchaseCL)
            batcher.drawSprite(600, 590, 300, 70, Assets.invNoTabela);
        else
            batcher.drawSprite(600, 590, 317.99997f, 74.2f, Assets.invNoTabela);
        Assets.fontMediumCyan.drawTextAFB(batcher, "Accept friendship", 400 - len1[0] / 2 + len1[1], 730, 1, 1);
        Assets.fontMediumCyan.drawTextAFB(batcher, "from " + gamesServices.friendshipSeekerName, 345 - len2[0] / 2 + len2[1], 675, 1, 1);
        Assets.fontMediumCyan.drawTextAFB(batcher, "x" + gamesServices.friendshipSeekerTrophies, 400 + len2[0] / 2 + 20, 675, 1, 1);
        batcher.endBatch();

        batcher.beginBatch(Assets.itemsMultiUI);
        batcher.drawSprite(400 + len2[0] / 2 - 12, 677, 40, 40, Assets.multiTrophy);
        batcher.endBatch();
    }

    /**
     * This method draws the multiplayer invitation using the inviter fields taken from the friend
     * list. The trophy icon is positioned relative to the width of the "from" line.
     */
    private void showInvitationDialog() {
        batcher.beginBatch(Assets.itemsFont);
        batcher.drawSprite(400, fh * 640 / 1280, 800, fh, Assets.blurF);
        int[] len1 = Font.lengthAFB("Accept Multiplayer Invitation");
        int[] len2 = Font.lengthAFB("from " + inviterName);
        int[] len3 = Font.lengthAFB("Friends Multi " + inviterPlNum + " Players");
        batcher.drawSprite(400, 685, 750, 290, Assets.redGameOverTabela);
        if (!yesPurchaseCL)
            batcher.drawSprite(200, 590, 300, 70, Assets.invYesTabela);
        else
            batcher.drawSprite(200, 590, 317.99997f, 74.2f, Assets.invYesTabela);
        if (!noPurchaseCL)
            batcher.drawSprite(600, 590, 300, 70, Assets.invNoTabela);
        else
            batcher.drawSprite(600, 590, 317.99997f, 74.2f, Assets.invNoTabela);
        Assets.fontMediumCyan.drawTextAFB(batcher, "Accept Multiplayer Invitation", 400 - len1[0] / 2 + len1[1], 785, 1, 1);
        Assets.fontMediumCyan.drawTextAFB(batcher, "from " + inviterName, 345 - len2[0] / 2 + len2[1], 730, 1, 1);
        Assets.fontMediumCyan.drawTextAFB(batcher, "Friends Multi " + inviterPlNum + " Players", 400 - len3[0] / 2 + len3[1], 675, 1, 1);
        Assets.fontMediumCyan.drawTextAFB(batcher, "x" + inviterTrophies, 400 + len2[0] / 2 + 20, 730, 1, 1);
        batcher.endBatch();

        batcher.beginBatch(Assets.itemsMultiUI);
        batcher.drawSprite(400 + len2[0] / 2 - 12, 732, 40, 40, Assets.multiTrophy);
        batcher.endBatch();
    }
}
