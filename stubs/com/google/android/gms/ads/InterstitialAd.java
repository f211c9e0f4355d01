// Stand-in for Google Mobile Ads (an ad service, not rebuilt here): an interstitial is never
// loaded, so isLoaded() stays false and the menu goes straight on.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	private AdListener listener;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
		listener = adListener;
	}

	public void loadAd(AdRequest request) {
		if (listener != null) {
			listener.onAdFailedToLoad(3); // no fill
		}
	}

	/**
	 * Always false, unlike the real one.
	 */
	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
