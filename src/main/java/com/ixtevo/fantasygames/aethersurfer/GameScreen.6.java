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

// Touch input and drawing for the delete-data screen and the flags chooser screen.
public class GameScreen extends GLScreen {
    Camera2D guiCam;
    SpriteBatcher batcher;

    boolean yesPurchaseCL;
    boolean noPurchaseCL;

    boolean leftFlagsArrowCl;
    boolean rightFlagsArrowCl;
    boolean flagCl;
    Rectangle flagBounds;
    int flX;
    int flY;
    int flIndx;

    boolean showFlagsLeft;


    boolean showFlagsChooser;
    boolean hidePicker;
    boolean backArrow_Cl;

    boolean deleteAllDataCl;
    boolean deleteChatmessagesCl;
    boolean deleteFriendsAndChatmessagesCl;
    boolean deleteTournamentDataCl;
    boolean showDeleteDataUI;
    boolean showDeleteDataDialog;
    int deleteDataMode;

    float fh;

    Rectangle yesPurchaseBounds;
    Rectangle noPurchaseBounds;

    Rectangle backArrowBounds;

    Rectangle leftFlagsArrowBounds;
    Rectangle rightFlagsArrowBounds;

    Rectangle deleteAllDataBounds;
    Rectangle deleteFriendsAndChatmessagesBounds;
    Rectangle deleteChatmessagesBounds;
    Rectangle deleteTournamentsDataBounds;

    Vector2 touchPoint;

    boolean flagPickedLoaded;

    /**
     * Draws the delete-data screen and handles its touches. A delete runs only after a button
     * press and a Yes in the confirm dialog, and only when the network check passed at the button
     * press.
     */
    private void presentDeleteDataUI(float deltaTime) {

        // Pass one only drives the pressed look. While pointer 0 is down, the button under the
        // touch gets its enlarged sprite. No action runs in this pass.
        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            Input.TouchEvent event = touchEvents.get(i);
            touchPoint.set(event.x, event.y);
            guiCam.touchToWorld(touchPoint);
            // This checks pointer 0's current state, not the event type, so any event in the batch
            // repaints the highlight while the first finger is held.
            if (game.getInput().isTouchDown(0)) {
                // Clearing first means at most one button looks pressed, and none does if the
                // touch is off every button.
                clearbuttonMultiUIClicked();
                // While the dialog is open, only Yes and No respond. The buttons behind it are not
                // hit-tested.
                if (showDeleteDataDialog) {
                    if (OverlapTester.pointInRectangle(yesPurchaseBounds, touchPoint)) {
                        yesPurchaseCL = true;
                    } else if (OverlapTester.pointInRectangle(noPurchaseBounds, touchPoint)) {
                        noPurchaseCL = true;
                    }
                } else {

                    if (OverlapTester.pointInRectangle(backArrowBounds, touchPoint)) {
                        backArrow_Cl = true;
                    } else if (OverlapTester.pointInRectangle(deleteAllDataBounds, touchPoint)) {
                        deleteAllDataCl = true;
                    } else if (OverlapTester.pointInRectangle(deleteFriendsAndChatmessagesBounds, touchPoint)) {
                        deleteFriendsAndChatmessagesCl = true;
                    } else if (OverlapTester.pointInRectangle(deleteChatmessagesBounds, touchPoint)) {
                        deleteChatmessagesCl = true;
                    } else if (OverlapTester.pointInRectangle(deleteTournamentsDataBounds, touchPoint)) {
                        deleteTournamentDataCl = true;
                    }

                }
            }
        }

        // Pass two acts on TOUCH_UP only, so a press that slides off a button and is released
        // elsewhere does nothing.
        len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            // The size is checked again on each step so the index stays inside the list even if it
            // changes size during the loop.
            if (i < touchEvents.size()) {
                Input.TouchEvent event = touchEvents.get(i);
                touchPoint.set(event.x, event.y);
                guiCam.touchToWorld(touchPoint);
                if (event.type == Input.TouchEvent.TOUCH_UP) {
                    clearbuttonMultiUIClicked();
                    if (showDeleteDataDialog) {
                        if (OverlapTester.pointInRectangle(yesPurchaseBounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound, 1f);
                            showDeleteDataDialog = false;

                            // Mode 1, from "delete all": chat rooms, chat messages, friend chats,
                            // the friends list and tournament data.
                            if (deleteDataMode == 1) {
                                gamesServices.queryChatroom1();
                                gamesServices.queryChatroom2();
                                gamesServices.queryChatroom3();
                                gamesServices.queryChatroom4();
                                gamesServices.queryChatroom5();
                                gamesServices.queryChatroomFriends();

                                gamesServices.queryDeleteChatmessages1();
                                gamesServices.queryDeleteChatmessages2();
                                gamesServices.queryDeleteChatmessages3();
                                gamesServices.queryDeleteChatmessages4();
                                gamesServices.queryDeleteChatmessages5();

                                // The per-friend deletes use each friend's uid, so they must run
                                // before removeAllFriends empties the list.
                                gamesServices.queryDeleteFriendsChatmessages1();
                                for (int ii = 0; ii < gamesServices.friends.size(); ii++) {
                                    Friends fr = gamesServices.friends.get(ii);
                                    gamesServices.queryDeleteFriendsChatmessages2(fr.uid, true);
                                }

                                gamesServices.removeAllFriends();

                                gamesServices.queryDeleteTournamentsPlayersData();
                                gamesServices.queryDeleteTournamentsWinnersData();
                            } else if (deleteDataMode == 2) {
                                gamesServices.queryChatroom1();
                                gamesServices.queryChatroom2();
                                gamesServices.queryChatroom3();
                                gamesServices.queryChatroom4();
                                gamesServices.queryChatroom5();
                                gamesServices.queryChatroomFriends();

                                gamesServices.queryDeleteChatmessages1();
                                gamesServices.queryDeleteChatmessages2();
                                gamesServices.queryDeleteChatmessages3();
                                gamesServices.queryDeleteChatmessages4();
                                gamesServices.queryDeleteChatmessages5();

                                gamesServices.queryDeleteFriendsChatmessages1();
                                for (int ii = 0; ii < gamesServices.friends.size(); ii++) {
                                    Friends fr = gamesServices.friends.get(ii);
                                    gamesServices.queryDeleteFriendsChatmessages2(fr.uid, true);
                                }
                                gamesServices.removeAllFriends();
                                deleteDataMode = 0;
                            } else if (deleteDataMode == 3) {
                                gamesServices.queryChatroom1();
                                gamesServices.queryChatroom2();
                                gamesServices.queryChatroom3();
                                gamesServices.queryChatroom4();
                                gamesServices.queryChatroom5();
                                gamesServices.queryChatroomFriends();

                                gamesServices.queryDeleteChatmessages1();
                                gamesServices.queryDeleteChatmessages2();
                                gamesServices.queryDeleteChatmessages3();
                                gamesServices.queryDeleteChatmessages4();
                                gamesServices.queryDeleteChatmessages5();
                                gamesServices.queryDeleteFriendsChatmessages1();

                                for (int ii = 0; ii < gamesServices.friends.size(); ii++) {
                                    Friends fr = gamesServices.friends.get(ii);
                                    gamesServices.queryDeleteFriendsChatmessages2(fr.uid, true);
                                }

                                deleteDataMode = 0;
                            } else if (deleteDataMode == 4) {
                                gamesServices.queryDeleteTournamentsPlayersData();
                                gamesServices.queryDeleteTournamentsWinnersData();
                                deleteDataMode = 0;
                            }
                        } else if (OverlapTester.pointInRectangle(noPurchaseBounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound, 1f);
                            showDeleteDataDialog = false;
                            // No closes the dialog and clears the mode, so a later Yes cannot run
                            // an old choice.
                            deleteDataMode = 0;
                        }
                    } else {
                        if (OverlapTester.pointInRectangle(backArrowBounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound, 1f);
                                showDeleteDataUI = false;
                            deleteDataMode = 0;
                        }
                        else if (OverlapTester.pointInRectangle(deleteAllDataBounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound, 1f);
                            // With no connection, screenstate -1 makes presentPostReady show its
                            // popup on later frames. The return skips the rest of this frame,
                            // including the drawing below.
                            if (!gamesServices.haveNetworkConnection()) {
                                ((GameServices) gamesServices).screenstate = -1;
                                return;
                            }
                            // A button only opens the confirm dialog and records which delete to
                            // run. Nothing is deleted until Yes.
                            showDeleteDataDialog = true;
                            deleteDataMode = 1;
                        } else if (OverlapTester.pointInRectangle(deleteFriendsAndChatmessagesBounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound, 1f);
                            if (!gamesServices.haveNetworkConnection()) {
                                ((GameServices) gamesServices).screenstate = -1;
                                return;
                            }
                            showDeleteDataDialog = true;
                            deleteDataMode = 2;
                        } else if (OverlapTester.pointInRectangle(deleteChatmessagesBounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound, 1f);
                            if (!gamesServices.haveNetworkConnection()) {
                                ((GameServices) gamesServices).screenstate = -1;
                                return;
                            }
                            showDeleteDataDialog = true;
                            deleteDataMode = 3;
                        } else if (OverlapTester.pointInRectangle(deleteTournamentsDataBounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound, 1f);
                            if (!gamesServices.haveNetworkConnection()) {
                                ((GameServices) gamesServices).screenstate = -1;
                                return;
                            }
                            showDeleteDataDialog = true;
                            deleteDataMode = 4;
                        }
                    }
                }
            }
        }

        batcher.beginBatch(Assets.items5);
        // y values are given for a 1280-high layout and scaled by fh. With fh = 1280 the
        // background centre is at 640; with fh = 1600 it is at 800.
        batcher.drawSprite(400, 640 * fh / 1280, 800, fh, Assets.multiUI_bgr);
        batcher.endBatch();

        batcher.beginBatch(Assets.itemsMultiUI);

        if (backArrow_Cl) {
            // Pressed sprites are drawn 10% larger (330/300, 715/650) as touch feedback.
            batcher.drawSprite(400, 50 * fh / 1280, 330, 77, Assets.backArrowButton);
        } else {
            batcher.drawSprite(400, 50 * fh / 1280, 300, 70, Assets.backArrowButton);
        }
        batcher.endBatch();

        batcher.beginBatch(Assets.itemsDeleteData);

        if (deleteAllDataCl) {
            batcher.drawSprite(400, 1000 * fh / 1280, 715, 181.5f, Assets.deleteAllMyData);
        } else {
            batcher.drawSprite(400, 1000 * fh / 1280, 650, 165, Assets.deleteAllMyData);
        }
        if (deleteFriendsAndChatmessagesCl) {
            batcher.drawSprite(400, 780 * fh / 1280, 715, 181.5f, Assets.deleteFriendsAndChatmessages);
        } else {
            batcher.drawSprite(400, 780 * fh / 1280, 650, 165, Assets.deleteFriendsAndChatmessages);
        }

        if (deleteChatmessagesCl) {
            batcher.drawSprite(400, 560 * fh / 1280, 715, 181.5f, Assets.deleteChatMessages);
        } else {
            batcher.drawSprite(400, 560 * fh / 1280, 650, 165, Assets.deleteChatMessages);
        }

        if (deleteTournamentDataCl) {
            batcher.drawSprite(400, 340 * fh / 1280, 715, 181.5f, Assets.deleteTournamentData);
        } else {
            batcher.drawSprite(400, 340 * fh / 1280, 650, 165, Assets.deleteTournamentData);
        }


        batcher.endBatch();


        if (showDeleteDataDialog) {

            batcher.beginBatch(Assets.itemsFont);

            // Drawn over the full screen, so the buttons behind appear covered while the dialog is
            // up.
            batcher.drawSprite(400, 640 * fh / 1280, 800, fh, Assets.blurF);

            String badRegion = "Are you sure you want";
            // lengthAFB returns the text width in [0] and an x correction in [1]. 400 - width/2 +
            // [1] centres the line on the 800-wide screen.
            int[] nums = Font.lengthAFB(badRegion);
            String badRegion2 = "to delete mentioned data?";
            int[] nums2 = Font.lengthAFB(badRegion2);

            batcher.drawSprite(400, 660, 750, 240, Assets.redGameOverTabela);

            if (!yesPurchaseCL) {
                batcher.drawSprite(200, 590, 300, 70, Assets.invYesTabela);
            } else {
                // Dialog buttons grow by 6% when pressed, less than the 10% used on the main
                // buttons.
                batcher.drawSprite(200, 590, 300 * 1.06f, 70 * 1.06f, Assets.invYesTabela);
            }

            if (!noPurchaseCL) {
                batcher.drawSprite(600, 590, 300, 70, Assets.invNoTabela);
            } else {
                batcher.drawSprite(600, 590, 300 * 1.06f, 70 * 1.06f, Assets.invNoTabela);
            }

            Assets.fontMediumCyan.drawTextAFB(batcher, badRegion, 400 - nums[0] / 2 + nums[1], 730, 1, 1);
            Assets.fontMediumCyan.drawTextAFB(batcher, badRegion2, 400 - nums2[0] / 2 + nums2[1], 675, 1, 1);

            batcher.endBatch();
        }

        // The result popups and the no-network state are drawn last so they sit on top of
        // everything else.
        if ( ((GameServices) gamesServices ).dataDeletedSuccessfullyPopup ||
                ((GameServices) gamesServices ).dataDeletedErrorPopup || ((GameServices)gamesServices).screenstate==  -1){
            presentPostReady(deltaTime);
        }
    }

    /**
     * Draws the flag chooser and handles its touches. The flags image shows one of two halves at a
     * time, and a tap on a cell records that flag's position in the texture in cordx/cordy.
     */
    private void presentFlagsChooserUI() {


        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            Input.TouchEvent event = touchEvents.get(i);
            touchPoint.set(event.x, event.y);
            guiCam.touchToWorld(touchPoint);
            // As on the delete screen, this pass only sets the pressed look. The choice is applied
            // on TOUCH_UP.
            if (game.getInput().isTouchDown(0)) {
                clearbuttonMultiUIClicked();
                if (OverlapTester.pointInRectangle(leftFlagsArrowBounds, touchPoint)) {
                    leftFlagsArrowCl = true;
                } else if (OverlapTester.pointInRectangle(rightFlagsArrowBounds, touchPoint)) {
                    rightFlagsArrowCl = true;
                } else if (OverlapTester.pointInRectangle(backArrowBounds, touchPoint)) {
                    backArrow_Cl = true;
                }
                // Flag grid: 6 columns by 15 rows of 85x55 cells, starting at the top edge of the flags image
                for (int y1 = 14; y1 >= 0; y1--) {
                    for (int x1 = 0; x1 < 6; x1++) {
                        // Row y1 = 0 is the top row. With fh = 1280, row 0 spans y 1025..1080 and
                        // row 14 spans 255..310; columns span x 145..655.
                        flagBounds = new Rectangle(x1 * 85 + 150-5, 670 * fh / 1280 + 410 - y1 * 55-55, 85, 55);
                        if (OverlapTester.pointInRectangle(flagBounds, touchPoint)) {
                            // Row-major index from 0 to 89 (6 columns by 15 rows). flX and flY are
                            // kept for drawing the highlight.
                            flIndx = y1 * 6 + x1;
                            flX = x1;
                            flY = y1;
                            flagCl = true;
                        }
                    }
                }
            }
        }

        len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            if (i < touchEvents.size()) {
                Input.TouchEvent event = touchEvents.get(i);
                touchPoint.set(event.x, event.y);
                guiCam.touchToWorld(touchPoint);
                if (event.type == Input.TouchEvent.TOUCH_UP) {
                    clearbuttonMultiUIClicked();
                    if (OverlapTester.pointInRectangle(leftFlagsArrowBounds, touchPoint)) {
                        Assets.playSound(Assets.clickSound, 1f);
                        // Switching halves hides the picker until a new flag is tapped, because
                        // flX/flY refer to a cell in the other half.
                        showFlagsLeft = true;
                        hidePicker = true;
                    } else if (OverlapTester.pointInRectangle(rightFlagsArrowBounds, touchPoint)) {
                        Assets.playSound(Assets.clickSound, 1f);


                        showFlagsLeft = false;
                        hidePicker = true;

                    }else if (OverlapTester.pointInRectangle(backArrowBounds, touchPoint)) {
                        Assets.playSound(Assets.clickSound, 1f);
                        showFlagsChooser = false;
                    }  else if (flagCl) {
                        Assets.playSound(Assets.clickSound, 1f);
                        flagCl = false;
                        flagPickedLoaded = false;
                        hidePicker = false;
                        if (showFlagsLeft) {
                            // cordx/cordy are texture pixel offsets: 85x55 cells with a 5-pixel
                            // margin. Example: flX = 2 and flY = 3 give 175, 170.
                            gamesServices.cordx = 5 + (flX * 85);
                            gamesServices.cordy = 5 + (flY * 55);
                        } else {
                            // The right half starts 510 pixels further along in the texture. Cells
                            // 88 and 89 (the last two in row 14) together form one "no flag" entry
                            // with a fixed texture spot.
                            if (flIndx < 88) {
                                gamesServices.cordx = 515 + (flX * 85);
                                gamesServices.cordy = 5 + (flY * 55);
                            } else {
                                gamesServices.cordx = 940;
                                gamesServices.cordy = 970;
                            }
                        }
                    }
                }
            }
        }

        batcher.beginBatch(Assets.items5);
        batcher.drawSprite(400, 640 * fh / 1280, 800, fh, Assets.multiUI_bgr);
        batcher.endBatch();

        batcher.beginBatch(Assets.itemsFlag);
        batcher.drawSprite(400, 1160 * fh / 1280, 470, 65, Assets.multiplayerFlags);
        if (showFlagsLeft) {
            batcher.drawSprite(400, 670 * fh / 1280, 505, 820, Assets.leftFlags);
        } else if (!showFlagsLeft) {
            batcher.drawSprite(400, 670 * fh / 1280, 505, 820, Assets.rightFlags);
        }



        if (leftFlagsArrowCl) {
            // A negative width mirrors the right-arrow sprite, so one image serves as both arrows.
            batcher.drawSprite(330, 670 * fh / 1280 - 470, -121, 71.5f, Assets.rightFlagsArrow);
        } else {
            batcher.drawSprite(330, 670 * fh / 1280 - 470, -110, 65, Assets.rightFlagsArrow);
        }
        if (rightFlagsArrowCl) {
            batcher.drawSprite(470, 670 * fh / 1280 - 470, 121, 71.5f, Assets.rightFlagsArrow);
        } else {
            batcher.drawSprite(470, 670 * fh / 1280 - 470, 110, 65, Assets.rightFlagsArrow);
        }
        if (flagCl) {
            // flIndx is never negative in the shown code, so this check always passes once a cell
            // has been hit.
            if (flIndx > -1) {
                // On the right half, indices 88 and 89 get one wide highlight centred at x 570,
                // covering both cells.
                if (!showFlagsLeft && (flIndx == 88 || flIndx == 89)) {
                    batcher.drawSprite(570, 670 * fh / 1280 + 410 - flY * 55 - 25, 175, 60, Assets.noFlagShadowCl);

                } else {
                    // 145 + flX*85 + 43 is about the centre of the column. The y is 25 below the
                    // row's top edge, close to the row centre (27.5).
                    batcher.drawSprite(145 + flX * 85 + 43, 670 * fh / 1280 + 410 - flY * 55 - 25, 90, 60, Assets.shadowCl);
                }

            }
        }
        // The picker marks the committed choice. It is hidden while a cell is being pressed and
        // after a page switch.
        if (!flagCl && !hidePicker) {
            if (!showFlagsLeft && (flIndx == 88 || flIndx == 89)) {
                batcher.drawSprite(570, 670 * fh / 1280 + 410 - flY * 55 - 25, 175, 60, Assets.noFlagPicker);
            } else {
                batcher.drawSprite(145 + flX * 85 + 43, 670 * fh / 1280 + 410 - flY * 55 - 25, 90, 60, Assets.flagPicker);
            }
        }


        batcher.endBatch();

        batcher.beginBatch(Assets.itemsMultiUI);

        if (backArrow_Cl) {
            batcher.drawSprite(400, 50 * fh / 1280, 330, 77, Assets.backArrowButton);
        } else {
            batcher.drawSprite(400, 50 * fh / 1280, 300, 70, Assets.backArrowButton);
        }

        batcher.endBatch();

    }

}
