/*
 * Sends pending game progress held in an AccomplishmentsOutbox to Google Play Games achievements
 * and leaderboards, or keeps it on the device when no player is signed in. pushAccomplishments is
 * the only entry point. It reads both the current and the saved copy of each slot, reports
 * whatever is pending through the two clients and marks each reported slot empty. It then removes
 * the matching preference keys and saves the outbox again. mOutbox must be set before any call,
 * and PACK and both clients must be set before a signed-in call.
 */
package com.ixtevo.fantasygames.aethersurfer;

import android.app.Activity;
import android.content.SharedPreferences;
import androidx.room.Room;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.LeaderboardsClient;

public abstract class GameServices extends Activity {

    /**
     * Prefix for the preference keys removed at the end of pushAccomplishments. It is joined to a
     * key name and slot index by string concatenation, so a null PACK produces keys that begin
     * with the text null.
     */
    String PACK ;

    /**
     * Used only on the signed-in path, to submit one score per leaderboard slot.
     */
    private LeaderboardsClient mLeaderboardsClient;
    /**
     * Used only on the signed-in path, for the one-shot unlocks and the two incremental
     * achievements.
     */
    private AchievementsClient mAchievementsClient;

    /**
     * Shared state read and rewritten by pushAccomplishments. Achievements pair achieveMents with
     * savedAchieveMents, scores pair leaderboardScore with savedLeaderboardScore, and a score of
     * -1 marks an empty slot.
     */
    AccomplishmentsOutbox mOutbox;

    /**
     * Scratch value holding the last increment sent. It is overwritten on each use and means
     * nothing between calls.
     */
    int steps ;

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


        // A slot is sent when either copy is positive, and the larger copy is submitted. For
        // example, current 120 and saved 150 submits 150, and current -1 with saved 90 submits 90.
        // A score of 0 is never sent. Both copies then go back to -1, and slots 1 to 19 below
        // repeat this with their own leaderboard.
        if (mOutbox.leaderboardScore[0] > 0 || mOutbox.savedLeaderboardScore[0] > 0) {
            mLeaderboardsClient.submitScore(getString(R.string.leaderboard_levels14), Math.max(mOutbox.leaderboardScore [0], mOutbox.savedLeaderboardScore [0]));
            mOutbox.leaderboardScore [0] = -1;
            mOutbox.savedLeaderboardScore [0] = -1;
        }
        if (mOutbox.leaderboardScore[1] > 0 || mOutbox.savedLeaderboardScore[1] > 0) {
            mLeaderboardsClient.submitScore(getString(R.string.leaderboard_levels58), Math.max(mOutbox.leaderboardScore [1],mOutbox.savedLeaderboardScore [1]));
            mOutbox.leaderboardScore [1] = -1;
            mOutbox.savedLeaderboardScore [1] = -1;
        }
        if (mOutbox.leaderboardScore[2] > 0 || mOutbox.savedLeaderboardScore[2] > 0) {
            mLeaderboardsClient.submitScore(getString(R.string.leaderboard_levels912), Math.max(mOutbox.leaderboardScore [2],mOutbox.savedLeaderboardScore [2]));
            mOutbox.leaderboardScore [2] = -1;
            mOutbox.savedLeaderboardScore [2] = -1;
        }
        if (mOutbox.leaderboardScore[3] > 0 || mOutbox.savedLeaderboardScore[3] > 0) {
            mLeaderboardsClient.submitScore(getString(R.string.leaderboard_levels1316), Math.max(mOutbox.leaderboardScore [3],mOutbox.savedLeaderboardScore [3]));
            mOutbox.leaderboardScore [3] = -1;
            mOutbox.savedLeaderboardScore [3] = -1;
        }
        if (mOutbox.leaderboardScore[4] > 0 || mOutbox.savedLeaderboardScore[4] > 0) {
            mLeaderboardsClient.submitScore(getString(R.string.leaderboard_levels1720), Math.max(mOutbox.leaderboardScore [4],mOutbox.savedLeaderboardScore [4]));
            mOutbox.leaderboardScore [4] = -1;
            mOutbox.savedLeaderboardScore [4] = -1;
        }
        if (mOutbox.leaderboardScore[5] > 0 || mOutbox.savedLeaderboardScore[5] > 0) {
            mLeaderboardsClient.submitScore(getString(R.string.leaderboard_levels2124), Math.max(mOutbox.leaderboardScore [5],mOutbox.savedLeaderboardScore [5]));
            mOutbox.leaderboardScore [5] = -1;
            mOutbox.savedLeaderboardScore [5] = -1;
        }
        if (mOutbox.leaderboardScore[6] > 0 || mOutbox.savedLeaderboardScore[6] > 0) {
            mLeaderboardsClient.submitScore(getString(R.string.leaderboard_levels2528), Math.max(mOutbox.leaderboardScore [6], mOutbox.savedLeaderboardScore [6]));
            mOutbox.leaderboardScore [6] = -1;
            mOutbox.savedLeaderboardScore [6] = -1;
        }
        if (mOutbox.leaderboardScore[7] > 0 || mOutbox.savedLeaderboardScore[7] > 0) {
            mLeaderboardsClient.submitScore(getString(R.string.leaderboard_levels2932), Math.max(mOutbox.leaderboardScore [7], mOutbox.savedLeaderboardScore [7]));
            mOutbox.leaderboardScore [7] = -1;
            mOutbox.savedLeaderboardScore [7] = -1;
        }
        if (mOutbox.leaderboardScore[8] > 0 || mOutbox.savedLeaderboardScore[8] > 0) {
            mLeaderboardsClient.submitScore(getString(R.string.leaderboard_levels3336), Math.max(mOutbox.leaderboardScore [8], mOutbox.savedLeaderboardScore [8]));
            mOutbox.leaderboardScore [8] = -1;
            mOutbox.savedLeaderboardScore [8] = -1;
        }
        if (mOutbox.leaderboardScore[9] > 0 || mOutbox.savedLeaderboardScore[9] > 0) {
            mLeaderboardsClient.submitScore(getString(R.string.leaderboard_levels3740), Math.max(mOutbox.leaderboardScore [9], mOutbox.savedLeaderboardScore [9]));
            mOutbox.leaderboardScore [9] = -1;
            mOutbox.savedLeaderboardScore [9] = -1;
        }
        if (mOutbox.leaderboardScore[10] > 0 || mOutbox.savedLeaderboardScore[10] > 0) {
            mLeaderboardsClient.submitScore(getString(R.string.leaderboard_levels14_with_jetsurf), Math.max(mOutbox.leaderboardScore [10],mOutbox.savedLeaderboardScore [10]));
            mOutbox.leaderboardScore [10] = -1;
            mOutbox.savedLeaderboardScore [10] = -1;
        }
        if (mOutbox.leaderboardScore[11] > 0 || mOutbox.savedLeaderboardScore[11] > 0) {
            mLeaderboardsClient.submitScore(getString(R.string.leaderboard_levels58_with_jetsurf), Math.max(mOutbox.leaderboardScore [11],mOutbox.savedLeaderboardScore [11]));
            mOutbox.leaderboardScore [11] = -1;
            mOutbox.savedLeaderboardScore [11] = -1;
        }
        if (mOutbox.leaderboardScore[12] > 0 || mOutbox.savedLeaderboardScore[12] > 0) {
            mLeaderboardsClient.submitScore(getString(R.string.leaderboard_levels912_with_jetsurf), Math.max(mOutbox.leaderboardScore [12],mOutbox.savedLeaderboardScore [12]));
            mOutbox.leaderboardScore [12] = -1;
            mOutbox.savedLeaderboardScore [12] = -1;
        }
        if (mOutbox.leaderboardScore[13] > 0 || mOutbox.savedLeaderboardScore[13] > 0) {
            mLeaderboardsClient.submitScore(getString(R.string.leaderboard_levels1316_with_jetsurf), Math.max(mOutbox.leaderboardScore [13],mOutbox.savedLeaderboardScore [13]));
            mOutbox.leaderboardScore [13] = -1;
            mOutbox.savedLeaderboardScore [13] = -1;
        }
        if (mOutbox.leaderboardScore[14] > 0 || mOutbox.savedLeaderboardScore[14] > 0) {
            mLeaderboardsClient.submitScore(getString(R.string.leaderboard_levels1720_with_jetsurf), Math.max(mOutbox.leaderboardScore [14],mOutbox.savedLeaderboardScore [14]));
            mOutbox.leaderboardScore [14] = -1;
            mOutbox.savedLeaderboardScore [14] = -1;
        }
        if (mOutbox.leaderboardScore[15] > 0 || mOutbox.savedLeaderboardScore[15] > 0) {
            mLeaderboardsClient.submitScore(getString(R.string.leaderboard_levels2124_with_jetsurf), Math.max(mOutbox.leaderboardScore [15],mOutbox.savedLeaderboardScore [15]));
            mOutbox.leaderboardScore [15] = -1;
            mOutbox.savedLeaderboardScore [15] = -1;
        }
        if (mOutbox.leaderboardScore[16] > 0 || mOutbox.savedLeaderboardScore[16] > 0) {
            mLeaderboardsClient.submitScore(getString(R.string.leaderboard_levels2528_with_jetsurf), Math.max(mOutbox.leaderboardScore [16],mOutbox.savedLeaderboardScore [16]));
            mOutbox.leaderboardScore [16] = -1;
            mOutbox.savedLeaderboardScore [16] = -1;
        }
        if (mOutbox.leaderboardScore[17] > 0 || mOutbox.savedLeaderboardScore[17] > 0) {
            mLeaderboardsClient.submitScore(getString(R.string.leaderboard_levels2932_with_jetsurf), Math.max(mOutbox.leaderboardScore [17], mOutbox.savedLeaderboardScore [17]));
            mOutbox.leaderboardScore [17] = -1;
            mOutbox.savedLeaderboardScore [17] = -1;
        }
        if (mOutbox.leaderboardScore[18] > 0 || mOutbox.savedLeaderboardScore[18] > 0) {
            mLeaderboardsClient.submitScore(getString(R.string.leaderboard_levels3336_with_jetsurf), Math.max(mOutbox.leaderboardScore [18], mOutbox.savedLeaderboardScore [18]));
            mOutbox.leaderboardScore [18] = -1;
            mOutbox.savedLeaderboardScore [18] = -1;
        }
        if (mOutbox.leaderboardScore[19] > 0 || mOutbox.savedLeaderboardScore[19] > 0) {
            mLeaderboardsClient.submitScore(getString(R.string.leaderboard_levels3740_with_jetsurf), Math.max(mOutbox.leaderboardScore [19], mOutbox.savedLeaderboardScore [19]));
            mOutbox.leaderboardScore [19] = -1;
            mOutbox.savedLeaderboardScore [19] = -1;
        }

        // The stored per-slot keys are removed because every slot has just been reported. The
        // editor comes from Room.getDefaultSharedPreferences(this).
        SharedPreferences.Editor spe = Room.getDefaultSharedPreferences(this).edit();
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

}
