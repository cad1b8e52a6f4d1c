/*
 * Stand-in for the fj.dropdownmenu library (fj.dropdownmenu.lib.view.DropdownColumnView), which no
 * Maven repository serves. Only what the app uses, written from its callers.
 */
package fj.dropdownmenu.lib.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import fj.dropdownmenu.lib.concat.DropdownI;
import fj.dropdownmenu.lib.pojo.DropdownItemObject;

/**
 * 盖在列表上方的下拉列，点它的 DropdownButton 展开或收起。
 * 单列（setSingleRow）：选中一行即收起，按钮显示该行文字，回调 onSingleChanged。
 * 双列（setDoubleRow）：第一列是 setSingleRowList 的行，第二列显示 setDoubleRowList 中
 * parentId 等于第一列所选行 id 的行；点第一列回调 onDoubleSingleChanged，选中第二列即收起并回调 onDoubleChanged。
 * 两种情况下按钮都先显示所点行的文字再回调。
 */
public class DropdownColumnView extends LinearLayout {

    private DropdownI.SingleRow singleRow;
    private DropdownI.DoubleRow doubleRow;
    private List<DropdownItemObject> firstRows = new ArrayList<>();
    private List<DropdownItemObject> secondRows = new ArrayList<>();
    private final List<DropdownItemObject> shownSecondRows = new ArrayList<>();
    private int firstSelectedId;
    private int secondSelectedId;
    private int secondSelectedParentId;
    private DropdownButton button;
    private View mask;
    private final ListView firstList;
    private final ListView secondList;
    private final RowAdapter firstAdapter;
    private final RowAdapter secondAdapter;

    public DropdownColumnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setBackgroundColor(Color.WHITE);
        setVisibility(GONE);
        firstAdapter = new RowAdapter(firstRows, true);
        secondAdapter = new RowAdapter(shownSecondRows, false);
        firstList = new ListView(context);
        firstList.setAdapter(firstAdapter);
        addView(firstList, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        secondList = new ListView(context);
        secondList.setAdapter(secondAdapter);
        secondList.setBackgroundColor(0xFFF5F5F5);
        addView(secondList, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        secondList.setVisibility(GONE);
        firstList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DropdownItemObject item = firstRows.get(position);
                firstSelectedId = item.id;
                firstAdapter.notifyDataSetChanged();
                if (button != null) {
                    button.setText(item.text);
                }
                if (doubleRow != null) {
                    fillSecondRows();
                    doubleRow.onDoubleSingleChanged(item);
                } else {
                    close();
                    if (singleRow != null) {
                        singleRow.onSingleChanged(item);
                    }
                }
            }
        });
        secondList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DropdownItemObject item = shownSecondRows.get(position);
                secondSelectedId = item.id;
                secondSelectedParentId = item.parentId;
                secondAdapter.notifyDataSetChanged();
                if (button != null) {
                    button.setText(item.text);
                }
                close();
                doubleRow.onDoubleChanged(item);
            }
        });
    }

    public DropdownColumnView setSingleRow(DropdownI.SingleRow singleRow) {
        this.singleRow = singleRow;
        this.doubleRow = null;
        return this;
    }

    public DropdownColumnView setDoubleRow(DropdownI.DoubleRow doubleRow) {
        this.doubleRow = doubleRow;
        this.singleRow = null;
        return this;
    }

    /** 第一列（单列时唯一一列）的行，以及选中行的 id。 */
    public DropdownColumnView setSingleRowList(List<DropdownItemObject> rows, int selectedId) {
        firstRows.clear();
        firstRows.addAll(rows);
        firstSelectedId = selectedId;
        return this;
    }

    /** 第二列的全部行（按 parentId 归属第一列的行），以及选中行的 id。 */
    public DropdownColumnView setDoubleRowList(List<DropdownItemObject> rows, int selectedId) {
        secondRows = new ArrayList<>(rows);
        secondSelectedId = selectedId;
        secondSelectedParentId = firstSelectedId;
        return this;
    }

    public DropdownColumnView setButton(DropdownButton button) {
        this.button = button;
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getVisibility() == VISIBLE) {
                    close();
                } else {
                    open();
                }
            }
        });
        return this;
    }

    /** 由 ViewUtils.injectViews 交来的遮罩。 */
    public void setMask(View mask) {
        this.mask = mask;
    }

    /** 填好各列，按钮显示选中行的文字；列仍收起，点按钮才展开。 */
    public DropdownColumnView show() {
        fillSecondRows();
        secondList.setVisibility(doubleRow != null ? VISIBLE : GONE);
        firstAdapter.notifyDataSetChanged();
        DropdownItemObject selected = find(firstRows, firstSelectedId);
        if (doubleRow != null && secondSelectedParentId == firstSelectedId
                && find(shownSecondRows, secondSelectedId) != null) {
            selected = find(shownSecondRows, secondSelectedId);
        }
        if (button != null && selected != null) {
            button.setText(selected.text);
        }
        return this;
    }

    private void fillSecondRows() {
        shownSecondRows.clear();
        for (DropdownItemObject row : secondRows) {
            if (row.parentId == firstSelectedId) {
                shownSecondRows.add(row);
            }
        }
        secondAdapter.notifyDataSetChanged();
    }

    private static DropdownItemObject find(List<DropdownItemObject> rows, int id) {
        for (DropdownItemObject row : rows) {
            if (row.id == id) {
                return row;
            }
        }
        return null;
    }

    private void open() {
        // 同一遮罩上只展开一列：遮罩的 tag 记着当前展开的列
        if (mask != null) {
            if (mask.getTag() instanceof DropdownColumnView && mask.getTag() != this) {
                ((DropdownColumnView) mask.getTag()).close();
            }
            mask.setTag(this);
            mask.setVisibility(VISIBLE);
            mask.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    close();
                }
            });
        }
        setVisibility(VISIBLE);
        if (button != null) {
            button.setChecked(true);
        }
    }

    private void close() {
        setVisibility(GONE);
        if (mask != null && mask.getTag() == this) {
            mask.setTag(null);
            mask.setVisibility(GONE);
        }
        if (button != null) {
            button.setChecked(false);
        }
    }

    /** 一列的行，选中行高亮。 */
    private class RowAdapter extends BaseAdapter {
        private final List<DropdownItemObject> rows;
        private final boolean first;

        RowAdapter(List<DropdownItemObject> rows, boolean first) {
            this.rows = rows;
            this.first = first;
        }

        @Override
        public int getCount() {
            return rows.size();
        }

        @Override
        public Object getItem(int position) {
            return rows.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView tv = (TextView) convertView;
            if (tv == null) {
                tv = new TextView(parent.getContext());
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                        getResources().getDisplayMetrics());
                tv.setPadding(pad, pad, pad, pad);
            }
            DropdownItemObject row = rows.get(position);
            boolean selected = first ? row.id == firstSelectedId
                    : row.id == secondSelectedId && row.parentId == secondSelectedParentId;
            tv.setText(row.text);
            tv.setTextColor(selected ? 0xFF1E88E5 : 0xFF333333);
            return tv;
        }
    }
}
