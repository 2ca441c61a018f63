// Stand-in for Play Games Services v1's LeaderboardsClient (com.google.android.gms.games): keeps the player's
// best (lowest) score per leaderboard in StandInGamesRecords.
package com.google.android.gms.games;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class LeaderboardsClient {
    private final Activity activity;
    private final String playerId;

    LeaderboardsClient(Activity activity, String playerId) {
        this.activity = activity;
        this.playerId = playerId;
    }

    public void submitScore(String leaderboardId, long score) {
        StandInGamesRecords.submitScore(playerId, leaderboardId, score);
    }

    public Task<Intent> getAllLeaderboardsIntent() {
        return Tasks.forResult(new Intent(activity, StandInGamesActivity.class)
                .putExtra(StandInGamesActivity.EXTRA_PLAYER_ID, playerId)
                .putExtra(StandInGamesActivity.EXTRA_ACHIEVEMENTS, false));
    }
}
