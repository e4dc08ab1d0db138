/*
 * Drive backup and restore screen built on the cloud base activity. bindView inflates the layout
 * and checks that every required view exists. initialize sets up the toolbar, presenter, banner
 * and click listeners. When Drive is ready, onDriveReady shows a two-tab pager (Google Drive and
 * Local Storage), saves "_user_status_" as true so later launches sign in automatically, and
 * resets the drive directory. Logging out asks for confirmation; after sign-out, setSignedOut
 * clears the flag, hides the content and closes the screen.
 */
package com.tools.camscanner.drive.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.search.k_2;
import com.google.android.material.tabs.TabLayout;
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;
import com.tools.camscanner.base.BaseActivity;
import com.tools.camscanner.base.BaseCloudActivityV3;

import app.drive.PagerSelectionListener;
import app.drive.MultiActionClickListener;
import app.drive.backup.DriveBackupFragment;
import app.drive.backup.LocalBackupFragment;
import app.cloudview.CloudViewBinding;
import app.calculator.ActionClickListener2;
import app.ui.adapters.FragmentHost;
import databinding.ActivityCloudRetrieveBinding;

import presenters.CloudPresenter;
import views.CloudView;

import java.io.File;

public class CloudRetrieveActivity extends BaseCloudActivityV3 implements CloudView {
    public ActivityCloudRetrieveBinding binding;
    /**
     * Created in initialize with this activity as its view; the reference is cleared in onDestroy.
     */
    public CloudViewBinding presenter;

    public static final int LOGOUT_REQUEST = 0;

    @Override
    public final void onDriveReady() {
        // Switches from the signed-out layout to the content views: app bar, pager and their
        // containers.
        binding.appBar.setVisibility(View.VISIBLE);
        binding.containerThree.setVisibility(View.GONE);
        binding.emptyLayout.setVisibility(View.VISIBLE);
        binding.viewPager.setVisibility(View.VISIBLE);
        binding.contentLayout.setVisibility(View.VISIBLE);

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor spEditor = preferences.edit();
        // Makes BaseCloudActivityV3.onCreate start sign-in automatically the next time this screen
        // opens.
        spEditor.putBoolean("_user_status_", true);
        spEditor.commit();

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // Fragments and titles are added in the same order: index 0 is Google Drive and index 1 is
        // Local Storage. This keeps each tab title aligned with its page.
        FragmentHost adapter = new FragmentHost(supportFragmentManager);
        DriveBackupFragment driveFragment = new DriveBackupFragment();
        adapter.fragments.add(driveFragment);
        adapter.titles.add("Google Drive");
        LocalBackupFragment localFragment = new LocalBackupFragment();
        adapter.fragments.add(localFragment);
        adapter.titles.add("Local Storage");
        // The presenter's view is this activity, set in initialize, so the cast holds. initialize
        // must have run before onDriveReady, or presenter is null here.
        CloudRetrieveActivity activity = (CloudRetrieveActivity) presenter.view;
        activity.binding.viewPager.setAdapter(adapter);
        ActivityCloudRetrieveBinding activityBinding = activity.binding;
        activityBinding.tabs.setupWithViewPager(activityBinding.viewPager);
        activity.binding.viewPager.addOnPageChangeListener(new PagerSelectionListener(adapter));

        // Any existing drive directory is passed to CloudPresenter.deleteRecursively and then
        // recreated, matching what MainApplication does at startup.
        File root = new File(BaseActivity.CAM_SCANNER_DRIVE);
        if (root.exists())
            CloudPresenter.deleteRecursively(root);
        root.mkdir();
    }

    public void onLoginClicked(View view) {
        // Uses the same sign-in path as the automatic one, including the reuse of a cached
        // account.
        startSignIn();
    }

    @Override
    public final void setSignedOut() {
        // super resets signedIn first. The cleared flag stops automatic sign-in on later launches,
        // and finish closes the screen after sign-out succeeds.
        super.setSignedOut();

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor spEditor = preferences.edit();
        spEditor.putBoolean("_user_status_", false);
        spEditor.commit();

        binding.appBar.setVisibility(View.GONE);
        binding.containerThree.setVisibility(View.VISIBLE);
        binding.viewPager.setVisibility(View.GONE);
        binding.contentLayout.setVisibility(View.GONE);
        binding.emptyLayout.setVisibility(View.GONE);
        
        finish();
    }

    public final void showLoadingView() {
        binding.contentLayout.setVisibility(View.VISIBLE);
        removeLayout(binding.containerTwo);
    }

    public void onLogoutClicked(View view) {
        // "Yes" runs signOut. "No" uses a listener that does nothing, so the dialog only closes.
        // The dialog is not shown once the activity is finishing.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(com.ironsource.sdk.mediation.R.string.app_name));
        builder.setMessage(R.string.logout_dialog_message);
        builder.setCancelable(true);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                signOut();
            }
        });

        builder.setNegativeButton("No", new NegativeClickListener());
        AlertDialog dialog = builder.create();
        try {
            dialog.setCanceledOnTouchOutside(false);
            if (!this.isFinishing())
                dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void bindView() {
        // Each lookup first sets missingId, so a failure names the first absent view. For example,
        // if bannerAds is missing, the message ends with the resource name of R.id.bannerAds.
        // rl_toolbar and toolbar are only checked for presence and are not stored.
        View view = getLayoutInflater().inflate(R.layout.activity_cloud_retrieve, null, false);
        // Tracks the id of the view being looked up, for the error message
        int missingId = R.id.appBar;
        AppBarLayout appBar = ViewBindings.findChildViewById(view, R.id.appBar);
        if (appBar != null) {
            missingId = R.id.bannerAds;
            LinearLayout bannerAds = ViewBindings.findChildViewById(view, R.id.bannerAds);
            if (bannerAds != null) {
                missingId = R.id.bottom_menu_layout;
                LinearLayout bottomMenuLayout = ViewBindings.findChildViewById(view, R.id.bottom_menu_layout);
                if (bottomMenuLayout != null) {
                    missingId = R.id.mLoginLayout;
                    LinearLayout loginLayout = ViewBindings.findChildViewById(view, R.id.mLoginLayout);
                    if (loginLayout != null) {
                        missingId = R.id.pager;
                        ViewPager pager = ViewBindings.findChildViewById(view, R.id.pager);
                        if (pager != null) {
                            RelativeLayout rootLayout = (RelativeLayout) view;
                            missingId = R.id.rl_loadBackUp;
                            RelativeLayout loadBackUpLayout = ViewBindings.findChildViewById(view, R.id.rl_loadBackUp);
                            if (loadBackUpLayout != null) {
                                missingId = R.id.rl_toolbar;
                                if (ViewBindings.findChildViewById(view, R.id.rl_toolbar) != null) {
                                    missingId = R.id.signOut;
                                    RelativeLayout signOutLayout = ViewBindings.findChildViewById(view, R.id.signOut);
                                    if (signOutLayout != null) {
                                        missingId = R.id.tabs;
                                        TabLayout tabs = ViewBindings.findChildViewById(view, R.id.tabs);
                                        if (tabs != null) {
                                            missingId = com.applovin.mediation.adapters.facebook.R.id.toolbar;
                                            if (ViewBindings.findChildViewById(view, com.applovin.mediation.adapters.facebook.R.id.toolbar) != null) {
                                                binding = new ActivityCloudRetrieveBinding(rootLayout, appBar, bannerAds,
                                                        bottomMenuLayout, loginLayout, pager, loadBackUpLayout,
                                                        signOutLayout, tabs);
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
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getView() {
        return binding.root;
    }

    @Override
    public final void initialize() {
        // When sign-in already completed before this runs, the content views are shown at once.
        if (signedIn) {
            binding.appBar.setVisibility(View.VISIBLE);
            binding.viewPager.setVisibility(View.VISIBLE);
            binding.contentLayout.setVisibility(View.VISIBLE);
        }
        setUpToolBar(com.applovin.mediation.adapters.facebook.R.id.toolbar, getString(R.string.drive_backup), true);
        presenter = new CloudViewBinding(this, new CloudPresenter());
        binding.containerOne.addView(getBannerHeader());
        binding.contentLayout.setOnClickListener(new MultiActionClickListener(this, 0));
        binding.containerThree.setOnClickListener(new ActionClickListener2(this, 3));
        binding.emptyLayout.setOnClickListener(new k_2(this, 3));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the presenter's reference so it does not keep a destroyed activity.
        presenter.view = null;
    }

    @Override
    public final void onStart() {
        super.onStart();
    }


    @Override
    public final void onStop() {
        super.onStop();
    }
}
