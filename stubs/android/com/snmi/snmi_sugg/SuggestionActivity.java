/*
 * Stand-in for the maker's feedback screen (its feedback service is not available here): the text is
 * sent nowhere. On submit it makes the class named by the "clzName" extra and, when that is a
 * SuggestionInterface, reports success to it; otherwise it just closes.
 */
package com.snmi.snmi_sugg;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.snmi.snmi_sugg.Interface.SuggestionInterface;

public class SuggestionActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        EditText suggestion = new EditText(this);
        suggestion.setHint("请输入您的意见或建议");
        Button submit = new Button(this);
        submit.setText("提交");
        submit.setOnClickListener(v -> submit());
        root.addView(suggestion);
        root.addView(submit);
        setContentView(root);
    }

    private void submit() {
        Object callback;
        try {
            callback = Class.forName(getIntent().getStringExtra("clzName")).getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            callback = null;
        }
        if (callback instanceof SuggestionInterface) {
            ((SuggestionInterface) callback).doReqSuccessed(this);
        } else {
            finish();
        }
    }
}
