package app.savedstate

import androidx.lifecycle.q_2

/**
 * Owner of a [SavedStateRegistry].
 */
public interface SavedStateOwner : q_2 {

    /**
     * The [SavedStateRegistry] of this owner.
     */
    public val savedStateRegistry: SavedStateRegistry
}
