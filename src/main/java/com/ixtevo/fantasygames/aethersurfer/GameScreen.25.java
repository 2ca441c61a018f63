package com.ixtevo.fantasygames.aethersurfer;
import com.ixtevo.fantasygames.framework.impl.GLScreen;
import com.ixtevo.fantasygames.framework.impl.InnAppBill;

public class GameScreen extends GLScreen {

	int levelGAME;

	int state;

	World world;

	int planetAr;

	boolean levelEndUpdated;

	/**
	 * Marks the current level as finished and unlocks the next one. It also
	 * reports a planet achievement once all four of the planet's levels are
	 * finished, then moves on to the next level, planet or universe.
	 */
	private void updateLevelEnd() {
		// In multiplayer the level index comes from gamesServices.multiLevelGAME rather than
		// levelGAME; both are 1-based, so level n is stored at index n - 1.
		if (gamesServices.startMultiplayer) {
			innAppBill.finishedLevels[gamesServices.multiLevelGAME - 1] = 1;
			if (gamesServices.multiLevelGAME < 40)
				innAppBill.unlockedLevel[gamesServices.multiLevelGAME] = 1;
			else
				innAppBill.unlockedLevel[gamesServices.multiLevelGAME - 1] = 1;
		} else {
			innAppBill.finishedLevels[levelGAME - 1] = 1;
			if (levelGAME < 40)
				innAppBill.unlockedLevel[levelGAME] = 1;
		}
		// Each planet owns four consecutive slots, so planet 3 checks indices 8 to 11.
		if (innAppBill.finishedLevels[(world.level - 1) * 4] == 1
				&& innAppBill.finishedLevels[(world.level - 1) * 4 + 1] == 1
				&& innAppBill.finishedLevels[(world.level - 1) * 4 + 2] == 1
				&& innAppBill.finishedLevels[(world.level - 1) * 4 + 3] == 1) {
			boolean hyper[] = new boolean[11];
			hyper[0] = false;
			hyper[1] = false;
			hyper[2] = false;
			hyper[3] = false;
			hyper[4] = false;
			hyper[5] = false;
			hyper[6] = false;
			hyper[7] = false;
			hyper[8] = false;
			hyper[9] = false;
			hyper[10] = false;
			// Only the finished planet's flag is set, so one call reports one achievement.
			hyper[world.level - 1] = true;
			gamesServices.onEnteredAchieve(hyper, false);
		}
		world.state = 2;
		state = 4;
		// hypoLevel runs from 1 to 4 within a planet; the fourth level moves on to the next
		// planet.
		if (world.hypoLevel < 4) {
			levelGAME = levelGAME + 1;
			world.hypoLevel++;
			innAppBill.pickerPOS[world.level - 1] = world.hypoLevel;
			planetAr = world.level;
		} else {
			if (world.level < 10) {
				levelGAME = levelGAME + 1;
				planetAr++;
				world.level++;
			} else {
				if (gamesServices.startMultiplayer) {
					gamesServices.multiLevelGAME = 1;
				}
				gamesServices.universeCleared = true;
				levelGAME = 1;
				planetAr = 1;
				world.level = 1;
			}
			world.hypoLevel = 1;
			innAppBill.pickerPOS[world.level - 1] = world.hypoLevel;
		}
		levelEndUpdated = true;
	}
}
