/*
 * Lets the user enter a name, an amount and a remark for a subsidy or a deduction. The category
 * comes from the "priceType" extra and the month from the "date" extra. Saving checks that the
 * amount parses as a float and builds a PriceTypeBean. It inserts the bean locally with a version
 * one past lastVersion and sends a PriceTypeRequest to the server. The bean goes back to the
 * caller as the result and the screen closes. On server success lastVersion catches up with
 * version and the row is rewritten; on error the row stays one version behind.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.bean.PriceTypeBean;
import com.example.a14409.overtimerecord.bean.PriceTypeRequest;
import com.example.a14409.overtimerecord.entity.DB;
import com.example.a14409.overtimerecord.http.NetUtils;
import com.example.a14409.overtimerecord.utils.UserUtils;
import com.xuexiang.xui.widget.toast.XToast;

/**
 * Adds a subsidy ("priceType" 0) or a deduction (1) to the month "date" (yyyyMM) and returns it
 * as "priceTypeBean".
 */
public class SubsidyAndDeductionActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * All four views are bound in onCreate before initData reads the intent.
     */
    TextView title;
    EditText et_name;
    EditText et_price;
    EditText et_remark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_edit);
        title = findViewById(R.id.title);
        et_name = findViewById(R.id.et_name);
        et_price = findViewById(R.id.et_price);
        et_remark = findViewById(R.id.et_remark);
        findViewById(R.id.title_back).setOnClickListener(this);
        findViewById(R.id.save).setOnClickListener(this);
        initData();
    }

    protected void initData() {
        // Any priceType other than 0 gets the deduction title, while the category keeps the raw
        // number.
        title.setText(getIntent().getIntExtra("priceType", 0) == 0 ? "添加补贴" : "添加扣款");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.save:
                // The check only tests that the text parses; the trimmed text itself is stored, so
                // input such as "1e3" or a negative amount is kept as typed. An empty field fails
                // the check and shows a toast.
                String price = et_price.getText().toString().trim();
                try {
                    Float.parseFloat(price);
                } catch (NumberFormatException e) {
                    XToast.info(this, "请输入正确的金额").show();
                    return;
                }
                onSave(price);
                break;
        }
    }

    protected void onSave(String price) {
        PriceTypeBean bean = new PriceTypeBean();
        bean.category = String.valueOf(getIntent().getIntExtra("priceType", 0));
        bean.date = getIntent().getStringExtra("date");
        // createDT holds epoch milliseconds as a decimal string.
        bean.createDT = String.valueOf(System.currentTimeMillis());
        fill(bean, price);
    }

    /** Stores the typed name, amount and remark in the entry and returns it. */
    void fill(PriceTypeBean bean, String price) {
        bean.name = et_name.getText().toString().trim();
        bean.price = price;
        bean.remark = et_remark.getText().toString().trim();
        // save() runs before setResult, so the bean returned to the caller already carries the id
        // from the insert.
        save(bean);
        setResult(RESULT_OK, new Intent().putExtra("priceTypeBean", bean));
        finish();
    }

    /** Writes a new version of the entry and sends it to the server (refused there when signed out). */
    static void save(PriceTypeBean bean) {
        bean.setUserId(UserUtils.getUserId());
        bean.setVersion(bean.lastVersion + 1);
        // The insert's return value becomes the id, which the request carries so the server entry
        // refers to the same local row.
        bean.setId(DB.priceTypeDao().insert(bean));
        PriceTypeRequest request = new PriceTypeRequest();
        request.setId(bean.getId());
        request.setUserId(bean.userId);
        request.setPrice(bean.getPrice());
        request.setCategory(bean.getCategory());
        request.setCreateDT(bean.getCreateDT());
        request.setDate(bean.getDate());
        request.setIcon(bean.getIcon());
        request.setIconIdNormal(bean.getIconIdNormal());
        request.setIconIdSelect(bean.getIconIdSelect());
        request.setName(bean.getName());
        request.setSelect(bean.isSelect());
        request.setRemark(bean.getRemark());
        NetUtils.savePriceType(request, new NetUtils.ResponseCallBack() {
            @Override
            public void onSucces(Object object) {
                // Setting lastVersion equal to version marks the local row as matching the server.
                // onError changes nothing, so the row stays one version behind.
                bean.setLastVersion(bean.version);
                DB.priceTypeDao().upDate(bean);
            }

            @Override
            public void onError(String message) {
            }
        });
    }
}
