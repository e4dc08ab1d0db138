/*
 * Inflates the images fragment layout without a parent and wraps its root ConstraintLayout and
 * image view into one binding. A layout lacking that image view fails with a NullPointerException
 * that names the id.
 */
package app.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;

public final class ImagesBinding {

    public final ConstraintLayout root;

    public final ImageView imageView;

    public static ImagesBinding inflate(LayoutInflater inflater) {
        // Null parent with attachToRoot false means the caller chooses where to attach the
        // returned root.
        View root = inflater.inflate(R.layout.images_fragment, null, false);
        ImageView imageView = ViewBindings.findChildViewById(root, R.id.getImages);
        if (imageView == null) {
            String missing = root.getResources().getResourceName(R.id.getImages);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }

        // The root must be a ConstraintLayout, otherwise the cast throws.
        return new ImagesBinding((ConstraintLayout) root, imageView);
    }

    public ImagesBinding(
            ConstraintLayout root,
            ImageView imageView
    ){
        this.root = root;
        this.imageView = imageView;
    }
}
