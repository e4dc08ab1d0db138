package app.savedstate

import androidx.lifecycle.LifecycleOwner as q_2
import androidx.savedstate.SavedStateRegistry

/**
 * Owner of a [SavedStateRegistry].
 */
public interface SavedStateOwner : q_2 {

    /**
     * The [SavedStateRegistry] of this owner.
     */
    public val savedStateRegistry: SavedStateRegistry
}
