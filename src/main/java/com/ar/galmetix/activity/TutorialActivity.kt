/*
 * Runs a three-page tutorial screen. bindView inflates the layout and checks its views into a
 * PagerScreenBinding. initialize then reads that binding to fill the pager, attach the tab
 * indicator, place the ad banner, show the terms and privacy links and start a timer that advances
 * the pager every 2.5 seconds. The consent request runs only when "splash_pref" is true or unset.
 * The page listener and the timer outlive initialize, and onDestroy releases both.
 */
package com.ar.galmetix.activity

import android.os.Handler
import android.preference.PreferenceManager
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.consent.ConsentRequestHandler
import app.listeners.FlowClickListener
import app.listeners.TermsClickListener
import app.listeners.TutorialCallbackHandler
import app.listeners.TutorialPageListener
import app.listeners.PostRunnableTask
import media.MediaSource
import listener.SplashView
import app.ui.binding.PagerScreenBinding
import checkbox.CheckBoxHolder as TermsLayoutBinding
import adapter.TutorialAdapter
import banner.AdBannerContainer
import ads.AppPromoHelper
import ads.PrivacyClickListener
import promo.TermsLinkListener
import ads.loader.AdManager
import com.ar.galmetix.base.BaseActivity
import com.ar.galmetix.model.TutorialModel
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R
import java.util.ArrayList
import java.util.Timer

class TutorialActivity: BaseActivity(), SplashView {
    /**
     * Null until bindView succeeds; while it is null, the null-safe calls in initialize do
     * nothing.
     */
    @JvmField var binding: PagerScreenBinding? = null
    /**
     * Handed to the adapter by reference; its size is where the auto-advance wraps back to page 0.
     */
    val tutorialItems = ArrayList<TutorialModel>()
    var pagerAdapter: TutorialAdapter? = null
    // The page listener and the auto-advance timer, kept so that onDestroy can stop both.
    private val pageListener = TutorialPageListener(this)
    /**
     * A Timer starts its own background thread when it is constructed, so each instance of this
     * activity owns one until onDestroy cancels it.
     */
    private val pageTimer = Timer()

    companion object{
        // Page index passed to the listener by hand in initialize.
        const val START_PAGE = 0
    }

    // Inflates the layout and binds its views, failing on the first missing one
    override fun bindView() {
        val view = layoutInflater.inflate(R.layout.activity_tutorial, null, false)
        // id always holds the id being looked up, so the throw after the block can name the one
        // that was missing.
        var id = R.id.adsBanner
        run bind@{
            // A null lookup leaves the block through return@bind and falls through to the
            // exception. Views that are only checked, such as bottom_powerd and container, are not
            // kept.
            val adsBanner = ViewBindings.findChildViewById(view, id) as LinearLayoutCompat? ?: return@bind
            id = R.id.background_view
            val backgroundView = ViewBindings.findChildViewById<View>(view, id) ?: return@bind
            id = R.id.bottom_powerd
            ViewBindings.findChildViewById(view, id) as ImageView? ?: return@bind
            id = R.id.container
            ViewBindings.findChildViewById(view, id) as ConstraintLayout? ?: return@bind
            id = R.id.get_start_click
            val getStartClick = ViewBindings.findChildViewById(view, id) as LinearLayoutCompat? ?: return@bind
            id = R.id.layout_tnc
            val tncView = ViewBindings.findChildViewById<View>(view, id) ?: return@bind
            // Views missing inside the terms layout are reported against that layout
            var tncId = R.id.privacy_checkbox
            run tnc@{
                val privacyCheckbox = ViewBindings.findChildViewById(tncView, tncId) as AppCompatCheckBox? ?: return@tnc
                tncId = R.id.tvPrivacy
                ViewBindings.findChildViewById(tncView, tncId) as TextView? ?: return@tnc
                tncId = R.id.tvTerms
                ViewBindings.findChildViewById(tncView, tncId) as TextView? ?: return@tnc
                // The terms binding keeps only the checkbox; the two text views are just checked
                // for presence.
                val tncBinding = TermsLayoutBinding(privacyCheckbox)
                id = R.id.ll_bottom_view
                // From here on the lookups are in the root view again, so a miss exits through
                // return@bind and is reported with id against the root.
                ViewBindings.findChildViewById(view, id) as LinearLayout? ?: return@bind
                id = R.id.ll_txt_container
                ViewBindings.findChildViewById(view, id) as LinearLayout? ?: return@bind
                id = R.id.tab_layout
                val tabLayout = ViewBindings.findChildViewById(view, id) as TabLayout? ?: return@bind
                id = R.id.text_content
                val textContent = ViewBindings.findChildViewById(view, id) as TextView? ?: return@bind
                id = R.id.title
                val titleView = ViewBindings.findChildViewById(view, id) as TextView? ?: return@bind
                id = R.id.title_two
                val titleTwo = ViewBindings.findChildViewById(view, id) as TextView? ?: return@bind
                id = R.id.toolbar
                val toolbar = ViewBindings.findChildViewById(view, id) as MaterialToolbar? ?: return@bind
                id = R.id.viewPager
                val viewPager = ViewBindings.findChildViewById(view, id) as ViewPager2? ?: return@bind
                this.binding = PagerScreenBinding(view as ConstraintLayout, adsBanner, backgroundView,
                    getStartClick, tncBinding, tabLayout, textContent, titleView, titleTwo, toolbar, viewPager)
                // The only successful exit; reaching either throw means a required view was
                // missing.
                return
            }
            // getResourceName returns the full name of the missing id, in the form
            // package:id/tvTerms.
            throw NullPointerException("Missing required view with ID: " + tncView.resources.getResourceName(tncId))
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * Null before bindView has run.
     */
    override fun getView(): View? = binding?.rootView

    override fun initialize() {
        setSupportActionBar(binding?.toolbar)
        val sf = PreferenceManager.getDefaultSharedPreferences(this)
        sf.edit()
        // With the default true, a fresh install with no stored value still makes the consent
        // request.
        val splash = sf.getBoolean("splash_pref", true)
        if (splash) {
            Log.d("TutorialActivity", " TutorialActivity initialize A14 : ")
            val callbacks = TutorialCallbackHandler(this)
            // Constructed only for its side effects; the instance is not kept.
            ConsentRequestHandler(this, callbacks)
        }
        // Three items give pages 0 to 2, so the timer wraps after page 2.
        tutorialItems.add(TutorialModel(R.drawable.ic_tut_01, resources.getString(R.string.tut_1_header), resources.getString(R.string.tut_1_text)))
        tutorialItems.add(TutorialModel(R.drawable.ic_tut_02, resources.getString(R.string.tut_2_header), resources.getString(R.string.tut_2_text)))
        tutorialItems.add(TutorialModel(R.drawable.ic_tut_03, resources.getString(R.string.tut_3_header), resources.getString(R.string.tut_3_text)))

        binding?.toolbar?.setNavigationIcon(
            ContextCompat.getDrawable(this, R.drawable.ic_home_back)
        )
        binding?.toolbar?.setNavigationOnClickListener(FlowClickListener(this, 0))
        // The container is filled with the AdManager banner view and then becomes the header's
        // only child, after the header's old children are removed.
        AdBannerContainer(this, this).apply {
            addView(AdManager.getInstance().getBannerView(this@TutorialActivity, this@TutorialActivity))
            binding?.header?.removeAllViews()
            binding?.header?.addView(this)
        }

        pagerAdapter = TutorialAdapter(tutorialItems)
        binding?.footer?.setOnClickListener(TermsClickListener(this, 0))
        binding?.pager?.adapter = pagerAdapter
        // The mediator is built only when both the tabs and the pager exist; otherwise the chain
        // yields null and attach is skipped.
        binding?.tabs?.let { tabs->
            binding?.pager?.let { pager->
                TabLayoutMediator(tabs, pager, MediaSource(2))
            }
        }?.attach()
        binding?.pager?.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // A local captured by the runnable. It counts timer steps only, so a manual swipe does not
        // change where the next tick goes.
        var currentPage = 0
        binding?.pager?.setCurrentItem(currentPage)
         binding?.pager?.registerOnPageChangeCallback(pageListener)
        // The pager selects its first page during its first layout, too late for these texts to be
        // measured: they are set here first.
        pageListener.onPageSelected(START_PAGE)
        // Timer call after specific time
        val handler = Handler()
        // Moves the pager on to the next page, starting over after the last one
        val pageUpdate = Runnable {
            // With three items, the ticks show pages 0, 1 and 2. currentPage then reaches 3, is
            // reset to 0, and page 0 is scrolled to smoothly. The first tick, at 2.5 s, selects
            // page 0, which is already showing.
            if (currentPage == tutorialItems.size) currentPage = 0
            binding?.pager?.setCurrentItem(currentPage++, true)
        }
        // The runnable changes views, so it is handed to the task together with the handler
        // created on the thread running initialize.
        val timerTask = PostRunnableTask(handler, pageUpdate)
        // Runs first after 2500 ms and then every 2500 ms. This form of schedule is fixed-delay,
        // so a late run pushes the later ones back.
        pageTimer.schedule(timerTask, 2500, 2500)
        val tncLayout: LinearLayout = findViewById(R.id.layout_tnc)
        AppPromoHelper()
        tncLayout.findViewById<LinearLayout>(R.id.bottom)
        val terms = tncLayout.findViewById<TextView>(R.id.tvTerms)
        val privacy = tncLayout.findViewById<TextView>(R.id.tvPrivacy)
        // Shows the terms layout and turns its two texts into tappable links, each with its own
        // click listener.
        tncLayout.visibility = View.VISIBLE
        terms.isClickable = true
        // LinkMovementMethod lets link spans in the text react to taps.
        terms.movementMethod = LinkMovementMethod.getInstance()
        terms.setOnClickListener(TermsLinkListener(this))
        privacy.isClickable = true
        privacy.movementMethod = LinkMovementMethod.getInstance()
        privacy.setOnClickListener(PrivacyClickListener(this))


    }




    /**
     * SplashView callbacks this screen does not act on.
     */
    override fun onDataAvailable() {

    }

    override fun onDataUnavailable() {

    }

    override fun onBackPressed() {
        // The caller receives RESULT_CANCELED when the user leaves through back.
        setResult(RESULT_CANCELED)
        finish()
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy; the binding is still set, so the pager can still be reached
        // here.
        binding?.pager?.unregisterOnPageChangeCallback(pageListener)
        // cancel ends the timer thread and drops pending runs, so no further page changes are
        // queued for a destroyed activity.
        pageTimer.cancel()
    }
}
