/*
 * Holds every view of the cropping editor, filled by one constructor call, and gives several of
 * them a second name. The alias fields point at the same objects as the primary fields:
 * cropToolbar is tabLayout, cropContainer is cropImageView, editContainer is originalImage, and
 * actionPanel is layoutBottom. Both viewPager and pageViewPager are viewPager2, and both
 * filterImageView and previewImage are tempImage. A change made through an alias therefore changes
 * the view that the primary field holds.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.wang.avi.AVLoadingIndicatorView;
import me.pqpo.smartcropperlib.view.CropImageView;

/** Views of cropping_activity_v3, in the order CroppingActivityV3.bindView passes them. */
public final class CroppingActivityV3Binding {

    public final RelativeLayout rootView;
    public final LinearLayout adsbanner;
    public final CropImageView cropImageView;
    public final ImageView deletebtn;
    public final FrameLayout fragmentContainer12;
    public final FrameLayout frameLayout11;
    public final LinearLayout layoutBack;
    public final RelativeLayout layoutBottom;
    public final LinearLayout layoutCrop;
    public final LinearLayout layoutExport;
    public final LinearLayout layoutFilter;
    public final LinearLayout layoutRetake;
    public final LinearLayout layoutRotate;
    public final LinearLayout layoutShare;
    public final LinearLayout linearLayout;
    public final RelativeLayout loadingView;
    public final ShapeableImageView originalImage;
    public final AVLoadingIndicatorView progressBar;
    public final LinearLayout rlFilter;
    public final RecyclerView rv;
    public final AppCompatTextView saveButton;
    public final SeekBar seekbar;
    public final TabLayout tabLayout;
    public final ShapeableImageView tempImage;
    public final View transparentView;
    public final ViewPager2 viewPager2;

    /** The same views under the names the editor's listeners use. */
    public final TabLayout cropToolbar;
    public final CropImageView cropContainer;
    public final ShapeableImageView editContainer;
    public final ViewPager2 viewPager;
    public final ViewPager2 pageViewPager;
    public final RelativeLayout actionPanel;
    public final ShapeableImageView filterImageView;
    public final ShapeableImageView previewImage;

    /**
     * Twenty-six views are stored by position. Several neighbours share a type, such as
     * originalImage and tempImage or the many LinearLayouts, so swapped arguments still compile
     * but bind the wrong view.
     */
    public CroppingActivityV3Binding(RelativeLayout rootView, LinearLayout adsbanner, CropImageView cropImageView, ImageView deletebtn, FrameLayout fragmentContainer12, FrameLayout frameLayout11, LinearLayout layoutBack, RelativeLayout layoutBottom, LinearLayout layoutCrop, LinearLayout layoutExport, LinearLayout layoutFilter, LinearLayout layoutRetake, LinearLayout layoutRotate, LinearLayout layoutShare, LinearLayout linearLayout, RelativeLayout loadingView, ShapeableImageView originalImage, AVLoadingIndicatorView progressBar, LinearLayout rlFilter, RecyclerView rv, AppCompatTextView saveButton, SeekBar seekbar, TabLayout tabLayout, ShapeableImageView tempImage, View transparentView, ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.adsbanner = adsbanner;
        this.cropImageView = cropImageView;
        this.deletebtn = deletebtn;
        this.fragmentContainer12 = fragmentContainer12;
        this.frameLayout11 = frameLayout11;
        this.layoutBack = layoutBack;
        this.layoutBottom = layoutBottom;
        this.layoutCrop = layoutCrop;
        this.layoutExport = layoutExport;
        this.layoutFilter = layoutFilter;
        this.layoutRetake = layoutRetake;
        this.layoutRotate = layoutRotate;
        this.layoutShare = layoutShare;
        this.linearLayout = linearLayout;
        this.loadingView = loadingView;
        this.originalImage = originalImage;
        this.progressBar = progressBar;
        this.rlFilter = rlFilter;
        this.rv = rv;
        this.saveButton = saveButton;
        this.seekbar = seekbar;
        this.tabLayout = tabLayout;
        this.tempImage = tempImage;
        this.transparentView = transparentView;
        this.viewPager2 = viewPager2;
        // The aliases are set last, straight from the parameters, so each one equals its source
        // even when null was passed.
        this.cropToolbar = tabLayout;
        this.cropContainer = cropImageView;
        // editContainer and originalImage are one ShapeableImageView.
        this.editContainer = originalImage;
        this.viewPager = viewPager2;
        // Two names for one pager, so moving pages through either name moves the same ViewPager2.
        this.pageViewPager = viewPager2;
        this.actionPanel = layoutBottom;
        // filterImageView and previewImage are one ShapeableImageView, so setting an image through
        // one replaces what the other shows.
        this.filterImageView = tempImage;
        this.previewImage = tempImage;
    }
}
