/*
 * Edits one labor-requirement row, or adds a new one, inside a list of WorkNeedBean handed in
 * through the intent, and returns the whole list as the activity result. Kind, work category and
 * post are chosen in that order: each click asks a presenter for options from the server,
 * onSuccess picks its branch by the bean type it receives and shows an OptionPicker, and picking a
 * parent clears the choices below it. Level comes from a fixed local list instead. Save checks
 * every field, then writes into data at pos or appends a new bean.
 */
package cn.dordanor.SlingCart.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dordanor.SlingCart.Constant;
import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.activity.base.BaseActivty;
import cn.dordanor.SlingCart.myretrofit.bean.KindListBean;
import cn.dordanor.SlingCart.myretrofit.bean.PostListBean;
import cn.dordanor.SlingCart.myretrofit.bean.WorkCateListBean;
import cn.dordanor.SlingCart.myretrofit.bean.WorkNeedBean;
import cn.dordanor.SlingCart.myretrofit.present.KindListPresenter;
import cn.dordanor.SlingCart.myretrofit.present.PostListPresenter;
import cn.dordanor.SlingCart.myretrofit.present.WorkCateListPresenter;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;
import cn.dordanor.SlingCart.util.DiyTextWatcher;
import cn.dordanor.SlingCart.util.EmptyUtil;
import cn.dordanor.SlingCart.util.StringUtil;
import cn.dordanor.SlingCart.util.ToolUtil;
import cn.qqtheme.framework.picker.OptionPicker;

import com.baiiu.filter.interfaces.OnFilterDoneListener;
import com.blankj.utilcode.util.EncryptUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as BaseView so the three list presenters, each built with this activity, report their
 * replies back to onSuccess.
 */
public class LaborTypeWorkActivity extends BaseActivty implements BaseView, OnFilterDoneListener {
    @BindView(R.id.et_number)
    EditText et_number;
    @BindView(R.id.et_cost)
    EditText et_cost;
    @BindView(R.id.tv_cost)
    TextView tv_cost;
    /**
     * Last trimmed text of the cost box, refreshed on every change; only its length is read.
     */
    private String temp;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_labortypework;
    }

    @BindView(R.id.tv_kind)
    TextView tv_kind;
    @BindView(R.id.tv_workcate)
    TextView tv_workcate;
    @BindView(R.id.tv_post)
    TextView tv_post;
    @BindView(R.id.tv_level)
    TextView tv_level;
    /**
     * Selected id and name for each step; an empty string means nothing has been picked yet, which
     * is what the save and click checks test with EmptyUtil.
     */
    private String Kindid = "";
    private String Kindname = "";
    private String WorkCateid = "";
    private String WorkCatename = "";
    private String Postid = "";
    private String Postname = "";
    private String Levelid = "";
    private String Levelname = "";
    private String number = "";
    private String cost = "";
    /**
     * Index of the row being edited in data, or -1 when a new row is being added; read from the
     * intent extra "pos".
     */
    private int pos = -1;

    /**
     * Rows handed back to the caller; stays an empty list unless an edit passes the existing list
     * in, so adding from a fresh screen returns a one-element list.
     */
    private List<WorkNeedBean> data = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // et_cost is used right after super.onCreate, so the views must already be bound by then.
        et_cost.addTextChangedListener(new DiyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                temp = et_cost.getText().toString().trim();
                // Shows tv_cost only while the cost has non-blank text; for example typing two
                // spaces trims to an empty string and hides it.
                if (temp.length() == 0) {
                    tv_cost.setVisibility(View.GONE);
                } else {
                    tv_cost.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // A missing "pos" extra defaults to -1, which leaves every field blank for a new row.
        pos = getIntent().getIntExtra("pos", -1);
        if (pos != -1) {
            // In edit mode the caller must also send "data" holding an element at pos; the row
            // fills both the views and the selection fields, so saving without re-picking keeps
            // the old values and passes the checks.
            data = (List<WorkNeedBean>) getIntent().getSerializableExtra("data");
            tv_kind.setText(data.get(pos).Kindidname);
            tv_workcate.setText(data.get(pos).WorkCatename);
            tv_post.setText(data.get(pos).Postname);
            tv_level.setText(data.get(pos).Levelname);
            et_number.setText(data.get(pos).number);
            et_cost.setText(data.get(pos).cost);

            Kindid = data.get(pos).Kindid;
            Kindname = data.get(pos).Kindidname;
            WorkCateid = data.get(pos).WorkCateid;
            WorkCatename = data.get(pos).WorkCatename;
            Postid = data.get(pos).Postid;
            Postname = data.get(pos).Postname;
            Levelid = data.get(pos).Levelid;
            Levelname = data.get(pos).Levelname;
            number = data.get(pos).number;
            cost = data.get(pos).cost;
        }
    }

    @OnClick({R.id.iv_back, R.id.click_kind, R.id.click_post, R.id.click_workcate, R.id.click_level,
            R.id.click_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.click_save:
                // Number and cost are read from the boxes only here, at save time, and are stored
                // untrimmed.
                number = et_number.getText().toString();
                cost = et_cost.getText().toString();
                // Checks run in screen order and stop at the first gap, so each save attempt shows
                // at most one tip.
                if (EmptyUtil.isEmpty(Kindname) || EmptyUtil.isEmpty(Kindid)) {
                    ToolUtil.showTip("请选择大类");
                    return;
                }
                if (EmptyUtil.isEmpty(WorkCateid) || EmptyUtil.isEmpty(WorkCatename)) {
                    ToolUtil.showTip("请选择工种");
                    return;
                }
                if (EmptyUtil.isEmpty(Postname) || EmptyUtil.isEmpty(Postid)) {
                    ToolUtil.showTip("请选择职务");
                    return;
                }
                if (EmptyUtil.isEmpty(Levelid) || EmptyUtil.isEmpty(Levelname)) {
                    ToolUtil.showTip("请选择级别");
                    return;
                }
                if (EmptyUtil.isEmpty(Levelid) || EmptyUtil.isEmpty(Levelname)) {
                    ToolUtil.showTip("请选择级别");
                    return;
                }
                if (EmptyUtil.isEmpty(number)) {
                    ToolUtil.showTip("请填写人数");
                    return;
                }
                if (EmptyUtil.isEmpty(cost)) {
                    ToolUtil.showTip("请填写分包费用");
                    return;
                }
                // Edit mode updates the row in place; the caller gets the whole list back with id
                // "2", versus "1" for an add, both under result code 1.
                if (pos != -1) {
                    data.get(pos).setKindid(Kindid);
                    data.get(pos).setKindidname(Kindname);
                    data.get(pos).setWorkCateid(WorkCateid);
                    data.get(pos).setWorkCatename(WorkCatename);
                    data.get(pos).setPostid(Postid);
                    data.get(pos).setPostname(Postname);
                    data.get(pos).setLevelid(Levelid);
                    data.get(pos).setLevelname(Levelname);
                    data.get(pos).setCost(cost);
                    data.get(pos).setNumber(number);
                    Intent intent = new Intent();
                    intent.putExtra("data", (Serializable) data);
                    intent.putExtra("id", "2");
                    setResult(1, intent);
                    ToolUtil.showTip("修改成功");
                    finish();
                } else {
                    // Add mode builds a fresh bean from the current selections and appends it to
                    // data before returning the list.
                    WorkNeedBean bean = new WorkNeedBean();
                    bean.setKindid(Kindid);
                    bean.setKindidname(Kindname);
                    bean.setWorkCateid(WorkCateid);
                    bean.setWorkCatename(WorkCatename);
                    bean.setPostid(Postid);
                    bean.setPostname(Postname);
                    bean.setLevelid(Levelid);
                    bean.setLevelname(Levelname);
                    bean.setCost(cost);
                    bean.setNumber(number);
                    data.add(bean);
                    Intent intent = new Intent();
                    intent.putExtra("data", (Serializable) data);
                    intent.putExtra("id", "1");
                    setResult(1, intent);
                    ToolUtil.showTip("保存成功");
                    finish();
                }

                break;
            case R.id.click_kind:
                KindListPresenter();
                break;
            case R.id.click_workcate:
                // Work categories are fetched by the chosen kind id, so the request is refused
                // until a kind exists.
                if (EmptyUtil.isEmpty(Kindname) || EmptyUtil.isEmpty(Kindid)) {
                    ToolUtil.showTip("请先选择大类");
                    return;
                }
                WorkCateListPresenter();
                break;
            case R.id.click_post:
                // Posts are fetched by the chosen work category id, so the request is refused
                // until one exists.
                if (EmptyUtil.isEmpty(WorkCateid) || EmptyUtil.isEmpty(WorkCatename)) {
                    ToolUtil.showTip("请先选择工种");
                    return;
                }
                PostListPresenter();
                break;
            case R.id.click_level:
                // Levels are local: i runs 1 to 7, giving ids "1" to "7" and labels "1级" to "7级",
                // so picking index 0 sets Levelid to "1".
                final List<String> id = new ArrayList<>();
                List<String> strings = new ArrayList<>();
                for (int i = 1; i < 8; i++) {
                    id.add(String.valueOf(i));
                    strings.add(String.valueOf(i) + "级");
                }
                OptionPicker picker = new OptionPicker(this, strings);
                picker.setOffset(2);
                picker.setSelectedIndex(0);
                picker.setTextSize(18);
                picker.setCycleDisable(true);
                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        tv_level.setText(item);
                        // id and strings are filled in step, so the picked index maps straight to
                        // its id; level is not cleared when a parent choice changes.
                        Levelid = id.get(index);
                        Levelname = item;
                    }
                });
                picker.show();
                break;
        }
    }

    /**
     * Requests the kind list, signed with the current millisecond timestamp and the lowercase MD5
     * hex of timestamp + Constant.REQUESTKEY; the reply arrives in onSuccess as a KindListBean.
     */
    public void KindListPresenter() {
        KindListPresenter presenter = new KindListPresenter(this);
        String timestamp = String.valueOf(System.currentTimeMillis());
        presenter.kindList(timestamp, EncryptUtils.encryptMD5ToString(timestamp + Constant.REQUESTKEY).toLowerCase());
    }

    /**
     * Signed like the kind request, but the MD5 helper also gets the key-value string of a kindId
     * map, and the kind id is sent as an argument; the reply comes back as a WorkCateListBean.
     */
    public void WorkCateListPresenter() {
        WorkCateListPresenter presenter = new WorkCateListPresenter(this);
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, String> params = new HashMap<>();
        params.put("kindId", Kindid);
        presenter.workCateList(timestamp, EncryptUtils.encryptMD5ToString(
                StringUtil.getKeyValues(params), timestamp + Constant.REQUESTKEY)
                .toLowerCase(), Kindid);
    }

    /**
     * Same signing as the work category request, using a workCateId map and sending that id; the
     * reply comes back as a PostListBean.
     */
    public void PostListPresenter() {
        PostListPresenter presenter = new PostListPresenter(this);
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, String> params = new HashMap<>();
        params.put("workCateId", WorkCateid);
        presenter.postList(timestamp, EncryptUtils.encryptMD5ToString(
                StringUtil.getKeyValues(params), timestamp + Constant.REQUESTKEY)
                .toLowerCase(), WorkCateid);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onSuccess(Object obj) {
        // Dispatches on the bean type, since all three presenters report to this one callback; a
        // code other than "200" shows nothing.
        if (obj instanceof KindListBean) {
            final KindListBean bean = (KindListBean) obj;
            if (bean.getCode().equals("200")) {
                // Parallel id and name lists: the picker shows names, and the chosen index looks
                // up the matching id.
                final List<String> id = new ArrayList<>();
                List<String> strings = new ArrayList<>();
                for (int i = 0; i < bean.getData().size(); i++) {
                    id.add(bean.getData().get(i).id);
                    strings.add(bean.getData().get(i).name);
                }
                OptionPicker picker = new OptionPicker(this, strings);
                // Each picker starts on the first option and does not wrap around when scrolled
                // past either end.
                picker.setOffset(2);
                picker.setSelectedIndex(0);
                picker.setTextSize(18);
                picker.setCycleDisable(true);
                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        tv_kind.setText(item);
                        Kindid = id.get(index);
                        Kindname = item;
                        // A new kind invalidates the work category and post picked under the old
                        // one, so both views and fields are cleared.
                        tv_workcate.setText("");
                        tv_workcate.setText("");
                        WorkCateid = "";
                        WorkCatename = "";
                        tv_post.setText("");
                        Postid = "";
                        Postname = "";
                    }
                });
                picker.show();
            }
        } else if (obj instanceof WorkCateListBean) {
            final WorkCateListBean bean = (WorkCateListBean) obj;
            if (bean.getCode().equals("200")) {
                final List<String> id = new ArrayList<>();
                List<String> strings = new ArrayList<>();
                for (int i = 0; i < bean.getData().size(); i++) {
                    id.add(bean.getData().get(i).id);
                    strings.add(bean.getData().get(i).name);
                }
                OptionPicker picker = new OptionPicker(this, strings);
                picker.setOffset(2);
                picker.setSelectedIndex(0);
                picker.setTextSize(18);
                picker.setCycleDisable(true);
                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        tv_workcate.setText(item);
                        WorkCateid = id.get(index);
                        WorkCatename = item;
                        // A new work category clears the post, which belonged to the old category.
                        tv_post.setText("");
                        Postid = "";
                        Postname = "";
                    }
                });
                picker.show();
            }
        } else if (obj instanceof PostListBean) {
            final PostListBean bean = (PostListBean) obj;
            if (bean.getCode().equals("200")) {
                final List<String> id = new ArrayList<>();
                List<String> strings = new ArrayList<>();
                for (int i = 0; i < bean.getData().size(); i++) {
                    id.add(bean.getData().get(i).id);
                    strings.add(bean.getData().get(i).name);
                }
                OptionPicker picker = new OptionPicker(this, strings);
                picker.setOffset(2);
                picker.setSelectedIndex(0);
                picker.setTextSize(18);
                picker.setCycleDisable(true);
                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        // Post is the last step of the chain, so picking it clears nothing.
                        tv_post.setText(item);
                        Postid = id.get(index);
                        Postname = item;
                    }
                });
                picker.show();
            }
        }
    }

    /**
     * Failures are ignored: no tip is shown and the current selections stay as they were.
     */
    @Override
    public void onFailed(String msg) {
    }

    @Override
    public void onFilterDone(int position, String positionTitle, String urlValue) {
    }
}
