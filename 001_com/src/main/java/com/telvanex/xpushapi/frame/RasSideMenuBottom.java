/*
 * Shows up to four image buttons from ras_side_menu_bottom and fills them in order. clearMenu
 * hides them all and resets the fill index, and each addMenu call sets the next slot's action
 * string, image and enabled state. A click posts NOTI_BUTTON_CLICK to the hosting activity, and
 * the message's "id" parameter is the button's tag.
 */
package com.telvanex.xpushapi.frame;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.telvanex.xpushapi.R;
import com.telvanex.xpushapi.common.AppLog;
import com.telvanex.xpushapi.core.AppDefine;
import com.telvanex.xpushapi.core.AppMain;
import com.telvanex.xpushapi.core.AppNotifyData;

public class RasSideMenuBottom extends RelativeLayout {
	String TAG = "RasSideMenuBottom";
	AppLog Log = AppLog.getInstance();
	AppMain mMain = AppMain.getInstance();

	private Integer[] mButtonIds = {R.id.menu_buttom_button1,R.id.menu_buttom_button2,R.id.menu_buttom_button3,R.id.menu_buttom_button4};
	ImageView iv_buttons[];
	int MaxMenuCount;
	
	public RasSideMenuBottom(Context context, AttributeSet attrs) {
		super(context, attrs);
		MaxMenuCount = 0;
		
		// এই element কে রেন্ডার করে।
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With a non-null root, the inflater attaches the layout to this view and returns that
		// root, so v is this layout.
		View v=inflater.inflate(R.layout.ras_side_menu_bottom, this);
		iv_buttons = new ImageView[mButtonIds.length];
		for(int i=0;i<mButtonIds.length;i++){
			iv_buttons[i] = v.findViewById(mButtonIds[i]);
			// Until addMenu replaces it, the tag is the slot index, so a click reports "0" to "3";
			// after addMenu it reports the action string.
			iv_buttons[i].setTag(i);;
			
			// প্রতিটি বাটনে onclick যুক্ত করে
			iv_buttons[i].setOnClickListener( new View.OnClickListener() {
				
				@Override
				public void onClick(View button){
					AppNotifyData param = new AppNotifyData("ras-side-menu-bottom");
					param.setParam("id", button.getTag().toString());
					((RasBaseFragmentActivity)getContext()).postMessage(AppDefine.NOTI_BUTTON_CLICK, param, 0);
				}
			});
			
		}
	}
	//স্ক্রিন এ দেখানো বাটন সরিয়ে ফেলে।
	public void clearMenu(){
		MaxMenuCount = 0;
		for(int i=0;i<mButtonIds.length;i++){
			iv_buttons[i].setVisibility(View.GONE);
		}
	}
	// বাটন যোগ করে।
	public void addMenu(String action_str, int id_button){
		addMenu(action_str, id_button, true);
	}
	/**
	 * MaxMenuCount is the next free slot, so at most four calls fit between clearMenu calls. With
	 * execute false, the button shows but is disabled.
	 */
	public void addMenu(String action_str, int id_button, boolean execute){
		iv_buttons[MaxMenuCount].setTag(action_str);
		iv_buttons[MaxMenuCount].setImageResource(id_button);
		iv_buttons[MaxMenuCount].setVisibility(View.VISIBLE);;
		iv_buttons[MaxMenuCount].setEnabled(execute);
		MaxMenuCount++;
	}
}
