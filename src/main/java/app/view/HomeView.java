package app.view;

/**
 * The screen HomePresenter shows its folders on.
 */
public interface HomeView {
}
