package app.listeners;

/**
 * Told when the list drops an item so that the selection can end.
 */
public interface ActionCallback {
    void onSelectionEnded();
}
