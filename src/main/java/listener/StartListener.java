package listener;

/**
 * Called when the engine has applied its config.
 */
public interface StartListener {
    void onStart();
}
