/*
 * Shows the overtime records of one type between two times passed in the launching intent.
 * processLogic reads the range and type and prints the date span, then loadData queries the
 * database and hands the rows to the list adapter; the adapter's click callback runs the same
 * query again. The export button passes whatever the adapter currently holds, with the same range,
 * to the image exporter. The activity listens on a shared event bus from layout setup until it is
 * destroyed.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.base.BaseActivity;
import com.example.a14409.overtimerecord.entity.original.Overtime;
import com.example.a14409.overtimerecord.presenter.Constents;
import com.example.a14409.overtimerecord.ui.adapter.TimeInfoListAdapter;
import com.example.a14409.overtimerecord.utils.DBUtils;
import com.example.a14409.overtimerecord.utils.DateUtils;
import com.example.a14409.overtimerecord.utils.EventUtils;
import com.example.a14409.overtimerecord.utils.ExportImage;
import com.example.a14409.overtimerecord.utils.ServiceUtils;
import com.google.common.eventbus.Subscribe;

import java.util.Date;
import java.util.List;

public class RecordListActivity extends BaseActivity {

    @BindView(R.id.data)
    TextView data;
    @BindView(R.id.listview)
    RecyclerView listview;

    /**
     * Bounds of the shown range in epoch milliseconds; each falls back to the current time when
     * the intent lacks it.
     */
    private long startTime = 0;
    private long endTime = 0;
    /**
     * Record type to query; stays WORK unless the intent carries a "type" extra.
     */
    private Constents.OverTime_Type type = Constents.OverTime_Type.WORK;

    @Override
    protected int getContentId() {
        return R.layout.activity_record_list;
    }

    @Override
    protected void loadViewLayout() {
        // Registered here and unregistered in onDestroy, so handleEventMessage receives events
        // only while the activity exists.
        EventUtils.eventBus.register(this);
        TimeInfoListAdapter recordListAdapter = new TimeInfoListAdapter(new TimeInfoListAdapter.OnClickCallBack() {
            @Override
            public void onClick(long time, int flag) {
                loadData();
            }
        });
        recordListAdapter.setRecyclerView(listview);
        listview.setAdapter(recordListAdapter);
        recordListAdapter.setOnItemClickListener(null);
        // The empty layout appears in place of rows when a query returns nothing.
        recordListAdapter.setEmptyView(R.layout.empty_view);
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        Intent intent = getIntent();
        startTime = intent.getLongExtra("startTime", System.currentTimeMillis());
        endTime = intent.getLongExtra("endTime", System.currentTimeMillis());
        if (intent.hasExtra("type")) {
            type = (Constents.OverTime_Type) intent.getSerializableExtra("type");
        }
        upTimeShow();
        loadData();
    }

    /**
     * 页面时间显示
     */
    protected void upTimeShow() {
        // For example, a range from 1 March to 31 March shows as "03/01-03/31".
        String data_text = DateUtils.l2s(startTime, "MM/dd") + "-" + DateUtils.l2s(endTime, "MM/dd");
        data.setText(data_text);
    }

    @OnClick({R.id.the_left, R.id.the_right, R.id.title_back, R.id.list_export})
    public void onClick(View v) {
        if (v.getId() == R.id.title_back) {
            finish();
        } else if (v.getId() == R.id.list_export) {
            if (listview == null) return;
            if (listview.getAdapter() == null) return;
            ExportImage.outOvertime(((TimeInfoListAdapter) listview.getAdapter()).getData(), startTime, endTime);
        }
    }

    List<Overtime> overtimes;

    private void loadData() {
        // Returns without querying if the list or its adapter isn't set yet, since the rows would
        // have nowhere to go.
        if (listview == null) return;
        if (listview.getAdapter() == null) return;

        overtimes = DBUtils.selectType(type.name(), startTime, endTime);
        // Every loaded record is shown labelled with the type that was queried.
        for (Overtime o : overtimes) {
            o.setType(type.name());
        }
        ((TimeInfoListAdapter) listview.getAdapter()).setNewData(overtimes);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventUtils.eventBus.unregister(this);
    }

    @Subscribe
    public void handleEventMessage(String msg) {
        // Other strings posted on the bus are ignored; this one opens the record dialog for
        // today's date, formatted as "yyyy-MM-dd".
        if (msg.equals(ServiceUtils.FROMPAGE_TIME)) {
            ServiceUtils.popRecordInfoDialog(this, DateUtils.dateToString(new Date(), "yyyy-MM-dd"));
            return;
        }
    }
}
