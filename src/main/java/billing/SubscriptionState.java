/*
 * Records which subscription plans are owned as booleans in a private preferences file, one key
 * per plan. Each public getter and setter pair passes its own fixed key to the two private
 * helpers, so every plan is read and written the same way.
 */
package billing;

import android.content.Context;
import android.content.SharedPreferences;

/** The plans the user owns, as the store last confirmed them; kept in the app's preferences. */
public final class SubscriptionState {
    private final SharedPreferences preferences;

    public SubscriptionState(Context context) {
        preferences = context.getSharedPreferences("subscription_state", Context.MODE_PRIVATE);
    }

    private boolean get(String plan) {
        // A plan whose key was never written reads as not owned.
        return preferences.getBoolean(plan, false);
    }

    private void set(String plan, boolean owned) {
        // commit() writes to disk before returning, unlike apply(), so the stored value is on disk
        // when set returns.
        preferences.edit().putBoolean(plan, owned).commit();
    }

    public boolean getPro() { return get("pro"); }
    public void setPro(boolean owned) { set("pro", owned); }
    public boolean getYearly() { return get("yearly"); }
    public void setYearly(boolean owned) { set("yearly", owned); }
    public boolean getHalfYear() { return get("halfYear"); }
    public void setHalfYear(boolean owned) { set("halfYear", owned); }
    public boolean getQuarterly() { return get("quarterly"); }
    public void setQuarterly(boolean owned) { set("quarterly", owned); }
    public boolean getMonthly() { return get("monthly"); }
    public void setMonthly(boolean owned) { set("monthly", owned); }
    public boolean getWeekly() { return get("weekly"); }
    public void setWeekly(boolean owned) { set("weekly", owned); }
}
