/*
 * OptionPickerView always passes 0 as the third index.
 */
package cn.teltanex.storeboss.pubblico.view.pickerview;

/**
 * 选择器确定时回调各列选中的序号; 没有的列为 0
 */
public interface OnAddressSelectListener {

	void onOptionsSelected(int options1, int option2, int options3);
}
