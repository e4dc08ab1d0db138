package app.camera;

import android.media.Image;
import android.media.ImageReader;
import android.view.Surface;

import app.camera.impl.ImageReaderProxy;
import app.camera.utils.CallbackHandler;

import java.util.concurrent.Executor;

/**
 * An implementation of {@link ImageReaderProxy} that wraps an Android {@link ImageReader}.
 */
public final class ImageReaderWrapper implements ImageReaderProxy {
    /**
     * Owned by the wrapper: close() closes it, after which the reader's own methods may throw.
     */
    public final ImageReader reader;

    public ImageReaderWrapper(ImageReader imageReader) {
        this.reader = imageReader;
    }

    @Override // app.camera.impl.ImageReaderProxy
    public synchronized ImageProxy acquireLatestImage() {
        Image image;
        // Only a RuntimeException whose message is exactly "ImageReaderContext is not initialized"
        // is swallowed and treated as no image. Any other exception is rethrown. The result is
        // null when no image is available.
        try {
            image = this.reader.acquireLatestImage();
        } catch (RuntimeException e) {
            if (!"ImageReaderContext is not initialized".equals(e.getMessage())) {
                throw e;
            }
            image = null;
        }
        if (image == null) {
            return null;
        }
        return new ImageProxyImpl(image);
    }

    @Override // app.camera.impl.ImageReaderProxy
    public synchronized int getImageFormat() {
        return this.reader.getImageFormat();
    }

    @Override // app.camera.impl.ImageReaderProxy
    public synchronized ImageProxy acquireNextImage() {
        Image image;
        try {
            // Same exception rule as acquireLatestImage. Per ImageReader, this call takes the
            // oldest queued image instead of dropping older ones.
            image = this.reader.acquireNextImage();
        } catch (RuntimeException e) {
            if (!"ImageReaderContext is not initialized".equals(e.getMessage())) {
                throw e;
            }
            image = null;
        }
        if (image == null) {
            return null;
        }
        return new ImageProxyImpl(image);
    }

    @Override // app.camera.impl.ImageReaderProxy
    public synchronized Surface getSurface() {
        return this.reader.getSurface();
    }

    @Override // app.camera.impl.ImageReaderProxy
    public synchronized void close() {
        this.reader.close();
    }

    @Override // app.camera.impl.ImageReaderProxy
    public synchronized int getHeight() {
        return this.reader.getHeight();
    }

    @Override // app.camera.impl.ImageReaderProxy
    public synchronized int getWidth() {
        return this.reader.getWidth();
    }

    @Override // app.camera.impl.ImageReaderProxy
    public synchronized int getMaxImages() {
        return this.reader.getMaxImages();
    }

    @Override // app.camera.impl.ImageReaderProxy
    public synchronized void setImageListener(ImageReaderProxy.OnImageAvailableListener listener, Executor executor) {
        // Reader callbacks run on the handler returned by CallbackHandler.getInstance(). A new
        // registration replaces any earlier listener.
        this.reader.setOnImageAvailableListener(new ExecutorListenerAdapter(this, executor, listener), CallbackHandler.getInstance());
    }

    @Override // app.camera.impl.ImageReaderProxy
    public synchronized void clearImageListener() {
        // Passing null for both the listener and the handler removes the registration.
        this.reader.setOnImageAvailableListener(null, null);
    }
}
