package util

import android.content.Context
import androidx.core.content.ContextCompat

/**
 * R8 helper: ContextCompat's colour lookup under the name the history fragment calls.
 */
object ResourceHelper {
    object ColorHelper {
        @JvmStatic
        fun getColor(context: Context, id: Int): Int = ContextCompat.getColor(context, id)
    }
}
