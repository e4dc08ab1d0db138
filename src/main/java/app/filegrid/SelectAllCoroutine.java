/*
 * Adapts FileGridAdapter.selectAll to the two-argument function shape a coroutine builder takes.
 * Invoking it with a scope and a continuation runs selectAll with the flag stored at construction.
 */
package app.filegrid;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Marks every page of the grid, or none (FileGridAdapter.selectAll), as a coroutine body.
 */
public final class SelectAllCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final FileGridAdapter adapter;
    public final boolean value;

    public SelectAllCoroutine(FileGridAdapter adapter, boolean value, Continuation<?> unused) {
        this.adapter = adapter;
        this.value = value;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // The continuation is handed on, and whatever selectAll returns is passed back as the
        // body's result; with no adapter the body finishes at once with Unit.
        return adapter == null ? Unit.INSTANCE : adapter.selectAll(value, continuation);
    }
}
