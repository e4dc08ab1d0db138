package com.applovin.exoplayer2.analytics;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.drive.backup.LocalBackupFragment;

/**
 * R8-merged callback: a pull on the local backup tab lists it again.
 */
public final class i0 implements SwipeRefreshLayout.OnRefreshListener {
    public final Object target;

    public i0(Object target) {
        this.target = target;
    }

    @Override
    public final void onRefresh() {
        ((LocalBackupFragment) target).reloadFiles();
    }
}
