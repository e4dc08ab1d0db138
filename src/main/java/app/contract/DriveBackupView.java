package app.contract;

/**
 * The Drive backup tab as its presenter sees it.
 */
public interface DriveBackupView {
}
