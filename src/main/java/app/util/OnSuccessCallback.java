package app.util;

import io.reactivex.functions.Action;

/** The Rx action a save or decode step runs on a background scheduler. */
public interface OnSuccessCallback extends Action {
}
