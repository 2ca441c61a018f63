package com.ixtevo.fantasygames.aethersurfer;

import com.ixtevo.fantasygames.framework.gl.Font;
import com.ixtevo.fantasygames.framework.gl.SpriteBatcher;
import com.ixtevo.fantasygames.framework.impl.GLScreen;

public class GameScreen extends GLScreen {
    SpriteBatcher batcher;

    boolean autoMulti_4_Cl, autoMulti_2_Cl, friendsMultiCl, changeNameCl, flagsCl, online_Cl, friends_Cl, makeFriendBigCl,
            chatRoomsOnOff_Cl, deleteDataMainCl,
            chatRooms_Cl, chatRoom1_Cl, chatRoom2_Cl, chatRoom3_Cl, chatRoom4_Cl, chatRoom5_Cl,
            chatRoomFr_Cl, reportChatAbuse_Cl, backArrow_Cl, showDeleteDataUI, showFlagsChooser;

    int cupsLowsSymbols;
    boolean typeGName, typeFriendsName, typeChatAbuseName, reportChatAbuseRequest, changeName, maximumFriends, flagPickedLoaded;

    String inviterName;

    int inviterTrophies, inviterRandNumber, inviterPlNum;

    float fh;

    // Multiplayer menu: hands off to the sub-screen or dialog that is showing, otherwise draws the menu itself.
private void presentMultiUI(float deltaTime) {
        // Typing a name or an abuse report takes over the whole screen. The menu and every
        // sub-screen run only when none of the three typing modes is on.
        if (!typeGName && !typeFriendsName && !typeChatAbuseName) {
            // Order matters. The first flag that is set wins and returns, so the wait room comes
            // before flags, delete data, chatrooms and the other panels. A new panel placed
            // earlier will hide all the panels after it.
            if (gamesServices.showWaitRoom) {
                showWaitRoomUI(deltaTime);
                return;
            }
            if (showFlagsChooser) {
                presentFlagsChooserUI();
                return;
            }
            if (showDeleteDataUI) {
                presentDeleteDataUI(deltaTime);
                return;
            }
            if (gamesServices.showChatroomNum > 0) {
                showChatrooms(deltaTime, gamesServices.showChatroomNum); // current chatroom
                return;
            }
            if (gamesServices.showMatchRoom1) {
                showMatchRoomUI(deltaTime);
                return;
            }
            if (gamesServices.showOnlinePlayers) {
                showOnlinePlayers(deltaTime);
                return;
            }
            if (gamesServices.showFriendsPlayers) {
                showFriendsPlayers(deltaTime);
                return;
            }
            if (gamesServices.showFriendsMultiplayer) {
                showFriendsMultiplayer(deltaTime);
                return;
            }
            if (gamesServices.showTermsOfChat) {
                presentTermsOfChat();
                return;
            }
            if (gamesServices.showChatAllowDialog) {
                presentChatAllowDialog();
                return;
            }

            batcher.beginBatch(Assets.items5);
            // Layout is written for a 1280-high screen and scaled by fh/1280. For example, with fh
            // = 1600 a y of 640 becomes 800, and with fh = 1280 it stays 640. Widths and heights
            // are not scaled, except the background height and multiBigTemplate, which use fh.
            batcher.drawSprite(400.0f, fh * 640.0f / 1280.0f, 800.0f, fh, Assets.multiUI_bgr);

            // While chatroom options are shown, only the background is drawn from this texture.
            // The batch is still begun and ended so the background stays under the chat options.
            if (!gamesServices.showChatroomOptions) {

                // A button whose _Cl flag is set is drawn about 10% larger, which shows that it is
                // being pressed.
                if (autoMulti_2_Cl) {
                    batcher.drawSprite(400.0f, fh * 775 / 1280.0f, 605, 110, Assets.autoMulti2Players);
                } else {
                    batcher.drawSprite(400.0f, fh * 775 / 1280.0f, 550, 100, Assets.autoMulti2Players);
                }

                if (autoMulti_4_Cl) {
                    batcher.drawSprite(400.0f, fh * 910 / 1280.0f, 605, 110, Assets.autoMulti4Players);
                } else {
                    batcher.drawSprite(400.0f, fh * 910 / 1280.0f, 550, 100, Assets.autoMulti4Players);
                }

                if (friendsMultiCl) {
                    batcher.drawSprite(400.0f, fh * 640 / 1280.0f, 605, 110, Assets.friendsMultiPlayers);
                } else {
                    batcher.drawSprite(400.0f, fh * 640 / 1280.0f, 550, 100, Assets.friendsMultiPlayers);
                }

                if (chatRooms_Cl) {
                    batcher.drawSprite(350.0f, fh * 390 / 1280.0f, 550 * 1.04f, 100 * 1.1f, Assets.chatrooms);
                } else {
                    batcher.drawSprite(350.0f, fh * 390 / 1280.0f, 550, 100, Assets.chatrooms);
                }

                if (chatRoomsOnOff_Cl) {
                    batcher.drawSprite(700.0f, fh * 390 / 1280.0f, 110 * 1.15f, 70 * 1.1f, (gamesServices.chatAllowed) ? Assets.chatroomsOn : Assets.chatroomsOff);
                } else {
                    batcher.drawSprite(700.0f, fh * 390 / 1280.0f, 115, 70, (gamesServices.chatAllowed) ? Assets.chatroomsOn : Assets.chatroomsOff);
                }

                // When cordx and cordy are exactly 940 and 970, flagChooser is drawn and the
                // picked-flag overlay below is skipped. Any other values draw flagChooser1 with
                // the overlay. This test must stay the same as the one on line 127.
                if (gamesServices.cordx == 940 && gamesServices.cordy == 970) {
                    if (flagsCl) {
                        batcher.drawSprite(200.0f, fh * 155 / 1280.0f, 310 * 1.1f, 70 * 1.1f, Assets.flagChooser);
                    } else {
                        batcher.drawSprite(200.0f, fh * 155 / 1280.0f, 310, 70, Assets.flagChooser);
                    }

                } else {
                    if (flagsCl) {
                        batcher.drawSprite(200.0f, fh * 155 / 1280.0f, 310 * 1.1f, 70 * 1.1f, Assets.flagChooser1);
                    } else {
                        batcher.drawSprite(200.0f, fh * 155 / 1280.0f, 310, 70, Assets.flagChooser1);
                    }
                }

                if (deleteDataMainCl) {
                    batcher.drawSprite(600.0f, fh * 155 / 1280.0f, 310 * 1.1f, 70 * 1.1f, Assets.deleteDataMain);
                } else {
                    batcher.drawSprite(600.0f, fh * 155 / 1280.0f, 310, 70, Assets.deleteDataMain);
                }
            }
            batcher.endBatch();

            // The flag overlay uses its own texture, so it needs a separate batch drawn after the
            // main buttons.
            if (!gamesServices.showChatroomOptions && !(gamesServices.cordx == 940 && gamesServices.cordy == 970)) {
                batcher.beginBatch(Assets.itemsFlag);
                // The picked flag loads lazily, on the first frame that needs it. It does not load
                // again while flagPickedLoaded stays true.
                if (!flagPickedLoaded) {
                    flagPickedLoaded = true;
                    Assets.loadFlagPicked(glGame);
                }
                if (flagsCl) {
                    batcher.drawSprite(275.0f, fh * 155 / 1280.0f, 80 * 1.1f, 50 * 1.1f, Assets.flagPicked);
                } else {
                    batcher.drawSprite(275.0f, fh * 155 / 1280.0f, 80, 50, Assets.flagPicked);
                }
                batcher.endBatch();
            }

            batcher.beginBatch(Assets.itemsMultiUI);

            // Only this header's height follows fh, so it keeps its share of a taller screen.
            batcher.drawSprite(400.0f, fh * 1130 / 1280.0f, 670, fh * 225 / 1280.0f, Assets.multiBigTemplate);

            batcher.drawSprite(400.0f, fh * 1115 / 1280.0f, 450, 80, Assets.typeTemplate);

            batcher.drawSprite(380.0f, fh * 1050 / 1280.0f - 1.0f, 40, 40, Assets.multiTrophy);

            if (backArrow_Cl) {
                batcher.drawSprite(400.0f, fh * 50 / 1280.0f, 330, 77, Assets.backArrowButton);
            } else {
                batcher.drawSprite(400.0f, fh * 50 / 1280.0f, 300, 70, Assets.backArrowButton);
            }

            if (!gamesServices.showChatroomOptions) {
                batcher.drawSprite(400.0f, fh * 1195 / 1280.0f, 300, 80, Assets.welcome);

                if (online_Cl) {
                    batcher.drawSprite(200.0f, fh * 515 / 1280.0f, 350 * 1.1f, 80 * 1.1f, Assets.onlinePlayers);
                } else {
                    batcher.drawSprite(200.0f, fh * 515 / 1280.0f, 350, 80, Assets.onlinePlayers);
                }


                if (friends_Cl) {
                    batcher.drawSprite(600.0f, fh * 515 / 1280.0f, 350 * 1.1f, 80 * 1.1f, Assets.friendsButton);
                } else {
                    batcher.drawSprite(600.0f, fh * 515 / 1280.0f, 350, 80, Assets.friendsButton);
                }

                if (changeNameCl) {
                    batcher.drawSprite(200.0f, fh * 265 / 1280.0f, 350 * 1.1f, 80 * 1.1f, Assets.changeName);
                } else {
                    batcher.drawSprite(200.0f, fh * 265 / 1280.0f, 350, 80, Assets.changeName);
                }

                if (makeFriendBigCl) {
                    batcher.drawSprite(600.0f, fh * 265 / 1280.0f, 350 * 1.1f, 80 * 1.1f, Assets.makeFriendBig);
                } else {
                    batcher.drawSprite(600.0f, fh * 265 / 1280.0f, 350, 80, Assets.makeFriendBig);
                }
            }
            batcher.endBatch();

            if (gamesServices.showChatroomOptions) {
                batcher.beginBatch(Assets.itemsChat);

                if (chatRoom1_Cl) {
                    batcher.drawSprite(400.0f, fh * 915 / 1280.0f, 505 * 1.1f, 100 * 1.1f, Assets.chatroom1);
                } else {
                    batcher.drawSprite(400.0f, fh * 915 / 1280.0f, 505, 100, Assets.chatroom1);
                }

                if (chatRoom2_Cl) {
                    batcher.drawSprite(400.0f, fh * 790 / 1280.0f, 505 * 1.1f, 100 * 1.1f, Assets.chatroom2);
                } else {
                    batcher.drawSprite(400.0f, fh * 790 / 1280.0f, 505, 100, Assets.chatroom2);
                }

                if (chatRoom3_Cl) {
                    batcher.drawSprite(400.0f, fh * 665 / 1280.0f, 505 * 1.1f, 100 * 1.1f, Assets.chatroom3);
                } else {
                    batcher.drawSprite(400.0f, fh * 665 / 1280.0f, 505, 100, Assets.chatroom3);
                }

                if (chatRoom4_Cl) {
                    batcher.drawSprite(400.0f, fh * 540 / 1280.0f, 505 * 1.1f, 100 * 1.1f, Assets.chatroom4);
                } else {
                    batcher.drawSprite(400.0f, fh * 540 / 1280.0f, 505, 100, Assets.chatroom4);
                }

                if (chatRoom5_Cl) {
                    batcher.drawSprite(400.0f, fh * 415 / 1280.0f, 505 * 1.1f, 100 * 1.1f, Assets.chatroom5);
                } else {
                    batcher.drawSprite(400.0f, fh * 415 / 1280.0f, 505, 100, Assets.chatroom5);
                }

                if (chatRoomFr_Cl) {
                    batcher.drawSprite(400.0f, fh * 290 / 1280.0f, 540 * 1.1f, 100 * 1.1f, Assets.friendsChatroom);
                } else {
                    batcher.drawSprite(400.0f, fh * 290 / 1280.0f, 540, 100, Assets.friendsChatroom);
                }

                if (reportChatAbuse_Cl) {
                    batcher.drawSprite(400.0f, fh * 165 / 1280.0f, 505 * 1.1f, 100 * 1.1f, Assets.reportChatAbuse);
                } else {
                    batcher.drawSprite(400.0f, fh * 165 / 1280.0f, 505, 100, Assets.reportChatAbuse);
                }
                batcher.endBatch();

                batcher.beginBatch(Assets.itemsMultiUI1);
                batcher.drawSprite(400.0f, fh * 1195 / 1280.0f, 350, 80, Assets.chatroomsH);

                batcher.endBatch();

            }
            if (gamesServices.myFullGName != null) {
                batcher.beginBatch(Assets.itemsFontColor);
                int[] lengths = Font.lengthAFB(gamesServices.myFullGName);
                // Centers the name on x = 400, with lengths[1] as an extra offset. Integer
                // division is used: lengths[0] = 201 and lengths[1] = 0 give x = 300.
                Assets.fontYellow.drawTextAFB(batcher, gamesServices.myFullGName, 400 - lengths[0] / 2 + lengths[1], fh * 1115 / 1280.0f, 1, 1);
                // The trophy count sits to the right of the trophy icon at x = 380. Its +1 here
                // and the icon's -1 keep the two slightly apart vertically.
                Assets.fontYellow.drawTextAFB(batcher,"x" + gamesServices.myMultiTrophies, 415.0f, fh * 1050 / 1280.0f + 1.0f, 1, 1);
                batcher.endBatch();
            }
            // A GPS error also clears the wait room state before the post-ready dialog is shown.
            // The other error and request cases leave it as it is.
            if (gamesServices.showGameErrorGPS) {
                resetWaitRoomX();
                presentPostReady(deltaTime);
            } else if (gamesServices.screenstate == -1 || gamesServices.showGameErrorPL || gamesServices.showGameErrorPL1 || changeName ||
                    gamesServices.friendWasNotFound || gamesServices.friendshipRequest || reportChatAbuseRequest) {
                presentPostReady(deltaTime);
            } else if (maximumFriends) {
                showMaximumFriends();
            }

            //invites
            for (int i = 0; i < gamesServices.friends.size(); i++) {
                // Setting acceptInvitation makes each incoming invitation raise the dialog only
                // once. If several arrive in the same frame, the inviter fields keep the last one
                // in the list.
                if (gamesServices.friends.get(i).getInvitation && !gamesServices.friends.get(i).acceptInvitation) {
                    gamesServices.friends.get(i).acceptInvitation = true;
                    gamesServices.showInvitationDialog = true;
                    inviterName = gamesServices.friends.get(i).name;
                    inviterTrophies = gamesServices.friends.get(i).trophies;
                    inviterRandNumber = gamesServices.friends.get(i).randNumber;
                    inviterPlNum = gamesServices.friends.get(i).plNum;
                }
            }
            // An open invitation dialog hides any friendship dialog until it is dismissed.
            if (gamesServices.showInvitationDialog) {
                showInvitationDialog();
            } else if (gamesServices.showFriendshipDialog) {
                showFriendshipDialog();
            }
            // Returns so the keyboard is drawn only in the typing modes.
            return;
        }
        //keyboard
        showKeyboard(deltaTime, cupsLowsSymbols);
    }

}
