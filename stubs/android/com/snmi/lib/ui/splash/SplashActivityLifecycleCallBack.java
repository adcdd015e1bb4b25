/*
 * Stand-in for the maker's splash-ad watcher (ads are not available here): only holds the flag the
 * app sets to allow or skip the splash ad when it comes back to the front.
 */
package com.snmi.lib.ui.splash;

public class SplashActivityLifecycleCallBack {
    public static boolean showAd = true;
}
