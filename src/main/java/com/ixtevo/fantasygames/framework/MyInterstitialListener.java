package com.ixtevo.fantasygames.framework;

public interface MyInterstitialListener {
    // Called from the GL thread.
    void showInterstitial();
}
