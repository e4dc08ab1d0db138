/*
 * Lists backup files from the signed-in user's Google Drive in a swipe-to-refresh grid. On view
 * creation and on each ActionEvent of type 28, loadBackups rebuilds a Drive client from the Google
 * account saved as JSON in default preferences. It then runs a FolderQueryTask for the
 * "Scanner_Data" folder on the DriveService executor; success goes to the b_2 listener, and
 * failure reloads the activity. FileAdapter binds Drive file metadata to rows showing a
 * Picasso-loaded thumbnail and the file name. The fragment is subscribed to EventBus only between
 * onStart and onStop.
 */
package app.drive.backup;

import android.accounts.Account;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.applovin.exoplayer2.m.p_2;
import com.google.android.gms.tasks.Tasks;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import com.google.gson.Gson;
import com.quantum.aruler.arplan.photoruler.measure.tape.ruler.arframe.measurement.easymeasure.photoruler.R;
import com.squareup.picasso.Picasso;
import com.tools.camscanner.base.BaseCloudActivityV3;

import app.activity.BaseFragment;
import app.camera.ui.MultiActionClickListener;
import app.contract.DriveBackupView;
import app.drive.service.DriveService;
import app.drive.service.FolderQueryTask;
import events.ActionEvent;
import app.layout.GridBinding;

import gf.h_2;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class DriveBackupFragment extends BaseFragment implements DriveBackupView {

    public static final int DEFAULT_CODE = 0;
    public GridBinding binding;
    public ArrayList<File> files = new ArrayList<>();
    public h_2 driveHelper;
    /**
     * Replaced on each loadBackups call that finds a saved account, and null until then.
     */
    public DriveService driveService;
    /** The Drive file that a row tap downloads. */
    public final ArrayList<File> selectedFiles = new ArrayList<>();

    public DriveBackupFragment() {
        super(R.layout.fragment_drive_backup);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        driveHelper.getClass();
    }

    /**
     * Sticky subscription: an ActionEvent posted before onStart is delivered as soon as the
     * fragment registers, so a type-28 event still triggers a reload after the fragment comes
     * back.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ActionEvent actionEvent) {
        switch (actionEvent.type) {
            case 28: {
                loadBackups();
                break;
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);

    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering first and then removing the last sticky ActionEvent keeps the next onStart
        // from replaying an event already handled here.
        EventBus.getDefault().unregister(this);
        // Drop the sticky event that is still pending
        ActionEvent stickyEvent = EventBus.getDefault().getStickyEvent(ActionEvent.class);
        if (stickyEvent != null) {
            EventBus.getDefault().removeStickyEvent(stickyEvent);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        this.binding = GridBinding.bind(view);
        driveHelper = new h_2(this);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Pull-to-refresh is handled by p_2, which receives this fragment.
        binding.swipeRefresh.setOnRefreshListener(new p_2(this));
        loadBackups();
        super.onViewCreated(view, savedInstanceState);
    }

    public void loadBackups() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        SharedPreferences.Editor editor = prefs.edit();
        // With the empty default, Gson returns null, so when no account is saved loadBackups does
        // nothing and no loading dialog appears.
        String userResponse = prefs.getString("google_account", "");
        Account gAccount = new Gson().fromJson(userResponse, Account.class);
        if (gAccount != null) {
            final Account account = new Gson().fromJson(prefs.getString("google_account", ""), Account.class);
            // The host activity must be a BaseCloudActivityV3; its loading dialog is shown before
            // the Drive query starts.
            BaseCloudActivityV3 activity = (BaseCloudActivityV3) getActivity();
            activity.showLoadingDialog();
            // The OAuth2 credential is limited to the Drive file scope and bound to the saved
            // account.
            GoogleAccountCredential credential = GoogleAccountCredential.usingOAuth2(getActivity(), Collections.singleton("https://www.googleapis.com/auth/drive.file"));
            credential.setSelectedAccount(account);
            // Builds the Drive client with the Android HTTP transport, Gson JSON parsing and the
            // app name from resources; DriveService wraps it and supplies the executor used below.
            Drive googleDriveService = new Drive.Builder(AndroidHttp.newCompatibleTransport(), new GsonFactory(), credential).setApplicationName(getActivity().getResources().getString(R.string.app_name)).build();
            driveService = new DriveService(googleDriveService);
            // The query runs on driveService.executor; b_2 receives the successful result together
            // with this fragment, while a failure calls reloadActivity and logs the exception.
            Tasks.call(driveService.executor, new FolderQueryTask(driveService, "Scanner_Data")).addOnSuccessListener(new com.google.android.datatransport.runtime.scheduling.jobscheduling.b_2(this)).addOnFailureListener(e -> { reloadActivity(); android.util.Log.e("DriveBackupFragment", "Couldn't sync file.", e); });
        }
    }

    /**
     * Grid adapter over Drive file metadata; each row shows the file's thumbnail link loaded
     * through Picasso and the file name.
     */
    public final class FileAdapter extends RecyclerView.Adapter {

        public List<File> files;

        /**
         * Keeps the given list itself rather than a copy, so the adapter sees later changes made
         * to that list.
         */
        public FileAdapter(ArrayList<File> files) {
            this.files = files;
            LayoutInflater.from(getActivity());
        }

        @Override
        public int getItemCount() {
            return files.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            FileViewHolder fileViewHolder = (FileViewHolder) holder;
            final FileViewHolder finalHolder = fileViewHolder;
            // The file is looked up by the holder's adapter position, not by the position
            // argument.
            final int adapterPosition = fileViewHolder.getAdapterPosition();
            final File file = files.get(adapterPosition);
            String url = file.getThumbnailLink();
            // fit() sizes the image to the ImageView and centerCrop() crops it to fill the view.
            Picasso.get().load(url).fit().centerCrop().into(((FileViewHolder) holder).thumbnail);
            ((FileViewHolder) holder).dateView.setText(file.getName());
            ((FileViewHolder) holder).thumbnail.setOnClickListener(new MultiActionClickListener(1, finalHolder, file));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new FileViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.file_view_row, parent, false));
        }

        /**
         * The item id equals the position, so ids follow positions and change when the list
         * changes.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Holds the row's thumbnail and the text view that shows the file name.
         */
        public final class FileViewHolder extends RecyclerView.ViewHolder {

            public final ImageView thumbnail;
            public TextView dateView;

            public FileViewHolder(View itemView) {
                super(itemView);
                thumbnail = itemView.findViewById(R.id.iv_fileView);
                dateView = itemView.findViewById(R.id.date);
            }
        }
    }
}
