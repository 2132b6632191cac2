package com.obravia.libappglobal.base.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A screen made of one layout: onCreate sets getLayoutId() as the content, then initView() binds
 * it. The subclass is the click listener of the views it binds.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    public abstract int getLayoutId();

    public abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initView();
    }

    /** Finds the view, makes the listener its click listener and returns it. */
    public View bindClickView(int id, View.OnClickListener listener) {
        View view = findViewById(id);
        view.setOnClickListener(listener);
        return view;
    }
}
