/*
 * Builds one static Quirks set when the class loads. A HuaweiHonorQuirk is added only for two
 * exact brand and model pairs, and a NoOpQuirk on every device, so the set is never empty.
 */
package device;

import android.os.Build;

import java.util.ArrayList;

import androidx.camera.core.impl.Quirks;

public final class DeviceQuirks {

    public static final Quirks workarounds;

    static {
        ArrayList arrayList = new ArrayList();
        String str = Build.BRAND;
        // Brand and model are both compared case-insensitively.
        boolean isHuaweiSneLx1 = "HUAWEI".equalsIgnoreCase(str) && "SNE-LX1".equalsIgnoreCase(Build.MODEL);
        boolean isHonorStkLx1 = "HONOR".equalsIgnoreCase(str) && "STK-LX1".equalsIgnoreCase(Build.MODEL);
        if (isHuaweiSneLx1 || isHonorStkLx1) {
            arrayList.add(new HuaweiHonorQuirk());
        }
        arrayList.add(new NoOpQuirk());
        workarounds = new Quirks(arrayList);
    }
}
