/*
 * Process-wide static copies of the sound and music switches and the four best-time tables, read
 * by load and written back by save. Each table cell has its own preference key.
 */
package com.ixtevo.fantasygames.aethersurfer;

import android.content.SharedPreferences;

/**
 * Sound and music switches and the best times, kept in SharedPreferences. The time tables are
 * [rank 0..4][level 0..9], one per jet surf (hScS, hScJS1..3); 0 means no time.
 */
public class Settings {
    public static boolean soundEnabled = true;
    public static boolean musicEnabled = true;
    public static int[][] hScS = new int[5][10];
    public static int[][] hScJS1 = new int[5][10];
    public static int[][] hScJS2 = new int[5][10];
    public static int[][] hScJS3 = new int[5][10];

    public static void load(SharedPreferences prefs) {
        soundEnabled = prefs.getBoolean("soundEnabled", true);
        musicEnabled = prefs.getBoolean("musicEnabled", true);
        for (int j = 0; j < 5; j++) {
            for (int i = 0; i < 10; i++) {
                // Keys join the table name, the rank and the level, so rank 2, level 7 of hScS is
                // "hScS27". Both indices are single digits, which keeps every key distinct.
                hScS[j][i] = prefs.getInt("hScS" + j + i, 0);
                hScJS1[j][i] = prefs.getInt("hScJS1" + j + i, 0);
                hScJS2[j][i] = prefs.getInt("hScJS2" + j + i, 0);
                hScJS3[j][i] = prefs.getInt("hScJS3" + j + i, 0);
            }
        }
    }

    public static void save(SharedPreferences prefs) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("soundEnabled", soundEnabled);
        editor.putBoolean("musicEnabled", musicEnabled);
        for (int j = 0; j < 5; j++) {
            for (int i = 0; i < 10; i++) {
                editor.putInt("hScS" + j + i, hScS[j][i]);
                editor.putInt("hScJS1" + j + i, hScJS1[j][i]);
                editor.putInt("hScJS2" + j + i, hScJS2[j][i]);
                editor.putInt("hScJS3" + j + i, hScJS3[j][i]);
            }
        }
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background.
        editor.apply();
    }
}
