package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import ads.manager.RewardAdManager;
import app.ids.LayoutIds;
import photo.travel.editor.traveldiscovery.R;

/**
 * Offers a video in exchange for a premium item. Watching tells the listener which ad to show:
 * true for the rewarded interstitial when one is ready, false for the rewarded ad.
 */
public class RewardDialog extends BaseDialog {
    private RewardDialogListener listener;

    public interface RewardDialogListener {
        void onRewarded(boolean rewarded);
    }

    public RewardDialog() {
    }

    public RewardDialog(FragmentActivity activity) {
    }

    public void setListener(RewardDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored by the system without what it was opened with: it closes.
        if (listener == null) dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.my_dialog_rewards, container, false);
        view.findViewById(R.id.btn_watch_video).setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onRewarded(RewardAdManager.getInstance().hasInterstitialAd());
        });
        view.findViewById(R.id.btn_reward_cancel).setOnClickListener(v -> dismiss());
        return view;
    }
}
