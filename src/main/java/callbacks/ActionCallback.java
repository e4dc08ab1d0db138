package callbacks;

/**
 * Told when a document was deleted.
 */
public interface ActionCallback {
    void onFileDeleted();
}
