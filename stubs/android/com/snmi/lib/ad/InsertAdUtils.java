/*
 * Stand-in for the maker's interstitial-ad SDK (ads are not available here): there is no ad to close.
 */
package com.snmi.lib.ad;

public class InsertAdUtils {

    private static final InsertAdUtils INSTANCE = new InsertAdUtils();

    public static InsertAdUtils getInstance() {
        return INSTANCE;
    }

    public void closeAd() {
    }
}
