/*
 * Waits for CapturedImageStore.reset to finish in a child job, then opens the edit page on the
 * main dispatcher.
 */
package app.capture

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import store.CapturedImageStore
import com.tools.camscanner.fragment.CustomCameraFragment

suspend fun CoroutineScope.listenersCoroutine(fragment: CustomCameraFragment) {
    async { CapturedImageStore.reset() }.await()
    withContext(Dispatchers.Main) { CustomCameraFragment.openEditPage(fragment) }
}
