package va;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;

import listeners.PlanClickListener;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PurchaseQueryTaskTest {
    static class Recorder implements PlanClickListener {
        final ArrayList<Object> calls = new ArrayList<>();
        public void onPlanSelected(int position) { }
        public void onPurchaseButtonClick(int position, View view) { }
        public void onPurchaseSuccess(ArrayList<Purchase> purchases) { calls.add(purchases); }
        public void onPurchaseCanceled(String productId) { calls.add("cancel " + productId); }
        public void onPurchaseFailed(ArrayList productIds) { calls.add("failed " + productIds); }
    }

    @Test
    public void storeOutOfReachAnswersUnpaid() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Recorder recorder = new Recorder();
        PurchaseQueryTask task = new PurchaseQueryTask(activity, recorder);
        task.queryProductDetails("subs", Collections.singletonList(
                QueryProductDetailsParams.Product.newBuilder().setProductId("sub_yearly").setProductType("subs").build()), false);
        ShadowLooper.idleMainLooper();
        assertEquals("[failed [sub_yearly]]", recorder.calls.toString());
    }
}
