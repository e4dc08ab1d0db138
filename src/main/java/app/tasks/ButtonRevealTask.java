package app.tasks;

import com.ar.galmetix.activity.SplashActivity;

/**
 * The splash's delayed reveal: kind 2 shows what follows the splash once its wait is over.
 */
public final class ButtonRevealTask implements Runnable {
    public final Object target;
    public final int kind;

    public ButtonRevealTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ((SplashActivity) target).showButtonAfterAdsLoad(true);
    }
}
