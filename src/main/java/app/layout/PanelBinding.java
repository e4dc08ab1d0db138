/*
 * Groups a header panel, a footer panel and a banner binding in final fields, so callers reach all
 * three through one object.
 */
package app.layout;

import android.widget.LinearLayout;

import banner.BannerBinding;

public final class PanelBinding {

    public final LinearLayout headerPanel;

    public final LinearLayout footerPanel;

    public final BannerBinding bannerBinding;

    public PanelBinding(LinearLayout headerPanel, LinearLayout footerPanel, BannerBinding bannerBinding) {
        this.headerPanel = headerPanel;
        this.footerPanel = footerPanel;
        this.bannerBinding = bannerBinding;
    }
}
