/*
 * Holds the pro plan page's views as final fields so the page code can fill and wire them
 * directly; the constructor only stores the seven views it receives.
 */
package bindings;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Views of fragment_ar_pro_plan that the plan page fills.
 */
public final class ProDetailsBinding {
   public final AppCompatTextView actionGetPro;
   public final LinearLayout detailsDescription;
   public final AppCompatImageView ivBack;
   public final TextView tvAutoDetectionMeasure;
   public final TextView tvContinue;
   public final TextView tvLineMeasure;
   public final TextView tvMultilineMeasure;

   /**
    * The four TextView parameters share one type, so swapping any two in a call still compiles and
    * puts text in the wrong place.
    */
   public ProDetailsBinding(AppCompatTextView actionGetPro, LinearLayout detailsDescription, AppCompatImageView ivBack, TextView tvAutoDetectionMeasure, TextView tvContinue, TextView tvLineMeasure, TextView tvMultilineMeasure) {
      this.actionGetPro = actionGetPro;
      this.detailsDescription = detailsDescription;
      this.ivBack = ivBack;
      this.tvAutoDetectionMeasure = tvAutoDetectionMeasure;
      this.tvContinue = tvContinue;
      this.tvLineMeasure = tvLineMeasure;
      this.tvMultilineMeasure = tvMultilineMeasure;
   }
}
