/*
 * Logs each Appnext ad click to standard output and does nothing else.
 */
package ads;

import com.appnext.core.callbacks.OnAdClicked;

public final class AppnextClickLogger implements OnAdClicked {

    @Override
    public void adClicked() {
        System.out.println("AppNextAdsUtils.getOnAdClicked ");
    }
}
