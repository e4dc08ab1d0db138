/*
 * Forwards each image-available callback to ImageReaderController.handleImage while holding the
 * controller's lock, so handling is serialized with any other code that synchronizes on that lock.
 */
package app.camera;

import app.camera.impl.ImageReaderProxy;

public final class ReaderCallbackAdapter implements ImageReaderProxy.OnImageAvailableListener {
    public final ImageReaderController owner;

    public ReaderCallbackAdapter(ImageReaderController imageReaderController) {
        this.owner = imageReaderController;
    }

    @Override // app.camera.impl.ImageReaderProxy.OnImageAvailableListener
    public final void onImageAvailable(ImageReaderProxy imageReaderProxy) {
        ImageReaderController imageReaderController = this.owner;
        synchronized (imageReaderController.lock) {
            imageReaderController.handleImage(imageReaderProxy);
        }
    }
}
