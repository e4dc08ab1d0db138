/*
 * Wrapper class whose constructor accepts a Context but keeps none of it.
 */
package app.holder;

import android.content.Context;

public final class AppContextHelper {
  public AppContextHelper(Context context) {}
}
