/*
 * In onCreate, the subclass layout is set and ButterKnife binds the annotated views. Then initView
 * and initData run in that order; both do nothing by default.
 */
package cn.dordanor.SlingCart.activity.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

/**
 * 所有页面的基类：设置布局、绑定控件，再依次调用 initView 和 initData。
 * 子类在 super.onCreate 之后即可使用已绑定的控件。
 */
public abstract class BaseActivty extends AppCompatActivity {
    protected Context mContext;
    /**
     * 标题栏返回按钮，由子类的 *_ViewBinding 赋值（如 ComapnyOrderDetailsActivity_ViewBinding）。
     */
    public LinearLayout titleLeft;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setLayoutId());
        // Binding must come after setContentView, because the views it looks up only exist once
        // the layout is inflated.
        ButterKnife.bind(this);
        // mContext is set before initView, so subclasses can use it in both hooks.
        mContext = this;
        initView();
        initData();
    }

    protected abstract int setLayoutId();

    protected void initView() {
    }

    protected void initData() {
    }
}
