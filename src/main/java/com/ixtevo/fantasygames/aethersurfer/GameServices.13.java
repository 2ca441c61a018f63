/*
 * Uploads the merged save string to Firestore under the signed-in user's ID. On success it hands
 * that string to the subclass's restore hook and passes state 4 to playSaveScreenstates; on
 * failure it passes state 3. Subclasses supply the save, restore and chat callbacks. A nested
 * outbox tracks achievement flags, step counters and leaderboard scores alongside copies persisted
 * in the default shared preferences, with every key prefixed by PACK.
 */
package com.ixtevo.fantasygames.aethersurfer;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import androidx.preference.PreferenceManager;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class GameServices extends Activity {

    /**
     * Must be non-null before writeToFirestore runs, since its UID names the document that is
     * written.
     */
    FirebaseUser firebaseUser;
    public String savePER;

    public String mergedPER;

    boolean saveloadscreen=false;
    /**
     * Prefix for every preference key in the outbox, so it must be assigned before loadLocal or
     * saveLocal is called.
     */
    String PACK;

    public void writeToFirestore(){
        FirebaseFirestore db=FirebaseFirestore.getInstance();
        Map<String,String> map = new HashMap<>();
        // The document holds only this one field, and set replaces whatever document was stored
        // under the UID.
        map.put("aethersurferdata",mergedPER);
        db.collection().document(firebaseUser.getUid()).set(map).addOnSuccessListener(new OnSuccessListener<Void>() {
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
