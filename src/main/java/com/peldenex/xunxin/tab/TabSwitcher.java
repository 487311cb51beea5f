package com.peldenex.xunxin.tab;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.widget.ImageButton;
import android.widget.TextView;

import com.peldenex.xunxin.R;

/**
 * controlling tabs 
 * 
 */
public class TabSwitcher {

	private Activity activity = null;

	private TextView tabTextA = null;
	private TextView tabTextB = null;
	private TextView tabTextC = null;
	private TextView tabTextD = null;
	private TextView tabTextE = null;

	private ImageButton tabButtonA = null;
	private ImageButton tabButtonB = null;
	private ImageButton tabButtonC = null;
	private ImageButton tabButtonD = null;
	private ImageButton tabButtonE = null;

	public TabSwitcher() {
	}


	/**
	 * bind views
	 * 
	 * @param act
	 */
	public void bindViews(Activity act) {
		activity = act;
		tabTextA = (TextView) act.findViewById(R.id.tab_tv_a);
		tabTextB = (TextView) act.findViewById(R.id.tab_tv_b);
		tabTextC = (TextView) act.findViewById(R.id.tab_tv_c);
		tabTextD = (TextView) act.findViewById(R.id.tab_tv_d);
		tabTextE = (TextView) act.findViewById(R.id.tab_tv_e);

		tabButtonA = (ImageButton) act.findViewById(R.id.tab_bt_a);
		tabButtonB = (ImageButton) act.findViewById(R.id.tab_bt_b);
		tabButtonC = (ImageButton) act.findViewById(R.id.tab_bt_c);
		tabButtonD = (ImageButton) act.findViewById(R.id.tab_bt_d);
		tabButtonE = (ImageButton) act.findViewById(R.id.tab_bt_e);
	}



	/**
	 * change tabs
	 * 
	 * @param index
	 */
	public void selectTab(int index) {

		switch (index) {
		case 0:
			tabButtonA.setBackgroundResource(R.drawable.tab_mainpage_focus);
			tabButtonB.setBackgroundResource(R.drawable.tab_investment_normal);
			tabButtonC.setBackgroundResource(R.drawable.tab_financing_normal);
			tabButtonD.setBackgroundResource(R.drawable.tab_xunxin_normal);
			tabButtonE.setBackgroundResource(R.drawable.tab_setup_normal);

			break;
		case 1:
			tabButtonA.setBackgroundResource(R.drawable.tab_mainpage_normal);
			tabButtonB.setBackgroundResource(R.drawable.tab_investment_focus);
			tabButtonC.setBackgroundResource(R.drawable.tab_financing_normal);
			tabButtonD.setBackgroundResource(R.drawable.tab_xunxin_normal);
			tabButtonE.setBackgroundResource(R.drawable.tab_setup_normal);

			break;

		case 2:
			tabButtonA.setBackgroundResource(R.drawable.tab_mainpage_normal);
			tabButtonB.setBackgroundResource(R.drawable.tab_investment_normal);
			tabButtonC.setBackgroundResource(R.drawable.tab_financing_focus);
			tabButtonD.setBackgroundResource(R.drawable.tab_xunxin_normal);
			tabButtonE.setBackgroundResource(R.drawable.tab_setup_normal);

			break;
		case 3:
			tabButtonA.setBackgroundResource(R.drawable.tab_mainpage_normal);
			tabButtonB.setBackgroundResource(R.drawable.tab_investment_normal);
			tabButtonC.setBackgroundResource(R.drawable.tab_financing_normal);
			tabButtonD.setBackgroundResource(R.drawable.tab_xunxin_focus);
			tabButtonE.setBackgroundResource(R.drawable.tab_setup_normal);

			break;

		case 4:
			tabButtonA.setBackgroundResource(R.drawable.tab_mainpage_normal);
			tabButtonB.setBackgroundResource(R.drawable.tab_investment_normal);
			tabButtonC.setBackgroundResource(R.drawable.tab_financing_normal);
			tabButtonD.setBackgroundResource(R.drawable.tab_xunxin_normal);
			tabButtonE.setBackgroundResource(R.drawable.tab_setup_focus);

			break;

		default:
			break;

		}

		Resources res = activity.getBaseContext().getResources();
		ColorStateList colorA = res.getColorStateList(R.color.appTextColorBlue);
		ColorStateList colorB = res.getColorStateList(R.color.app_text_gray_color_1);

		if (colorA == null || colorB == null) {
			return;
		}

		switch (index) {
		case 0:
			tabTextA.setTextColor(colorA);
			tabTextB.setTextColor(colorB);
			tabTextC.setTextColor(colorB);
			tabTextD.setTextColor(colorB);
			tabTextE.setTextColor(colorB);

			break;
		case 1:
			tabTextA.setTextColor(colorB);
			tabTextB.setTextColor(colorA);
			tabTextC.setTextColor(colorB);
			tabTextD.setTextColor(colorB);
			tabTextE.setTextColor(colorB);

			break;

		case 2:
			tabTextA.setTextColor(colorB);
			tabTextB.setTextColor(colorB);
			tabTextC.setTextColor(colorA);
			tabTextD.setTextColor(colorB);
			tabTextE.setTextColor(colorB);

			break;

		case 3:
			tabTextA.setTextColor(colorB);
			tabTextB.setTextColor(colorB);
			tabTextC.setTextColor(colorB);
			tabTextD.setTextColor(colorA);
			tabTextE.setTextColor(colorB);
			break;

		case 4:
			tabTextA.setTextColor(colorB);
			tabTextB.setTextColor(colorB);
			tabTextC.setTextColor(colorB);
			tabTextD.setTextColor(colorB);
			tabTextE.setTextColor(colorA);
			break;

		default:
			break;

		}

	}
}
