package views;

/**
 * The backup screen as its presenter binding sees it.
 */
public interface CloudView {
}
