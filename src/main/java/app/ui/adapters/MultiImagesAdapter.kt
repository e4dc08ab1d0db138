/*
 * ViewPager2 adapter with one ImageLoggingFragment page per entry of
 * CapturedImageStore.multiImages, whose size is read on every count query. Each page gets its
 * 1-based position under ARG_OBJECT, and fragments records each created page by index.
 */
package app.ui.adapters

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.capture.ImageLoggingFragment
import store.CapturedImageStore

class MultiImagesAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle) {
    @JvmField
    var fragments: Array<ImageLoggingFragment?>
    init {
        // The length is fixed here, so the list must not grow afterwards; with 2 images at
        // construction, createFragment(2) would index past the end.
        fragments = arrayOfNulls<ImageLoggingFragment>(CapturedImageStore.multiImages?.size ?: 0)
    }
    override fun getItemCount(): Int {
        println("MultiImagesAdapter.getItemCount 000000")
        val x = CapturedImageStore.multiImages
        return x?.size ?: 0
    }

    override fun createFragment(position: Int): Fragment {
        println("MultiImagesAdapter.getItemCount 11111")
        // Return a NEW fragment instance in createFragment(int)
        val fragment: ImageLoggingFragment = ImageLoggingFragment()
        val args: Bundle = Bundle()
        // Our object is just an integer :-P
        args.putInt(ARG_OBJECT, position + 1)
        fragment.setArguments(args)
        // Pages restored by FragmentStateAdapter from saved state skip createFragment, so their
        // slots stay null.
        fragments[position] = fragment
        return fragment
    }

    companion object {
        val ARG_OBJECT: String = "object"
    }
}
