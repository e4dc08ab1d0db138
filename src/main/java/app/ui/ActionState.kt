/*
 * Holds a shared instance, a pending flag and a completion listener.
 */
package app.ui

class ActionState {

    companion object {
        var instance: ActionState? = null
    }

    interface Listener {
        fun onDone()
    }

    var pending = false

    var listener: Listener? = null
}
