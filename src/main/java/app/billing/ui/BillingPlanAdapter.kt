/*
 * Binds a list of BillingProduct plans into grid cards for a RecyclerView, showing price, offer
 * text, period and an optional offer image loaded with Picasso. Ownership comes from flags in
 * AppSettings, read through isPlanUnlocked and again inside onBindViewHolder, and it decides
 * whether a card shows its button. selectedPlanType names the one plan type to highlight, and
 * binding that row, when it is not owned, also calls the listener's onPurchaseButtonClick. Each
 * card's parent layout gets a BillingPlanClickListener built from the adapter, the product, the
 * position and the holder.
 */
package app.billing.ui

import android.content.Context
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import config.AppSettings
import core.BillingProduct

import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R
import com.squareup.picasso.Picasso

import java.util.ArrayList

import listeners.PlanClickListener

class BillingPlanAdapter(
    var context: Context,
    var billingList: ArrayList<BillingProduct>,
    recyclerViewClickListener: PlanClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var clickListener: PlanClickListener
    /**
     * Type whose row is highlighted on bind. It starts as "yearly", so the yearly card is
     * preselected unless yearlyPurchased is already set, and it is read only in onBindViewHolder,
     * so a change shows once rows are bound again.
     */
    var selectedPlanType = "yearly"


    init {
        clickListener = recyclerViewClickListener as PlanClickListener
    }

    // Whether the given plan type is already owned.
    fun isPlanUnlocked(planType: String): Boolean {
        // Maps a plan type to its ownership flag. "free" asks AppSettings.isFreePlan with the
        // adapter's context instead, and any other type, an empty string included, falls through
        // to false.
        when (planType) {
            "quarterly" -> {
                return AppSettings.quarterlyPurchased
            }
            "weekly" -> {
                return AppSettings.weeklyPurchased
            }
            "yearly" -> {
                return AppSettings.yearlyPurchased
            }
            "pro" -> {
                return AppSettings.proPurchased
            }
            "monthly" -> {
                return AppSettings.monthlyPurchased
            }
            "free" -> {
                return AppSettings.isFreePlan(context)
            }
            "halfYear" -> {
                return AppSettings.halfYearPurchased
            }
            else -> {
            }
        }
        return false
    }

    /**
     * Looks up the card's views once, when the holder is created, so binding reuses them; each id
     * must exist in adapter_purchase_item_grid.
     */
    class PlanViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvPlanPrice: TextView
        val ivPlanOffer: ImageView
        val tvPlanTitle: TextView
        val tvPlanSubsPrice: TextView
        val btnPlan: Button
        val rlPlanParent: RelativeLayout
        val tvPlanSubtitle: TextView

        init {
            tvPlanPrice = itemView.findViewById(R.id.tv_price_pro)
            tvPlanTitle = itemView.findViewById(R.id.tv_pro_title)
            tvPlanSubtitle = itemView.findViewById(R.id.tv_pro_subtitle)
            tvPlanSubsPrice = itemView.findViewById(R.id.tv_price_subs)
            ivPlanOffer = itemView.findViewById(R.id.iv_offer_pro)
            btnPlan = itemView.findViewById(R.id.btn_pro)
            rlPlanParent = itemView.findViewById(R.id.rl_parentPro)
        }
    }

    override fun getItemCount(): Int {
        return billingList.size
    }

    companion object {
        /**
         * Title, subtitle and trial price take primaryColor, and the main price takes
         * secondaryColor. Every call in this adapter passes white_inapp for both, so all four
         * texts end up the same color and only the background tells rows apart.
         */
        fun applyTextColors(
            primaryColor: Int,
            secondaryColor: Int,
            holder: PlanViewHolder
        ) {
            holder.tvPlanTitle.setTextColor(primaryColor)
            holder.tvPlanSubtitle.setTextColor(primaryColor)
            holder.tvPlanSubsPrice.setTextColor(primaryColor)
            holder.tvPlanPrice.setTextColor(secondaryColor)
        }


    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only PlanViewHolder.
        val purchaseModel: PlanViewHolder = holder as PlanViewHolder
        val bc = billingList[position]
        // fromHtml decodes entities and drops tags before display. For example, "&amp;" shows as
        // "&".
        purchaseModel.tvPlanPrice.text = Html.fromHtml(bc.price).toString()
        purchaseModel.tvPlanTitle.text = bc.product_offer_text
        // A slash goes before the period, so a product_period of "month" reads "/month".
        purchaseModel.tvPlanSubtitle.text = java.lang.StringBuilder().append(
            '/'
        ).append(bc.product_period).toString()
        purchaseModel.tvPlanSubsPrice.text = bc.subs_price
        Log.d("CustomViewHolder", "updateData A13 :  " + bc.isOffer + " " + bc.offer_image)


        // Offer rows show the badge, and the image is requested only for a non-null, non-empty
        // URL.
        if (bc.isOffer) {
            purchaseModel.ivPlanOffer.visibility = VISIBLE
            if (bc.offer_image != null && bc.offer_image != "") {
                Picasso.get().load(
                    bc.offer_image
                ).into(purchaseModel.ivPlanOffer)
            }
        } else {
            // INVISIBLE, not GONE, keeps the badge's space in the layout.
            purchaseModel.ivPlanOffer.visibility = INVISIBLE
        }

        // A new listener is attached on every bind, so a recycled card carries its current product
        // and position.
        purchaseModel.rlPlanParent.setOnClickListener(
            BillingPlanClickListener(
                this,
                bc,
                position,
                purchaseModel
            )
        )

        // Owned plans show btnPlan and hide the offer badge even if isOffer made it visible above.
        // For "free", the button is removed with GONE when the user is not on the free plan.
        // Unknown types get the unselected background and white text, though the selection block
        // below sets the background again.
        when (billingList[position].type) {
            "quarterly" -> if (AppSettings.quarterlyPurchased) {
                purchaseModel.btnPlan.visibility = VISIBLE
                purchaseModel.ivPlanOffer.visibility = INVISIBLE
            }
            "weekly" -> if (AppSettings.weeklyPurchased) {
                purchaseModel.btnPlan.visibility = VISIBLE
                purchaseModel.ivPlanOffer.visibility = INVISIBLE
            }
            "yearly" -> if (AppSettings.yearlyPurchased) {
                purchaseModel.btnPlan.visibility = VISIBLE
                purchaseModel.ivPlanOffer.visibility = INVISIBLE
            }
            "pro" -> if (AppSettings.proPurchased) {
                purchaseModel.btnPlan.visibility = VISIBLE
                purchaseModel.ivPlanOffer.visibility = INVISIBLE
            }
            "free" -> if (!AppSettings.isFreePlan(context)) {
                purchaseModel.btnPlan.visibility = GONE
            }
            "monthly" -> if (AppSettings.monthlyPurchased) {
                purchaseModel.btnPlan.visibility = VISIBLE
                purchaseModel.ivPlanOffer.visibility = INVISIBLE
            }
            "halfYear" -> if (AppSettings.halfYearPurchased) {
                purchaseModel.btnPlan.visibility = VISIBLE
                purchaseModel.ivPlanOffer.visibility = INVISIBLE
            }
            else -> {
                purchaseModel.rlPlanParent.setBackgroundResource(R.drawable.inapp_corner_color_unselect)
                applyTextColors(
                    ContextCompat.getColor(
                        context,
                        R.color.white_inapp
                    ), ContextCompat.getColor(
                        context,
                        R.color.white_inapp
                    ), purchaseModel
                )
            }
        }


        // This block sets the final background. Only the row that matches selectedPlanType and is
        // not owned gets corner_color_new, and binding it calls onPurchaseButtonClick with that
        // card's layout. With "yearly" selected and yearlyPurchased false, the yearly card is
        // highlighted and the listener is called each time it binds; once yearlyPurchased is true,
        // no card is highlighted.
        if (selectedPlanType == billingList[position].type && !isPlanUnlocked(billingList[position].type)) {
            purchaseModel.rlPlanParent.setBackgroundResource(R.drawable.corner_color_new)
            clickListener.onPurchaseButtonClick(position, purchaseModel.rlPlanParent)
            applyTextColors(
                ContextCompat.getColor(
                    context,
                    R.color.white_inapp
                ), ContextCompat.getColor(
                    context,
                    R.color.white_inapp
                ), purchaseModel
            )
        } else {
            purchaseModel.rlPlanParent.setBackgroundResource(R.drawable.inapp_corner_color_unselect)
            applyTextColors(
                ContextCompat.getColor(
                    context,
                    R.color.white_inapp
                ), ContextCompat.getColor(
                    context,
                    R.color.white_inapp
                ), purchaseModel
            )
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // viewType is ignored, so every row uses the same layout and holder.
        return PlanViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.adapter_purchase_item_grid, null)
        )
    }
}
