/*
 * Holds twenty-two views of the older dashboard and its side drawer as public final references,
 * set once by the constructor. There is no root field, getRoot or bind method, so the caller must
 * find each view and pass it in. The constructor stores exactly what it gets, in the order of its
 * parameters.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import com.google.android.material.button.MaterialButton;

/**
 * Views of fragment_ai_dashboard that the older dashboard and its drawer use.
 */
public final class DashboardViews {
   /**
    * The tiles actionArea, actionPDF, actionQR and actionScientific are RelativeLayouts.
    * actionMeasure is a MaterialButton and actionTutorial is an image, so code that styles them
    * must use these types.
    */
   public final RelativeLayout actionArea;
   public final MaterialButton actionMeasure;
   public final RelativeLayout actionPDF;
   public final RelativeLayout actionQR;
   public final RelativeLayout actionScientific;
   public final AppCompatImageView actionTutorial;
   /**
    * btnPro is a plain ImageView, while btnProSideNav is a MaterialButton, so only the side-nav
    * one takes button text or an icon tint.
    */
   public final ImageView btnPro;
   public final MaterialButton btnProSideNav;
   public final LinearLayout cdoSetting;
   public final DrawerLayout drawerLayout;
   public final AppCompatImageView icSideNav;
   public final AppCompatImageView ivPDFConverter;
   public final AppCompatImageView ivScientific;
   public final LinearLayout llBottomSideNav;
   public final ConstraintLayout parentTop;
   public final LinearLayout navAboutus;
   /**
    * navAboutus through navShareapp are seven LinearLayout rows, so a single loop can set a click
    * listener on each without casts.
    */
   public final LinearLayout navChangeLanguage;
   public final LinearLayout navFeedback;
   public final LinearLayout navMesurementHistory;
   public final LinearLayout navMoreapps;
   public final LinearLayout navRateus;
   public final LinearLayout navShareapp;

   /**
    * Nine of the parameters are LinearLayouts, and seven of those come one after another, so
    * swapping two of them still compiles and binds the wrong row. Nothing is checked for null.
    */
   public DashboardViews(RelativeLayout actionArea, MaterialButton actionMeasure, RelativeLayout actionPDF, RelativeLayout actionQR, RelativeLayout actionScientific, AppCompatImageView actionTutorial, ImageView btnPro, MaterialButton btnProSideNav, LinearLayout cdoSetting, DrawerLayout drawerLayout, AppCompatImageView icSideNav, AppCompatImageView ivPDFConverter, AppCompatImageView ivScientific, LinearLayout llBottomSideNav, ConstraintLayout parentTop, LinearLayout navAboutus, LinearLayout navChangeLanguage, LinearLayout navFeedback, LinearLayout navMesurementHistory, LinearLayout navMoreapps, LinearLayout navRateus, LinearLayout navShareapp) {
      this.actionArea = actionArea;
      this.actionMeasure = actionMeasure;
      this.actionPDF = actionPDF;
      this.actionQR = actionQR;
      this.actionScientific = actionScientific;
      this.actionTutorial = actionTutorial;
      this.btnPro = btnPro;
      this.btnProSideNav = btnProSideNav;
      this.cdoSetting = cdoSetting;
      this.drawerLayout = drawerLayout;
      this.icSideNav = icSideNav;
      this.ivPDFConverter = ivPDFConverter;
      this.ivScientific = ivScientific;
      this.llBottomSideNav = llBottomSideNav;
      this.parentTop = parentTop;
      this.navAboutus = navAboutus;
      this.navChangeLanguage = navChangeLanguage;
      this.navFeedback = navFeedback;
      this.navMesurementHistory = navMesurementHistory;
      this.navMoreapps = navMoreapps;
      this.navRateus = navRateus;
      this.navShareapp = navShareapp;
   }
}
