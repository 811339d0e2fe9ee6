/*
 * Shows a mixed list of income entries in one row layout, branching on each item's runtime class.
 * IncomeList, OtherLog, ScanGoodsList and YBList each fill the avatar, name, amount, description
 * and title fields in their own way. Row views are inflated once, their widgets are cached in a
 * ConsultIncomeHolder tag and reused on scroll, so each branch sets the title visibility
 * explicitly. Images load through ImageUtils with a different placeholder call per entry type, and
 * a divider is shown only under the last row.
 */
package cn.teltanex.storeboss.income.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.income.entity.IncomeList;
import cn.teltanex.storeboss.income.entity.OtherLog;
import cn.teltanex.storeboss.income.entity.ScanGoodsList;
import cn.teltanex.storeboss.income.entity.YBList;
import cn.teltanex.storeboss.pubblico.util.ImageUtils;

import java.util.List;

public class ConsultIncomeAdapter extends BaseAdapter{

	private Context context;
	/**
	 * Holds elements of any class. An item matching none of the four handled types keeps whatever
	 * the recycled row last displayed.
	 */
	private List<Object> incomeList;

	public ConsultIncomeAdapter(Context context,List<Object> incomeList){
		this.context = context;
		this.incomeList = incomeList;
	}

	@Override
	public int getCount() {
		return this.incomeList.size();
	}

	@Override
	public Object getItem(int position) {
		return this.incomeList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Returns 0 for every position, so ids do not tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ConsultIncomeHolder holder;
		if(convertView==null){
			holder = new ConsultIncomeHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.layout_consult_income_item, null);
			holder.nameText = (TextView) convertView.findViewById(R.id.name_text);
			holder.headerImage = (ImageView) convertView.findViewById(R.id.header_image);
			holder.descriptionText = (TextView) convertView.findViewById(R.id.description_text);
			holder.amountText = (TextView) convertView.findViewById(R.id.amount_text);
			holder.titleText = (TextView) convertView.findViewById(R.id.title_text);
			holder.divider = convertView.findViewById(R.id.divider);
			convertView.setTag(holder);
		}else{
			holder = (ConsultIncomeHolder) convertView.getTag(); 
		}
		Object object = this.incomeList.get(position);
		if(object instanceof IncomeList){
			//咨询
			holder.titleText.setVisibility(View.VISIBLE);
			// Consultation entries pass three drawable ids to ImageUtils along with the avatar
			// URL. The title joins the consultation title and the order number with a space.
			ImageUtils.displayWithPlaceholders(this.context, holder.headerImage, ((IncomeList) object).headerUrl, 2130837793, 2130837792,R.drawable.ease_default_avatar);
			holder.titleText.setText(((IncomeList) object).title + " " + ((IncomeList) object).orderNumber);
			holder.amountText.setText(((IncomeList) object).amount);
			holder.descriptionText.setText(((IncomeList) object).description);
			holder.nameText.setText(((IncomeList) object).userName);
		}else if(object instanceof OtherLog){
			//其他
			holder.titleText.setVisibility(View.GONE);
			// This type has no title, so the title line is hidden and the entry's title field
			// fills the name slot instead.
			ImageUtils.displayCached(this.context, holder.headerImage, ((OtherLog) object).headerUrl);
			holder.amountText.setText(((OtherLog) object).amount);
			holder.descriptionText.setText(((OtherLog) object).description);
			holder.nameText.setText(((OtherLog) object).title);
		}else if(object instanceof ScanGoodsList){
			//商品扫码
			holder.titleText.setVisibility(View.VISIBLE);
			// Scanned goods show the barcode in the title and a fixed description instead of one
			// taken from the entry.
			ImageUtils.displayWithEmptyPlaceholder(this.context, holder.headerImage, ((ScanGoodsList) object).picPath);
			holder.titleText.setText("条形码：  " + ((ScanGoodsList) object).goodsCode);
			holder.amountText.setText(((ScanGoodsList) object).amount);
			holder.descriptionText.setText("商品检查");
			holder.nameText.setText(((ScanGoodsList) object).cnName);
		}else if(object instanceof YBList){
			// Same layout as scanned goods, except that the description comes from the entry.
			holder.titleText.setVisibility(View.VISIBLE);
			ImageUtils.displayWithEmptyPlaceholder(this.context, holder.headerImage, ((YBList) object).picPath);
			holder.titleText.setText("条形码：  " + ((YBList) object).goodsCode);
			holder.amountText.setText(((YBList) object).amount);
			holder.descriptionText.setText(((YBList) object).description);
			holder.nameText.setText(((YBList) object).cnName);
		}
		// The divider is visible only at the final position. It is reset to GONE elsewhere because
		// rows are recycled.
		if(position==this.incomeList.size()-1){
			holder.divider.setVisibility(View.VISIBLE);
		}else{
			holder.divider.setVisibility(View.GONE);
		}
		return convertView;
	}
}
