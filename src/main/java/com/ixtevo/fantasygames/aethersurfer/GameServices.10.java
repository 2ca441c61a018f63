/*
 * Keeps the shared state of a multiplayer race for an Android activity and syncs it through the
 * Firebase Realtime Database. realTimeMessageReceived subscribes to one room node where each child
 * holds a player's latest message; the message's action code decides which fields of the matching
 * pls entry, the score maps and the finished and left arrays change, and then the display hooks
 * run. The room key, rtDBTest and playersUids must be set before subscribing. resetGameVars clears
 * this state between rounds, either fully or keeping the same players for a continued race. The
 * friend methods delete friendship records on both sides.
 */
package com.ixtevo.fantasygames.aethersurfer;

import android.app.Activity;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class GameServices extends Activity {

    // multiplayer
    public List<ScPlFl> pls = new ArrayList<>(); // important multiplayer variable, list of all other players in game
    /**
     * resetGameVars(1) indexes this list in step with pls, so both lists must keep the same order
     * and plGGs must be at least as long as pls.
     */
    public List<ScPlFl> plGGs = new ArrayList<>(); // multiplayer variable, list of all other players in game
    /**
     * Filled in the order "F" messages arrive: the sender's key goes into the first free slot, and
     * a key already present is not added again.
     */
    public String[] finishedPlayers = {" ", " ", " ", " "}; // multiplayer array, free slots hold " "
    public String[] playerIds = {" ", " ", " ", " "}; // multiplayer array
    /**
     * resetGameVars sets every slot back to -1.
     */
    public int[] flPLA = {-1, -1, -1, -1}; // multiplayer array
    /**
     * Filled by "L" messages only while no rematch flag is set; only a full reset clears it.
     */
    public String[] leftPlayers = {" ", " ", " ", " "}; // multiplayer array
    public int[] arr = {0, 0, 0, 0};
    String rPLA = " ";
    String rPLAme = " ";
    String cPLA = " ";
    String cPLAme = " ";
    /**
     * Counts "P" position updates per starting slot, for initPos 0 to 3; other initPos values are
     * not counted, and resetGameVars leaves these counters untouched.
     */
    int[] multiChPos = {0, 0, 0, 0};

    // RealTimehost Multi var
    public final List<String> registeredUids;
    public final List<String> playersUids;
    public final List<String> playRoomChilds;
    public final List<Users> onlinePlayers;
    public final List<Friends> friends;
    public final List<Friends> invitationRooms;
    Map<String, Integer> mParticipantScore;
    /**
     * The value is {cordx, cordy}, taken from a sender's "S" message.
     */
    Map<String, Integer[]> mParticipantFlag;
    Set<String> mFinishedParticipants;


    int removedChild;
    int joinedPlayers;
    /**
     * Indexed by position in pls, not by slot in leftPlayers, and set only in four-player mode.
     */
    boolean[] leftPlPos;
    public int gameScore = 0;
    public int pNUM = 0; // number of players in multiplayer round
    public boolean updatedScoreFlags = false;
    public boolean updatedFlags = false;
    int updateFFrame = 0;
    public int finishedPL = 0;
    public int leftPL = 0; // number of left players
    /**
     * Incremented once for each newly recorded finisher.
     */
    int playLifeSound = 0;
    public int peersLeftPL = 0;
    public int registeredPL = 0;

    boolean paixnidiSTATE = false;
    boolean lookLeft = false;

    public boolean showCredits = false;
    public int creditMyS = 0;
    public boolean credited = false;

    boolean showMatchRoom;
    boolean showMatchRoom1;
    boolean showMatchRoom2;
    boolean showWaitRoom;

    public boolean multiRematched = false;
    public boolean multiRRematched = false;
    public boolean multiGAMER = false;
    public boolean multiGAMEC = false;
    int rematchReplies = 0;
    int continueReplies = 0;
    boolean allFinished = false;
    boolean multiRRR = false;
    boolean contRPr = false;
    boolean showGameErrorGPS = false;
    public int jetSurf = 0;
    /**
     * Set when any "F" message carries a myVelX of 1.
     */
    boolean somebody1st = false;
    String inviterName = null;
    public boolean beginMulti_0 = false;
    String senderToRegister = " ";
    /**
     * Running maxima over peer messages; maxMultiJet takes the "S" scores and also the jet values
     * of "R" and "C" messages.
     */
    int maxMultiLVL = 0;
    int maxMultiJet = 0;
    /**
     * Room key under the autoMultiPlayRooms node, read by realTimeMessageReceived.
     */
    String myRandRoom;
    int myRandRoomNumb;

    public String myUid;
    public boolean startMultiplayer = false;

    private DatabaseReference mDatabase;
    boolean dataDeletedSuccessfullyPopup;
    /**
     * When true, every path used here gets the Test suffix, so test and live data stay apart.
     */
    boolean rtDBTest;

    private DatabaseReference mChatroom;
    private ChildEventListener mChildEventListener;

    private DatabaseReference mRealTimeMessage;

    private ChildEventListener mChatroomEventListener;

    /**
     * PLMODE is both the node suffix and the room capacity. Example: PLMODE 4 with rtDBTest false
     * listens on autoMultiPlayRooms4/<myRandRoom>.
     */
    public  void realTimeMessageReceived(final int PLMODE) { // 2 or 4, start multiplayer listeners

                String autoMultiPlayRoom;
                if (rtDBTest) autoMultiPlayRoom="autoMultiPlayRooms"+PLMODE+"Test";
                else autoMultiPlayRoom="autoMultiPlayRooms"+PLMODE;
                mRealTimeMessage = FirebaseDatabase.getInstance().getReference(autoMultiPlayRoom).child(myRandRoom);

            // The listener is a local and is copied into the field at the end, so it stays
            // reachable after this method returns.
            final ChildEventListener mChildEventListener = new ChildEventListener() {
                        @Override
                        public void onCancelled(DatabaseError error) {}

                        @Override
                        public void onChildMoved(DataSnapshot snapshot, String previousChildName) {}

                        @Override
                        public void onChildAdded(DataSnapshot snapshot, String previousChildName) {
                            // Reset on each call, so afterwards it is 0 or 1 and counts only the
                            // child registered in this call.
                            joinedPlayers=0;
                            // A child is registered only if its key is in playersUids and not yet
                            // in playRoomChilds; unknown keys are never registered.
                            int checkPlayer = 0; for (int l=0; l<playersUids.size(); l++) { if (playersUids.get(l).equals(snapshot.getKey())) { checkPlayer=1; break;}}
                            int checkChilds=0; for (int l=0; l<playRoomChilds.size(); l++) { if (playRoomChilds.get(l).equals(snapshot.getKey())) { checkChilds=1; break;}}
                            if (checkChilds==0 && checkPlayer==1 ) { playRoomChilds.add(snapshot.getKey()); joinedPlayers++;
                            }
                            // Checked after every added child. More children than PLMODE means the
                            // room is overfull, so this client reports, leaves the room and hides
                            // every room screen.
                            if (playRoomChilds.size()>PLMODE) {
                                    showGameErrorGPS=true;
                                    startMultiplayer=false;
                                    broadcastScore(null,2,gameScore,0,0,0,0,0);
                                    leaveRoom();
                                    showWaitRoom=false; showMatchRoom1=false; showMatchRoom=false; showMatchRoom2=false;
                                } else if (playRoomChilds.size()==PLMODE) {
                                    paixnidiSTATE=true;
                                showMatchRoom=true; showMatchRoom2=true;
                                for (int l=0; l<invitationRooms.size(); l++) { if (invitationRooms.get(l).randNumber==myRandRoomNumb) {
                                    for (int f=0; f<friends.size(); f++) { if (friends.get(f).uid.equals(invitationRooms.get(l).inviterName)) friends.get(f).getInvitation=false; } // clears the inviter's invitation flag
                                    invitationRooms.remove(invitationRooms.get(l)); // removes the particular invitation from invitationRooms
                                } }
                                }

                                // After the add above, newEntry is false for any registered key;
                                // combined with checkChilds==0 below, the message is read only for
                                // a key registered in this very call.
                                boolean newEntry=true;

                                for (int o = 0; o < playRoomChilds.size(); o++) {
                                    if ((playRoomChilds.get(o).equals(snapshot.getKey()))) {
                                        newEntry = false;
                                        break;
                                    }
                                }


                                // Own messages are ignored.
                                if (!snapshot.getKey().equals(myUid)) {
                                    if (!newEntry && checkChilds==0 ) {
                                        String from=snapshot.getKey();
                                        PlayRoomMessage message = snapshot.getValue(PlayRoomMessage.class);
                                        // Only an "S" (start) message carries the sender's name,
                                        // jet score, velocity and coordinates; these feed the
                                        // flags display and the room maxima.
                                        if (message.action.equals("S")) {
                                            String PLname=message.name;
                                            int jet=message.myScore;
                                            int velX=message.myVelX; int velY=message.myVelY; int cordx=message.myCordx; int cordy=message.myCordy;
                                            Integer cordz[]={cordx,cordy};
                                            mParticipantFlag.put(from, cordz);
                                            maxMultiLVL=Math.max(message.multiLVL, maxMultiLVL);
                                            maxMultiJet=Math.max(message.myScore,maxMultiJet);
                                            senderToRegister=from;
                                            updatePeerFlagsDisplay(PLMODE,PLname,cordx,cordy,jet,velX,velY);
                                        }
                                        updatePeerScoresDisplay(PLMODE);
                                    }
                                }

                        }

                        // Handles every later update of a player's child; a key equal to myUid or
                        // not in playRoomChilds is ignored, so only registered peers change state.
                        @Override
                        public void onChildChanged(DataSnapshot snapshot, String previousChildName) {
                            int newEntry=0;
                            for (int o=0; o<playRoomChilds.size(); o++) { if ((playRoomChilds.get(o).equals(snapshot.getKey()))) { newEntry=1; break; } }

                            if (!snapshot.getKey().equals(myUid) && newEntry==1) {
                                String from=snapshot.getKey();
                                PlayRoomMessage message = snapshot.getValue(PlayRoomMessage.class);
                                    // Position update sent as scaled integers. Example: myCordx
                                    // 12345 gives 1.2345, myVelX 25 gives 2.5, and myScore 900
                                    // gives a rotation of 90.0.
                                    if (message.action.equals("P")) {
                                        float cordx = ((float)message.myCordx)/10000;
                                        float cordz = ((float)message.myCordy)/10000;
                                        float velX =  ((float)message.myVelX)/10;
                                        float velY =  ((float)message.myVelY)/10;
                                        int animStat= message.multiLVL;
                                        float rotP= ((float)message.myScore)/10;
                                        for (int ch = 0; ch < pls.size(); ch++) {
                                            if (pls.get(ch).playerId.equals(from)) {
                                            pls.get(ch).positionX = cordx; pls.get(ch).positionY = cordz; pls.get(ch).velocityX = velX; pls.get(ch).velocityY = velY; pls.get(ch).rotSurfer = rotP;
                                            // multiLVL above 10 selects the second animation set:
                                            // 13 gives animState 3 with animState2 2, while 3
                                            // gives animState 3 with animState2 1.
                                            if (animStat>10) { pls.get(ch).animState=animStat-10; pls.get(ch).animState2=2;}
                                                else  { pls.get(ch).animState=animStat; pls.get(ch).animState2=1;}

                                            if (pls.get(ch).initPos == 0) {
                                                multiChPos[0]++;
                                            } else if (pls.get(ch).initPos == 1) {
                                                multiChPos[1]++;
                                            } else if (pls.get(ch).initPos == 2) {
                                                multiChPos[2]++;
                                            } else if (pls.get(ch).initPos == 3) {
                                                multiChPos[3]++;
                                            }
                                                }

                                        }
                                    }

                                // Every action except S, P, V and CH carries a score in myScore,
                                // so E, F, L, R, C and J messages overwrite the sender's entry in
                                // mParticipantScore.
                                if (!message.action.equals("S") && !message.action.equals("P") && !message.action.equals("V") &&  !message.action.equals("CH")) {
                                    int score1 = message.myScore;
                                    mParticipantScore.put(from, score1);
                                }

                                // Ended: positionY 2000 is the marker the finish branch also uses
                                // for a player who has finished flying.
                                if (message.action.equals("E")) { // PL ended
                                    for (int ch=0; ch<pls.size(); ch++) {
                                        if (pls.get(ch).playerId.equals(from)) {
                                            pls.get(ch).positionY=2000;
                                        break;
                                            }
                                    }
                                } else if (message.action.equals("F")) { // this user got to the end = FINISHED => message.myVelX==1 => First!
                                    if (message.myVelX==1) { somebody1st=true;
                                        for (int ch = 0; ch < pls.size(); ch++) { if (pls.get(ch).playerId.equals(from)) { pls.get(ch).multiLevel=true; } }
                                        }

                            // Records the sender once, in the first free slot among the first
                            // pNUM. Example in four-player mode with slots {A, " ", " ", " "}: for
                            // B, b=0 holds A, b=1 is free, so B goes there and playLifeSound
                            // rises; a second F from B breaks at once.
                            for (int b=0; b<pNUM; b++) {
                                        if (PLMODE==4) {if ((finishedPlayers[0].equals(from))||(finishedPlayers[1].equals(from))||(finishedPlayers[2].equals(from))||(finishedPlayers[3].equals(from))) break; // already in the list
                                        else if (finishedPlayers[b].equals(" ")) { finishedPlayers[b]=from; playLifeSound++; break; } }
                                        else if (PLMODE==2) { if ((finishedPlayers[0].equals(from))||(finishedPlayers[1].equals(from)))  break;
                                            else if (finishedPlayers[b].equals(" ")) { finishedPlayers[b]=from; playLifeSound++; break; } }
                                    }
                                    for (int ch = 0; ch < pls.size(); ch++) {
                                        if (pls.get(ch).playerId.equals(from)) {
                                            // myVelY carries the trophy count and multiLVL tells
                                            // whether flying is done: 1 sets the 2000 marker, any
                                            // other value sets positionY 0.
                                            pls.get(ch).trophies=message.myVelY; // gets # of TROPHIES
                                        if (message.multiLVL==1) { // message.multLVL==1 means finished flying
                                            pls.get(ch).positionY = 2000;
                                        } else {
                                            pls.get(ch).positionY = 0;
                                        }
                                        break; } }
                                } else if (message.action.equals("L")) { // this user left/abandoned the game = EXIT
                                    // leftPlPos is set only in four-player mode.
                                    if (PLMODE == 4) {
                                        for (int ch = 0; ch < pls.size(); ch++) {
                                            if (pls.get(ch).playerId.equals(from)) {
                                                leftPlPos[ch] = true; } } }
                            // Outside a rematch, the sender takes the first free leftPlayers slot
                            // and lookLeft is raised; a repeated L returns early and skips
                            // updatePeerScoresDisplay.
                            if ((!multiRematched) && (!multiRRematched) && (!multiRRR)) {
                                for (int b = 0; b < pNUM; b++) {
                                    if (leftPlayers[b].equals(from)) return; // already registered as left
                                    else if (leftPlayers[b].equals(" ")) { leftPlayers[b] = from;lookLeft = true; break; }
                             }  } else {
                                // During a rematch, the player's state becomes 2 and leftPL counts
                                // each player once; this relies on pls holding at least pNUM
                                // entries, and the return skips the score display.
                                for (int b = 0; b < pNUM; b++) { // mark the player as left
                                    if (from.equals(pls.get(b).playerId) && pls.get(b).state != 2) { pls.get(b).state = 2; leftPL++; }
                                }
                                return;
                             } } else if (message.action.equals("R")) { // rematched : myVelX odd/even => rematched TRUE/FALSE and multiLVL => jet !
                                    rPLA=from;
                                    for (int ch = 0; ch < pls.size(); ch++) {
                                        if (pls.get(ch).playerId.equals(from)) {
                                            pls.get(ch).jetSurf = message.multiLVL; maxMultiJet=Math.max(pls.get(ch).jetSurf,maxMultiJet);
                                            if (message.myVelX%2==1) pls.get(ch).rematched=true;
                                            else pls.get(ch).rematched=false;
                                            break; } }
                                } else if (message.action.equals("C")) { // continue same race : myVelX odd/even => continue == TRUE/FALSE and multiLVL => jet !
                                    cPLA=from;
                                    for (int ch = 0; ch < pls.size(); ch++) {
                                        if (pls.get(ch).playerId.equals(from)) {
                                            pls.get(ch).jetSurf = message.multiLVL; maxMultiJet=Math.max(pls.get(ch).jetSurf,maxMultiJet);
                                            if (message.myVelX%2==1) pls.get(ch).continueR=true;
                                            else pls.get(ch).continueR=false;
                                            break; } }
                                } else if (message.action.equals("J")) { // JETSURF #
                                    for (int ch = 0; ch < pls.size(); ch++) {
                                        if (pls.get(ch).playerId.equals(from)) {
                                            pls.get(ch).jetSurf = message.multiLVL;
                                            break;
                                        }
                                    } } else if (message.action.equals("V")) {
                                    for (int ch = 0; ch < pls.size(); ch++) {
                                        if (pls.get(ch).playerId.equals(from)) {
                                            pls.get(ch).seeVideo = message.multiLVL == 1;
                                            pls.get(ch).rematched=false; pls.get(ch).continueR=false;  break;
                                        }
                                    } }else if (message.action.equals("CH")) { // entered chatbox
                                    for (int ch = 0; ch < pls.size(); ch++) {
                                        if (pls.get(ch).playerId.equals(from)) {
                                            pls.get(ch).chat = message.multiLVL == 1;
                                            pls.get(ch).rematched=false; pls.get(ch).continueR=false; break;
                                        }
                                    } }

                            // Runs after every accepted peer change except the early returns of an
                            // L message.
                            updatePeerScoresDisplay(PLMODE);
                            } // from not myUid
                }

                        @Override
                        public void onChildRemoved(DataSnapshot snapshot) {
                        }


                    };

                    // Attaching also fires onChildAdded for each child already present, so players
                    // who joined earlier are registered too.
                    mRealTimeMessage.addChildEventListener(mChildEventListener);
                    this.mChildEventListener=mChildEventListener;

    }

    /**
     * Deletes both directions of every friendship: first this user's entry for each friend, then
     * each friend's entry for this user. The writes are only issued here, so
     * dataDeletedSuccessfullyPopup is raised without waiting for them, and the local friends list
     * is left as it is.
     */
    public void removeAllFriends() {
                mDatabase=FirebaseDatabase.getInstance().getReference();
                String friends21;
                if (rtDBTest) friends21="friends21Test"; else friends21="friends21";
                for (int i = 0; i < friends.size(); i++) {
                    Friends friend = friends.get(i);
                        mDatabase.child(friends21).child(myUid).child(friend.uid).setValue(null);
                }
                for (int i = 0; i < friends.size(); i++) {
                    Friends friend = friends.get(i);
                    mDatabase.child(friends21).child(friend.uid).child(myUid).setValue(null);
                }
        dataDeletedSuccessfullyPopup=true;
    }

    /**
     * Does nothing when no chatroom listener is set; otherwise mChatroom must be the reference the
     * listener was attached to.
     */
    public  void removeChatroomListener() {
        if (mChatroomEventListener!=null) mChatroom.removeEventListener(mChatroomEventListener);
    }

    /**
     * Removes both directions and the shared chat messages, then clears the friendship flags on
     * the online entries of both the removed friend and this user.
     */
    public void removeFriend(String idi) { // delete from my DB friends, AND  his DB
        mDatabase=FirebaseDatabase.getInstance().getReference();
        String friends21;
        if (rtDBTest) friends21="friends21Test"; else friends21="friends21";
        mDatabase.child(friends21).child(myUid).child(idi).setValue(null);
        mDatabase.child(friends21).child(idi).child(myUid).setValue(null);
        queryDeleteFriendsChatmessages2(idi,false);
        for (int i = 0; i < onlinePlayers.size(); i++) {
            if (onlinePlayers.get(i).uid.equals(idi) || onlinePlayers.get(i).uid.equals(myUid)) {
                onlinePlayers.get(i).acceptFriendship = false;
                onlinePlayers.get(i).makeFr_Dots = false;
                onlinePlayers.get(i).getFriendship=false;
            }
        }
    }


    /**
     * idi 0 wipes everything for a new match, and idi 1 keeps pNUM and the players for a continued
     * race; for both, and for any other value, the per-round fields at the end are reset.
     */
    public void resetGameVars(int idi) {
        if (idi == 0) {
            for (int i=0; i<4; i++) leftPlPos[i]=false;
            removedChild=0;
            registeredPL=0; peersLeftPL=0;
            registeredUids.clear();
            mParticipantScore.clear(); mParticipantFlag.clear(); mFinishedParticipants.clear();
            pls.clear(); plGGs.clear();
            pNUM=0;
            leftPL=0;
            // Only non-blank slots are rewritten, which gives the same result as blanking all
            // four.
            for (int i = 0; i < 4; i++) { if (!(playerIds[i].equals(" "))) playerIds[i] = " "; if (!(leftPlayers[i].equals(" "))) leftPlayers[i] = " "; }
            for (int i=0; i<4; i++) arr[i]=0;
            updatedScoreFlags=false; updatedFlags=false; updateFFrame=0;
            beginMulti_0=false;
            senderToRegister=" ";
        } else if (idi == 1) { // continuing: just do this
            mParticipantScore.clear(); // notice same pNUM and pls list for next round
            for (int i=0; i<4; i++) arr[i]=0;
                // Players still in the race (state below 2) restart at score 0; players who left
                // get 10000010 and positionY 0 and keep their state, while state 1 drops back to
                // 0.
                for (int i=0; i<pls.size(); i++) { if (pls.get(i).state < 2) { pls.get(i).score = 0; plGGs.get(i).score = 0; }
                    else { pls.get(i).score = 10000010; plGGs.get(i).score = 10000010;
                        pls.get(i).positionY = 0; }
                    if (pls.get(i).state == 1) pls.get(i).state = 0; pls.get(i).credited = false;
                    pls.get(i).rematched = false; pls.get(i).continueR = false;
                    if (plGGs.get(i).state == 1) plGGs.get(i).state = 0; plGGs.get(i).credited = false;
                }
        }

        // Common to every idi value: clears the rematch and continue senders, the round flags and
        // counters, and the finished list for the next round.
        rPLA=" "; rPLAme=" ";
        cPLA=" "; cPLAme=" ";
        for (int i=0; i<4; i++) flPLA[i]=-1;
        gameScore = 0; rematchReplies = 0; continueReplies = 0; credited = false; creditMyS = 0;
        showCredits = false; allFinished = false; somebody1st = false; finishedPL = 0; contRPr = false;
        multiGAMER = false;   multiGAMEC = false;   multiRRematched = false;   multiRematched = false; multiRRR = false;
        for (int i = 0; i < 4; i++) { if (!(finishedPlayers[i].equals(" "))) finishedPlayers[i] = " "; } }


}
