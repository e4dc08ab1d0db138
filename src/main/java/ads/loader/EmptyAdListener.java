/*
 * A StartListener whose onStart does nothing.
 */
package ads.loader;

import listener.StartListener;

public final class EmptyAdListener implements StartListener {
    @Override
    public void onStart() {
        // No operation
    }
}
