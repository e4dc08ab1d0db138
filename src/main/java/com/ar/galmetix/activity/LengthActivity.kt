/*
 * Hosts two pages, a length calculator and an area calculator, in a ViewPager with matching tabs.
 * It also forwards the toolbar's copy action to whatever listener is registered in ActionState.
 * bindView builds a TabPagerBinding from four required children, and initialize then wires the
 * toolbar, pager, tabs and banner through it, so initialize depends on bindView having set
 * binding. An intent extra chooses the starting page.
 */
package com.ar.galmetix.activity

import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import app.listeners.LengthPageListener
import app.listeners.ResultActionListener
import app.ui.ActionState
import app.ui.binding.TabPagerBinding
import adapter.MainPagerAdapter
import com.ar.galmetix.base.BaseActivity
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.tabs.TabLayout
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings

class LengthActivity : BaseActivity() {
    /**
     * Set only by bindView; every later access is a safe call.
     */
    private var binding: TabPagerBinding? = null

    companion object {
        const val DEFAULT_PAGE: Int = 0
    }

    override fun getView(): View? = binding?.root

    override fun bindView() {
        // Required children are looked up in the order banner, pager, tabs, toolbar; the first
        // missing one throws a NullPointerException naming its resource ID, and no binding is
        // stored.
        val v = layoutInflater.inflate(R.layout.activity_length, null, false);
        val banner = ViewBindings.findChildViewById(v, R.id.adsBanner) as LinearLayoutCompat?;
        if (banner != null) {
            val pager = ViewBindings.findChildViewById(v, R.id.pager) as ViewPager?;
            if (pager != null) {
                val tabs = ViewBindings.findChildViewById(v, R.id.tabLayout) as TabLayout?;
                if (tabs != null) {
                    val toolbar = ViewBindings.findChildViewById(v, com.applovin.mediation.adapters.facebook.R.id.toolbar) as MaterialToolbar?;
                    if (toolbar != null) {
                        binding = TabPagerBinding(v as ConstraintLayout, banner, pager, tabs, toolbar);
                        return;
                    } else {
                        throw NullPointerException("Missing required view with ID: ".plus(v.getResources().getResourceName(com.applovin.mediation.adapters.facebook.R.id.toolbar)))
                    }
                } else {
                    throw NullPointerException("Missing required view with ID: ".plus(v.getResources().getResourceName(R.id.tabLayout)))
                }
            } else {
                throw NullPointerException("Missing required view with ID: ".plus(v.getResources().getResourceName(R.id.pager)))
            }
        } else {
            throw NullPointerException("Missing required view with ID: ".plus(v.getResources().getResourceName(R.id.adsBanner)))
        }
    }

    override fun initialize() {
        setSupportActionBar(binding?.toolbar);
        binding?.toolbar?.apply {
            navigationIcon =
                ContextCompat.getDrawable(
                    this@LengthActivity,
                    R.drawable.ic_home_back
                );
        }
        binding?.toolbar?.setNavigationOnClickListener(ResultActionListener(this@LengthActivity, 0));
        val pageAdapter = MainPagerAdapter(supportFragmentManager);
        binding?.pager?.adapter = pageAdapter;
        // setupWithViewPager fills the tabs from the adapter, so the titles below are set
        // afterwards to replace them; getTabAt returns null if fewer tabs exist, and the safe
        // calls then skip that title.
        binding?.tabs?.setupWithViewPager(binding?.pager);
        binding?.tabs?.getTabAt(0)?.text = resources?.getString(R.string.length_calculator);
        binding?.tabs?.getTabAt(1)?.text = resources?.getString(R.string.area_calculator)
        // The listener is registered before the starting page is chosen, so a jump to page 1 below
        // is reported to it.
        binding?.pager?.addOnPageChangeListener(
            LengthPageListener(
                this@LengthActivity
            )
        );
        // An actionCalculator value of 1 opens page 0 and 2 opens page 1; any other value,
        // including the default 0 or a null intent, leaves the pager on its first page.
        when (intent?.getIntExtra("actionCalculator", 0)) {
            1 -> binding?.pager?.setCurrentItem(0)
            2 -> binding?.pager?.setCurrentItem(1)
        }
        binding?.contentLayout?.addView(bannerRectangle);
    }

    /**
     * Returning true makes the inflated menu_dash visible in the toolbar.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_dash, menu);
        return true;
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // For the copy item, the shared ActionState is created on first use; if a listener is
        // registered, pending is set to true before onDone runs, so the listener can read it
        // during that call. With no listener, nothing happens.
        if (item.itemId == R.id.copy) {
            if (ActionState.instance == null) {
                ActionState.instance = ActionState()
            }
            val state = ActionState.instance!!
            val listener = state.listener
            if (listener != null) {
                state.pending = true
                listener.onDone()
            }
        }
        // Every item, copy included, still reaches the base implementation, whose result is
        // returned.
        return super.onOptionsItemSelected(item);
    }
}
