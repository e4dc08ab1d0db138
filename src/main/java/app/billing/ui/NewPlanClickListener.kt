package app.billing.ui

import android.view.View

import core.BillingProduct

/** A tap on a row of NewPlanAdapter selects it, unless its plan is already owned. */
class NewPlanClickListener(
    private val product: BillingProduct,
    private val adapter: NewPlanAdapter,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (adapter.isPlanPurchased(product.type)) return
        adapter.selectedPosition = position
        adapter.notifyDataSetChanged()
    }
}
