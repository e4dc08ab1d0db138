package device;

import androidx.camera.core.impl.Quirk;

/**
 * The camera quirk of the Huawei SNE-LX1 and Honor STK-LX1 devices.
 */
public final class HuaweiHonorQuirk implements Quirk {
}
