/*
 * Base activity that connects a multiplayer game's screen flags to Firebase Realtime Database
 * pools, rooms and chat, to Google Play Games sign-in and achievements, and to player settings
 * stored in SharedPreferences. Public fields such as screenstate and signInMode are written here
 * and read by the game's drawing and input code to decide what to show next. Every database path
 * depends on rtDBTest, which switches each node to a parallel node with a "Test" suffix. The exit
 * methods each delete this player's uid child from a shared node and detach listeners that were
 * attached elsewhere. onPause runs them in a fixed order so that a backgrounded player does not
 * stay in pools, rooms or online lists, and onResume may restart a silent sign-in.
 */
package com.ixtevo.fantasygames.aethersurfer;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Build;
import androidx.preference.PreferenceManager;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Declared abstract, so only a concrete game activity that extends it is ever created.
 */
public abstract class GameServices extends Activity {

    /**
     * Screen selector shared with the game loop: set to -1 when achievements are requested offline
     * and to -3 when no activity can show them, and reset to 0 by leaveRoom and after a sign-in
     * result.
     */
    public int screenstate = 0;
    /**
     * Records what to do once sign-in finishes: 1 comes from the achievements request and 4 from
     * the cloud load request; -1 means nothing is pending.
     */
    public int signInMode = -1;
    public boolean startMultiplayer = false;
    public int gameScore = 0;
    int playLifeSound = 0;
    public int peersLeftPL = 0,  registeredPL = 0;
    boolean paixnidiSTATE = false, shareGameOver = false,
            achieveLeaderCheckPR, multiRRR = false, contRPr = false, showMatchRoom, showMatchRoom1,
            showMatchRoom2, showGameErrorResult = false;
    public boolean paixnidiSTATE1 = false, multiRewVideoPR, multiRematched = false,
            multiRRematched = false, multiGAMER = false, multiGAMEC = false, multiContinue = false;
    int removedChild;
    /**
     * Reset to -1 by leaveRoom at the end of every match.
     */
    public int multi1stRC = -1;
    int maxMultiLVL = 0, maxMultiJet = 0;
    boolean autoMultiMode = false, friendsMultiMode, startWaitRoomCountT;
    public boolean showWaitMulti = false;
    int joinedPlayers1, tournamentNr, lastTournamentNr, myMultiTrophies, myWinnersTrophies;

    public String myFullGName;
    public boolean startStopedMulti = false;
    boolean chatAllowed, termsOfChatAccepted, showTermsOfChatInGO,
            showTermsOfChat, checkUserAge, userAgeApproved, showWaitRoom;
    int countChatTerms;
    public int cordx, cordy;
    /**
     * Prefix of every SharedPreferences key read here; for example the x coordinate is stored
     * under PACK + "cordx", so a null PACK gives keys that start with "null".
     */
    String PACK, myRandRoom;
    int myRandRoomNumb;
    public String myUid, savePER;
    FirebaseUser firebaseUser;
    public int multiPlayerMode;
    /**
     * When true, every database reference built here points at the node with the "Test" suffix
     * instead of the normal node.
     */
    boolean rtDBTest, saveloadscreen = false, dontLeaveS_R = false;
    private DatabaseReference mDatabase3;
    private AchievementsClient mAchievementsClient;
    private ChildEventListener mFriendsChildEventListener, mChildEventListener;
    private ChildEventListener mOnlinePlayersChildEventListener;
    private ChildEventListener mTournamentPlayersChildEventListener;
    private DatabaseReference mDatabase, mRealTimeMessage, mOnlinePlayersMessage,
            mTournamentPlayersMessage, mFriendsMessage, mDatabase4;
    /**
     * The only value isSignedIn reports.
     */
    private boolean checkSignIn = false;
    /**
     * Loaded by loadAutoSignIn and checked in onResume to decide whether to try a silent sign-in.
     */
    private boolean mAutoStartSignInFlow = false;
    /**
     * These lists are final, so their references never change; the code clears them in place and
     * other code can keep a reference to them.
     */
    public final List<Friends> friends = new ArrayList<>();
    public final List<ChatMessage> multiChatMessages = new ArrayList<>();
    public final List<Friends> invitationRooms = new ArrayList<>();
    public final List<Users> onlinePlayers = new ArrayList<>();
    public final List<TournamentPlayers> tournamentPlayers = new ArrayList<>();
    public final List<String> invitedPlayers = new ArrayList<>();
    public final List<String> playersUids = new ArrayList<>();

    public boolean isSignedIn() {
        return checkSignIn;
    }

    /**
     * Removes this player from the automatic 4-player pool: it reads the whole pool once and
     * deletes the uid child only if it is there, so leaving when not in the pool writes nothing.
     */
    public void exitAutoWaitRoom4() {
        joinedPlayers1 = 0;
        String refS;
        if (rtDBTest) {
            refS = "autoMulti4PoolTest";
        } else {
            refS = "autoMulti4Pool";
        }
        // Stored in a field instead of a local variable; the callback reads the field when it
        // fires, so it acts on whatever reference mDatabase3 holds at that moment.
        mDatabase3 = FirebaseDatabase.getInstance().getReference(refS);
        mDatabase3.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }

            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot iPlayers : dataSnapshot.getChildren()) {
                    if (iPlayers.getKey().equals(myUid)) {
                        mDatabase3.child(myUid).setValue(null);
                    }
                }
            }
        });
        // Called right away, before the single-value read has returned, so the listener is
        // detached whatever the read finds.
        removeWaitroomListener();
    }

    /**
     * Same exit flow as exitAutoWaitRoom4, but limited to the room child named by myRandRoom
     * inside the friends 4-player pool.
     */
    public void exitFriendsWaitRoom4() {
        joinedPlayers1 = 0;
        String refS;
        if (rtDBTest) {
            refS = "friendsMulti4PoolTest";
        } else {
            refS = "friendsMulti4Pool";
        }
        mDatabase3 = FirebaseDatabase.getInstance().getReference(refS);
        // Reassigned to the room child, so the deletion in the callback targets
        // friendsMulti4Pool/myRandRoom/myUid.
        mDatabase3 = mDatabase3.child(myRandRoom);
        mDatabase3.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }

            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot iPlayers : dataSnapshot.getChildren()) {
                    if (iPlayers.getKey().equals(myUid)) {
                        mDatabase3.child(myUid).setValue(null);
                    }
                }
            }
        });
        removeWaitroomListener();
    }

    /**
     * Two-player version of exitFriendsWaitRoom4, working on friendsMulti2Pool (or its Test node)
     * under myRandRoom.
     */
    public void exitFriendsWaitRoom2() {
        joinedPlayers1 = 0;
        String refS;
        if (rtDBTest) {
            refS = "friendsMulti2PoolTest";
        } else {
            refS = "friendsMulti2Pool";
        }
        mDatabase3 = FirebaseDatabase.getInstance().getReference(refS);
        mDatabase3 = mDatabase3.child(myRandRoom);
        mDatabase3.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }

            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot iPlayers : dataSnapshot.getChildren()) {
                    if (iPlayers.getKey().equals(myUid)) {
                        mDatabase3.child(myUid).setValue(null);
                    }
                }
            }
        });
        removeWaitroomListener();
    }

    /**
     * Removes this player from the online list. If the local onlinePlayers copy also contains this
     * uid, it clears the local friends and invitation state. It then detaches the friends, online
     * and tournament listeners and the chatroom listener.
     */
    public void exitOnlinePlayers() {
        String refS;
        if (rtDBTest) {
            refS = "onlinePlayersTest";
        } else {
            refS = "onlinePlayers";
        }
        mDatabase4 = FirebaseDatabase.getInstance().getReference(refS);
        mDatabase4.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }

            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot iPlayers : dataSnapshot.getChildren()) {
                    if (iPlayers.getKey().equals(myUid)) {
                        mDatabase4.child(myUid).setValue(null);
                        // The same two clears run once for each matching entry; repeating them
                        // changes nothing.
                        for (int k = 0; k < onlinePlayers.size(); k++) {
                            if (onlinePlayers.get(k).uid.equals(myUid)) {
                                friends.clear();
                                invitedPlayers.clear();
                            }
                        }
                    }
                }
            }
        });
        // Each detach is guarded because these listeners may never have been attached in this
        // session.
        if (mOnlinePlayersChildEventListener != null) {
            mOnlinePlayersMessage.removeEventListener(mOnlinePlayersChildEventListener);
        }
        if (mFriendsChildEventListener != null) {
            mFriendsMessage.removeEventListener(mFriendsChildEventListener);
        }
        if (mTournamentPlayersChildEventListener != null) {
            mTournamentPlayersMessage.removeEventListener(mTournamentPlayersChildEventListener);
        }
        removeChatroomListener();
    }

    /**
     * Returns false when the connectivity service is unavailable; otherwise the check depends on
     * the API level: API 23 (M) and later use checkNewNetworkConnection, older versions use
     * checkOldNetworkConnection.
     */
    public boolean haveNetworkConnection() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.
                CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
                    checkNewNetworkConnection(connectivityManager) :
                    checkOldNetworkConnection(connectivityManager);
        }
        return false;
    }

    /**
     * Ends the current match. It resets every per-match flag and counter and deletes this player's
     * slot in the room. It detaches the room message listener, deletes this player's own chat
     * messages and returns to screen 0.
     */
    public void leaveRoom() {
        showMatchRoom = false;
        showMatchRoom1 = false;
        showMatchRoom2 = false;
        multi1stRC = -1;
        paixnidiSTATE = false;
        paixnidiSTATE1 = false;
        autoMultiMode = false;
        showWaitMulti = false;
        registeredPL = 0;
        peersLeftPL = 0;
        maxMultiLVL = 0;
        maxMultiJet = 0;
        playLifeSound = 0;
        multiRRematched = false;
        multiRematched = false;
        multiContinue = false;
        multiRRR = false;
        contRPr = false;
        multiGAMER = false;
        multiGAMEC = false;
        removedChild = 0;
        playersUids.clear();
        String refS;
        // Any mode other than 4 uses the 2-player rooms; for example, multiPlayerMode 4 with
        // rtDBTest true gives "autoMultiPlayRooms4Test".
        if (multiPlayerMode == 4) {
            refS = "autoMultiPlayRooms4";
        } else {
            refS = "autoMultiPlayRooms2";
        }
        if (rtDBTest) {
            refS = refS.concat("Test");
        }
        mDatabase = FirebaseDatabase.getInstance().getReference();
        // Deletes autoMultiPlayRooms…/myRandRoom/myUid, leaving the other players' entries in the
        // room untouched.
        mDatabase.child(refS).child(myRandRoom).child(myUid).setValue(null);
        if (mChildEventListener != null) {
            mRealTimeMessage.removeEventListener(mChildEventListener);
        }
        // remove our own chat messages from the room
        String chatRefS;
        if (rtDBTest) {
            chatRefS = "MultiChatroomsTest";
        } else {
            chatRefS = "MultiChatrooms";
        }
        // Each chat message is stored under its randString key, and only messages whose uid
        // matches this player are deleted; other players' messages stay on the server.
        for (int m = 0; m < multiChatMessages.size(); m++) {
            if (multiChatMessages.get(m).uid.equals(myUid)) {
                mDatabase.child(chatRefS).child(myRandRoom).child(multiChatMessages.get(m).randString)
                        .setValue(null);
            }
        }
        // Cleared only after the loop, because the loop reads the message keys from this list.
        multiChatMessages.clear();
        screenstate = 0;
    }

    /**
     * Offline, it only sets screenstate to -1. When signed out, or when the achievements client
     * was never created, it starts sign-in with signInMode 1 instead of showing the achievements.
     */
    public void onShowAchievementsRequested() {
        if (!haveNetworkConnection()) {
            screenstate = -1;
        } else {
            if (!isSignedIn()) {
                signInMode = 1;
                onSignInButtonClicked();
                return;
            }
            signInMode = -1;
            // Set before the achievements UI is launched, so the onPause that follows takes the
            // early return and the multiplayer state is kept.
            achieveLeaderCheckPR = true;
            if (mAchievementsClient != null) {
                mAchievementsClient.getAchievementsIntent().addOnSuccessListener(new OnSuccessListener<Intent>() {
                    @Override
                    public void onSuccess(Intent intent) {
                        try {
                            startActivityForResult(intent, 5000022);
                        } catch (ActivityNotFoundException e) {
                            screenstate = -3;
                            e.printStackTrace();
                        }
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception exception) {
                        handleException(exception, getString(R.string.achievements_exception));
                    }
                });
            } else {
                signInMode = 1;
                onSignInButtonClicked();
            }
        }
    }

    /**
     * When signed out, it starts sign-in with signInMode 4. When signed in but firebaseUser is
     * null, it does nothing and signInMode keeps its old value.
     */
    public void onShowCloudLoadRequested() {
        if (!isSignedIn()) {
            signInMode = 4;
            onSignInButtonClicked();
            return;
        }
        if (firebaseUser != null) {
            signInMode = -1;
            loadSnapshot(true);
        }
    }

    /**
     * Computes savePER before either branch. load true reads from Firestore and sets dontLeaveS_R;
     * load false writes to Firestore.
     */
    public void loadSnapshot(boolean load) {
        playSaveScreenstates(saveloadscreen, 1);
        savePER = savePER();
        if (load) {
            dontLeaveS_R = true;
            readFromFirestore();
        } else {
            writeToFirestore();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Builds a GoogleSignInResult by hand from the intent extras. A null intent gives an
        // internal-error status. A missing account gives the returned status, or the internal
        // error when that status is also missing. An account that is present counts as success.
        if (requestCode == 9000022) {
            // Build the sign-in result from the returned intent
            Status errorStatus = Status.RESULT_INTERNAL_ERROR;
            GoogleSignInResult signInResult;
            if (intent == null) {
                signInResult = new GoogleSignInResult(null, errorStatus);
            } else {
                Status signInStatus = intent.getParcelableExtra("googleSignInStatus");
                GoogleSignInAccount signInAccount = intent.getParcelableExtra("googleSignInAccount");
                if (signInAccount == null) {
                    signInResult = new GoogleSignInResult(null,
                            signInStatus != null ? signInStatus : errorStatus);
                } else {
                    signInResult = new GoogleSignInResult(signInAccount, Status.RESULT_SUCCESS);
                }
            }
            Status resultStatus = signInResult.getStatus();
            GoogleSignInAccount resultAccount;
            Task<GoogleSignInAccount> task;
            // Wrapping the result in a Task lets getResult(ApiException.class) below throw an
            // ApiException built from the failure status, so success and failure each take one
            // path.
            if (resultStatus.isSuccess() && (resultAccount = signInResult.getSignInAccount()) != null) {
                task = Tasks.forResult(resultAccount);
            } else {
                task = Tasks.forException(ApiExceptionUtil.fromStatus(resultStatus));
            }

            try {
                GoogleSignInAccount account = task.getResult(ApiException.class);
                // Firebase authentication is started before onConnected receives the account.
                firebaseAuthWithGoogle(account);
                onConnected(account);

            } catch (ApiException apiException) {

                String message = apiException.getMessage();
                if (message == null || message.isEmpty()) {
                    message = getString(R.string.signin_other_error);
                }

                onDisconnected();

            }
            // Runs whether sign-in succeeded or not: any result other than RESULT_OK, including a
            // cancelled dialog, flags the error screen and drops the pending signInMode action.
            if (resultCode != RESULT_OK) {
                showGameErrorResult = true;
                signInMode = -1;
                dontLeaveS_R = false;
            }
            screenstate = 0;
        }

        // Checked for every request code, not only the sign-in one: a result code of 10001 from
        // any launched activity signs the player out.
        if (resultCode == 10001) {
            signOut();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Records the achievement flags first, then pushes, so the push includes them.
     */
    public void onEnteredAchieve(boolean[] achievements, boolean push) {
        checkForAchievements(achievements, push);
        pushAccomplishments();
    }

    /**
     * Same order as onEnteredAchieve: the leaderboard scores are stored before pushAccomplishments
     * runs.
     */
    public void onEnteredScore(int[] scores) {
        updateLeaderboards(scores);
        pushAccomplishments();
    }

    public void manuallySetTournamentCountdown() {
        Date date = new Date();
        long time = date.getTime();
    }

    /**
     * Moves the current tournament standings into the winners node: it copies up to the first 20
     * entries of tournamentPlayers in list order, then deletes the whole tournamentPlayers node.
     */
    public void manuallySetTournamentWinners() {
        mDatabase = FirebaseDatabase.getInstance().getReference();
        String refS;
        int counts = 0;
        if (rtDBTest) {
            refS = "tournamentWinnersTest";
        } else {
            refS = "tournamentWinners";
        }
        // First delete all previous tournament winners from tournamentWinners database
        if (tournamentNr > 1) {
            mDatabase.child(refS).setValue(null);
        }
        // Caps the number of winners at 20; for example, 35 players write indexes 0–19 and 7
        // players write all 7.
        if (tournamentPlayers.size() > 20) {
            counts = 20;
        } else {
            counts = tournamentPlayers.size();
        }
        for (int count = 0; count < counts; count++) {
            TournamentPlayers tournamentPlayers1 = tournamentPlayers.get(count);
            // Each winner keeps the uid, name and trophies, has null as its third argument and
            // false for both flags, and is tagged with the current tournamentNr; it is stored
            // under its uid key.
            TournamentPlayers winner = new TournamentPlayers(tournamentPlayers1.uid,
                    tournamentPlayers1.name, null, tournamentPlayers1.trophies, false, false,
                    tournamentNr);
            mDatabase.child(refS).child(tournamentPlayers1.uid).setValue(winner);
        }
        String refS1;
        if (rtDBTest) {
            refS1 = "tournamentPlayersTest";
        } else {
            refS1 = "tournamentPlayers";
        }
        mDatabase.child(refS1).setValue(null);
    }

    public void loadLocation() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // 940 and 970 are the defaults returned when no coordinates have been saved yet.
        cordx = prefs.getInt(PACK + "cordx", 940);
        cordy = prefs.getInt(PACK + "cordy", 970);
    }

    public void loadPlayerData() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // myFullGName stays null when it was never saved; checkUserAge defaults to true and
        // userAgeApproved to false, so a new install asks for the age check.
        myFullGName = prefs.getString(PACK + "myFullGName", null);
        myMultiTrophies = prefs.getInt(PACK + "myMultiTrophies", 0);
        myWinnersTrophies = prefs.getInt(PACK + "myWinnersTrophies", 0);
        lastTournamentNr = prefs.getInt(PACK + "lastTournamentNr", 0);
        checkUserAge = prefs.getBoolean(PACK + "checkUserAge", true);
        userAgeApproved = prefs.getBoolean(PACK + "userAgeApproved", false);
    }

    public void loadTermsOfChatAccepted() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        termsOfChatAccepted = prefs.getBoolean(PACK + "termsOfChatAccepted", false);
        chatAllowed = prefs.getBoolean(PACK + "chatAllowed", false);
        countChatTerms = prefs.getInt(PACK + "countChatTerms", 0);
    }

    public void loadAutoSignIn() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        mAutoStartSignInFlow = prefs.getBoolean(PACK + "AutoStartSignInFlow", false);
    }

    /**
     * Tears down online presence whenever the activity leaves the foreground, except while the
     * achievements or leaderboard screen or a rewarded video is showing.
     */
    @Override
    public void onPause() {
        super.onPause();

        // An early return here keeps the match and the pools intact while the activity is covered
        // by one of those screens; only the chat-terms popups are hidden.
        if (achieveLeaderCheckPR || multiRewVideoPR) {
            showTermsOfChat = false;
            showTermsOfChatInGO = false;
            return;
        }
        if (showWaitRoom) {
            // friendsMultiMode picks the friends pools over the automatic pools; a mode other than
            // 2 or 4 skips the pool exit completely.
            if (multiPlayerMode == 4 && !friendsMultiMode) {
                exitAutoWaitRoom4();
            } else if (multiPlayerMode == 2 && !friendsMultiMode) {
                exitAutoWaitRoom2();
            } else if (multiPlayerMode == 4) {
                exitFriendsWaitRoom4();
            } else if (multiPlayerMode == 2) {
                exitFriendsWaitRoom2();
            }
            // If the wait-room countdown has already started, the room exists, so code 2 with the
            // current score is sent to the others before leaving it.
            if (startWaitRoomCountT) {
                startMultiplayer = false;
                broadcastScore(null, 2, gameScore, 0, 0, 0, 0, 0);
                leaveRoom();
            }
            showWaitRoom = false;
        }
        // if we send invitation to friends and close the game
        if (invitationRooms.size() > 0) {
            for (int n = 0; n < invitationRooms.size(); n++) {
                if (invitationRooms.get(n).randNumber == myRandRoomNumb) {
                    for (int f = 0; f < friends.size(); f++) {
                        if (friends.get(f).uid.equals(invitationRooms.get(n).inviterName)) {
                            friends.get(f).getInvitation = false;
                        }
                    }
                    if (invitationRooms.get(n).plNum == 2) {
                        broadcastRemoveInvitation(invitationRooms.get(n).inviterName,
                                invitationRooms.get(n).name2, null, null, invitationRooms.get(n).
                                        randNumber, invitationRooms.get(n).plNum, false);
                    } else {
                        broadcastRemoveInvitation(invitationRooms.get(n).inviterName,
                                invitationRooms.get(n).name2, invitationRooms.get(n).name3,
                                invitationRooms.get(n).name4, invitationRooms.get(n).randNumber,
                                invitationRooms.get(n).plNum, false);
                    }
                    invitationRooms.remove(invitationRooms.get(n));
                }
            }
        }
        // if we pause the game when playing the game we inform the other peers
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
        // Runs on every pause that does not take the early return: the old playrooms are deleted,
        // player data is saved, the player leaves the online list and chat, and friends are told
        // this player is offline.
        deleteOldPlayrooms4();
        deleteOldPlayrooms2();

        savePlayerData();
        exitOnlinePlayers();
        removeChatroomListener();
        broadcastFriendsIsOffline();

        // Reset at the end as well, so no chat-terms popup is still showing when the activity
        // returns.
        showTermsOfChat = false;
        showTermsOfChatInGO = false;

    }


    /**
     * Silent sign-in is tried only when auto sign-in was saved as on and a network is available;
     * otherwise the player stays signed out until they act.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (mAutoStartSignInFlow && haveNetworkConnection())
            signInSilently();
    }

}
