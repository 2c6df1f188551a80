/*
 * Manages seven image buttons from ras_side_menu_right that fill in order. clearMenu hides them
 * all and resets the count, and addMenu fills the next slot. hideMenu and setSelected find a slot
 * by its action-string tag. Selection is exclusive among filled slots, and a click posts
 * NOTI_BUTTON_CLICK to the hosting activity with the tag as "id".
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

public class RasSideMenuRight extends RelativeLayout {
	String TAG = "P2SideMenuRight";
	AppLog Log = AppLog.getInstance();
	AppMain mMain = AppMain.getInstance();

	private Integer[] mButtonIds = {R.id.menu_right_button1,R.id.menu_right_button2,R.id.menu_right_button3,R.id.menu_right_button4,R.id.menu_right_button5,R.id.menu_right_button6,R.id.menu_right_button7};
	ImageView iv_buttons[];
	int MaxMenuCount;
	
	public RasSideMenuRight(Context context, AttributeSet attrs) {
		super(context, attrs);
		MaxMenuCount = 0;
		
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.ras_side_menu_right, this);
		
		int i;
		iv_buttons = new ImageView[mButtonIds.length];
		for(i=0;i<mButtonIds.length;i++){
			iv_buttons[i] = findViewById(mButtonIds[i]);
			iv_buttons[i].setTag(i);
			iv_buttons[i].setOnClickListener( new View.OnClickListener() {
				
				@Override
				public void onClick(View button){
					AppNotifyData param = new AppNotifyData("ras-side-menu-right");
					param.setParam("id", button.getTag().toString());
					((RasBaseFragmentActivity)getContext()).postMessage(AppDefine.NOTI_BUTTON_CLICK, param, 0);
				}
			});
			
		}
		
	}
	
	public void clearMenu(){
		MaxMenuCount = 0;
		for(int i=0;i<mButtonIds.length;i++){
			iv_buttons[i].setVisibility(View.GONE);
		}
	}	
	/**
	 * Uses slot MaxMenuCount, so at most seven calls fit between clearMenu calls. Each new button
	 * starts unselected.
	 */
	public void addMenu(String action_str, int id_button){
		iv_buttons[MaxMenuCount].setTag(action_str);
		iv_buttons[MaxMenuCount].setImageResource(id_button);
		iv_buttons[MaxMenuCount].setSelected(false);
		iv_buttons[MaxMenuCount].setVisibility(View.VISIBLE);;
		MaxMenuCount++;
	}
	
	/**
	 * Only hides the button: the slot stays counted, so it can still match setSelected, and later
	 * addMenu calls use the slots after it.
	 */
	public void hideMenu(String action_str){
		// The loop stops at MaxMenuCount because only filled slots carry string tags; unfilled
		// slots still hold Integer indices.
		for(int i=0;i<MaxMenuCount;i++){
			if(iv_buttons[i].getTag().equals(action_str)){
				iv_buttons[i].setVisibility(View.GONE);
			}
		}
	}

	public void clearSelected(){
		for(int i=0;i<MaxMenuCount;i++){
			iv_buttons[i].setSelected(false);
		}
	}
	public void setSelected(int index){
		clearSelected();
		iv_buttons[index].setSelected(true);
	}
	/**
	 * Selects the first button whose tag equals action_str and clears the others. With no match
	 * nothing changes, so the previous selection stays.
	 */
	public void setSelected(String action_str){
		for(int i=0;i<MaxMenuCount;i++){
			if(iv_buttons[i].getTag().equals(action_str)){
				setSelected(i);
				return;
			}
		}
	}
	
}
