/*
 * Builds the main screen's tab pager. One HomeFragment titled Scan Document is placed in a
 * FragmentHost adapter, which is set on the host activity's view pager and linked to its tab
 * layout. The host must be a MainActivityV3, because its view binding is reached by casting. The
 * page and tab listeners added are no-op implementations.
 */
package app.gallery;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tools.camscanner.activity.MainActivityV3;

import app.ui.adapters.FragmentHost;
import app.ui.fragments.HomeFragment;
import callbacks.AccountListener;
import app.camera.ui.NoOpPageChangeListener;
import app.camera.ui.NoOpTabSelectedListener;

public final class ScanTabsPresenter implements ImageLoader.LoadCallback {

    public AccountListener host;

    public ImageLoader loader;

    public ScanTabsPresenter(AccountListener host, ImageLoader imageLoader, FragmentManager supportFragmentManager) {
        this.host = host;
        loader = imageLoader;
        FragmentHost fragmentHost = new FragmentHost(supportFragmentManager);
        HomeFragment homeFragment = new HomeFragment();

        // The fragment and its title are added at matching indices, so the tab layout labels page
        // 0 Scan Document.
        fragmentHost.fragments.add(homeFragment);
        fragmentHost.titles.add("Scan Document");
        ((ViewPager) ((MainActivityV3) host).binding.content.bannerBinding.viewPager).setAdapter(fragmentHost);
        ((TabLayout) ((MainActivityV3) host).binding.content.bannerBinding.tabLayout).setupWithViewPager((ViewPager) ((MainActivityV3) host).binding.content.bannerBinding.viewPager);
        ((ViewPager) ((MainActivityV3) host).binding.content.bannerBinding.viewPager).addOnPageChangeListener(new NoOpPageChangeListener());
        ((TabLayout) ((MainActivityV3) host).binding.content.bannerBinding.tabLayout).addOnTabSelectedListener(new NoOpTabSelectedListener());
    }
}
