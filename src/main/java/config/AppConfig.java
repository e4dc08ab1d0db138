package config;

import android.content.Context;

import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Engine run facts (launch count, config version and status) and the bundled default ads config,
 * used when neither the server nor the stored copy gives one.
 */
public final class AppConfig {
    public static int version;
    public static int status;
    public static int mode;
    public static int launchCount;

    private final Context context;

    public AppConfig(Context context) {
        this.context = context;
    }

    /** The default ads config shipped in res/raw. */
    public String getDefaults() {
        try (InputStream in = context.getResources().openRawResource(R.raw.default_ads_config)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "{}";
        }
    }
}
