// Stand-in for the Play Games server: what each player unlocked, their step totals and each leaderboard's
// best score (the lowest: these boards rank times), kept in memory for the process. Tests read it here.
package com.google.android.gms.games;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

public final class StandInGamesRecords {
    private static final Map<String, TreeSet<String>> unlocked = new HashMap<>();
    private static final Map<String, TreeMap<String, Integer>> steps = new HashMap<>();
    private static final Map<String, TreeMap<String, Long>> best = new HashMap<>();

    private StandInGamesRecords() {
    }

    /** The player id that the Play Games stand-in gives to the Google account with this id. */
    public static String playerIdOf(String googleAccountId) {
        return "g" + googleAccountId;
    }

    public static synchronized boolean isUnlocked(String playerId, String achievementId) {
        return unlockedOf(playerId).contains(achievementId);
    }

    /** The steps added so far to an incremental achievement, 0 when none. */
    public static synchronized int getSteps(String playerId, String achievementId) {
        Integer n = stepsOf(playerId).get(achievementId);
        return n == null ? 0 : n;
    }

    /** The player's best (lowest) score on a leaderboard, null when none was submitted. */
    public static synchronized Long getBestScore(String playerId, String leaderboardId) {
        return bestOf(playerId).get(leaderboardId);
    }

    public static synchronized void reset() {
        unlocked.clear();
        steps.clear();
        best.clear();
    }

    static synchronized void unlock(String playerId, String achievementId) {
        unlockedOf(playerId).add(achievementId);
    }

    static synchronized void increment(String playerId, String achievementId, int numSteps) {
        stepsOf(playerId).put(achievementId, getSteps(playerId, achievementId) + numSteps);
    }

    static synchronized void submitScore(String playerId, String leaderboardId, long score) {
        Long old = getBestScore(playerId, leaderboardId);
        if (old == null || score < old) {
            bestOf(playerId).put(leaderboardId, score);
        }
    }

    /** A readable listing for the stand-in achievements or leaderboards screen. */
    static synchronized String describe(String playerId, boolean achievements) {
        StringBuilder text = new StringBuilder(achievements ? "Achievements\n" : "Leaderboards (best)\n");
        if (achievements) {
            for (String id : unlockedOf(playerId)) {
                text.append(id).append(": unlocked\n");
            }
            for (Map.Entry<String, Integer> e : stepsOf(playerId).entrySet()) {
                text.append(e.getKey()).append(": ").append(e.getValue()).append(" steps\n");
            }
        } else {
            for (Map.Entry<String, Long> e : bestOf(playerId).entrySet()) {
                text.append(e.getKey()).append(": ").append(e.getValue()).append('\n');
            }
        }
        return text.toString();
    }

    private static TreeSet<String> unlockedOf(String playerId) {
        TreeSet<String> set = unlocked.get(playerId);
        if (set == null) {
            unlocked.put(playerId, set = new TreeSet<>());
        }
        return set;
    }

    private static TreeMap<String, Integer> stepsOf(String playerId) {
        TreeMap<String, Integer> map = steps.get(playerId);
        if (map == null) {
            steps.put(playerId, map = new TreeMap<>());
        }
        return map;
    }

    private static TreeMap<String, Long> bestOf(String playerId) {
        TreeMap<String, Long> map = best.get(playerId);
        if (map == null) {
            best.put(playerId, map = new TreeMap<>());
        }
        return map;
    }
}
