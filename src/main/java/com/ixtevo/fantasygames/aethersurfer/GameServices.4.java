/*
 * An abstract Activity base that lets the leaderboard and multiplayer screens open only when there
 * is a network connection and the player is signed in. When sign-in is needed first, signInMode
 * records which screen asked for it. onStart loads saved player data and builds the Google sign-in
 * client and Firebase auth. onStop leaves rooms, withdraws invitations, saves data and goes
 * offline, but only if achieveLeaderCheckPR or multiRewVideoPR is set. onlinePlayers must run
 * before prizeClaimedWinners, because it is the only place mDatabase is assigned.
 */
package com.ixtevo.fantasygames.aethersurfer;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.List;

/*
 * Handles the game's online services: sign-in and sign-out, leaderboards,
 * multiplayer rooms and player data.
 */
public abstract class GameServices extends Activity {
    /**
     * Pending sign-in purpose: 2 when the leaderboards asked for sign-in, 10 when multiplayer did,
     * and -1 once the request has been served.
     */
    public int signInMode = -1;
    int myRandRoomNumb;
    boolean showMultiUI;
    public boolean startMultiplayer = false;
    public String myUid;
    public String myFullGName;
    public int gameScore = 0;
    boolean startWaitRoomCountT;
    FirebaseUser firebaseUser;
    // set once the leaderboards have been requested while signed in
    boolean achieveLeaderCheckPR;
    int myMultiTrophies;
    boolean friendsMultiMode;
    public int multiPlayerMode;
    // are we in game
    boolean paixnidiSTATE = false;
    // did the user close app in a PlaySession
    public boolean startStopedMulti = false;
    public boolean multiRewVideoPR;
    boolean shareGameOver = false;
    private FirebaseAuth mAuth;
    private boolean mAutoStartSignInFlow = false;
    private LeaderboardsClient mLeaderboardsClient;
    private DatabaseReference mDatabase;
    // authentication
    private GoogleSignInClient mGoogleSignInClient;
    int myWinnersTrophies;
    boolean showMatchRoom;
    boolean showMatchRoom1;
    boolean showMatchRoom2;
    boolean showTermsOfChat;
    boolean showTermsOfChatInGO;
    boolean showWaitRoom;
    boolean dontLeaveS_R = false;
    /**
     * Status code for the UI: -1 means no network, -4 means no activity could show the
     * leaderboards, and onStop resets it to 0.
     */
    public int screenstate = 0;
    AccomplishmentsOutbox mOutbox;
    public final List<Users> onlinePlayers;
    public final List<Friends> friends;
    public final List<Friends> invitationRooms;
    boolean showFriendsRoom;
    boolean showChatAllowDialog;
    int tournamentNr;
    boolean tourNrLoaded;
    boolean tourEndTimeLoaded;
    boolean tournamentExpired;
    boolean isPrizeAssigned;
    boolean winnersChecked;
    boolean rtDBTest;

    /**
     * Checks the network first, then sign-in, and only then asks the leaderboards client for its
     * intent; on failure it falls back to the sign-in flow with signInMode 2.
     */
    public void onShowLeaderboardsRequested() {

        if (!haveNetworkConnection()) {
            screenstate = -1;
            return;
        }
        if (!isSignedIn()) {
            signInMode = 2;
            onSignInButtonClicked();
        } else {
            signInMode = -1;
            achieveLeaderCheckPR = true;
            // A signed-in state with no leaderboards client is handled like being signed out, so
            // the sign-in flow starts again.
            if (mLeaderboardsClient != null) {
                mLeaderboardsClient.getAllLeaderboardsIntent().addOnSuccessListener(new OnSuccessListener<Intent>() {
                    @Override
                    public void onSuccess(Intent intent) {
                        try {
                            // The result comes back through onActivityResult under request code
                            // 5000022.
                            startActivityForResult(intent, 5000022);
                        } catch (ActivityNotFoundException e) {
                            screenstate = -4;
                            e.printStackTrace();
                        }
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        handleException(e, getString(R.string.leaderboards_exception));
                    }
                });
            } else {
                signInMode = 2;
                onSignInButtonClicked();
            }
        }
    }

    public void onShowMultiPlayerRequested() {

        if (!haveNetworkConnection()) {
            screenstate = -1;
            return;
        }
        if (!isSignedIn()) {
            signInMode = 10;
            onSignInButtonClicked();
        } else if (firebaseUser != null) {
            signInMode = -1;
            showMultiUI = true;
        }
    }

    public void onSignInButtonClicked() {

        // The flag is saved before the flow starts, so loadAutoSignIn in a later onStart reads the
        // player's latest choice.
        mAutoStartSignInFlow = true;
        saveAutoSignIn();
        startSignInIntent();
    }

    public void onSignOutButtonClicked() {

        mAutoStartSignInFlow = false;
        saveAutoSignIn();
        signOut();
    }

    @Override
    public void onStart() {
        super.onStart();

        loadPlayerData();
        loadLocation();

        // google play sign-in, also requesting an ID token for the server client
        GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN);
        builder = builder.requestIdToken("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com");
        GoogleSignInOptions signInOptions = builder.build();
        mGoogleSignInClient = new GoogleSignInClient(this, signInOptions);

        // firebase sign-in
        mAuth = FirebaseAuth.getInstance();

        mOutbox.loadLocal(this);
        // This is called only after mGoogleSignInClient and mAuth are assigned, so both are
        // available to it.
        loadAutoSignIn();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The room, invitation and presence cleanup runs only when one of these flags is set; the
        // flag resets after this block run on every stop.
        if (achieveLeaderCheckPR || multiRewVideoPR) {
            // exit room
            if (showWaitRoom) {
                // friendsMultiMode chooses between the automatic and the friends wait rooms, and
                // multiPlayerMode chooses between the 4- and 2-player versions. Any other mode
                // value leaves no wait room.
                if (multiPlayerMode == 4 && !friendsMultiMode) {
                    exitAutoWaitRoom4();
                } else if (multiPlayerMode == 2 && !friendsMultiMode) {
                    exitAutoWaitRoom2();
                } else if (multiPlayerMode == 4) {
                    exitFriendsWaitRoom4();
                } else if (multiPlayerMode == 2) {
                    exitFriendsWaitRoom2();
                }

                // exit match
                if (startWaitRoomCountT) {
                    startMultiplayer = false;
                    broadcastScore(null, 2, gameScore, 0, 0, 0, 0, 0);
                    leaveRoom();
                }

                showWaitRoom = false;
            }

            if (invitationRooms.size() > 0) {
                for (int i = 0; i < invitationRooms.size(); i++) {
                    // Only the invitation whose randNumber equals myRandRoomNumb is withdrawn. The
                    // friend whose uid matches its inviterName has getInvitation cleared first.
                    if (invitationRooms.get(i).randNumber == myRandRoomNumb) {
                        for (int j = 0; j < friends.size(); j++) {
                            if ((friends.get(j).uid).equals(invitationRooms.get(i).inviterName)) {
                                friends.get(j).getInvitation = false;
                            }
                        }
                        // Two-player invitations have no third or fourth name, so null is passed
                        // for them.
                        if (invitationRooms.get(i).plNum == 2) {
                            broadcastRemoveInvitation(invitationRooms.get(i).inviterName, invitationRooms.get(i).name2, null, null, invitationRooms.get(i).randNumber, invitationRooms.get(i).plNum, false);
                        } else {
                            broadcastRemoveInvitation(invitationRooms.get(i).inviterName, invitationRooms.get(i).name2, invitationRooms.get(i).name3, invitationRooms.get(i).name4, invitationRooms.get(i).randNumber, invitationRooms.get(i).plNum, false);
                        }
                        invitationRooms.remove(invitationRooms.get(i));
                    }
                }
            }

            // Stopping mid-game, unless shareGameOver is set, sends broadcast types 8 and 9 and
            // then the final score with type 2. It then leaves the room and hides every match and
            // chat-terms view.
            if (paixnidiSTATE && !shareGameOver) {
                broadcastScore(null, 8, 0, 0, 0, 0, 0, 0);
                broadcastScore(null, 9, 0, 0, 0, 0, 0, 0);
                broadcastScore(null, 2, gameScore, 0, 0, 0, 0, 0);
                startMultiplayer = false;
                startStopedMulti = true;
                leaveRoom();
                showWaitRoom = false;
                showMatchRoom1 = false;
                showMatchRoom = false;
                showMatchRoom2 = false;
                showTermsOfChatInGO = false;
                showTermsOfChat = false;
            }
            // Delete old rooms from DB
            deleteOldPlayrooms4();
            deleteOldPlayrooms2();

            savePlayerData();

            exitOnlinePlayers();
            removeChatroomListener();
            broadcastFriendsIsOffline();

        }
        // These tournament and dialog flags are cleared on every stop, so the next start loads
        // them again.
        showFriendsRoom = false;
        tourEndTimeLoaded = false;
        tourNrLoaded = false;
        tournamentExpired = false;
        winnersChecked = false;
        isPrizeAssigned = false;
        screenstate = 0;
        saveLocation();
        dontLeaveS_R = false;
        showChatAllowDialog = false;
    }

    public void onlinePlayers() {
        // This is the only assignment of mDatabase, so prizeClaimedWinners works only after this
        // method has run.
        mDatabase = FirebaseDatabase.getInstance().getReference();
        // The presence record is built from myUid, myFullGName and myMultiTrophies; the remaining
        // flags start false and the count starts at 0.
        Users players = new Users(myUid, myFullGName, null, "AD", myMultiTrophies, false, false, false, false, 0);

        queryOnlinePlayers();
        queryFriends();
        queryTournamentPlayers();

        // write player in onlinePlayers
        String onlinePlayers = "onlinePlayers";
        // rtDBTest switches every write to a separate test node, here onlinePlayers to
        // onlinePlayersTest.
        if (rtDBTest) {
            onlinePlayers = "onlinePlayersTest";
        }
        // The record is keyed by myUid, so writing again replaces this player's entry instead of
        // adding another.
        mDatabase.child(onlinePlayers).child(myUid).setValue(players);
    }

    public void prizeClaimedWinners() {

        // write player in tournament winners
        TournamentPlayers tWinnersPlayers = new TournamentPlayers(myUid, myFullGName, null, myWinnersTrophies, true, true, tournamentNr - 1);
        String tournamentWinners = "tournamentWinners";
        if (rtDBTest) {
            tournamentWinners = "tournamentWinnersTest";
        }
        // This reuses mDatabase from onlinePlayers and overwrites any earlier winners entry under
        // myUid.
        mDatabase.child(tournamentWinners).child(myUid).setValue(tWinnersPlayers);
    }
}
