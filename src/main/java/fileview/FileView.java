package fileview;

/**
 * The screen FileViewPresenter shows a document's pages on.
 */
public interface FileView {
}
