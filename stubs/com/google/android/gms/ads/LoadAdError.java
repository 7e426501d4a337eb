// Stand-in for the Google Mobile Ads SDK: the error every load reports (no fill).
package com.google.android.gms.ads;

public class LoadAdError {
}
