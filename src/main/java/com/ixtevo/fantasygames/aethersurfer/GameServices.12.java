/*
 * Keeps the shared state of a multiplayer race for up to four players in an abstract Activity.
 * Every per-slot array and the lists pls and plGGs are indexed by position in playersUids.
 * updatePeerFlagsDisplay must run first, once per registration message, to build one ScPlFl pair
 * per slot and raise the start flags. updatePeerScoresDisplay then runs on each score update: it
 * marks finished and departed players, tallies rematch and continue votes, ranks the slots by
 * score into plGGs and credits the local player's placing. updateTrophies publishes the local
 * trophy count to Firebase Realtime Database.
 */
package com.ixtevo.fantasygames.aethersurfer;

import android.app.Activity;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.ixtevo.fantasygames.framework.gl.Font;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;


public abstract class GameServices extends Activity {


    /**
     * Local player's coordinates, copied into this player's own arrCordinates slot on the first
     * registration pass.
     */
    public int cordx, cordy;
    public String myGName;
    /**
     * Untrimmed display name; the width-limited form goes to myGName, and this full form is what
     * updateTrophies publishes.
     */
    public String myFullGName;
    public String myUid;
    /**
     * Trophy count stored in the local ScPlFl entries and written to the database by
     * updateTrophies.
     */
    int myMultiTrophies;



    public boolean startMultiplayer = false;

    /**
     * Local score, used for the player's own slot in arr instead of the value from
     * mParticipantScore.
     */
    public int gameScore=0;
    /**
     * Number of slots already added to pls and plGGs; a slot is added only when its index is at
     * least pNUM, so each slot is added once.
     */
    public int pNUM=0;
    public boolean updatedFlags = false;
    /**
     * Counts calls to updatePeerFlagsDisplay: 0 builds every slot, 1 and 2 patch the sender's
     * slot, and higher values make the method return at once.
     */
    int updateFFrame = 0;
    public int finishedPL=0;
    public int leftPL = 0;
    /**
     * Set to 1 when an agreed rematch or continue is taken up while multiRRematched or multiRRR is
     * set.
     */
    public int multi1stRC = -1;
    /**
     * When true, the next score update checks pls against leftPlayers and then clears the flag.
     */
    boolean lookLeft = false;

    public boolean showCredits = false;
    /**
     * Points for the local player's placing; assigned only while still 0, so it is fixed after the
     * first award.
     */
    public int creditMyS = 0;
    public boolean credited = false;

    /**
     * Per-slot scores in pls order, refreshed on every score update before they are copied into
     * pls.
     */
    public int[] arr = {0, 0, 0, 0};
    /**
     * Every slot starts at (940, 970) until registration writes real coordinates.
     */
    public int[][] arrCordinates = {{940, 970}, {940, 970}, {940, 970}, {940, 970}};

    /**
     * Holds five entries while the other slot arrays hold four; only indices from playersUids are
     * ever written.
     */
    public String[] playerNames = {" ", " ", " ", " ", " "};
    /**
     * pls keeps playersUids order, while plGGs is rewritten in rank order through setplGs(rank
     * position, pls index).
     */
    public List<ScPlFl> pls = new ArrayList<ScPlFl>();
    public List<ScPlFl> plGGs= new ArrayList<ScPlFl>();
    /**
     * Uids of players that have finished, compared against playersUids and pls ids.
     */
    public String[] finishedPlayers = {" ", " ", " ", " "};
    public String[] playerIds = {" ", " ", " ", " "};

    /**
     * Finishing order as pls indices; -1 marks a free entry, and each newly finished player takes
     * the first free one.
     */
    public int[] flPLA = {-1,-1,-1,-1};
    public String[] leftPlayers = {" ", " ", " ", " "};
    public String[] activePlayers = {" ", " ", " ", " "};

    /**
     * rPLA and cPLA name the player whose rematch or continue reply just arrived and are reset to
     * " " once applied; rPLAme and cPLAme name the player whose vote follows the parity of the
     * reply counters.
     */
    String rPLA = " ";
    String rPLAme = " ";
    String cPLA = " ";
    String cPLAme = " ";
    /**
     * Own slot index, recorded when the local entry is created.
     */
    int myInitPos = -1;

    public boolean multiRematched = false;
    public boolean multiRRematched = false;
    public boolean multiGAMER = false;
    public boolean multiGAMEC = false;
    public boolean multiContinue = false;
    /**
     * Parity decides the vote: an odd count sets rematched for rPLAme and an even count clears it,
     * so a second reply withdraws the first.
     */
    int rematchReplies = 0;
    int continueReplies = 0;
    boolean multiRRR = false;
    public int jetSurf = 0;
    public int surferMan = 1;

    int myColor = 1;

    /**
     * When set, other players' shown names are always blanked to " ".
     */
    boolean autoMultiMode = false;
    public boolean beginMulti_0=false;
    /**
     * Uid of the peer whose position, looks and trophies are passed in the current
     * updatePeerFlagsDisplay call.
     */
    String senderToRegister = " ";
    /**
     * Reset to 0 on the first pass, then set to updateFFrame after each registration call.
     */
    public int registeredPL=0;

    boolean showMultiUI;
    public final List<String> playersUids;
    public final List<Friends> friends;
    boolean multiStart;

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

                        float[] GNlgt = Font.lengthAFB(String.valueOf(gName));
                        if (GNlgt[0] < 210) {//the shown name must stay narrower than 210
                            gName1 = gName1 + chHere;
                            float[] GNlgt1 = Font.lengthAFB(String.valueOf(gName1));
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
                        float[] GNlgt = Font.lengthAFB(String.valueOf(gName));
                        if (GNlgt[0] < 210) {//the shown name must stay narrower than 210
                            gName1 = gName1 + chHere;
                            float[] GNlgt1 = Font.lengthAFB(String.valueOf(gName1));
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
                            float[] GNlgt = Font.lengthAFB(String.valueOf(gName));
                            if (GNlgt[0] < 210) {//the shown name must stay narrower than 210
                                gName1 = gName1 + chHere;
                                float[] GNlgt1 = Font.lengthAFB(String.valueOf(gName1));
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
     * Assigned in updateTrophies before any write.
     */
    private DatabaseReference mDatabase;
    int tournamentNr;
    /**
     * Selects the parallel "...Test" database nodes instead of the live ones.
     */
    boolean rtDBTest;
    /**
     * Peer scores keyed by uid; a uid with no entry counts as 0.
     */
    Map<String, Integer> mParticipantScore;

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



}
