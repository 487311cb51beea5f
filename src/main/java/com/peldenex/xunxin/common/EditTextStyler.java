/*
 * Switches an EditText's text and hint colors between a normal look, taken from two gray
 * color-state resources, and an error look in plain red; any other kind of view is left untouched.
 */
package com.peldenex.xunxin.common;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

import com.peldenex.xunxin.R;

/*
 * EditText 样式设置类比如 自定义： 输入密码过程中，输入框的样式需要改变，默认样式和输入错误样式
 * ***/

public class EditTextStyler {

	public static void setEditTextColorState(View view, Activity activity,
			boolean errorOrNot) {
		// Null arguments and non-EditText views return silently with no change.
		if (view == null || activity == null)
			return;
		if (view instanceof EditText)
		{
			EditText editText = (EditText) view;

			// false selects the normal gray styling; true paints both the entered text and the
			// hint red.
			if (!errorOrNot) {
				ColorStateList text_color_content = (ColorStateList) activity
						.getBaseContext()
						.getResources()
						.getColorStateList(R.color.app_text_gray_color_2);
				editText.setTextColor(text_color_content);
				
				ColorStateList hint_color = (ColorStateList) activity
						.getBaseContext()
						.getResources()
						.getColorStateList(R.color.app_text_gray_color_0);
				editText.setHintTextColor(hint_color);
				
			} else {
				int hintOrContentColor = Color.RED;
				editText.setTextColor(hintOrContentColor);
				editText.setHintTextColor(hintOrContentColor);
			}
		}
	}

}
