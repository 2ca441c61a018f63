// Stand-in for Play Games Services v1's AchievementsClient (com.google.android.gms.games): records the
// player's unlocks and step increments in StandInGamesRecords.
package com.google.android.gms.games;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class AchievementsClient {
    private final Activity activity;
    private final String playerId;

    AchievementsClient(Activity activity, String playerId) {
        this.activity = activity;
        this.playerId = playerId;
    }

    public void unlock(String id) {
        StandInGamesRecords.unlock(playerId, id);
    }

    public void increment(String id, int numSteps) {
        StandInGamesRecords.increment(playerId, id, numSteps);
    }

    public Task<Intent> getAchievementsIntent() {
        return Tasks.forResult(new Intent(activity, StandInGamesActivity.class)
                .putExtra(StandInGamesActivity.EXTRA_PLAYER_ID, playerId)
                .putExtra(StandInGamesActivity.EXTRA_ACHIEVEMENTS, true));
    }
}
