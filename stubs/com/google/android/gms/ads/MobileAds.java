// Stand-in for Google Mobile Ads' MobileAds (ad services are not rebuilt): initialising does
// nothing.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds
{
    private MobileAds()
    {
    }

    /**
     * Both arguments are ignored. The library's version starts the Mobile Ads SDK for the given
     * application ID.
     */
    public static void initialize(Context context, String applicationCode)
    {
    }
}
