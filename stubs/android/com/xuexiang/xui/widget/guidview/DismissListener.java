/*
 * Replacement for the XUI guide listener (XUI is not available here).
 */
package com.xuexiang.xui.widget.guidview;

public interface DismissListener {
    void onDismiss(String id);

    void onSkipped(String id);
}
