/*
 * Holds only the views of the captured-image preview, with no root field or getRoot. The six
 * references are set once and never changed.
 */
package app.ui.binding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Views of fragment_preview: the captured image and its measure-more, preview and share buttons.
 */
public final class PreviewCallback {
   public final View dividerTop;
   public final AppCompatImageView imageContainer;
   public final MaterialButton measureMore;
   public final MaterialButton preview;
   public final MaterialButton share;
   public final MaterialToolbar toolbar;

   /**
    * The three buttons share the MaterialButton type, so a swapped order still compiles. Nothing
    * is checked for null.
    */
   public PreviewCallback(View dividerTop, AppCompatImageView imageContainer, MaterialButton measureMore, MaterialButton preview, MaterialButton share, MaterialToolbar toolbar) {
      this.dividerTop = dividerTop;
      this.imageContainer = imageContainer;
      this.measureMore = measureMore;
      this.preview = preview;
      this.share = share;
      this.toolbar = toolbar;
   }
}
