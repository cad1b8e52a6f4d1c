/*
 * Edits a list of required trades and hands it back to the screen that opened it. The string extra
 * receiveiden picks the mode. With "1", it works on WorkNeedBean rows edited in
 * LaborTypeWorkActivity; with any other value, on GroupWorkNeedBean rows edited in
 * TeamTypeWorkActivity. initData copies the incoming list into WorkNeed1 or groupWorkNeed1, which
 * is the list the adapter shows. Add and edit open the matching editor for a result,
 * onActivityResult merges what comes back, and delete removes a row after a dialog. Save turns the
 * rows into WorkNeedJsonBean objects, serializes them with Gson and returns the JSON, the count
 * and the rows with result code 1.
 */
package cn.dordanor.SlingCart.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.activity.adapter.ProjectReleaseTeamWorkNeedAdapter;
import cn.dordanor.SlingCart.activity.adapter.ProjectReleaseWorkNeedAdapter;
import cn.dordanor.SlingCart.activity.base.BaseRecyclerActivity;
import cn.dordanor.SlingCart.myretrofit.bean.GroupWorkNeedBean;
import cn.dordanor.SlingCart.myretrofit.bean.WorkNeedBean;
import cn.dordanor.SlingCart.myretrofit.bean.WorkNeedJsonBean;
import cn.dordanor.SlingCart.util.DialogUtil;
import cn.dordanor.SlingCart.util.SysConstant;
import cn.dordanor.SlingCart.util.ToolUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TypeWorkActivity extends BaseRecyclerActivity {


    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_save)
    TextView tv_save;
    /**
     * Last list returned by LaborTypeWorkActivity; its rows are copied into WorkNeed1 rather than
     * shown directly.
     */
    private List<WorkNeedBean> WorkNeed = new ArrayList<>();;

    /**
     * Shown and saved list in mode "1". The adapter is built on this instance, so it is cleared
     * and refilled, never reassigned.
     */
    private List<WorkNeedBean> WorkNeed1 = new ArrayList<>();

    /**
     * List read from the launch intent in mode "1"; it is only copied from.
     */
    private List<WorkNeedBean> WorkNeed2 = new ArrayList<>();


    /**
     * Last list returned by TeamTypeWorkActivity; its rows are copied into groupWorkNeed1.
     */
    private List<GroupWorkNeedBean> groupWorkNeed = new ArrayList<>();;

    /**
     * Shown and saved list for any mode other than "1", kept as the same instance for the adapter.
     */
    private List<GroupWorkNeedBean> groupWorkNeed1 = new ArrayList<>();

    private List<GroupWorkNeedBean> groupWorkNeed2 = new ArrayList<>();


    /**
     * Collects one JSON row per list row. It is filled only when tv_save is handled, and a
     * successful save finishes the activity.
     */
    private List<WorkNeedJsonBean> WorkNeedJson = new ArrayList<>();

    /**
     * onActivityResult compares these request codes to tell a labor editor result from a team
     * editor result.
     */
    private int REQUEST_TYPEWORK = 1;

    private int REQUEST_GROUPTYPEWORK = 2;

    /**
     * Read from the launch intent in initData; "1" selects the WorkNeedBean mode and anything else
     * the group mode.
     */
    private String receiveiden = "";


    @NonNull
    @Override
    public BaseQuickAdapter getMineOrderAdapter() {
        // Chooses the adapter and row layout by mode. In group mode, a SysConstant.user_type of 3
        // gets item_teamtypework1, and 2 or any other value gets item_teamtypework.
        if (receiveiden.equals("1")) {
            return new ProjectReleaseWorkNeedAdapter(R.layout.item_labortypework, WorkNeed1);
        } else {
            if (SysConstant.user_type == 2) {
                return new ProjectReleaseTeamWorkNeedAdapter(R.layout.item_teamtypework, groupWorkNeed1);
            } else if (SysConstant.user_type == 3) {
                return new ProjectReleaseTeamWorkNeedAdapter(R.layout.item_teamtypework1, groupWorkNeed1);
            } else {
                return new ProjectReleaseTeamWorkNeedAdapter(R.layout.item_teamtypework, groupWorkNeed1);
            }
        }
    }

    /**
     * There is nothing to refresh from; rows come only from the intent and the editor screens.
     */
    @Override
    public void getRefreshData() {
    }

    @Override
    public void getLoadData(int page) {
        // Nothing is paged, so a load-more request is marked complete and then ended at once,
        // telling the adapter there is no more.
        mAdapter.loadMoreComplete();
        mAdapter.loadMoreEnd();
    }

    @Override
    protected void initData() {
        super.initData();
        // The launcher must supply receiveiden, since equals is called on it directly.
        receiveiden = getIntent().getStringExtra("receiveiden");
        if (receiveiden.equals("1")) {
            WorkNeed2 = (List<WorkNeedBean>) getIntent().getSerializableExtra("data");
            // An absent or empty list leaves the shown list empty and tv_num at its layout text.
            if (WorkNeed2 != null && WorkNeed2.size() != 0) {
                if (WorkNeed1.size() != 0) {
                    WorkNeed1.clear();
                }
                // Copied into the existing list rather than assigned, so the adapter keeps
                // pointing at the same object.
                WorkNeed1.addAll(WorkNeed2);
                initAdapter();
                tv_num.setText(String.valueOf(WorkNeed1.size()));
            }
        } else {
            groupWorkNeed2 = (List<GroupWorkNeedBean>) getIntent().getSerializableExtra("data");
            if (groupWorkNeed2 != null && groupWorkNeed2.size() != 0) {
                if (groupWorkNeed1.size() != 0) {
                    groupWorkNeed1.clear();
                }
                groupWorkNeed1.addAll(groupWorkNeed2);
                initAdapter();
                // groupWorkNeed2's size equals groupWorkNeed1's here, because groupWorkNeed1 was
                // just cleared and refilled from it.
                tv_num.setText(String.valueOf(groupWorkNeed2.size()));
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Handles the edit and delete buttons inside a row; position indexes the shown list of the
        // current mode.
        switch (view.getId()) {
            case R.id.tv_editor:
                if (receiveiden.equals("1")) {
                    Intent intent = new Intent(TypeWorkActivity.this, LaborTypeWorkActivity.class);
                    // The editor gets the whole shown list plus the row index. What it returns is
                    // merged in onActivityResult under REQUEST_TYPEWORK.
                    intent.putExtra("pos",position);
                    intent.putExtra("data", (Serializable) WorkNeed1);
                    startActivityForResult(intent, REQUEST_TYPEWORK);
                } else {
                    Intent intent = new Intent(TypeWorkActivity.this, TeamTypeWorkActivity.class);
                    // Same as the labor edit path, but with the group list and under
                    // REQUEST_GROUPTYPEWORK.
                    intent.putExtra("pos",position);
                    intent.putExtra("data", (Serializable) groupWorkNeed1);
                    startActivityForResult(intent, REQUEST_GROUPTYPEWORK);
                }
                break;
            case R.id.tv_delete:
                if (receiveiden.equals("1")) {
                    // The row is removed only inside the dialog's callback, using the position
                    // captured when delete was tapped. The count label is updated before the
                    // adapter is set up again.
                    DialogUtil.showDialog(this, "确认删除条目吗？", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            WorkNeed1.remove(position);
                            tv_num.setText(String.valueOf(WorkNeed1.size()));
                            initAdapter();
                        }
                    });
                } else {
                    DialogUtil.showDialog(this, "确认删除条目吗？", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            groupWorkNeed1.remove(position);
                            tv_num.setText(String.valueOf(groupWorkNeed1.size()));
                            initAdapter();
                        }
                    });
                }

                break;
        }
    }

    @Override
    protected String getContent() {
        return "添加工种";
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_typework;
    }

    @OnClick({R.id.tv_add, R.id.tv_save})
    public void onViewClicked(View view) {
        // Handles the add and save buttons, branching on the same mode as everything else.
        switch (view.getId()) {
            case R.id.tv_add:
                if (receiveiden.equals("1")) {
                    // Unlike the edit path, no list or position is passed, and the result is still
                    // merged in onActivityResult.
                    startActivityForResult(new Intent(TypeWorkActivity.this, LaborTypeWorkActivity.class), REQUEST_TYPEWORK);
                } else {
                    startActivityForResult(new Intent(TypeWorkActivity.this, TeamTypeWorkActivity.class), REQUEST_GROUPTYPEWORK);
                }
                break;
            case R.id.tv_save:
                if (receiveiden.equals("1")) {
                    // Saving with no rows only shows a tip and keeps the screen open.
                    if (WorkNeed1.size() > 0) {
                        for (int i = 0; i < WorkNeed1.size(); i++) {
                            // Each row becomes one JSON object. In labor mode only kind, category,
                            // post, level, count and cost are copied, so length, unit and price
                            // fields are not set here; for example, two rows give a JSON array of
                            // two objects and a count extra of "2".
                            WorkNeedJsonBean bean = new WorkNeedJsonBean();
                            bean.kindId = WorkNeed1.get(i).Kindid;
                            bean.workCateId = WorkNeed1.get(i).WorkCateid;
                            bean.postId = WorkNeed1.get(i).Postid;
                            bean.level = WorkNeed1.get(i).Levelid;
                            bean.count = WorkNeed1.get(i).number;
                            bean.total = WorkNeed1.get(i).cost;
                            WorkNeedJson.add(bean);
                        }
                        Gson gson = new Gson();
                        String json = gson.toJson(WorkNeedJson);
                        Intent intent = new Intent();
                        intent.putExtra("json", json);
                        intent.putExtra("count", String.valueOf(WorkNeed1.size()));
                        intent.putExtra("data", (Serializable) WorkNeed1);
                        // Result code 1 is set before finish so that the caller receives the json,
                        // count and data extras.
                        setResult(1, intent);
                        ToolUtil.showTip("保存成功");
                        finish();
                    } else {
                        ToolUtil.showTip("请先添加工种");
                    }

                } else {
                    if (groupWorkNeed1.size() > 0) {
                        for (int i = 0; i < groupWorkNeed1.size(); i++) {
                            WorkNeedJsonBean bean = new WorkNeedJsonBean();
                            // Group mode also copies length, price and their unit ids, and takes
                            // total from the row's total rather than a cost field.
                            bean.kindId = groupWorkNeed1.get(i).Kindid;
                            bean.workCateId = groupWorkNeed1.get(i).WorkCateid;
                            bean.postId = groupWorkNeed1.get(i).Postid;
                            bean.level = groupWorkNeed1.get(i).Levelid;
                            bean.count = groupWorkNeed1.get(i).number;
                            bean.length = groupWorkNeed1.get(i).length;
                            bean.lengthUnitId = groupWorkNeed1.get(i).lengthUnitId;
                            bean.price = groupWorkNeed1.get(i).price;
                            bean.priceUnitId = groupWorkNeed1.get(i).priceUnitId;
                            bean.total = groupWorkNeed1.get(i).total;
                            WorkNeedJson.add(bean);
                        }
                        Gson gson = new Gson();
                        String json = gson.toJson(WorkNeedJson);
                        Intent intent = new Intent();
                        intent.putExtra("json", json);
                        intent.putExtra("count", String.valueOf(groupWorkNeed1.size()));
                        intent.putExtra("data", (Serializable) groupWorkNeed1);
                        setResult(1, intent);
                        ToolUtil.showTip("保存成功");
                        finish();
                    } else {
                        ToolUtil.showTip("请先添加工种");
                    }

                }

                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null data intent, such as from an editor closed without a result, is ignored and
        // changes nothing.
        if (data == null) {
            return;
        }
        if (requestCode == REQUEST_TYPEWORK) {
            // The editor's id extra chooses the merge: "1" appends the returned rows, "2" clears
            // the shown list and replaces it, and any other value changes nothing. For example,
            // three shown rows plus a returned list of one give four rows with "1" and one row
            // with "2".
            String id = data.getStringExtra("id");
            if (id.equals("1")) {
                WorkNeed = (List<WorkNeedBean>) data.getSerializableExtra("data");
                WorkNeed1.addAll(WorkNeed);
                tv_num.setText(String.valueOf(WorkNeed1.size()));
                initAdapter();
            } else if (id.equals("2")) {
                WorkNeed1.clear();
                WorkNeed = (List<WorkNeedBean>) data.getSerializableExtra("data");
                WorkNeed1.addAll(WorkNeed);
                tv_num.setText(String.valueOf(WorkNeed1.size()));
                initAdapter();
            }

        }
        // A separate if rather than else-if; because the two request codes differ, at most one
        // branch runs.
        if (requestCode == REQUEST_GROUPTYPEWORK) {
            String id = data.getStringExtra("id");
            if (id.equals("1")) {
                groupWorkNeed = (List<GroupWorkNeedBean>) data.getSerializableExtra("data");
                groupWorkNeed1.addAll(groupWorkNeed);
                tv_num.setText(String.valueOf(groupWorkNeed1.size()));
                initAdapter();
            } else if (id.equals("2")) {
                groupWorkNeed1.clear();
                groupWorkNeed = (List<GroupWorkNeedBean>) data.getSerializableExtra("data");
                groupWorkNeed1.addAll(groupWorkNeed);
                tv_num.setText(String.valueOf(groupWorkNeed1.size()));
                initAdapter();
            }
        }
    }
}
