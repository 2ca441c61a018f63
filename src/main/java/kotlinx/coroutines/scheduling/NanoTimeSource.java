/*
 * Declares a final Room subclass reached through one shared instance.
 */
package kotlinx.coroutines.scheduling;

import androidx.room.Room;

public final class NanoTimeSource extends Room {
    /**
     * Created once, during class initialization.
     */
    public static final NanoTimeSource INSTANCE = new NanoTimeSource();
}
