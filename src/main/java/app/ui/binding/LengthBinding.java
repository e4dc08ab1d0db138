package app.ui.binding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;

/**
 * Views of fragment_length: the value to convert, the result, the from and to unit spinners and the
 * two buttons. The listeners read the same views under their roles.
 */
public final class LengthBinding {
   public final AppCompatEditText item1;
   public final AppCompatEditText item2;
   public final AppCompatSpinner spinner1;
   public final AppCompatSpinner spinner2;
   public final RelativeLayout textViewCalculate;
   public final RelativeLayout textViewClear;
   public final AppCompatEditText valueEdit;
   public final AppCompatEditText inputText;
   public final TextView resultText;
   public final AppCompatSpinner fromSpinner;
   public final AppCompatSpinner toSpinner;

   public LengthBinding(AppCompatEditText item1, AppCompatEditText item2, AppCompatSpinner spinner1, AppCompatSpinner spinner2, RelativeLayout textViewCalculate, RelativeLayout textViewClear) {
      this.item1 = item1;
      this.item2 = item2;
      this.spinner1 = spinner1;
      this.spinner2 = spinner2;
      this.textViewCalculate = textViewCalculate;
      this.textViewClear = textViewClear;
      this.valueEdit = item1;
      this.inputText = item1;
      this.resultText = item2;
      this.fromSpinner = spinner1;
      this.toSpinner = spinner2;
   }
}
