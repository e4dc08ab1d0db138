package app.camera.ui

import androidx.navigation.ui.AppBarConfiguration
import kotlin.jvm.internal.FunctionAdapter

// Wraps FalseSupplier as a boolean condition
class FalseFunction : AppBarConfiguration.OnNavigateUpListener, FunctionAdapter {

    // Condition value of the wrapped lambda
    override fun onNavigateUp(): Boolean {
        return false
    }

    // Equality check
    override fun equals(other: Any?): Boolean {
        // Equal to any such adapter delegating to FalseSupplier, consistent with hashCode below.
        return other is AppBarConfiguration.OnNavigateUpListener && other is FunctionAdapter && FalseSupplier == other.getFunctionDelegate()
    }

    // Hash code
    override fun hashCode(): Int {
        // Instances delegating to the same lambda share this hash.
        return FalseSupplier.hashCode()
    }

    // Delegate function reference
    override fun getFunctionDelegate(): Function<*> {
        return FalseSupplier
    }
}
