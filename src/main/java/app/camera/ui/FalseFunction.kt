package app.camera.ui

import kotlin.jvm.internal.FunctionAdapter

// Wraps FalseSupplier as a boolean condition
class FalseFunction : g2.b_2.a_2, FunctionAdapter {

    // Condition value of the wrapped lambda
    override fun b(): Boolean {
        return false
    }

    // Equality check
    override fun equals(other: Any?): Boolean {
        // Equal to any such adapter delegating to FalseSupplier, consistent with hashCode below.
        return other is g2.b_2.a_2 && other is FunctionAdapter && FalseSupplier == other.getFunctionDelegate()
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
