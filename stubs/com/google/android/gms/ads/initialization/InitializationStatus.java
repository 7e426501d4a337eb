// Stand-in for the Google Mobile Ads SDK: what initialisation hands its listener.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
