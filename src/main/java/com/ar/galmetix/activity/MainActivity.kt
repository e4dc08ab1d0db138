/*
 * Hosts the app's main screen once `loadDashboard` has run. That method builds the navigation
 * graph, the bottom bar, the drawer and the toolbar search, and it sends any `click_value` string
 * to a delayed router. Destination changes switch the toolbar, title, icon and search views on and
 * off. The Unity side calls back through the `UnityCallback` overrides, which hide Unity and then
 * navigate. When no update is taken, the activity runs launch-count prompts and full-ad loading,
 * re-registers a messaging id when stored device facts differ, and subscribes to Firebase
 * messaging topics. Most methods reach `navController` with null-safe calls, so they do nothing
 * until `initNavGraph` has set it.
 */
package com.ar.galmetix.activity

import navigation.Logger
import ads.loader.AdManager
import ads.loader.AdConfigLoader
import ads.loader.GcmResponseHandler
import ads.loader.InitRunnable
import ads.loader.RateDialog
import ads.loader.TopicCreateListener
import ads.loader.TopicSubscribeListener
import ads.loader.TopicUnsubscribeListener
import analytics.AnalyticsLogger
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.navigation.NavigationBarView
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.firebase.messaging.FirebaseMessaging
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R
import config.AppConfig
import config.AppSettings
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import app.utils.AppVersionUtil
import engine.app.ui.AboutUsActivity
import ads.AppPromoHelper
import java.lang.ref.WeakReference
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import provider.AdRequestOptions
import app.ads.AdRequestManager
import app.net2.DataResponse
import unity.UnityCallback
import update.InAppUpdateManager
import update.InstallStateListener
import update.UpdateInfoFailureListener
import update.UpdateInfoSuccessListener
import app.ui.PermissionSets
import app.ui.PrefsEditor
import app.lifecycle.AppViewModel

/**
 * Serves as the navigation listener, the Unity callback target and the click listener for every
 * drawer and toolbar view, so a single `onClick` sorts all those clicks by view id.
 */
class MainActivity : UnityBaseActivity(), NavController.OnDestinationChangedListener,
    UnityCallback, View.OnClickListener {

    /**
     * Activity-scoped view model, created lazily on first access and kept across configuration
     * changes.
     */
    val model by viewModels<AppViewModel>()
    /**
     * Created only once by `initObject`, and read later for `KEY_COUNTRY_POS` and
     * `FIRST_DASHBOARD_USER`; it stays null, and those reads fall back to defaults, if
     * `initObject` has not run.
     */
    private var prefs: PrefsEditor? = null
    /**
     * Built once in `initObject`; `onActivityResult` later takes its install-state listener and
     * update manager to unregister them.
     */
    private var inAppUpdateManager: InAppUpdateManager? = null
    /**
     * Null until `initNavGraph` stores the nav host's controller.
     */
    private var navController: NavController? = null
    private var appBarConfiguration: AppBarConfiguration? = null

    /**
     * Called after every change to the search input with the whole current text; clearing the
     * input through the search helpers therefore calls it with an empty string.
     */
    var searchCallback: ((q: String) -> Unit)? = null

    /**
     * Registered for the local action `Exit_Mapper_For_App` in `addBroadcastForExit` and removed
     * in `onDestroy`; it sends the `click_value` extra through the same delayed router as the
     * launch intent.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val a14 = intent.getStringExtra("click_value")
            handleMapper(a14)
        }
    }

    /**
     * The activity's own destination listener, added in `initNavGraph`. The dashboard and More
     * tabs show the full chrome with title and icon, then let `mangeProButtonVisibility` hide them
     * again. History keeps the chrome but hides title and icon and leaves search as it is. Any
     * other destination hides the search item and all chrome.
     */
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        getBinding()?.mainScreen?.bottomNavigationBar?.menu

        when (destination.id) {
            R.id.nav_unity_dashboard -> {
                hideUnhiddenToolbar(false)
                enableDisableSearchView(false)
                getBinding()?.mainScreen?.titleView?.visibility = View.VISIBLE
                getBinding()?.mainScreen?.iconView?.visibility = View.VISIBLE
                // This call may undo the two visibility lines above, for example when
                // `AppSettings.hideProButton` is "1".
                mangeProButtonVisibility()
            }
            R.id.nav_more -> {
                hideUnhiddenToolbar(false)
                enableDisableSearchView(false)
                getBinding()?.mainScreen?.titleView?.visibility = View.VISIBLE
                getBinding()?.mainScreen?.iconView?.visibility = View.VISIBLE
                mangeProButtonVisibility()
            }

            R.id.nav_history -> {
                hideUnhiddenToolbar(false)
                getBinding()?.mainScreen?.titleView?.visibility = View.GONE
                getBinding()?.mainScreen?.iconView?.visibility = View.GONE
            }

            else -> {
                enableDisableSearchView(false)
                getBinding()?.mainScreen?.titleView?.visibility = View.GONE
                getBinding()?.mainScreen?.iconView?.visibility = View.GONE
                // Runs last so the toolbar, bottom bar and dividers are hidden together on
                // full-screen destinations.
                hideUnhiddenToolbar(true)
            }
        }
    }

    /**
     * Showing only reveals the toolbar's search menu item, not the search bar. Hiding also closes
     * the bar and clears its text, which fires the text watcher with "".
     */
    fun enableDisableSearchView(isVisible: Boolean = false) {
        if (!isVisible) {
            getBinding()?.mainScreen?.searchView?.root?.visibility = View.GONE
            getBinding()?.mainScreen?.searchView?.input?.text?.clear()
        }
        getBinding()?.mainScreen?.toolbar?.menu?.findItem(R.id.action_search)?.isVisible = isVisible
    }

    /**
     * The default argument is read from `isSearchModeEnabled` at each call, so callers set that
     * flag first and then call with no argument. The search bar and the toolbar are swapped, so
     * only one of them is visible at a time.
     */
    private fun enableSearchView(b: Boolean = isSearchModeEnabled) {
        val binding = getBinding()
        if (binding?.mainScreen == null) return
        if (b) {
            // Focus is requested before the bar is shown, so the keyboard opened by the menu
            // handler targets this input.
            binding.mainScreen.searchView.input.requestFocus()
            binding.mainScreen.searchView.root.visibility = View.VISIBLE
            binding.mainScreen.toolbar.visibility = View.GONE
        } else {
            // Clearing before hiding sends "" to `searchCallback`, which resets any filtered list
            // before the bar disappears.
            binding.mainScreen.searchView.input.text?.clear()
            hideKeyBoard(binding.mainScreen.searchView.input)
            binding.mainScreen.toolbar.visibility = View.VISIBLE
            binding.mainScreen.searchView.root.visibility = View.GONE
        }
    }

    private fun getCurrentFragment(): Fragment? {
        val fragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        val currentDestination = navController?.currentDestination as FragmentNavigator.Destination
        val currentDestinationClassName = currentDestination.className
            ?: throw IllegalStateException("Fragment class was not set")
        fragment?.run {
            childFragmentManager.fragments.filterNotNull().forEach {
                if (it.javaClass.name == currentDestinationClassName)
                    return it
            }
        }
        return null
    }

    /**
     * A null value does nothing. Otherwise each call posts its own runnable to the main looper
     * 2000 ms later, so two quick calls each act. Keys that match no branch are ignored.
     */
    private fun handleMapper(a14: String?) {
        if (a14 != null) {
            Log.d("MainActivity", "handleMapper A14 : $a14")
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                when (a14) {
                    "KEY_TUTORIAL_PAGE" -> {
                        startTutorialActivity(this)
                    }

                    "KEY_AR_DASHBOARD_PAGE" -> {}

                    "KEY_MORE_PAGE" -> {
                        // Goes through bar selection, so the full ad and the tab nav options in
                        // `setupWithNavController` apply.
                        navigateToBottomNavigation(R.id.nav_more)
                    }

                    "KEY_PDF_SCANNER" -> {
                        // The `true` path still checks permissions first and may only request
                        // them.
                        openPDFScanner(true)
                    }

                    "KEY_QR_SCANNER" -> {
                        openQRScanning()
                    }

                    "KEY_CAPTURE_PREVIEW_PAGE" -> {
                        // Navigates without a bundle, unlike `GetPreviewImagePath`, which passes
                        // `image_capture_path`.
                        navController?.navigate(R.id.nav_preview_fragment)
                    }
                }
            }, 2000)
        }
    }

    /**
     * Toolbar, bottom bar and both dividers always switch together, so no partial chrome is left
     * visible.
     */
    private fun hideUnhiddenToolbar(hide: Boolean = false) {
        getBinding()?.mainScreen?.run {
            if (hide) {
                toolbar.visibility = View.GONE
                bottomNavigationBar.visibility = View.GONE
                dividerTop.visibility = View.GONE
                dividerBottom.visibility = View.GONE
            } else {
                toolbar.visibility = View.VISIBLE
                bottomNavigationBar.visibility = View.VISIBLE
                dividerTop.visibility = View.VISIBLE
                dividerBottom.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Sends every drawer item and the toolbar title, icon and search-close views to `onClick`. It
     * must run after the binding exists, since every step is skipped when `getBinding()` is null.
     */
    private fun initClickLister() {
        getBinding()?.run {
            languageItem.setOnClickListener(this@MainActivity)
            rateItem.setOnClickListener(this@MainActivity)
            shareItem.setOnClickListener(this@MainActivity)
            moreAppItem.setOnClickListener(this@MainActivity)
            feedbackItem.setOnClickListener(this@MainActivity)
            aboutItem.setOnClickListener(this@MainActivity)
            proButton.setOnClickListener(this@MainActivity)
        }
        getBinding()?.mainScreen?.apply {
            titleView?.setOnClickListener(this@MainActivity)
            iconView?.setOnClickListener(this@MainActivity)
            searchView?.icon?.setOnClickListener(this@MainActivity)
            // The drawer is locked closed in `loadDashboard`, so this navigation icon is the only
            // way to open it.
            toolbar?.setNavigationOnClickListener {
                openCloseDrawer()
            }
            // Any toolbar menu item, not just search, enters search mode; returning true marks the
            // click as handled.
            toolbar?.setOnMenuItemClickListener {
                isSearchModeEnabled = true
                enableSearchView()
                val searchEditText = getBinding()?.mainScreen?.searchView?.input
                // The `!!` requires the search input to exist; the flag and bar are already
                // switched by then.
                showKeyboard(searchEditText!!)
                true
            }

            // Only `afterTextChanged` acts, passing the full text; `toString()` on a null
            // `Editable` would pass the string "null".
            searchView?.input?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

                override fun afterTextChanged(p0: Editable?) {
                    searchCallback?.invoke(p0.toString())
                }

            })
        }
    }

    /**
     * Fails with a cast exception if `nav_host_fragment` is not a `NavHostFragment`. The activity
     * listener is added before the bar listener, so both react to each destination change.
     */
    private fun initNavGraph() {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController
            ?: throw IllegalStateException("NavController is not available before onCreate()")
        this.navController = navController
        navController.addOnDestinationChangedListener(this)

        getBinding()?.mainScreen?.bottomNavigationBar?.run {
            // Calls the private `setupWithNavController` below, not the `NavigationUI` helper, so
            // each tab selection also shows a full ad.
            setupWithNavController(this, navController)
        }
    }

    /**
     * Repeat calls reuse `prefs` and the update manager but start a new update-info request each
     * time, with fresh success and failure listeners.
     */
    private fun initObject() {
        if (prefs == null)
            prefs = PrefsEditor(this)
        if (inAppUpdateManager == null)
            inAppUpdateManager = InAppUpdateManager(this)
        // The update manager gets its `AppUpdateManager` and install-state listener before the
        // info task's listeners are attached, so `onActivityResult` can later unregister that
        // listener.
        inAppUpdateManager?.let { updateManager ->
            val appUpdateManager = AppUpdateManagerFactory.create(updateManager.context)
            updateManager.appUpdateManager = appUpdateManager
            val appUpdateInfo = appUpdateManager.appUpdateInfo
            updateManager.installStateListener = InstallStateListener(updateManager)
            appUpdateInfo.addOnSuccessListener(UpdateInfoSuccessListener(updateManager, this))
                .addOnFailureListener(UpdateInfoFailureListener(this))
        }

        // The list order must match the positions stored under `KEY_COUNTRY_POS`: position 0 is
        // English(US) and 12 is Turkish.
        getBinding()?.countryText?.run {
            val langList = arrayOf(
                "English(US)",
                "Arabic",
                "French",
                "German",
                "Hindi",
                "Italian",
                "Japanese",
                "Korean",
                "Portuguese",
                "Russian",
                "Spanish",
                "Thai",
                "Turkish",
            )
            val langArrayPos = prefs?.preferences?.getInt("KEY_COUNTRY_POS", 0)
            // A missing key or null `prefs` gives 0, which shows English(US).
            text = langList[langArrayPos ?: 0]
        }


    }

    /**
     * The history check wins over everything else: there the search item shows and title, icon and
     * pro layout hide. Otherwise `hideProButton` equal to "1" hides all three, and any other value
     * shows all three.
     */
    private fun mangeProButtonVisibility() {
        val isHistoryFragmentShown = navController?.currentDestination?.let {
            it.id == R.id.nav_history
        }
        if (isHistoryFragmentShown == true) {
            enableDisableSearchView(true)
            getBinding()?.mainScreen?.titleView?.visibility = View.GONE
            getBinding()?.mainScreen?.iconView?.visibility = View.GONE
            getBinding()?.proLayout?.visibility = View.GONE
        } else if (AppSettings.hideProButton == "1") {
            getBinding()?.mainScreen?.titleView?.visibility = View.GONE
            getBinding()?.mainScreen?.iconView?.visibility = View.GONE
            getBinding()?.proLayout?.visibility = View.GONE
        } else {
            getBinding()?.mainScreen?.titleView?.visibility = View.VISIBLE
            getBinding()?.mainScreen?.iconView?.visibility = View.VISIBLE
            getBinding()?.proLayout?.visibility = View.VISIBLE
        }
    }

    // True if the destination or one of its parents has the given id
    internal fun NavDestination.matchDestination(destId: Int): Boolean {
        // Walks up the parent chain, so for a screen nested in a graph with id X,
        // `matchDestination(X)` is true and a tab bound to X stays checked on every screen inside
        // it.
        return generateSequence(this) { it.parent }.any { it.id == destId }
    }

    /**
     * Only request code 530 is handled here. When its result is not `RESULT_OK`, the install-state
     * listener is unregistered and the launch flow in `onUpdateNotAvailable` runs instead.
     * `RESULT_OK` does nothing here, and `super` is called in every case.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 530) {
            if (resultCode != RESULT_OK) {
                inAppUpdateManager?.let { updateManager ->
                    val installStateListener = updateManager.installStateListener
                    if (installStateListener != null) {
                        updateManager.appUpdateManager?.unregisterListener(installStateListener)
                    }
                }
                onUpdateNotAvailable()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Toggles the drawer. Opening it also removes the header banner, which the drawer listener in
     * `loadDashboard` adds back on close.
     */
    private fun openCloseDrawer() {
        getBinding()?.run {
            if (drawer.isOpen) {
                drawer.close()
            } else {
                drawer.open()
                getBinding()?.mainScreen?.headerLayout?.removeAllViews()
            }
        }
    }

    /**
     * Uses non-null access to the `mainScreen` views, so the binding must hold them. Drawer
     * actions end with `openCloseDrawer`, which closes the drawer because it is open when the item
     * is tapped.
     */
    override fun onClick(v: View?) {
        val binding = getBinding() ?: return

        when (v?.id) {
            // Leaves search mode; `enableSearchView` then clears the text, hides the keyboard and
            // brings the toolbar back.
            binding.mainScreen.searchView.icon.id -> {
                isSearchModeEnabled = false
                enableSearchView()
            }

            binding.languageItem.id -> {
                startLanguageActivity(this, false)
                AnalyticsLogger.logEvent(this, "DASHBOARD_MORE_LANGUAGE")
                openCloseDrawer()
            }

            binding.rateItem.id -> {
                AnalyticsLogger.logEvent(this, "DASHBOARD_MORE_RATE")
                RateDialog.show(this@MainActivity, true)
                openCloseDrawer()
            }

            binding.shareItem.id -> {
                AnalyticsLogger.logEvent(this, "DASHBOARD_MORE_SHARE")
                AppPromoHelper.shareApp(this)
                openCloseDrawer()

            }

            binding.moreAppItem.id -> {
                AnalyticsLogger.logEvent(this, "DASHBOARD_MORE_MOREAPP")
                AppPromoHelper()
                AppPromoHelper.openMoreApps(this)
                openCloseDrawer()
            }

            binding.feedbackItem.id -> {
                AnalyticsLogger.logEvent(this, "DASHBOARD_MORE_FEEDBACK")
                AppPromoHelper()
                AppPromoHelper.sendFeedback(this@MainActivity)
                openCloseDrawer()
            }

            binding.aboutItem.id -> {
                AnalyticsLogger.logEvent(this, "DASHBOARD_MORE_ABOUT")
                AdManager.getInstance()
                AppConfig(this)
                startActivity(Intent(this, AboutUsActivity::class.java))
                openCloseDrawer()
            }

            // The drawer pro button and the toolbar icon both open remove-ads with page id
            // `Billing_PageId`. Only this one closes the drawer, and only the icon logs an event.
            binding.proButton.id -> {
                AdManager.getInstance()
                AdManager.showRemoveAds(this, "Billing_PageId")
                openCloseDrawer()
            }

            // Opens the same rate dialog as the drawer's rate item, but logs no event.
            binding.mainScreen.titleView.id -> {
                RateDialog.show(this@MainActivity, true)
            }

            binding.mainScreen.iconView.id -> {
                AnalyticsLogger.logEvent(this, "DASHBOARD_PRO_BUTTON")
                AdManager.getInstance()
                AdManager.showRemoveAds(this, "Billing_PageId")
            }
        }
    }

    private fun openMore() {
        Navigation.findNavController(this, R.id.nav_host_fragment).navigate(R.id.nav_more, null, null)
    }

    /**
     * Each selection shows a full ad and then navigates with tab options. Its return value tells
     * the bar whether to mark the item selected: true only when the new destination is the item or
     * lies inside it. An `IllegalArgumentException` from an unknown id gives false.
     */
    private fun setupWithNavController(navigationBarView: NavigationBarView, navController: NavController) {
        navigationBarView.setOnItemSelectedListener { item ->
            showFullAds()
            // The `!!` calls require a current destination that has a parent graph, which holds
            // once the nav host has started.
            val graph = navController.currentDestination!!.parent!!
            val enterAnim: Int
            val exitAnim: Int
            val popEnterAnim: Int
            val popExitAnim: Int
            // Activity destinations use view animations from `R.anim`; fragment destinations use
            // animators from `R.animator`.
            if (graph.findNode(item.itemId) is ActivityNavigator.Destination) {
                enterAnim = R.anim.nav_default_enter_anim
                exitAnim = R.anim.nav_default_exit_anim
                popEnterAnim = R.anim.nav_default_pop_enter_anim
                popExitAnim = R.anim.nav_default_pop_exit_anim
            } else {
                enterAnim = R.animator.nav_default_enter_anim
                exitAnim = R.animator.nav_default_exit_anim
                popEnterAnim = R.animator.nav_default_pop_enter_anim
                popExitAnim = R.animator.nav_default_pop_exit_anim
            }
            // pop up to the graph's start destination unless the item is a secondary one
            val popUpToId: Int
            val saveState: Boolean
            // For example, order 0 masks to 0, so navigation pops back to the start destination,
            // keeping it on the stack; an order of 0x10000 masks to nonzero, so popUpTo is -1.
            if ((item.order and 0x30000) == 0) {
                popUpToId = navController.graph.startDestination
                saveState = true
            } else {
                popUpToId = -1
                saveState = false
            }
            // Single-top keeps a reselected tab from stacking a second copy of its destination.
            val navOptions = NavOptions.Builder().setLaunchSingleTop(true).setPopUpTo(popUpToId, false)
                .setEnterAnim(enterAnim).setExitAnim(exitAnim).setPopEnterAnim(popEnterAnim).setPopExitAnim(popExitAnim)
                .build()
            try {
                navController.navigate(item.itemId, null, navOptions)
                val currentDestination = navController.currentDestination
                currentDestination != null &&
                        generateSequence(currentDestination) { it.parent }.any { it.id == item.itemId }
            } catch (e: IllegalArgumentException) {
                false
            }
        }

        // When the destination changes, set the selected state of the navigation bar's
        // menu item to reflect the current destination
        val weakReference = WeakReference(navigationBarView)
        navController.addOnDestinationChangedListener(object : NavController.OnDestinationChangedListener {
            override fun onDestinationChanged(
                controller: NavController,
                destination: NavDestination,
                bundle: Bundle?
            ) {
                val view: NavigationBarView? = weakReference.get()
                if (view == null) {
                    navController.removeOnDestinationChangedListener(this)
                    return
                }
                val menu: Menu = view.menu
                // Checks every menu item whose id is the destination or one of its parents.
                var h = 0
                val size: Int = menu.size()
                while (h < size) {
                    val item: MenuItem = menu.getItem(h)
                    if (destination.matchDestination(item.itemId)) {
                        item.isChecked = true
                    }
                    h++
                }
                return
            }
        })
    }

    /**
     * Android 13 (SDK 33) and later uses the media permission set, older versions use the storage
     * set. Only when every permission is granted does the scanner open, with a full ad; otherwise
     * permissions are requested under code 176.
     */
    fun openPDFScanner(fromBanner: Boolean) {
        val permissions = if (Build.VERSION.SDK_INT >= 33) PermissionSets.mediaPermissions else PermissionSets.storagePermissions
        val hasAllPermission = permissions.all { checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }
        // open the PDF scanner if all permissions are already granted
        if (hasAllPermission) {
            openPDFScanner()
            showFullAds()
        } else {
            requestPermissions(permissions, 176)
        }
    }

    /**
     * A cancelled request gives an empty `grantResults` and does nothing. On success, the call
     * below checks the permissions again and then opens the scanner.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The scanner opens once every permission asked for under 176 is granted.
        if (requestCode == 176 && grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            openPDFScanner(false)
        }
    }

    /**
     * Back handling from Unity works in stages. An active search is closed first. On More, the
     * exit prompt shows. Any other screen switches to the More tab. For example, on History the
     * first call opens More and the second shows the exit prompt.
     */
    override fun exitFroUnity() {
        if (isSearchModeEnabled) {
            isSearchModeEnabled = false
            enableSearchView()
        } else {
            Log.d("MainActivity", "onDestinationChanged A14 : 2131362838 ${navController?.currentDestination?.id}")
            var currentFragmentMore: Boolean = navController?.currentDestination?.let {
                it.id == R.id.nav_more
            } == true
            if (currentFragmentMore) {
                AdManager.getInstance().showExitPrompt(getBinding()?.root, this)
            } else {
                Log.d("MainActivity", "exitFroUnity A14 : ")
                if (navController?.currentDestination?.id != R.id.nav_more) {
                    navigateToBottomNavigation(R.id.nav_more)
                }
            }
        }
    }

    /**
     * Unity asks for saved images: Unity is hidden, the History tab is selected, then a full ad
     * shows.
     */
    override fun ShowSavedImages() {
        hideUnity()
        startHistoryPage()
        showFullAds()
    }

    /**
     * The capture path travels in the bundle under `image_capture_path` to the preview
     * destination; Unity is hidden before navigating.
     */
    override fun GetPreviewImagePath(lastCaptureImagePath: String) {
        Log.d("MainActivity", "GetPreviewImagePath A14 : $lastCaptureImagePath")
        hideUnity()
        val bundle = Bundle().apply {
            putString("image_capture_path", lastCaptureImagePath)
        }
        navController?.navigate(R.id.nav_preview_fragment, bundle, null)
        showFullAds()
    }

    /**
     * Read as the default argument of `enableSearchView`. The toolbar menu sets it true; the
     * search icon and `exitFroUnity` set it false.
     */
    private var isSearchModeEnabled = false

    /**
     * Goes through bar selection, so the History tab's ad and nav options apply.
     */
    fun startHistoryPage() {
        navigateToBottomNavigation(R.id.nav_history)
        hideUnity()
    }

    private fun addBroadcastForExit() {
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, IntentFilter("Exit_Mapper_For_App"))
    }

    /**
     * Setting `selectedItemId` runs the bar's item listener, which navigates and shows a full ad.
     * Unity is hidden afterwards.
     */
    private fun navigateToBottomNavigation(tabId: Int) {
        getBinding()?.mainScreen?.bottomNavigationBar?.menu?.findItem(tabId)?.isChecked = true
        getBinding()?.mainScreen?.bottomNavigationBar?.selectedItemId = tabId
        hideUnity()
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver)
    }

    /**
     * Setup order matters. `initObject` fills `prefs` before the first-user check. `initNavGraph`
     * sets `navController` before any click can navigate. The click value is routed last. Any
     * exception is logged and stops the remaining steps.
     */
    override fun loadDashboard() {
        try {
            initObject()
            initNavGraph()
            initClickLister()
            askNotificationPermission()
            // The banner is added to the header here and again each time the drawer closes, since
            // opening the drawer removes it.
            getBinding()?.mainScreen?.headerLayout?.addView(getBanner())
            addBroadcastForExit()
            // The key defaults to true, so the first-user event is logged on the first dashboard
            // load only, and false is saved right away.
            if (prefs?.preferences?.getBoolean("FIRST_DASHBOARD_USER", true) == true) {
                prefs?.let {
                    it.editor.putBoolean("FIRST_DASHBOARD_USER", false).apply()
                }

                AnalyticsLogger.logEvent(this, "DASHBOARD_FIRST_USER")
            }
            // Locked closed, the drawer cannot be swiped open; only `openCloseDrawer` moves it.
            getBinding()?.drawer?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            getBinding()?.drawer?.let { drawer ->
                val drawerListener = object : DrawerLayout.DrawerListener {
                    override fun onDrawerClosed(drawerView: View) {
                        getBinding()?.mainScreen?.headerLayout?.addView(getBanner())
                    }

                    override fun onDrawerStateChanged(newState: Int) {

                    }

                    override fun onDrawerOpened(drawerView: View) {

                    }

                    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {

                    }
                }
                drawer.addDrawerListener(drawerListener)
            }

            // handle the click value passed with the launch intent
            handleMapper(intent.getStringExtra("click_value"))
        } catch (e: Exception) {
            Log.e("MainActivity", "loadDashboard setup failed", e)
        }
    }

    /**
     * With no controller, the default up handling runs. Once a controller exists, a null
     * `appBarConfiguration` makes this return false. Otherwise `super` runs only when
     * `NavigationUI` does not handle up.
     */
    override fun onSupportNavigateUp(): Boolean {
        val navController = this.navController ?: return super.onSupportNavigateUp()
        val configuration = this.appBarConfiguration ?: return false

        val handled = NavigationUI.navigateUp(navController, configuration)

        return if (!handled) {
            super.onSupportNavigateUp()
        } else {
            true
        }
    }

    /**
     * A new intent first selects the dashboard tab and lets `AdManager` handle the intent; its
     * click value then routes 2000 ms later, after that tab switch.
     */
    override fun newIntentReceived(intent: Intent) {
        navigateToBottomNavigation(R.id.nav_unity_dashboard)
        AdManager.getInstance()
        AdManager.handleNewIntent(this)
        handleMapper(intent.getStringExtra("click_value"))
    }

    override fun onUpdateAvailable() {
    }

    /**
     * Saves this class name as `DashboardName` with `commit`, which writes synchronously.
     * Non-premium users get launch prompts, then a full-ad load. Every user then gets the
     * rate-dialog setup, update dialogs, the messaging-id check, topic subscription, and a delayed
     * `InitRunnable`.
     */
    override fun onUpdateNotAvailable() {
        val adManager = AdManager.getInstance()
        val prefs = PreferenceManager.getDefaultSharedPreferences(this)
        val editor = prefs.edit()
        editor.putString("DashboardName", MainActivity::class.java.name)
        editor.commit()
        if (!AppSettings.isPremium(this)) {
            Logger.log("CHECK CHECK 1 PRO " + AppSettings.proPurchased)
            Logger.log("CHECK CHECK 2 WEEKLY " + AppSettings.weeklyPurchased)
            Logger.log("CHECK CHECK 3 MONTHLY " + AppSettings.monthlyPurchased)
            Logger.log("CHECK CHECK 4 QUARTERLY " + AppSettings.quarterlyPurchased)
            Logger.log("CHECK CHECK 5 HALF_YEARLY " + AppSettings.halfYearPurchased)
            Logger.log("CHECK CHECK 6 YEARLY " + AppSettings.yearlyPurchased)
            Logger.log("here inside applaunch 02")
            // a prompt matching the launch count skips the repeating prompts below
            run launchPrompt@{
                if (AppSettings.launchPrompts != null && AppSettings.launchPrompts!!.size > 0) {
                    for (k in 0..<AppSettings.launchPrompts!!.size) {
                        val rate: Int = AppPromoHelper.parseInt(AppSettings.launchPrompts!![k].rate)
                        val cpStart: Int = AppPromoHelper.parseInt(AppSettings.launchPrompts!![k].cpStart)
                        val cpCount: Int = AppPromoHelper.parseInt(AppSettings.launchPrompts!![k].cpCount)
                        val removeAds: Int = AppPromoHelper.parseInt(AppSettings.launchPrompts!![k].removeAds)
                        Logger.log(
                            "handle launch count  " + AppConfig.launchCount + " " + rate + " " + cpStart + " " + cpCount + " " + removeAds
                        )
                        if (AppConfig.launchCount == rate) // Rate popup
                        {
                            Logger.log("handle launch prompt inside 1 rate")
                            if (adManager.rateDialog == null) {
                                adManager.rateDialog = RateDialog()
                            }

                            RateDialog.show(this, false)
                            return@launchPrompt
                        } else if (AppConfig.launchCount == cpStart) {
                            Logger.log("handle launch prompt ding check inside 2 cp start")
                            AdManager.showCrossPromotion(this)
                            return@launchPrompt
                        } else if (AppConfig.launchCount == removeAds) {
                            Logger.log("handle launch prompt inside 4 removeads")
                            AdManager.showRemoveAds(this, "v2CallonAppLaunch")
                            return@launchPrompt
                        }
                    }
                }
                Logger.log(
                    "handle launch prompt repease " + AppConfig.launchCount + " " + AppSettings.promptRepeat + "  " + AppSettings.cpExitRepeat + "  " + AppSettings.rateRepeat
                )
                // Only the first matching repeat rule fires. For example, with `launchCount` 6,
                // `cpExitRepeat` "3" and `rateRepeat` "2", cross-promotion shows and the rate
                // dialog does not. Null or empty rules are skipped.
                if (AppSettings.cpExitRepeat != null && !AppSettings.cpExitRepeat.equals(
                        "",
                        ignoreCase = true
                    ) && AppConfig.launchCount % AppPromoHelper.parseInt(AppSettings.cpExitRepeat) == 0
                ) {
                    Logger.log("handle launch prompt inside 12 cp exit")
                    AdManager.showCrossPromotion(this)
                } else if (AppSettings.rateRepeat != null && !AppSettings.rateRepeat.equals(
                        "",
                        ignoreCase = true
                    ) && AppConfig.launchCount % AppPromoHelper.parseInt(AppSettings.rateRepeat) == 0
                ) {
                    Logger.log("handle launch prompt inside 11 rate")
                    if (adManager.rateDialog == null) {
                        adManager.rateDialog = RateDialog()
                    }

                    RateDialog.show(this, false)
                } else if (AppSettings.removeAdsRepeat != null && !AppSettings.removeAdsRepeat.equals(
                        "",
                        ignoreCase = true
                    ) && AppConfig.launchCount % AppPromoHelper.parseInt(AppSettings.removeAdsRepeat) == 0
                ) {
                    Logger.log("handle launch prompt inside 14 removeads")
                    AdManager.showRemoveAds(this, "v2CallonAppLaunch")
                }
            }

            println("BBB AHandler.onFullAdLoaded111..." + AppSettings.isPremium(this))
            // The full-ad load starts with `attempt` set to 0; it runs whether or not a launch
            // prompt was shown.
            if (!AppSettings.isPremium(this)) {
                val ad = AdRequestOptions().apply {
                    this.attempt = 0
                }
                adManager.loadFullAds(this, ad)
            }
        }

        // Makes sure a `RateDialog` instance exists for every user, premium included.
        if (adManager.rateDialog == null) {
            adManager.rateDialog = RateDialog()
        }

        try {
            // For type "1", the dialog shows on every load while the installed version differs
            // from `updateVersion`, and any exception is only printed.
            if (AppSettings.updateType == "1") {
                if (RateDialog.getAppVersion(this) != AppSettings.updateVersion) {
                    RateDialog.showUpdateDialog(this, AppSettings.updateMessage, true)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        Logger.log("checking " + AppSettings.updateType)
        // For type "2", the dialog shows only when `launchCount` is a multiple of 3, such as 3, 6
        // or 9, and is called with false instead of true.
        if (AppSettings.updateType == "2") {
            if (RateDialog.getAppVersion(this) != AppSettings.updateVersion) {
                if (AppConfig.launchCount % 3 == 0) RateDialog.showUpdateDialog(this, AppSettings.updateMessage, false)
            }
        }

        val engineHandler = AdConfigLoader(this)
        println("353 Logs >> 00")
        val context = engineHandler.context
        val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        defaultSharedPreferences.edit()
        var needsRegistration = true
        // App version, OS version, device name and country must all equal their stored copies,
        // ignoring case; only then does a matching stored registration marker clear
        // `needsRegistration`.
        if (AppVersionUtil.getAppVersion(context).equals(defaultSharedPreferences.getInt("key_app_version_3", 0).toString(), ignoreCase = true)
            && AppVersionUtil.getOsVersion().equals(defaultSharedPreferences.getString("key_android_version_3", " "), ignoreCase = true)
            && AppVersionUtil.getDeviceName().equals(defaultSharedPreferences.getString("key_device_name_3", " "), ignoreCase = true)
            && AppVersionUtil.getCountry(context).equals(defaultSharedPreferences.getString("key_country_3", " "), ignoreCase = true)
        ) {
            if ("v5arversion2".equals(defaultSharedPreferences.getString("key_reg_app_3", " "), ignoreCase = true)) {
                needsRegistration = false
            }
        }
        // Any one of three conditions sends the request: changed facts, a missing registration
        // flag, or a stored id other than "NA". The stored id goes into the dispatcher, and
        // nothing is sent while offline.
        if (needsRegistration || !engineHandler.prefs.preferences.getBoolean("_gcm_registration_3", false)
            || !engineHandler.prefs.preferences.getString("_real_gcm_id_3", "NA").equals("NA", ignoreCase = true)
        ) {
            println("353 Logs >> 01")
            val response = DataResponse()
            val request = AdRequestManager(engineHandler.context, GcmResponseHandler(engineHandler), 2)
            val gcmId = engineHandler.prefs.preferences.getString("_real_gcm_id_3", "NA")
            request.dispatcher.gcmId = gcmId
            if (request.isNetworkAvailable()) {
                val dispatcher = request.dispatcher
                val endpoint = request.gcmUrl
                dispatcher.request(request.adType, endpoint, response)
            }
            println("EngineHandler.doGCMRequest already register")
        }
        // Topics are rebuilt when the stored topic app version differs from the current one, or
        // when the all-topics flag is not set.
        if (!AppVersionUtil.getAppVersion(engineHandler.context)
                .equals(engineHandler.prefs.preferences.getString("key_topic_app_ver", "").toString(), ignoreCase = true)
            || !engineHandler.prefs.preferences.getBoolean("_register_all_topics", false)
        ) {
            val topicContext = engineHandler.context
            // Topic names carry prefixes: `C_` country, `AV_` app version, `OS_` OS version, `DV_`
            // device and `DT_` date.
            val countryTopic = "C_" + AppVersionUtil.getCountry(topicContext)
            engineHandler.appVersionTopic = "AV_" + AppVersionUtil.getAppVersion(topicContext)
            val osTopic = "OS_" + AppVersionUtil.getOsVersion()
            val deviceTopic = "DV_" + AppVersionUtil.getDeviceName()
            var dateTopic = "DT_" + AppVersionUtil.getDate()
            val calendar = Calendar.getInstance()
            // The month topic uses a three-letter month, a dash and a four-digit year, in a fixed
            // time zone and the default locale.
            val monthFormat: DateFormat = SimpleDateFormat("MMM-yyyy")
            monthFormat.timeZone = TimeZone.getTimeZone("America/Los_Angeles")
            val monthTopic = "DT_" + monthFormat.format(calendar.time)
            val date = AppVersionUtil.getDate()
            val isValidDate: Boolean
            // The date is parsed strictly against `dd-MMM-yyyy`. A blank date counts as valid, so
            // its topic is `DT_` followed by that blank text.
            if (date.trim() != "") {
                val dateFormat: DateFormat = SimpleDateFormat("dd-MMM-yyyy")
                dateFormat.isLenient = false
                isValidDate = try {
                    dateFormat.parse(date)
                    println("validateJavaDate $date is valid date format")
                    true
                } catch (e: ParseException) {
                    println("validateJavaDate $date is Invalid Date format")
                    false
                }
            } else {
                isValidDate = true
            }
            // A date that fails to parse is replaced by today's date in the same `dd-MMM-yyyy`
            // pattern, using English month names.
            if (!isValidDate) {
                val currentCalendar = Calendar.getInstance(Locale.ENGLISH)
                currentCalendar.timeInMillis = System.currentTimeMillis()
                dateTopic = "DT_" + android.text.format.DateFormat.format("dd-MMM-yyyy", currentCalendar).toString()
                println("EngineHandler.createTopics not valid $dateTopic")
            }
            // The list always holds seven topics in this order: all, country, app version, OS,
            // device, date and month.
            engineHandler.topics = ArrayList()
            engineHandler.topics.add("all")
            engineHandler.topics.add(countryTopic)
            engineHandler.topics.add(engineHandler.appVersionTopic)
            engineHandler.topics.add(osTopic)
            engineHandler.topics.add(deviceTopic)
            engineHandler.topics.add(dateTopic)
            engineHandler.topics.add(monthTopic)
            engineHandler.subscribedTopics = ArrayList()
            println("EngineHandler.createTopics " + engineHandler.prefs.preferences.getBoolean("allsubscribeTopic", false))
            println(
                "EngineHandler.createTopics topic ver " + engineHandler.appVersionTopic + " " +
                        engineHandler.prefs.preferences.getString("key_topic_app_ver", "")
            )
            // If topics were never all subscribed, each is subscribed on its own with its own
            // listener; a thrown exception is printed and the loop moves on. If only the app
            // version changed, the old `AV_` topic is dropped and the new one subscribed.
            // Otherwise the whole list goes to `subscribeTopics`, but only while
            // `_register_all_topics` is unset.
            if (!engineHandler.prefs.preferences.getBoolean("allsubscribeTopic", false)) {
                for (i in 0 until engineHandler.topics.size) {
                    val topic = engineHandler.topics[i]
                    try {
                        FirebaseMessaging.getInstance().subscribeToTopic(topic)
                            .addOnCompleteListener(TopicSubscribeListener(engineHandler, topic))
                    } catch (e: Exception) {
                        println("Subscribed to $topic topic failed " + e.message)
                    }
                }
            } else if (!engineHandler.appVersionTopic.equals(
                    "AV_" + engineHandler.prefs.preferences.getString("key_topic_app_ver", ""),
                    ignoreCase = true
                )
            ) {
                val oldTopic = "AV_" + engineHandler.prefs.preferences.getString("key_topic_app_ver", "")
                val newTopic = engineHandler.appVersionTopic
                FirebaseMessaging.getInstance().unsubscribeFromTopic(oldTopic)
                    .addOnCompleteListener(TopicUnsubscribeListener(oldTopic))
                FirebaseMessaging.getInstance().subscribeToTopic(newTopic)
                    .addOnCompleteListener(TopicCreateListener(engineHandler, newTopic))
            } else {
                println("EngineHandler.createTopics hi alexxx ")
                if (!engineHandler.prefs.preferences.getBoolean("_register_all_topics", false)) {
                    engineHandler.subscribeTopics(engineHandler.topics)
                }
            }
        }
        // The no-argument `Handler` binds to the calling thread's looper; `InitRunnable` runs 2000
        // ms later with the ad manager and this activity.
        Handler().postDelayed(InitRunnable(adManager, this), 2000L)
    }

    companion object {
        /** The toolbar's navigation icon: opens or closes the drawer. */
        @JvmStatic
        fun onNavigationIconClick(activity: MainActivity, v: View?) = activity.openCloseDrawer()
    }
}
