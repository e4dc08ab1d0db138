/*
 * Runnable that stores a type code, a target and an argument untyped and casts them only when run,
 * so a mismatched pair fails with ClassCastException at run time rather than at construction. Type
 * 0 shuts down a YUV-to-JPEG processor together with an image reader session's reader. Any other
 * type passes the target and argument to a static call on another class.
 */
package app.camera;

import android.os.Build;

import app.camera.internal.YuvToJpegProcessor;

// The type selects the task: 0 closes the processor and the session's reader.
public final class DeferredTask implements Runnable {
    public final int type;
    public final Object target;
    public final Object argument;

    public DeferredTask(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                YuvToJpegProcessor target = (YuvToJpegProcessor) this.target;
                ImageReaderSession argument = (ImageReaderSession) this.argument;
                // Below API 26 nothing is done for type 0: neither the processor nor the reader is
                // touched.
                if (Build.VERSION.SDK_INT >= 26) {
                    // The closed flag is set under the processor's lock, so a second run finds it
                    // true and skips. The output is closed here only when the processing count is
                    // 0; otherwise it is left open.
                    synchronized (target.lock) {
                        if (!target.closed) {
                            target.closed = true;
                            if (target.processingCount == 0 && target.output != null) {
                                Logger.log("YuvToJpegProcessor", "No processing in progress. Closing immediately.");
                                target.output.close();
                            } else {
                                Logger.log("YuvToJpegProcessor", "close() called while processing. Will close after completion.");
                            }
                        }
                    }
                    // The listener is cleared before the reader is closed, so no image callback
                    // stays registered on a closed reader. A null reader skips both steps.
                    ImageReaderWrapper imageReaderWrapper = argument.reader;
                    if (imageReaderWrapper != null) {
                        imageReaderWrapper.clearImageListener();
                        argument.reader.close();
                    }
                }
                break;
            default:
                com.applovin.exoplayer2.b.g_2.a_2.b((com.applovin.exoplayer2.b.g_2.a_2) this.target,
                        (com.applovin.exoplayer2.c.e_2) this.argument);
                break;
        }
    }
}
