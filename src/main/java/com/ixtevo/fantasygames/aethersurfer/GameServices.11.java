/*
 * Keeps player, chat and tournament state for an Android activity and links it to local
 * preferences and the Firebase Realtime Database. The save methods write chosen fields to the
 * default shared preferences under keys prefixed with PACK. The database methods use node names
 * that switch to a Test variant when rtDBTest is true. Their results come back in asynchronous
 * callbacks that set shared fields and flags such as friendshipRequest, multiStart and
 * tourNrLoaded, which other code must check. The two wait-room methods share registeredUids,
 * playersUids, mWaitroom and mWaitRoomListener, so only one wait room should run at a time.
 */
package com.ixtevo.fantasygames.aethersurfer;

import android.app.Activity;
import android.content.SharedPreferences;

import androidx.room.Room;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import java.util.Date;
import java.util.List;

public abstract class GameServices extends Activity {
    /**
     * Prefix for every preference key written here, so the same field name maps to one key per
     * PACK value.
     */
    String PACK;
    boolean checkUserAge;
    boolean userAgeApproved;
    boolean chatAllowed;
    boolean termsOfChatAccepted;
    int countChatTerms;
    /**
     * The wait-room listener now attached to mWaitroom, kept so it can be detached once a match
     * starts; each wait-room method replaces it.
     */
    private ValueEventListener mWaitRoomListener;
    private DatabaseReference mWaitroom;
    private DatabaseReference mDatabase9;
    /**
     * Written by saveAutoSignIn; nothing in this class sets it, so it stays false unless other
     * code changes it.
     */
    private boolean mAutoStartSignInFlow = false;
    public int cordx;
    public int cordy;
    public String myUid;
    public int jetSurf = 0;
    public int surferMan = 1;
    public int multiLevelGAME = 1;
    public int peersLeftPL = 0;
    public int registeredPL = 0;
    public String myFullGName;
    int myMultiTrophies;
    int myWinnersTrophies;
    /**
     * Ids accepted into the current wait room, rebuilt from scratch on every snapshot and capped
     * at maxPlayers.
     */
    public final List<String> registeredUids;
    /**
     * Ids picked for the match once registeredUids is full; unlike registeredUids it is not
     * cleared at the start of each snapshot.
     */
    public final List<String> playersUids;
    public final List<String> playRoomChilds;
    String myRandRoom;
    int myRandRoomNumb;
    int joinedPlayers;
    /**
     * Copy of joinedPlayers taken only after a snapshot has been fully counted, so readers never
     * see a half-counted value.
     */
    int joinedPlayers1;
    boolean startWaitRoomCountT;
    float waitRoomTickTime;
    boolean multiStart;
    boolean showWaitRoom;
    boolean friendsMultiMode;
    private DatabaseReference mDatabase;
    boolean friendshipRequest;
    boolean friendWasNotFound;
    boolean getFriendFound;
    AccomplishmentsOutbox mOutbox;
    long tournamentNrL;
    int tournamentNr;
    long endTime;
    boolean tournamentExpired;
    int lastTournamentNr;
    boolean tourNrLoaded;
    boolean tourEndTimeLoaded;
    /**
     * When true, every database path used here gets a Test suffix, which keeps test and live data
     * apart.
     */
    boolean rtDBTest;

    /**
     * apply() writes to disk in the background, so a crash right after the call can lose the
     * value.
     */
    public void saveAutoSignIn(){
        SharedPreferences.Editor ed = Room.getDefaultSharedPreferences(GameServices.this).edit();
        ed.putBoolean(PACK + "AutoStartSignInFlow", mAutoStartSignInFlow);
        ed.apply();
    }
    public void saveLocation(){
        SharedPreferences.Editor ed = Room.getDefaultSharedPreferences(GameServices.this).edit();
        ed.putInt(PACK + "cordx", cordx);
        ed.putInt(PACK + "cordy", cordy);
        ed.apply();
    }
    public void savePlayerData(){
        SharedPreferences.Editor ed = Room.getDefaultSharedPreferences(GameServices.this).edit();
        ed.putString(PACK + "myFullGName", myFullGName);
        ed.putInt(PACK + "myMultiTrophies", myMultiTrophies);
        ed.putInt(PACK + "myWinnersTrophies", myWinnersTrophies);
        ed.putInt(PACK + "lastTournamentNr", lastTournamentNr);
        ed.putBoolean(PACK + "checkUserAge", checkUserAge);
        ed.putBoolean(PACK + "userAgeApproved", userAgeApproved);
        ed.apply();
    }
    public void saveTermsOfChatAccepted(){
        SharedPreferences.Editor ed = Room.getDefaultSharedPreferences(GameServices.this).edit();
        ed.putBoolean(PACK + "termsOfChatAccepted", termsOfChatAccepted);
        ed.putBoolean(PACK + "chatAllowed", chatAllowed);
        ed.putInt(PACK + "countChatTerms", countChatTerms);
        ed.apply();
    }
    /**
     * Reads the online-players node once and sends a friendship request to every entry whose name
     * equals friendGetName exactly. Duplicate names each get a request.
     */
    public void searchOnlinePlayers(final String friendGetName){
        mDatabase9 = FirebaseDatabase.getInstance().getReference(rtDBTest ? "onlinePlayersTest" : "onlinePlayers");
        ValueEventListener searchfriendListener9 = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot uidSnapshot : dataSnapshot.getChildren()) {
                    Users users = uidSnapshot.getValue(Users.class);
                    // A child whose data lacks a name would leave users.name null here.
                    if (users.name.equals(friendGetName)){
                        broadcastGetFriendship2(users.uid);
                        getFriendFound = true;
                    }
                }
                // getFriendFound is set but never cleared in this method, so a true from an
                // earlier search stays true. On a cancelled read neither result flag is set.
                if (getFriendFound){
                    friendshipRequest = true;
                } else {
                    friendWasNotFound = true;
                }
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        };
        mDatabase9.addListenerForSingleValueEvent(searchfriendListener9);
    }
    /**
     * Joins the shared pool for maxPlayers and watches it until maxPlayers ids, this player's
     * included, are collected. It writes a PlayRoomMessage under this player's uid carrying a
     * random room name, then listens to the whole pool. Each change rebuilds the player list, and
     * the listener starts the match once the list is full.
     */
    public void startAutoMultiPlayers(final int maxPlayers){
        friendsMultiMode = false;
        myRandRoom = null;
        registeredPL = 0;
        peersLeftPL = 0;
        joinedPlayers1 = 0;
        startWaitRoomCountT = false;
        waitRoomTickTime = 0f;
        registeredUids.clear();
        playersUids.clear();
        playRoomChilds.clear();
        String autoMultiPool = rtDBTest ? "autoMulti"+maxPlayers+"PoolTest" : "autoMulti"+maxPlayers+"Pool";
        mDatabase = FirebaseDatabase.getInstance().getReference();
        // Random room name from 0 to 999,999,999; the listener may later replace it with the room
        // name found in another entry.
        myRandRoom = "playroomId" + (int)(Math.random()*1000000000);
        String myName = myFullGName;
        PlayRoomMessage msg = new PlayRoomMessage(myName, myRandRoom, 0, 0, 0, 0, 0, 0);
        // The pool node is keyed by uid, so calling again with the same uid overwrites this
        // player's entry instead of adding a second one.
        mDatabase.child(autoMultiPool).child(myUid).setValue(msg);
        mWaitroom = FirebaseDatabase.getInstance().getReference().child(autoMultiPool);
        showWaitRoom = true;
        ValueEventListener waitRoomListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Every snapshot holds the whole pool, so the count starts over each time rather
                // than adding to the last count.
                registeredUids.clear();
                joinedPlayers = 0;
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    // This player's own entry is always accepted, whatever the count, because it
                    // is the first registered slot for this id.
                    if (snapshot.getKey().equals(myUid)){
                        boolean elementIsContained = false;
                        for (int i=0; i<registeredUids.size(); i++) {
                            if (registeredUids.get(i).equals(snapshot.getKey()))
                                elementIsContained = true;
                        }
                        if (!elementIsContained) {
                            registeredUids.add(snapshot.getKey());
                            ++joinedPlayers;
                            PlayRoomMessage playroom = snapshot.getValue(PlayRoomMessage.class);
                            // myRandRoom is overwritten by every accepted entry, so after the loop
                            // it holds the action of the last entry accepted in snapshot order.
                            myRandRoom = playroom.action;
                        }
                    } else {
                        boolean elementIsContained = false;
                        for (int i = 0; i < registeredUids.size(); i++) {
                            if (registeredUids.get(i).equals(snapshot.getKey()))
                                elementIsContained = true;
                        }
                        boolean imInRoom = false;
                        for (int i = 0; i < registeredUids.size(); i++) {
                            if (registeredUids.get(i).equals(myUid))
                                imInRoom = true;
                        }
                        // keep one slot free for my own id until it is registered
                        int waitForMe = imInRoom ? 0 : 1;
                        // Example with maxPlayers 2 and entries A, C, then this player: A is added
                        // (0 < 1), C is refused (1 < 1 fails), and this player is still added. The
                        // match becomes A plus this player.
                        if (!elementIsContained && registeredUids.size() < maxPlayers-waitForMe) {
                            registeredUids.add(snapshot.getKey());
                            ++joinedPlayers;
                            PlayRoomMessage playroom = snapshot.getValue(PlayRoomMessage.class);
                            myRandRoom = playroom.action;
                        }
                    }
                }
                joinedPlayers1 = joinedPlayers;
                // The list is full once its size reaches maxPlayers; with maxPlayers 2 that means
                // two ids.
                if (registeredUids.size() > maxPlayers-1 && myRandRoom != null) {
                    for (int i = 0; i < registeredUids.size(); i++) {
                        String playerId = registeredUids.get(i);
                        // playersUids is capped at maxPlayers, so extra ids are never copied.
                        if (playersUids.size() < maxPlayers) {
                            playersUids.add(playerId);
                            String playerId1 = playersUids.get(i);
                        }
                    }
                    if (playersUids.size() == maxPlayers){
                        for (int j = 0; j < playersUids.size(); j++) {
                            // A client starts only if its own uid is among the chosen players;
                            // everyone else keeps waiting.
                            if (playersUids.get(j).equals(myUid)){ //if my id is in list
                                registeredUids.clear();
                                //cleans data from firebaseRTDB:
                                mDatabase.child(autoMultiPool).setValue(null);
                                if (mWaitRoomListener != null) {
                                    // Detaching here stops later pool changes, including the
                                    // deletion above, from running this callback again.
                                    mWaitroom.removeEventListener(mWaitRoomListener);
                                }
                                multiStart = true;
                                // The order matters: game variables are reset first, then
                                // realTimeMessageReceived runs, and only then is the first score
                                // broadcast with -1.
                                resetGameVars(0);
                                realTimeMessageReceived(maxPlayers);
                                broadcastScore(myFullGName, -1, jetSurf, cordx, cordy, multiLevelGAME, surferMan, myMultiTrophies);
                                startWaitRoomCountT = true;
                            }
                        }
                    } else {
                        //clean the collected ids
                        playersUids.clear();
                    }
                }
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        };
        mWaitroom.addValueEventListener(waitRoomListener);
        mWaitRoomListener = waitRoomListener;
    }
    /**
     * Same flow as startAutoMultiPlayers, but inside a room named after myRoomNr, so all friends
     * who pass the same number meet. Any number of ids is read, but only maxPlayers are accepted.
     */
    public void startFriendsMultiPlayers(final int maxPlayers, int myRoomNr){
        friendsMultiMode = true;
        myRandRoom = null;
        registeredPL = 0;
        peersLeftPL = 0;
        joinedPlayers1 = 0;
        startWaitRoomCountT = false;
        waitRoomTickTime = 0f;
        registeredUids.clear();
        playersUids.clear();
        playRoomChilds.clear();
        String friendsMultiPool = rtDBTest ? "friendsMulti"+maxPlayers+"PoolTest" : "friendsMulti"+maxPlayers+"Pool";
        mDatabase = FirebaseDatabase.getInstance().getReference();
        myRandRoomNumb = myRoomNr;
        // A fixed room name in place of a random one. The listener never changes it in this mode,
        // because entries' action fields are not read.
        myRandRoom = "playroomId" + myRoomNr;
        String myName = myFullGName;
        PlayRoomMessage msg = new PlayRoomMessage(myName, myRandRoom, 0, 0, 0, 0, 0, 0);
        mDatabase.child(friendsMultiPool).child(myRandRoom).child(myUid).setValue(msg);
        mWaitroom = FirebaseDatabase.getInstance().getReference().child(friendsMultiPool).child(myRandRoom);
        showWaitRoom = true;
        ValueEventListener waitRoomListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                registeredUids.clear();
                joinedPlayers = 0;
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    if (snapshot.getKey().equals(myUid)){
                        boolean elementIsContained = false;
                        for (int i=0; i<registeredUids.size(); i++) {
                            if (registeredUids.get(i).equals(snapshot.getKey()))
                                elementIsContained = true;
                        }
                        if (!elementIsContained) {
                            registeredUids.add(snapshot.getKey());
                            ++joinedPlayers;
                        }
                    } else {
                        boolean elementIsContained = false;
                        for (int i = 0; i < registeredUids.size(); i++) {
                            if (registeredUids.get(i).equals(snapshot.getKey()))
                                elementIsContained = true;
                        }
                        boolean imInRoom = false;
                        for (int i = 0; i < registeredUids.size(); i++) {
                            if (registeredUids.get(i).equals(myUid))
                                imInRoom = true;
                        }
                        // keep one slot free for my own id until it is registered
                        int waitForMe = imInRoom ? 0 : 1;
                        if (!elementIsContained && registeredUids.size() < maxPlayers-waitForMe) {
                            registeredUids.add(snapshot.getKey());
                            ++joinedPlayers;
                        }
                    }
                }
                joinedPlayers1 = joinedPlayers;
                if (registeredUids.size() > maxPlayers-1 && myRandRoom != null) {
                    for (int i = 0; i < registeredUids.size(); i++) {
                        String playerId = registeredUids.get(i);
                        if (playersUids.size() < maxPlayers) {
                            playersUids.add(playerId);
                            String playerId1 = playersUids.get(i);
                        }
                    }
                    if (playersUids.size() == maxPlayers){
                        for (int j = 0; j < playersUids.size(); j++) {
                            if (playersUids.get(j).equals(myUid)){ //if my id is in list
                                registeredUids.clear();
                                //cleans data from firebaseRTDB:
                                mDatabase.child(friendsMultiPool).child(myRandRoom).child(myUid).setValue(null);
                                if (mWaitRoomListener != null) {
                                    mWaitroom.removeEventListener(mWaitRoomListener);
                                }
                                multiStart = true;
                                resetGameVars(0);
                                realTimeMessageReceived(maxPlayers);
                                broadcastScore(myFullGName, -1, jetSurf, cordx, cordy, multiLevelGAME, surferMan, myMultiTrophies);
                                startWaitRoomCountT = true;
                            }
                        }
                    } else {
                        //clean the collected ids
                        playersUids.clear();
                    }
                }
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        };
        mWaitroom.addValueEventListener(waitRoomListener);
        mWaitRoomListener = waitRoomListener;
    }
    /**
     * Starts two separate one-time reads, of the tournament number and the end time. They can
     * finish in any order, so tourNrLoaded and tourEndTimeLoaded show which result has arrived. A
     * failed or empty read leaves the fields unchanged.
     */
    public void tournamentNrEndTime(){
        mDatabase = FirebaseDatabase.getInstance().getReference();
        String tournamentCountDown = rtDBTest ? "tournamentCountDownTest" : "tournamentCountDown";
        mDatabase.child(tournamentCountDown).child("tournamentNr").get().addOnCompleteListener(new OnCompleteListener<DataSnapshot>() {
            @Override
            public void onComplete(Task<DataSnapshot> task) {
                if (!task.isSuccessful()) {
                    //Firebase Error getting actual tournament Number
                } else {
                    if(task.getResult().getValue() != null) {
                        // Integer values read from the Realtime Database come back as Long, so
                        // this cast expects a whole number at that node.
                        tournamentNrL = (Long) task.getResult().getValue();
                        tournamentNr = (int)tournamentNrL;
                        tourNrLoaded = true;
                        // A new tournament moves the current trophies to myWinnersTrophies and
                        // clears them. For example, with lastTournamentNr 4 and server value 5,
                        // lastTournamentNr becomes 5 and myMultiTrophies drops to 0.
                        if (lastTournamentNr < tournamentNr){
                            lastTournamentNr = tournamentNr;
                            myWinnersTrophies = myMultiTrophies;
                            myMultiTrophies = 0;
                        }
                    }
                }
            }
        });
        mDatabase.child(tournamentCountDown).child("endTime").get().addOnCompleteListener(new OnCompleteListener<DataSnapshot>() {
            @Override
            public void onComplete(Task<DataSnapshot> task) {
                if (!task.isSuccessful()) {
                    //Firebase Error getting tournament end time
                } else {
                    if(task.getResult().getValue() != null) {
                        endTime = (Long) task.getResult().getValue();
                        tourEndTimeLoaded = true;
                        Date dateNow = new Date();
                        int secondsNow = (int)(dateNow.getTime()/1000);
                        // endTime is in milliseconds and is turned into seconds before the current
                        // seconds are subtracted, so timeLeft is in whole seconds.
                        int timeLeft = (int)(endTime/1000)-secondsNow;
                        if (timeLeft <= 0) {
                            tournamentExpired = true;
                            // Unlike a number change, expiry copies the trophies but does not
                            // clear myMultiTrophies.
                            myWinnersTrophies = myMultiTrophies;
                        }
                    }
                }
            }
        });
    }
    /**
     * Sets each message's date to a relative age text built from whole days, then hours, then
     * minutes. A message less than one minute old, or one with a future timestamp, keeps its
     * earlier date text.
     */
    public void updateDateMessage(List<ChatMessage> timeLineMessages){
        Date dateNow = new Date();
        long milisecondsNow = dateNow.getTime();
        for (int i=0; i<timeLineMessages.size(); i++) {
            ChatMessage value = timeLineMessages.get(i);
            // Example: an age of 97,200,000 ms is 1.125 days, giving daysF 1 and hours 3.0, so the
            // text is "1d 3h ago"; minutes are dropped whenever days are shown.
            float days = (milisecondsNow - value.timestamp)/(24f*60f*60f*1000f);
            int daysF = (int)days;
            float hours = (days-daysF)*24f;
            int hoursF = (int)hours;
            float minutes = (hours-hoursF)*60f;
            int minutesF = (int)minutes;
            if (daysF > 0)
                value.date = ""+daysF+"d "+hoursF+"h ago";
            else if (hoursF > 0)
                value.date = ""+hoursF+"h "+minutesF+"m ago";
            else if (minutesF > 0)
                value.date = ""+minutesF+"m ago";
        }
    }
    /**
     * Expects itemScore and mOutbox.leaderboardScore to have at least 20 entries each. Zero and
     * negative scores are ignored.
     */
    public void updateLeaderboards(int[] itemScore) {
        for (int i=0; i<20; i++){
            if (itemScore[i] > 0) {
                // -1 marks a slot with no score yet, so the first positive score always fills it.
                // After that a slot only ever takes a smaller value: 50, then 30, leaves 30, while
                // a later 40 is ignored.
                if (mOutbox.leaderboardScore[i] > itemScore[i] || mOutbox.leaderboardScore[i] == -1) {
                    mOutbox.leaderboardScore[i] = itemScore[i];
                }
            }
        }
    }
}
