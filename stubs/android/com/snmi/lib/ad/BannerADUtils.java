/*
 * Stand-in for the maker's banner-ad SDK (ads are not available here): shows no ad, so the banner
 * container is hidden.
 */
package com.snmi.lib.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class BannerADUtils {

    private static final BannerADUtils INSTANCE = new BannerADUtils();

    public static BannerADUtils getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, String adId, OnBannerClick onBannerClick, boolean isVip, ViewGroup container) {
        container.setVisibility(View.GONE);
    }

    public interface OnBannerClick {
        void close();

        void goToVIP();
    }
}
