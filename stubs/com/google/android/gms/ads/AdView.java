// Stand-in for Google Mobile Ads (an ad service, not rebuilt here): an empty view that never
// serves an ad; every load tells the listener onAdFailedToLoad, so the screens hide the banner.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	private AdListener listener;

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize size) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
		listener = adListener;
	}

	/**
	 * Never fetches, unlike the real AdView.
	 */
	public void loadAd(AdRequest request) {
		if (listener != null) {
			listener.onAdFailedToLoad(3); // no fill
		}
	}

	public void resume() {
	}

	public void pause() {
	}

	public void destroy() {
	}
}
