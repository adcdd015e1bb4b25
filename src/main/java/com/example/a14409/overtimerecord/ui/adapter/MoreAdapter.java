/*
 * Binds TabBean items into item_more rows, putting only each entry's name into tv_more_name.
 */
package com.example.a14409.overtimerecord.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.bean.TabBean;

/**
 * The "more" entries of the My tab, each a page name.
 */
public class MoreAdapter extends BaseQuickAdapter<TabBean, BaseViewHolder> {

    public MoreAdapter() {
        super(R.layout.item_more);
    }

    @Override
    protected void convert(BaseViewHolder holder, TabBean item) {
        // Rows are recycled, so the name is set on every bind rather than once per row view.
        holder.setText(R.id.tv_more_name, item.getName());
    }
}
