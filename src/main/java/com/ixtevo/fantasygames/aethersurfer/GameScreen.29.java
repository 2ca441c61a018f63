package com.ixtevo.fantasygames.aethersurfer;

import android.content.SharedPreferences;
import androidx.room.Room;
import com.ixtevo.fantasygames.framework.impl.GLScreen;

public class GameScreen extends GLScreen {

    // persistence
    String PACK;
    int planetAr;
    int colorAr;
    int surferMan;
    int jetSurfChooserG;
    boolean turnAir;
    int sensitivity;

    int state;

    /**
     * Every key is prefixed with PACK, so settings saved under one PACK value are separate from
     * those under another; changing PACK or a suffix string orphans previously saved values.
     */
    public void saveSettingsData() {

        SharedPreferences.Editor editor = Room.getDefaultSharedPreferences(glGame).edit();

        editor.putInt(PACK + "planetAr", planetAr);
        editor.putInt(PACK + "colorAr", colorAr);
        editor.putInt(PACK + "surferMan", surferMan);
        editor.putInt(PACK + "jetSurfChooserG", jetSurfChooserG);
        editor.putBoolean(PACK + "turnAir", turnAir);
        editor.putInt(PACK + "sensitivity", sensitivity);
        // apply() commits to memory at once and writes to disk asynchronously, so this call does
        // not block the frame.
        editor.apply();
    }

    // dispatch the per-frame update by game state: 0 ready, 1 running, 3 level end, 4 game over
    @Override
    public void update(float f) {
        // State 2 and any other value match no case, so update does nothing for them.
        switch (state) {
            case 0:
                updateReady(f);
                break;
            case 1:
                updateRunning(f);
                break;
            case 3:
                updateLevelEnd();
                break;
            case 4:
                updateGameOver(f);
                break;
        }
    }

}
