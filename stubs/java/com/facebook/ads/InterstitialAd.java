// Stand-in for the Facebook Audience Network interstitial, which the app only declares.
package com.facebook.ads;

public class InterstitialAd {
}
