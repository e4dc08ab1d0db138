/*
 * Runs the home screen: it builds a pager of tabs, wires the toolbar, search view and a
 * rebuildable bottom menu, and tracks sign-in state. bindView must run before initialize, getView
 * and the menu and key handlers, since all of them read binding, and initialize creates the
 * presenter that onResume and onDestroy rely on. The screen talks to the rest of the app through
 * sticky ActionEvents on EventBus. It posts search text, view toggles and back presses, and it
 * reacts to events that rebuild the bottom menu or hold back navigation. The signed-in flag lives
 * in default SharedPreferences under "_user_status_" and is read back on every resume.
 */
package com.tools.camscanner.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewbinding.ViewBindings;

import ads.loader.AdManager;

import analytics.AnalyticsLogger;

import app.calculator.ActionClickListener;
import app.calculator.ClickDispatcher;
import app.calculator.ClickListener;
import app.calculator.NavClickListener;
import app.calculator.ToolbarClickListener;

import app.camera.ui.CloudSyncDialogListener;
import app.camera.ui.PopupClickListener;

import app.gallery.ImageLoader;
import app.gallery.ScanTabsPresenter;

import app.layout.MainScreenBinding;
import app.layout.PanelBinding;

import app.listeners.FlowClickListener;

import callbacks.AccountListener;
import callbacks.ActionCallback;
import callbacks.EmptyStateController;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;
import com.tools.camscanner.application.MainApplication;
import com.tools.camscanner.base.BaseCloudActivityV3;

import banner.BannerBinding;

import events.ActionEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

public class MainActivityV3 extends BaseCloudActivityV3 implements
         AccountListener, EmptyStateController, ActionCallback {
    /**
     * Set only by bindView; every other method that reads it assumes bindView has already run.
     */
    public MainScreenBinding binding;
    public static final int DEFAULT_PAGE_INDEX = 0;
    /**
     * Created in initialize. onResume casts its host back to this activity to update sign-in
     * state, and onDestroy clears that host.
     */
    public ScanTabsPresenter presenter;
    /**
     * Assigned in onCreateOptionsMenu from the search item's action view, then read by the query
     * listener and by onKeyDown.
     */
    public SearchView searchView;
    /**
     * Flipped by each tap on the toggle item. onPrepareOptionsMenu shows ic_list while it is true
     * and ic_grid while it is false.
     */
    public boolean gridMode = false;
    /**
     * Read by showBottomMenu to pick which footer buttons are visible, and written just before
     * each call to it.
     */
    public boolean selectionMode = false;
    /**
     * Copied from the state of bus event 21. While it is true, a back press still posts type 20
     * but then returns false without switching pages or finishing.
     */
    public boolean suppressBack;

    /**
     * Registered in initialize for the app-wide "open_gallery_action" broadcast and unregistered
     * in onDestroy. A match starts the scanner with 5 plus the base class's getIntentFrom() and
     * getPath() values.
     */
    public final BroadcastReceiver galleryReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            Log.d("BroadcastReceiver", "onReceive123456789 : ");
            // Objects.equals tolerates a null action, so an intent without one is ignored here
            // rather than throwing.
            if (Objects.equals(intent.getAction(), "open_gallery_action")) {
                startScanner(5, getIntentFrom(), getPath());
            }
        }
    };

    /**
     * Registered with LocalBroadcastManager for "Delete_File", so only broadcasts sent inside this
     * process reach it. Each one starts a new MainActivityV3.
     */
    public final BroadcastReceiver exitReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            String type = "Checking ExitPage On Receive..";
            Log.d("callBr", type);
            startActivity(new Intent(MainActivityV3.this, MainActivityV3.class));
        }
    };


    public MainActivityV3() {
        super();
        new ExitPageLogger();
    }

    /**
     * Starts the photo load only when the last signed-in account has a photo URL, then stores true
     * under "_user_status_". onResume reads that key to choose between startSignIn and
     * setSignedOut.
     */
    @Override
    public final void onDriveReady() {
        if (GoogleSignIn.getLastSignedInAccount(this).getPhotoUrl() != null) {
            // Load the account photo in the background.
            new ImageLoader.UrlLoadTask(presenter).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                    new String[]{GoogleSignIn.getLastSignedInAccount(this).getPhotoUrl() == null ? null : GoogleSignIn.getLastSignedInAccount(this).getPhotoUrl().toString()});
        }
        // commit writes synchronously, so the flag is stored before this method returns and before
        // any later onResume reads it.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        editor.putBoolean("_user_status_", true);
        editor.commit();
    }

    /**
     * Clears the base class's signedIn flag and stores false under the same key, so the next
     * onResume takes the signed-out branch again.
     */
    @Override
    public final void setSignedOut() {
        signedIn = false;
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        editor.putBoolean("_user_status_", false);
        editor.commit();
    }

    /**
     * Titles the toolbar "Home", shows the up arrow and sends its taps to a NavClickListener.
     * onFileDeleted runs this again to restore the toolbar.
     */
    public final void setupToolbar() {
        super.setUpToolBar(com.applovin.mediation.adapters.facebook.R.id.toolbar, "Home");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getToolbar().setNavigationOnClickListener(new NavClickListener(this, 1));
    }

    /**
     * Removes the footer panel through the base class and hides the header panel; showBottomMenu
     * shows the header again and refills the footer.
     */
    public final void hideBottomMenu() {
        super.removeLayout(binding.content.footerPanel);
        handleViewVisibility(binding.content.headerPanel, false);
    }

    public final void showBottomMenu() {
        handleViewVisibility(binding.content.headerPanel, true);
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // A new footer view is inflated on every call, so its visibilities and click listeners are
        // set fresh each time rather than carried over.
        View view = layoutInflater.inflate(R.layout.bottom_menu_home, null, false);

        // Old children are cleared first, so repeated calls from events 10 and 11 leave exactly
        // one menu in the footer.
        if (binding.content.footerPanel != null) {
            if (binding.content.footerPanel.getChildCount() > 0) {
                binding.content.footerPanel.removeAllViews();
            }
            binding.content.footerPanel.addView(view);
        }
        // All five ids must exist in bottom_menu_home, because each view below is used without a
        // null check.
        final LinearLayout layout_share = view.findViewById(R.id.layout_share);
        final LinearLayout layout_note = view.findViewById(R.id.layout_note);
        final LinearLayout layout_delete = view.findViewById(R.id.layout_delete);
        final LinearLayout layout_export = view.findViewById(R.id.layout_export_gallery);
        final LinearLayout layout_menu = view.findViewById(R.id.layout_menu);

        // With selectionMode true (event 11), note and menu are gone and export is visible. With
        // false (event 10), export is gone, menu is visible and note keeps the visibility it was
        // inflated with.
        if (selectionMode) {
            layout_note.setVisibility(View.GONE);
        }

        if (selectionMode) {
            layout_export.setVisibility(View.VISIBLE);
            layout_menu.setVisibility(View.GONE);
        } else {
            layout_export.setVisibility(View.GONE);
            layout_menu.setVisibility(View.VISIBLE);
        }

        layout_share.setOnClickListener(new ActionClickListener(this, 1));

        layout_note.setOnClickListener(new ClickListener(this, 1));

        layout_delete.setOnClickListener(new ToolbarClickListener(this, 2));

        layout_export.setOnClickListener(new FlowClickListener(this, 3));

        // The overflow popup gets the same inflater that built this footer.
        layout_menu.setOnClickListener(new PopupClickListener(0, this, layoutInflater));
    }

    /**
     * Builds bottom-anchored layout parameters. From the landing screen they use a dim160dp by
     * dim56dp box, centered horizontally, with a dim40dp bottom margin. Otherwise they use a
     * dim140dp by dim56dp box at the parent's end, with dim40dp bottom and dim20dp right margins.
     */
    @Override
    public final void updateButtonLayout(boolean fromLandingActivity) {
        RelativeLayout.LayoutParams layoutParams;
        if (fromLandingActivity) {
            layoutParams = new RelativeLayout.LayoutParams(
                    (int) getResources().getDimension(R.dimen.dim160dp),
                    (int) getResources().getDimension(R.dimen.dim56dp));
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.bottomMargin = (int) getResources().getDimension(R.dimen.dim40dp);
        } else {
            layoutParams = new RelativeLayout.LayoutParams(
                    (int) getResources().getDimension(R.dimen.dim140dp),
                    (int) getResources().getDimension(R.dimen.dim56dp));
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.bottomMargin = (int) getResources().getDimension(R.dimen.dim40dp);
            layoutParams.rightMargin = (int) getResources().getDimension(R.dimen.dim20dp);
        }

    }

    /**
     * Inflates activity_main_v3 and checks each required child in nesting order: abl and ic at the
     * root; adsBanner, bottom_menu_layout and dashboard_mydocs inside ic; the tab container, tabs
     * and pager inside the dashboard; then iv_lets_start, ll, rl, rl_action_container and toolbar.
     * binding is set only when every lookup succeeds.
     */
    @Override
    public final void bindView() {
        final LayoutInflater layoutInflater = getLayoutInflater();
        final View view = layoutInflater.inflate(R.layout.activity_main_v3, null,  false);
        // i always holds the id currently being checked, so when a lookup fails, the exception at
        // the end names that first missing view.
        int i = R.id.abl;
        final AppBarLayout abl = ViewBindings.findChildViewById(view, i);
        if (abl != null) {
            i = R.id.ic;
            final View contentView = ViewBindings.findChildViewById(view, i);
            if (contentView != null) {
                i = R.id.adsBanner;
                final LinearLayout adsBanner = ViewBindings.findChildViewById(contentView, i);
                if (adsBanner != null) {
                    i = R.id.bottom_menu_layout;
                    final LinearLayout bottomMenuLayout = ViewBindings.findChildViewById(contentView, i);
                    if (bottomMenuLayout != null) {
                        i = R.id.dashboard_mydocs;
                        final View dashboardMydocs = ViewBindings.findChildViewById(contentView, i);
                        if (dashboardMydocs != null) {
                            i = R.id.cv_sliding_tabs;
                            final RelativeLayout cvSlidingTabs = ViewBindings.findChildViewById(dashboardMydocs, i);
                            if (cvSlidingTabs != null) {
                                i = R.id.sliding_tabs;
                                final TabLayout slidingTabs = ViewBindings.findChildViewById(dashboardMydocs, i);
                                if (slidingTabs != null) {
                                    i = R.id.viewpager;
                                    final ViewPager viewpager = ViewBindings.findChildViewById(dashboardMydocs, i);
                                    if (viewpager != null) {
                                        // The dashboard root is cast to RelativeLayout, so the
                                        // layout must declare that type there.
                                        final BannerBinding bannerBinding = new BannerBinding((RelativeLayout) dashboardMydocs, cvSlidingTabs, slidingTabs, viewpager);
                                        i = R.id.iv_lets_start;
                                        final ImageView ivLetsStart = ViewBindings.findChildViewById(contentView, i);
                                        if (ivLetsStart != null) {
                                            i = R.id.ll;
                                            final LinearLayout ll = ViewBindings.findChildViewById(contentView, i);
                                            if (ll != null) {
                                                final PanelBinding panelBinding = new PanelBinding(adsBanner, bottomMenuLayout, bannerBinding);
                                                i = R.id.rl;
                                                final RelativeLayout rl = ViewBindings.findChildViewById(view, i);
                                                if (rl != null) {
                                                    i = R.id.rl_action_container;
                                                    final RelativeLayout rlActionContainer = ViewBindings.findChildViewById(view, i);
                                                    if (rlActionContainer != null) {
                                                        i = com.applovin.mediation.adapters.facebook.R.id.toolbar;
                                                        final Toolbar toolbar = ViewBindings.findChildViewById(view, i);
                                                        if (toolbar != null) {
                                                            // The root must be a CoordinatorLayout for this
                                                            // cast. Only the root and the panel binding are
                                                            // stored, and the other found views serve only as
                                                            // presence checks.
                                                            binding = new MainScreenBinding(
                                                                    (CoordinatorLayout) view,
                                                                    panelBinding
                                                            );
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Returns the root view that the base class displays; it is valid only after bindView.
     */
    @Override
    public final View getView() {
        return binding.coordinator;
    }

    /**
     * Reads the launch extras, then sets up the toolbar, both receivers, the presenter, the soft
     * input mode and the header banner. It uses binding, so bindView must come first.
     */
    @Override
    public final void initialize() {
        try {
            final Intent intent = this.getIntent();
            // A launch without an extras bundle throws here, and the catch swallows it, so a plain
            // start goes straight on to the setup below.
            Log.d("TAG", "onCreate:>>< " + intent.getExtras().getInt("pager"));
            final boolean b = intent.getExtras().getBoolean("_intent_from_edit_page");
            final String string = intent.getExtras().getString("_open_last_save_file");
            // When the screen is opened from the edit page, a sticky type 26 event carries the
            // "_open_last_save_file" value. Because it is sticky, a subscriber that registers
            // later still receives it.
            if (b) {
                EventBus.getDefault().postSticky(new ActionEvent(26, string));
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        setupToolbar();
        // This uses the context-wide receiver API, and the matching unregisterReceiver call sits
        // in onDestroy.
        registerReceiver(galleryReceiver, new IntentFilter("open_gallery_action"));
        presenter = new ScanTabsPresenter(this, new ImageLoader(), getSupportFragmentManager());
        LocalBroadcastManager.getInstance(this).registerReceiver(this.exitReceiver, new IntentFilter("Delete_File"));
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // The base class's banner view goes into the header panel that hideBottomMenu and
        // showBottomMenu toggle.
        binding.content.headerPanel.addView(getBannerHeader());
    }
    /**
     * Rebuilds the toolbar after a file is deleted, restoring the "Home" title and up navigation.
     */
    @Override
    public final void onFileDeleted() {
        Log.d("nknknnkn", "onDeletedFile: true");
        setupToolbar();
    }

    /**
     * Only request code 530 is inspected, and its result code is only printed to standard output.
     * Every request still reaches the base class first.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //InAppUpdateManager
        if (requestCode == 530) {
            if (resultCode != RESULT_OK) {
                System.out.println("InAppUpdateManager MainActivityV2.onActivityResult RESULT_CANCELED " + resultCode);
            } else {
                System.out.println("InAppUpdateManager MainActivityV2.onActivityResult RESULT_OK " + resultCode);
            }
        }
    }

    /**
     * Stores the search view, tints its search button white and wires the open, close and query
     * listeners. Query text goes out as sticky type 2 events.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_activity_menu, menu);
        searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        ImageView searchCloseIcon = ((ImageView) searchView.findViewById(com.appnext.R.id.search_button));
        searchCloseIcon.setColorFilter(Color.WHITE);
        searchView.setOnSearchClickListener(new ClickDispatcher(menu, 1));
        // SearchCloseListener returns false, so SearchView still runs its own close handling.
        searchView.setOnCloseListener(new SearchCloseListener(menu));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // On submit, the toggle item is hidden. A non-empty query is posted as type 2 with
                // the view's current text, and an empty one posts type 2 with an empty string.
                boolean submit = true;
                menu.findItem(R.id.action_toggle).setVisible(false);
                if (searchView != null && !TextUtils.isEmpty(query)) {
                    if (!searchView.isIconified()) {
                        searchView.setFocusableInTouchMode(true);
                        searchView.setFocusable(true);
                        // If the expanded view cannot take focus, the method returns false, but
                        // the event has still been posted.
                        if (!searchView.requestFocus()) submit = false;
                    }
                    EventBus.getDefault().postSticky(new ActionEvent(2, searchView.getQuery().toString()));
                } else {
                    EventBus.getDefault().postSticky(new ActionEvent(2, ""));
                }
                return submit;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing hides the toggle and posts each new text. Clearing the field only shows
                // the toggle again and posts nothing. For example, typing "ab" and then deleting
                // it posts "a", "ab" and "a", and the final empty text posts no event.
                if (!TextUtils.isEmpty(newText)) {
                    menu.findItem(R.id.action_toggle).setVisible(false);
                    EventBus.getDefault().postSticky(new ActionEvent(2, newText));
                } else {
                    menu.findItem(R.id.action_toggle).setVisible(true);
                }
                return true;
            }
        });
        return true;
    }

    /**
     * The null check covers a destroy that happens before initialize has run. Clearing host stops
     * the presenter from referencing this activity, and the receivers initialize registered are
     * unregistered.
     */
    @Override
    public final void onDestroy() {
        AdManager.getInstance();
        AdManager.destroy();
        super.onDestroy();
        if (presenter != null) {
            presenter.host = null;
            unregisterReceiver(galleryReceiver);
            LocalBroadcastManager.getInstance(this).unregisterReceiver(this.exitReceiver);
        }
    }

    /**
     * Because the subscription is sticky, the latest ActionEvent is delivered on registration in
     * onStart. The activity also receives its own posts of types 1, 2, 20 and 26, which fall
     * through because only 10, 11 and 21 have cases.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ActionEvent event) {
        // 10 and 11 show the bottom menu (11 in selection mode), 21 sets the back handling flag.
        switch (event.type) {
            case 10:
                selectionMode = false;
                showBottomMenu();
                break;
            case 11:
                selectionMode = true;
                showBottomMenu();
                break;
            case 21:
                suppressBack = event.state;
                break;
        }

    }

    /**
     * Its View parameter matches the signature of an XML onClick handler. When signed in, it asks
     * for logout confirmation through CloudSyncDialogListener; otherwise it starts sign-in.
     */
    public void onGoogleLogin(View view) {
        if (signedIn) {
            String appName = getResources().getString(com.ironsource.sdk.mediation.R.string.app_name);
            String body = getResources().getString(R.string.logout_dialog_message);

            showMessageOKCancel(appName, body, new CloudSyncDialogListener(this));

        } else {
            startSignIn();
        }
    }

    /**
     * Back is handled in this order. If searchView.isIconified() is false, the search view is iconified and
     * nothing else happens. Otherwise type 20 is posted, suppressBack can stop it, and page 1
     * returns to page 0. Only then does the activity finish.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // searchView is read before the key is checked, so this handler relies on
        // onCreateOptionsMenu having run.
        Log.d("TAG", "onKeyDown1234567890:  " + keyCode + " , " + searchView.isIconified());
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (!searchView.isIconified()) {
                    searchView.setIconified(true);
                    return false;
                }
                EventBus.getDefault().postSticky(new ActionEvent(20));
                if (suppressBack) return false;

                // Example with search closed and suppressBack false: on page 1 the first back
                // press jumps to page 0 without animation, and the next one finishes the activity.
                ViewPager childAt = (ViewPager) binding.content.bannerBinding.viewPager;
                boolean isOnRefreshPage = (childAt.getCurrentItem() == 1);
                if (isOnRefreshPage) {
                    childAt.setCurrentItem(0, false);
                    return false;
                }
                finish();
                return true;
        }
        // Keys other than back go to the base class unchanged.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        if (i == R.id.action_toggle) {
            try {
                // getCurrentFocus can be null when nothing holds focus, so the catch makes hiding
                // the keyboard best-effort and the toggle still runs.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            } catch (Exception ignored) {
            }
            // Type 1 is posted before the flag flips. invalidateOptionsMenu then makes
            // onPrepareOptionsMenu swap the icon; for example, gridMode false becomes true and the
            // icon becomes ic_list.
            EventBus.getDefault().postSticky(new ActionEvent(1));
            AnalyticsLogger.logEvent(this, "PDF_SCANNER_CHANGE_VIEW");
            if (gridMode) {
                gridMode = false;
            } else {
                gridMode = true;
            }
            invalidateOptionsMenu();
            return true;
        }
        // The backups on Drive and on this device.
        if (i == R.id.action_backup) {
            startActivity(new Intent(this, com.tools.camscanner.drive.ui.CloudRetrieveActivity.class));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Search and toggle show only on pager page 0, which also retitles the toolbar to my_docs.
     * Other pages hide both items and keep the current title. The toggle icon follows gridMode on
     * every page.
     */
    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        int c = ((ViewPager) binding.content.bannerBinding.viewPager).getCurrentItem();
        if (c == 0) {
            getToolbar().setTitle(getResources().getString(R.string.my_docs));
            menu.findItem(R.id.action_search).setVisible(true);
            menu.findItem(R.id.action_toggle).setVisible(true);
        } else {
            menu.findItem(R.id.action_search).setVisible(false);
            menu.findItem(R.id.action_toggle).setVisible(false);
        }
        if (gridMode) {
            menu.findItem(R.id.action_toggle).setIcon(R.drawable.ic_list);
        } else {
            menu.findItem(R.id.action_toggle).setIcon(R.drawable.ic_grid);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * This relies on initialize having set presenter before the first resume, because the cast
     * through presenter.host runs unconditionally.
     */
    @Override
    public final void onResume() {
        super.onResume();
        ScanTabsPresenter presenter = this.presenter;
        // Restore the sign-in state saved in the preferences.
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(MainApplication.context);
        defaultSharedPreferences.edit();
        if (defaultSharedPreferences.getBoolean("_user_status_", false)) {
            ((MainActivityV3) presenter.host).startSignIn();
        } else {
            ((MainActivityV3) presenter.host).setSignedOut();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Registration delivers any pending sticky ActionEvent to onEvent immediately, so an event
        // posted while the activity was stopped is replayed here.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // EventBus keeps one sticky event per class, so removing the current ActionEvent clears
        // it. Without this, the next onStart would replay the last event to onEvent.
        EventBus.getDefault().unregister(this);
        ActionEvent event = EventBus.getDefault().getStickyEvent(ActionEvent.class);
        if (event != null) EventBus.getDefault().removeStickyEvent(event);
    }
}
