/*
 * Click handler whose mode picks one of three jobs and decides how context and data are cast. Mode
 * 0 opens the home menu popup on MainActivityV3. Mode 1 switches CustomCameraFragment from auto to
 * manual capture. Any other mode opens the contacts insert screen, prefilled from a scan result.
 * context and data must match the mode, or the casts throw ClassCastException.
 */
package app.camera.ui;

import android.app.Activity;
import android.content.Intent;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.google.android.material.textview.MaterialTextView;
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;
import com.tools.camscanner.activity.MainActivityV3;
import com.tools.camscanner.fragment.CustomCameraFragment;
import com.tools.qr.activities.ScanResultActivity;

import ads.loader.AdManager;
import app.layout.CameraLayoutBinding;
import app.listeners.MultiActionClickListener;
import analytics.AnalyticsLogger;
import app.ui.PrefsEditor;
import kotlin.jvm.internal.Intrinsics;

public final class PopupClickListener implements View.OnClickListener {
    public final Object context;
    public final Object data;
    public final int mode;

    /**
     * Arguments arrive as mode first, then context and data.
     */
    public PopupClickListener(int i, Object obj, Object obj2) {
        this.mode = i;
        this.context = obj;
        this.data = obj2;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                MainActivityV3 mainActivityV3 = (MainActivityV3) this.context;
                LayoutInflater layoutInflater = (LayoutInflater) this.data;
                int defaultPageIndex = MainActivityV3.DEFAULT_PAGE_INDEX;
                mainActivityV3.getClass();
                AnalyticsLogger.logEvent(mainActivityV3, "PDF_SCANNER_MENU");
                // A new popup is built on each click. Each of the five menu rows gets a listener
                // that holds the activity and this popup.
                PopupWindow popupWindow = new PopupWindow(mainActivityV3);
                View menuView = layoutInflater.inflate(R.layout.home_menu_layout, null);
                View moveButton = (LinearLayout) menuView.findViewById(R.id.db_move);
                View copyButton = (LinearLayout) menuView.findViewById(R.id.db_copy);
                View renameButton = (LinearLayout) menuView.findViewById(R.id.db_rename);
                View exportGalleryButton = (LinearLayout) menuView.findViewById(R.id.db_exportGallery);
                View shortcutButton = (LinearLayout) menuView.findViewById(R.id.db_shortcut);
                moveButton.setOnClickListener(new MenuClickListener(0, mainActivityV3, popupWindow));
                copyButton.setOnClickListener(new CopyClickListener(0, mainActivityV3, popupWindow));
                renameButton.setOnClickListener(new MultiActionClickListener(2, mainActivityV3, popupWindow));
                exportGalleryButton.setOnClickListener(new ExportDialClickListener(mainActivityV3, popupWindow, 0));
                shortcutButton.setOnClickListener(new ShortcutMapClickListener(mainActivityV3, popupWindow, 0));
                popupWindow.setFocusable(true);
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the popup sizes itself to the
                // inflated menu.
                popupWindow.setWidth(-2);
                popupWindow.setHeight(-2);
                popupWindow.setBackgroundDrawable(null);
                popupWindow.setContentView(menuView);
                // 8388693 is Gravity.END (8388613) plus Gravity.BOTTOM (80). It anchors the menu
                // at the bottom end corner of the window holding the clicked view, with no offset.
                popupWindow.showAtLocation(v, 8388693, 0, 0);
                return;
            case 1:
                CustomCameraFragment customCameraFragment = (CustomCameraFragment) this.context;
                CameraLayoutBinding cameraLayoutBinding = (CameraLayoutBinding) this.data;
                int zero = CustomCameraFragment.ZERO;
                Intrinsics.checkNotNullParameter(customCameraFragment, "this$0");
                Intrinsics.checkNotNullParameter(cameraLayoutBinding, "$this_apply");
                PrefsEditor preferences = customCameraFragment.getAppPreferences();
                // The preference is written only when preferences exist; the UI switch below runs
                // either way.
                if (preferences != null) {
                    preferences.editor.putBoolean("auto_scan_click", false).apply();
                }
                MaterialTextView materialTextView = cameraLayoutBinding.autoSelect;
                Intrinsics.checkNotNullExpressionValue(materialTextView, "autoSelect");
                // The auto label is styled as unselected and the manual label as selected,
                // matching the false passed to setAutoMode.
                CustomCameraFragment.styleSelectableText(materialTextView, false);
                materialTextView = cameraLayoutBinding.manualSelect;
                Intrinsics.checkNotNullExpressionValue(materialTextView, "manualSelect");
                CustomCameraFragment.styleSelectableText(materialTextView, true);
                customCameraFragment.getViewModel().setAutoMode(false);
                Activity activity = customCameraFragment.getActivity();
                if (activity != null) {
                    // Rebuilds the host activity's options menu so it reflects manual mode. This
                    // is skipped when the fragment is not attached to an activity.
                    activity.invalidateOptionsMenu();
                }
                // Automatic capture is stopped last, after the state and the UI already show
                // manual mode.
                customCameraFragment.stopAutoClick();
                return;
            default:
                ScanResultActivity scanResultActivity = (ScanResultActivity) this.context;
                // The expected layout is the phone at index 0 and the name at index 1.
                String[] content = (String[]) this.data;
                int DEFAULT_VALUE = ScanResultActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(scanResultActivity, "this$0");
                Intrinsics.checkNotNullParameter(content, "$arrContent");
                // The inner try already catches failures of startActivity, so the outer catch is
                // reached when reading the array fails. For example, a one-element array throws
                // ArrayIndexOutOfBoundsException at content[1], and the retry inserts the phone
                // with an empty name.
                try {
                    String phone = content[0];
                    String name = content[1];
                    // The flag is cleared before the contacts screen is opened.
                    AdManager.showAdOnResume = false;
                    try {
                        // ACTION_INSERT on Contacts.CONTENT_URI opens the system new-contact
                        // editor, and the name and phone extras prefill its fields.
                        Intent intent = new Intent("android.intent.action.INSERT", ContactsContract.Contacts.CONTENT_URI);
                        intent.putExtra("name", name);
                        intent.putExtra("phone", phone);
                        scanResultActivity.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                } catch (Exception e) {
                    String phone = content[0];
                    AdManager.showAdOnResume = false;
                    try {
                        Intent intent = new Intent("android.intent.action.INSERT", ContactsContract.Contacts.CONTENT_URI);
                        intent.putExtra("name", "");
                        intent.putExtra("phone", phone);
                        scanResultActivity.startActivity(intent);
                        return;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        return;
                    }
                }
        }
    }
}
