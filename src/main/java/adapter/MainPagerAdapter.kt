package adapter

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.d0_2
import app.calculator.AreaFragment
import app.calculator.LengthFragment

class MainPagerAdapter(fm: FragmentManager) : d0_2(fm) {
    /**
     * c() reports two pages.
     */
    private val PAGE_COUNT = 2

    override fun c(): Int {
        return PAGE_COUNT
    }

    /**
     * Both fragments are created once per adapter instance.
     */
    val lengthFragment = LengthFragment()
    val areaFragment = AreaFragment()

}
