// Stand-in for the ad SDK's ad listener: no ad is ever served, so no callback is ever made.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
