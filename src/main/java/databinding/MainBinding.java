/*
 * Inflates the main screen's layout and keeps each of its views in a final field, found once by
 * resource id. The activity and the tests use these fields to reach the camera preview, the
 * viewfinder overlay, the status texts, the ad banner slot and the buttons directly. inflate
 * builds a detached view tree, so the caller still has to install root as its content; AppTest
 * confirms this by finding root as the first child of android.R.id.content.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.oblaria.pro.R;
import com.oblaria.pro.ViewfinderOverlay;

public final class MainBinding {
    public final ConstraintLayout root;
    /**
     * For a free user the tests find the banner AdView as this container's first child. For a Pro
     * user they expect it GONE, with the bottom buttons reaching the foot of the screen.
     */
    public final FrameLayout adBannerContainer;
    public final TextView barcodeText;
    public final TextView connectionStatus;
    /**
     * In NetworkTest a click here opens the list of pairing methods; in AppTest pairButton opens
     * the settings screen and torchButton the history screen.
     */
    public final MaterialButton exportButton;
    public final View flashOverlay;
    public final MaterialButton flipCameraButton;
    public final TextView formatText;
    public final MaterialButton helpButton;
    public final MaterialButton historyButton;
    public final MaterialButton multiModeButton;
    public final MaterialButton pairButton;
    public final MaterialButton premiumButton;
    public final PreviewView previewView;
    public final MaterialButton profileButton;
    public final MaterialButton queueButton;
    public final TextView scanCountText;
    public final MaterialButton settingsButton;
    public final MaterialButton singleModeButton;
    public final TextView statusText;
    public final TextView suffixStatusText;
    public final ImageButton torchButton;
    public final MaterialButton vaultButton;
    public final ViewfinderOverlay viewfinderOverlay;
    public final MaterialButton zoomButton;

    private MainBinding(View view) {
        // The layout's top view must be a ConstraintLayout, or this cast throws
        // ClassCastException.
        root = (ConstraintLayout) view;
        // findViewById returns null for an id the layout lacks, so a missing view fails later with
        // a NullPointerException at its first use, not here.
        adBannerContainer = view.findViewById(R.id.ad_banner_container);
        barcodeText = view.findViewById(R.id.barcode_text);
        connectionStatus = view.findViewById(R.id.connection_status);
        exportButton = view.findViewById(R.id.export_button);
        flashOverlay = view.findViewById(R.id.flash_overlay);
        flipCameraButton = view.findViewById(R.id.flip_camera_button);
        formatText = view.findViewById(R.id.format_text);
        helpButton = view.findViewById(R.id.help_button);
        historyButton = view.findViewById(R.id.history_button);
        multiModeButton = view.findViewById(R.id.multi_mode_button);
        pairButton = view.findViewById(R.id.pair_button);
        premiumButton = view.findViewById(R.id.premium_button);
        previewView = view.findViewById(R.id.preview_view);
        profileButton = view.findViewById(R.id.profile_button);
        queueButton = view.findViewById(R.id.queue_button);
        scanCountText = view.findViewById(R.id.scan_count_text);
        settingsButton = view.findViewById(R.id.settings_button);
        singleModeButton = view.findViewById(R.id.single_mode_button);
        statusText = view.findViewById(R.id.status_text);
        suffixStatusText = view.findViewById(R.id.suffix_status_text);
        torchButton = view.findViewById(R.id.torch_button);
        vaultButton = view.findViewById(R.id.vault_button);
        viewfinderOverlay = view.findViewById(R.id.viewfinder_overlay);
        zoomButton = view.findViewById(R.id.zoom_button);
    }

    public static MainBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the tree unattached; the caller attaches
        // root itself.
        return new MainBinding(inflater.inflate(R.layout.activity_main, null, false));
    }
}
