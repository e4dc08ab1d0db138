package app.contract;

/**
 * The local backup tab as its presenter sees it.
 */
public interface LocalBackupView {
}
