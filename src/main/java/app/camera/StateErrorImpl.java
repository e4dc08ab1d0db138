/*
 * Immutable error value holding a code and an optional cause. It compares equal to any
 * CameraState.Error with the same code and an equal cause.
 */
package app.camera;

public final class StateErrorImpl extends CameraState.Error {
    public final int code;

    public final Throwable cause;

    public StateErrorImpl(int code, Throwable cause) {
        this.code = code;
        this.cause = cause;
    }

    @Override // app.camera.CameraState.Error
    public final Throwable getCause() {
        return this.cause;
    }

    @Override // app.camera.CameraState.Error
    public final int getCode() {
        return this.code;
    }

    public final boolean equals(Object obj) {
        Throwable th;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CameraState.Error)) {
            return false;
        }
        CameraState.Error error = (CameraState.Error) obj;
        // The cause is compared null-safely: errors match only when both causes are null or this
        // cause equals the other's.
        if (this.code == error.getCode() && ((th = this.cause) != null ? th.equals(error.getCause()) : error.getCause() == null)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // The code is mixed with 1000003 and XORed with the cause's hash, which is 0 for a null
        // cause, so equal errors hash alike.
        int codeHash = (this.code ^ 1000003) * 1000003;
        Throwable th = this.cause;
        return codeHash ^ (th == null ? 0 : th.hashCode());
    }

    public final String toString() {
        return new StringBuilder("StateError{code=").append(this.code).append(", cause=").append(this.cause)
                .append("}").toString();
    }
}
