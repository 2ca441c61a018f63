package com.ixtevo.fantasygames.aethersurfer;
import com.ixtevo.fantasygames.framework.gl.SpriteBatcher;
import com.ixtevo.fantasygames.framework.impl.GLScreen;

public class GameScreen extends GLScreen {
    boolean backArrow_Cl;
    boolean moveJoined1;
    boolean moveJoined2;
    boolean moveJoined3;
    boolean moveJoined4;
    int joined1X;
    int joined2X;
    int joined3X;
    int joined4X;
    int movePhase1;
    int movePhase2;
    int movePhase3;
    int movePhase4;

    float tickTime;
    float fh;
    SpriteBatcher batcher;

    int dots;
    private void showWaitRoomUI(float deltaTime) {


        batcher.beginBatch(Assets.items5);
        // The background is centred vertically (fh * 640 / 1280 = fh / 2) and spans the full
        // height fh. Y values throughout are written for a 1280-high layout and scaled by fh. For
        // example, fh 1280 gives y 900 for the first row.
        batcher.drawSprite(400, fh * 640f / 1280f, 800f, fh, Assets.multiUI_bgr);
        batcher.endBatch();

        if (gamesServices.startWaitRoomCountT) {
            gamesServices.waitRoomTickTime += deltaTime;
            // Countdown shown from 10 down to 0. For example, waitRoomTickTime 3.4 floors to 3, so
            // 7 is shown. It only goes negative once 11 seconds have passed, so 0 stays on screen
            // for a full second before the room is left.
            int seconds = 10 - (int) Math.floor(gamesServices.waitRoomTickTime);
            if (seconds < 0) {
                // When the countdown runs out, any invitation room whose randNumber matches this
                // player's room number is withdrawn. The inviting friend is unmarked and the
                // removal is broadcast to the other invited names.
                if(gamesServices.invitationRooms.size() > 0) {
                    for (int i = 0; i < gamesServices.invitationRooms.size(); i++) {
                        if(gamesServices.invitationRooms.get(i).randNumber == gamesServices.myRandRoomNumb) {
                            for(int j = 0; j < gamesServices.friends.size(); j++){
                                if(gamesServices.friends.get(j).uid.equals(gamesServices.invitationRooms.get(i).inviterName)) {
                                    gamesServices.friends.get(j).getInvitation = false;
                                }
                            }
                            // A two-player room has no third or fourth name, so null is passed for
                            // them.
                            if(gamesServices.invitationRooms.get(i).plNum == 2) {
                                gamesServices.broadcastRemoveInvitation(gamesServices.invitationRooms.get(i).inviterName, gamesServices.invitationRooms.get(i).name2, null, null, gamesServices.invitationRooms.get(i).randNumber, gamesServices.invitationRooms.get(i).plNum, true);
                            } else {
                                gamesServices.broadcastRemoveInvitation(gamesServices.invitationRooms.get(i).inviterName, gamesServices.invitationRooms.get(i).name2, gamesServices.invitationRooms.get(i).name3, gamesServices.invitationRooms.get(i).name4, gamesServices.invitationRooms.get(i).randNumber, gamesServices.invitationRooms.get(i).plNum, true);
                            }
                            // Removal is by object, not by index.
                            gamesServices.invitationRooms.remove(gamesServices.invitationRooms.get(i));
                        }
                    }
                }

                // The exit call must match both the player count and whether the room came from
                // friends or auto-matching.
                if(gamesServices.multiPlayerMode == 4 && gamesServices.friendsMultiMode == false)
                    gamesServices.exitAutoWaitRoom4();
                else if(gamesServices.multiPlayerMode == 2 && gamesServices.friendsMultiMode == false)
                    gamesServices.exitAutoWaitRoom2();
                else if(gamesServices.multiPlayerMode == 4)
                    gamesServices.exitFriendsWaitRoom4();
                else if(gamesServices.multiPlayerMode == 2)
                    gamesServices.exitFriendsWaitRoom2();
                // All wait and match room flags are cleared and the positions are reset before
                // leaving the room. The method then returns, so nothing else is drawn from this
                // room on this frame.
                gamesServices.showWaitRoom = false;
                gamesServices.showMatchRoom = false;
                gamesServices.showMatchRoom1 = false;
                gamesServices.showMatchRoom2 = false;
                resetWaitRoomX();
                gamesServices.startMultiplayer = false;
                gamesServices.broadcastScore(null, 2, gamesServices.gameScore, 0,0,0,0,   0);
                gamesServices.leaveRoom();
                return;
            }
            else {
                batcher.beginBatch(Assets.itemsBigFont);
                // The length of the number, if the length is two digits, then we draw it differently to the center
                String textString = String.valueOf(seconds);
                int length = textString.length();
                // Position of drawing relative to the center
                int x = 0;
                // Only "10" has two digits here. It is shifted 32 units left so the number still
                // sits near the centre at x 400.
                if(length == 2)
                    x = 32;
                Assets.bigFontRed.drawRedDigits(batcher, textString, 400 - x, fh * 1200f / 1280f, 65);
                batcher.endBatch();
            }
        }

        if (gamesServices.showMatchRoom) {
            // showMatchRoom2 drives the slide-in of all joined rows. Each row is a three-phase
            // animation counted down by movePhaseN.
            if (gamesServices.showMatchRoom2) {

                // In two-player mode the second row is forced to animate along with the first.
                if (gamesServices.multiPlayerMode == 2)
                    moveJoined2 = true;

                // Slide-in animation: move left to 300, bounce right to 440, settle at 400
                if (moveJoined1) {
                    if (movePhase1 == 3) {
                        joined1X -= 100;
                        if (joined1X <= 300) {
                            movePhase1 -= 1;
                        }
                    }
                    else if (movePhase1 == 2) {
                        joined1X += 20;
                        if (joined1X >= 440) {
                            movePhase1 -= 1;
                        }
                    }
                    else if (movePhase1 == 1) {
                        joined1X -= 10;
                        if (joined1X <= 400) {
                            moveJoined1 = false;
                        }
                    }
                }

                if (moveJoined2) {
                    if (movePhase2 == 3) {
                        joined2X -= 100;
                        if (joined2X <= 300) {
                            movePhase2 -= 1;
                        }
                    }
                    else if (movePhase2 == 2) {
                        joined2X += 20;
                        if (joined2X >= 440) {
                            movePhase2 -= 1;
                        }
                    }
                    else if (movePhase2 == 1) {
                        joined2X -= 10;
                        if (joined2X <= 400) {
                            moveJoined2 = false;
                        }
                        // In two-player mode, phase 1 of the second row ends the animation.
                        // movePhase2 = -1 is the signal checked below to start the slide-out, and
                        // every row is snapped back to 400 so they leave together.
                        if (gamesServices.multiPlayerMode == 2) {
                            movePhase2 = -1;
                            gamesServices.showMatchRoom2 = false;
                            joined1X = 400;
                            joined2X = 400;
                            joined3X = 400;
                            joined4X = 400;
                        }
                    }
                }
                // Rows 3 and 4 only exist in four-player mode.
                if (gamesServices.multiPlayerMode == 4) {
                    if (moveJoined3) {
                        if (movePhase3 == 3) {
                            joined3X -= 100;
                            if (joined3X <= 300) {
                                movePhase3 -= 1;
                            }
                        }
                        else if (movePhase3 == 2) {
                            joined3X += 20;
                            if (joined3X >= 440) {
                                movePhase3 -= 1;
                            }
                        }
                        else if (movePhase3 == 1) {
                            joined3X -= 10;
                            if (joined3X <= 400) {
                                moveJoined3 = false;
                            }
                        }
                    }
                    // The fourth row finishing its settle ends the four-player animation.
                    // movePhase4 = -1 starts the slide-out, and all rows are snapped to 400.
                    if (movePhase4 == 3) {
                        joined4X -= 100;
                        if (joined4X <= 300) {
                            movePhase4 -= 1;
                        }
                    }
                    else if (movePhase4 == 2) {
                        joined4X += 20;
                        if (joined4X >= 440) {
                            movePhase4 -= 1;
                        }
                    }
                    else if (movePhase4 == 1) {
                        joined4X -= 10;
                        if (joined4X <= 400) {
                            moveJoined4 = false;
                            movePhase4 = -1;
                            gamesServices.showMatchRoom2 = false;
                            joined1X = 400;
                            joined2X = 400;
                            joined3X = 400;
                            joined4X = 400;
                        }
                    }
                }
            }

            // Once the last row has settled, every row slides right 20 per frame in step. Starting
            // from 400, they reach 1100 after 35 frames.
            if((gamesServices.multiPlayerMode == 4 && movePhase4 == -1) || (gamesServices.multiPlayerMode == 2 && movePhase2 == -1)) {
                joined1X += 20;
                joined2X += 20;
                joined3X += 20;
                joined4X += 20;
            }

            // Rows are drawn after the positions are updated, so each frame shows the new x.
            batcher.beginBatch(Assets.itemsMultiUI);

            batcher.drawSprite(joined1X, fh * 900f / 1280f, 600f, 200f, Assets.playerJoined);
            // The number badge sits 30 right of and 22 above the row centre, so it moves with its
            // row.
            batcher.drawSprite(joined1X + 30, fh * 900f / 1280f + 22, 40f, 45f, Assets.joinedNumb1);

            batcher.drawSprite(joined2X, fh * 700f / 1280f, 600f, 200f, Assets.playerJoined);
            batcher.drawSprite(joined2X + 30, fh * 700f / 1280f + 22, 40f, 45f, Assets.joinedNumb2);
            if (gamesServices.multiPlayerMode == 4) {
                batcher.drawSprite(joined3X, fh * 500f / 1280f, 600f, 200f, Assets.playerJoined);
                batcher.drawSprite(joined3X + 30, fh * 500f / 1280f + 22, 40f, 45f, Assets.joinedNumb3);
                batcher.drawSprite(joined4X, fh * 300f / 1280f, 600f, 200f, Assets.playerJoined);
                batcher.drawSprite(joined4X + 30, fh * 300f / 1280f + 22, 40f, 45f, Assets.joinedNumb4);
            }

            // A pressed back arrow is drawn slightly larger, 330x77 instead of 300x70.
            if (backArrow_Cl) {
                batcher.drawSprite(400, fh * 50f / 1280f, 330f, 77f, Assets.backArrowButton);
            }
            else {
                batcher.drawSprite(400, fh * 50f / 1280f, 300f, 70f, Assets.backArrowButton);
            }
            batcher.endBatch();
            // Only joined1X is tested because all rows move together during the slide-out.
            // Reaching 1100 hands over to showMatchRoom1, resets the joined count and positions,
            // and exits the wait room the same way as the timeout.
            if (joined1X >= 1100) {
                gamesServices.showWaitRoom = false;
                gamesServices.joinedPlayers1 = 0;
                gamesServices.showMatchRoom1 = true;
                gamesServices.showMatchRoom = false;
                resetWaitRoomX();
                if(gamesServices.multiPlayerMode == 4 && gamesServices.friendsMultiMode == false)
                    gamesServices.exitAutoWaitRoom4();
                else if(gamesServices.multiPlayerMode == 2 && gamesServices.friendsMultiMode == false)
                    gamesServices.exitAutoWaitRoom2();
                else if(gamesServices.multiPlayerMode == 4)
                    gamesServices.exitFriendsWaitRoom4();
                else if(gamesServices.multiPlayerMode == 2)
                    gamesServices.exitFriendsWaitRoom2();
            }
        }

        else {
            // This is the waiting state before a match is formed. Each row appears and runs its
            // slide-in only once joinedPlayers1 counts that player.
            batcher.beginBatch(Assets.itemsMultiUI);
            // This is the same three-phase slide-in as above: left to 300, bounce to 440, settle
            // at 400.
            if (moveJoined1) {
                if (movePhase1 == 3) {
                    joined1X -= 100;
                    if (joined1X <= 300) {
                        movePhase1 -= 1;
                    }
                }
                else if (movePhase1 == 2) {
                    joined1X += 20;
                    if (joined1X >= 440) {
                        movePhase1 -= 1;
                    }
                }
                else if (movePhase1 == 1) {
                    joined1X -= 10;
                    if (joined1X <= 400) {
                        moveJoined1 = false;
                    }
                }
            }
            if (backArrow_Cl) {
                batcher.drawSprite(400, fh * 50f / 1280f, 330f, 77f, Assets.backArrowButton);
            }
            else {
                batcher.drawSprite(400, fh * 50f / 1280f, 300f, 70f, Assets.backArrowButton);
            }
            batcher.drawSprite(joined1X, fh * 900f / 1280f, 600f, 200f, Assets.playerJoined);
            batcher.drawSprite(joined1X + 30, fh * 900f / 1280f + 22, 40f, 45f, Assets.joinedNumb1);

            // The second row is shown only when more than one player has joined.
            if (gamesServices.joinedPlayers1 > 1) {
                if (moveJoined2) {

                    if (movePhase2 == 3) {
                        joined2X -= 100;
                        if (joined2X <= 300) {
                            movePhase2 -= 1;
                        }
                    }
                    else if (movePhase2 == 2) {
                        joined2X += 20;
                        if (joined2X >= 440) {
                            movePhase2 -= 1;
                        }
                    }
                    else if (movePhase2 == 1) {
                        joined2X -= 10;
                        if (joined2X <= 400) {
                            moveJoined2 = false;
                        }
                    }
                }
                batcher.drawSprite(joined2X, fh * 700f / 1280f, 600f, 200f, Assets.playerJoined);
                batcher.drawSprite(joined2X + 30, fh * 700f / 1280f + 22, 40f, 45f, Assets.joinedNumb2);
            }
            // The third and fourth rows exist only in four-player mode, gated by the joined count.
            if (gamesServices.joinedPlayers1 > 2 && gamesServices.multiPlayerMode == 4) {
                if (moveJoined3) {
                    if (movePhase3 == 3) {
                        joined3X -= 100;
                        if (joined3X <= 300) {
                            movePhase3 -= 1;
                        }
                    }
                    else if (movePhase3 == 2) {
                        joined3X += 20;
                        if (joined3X >= 440) {
                            movePhase3 -= 1;
                        }
                    }
                    else if (movePhase3 == 1) {
                        joined3X -= 10;
                        if (joined3X <= 400) {
                            moveJoined3 = false;
                        }
                    }
                }
                batcher.drawSprite(joined3X, fh * 500f / 1280f, 600f, 200f, Assets.playerJoined);
                batcher.drawSprite(joined3X + 30, fh * 500f / 1280f + 22, 40f, 45f, Assets.joinedNumb3);
            }
            if (gamesServices.joinedPlayers1 > 3 && gamesServices.multiPlayerMode == 4) {
                if (moveJoined4) {
                    if (movePhase4 == 3) {
                        joined4X -= 100;
                        if (joined4X <= 300) {
                            movePhase4 -= 1;
                        }
                    }
                    else if (movePhase4 == 2) {
                        joined4X += 20;
                        if (joined4X >= 440) {
                            movePhase4 -= 1;
                        }
                    }
                    else if (movePhase4 == 1) {
                        joined4X -= 10;
                        if (joined4X <= 400) {
                            moveJoined4 = false;
                            // Marks the fourth row's animation as done. This is the same -1 value
                            // the match-room branch tests.
                            movePhase4 = -1;
                        }
                    }
                }
                batcher.drawSprite(joined4X, fh * 300f / 1280f, 600f, 200f, Assets.playerJoined);
                batcher.drawSprite(joined4X + 30, fh * 300f / 1280f + 22, 40f, 45f, Assets.joinedNumb4);
            }
            batcher.endBatch();

            // The waiting dots cycle 0, 1, 2, 3, 0, advancing each time more than 0.6 seconds has
            // built up. The timer resets to 0, so any remainder past 0.6 is dropped.
            tickTime += deltaTime;
            if (tickTime > 0.6f) {
                if (dots < 3)
                    dots += 1;
                else
                    dots = 0;
                tickTime = 0;
            }
            if (!gamesServices.showMatchRoom) {

                // A "waiting for player" line with its slot number is drawn for each slot not yet
                // filled. The filled rows above take the same y positions.
                if (gamesServices.joinedPlayers1 < 2) {
                    batcher.beginBatch(Assets.itemsMultiUI);
                    batcher.drawSprite(360, fh * 700f / 1280f, 510f, 45f, Assets.waitingPlayer);
                    batcher.drawSprite(640, fh * 700f / 1280f, 40f, 45f, Assets.waitingNumb2);
                    // dots 0 draws no dot. Each extra dot sits 20 further right, starting at x
                    // 675.
                    if (dots == 1) {
                        batcher.drawSprite(675, fh * 700f / 1280f, 40f, 45f, Assets.waitingDot);
                    }
                    else if (dots == 2) {
                        batcher.drawSprite(675, fh * 700f / 1280f, 40f, 45f, Assets.waitingDot);
                        batcher.drawSprite(695, fh * 700f / 1280f, 40f, 45f, Assets.waitingDot);
                    }
                    else if (dots == 3) {
                        batcher.drawSprite(675, fh * 700f / 1280f, 40f, 45f, Assets.waitingDot);
                        batcher.drawSprite(695, fh * 700f / 1280f, 40f, 45f, Assets.waitingDot);
                        batcher.drawSprite(715, fh * 700f / 1280f, 40f, 45f, Assets.waitingDot);
                    }
                    batcher.endBatch();
                }
                // Slots 3 and 4 are only waited for in four-player mode.
                if (gamesServices.joinedPlayers1 < 3 && gamesServices.multiPlayerMode == 4) {
                    batcher.beginBatch(Assets.itemsMultiUI);
                    batcher.drawSprite(360, fh * 500f / 1280f, 510f, 45f, Assets.waitingPlayer);
                    batcher.drawSprite(640, fh * 500f / 1280f, 40f, 45f, Assets.waitingNumb3);
                    if (dots == 1) {
                        batcher.drawSprite(675, fh * 500f / 1280f, 40f, 45f, Assets.waitingDot);
                    }
                    else if (dots == 2) {
                        batcher.drawSprite(675, fh * 500f / 1280f, 40f, 45f, Assets.waitingDot);
                        batcher.drawSprite(695, fh * 500f / 1280f, 40f, 45f, Assets.waitingDot);
                    }
                    else if (dots == 3) {
                        batcher.drawSprite(675, fh * 500f / 1280f, 40f, 45f, Assets.waitingDot);
                        batcher.drawSprite(695, fh * 500f / 1280f, 40f, 45f, Assets.waitingDot);
                        batcher.drawSprite(715, fh * 500f / 1280f, 40f, 45f, Assets.waitingDot);
                    }
                    batcher.endBatch();
                }
                if (gamesServices.joinedPlayers1 < 4 && gamesServices.multiPlayerMode == 4) {
                    batcher.beginBatch(Assets.itemsMultiUI);
                    batcher.drawSprite(360, fh * 300f / 1280f, 510f, 45f, Assets.waitingPlayer);
                    batcher.drawSprite(640, fh * 300f / 1280f, 40f, 45f, Assets.waitingNumb4);
                    if (dots == 1) {
                        batcher.drawSprite(675, fh * 300f / 1280f, 40f, 45f, Assets.waitingDot);
                    }
                    else if (dots == 2) {
                        batcher.drawSprite(675, fh * 300f / 1280f, 40f, 45f, Assets.waitingDot);
                        batcher.drawSprite(695, fh * 300f / 1280f, 40f, 45f, Assets.waitingDot);
                    }
                    else if (dots == 3) {
                        batcher.drawSprite(675, fh * 300f / 1280f, 40f, 45f, Assets.waitingDot);
                        batcher.drawSprite(695, fh * 300f / 1280f, 40f, 45f, Assets.waitingDot);
                        batcher.drawSprite(715, fh * 300f / 1280f, 40f, 45f, Assets.waitingDot);
                    }
                    batcher.endBatch();
                }
            }
        }
    }
}
