/*
 * Hosts a UnityPlayer inside the main screen layout and relays lifecycle, configuration, memory,
 * key and touch events to it. bindView inflates activity_main, checks every required view and
 * builds the ActivityMainBinding. initialize then creates the player once and adds it to the
 * content panel frame, so bindView has to run first or the player is never attached. Every
 * forwarding call goes through the nullable mUnityPlayer, so events that arrive before initialize
 * are dropped or return false. When MultiWindowSupport allows a resizable window, pausing and
 * resuming move from onPause/onResume to onStop/onStart; the back key is routed through canBack to
 * hideUnity or exitFroUnity.
 */
package com.ar.galmetix.activity

import android.content.Intent
import android.content.res.Configuration
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings

import com.airbnb.lottie.LottieAnimationView
import com.ar.galmetix.base.BaseActivity
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.button.MaterialButton
import com.google.android.material.navigation.NavigationView
import com.unity3d.player.IUnityPlayerLifecycleEvents
import com.unity3d.player.MultiWindowSupport
import com.unity3d.player.UnityPlayer

import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R
import com.google.android.material.R as MaterialR
import com.applovin.mediation.adapters.google.R as GoogleAdapterR
import com.applovin.mediation.adapters.facebook.R as FacebookAdapterR

import app.ui.binding.ActivityMainBinding
import app.ui.binding.MainScreenBinding
import databinding.NavHeaderBinding
import app.ui.binding.SearchBarBinding
import app.ui.binding.SingleRootBinding
import app.ui.binding.IntroScreenBinding as UnityViewBinding
import app.ui.binding.IntroVideoBinding

/**
 * Open so subclasses can fill the empty hooks below; it is also the lifecycle listener handed to
 * the UnityPlayer constructor in initialize, which is why it implements
 * IUnityPlayerLifecycleEvents.
 */
open class UnityPlayerActivity : BaseActivity(), IUnityPlayerLifecycleEvents {
    /**
     * Created in initialize and reused if initialize runs again; onDestroy destroys the player but
     * leaves the reference set.
     */
    private var mUnityPlayer: UnityPlayer? = null
    /**
     * Null until bindView finishes; getView, initialize and canBack all read through it and
     * quietly do nothing or return false while it is null.
     */
    var binding: ActivityMainBinding?= null

    // Subclasses read the binding through this call as well as through the property.
    @JvmName("getMainBinding")
    fun getBinding(): ActivityMainBinding? = binding
    /**
     * initialize sets this to the shared UnityVisibilityCallback instance, whose invoke does
     * nothing.
     */
    var onUnityViewVisible: ((Boolean) -> Unit)?= null

    // Inflates activity_main and binds its views; a missing required view throws.
    override fun bindView() {
        // Inflated with no parent, so the root's XML layout params are not resolved against a
        // container; the root is later cast to DrawerLayout, which throws ClassCastException if
        // the layout root is another type.
        val view = layoutInflater.inflate(R.layout.activity_main, null, false)
        val btnProSideNav = ViewBindings.findChildViewById(view, R.id.btn_pro_side_nav) as MaterialButton?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btn_pro_side_nav))
        // The views that follow are searched under content_main, not the root, so each lookup is
        // scoped to the subtree it belongs to.
        val contentMain = ViewBindings.findChildViewById<View>(view, R.id.content_main)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.content_main))

        val adsContainer = ViewBindings.findChildViewById(contentMain, R.id.ads_container) as LinearLayoutCompat?
            ?: throw NullPointerException("Missing required view with ID: " + contentMain.resources.getResourceName(R.id.ads_container))
        val bottomNavigationBar = ViewBindings.findChildViewById(contentMain, R.id.bottom_navigation_bar) as BottomNavigationView?
            ?: throw NullPointerException("Missing required view with ID: " + contentMain.resources.getResourceName(R.id.bottom_navigation_bar))
        // These checks only assert presence: container, nav_host_fragment, toolbar_container,
        // lottieAnimationView, iv_next and navigation_view must exist but are not stored in any
        // binding.
        if ((ViewBindings.findChildViewById(contentMain, MaterialR.id.container) as ConstraintLayout?) == null) {
            throw NullPointerException("Missing required view with ID: " + contentMain.resources.getResourceName(MaterialR.id.container))
        }
        val dividerBottom = ViewBindings.findChildViewById<View>(contentMain, R.id.divider_bottom)
            ?: throw NullPointerException("Missing required view with ID: " + contentMain.resources.getResourceName(R.id.divider_bottom))
        val dividerTop = ViewBindings.findChildViewById<View>(contentMain, R.id.divider_top)
            ?: throw NullPointerException("Missing required view with ID: " + contentMain.resources.getResourceName(R.id.divider_top))
        val getPro = ViewBindings.findChildViewById(contentMain, R.id.get_pro) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: " + contentMain.resources.getResourceName(R.id.get_pro))
        val getRate = ViewBindings.findChildViewById(contentMain, R.id.get_rate) as AppCompatTextView?
            ?: throw NullPointerException("Missing required view with ID: " + contentMain.resources.getResourceName(R.id.get_rate))
        if ((ViewBindings.findChildViewById(contentMain, R.id.nav_host_fragment) as FragmentContainerView?) == null) {
            throw NullPointerException("Missing required view with ID: " + contentMain.resources.getResourceName(R.id.nav_host_fragment))
        }
        val searchView = ViewBindings.findChildViewById<View>(contentMain, R.id.search_view)
            ?: throw NullPointerException("Missing required view with ID: " + contentMain.resources.getResourceName(R.id.search_view))

        // back_button and toolbar take their ids from the aliased library R classes rather than
        // the app R.
        val backButton = ViewBindings.findChildViewById(searchView, GoogleAdapterR.id.back_button) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: " + searchView.resources.getResourceName(GoogleAdapterR.id.back_button))
        val searchBox = ViewBindings.findChildViewById(searchView, R.id.search_box) as AppCompatEditText?
            ?: throw NullPointerException("Missing required view with ID: " + searchView.resources.getResourceName(R.id.search_box))
        // searchView is cast to ConstraintLayout, so a different root type fails with
        // ClassCastException instead of the NullPointerException used for missing views.
        val searchBar = SearchBarBinding(searchView as ConstraintLayout, backButton, searchBox)

        val toolbar = ViewBindings.findChildViewById(contentMain, FacebookAdapterR.id.toolbar) as MaterialToolbar?
            ?: throw NullPointerException("Missing required view with ID: " + contentMain.resources.getResourceName(FacebookAdapterR.id.toolbar))
        if ((ViewBindings.findChildViewById(contentMain, R.id.toolbar_container) as ConstraintLayout?) == null) {
            throw NullPointerException("Missing required view with ID: " + contentMain.resources.getResourceName(R.id.toolbar_container))
        }
        val unityView = ViewBindings.findChildViewById<View>(contentMain, R.id.unity_view)
            ?: throw NullPointerException("Missing required view with ID: " + contentMain.resources.getResourceName(R.id.unity_view))

        val tutorialVideoView = ViewBindings.findChildViewById<View>(unityView, R.id.tutorial_video_view)
            ?: throw NullPointerException("Missing required view with ID: " + unityView.resources.getResourceName(R.id.tutorial_video_view))
        val tutorialVideo = IntroVideoBinding.bind(tutorialVideoView)
        val unityLoader = ViewBindings.findChildViewById<View>(unityView, R.id.unity_loader)
            ?: throw NullPointerException("Missing required view with ID: " + unityView.resources.getResourceName(R.id.unity_loader))
        if ((ViewBindings.findChildViewById(unityLoader, R.id.lottieAnimationView) as LottieAnimationView?) == null) {
            throw NullPointerException("Missing required view with ID: " + unityLoader.resources.getResourceName(R.id.lottieAnimationView))
        }
        val unityLoaderBinding = SingleRootBinding(unityLoader as ConstraintLayout)
        val unityViewContainer = ViewBindings.findChildViewById(unityView, R.id.unity_view_container) as FrameLayout?
            ?: throw NullPointerException("Missing required view with ID: " + unityView.resources.getResourceName(R.id.unity_view_container))
        val unityViewBinding = UnityViewBinding(unityView as ConstraintLayout, tutorialVideo, unityLoaderBinding, unityViewContainer)
        // Throws ClassCastException if content_main is not a ConstraintLayout; after this line the
        // compiler treats contentMain as one.
        contentMain as ConstraintLayout
        val mainScreen = MainScreenBinding(adsContainer, bottomNavigationBar, dividerBottom, dividerTop,
            getPro, getRate, searchBar, toolbar, unityViewBinding)
        val drawerLayout = view as DrawerLayout

        if ((ViewBindings.findChildViewById(view, R.id.iv_next) as ImageView?) == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.iv_next))
        }
        val llBottomSideNav = ViewBindings.findChildViewById(view, R.id.ll_bottom_side_nav) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ll_bottom_side_nav))
        val navAboutus = ViewBindings.findChildViewById(view, R.id.nav_aboutus) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.nav_aboutus))
        val navChangeLanguage = ViewBindings.findChildViewById(view, R.id.nav_change_language) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.nav_change_language))
        val navFeedback = ViewBindings.findChildViewById(view, R.id.nav_feedback) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.nav_feedback))
        val navHeader = ViewBindings.findChildViewById<View>(view, R.id.nav_header)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.nav_header))
        NavHeaderBinding.bind(navHeader)
        val navMoreapps = ViewBindings.findChildViewById(view, R.id.nav_moreapps) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.nav_moreapps))
        val navRateus = ViewBindings.findChildViewById(view, R.id.nav_rateus) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.nav_rateus))
        val navShareapp = ViewBindings.findChildViewById(view, R.id.nav_shareapp) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.nav_shareapp))
        if ((ViewBindings.findChildViewById(view, R.id.navigation_view) as NavigationView?) == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.navigation_view))
        }
        val selectedLanguage = ViewBindings.findChildViewById(view, R.id.selected_language) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.selected_language))

        // drawerLayout fills two constructor slots. binding is assigned only after every check
        // above has passed, so any throw leaves it null.
        binding = ActivityMainBinding(drawerLayout, btnProSideNav, mainScreen, drawerLayout,
            llBottomSideNav, navAboutus, navChangeLanguage, navFeedback,
            navMoreapps, navRateus, navShareapp, selectedLanguage)
    }

    override fun getView(): View? {
        // Null when bindView has not run or threw before assigning binding.
        return binding?.root
    }

    /**
     * The hook runs before setIntent, so inside newIntentReceived getIntent still returns the
     * previous intent while the argument holds the new one.
     */
    override fun onNewIntent(intent: Intent) {
        newIntentReceived(intent)
        setIntent(intent)
        mUnityPlayer?.newIntent(intent)
    }

    /**
     * loadDashboard runs first, before the player exists or is attached.
     */
    override fun initialize() {
        loadDashboard()
        // The "unity" extra is written back unchanged because updateUnityCommandLineArguments
        // returns its input; a missing extra is written back as null.
        val cmdLine = updateUnityCommandLineArguments(intent.getStringExtra("unity"))
        intent.putExtra("unity", cmdLine)
        // This guard makes a second initialize reuse the existing player rather than build
        // another.
        if (mUnityPlayer == null) {
            mUnityPlayer = UnityPlayer(this, this)
        }
        // If binding is null, the chain stops before addView and the player stays unattached.
        binding?.mainScreen?.contentPanel?.frame?.addView(mUnityPlayer)
        mUnityPlayer?.requestFocus()
        onUnityViewVisible=UnityVisibilityCallback.instance
    }

    /**
     * Empty hook; onNewIntent calls it before setIntent and before the player sees the intent.
     */
    open fun newIntentReceived(intent: Intent){

    }

    /**
     * Empty hook; initialize calls it first.
     */
    open fun loadDashboard(){

    }

    private fun updateUnityCommandLineArguments(cmdLine: String?): String? {
        return cmdLine
    }

    override fun onUnityPlayerUnloaded() {
        // Sends the whole task to the background instead of finishing, so the activity and the
        // player object stay alive.
        moveTaskToBack(true)
    }

    override fun onUnityPlayerQuitted() {
    }

    /**
     * Empty here, and no method in this class calls it.
     */
    open fun GetPreviewImagePath(lastCaptureImagePath: String) {

    }



    /**
     * Empty here, and no method in this class calls it.
     */
    open fun CloseUnity(){

    }

    /**
     * Empty here, and no method in this class calls it.
     */
    open fun ShowSavedImages(){

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Log.d("UnityPlayerActivity", "onConfigurationChanged A14 : ")
        // Forwarded after super so the activity's own configuration is updated first.
        mUnityPlayer?.configurationChanged(newConfig)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        Log.d("UnityPlayerActivity", "onWindowFocusChanged A14 : ")
        super.onWindowFocusChanged(hasFocus)
        mUnityPlayer?.windowFocusChanged(hasFocus)
    }

    override fun onDestroy() {
        Log.d("UnityPlayerActivity", "onDestroy A14 : ")
        // The player is destroyed before super.onDestroy tears down the activity.
        mUnityPlayer?.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        Log.d("UnityPlayerActivity", "onPause A14 : ")
        super.onPause()
        // Saved on every pause, even when the method returns early just below.
        MultiWindowSupport.saveMultiWindowMode(this)
        // With resizable windows allowed, the player is not paused here; onStop pauses it instead.
        if (MultiWindowSupport.getAllowResizableWindow(this)) {
            return
        }
        mUnityPlayer?.pause()
    }

    override fun onResume() {
        Log.d("UnityPlayerActivity", "onResume A14 : ")
        super.onResume()
        // Example: resizable allowed and mode not changed to true gives an early return, because
        // onStart already resumed the player; resizable not allowed always resumes here.
        if (MultiWindowSupport.getAllowResizableWindow(this) && !MultiWindowSupport.isMultiWindowModeChangedToTrue(
                this
            )
        ) {
            return
        }
        mUnityPlayer?.resume()
    }

    override fun onStart() {
        Log.d("UnityPlayerActivity", "onStart A14 : ")
        super.onStart()
        // Acts only when resizable windows are allowed, the case that onPause and onResume skip.
        if (!MultiWindowSupport.getAllowResizableWindow(this)) {
            return
        }
        mUnityPlayer?.resume()
    }

    override fun onStop() {
        Log.d("UnityPlayerActivity", "onStop A14 : ")
        super.onStop()
        // Mirrors onStart: without resizable windows the pause already happened in onPause.
        if (!MultiWindowSupport.getAllowResizableWindow(this)) {
            return
        }
        mUnityPlayer?.pause()
    }

    override fun onLowMemory() {
        Log.d("UnityPlayerActivity", "onLowMemory A14 : ")
        super.onLowMemory()
        mUnityPlayer?.lowMemory()
    }

    override fun onTrimMemory(level: Int) {
        Log.d("UnityPlayerActivity", "onTrimMemory A14 : ")
        super.onTrimMemory(level)
        // Only the critical level is forwarded; levels such as TRIM_MEMORY_RUNNING_LOW or
        // TRIM_MEMORY_UI_HIDDEN are ignored.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL) {
            mUnityPlayer?.lowMemory()
        }
    }

    // Force event injection by overriding dispatchKeyEvent().
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // ACTION_MULTIPLE events skip normal dispatch and go to the player, and report false with
        // no player. Every other action takes the standard path, which ends in onKeyDown and
        // onKeyUp below.
        return if (event.action == KeyEvent.ACTION_MULTIPLE) (mUnityPlayer?.injectEvent(event) ?: false) else super.dispatchKeyEvent(
            event
        )
    }

    // Pass any events not handled by (unfocused) views straight to UnityPlayer.
    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        // super.onKeyUp is never called, so every key-up, back included, goes only to the player.
        return mUnityPlayer?.onKeyUp(keyCode, event) ?: false
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The back key never reaches the player: a visible content panel leads to hideUnity,
        // otherwise exitFroUnity runs. Both paths return false, so the event is reported as
        // unhandled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Log.d("UnityPlayerActivity", "onKeyDown A14 : " + canBack())
            if(canBack()){
                hideUnity()
            }else{
                exitFroUnity()
            }
            return false
        }
        // Other keys go to the player; the result is false when it does not exist.
        return mUnityPlayer?.onKeyDown(keyCode, event) ?: false
    }

    /**
     * Empty hook, reached from onKeyDown when back arrives while the content panel is not visible.
     */
    open fun exitFroUnity(){

    }


    /**
     * Empty here, and no method in this class calls it.
     */
    open fun showUnity(){

    }

    /**
     * True when the Unity view (the content panel) is visible. A null anywhere in the chain gives
     * false.
     */
    fun canBack():Boolean{
        return binding?.mainScreen?.contentPanel?.root?.visibility == View.VISIBLE
    }

    /**
     * Empty hook, reached from onKeyDown when back arrives while the content panel is visible.
     */
    open fun hideUnity(){

    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Touch events that reach the activity go to the player, and return false when it does not
        // exist.
        return mUnityPlayer?.onTouchEvent(event) ?: false
    }

    override fun onGenericMotionEvent(event: MotionEvent): Boolean {
        // Same routing as onTouchEvent, for generic motion events.
        return mUnityPlayer?.onGenericMotionEvent(event) ?: false
    }
}
