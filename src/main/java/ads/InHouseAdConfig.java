package ads;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import listener.AdCallback;
import provider.AdNetwork;

/**
 * One in-house ad slot: where its click leads (deep link first, else the click URL), and how an
 * ad is put into the slot (an image, or html).
 */
public class InHouseAdConfig {
    public String clickUrl;
    public String linkType;
    public String deepLink;

    /** Loads the image into the layout; the callback hears once the image is there or failed. */
    public static void showImageAd(InHouseAdConfig config, Context context, LinearLayout layout, String src,
                                   ViewGroup.LayoutParams params, AdCallback callback) {
        showImageAd(context, layout, src, params, callback, new ItemClickListener(config, context));
    }

    /** The same, with the click listener of the flow that shows the ad. */
    static void showImageAd(Context context, LinearLayout layout, String src, ViewGroup.LayoutParams params,
                            AdCallback callback, View.OnClickListener click) {
        ImageView image = new ImageView(context);
        image.setLayoutParams(params);
        image.setAdjustViewBounds(true);
        image.setOnClickListener(click);
        layout.addView(image);
        Glide.with(context).load(src).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                callback.onAdFailed(AdNetwork.ADS_INHOUSE, "image " + src + " not loaded");
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                callback.onAdLoaded(layout);
                return false;
            }
        }).into(image);
    }

    /** Shows html ad content in the web layout. */
    public static void showWebAd(InHouseAdConfig config, String type, LinearLayout root, String html, AdCallback callback) {
        WebView web = new WebView(root.getContext());
        web.loadDataWithBaseURL(null, html == null ? "" : html, "text/html", "utf-8", null);
        root.addView(web, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Opens a screen of the app: the launcher gets click_type and click_value, as from a push. */
    public static void openDeepLink(InHouseAdConfig config, Context context, String type, String value) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        intent.putExtra("click_type", type).putExtra("click_value", value).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
