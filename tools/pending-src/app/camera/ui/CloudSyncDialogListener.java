// Build placeholder (tools/filter-src.sh): used only while the real CloudSyncDialogListener is out of the build.
package app.camera.ui;
public class CloudSyncDialogListener implements android.content.DialogInterface.OnClickListener { public CloudSyncDialogListener(Object o) {} public void onClick(android.content.DialogInterface d, int i) {} }
