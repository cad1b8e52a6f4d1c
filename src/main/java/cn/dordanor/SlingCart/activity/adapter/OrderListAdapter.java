/*
 * Binds each order to its list row, choosing texts, colours and visible action buttons from the
 * order's state, the app-wide SysConstant.user_type, and the order's sideIden and createType
 * codes. convert runs in a fixed order: it fills the header views (tv_t1, tv_createtype, tv_t2,
 * t3), registers the child click targets, writes the status label, sets the six action buttons'
 * visibility, and last fills the project title, number and date. Taps on the registered views
 * reach whatever item-child click listener the host sets on this adapter, which tells them apart
 * by view id.
 */
package cn.dordanor.SlingCart.activity.adapter;

import android.support.annotation.Nullable;

import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.myretrofit.bean.OrderListBean;
import cn.dordanor.SlingCart.util.SysConstant;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<OrderListBean.Data, BaseViewHolder> {
    /**
     * Hands the row layout and the starting list to BaseQuickAdapter, which inflates layoutResId
     * for each row and calls convert on every bind; the annotation allows data to be null.
     */
    public OrderListAdapter(int layoutResId, @Nullable List<OrderListBean.Data> data) {
        super(layoutResId, data);
    }

    /**
     * Runs on every bind, including when a recycled holder is reused for another order, so each
     * branch writes every header view it owns; a branch that skipped tv_t2, for example, would
     * show the previous row's text.
     */
    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.Data item) {
        // Only pending orders (state "0") get a custom header; every other state drops to the
        // plain header at the end. Inside, user_type picks the viewer branch and sideIden picks
        // the counterpart, whose sideInfo.name is shown in orange.
        if (item.state.equals("0")) {
            if (SysConstant.user_type == 1) {
                if (item.sideIden.equals("2")) {
                    // createType "1" gives the longer label with an empty tv_t2; any other
                    // createType gives the short label plus the "发出邀请 >" suffix. For example,
                    // sideIden "3" with createType "2" shows "项目部", then the name, then "发出邀请 >".
                    if (item.createType.equals("1")) {
                        helper.setText(R.id.tv_t1, "申请加入班组");
                        helper.setVisible(R.id.t3, false);
                        helper.setText(R.id.tv_createtype, item.sideInfo.name);
                        helper.setTextColor(R.id.tv_createtype, mContext.getResources().getColor(R.color.orange));
                        helper.setText(R.id.tv_t2, "");
                    } else {
                        helper.setText(R.id.tv_t1, "班组");
                        helper.setVisible(R.id.t3, false);
                        helper.setText(R.id.tv_createtype, item.sideInfo.name);
                        helper.setTextColor(R.id.tv_createtype, mContext.getResources().getColor(R.color.orange));
                        helper.setText(R.id.tv_t2, "发出邀请 >");
                    }
                } else if (item.sideIden.equals("3")) {
                    if (item.createType.equals("1")) {
                        helper.setText(R.id.tv_t1, "申请加入项目部");
                        helper.setVisible(R.id.t3, false);
                        helper.setText(R.id.tv_createtype, item.sideInfo.name);
                        helper.setTextColor(R.id.tv_createtype, mContext.getResources().getColor(R.color.orange));
                        helper.setText(R.id.tv_t2, "");
                    } else {
                        helper.setText(R.id.tv_t1, "项目部");
                        helper.setVisible(R.id.t3, false);
                        helper.setText(R.id.tv_createtype, item.sideInfo.name);
                        helper.setTextColor(R.id.tv_createtype, mContext.getResources().getColor(R.color.orange));
                        helper.setText(R.id.tv_t2, "发出邀请 >");
                    }
                } else {
                    helper.setText(R.id.tv_t1, "");
                    helper.setVisible(R.id.t3, true);
                    helper.setText(R.id.tv_createtype, item.orderNum);
                    helper.setTextColor(R.id.tv_createtype, mContext.getResources().getColor(R.color.text));
                    helper.setText(R.id.tv_t2, "");
                }
            } else if (SysConstant.user_type == 2) {
                // Example: user_type 2, sideIden "1", createType "1" shows "劳务", then the name in
                // orange, then "申请加入 >". Any other createType for that side shows "邀请劳务" and "加入
                // >".
                if (item.sideIden.equals("1")) {
                    if (item.createType.equals("1")) {
                        helper.setText(R.id.tv_t1, "劳务");
                        helper.setVisible(R.id.t3, false);
                        helper.setText(R.id.tv_createtype, item.sideInfo.name);
                        helper.setTextColor(R.id.tv_createtype, mContext.getResources().getColor(R.color.orange));
                        helper.setText(R.id.tv_t2, "申请加入 >");
                    } else {
                        helper.setText(R.id.tv_t1, "邀请劳务");
                        helper.setVisible(R.id.t3, false);
                        helper.setText(R.id.tv_createtype, item.sideInfo.name);
                        helper.setTextColor(R.id.tv_createtype, mContext.getResources().getColor(R.color.orange));
                        helper.setText(R.id.tv_t2, "加入 >");
                    }
                } else if (item.sideIden.equals("3")) {
                    if (item.createType.equals("1")) {
                        helper.setText(R.id.tv_t1, "申请加入项目部");
                        helper.setVisible(R.id.t3, false);
                        helper.setText(R.id.tv_createtype, item.sideInfo.name);
                        helper.setTextColor(R.id.tv_createtype, mContext.getResources().getColor(R.color.orange));
                        helper.setText(R.id.tv_t2, "");
                    } else {
                        helper.setText(R.id.tv_t1, "项目部");
                        helper.setVisible(R.id.t3, false);
                        helper.setText(R.id.tv_createtype, item.sideInfo.name);
                        helper.setTextColor(R.id.tv_createtype, mContext.getResources().getColor(R.color.orange));
                        helper.setText(R.id.tv_t2, "发出邀请 >");
                    }
                } else {
                    helper.setText(R.id.tv_t1, "");
                    helper.setVisible(R.id.t3, true);
                    helper.setText(R.id.tv_createtype, item.orderNum);
                    helper.setTextColor(R.id.tv_createtype, mContext.getResources().getColor(R.color.text));
                    helper.setText(R.id.tv_t2, "");
                }
            } else if (SysConstant.user_type == 3) {
                if (item.sideIden.equals("1")) {
                    if (item.createType.equals("1")) {
                        helper.setText(R.id.tv_t1, "劳务");
                        helper.setVisible(R.id.t3, false);
                        // Checks sideInfo before reading name. When sideInfo is null, the literal
                        // text "null" is shown rather than dereferencing it.
                        if("".equals(item.sideInfo)||item.sideInfo==null){
                            helper.setText(R.id.tv_createtype,"null");
                        }else{
                            helper.setText(R.id.tv_createtype, item.sideInfo.name);
                        }
                        helper.setTextColor(R.id.tv_createtype, mContext.getResources().getColor(R.color.orange));
                        helper.setText(R.id.tv_t2, "申请加入 >");
                    } else {
                        helper.setText(R.id.tv_t1, "邀请劳务");
                        helper.setVisible(R.id.t3, false);
                        helper.setText(R.id.tv_createtype, item.sideInfo.name);
                        helper.setTextColor(R.id.tv_createtype, mContext.getResources().getColor(R.color.orange));
                        helper.setText(R.id.tv_t2, "加入 >");
                    }
                } else if (item.sideIden.equals("2")) {
                    if (item.createType.equals("1")) {
                        helper.setText(R.id.tv_t1, "班组");
                        helper.setVisible(R.id.t3, false);
                        if("".equals(item.sideInfo)||item.sideInfo==null){
                            helper.setText(R.id.tv_createtype,"null");
                        }else{
                            helper.setText(R.id.tv_createtype, item.sideInfo.name);
                        }
                        helper.setTextColor(R.id.tv_createtype, mContext.getResources().getColor(R.color.orange));
                        helper.setText(R.id.tv_t2, "申请加入 >");
                    } else {
                        helper.setText(R.id.tv_t1, "邀请班组");
                        helper.setVisible(R.id.t3, false);
                        helper.setText(R.id.tv_createtype, item.sideInfo.name);
                        helper.setTextColor(R.id.tv_createtype, mContext.getResources().getColor(R.color.orange));
                        helper.setText(R.id.tv_t2, "加入 >");
                    }
                } else if (item.sideIden.equals("3")) {
                    helper.setText(R.id.tv_t1, "");
                    helper.setVisible(R.id.t3, true);
                    helper.setText(R.id.tv_createtype, item.orderNum);
                    helper.setTextColor(R.id.tv_createtype, mContext.getResources().getColor(R.color.text));
                    helper.setText(R.id.tv_t2, "");
                }
            }
        } else {
            // This plain header is also what every non-pending order shows: no labels, the order
            // number in the normal text colour, and t3 visible.
            helper.setText(R.id.tv_t1, "");
            helper.setVisible(R.id.t3, true);
            helper.setText(R.id.tv_createtype, item.orderNum);
            helper.setTextColor(R.id.tv_createtype, mContext.getResources().getColor(R.color.text));
            helper.setText(R.id.tv_t2, "");
        }

        // All six action views are registered as child-click sources on every bind, whatever
        // visibility they receive below.
        helper.addOnClickListener(R.id.click_agree);
        helper.addOnClickListener(R.id.click_refused);
        helper.addOnClickListener(R.id.click_delete);
        helper.addOnClickListener(R.id.click_tel);
        helper.addOnClickListener(R.id.click_complete);
        helper.addOnClickListener(R.id.click_clock);

        // Maps state codes "0" to "3" to the status label text.
        if (item.state.equals("0")) {
            helper.setText(R.id.tv_state, "待接单");
        } else if (item.state.equals("1")) {
            helper.setText(R.id.tv_state, "待完成");
        } else if (item.state.equals("2")) {
            helper.setText(R.id.tv_state, "已完成");
        } else if (item.state.equals("3")) {
            helper.setText(R.id.tv_state, "拒绝接单");
        }

        // Each branch below writes all six buttons, again so that a recycled row does not keep an
        // earlier order's buttons. For pending orders only agree and refuse ever appear, and which
        // viewers see them depends on createType.
        if (item.state.equals("0")) {
            if (SysConstant.user_type == 1) {
                if (item.createType.equals("2")) {
                    helper.setVisible(R.id.click_agree, true);
                    helper.setVisible(R.id.click_refused, true);
                    helper.setVisible(R.id.click_delete, false);
                    helper.setVisible(R.id.click_tel, false);
                    helper.setVisible(R.id.click_complete, false);
                    helper.setVisible(R.id.click_clock, false);
                } else {
                    helper.setVisible(R.id.click_agree, false);
                    helper.setVisible(R.id.click_refused, false);
                    helper.setVisible(R.id.click_delete, false);
                    helper.setVisible(R.id.click_tel, false);
                    helper.setVisible(R.id.click_complete, false);
                    helper.setVisible(R.id.click_clock, false);
                }
            } else if (SysConstant.user_type == 2) {
                // user_type 2 gets agree and refuse for createType "1" with sideIden "1", or for
                // createType "2" with sideIden "3". For example, createType "2" with sideIden "1"
                // reaches the else and shows no buttons.
                if (item.createType.equals("1") && item.sideIden.equals("1")) {
                    helper.setVisible(R.id.click_agree, true);
                    helper.setVisible(R.id.click_refused, true);
                    helper.setVisible(R.id.click_delete, false);
                    helper.setVisible(R.id.click_tel, false);
                    helper.setVisible(R.id.click_complete, false);
                    helper.setVisible(R.id.click_clock, false);
                } else if (item.createType.equals("2") && item.sideIden.equals("3")) {
                    helper.setVisible(R.id.click_agree, true);
                    helper.setVisible(R.id.click_refused, true);
                    helper.setVisible(R.id.click_delete, false);
                    helper.setVisible(R.id.click_tel, false);
                    helper.setVisible(R.id.click_complete, false);
                    helper.setVisible(R.id.click_clock, false);
                } else {
                    helper.setVisible(R.id.click_agree, false);
                    helper.setVisible(R.id.click_refused, false);
                    helper.setVisible(R.id.click_delete, false);
                    helper.setVisible(R.id.click_tel, false);
                    helper.setVisible(R.id.click_complete, false);
                    helper.setVisible(R.id.click_clock, false);
                }
            } else if (SysConstant.user_type == 3) {
                if (item.createType.equals("1")) {
                    helper.setVisible(R.id.click_agree, true);
                    helper.setVisible(R.id.click_refused, true);
                    helper.setVisible(R.id.click_delete, false);
                    helper.setVisible(R.id.click_tel, false);
                    helper.setVisible(R.id.click_complete, false);
                    helper.setVisible(R.id.click_clock, false);
                } else {
                    helper.setVisible(R.id.click_agree, false);
                    helper.setVisible(R.id.click_refused, false);
                    helper.setVisible(R.id.click_delete, false);
                    helper.setVisible(R.id.click_tel, false);
                    helper.setVisible(R.id.click_complete, false);
                    helper.setVisible(R.id.click_clock, false);
                }
            }
        } else if (item.state.equals("1")) {
            // In state "1", user types 1 to 3 always get tel and clock; complete is added only in
            // the first two cases below.
            if (SysConstant.user_type == 1 || SysConstant.user_type == 2 || SysConstant.user_type == 3) {
                // Example: user_type 3 with sideIden "2" matches the second case and shows
                // complete. user_type 3 with sideIden "3", or user_type 1 with any sideIden,
                // reaches the else and shows no complete button.
                if (SysConstant.user_type == 2 && item.sideIden.equals("1")) {
                    helper.setVisible(R.id.click_agree, false);
                    helper.setVisible(R.id.click_refused, false);
                    helper.setVisible(R.id.click_delete, false);
                    helper.setVisible(R.id.click_tel, true);
                    helper.setVisible(R.id.click_complete, true);
                    helper.setVisible(R.id.click_clock, true);
                } else if (SysConstant.user_type == 3 && !item.sideIden.equals("3")) {
                    helper.setVisible(R.id.click_agree, false);
                    helper.setVisible(R.id.click_refused, false);
                    helper.setVisible(R.id.click_delete, false);
                    helper.setVisible(R.id.click_tel, true);
                    helper.setVisible(R.id.click_complete, true);
                    helper.setVisible(R.id.click_clock, true);
                } else {
                    helper.setVisible(R.id.click_agree, false);
                    helper.setVisible(R.id.click_refused, false);
                    helper.setVisible(R.id.click_delete, false);
                    helper.setVisible(R.id.click_tel, true);
                    helper.setVisible(R.id.click_complete, false);
                    helper.setVisible(R.id.click_clock, true);
                }
            }
        } else if (item.state.equals("2")) {
            // Completed orders (state "2") offer delete and clock; refused orders (state "3")
            // offer delete only.
            helper.setVisible(R.id.click_agree, false);
            helper.setVisible(R.id.click_refused, false);
            helper.setVisible(R.id.click_delete, true);
            helper.setVisible(R.id.click_tel, false);
            helper.setVisible(R.id.click_complete, false);
            helper.setVisible(R.id.click_clock, true);
        } else if (item.state.equals("3")) {
            helper.setVisible(R.id.click_agree, false);
            helper.setVisible(R.id.click_refused, false);
            helper.setVisible(R.id.click_delete, true);
            helper.setVisible(R.id.click_tel, false);
            helper.setVisible(R.id.click_complete, false);
            helper.setVisible(R.id.click_clock, false);
        }

        // projectInfo is read without a null check, so every item given to this adapter needs a
        // non-null projectInfo. The branches above that read sideInfo.name unguarded need sideInfo
        // as well.
        helper.setText(R.id.tv_title, item.projectInfo.title);
        helper.setText(R.id.tv_num, item.projectInfo.number);
        helper.setText(R.id.tv_time, item.dateInfo);
        // click_order is reported as a child click too, alongside the six action buttons.
        helper.addOnClickListener(R.id.click_order);
    }
}
