/*
 * A LiveData observer that passes each changed value straight to the function it wraps, which is
 * built from a HistoryListObserver.
 */
package app.history;

import androidx.lifecycle.Observer;

import com.tools.qr.fragment.HistoryFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver implements Observer {
    public final Function1 function;

    @Override
    public final void onChanged(Object value) {
        Function1 fn = function;
        int TAB_ALL = HistoryFragment.TAB_ALL;
        // Throws if the observer was constructed with a null function.
        Intrinsics.checkNotNullParameter(fn, "$tmp0");
        fn.invoke(value);
    }

    public FunctionObserver(HistoryListObserver function) {
        this.function = function;
    }
}
