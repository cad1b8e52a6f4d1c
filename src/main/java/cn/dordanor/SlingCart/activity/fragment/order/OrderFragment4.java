/*
 * Lists the user's orders whose server-side state is "2", page by page, with row buttons that
 * refuse, agree, delete, complete, clock in, call the other party or open the order's details.
 * Both the list fetch and each order action send MD5-signed parameters through a presenter that
 * reports back to onSuccess or onFailed. A list reply either restarts or extends the shared row
 * list, depending on the base class's refreshState. A successful action broadcasts a "dingdan"
 * MessageEvent, and onMessageEvent reacts by reloading page one.
 */
package cn.dordanor.SlingCart.activity.fragment.order;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Toast;

import cn.dordanor.SlingCart.Constant;
import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.activity.ComapnyOrderDetailsActivity;
import cn.dordanor.SlingCart.activity.GroupOrderDetailsActivity;
import cn.dordanor.SlingCart.activity.LaborOrderDetailsActivity;
import cn.dordanor.SlingCart.activity.adapter.OrderListAdapter;
import cn.dordanor.SlingCart.activity.base.BaseRecyclerFragment;
import cn.dordanor.SlingCart.dialog.ContactTelDialog;
import cn.dordanor.SlingCart.event.MessageEvent;
import cn.dordanor.SlingCart.flowlayout.GPSAttendListActivity;
import cn.dordanor.SlingCart.myretrofit.bean.OrderListBean;
import cn.dordanor.SlingCart.myretrofit.present.OrderActionPresenter;
import cn.dordanor.SlingCart.myretrofit.present.OrderListPresenter;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;
import cn.dordanor.SlingCart.retrofit.bean.BaseBean;
import cn.dordanor.SlingCart.util.CallPhonUtil;
import cn.dordanor.SlingCart.util.StringUtil;
import cn.dordanor.SlingCart.util.ToolUtil;

import com.blankj.utilcode.util.EncryptUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderFragment4 extends BaseRecyclerFragment implements BaseView {
    /**
     * Backing list for the adapter created in getOrderAdapter. Because both hold the same list
     * object, updates happen in place and rows are read back by adapter position.
     */
    private List<OrderListBean.Data> data = new ArrayList<>();
    /**
     * Current page sent to the server as text; it is "1" after a refresh and the base class's
     * index after a load-more.
     */
    private String nowpage = "1";
    /**
     * Fixed state filter for this tab, included in both the signed map and the request arguments.
     */
    private String state = "2";
    /**
     * Code that ties the runtime CALL_PHONE prompt to its handling in onRequestPermissionsResult.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;
    /**
     * Holds the tapped row's phone number across the asynchronous permission prompt, whose
     * callback has no row position.
     */
    private String phonenumber = "";


    /**
     * First load, using the initial page value "1".
     */
    @Override
    protected void initData() {
        orderListPresenter();
    }



    @Override
    public int setLayoutId() {
        return R.layout.layout_base_recycler;
    }

    /**
     * Handing over the data field itself lets onSuccess refresh the view with notifyDataSetChanged
     * alone.
     */
    @NonNull
    @Override
    public BaseQuickAdapter getOrderAdapter() {
        return new OrderListAdapter(R.layout.item_order, data);
    }

    /**
     * The integer index from the base class becomes the text page value, e.g. 2 becomes "2"; the
     * reply is appended.
     */
    @Override
    protected void getLoadData(int pageIndex) {
        nowpage = String.valueOf(pageIndex);
        orderListPresenter();
    }

    /**
     * Page "1", combined with refreshState set to refresh, makes the reply replace the current
     * rows.
     */
    @Override
    protected void getRefreshData() {
        nowpage = "1";
        orderListPresenter();
    }

    /**********************************  列表  ************************************************************************************************************/
    public void orderListPresenter(){
        // Each call makes its own presenter tied to this view, so its reply is routed back to
        // onSuccess or onFailed.
        OrderListPresenter orderListPresenter = new OrderListPresenter(this);
        // A single clock read is used both inside the salt and as the timestamp argument, keeping
        // them identical.
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, String> maps = new HashMap<>();
        maps.put("id", Constant.UID);
        maps.put("page", nowpage);
        maps.put("state", state);
        //拼接参数，加盐MD5签名
        String keys = StringUtil.getKeyValues(maps);
        // MD5 of the joined id, page and state, salted with the timestamp then REQUESTKEY, and
        // lowercased.
        String sign = EncryptUtils.encryptMD5ToString(keys, timestamp+Constant.REQUESTKEY).toLowerCase();
        // The plain values passed here must match those put into the map, or the signature
        // describes different data.
        orderListPresenter.orderlist(timestamp,sign,Constant.UID,nowpage,state);
    }

    /**********************************  点击事件  ************************************************************************************************************/
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        // Row data is fetched by position at the moment a case or its dialog button runs.
        switch (view.getId()){
            // The action button is labeled through setCancel and fires OnCancelListener, here
            // sending actionType "2". The "取消" button set through setConfirm has an empty
            // listener.
            case R.id.click_refused:
                ContactTelDialog click_refusedDialog = new ContactTelDialog(getActivity(), R.style.CustomDialog);//自定义弹框
                click_refusedDialog.setContent("该项目是否完成，请核对确认无误？");
                click_refusedDialog.setVisiable(true);//true 为电话咨询类型  false 为修改类型
                click_refusedDialog.setTitle("该项目是否完成，请核对确认无误");
                click_refusedDialog.setConfirm("取消");
                click_refusedDialog.setCancel("拒绝");

                click_refusedDialog.setmOnCancelListener(new ContactTelDialog.OnCancelListener() {
                    @Override
                    public void onCancel(View v) {
                        //拒绝
                        orderActionPresenter(data.get(position).id,"2");
                    }
                });

                click_refusedDialog.setmOnConfirmListener(new ContactTelDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(View v) {

                    }
                });
                click_refusedDialog.show();
                break;
            // Same pattern: the button labeled "同意" sends actionType "1".
            case R.id.click_agree:
                ContactTelDialog click_adgreeDialog = new ContactTelDialog(getActivity(), R.style.CustomDialog);//自定义弹框
                click_adgreeDialog.setContent("是否同意该订单？");
                click_adgreeDialog.setVisiable(true);//true 为电话咨询类型  false 为修改类型
                click_adgreeDialog.setTitle("是否同意该订单");
                click_adgreeDialog.setConfirm("取消");
                click_adgreeDialog.setCancel("同意");
                click_adgreeDialog.setmOnCancelListener(new ContactTelDialog.OnCancelListener() {
                    @Override
                    public void onCancel(View v) {
                        //同意
                        orderActionPresenter(data.get(position).id,"1");
                    }
                });

                click_adgreeDialog.setmOnConfirmListener(new ContactTelDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(View v) {

                    }
                });
                click_adgreeDialog.show();
                break;
            // Sends actionType "4" immediately, with no dialog first.
            case R.id.click_delete:
                //删除
                orderActionPresenter(data.get(position).id,"4");
                break;
            // Hands the order id to the attendance screen as the extra "oid".
            case R.id.click_clock:
                //打卡
                Intent click_clock_intent = new Intent(getActivity(), GPSAttendListActivity.class);
                click_clock_intent.putExtra("oid",data.get(position).id);
                startActivity(click_clock_intent);
                break;
            // The button labeled "完成" sends actionType "3" through the cancel-side listener.
            case R.id.click_complete:
                //完成
                ContactTelDialog click_completeDialog = new ContactTelDialog(getActivity(), R.style.CustomDialog);//自定义弹框
                click_completeDialog.setContent("是否确认该订单完成？");
                click_completeDialog.setVisiable(true);//true 为电话咨询类型  false 为修改类型
                click_completeDialog.setTitle("是否确认该订单完成");
                click_completeDialog.setConfirm("取消");
                click_completeDialog.setCancel("完成");

                click_completeDialog.setmOnCancelListener(new ContactTelDialog.OnCancelListener() {
                    @Override
                    public void onCancel(View v) {
                        //完成
                        orderActionPresenter(data.get(position).id,"3");
                    }
                });

                click_completeDialog.setmOnConfirmListener(new ContactTelDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(View v) {

                    }
                });
                click_completeDialog.show();
                break;
            // phonenumber is set before the dialog, so both call paths below dial the number from
            // this row.
            case R.id.click_tel:
                // 电话
                phonenumber = data.get(position).sideInfo.phone;
                ContactTelDialog dialog = new ContactTelDialog(getActivity(), R.style.CustomDialog);//自定义弹框
                dialog.setContent(phonenumber);//设置联系电话
                dialog.setmOnCancelListener(new ContactTelDialog.OnCancelListener() {
                    @Override
                    public void onCancel(View v) {

                    }
                });

                dialog.setmOnConfirmListener(new ContactTelDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(View v) {
                        // If the permission is granted, the call is placed at once. If it is
                        // denied with a rationale due, a toast appears and this app's settings
                        // page opens. Otherwise the runtime prompt is shown.
                        if (ContextCompat.checkSelfPermission(getActivity(),
                                Manifest.permission.CALL_PHONE)
                                != PackageManager.PERMISSION_GRANTED) {
                            //没有权限，申请权限
                            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                                    Manifest.permission.CALL_PHONE)) {
                                Toast.makeText(getActivity(), "请授权！", Toast.LENGTH_LONG).show();
                                //打开系统授权界面供用户选择
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                // A package URI naming this app makes the settings screen open on
                                // its own details page.
                                intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                                startActivity(intent);
                            } else {
                                // Calling the fragment's requestPermissions routes the answer to
                                // this fragment's onRequestPermissionsResult.
                                requestPermissions(new String[]{Manifest.permission.CALL_PHONE},
                                        MY_PERMISSIONS_REQUEST_CALL_PHONE);
                            }
                        } else {
                            CallPhonUtil.CallPhone(getActivity(),phonenumber);
                        }
                    }
                });
                dialog.show();
                break;
            case R.id.click_order:
                // Constant.UIden values "1", "2" and "3" pick one of three detail activities, each
                // given id, sideIden and createType. Other values leave the tap without effect.
                if (Constant.UIden.equals("1")){
                    //劳务者订单详情
                    Intent click_order_intent1 = new Intent(getActivity(), LaborOrderDetailsActivity.class);
                    click_order_intent1.putExtra("id",data.get(position).id);
                    click_order_intent1.putExtra("sideIden",data.get(position).sideIden);
                    click_order_intent1.putExtra("createType",data.get(position).createType);
                    startActivity(click_order_intent1);
                }else if (Constant.UIden.equals("2")){
                    //团队订单详情
                    Intent click_order_intent2 = new Intent(getActivity(), GroupOrderDetailsActivity.class);
                    click_order_intent2.putExtra("id",data.get(position).id);
                    click_order_intent2.putExtra("sideIden",data.get(position).sideIden);
                    click_order_intent2.putExtra("createType",data.get(position).createType);
                    startActivity(click_order_intent2);
                }else if (Constant.UIden.equals("3")){
                    //企业订单详情
                    Intent click_order_intent3 = new Intent(getActivity(), ComapnyOrderDetailsActivity.class);
                    click_order_intent3.putExtra("id",data.get(position).id);
                    click_order_intent3.putExtra("sideIden",data.get(position).sideIden);
                    click_order_intent3.putExtra("createType",data.get(position).createType);
                    startActivity(click_order_intent3);
                }
                break;
            default:
                break;

        }
    }

    /**
     * An empty grantResults from a cancelled prompt falls into the denial branch and shows the
     * failure toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //用户同意，执行操作
               CallPhonUtil.CallPhone(getActivity(),phonenumber);
            } else {
                //用户不同意
                Toast.makeText(getActivity(), "授权失败！", Toast.LENGTH_LONG).show();
            }
        }
    }

/******************************  订单操作   *********************************************************************************************/
    /**
     *
     * @param orderId
     * @param actionType (完成;拒绝;同意;删除)(3;2;1；4)
     */
    public void orderActionPresenter(String orderId,String actionType){
        // Action requests are signed like list requests, here over id, orderId and actionType.
        OrderActionPresenter orderActionPresenter = new OrderActionPresenter(this);
        // One timestamp is shared by the salt and the sent argument, so the two agree.
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, String> maps = new HashMap<>();
        maps.put("id", Constant.UID);
        maps.put("orderId", orderId);
        maps.put("actionType", actionType);
        //拼接参数，加盐MD5签名
        String keys = StringUtil.getKeyValues(maps);
        // Same salted, lowercased MD5 as the list request, over the action fields.
        String sign = EncryptUtils.encryptMD5ToString(keys, timestamp+Constant.REQUESTKEY).toLowerCase();
        orderActionPresenter.orderaction(timestamp,sign,Constant.UID,orderId,actionType);
    }

    /**
     * Loading callbacks are left empty, so no indicator appears for requests made from this
     * fragment.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * List replies arrive as OrderListBean and are tested first; action replies arrive as
     * BaseBean.
     */
    @Override
    public void onSuccess(Object obj) {
        if (obj instanceof OrderListBean){
            OrderListBean orderListBean = (OrderListBean) obj;
            // A list reply with any code other than "200" is dropped without touching the rows or
            // the load-more state.
            if (orderListBean.getCode().equals("200")){
                // In the refresh state the rows are cleared and refilled; otherwise the new page
                // is added after them. Example: 8 rows plus a load-more of 5 gives 13, and a
                // refresh of 5 gives 5.
                if (refreshState == Constant.RefreshState.STATE_REFRESH){
                    if (data.size() != 0){
                        data.clear();
                    }
                    data.addAll(orderListBean.getData());
                    mAdapter.notifyDataSetChanged();
                }else {
                    data.addAll(orderListBean.getData());
                    mAdapter.notifyDataSetChanged();
                }

                // Zero rows in the reply means no more pages, so loadMoreEnd is called; any rows
                // mean loadMoreComplete, allowing another page.
                if (orderListBean.getData().size() > 0) {
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
            }
        }else if (obj instanceof BaseBean){
            BaseBean baseBean = (BaseBean) obj;
            // Either way the server's message is shown; only a "200" code also triggers the
            // broadcast reload.
            if (baseBean.getCode().equals("200")){
                // After a successful action every open order tab reloads from page one (see
                // onMessageEvent), since the order has moved to another state's tab.
                EventBus.getDefault().post(new MessageEvent("dingdan"));
                ToolUtil.showTip(baseBean.getMessage());
            }else {
                ToolUtil.showTip(baseBean.getMessage());
            }
        }
    }

    /**
     * Shows the error, then marks the load-more round failed; this runs for failed action requests
     * as well as list requests.
     */
    @Override
    public void onFailed(String errorMessage) {
        ToolUtil.showTip(errorMessage);
        mAdapter.loadMoreFail();
    }

    /**
     * Handled on the main thread, where adapter updates from the reload belong.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event){
        if (event.getMsg().equals("dingdan")){
            // refreshState and the base page counter are reset before getRefreshData, so the
            // coming reply replaces the list rather than appending to it.
            refreshState = Constant.RefreshState.STATE_REFRESH;
            page = 1;
            getRefreshData();
        }
    }

}
