/*
 * FlowTagLayout calls this after every tag click, with child indices in ascending order.
 */
package com.belrivel.mdcxlift.interfers;

import com.belrivel.mdcxlift.view.FlowTagLayout;

import java.util.List;

/**
 * 标签选中状态变化时回调，selectedList 为所有选中标签的位置（可能为空）。
 */
public interface OnTagSelectListener {
    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
}
