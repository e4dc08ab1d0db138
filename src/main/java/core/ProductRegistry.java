/*
 * Loads the bundled plan list into one shared list that is kept for the rest of the process.
 */
package core;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/** The plans the app sells, read once from the plan list shipped with the app (res/raw/billing_products.json). */
public final class ProductRegistry {
    public static final ProductRegistry instance = new ProductRegistry();

    public final ArrayList<BillingProduct> products = new ArrayList<>();

    /**
     * Synchronized, so two first calls made at once parse the file only once. A list that is
     * already filled returns immediately.
     */
    public synchronized void load(Context context) {
        if (!products.isEmpty()) return;
        try (Reader reader = new InputStreamReader(context.getResources().openRawResource(R.raw.billing_products), StandardCharsets.UTF_8)) {
            ArrayList<BillingProduct> list = new Gson().fromJson(reader, new TypeToken<ArrayList<BillingProduct>>() {}.getType());
            // Gson returns null for an empty resource. In that case, or on any exception, the list
            // stays empty and the next load tries again.
            if (list != null) products.addAll(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
