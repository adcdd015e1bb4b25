/*
 * Shows a summary card filled from intent extras and shares a snapshot of it. processLogic copies
 * the "max", "time", "hour", "average", "day" and "msg" extras into text views and renders "info"
 * as HTML. Each share button renders view_pic to a fresh Bitmap through obBitmap, hands that
 * bitmap to a share helper and then recycles it.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.text.HtmlCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.UriUtils;
import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.base.BaseActivity;
import com.example.a14409.overtimerecord.utils.MyShareUtils;
import com.snmi.baselibrary.utils.ApiUtils;
import com.snmi.lib.utils.ShareUtils;

import java.io.File;

public class ShareActivity extends BaseActivity {

    @BindView(R.id.view_pic)
    CardView view_pic;
    @BindView(R.id.max_day)
    TextView max_day;
    @BindView(R.id.weekly_date_pre)
    TextView weekly_date_pre;
    @BindView(R.id.weekly_hours)
    TextView weekly_hours;
    @BindView(R.id.weekly_hours_average)
    TextView weekly_hours_average;
    @BindView(R.id.weekly_days)
    TextView weekly_days;
    @BindView(R.id.info)
    TextView info;
    @BindView(R.id.weekly_msg)
    TextView weekly_msg;

    @Override
    protected int getContentId() {
        return R.layout.activity_share;
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void loadViewLayout() {

    }

    @Override
    protected void setListener() {

    }


    @Override
    protected void processLogic(Bundle savedInstanceState) {


        Intent intent = getIntent();
        // Without an intent, the views keep the text from the layout.
        if (intent == null) {
            return;
        }
        max_day.setText(intent.getCharSequenceExtra("max"));
        weekly_date_pre.setText(intent.getCharSequenceExtra("time"));
        weekly_hours.setText(intent.getCharSequenceExtra("hour"));
        weekly_hours_average.setText(intent.getCharSequenceExtra("average"));
        weekly_days.setText(intent.getCharSequenceExtra("day"));

        // Only a non-empty info is parsed. The extra is cast to String and read with legacy HTML
        // rules, so inline HTML tags keep their styling.
        if (!TextUtils.isEmpty(intent.getCharSequenceExtra("info"))) {
            info.setText(HtmlCompat.fromHtml((String) intent.getCharSequenceExtra("info"), HtmlCompat.FROM_HTML_MODE_LEGACY));
        }
        weekly_msg.setText(intent.getCharSequenceExtra("msg"));
    }

    @OnClick({R.id.back, R.id.share_wx, R.id.share_wx_space, R.id.share_qq})
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.share_wx) {
            // The bitmap is recycled right after the share call, so the helper must be done with
            // it before returning. The only difference between this path and share_wx_space is the
            // second argument, 0 here and 1 there.
            Bitmap bitmap = obBitmap();
            MyShareUtils.shareWxImage(bitmap, 0);
            bitmap.recycle();

            ApiUtils.report("share_WeChat");

        } else if (v.getId() == R.id.share_wx_space) {
            Bitmap bitmap = obBitmap();
            MyShareUtils.shareWxImage(bitmap, 1);
            bitmap.recycle();

            ApiUtils.report("share_pyq");
        } else if (v.getId() == R.id.share_qq) {
            Bitmap obBitmap = obBitmap();
            // The timestamp makes each QQ share write a new PNG under the cache directory, and
            // that file's uri is what is passed to the share call.
            File shareImage = new File(getCacheDir(), "temp_share" + System.currentTimeMillis() + ".png");
            ImageUtils.save(obBitmap, shareImage, Bitmap.CompressFormat.PNG, true);
            obBitmap.recycle();
            ShareUtils.shareImageToQQ(ShareActivity.this, UriUtils.file2Uri(shareImage).toString());

            ApiUtils.report("share_QQ");
        }
    }

    /**
     * Captures whatever the card shows at the moment of the click, including the texts set in
     * processLogic.
     */
    private Bitmap obBitmap() {
        return com.snmi.lib.utils.ImageUtils.view2Bitmap(view_pic, 0);
    }
}
