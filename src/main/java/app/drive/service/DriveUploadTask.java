package app.drive.service;

import java.io.File;
import java.util.concurrent.Callable;

/**
 * Downloads the Drive file with this id into a local file and hands that file on.
 */
public final class DriveUploadTask implements Callable<File> {
    public final DriveService service;
    public final File target;
    public final String id;

    public DriveUploadTask(DriveService service, File target, String id) {
        this.service = service;
        this.target = target;
        this.id = id;
    }

    @Override
    public final File call() throws Exception {
        service.download(id, target);
        return target;
    }
}
