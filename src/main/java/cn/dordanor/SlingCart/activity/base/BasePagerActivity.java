/*
 * Hosts a set of tabbed pages. onCreate sets the subclass layout, binds ButterKnife views, then
 * runs initView, which asks the subclass to build its fragment list before the pager is wired and
 * the title bar is filled. The subclass adapter drives the ViewPager, and the TabLayout mirrors
 * its pages. The intent extra "position" picks the opening tab, and the title's left area closes
 * the activity.
 */
package cn.dordanor.SlingCart.activity.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.activity.adapter.BasePageFragmentAdapter;
import cn.dordanor.SlingCart.util.ToolUtil;

public abstract class BasePagerActivity extends AppCompatActivity {
    private TabLayout mtabLayout;
    public TextView titleContent;
    public LinearLayout titleLeft;
    public TextView titleRight;
    private ViewPager viewPager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setLayoutId());
        ButterKnife.bind(this);
        initView();
    }

    protected void initView() {
        // initFragmentList runs first so the list already exists when getPagerAdapter builds the
        // adapter inside initViewPager.
        initFragmentList();
        initViewPager();
        initTitle();
    }

    private void initViewPager() {
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        mtabLayout = (TabLayout) findViewById(R.id.vptable);
        BasePageFragmentAdapter pagerAdapter = getPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        mtabLayout.setupWithViewPager(viewPager);
        // Posted so the indicator is adjusted only after the tab layout has been laid out and its
        // tab views have sizes.
        mtabLayout.post(new Runnable() {
            @Override
            public void run() {
                setIndicator();
            }
        });
        // A missing extra falls back to 0, the first tab; for example, position 2 opens the third
        // tab.
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }
    /**
     * Subclasses may override this to pass other values to ToolUtil.setIndicator.
     */
    protected void setIndicator() {
        ToolUtil.setIndicator(mtabLayout, 22, 22);
    }

    protected abstract BasePageFragmentAdapter getPagerAdapter();

    protected abstract int setLayoutId();

    protected abstract void initFragmentList();
    protected void initTitle()  {
        titleContent = (TextView) findViewById(R.id.titleContent);
        titleLeft = (LinearLayout) findViewById(R.id.titleLeft);
        titleRight = (TextView) findViewById(R.id.titleRight);
        titleContent.setText(getContent());
        titleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    protected abstract String getContent();
}
