/*
 * Runs DriveService.list for one fixed folder name as a Callable, so the listing can be submitted
 * to an executor and come back as its result.
 */
package app.drive.service;

import com.google.api.services.drive.model.File;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Lists the backups in one Drive folder.
 */
public final class FolderQueryTask implements Callable<List<File>> {
    public final DriveService service;
    public final String folder;

    public FolderQueryTask(DriveService service, String folder) {
        this.service = service;
        this.folder = folder;
    }

    @Override
    public final List<File> call() {
        // The list is newest first, and it is empty when the folder can't be listed.
        return service.list(folder);
    }
}
