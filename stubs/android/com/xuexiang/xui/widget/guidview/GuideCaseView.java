/*
 * Replacement for the XUI guide overlay (XUI is not available here): a translucent layer over the
 * activity's content that shows the picture at the given gravity and offset; a tap removes it and
 * tells the listener. It draws no focus around the target view.
 */
package com.xuexiang.xui.widget.guidview;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class GuideCaseView {

    private final Activity activity;
    private final Builder builder;

    private GuideCaseView(Builder builder) {
        this.activity = builder.activity;
        this.builder = builder;
    }

    public void show() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        FrameLayout overlay = new FrameLayout(activity);
        overlay.setBackgroundColor(0x99000000);
        ImageView picture = new ImageView(activity);
        picture.setImageResource(builder.picture);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, builder.pictureGravity);
        params.leftMargin = builder.offsetX;
        params.topMargin = builder.offsetY;
        overlay.addView(picture, params);
        overlay.setOnClickListener(v -> {
            content.removeView(overlay);
            if (builder.dismissListener != null) {
                // The listener always gets a null id in this stub, while XUI passes the id the
                // guide was given.
                builder.dismissListener.onDismiss(null);
            }
        });
        content.addView(overlay, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public static class Builder {
        private final Activity activity;
        private int picture;
        private int pictureGravity;
        private int offsetX;
        private int offsetY;
        private DismissListener dismissListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder picture(int resId) {
            picture = resId;
            return this;
        }

        public Builder focusOn(View view) {
            return this;
        }

        public Builder dismissListener(DismissListener listener) {
            dismissListener = listener;
            return this;
        }

        public Builder pictureGravity(int gravity) {
            pictureGravity = gravity;
            return this;
        }

        public Builder pictureOffSet(int x, int y) {
            offsetX = x;
            offsetY = y;
            return this;
        }

        /**
         * Shape, corner radius and height adjustment are ignored by this stub, as is the view
         * given to focusOn, while XUI uses them to shape the highlight around that view.
         */
        public Builder focusShape(FocusShape shape) {
            return this;
        }

        public Builder roundRectRadius(int radius) {
            return this;
        }

        public Builder adjustHeight(int height) {
            return this;
        }

        public GuideCaseView build() {
            return new GuideCaseView(this);
        }
    }
}
