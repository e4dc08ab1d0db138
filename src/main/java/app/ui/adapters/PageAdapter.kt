package app.ui.adapters

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.capture.ImageFragment
import store.CapturedImageStore

/**
 * ViewPager2 adapter with one ImageFragment page per entry of CapturedImageStore.capturedImages.
 * The page count is read again on each query, each page receives its 1-based position under
 * ARG_OBJECT, and fragments keeps every created page by index.
 */
class PageAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle) {
    @JvmField
    var fragments: Array<ImageFragment?>
    init {
        // Sized once: if capturedImages grows afterwards, new positions have no slot; e.g. 3 at
        // construction leaves position 3 out of range.
        fragments = arrayOfNulls<ImageFragment>(CapturedImageStore.capturedImages?.size ?: 0)
    }
    override fun getItemCount(): Int {
        return CapturedImageStore.capturedImages?.size ?: 0
    }

    override fun createFragment(position: Int): Fragment {
        // Return a NEW fragment instance in createFragment(int)
        val fragment: ImageFragment = ImageFragment()
        val args: Bundle = Bundle()
        // Our object is just an integer :-P
        args.putInt(ARG_OBJECT, position + 1)
        fragment.setArguments(args)
        // Slots stay null for pages not yet created or restored from saved state.
        fragments[position] = fragment
        return fragment
    }

    companion object {
        val ARG_OBJECT: String = "object"
    }
}
