package presenter;

/**
 * The page screen's presenter: holds the screen and its model.
 */
public final class LandingPresenter {
    public final Object view;
    public final Object model;

    public LandingPresenter(Object view, Object model) {
        this.view = view;
        this.model = model;
    }
}
