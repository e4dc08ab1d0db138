package gf;

import org.greenrobot.eventbus.EventBus;

import events.ActionEvent;

/**
 * The app's event bus under the R8 name the backup tabs call it by: greenrobot's default EventBus.
 */
public final class c_2 {
    private static final c_2 INSTANCE = new c_2();

    public static c_2 b() {
        return INSTANCE;
    }

    public final void k(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public final void n(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    /** The pending sticky ActionEvent, or null. */
    public final Object c() {
        return EventBus.getDefault().getStickyEvent(ActionEvent.class);
    }

    public final void l(Object event) {
        EventBus.getDefault().removeStickyEvent(event);
    }
}
