/*
 * Lists part-time work entries from the local work table as one text row each, plus a total of
 * their pays. It also adds an entry dated today from the form. An add checks both numbers, inserts
 * the row, clears the form, redraws the list and, when a user id exists, uploads the row. A
 * successful upload writes the row back with lastVersion raised to version. The list is also
 * redrawn on an updateHourlyWork message from the shared event bus, which the fragment listens to
 * from view creation until view destruction.
 */
package com.example.a14409.overtimerecord.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.bean.HourlyWorkRequest;
import com.example.a14409.overtimerecord.entity.DB;
import com.example.a14409.overtimerecord.entity.original.HourlyWorkBean;
import com.example.a14409.overtimerecord.http.NetUtils;
import com.example.a14409.overtimerecord.utils.DateUtils;
import com.example.a14409.overtimerecord.utils.EventUtils;
import com.example.a14409.overtimerecord.utils.UserUtils;
import com.google.common.eventbus.Subscribe;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Part-time work: the entries with their pay (hourly price x hours) and total, and a form that adds
 * today's entry.
 */
public class HourWorkFragment extends Fragment {

    private ListView lv_hour_work;
    private TextView tv_hour_work_total;
    private EditText et_hour_work_hours;
    private EditText et_hour_work_price;
    private EditText et_hour_work_remark;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hour_work_fragment, container, false);
        lv_hour_work = view.findViewById(R.id.lv_hour_work);
        tv_hour_work_total = view.findViewById(R.id.tv_hour_work_total);
        et_hour_work_hours = view.findViewById(R.id.et_hour_work_hours);
        et_hour_work_price = view.findViewById(R.id.et_hour_work_price);
        et_hour_work_remark = view.findViewById(R.id.et_hour_work_remark);
        view.findViewById(R.id.bt_hour_work_add).setOnClickListener(v -> addHourlyWork());
        // Registration here is paired with unregister in onDestroyView, so messages reach only a
        // fragment whose view exists.
        EventUtils.eventBus.register(this);
        loadData();
        return view;
    }

    public void loadData() {
        // loadData is public and can run before onCreateView or after onDestroyView; the null list
        // then makes it do nothing.
        if (lv_hour_work == null) return;
        List<String> rows = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        for (HourlyWorkBean workBean : DB.workDao().select()) {
            // Each pay is rounded half-up to cents before it is summed, so the total equals the
            // sum of the shown rows. For example, price 25.5 × 3.333 hours = 84.9915, which shows
            // as 84.99.
            BigDecimal pay = new BigDecimal(workBean.getPrice()).multiply(new BigDecimal(workBean.getWorkTime())).setScale(2, RoundingMode.HALF_UP);
            total = total.add(pay);
            String remake = TextUtils.isEmpty(workBean.getRemake()) ? "" : "  " + workBean.getRemake();
            rows.add(DateUtils.l2s(workBean.getTime(), "yyyy-MM-dd") + "  " + workBean.getWorkTime() + "小时 × " + workBean.getPrice() + "元 = " + pay + "元" + remake);
        }
        // A fresh ArrayAdapter is set on each reload, replacing the previous rows entirely.
        lv_hour_work.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, rows));
        tv_hour_work_total.setText("合计：" + total + "元");
    }

    private void addHourlyWork() {
        String workTime = et_hour_work_hours.getText().toString();
        String price = et_hour_work_price.getText().toString();
        try {
            // Parsing only validates the input. Empty or non-numeric text throws
            // NumberFormatException and shows the toast, while valid input is stored as the typed
            // strings, not the parsed values.
            new BigDecimal(workTime);
            new BigDecimal(price);
        } catch (NumberFormatException e) {
            Toast.makeText(getActivity(), "请输入工作小时数和时薪", Toast.LENGTH_SHORT).show();
            return;
        }
        // Zeroing the fields gives local midnight of today, so every entry added on one day
        // carries the same time.
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        HourlyWorkBean workBean = new HourlyWorkBean();
        workBean.time = today.getTimeInMillis();
        workBean.price = price;
        workBean.workTime = workTime;
        workBean.remake = et_hour_work_remark.getText().toString();
        workBean.setUserId(UserUtils.getUserId());
        // version is set one above lastVersion; the upload's success handler later copies version
        // into lastVersion.
        workBean.setVersion(workBean.getLastVersion() + 1);
        // The id returned by insert is stored on the bean so the upload sends the local row id.
        workBean.setId(DB.workDao().insert(workBean));
        et_hour_work_hours.setText("");
        et_hour_work_price.setText("");
        et_hour_work_remark.setText("");
        loadData();
        // Without a user id the entry is saved locally only and no request is made.
        if (!TextUtils.isEmpty(UserUtils.getUserId())) {
            saveHourlyWork(workBean);
        }
    }

    private void saveHourlyWork(HourlyWorkBean workBean) {
        HourlyWorkRequest workRequest = new HourlyWorkRequest();
        workRequest.setUserId(UserUtils.getUserId());
        workRequest.setId(workBean.id);
        workRequest.setTime(DateUtils.formatDateTime(workBean.getTime()));
        workRequest.setPrice(workBean.getPrice());
        workRequest.setWorkTime(workBean.getWorkTime());
        workRequest.setVersion(workBean.getVersion());
        workRequest.setLastVersion(workBean.getLastVersion());
        workRequest.setRemake(workBean.getRemake());
        workRequest.setLocation(workBean.getLocation());
        NetUtils.saveHourlyWork(workRequest, new NetUtils.ResponseCallBack() {
            @Override
            public void onSucces(Object success) {
                // After the server accepts the entry, lastVersion is set equal to version and the
                // bean is written through insert again.
                workBean.setLastVersion(workBean.getVersion());
                DB.workDao().insert(workBean);
            }

            @Override
            public void onError(String errorString) {
            }
        });
    }

    @Subscribe
    public void handleEventMessage(String message) {
        // Any other message on the bus is ignored.
        if (message.equals("updateHourlyWork")) {
            loadData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering and clearing the list field make later event messages or loadData calls
        // return without touching the old views.
        EventUtils.eventBus.unregister(this);
        lv_hour_work = null;
    }
}
