package unnamed;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/** Shows the lock screen's banner once it loads, and hides its place when none does. */
public class BannerAdListener extends AdListener {
    private final AdView adView;

    public BannerAdListener(Activity activity, AdView adView) {
        this.adView = adView;
    }

    @Override
    public void onAdLoaded() {
        adView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        adView.setVisibility(View.GONE);
    }
}
