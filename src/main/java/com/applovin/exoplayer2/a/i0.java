/*
 * Wraps one object that each role casts to a different type. The swipe-to-refresh callback reloads
 * a LocalBackupFragment's files, run passes a BaseActivity to clearPathListOnExit, and invoke
 * forwards an event time and the listener to a_2.m. A role whose cast does not match the stored
 * object throws ClassCastException.
 */
package com.applovin.exoplayer2.a;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.drive.backup.LocalBackupFragment;

import app.util.OnSuccessCallback;

import com.applovin.exoplayer2.l.p_2;
import com.tools.camscanner.base.BaseActivity;

public final class i0 implements p_2.a_2, OnSuccessCallback, SwipeRefreshLayout.f {
    public final Object a;

    public i0(Object target) {
        this.a = target;
    }

    @Override
    public final void b() {
        LocalBackupFragment localBackupFragment = (LocalBackupFragment) this.a;
        int defaultAction = LocalBackupFragment.DEFAULT_ACTION;
        localBackupFragment.reloadFiles();
    }

    @Override
    public final void invoke(Object listener) {
        a_2.m((b_2.a_2) this.a, (b_2) listener);
    }

    @Override
    public final void run() {
        BaseActivity.clearPathListOnExit((BaseActivity) this.a);
    }
}
