package adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.calculator.AreaFragment
import app.calculator.LengthFragment

class MainPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
    /**
     * getCount() reports two pages.
     */
    private val PAGE_COUNT = 2

    override fun getCount(): Int {
        return PAGE_COUNT
    }

    /**
     * Both fragments are created once per adapter instance.
     */
    val lengthFragment = LengthFragment()
    val areaFragment = AreaFragment()

    // Page 0 is the length converter, page 1 the area converter.
    override fun getItem(position: Int): Fragment = if (position == 0) lengthFragment else areaFragment

}
