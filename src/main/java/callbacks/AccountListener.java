package callbacks;

/**
 * The host screen's Google account state.
 */
public interface AccountListener {
    void onDriveReady();

    void setSignedOut();
}
