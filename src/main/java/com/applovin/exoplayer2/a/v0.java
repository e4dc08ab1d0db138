package com.applovin.exoplayer2.a;

import async.AsyncTaskRunner;

import app.home.HomePresenter;

import app.share.FileSelectionManager;

// Its other role, an event of AppLovin's bundled ExoPlayer (l.p$a), is left out: no jar holds those internals.
public final class v0 implements AsyncTaskRunner.AsyncTaskListener {
    public final Object a;
    public final Object c;

    public v0(Object first, Object second) {
        this.a = first;
        this.c = second;
    }

    /**
     * c must be a HomePresenter, since any other Callback throws ClassCastException. enabled is
     * read when the task finishes, not when it starts.
     */
    @Override
    public final void onTaskResult(int result, boolean success) {
        FileSelectionManager fileSelectionManager = (FileSelectionManager) this.a;
        FileSelectionManager.Callback selectionListener = (FileSelectionManager.Callback) this.c;
        boolean enabled = fileSelectionManager.enabled;
        ((HomePresenter) selectionListener).showFileOperationResult(result, success, enabled);
    }
}
