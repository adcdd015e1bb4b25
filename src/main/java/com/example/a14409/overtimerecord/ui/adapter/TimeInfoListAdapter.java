package com.example.a14409.overtimerecord.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.entity.original.Overtime;
import com.example.a14409.overtimerecord.presenter.Constents;
import com.example.a14409.overtimerecord.utils.DateUtils;
import com.example.a14409.overtimerecord.utils.SalaryUtils;
import com.example.a14409.overtimerecord.utils.ServiceUtils;

import java.math.BigDecimal;

/**
 * Rows of records: a WORK row shows the overtime part, a LEAVE row the leave part (the type the
 * caller set on the row). A row opens the record screen for its day; its delete control removes
 * that part. Both report through OnClickCallBack: flag 0 opened, 1 deleted.
 */
public class TimeInfoListAdapter extends BaseQuickAdapter<Overtime, BaseViewHolder> {

    public interface OnClickCallBack {
        void onClick(long time, int flag);
    }

    private final OnClickCallBack onClickCallBack;

    public TimeInfoListAdapter(OnClickCallBack onClickCallBack) {
        super(R.layout.item_time_info);
        this.onClickCallBack = onClickCallBack;
    }

    /** The adapter knows its RecyclerView only once attached; setEmptyView(int) inflates into it. */
    public void setRecyclerView(RecyclerView recyclerView) {
        onAttachedToRecyclerView(recyclerView);
    }

    @Override
    protected void convert(BaseViewHolder helper, Overtime item) {
        final long time = Long.parseLong(item.date);
        final boolean leave = Constents.OverTime_Type.getInstance(item.type) == Constents.OverTime_Type.LEAVE;
        helper.setText(R.id.item_date, DateUtils.l2s(time, "yyyy-MM-dd ") + DateUtils.weekStr(time));
        String remark;
        if (leave) {
            // Older LEAVE rows keep their hours in the main fields.
            boolean old = item.leaveHour + item.leaveMinute == 0;
            int hour = old ? item.hour : item.leaveHour;
            int minute = old ? item.minute : item.leaveMinute;
            helper.setText(R.id.item_hour, String.format("%.02f小时", hour + minute / 60f));
            helper.setText(R.id.item_money, Constents.OverTime_Vacation.getInstance(item.vacation).getShow());
            remark = old ? item.remake : item.leaveRemake;
        } else {
            Constents.OverTime multiple = Constents.OverTime.getInstance(item.multiple);
            double money = multiple == Constents.OverTime.OTHER ? item.hourMoney / 100.0
                    : SalaryUtils.getNumber(multiple.getMoneyKey()).doubleValue();
            BigDecimal hours = new BigDecimal(item.hour + (item.minute / 60f));
            BigDecimal price = new BigDecimal(money).multiply(hours).add(new BigDecimal(item.getPriceSubsidy()));
            helper.setText(R.id.item_hour, String.format("%.02f小时", hours.floatValue()));
            helper.setText(R.id.item_money, String.format("+%.02f", price.floatValue()));
            remark = item.remake;
        }
        helper.setText(R.id.item_remark, TextUtils.isEmpty(remark) ? "" : "备注：" + remark);
        helper.itemView.setOnClickListener(v -> {
            ServiceUtils.getInstance().startAddOverTimeActivity(v.getContext(), DateUtils.l2s(time, "yyyy-MM-dd"),
                    leave ? ServiceUtils.TYPE_LEAVE : ServiceUtils.TYPE_OVERTIME, ServiceUtils.FROMPAGE_TIME);
            onClickCallBack.onClick(time, 0);
        });
        helper.getView(R.id.item_delete).setOnClickListener(v -> {
            delete(time, leave);
            onClickCallBack.onClick(time, 1);
        });
    }

    /** Removes the shown part of the day's record; a day that keeps its other part stays. */
    private void delete(long time, boolean leave) {
        Overtime row = ServiceUtils.getDayRecord(DateUtils.l2s(time, "yyyy-MM-dd"));
        if (row != null) {
            ServiceUtils.deleteDayRecordPart(row, leave);
        }
    }
}
