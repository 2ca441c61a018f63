// Stand-in for an ad network (the game calls no ad SDK): an ad of this kind loads at once, shows nothing,
// and reports itself shown and closed; a rewarded video reports its reward before it closes.
package standin.ads;

import android.os.Handler;
import android.os.Looper;

public class StandInAds {
    public interface Listener {
        void onAdClosed(boolean rewarded);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean loaded;

    // onLoaded, if given, runs once the ad has loaded.
    public void load(Runnable onLoaded) {
        main.post(() -> {
            loaded = true;
            if (onLoaded != null) onLoaded.run();
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    // Shows a loaded ad; one that is not loaded yet shows nothing and answers false.
    public boolean show(Listener listener, boolean rewardedVideo) {
        if (!loaded) return false;
        loaded = false;
        main.post(() -> listener.onAdClosed(rewardedVideo));
        return true;
    }
}
