/*
 * RecyclerView decoration that draws one divider line under each attached child. The drawable and
 * both 10dp side insets are resolved once in the constructor and reused on every frame.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R

class DividerItemDecoration(context: Context) :
    RecyclerView.ItemDecoration() {

    val divider: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_divider_line)
    val leftInset: Int = context.resources.getDimensionPixelSize(R.dimen.dim_10dp)
    val rightInset: Int = context.resources.getDimensionPixelSize(R.dimen.dim_10dp)

    /**
     * Runs after the children draw, so the lines sit on top of item content.
     */
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val dividerLeft: Int = parent.paddingLeft + leftInset
        // Example: width 1080px, no padding, insets 30px gives a line from x=30 to x=1050.
        val dividerRight: Int = parent.width - (parent.paddingRight + rightInset)
        val childCount: Int = parent.childCount
        for (i in 0 until childCount) {
            val child: View = parent.getChildAt(i)
            val params: ViewGroup.MarginLayoutParams =
                child.layoutParams as RecyclerView.LayoutParams
            // The line starts just below the child's bottom margin and is as tall as the
            // drawable's intrinsic height; the last child gets one too.
            val dividerTop: Int = child.bottom + params.bottomMargin
            val dividerBottom: Int = dividerTop + divider!!.intrinsicHeight
            divider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom)
            divider.draw(c)
        }
    }
}
