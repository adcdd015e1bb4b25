/*
 * Stand-in for the maker's feedback SDK callback (not available here): told when a feedback was sent.
 */
package com.snmi.snmi_sugg.Interface;

import android.app.Activity;

public interface SuggestionInterface {
    void doReqSuccessed(Activity activity);

    void doReqFailed(Activity activity);
}
