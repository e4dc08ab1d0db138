/*
 * Holds the views of the AR readiness prompt: for each check, a Group for its row and an icon for
 * its result, two device-list texts and three buttons. The constructor stores the references once,
 * and getRoot hands back the scroll view that contains them all.
 */
package app.ui.binding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import com.google.android.material.button.MaterialButton;

/**
 * Views of ar_core_prompt: one row each for AR compatibility, the ARCore service and the depth API, and the buttons.
 */
public final class ArPromptBinding {
   public final NestedScrollView rootView;
   /**
    * A ConstraintLayout Group sets the visibility of every view it references at once, so hiding
    * this group hides the whole compatibility row, not just its icon.
    */
   public final Group arCompatibilityGroup;
   public final AppCompatImageView arCompatibilityIcon;
   /**
    * Works the same way for the depth API row, and arcoreInstallGroup does so for the install row.
    */
   public final Group arDepthApiGroup;
   public final AppCompatImageView arDepthApiIcon;
   public final ConstraintLayout arServicesContainer;
   public final Group arcoreInstallGroup;
   public final AppCompatImageView arcoreInstallIcon;
   public final AppCompatTextView checkDepthApiDevices;
   public final AppCompatTextView checkSupportedDevices;
   public final MaterialButton gotItButton;
   public final MaterialButton installedArCoreButton;
   public final MaterialButton letsMeasureButton;

   /**
    * The root comes first and the rest follow in field order. Several arguments share a type
    * (three Groups, three MaterialButtons), so a swap still compiles, and nothing is checked for
    * null.
    */
   public ArPromptBinding(NestedScrollView rootView, Group arCompatibilityGroup, AppCompatImageView arCompatibilityIcon, Group arDepthApiGroup, AppCompatImageView arDepthApiIcon, ConstraintLayout arServicesContainer, Group arcoreInstallGroup, AppCompatImageView arcoreInstallIcon, AppCompatTextView checkDepthApiDevices, AppCompatTextView checkSupportedDevices, MaterialButton gotItButton, MaterialButton installedArCoreButton, MaterialButton letsMeasureButton) {
      this.rootView = rootView;
      this.arCompatibilityGroup = arCompatibilityGroup;
      this.arCompatibilityIcon = arCompatibilityIcon;
      this.arDepthApiGroup = arDepthApiGroup;
      this.arDepthApiIcon = arDepthApiIcon;
      this.arServicesContainer = arServicesContainer;
      this.arcoreInstallGroup = arcoreInstallGroup;
      this.arcoreInstallIcon = arcoreInstallIcon;
      this.checkDepthApiDevices = checkDepthApiDevices;
      this.checkSupportedDevices = checkSupportedDevices;
      this.gotItButton = gotItButton;
      this.installedArCoreButton = installedArCoreButton;
      this.letsMeasureButton = letsMeasureButton;
   }

   /** The layout's root view, as view bindings name it. */
   public NestedScrollView getRoot() {
      return rootView;
   }
}
