// Stand-in for the Google Mobile Ads interstitial, which the app only declares.
package com.google.android.gms.ads;

public class InterstitialAd {
}
