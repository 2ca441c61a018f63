/*
 * Base activity that links Google sign-in to Firebase and writes the game's online state into the
 * Realtime Database: chat messages, friend requests and acceptances, room invitations, abuse
 * reports, multiplayer scores and name changes. A successful sign-in fills firebaseUser and myUid,
 * and almost every broadcast method uses myUid as its own key, so those methods rely on sign-in
 * having finished first. The rtDBTest flag picks every database path, swapping each top-level node
 * for its "Test" twin. Reads use single-value listeners whose callbacks refill the shared room-id
 * lists and then pass them on to the query methods. Writes use setValue, which replaces whatever
 * already sits at the target path.
 */
package com.ixtevo.fantasygames.aethersurfer;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import java.util.List;

public abstract class GameServices extends Activity {

    /**
     * Set from mAuth after a successful silent sign-in and cleared in signOut. While it is null,
     * deleteOldPlayrooms2 and deleteOldPlayrooms4 do nothing.
     */
    FirebaseUser firebaseUser;
    private FirebaseAuth mAuth;

    private GoogleSignInClient mGoogleSignInClient;
    /**
     * Starts at -1, which matches no branch in executeGoogleServices. The values 1, 2, 4 and 10
     * choose achievements, leaderboards, cloud load and multiplayer.
     */
    public int signInMode = -1;
    /**
     * Set to -2 when no activity can handle the sign-in intent.
     */
    public int screenstate = 0;
    public int multiPlayerMode;

    public String myFullGName;
    private DatabaseReference mDatabase;
    private DatabaseReference mDatabase2;
    private DatabaseReference mDatabase3;
    private DatabaseReference mDatabase8;
    private DatabaseReference mDatabase10;

    public String myUid;
    int myMultiTrophies;
    AccomplishmentsOutbox mOutbox;
    String myRandRoom;
    /**
     * Keys of the rooms under the autoMultiPlayRooms4 node, rebuilt by deleteOldPlayrooms4.
     * playRoomIds2 does the same for autoMultiPlayRooms2.
     */
    public final List<String> playRoomIds4;
    public final List<String> playRoomIds2;
    public final List<Users> onlinePlayers;
    public final List<Friends> friends;
    int joinedPlayers1;
    int tournamentNr;
    /**
     * Works with tourEndTimeLoaded to decide whether a successful silent sign-in calls
     * tournamentNrEndTime again. Both must be true to skip that call.
     */
    boolean tourNrLoaded;
    boolean tourEndTimeLoaded;
    /**
     * When true, every method writes to the node name with "Test" appended, for example
     * "friends21Test" instead of "friends21".
     */
    boolean rtDBTest;

    /**
     * Runs the sign-in asynchronously, and the callback runs on this activity. On success it calls
     * onConnected and then reads the current Firebase user. It records myUid and calls
     * onlinePlayers only when both that user and myFullGName are non-null, so a missing game name
     * leaves myUid unset. A failure goes to onDisconnected.
     */
    private void signInSilently() {
        // Try to sign in silently using mGoogleSignInClient (no need for UI prompts)
        Task<GoogleSignInAccount> signInTask = mGoogleSignInClient.silentSignIn();
        signInTask.addOnCompleteListener(this, new OnCompleteListener<GoogleSignInAccount>() {
            @Override
            public void onComplete(Task<GoogleSignInAccount> task) {
                if (task.isSuccessful()) {
                    // Signed in
                    onConnected(task.getResult());
                    firebaseUser = mAuth.getCurrentUser();
                    if(firebaseUser != null && myFullGName != null) {
                        myUid = firebaseUser.getUid();
                        onlinePlayers();
                        // Tournament data is reloaded only while at least one of the two flags is
                        // still false.
                        if(!tourEndTimeLoaded || !tourNrLoaded) {
                            tournamentNrEndTime();
                        }
                    }
                } else {
                    // NOT Signed in
                    onDisconnected();
                }
            }
        });

    }

    private void startSignInIntent() {
        try {
            // The result is delivered to onActivityResult with request code 9000022, so that
            // handler must check the same number.
            startActivityForResult(mGoogleSignInClient.getSignInIntent(), 9000022);
        } catch (ActivityNotFoundException e) {
            screenstate = -2;
            e.printStackTrace();
        }
    }
    /**
     * Does nothing unless isSignedIn returns true. The Google sign-out finishes later, but the
     * remaining steps run right away. onDisconnected runs in the callback even when the sign-out
     * failed.
     */
    private void signOut() {
        if (!isSignedIn()) {
            return;
        }
        mGoogleSignInClient.signOut().addOnCompleteListener(this,
                new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        if (!task.isSuccessful()) {
                            handleException(task.getException(), "signOut() " +
                                    "failed!");
                        }
                        onDisconnected();
                    }
                });
        // savePlayerData and exitOnlinePlayers run before firebaseUser is cleared and FirebaseAuth
        // signs out, so they still find firebaseUser and myUid set.
        savePlayerData();
        exitOnlinePlayers();
        firebaseUser = null;
        FirebaseAuth.getInstance().signOut();
    }
    
    /**
     * messageFrom picks the node: 1 to 5 are the public chatrooms, 6 is the friends node and 7 is
     * the multiplayer chatrooms, each with a "Test" suffix under rtDBTest. Values below 1 keep the
     * default "chatroom1" and are written there. Values above 7 match no write branch, so nothing
     * is stored. Public messages are keyed by fullName, so a second message with the same fullName
     * replaces the first.
     */
    public void broadcastChatMessage(int messageFrom, String chatMessage, String multiPlayerRoomName, long timestamp, String fullName) {
        mDatabase = FirebaseDatabase.getInstance().getReference();
        String room = "chatroom1";
        if(messageFrom == 1) {
            if(rtDBTest) {
                room = "chatroom1Test";
            } else {
                room = "chatroom1";
            }
        } else if(messageFrom == 2) {
            if(rtDBTest) {
                room = "chatroom2Test";
            } else {
                room = "chatroom2";
            }
        } else if(messageFrom == 3) {
            if(rtDBTest) {
                room = "chatroom3Test";
            } else {
                room = "chatroom3";
            }
        } else if(messageFrom == 4) {
            if(rtDBTest) {
                room = "chatroom4Test";
            } else {
                room = "chatroom4";
            }
        } else if(messageFrom == 5) {
            if(rtDBTest) {
                room = "chatroom5Test";
            } else {
                room = "chatroom5";
            }
        } else if(messageFrom == 6) {
            if(rtDBTest) {
                room = "friends21Test";
            } else {
                room = "friends21";
            }
        } else if(messageFrom == 7) {
            if(rtDBTest) {
                room = "MultiChatroomsTest";
            } else {
                room = "MultiChatrooms";
            }
        }
        ChatMessage writeMessage = new ChatMessage(myUid, null, chatMessage, myFullGName, multiPlayerRoomName, timestamp, fullName);
        if(messageFrom < 6) {
            mDatabase.child(room).child(fullName).setValue(writeMessage);
        } else if(messageFrom == 6) {
            // For friends chat, the message goes into the sender's own friendsChatInbox and then
            // into the inbox of every entry in friends. With an empty friends list, only the
            // sender's copy is written.
            mDatabase.child(room).child(myUid).child("friendsChatInbox").child(fullName).setValue(writeMessage);
            for(int g=0; g<friends.size();g++) {
                mDatabase.child(room).child(friends.get(g).uid).child("friendsChatInbox").child(fullName).setValue(writeMessage);
            }
        } else if(messageFrom == 7) {
            // Needs myRandRoom to be set. The message lands at MultiChatrooms, then myRandRoom,
            // then fullName.
            mDatabase.child(room).child(myRandRoom).child(fullName).setValue(writeMessage);
        }
    }


    /**
     * Writes a Friends record with status "ON" and the current trophy count into each friend's
     * node under friends21, keyed by myUid. Nothing is written when friends is empty.
     */
    public void broadcastFriendsIsOffline() {
        mDatabase10 = FirebaseDatabase.getInstance().getReference();
        String room = "friends21";
        if(rtDBTest) {
            room = "friends21Test";
        }
        Friends writeFriendMessage = new Friends(myUid, myFullGName, null,
                null, null, null, "ON",
                myMultiTrophies, false, false,false,
                false, false,0, 0);
        for(int g=0; g<friends.size();g++) {
            mDatabase10.child(room).child(friends.get(g).uid).child(myUid).setValue(writeFriendMessage);
        }
    }

    /**
     * Each report gets a fresh 15-character key from genRandStringServices, so reports are not
     * written to one fixed key. messageFrom 1 to 5 maps to the chatroom name and 6 maps to
     * "friendsChatroom". Any other value, including 7, leaves the channel null, but the raw number
     * is still stored as the last field.
     */
    public void broadcastReportChatAbuse(String fullRoomName, String reportedName, int messageFrom) {
        String now = genRandStringServices(15);
        mDatabase = FirebaseDatabase.getInstance().getReference();
        String ch1 = null;String room = "reportChatAbuse";int tr = messageFrom;
        if(messageFrom == 1) {
            ch1 = "chatroom1";
        } else if(messageFrom == 2) {
            ch1 = "chatroom2";
        } else if(messageFrom == 3) {
            ch1 = "chatroom3";
        } else if(messageFrom == 4) {
            ch1 = "chatroom4";
        } else if(messageFrom == 5) {
            ch1 = "chatroom5";
        } else if(messageFrom == 6) {
            ch1 = "friendsChatroom";
        }
        if(rtDBTest) {
            room = "reportChatAbuseTest";
        }
        Users chatAbuse = new Users(myUid, myFullGName, reportedName, ch1, myMultiTrophies, false,
                false, false,false, tr);
        mDatabase.child(room).child(now).setValue(chatAbuse);
    }

    /**
     * Makes two writes. The first puts a Users record with status "AF" for getterUid at the
     * caller's own onlinePlayers entry. The second puts a Friends record with status "AD" for
     * getterUid under friends21 and myUid. The myMultiTrophies parameter shadows the field, so the
     * Friends record carries the value passed in, not the stored one.
     */
    public void broadcastAcceptFriendship(String getterUid, String wantsToBeYourFriend, String friendGameName, int friendGTrophies, int myMultiTrophies,
                                          boolean isPremium) {
        // tr and nv stay 0 and null throughout and only fill fields of the Friends record.
        String room = "friends21"; int tr =0; String nv = null;
        mDatabase = FirebaseDatabase.getInstance().getReference();
        Users acceptUser = new Users(getterUid, wantsToBeYourFriend, null, "AF",
                friendGTrophies,false, false, false, isPremium, 0);
        room = "onlinePlayers";
        if(rtDBTest) {
            room = "onlinePlayersTest";
        }
        mDatabase.child(room).child(myUid).setValue(acceptUser);
        Friends acceptFriendProper = new Friends(getterUid, friendGameName, null, nv, nv, nv,
                "AD", myMultiTrophies, false, false,false, false, true,tr, tr);
        room = "friends21";
        if(rtDBTest) {
            room = "friends21Test";
        }
        mDatabase.child(room).child(myUid).child(getterUid).setValue(acceptFriendProper);
    }

    /**
     * Writes the friend's record under myUid and the caller's record under friendUid, both with
     * status "AD", so each player's node lists the other.
     */
    public void broadcastAcceptFriendship2(String friendUid, String friendGameName, int friendGTrophies) {
        mDatabase = FirebaseDatabase.getInstance().getReference();
        Friends acceptFriend = new Friends(friendUid, friendGameName, null, null, null, null,
                "AD", friendGTrophies, false, false, false, false, true, 0, 0);
        Friends acceptMe = new Friends(myUid, myFullGName, null, null, null, null,
                "AD", myMultiTrophies, false, false, false, false, true, 0, 0);
        String room;
        if(rtDBTest) {
            room = "friends21Test";
        } else {
            room = "friends21";
        }
        // Store the friendship on both sides
        mDatabase.child(room).child(myUid).child(friendUid).setValue(acceptFriend);
        // The caller's side uses the stored myFullGName and myMultiTrophies, while the first write
        // uses the parameters.
        mDatabase.child(room).child(friendUid).child(myUid).setValue(acceptMe);
    }

    /**
     * Overwrites the caller's onlinePlayers entry with a "GF" record naming gUid and getterName,
     * and carries wantsToBeFriend inside it. The old content of that entry is replaced, not
     * merged.
     */
    public void broadcastGetFriendship(String gUid, String getterName, int gtrophies,
                                       boolean wantsToBeFriend) {

        mDatabase = FirebaseDatabase.getInstance().getReference();

        String room = "onlinePlayers";
        if (rtDBTest) {
            room = "onlinePlayersTest";
        }
        Users getter = new Users(gUid, getterName, null, "GF",
                gtrophies, false, false,
                wantsToBeFriend, false, 0);

        mDatabase.child(room).child(myUid).setValue(getter);

    }
    public void broadcastGetFriendship2(String gName) {
        mDatabase = FirebaseDatabase.getInstance().getReference();
        String room = "onlinePlayers";
        if(rtDBTest) {
            room = "onlinePlayersTest";
        }
        // Math.random() is below 1, so the value lies between 0 and 9,999,999 and usually differs
        // between calls. This makes repeated "GF2" writes differ even when gName is the same.
        int timeStamp = (int) (Math.random()*10000000);
        Users getter = new Users(myUid, myFullGName, gName, "GF2",
                myMultiTrophies, false, false,
                false, false, timeStamp);
        mDatabase.child(room).child(myUid).setValue(getter);
    }


    /**
     * Places an invitation with status "NV" in the invitee's node under friends21, keyed by myUid,
     * so a new invitation to the same player replaces an earlier one. roomName, six, empty and
     * four travel inside the record.
     */
    public void broadcastGetInvitation(String gUid, String gName, String roomName,
                                       boolean six, int empty, int four) {
        mDatabase = FirebaseDatabase.getInstance().getReference();
        Friends inviteFriend = new Friends(myUid, myFullGName, null, gName,
                roomName, null, "NV",
                myMultiTrophies, false, false,six,
                false, true, empty, four);
        String room = "friends21";
        if(rtDBTest) {
            room = "friends21Test";
        }
        mDatabase.child(room).child(gUid).child(myUid).setValue(inviteFriend);
    }

    public void broadcastRemoveInvitation(String gName, String gUid, String g1Uid, String g2Uid,
                                          int roomType, int numPlayer, boolean six) {
        mDatabase = FirebaseDatabase.getInstance().getReference();
        Friends removeInvitation = new Friends(myUid, myFullGName, gUid, g1Uid, g2Uid, gName,
                "NVR", myMultiTrophies, false, false, false,
                false, six, roomType, numPlayer);
        String room = "friends21";
        if(rtDBTest) {
            room = "friends21Test";
        }
        // When gName equals myUid, the record goes to gUid, and also to g1Uid and g2Uid when they
        // are non-null. Otherwise gName itself is the target node and only that one write happens.
        // Every write is keyed by myUid with status "NVR".
        if(gName.equals(myUid)) {
            mDatabase.child(room).child(gUid).child(myUid).setValue(removeInvitation);
            if(g1Uid != null) {
                mDatabase.child(room).child(g1Uid).child(myUid).setValue(removeInvitation);
            }
            if(g2Uid != null) {
                mDatabase.child(room).child(g2Uid).child(myUid).setValue(removeInvitation);
            }
        } else {
            mDatabase.child(room).child(gName).child(myUid).setValue(removeInvitation);

        }


    }

    public void broadcastScore(String scoresPlayerName, int gameOverType, int enemiesKilled, int playerEnergy, int bossEnergy,
                               int points, int season, int complete) {
        String mType = null;
        // Maps gameOverType -1 to 9 to a code; for example 9 gives "CH" and 3 gives "R". Any other
        // value leaves mType null, and the record is still written.
        if(gameOverType == -1) {
            mType = "S";
        } else if(gameOverType == 0) {
            mType = "U";
        }else if(gameOverType == 1) {
            mType = "F";
        }else if(gameOverType == 2) {
            mType = "L";
        }else if(gameOverType == 3) {
            mType = "R";
        } else if(gameOverType == 4) {
            mType = "C";
        } else if(gameOverType == 5) {
            mType = "P";
        } else if(gameOverType == 6) {
            mType = "E";
        } else if(gameOverType == 7) {
            mType = "J";
        } else if(gameOverType == 8) {
            mType = "V";
        }
        else if(gameOverType == 9) {
            mType = "CH";
        }
        PlayRoomMessage playRoomMessage = new PlayRoomMessage(scoresPlayerName, mType,
                enemiesKilled, playerEnergy, bossEnergy,
                points, season, complete);
        // With multiPlayerMode 4 the node is "autoMultiPlayRooms4", or "autoMultiPlayRooms4Test"
        // under rtDBTest. The score goes to that node, then myRandRoom, then myUid, so each player
        // has one score slot per room that each call replaces.
        String room = "autoMultiPlayRooms" + multiPlayerMode;
        if (rtDBTest) {
            room= "autoMultiPlayRooms"+multiPlayerMode+"Test";
        }
        mDatabase= FirebaseDatabase.getInstance().getReference();
        mDatabase.child(room).child(myRandRoom).child(myUid).setValue(playRoomMessage);
    }

    /**
     * Resets joinedPlayers1, then reads the whole pool once and deletes the caller's entry if a
     * child key equals myUid. removeWaitroomListener runs right after the read is requested and
     * before its callback, so it never waits for the pool entry to be removed.
     */
    public void exitAutoWaitRoom2() {
        joinedPlayers1=0;
        String room = "autoMulti2Pool";
        if(rtDBTest) {
            room = "autoMulti2PoolTest";
        }
        mDatabase3 = FirebaseDatabase.getInstance().getReference(room);
        mDatabase3.addListenerForSingleValueEvent(new ValueEventListener()
        {
            // A cancelled read is ignored, so the caller's pool entry stays in place with no
            // report.
            @Override
            public void onCancelled(DatabaseError databaseError) {}

            @Override
            public void onDataChange(DataSnapshot dataSnapshot)
            {
                for (DataSnapshot snapshot : dataSnapshot.getChildren())
                {
                    boolean match =  snapshot.getKey().equals(myUid);
                    if(match) {
                        // Setting the value to null deletes the child at that key.
                        mDatabase3.child(myUid).setValue(null);
                    }
                }
            }
        } );
        removeWaitroomListener();

    }


    /**
     * For each friend, writes a Friends record with status "N" and the current myFullGName into
     * that friend's node, keyed by myUid. It then rewrites the caller's tournamentPlayers entry
     * with the same name and tournamentNr. The tournament write happens even when friends is
     * empty.
     */
    public void changeNameFr() {
        mDatabase = FirebaseDatabase.getInstance().getReference();
        for(int g=0; g<friends.size(); g++){
            Friends gName = new Friends(myUid, myFullGName, null, null,
                    null, null, "N", myMultiTrophies,
                    false, false, false,
                    false, false, 0, 0);
            String room = "friends21";
            if (rtDBTest) {
                room = "friends21Test";
            }
            mDatabase.child(room).child(friends.get(g).uid).child(myUid).setValue(gName);
        }
        String room3 = "tournamentPlayers";
        if(rtDBTest) {
            room3 = "tournamentPlayersTest";
        }
        TournamentPlayers tournamentPlayerName = new TournamentPlayers(myUid, myFullGName, "N",
                myMultiTrophies, false, false,
                tournamentNr);
        mDatabase.child(room3).child(myUid).setValue(tournamentPlayerName);

    }

    /**
     * Only sets flags to true and never clears them, so a reached achievement stays set in the
     * outbox. achievementZ must have at least 11 entries, or index 10 throws. getRandomSpots adds
     * one step to index 0 of both the multi10 and multi50 step counters.
     */
    public void checkForAchievements(boolean[] achievementZ, boolean getRandomSpots) {
        for(int i=0; i<11; i++) {
            if(achievementZ[i]) {
                mOutbox.achieveMents[i] = true;
            }
        }
        if(getRandomSpots) {
            mOutbox.multi10_AchievementSteps[0]++;
            mOutbox.multi50_AchievementSteps[0]++;
        }

    }

    /**
     * Refreshes myUid, empties playRoomIds2 at once, then reads the autoMultiPlayRooms2 node once.
     * The callback adds every room key and calls queryPlayRoomIds2 only if at least one was found.
     * Until the callback runs the list stays empty, and a cancelled read leaves it empty with no
     * call.
     */
    public void deleteOldPlayrooms2() {
        if(firebaseUser!=null) {
            myUid =firebaseUser.getUid();
            playRoomIds2.clear();
            String room = "autoMultiPlayRooms2";
            if (rtDBTest) {
                room = "autoMultiPlayRooms2Test";
            }
            mDatabase8 = FirebaseDatabase.getInstance().getReference(room);
            mDatabase8.addListenerForSingleValueEvent(new ValueEventListener()
            {
                @Override
                public void onCancelled(DatabaseError databaseError) {}

                @Override
                public void onDataChange(DataSnapshot dataSnapshot)
                {
                    for (DataSnapshot snapshot : dataSnapshot.getChildren())
                    {
                        String mKey = snapshot.getKey();
                        playRoomIds2.add(mKey);
                    }
                    if(playRoomIds2.size()>0) {
                        queryPlayRoomIds2();
                    }
                }
            } );
        }
    }

    /**
     * Maps signInMode to one action. Any other value, including the starting -1, does nothing.
     */
    public void executeGoogleServices() {
        if(signInMode == 1) {
            onShowAchievementsRequested();
        } else if(signInMode == 2) {
            onShowLeaderboardsRequested();
        } else if(signInMode == 4) {
            onShowCloudLoadRequested();
        } else if(signInMode == 10) {
            onShowMultiPlayerRequested();
        }
    }

    /**
     * getActiveNetwork needs API level 23. A network counts only when its transport is Wi-Fi,
     * cellular or Ethernet. When getNetworkCapabilities returns null, or any other transport is
     * present, the result is false.
     */
    public boolean checkNewNetworkConnection(ConnectivityManager cm) {
        NetworkCapabilities nc = cm.getNetworkCapabilities(cm.getActiveNetwork());

        if (nc != null) {
            if (nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                return true;
            } else if (nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                return true;
            } else if (nc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                return true;
            }
        }
        return false;
    }
    /**
     * Uses the older NetworkInfo API and returns true only when an active network exists and
     * reports connected.
     */
    public boolean checkOldNetworkConnection(ConnectivityManager cm) {
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Follows the same steps as deleteOldPlayrooms2 for the autoMultiPlayRooms4 node, filling
     * playRoomIds4 and then calling queryPlayRoomIds4. It keeps its own reference in mDatabase2.
     */
    public void deleteOldPlayrooms4() {
        if(firebaseUser!=null) {
            myUid =firebaseUser.getUid();
            playRoomIds4.clear();
            String room = "autoMultiPlayRooms4";
            if (rtDBTest) {
                room = "autoMultiPlayRooms4Test";
            }
            mDatabase2 = FirebaseDatabase.getInstance().getReference(room);
            mDatabase2.addListenerForSingleValueEvent(new ValueEventListener()
            {
                @Override
                public void onCancelled(DatabaseError databaseError) {}

                @Override
                public void onDataChange(DataSnapshot dataSnapshot)
                {
                    for (DataSnapshot snapshot : dataSnapshot.getChildren())
                    {
                        String mKey = snapshot.getKey();
                        playRoomIds4.add(mKey);
                    }
                    if(playRoomIds4.size()>0) {
                        queryPlayRoomIds4();
                    }
                }
            } );
        }
    }
}
