/*
 * Stores the views of the measure-unit screen as public final references. Unlike most bindings
 * here it has no root field and no getRoot, so the root view has to be kept elsewhere.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Views of fragment_ar_measure_unit_layout: the three measure modes with their free-use counters.
 */
public final class ArProDetailsBinding {
   public final AppCompatTextView actionMultipleMesure;
   public final AppCompatImageView ivBack;
   public final LinearLayout nativeads;
   /**
    * Each of the three rows is a RelativeLayout, one per mode: auto, line and multiple. Each row
    * has a matching total_left_ counter below.
    */
   public final RelativeLayout rlAutoUnitClick;
   public final RelativeLayout rlLineUnitClick;
   public final RelativeLayout rlMultipleUnitClick;
   /**
    * These fields keep their underscore names, so code reads them as binding.total_left_auto and
    * so on.
    */
   public final TextView total_left_auto;
   public final TextView total_left_line;
   public final TextView total_left_multiple;
   public final AppCompatTextView tvAutoMesure;
   public final AppCompatTextView tvMesureLine;

   /**
    * Eleven views in field order, with none checked for null.
    */
   public ArProDetailsBinding(AppCompatTextView actionMultipleMesure, AppCompatImageView ivBack, LinearLayout nativeads, RelativeLayout rlAutoUnitClick, RelativeLayout rlLineUnitClick, RelativeLayout rlMultipleUnitClick, TextView total_left_auto, TextView total_left_line, TextView total_left_multiple, AppCompatTextView tvAutoMesure, AppCompatTextView tvMesureLine) {
      this.actionMultipleMesure = actionMultipleMesure;
      this.ivBack = ivBack;
      this.nativeads = nativeads;
      this.rlAutoUnitClick = rlAutoUnitClick;
      this.rlLineUnitClick = rlLineUnitClick;
      this.rlMultipleUnitClick = rlMultipleUnitClick;
      this.total_left_auto = total_left_auto;
      this.total_left_line = total_left_line;
      this.total_left_multiple = total_left_multiple;
      this.tvAutoMesure = tvAutoMesure;
      this.tvMesureLine = tvMesureLine;
   }
}
