package device;

import x.z0_2;

// Added on every device; carries no behaviour of its own.
public final class NoOpQuirk implements z0_2 {
}
