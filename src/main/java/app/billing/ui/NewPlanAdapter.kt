/*
 * Binds BillingProduct plans into list rows with a checkbox, a price followed by its period, an
 * optional struck-through earlier price, trial text and an offer icon. When the plan at
 * selectedPosition is not owned, that row is checked, highlighted and passed to a
 * NewPlanSelectRunnable after 100 ms. A second pass, keyed on plan type, then reads the purchase
 * flags in AppSettings. It marks an owned plan active and reports it through
 * clickListener.onPlanSelected, and it dims some rows to half opacity when another plan is owned.
 * Row clicks go to a NewPlanClickListener that holds the product, the adapter and the position.
 */
package app.billing.ui

import android.content.Context
import android.graphics.Paint
import android.os.Handler
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import config.AppSettings
import core.BillingProduct

import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R
import com.squareup.picasso.Picasso

import listeners.PlanClickListener

class NewPlanAdapter(context: Context, billingList: java.util.ArrayList<BillingProduct>, recyclerViewClickListener: PlanClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Index of the preselected row. init sets it to 0, so the first plan is selected until this
     * changes and rows are bound again.
     */
    var selectedPosition: Int
    /**
     * Nullable only by its declaration: init assigns the constructor's non-null listener, and the
     * !! calls in onBindViewHolder rely on that.
     */
    var clickListener: PlanClickListener? = null
    var context: Context
    var billingList: java.util.ArrayList<BillingProduct>
    /**
     * Each known type returns true only when its AppSettings flag is set, and "free" uses
     * isFreePlan(context). Unknown types, and known ones whose flag is off, fall through to false.
     */
    fun isPlanPurchased(planType: String): Boolean {
        when (planType) {
            "quarterly" -> {
                if (AppSettings.quarterlyPurchased) {
                    return true
                }
            }
            "weekly" -> {
                if (AppSettings.weeklyPurchased) {
                    return true
                }
            }
            "yearly" -> {
                if (AppSettings.yearlyPurchased) {
                    return true
                }
            }
            "pro" -> {
                if (AppSettings.proPurchased) {
                    return true
                }
            }
            "monthly" -> {
                if (AppSettings.monthlyPurchased) {
                    return true
                }
            }
            "free" -> {
                if (AppSettings.isFreePlan(context)) {
                    return true
                }
            }
            "halfYear" -> {
                if (AppSettings.halfYearPurchased) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Holds the row's views, looked up once from adapter_purchase_item_new when the holder is
     * created.
     */
    class NewPlanViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvPlanPrice: TextView
        var tvOriginalPrice: TextView
        var ivPurchasedIcon: ImageView
        var tvPlanTitle: TextView
        var tvPlanSubsPrice: TextView
        var chkPlanPurchased: CheckBox
        var rlPlanParent: RelativeLayout
        var btnActive: Button

        init {
            tvPlanPrice = itemView.findViewById(R.id.tv_price_pro)
            tvOriginalPrice = itemView.findViewById(R.id.tv_price_exp_original)
            tvPlanTitle = itemView.findViewById(R.id.tv_pro_title)
            tvPlanSubsPrice = itemView.findViewById(R.id.tv_price_subs)
            ivPurchasedIcon = itemView.findViewById(R.id.iv_purchased_icon)
            chkPlanPurchased = itemView.findViewById(R.id.planPurchaseChk)
            rlPlanParent = itemView.findViewById(R.id.rl_parentPro)
            btnActive = itemView.findViewById(R.id.btn_active)
        }
    }

    override fun getItemCount(): Int {
        return billingList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val purchaseModel: NewPlanViewHolder = holder as NewPlanViewHolder
        val bc = billingList[position]
        Log.d("CustomViewHolder", "updateData A14 : " + bc.offer_image)
        // For offer products, offer_image is loaded into the purchased-icon view.
        if (bc.isOffer) {
            Picasso.get().load(bc.offer_image).into(purchaseModel.ivPurchasedIcon)
        }

        // Markup is removed from the price and the period is appended after a space, so a price of
        // "4.99" with period "month" shows "4.99 month".
        purchaseModel.tvPlanPrice.text = Html.fromHtml(bc.price).toString() + " " +
                bc.product_period

        // The earlier price is shown struck through only when strikeThroughEnabled equals "true"
        // in any letter case and strikeThroughMode is "price". A null flag skips the whole block.
        // The paintFlags assignment sets the strike flag alone and replaces any flags the view had
        // before.
        if (AppSettings.strikeThroughEnabled != null) {
            if (AppSettings.strikeThroughEnabled.equals("true", ignoreCase = true) &&
                AppSettings.strikeThroughMode == "price"
            ) {
                purchaseModel.tvOriginalPrice.text = Html.fromHtml(
                    bc.pre_product_price
                ).toString()
                purchaseModel.tvOriginalPrice.paintFlags =
                    Paint.STRIKE_THRU_TEXT_FLAG
            }
        }

        // An empty trial description hides the line with GONE; any text shows it. Each of the
        // three checks tests for emptiness.
        if (bc.iap_product_trial_des.isEmpty() || bc.iap_product_trial_des.length <= 0 || bc.iap_product_trial_des == "") {
            purchaseModel.tvPlanSubsPrice.visibility = GONE
        } else {
            purchaseModel.tvPlanSubsPrice.visibility = VISIBLE
            purchaseModel.tvPlanSubsPrice.text = bc.iap_product_trial_des
        }

        // Offer text follows the same rule: empty removes the title, and anything else shows it.
        if (bc.product_offer_text.isEmpty() || bc.product_offer_text.length <= 0 || bc.product_offer_text == "") {
            purchaseModel.tvPlanTitle.visibility = GONE
        } else {
            purchaseModel.tvPlanTitle.visibility = VISIBLE
            purchaseModel.tvPlanTitle.text = bc.product_offer_text
        }
        // The row starts unchecked. Only the selected row, and only when its plan is not owned,
        // gets the check and the highlighted background. The runnable is posted through a Handler
        // on the binding thread's looper, so it runs 100 ms after this bind.
        purchaseModel.chkPlanPurchased.isChecked = false
        if (position == selectedPosition) {
            if (!isPlanPurchased(bc.type)) {
                purchaseModel.chkPlanPurchased.isChecked = true
                purchaseModel.rlPlanParent.setBackgroundResource(R.drawable.purchased_plan_bg_new)
                Handler().postDelayed(NewPlanSelectRunnable(this, position), 100)
            } else {
                purchaseModel.chkPlanPurchased.isChecked = false
                purchaseModel.rlPlanParent.setBackgroundResource(R.drawable.inapp_corner_color_unselect)
            }
        } else {
            purchaseModel.chkPlanPurchased.isChecked = false
            purchaseModel.rlPlanParent.setBackgroundResource(R.drawable.inapp_corner_color_unselect)
        }

        // Attached on each bind, so the listener holds this row's current product and position.
        purchaseModel.rlPlanParent.setOnClickListener(NewPlanClickListener(bc, this, position))

        // Runs after the selection block, so ownership overrides it. An owned plan gets the
        // highlighted background, a checked but hidden checkbox, the active button and an
        // onPlanSelected call on every bind. Otherwise some rows dim to alpha 0.5 when another
        // plan is owned: with only yearlyPurchased set, the quarterly, weekly, monthly and
        // halfYear rows dim, the yearly row is active and pro stays at full opacity.
        when (billingList[position].type) {
            "quarterly" -> if (AppSettings.quarterlyPurchased) {
                purchaseModel.rlPlanParent.setBackgroundResource(R.drawable.purchased_plan_bg_new)
                purchaseModel.chkPlanPurchased.isChecked = true
                purchaseModel.chkPlanPurchased.visibility = GONE
                purchaseModel.btnActive.visibility = VISIBLE
                clickListener!!.onPlanSelected(position)
            } else if (AppSettings.proPurchased || AppSettings.halfYearPurchased || AppSettings.yearlyPurchased) {
                purchaseModel.rlPlanParent.alpha = .5f
            }
            "weekly" -> if (AppSettings.weeklyPurchased) {
                purchaseModel.rlPlanParent.setBackgroundResource(R.drawable.purchased_plan_bg_new)
                purchaseModel.chkPlanPurchased.isChecked = true
                purchaseModel.chkPlanPurchased.visibility = GONE
                purchaseModel.btnActive.visibility = VISIBLE
                clickListener!!.onPlanSelected(position)
            } else if (AppSettings.proPurchased || AppSettings.monthlyPurchased || AppSettings.quarterlyPurchased || AppSettings.halfYearPurchased || AppSettings.yearlyPurchased) {
                purchaseModel.rlPlanParent.alpha = .5f
            }
            "yearly" -> if (AppSettings.yearlyPurchased) {
                purchaseModel.rlPlanParent.setBackgroundResource(R.drawable.purchased_plan_bg_new)
                purchaseModel.chkPlanPurchased.isChecked = true
                purchaseModel.chkPlanPurchased.visibility = GONE
                purchaseModel.btnActive.visibility = VISIBLE
                clickListener!!.onPlanSelected(position)
            } else if (AppSettings.proPurchased) {
                purchaseModel.rlPlanParent.alpha = .5f
            }
            "pro" -> if (AppSettings.proPurchased) {
                purchaseModel.rlPlanParent.setBackgroundResource(R.drawable.purchased_plan_bg_new)
                purchaseModel.chkPlanPurchased.isChecked = true
                purchaseModel.chkPlanPurchased.visibility = GONE
                purchaseModel.btnActive.visibility = VISIBLE
                clickListener!!.onPlanSelected(position)
            }
            "free" -> if (AppSettings.isFreePlan(context)) {
            }
            "monthly" -> if (AppSettings.monthlyPurchased) {
                purchaseModel.rlPlanParent.setBackgroundResource(R.drawable.purchased_plan_bg_new)
                purchaseModel.chkPlanPurchased.isChecked = true
                purchaseModel.chkPlanPurchased.visibility = GONE
                purchaseModel.btnActive.visibility = VISIBLE
                clickListener!!.onPlanSelected(position)
            } else if (AppSettings.proPurchased || AppSettings.quarterlyPurchased || AppSettings.halfYearPurchased || AppSettings.yearlyPurchased) {
                purchaseModel.rlPlanParent.alpha = .5f
            }
            "halfYear" -> if (AppSettings.halfYearPurchased) {
                purchaseModel.rlPlanParent.setBackgroundResource(R.drawable.purchased_plan_bg_new)
                purchaseModel.chkPlanPurchased.isChecked = true
                purchaseModel.chkPlanPurchased.visibility = GONE
                purchaseModel.btnActive.visibility = VISIBLE
                clickListener!!.onPlanSelected(position)
            } else if (AppSettings.proPurchased || AppSettings.yearlyPurchased) {
                purchaseModel.rlPlanParent.alpha = .5f
            }
            else -> {
                // Types outside the known list end with the checkbox checked and visible, whatever
                // the selection.
                purchaseModel.chkPlanPurchased.isChecked = true
                purchaseModel.chkPlanPurchased.visibility = VISIBLE
            }
        }
    }

    /**
     * viewType is ignored, so every row uses the same layout and holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return NewPlanViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.adapter_purchase_item_new, null))
    }

    /**
     * Kotlin runs initializers in declaration order, so this block runs after clickListener's null
     * initializer and replaces it with the constructor's listener.
     */
    init {
        selectedPosition = 0
        clickListener = recyclerViewClickListener
        this.context = context
        this.billingList = billingList
    }
}
