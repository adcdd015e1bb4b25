/*
 * Robolectric tests for the hourly work screen and the web page screen. Hourly entries are typed
 * into the form, and the list, the total and the stored rows are read back. The web page screen is
 * started with an address, a title and a bridge class. text and addHourlyWork are shared with the
 * My tab tests.
 */
package com.example.a14409.overtimerecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.a14409.overtimerecord.entity.DB;
import com.example.a14409.overtimerecord.entity.original.HourlyWorkBean;
import com.example.a14409.overtimerecord.javascript.Sm;
import com.example.a14409.overtimerecord.ui.activity.HourWorkActivity;
import com.example.a14409.overtimerecord.ui.activity.WebviewActivity;
import com.example.a14409.overtimerecord.utils.EventUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HourWorkAndPagesTest {

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Fills the hours, price and remark fields, then clicks add.
     */
    static void addHourlyWork(View root, String hours, String price, String remark) {
        ((EditText) root.findViewById(R.id.et_hour_work_hours)).setText(hours);
        ((EditText) root.findViewById(R.id.et_hour_work_price)).setText(price);
        ((EditText) root.findViewById(R.id.et_hour_work_remark)).setText(remark);
        root.findViewById(R.id.bt_hour_work_add).performClick();
    }

    @Test
    public void addingHourlyWorkListsItWithItsPayAndTheTotal() {
        View root = Robolectric.buildActivity(HourWorkActivity.class, new Intent().putExtra("from", "shortcut"))
                .setup().get().getWindow().getDecorView();
        ListView list = root.findViewById(R.id.lv_hour_work);
        // "." is not a number of hours, so nothing is added.
        addHourlyWork(root, ".", "20", "");
        assertEquals(0, list.getAdapter().getCount());

        addHourlyWork(root, "2.5", "20", "搬家");
        assertEquals(1, list.getAdapter().getCount());
        // 2.5 hours × 20 = 50.00, followed by the remark.
        assertTrue(list.getAdapter().getItem(0).toString().endsWith("2.5小时 × 20元 = 50.00元  搬家"));
        assertEquals("合计：50.00元", text(root, R.id.tv_hour_work_total));
        HourlyWorkBean saved = DB.workDao().select().get(0);
        // Version 1 ahead of lastVersion 0 marks the new row as one UploadManager will send.
        assertEquals(1, saved.version);
        assertEquals(0, saved.lastVersion);

        // rows merged in at sign-in show once "updateHourlyWork" arrives
        HourlyWorkBean merged = new HourlyWorkBean();
        merged.price = "10";
        merged.workTime = "1";
        // Inserted straight into the table, so the list only changes when the event below is
        // posted.
        DB.workDao().insert(merged);
        EventUtils.eventBus.post("updateHourlyWork");
        assertEquals(2, list.getAdapter().getCount());
        // 50.00 + 1 hour × 10 = 60.00.
        assertEquals("合计：60.00元", text(root, R.id.tv_hour_work_total));
    }

    @Test
    public void webPageShowsItsTitleAndGetsTheBridge() {
        // The extras give the page address, the title row text and the class to add as the page's
        // bridge.
        Intent intent = new Intent().putExtra("url", "http://127.0.0.1/page").putExtra("title", "职场攻略").putExtra("class", Sm.class);
        WebviewActivity activity = Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.webview);
        assertEquals("http://127.0.0.1/page", shadowOf(webView).getLastLoadedUrl());
        // The class passed in the "class" extra is added to the page under the name "sm".
        assertTrue(shadowOf(webView).getJavascriptInterface("sm") instanceof Sm);
        assertEquals("职场攻略", text(activity.getWindow().getDecorView(), R.id.title));
    }
}
