package app.billing.ui

/** Tells NewPlanAdapter's listener which row is selected, after the row is drawn. */
class NewPlanSelectRunnable(private val adapter: NewPlanAdapter, private val position: Int) : Runnable {
    override fun run() {
        adapter.clickListener?.onPlanSelected(position)
    }
}
