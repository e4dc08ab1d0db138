package androidx.lifecycle

import android.view.View
import kotlinx.coroutines.CoroutineScope

/** R8-merged view and ViewModel helpers that the screens call. */
object m0_2 {
    /** Shows the view (VISIBLE). */
    @JvmStatic
    fun f(view: View) {
        view.visibility = View.VISIBLE
    }

    /** Hides the view (GONE). */
    @JvmStatic
    fun c(view: View) {
        view.visibility = View.GONE
    }

    /** The ViewModel's own coroutine scope. */
    @JvmStatic
    fun b(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    /** What is left of an inlined coroutine state check: nothing to do. */
    @JvmStatic
    fun d() {
    }
}
