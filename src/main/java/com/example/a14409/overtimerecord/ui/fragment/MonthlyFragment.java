/*
 * Shows one month's salary breakdown and lets the user add or edit its subsidy and deduction
 * items. Each time range posted to StatisticsAllViewFragment.TIME_SPACE_LIVE_DATA, or resumed,
 * runs a chain: loadData, then loadSubsidyLeaveData, setSubsidyLeaveData, loadWageStatisticsData,
 * setData and finally the async overtime query that fills the text views. Each network step falls
 * back to the local DB when it fails, and successful results are written back to it. Edits come
 * back through onActivityResult, are sent to the server, saved locally by saveData, and re-post
 * the time range so that the whole chain runs again.
 */
package com.example.a14409.overtimerecord.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.bean.PriceTypeBean;
import com.example.a14409.overtimerecord.bean.TimeSpace;
import com.example.a14409.overtimerecord.bean.WageStatisticsRequest;
import com.example.a14409.overtimerecord.entity.DB;
import com.example.a14409.overtimerecord.entity.original.WageStatistics;
import com.example.a14409.overtimerecord.http.NetUtils;
import com.example.a14409.overtimerecord.ui.activity.EditActivity;
import com.example.a14409.overtimerecord.ui.activity.SubsidyAndDeductionActivity;
import com.example.a14409.overtimerecord.ui.adapter.MonthlyMoneyAdapter;
import com.example.a14409.overtimerecord.utils.ComputeNumber;
import com.example.a14409.overtimerecord.utils.DateUtils;
import com.example.a14409.overtimerecord.utils.EventUtils;
import com.example.a14409.overtimerecord.utils.OvertimeSql;
import com.example.a14409.overtimerecord.utils.PriceUtils;
import com.example.a14409.overtimerecord.utils.SalaryUtils;
import com.example.a14409.overtimerecord.utils.UserUtils;
import com.example.a14409.overtimerecord.utils.Utils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MonthlyFragment extends Fragment {

    @BindView(R.id.rv_subsidy)
    RecyclerView rv_subsidy;
    @BindView(R.id.rv_leave)
    RecyclerView rv_leave;
    @BindView(R.id.add_subsidy_btn)
    TextView add_subsidy_btn;
    @BindView(R.id.add_leave_btn)
    TextView add_leave_btn;
    /**
     * Month key formatted as "yyyyMM" from the range start, not a timestamp; it is used for
     * network calls and DB lookups of price items.
     */
    String startTime;
    @BindView(R.id.monthly_money)
    TextView monthly_money;
    /**
     * Last range received; null until the LiveData first delivers one, so loadData from onResume
     * returns early before that.
     */
    TimeSpace mTimeSpace;
    /**
     * Reused payload for the month's other subsidy and deduction values; setData refills it on
     * each load and it is handed to EditActivity and to the server upload.
     */
    WageStatisticsRequest mWageStatisticsRequest = new WageStatisticsRequest();//更新wage

    /**
     * Set only when the server returns a record; onActivityResult derives the next version numbers
     * from it.
     */
    WageStatistics mWageStatistics;

    /**
     * Released in onDestroyView, after which the bound views are null; the null checks in the
     * async callbacks rely on this.
     */
    Unbinder unbinder;
    @BindView(R.id.monthly_base_project_total)
    TextView monthly_base_project_total;
    @BindView(R.id.monthly_base_hours)
    TextView monthly_base_hours;
    @BindView(R.id.monthly_base_salary)
    TextView monthly_base_salary;
    @BindView(R.id.monthly_overtime_money_total)
    TextView monthly_overtime_money_total;
    @BindView(R.id.monthly_overtime_money)
    TextView monthly_overtime_money;
    @BindView(R.id.monthly_subsidy_total)
    TextView monthly_subsidy_total;
    @BindView(R.id.monthly_subsidy_other)
    TextView monthly_subsidy_other;
    @BindView(R.id.monthly_leave_total)
    TextView monthly_leave_total;
    @BindView(R.id.monthly_leave_total_child)
    TextView monthly_leave_total_child;
    @BindView(R.id.monthly_leave_money)
    TextView monthly_leave_money;
    @BindView(R.id.monthly_leave_other_month)
    TextView monthly_leave_other_month;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.monthly_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before observing, because the observer can fire at once with the
        // current value and the chain then writes to these views.
        unbinder = ButterKnife.bind(this, view);
        StatisticsAllViewFragment.TIME_SPACE_LIVE_DATA.observe(getViewLifecycleOwner(), new Observer<TimeSpace>() {
            @Override
            public void onChanged(TimeSpace timeSpace) {
                // Using getViewLifecycleOwner ties the subscription to the view, so it ends when
                // the view is destroyed and a recreated view does not stack observers.
                loadData(timeSpace);
            }
        });
        Log.i("snmitest", "test-----onViewCreated");
    }

    private void loadData(TimeSpace timeSpace) {
        // The range is stored before the null check, so a null delivery clears mTimeSpace and
        // later clicks read a null range.
        mTimeSpace = timeSpace;
        if (mTimeSpace == null) return;
        startTime = Utils.obWageName(new Date(timeSpace.startTime), "yyyyMM");
        loadSubsidyLeaveData();
    }

    private void loadSubsidyLeaveData() {
        // Fetches the month's price items from the server with an empty first argument and the
        // "yyyyMM" key.
        NetUtils.getPriceTypeList("", startTime, new NetUtils.ResponseCallBack() {
            @Override
            public void onSucces(Object data) {
                List<PriceTypeBean> list = (List<PriceTypeBean>) data;
                if (list != null && list.size() > 0) {
                    // Items are displayed first, then cached: only entries with a positive id that
                    // are not already in the local table get inserted, so existing local rows are
                    // never overwritten here.
                    setSubsidyLeaveData(list);
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i) != null && list.get(i).getId() > 0L)
                            if (DB.priceTypeDao().selectById(list.get(i).getId()) == null) {
                                DB.priceTypeDao().insert(list.get(i));
                            }
                    }
                } else {
                    // A null or empty reply still runs setSubsidyLeaveData so the lists clear and
                    // the wage step below it still runs.
                    setSubsidyLeaveData(new ArrayList<>());
                }

            }

            @Override
            public void onError(String error) {
                Log.i("snmitest", "loadSubsidyLeaveData");
                // Offline fallback shows whatever rows the local table holds for the same month
                // key.
                setSubsidyLeaveData(DB.priceTypeDao().select(startTime));
            }
        });
    }

    /**
     * Splits items by category, "0" into subsidies and "1" into deductions, skipping any other
     * category, and sums their prices as floats. For example, subsidy prices "12.5" and "30" give
     * subsidyTotal 42.5; a blank price adds nothing to the sum, but the item is still listed.
     */
    private void setSubsidyLeaveData(List<PriceTypeBean> list) {
        // Network callbacks can arrive after onDestroyView has unbound the views, so this stops
        // before touching a null RecyclerView.
        if (rv_subsidy == null) return;
        List<PriceTypeBean> listSubsidy = new ArrayList<>();
        List<PriceTypeBean> listLeave = new ArrayList<>();
        float leaveTotal = 0;
        float subsidyTotal = 0;
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getCategory().equals("0")) {//补贴0 扣款1
                    Log.i("snmitest", "setSubsidyLeaveData=11" + list.get(i).toString());
                    listSubsidy.add(list.get(i));
                    if (!TextUtils.isEmpty(list.get(i).getPrice()))
                        subsidyTotal += Float.valueOf(list.get(i).getPrice());
                } else if (list.get(i).getCategory().equals("1")) {
                    Log.i("snmitest", "setSubsidyLeaveData=22" + list.get(i).toString());
                    listLeave.add(list.get(i));
                    if (!TextUtils.isEmpty(list.get(i).getPrice()))
                        leaveTotal += Float.valueOf(list.get(i).getPrice());
                }
            }
        }

        // A new adapter is built on every load instead of updating the old one; the click
        // listeners capture this call's own lists, so positions match the rows shown.
        MonthlyMoneyAdapter adapter = new MonthlyMoneyAdapter();
        adapter.setNewData(listSubsidy);
        rv_subsidy.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_subsidy.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), EditActivity.class);
                intent.putExtra("priceTypeBean", (Serializable) listSubsidy.get(position));
                // Request code 2 marks a subsidy edit and 3 a deduction edit, but onActivityResult
                // routes by the extras in the result, not by these codes.
                startActivityForResult(intent, 2);
            }
        });
        MonthlyMoneyAdapter adapter1 = new MonthlyMoneyAdapter();
        adapter1.setNewData(listLeave);
        rv_leave.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_leave.setAdapter(adapter1);
        adapter1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), EditActivity.class);
                intent.putExtra("priceTypeBean", (Serializable) listLeave.get(position));
                startActivityForResult(intent, 3);
            }
        });

        // The totals are passed on so the wage step can add them into the month sum once the wage
        // record is known.
        loadWageStatisticsData(subsidyTotal, leaveTotal);

        // Tells other subscribers on the shared event bus to refresh once the item lists are in
        // place.
        EventUtils.eventBus.post("updateOverTimes");
    }

    private void loadWageStatisticsData(float subsidyTotal, float leaveTotal) {
        // Fetches the month's wage record; the subsidy and deduction totals ride along in the
        // callback closure.
        NetUtils.getWageStatistics(startTime, new NetUtils.ResponseCallBack() {
            @Override
            public void onSucces(Object data) {
                WageStatistics wage = (WageStatistics) data;
                if (wage != null) {
                    // Caching the server copy here is what lets onActivityResult bump its version;
                    // it is displayed first and then upserted into the local table by month key.
                    mWageStatistics = wage;
                    setData(mTimeSpace, wage, subsidyTotal, leaveTotal);
                    if (DB.wageDao().select(startTime) != null)
                        DB.wageDao().upDate(wage);
                    else
                        DB.wageDao().insert(wage);
                } else {
                    // A null reply is treated like a failure: the local record for the month is
                    // used, looked up by the range start's wage name with dashes removed.
                    setData(mTimeSpace, DB.wageDao().select(Utils.obWageName(new Date(mTimeSpace.startTime)).replaceAll("-", "")), subsidyTotal, leaveTotal);
                }
            }

            @Override
            public void onError(String error) {
                Log.i("snmitest", "loadSubsidyLeaveData2222" + Utils.obWageName(new Date(mTimeSpace.startTime)).replaceAll("-", ""));
                setData(mTimeSpace, DB.wageDao().select(Utils.obWageName(new Date(mTimeSpace.startTime)).replaceAll("-", "")), subsidyTotal, leaveTotal);
            }
        });
    }

    /**
     * When no wage record exists for the month, an empty one is created and inserted first, so
     * later saveData calls find a row to update. It then fills mWageStatisticsRequest and asks
     * OvertimeSql for the month's figures, and all display happens in that callback.
     */
    private void setData(@Nullable TimeSpace timeSpace, @Nullable WageStatistics wage, float subsidyTotal, float leaveTotal) {
        if (wage == null) {
            Log.i("snmitest", "loadSubsidyLeaveData22223333");
            wage = new WageStatistics();
            wage.monthtime = Utils.obWageName(new Date(timeSpace.startTime));
            DB.wageDao().insert(wage);
        } else {
            Log.i("snmitest", "loadSubsidyLeaveData222233334444");
            Log.i("smtest", "WageStatistics=" + wage.toString());
        }
        // The request's month is always reset from the current range, so an edit opened afterwards
        // targets the month on screen.
        mWageStatisticsRequest.setMonthtime(Utils.obWageName(new Date(timeSpace.startTime), "yyyyMM"));

        mWageStatisticsRequest.setOther_deductions(wage.getOther_deductions());
        mWageStatisticsRequest.setOther_subsidies(wage.getOther_subsidies());
        mWageStatisticsRequest.setSubsidyRemake(wage.getSubsidyRemake());
        mWageStatisticsRequest.setDeductionRemake(wage.getDeductionRemake());

        // The user id is only set when one exists, so a request built while logged out keeps any
        // id it already had.
        if (!TextUtils.isEmpty(UserUtils.getUserId()))
            mWageStatisticsRequest.setUserId(UserUtils.getUserId());
        Log.i("snmitest", "loadSubsidyLeaveData222233334444555" + DateUtils.l2s(timeSpace.startTime, "yyyy-MM-dd HH:mm"));
        // The anonymous callback needs an effectively final reference, and wage may have been
        // reassigned above.
        WageStatistics finalWage = wage;
        OvertimeSql.getOvertimeSql().getOvertimesByDate(new Date(timeSpace.startTime), new OvertimeSql.OverTimeCallBack() {
            @Override
            public void getOverTimes(Double[] times) {
                Log.i("smtest", "WageStatistics=11" + finalWage.toString());
                // A blank or unparsable stored value is treated as 0, and the parse error is only
                // printed, so a bad string never stops the display.
                float other_subsidies = 0;
                if (!TextUtils.isEmpty(finalWage.getOther_subsidies())) {
                    try {
                        other_subsidies = Float.parseFloat(finalWage.getOther_subsidies());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                float other_deductions = 0;
                if (!TextUtils.isEmpty(finalWage.getOther_deductions())) {
                    try {
                        other_deductions = Float.parseFloat(finalWage.getOther_deductions());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }

                //基本统计信息
                Double overtimeMoney = times[7] + times[8] + times[9];
                Double workHours = times[0] + times[1] + times[2] + times[3];
                BigDecimal leaveMoney = ComputeNumber.add(String.valueOf(times[6]));
                BigDecimal salary = SalaryUtils.getSalary();
                Log.i("snmitest", "salary-------" + salary);
                // The query is async, so the view may already be unbound when it returns; one
                // bound view stands in for all of them.
                if (monthly_base_hours == null) return;
                if (salary != null) {
                    Log.i("snmitest", "totalMoney====33" + String.valueOf(salary) + "   " + subsidyTotal + "   " + other_subsidies + "    " + leaveTotal * -1 + "   " + String.valueOf(leaveMoney) + "   " + other_deductions * -1);
                    // Subsidies and leaveMoney are added while leaveTotal and other_deductions are
                    // negated. For example, overtime 300, salary 5000, subsidies 200 and 50,
                    // deductions 100, leaveMoney -80 and other deductions 20 give
                    // 300+5000+200+50-100-80-20 = 5350.00元.
                    monthly_money.setText(String.format("%.2f元", new BigDecimal(overtimeMoney)//加班
                            .add(salary)//基本工资
                            .add(BigDecimal.valueOf(subsidyTotal))//奖金补贴
                            .add(BigDecimal.valueOf(other_subsidies))//其他补贴
                            .add(BigDecimal.valueOf(leaveTotal * -1))//扣款
                            .add(leaveMoney)//请假
                            .add(BigDecimal.valueOf(other_deductions * -1))//其他扣款
                            .doubleValue()));

                    monthly_base_hours.setText(ComputeNumber.format(workHours) + "小时");
                    monthly_overtime_money.setText(String.format("%.2f元", overtimeMoney));
                    monthly_leave_money.setText(String.format("%.2f元", leaveMoney.doubleValue()));
                }
                monthly_base_project_total.setText(String.format("%.2f元", salary.doubleValue() + overtimeMoney));
                monthly_base_salary.setText(String.format("%.2f元", salary.doubleValue()));
                monthly_overtime_money_total.setText(String.format("%.2f元", overtimeMoney));

                monthly_subsidy_total.setText(String.format("%.2f元", subsidyTotal + other_subsidies));
                monthly_subsidy_other.setText(String.format("%.2f元", other_subsidies));

                // Shows deductions as a positive sum by negating leaveMoney; with the numbers
                // above, 80+100+20 gives 200.00元.
                monthly_leave_total.setText(String.format("%.2f元", -1 * leaveMoney.doubleValue() + leaveTotal + other_deductions));
                monthly_leave_total_child.setText(String.format("%.2f元", -1 * leaveMoney.doubleValue()));
                monthly_leave_other_month.setText(String.format("%.2f元", other_deductions));
            }
        }, false);
    }

    /**
     * The two add buttons open the new-item screen, and the two "other" rows open the edit screen
     * with the shared request.
     */
    @OnClick({R.id.add_subsidy_btn, R.id.add_leave_btn, R.id.monthly_subsidy_other, R.id.monthly_leave_other_month})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.add_subsidy_btn:
                intent = new Intent(getActivity(), SubsidyAndDeductionActivity.class);
                intent.putExtra("priceType", 0);
                // Passes the month as "yyyyMM" with priceType 0 for a subsidy, or 1 for a
                // deduction below, matching the categories setSubsidyLeaveData splits on.
                intent.putExtra("date", Utils.obWageName(new Date(mTimeSpace.startTime), "yyyyMM"));
                startActivityForResult(intent, 0);
                break;
            case R.id.add_leave_btn:
                intent = new Intent(getActivity(), SubsidyAndDeductionActivity.class);
                intent.putExtra("priceType", 1);
                intent.putExtra("date", Utils.obWageName(new Date(mTimeSpace.startTime), "yyyyMM"));
                startActivityForResult(intent, 1);
                break;
            case R.id.monthly_subsidy_other:
                intent = new Intent(getActivity(), EditActivity.class);
                // The "type" extra tells the edit screen which field to edit; onActivityResult
                // later reads a "type" extra from the result intent to decide which field to save.
                intent.putExtra("WageStatisticsRequest", mWageStatisticsRequest);
                intent.putExtra("type", "subsidy");
                startActivityForResult(intent, 100);
                break;
            case R.id.monthly_leave_other_month:
                intent = new Intent(getActivity(), EditActivity.class);
                intent.putExtra("WageStatisticsRequest", mWageStatisticsRequest);
                intent.putExtra("type", "deduction");
                startActivityForResult(intent, 101);
                break;
        }
    }

    /**
     * isPrice picks subsidy or deduction. When sameVersion is true, version is copied to both
     * version fields; every caller here passes true. The row is updated when one exists for the
     * month, otherwise inserted.
     */
    private void saveData(String price, boolean isPrice, boolean sameVersion, WageStatisticsRequest request) {
        String yearMonth = Utils.obWageName(new Date(mTimeSpace.startTime)).replaceAll("-", "");
        WageStatistics wage = DB.wageDao().select(yearMonth);
        if (wage != null) {
            if (sameVersion) {
                // With sameVersion, both fields take the request's new version, so the local row
                // stays marked as matching that upload.
                wage.setVersion(request.getVersion());
                wage.setLastVersion(request.getVersion());
            } else {
                wage.setVersion(request.getVersion());
                wage.setLastVersion(request.getLastVersion());
            }

            if (isPrice) {
                // Prices go through PriceUtils.standardNumber before storage; only the field
                // chosen by isPrice and its remark change, and the other side keeps its stored
                // value.
                wage.Other_subsidies = PriceUtils.standardNumber(price);
                wage.subsidyRemake = request.getSubsidyRemake();
            } else {
                wage.other_deductions = PriceUtils.standardNumber(price);
                wage.deductionRemake = request.getDeductionRemake();
            }
            DB.wageDao().upDate(wage);
            Log.i("snmitest", "saveData===update" + Utils.obWageName(new Date(mTimeSpace.startTime)).replaceAll("-", "") + "    " + wage.toString());
        } else {
            wage = new WageStatistics();
            if (isPrice) {
                wage.Other_subsidies = PriceUtils.standardNumber(price);
                wage.subsidyRemake = request.getSubsidyRemake();
            } else {
                wage.other_deductions = PriceUtils.standardNumber(price);
                wage.deductionRemake = request.getDeductionRemake();
            }
            // Unlike the update branch, a newly created row gets no version, so it keeps whatever
            // default WageStatistics holds.
            wage.monthtime = Utils.obWageName(new Date(mTimeSpace.startTime)).replaceAll("-", "");
            DB.wageDao().insert(wage);
            Log.i("snmitest", "saveData===insert" + Utils.obWageName(new Date(mTimeSpace.startTime)).replaceAll("-", "") + "    " + wage.toString());
        }
        // Re-posting the same range fires the observer, which reloads the whole month from the
        // network or DB and refreshes every figure.
        StatisticsAllViewFragment.TIME_SPACE_LIVE_DATA.postValue(mTimeSpace);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.i("snmitest", "test-----onDestroyView");
        // Unbinding sets the bound fields to null, which is what the null checks in the callbacks
        // detect.
        if (unbinder != null) unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored, and the branch is chosen by
        // which extra the result carries.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (data.hasExtra("priceTypeBean")) {
                // The reload waits 2000 ms before running; the bean is read only to log it, and
                // the whole month is reloaded instead of just that item.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        PriceTypeBean bean = (PriceTypeBean) data.getSerializableExtra("priceTypeBean");

                        loadSubsidyLeaveData();//补贴或奖金
                        Log.i("snmitest", "onActivityResult==" + bean.toString());
                    }
                }, 2000);
            } else if (data.hasExtra("WageStatisticsRequest")) {
                // After 1000 ms, the returned other values and remarks are copied into the shared
                // request before it is uploaded.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        WageStatisticsRequest request = (WageStatisticsRequest) data.getSerializableExtra("WageStatisticsRequest");
                        String type = data.getStringExtra("type");

                        mWageStatisticsRequest.setOther_subsidies(request.getOther_subsidies());
                        mWageStatisticsRequest.setOther_deductions(request.getOther_deductions());
                        mWageStatisticsRequest.setSubsidyRemake(request.getSubsidyRemake());
                        mWageStatisticsRequest.setDeductionRemake(request.getDeductionRemake());
                        if (mWageStatistics != null) {
                            // The next version is one above the cached server record, keeping its
                            // lastVersion: version 3 and lastVersion 2 give 4 and 2. With no
                            // server record the request starts at 1 and 0.
                            mWageStatisticsRequest.setVersion(mWageStatistics.getVersion() + 1);
                            mWageStatisticsRequest.setLastVersion(mWageStatistics.getLastVersion());
                        } else {
                            mWageStatisticsRequest.setVersion(1);
                            mWageStatisticsRequest.setLastVersion(0);
                        }

                        // Success and failure both save locally with the same values, so an
                        // offline edit still shows; they differ only in the delay before the
                        // refresh event, 2000 ms or 1000 ms.
                        NetUtils.setWagestatistics(mWageStatisticsRequest, new NetUtils.ResponseCallBack() {
                            @Override
                            public void onSucces(Object data) {
                                // A type other than "subsidy", including "deduction", saves the
                                // deductions field.
                                if (type.equals("subsidy")) {
                                    saveData(request.getOther_subsidies(), true, true, mWageStatisticsRequest);
                                } else {
                                    saveData(request.getOther_deductions(), false, true, mWageStatisticsRequest);
                                }
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        EventUtils.eventBus.post("updateOverTimes");
                                    }
                                }, 2000);
                            }

                            @Override
                            public void onError(String error) {
                                if (type.equals("subsidy")) {
                                    saveData(request.getOther_subsidies(), true, true, mWageStatisticsRequest);
                                } else {
                                    saveData(request.getOther_deductions(), false, true, mWageStatisticsRequest);
                                }
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        EventUtils.eventBus.post("updateOverTimes");
                                    }
                                }, 1000);
                            }
                        });

                        Log.i("snmitest", "onActivityResult==" + request.toString());
                    }
                }, 1000);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the current range on each return to the screen; on first resume mTimeSpace is
        // still null, and loadData returns at once while the LiveData observer does the first
        // load.
        loadData(mTimeSpace);
    }

}
