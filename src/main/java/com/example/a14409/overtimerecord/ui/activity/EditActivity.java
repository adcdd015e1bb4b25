/*
 * Runs in one of two modes, chosen by whether the "priceTypeBean" extra is present. With a bean,
 * initData fills the inherited fields and shows delete, and onSave hands the bean to the inherited
 * fill. Without one, the name field is hidden and the fields edit either the other subsidies or
 * other deductions of the passed request; onSave writes price and remark back and returns the
 * request.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.content.Intent;
import android.view.View;

import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.bean.PriceTypeBean;
import com.example.a14409.overtimerecord.bean.WageStatisticsRequest;
import com.example.a14409.overtimerecord.entity.DB;
import com.example.a14409.overtimerecord.http.NetUtils;

/**
 * Edits or deletes the subsidy or deduction "priceTypeBean" and returns it; or edits the other
 * subsidies ("type" "subsidy") or other deductions ("deduction") of "WageStatisticsRequest" and
 * returns the request with its type. The month screen saves the request.
 */
public class EditActivity extends SubsidyAndDeductionActivity {

    PriceTypeBean bean;
    WageStatisticsRequest request;
    boolean isSubsidy;

    @Override
    protected void initData() {
        bean = (PriceTypeBean) getIntent().getSerializableExtra("priceTypeBean");
        if (bean != null) {
            // Category "0" is a subsidy; any other value is titled as a deduction.
            title.setText("0".equals(bean.getCategory()) ? "编辑补贴" : "编辑扣款");
            et_name.setText(bean.getName());
            et_price.setText(bean.getPrice());
            et_remark.setText(bean.getRemark());
            View delete = findViewById(R.id.delete);
            delete.setVisibility(View.VISIBLE);
            delete.setOnClickListener(v -> {
                // The local row goes first; the server delete's outcome is ignored, and the
                // deleted bean is returned so the caller can drop it.
                DB.priceTypeDao().del(bean);
                NetUtils.deletePriceType(bean.getId(), new NetUtils.ResponseCallBack() {
                    @Override
                    public void onSucces(Object object) {
                    }

                    @Override
                    public void onError(String message) {
                    }
                });
                setResult(RESULT_OK, new Intent().putExtra("priceTypeBean", bean));
                finish();
            });
            // Returning here keeps bean mode from reading the request extras.
            return;
        }
        request = (WageStatisticsRequest) getIntent().getSerializableExtra("WageStatisticsRequest");
        // Any type other than "subsidy", including none, edits the deductions.
        isSubsidy = "subsidy".equals(getIntent().getStringExtra("type"));
        title.setText(isSubsidy ? "其他补贴" : "其他扣款");
        et_name.setVisibility(View.GONE);
        et_price.setText(isSubsidy ? request.getOther_subsidies() : request.getOther_deductions());
        et_remark.setText(isSubsidy ? request.getSubsidyRemake() : request.getDeductionRemake());
    }

    @Override
    protected void onSave(String price) {
        if (bean != null) {
            fill(bean, price);
            return;
        }
        String remark = et_remark.getText().toString().trim();
        if (isSubsidy) {
            request.setOther_subsidies(price);
            request.setSubsidyRemake(remark);
        } else {
            request.setOther_deductions(price);
            request.setDeductionRemake(remark);
        }
        // The type is echoed back so the caller knows which of the two amounts changed.
        setResult(RESULT_OK, new Intent().putExtra("WageStatisticsRequest", request)
                .putExtra("type", getIntent().getStringExtra("type")));
        finish();
    }
}
