package androidx.databinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Constant lists of the QR forms: f = country names (A to Z), g = time zones as
 * "(GMT+hh:mm) - Zone/Id", so that the third space-separated token is the TimeZone id.
 */
public final class a_2 {
    public static final String[] f;
    public static final String[] g;

    static {
        List<String> countries = new ArrayList<>();
        for (String code : Locale.getISOCountries()) {
            countries.add(new Locale("", code).getDisplayCountry(Locale.ENGLISH));
        }
        countries.sort(null);
        f = countries.toArray(new String[0]);
        String[] ids = TimeZone.getAvailableIDs();
        Arrays.sort(ids);
        g = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            int minutes = TimeZone.getTimeZone(ids[i]).getRawOffset() / 60000;
            g[i] = String.format(Locale.US, "(GMT%s%02d:%02d) - %s", minutes < 0 ? "-" : "+", Math.abs(minutes) / 60, Math.abs(minutes) % 60, ids[i]);
        }
    }

    private a_2() {
    }
}
