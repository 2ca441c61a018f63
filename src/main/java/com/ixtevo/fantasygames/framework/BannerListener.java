package com.ixtevo.fantasygames.framework;

// What the screens ask of the game activity.
public interface BannerListener {
    void showEditBox();

    void initializeChatroom();

    void showRewVideo();

    void showMultiRewVideo();

    void saveImageGame();

    void saveImageMainMenu();

    void settingsSave();

    void settingsAddScoreSave();

    void hideBanner();
}
