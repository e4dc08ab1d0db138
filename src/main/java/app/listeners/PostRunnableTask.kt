package app.listeners

import android.os.Handler

import java.util.TimerTask

/**
 * Timer task that posts the given runnable to a handler each time it runs.
 */
class PostRunnableTask(
    private val handler: Handler,
    private val task: Runnable
) : TimerTask() {

    /**
     * run() executes on the timer's thread; posting moves the task onto the handler's thread.
     */
    override fun run() {
        handler.post(task)
    }

}
