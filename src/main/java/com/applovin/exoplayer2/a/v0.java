package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.ac_2;
import com.applovin.exoplayer2.l.p_2;

import async.AsyncTaskRunner;

import app.home.HomePresenter;

import app.share.FileSelectionManager;

public final class v0 implements p_2.a_2, AsyncTaskRunner.AsyncTaskListener {
    public final Object a;
    public final Object c;

    public v0(Object first, Object second) {
        this.a = first;
        this.c = second;
    }

    /**
     * c must be a HomePresenter, since any other Listener throws ClassCastException. enabled is
     * read when the task finishes, not when it starts.
     */
    @Override
    public final void onTaskFinished(int result, boolean success) {
        FileSelectionManager fileSelectionManager = (FileSelectionManager) this.a;
        FileSelectionManager.Listener selectionListener = (FileSelectionManager.Listener) this.c;
        boolean enabled = fileSelectionManager.enabled;
        ((HomePresenter) selectionListener).showFileOperationResult(result, success, enabled);
    }

    @Override
    public final void invoke(Object listener) {
        a_2.V((b_2.a_2) this.a, (ac_2) this.c, (b_2) listener);
    }
}
