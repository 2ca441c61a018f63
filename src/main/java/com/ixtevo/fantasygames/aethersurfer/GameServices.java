/*
 * Holds the shared state of the game's activities: Google Play Games sign-in, Firebase
 * authentication, saved progress, and the many flags, player slots and lists used by the rest of
 * the game. When a Google account connects, onConnected builds the achievements and leaderboard
 * clients, requests the player ID once per new account object and pushes any pending outbox
 * entries; onDisconnected drops those clients again. firebaseAuthWithGoogle turns the account's ID
 * token into a Firebase user, records its uid and resumes the action chosen through signInMode.
 * setData and mergePer OR-merge loadedData with savePER before loadSnapshot(false) runs. Failures
 * from Play Games tasks go through createFailureListener into handleException, which shows an
 * error dialog.
 */
package com.ixtevo.fantasygames.aethersurfer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.preference.PreferenceManager;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesClient;
import com.google.android.gms.games.GamesClientStatusCodes;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.games.Player;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.ixtevo.fantasygames.framework.gl.Font;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

// Base activity holding the Google Play Games sign-in, Firebase and multiplayer state.
public abstract class GameServices extends Activity {


    // Request code used to invoke sign in user interactions.
    private static final int RC_SIGN_IN = 9000022;
    private static final int RC_UNUSED = 5000022;


    boolean achieveLeaderCheckPR = false;


    public boolean multiRewVideoPR = false;

    int steps = 0;

    /**
     * Outbox of pending accomplishments; onConnected loads it and calls pushAccomplishments only
     * when it still has entries after loading.
     */
    AccomplishmentsOutbox mOutbox = new AccomplishmentsOutbox();


    // Client used to sign in to Google Play Games
    private GoogleSignInClient mGoogleSignInClient;


    boolean universeCleared = false;

    boolean saveloadscreen = false;


    boolean showInterAd = false;


    /**
     * True from the start of onConnected until onDisconnected clears it.
     */
    private boolean checkSignIn = false;
    /**
     * Set to true each time onConnected runs, just before saveAutoSignIn is called.
     */
    private boolean mAutoStartSignInFlow = false;


    /**
     * Rebuilt for each connection in onConnected and set to null in onDisconnected, so code using
     * it must check for null.
     */
    private LeaderboardsClient mLeaderboardsClient;


    /**
     * Replaced by setData; a null value passed there becomes 42 '0' characters.
     */
    public String loadedData = "";


    boolean dontLeaveS_R = false;


    public int screenstate = 0;

    /**
     * -1 means no pending action. After a successful Firebase sign-in, 4 triggers
     * loadSnapshot(true) and 10 sets showMultiUI; both cases reset the value to -1.
     */
    public int signInMode = -1;


    public boolean startMultiplayer = false;


    boolean showGoogleFlagDialog = false;


    /**
     * Combined with loadedData in setData. It must be non-null and no longer than loadedData at
     * that point, because mergePer indexes both strings up to this string's length.
     */
    public String savePER;

    /**
     * Result of mergePer: always a 42-character string of '0' and '1'.
     */
    public String mergedPER;


    public int gameScore = 0;
    public int pNUM = 0;
    public boolean updatedScoreFlags = false;
    public boolean updatedFlags = false;
    int updateFFrame = 0;
    public int finishedPL = 0;
    public int leftPL = 0;


    int playLifeSound = 0;


    public int multi1stRC = -1;


    boolean paixnidiSTATE = false;
    public boolean paixnidiSTATE1 = false;

  public int multiPlayerMode;


    boolean lookLeft = false;


    public boolean showCredits = false;

    public int creditMyS = 0;


    public boolean credited = false;


    public boolean startStopedMulti = false;


    boolean shareGameOver = false;
    boolean shareGameOver1 = false;


    public int cordx;
    public int cordy;

    /**
     * Four coordinate pairs, one per player slot. Each starts at (940, 970), the same start value
     * as the flagNcord fields below.
     */
    public int[] arr = {0, 0, 0, 0};

    public int[][] arrCordinates = {{940, 970}, {940, 970}, {940, 970}, {940, 970}};

    /**
     * Has five entries, while the other per-player arrays have four.
     */
    public String[] playerNames = {" ", " ", " ", " ", " "};

    public String myName = " ";

    /**
     * pls is the source and plGGs the target of setplGs; both lists must hold enough entries for
     * the indexes passed there.
     */
    public List<ScPlFl> pls = new ArrayList<>();
    public List<ScPlFl> plGGs = new ArrayList<>();
    public String[] finishedPlayers = {" ", " ", " ", " "};

    public String[] playerIds = {" ", " ", " ", " "};
    public int[] flPLA = {-1, -1, -1, -1};
    public String[] leftPlayers = {" ", " ", " ", " "};
    public String[] activePlayers = {" ", " ", " ", " "};

    String rPLA = " ";
    String rPLAme = " ";
    String cPLA = " ";
    String cPLAme = " ";

    int myInitPos = -1;

    public boolean multiRematched = false;

    public boolean multiRRematched = false;


    public boolean multiGAMER = false;
    public boolean multiGAMEC = false;


    public boolean multiContinue = false;

    int rematchReplies = 0;
    int continueReplies = 0;

    boolean allFinished = false;

    boolean multiRRR = false;
    boolean contRPr = false;


    boolean showGameErrorGPS = false;
    boolean showGameErrorFIN = false;
    boolean showGameErrorPL = false;
    boolean showGameErrorPL1 = false;
    boolean showGameErrorResult = false;


    int flag0cordx = 940;
    int flag0cordy = 970;
    int flag1cordx = 940;
    int flag1cordy = 970;
    int flag2cordx = 940;
    int flag2cordy = 970;
    int flag3cordx = 940;
    int flag3cordy = 970;


    public int jetSurf = 0;
    public int surferMan = 1;


    int myColor = 1;

    boolean somebody1st = false;


    boolean rank1stMe = false;

    public boolean acceptInvitation = false;

    String inviterName = null;

    boolean lightsInvitation = false;

    boolean joinInv = false;

    boolean autoMultiMode = false;


    boolean validInvName = false;


    public boolean showWaitMulti = false;

    public boolean beginMulti_0 = false;

    String senderToRegister=" ";

    public int multiLevelGAME  = 1;
    int maxMultiLVL = 0;
    int maxMultiJet = 0;


    public int peersLeftPL = 0;

    public int registeredPL = 0;

    int[] multiChPos = {0,0,0,0};

    final String TAG = "AetherSurferServices";


    private FirebaseAuth mAuth;
    /**
     * Set from mAuth after a successful credential sign-in in firebaseAuthWithGoogle.
     */
    FirebaseUser firebaseUser;

    String PACK = "com.ixtevo.fantasygames.aethersurfer";

    /**
     * Filled from the Firebase user only when firebaseUser and myFullGName are both non-null at
     * sign-in.
     */
    public String myUid;
    public String myFullGName;
    public String myGName;

    boolean showMultiUI = false;

    String myRandRoom = null;
    int myRandRoomNumb = 0;


    // Realtime Database references
    private DatabaseReference mDatabase, mDatabase6, mDatabase13, mDatabase14, mDatabase15, mDatabase16, mDatabase17, mDatabase18, mDatabase19, mDatabase20, mDatabase21, mDatabase22;
    private DatabaseReference mDatabase7, mDatabase8, mDatabase9, mDatabase10, mDatabase11, mDatabase12;


    private ChildEventListener mChildEventListener, mOnlinePlayersChildEventListener, mTournamentPlayersChildEventListener, mFriendsChildEventListener;
    private ChildEventListener mChatroomEventListener;
    private DatabaseReference mChatroom;
    private DatabaseReference mFriendsMessage;
    public final List<String> playRoomIds4 = new ArrayList<>();
    public final List<String> playRoomIds2 = new ArrayList<>();
    public final List<String> registeredUids = new ArrayList<>();
    public final List<String> playersUids = new ArrayList<>();
    public final List<String> playRoomChilds = new ArrayList<>();

    private DatabaseReference mOnlinePlayersMessage, mTournamentPlayersMessage;
    public final List<Users> onlinePlayers = new ArrayList<>();
    public final List<TournamentPlayers> tournamentPlayers = new ArrayList<>();
    public final List<TournamentPlayers> tournamentWinners = new ArrayList<>();


    public final List<String> invitedPlayers = new ArrayList<>();

    public final List<ChatMessage> chat1Messages = new ArrayList<>();
    public final List<ChatMessage> chat2Messages = new ArrayList<>();
    public final List<ChatMessage> chat3Messages = new ArrayList<>();
    public final List<ChatMessage> chat4Messages = new ArrayList<>();
    public final List<ChatMessage> chat5Messages = new ArrayList<>();
    public final List<ChatMessage> chatFriendsMessages = new ArrayList<>();
    public final List<ChatMessage> multiChatMessages = new ArrayList<>();


    public final List<Friends> friends = new ArrayList<>();
    public final List<Friends> invitationRooms = new ArrayList<>();


    private DatabaseReference mDatabase1, mDatabase2, mDatabase3, mDatabase4, mDatabase5;


    int removedChild = 0;


    int joinedPlayers = 0;
    int joinedPlayers1 = 0;


    boolean multiStart = false;

    boolean showMatchRoom = false;

    boolean showMatchRoom1 = false;

    boolean showMatchRoom2;

    boolean showWaitRoom;

    boolean checkUserAge;

    boolean[] leftPlPos = {false, false, false, false};


    private DatabaseReference mRealTimeMessage;

    final int autoWaitRoomTimer = 10;
    float waitRoomTickTime = 0;

    boolean startWaitRoomCountT = false;

    /**
     * Detached by removeWaitroomListener when it is non-null.
     */
    private ValueEventListener mWaitRoomListener;

    private DatabaseReference mWaitroom;


    boolean showOnlinePlayers = false;

    boolean showFriendsPlayers = false;
    boolean showFriendsMultiplayer = false;
    boolean friendsMultiMode = false;
    boolean showTermsOfChat;
    boolean showTermsOfChatInGO;
    boolean termsOfChatAccepted;
    boolean userAgeApproved;


    boolean showInvitationDialog = false;
    boolean showFriendshipDialog = false;
    boolean showFriendsRoom = false;
    String friendshipSeekerUid = " ";
    String friendshipSeekerName = " ";

    int friendshipSeekerTrophies = 0;
    int myWinnersTrophies;
    int myMultiTrophies;


    boolean invite3FriendsBCl = true;

    public boolean showChatroomOptions = false;
    public int showChatroomNum = 0;

    int chatroomNumRegi = 0;

    final int chatTermsLimit = 25;


    int countChatTerms;

    boolean chatAllowed;

    boolean showChatAllowDialog = false;

    boolean friendWasNotFound = false;
    boolean friendshipRequest = false;
    boolean dataDeletedSuccessfullyPopup = false;
    boolean dataDeletedErrorPopup = false;
    boolean getFriendFound = false;


    final String chatInbox = "friendsChatInbox";
    final String friends21 = "friends21";
    // Firestore collection holding one cloud save per uid, read and written under this one name.
    final String cloudSaves = "cloudSaves";
    long endTime = 0;
    long tournamentNrL = 0;


    int tournamentNr = 0;
    int lastTournamentNr;
    boolean tourNrLoaded = false;
    boolean tourEndTimeLoaded = false;


    boolean tournamentExpired = false;

    boolean isPrizeAssigned = false;


    boolean winnersLoaded = false;

    boolean winnersChecked = false;


    boolean rtDBTest = false;


    /**
     * Written asynchronously when the current-player task succeeds. It stays null until then and
     * keeps its old value if the task fails.
     */
    private String mPlayerId;

    // The currently signed in account, used to detect a change of account.
    GoogleSignInAccount mSignedInAccount = null;


    // Map from participant ID to its score.
    Map<String, Integer> mParticipantScore = new HashMap<>();


    // Map from participant ID to its flag.
    Map<String, Integer[]> mParticipantFlag = new HashMap<>();


    /**
     * A set, so marking the same participant finished twice leaves a single entry.
     */
    Set<String> mFinishedParticipants = new HashSet<>();


    private AchievementsClient mAchievementsClient;


    /**
     * Wraps a message in an OnFailureListener, so every failing Play Games task reports through
     * handleException with that message as its details.
     */
    private OnFailureListener createFailureListener(final String string) {
        return new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                handleException(e, string);
            }
        };
    }
    /**
     * Only the success branch does anything, so a failed sign-in leaves firebaseUser, myUid and
     * signInMode unchanged. The credential is built with a null second argument.
     */
    private void firebaseAuthWithGoogle(GoogleSignInAccount acct) {

        String idToken = acct.getIdToken();


        AuthCredential credential = GoogleAuthProvider.getCredential(idToken, null);

        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(Task<AuthResult> task) {

                        if (task.isSuccessful()) {
                            // Sign in succeeded: store the user and continue the pending action
                            firebaseUser = mAuth.getCurrentUser();
                            // onlinePlayers() runs only when a uid could be read and a full Google
                            // name is already known.
                            if(firebaseUser!=null && myFullGName!=null) {
                                myUid = firebaseUser.getUid();
                                onlinePlayers();
                            }
                            // The pending mode is reset before its action runs, so a later sign-in
                            // does not repeat that action.
                            if(signInMode == 4){
                                signInMode = -1;
                                loadSnapshot(true);
                            }else if(signInMode == 10){
                                signInMode = -1;
                                showMultiUI= true;
                            }


                            // Tournament number and end time are requested again only while either
                            // of them is still not loaded; once both flags are true, later
                            // sign-ins skip the call.
                            if(!tourEndTimeLoaded || !tourNrLoaded)tournamentNrEndTime();


                        }
                    }
                });
    }

    /**
     * Builds a string of the given length, picking each character independently from 62 letters
     * and digits; length 3 might give "a9Z". A new Random is created on every call, and a length
     * of 0 returns an empty string.
     */
    private String genRandStringServices(int length) {
        String chars = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
        Random RANDOM = new Random();
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(chars.charAt(RANDOM.nextInt(chars.length())));
        }
        return sb.toString();
    }


    /**
     * Maps the exception's status code to a user message and shows it in a dialog along with the
     * details. An exception that is not an ApiException keeps status 0, gets no message and
     * returns without any dialog.
     */
    private void handleException(Exception e, String details) {
        int status = 0;

        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            status = apiException.getStatusCode();
        }

        String message = null;

        // Example: an ApiException with code 26506 selects network_error_operation_failed and code
        // 8 selects internal_error. Any other non-zero code, such as 7, falls through to
        // unexpected_status, filled with getStatusCodeString(status). An ApiException with code 0
        // also shows nothing.
        switch (status) {
            case 0:

                break;
            case 8:
                message = getString(R.string.internal_error);
                break;
            case 26506:
                message = getString(R.string.network_error_operation_failed);
                break;
            default:
                message = getString(R.string.unexpected_status, GamesClientStatusCodes.getStatusCodeString(status));;
        }

        if (message == null) {
            return;
        }

        // The dialog shows the formatted details, status and exception first, with the chosen
        // message on the next line.
        String errorString = getString(R.string.status_exception_error, details, status, e);

        new AlertDialog.Builder(this)
                .setTitle("Error")
                .setMessage(errorString + "\n" + message)
                .setNeutralButton(android.R.string.ok, null)
                .show();
    }

    // Combines two progress strings: a position is '1' if either string has it set.
    private String mergePer(String per1, String per2) {

        char[] charArr1 = per1.toCharArray();
        char[] charArr2 = per2.toCharArray();


        // The result length is fixed at 42 whatever the inputs. per1 must be at least as long as
        // per2, and per2 at most 42 characters; positions past per2's length stay '0'.
        String newBTS = "000000000000000000000000000000000000000000";
        char[] charArrRes = newBTS.toCharArray();


        // Example: inputs starting "1100" and "1010" give a result starting "1110".
        for (int i = 0; i < charArr2.length; i++) {

            if (charArr1[i] == '1' || charArr2[i] == '1')
                charArrRes[i] = '1';
            else
                charArrRes[i] = '0';


        }


        return String.valueOf(charArrRes);


    }


    private void onConnected(GoogleSignInAccount googleSignInAccount) {


            checkSignIn = true;




        // Rejects a null account before any client is built; checkSignIn has already been set by
        // this point.
        if (googleSignInAccount == null) {
            throw new NullPointerException("GoogleSignInAccount must not be null");
        }
        // Both clients are rebuilt on every connection, even when the account is the same.
        mAchievementsClient = Games.getAchievementsClient(this, googleSignInAccount);
        mLeaderboardsClient = Games.getLeaderboardsClient(this, googleSignInAccount);


        mAutoStartSignInFlow = true;
        saveAutoSignIn();


        // The comparison is by reference, so any new account object, even one for the same user,
        // triggers a fresh player-ID request.
        if (mSignedInAccount != googleSignInAccount) {
            mSignedInAccount = googleSignInAccount;

            Games.getPlayersClient(this, googleSignInAccount).getCurrentPlayer()
                    .addOnSuccessListener(new OnSuccessListener<Player>() {
                        @Override
                        public void onSuccess(Player player) {
                            // Remember the player ID.
                            mPlayerId = player.getPlayerId();
                        }
                    })
                    .addOnFailureListener(createFailureListener("There was a problem getting the player id!"));


        }


        GamesClient gamesClient =  Games.getGamesClient(this, googleSignInAccount);


        // Pop-ups from this client attach to the activity's content view.
        gamesClient.setViewForPopups(getWindow().getDecorView().findViewById(android.R.id.content));


        // Loading happens before the isEmpty check, so entries that already exist are pushed on
        // this connection.
        mOutbox.loadLocal(this);

        if (!mOutbox.isEmpty()) {
            pushAccomplishments();
        }


        // Runs last, after the clients are built and the player and outbox requests have been
        // started. mPlayerId may still be unset here, because that task completes asynchronously.
        executeGoogleServices();

    }


    /**
     * Drops both clients so that later code sees null instead of a client for the old connection.
     * mPlayerId and mSignedInAccount are left as they are.
     */
    private void onDisconnected() {

        mAchievementsClient = null;
        mLeaderboardsClient = null;

       checkSignIn = false;
    }


    /**
     * Changes screenstate only when flag is true; entering state 3 or 4 also clears dontLeaveS_R,
     * and any other state leaves it untouched. Example: (true, 3) sets screenstate to 3 and
     * dontLeaveS_R to false, while (false, 3) does nothing.
     */
    private void playSaveScreenstates(boolean flag, int scr){


    if(flag) {
        screenstate = scr;

        if(screenstate == 3) dontLeaveS_R = false;
        if(screenstate == 4) dontLeaveS_R = false;

    }

    }

    /**
     * Detaches the wait-room listener from mWaitroom when one exists. The listener field itself is
     * not cleared, so a second call asks for the same removal again.
     */
    private void removeWaitroomListener(){
        if (mWaitRoomListener != null) {
            mWaitroom.removeEventListener(mWaitRoomListener);
        }

    }


    /**
     * Stores the data, merges it with savePER into mergedPER and only then calls
     * loadSnapshot(false), so mergedPER is ready for that call. Example: a null argument becomes
     * 42 zeros, so mergedPER then carries only savePER's set positions.
     */
    private void setData(String savedata){

        loadedData = savedata;


        if(loadedData==null)  loadedData = "000000000000000000000000000000000000000000"  ;

        mergedPER = mergePer(loadedData, savePER);

        loadSnapshot(false);

    }


    /**
     * Copies each listed field from pls[j] into the object already at plGGs[i]. The object is
     * changed, not replaced, so any other reference to it sees the new values. Both indexes must
     * be in range, or get throws IndexOutOfBoundsException.
     */
    private void setplGs(int i, int j){
        plGGs.get(i).score = pls.get(j).score;
        plGGs.get(i).playerName = pls.get(j).playerName;
        plGGs.get(i).playerId = pls.get(j).playerId;
        plGGs.get(i).cordx = pls.get(j).cordx;
        plGGs.get(i).cordy = pls.get(j).cordy;
        plGGs.get(i).state = pls.get(j).state;
        plGGs.get(i).exploded = pls.get(j).exploded;
        plGGs.get(i).credited = pls.get(j).credited;
        plGGs.get(i).rematched = pls.get(j).rematched;
        plGGs.get(i).continueR = pls.get(j).continueR;
        plGGs.get(i).seeVideo = pls.get(j).seeVideo;
        plGGs.get(i).chat = pls.get(j).chat;

        plGGs.get(i).multiLevel = pls.get(j).multiLevel;
        plGGs.get(i).jetSurf = pls.get(j).jetSurf;
        plGGs.get(i).color = pls.get(j).color;
        plGGs.get(i).surferMan = pls.get(j).surferMan;
        plGGs.get(i).trophies = pls.get(j).trophies;
        plGGs.get(i).playerFullName = pls.get(j).playerFullName;


    }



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
            // The result is delivered to onActivityResult with request code RC_SIGN_IN, so that
            // handler must check the same number.
            startActivityForResult(mGoogleSignInClient.getSignInIntent(), RC_SIGN_IN);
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
                            startActivityForResult(intent, RC_UNUSED);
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
        if (requestCode == RC_SIGN_IN) {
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


    /*
     * An abstract Activity base that lets the leaderboard and multiplayer screens open only when there
     * is a network connection and the player is signed in. When sign-in is needed first, signInMode
     * records which screen asked for it. onStart loads saved player data and builds the Google sign-in
     * client and Firebase auth. onStop leaves rooms, withdraws invitations, saves data and goes
     * offline, but only if achieveLeaderCheckPR or multiRewVideoPR is set. onlinePlayers must run
     * before prizeClaimedWinners, because it is the only place mDatabase is assigned.
     */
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
                            // RC_UNUSED.
                            startActivityForResult(intent, RC_UNUSED);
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
        mGoogleSignInClient = GoogleSignIn.getClient(this, signInOptions);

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


    /*
     * Sends pending game progress held in an AccomplishmentsOutbox to Google Play Games achievements
     * and leaderboards, or keeps it on the device when no player is signed in. pushAccomplishments is
     * the only entry point. It reads both the current and the saved copy of each slot, reports
     * whatever is pending through the two clients and marks each reported slot empty. It then removes
     * the matching preference keys and saves the outbox again. mOutbox must be set before any call,
     * and PACK and both clients must be set before a signed-in call.
     */
    /**
     * Each slot is handled on its own, and nothing is reported twice because both copies of a slot
     * are reset right after it is sent. The order is: achievements first, then the two step
     * counters, then scores, and the preference and outbox cleanup runs last.
     */
    public void pushAccomplishments() {

        // When isSignedIn reports false, nothing is sent. The outbox is stored locally and only
        // the in-memory current arrays are reset; the saved arrays and step counters are left as
        // they are.
        if (!isSignedIn()) {
            // saveLocal runs before the reset below, so it receives the pending flags and scores
            // rather than the cleared ones.
            mOutbox.saveLocal(this);
            // The loop bounds 11 and 20 match the slots handled further down, so achieveMents must
            // hold at least 11 entries and leaderboardScore at least 20, or these loops throw.
            for (int i = 0; i < 11; i ++) {
                mOutbox.achieveMents [i] = false;
            }
            for (int i = 0; i < 20; i ++) {
                mOutbox.leaderboardScore [i] = -1;
            }
            return;
        }

        // A flag in either copy triggers the unlock. Both copies are then cleared, so a later call
        // will not unlock this achievement again unless a flag is set anew. The ten blocks below
        // follow the same pattern for slots 1 to 10.
        if (mOutbox.achieveMents[0] || mOutbox.savedAchieveMents[0]){
            mAchievementsClient.unlock(getString(R.string.achievement_aether_alien_disk_state));
            mOutbox.achieveMents[0] = false ;
            mOutbox.savedAchieveMents[0] = false ;
        }
        if (mOutbox.achieveMents[1] || mOutbox.savedAchieveMents[1]){
            mAchievementsClient.unlock(getString(R.string.achievement_aether_alien_orange_disk));
            mOutbox.achieveMents[1] = false ;
            mOutbox.savedAchieveMents[1] = false ;
        }
        if (mOutbox.achieveMents[2] || mOutbox.savedAchieveMents[2]){
            mAchievementsClient.unlock(getString(R.string.achievement_aether_alien_blue_king));
            mOutbox.achieveMents[2] = false ;
            mOutbox.savedAchieveMents[2] = false ;
        }
        if (mOutbox.achieveMents[3] || mOutbox.savedAchieveMents[3]){
            mAchievementsClient.unlock(getString(R.string.achievement_aether_alien_ring_state));
            mOutbox.achieveMents[3] = false ;
            mOutbox.savedAchieveMents[3] = false ;
        }
        if (mOutbox.achieveMents[4] || mOutbox.savedAchieveMents[4]){
            mAchievementsClient.unlock(getString(R.string.achievement_aether_alien_firefly));
            mOutbox.achieveMents[4] = false ;
            mOutbox.savedAchieveMents[4] = false ;
        }
        if (mOutbox.achieveMents[5] || mOutbox.savedAchieveMents[5]){
            mAchievementsClient.unlock(getString(R.string.achievement_aether_alien_police));
            mOutbox.achieveMents[5] = false ;
            mOutbox.savedAchieveMents[5] = false ;
        }
        if (mOutbox.achieveMents[6] || mOutbox.savedAchieveMents[6]){
            mAchievementsClient.unlock(getString(R.string.achievement_aether_alien_war_spaceship));
            mOutbox.achieveMents[6] = false ;
            mOutbox.savedAchieveMents[6] = false ;
        }
        if (mOutbox.achieveMents[7] || mOutbox.savedAchieveMents[7]){
            mAchievementsClient.unlock(getString(R.string.achievement_aether_alien_baloon_ring));
            mOutbox.achieveMents[7] = false ;
            mOutbox.savedAchieveMents[7] = false ;
        }
        if (mOutbox.achieveMents[8] || mOutbox.savedAchieveMents[8]){
            mAchievementsClient.unlock(getString(R.string.achievement_aether_alien_personal_disk));
            mOutbox.achieveMents[8] = false ;
            mOutbox.savedAchieveMents[8] = false ;
        }
        if (mOutbox.achieveMents[9] || mOutbox.savedAchieveMents[9]){
            mAchievementsClient.unlock(getString(R.string.achievement_aether_alien_queen_disk));
            mOutbox.achieveMents[9] = false ;
            mOutbox.savedAchieveMents[9] = false ;
        }
        if (mOutbox.achieveMents[10] || mOutbox.savedAchieveMents[10]){
            mAchievementsClient.unlock(getString(R.string.achievement_multiplayer_win));
            mOutbox.achieveMents[10] = false ;
            mOutbox.savedAchieveMents[10] = false ;
        }

        // Index 0 holds the current count and index 1 the count already reported, so only the
        // difference is sent. For example, with [0]=7 and [1]=4, steps becomes 3, 3 is sent and
        // [1] becomes 7, so an immediate second call sends nothing. A count above 10 is never
        // sent.
        if (mOutbox.multi10_AchievementSteps[0] > mOutbox.multi10_AchievementSteps[1] && mOutbox.multi10_AchievementSteps[0] <= 10) {
            steps = mOutbox.multi10_AchievementSteps[0] - mOutbox.multi10_AchievementSteps[1];
            mOutbox.multi10_AchievementSteps [1] = mOutbox.multi10_AchievementSteps[0];
            mAchievementsClient.increment(getString(R.string.achievement_multiplayer_10_wins),steps);
        }
        // Same delta scheme as the 10-win counter, capped at 50. For example, [0]=50 and [1]=48
        // sends 2, while [0]=51 sends nothing and leaves [1] unchanged.
        if (mOutbox.multi50_AchievementSteps[0] > mOutbox.multi50_AchievementSteps[1] && mOutbox.multi50_AchievementSteps[0] <= 50) {
            steps = mOutbox.multi50_AchievementSteps[0] - mOutbox.multi50_AchievementSteps[1];
            mOutbox.multi50_AchievementSteps [1] = mOutbox.multi50_AchievementSteps[0];
            mAchievementsClient.increment(getString(R.string.achievement_multiplayer_50_wins),steps);
        }


        // A slot is sent when either copy is positive, and the lower positive copy is submitted,
        // since a lower score is better. For example, current 120 and saved 150 submits 120, and
        // current -1 with saved 90 submits 90.
        // A score of 0 is never sent. Both copies then go back to -1, and slots 1 to 19 below
        // repeat this with their own leaderboard.
        if (mOutbox.leaderboardScore[0] > 0 || mOutbox.savedLeaderboardScore[0] > 0) {
            mLeaderboardsClient.submitScore(getString(R.string.leaderboard_levels14), lowerScore(mOutbox.leaderboardScore [0], mOutbox.savedLeaderboardScore [0]));
            mOutbox.leaderboardScore [0] = -1;
            mOutbox.savedLeaderboardScore [0] = -1;
        }
        if (mOutbox.leaderboardScore[1] > 0 || mOutbox.savedLeaderboardScore[1] > 0) {
            mLeaderboardsClient.submitScore(getString(R.string.leaderboard_levels58), lowerScore(mOutbox.leaderboardScore [1],mOutbox.savedLeaderboardScore [1]));
            mOutbox.leaderboardScore [1] = -1;
            mOutbox.savedLeaderboardScore [1] = -1;
        }
        if (mOutbox.leaderboardScore[2] > 0 || mOutbox.savedLeaderboardScore[2] > 0) {
            mLeaderboardsClient.submitScore(getString(R.string.leaderboard_levels912), lowerScore(mOutbox.leaderboardScore [2],mOutbox.savedLeaderboardScore [2]));
            mOutbox.leaderboardScore [2] = -1;
            mOutbox.savedLeaderboardScore [2] = -1;
        }
        if (mOutbox.leaderboardScore[3] > 0 || mOutbox.savedLeaderboardScore[3] > 0) {
            mLeaderboardsClient.submitScore(getString(R.string.leaderboard_levels1316), lowerScore(mOutbox.leaderboardScore [3],mOutbox.savedLeaderboardScore [3]));
            mOutbox.leaderboardScore [3] = -1;
            mOutbox.savedLeaderboardScore [3] = -1;
        }
        if (mOutbox.leaderboardScore[4] > 0 || mOutbox.savedLeaderboardScore[4] > 0) {
            mLeaderboardsClient.submitScore(getString(R.string.leaderboard_levels1720), lowerScore(mOutbox.leaderboardScore [4],mOutbox.savedLeaderboardScore [4]));
            mOutbox.leaderboardScore [4] = -1;
            mOutbox.savedLeaderboardScore [4] = -1;
        }
        if (mOutbox.leaderboardScore[5] > 0 || mOutbox.savedLeaderboardScore[5] > 0) {
            mLeaderboardsClient.submitScore(getString(R.string.leaderboard_levels2124), lowerScore(mOutbox.leaderboardScore [5],mOutbox.savedLeaderboardScore [5]));
            mOutbox.leaderboardScore [5] = -1;
            mOutbox.savedLeaderboardScore [5] = -1;
        }
        if (mOutbox.leaderboardScore[6] > 0 || mOutbox.savedLeaderboardScore[6] > 0) {
            mLeaderboardsClient.submitScore(getString(R.string.leaderboard_levels2528), lowerScore(mOutbox.leaderboardScore [6], mOutbox.savedLeaderboardScore [6]));
            mOutbox.leaderboardScore [6] = -1;
            mOutbox.savedLeaderboardScore [6] = -1;
        }
        if (mOutbox.leaderboardScore[7] > 0 || mOutbox.savedLeaderboardScore[7] > 0) {
            mLeaderboardsClient.submitScore(getString(R.string.leaderboard_levels2932), lowerScore(mOutbox.leaderboardScore [7], mOutbox.savedLeaderboardScore [7]));
            mOutbox.leaderboardScore [7] = -1;
            mOutbox.savedLeaderboardScore [7] = -1;
        }
        if (mOutbox.leaderboardScore[8] > 0 || mOutbox.savedLeaderboardScore[8] > 0) {
            mLeaderboardsClient.submitScore(getString(R.string.leaderboard_levels3336), lowerScore(mOutbox.leaderboardScore [8], mOutbox.savedLeaderboardScore [8]));
            mOutbox.leaderboardScore [8] = -1;
            mOutbox.savedLeaderboardScore [8] = -1;
        }
        if (mOutbox.leaderboardScore[9] > 0 || mOutbox.savedLeaderboardScore[9] > 0) {
            mLeaderboardsClient.submitScore(getString(R.string.leaderboard_levels3740), lowerScore(mOutbox.leaderboardScore [9], mOutbox.savedLeaderboardScore [9]));
            mOutbox.leaderboardScore [9] = -1;
            mOutbox.savedLeaderboardScore [9] = -1;
        }
        if (mOutbox.leaderboardScore[10] > 0 || mOutbox.savedLeaderboardScore[10] > 0) {
            mLeaderboardsClient.submitScore(getString(R.string.leaderboard_levels14_with_jetsurf), lowerScore(mOutbox.leaderboardScore [10],mOutbox.savedLeaderboardScore [10]));
            mOutbox.leaderboardScore [10] = -1;
            mOutbox.savedLeaderboardScore [10] = -1;
        }
        if (mOutbox.leaderboardScore[11] > 0 || mOutbox.savedLeaderboardScore[11] > 0) {
            mLeaderboardsClient.submitScore(getString(R.string.leaderboard_levels58_with_jetsurf), lowerScore(mOutbox.leaderboardScore [11],mOutbox.savedLeaderboardScore [11]));
            mOutbox.leaderboardScore [11] = -1;
            mOutbox.savedLeaderboardScore [11] = -1;
        }
        if (mOutbox.leaderboardScore[12] > 0 || mOutbox.savedLeaderboardScore[12] > 0) {
            mLeaderboardsClient.submitScore(getString(R.string.leaderboard_levels912_with_jetsurf), lowerScore(mOutbox.leaderboardScore [12],mOutbox.savedLeaderboardScore [12]));
            mOutbox.leaderboardScore [12] = -1;
            mOutbox.savedLeaderboardScore [12] = -1;
        }
        if (mOutbox.leaderboardScore[13] > 0 || mOutbox.savedLeaderboardScore[13] > 0) {
            mLeaderboardsClient.submitScore(getString(R.string.leaderboard_levels1316_with_jetsurf), lowerScore(mOutbox.leaderboardScore [13],mOutbox.savedLeaderboardScore [13]));
            mOutbox.leaderboardScore [13] = -1;
            mOutbox.savedLeaderboardScore [13] = -1;
        }
        if (mOutbox.leaderboardScore[14] > 0 || mOutbox.savedLeaderboardScore[14] > 0) {
            mLeaderboardsClient.submitScore(getString(R.string.leaderboard_levels1720_with_jetsurf), lowerScore(mOutbox.leaderboardScore [14],mOutbox.savedLeaderboardScore [14]));
            mOutbox.leaderboardScore [14] = -1;
            mOutbox.savedLeaderboardScore [14] = -1;
        }
        if (mOutbox.leaderboardScore[15] > 0 || mOutbox.savedLeaderboardScore[15] > 0) {
            mLeaderboardsClient.submitScore(getString(R.string.leaderboard_levels2124_with_jetsurf), lowerScore(mOutbox.leaderboardScore [15],mOutbox.savedLeaderboardScore [15]));
            mOutbox.leaderboardScore [15] = -1;
            mOutbox.savedLeaderboardScore [15] = -1;
        }
        if (mOutbox.leaderboardScore[16] > 0 || mOutbox.savedLeaderboardScore[16] > 0) {
            mLeaderboardsClient.submitScore(getString(R.string.leaderboard_levels2528_with_jetsurf), lowerScore(mOutbox.leaderboardScore [16],mOutbox.savedLeaderboardScore [16]));
            mOutbox.leaderboardScore [16] = -1;
            mOutbox.savedLeaderboardScore [16] = -1;
        }
        if (mOutbox.leaderboardScore[17] > 0 || mOutbox.savedLeaderboardScore[17] > 0) {
            mLeaderboardsClient.submitScore(getString(R.string.leaderboard_levels2932_with_jetsurf), lowerScore(mOutbox.leaderboardScore [17], mOutbox.savedLeaderboardScore [17]));
            mOutbox.leaderboardScore [17] = -1;
            mOutbox.savedLeaderboardScore [17] = -1;
        }
        if (mOutbox.leaderboardScore[18] > 0 || mOutbox.savedLeaderboardScore[18] > 0) {
            mLeaderboardsClient.submitScore(getString(R.string.leaderboard_levels3336_with_jetsurf), lowerScore(mOutbox.leaderboardScore [18], mOutbox.savedLeaderboardScore [18]));
            mOutbox.leaderboardScore [18] = -1;
            mOutbox.savedLeaderboardScore [18] = -1;
        }
        if (mOutbox.leaderboardScore[19] > 0 || mOutbox.savedLeaderboardScore[19] > 0) {
            mLeaderboardsClient.submitScore(getString(R.string.leaderboard_levels3740_with_jetsurf), lowerScore(mOutbox.leaderboardScore [19], mOutbox.savedLeaderboardScore [19]));
            mOutbox.leaderboardScore [19] = -1;
            mOutbox.savedLeaderboardScore [19] = -1;
        }

        // The stored per-slot keys are removed because every slot has just been reported. The
        // editor comes from PreferenceManager.getDefaultSharedPreferences(this).
        SharedPreferences.Editor spe = PreferenceManager.getDefaultSharedPreferences(this).edit();
        for (int i = 0; i < 20; i ++) {
            // Removes keys PACK + "leaderboardScore" + 0 through 19. For example, with PACK "p"
            // the first key is pleaderboardScore0.
            spe.remove(PACK+"leaderboardScore"+String.valueOf(i));
        }
        for (int i = 0; i < 11; i ++) {
            // The key text is used exactly as written, so any code that writes or reads these
            // achievement keys must use the same spelling for the removal to take effect.
            spe.remove(PACK+"achievenentsBoolean"+String.valueOf(i));
        }
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background, so the call does not wait for the write to finish.
        spe.apply();

        // Runs after every slot has been reset to false or -1, so the outbox saved here no longer
        // holds any pending achievement or score.
        mOutbox.saveLocal(this);
    }

    // Returns the lower of two scores, ignoring a copy that is not positive.
    private int lowerScore(int a, int b) {
        if (a <= 0) return b;
        if (b <= 0) return a;
        return Math.min(a, b);
    }


    /*
     * Keeps six in-memory chat histories in step with Firebase Realtime Database nodes: five numbered
     * rooms and one per-user friends inbox. Each query method chooses a live or test node from
     * rtDBTest and attaches a ChildEventListener to it. On every added child, the listener
     * deserializes a ChatMessage and skips it if its key is already held. Otherwise it inserts the
     * message in timestamp order, tagged as sent or received by comparing its uid with myUid. It then
     * trims the oldest entries from both the list and the database once the total text passes 3000
     * characters, and passes the list to updateDateMessage and updateChatMessageAdapter. mDatabase,
     * mChatroom and mChatroomEventListener are shared and overwritten by whichever query method ran
     * last, so myUid must be set before any query.
     */
    /**
     * Subscribes chat1Messages to chatroom1, or chatroom1Test when rtDBTest is set. Firebase first
     * calls onChildAdded once for every existing child and then once per new child, so one
     * callback both loads history and receives live messages.
     */
    public void queryChatroom1()
    {

        String chatroom1ChatRoom;
        String chatroom1NoodleChatRoom;

        // Both local names get the same value. The first is used to attach the listener, and the
        // second is copied for the delete path.
        if(rtDBTest){

            chatroom1ChatRoom = "chatroom1Test";
            chatroom1NoodleChatRoom = chatroom1ChatRoom;

        }else{

            chatroom1ChatRoom = "chatroom1";
            chatroom1NoodleChatRoom = chatroom1ChatRoom;

        }

        // Kept at the root so deletes can address chatroom1DB plus a randString from the top of
        // the tree.
        mDatabase = FirebaseDatabase.getInstance().getReference();

        // The listener is scoped to the room node itself, so each direct child is treated as one
        // message.
        mChatroom = FirebaseDatabase.getInstance().getReference(chatroom1ChatRoom);

        // Final copy that the anonymous listener captures for building delete paths.
        final String chatroom1DB = chatroom1NoodleChatRoom;

        // The child event listener
        ChildEventListener roomListener = new ChildEventListener() {

            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {

                //this is the message object with all of the properties of the message
                ChatMessage msg = dataSnapshot.getValue(ChatMessage.class);

                // Becomes true when a stored randString equals this child's key. A match skips
                // insertion, but the trim and the two update calls at the end still run.
                boolean messageTracked = false;

                for(int i = 0; i < chat1Messages.size(); i++){

                    if(chat1Messages.get(i).randString.equals(dataSnapshot.getKey())){

                        messageTracked = true;
                        break;

                    }

                }

                // Set once the message is placed before an existing entry; that both ends the scan
                // and stops the append below.
                boolean isBefore = false;
                
                if(!messageTracked){

                    // Inserts before the first entry with a strictly larger timestamp. Example:
                    // with timestamps [10, 20, 30] and a new 20, index 0 gives 20<10 false, index
                    // 1 gives 20<20 false, and index 2 gives 20<30 true, so the list becomes [10,
                    // 20, 20, 30]. Equal timestamps therefore stay in arrival order.
                    for(int x = 0; x < chat1Messages.size() && !isBefore; x++){
                        
                        if(msg.timestamp < chat1Messages.get(x).timestamp)
                        {
                            // The tag is recomputed rather than taken from the snapshot, because
                            // it depends on the viewer: the same uid reads as sent on the author's
                            // device and as received everywhere else.
                            String x_uid = "MSG_TYPE_RECEIVED";

                            if(msg.uid.equals(myUid)){

                                // If sent FROM the current user
                                x_uid = "MSG_TYPE_SENT";

                            }

                            // Builds a fresh ChatMessage with the viewer-specific tag as the
                            // second argument, so the list never holds the raw deserialized
                            // object.
                            ChatMessage message = new ChatMessage(msg.uid,
                                    x_uid,
                                    msg.msgContent,
                                    msg.name,
                                    msg.date,
                                    msg.timestamp,
                                    msg.randString);

                            chat1Messages.add(x, message);
                            // Called with the whole list right after the insert, once per newly
                            // tracked message; repeat deliveries never reach it.
                            chatMessageReveived(chat1Messages);
                            isBefore = true;
                        }

                    }

                    // No later timestamp was found, which also covers an empty list, so the
                    // message is the newest and goes at the end.
                    if(isBefore == false){

                        String uidType = "MSG_TYPE_RECEIVED";

                        if(msg.uid.equals(myUid)){

                            // If sent FROM the current user
                            uidType = "MSG_TYPE_SENT";

                        }

                        ChatMessage message = new ChatMessage(msg.uid, uidType, msg.msgContent, msg.name, msg.date, msg.timestamp, msg.randString);
                        chat1Messages.add(message);
                        chatMessageReveived(chat1Messages);

                    }
                    
                }

                // Running total of msgContent lengths, counted from the oldest message to the
                // newest. Names and dates are not counted.
                int chat1MsgLength = 0;

                // Example: lengths [1000, 1500, 800] give totals 1000, 2500, 3300. At i=2 the head
                // is deleted and removed, the size drops to 2, and the loop ends. The total is
                // never reduced after a removal, so every later index still in range removes the
                // head again.
                for(int i = 0; i < chat1Messages.size(); i++){

                    chat1MsgLength += chat1Messages.get(i).msgContent.length();
                    if(chat1MsgLength > 3000){

                        // The head's randString is used as the child key under chatroom1DB. The
                        // resulting server removal arrives at onChildRemoved, which is empty, so
                        // only the next line changes the local list.
                        mDatabase.child(chatroom1DB).child(chat1Messages.get(0).randString).setValue(null);

                        chat1Messages.remove(chat1Messages.get(0));

                    }

                }

                // Both run on every added child, including skipped duplicates, so the UI reflects
                // the list after any trim.
                updateDateMessage(chat1Messages);
                updateChatMessageAdapter(chat1Messages);

            }

            // Edits, removals and moves made elsewhere are ignored. The list only grows through
            // onChildAdded and only shrinks through its own trim.
            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {
            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String s) {

            }

            // A cancelled subscription is not passed on to the caller; the list keeps whatever it
            // already holds.
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        };

        // Attaching starts the initial burst of onChildAdded calls for existing children.
        mChatroom.addChildEventListener(roomListener);

        // Only the latest listener is remembered. A listener attached earlier by another query
        // method stays on its own node.
        mChatroomEventListener = roomListener;

    }

    /**
     * Same flow as queryChatroom1 for chatroom2 or chatroom2Test, feeding chat2Messages. The
     * shared references now point at room 2.
     */
    public void queryChatroom2(){

        String chatroom2ChatRoom;
        String chatroom2NoodleChatRoom;

        if(rtDBTest){

            chatroom2ChatRoom = "chatroom2Test";
            chatroom2NoodleChatRoom = chatroom2ChatRoom;

        }else{

            chatroom2ChatRoom = "chatroom2";
            chatroom2NoodleChatRoom = chatroom2ChatRoom;

        }

        mDatabase = FirebaseDatabase.getInstance().getReference();

        mChatroom = FirebaseDatabase.getInstance().getReference(chatroom2ChatRoom);

        final String chatroom2DB = chatroom2NoodleChatRoom;

        ChildEventListener roomListener = new ChildEventListener() {

            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {

                //this is the message object with all of the properties of the message
                ChatMessage msg = dataSnapshot.getValue(ChatMessage.class);

                boolean messageTracked = false;

                // Matching on the snapshot key means a second delivery of the same child, such as
                // from a repeated call to this method, does not grow the list.
                for(int i = 0; i < chat2Messages.size(); i++){

                    if(chat2Messages.get(i).randString.equals(dataSnapshot.getKey())){

                        messageTracked = true;
                        break;

                    }

                }

                boolean isBefore = false;

                if(!messageTracked){

                    // The strict comparison places a message whose timestamp equals an existing
                    // one after it.
                    for(int x = 0; x < chat2Messages.size() && !isBefore; x++){

                        if(msg.timestamp < chat2Messages.get(x).timestamp)
                        {
                            String x_uid = "MSG_TYPE_RECEIVED";

                            if(msg.uid.equals(myUid)){

                                // If sent FROM the current user
                                x_uid = "MSG_TYPE_SENT";

                            }

                            ChatMessage message = new ChatMessage(msg.uid,
                                    x_uid,
                                    msg.msgContent,
                                    msg.name,
                                    msg.date,
                                    msg.timestamp,
                                    msg.randString);

                            chat2Messages.add(x, message);
                            chatMessageReveived(chat2Messages);
                            isBefore = true;
                        }

                    }

                    if(isBefore == false){

                        String uidType = "MSG_TYPE_RECEIVED";

                        if(msg.uid.equals(myUid)){

                            // If sent FROM the current user
                            uidType = "MSG_TYPE_SENT";

                        }

                        ChatMessage message = new ChatMessage(msg.uid, uidType, msg.msgContent, msg.name, msg.date, msg.timestamp, msg.randString);
                        chat2Messages.add(message);
                        chatMessageReveived(chat2Messages);

                    }

                }

                int chat2MsgLength = 0;

                for(int i = 0; i < chat2Messages.size(); i++){

                    chat2MsgLength += chat2Messages.get(i).msgContent.length();
                    // Only message text counts toward the 3000-character limit.
                    if(chat2MsgLength > 3000){

                        // Removes chatroom2DB/randString of the head, which is the smallest
                        // timestamp held.
                        mDatabase.child(chatroom2DB).child(chat2Messages.get(0).randString).setValue(null);

                        chat2Messages.remove(chat2Messages.get(0));

                    }

                }

                updateDateMessage(chat2Messages);
                updateChatMessageAdapter(chat2Messages);

            }

            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {
            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        };

        mChatroom.addChildEventListener(roomListener);

        mChatroomEventListener = roomListener;

    }

    /**
     * Room 3 version of the same subscription, for chatroom3 or chatroom3Test, filling
     * chat3Messages.
     */
    public void queryChatroom3()
    {

        String chatroom3ChatRoom;
        String chatroomNoodle3ChatRoom;

        if(rtDBTest){

            chatroom3ChatRoom = "chatroom3Test";
            chatroomNoodle3ChatRoom = chatroom3ChatRoom;

        }else{

            chatroom3ChatRoom = "chatroom3";
            chatroomNoodle3ChatRoom = chatroom3ChatRoom;

        }

        mDatabase = FirebaseDatabase.getInstance().getReference();

        mChatroom = FirebaseDatabase.getInstance().getReference(chatroom3ChatRoom);

        final String chatroom3DB = chatroomNoodle3ChatRoom;

        ChildEventListener roomListener = new ChildEventListener() {

            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {

                //this is the message object with all of the properties of the message
                ChatMessage msg = dataSnapshot.getValue(ChatMessage.class);

                boolean messageTracked = false;

                for(int i = 0; i < chat3Messages.size(); i++){

                    // A key already present means the message was loaded before; only the trim and
                    // refresh run.
                    if(chat3Messages.get(i).randString.equals(dataSnapshot.getKey())){

                        messageTracked = true;
                        break;

                    }

                }

                boolean isBefore = false;

                if(!messageTracked){

                    for(int x = 0; x < chat3Messages.size() && !isBefore; x++){

                        // The first larger timestamp marks the slot, keeping chat3Messages
                        // ascending.
                        if(msg.timestamp < chat3Messages.get(x).timestamp)
                        {
                            String x_uid = "MSG_TYPE_RECEIVED";

                            if(msg.uid.equals(myUid)){

                                // If sent FROM the current user
                                x_uid = "MSG_TYPE_SENT";

                            }

                            ChatMessage message = new ChatMessage(msg.uid,
                                    x_uid,
                                    msg.msgContent,
                                    msg.name,
                                    msg.date,
                                    msg.timestamp,
                                    msg.randString);

                            chat3Messages.add(x, message);
                            chatMessageReveived(chat3Messages);
                            isBefore = true;
                        }

                    }

                    // Reached with isBefore still false when chat3Messages is empty or every
                    // stored timestamp is less than or equal to the new one.
                    if(isBefore == false){

                        String uidType = "MSG_TYPE_RECEIVED";

                        if(msg.uid.equals(myUid)){

                            // If sent FROM the current user
                            uidType = "MSG_TYPE_SENT";

                        }

                        ChatMessage message = new ChatMessage(msg.uid, uidType, msg.msgContent, msg.name, msg.date, msg.timestamp, msg.randString);
                        chat3Messages.add(message);
                        chatMessageReveived(chat3Messages);

                    }

                }

                int chat3MsgLength = 0;

                for(int i = 0; i < chat3Messages.size(); i++){

                    chat3MsgLength += chat3Messages.get(i).msgContent.length();
                    if(chat3MsgLength > 3000){

                        // Deletes on the server before the local removal, using the chatroom3DB
                        // node name captured when the listener was made.
                        mDatabase.child(chatroom3DB).child(chat3Messages.get(0).randString).setValue(null);

                        chat3Messages.remove(chat3Messages.get(0));

                    }

                }

                updateDateMessage(chat3Messages);
                updateChatMessageAdapter(chat3Messages);

            }

            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {
            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        };

        mChatroom.addChildEventListener(roomListener);

        mChatroomEventListener = roomListener;

    }

    /**
     * Room 4 version, for chatroom4 or chatroom4Test, filling chat4Messages. Calling it moves the
     * shared references to room 4.
     */
    public void queryChatroom4() {

        String chatroom4ChatRoom;
        String chatroomNoodle4ChatRoom;

        if(rtDBTest){

            chatroom4ChatRoom = "chatroom4Test";
            chatroomNoodle4ChatRoom = chatroom4ChatRoom;

        }else{

            chatroom4ChatRoom = "chatroom4";
            chatroomNoodle4ChatRoom = chatroom4ChatRoom;

        }

        mDatabase = FirebaseDatabase.getInstance().getReference();

        mChatroom = FirebaseDatabase.getInstance().getReference(chatroom4ChatRoom);

        final String chatroom4DB = chatroomNoodle4ChatRoom;

        // The child event listener
        ChildEventListener roomListener = new ChildEventListener() {

            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {

                //this is the message object with all of the properties of the message
                ChatMessage msg = dataSnapshot.getValue(ChatMessage.class);

                boolean messageTracked = false;

                for(int i = 0; i < chat4Messages.size(); i++){

                    if(chat4Messages.get(i).randString.equals(dataSnapshot.getKey())){

                        messageTracked = true;
                        break;

                    }

                }

                boolean isBefore = false;

                if(!messageTracked){

                    for(int x = 0; x < chat4Messages.size() && !isBefore; x++){

                        // Example: with stored [5, 9] and a new 7, the check fails at index 0 and
                        // matches at index 1, giving [5, 7, 9].
                        if(msg.timestamp < chat4Messages.get(x).timestamp)
                        {
                            String x_uid = "MSG_TYPE_RECEIVED";

                            if(msg.uid.equals(myUid)){

                                // If sent FROM the current user
                                x_uid = "MSG_TYPE_SENT";

                            }

                            ChatMessage message = new ChatMessage(msg.uid,
                                    x_uid,
                                    msg.msgContent,
                                    msg.name,
                                    msg.date,
                                    msg.timestamp,
                                    msg.randString);

                            chat4Messages.add(x, message);
                            chatMessageReveived(chat4Messages);
                            isBefore = true;
                        }

                    }

                    if(isBefore == false){

                        String uidType = "MSG_TYPE_RECEIVED";

                        if(msg.uid.equals(myUid)){

                            // If sent FROM the current user
                            uidType = "MSG_TYPE_SENT";

                        }

                        ChatMessage message = new ChatMessage(msg.uid, uidType, msg.msgContent, msg.name, msg.date, msg.timestamp, msg.randString);
                        // Appended as the newest message and handed to chatMessageReveived.
                        chat4Messages.add(message);
                        chatMessageReveived(chat4Messages);

                    }

                }

                int chat4MsgLength = 0;

                for(int i = 0; i < chat4Messages.size(); i++){

                    chat4MsgLength += chat4Messages.get(i).msgContent.length();
                    // Past 3000 characters, the oldest message is removed from both chatroom4DB
                    // and chat4Messages.
                    if(chat4MsgLength > 3000){

                        mDatabase.child(chatroom4DB).child(chat4Messages.get(0).randString).setValue(null);

                        chat4Messages.remove(chat4Messages.get(0));

                    }

                }

                updateDateMessage(chat4Messages);
                updateChatMessageAdapter(chat4Messages);

            }

            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {
            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        };

        mChatroom.addChildEventListener(roomListener);

        mChatroomEventListener = roomListener;

    }

    /**
     * Room 5 version, for chatroom5 or chatroom5Test, filling chat5Messages. It follows the same
     * dedupe, ordering and trim rules.
     */
    public void queryChatroom5(){

        String chatroom5ChatRoom;
        String chatroomNoodle5ChatRoom;

        if(rtDBTest){

            chatroom5ChatRoom = "chatroom5Test";
            chatroomNoodle5ChatRoom = chatroom5ChatRoom;

        }else{

            chatroom5ChatRoom = "chatroom5";
            chatroomNoodle5ChatRoom = chatroom5ChatRoom;

        }

        mDatabase = FirebaseDatabase.getInstance().getReference();

        mChatroom = FirebaseDatabase.getInstance().getReference(chatroom5ChatRoom);

        final String chatroom5DB = chatroomNoodle5ChatRoom;

        ChildEventListener roomListener = new ChildEventListener() {

            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {

                //this is the message object with all of the properties of the message
                ChatMessage msg = dataSnapshot.getValue(ChatMessage.class);

                boolean messageTracked = false;

                for(int i = 0; i < chat5Messages.size(); i++){

                    if(chat5Messages.get(i).randString.equals(dataSnapshot.getKey())){

                        messageTracked = true;
                        break;

                    }

                }

                boolean isBefore = false;

                if(!messageTracked){

                    for(int x = 0; x < chat5Messages.size() && !isBefore; x++){

                        if(msg.timestamp < chat5Messages.get(x).timestamp)
                        {
                            String x_uid = "MSG_TYPE_RECEIVED";

                            // A uid equal to myUid is tagged MSG_TYPE_SENT; every other uid is
                            // tagged MSG_TYPE_RECEIVED.
                            if(msg.uid.equals(myUid)){

                                // If sent FROM the current user
                                x_uid = "MSG_TYPE_SENT";

                            }

                            ChatMessage message = new ChatMessage(msg.uid,
                                    x_uid,
                                    msg.msgContent,
                                    msg.name,
                                    msg.date,
                                    msg.timestamp,
                                    msg.randString);

                            chat5Messages.add(x, message);
                            chatMessageReveived(chat5Messages);
                            isBefore = true;
                        }

                    }

                    if(isBefore == false){

                        String uidType = "MSG_TYPE_RECEIVED";

                        if(msg.uid.equals(myUid)){

                            // If sent FROM the current user
                            uidType = "MSG_TYPE_SENT";

                        }

                        ChatMessage message = new ChatMessage(msg.uid, uidType, msg.msgContent, msg.name, msg.date, msg.timestamp, msg.randString);
                        chat5Messages.add(message);
                        chatMessageReveived(chat5Messages);

                    }

                }

                int chat5MsgLength = 0;

                for(int i = 0; i < chat5Messages.size(); i++){

                    chat5MsgLength += chat5Messages.get(i).msgContent.length();
                    if(chat5MsgLength > 3000){

                        // The delete path combines chatroom5DB with the head's randString.
                        mDatabase.child(chatroom5DB).child(chat5Messages.get(0).randString).setValue(null);

                        chat5Messages.remove(chat5Messages.get(0));

                    }

                }

                // Refreshes date display and adapter from the updated chat5Messages.
                updateDateMessage(chat5Messages);
                updateChatMessageAdapter(chat5Messages);

            }

            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {
            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        };

        mChatroom.addChildEventListener(roomListener);

        mChatroomEventListener = roomListener;

    }

    /**
     * Listens to friends21, or friends21Test, then myUid, then friendsChatInbox, which is a
     * per-user inbox rather than a shared room. It fills chatFriendsMessages with the same dedupe,
     * ordering and trim as the numbered rooms.
     */
    public void queryChatroomFriends()
    {

        String inboxChatRoom;
        String chatroomNoodleChatRoomFriends;

        if(rtDBTest){

            inboxChatRoom = "friends21Test";
            chatroomNoodleChatRoomFriends = inboxChatRoom;

        }else{

            inboxChatRoom = "friends21";
            chatroomNoodleChatRoomFriends = inboxChatRoom;

        }

        mDatabase = FirebaseDatabase.getInstance().getReference();

        // The path contains myUid, so following a different user's inbox needs this method called
        // again after myUid changes.
        mChatroom = FirebaseDatabase.getInstance().getReference(inboxChatRoom).child(myUid).child("friendsChatInbox");

        // The captured node name is friends21 or friends21Test; the delete below adds myUid, the
        // inbox and a randString after it.
        final String chatroomFriendsNoodle = chatroomNoodleChatRoomFriends;

        // The child event listener
        ChildEventListener roomListener = new ChildEventListener() {

            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {

                //this is the message object with all of the properties of the message
                ChatMessage msg = dataSnapshot.getValue(ChatMessage.class);

                boolean messageTracked = false;

                for(int i = 0; i < chatFriendsMessages.size(); i++){

                    if(chatFriendsMessages.get(i).randString.equals(dataSnapshot.getKey())){

                        messageTracked = true;
                        break;

                    }

                }

                boolean isBefore = false;

                if(!messageTracked){

                    for(int x = 0; x < chatFriendsMessages.size() && !isBefore; x++){

                        // Orders inbox messages by timestamp exactly as the room lists are
                        // ordered.
                        if(msg.timestamp < chatFriendsMessages.get(x).timestamp)
                        {
                            String x_uid = "MSG_TYPE_RECEIVED";

                            if(msg.uid.equals(myUid)){

                                // If sent FROM the current user
                                x_uid = "MSG_TYPE_SENT";

                            }

                            ChatMessage message = new ChatMessage(msg.uid,
                                    x_uid,
                                    msg.msgContent,
                                    msg.name,
                                    msg.date,
                                    msg.timestamp,
                                    msg.randString);

                            chatFriendsMessages.add(x, message);
                            chatMessageReveived(chatFriendsMessages);
                            isBefore = true;
                        }

                    }

                    if(isBefore == false){

                        String uidType = "MSG_TYPE_RECEIVED";

                        if(msg.uid.equals(myUid)){

                            // If sent FROM the current user
                            uidType = "MSG_TYPE_SENT";

                        }

                        ChatMessage message = new ChatMessage(msg.uid, uidType, msg.msgContent, msg.name, msg.date, msg.timestamp, msg.randString);
                        chatFriendsMessages.add(message);
                        chatMessageReveived(chatFriendsMessages);

                    }

                }

                int chatFriendsMsgLength = 0;

                for(int i = 0; i < chatFriendsMessages.size(); i++){

                    chatFriendsMsgLength += chatFriendsMessages.get(i).msgContent.length();
                    if(chatFriendsMsgLength > 3000){

                        // The path is built as node, then myUid, the inbox, then the head's randString.
                        mDatabase.child(chatroomFriendsNoodle).child(myUid).child("friendsChatInbox").child(chatFriendsMessages.get(0).randString).setValue(null);

                        chatFriendsMessages.remove(chatFriendsMessages.get(0));

                    }

                }

                // Runs after every inbox event, so the adapter sees the list after insertion and
                // trimming.
                updateDateMessage(chatFriendsMessages);
                updateChatMessageAdapter(chatFriendsMessages);

            }

            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {
            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        };

        mChatroom.addChildEventListener(roomListener);

        // After this call, mChatroomEventListener refers to the inbox listener.
        mChatroomEventListener = roomListener;

    }


    /*
     * Deletes the current user's chat messages and tournament entries from a Firebase Realtime
     * Database and mirrors those deletions in in-memory lists. Each delete method picks a production
     * or test root from rtDBTest and reads the whole node once with a single-value listener. In the
     * callback it nulls out each child whose uid equals myUid. The callbacks run after the method has
     * returned, so the lists and the two popup flags are shared state that is written asynchronously.
     * myUid must be set before any call, because every match compares against it and several paths use
     * it as a key.
     */
    /**
     * Removes every message the user posted in chat room 1. For example, if the room holds
     * messages from A, me, B and me, two removals go to the server and the first two of my entries
     * in chat1Messages are dropped, with an adapter refresh after each.
     */
    public void queryDeleteChatmessages1() {
        mDatabase12 = FirebaseDatabase.getInstance().getReference(rtDBTest ? "chatroom1Test" : "chatroom1");
        mDatabase12.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError error) {
                dataDeletedErrorPopup = true;
            }

            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // The loop visits every child once; the removals are sent without waiting for
                // completion, so the snapshot being iterated does not change underneath it.
                for (DataSnapshot child : snapshot.getChildren()) {
                    ChatMessage value = child.getValue(ChatMessage.class);
                    if (value.uid.equals(myUid)) {
                        // The node is addressed by value.randString, so this removes the stored
                        // message only when that field equals the child's key in the room.
                        mDatabase12.child(value.randString).setValue(null);
                        // Drop the first of the user's own messages from the local list
                        for (int i = 0; i < chat1Messages.size(); i++) {
                            ChatMessage message = chat1Messages.get(i);
                            if (message.uid.equals(myUid)) {
                                chat1Messages.remove(message);
                                updateChatMessageAdapter(chat1Messages);
                                // Breaking here limits removal to one local entry per remote match
                                // and stops indexing into a list that has just shrunk.
                                break;
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Same flow as queryDeleteChatmessages1, run against chat room 2 and chat2Messages.
     */
    public void queryDeleteChatmessages2() {
        mDatabase13 = FirebaseDatabase.getInstance().getReference(rtDBTest ? "chatroom2Test" : "chatroom2");
        mDatabase13.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError error) {
                dataDeletedErrorPopup = true;
            }

            @Override
            public void onDataChange(DataSnapshot snapshot) {
                for (DataSnapshot child : snapshot.getChildren()) {
                    ChatMessage value = child.getValue(ChatMessage.class);
                    if (value.uid.equals(myUid)) {
                        mDatabase13.child(value.randString).setValue(null);
                        for (int i = 0; i < chat2Messages.size(); i++) {
                            ChatMessage message = chat2Messages.get(i);
                            if (message.uid.equals(myUid)) {
                                chat2Messages.remove(message);
                                updateChatMessageAdapter(chat2Messages);
                                break;
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Same flow as queryDeleteChatmessages1, run against chat room 3 and chat3Messages.
     */
    public void queryDeleteChatmessages3() {
        mDatabase14 = FirebaseDatabase.getInstance().getReference(rtDBTest ? "chatroom3Test" : "chatroom3");
        mDatabase14.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError error) {
                dataDeletedErrorPopup = true;
            }

            @Override
            public void onDataChange(DataSnapshot snapshot) {
                for (DataSnapshot child : snapshot.getChildren()) {
                    ChatMessage value = child.getValue(ChatMessage.class);
                    if (value.uid.equals(myUid)) {
                        mDatabase14.child(value.randString).setValue(null);
                        for (int i = 0; i < chat3Messages.size(); i++) {
                            ChatMessage message = chat3Messages.get(i);
                            if (message.uid.equals(myUid)) {
                                chat3Messages.remove(message);
                                updateChatMessageAdapter(chat3Messages);
                                break;
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Same flow as queryDeleteChatmessages1, run against chat room 4 and chat4Messages.
     */
    public void queryDeleteChatmessages4() {
        mDatabase15 = FirebaseDatabase.getInstance().getReference(rtDBTest ? "chatroom4Test" : "chatroom4");
        mDatabase15.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError error) {
                dataDeletedErrorPopup = true;
            }

            @Override
            public void onDataChange(DataSnapshot snapshot) {
                for (DataSnapshot child : snapshot.getChildren()) {
                    ChatMessage value = child.getValue(ChatMessage.class);
                    if (value.uid.equals(myUid)) {
                        mDatabase15.child(value.randString).setValue(null);
                        for (int i = 0; i < chat4Messages.size(); i++) {
                            ChatMessage message = chat4Messages.get(i);
                            if (message.uid.equals(myUid)) {
                                chat4Messages.remove(message);
                                updateChatMessageAdapter(chat4Messages);
                                break;
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Same flow as queryDeleteChatmessages1 for chat room 5 and chat5Messages, and it also raises
     * the success popup flag.
     */
    public void queryDeleteChatmessages5() {
        mDatabase16 = FirebaseDatabase.getInstance().getReference(rtDBTest ? "chatroom5Test" : "chatroom5");
        mDatabase16.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError error) {
                dataDeletedErrorPopup = true;
            }

            @Override
            public void onDataChange(DataSnapshot snapshot) {
                for (DataSnapshot child : snapshot.getChildren()) {
                    ChatMessage value = child.getValue(ChatMessage.class);
                    if (value.uid.equals(myUid)) {
                        mDatabase16.child(value.randString).setValue(null);
                        for (int i = 0; i < chat5Messages.size(); i++) {
                            ChatMessage message = chat5Messages.get(i);
                            if (message.uid.equals(myUid)) {
                                chat5Messages.remove(message);
                                updateChatMessageAdapter(chat5Messages);
                                break;
                            }
                        }
                    }
                }
            }
        });
        // This runs right after the listener is registered, before its callback, so only an error
        // flag left set by an earlier call can block the success popup here.
        if (!dataDeletedErrorPopup) {
            dataDeletedSuccessfullyPopup = true;
        }
    }

    /**
     * Clears the user's own messages from their own friends inbox at
     * friends21/myUid/friendsChatInbox and keeps chatFriendsMessages in step.
     */
    public void queryDeleteFriendsChatmessages1() {
        mDatabase17 = FirebaseDatabase.getInstance().getReference(rtDBTest ? "friends21Test" : "friends21")
                .child(myUid).child("friendsChatInbox");
        mDatabase17.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError error) {
                dataDeletedErrorPopup = true;
            }

            @Override
            public void onDataChange(DataSnapshot snapshot) {
                for (DataSnapshot child : snapshot.getChildren()) {
                    ChatMessage value = child.getValue(ChatMessage.class);
                    // Only messages whose uid is myUid are removed; messages from friends in the
                    // same inbox remain on the server and in the list.
                    if (value.uid.equals(myUid)) {
                        mDatabase17.child(value.randString).setValue(null);
                        for (int i = 0; i < chatFriendsMessages.size(); i++) {
                            ChatMessage message = chatFriendsMessages.get(i);
                            if (message.uid.equals(myUid)) {
                                chatFriendsMessages.remove(message);
                                updateChatMessageAdapter(chatFriendsMessages);
                                break;
                            }
                        }
                    }
                }
            }
        });
        // Like the check in queryDeleteChatmessages5, this reads the error flag before this call's
        // callback has had a chance to run.
        if (!dataDeletedErrorPopup) {
            dataDeletedSuccessfullyPopup = true;
        }
    }

    /**
     * Removes the messages the user sent from the inbox of the friend identified by friendUid; no
     * local list changes because this class holds no copy of that inbox. Passing false for
     * showSuccessPopup leaves the success flag untouched.
     */
    public void queryDeleteFriendsChatmessages2(final String friendUid, boolean showSuccessPopup) {
        final String friendsDB = rtDBTest ? "friends21Test" : "friends21";
        mDatabase18 = FirebaseDatabase.getInstance().getReference().child(friendsDB).child(friendUid).child("friendsChatInbox");
        mDatabase1 = FirebaseDatabase.getInstance().getReference();
        mDatabase18.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError error) {
                dataDeletedErrorPopup = true;
            }

            @Override
            public void onDataChange(DataSnapshot snapshot) {
                for (DataSnapshot child : snapshot.getChildren()) {
                    ChatMessage value = child.getValue(ChatMessage.class);
                    if (value.uid.equals(myUid)) {
                        // The path is rebuilt from the root reference rather than from
                        // mDatabase18, but it names the same node: friendsDB, then friendUid, then
                        // friendsChatInbox, then the message key.
                        mDatabase1.child(friendsDB).child(friendUid).child("friendsChatInbox")
                                .child(value.randString).setValue(null);
                    }
                }
            }
        });
        // Both conditions must hold, so an earlier error or a false showSuccessPopup suppresses
        // the popup.
        if (!dataDeletedErrorPopup && showSuccessPopup) {
            dataDeletedSuccessfullyPopup = true;
        }
    }

    /**
     * Deletes the user's entry from the tournament players node and removes it from
     * tournamentPlayers.
     */
    public void queryDeleteTournamentsPlayersData() {
        final String tournamentsPlayersDB = rtDBTest ? "tournamentPlayersTest" : "tournamentPlayers";
        mDatabase19 = FirebaseDatabase.getInstance().getReference(tournamentsPlayersDB);
        mDatabase20 = FirebaseDatabase.getInstance().getReference();
        mDatabase19.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError error) {
                dataDeletedErrorPopup = true;
            }

            @Override
            public void onDataChange(DataSnapshot snapshot) {
                for (DataSnapshot child : snapshot.getChildren()) {
                    // Each child is read as a TournamentPlayers and matched by its uid field, not
                    // by its key.
                    if (child.getValue(TournamentPlayers.class).uid.equals(myUid)) {
                        // This always deletes the child keyed by myUid, whichever child matched;
                        // if two children match, the same delete is sent twice and two local
                        // entries are removed.
                        mDatabase20.child(tournamentsPlayersDB).child(myUid).setValue(null);
                        for (int i = 0; i < tournamentPlayers.size(); i++) {
                            TournamentPlayers players = tournamentPlayers.get(i);
                            if (players.uid.equals(myUid)) {
                                tournamentPlayers.remove(players);
                                break;
                            }
                        }
                    }
                }
            }
        });
        // Set unconditionally and before the callback runs, so the success popup is requested even
        // when onCancelled later sets the error flag.
        dataDeletedSuccessfullyPopup = true;
    }

    /**
     * Same flow as queryDeleteTournamentsPlayersData, run against the tournament winners node and
     * tournamentWinners.
     */
    public void queryDeleteTournamentsWinnersData() {
        final String tournamentWinnersDB = rtDBTest ? "tournamentWinnersTest" : "tournamentWinners";
        mDatabase21 = FirebaseDatabase.getInstance().getReference(tournamentWinnersDB);
        mDatabase22 = FirebaseDatabase.getInstance().getReference();
        mDatabase21.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError error) {
                dataDeletedErrorPopup = true;
            }

            @Override
            public void onDataChange(DataSnapshot snapshot) {
                for (DataSnapshot child : snapshot.getChildren()) {
                    // Winner records are deserialised with the same TournamentPlayers class, so
                    // the node's children must have a shape that class can map, including uid.
                    if (child.getValue(TournamentPlayers.class).uid.equals(myUid)) {
                        mDatabase22.child(tournamentWinnersDB).child(myUid).setValue(null);
                        for (int i = 0; i < tournamentWinners.size(); i++) {
                            TournamentPlayers players = tournamentWinners.get(i);
                            if (players.uid.equals(myUid)) {
                                tournamentWinners.remove(players);
                                break;
                            }
                        }
                    }
                }
            }
        });
        // As in the players method, this success flag ignores dataDeletedErrorPopup and is set
        // before the listener fires.
        dataDeletedSuccessfullyPopup = true;
    }


    /*
     * Keeps an Activity's in-memory social state in step with a Firebase Realtime Database: a friends
     * list, the online players, the chat messages of one room and pending game invitations. Each query
     * method attaches a child listener. Its callbacks insert, update, reorder or remove entries in the
     * public lists and set dialog flags, and some callbacks also write records back to other players'
     * nodes. The rtDBTest flag switches every path to a parallel node with a Test suffix. myUid,
     * myFullGName, myMultiTrophies and myRandRoom must be filled before the queries run, because the
     * callbacks read them on every event.
     */
    public void queryFriends() {

        String friendsDB = "friends21";
        if (rtDBTest) {
            friendsDB = "friends21Test";
        }

        // Children of this node are keyed by a friend's uid. friendsChatInbox is the one child
        // that every callback below skips.
        mFriendsMessage = FirebaseDatabase.getInstance().getReference().child(friendsDB).child(myUid);

        ChildEventListener childEventListener = new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot snapshot, String previousChildName) {
                // friendsChatInbox lives beside the friend records but is not a friend entry, so
                // it is ignored here.
                if (!snapshot.getKey().equals("friendsChatInbox")) {
                    Friends chat = snapshot.getValue(Friends.class);
                    // Copies only what the list needs. Invitation flags start false, and
                    // randNumber and plNum start at zero.
                    Friends friend = new Friends(chat.uid, chat.name, null, null, null, null, chat.action, chat.trophies, false, false, false, false, chat.playerIsOnline, 0, 0);

                    boolean added6 = false;
                    boolean contain = false;
                    int index;
                    // A friend counts as already listed when a stored uid equals the snapshot key,
                    // so a repeated event adds no duplicate.
                    for (index = 0; index < friends.size(); index++) {
                        if (friends.get(index).uid.equals(snapshot.getKey())) {
                            contain = true;
                        }
                    }
                    // Inserts before the first friend with fewer trophies, which keeps the order
                    // descending. Example: with trophies 30, 20, 10, a new 20 goes to index 2,
                    // after the existing 20 and before 10.
                    if (friends.size() < 50 && !contain) {
                        for (index = 0; index < friends.size(); index++) {
                            if (friends.get(index).trophies < friend.trophies) {
                                friends.add(index, friend);
                                added6 = true;
                                break;
                            }
                        }
                        if (!added6) {
                            friends.add(friend);
                        }
                    }

                    mDatabase = FirebaseDatabase.getInstance().getReference();

                    // Builds this player's own record with action ON and online true, to mirror
                    // the friendship on the other side.
                    Friends myFriend = new Friends(myUid, myFullGName, null, null, null, null, "ON", myMultiTrophies, false, false, false, false, true, 0, 0);

                    String myFriendDB = "friends21";
                    if (rtDBTest) {
                        myFriendDB = "friends21Test";
                    }

                    // Writes the mirror record under the friend's node at friends21/<friend
                    // uid>/<myUid>. It is written even when the local list was full or already
                    // held the friend.
                    mDatabase.child(myFriendDB).child(chat.uid).child(myUid).setValue(myFriend);

                }
            }

            @Override
            public void onChildChanged(DataSnapshot snapshot, String previousChildName) {
                if (!snapshot.getKey().equals("friendsChatInbox")) {
                    Friends chat = snapshot.getValue(Friends.class);
                    // ON only refreshes the online flag of the friend whose uid matches the
                    // snapshot key.
                    if (chat.action.equals("ON")) {
                        for (int index = 0; index < friends.size(); index++) {
                            if (friends.get(index).uid.equals(snapshot.getKey())) {
                                friends.get(index).playerIsOnline = chat.playerIsOnline;
                            }
                        }
                    }
                    // UT replaces the friend's trophy count and then restores the order.
                    if (chat.action.equals("UT")) {
                        for (int index = 0; index < friends.size(); index++) {
                            if (friends.get(index).uid.equals(snapshot.getKey())) {
                                friends.get(index).trophies = chat.trophies;
                            }
                        }
                        // One backward pass swaps any neighbour pair where the later entry has
                        // more trophies, carrying a raised count forward. Example: 10, 8, 6 with
                        // the last raised to 12: i=2 swaps to 10, 12, 8, then i=1 swaps to 12, 10,
                        // 8.
                        if (friends.size() > 1) {
                            for (int i2 = friends.size() - 1; i2 > 0; i2--) {
                                if (friends.get(i2).trophies > (friends.get(i2 - 1).trophies)) {
                                    Friends replace1 = friends.get(i2 - 1);
                                    friends.set(i2 - 1, friends.get(i2));
                                    friends.set(i2, replace1);
                                }
                            }
                        }
                    }

                    // NV marks the sending friend as having sent an invitation, clears any earlier
                    // acceptance, and stores the room number and player count from the event.
                    if (chat.action.equals("NV")) {
                        for (int index = 0; index < friends.size(); index++) {
                            Friends item1 = friends.get(index);
                            if (item1.uid.equals(snapshot.getKey())) {
                                item1.getInvitation = true;
                                item1.acceptInvitation = false;
                                item1.randNumber = chat.randNumber;
                                item1.plNum = chat.plNum;

                            }
                        }
                        // Records the invitation with the sender's uid, name3, name4 and
                        // randNumber, so the NVR branch can find it by randNumber.
                        Friends roomNumber1 = new Friends(myUid, null, chat.uid, chat.name3, chat.name4, chat.uid, null, 0, false, false, false, false, false, chat.randNumber, chat.plNum);
                        invitationRooms.add(roomNumber1);
                    }

                    // NVR withdraws an invitation. Only the first stored invitation with the same
                    // randNumber is handled, because of the break below.
                    if (chat.action.equals("NVR")) {
                        for (int index = 0; index < invitationRooms.size(); index++) {
                            if (invitationRooms.get(index).randNumber == chat.randNumber) {
                                for (int index2 = 0; index2 < friends.size(); index2++) {
                                    Friends item1 = friends.get(index2);
                                    if (item1.uid.equals(invitationRooms.get(index).inviterName)) {
                                        item1.getInvitation = false;
                                    }
                                }
                                // Unless the event's uid equals its inviterName, this player's own
                                // NVR record is passed on to the players named in name3 and name4,
                                // each only when present.
                                if (!chat.uid.equals(chat.inviterName)) {
                                    Friends ff1 = new Friends(myUid, myFullGName, null, null, null, null, "NVR", myMultiTrophies, false, false, false, false, chat.playerIsOnline, chat.randNumber, chat.plNum);

                                    String myFriendDB = "friends21";
                                    if (rtDBTest) {
                                        myFriendDB = "friends21Test";
                                    }
                                    if (chat.name3 != null) {
                                        mDatabase.child(myFriendDB).child(chat.name3).child(myUid).setValue(ff1);
                                    }
                                    if (chat.name4 != null) {
                                        mDatabase.child(myFriendDB).child(chat.name4).child(myUid).setValue(ff1);
                                    }
                                }

                                // Flags a game error only while the wait room is shown and the
                                // withdrawn room is the one being waited in.
                                if (showWaitRoom && chat.randNumber == myRandRoomNumb) {
                                    showGameErrorPL1 = true;
                                }

                                if (showInvitationDialog) {
                                    showInvitationDialog = false;
                                }
                                // Removing while looping is only done here because the break right
                                // after ends the loop.
                                invitationRooms.remove(invitationRooms.get(index));
                                break;
                            }
                        }
                    }

                    // N renames the friend matched by the uid inside the record, not by the
                    // snapshot key.
                    if (chat.action.equals("N")) {
                        for (int index = 0; index < friends.size(); index++) {
                            if (friends.get(index).uid.equals(chat.uid)) {
                                friends.get(index).name = chat.name;
                            }
                        }
                    }
                }
            }

            @Override
            public void onChildRemoved(@NonNull DataSnapshot snapshot) {
                if (!snapshot.getKey().equals("friendsChatInbox")) {
                    // Removes the friend whose uid equals the removed key. It also clears the
                    // friendship flags on the same player in the online list, so that list no
                    // longer shows a pending or accepted friendship.
                    for (int index = 0; index < friends.size(); index++) {
                        Friends block = friends.get(index);
                        if (block.uid.equals(snapshot.getKey())) {
                            friends.remove(block);
                            for (int index2 = 0; index2 < onlinePlayers.size(); index2++) {
                                if (onlinePlayers.get(index2).uid.equals(block.uid)) {
                                    Users item = onlinePlayers.get(index2);
                                    item.acceptFriendship = false;
                                    item.makeFr_Dots = false;
                                    item.getFriendship = false;
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onChildMoved(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }

        };
        // From here on the callbacks run for each existing child and then for every later change
        // under the friends node.
        mFriendsMessage.addChildEventListener(childEventListener);
        mFriendsChildEventListener = childEventListener;
    }

    public void queryMiniChat() {

        // The room name comes from myRandRoom, so that field must be set before this call.
        String chatroomDB = rtDBTest ? "MultiChatroomsTest" : "MultiChatrooms";

        mDatabase = FirebaseDatabase.getInstance().getReference();

        mChatroom = FirebaseDatabase.getInstance().getReference().child(chatroomDB).child(myRandRoom);

        ChildEventListener childEventListener3 = new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot snapshot, String previousChildName) {

                // Each child key is the message's randString, which is used for the duplicate
                // check below.
                ChatMessage chat = snapshot.getValue(ChatMessage.class);
                boolean contain = false;

                // A message is skipped when a stored message already has the same randString.
                for (int index2 = 0; index2 < multiChatMessages.size(); index2++) {
                    if (multiChatMessages.get(index2).randString.equals(snapshot.getKey())) {
                        contain = true;
                    }
                }

                if (!contain) {
                    boolean added10 = false;
                    int index;
                    // Inserts before the first stored message with a later timestamp, so equal
                    // timestamps keep arrival order. Example: stored 100, 300, new 200 goes to
                    // index 1.
                    for (index = 0; index < multiChatMessages.size(); index++) {
                        if (chat.timestamp < multiChatMessages.get(index).timestamp) {
                            added10 = true;
                            String message2;
                            // The type tag follows the sender: this player's own uid gives
                            // MSG_TYPE_SENT, any other uid gives MSG_TYPE_RECEIVED.
                            if (!chat.uid.equals(myUid)) {
                                message2 = "MSG_TYPE_RECEIVED";
                            } else {
                                message2 = "MSG_TYPE_SENT";
                            }
                            ChatMessage message1 = new ChatMessage(chat.uid, message2, chat.msgContent, chat.name, chat.date, chat.timestamp, chat.randString);
                            multiChatMessages.add(index, message1);
                            // Passes the whole list after each insertion.
                            chatMessageReveived(multiChatMessages);
                            break;
                        }
                    }
                    // A message newer than everything stored, or the first one, goes at the end.
                    if (!added10) {
                        String message2;
                        if (!chat.uid.equals(myUid)) {
                            message2 = "MSG_TYPE_RECEIVED";
                        } else {
                            message2 = "MSG_TYPE_SENT";
                        }
                        ChatMessage message1 = new ChatMessage(chat.uid, message2, chat.msgContent, chat.name, chat.date, chat.timestamp, chat.randString);
                        multiChatMessages.add(message1);
                        chatMessageReveived(multiChatMessages);
                    }
                }
                // Trim the oldest messages once the total content grows past the limit
                int contentLength = 0;
                // Sums message lengths from the front. Each time the running total is past 1500,
                // the message at index 0 is deleted from the database and from the list. Example:
                // lengths 600, 600, 600 give 600, 1200, then 1800 at index 2, so the first message
                // goes and the loop ends at the new size of 2.
                for (int index2 = 0; index2 < multiChatMessages.size(); index2++) {
                    contentLength += multiChatMessages.get(index2).msgContent.length();
                    if (contentLength > 1500) {
                        // Setting the value to null deletes that message node for every client in
                        // the room.
                        mDatabase.child(chatroomDB).child(myRandRoom).child(multiChatMessages.get(0).randString).setValue(null);
                        multiChatMessages.remove(multiChatMessages.get(0));
                    }
                }
                // Both refreshes run after every added child, even when the message was a
                // duplicate.
                updateDateMessage(multiChatMessages);
                updateChatMessageAdapter(multiChatMessages);

            }

            @Override
            public void onChildChanged(DataSnapshot snapshot, String previousChildName) {

            }

            @Override
            public void onChildRemoved(@NonNull DataSnapshot snapshot) {

            }

            @Override
            public void onChildMoved(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }


        };
        mChatroom.addChildEventListener(childEventListener3);
        mChatroomEventListener = childEventListener3;

    }

    public void queryOnlinePlayers() {

        String playersDB = "onlinePlayers";
        if (rtDBTest) {
            playersDB = "onlinePlayersTest";
        }

        // Listens to the whole online players node; each child is keyed by a player's uid.
        mOnlinePlayersMessage = FirebaseDatabase.getInstance().getReference().child(playersDB);

        ChildEventListener childEventListener5 = new ChildEventListener() {
            @Override
            public void onChildAdded(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
                Users chat5 = snapshot.getValue(Users.class);
                // Only children whose action is AD join the list; others are ignored until a
                // change arrives.
                if (chat5.action.equals("AD")) {
                    Users users5 = new Users(chat5.uid, chat5.name, null, chat5.action, chat5.trophies, chat5.makeFr_Cl, chat5.makeFr_Dots, chat5.getFriendship, chat5.acceptFriendship, 0);

                    boolean added6 = false;
                    boolean contain6 = false;
                    int index6;
                    for (index6 = 0; index6 < onlinePlayers.size(); index6++) {
                        if (onlinePlayers.get(index6).uid.equals(snapshot.getKey())) {
                            contain6 = true;
                        }
                    }
                    // Same duplicate check and descending-trophy insertion as the friends list,
                    // with the cap at 200 players.
                    if (onlinePlayers.size() < 200 && !contain6) {
                        for (index6 = 0; index6 < onlinePlayers.size(); index6++) {
                            if (onlinePlayers.get(index6).trophies < users5.trophies) {
                                onlinePlayers.add(index6, users5);
                                added6 = true;
                                break;
                            }
                        }
                        if (!added6) {
                            onlinePlayers.add(users5);
                        }
                    }
                }
            }

            @Override
            public void onChildChanged(DataSnapshot snapshot, String previousChildName) {
                Users chat5 = snapshot.getValue(Users.class);

                // Changes to this player's own node are skipped for the friendship handling, but
                // still reach the AD and UT updates below.
                if (!snapshot.getKey().equals(myUid)) {
                    // GF whose uid is this player marks the player who owns the changed node as
                    // having received this player's friendship request.
                    if (chat5.uid.equals(myUid) && chat5.action.equals("GF")) {
                        for (int index6 = 0; index6 < onlinePlayers.size(); index6++) {
                            Users item5 = onlinePlayers.get(index6);
                            if (item5.uid.equals(snapshot.getKey())) {
                                item5.getFriendship = true;

                            }
                        }
                    } else if (chat5.action.equals("GF2")) {
                        // GF2 addressed to this player through name2 raises the friendship dialog
                        // and stores the requester's uid, name and trophies.
                        if (chat5.name2.equals(myUid)) {
                            showFriendshipDialog = true;
                            friendshipSeekerUid = chat5.uid;
                            friendshipSeekerName = chat5.name;
                            friendshipSeekerTrophies = chat5.trophies;
                        }
                    } else {
                        // AF whose uid is this player clears getFriendship on this player's own
                        // list entry and adds the accepting player to this player's friends node.
                        if (chat5.uid.equals(myUid)) {
                            if (chat5.action.equals("AF")) {
                                for (int index6 = 0; index6 < onlinePlayers.size(); index6++) {
                                    Users item5 = onlinePlayers.get(index6);
                                    if (item5.uid.equals(myUid)) {
                                        item5.getFriendship = false;
                                    }
                                }
                                // Keyed by the snapshot key, which is the accepting player's uid,
                                // and stored with action AD and online true.
                                Friends af3 = new Friends(snapshot.getKey(), chat5.name, null, null, null, null, "AD", chat5.trophies, false, false, false, false, true, 0, 0);

                                mDatabase = FirebaseDatabase.getInstance().getReference();
                                String myFriendDB = "friends21";
                                if (rtDBTest) {
                                    myFriendDB = "friends21Test";
                                }
                                mDatabase.child(myFriendDB).child(myUid).child(snapshot.getKey()).setValue(af3);

                            }
                        }
                    }
                }

                // For AD the name of the listed player with the record's uid is refreshed; new
                // players are added only by onChildAdded.
                if (chat5.action.equals("AD")) {
                    for (int index6 = 0; index6 < onlinePlayers.size(); index6++) {
                        if (onlinePlayers.get(index6).uid.equals(chat5.uid)) {
                            onlinePlayers.get(index6).name = chat5.name;
                        }
                    }
                }

                // UT updates trophies and then runs the same single backward swap pass used for
                // the friends list.
                if (chat5.action.equals("UT")) {
                    for (int index6 = 0; index6 < onlinePlayers.size(); index6++) {
                        if (onlinePlayers.get(index6).uid.equals(chat5.uid)) {
                            onlinePlayers.get(index6).trophies = chat5.trophies;
                        }
                    }

                    if (onlinePlayers.size() > 1) {
                        for (int i6 = onlinePlayers.size() - 1; i6 > 0; i6--) {
                            if (onlinePlayers.get(i6).trophies > (onlinePlayers.get(i6 - 1).trophies)) {
                                Users replace = onlinePlayers.get(i6 - 1);
                                onlinePlayers.set(i6 - 1, onlinePlayers.get(i6));
                                onlinePlayers.set(i6, replace);
                            }
                        }
                    }
                }
            }

            @Override
            public void onChildRemoved(@NonNull DataSnapshot snapshot) {
                // Drops the listed player whose uid equals the removed key.
                for (int index6 = 0; index6 < onlinePlayers.size(); index6++) {
                    Users block = onlinePlayers.get(index6);
                    if (block.uid.equals(snapshot.getKey())) {
                        onlinePlayers.remove(block);
                    }
                }

            }

            @Override
            public void onChildMoved(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }

        };
        mOnlinePlayersMessage.addChildEventListener(childEventListener5);
        mOnlinePlayersChildEventListener = childEventListener5;
    }


    public void queryPlayRoomIds2() {

        // Each pass captures its own room id and path name in local variables, so each callback
        // deletes from the room it read, even though mDatabase6 is overwritten on the next pass.
        for (int i = 0; i < playRoomIds2.size(); i++) {
            String randRoom = playRoomIds2.get(i);
            String autoMultiPlayRooms2DB = rtDBTest ? "autoMultiPlayRooms2Test" : "autoMultiPlayRooms2";
            mDatabase6 = FirebaseDatabase.getInstance().getReference().child(autoMultiPlayRooms2DB).child(randRoom);
            mDatabase5 = FirebaseDatabase.getInstance().getReference();

            // A one-time read: the listener fires once with the room's current children and is not
            // kept.
            mDatabase6.addListenerForSingleValueEvent(new ValueEventListener() {
                                                          @Override
                                                          public void onDataChange(@NonNull DataSnapshot snapshot) {
                                                              for (DataSnapshot ds : snapshot.getChildren()) {
                                                                  // Only the child keyed by this player's uid is
                                                                  // deleted; all other members of the room are left
                                                                  // alone.
                                                                  if (ds.getKey().equals(myUid)) {
                                                                      mDatabase5.child(autoMultiPlayRooms2DB).child(randRoom).child(ds.getKey()).setValue(null);
                                                                  }
                                                              }
                                                          }

                                                          @Override
                                                          public void onCancelled(@NonNull DatabaseError Error) {
                                                          }
                                                      }
            );
        }

    }

    public void queryPlayRoomIds4() {

        // Same one-time lookup and self-removal as queryPlayRoomIds2, applied to the four-player
        // rooms.
        for (int i = 0; i < playRoomIds4.size(); i++) {
            String randRoom = playRoomIds4.get(i);
            String autoMultiPlayRooms4DB = rtDBTest ? "autoMultiPlayRooms4Test" : "autoMultiPlayRooms4";
            mDatabase7 = FirebaseDatabase.getInstance().getReference().child(autoMultiPlayRooms4DB).child(randRoom);
            mDatabase1 = FirebaseDatabase.getInstance().getReference();

            mDatabase7.addListenerForSingleValueEvent(new ValueEventListener() {
                                                          @Override
                                                          public void onDataChange(@NonNull DataSnapshot snapshot) {
                                                              for (DataSnapshot ds : snapshot.getChildren()) {
                                                                  if (ds.getKey().equals(myUid)) {
                                                                      mDatabase1.child(autoMultiPlayRooms4DB).child(randRoom).child(ds.getKey()).setValue(null);
                                                                  }
                                                              }
                                                          }

                                                          @Override
                                                          public void onCancelled(@NonNull DatabaseError Error) {
                                                          }
                                                      }
            );
        }

    }


    /*
     * Keeps two in-memory tournament leaderboards in step with Firebase Realtime Database and loads
     * the player's saved game from Firestore. queryTournamentPlayers registers a child listener that
     * fills tournamentPlayers in descending trophy order, at most 99 entries, and then applies name
     * changes and trophy updates as children change. queryTournamentWinners reads the winners node
     * once, merges it into tournamentWinners in the same order, sets isPrizeAssigned when myUid is
     * among the keys, and then raises winnersLoaded. readFromFirestore hands the stored save string to
     * setData, or calls playSaveScreenstates with 3 when the read fails. rtDBTest and firebaseUser
     * must be set before these calls.
     */
    public void queryTournamentPlayers() {

        mTournamentPlayersMessage = FirebaseDatabase.getInstance().getReference().child(rtDBTest ? "tournamentPlayersTest" : "tournamentPlayers");
        ChildEventListener childEventListener = new ChildEventListener() {
            int plSize = 0;

            @Override
            public void onChildAdded(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {


                TournamentPlayers thisPlayer = snapshot.getValue(TournamentPlayers.class);
                TournamentPlayers player = new TournamentPlayers(thisPlayer.uid, thisPlayer.name, thisPlayer.action,thisPlayer.trophies, thisPlayer.prizeAssigned, thisPlayer.prizeAssigned,  thisPlayer.tournamentNumber);


                // New children with zero or negative trophies are never added to the leaderboard.
                if (thisPlayer.trophies > 0) {
                    boolean isBeingAdded = false;
                    final int maxTPlsize = 99;
                    // The stored uid is compared with the snapshot key, so a key that is already
                    // listed is skipped.
                    for (int i = 0; i < tournamentPlayers.size(); i++) {
                        if (tournamentPlayers.get(i).uid.equals(snapshot.getKey())) {
                            isBeingAdded = true;
                        }
                    }
                    if (!isBeingAdded) {
                        // The player goes before the first entry with strictly fewer trophies, so
                        // ties land after existing entries. For example, adding 30 to [50, 30, 20]
                        // gives [50, 30, 30, 20].
                        for (int i = 0; i < tournamentPlayers.size(); i++) {
                            if (tournamentPlayers.get(i).trophies < player.trophies) {
                                tournamentPlayers.add(i, player);
                                plSize++;
                                isBeingAdded = true;
                                // An insertion that makes the list 100 long drops the last, lowest
                                // entry, which brings it back to 99.
                                if (tournamentPlayers.size() > maxTPlsize) {
                                    tournamentPlayers.remove(tournamentPlayers.get(tournamentPlayers.size() - 1));
                                    plSize--;
                                }
                                break;
                            }
                        }
                        if (!isBeingAdded) {
                            // When nothing ranks lower, the player is appended, but only while the
                            // list holds fewer than 99, so a full list drops the newcomer.
                            if (tournamentPlayers.size() < maxTPlsize) {
                                tournamentPlayers.add(player);
                                plSize++;
                            }
                        }
                    }
                }

            }

            @Override
            public void onChildChanged(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {

                TournamentPlayers thisPlayer = snapshot.getValue(TournamentPlayers.class);
                // "N" changes only the name of entries already in the list and leaves their order
                // alone.
                if(thisPlayer.action.equals("N")) {
                    for (int nameindex=0; nameindex<tournamentPlayers.size(); nameindex++) {
                        if (tournamentPlayers.get(nameindex).uid.equals(thisPlayer.uid)) {
                            tournamentPlayers.get(nameindex).name = thisPlayer.name;
                        }
                    }
                }
                if(thisPlayer.action.equals("UT")) {

                    TournamentPlayers player = new TournamentPlayers(thisPlayer.uid, thisPlayer.name, thisPlayer.action,thisPlayer.trophies, thisPlayer.prizeAssigned, thisPlayer.prizeAssigned, thisPlayer.tournamentNumber);
                    boolean isBeingAdded = false;
                    // "UT" replaces any entry with the same uid in place, carrying over the new
                    // trophy count.
                    for(int i = 0; i < tournamentPlayers.size(); i++) {
                        if (tournamentPlayers.get(i).uid.equals(player.uid)) {
                            tournamentPlayers.set(i, player);
                            isBeingAdded = true;
                        }
                    }
                    // A player not yet listed goes just before the last entry, and only if they
                    // have more trophies than that entry. An empty list takes them directly.
                    if(!isBeingAdded){
                        if(tournamentPlayers.size()>0) {
                            if (tournamentPlayers.get(tournamentPlayers.size() - 1).trophies < player.trophies) {
                                tournamentPlayers.add(tournamentPlayers.size() - 1, player);
                            }
                        }
                        else
                        {
                            tournamentPlayers.add(player);
                        }
                    }
                    TournamentPlayers sortplayer;
                    if(tournamentPlayers.size()>1) {
                        // One backward pass swaps neighbours from the tail toward the head, so an
                        // entry whose trophies rose moves up as far as needed. For example, [50,
                        // 60, 30] becomes [60, 50, 30] when i is 1.
                        for (int i = tournamentPlayers.size() - 1; i > 0; i--) {
                            if (tournamentPlayers.get(i).trophies > tournamentPlayers.get(i - 1).trophies) {
                                sortplayer = tournamentPlayers.get(i - 1);
                                tournamentPlayers.set(i - 1, tournamentPlayers.get(i));
                                tournamentPlayers.set(i, sortplayer);

                            }
                        }
                    }
                    // keep at most 99 players on the leaderboard
                    int maxtop = 99;
                    // Only one entry is removed, the last after sorting, because each "UT" event
                    // adds at most one.
                    if(tournamentPlayers.size()>maxtop) {
                        tournamentPlayers.remove(tournamentPlayers.get(tournamentPlayers.size() - 1));
                    }



                }
            }

            @Override
            public void onChildRemoved(@NonNull DataSnapshot snapshot) {

            }

            @Override
            public void onChildMoved(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        };
        // Keeping the listener beside its reference leaves both available to whatever later
        // detaches it.
        mTournamentPlayersMessage.addChildEventListener(childEventListener);
        mTournamentPlayersChildEventListener = childEventListener;
    }
    public void queryTournamentWinners() {

        mDatabase11 = FirebaseDatabase.getInstance().getReference().child(rtDBTest ? "tournamentWinnersTest" : "tournamentWinners");
        mDatabase11.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // Cleared first, so any reader of winnersLoaded sees false until the whole
                // snapshot has been merged.
                winnersLoaded = false;
                for (DataSnapshot newwinner : dataSnapshot.getChildren()) {
                    TournamentPlayers winner = newwinner.getValue(TournamentPlayers.class);
                    boolean alreadyIncluded = false;
                    // Entries are matched by snapshot key against the stored uid, so repeated
                    // loads do not duplicate winners.
                    for (int i = 0; i < tournamentWinners.size(); i++) {
                        if (tournamentWinners.get(i).uid.equals(newwinner.getKey())) {
                            alreadyIncluded = true;

                            break;
                        }
                    }
                    if (!alreadyIncluded) {
                        boolean sizeLess = false;
                        // Sorted insertion works as for the players list: before the first entry
                        // with fewer trophies, otherwise at the end, with no size cap.
                        for (int i = 0; i < tournamentWinners.size(); i++)
                        {
                            if (tournamentWinners.get(i).trophies < winner.trophies) {
                                tournamentWinners.add(i, winner);
                                sizeLess = true;
                                break;
                            }
                        }
                        if(!sizeLess) {
                            tournamentWinners.add(winner);
                        }
                    }
                    // This check runs even for winners already included, and nothing here sets the
                    // flag back to false.
                    if(newwinner.getKey().equals(myUid)) {
                        isPrizeAssigned = true;
                    }
                }
                winnersLoaded = true;
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }
    public void readFromFirestore() {
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        // The save document is keyed by the signed-in user's uid, so firebaseUser must be non-null
        // here.
        DocumentReference dataRef = db.collection(cloudSaves).document(firebaseUser.getUid());

        dataRef.get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
            @Override
            public void onComplete(Task<DocumentSnapshot> task) {
                String datatoload = null;
                if (task.isSuccessful()) {
                    DocumentSnapshot document = task.getResult();
                    if (document != null) {
                        if (document.exists()) {

                            // The whole save is a single string field, and getString yields null
                            // if that field is absent.
                            datatoload = document.getString("aethersurferdata");
                            setData(datatoload);
                        } else {
                            // A missing document also reaches setData, with null instead of a
                            // string.
                            setData(null);
                        }
                    } else {

                        // A failed read, or an empty result, does not reach setData. The screen is
                        // driven with state 3 together with the current saveloadscreen flag.
                        playSaveScreenstates(saveloadscreen, 3);
                    }
                } else {
                    playSaveScreenstates(saveloadscreen, 3);
                }

            }
        });

    }


    /*
     * Keeps the shared state of a multiplayer race for an Android activity and syncs it through the
     * Firebase Realtime Database. realTimeMessageReceived subscribes to one room node where each child
     * holds a player's latest message; the message's action code decides which fields of the matching
     * pls entry, the score maps and the finished and left arrays change, and then the display hooks
     * run. The room key, rtDBTest and playersUids must be set before subscribing. resetGameVars clears
     * this state between rounds, either fully or keeping the same players for a continued race. The
     * friend methods delete friendship records on both sides.
     */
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


    /*
     * Keeps player, chat and tournament state for an Android activity and links it to local
     * preferences and the Firebase Realtime Database. The save methods write chosen fields to the
     * default shared preferences under keys prefixed with PACK. The database methods use node names
     * that switch to a Test variant when rtDBTest is true. Their results come back in asynchronous
     * callbacks that set shared fields and flags such as friendshipRequest, multiStart and
     * tourNrLoaded, which other code must check. The two wait-room methods share registeredUids,
     * playersUids, mWaitroom and mWaitRoomListener, so only one wait room should run at a time.
     */
    /**
     * apply() writes to disk in the background, so a crash right after the call can lose the
     * value.
     */
    public void saveAutoSignIn(){
        SharedPreferences.Editor ed = PreferenceManager.getDefaultSharedPreferences(GameServices.this).edit();
        ed.putBoolean(PACK + "AutoStartSignInFlow", mAutoStartSignInFlow);
        ed.apply();
    }
    public void saveLocation(){
        SharedPreferences.Editor ed = PreferenceManager.getDefaultSharedPreferences(GameServices.this).edit();
        ed.putInt(PACK + "cordx", cordx);
        ed.putInt(PACK + "cordy", cordy);
        ed.apply();
    }
    public void savePlayerData(){
        SharedPreferences.Editor ed = PreferenceManager.getDefaultSharedPreferences(GameServices.this).edit();
        ed.putString(PACK + "myFullGName", myFullGName);
        ed.putInt(PACK + "myMultiTrophies", myMultiTrophies);
        ed.putInt(PACK + "myWinnersTrophies", myWinnersTrophies);
        ed.putInt(PACK + "lastTournamentNr", lastTournamentNr);
        ed.putBoolean(PACK + "checkUserAge", checkUserAge);
        ed.putBoolean(PACK + "userAgeApproved", userAgeApproved);
        ed.apply();
    }
    public void saveTermsOfChatAccepted(){
        SharedPreferences.Editor ed = PreferenceManager.getDefaultSharedPreferences(GameServices.this).edit();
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
                        }
                    }
                    if (playersUids.size() == maxPlayers){
                        for (int j = 0; j < playersUids.size(); j++) {
                            // A client starts only if its own uid is among the chosen players;
                            // everyone else keeps waiting.
                            if (playersUids.get(j).equals(myUid)){ //if my id is in list
                                registeredUids.clear();
                                //cleans data from firebaseRTDB:
                                for (int k = 0; k < playersUids.size(); k++) {
                                    mDatabase.child(autoMultiPool).child(playersUids.get(k)).setValue(null);
                                }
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


    /*
     * Keeps the shared state of a multiplayer race for up to four players in an abstract Activity.
     * Every per-slot array and the lists pls and plGGs are indexed by position in playersUids.
     * updatePeerFlagsDisplay must run first, once per registration message, to build one ScPlFl pair
     * per slot and raise the start flags. updatePeerScoresDisplay then runs on each score update: it
     * marks finished and departed players, tallies rematch and continue votes, ranks the slots by
     * score into plGGs and credits the local player's placing. updateTrophies publishes the local
     * trophy count to Firebase Realtime Database.
     */
    /**
     * Handles one registration message. The first call walks playersUids and creates an entry for
     * every slot. Your own slot uses local fields, the sender's slot uses the arguments, and other
     * peers get defaults. The next two calls only update the sender's existing pls entry. Start
     * flags go up once the count of calls reaches 1 for two participants or 3 for four.
     */
    public void updatePeerFlagsDisplay(int pNumParticipants, String playerName, int x, int y, int jetSurf, int surferMan, int tr){

        if(updateFFrame==0) {
            registeredPL = 0;
            // The slot index i is the player's position in playersUids, which keeps arr,
            // arrCordinates and pls aligned.
            for (int i = 0; i < playersUids.size(); i++) {
                String temp = playersUids.get(i);

                //add myself
                if (temp.equals(myUid)) {

                    if(myUid!=null) {
                        playerIds[i] = myUid;
                    } else {
                        playerIds[i] = (i+1) +"UP";
                    }

                    arrCordinates[i][0]=cordx;
                    arrCordinates[i][1]=cordy;

                    boolean abc = true;

                    char[] gNameCH = myFullGName.toCharArray();

                    // Only the first 20 characters are examined. A character is appended only
                    // while Font.lengthAFB keeps the result under 210. If the tenth character
                    // would push the width from 200 to 215, nine are kept, and characters after
                    // the cut are never checked.
                    int arrels = 1;
                    //At most 20 characters
                    if(myFullGName.length()>20){
                        arrels = 20;
                    }else{
                        arrels = myFullGName.length();
                    }
                    String gName = new String();
                    String gName1 = new String();
                    for (int j = 0; j < arrels; j++) {
                        char chHere = gNameCH[j];
                        // True only for ASCII letters and digits. Any other character, such as a
                        // space or an accented letter, clears abc for good and the shown name
                        // becomes " ".
                        if (!(chHere < 'a' || chHere > 'z') || !(chHere < 'A' || chHere > 'Z') || !(chHere < '0' || chHere > '9')) {
                            if (abc) {
                                abc = true;
                            }
                        } else {
                            abc = false;
                        }

                        int[] GNlgt = Font.lengthAFB(String.valueOf(gName));
                        if (GNlgt[0] < 210) {//the shown name must stay narrower than 210
                            gName1 = gName1 + chHere;
                            int[] GNlgt1 = Font.lengthAFB(String.valueOf(gName1));
                            if (GNlgt1[0] < 210) {
                                gName = gName + chHere;
                            } else {
                                break;//If exceeds do not continue
                            }

                        }
                    }
                    myGName = gName;
                    if (!abc) {
                        myGName = " ";
                    }


                    // pls.add(i, ...) needs exactly i entries already present. This holds because
                    // slots are visited in order and each adds one entry.
                    if (i >= pNUM) {
                        if (updateFFrame == 0) {
                            myInitPos = i;
                            // pl and plGG are built from identical arguments as two separate
                            // objects, so reordering plGGs leaves pls untouched.
                            ScPlFl pl = new ScPlFl(0, myGName, myFullGName, playerIds[i], arrCordinates[i][0], arrCordinates[i][1], 0, false, false, false, false, false, (1 + 2 * (i)), (-34 + 1.9f), i, 3, 1, 0, 0, this.jetSurf, myColor, this.surferMan, 0, false, false, myMultiTrophies, false);
                            ScPlFl plGG = new ScPlFl(0, myGName, myFullGName, playerIds[i], arrCordinates[i][0], arrCordinates[i][1], 0, false, false, false, false, false, (1 + 2 * (i)), (-34 + 1.9f), i, 3, 1, 0, 0, this.jetSurf, myColor, this.surferMan, 0, false, false, myMultiTrophies, false);
                            pls.add(i, pl);
                            plGGs.add(i, plGG);
                            activePlayers[i] = myUid;
                            pNUM++;
                        }
                    }

                } else {
                    if (playerName != null) {
                        playerNames[i] = playerName;
                    } else {
                        playerNames[i] = " ";
                    }

                    char[] playerName1 = playerNames[i].toCharArray();

                    boolean abc = true;
                    int arrels = 1;
                    if(playerNames[i].length()>20){
                        arrels = 20;
                    }else{
                        arrels = playerNames[i].length();
                    }
                    String gName = new String();
                    String gName1 = new String();
                    for (int j = 0; j < arrels; j++) {
                        char chHere = playerName1[j];
                        if (!(chHere < 'a' || chHere > 'z') || !(chHere < 'A' ||chHere > 'Z') || !(chHere < '0' ||chHere > '9')) {
                            if (abc) {
                                abc = true;
                            }
                        } else {
                            abc = false;
                        }
                        int[] GNlgt = Font.lengthAFB(String.valueOf(gName));
                        if (GNlgt[0] < 210) {//the shown name must stay narrower than 210
                            gName1 = gName1 + chHere;
                            int[] GNlgt1 = Font.lengthAFB(String.valueOf(gName1));
                            if (GNlgt1[0] < 210) {
                                gName = gName + chHere;
                            } else {
                                break;
                            }



                        }
                    }
                    playerNames[i] = gName;

                    // Names of other players are blanked when they hold a non-alphanumeric
                    // character or when autoMultiMode is on.
                    if (!abc||autoMultiMode) {
                        playerNames[i] = " ";
                    }

                    // Defaults for peers not yet registered. Only the sender's slot receives the
                    // passed values here; later calls patch the others.
                    int m_jetSurf = 0;
                    String m_fullGName = " ";
                    int m_surferMan = 1;
                    int m_trophies = 0;

                    if(temp.equals(senderToRegister)){
                        playerIds[i]=senderToRegister;
                        arrCordinates[i][0]=x;
                        arrCordinates[i][1]=y;
                        m_jetSurf = jetSurf;
                        m_fullGName = playerName;
                        m_surferMan = surferMan;
                        m_trophies = tr;
                    }

                    if (i >= pNUM) {
                        if (updateFFrame == 0) {
                            // Peers always get color 1, while the local entry uses myColor.
                            ScPlFl pl = new ScPlFl(0, playerNames[i], m_fullGName, playerIds[i], arrCordinates[i][0], arrCordinates[i][1], 0, false, false, false, false, false, (1 + 2 * (i)), (-34 + 1.9f), i, 3, 1, 0, 0, m_jetSurf, 1, m_surferMan, 0, false, false, m_trophies, false);
                            ScPlFl plGG = new ScPlFl(0, playerNames[i], m_fullGName, playerIds[i], arrCordinates[i][0], arrCordinates[i][1], 0, false, false, false, false, false, (1 + 2 * (i)), (-34 + 1.9f), i, 3, 1, 0, 0, m_jetSurf, 1, m_surferMan, 0, false, false, m_trophies, false);
                            pls.add(i, pl);
                            plGGs.add(i, plGG);
                            activePlayers[i] = playerIds[i];
                            pNUM++;
                        }
                    }

                }

            }
        }


        // Runs only on calls 0 to 2. Every later call leaves all state unchanged.
        if(updateFFrame <=2) {
            // Later calls patch only the sender's entry in pls; plGGs is not touched here.
            // playerName must be non-null on this path because toCharArray is called on it.
            if (updateFFrame > 0){
                for (int i = 0; i < playersUids.size(); i++) {
                    String temp = playersUids.get(i);

                    if(senderToRegister.equals(temp)){
                        pls.get(i).playerId= senderToRegister;
                        pls.get(i).cordx = x;
                        pls.get(i).cordy = y;
                        arrCordinates[i][0] = x;
                        arrCordinates[i][1] = y;
                        pls.get(i).jetSurf = jetSurf;
                        pls.get(i).surferMan = surferMan;

                        char[] gNameCH = playerName.toCharArray();
                        boolean abc = true;
                        int arrels = 1;
                        if(playerName.length()>20){
                            arrels = 20;
                        }else{
                            arrels = playerName.length();
                        }
                        String gName = new String();
                        String gName1 = new String();
                        for (int j = 0; j < arrels; j++) {
                            char chHere = gNameCH[j];
                            if (!(chHere < 'a' || chHere > 'z') || !(chHere < 'A' ||chHere > 'Z') || !(chHere < '0' ||chHere > '9')) {
                                if (abc) {
                                    abc = true;
                                }
                            } else {
                                abc = false;
                            }
                            int[] GNlgt = Font.lengthAFB(String.valueOf(gName));
                            if (GNlgt[0] < 210) {//the shown name must stay narrower than 210
                                gName1 = gName1 + chHere;
                                int[] GNlgt1 = Font.lengthAFB(String.valueOf(gName1));
                                if (GNlgt1[0] < 210) {
                                    gName = gName + chHere;
                                } else {
                                    break;
                                }
                            }
                        }
                        pls.get(i).playerName = gName;
                        if(!abc||autoMultiMode){
                            pls.get(i).playerName = " ";
                        }
                        // The full name and trophies are stored unshortened, while playerName
                        // above holds the width-limited form.
                        pls.get(i).playerFullName = playerName;
                        pls.get(i).trophies = tr;


                    }


                }
            }
            // Example: with two participants the first call makes updateFFrame 1, which equals
            // pNumParticipants-1 and starts the game. With four, the third call reaches 3.
            updateFFrame = updateFFrame + 1;
            registeredPL = updateFFrame;
            if(pNumParticipants == 2){
                if(updateFFrame == (pNumParticipants-1)){
                    updatedFlags = true;
                    beginMulti_0=true;
                    startMultiplayer = true;
                }
            }else if(pNumParticipants == 4){
                if(updateFFrame == 3){
                    updatedFlags = true;
                    beginMulti_0=true;
                    startMultiplayer = true;
                }
            }

        }else{
            return;
        }

    }
    /**
     * Runs on each score update. Steps in order: gather scores and mark finishers, mark players
     * who left, decide whether results and votes apply, copy scores into pls, then rank into plGGs
     * and credit the local placing. The early returns after an agreed rematch or continue skip
     * ranking and crediting for that call.
     */
    public void updatePeerScoresDisplay(int pNumParticipants) {

        // Slots that never registered. They count as already done in every threshold below.
        // Example: 4 participants with pNUM 3 gives zCount 1.
        int zCount  = pNumParticipants - pNUM;


        String[] activePlayrs = {" ", " ", " ", " "};
        int activePlayrCount = 0;

        for (int i = 0; i < playersUids.size(); i++) {
            String temp = playersUids.get(i);

            // Collects the uids still present; if there are fewer than pNUM-leftPL, the missing
            // ones are marked as left below.
            activePlayrs[activePlayrCount] = temp;

            int pScore = 0;
            if (mParticipantScore.containsKey(temp)) {
                // user's participant score
                 pScore = mParticipantScore.get(temp);
            }

            // Falls back to 0 when the pls entry at this position does not carry the uid.
            int finishedIndex = 0;
            for(int k=0;k<pNUM;k++){
                if(temp.equals(finishedPlayers[k])){
                    if(pls.size()>0 && (activePlayrCount<pls.size()) && (temp.equals(pls.get(activePlayrCount).playerId))){
                        finishedIndex = activePlayrCount;
                    }
                    // State goes 0 → 1 on finishing and 2 when a player leaves. The check on 0
                    // stops a finisher from being counted twice.
                    if (pls.get(finishedIndex).state == 0) {
                        pls.get(finishedIndex).state = 1;
                        pls.get(finishedIndex).exploded = true;
                        pls.get(finishedIndex).rematched = false;
                        pls.get(finishedIndex).continueR = false;

                        finishedPL++;

                        for (int p=0;p<pNumParticipants;p++){
                            if(flPLA[p]==-1){
                                flPLA[p]=finishedIndex;
                                break;
                            }
                        }

                        break;
                    }
                }
            }

            // Scores are stored only when the pls entry at this position carries the same uid. The
            // local slot takes gameScore and others take the map value.
            if(pls.size()>0){
                if ((pls.size()>0) && (activePlayrCount<pls.size()) && (temp.equals(pls.get(activePlayrCount).playerId))) {
                    if (temp.equals(myUid)) {
                        arr[activePlayrCount] = gameScore;
                    } else {
                        arr[activePlayrCount] = pScore;

                    }
                }
            }
            activePlayrCount++;
        }


        //Check if left game
        if(lookLeft){
            lookLeft = false;
            // Each pls id is compared against the leftPlayers entries. A player already in state 2
            // is not counted again in leftPL.
            for(int i=0;i<pls.size();i++){
                for(int j=0;j<pls.size();j++){
                    if(pls.get(i).playerId.equals(leftPlayers[j])){
                        if(pls.get(i).state!=2){
                            pls.get(i).state=2;
                            pls.get(i).rematched=false;
                            pls.get(i).continueR=false;
                            leftPL++;
                        }
                    }
                }
            }
        }

        // Example: pNUM 4, leftPL 0, and only three uids remain, so the absent player moves to
        // state 2 and leftPL becomes 1.
        if(activePlayrCount<pNUM-leftPL){
            lookLeft = false;
            for(int i=0;i<pls.size();i++){
                boolean leftID = true;
                for(int j=0;j<pNumParticipants;j++){
                    if(pls.get(i).playerId.equals(activePlayrs[j])){
                        leftID=false;
                        break;
                    }
                }
                if(leftID){
                    if(pls.get(i).state!=2){
                        pls.get(i).state=2;
                        pls.get(i).rematched=false;
                        pls.get(i).continueR=false;
                        leftPL++;
                    }
                }
            }
        }

        // With no uids at all, every other player is marked as left while the local score is still
        // stored.
        if(activePlayrCount==0){
            for(int i=0;i<pls.size();i++){
                if(!pls.get(i).playerId.equals(myUid)){
                    if(pls.get(i).state!=2){
                        pls.get(i).state=2;
                        pls.get(i).rematched=false;
                        pls.get(i).continueR=false;
                        leftPL++;
                    }
                }else{
                    arr[i]=gameScore;
                }
            }
        }

        //When all other players are gone, mark the finished ones as exploded

        if((leftPL+zCount)==pNumParticipants-1){
            for(int i=0;i<pls.size();i++){
                for(int j=0;j<pNumParticipants;j++){
                    if(pls.get(i).playerId.equals(finishedPlayers[j])){
                        if (pls.get(i).state == 0) {
                            pls.get(i).state = 1;
                            pls.get(i).exploded = true;

                            finishedPL++;

                            for (int p=0;p<pNumParticipants;p++){
                                if(flPLA[p]==-1){
                                    flPLA[p]=i;
                                    break;
                                }
                            }
                            break;
                        }

                    }
                }
            }
        }

        // Counts players who finished or left, plus unregistered slots. Results show once every
        // slot is accounted for, or at once when multiStart is set.
        int statesReached = 0;
        for(int p=0;p<pls.size();p++){
            if (pls.get(p).state > 0){
                statesReached++;
            }
        }
        statesReached = statesReached+zCount;
        if(statesReached>pNumParticipants-1||multiStart){
            showCredits = true;

            //Credit the players that finished
            for(int p=0;p<pls.size();p++){
                // Only finishers (state 1) are credited; players who left are not.
                if (pls.get(p).state > 0 && pls.get(p).state!=2){
                    pls.get(p).credited =true;
                }
            }


            //Apply the rematch replies
            for(int p=0;p<pls.size();p++){
                // A rematch reply from rPLA cancels that player's continue vote.
                if (pls.get(p).playerId.equals(rPLA)){
                    pls.get(p).continueR = false;
                    rPLA = " ";
                }

                if (pls.get(p).playerId.equals(rPLAme)){
                    if(rematchReplies%2==1){
                        pls.get(p).rematched = true;
                    }else{
                        pls.get(p).rematched = false;
                    }
                }
            }

            int rematchedCount = 0;
            for(int p=0;p<pls.size();p++){
                if (pls.get(p).rematched){
                    rematchedCount++;
                }
            }

            // A rematch is agreed when multiGAMER is set, or when left, rematched and unregistered
            // slots exceed pNumParticipants-1 with at least two votes. Example: 4 players, 1 left,
            // 3 votes gives 4 > 3. The first time only raises multiRematched and multiGAMER; a
            // later call with multiRRematched or multiRRR sets multi1stRC and returns.
            if((multiGAMER==true) || ((leftPL+rematchedCount+zCount)>(pNumParticipants-1)&&(rematchedCount>1))){
                if(multiRRematched||multiRRR){
                    multi1stRC=1;
                    multiStart=false;
                    multiGAMER = false;
                    showMultiUI=false;
                    return;
                }else{
                    if((multiGAMER==false)){
                        multiRematched=true;
                        multiGAMER = true;
                    }
                }
            }

            //Apply the continue replies
            for(int p=0;p<pls.size();p++){
                // A continue reply from cPLA cancels that player's rematch vote, mirroring the
                // rematch handling above.
                if (pls.get(p).playerId.equals(cPLA)){
                    pls.get(p).rematched = false;
                    cPLA = " ";
                }

                if (pls.get(p).playerId.equals(cPLAme)){
                    if(continueReplies%2==1){
                        pls.get(p).continueR = true;
                    }else{
                        pls.get(p).continueR = false;
                    }
                }
            }

            int continueCount = 0;
            for(int p=0;p<pls.size();p++){
                if (pls.get(p).continueR){
                    continueCount++;
                }
            }

            //This is to continue Multiplayer
            if((multiGAMEC==true) || ((leftPL+continueCount+zCount)>(pNumParticipants-1)&&(continueCount>1))){
                // multiContinue is raised on every call that meets the condition. The two-phase
                // handling of multi1stRC matches the rematch case.
                multiContinue = true;

                if(multiRRematched||multiRRR){
                    multi1stRC=1;
                    multiGAMEC = false;
                    return;
                }else{
                    if(multiGAMEC==false){
                        multiRematched=true;
                        multiGAMEC = true;

                    }
                }
            }

        }

        // A departed player whose stored score lies outside 10..9999900 gets 10000010, which sorts
        // behind every normal score. All other slots take their value from arr.
        for(int i=0;i<pNUM;i++){
            if (pls.get(i).state == 2){
                if(pls.get(i).score>9999900 || pls.get(i).score<10){
                    pls.get(i).score = 10000010;
                }else{
                    pls.get(i).score = arr[i];
                }

            }else{
                pls.get(i).score = arr[i];
            }
        }


        //SORT
        int[] scores = {0, 0, 0, 0};
        // Two entries only, so this branch assumes pNUM is at most 2.
        int[] scores2 = {0, 0};
        int[] scoresSORTED = {0, 0, 0, 0};

        if (pNumParticipants == 4) {

            for (int i = 0; i < pNUM; i++) {
                scores[i] = pls.get(i).score;
            }

            Arrays.sort(scores);

            for (int i = 0; i < pNUM; i++) {
                scoresSORTED[i] = scores[i];
            }

        } else {

            for (int i = 0; i < pNUM; i++) {
                scores2[i] = pls.get(i).score;
            }

            Arrays.sort(scores2);

            for (int i = 0; i < pNUM; i++) {
                scoresSORTED[i] = scores2[i];
            }

        }

        boolean[] checks = {false,false,false,false};
        // Walks sorted scores from highest to lowest and sends the ascending position to setplGs,
        // so the lowest score lands at rank 0. checks places each slot once, so tied scores go to
        // distinct positions. Example: slot0 = 50 and slot1 = 30 sort to [30, 50], giving
        // setplGs(1,0) and setplGs(0,1).
        for (int i = pNUM - 1; i >= 0; i--) {
            int counter1 = i + 1;
            if (!checks[0] && scoresSORTED[i] == pls.get(0).score) {
                checks[0] = true;

                switch (counter1) {
                    case 1:
                        setplGs(0, 0);
                        break;
                    case 2:
                        setplGs(1, 0);
                        break;
                    case 3:
                        setplGs(2, 0);
                        break;
                    case 4:
                        setplGs(3, 0);
                        break;
                }
            } else if (!checks[1] && pls.size() > 1 && scoresSORTED[i] == pls.get(1).score) {
                checks[1] = true;
                switch (counter1) {
                    case 1:
                        setplGs(0, 1);
                        break;
                    case 2:
                        setplGs(1, 1);
                        break;
                    case 3:
                        setplGs(2, 1);
                        break;
                    case 4:
                        setplGs(3, 1);
                        break;
                }
            } else if (!checks[2] && pls.size() > 2 && scoresSORTED[i] == pls.get(2).score) {
                checks[2] = true;
                switch (counter1) {
                    case 1:
                        setplGs(0, 2);
                        break;
                    case 2:
                        setplGs(1, 2);
                        break;
                    case 3:
                        setplGs(2, 2);
                        break;
                    case 4:
                        setplGs(3, 2);
                        break;
                }
            } else if (!checks[3] && pls.size() > 3 && scoresSORTED[i] == pls.get(3).score) {
                checks[3] = true;
                switch (counter1) {
                    case 1:
                        setplGs(0, 3);
                        break;
                    case 2:
                        setplGs(1, 3);
                        break;
                    case 3:
                        setplGs(2, 3);
                        break;
                    case 4:
                        setplGs(3, 3);
                        break;
                }
            }
        }

        // Credit needs every slot accounted for; multiStart alone is not enough. By plGGs
        // position, four players earn 10/7/5/3 and two players earn 7/5. This happens only if the
        // entry there carries myUid and is credited.
        if((statesReached>pNumParticipants-1)) {
            for (int i = 0; i < plGGs.size(); i++) {
                if(creditMyS==0){
                    if (plGGs.get(i).playerId.equals(myUid)&&plGGs.get(i).credited){
                        if (pNumParticipants == 4) {

                            if (i == 0) {
                                creditMyS = 10;
                            } else if (i == 1) {
                                creditMyS = 7;
                            } else if (i == 2) {
                                creditMyS = 5;
                            } else if (i == 3) {
                                creditMyS = 3;
                            }
                            credited = true;
                            break;

                        } else if (pNumParticipants == 2) {
                            if (i == 0) {
                                creditMyS = 7;
                            } else if (i == 1) {
                                creditMyS = 5;
                            }
                            credited = true;
                            break;
                        }
                    }
                }

            }
        }

    }

    /**
     * Writes the local player under onlinePlayers/<myUid> and under friends21/<friend uid>/<myUid>
     * for each friend. It writes tournamentPlayers/<myUid> only when trophies are above 0. Each
     * setValue replaces whatever is stored at that path, and the writes complete asynchronously.
     */
    public void updateTrophies(){
        mDatabase = FirebaseDatabase.getInstance().getReference();
        Users userC1 = new Users(myUid,myFullGName,null,"UT",  myMultiTrophies, false ,false , false,false,0 );

        // rtDBTest switches every node name to its "Test" counterpart so test data stays apart
        // from live data.
        String onlinePlayers = (!rtDBTest) ? "onlinePlayers" : "onlinePlayersTest";
        mDatabase.child(onlinePlayers).child(myUid).setValue(userC1);

        for(int i=0;i<friends.size();i++){
            Friends friendC1 = new Friends(myUid,myFullGName,null,null,null,null,"UT", myMultiTrophies, false ,false , false,false,true,0,0 );
            String friend21 = (!rtDBTest) ? "friends21" : "friends21Test";
            mDatabase.child(friend21).child(friends.get(i).uid).child(myUid).setValue(friendC1);
        }

        if(myMultiTrophies>0){
            TournamentPlayers tourPlayer = new TournamentPlayers(myUid,  myFullGName, "UT", myMultiTrophies, false ,false ,tournamentNr  );
            String tournamentPlayers = (!rtDBTest) ? "tournamentPlayers" : "tournamentPlayersTest";
            mDatabase.child(tournamentPlayers).child(myUid).setValue(tourPlayer);
        }

    }


    /*
     * Uploads the merged save string to Firestore under the signed-in user's ID. On success it hands
     * that string to the subclass's restore hook and passes state 4 to playSaveScreenstates; on
     * failure it passes state 3. Subclasses supply the save, restore and chat callbacks. A nested
     * outbox tracks achievement flags, step counters and leaderboard scores alongside copies persisted
     * in the default shared preferences, with every key prefixed by PACK.
     */
    public void writeToFirestore(){
        FirebaseFirestore db=FirebaseFirestore.getInstance();
        Map<String,String> map = new HashMap<>();
        // The document holds only this one field, and set replaces whatever document was stored
        // under the UID.
        map.put("aethersurferdata",mergedPER);
        db.collection(cloudSaves).document(firebaseUser.getUid()).set(map).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void unused) {
                    // Runs only inside the success callback, so the restore hook never sees a
                    // string the server did not accept.
                    saveANDrestore(mergedPER);
                    playSaveScreenstates(saveloadscreen,4);}
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                playSaveScreenstates(saveloadscreen,3);
            }
        });
    }

    public abstract void saveANDrestore(String PER);



    public abstract String savePER();

    public abstract void updateChatMessageAdapter(List<ChatMessage>messageList);


    public abstract void chatMessageReveived(List<ChatMessage> chatMessageList);


    public class AccomplishmentsOutbox {
        /**
         * Parallel to savedAchieveMents: isEmpty indexes both with achieveMents.length, so the two
         * arrays must keep the same length of 11.
         */
        boolean[] achieveMents = {false, false, false, false, false, false,
                false, false, false, false,false};
        boolean[] savedAchieveMents = {false, false, false, false, false, false,
                false, false, false, false,false};
        /**
         * Index 0 and index 1 form a pair; isEmpty treats equal values as nothing pending.
         */
        int[] multi10_AchievementSteps={0,0};
        int[] multi50_AchievementSteps={0,0};
        /**
         * -1 marks a slot with no score, and both score arrays must stay at 20 entries each.
         */
        int[] leaderboardScore = {-1, -1, -1, -1, -1, -1, -1, -1, -1, -1,-1,-1,-1,-1, -1, -1, -1, -1,-1,-1};
        int[] savedLeaderboardScore={-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1, -1, -1,-1,-1};


        /**
         * Returns true only when no flag is set in either achievement array, no score above 0
         * appears in either score array, and each step pair is equal. For example,
         * leaderboardScore[3]=120 alone makes it false.
         */
        public boolean isEmpty() {
            boolean achieveMentsEmpty=true;
            boolean leaderboardEmpty=true;
            for (int i = 0; i < achieveMents.length; i++) {
                if (achieveMents[i]) achieveMentsEmpty = false;
                if (savedAchieveMents[i]) achieveMentsEmpty = false;
            }
            for (int i = 0; i < leaderboardScore.length; i++) {
                if (leaderboardScore[i] > 0) leaderboardEmpty = false;
                if (savedLeaderboardScore[i]>0) leaderboardEmpty = false;
            }
            return achieveMentsEmpty && leaderboardEmpty&&multi10_AchievementSteps[0]==multi10_AchievementSteps[1]&&multi50_AchievementSteps[0]==multi50_AchievementSteps[1];
        }


        /**
         * Fills only the saved arrays and the step counters, falling back to -1, false or 0 when a
         * key is absent.
         */
        public void loadLocal(Context context) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            for (int i = 0; i < leaderboardScore.length; i++) {
                savedLeaderboardScore[i] = prefs.getInt(PACK+"leaderboardScore" + String.valueOf(i), -1);
            }
            for (int i = 0; i < achieveMents.length; i++) {
                savedAchieveMents[i] = prefs.getBoolean(PACK+"achievenentsBoolean" + String.valueOf(i), false);
            }
            multi10_AchievementSteps[0] = prefs.getInt(PACK+"multi10_AchievementSteps0", 0);
            multi10_AchievementSteps[1] = prefs.getInt(PACK+"multi10_AchievementSteps1", 0);
            multi50_AchievementSteps[0] = prefs.getInt(PACK+"multi50_AchievementSteps0", 0);
            multi50_AchievementSteps[1] = prefs.getInt(PACK+"multi50_AchievementSteps1", 0);
        }

        public void saveLocal(Context context) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor editor=prefs.edit();
            for (int i = 0; i < leaderboardScore.length; i++) {
                // A lower score counts as better here: with a saved value of 90, a new 75 is
                // written and a new 100 is skipped. savedLeaderboardScore itself is not updated.
                if(leaderboardScore[i]>0)if(leaderboardScore[i]<savedLeaderboardScore[i]||savedLeaderboardScore[i]==-1)editor.putInt(PACK+ "leaderboardScore" + String.valueOf(i), leaderboardScore[i]);
            }
            for (int i = 0; i < achieveMents.length; i++) {
                // Only true flags are written, so this method never turns a stored true back to
                // false.
                if(achieveMents[i])editor.putBoolean(PACK+"achievenentsBoolean" + String.valueOf(i), achieveMents[i]);
            }
            // Once index 0 passes 10 (50 below), the counters stop being written and the last
            // stored pair stays.
            if(multi10_AchievementSteps[0]<=10){
                editor.putInt(PACK+"multi10_AchievementSteps0", multi10_AchievementSteps[0]);
                editor.putInt(PACK+"multi10_AchievementSteps1", multi10_AchievementSteps[1]);
            }
            if(multi50_AchievementSteps[0]<=50){
                editor.putInt(PACK+"multi50_AchievementSteps0", multi50_AchievementSteps[0]);
                editor.putInt(PACK+"multi50_AchievementSteps1", multi50_AchievementSteps[1]);
            }
            // apply writes the changes to disk asynchronously and does not report whether the
            // write succeeded.
            editor.apply();
        }

    }
}
