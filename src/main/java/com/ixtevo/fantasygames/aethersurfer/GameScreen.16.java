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

    float fh;
    float fh2;


    Camera2D guiCam;
    Vector2 touchPoint;
    SpriteBatcher batcher;

    Rectangle yesPurchaseBounds;
    boolean yesPurchaseCL;
    Rectangle noPurchaseBounds;
    boolean noPurchaseCL;

    Rectangle backArrowBounds;
    boolean backArrow_Cl;

    Rectangle swipeBounds1;
    float[] swipeUD;
    float tickTimeMaximumFriends;
    boolean maximumFriends;
    String inviterName;
    int inviterTrophies;
    int inviterRandNumber;
    int inviterPlNum;
    int dots;
    float makeFrTime;
    float makeFrHandShakeTime;
    int handShakePh;

    boolean showNoFriendsYet;

    Rectangle invite3FriendsBounds;
    boolean invite3Friends_Cl;
    Rectangle invite1FriendsBounds;
    boolean invite1Friends_Cl;
    Rectangle inviteFriendsBounds;


    // Friends multiplayer screen: animation timers, the friends list, buttons and touch handling.
    private void showFriendsMultiplayer(float deltaTime) {

        if(maximumFriends)
        {
            tickTimeMaximumFriends += deltaTime;
            if (tickTimeMaximumFriends > 2)
            {

                maximumFriends = false;
                tickTimeMaximumFriends = 0;
            }
        }

        makeFrTime += deltaTime;
        if(makeFrTime>0.6f)
        {
            if(dots<3) { dots++;
            }else{dots = 0; }
            makeFrTime = 0;
        }

        makeFrHandShakeTime += deltaTime;
        if(makeFrHandShakeTime>0.15f)
        {
            if(handShakePh<1) { handShakePh++;
            }else{handShakePh = 0; }
            makeFrHandShakeTime = 0;
        }

        batcher.beginBatch(Assets.items5);
        // All vertical positions are authored for a 1280-high layout and scaled by fh; 640*fh/1280
        // is the vertical centre, so the background fills the full 800 x fh view.
        batcher.drawSprite(400, (640 * (fh) / 1280), 800, fh, Assets.multiUI_bgr);
        batcher.endBatch();


        //Строка самого игрока и кнопки приглашения
        if(((fh*900/1280) + swipeUD[1] - 100 > 100 * (fh)/1280 || (fh*900/1280) + swipeUD[1] < 980 * (fh)/1280)
                && gamesServices.friends.size()>0) {

            batcher.beginBatch(Assets.itemsMultiUI1);
            // The two invite-mode buttons show only before anyone is invited. The shade covers
            // whichever mode is not selected: invite3FriendsBCl true means the 4-player mode,
            // false the 2-player mode.
            if(gamesServices.invitedPlayers.size() == 0) {
                //Вставка "Пригласить 3-х друзей (на поле 4 игрока)"
                if(invite3Friends_Cl) {
                    batcher.drawSprite(200, (900 * (fh) / 1280) + swipeUD[1], 330, 88, Assets.invite3Friends);
                    if(!gamesServices.invite3FriendsBCl)
                    batcher.drawSprite(200, (900 * (fh) / 1280) + swipeUD[1], 330, 88, Assets.inviteFriendsShade);
                }else{
                    batcher.drawSprite(200, (900 * (fh) / 1280) + swipeUD[1], 300, 80, Assets.invite3Friends);
                    if(!gamesServices.invite3FriendsBCl)
                    batcher.drawSprite(200, (900 * (fh) / 1280) + swipeUD[1], 300, 80, Assets.inviteFriendsShade);
                }
                //Вставка "Пригласить 1 друга ( на поле 2 игрока)"
                if(invite1Friends_Cl) {
                    batcher.drawSprite(600, (900 * (fh) / 1280) + swipeUD[1], 330, 88, Assets.invite1Friend);
                    if(gamesServices.invite3FriendsBCl)
                        batcher.drawSprite(600, (900 * (fh) / 1280) + swipeUD[1], 330, 88, Assets.inviteFriendsShade);
                }else{
                    batcher.drawSprite(600, (900 * (fh) / 1280) + swipeUD[1], 300, 80, Assets.invite1Friend);
                    if(gamesServices.invite3FriendsBCl)
                        batcher.drawSprite(600, (900 * (fh) / 1280) + swipeUD[1], 300, 80, Assets.inviteFriendsShade);
                }
            }
            // After the first invite in 4-player mode, the buttons are replaced by a counter: one
            // invited shows "2 more", two invited show "1 more". A third invite starts the room,
            // so no "0 more" case is drawn.
            if(gamesServices.invitedPlayers.size() > 0) {
                if (gamesServices.invite3FriendsBCl) {
                    if (gamesServices.invitedPlayers.size() == 1)
                        batcher.drawSprite(400, (900 * (fh) / 1280) + swipeUD[1], 300, 80, Assets.invite2moreFr);
                    if (gamesServices.invitedPlayers.size() == 2)
                        batcher.drawSprite(400, (900 * (fh) / 1280) + swipeUD[1], 300, 80, Assets.invite1moreFr);
                }
            }

            batcher.drawSprite(900, (900 * (fh)/1280) + swipeUD[1], 2, 2, Assets.somethingNothingMUI1);
            batcher.endBatch();

            //Прорисовка фона строки игрока
            batcher.beginBatch(Assets.itemsMultiUI);
            batcher.drawSprite(440, (900 * (fh) / 1280) + swipeUD[1] - 100, 500, 80, Assets.friendPlayersTemp);
            batcher.drawSprite(745, (900 * (fh) / 1280) + swipeUD[1] - 100, 70, 35, Assets.friendsOnline);
            batcher.endBatch();

            //Вставка имени и трофеев игрока
            batcher.beginBatch(Assets.itemsFontColor);
            char[] gName = gamesServices.myFullGName.toCharArray();
            int length = 0;
            if (gamesServices.myFullGName.length() > 20) {
                length = 20;
            } else {
                length = gamesServices.myFullGName.length();
            }

            StringBuilder builderA = new StringBuilder();
            StringBuilder builderA1 = new StringBuilder();
            int[] widthA = new int[2];
            // Name trimming: at most 20 characters, and characters are added only while the
            // rendered width stays under 300. builderA1 is tried one character ahead, so builderA
            // never holds a string of width 300 or more.
            for (int i = 0; i < length; i++) {
                char character = gName[i];
                widthA = Font.lengthAFB(String.valueOf(builderA));
                if (widthA[0] < 300) {

                    builderA1.append(character);
                    widthA = Font.lengthAFB(String.valueOf(builderA1));

                    if(widthA[0] >= 300) break;
                    builderA.append(character);
                }else{ break;}

            }

            String gNAme = builderA.toString();
            widthA = Font.lengthAFB(gNAme);
            // Centred on x=360; widthA[1] is added as a correction returned by Font.lengthAFB
            // alongside the width.
            Assets.fontYellow.drawTextAFB(batcher, gNAme, 360 - widthA[0] / 2 + widthA[1], (900 * (fh) / 1280) + swipeUD[1] - 100, 1, 1);

            String gTrophies = String.valueOf(gamesServices.myMultiTrophies);
            // Trophies above 999 are shown in whole thousands, rounded down: 1999 shows "1K",
            // 12500 shows "12K".
            if(gamesServices.myMultiTrophies>999){
                int thNums = (int) Math.floor(gamesServices.myMultiTrophies/1000f);
                gTrophies = String.valueOf(thNums) + "K";
            }
            gTrophies = "x"+gTrophies;
            Assets.fontYellow.drawTextAFB(batcher, gTrophies, 575, (900 * (fh) / 1280) + swipeUD[1] - 100, 1, 1);

            batcher.drawSprite(540, (900 * (fh) / 1280) + swipeUD[1] - 100, 40, 40, Assets.trophyFc);
            //Прорисовка необходимых графических полей

            batcher.endBatch();
        }


        // With no friends only the dialog buttons and the back arrow react. Touch-down marks a
        // button as pressed for drawing; the action fires on touch-up.
        if(gamesServices.friends.size()==0) {
            showNoFriendsYet = true;
            List<Input.TouchEvent> _touchEvents = game.getInput().getTouchEvents();
            for (int i = 0, length = _touchEvents.size(); i < length; i++) {
                Input.TouchEvent event = _touchEvents.get(i);
                touchPoint.set(event.x, event.y);
                guiCam.touchToWorld(touchPoint);
                if(game.getInput().isTouchDown(0)) {
                    clearbuttonMultiUIClicked();

                    if(gamesServices.showFriendshipDialog) {

                        if(OverlapTester.pointInRectangle(yesPurchaseBounds, touchPoint)){
                            yesPurchaseCL = true;
                        }else if(OverlapTester.pointInRectangle(noPurchaseBounds, touchPoint)){
                            noPurchaseCL = true;
                        }

                    }else {
                        if(showNoFriendsYet){
                            if(OverlapTester.pointInRectangle(backArrowBounds, touchPoint)){
                                backArrow_Cl = true;
                            }
                        }
                    }
                }
            }

            for (int i = 0, length = _touchEvents.size(); i < length && i < _touchEvents.size(); i++) {
                Input.TouchEvent event = _touchEvents.get(i);
                touchPoint.set(event.x, event.y);
                guiCam.touchToWorld(touchPoint);
                if(event.type == Input.TouchEvent.TOUCH_UP) {
                    clearbuttonMultiUIClicked();

                    if(gamesServices.showFriendshipDialog) {

                        if(OverlapTester.pointInRectangle(yesPurchaseBounds, touchPoint)){
                            Assets.playSound(Assets.clickSound, 1.0f);
                            yesFriendshipDialog();


                        }else if(OverlapTester.pointInRectangle(noPurchaseBounds, touchPoint)){
                            Assets.playSound(Assets.clickSound, 1.0f);
                            noFriendshipDialog();


                        }

                    }else {

                        if(showNoFriendsYet){
                            if(OverlapTester.pointInRectangle(backArrowBounds, touchPoint)){
                                gamesServices.showFriendsMultiplayer = false;
                                // Returning here skips the rest of this frame's drawing, since the
                                // screen is being closed.
                                return;
                            }
                        }

                    }
                }
            }

        }

        // The touch loops run once per friend, so with n friends each event is tested n times. The
        // clicked flags are reset at the start of each pass, which keeps the result the same on
        // every pass.
        for(int i=0; i<gamesServices.friends.size(); i++)
        {
            showNoFriendsYet = false;
            Friends invitedFriend = gamesServices.friends.get(i);


            // The first friend row sits 200 units below the 900 line, one row under the player's
            // own row; each later friend is 100 units lower.
            float offsetY = (fh * 900 / 1280) - 200 + swipeUD[1];

            //Детектирование кликов на выбираемый элемент "Пригласить" для каждого из онлайн-друзей
            List<Input.TouchEvent> _touchEvents = game.getInput().getTouchEvents();
            for (int t = 0, length = _touchEvents.size(); t < length; t++) {
                Input.TouchEvent event = _touchEvents.get(t);
                touchPoint.set(event.x, event.y);
                guiCam.touchToWorld(touchPoint);
                if(game.getInput().isTouchDown(0)) {

                    clearbuttonMultiUIClicked();

                    if(gamesServices.showInvitationDialog || gamesServices.showFriendshipDialog){
                        if(OverlapTester.pointInRectangle(yesPurchaseBounds, touchPoint)){
                            yesPurchaseCL = true;
                        }else if(OverlapTester.pointInRectangle(noPurchaseBounds, touchPoint)){
                            noPurchaseCL = true;
                        }
                    } else{
                        // Invite-button bounds are rebuilt from the current scroll offset so they
                        // follow the drawn buttons. The touch-up handling below reads the
                        // rectangles set here.
                        invite3FriendsBounds = new Rectangle(50, (900 * (fh)/1280) + swipeUD[1] - 40, 300, 80);
                        invite1FriendsBounds = new Rectangle(450, (900 * (fh)/1280) + swipeUD[1] - 40, 300, 80);
                        if(OverlapTester.pointInRectangle(backArrowBounds, touchPoint))
                            backArrow_Cl = true;

                        if(!gamesServices.showFriendsRoom) {
                            if(gamesServices.invitedPlayers.size() == 0
                            && OverlapTester.pointInRectangle(invite3FriendsBounds, touchPoint))
                                invite3Friends_Cl = true;
                            else if(gamesServices.invitedPlayers.size() == 0
                                    && OverlapTester.pointInRectangle(invite1FriendsBounds, touchPoint))
                                invite1Friends_Cl = true;
                            else {
                                for (int f = 0; f < gamesServices.friends.size(); f++) {
                                    gamesServices.friends.get(f).removeFr_Cl = false;
                                    // Hit area for friend f's invite button, 150x80 centred at
                                    // x=95; offline friends cannot be pressed.
                                    inviteFriendsBounds = new Rectangle(20, offsetY - (f * 100) - 40, 150, 80);
                                    if (gamesServices.friends.get(f).playerIsOnline && OverlapTester.pointInRectangle(inviteFriendsBounds, touchPoint)) {
                                        gamesServices.friends.get(f).removeFr_Cl = true;
                                    }
                                }

                            }
                        }
                    }

                }
            }

            //Выявление клика на выбираемый элемент "Пригласить" для каждого из онлайн-друзей
            for (int t = 0, length = _touchEvents.size(); t < length && t < _touchEvents.size(); t++) {
                Input.TouchEvent event = _touchEvents.get(t);
                touchPoint.set(event.x, event.y);
                guiCam.touchToWorld(touchPoint);
                if(event.type == Input.TouchEvent.TOUCH_UP) {
                    clearbuttonMultiUIClicked();

                    if(gamesServices.showInvitationDialog) {

                        if(OverlapTester.pointInRectangle(yesPurchaseBounds, touchPoint)){
                            Assets.playSound(Assets.clickSound, 1.0f);
                            yesInvitationDialog();

                        }else if(OverlapTester.pointInRectangle(noPurchaseBounds, touchPoint)){
                            Assets.playSound(Assets.clickSound, 1.0f);
                            noInvitationDialog();
                        }


                    } else if(gamesServices.showFriendshipDialog) {

                        if(OverlapTester.pointInRectangle(yesPurchaseBounds, touchPoint)){
                            Assets.playSound(Assets.clickSound, 1.0f);
                            yesFriendshipDialog();
                        }else if(OverlapTester.pointInRectangle(noPurchaseBounds, touchPoint)){
                            Assets.playSound(Assets.clickSound, 1.0f);
                            noFriendshipDialog();
                        }

                    } else {

                        if(OverlapTester.pointInRectangle(backArrowBounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound, 1.0f);
                            gamesServices.showFriendsMultiplayer = false;
                        }

                        if(!gamesServices.showFriendsRoom) {
                            if(gamesServices.invitedPlayers.size() == 0
                            && OverlapTester.pointInRectangle(invite3FriendsBounds, touchPoint))
                                gamesServices.invite3FriendsBCl = true;
                            else if(gamesServices.invitedPlayers.size() == 0
                            && OverlapTester.pointInRectangle(invite1FriendsBounds, touchPoint))
                                gamesServices.invite3FriendsBCl = false;
                            else {
                                for (int f = 0; f < gamesServices.friends.size(); f++) {
                                    // The pressed flag set on touch-down picks the friend. If that
                                    // friend has sent us an invitation, the accept dialog opens
                                    // instead of a new invite being sent; a friend already showing
                                    // dots is not invited twice.
                                    if (gamesServices.friends.get(f).removeFr_Cl && gamesServices.friends.get(f).getInvitation) {
                                        gamesServices.showInvitationDialog = true;
                                        inviterName = gamesServices.friends.get(f).name;
                                        inviterTrophies = gamesServices.friends.get(f).trophies;
                                        inviterRandNumber = gamesServices.friends.get(f).randNumber;
                                        inviterPlNum = gamesServices.friends.get(f).plNum;

                                    } else if (gamesServices.friends.get(f).removeFr_Cl && !gamesServices.friends.get(f).inviteFr_Dots) {

                                        gamesServices.friends.get(f).inviteFr_Dots = true;
                                        gamesServices.invitedPlayers.add(gamesServices.friends.get(f).uid);


                                        // The room starts once the chosen mode is full: 3 invitees
                                        // for the 4-player mode, 1 for the 2-player mode. The
                                        // player count passed on is invitees + 1.
                                        if (gamesServices.invitedPlayers.size() == 3 && gamesServices.invite3FriendsBCl
                                                || gamesServices.invitedPlayers.size() == 1 && !gamesServices.invite3FriendsBCl) {
                                            Friends invRoom = null;
                                            // Shared room id from 0 to 999999999; it is sent with
                                            // every broadcast and to startFriendsMultiPlayers so
                                            // all participants join the same room.
                                            int randN = (int) (Math.random() * 1000000000);
                                            if (!gamesServices.invite3FriendsBCl) {
                                                invRoom = new Friends(gamesServices.myUid, null, gamesServices.invitedPlayers.get(0),
                                                        null, null, gamesServices.myUid, null, 0, false, false,
                                                        false, false, false, randN, gamesServices.invitedPlayers.size() + 1);
                                                gamesServices.invitationRooms.add(invRoom);
                                                gamesServices.broadcastGetInvitation(gamesServices.invitedPlayers.get(0), null, null, true, randN,
                                                        gamesServices.invitedPlayers.size() + 1);
                                            } else {

                                                invRoom = new Friends(gamesServices.myUid, null, gamesServices.invitedPlayers.get(0),
                                                        gamesServices.invitedPlayers.get(1), gamesServices.invitedPlayers.get(2), gamesServices.myUid, null, 0, false, false,
                                                        false, false, false, randN, gamesServices.invitedPlayers.size() + 1);
                                                gamesServices.invitationRooms.add(invRoom);
                                                // Each invitee gets its own broadcast that names
                                                // itself first and the other two after it.
                                                for (int p = 0; p < gamesServices.invitedPlayers.size(); p++) {
                                                    if (p == 0)
                                                        gamesServices.broadcastGetInvitation(gamesServices.invitedPlayers.get(0), gamesServices.invitedPlayers.get(1), gamesServices.invitedPlayers.get(2), true, randN,
                                                                gamesServices.invitedPlayers.size() + 1);
                                                    else if (p == 1)
                                                        gamesServices.broadcastGetInvitation(gamesServices.invitedPlayers.get(1), gamesServices.invitedPlayers.get(0), gamesServices.invitedPlayers.get(2), true, randN,
                                                                gamesServices.invitedPlayers.size() + 1);
                                                    else if (p == 2)
                                                        gamesServices.broadcastGetInvitation(gamesServices.invitedPlayers.get(2), gamesServices.invitedPlayers.get(0), gamesServices.invitedPlayers.get(1), true, randN,
                                                                gamesServices.invitedPlayers.size() + 1);

                                                }
                                            }

                                            if (gamesServices.invite3FriendsBCl) {
                                                gamesServices.multiPlayerMode = 4;
                                                gamesServices.startFriendsMultiPlayers(4, randN);
                                            } else {
                                                gamesServices.multiPlayerMode = 2;
                                                gamesServices.startFriendsMultiPlayers(2, randN);
                                            }
                                            gamesServices.showFriendsRoom = true;

                                            // Reset per-friend waiting state and the invite list,
                                            // so the next visit to this screen starts empty.
                                            for (int k = 0; k < gamesServices.friends.size(); k++) {
                                                gamesServices.friends.get(k).inviteFr_Dots = false;
                                            }

                                            gamesServices.invitedPlayers.clear();
                                            gamesServices.showFriendsMultiplayer = false;
                                        }
                                    }

                                    // Clear the press flag after handling, so a later touch-up
                                    // without a new press does not trigger this friend again.
                                    gamesServices.friends.get(f).removeFr_Cl = false;
                                }


                            }
                        }

                    }

                }
            }



            //Прорисовка фона и аватарки для онлайн-друга
            offsetY = offsetY - i * 100;
            if(offsetY> 100 * (fh)/1280 && offsetY < 980 * (fh)/1280) {

                batcher.beginBatch(Assets.itemsMultiUI);
                batcher.drawSprite(440, offsetY, 500, 80, Assets.friendPlayersTemp);
                if (invitedFriend.playerIsOnline)
                    batcher.drawSprite(745, offsetY, 70, 35, Assets.friendsOnline);
                else
                    batcher.drawSprite(745, offsetY, 70, 35, Assets.friendsOffline);

                //Прорисовка иконки или анимации "Пригласить"
                if (invitedFriend.getInvitation) {
                    batcher.drawSprite(95, offsetY, 150, 80, Assets.makeFriendTemp);
                    if (handShakePh == 0)
                        batcher.drawSprite(95, offsetY, 130, 70, Assets.smallThunder);
                } else {
                    if (!invitedFriend.inviteFr_Dots) {
                        if (invitedFriend.removeFr_Cl) {

                            batcher.drawSprite(95, offsetY, 165, 88, Assets.inviteFriend);
                            if (!invitedFriend.playerIsOnline)
                                batcher.drawSprite(95, offsetY, 165, 88, Assets.inviteShade);
                        } else {

                            batcher.drawSprite(95, offsetY, 150, 80, Assets.inviteFriend);
                            if (!invitedFriend.playerIsOnline)
                                batcher.drawSprite(95, offsetY, 150, 80, Assets.inviteShade);

                        }
                    } else {
                        batcher.drawSprite(95, offsetY, 150, 80, Assets.makeFriendTemp);
                        if (dots == 1) {
                            batcher.drawSprite(95 - 20, offsetY - 20, 10, 10, Assets.makeFr_Dot);
                        } else if (dots == 2) {
                            batcher.drawSprite(95 - 20, offsetY - 20, 10, 10, Assets.makeFr_Dot);
                            batcher.drawSprite(95, offsetY - 20, 10, 10, Assets.makeFr_Dot);
                        } else if (dots == 3) {
                            batcher.drawSprite(95 - 20, offsetY - 20, 10, 10, Assets.makeFr_Dot);
                            batcher.drawSprite(95, offsetY - 20, 10, 10, Assets.makeFr_Dot);
                            batcher.drawSprite(95 + 20, offsetY - 20, 10, 10, Assets.makeFr_Dot);
                        }
                    }
                }

                batcher.endBatch();


                //Вставка имени и трофеев для онлайн-друга
                batcher.beginBatch(Assets.itemsFontColor);

                char[] frName = invitedFriend.name.toCharArray();
                int length = 0;
                if (invitedFriend.name.length() > 20) {
                    length = 20;
                } else {
                    length = invitedFriend.name.length();
                }

                StringBuilder builderA = new StringBuilder();
                StringBuilder builderA1 = new StringBuilder();
                int[] widthA = new int[2];
                for (int k = 0; k < length; k++) {
                    char character = frName[k];
                    widthA = Font.lengthAFB(String.valueOf(builderA));
                    if (widthA[0] < 300) {

                        builderA1.append(character);
                        widthA = Font.lengthAFB(String.valueOf(builderA1));

                        if (widthA[0] >= 300)
                            break;
                        builderA.append(character);
                    } else {
                        break;
                    }

                }

                // The trimmed name is stored back into the friend, so the shortened text replaces
                // the full name for all later frames.
                invitedFriend.name = builderA.toString();
                widthA = Font.lengthAFB(invitedFriend.name);
                Assets.fontYellow.drawTextAFB(batcher, invitedFriend.name, 360 - widthA[0] / 2 + widthA[1], offsetY, 1, 1);

                String myMltpl = String.valueOf(invitedFriend.trophies);
                if (invitedFriend.trophies > 999) {
                    int thNums = (int) Math.floor(invitedFriend.trophies / 1000f);
                    myMltpl = String.valueOf(thNums) + "K";
                }
                myMltpl = "x" + myMltpl;
                Assets.fontYellow.drawTextAFB(batcher, myMltpl, 575, offsetY, 1, 1);

                batcher.drawSprite(540, offsetY, 40, 40, Assets.trophyFc);
                //Прорисовка необходимых графических полей

                batcher.endBatch();
            }

        }

        // Scrolling runs only when friends exist, no invitation dialog or room is up, and the rows
        // do not fit: each row takes 100 units, counting the friends plus 2 rows, against 780
        // scaled units of list space.
        if(!showNoFriendsYet)
        //Обработка режима скроллинга, если экранное поле мультиплеера заполнено на максимум
        if(!gamesServices.showInvitationDialog && !gamesServices.showFriendsRoom) {
            if ((gamesServices.friends.size() + 2) * 100 > (780 * (fh) / 1280)) {

                onlinePlayersSwipe(gamesServices.friends.size() + 2, swipeBounds1);

            }
        }

        // The header and footer backgrounds are drawn after the list, so they cover rows scrolled
        // under them.
        batcher.beginBatch(Assets.itemsMultiUI);
        batcher.drawSprite(400, fh - (300 * (fh) / 2560), 800, 300 * (fh) / 1280, Assets.onlineplayers_bgr);
        batcher.drawSprite(400, (100 * (fh) / 2560), 800, 100 * (fh) / 1280, Assets.onlineplayers_bgr);
        batcher.drawSprite(400,1130 * (fh)/1280, 670, 225 * (fh)/1280, Assets.multiBigTemplate);
        batcher.drawSprite(400,1115 * (fh)/1280, 450, 80, Assets.typeTemplate);
        batcher.drawSprite(380,(1050 * (fh)/1280) + 1, 40, 40, Assets.multiTrophy);
        if(backArrow_Cl)
        batcher.drawSprite(400,50 * (fh)/1280, 330, 77, Assets.backArrowButton);
        else
        batcher.drawSprite(400,50 * (fh)/1280, 300, 70, Assets.backArrowButton);
        batcher.endBatch();

        batcher.beginBatch(Assets.itemsMultiUI1);
        batcher.drawSprite(400,1195 * (fh)/1280, 430, 80, Assets.inviteFriendsH);
        batcher.endBatch();

        // The player's full, untrimmed name is drawn in the header; this block is skipped while
        // the name is null.
        if(gamesServices.myFullGName != null) {
        batcher.beginBatch(Assets.itemsFontColor);

            int[] widthA = Font.lengthAFB(gamesServices.myFullGName);

            Assets.fontYellow.drawTextAFB(batcher, gamesServices.myFullGName, 400 - widthA[0] / 2 + widthA[1], 1115 * (fh) / 1280, 1, 1);
            Assets.fontYellow.drawTextAFB(batcher, "x" + gamesServices.myMultiTrophies, 415, (1050 * (fh)/1280) - 1, 1, 1);

        batcher.endBatch();
        }

        if(maximumFriends)
        showMaximumFriends();

        // Dialogs are drawn last so they appear on top. The invitation dialog takes priority when
        // both flags are set, the same order the touch-up handling uses.
        if(gamesServices.showInvitationDialog){
            showInvitationDialog();
        }else if(gamesServices.showFriendshipDialog){
            showFriendshipDialog();
        }
    }

}
