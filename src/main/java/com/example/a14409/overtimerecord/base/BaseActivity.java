/*
 * Base for screens whose views ButterKnife binds from the layout that getContentId names; the
 * bindings live from onCreate until onDestroy releases them.
 */
package com.example.a14409.overtimerecord.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Sets the layout, binds its views, then runs the hooks in order: loadViewLayout, bindViews,
 * processLogic, setListener.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentId());
        // Binding must follow setContentView, because the annotated fields are looked up in the
        // layout it has just inflated.
        unbinder = ButterKnife.bind(this);
        loadViewLayout();
        bindViews();
        processLogic(savedInstanceState);
        setListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bound views so they are not used after destroy; unbinder is null only if
        // onCreate stopped before the bind call.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    protected abstract int getContentId();

    protected abstract void loadViewLayout();

    protected abstract void bindViews();

    protected abstract void processLogic(Bundle savedInstanceState);

    protected abstract void setListener();

    public String getName() {
        return getClass().getSimpleName();
    }
}
