package app.billing.ui

import android.view.View

import core.BillingProduct

/** A tap on a plan card of BillingPlanAdapter: the plan becomes the selected one and the page is told. */
class BillingPlanClickListener(
    private val adapter: BillingPlanAdapter,
    private val product: BillingProduct,
    private val position: Int,
    private val holder: BillingPlanAdapter.PlanViewHolder
) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.selectedPlanType = product.type
        adapter.notifyDataSetChanged()
        adapter.clickListener.onPurchaseButtonClick(position, holder.rlPlanParent)
    }
}
