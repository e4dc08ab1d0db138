/*
 * Pairs a CloudView with its CloudPresenter so the two travel together.
 */
package app.cloudview;

import views.CloudView;
import presenters.CloudPresenter;

public final class CloudViewBinding {

    public CloudView view;
    public CloudPresenter options;

    public CloudViewBinding(CloudView view, CloudPresenter options)
    {
        // A null view is rejected at construction. The options may still be null.
        if(view == null)
            throw new IllegalStateException("View must implement CloudView interface");
        this.view = view;
        this.options = options;
    }
}
