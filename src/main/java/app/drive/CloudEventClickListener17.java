/*
 * Posts an ActionEvent with code 17 on the default EventBus each time the view this listener is
 * attached to is clicked.
 */
package app.drive;

import android.view.View;

import com.tools.camscanner.drive.ui.CloudRetrieveActivity;
import org.greenrobot.eventbus.EventBus;
import events.ActionEvent;

public final class CloudEventClickListener17 implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        int logoutRequest = CloudRetrieveActivity.LOGOUT_REQUEST;
        EventBus.getDefault().post(new ActionEvent(17));
    }
}
