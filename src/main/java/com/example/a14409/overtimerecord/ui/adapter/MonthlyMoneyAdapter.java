/*
 * Binds PriceTypeBean items into item_monthly_money rows. Each row shows the entry's name and
 * remark, and its price followed by 元.
 */
package com.example.a14409.overtimerecord.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.bean.PriceTypeBean;

/**
 * A month's subsidies or deductions: name, remark and amount.
 */
public class MonthlyMoneyAdapter extends BaseQuickAdapter<PriceTypeBean, BaseViewHolder> {

    public MonthlyMoneyAdapter() {
        super(R.layout.item_monthly_money);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PriceTypeBean item) {
        // The price is concatenated in its plain string form, so a price of 12.5 shows as 12.5元,
        // with no rounding or padding.
        holder.setText(R.id.item_name, item.getName())
                .setText(R.id.item_remark, item.getRemark())
                .setText(R.id.item_price, item.getPrice() + "元");
    }
}
