package callbacks;

/**
 * Told whether the document list is empty.
 */
public interface EmptyStateController {
    void updateButtonLayout(boolean fromLandingActivity);
}
