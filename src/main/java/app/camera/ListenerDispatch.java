/*
 * Runnable that delivers one image-available notification, calling the stored listener with the
 * proxy held in the source's owner field, on whichever thread runs it.
 */
package app.camera;

import app.camera.impl.ImageReaderProxy;

public final class ListenerDispatch implements Runnable {
    public final ListenerSource owner;
    public final ImageReaderProxy.OnImageAvailableListener target;

    public ListenerDispatch(ListenerSource listenerSource, ImageReaderProxy.OnImageAvailableListener onImageAvailableListener) {
        this.owner = listenerSource;
        this.target = onImageAvailableListener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ListenerSource listenerSource = this.owner;
        this.target.onImageAvailable(listenerSource.owner);
    }
}
