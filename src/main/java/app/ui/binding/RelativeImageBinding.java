/*
 * Combines a view check, coroutine exception routing, byte-to-string decoding and a FileCache
 * whose methods store and return nothing. bind requires an iv_top child and a RelativeLayout root
 * but returns an instance holding no views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;

import java.io.File;
import java.nio.charset.Charset;

import coroutines.JobContext;
import jobs.ExceptionHandler;
import jobs.UncaughtExceptions;
import keys.CacheKey;
import storage.FileCache;
import text.TextCharsets;
import writers.CacheWriter;

public final class RelativeImageBinding implements FileCache {
   public static RelativeImageBinding bind(View view) {
      if(androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_top) == null) {
         String resourceName = view.getResources().getResourceName(R.id.iv_top);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      } else {
         // The root must be a RelativeLayout
         RelativeLayout root = (RelativeLayout)view;
         return new RelativeImageBinding();
      }
   }

   /**
    * Delegates to the context's ExceptionHandler; when none exists, or the lookup or the handler
    * throws, UncaughtExceptions.handle gets the exception instead.
    */
   public static final void handleException(JobContext context, Throwable exception) {
      try {
         ExceptionHandler handler = context.get(ExceptionHandler.Key.INSTANCE);
         if(handler != null) {
            handler.handleException(context, exception);
            return;
         }
      } catch (Throwable failure) {
         // A failure other than the original is wrapped and passed with the original to j_2.b; if
         // the original itself was rethrown, it is handled unwrapped.
         if(exception != failure) {
            RuntimeException wrapped = new RuntimeException("Exception while trying to handle coroutine exception", failure);
            androidx.appcompat.widget.j_2.b(wrapped, exception);
            exception = wrapped;
         }

         UncaughtExceptions.handle(context, exception);
         return;
      }

      UncaughtExceptions.handle(context, exception);
   }

   public static String decodeString(byte[] bytes) {
      Charset charset = TextCharsets.DEFAULT;
      // Null bytes give null; otherwise the bytes are decoded with TextCharsets.DEFAULT.
      return bytes == null ? null : new String(bytes, charset);
   }

   @Override
   public void put(CacheKey key, CacheWriter writer) {
   }

   @Override
   public File get(CacheKey key) {
      // Every lookup returns null, and put discards its writer.
      return null;
   }
}
