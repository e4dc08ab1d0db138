package device;

import androidx.camera.core.impl.Quirk;

// Added on every device; carries no behaviour of its own.
public final class NoOpQuirk implements Quirk {
}
