/*
 * Immutable value pairing a camera state type code with an optional error. Equality, hashing and
 * the text form are all built from both fields, so two states compare by value, and equality holds
 * against any CameraState implementation.
 */
package app.camera;

import app.tasks.TypeUtils;

public final class CameraStateImpl extends CameraState {
    public final int type;
    public final Error error;

    public CameraStateImpl(int type, StateErrorImpl stateErrorImpl) {
        // A type of 0 is rejected as if it were a missing value, while any other int is accepted;
        // the error may be null.
        if (type == 0) {
            throw new NullPointerException("Null type");
        }
        this.type = type;
        this.error = stateErrorImpl;
    }

    @Override // app.camera.CameraState
    public final Error getError() {
        return this.error;
    }

    @Override // app.camera.CameraState
    public final int getType() {
        return this.type;
    }

    public final boolean equals(Object obj) {
        Error error;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CameraState)) {
            return false;
        }
        CameraState cameraState = (CameraState) obj;
        // The error is compared null-safely: states match only when both errors are null or this
        // error equals the other's.
        if (TypeUtils.equalTypes(this.type, cameraState.getType()) && ((error = this.error) != null ? error.equals(cameraState.getError()) : cameraState.getError() == null)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // The type hash is multiplied by 1000003 and XORed with the error's hash, which is 0 for a
        // null error.
        int typeHash = (TypeUtils.typeHash(this.type) ^ 1000003) * 1000003;
        Error error = this.error;
        return typeHash ^ (error == null ? 0 : error.hashCode());
    }

    public final String toString() {
        return new StringBuilder("CameraState{type=").append(com.ironsource.mediationsdk.a0_2.d(this.type))
                .append(", error=").append(this.error).append("}").toString();
    }
}
