// Stand-in for Play Games Services v1's GamesClient (com.google.android.gms.games). The stand-in shows no
// pop-ups, so where to show them needs no keeping.
package com.google.android.gms.games;

import android.view.View;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GamesClient {
    GamesClient() {
    }

    public Task<Void> setViewForPopups(View view) {
        return Tasks.forResult(null);
    }
}
