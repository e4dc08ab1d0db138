/*
 * Carries the More tab's views, already looked up, so code works with fields instead of find
 * calls. The area and length tools have only a card; the other three tools also have an image
 * field for a premium mark, so the mark can be shown or hidden apart from the card.
 */
package bindings;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.card.MaterialCardView;

/**
 * The More tab's views: its banner slot, the tool cards and the scanners' premium marks.
 */
public final class FragmentMoreBinding {
   public final LinearLayoutCompat adsContainer;
   public final MaterialCardView aiAreaCalculator;
   public final MaterialCardView aiLengthCalculator;
   public final MaterialCardView aiScientificCalculator;
   public final AppCompatImageView aiScientificCalculatorPremiumIcon;
   public final MaterialCardView pdfScanner;
   public final AppCompatImageView pdfScannerPremiumIcon;
   public final MaterialCardView scanQrCode;
   public final AppCompatImageView scanQrCodePremiumIcon;

   /**
    * Nine parameters, several of the same type: swapping two cards or two icons in a call still
    * compiles and silently wires the wrong view.
    */
   public FragmentMoreBinding(LinearLayoutCompat adsContainer, MaterialCardView aiAreaCalculator, MaterialCardView aiLengthCalculator, MaterialCardView aiScientificCalculator, AppCompatImageView aiScientificCalculatorPremiumIcon, MaterialCardView pdfScanner, AppCompatImageView pdfScannerPremiumIcon, MaterialCardView scanQrCode, AppCompatImageView scanQrCodePremiumIcon) {
      this.adsContainer = adsContainer;
      this.aiAreaCalculator = aiAreaCalculator;
      this.aiLengthCalculator = aiLengthCalculator;
      this.aiScientificCalculator = aiScientificCalculator;
      this.aiScientificCalculatorPremiumIcon = aiScientificCalculatorPremiumIcon;
      this.pdfScanner = pdfScanner;
      this.pdfScannerPremiumIcon = pdfScannerPremiumIcon;
      this.scanQrCode = scanQrCode;
      this.scanQrCodePremiumIcon = scanQrCodePremiumIcon;
   }
}
