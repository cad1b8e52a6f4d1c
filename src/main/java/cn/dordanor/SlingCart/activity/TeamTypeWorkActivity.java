/*
 * Runs a form screen for adding or editing one team work requirement, a GroupWorkNeedBean inside a
 * list that the calling screen passes in. In edit mode initData fills the form from the list item
 * at the given position, then asks for the length-unit options (type "3"); that reply fills the
 * first spinner and then requests the price-unit options (type "4") for the second spinner. The
 * kind, work category and post pickers form a chain: each list request needs the id chosen one
 * step up, and each pick clears the steps below it. onSuccess tells the replies apart by their
 * bean class and opens an OptionPicker for each list. Save checks the fields, writes them into the
 * list and returns the whole list with result code 1.
 */
package cn.dordanor.SlingCart.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dordanor.SlingCart.Constant;
import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.activity.base.BaseActivty;
import cn.dordanor.SlingCart.myretrofit.bean.ComboxSourceBean;
import cn.dordanor.SlingCart.myretrofit.bean.GroupWorkNeedBean;
import cn.dordanor.SlingCart.myretrofit.bean.KindListBean;
import cn.dordanor.SlingCart.myretrofit.bean.PostListBean;
import cn.dordanor.SlingCart.myretrofit.bean.WorkCateListBean;
import cn.dordanor.SlingCart.myretrofit.present.ComboxSourcePresenter;
import cn.dordanor.SlingCart.myretrofit.present.KindListPresenter;
import cn.dordanor.SlingCart.myretrofit.present.PostListPresenter;
import cn.dordanor.SlingCart.myretrofit.present.WorkCateListPresenter;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;
import cn.dordanor.SlingCart.util.DiyTextWatcher;
import cn.dordanor.SlingCart.util.EmptyUtil;
import cn.dordanor.SlingCart.util.StringUtil;
import cn.dordanor.SlingCart.util.SysConstant;
import cn.dordanor.SlingCart.util.ToolUtil;
import cn.qqtheme.framework.picker.OptionPicker;

import com.blankj.utilcode.util.EncryptUtils;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamTypeWorkActivity extends BaseActivty implements BaseView {



    /**
     * The views below are bound by ButterKnife from whichever layout setLayoutId returned, so both
     * layouts must define these ids.
     */
    @BindView(R.id.tv_kind)
    TextView tv_kind;
    @BindView(R.id.tv_workcate)
    TextView tv_workcate;
    @BindView(R.id.tv_post)
    TextView tv_post;
    @BindView(R.id.tv_level)
    TextView tv_level;
    @BindView(R.id.et_number)
    EditText et_number;
    @BindView(R.id.et_length)
    EditText et_length;
    @BindView(R.id.et_price)
    EditText et_price;
    @BindView(R.id.et_total)
    EditText et_total;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_total)
    TextView tv_total;
    /**
     * Chosen ids and display names, each kept as a pair; empty string means nothing chosen yet,
     * which the save and cascade checks rely on.
     */
    private String Kindid="";
    private String Kindname="";
    private String WorkCateid="";
    private String WorkCatename="";
    private String Postid="";
    private String Postname="";
    private String Levelid="";
    private String Levelname="";
    /**
     * Unit fields start empty for a new entry and are set as soon as the unit options arrive, even
     * if the user never touches a spinner.
     */
    private String length="";
    private String lengthUnit="";
    private String lengthUnitId="";
    private String price="";
    private String priceUnit="";
    private String priceUnitId="";
    private String number="";
    private String total="";
    /**
     * Index of the entry being edited in data; -1 means a new entry is being added.
     */
    private int pos=-1;
    /**
     * Starts empty and is replaced by the caller's list only in edit mode, so in add mode the
     * returned list holds just the new entry.
     */
    private List<GroupWorkNeedBean>data=new ArrayList<>();
    /**
     * Trimmed text of the price and total inputs, refreshed on every keystroke to decide whether
     * their unit labels show.
     */
    private String temp="";
    private String temp1="";
    private MaterialSpinner spinner;
    private MaterialSpinner spinner1;
    /**
     * Combo type of the latest request, read in onSuccess to choose which spinner the reply fills;
     * it is overwritten on each call, so only one combo request may be in flight at a time.
     */
    private String backtype="";
    /**
     * Picks the layout by user type: 2 and any value other than 3 get the default layout, 3 gets
     * the alternate one.
     */
    @Override
    protected int setLayoutId() {
        if (SysConstant.user_type==2){
            return R.layout.activity_teamtypework;
        }else if (SysConstant.user_type==3){
            return R.layout.activity_teamtypework1;
        }
        return R.layout.activity_teamtypework;

    }

    /**
     * Registers the text watchers before pre-filling the inputs, so setting a saved price or total
     * in edit mode already fires them and shows the matching unit labels.
     */
    @Override
    protected void initData() {
        super.initData();
        spinner = (MaterialSpinner) findViewById(R.id.spinner);
        spinner1 = (MaterialSpinner) findViewById(R.id.spinner1);
        // The caller sends "pos" only when editing; without it the default -1 selects add mode.
        pos=getIntent().getIntExtra("pos",-1);
        et_price.addTextChangedListener(new DiyTextWatcher(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                temp = et_price.getText().toString().trim();
                if(temp .length() == 0){
                   tv_price.setVisibility(View.GONE);
                }else{
                    tv_price.setVisibility(View.VISIBLE);
                }
            }

        });
        et_total.addTextChangedListener(new DiyTextWatcher(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                temp1 = et_total.getText().toString().trim();
                if(temp1 .length() == 0){
                    tv_total.setVisibility(View.GONE);
                }else{
                    tv_total.setVisibility(View.VISIBLE);
                }
            }

        });
        // Edit mode needs the caller to also send "data" as a serializable list holding an item at
        // pos, otherwise the get calls below fail.
        if (pos!=-1){
            data= (List<GroupWorkNeedBean>) getIntent().getSerializableExtra("data");
            tv_kind.setText(data.get(pos).Kindidname);
            tv_workcate.setText(data.get(pos).WorkCatename);
            tv_post.setText(data.get(pos).Postname);
            tv_level.setText(data.get(pos).Levelname);
            et_number.setText(data.get(pos).number);
            et_length.setText(data.get(pos).length);
            et_price.setText(data.get(pos).price);
            et_total.setText(data.get(pos).total);
            Kindid=data.get(pos).Kindid;
            Kindname=data.get(pos).Kindidname;
            WorkCateid=data.get(pos).WorkCateid;
            WorkCatename=data.get(pos).WorkCatename;
            Postid= data.get(pos).Postid;;
            Postname= data.get(pos).Postname;
            Levelid=data.get(pos).Levelid;
            Levelname=data.get(pos).Levelname;
            number=data.get(pos).number;
            length=data.get(pos).length;
            // The saved unit ids are copied before the combo request below, so onSuccess can
            // preselect them in the spinners.
            lengthUnit=data.get(pos).lengthUnit;
            lengthUnitId=data.get(pos).lengthUnitId;
            price=data.get(pos).price;
            priceUnit=data.get(pos).priceUnit;
            priceUnitId=data.get(pos).priceUnitId;
            total=data.get(pos).total;
        }
        // Starts the unit chain: the "3" reply fills the length-unit spinner and triggers the "4"
        // request for the price unit.
        ComboxSourcePresenter("3");

    }


    /**
     * Signs the request by turning the single type parameter into a key-value string and hashing
     * it with MD5 salted by the current timestamp plus the request key; the lowercased hex digest
     * and the same timestamp go to the presenter.
     */
    public void ComboxSourcePresenter(String backtype) {
        // Stored so onSuccess knows which spinner the reply belongs to.
        this.backtype=backtype;
        ComboxSourcePresenter comboxSourcePresenter=new ComboxSourcePresenter(this);
        String timestamp=String.valueOf(System.currentTimeMillis());
        Map<String,String> maps=new HashMap<>();
        maps.put("type",backtype);
        String sign= StringUtil.getKeyValues(maps);
        sign= EncryptUtils.encryptMD5ToString(sign, timestamp+ Constant.REQUESTKEY);
        comboxSourcePresenter.comboxSource(timestamp,sign.toLowerCase(),backtype);
    }
    /**
     * The kind list takes no parameters, so the signature is the MD5 of the timestamp followed by
     * the request key alone.
     */
    public void KindListPresenter() {
        KindListPresenter groupListPresenter=new KindListPresenter(this);
        String timestamp=String.valueOf(System.currentTimeMillis());
        String sign=timestamp+ Constant.REQUESTKEY;
        sign= EncryptUtils.encryptMD5ToString(sign);
        groupListPresenter.kindList(timestamp,sign.toLowerCase());
    }
    /**
     * Signs and sends the selected kind id; the click handler only calls this once a kind is
     * chosen.
     */
    public void WorkCateListPresenter() {
        WorkCateListPresenter groupListPresenter=new WorkCateListPresenter(this);
        String timestamp=String.valueOf(System.currentTimeMillis());
        Map<String,String> maps=new HashMap<>();
        maps.put("kindId",Kindid);
        String sign= StringUtil.getKeyValues(maps);
        sign= EncryptUtils.encryptMD5ToString(sign, timestamp+ Constant.REQUESTKEY);
        groupListPresenter.workCateList(timestamp,sign.toLowerCase(),Kindid);
    }
    /**
     * Same signing pattern as the work category request, keyed on the selected work category id.
     */
    public void PostListPresenter() {
        PostListPresenter groupListPresenter=new PostListPresenter(this);
        String timestamp=String.valueOf(System.currentTimeMillis());
        Map<String,String> maps=new HashMap<>();
        maps.put("workCateId",WorkCateid);
        String sign= StringUtil.getKeyValues(maps);
        sign= EncryptUtils.encryptMD5ToString(sign, timestamp+ Constant.REQUESTKEY);
        groupListPresenter.postList(timestamp,sign.toLowerCase(),WorkCateid);
    }
    /**
     * Click handler for back, the three cascading pickers, the level picker and save.
     */
    @OnClick({R.id.iv_back,R.id.click_kind,R.id.click_workcate,R.id.click_post,R.id.click_level,R.id.click_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回
            case R.id.iv_back:
                finish();
                break;
                //大类
            case R.id.click_kind:
                KindListPresenter();
                break;
            // Work categories depend on the kind, so the request is refused with a tip until a
            // kind is chosen.
            case R.id.click_workcate:
                if (EmptyUtil.isEmpty(Kindname)||EmptyUtil.isEmpty(Kindid)){
                    ToolUtil.showTip("请先选择大类");
                    return;
                }
                WorkCateListPresenter();
                break;
            // Posts depend on the work category, so a category must be chosen first.
            case R.id.click_post:
                if (EmptyUtil.isEmpty(WorkCateid)||EmptyUtil.isEmpty(WorkCatename)){
                    ToolUtil.showTip("请先选择工种");
                    return;
                }
                PostListPresenter();
                break;
            // Levels are built locally, not fetched: ids "1" to "7" with labels of the number plus
            // a level suffix. A pick at index 2 gives Levelid "3".
            case R.id.click_level:
                final List<String> id=new ArrayList();
                final List<String> value=new ArrayList();
                for (int i=1;i<8;i++){
                    id.add(String.valueOf(i));
                    value.add(String.valueOf(i)+"级");
                }
                final OptionPicker picker = new OptionPicker(this, value);
                picker.setOffset(2);
                picker.setSelectedIndex(0);
                picker.setTextSize(18);
                picker.setCycleDisable(true);
                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        tv_level.setText(item);
                        Levelid=id.get(index);
                        Levelname=item;

                    }
                });
                picker.show();
                break;
            // Reads the four inputs untrimmed, then checks kind, work category, level, headcount,
            // duration, pay and subcontract fee in that order, stopping at the first gap. Post is
            // not among the checks, so Postid may be saved empty.
            case R.id.click_save:
                number=et_number.getText().toString();
                length=et_length.getText().toString();
                price=et_price.getText().toString();
                total=et_total.getText().toString();
                if (EmptyUtil.isEmpty(Kindname)||EmptyUtil.isEmpty(Kindid)){
                    ToolUtil.showTip("请选择大类");
                    return;
                }
                if (EmptyUtil.isEmpty(WorkCateid)||EmptyUtil.isEmpty(WorkCatename)){
                    ToolUtil.showTip("请选择工种");
                    return;
                }
                if (EmptyUtil.isEmpty(Levelid)||EmptyUtil.isEmpty(Levelname)){
                    ToolUtil.showTip("请选择级别");
                    return;
                }
                if (EmptyUtil.isEmpty(Levelid)||EmptyUtil.isEmpty(Levelname)){
                    ToolUtil.showTip("请选择级别");
                    return;
                }
                if (EmptyUtil.isEmpty(number)){
                    ToolUtil.showTip("请填写人数");
                    return;
                }
                if (EmptyUtil.isEmpty(length)){
                    ToolUtil.showTip("请填写工期");
                    return;
                }
                if (EmptyUtil.isEmpty(price)){
                    ToolUtil.showTip("请填写薪资");
                    return;
                }
                if (EmptyUtil.isEmpty(total)){
                    ToolUtil.showTip("请填写分包费用");
                    return;
                }

                // Edit mode changes the existing bean inside the caller's list in place and
                // returns the list with id "2".
                if (pos!=-1){
                    data.get(pos).setKindid(Kindid);
                    data.get(pos).setKindidname(Kindname);
                    data.get(pos).setWorkCateid(WorkCateid);
                    data.get(pos).setWorkCatename(WorkCatename);
                    data.get(pos).setPostid(Postid);
                    data.get(pos).setPostname(Postname);
                    data.get(pos).setLevelid(Levelid);
                    data.get(pos).setLevelname(Levelname);
                    data.get(pos).setLength(length);
                    data.get(pos).setLengthUnit(lengthUnit);
                    data.get(pos).setLengthUnitId(lengthUnitId);
                    data.get(pos).setPrice(price);
                    data.get(pos).setPriceUnit(priceUnit);
                    data.get(pos).setPriceUnitId(priceUnitId);
                    data.get(pos).setTotal(total);
                    data.get(pos).setNumber(number);
                    tv_total.setVisibility(View.VISIBLE);
                    tv_price.setVisibility(View.VISIBLE);
                    Intent intent=new Intent();
                    intent.putExtra("data", (Serializable) data);
                    intent.putExtra("id","2");
                    setResult(1,intent);
                    ToolUtil.showTip("修改成功");
                    finish();
                }else {
                    GroupWorkNeedBean bean=new GroupWorkNeedBean();
                    bean.setKindid(Kindid);
                    bean.setKindidname(Kindname);
                    bean.setWorkCateid(WorkCateid);
                    bean.setWorkCatename(WorkCatename);
                    bean.setPostid(Postid);
                    bean.setPostname(Postname);
                    bean.setLevelid(Levelid);
                    bean.setLevelname(Levelname);
                    bean.setLength(length);
                    bean.setLengthUnit(lengthUnit);
                    bean.setLengthUnitId(lengthUnitId);
                    bean.setPrice(price);
                    bean.setPriceUnit(priceUnit);
                    bean.setPriceUnitId(priceUnitId);
                    bean.setTotal(total);
                    bean.setNumber(number);
                    data.add(bean);
                    Intent intent=new Intent();
                    intent.putExtra("data", (Serializable) data);
                    intent.putExtra("id","1");
                    setResult(1,intent);
                    ToolUtil.showTip("保存成功");
                    finish();
                }
                break;
        }
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Handles every presenter reply by its class. The three list replies only open a picker when
     * code is "200" and are silently ignored otherwise; combo replies show the server message on
     * failure.
     */
    @Override
    public void onSuccess(Object t) {
        if (t instanceof KindListBean) {
            KindListBean bean = (KindListBean) t;
            if (bean.getCode().equals("200")) {
                // Ids and labels are gathered into parallel lists so the picker index of a label
                // finds its id.
                final List<String> id = new ArrayList();
                List<String> value = new ArrayList();
                for (int i = 0; i < bean.getData().size(); i++) {
                    id.add(bean.getData().get(i).id);
                    value.add(bean.getData().get(i).name);
                }
                final OptionPicker picker = new OptionPicker(this, value);
                picker.setOffset(2);
                picker.setSelectedIndex(0);
                picker.setTextSize(18);
                picker.setCycleDisable(true);
                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        // A new kind makes the earlier work category and post invalid, so both are
                        // cleared along with their labels.
                        tv_kind.setText(item);
                        Kindid= id.get(index);
                        Kindname=item;
                        tv_workcate.setText("");
                        tv_workcate.setText("");
                        WorkCateid="";
                        WorkCatename="";
                        tv_post.setText("");
                        Postid="";
                        Postname="";
                    }
                });
                picker.show();

            }
        }else if (t instanceof WorkCateListBean) {
            WorkCateListBean bean = (WorkCateListBean) t;
            if (bean.getCode().equals("200")) {
                final List<String> id = new ArrayList();
                List<String> value = new ArrayList();
                for (int i = 0; i < bean.getData().size(); i++) {
                    id.add(bean.getData().get(i).id);
                    value.add(bean.getData().get(i).name);
                }
                final OptionPicker picker = new OptionPicker(this, value);
                picker.setOffset(2);
                picker.setSelectedIndex(0);
                picker.setTextSize(18);
                picker.setCycleDisable(true);
                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        // Changing the work category clears only the post, since the kind stays
                        // valid.
                        tv_workcate.setText(item);
                        WorkCateid=id.get(index);
                        WorkCatename=item;
                        tv_post.setText("");

                        Postid="";
                        Postname="";
                    }
                });
                picker.show();
            }
        }else if (t instanceof PostListBean) {
            PostListBean bean = (PostListBean) t;
            if (bean.getCode().equals("200")) {
                final List<String> id = new ArrayList();
                List<String> value = new ArrayList();
                for (int i = 0; i < bean.getData().size(); i++) {
                    id.add(bean.getData().get(i).id);
                    value.add(bean.getData().get(i).name);
                }
                final OptionPicker picker = new OptionPicker(this, value);
                picker.setOffset(2);
                picker.setSelectedIndex(0);
                picker.setTextSize(18);
                picker.setCycleDisable(true);
                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        tv_post.setText(item);
                        Postid=id.get(index);
                        Postname=item;
                    }
                });
                picker.show();
            }
        } else if (t instanceof ComboxSourceBean){
            final ComboxSourceBean bean = (ComboxSourceBean) t;
            if (bean.getCode().equals("200")) {
                // Length-unit reply: preselects the option whose id matches the saved
                // lengthUnitId, falling back to index 0; if several match, the last one wins. For
                // a new entry the id is empty, so the first option is used.
                if (backtype.equals("3")) {
                    final List<String> nid = new ArrayList();
                    final List<String> name = new ArrayList();

                    int pos = 0;
                    for (int i = 0; i < bean.getData().size(); i++) {
                        if (bean.getData().get(i).id.equals(lengthUnitId)) {
                            pos = i;
                        }
                        nid.add(bean.getData().get(i).id);
                        name.add(bean.getData().get(i).name);
                    }
                    spinner.setItems(name);
                    spinner.setSelectedIndex(pos);
                    // Records the preselected unit right away so saving without touching the
                    // spinner still stores a unit.
                    lengthUnit = name.get(pos);
                    lengthUnitId = nid.get(pos);
                    spinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
                        @Override
                        public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                            // With a single option the position is ignored and index 0 is used.
                            if (name.size() > 1) {
                                lengthUnit = name.get(position);
                                lengthUnitId = nid.get(position);
                            } else {
                                lengthUnit = name.get(0);
                                lengthUnitId = nid.get(0);
                            }
                        }
                    });
                    // Chains the price-unit request only after the length spinner is filled, which
                    // keeps the shared backtype field matching the reply that arrives.
                    ComboxSourcePresenter("4");

                }else if (backtype.equals("4")) {
                    final List<String> nid = new ArrayList();
                    final List<String> name = new ArrayList();
                    int pos = 0;
                    for (int i = 0; i < bean.getData().size(); i++) {
                        if (bean.getData().get(i).id.equals(priceUnitId)) {
                            pos = i;
                        }
                        nid.add(bean.getData().get(i).id);
                        name.add(bean.getData().get(i).name);
                    }
                    spinner1.setItems(name);
                    spinner1.setSelectedIndex(pos);
                    priceUnit = name.get(pos);
                    priceUnitId = nid.get(pos);
                    spinner1.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
                        @Override
                        public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                            if (name.size() > 1) {
                                priceUnit = name.get(position);
                                priceUnitId = nid.get(position);
                            } else {
                                priceUnit = name.get(0);
                                priceUnitId = nid.get(0);
                            }
                        }
                    });
                }

            } else {
                ToolUtil.showTip(bean.getMessage());
            }
        }

    }

    /**
     * Failures are not reported to the user; any picker or spinner just stays as it was.
     */
    @Override
    public void onFailed(String msg) {


    }

}
