package cropview;

/** The screen a CropPresenter drives (CroppingActivityV3). */
public interface CropView {
}
