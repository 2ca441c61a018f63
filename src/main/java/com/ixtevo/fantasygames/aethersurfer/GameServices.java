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

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.games.Player;
import com.google.android.gms.internal.games.zzay;
import com.google.android.gms.internal.games.zzbt;
import com.google.android.gms.internal.games.zzcy;
import com.google.android.gms.internal.games.zzn;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthCredential;
import com.google.firebase.auth.internal.zzv;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import io.grpc.Contexts;

import java.util.ArrayList;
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

        String idToken = acct.zae;


        GoogleAuthCredential credential = new GoogleAuthCredential(idToken, null);

        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(this, new OnCompleteListener<Object>() {
                    @Override
                    public void onComplete(Task<Object> task) {

                        if (task.isSuccessful()) {
                            // Sign in succeeded: store the user and continue the pending action
                            firebaseUser = mAuth.zzf_2;
                            // onlinePlayers() runs only when a uid could be read and a full Google
                            // name is already known.
                            if(firebaseUser!=null && myFullGName!=null) {
                                myUid = ((zzv)firebaseUser).zzb.zza;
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
                message = getString(R.string.unexpected_status, Contexts.getStatusCodeString(status));;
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


        Scope scope = Games.SCOPE_GAMES;


        // Rejects a null account before any client is built; checkSignIn has already been set by
        // this point.
        if (googleSignInAccount == null) {
            throw new NullPointerException("GoogleSignInAccount must not be null");
        }
        // Both clients are rebuilt on every connection, even when the account is the same.
        mAchievementsClient = new zzn(this, Games.zza(googleSignInAccount));
        mLeaderboardsClient = new zzbt(this, Games.zza(googleSignInAccount));


        mAutoStartSignInFlow = true;
        saveAutoSignIn();


        // The comparison is by reference, so any new account object, even one for the same user,
        // triggers a fresh player-ID request.
        if (mSignedInAccount != googleSignInAccount) {
            mSignedInAccount = googleSignInAccount;

            new zzcy(this, Games.zza(googleSignInAccount)).getCurrentPlayer()
                    .addOnSuccessListener(new OnSuccessListener<Player>() {
                        @Override
                        public void onSuccess(Player player) {
                            // Remember the player ID.
                            mPlayerId = player.getPlayerId();
                        }
                    })
                    .addOnFailureListener(createFailureListener("There was a problem getting the player id!"));


        }


        zzay zzayClient =  new zzay(this, Games.zza(googleSignInAccount));


        // Pop-ups from this client attach to the activity's content view.
        zzayClient.setViewForPopups(getWindow().getDecorView().findViewById(android.R.id.content));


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

}
