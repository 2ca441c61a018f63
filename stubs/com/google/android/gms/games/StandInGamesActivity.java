// Stand-in for the Play Games achievements and leaderboards screens: lists the signed-in player's records
// (StandInGamesRecords) as plain text; Back returns to the game.
package com.google.android.gms.games;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class StandInGamesActivity extends Activity {
    static final String EXTRA_PLAYER_ID = "playerId";
    static final String EXTRA_ACHIEVEMENTS = "achievements";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setPadding(32, 32, 32, 32);
        text.setText(StandInGamesRecords.describe(getIntent().getStringExtra(EXTRA_PLAYER_ID),
                getIntent().getBooleanExtra(EXTRA_ACHIEVEMENTS, true)));
        setContentView(text);
    }
}
