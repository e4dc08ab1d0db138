package app.capture

import app.coroutines.CoroutineScope
import app.dispatch.MainDispatcher
import store.CapturedImageStore
import app.util.CoroutineLauncher
import com.tools.camscanner.fragment.CustomCameraFragment

suspend fun CoroutineScope.listenersCoroutine(fragment: CustomCameraFragment) {
    // The store reset completes before the edit page opens on the main dispatcher.
    CoroutineLauncher.async(this) { CapturedImageStore.reset() }.await()
    CoroutineLauncher.withContext(MainDispatcher.dispatcher) { CustomCameraFragment.openEditPage(fragment) }
}
