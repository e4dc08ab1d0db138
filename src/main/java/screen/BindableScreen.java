package screen;

/**
 * A screen that builds its own view binding.
 */
public interface BindableScreen {
}
