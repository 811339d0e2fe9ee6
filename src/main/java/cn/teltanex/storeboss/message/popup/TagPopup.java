/*
 * Builds a full-screen popup menu from the select-tag layout and shows it below the anchor as soon
 * as it is constructed. Two badge views are shown or hidden from "1" flags, both at creation and
 * through updateBadges, and callers attach click listeners to seven views by index.
 * TagPopupKeyListener and TagPopupDismissListener share keyPressCount. Key events on the content
 * raise it, a menu key event dismisses the window when it is the second counted event, and
 * dismissing resets the count to zero.
 */
package cn.teltanex.storeboss.message.popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.teltanex.storeboss.R;

public class TagPopup
{

	int keyPressCount = 0;
	PopupWindow popupWindow;
	private Context context;
	private View anchor;
	private View option7;
	private TextView option1;
	private TextView option2;
	private TextView label3;
	private TextView option5;
	private TextView option6;
	private TextView badge1;
	private View option3;
	private TextView label4;
	private TextView badge2;
	private View option4;


	/**
	 * Full-screen popup menu shown below the anchor view
	 */
	public TagPopup(Context context, View anchor, String showBadge1, String showBadge2)
	{

		this.context = context;
		this.anchor = anchor;
		View content = LayoutInflater.from(context).inflate(R.layout.general_dialog_select_tag, null);
		// The content must be focusable for its key listener to receive key events.
		content.setFocusable(true);
		content.setFocusableInTouchMode(true);
		content.setOnKeyListener(new TagPopupKeyListener(this));

		option1 = (TextView)content.findViewById(R.id.opt1);
		option2 = (TextView)content.findViewById(R.id.opt2);
		label3 = (TextView)content.findViewById(R.id.label_order);
		label4 = (TextView)content.findViewById(R.id.label_history);

		option5 = (TextView)content.findViewById(R.id.opt5);
		option6 = (TextView)content.findViewById(R.id.opt6);
		
		badge1 = (TextView)content.findViewById(R.id.badge_order);
		badge2 = (TextView)content.findViewById(R.id.badge_history);

		option3 = content.findViewById(R.id.label_order_area);
		option4 = content.findViewById(R.id.label_history_area);
		option7 = content.findViewById(R.id.stub);
		// Only the exact string "1" shows a badge. Any other value hides it as INVISIBLE, so the
		// badge keeps its layout space. The flags must not be null.
		if(showBadge1.equals("1"))
		{
			badge1.setVisibility(View.VISIBLE);
		}
		else
		{
			badge1.setVisibility(View.INVISIBLE);
		}
		if(showBadge2.equals("1"))
		{
			badge2.setVisibility(View.VISIBLE);
		}
		else
		{
			badge2.setVisibility(View.INVISIBLE);
		}
		popupWindow = new PopupWindow(content, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		// Setting a background drawable lets the platform dismiss the window on outside touches
		// and back presses.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOnDismissListener(new TagPopupDismissListener(this));
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		// The window is shown here, so constructing a TagPopup displays it; show() brings it back
		// after a dismiss.
		popupWindow.showAsDropDown(anchor, 0, 0);
	}

	public void dismiss()
	{
		if(popupWindow != null){
			popupWindow.dismiss();
		}
	}	
	public void updateBadges(String showBadge1, String showBadge2)
	{
		if(showBadge1.equals("1"))
		{
			badge1.setVisibility(View.VISIBLE);
		}
		else
		{
			badge1.setVisibility(View.INVISIBLE);
		}
		if(showBadge2.equals("1"))
		{
			badge2.setVisibility(View.VISIBLE);
		}
		else
		{
			badge2.setVisibility(View.INVISIBLE);
		}
	}
	public void show()
	{
		popupWindow.showAsDropDown(anchor, 0, 0); 
	}
	
	/**
	 * Indexes 1, 2, 5 and 6 bind the option text views, 3 and 4 bind the order and history label
	 * areas, and 7 binds the stub view. Any other index is ignored, and each call replaces the
	 * earlier listener on that view.
	 */
	public void setItemClickListener(View.OnClickListener listener, int index){
		
		
		switch(index){
		case 1:
			option1.setOnClickListener(listener);
			break;
		case 2:
			option2.setOnClickListener(listener);
			break;
		case 3:
			option3.setOnClickListener(listener);
			break;
		case 4:
			option4.setOnClickListener(listener);
			break;
		case 5:
			option5.setOnClickListener(listener);
			break;
		case 6:
			option6.setOnClickListener(listener);
			break;
		case 7:
			option7.setOnClickListener(listener);
			break;
		}
	}

}
