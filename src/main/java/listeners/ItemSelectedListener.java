/*
 * Callback that reports which view was chosen, together with its string item.
 */
package listeners;

import android.view.View;

public interface ItemSelectedListener {
    void onItemSelected(View view, String item);
}
