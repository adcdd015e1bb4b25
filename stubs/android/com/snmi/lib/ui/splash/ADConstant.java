/*
 * Stand-in for the maker's ad SDK constants (ads are not available here): the ad slot names the app
 * passes on.
 */
package com.snmi.lib.ui.splash;

public class ADConstant {
    public static final String CSJ_BANNER_HOME_MESSAGE = "banner_home_message";
}
