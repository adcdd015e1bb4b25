/*
 * Replacement for the XUI guide focus shape (XUI is not available here). The guide stand-in draws no
 * focus, so the shape is only accepted.
 */
package com.xuexiang.xui.widget.guidview;

public enum FocusShape {
    CIRCLE
}
