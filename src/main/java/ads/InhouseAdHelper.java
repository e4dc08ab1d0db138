package ads;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import listener.AdCallback;

/**
 * The in-house ad slot of the footer-banner and native flows. Each flow keeps its ad's click
 * target under its own field names (type with value, link or deeplink; url, imageUrl or clickUrl),
 * which its click listener reads; showing and opening are InHouseAdConfig's.
 */
public final class InhouseAdHelper extends InHouseAdConfig {
    public String type;
    public String value;
    public String link;
    public String deeplink;
    public String url;
    public String imageUrl;
    public String secondaryClickUrl;

    public static void openLink(InhouseAdHelper ad, Context context, String type, String value) {
        openDeepLink(ad, context, type, value);
    }

    public static void openDeeplink(InhouseAdHelper ad, Context context, String type, String value) {
        openDeepLink(ad, context, type, value);
    }

    /** Image ad of the footer flow (InHouseAdActionListener). */
    public static void showAd(InhouseAdHelper ad, Context context, LinearLayout layout, String src,
                              ViewGroup.LayoutParams params, AdCallback callback) {
        showImageAd(context, layout, src, params, callback, new AdClickListener(ad, context));
    }

    /** Image ad of the large native flow (InhouseResponseHandler). */
    public static void showImage(InhouseAdHelper ad, Context context, LinearLayout layout, String src,
                                 ViewGroup.LayoutParams params, AdCallback callback) {
        showImageAd(context, layout, src, params, callback, new InhouseClickListener2(ad, context));
    }

    /** Image ad of the native flows (InhouseResponseListener and its second copy). */
    public static void bindImage(InhouseAdHelper ad, Context context, LinearLayout layout, String src,
                                 ViewGroup.LayoutParams params, AdCallback callback) {
        showImageAd(context, layout, src, params, callback, new InhouseFallbackClickListener(ad, context));
    }

    public static void showWeb(InhouseAdHelper ad, String type, LinearLayout root, String html, AdCallback callback) {
        showWebAd(ad, type, root, html, callback);
    }

    public static void loadInline(InhouseAdHelper ad, String type, LinearLayout root, String html, AdCallback callback) {
        showWebAd(ad, type, root, html, callback);
    }

    public static void bindContent(InhouseAdHelper ad, String type, LinearLayout root, String html, AdCallback callback) {
        showWebAd(ad, type, root, html, callback);
    }
}
