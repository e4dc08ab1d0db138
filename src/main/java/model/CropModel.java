package model;

import java.io.File;

/** The picture the camera writes for the crop screen. */
public class CropModel {
    public File imageFile;

    /** Deletes the camera picture once the crop screen is gone. */
    public static void cleanUp(File imageFile) {
        if (imageFile != null) {
            imageFile.delete();
        }
    }
}
