/*
 * Stand-in for the maker's message-ad SDK (ads are not available here): shows no ad.
 */
package com.snmi.lib.ad;

public class MessageADUtils {

    private static final MessageADUtils INSTANCE = new MessageADUtils();

    public static MessageADUtils getInstance() {
        return INSTANCE;
    }

    public void show() {
    }
}
