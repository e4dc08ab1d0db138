/*
 * Keeps a NavigationManager in step with its host's lifecycle. Each event sets the manager's state
 * to the event's target state. Once a graph is set, it also copies that state to every back-stack
 * entry and has each entry recompute its own state.
 */
package navigation;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

public final class LifecycleStateObserver implements LifecycleEventObserver {

    public final NavigationManager manager;

    public LifecycleStateObserver(NavigationManager activityNavigator) {
        this.manager = activityNavigator;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        NavigationManager viewNavigationHost = this.manager;
        Intrinsics.checkNotNullParameter(viewNavigationHost, "this$0");
        viewNavigationHost.lifecycleState = event.getTargetState();
        // Without a graph, only the manager's state is recorded and the back stack is left
        // untouched.
        if (viewNavigationHost.graph != null) {
            // Push the new host state to every entry on the back stack.
            for (NavigationListener navigationListener : viewNavigationHost.backStack) {
                navigationListener.hostLifecycleState = event.getTargetState();
                navigationListener.updateState();
            }
        }
    }
}
