/*
 * Handles taps in the chat screen's emoji grid. An emoji item is appended to messageInput as
 * smiley text, while the delete item removes the character or the whole emoji token before the
 * cursor.
 */
package com.peldenex.xunxin.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.easemob.helpdeskdemo.adapter.ExpressionAdapter;
import com.easemob.helpdeskdemo.utils.SmileUtils;

import java.lang.reflect.Field;

class ExpressionItemClickListener implements android.widget.AdapterView.OnItemClickListener
{
	final NewXunXinChatIMActivity activity;
	private final ExpressionAdapter adapter;

	ExpressionItemClickListener(NewXunXinChatIMActivity activity, ExpressionAdapter adapter)
	{
		this.activity = activity;
		this.adapter = adapter;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id)
	{
		// Adapter items are names, used either as the delete marker or as a field name on
		// SmileUtils.
		String filename = adapter.getItem(position);
		try
		{
			String filename2= filename;
			// Nothing happens in voice mode, while the voice input bar is visible.
			if (activity.voiceInputLayout.getVisibility() != View.VISIBLE)
			{

				if (filename2 != "delete_expression")
				{ // 不是删除键，显示表情
					// 这里用的反射，所以混淆的时候不要混淆SmileUtils这个类

					Class clz = Class.forName("com.easemob.helpdeskdemo.utils.SmileUtils");

					// The field is static, so get(null) reads it. An item with no matching public
					// field throws here, and the catch below leaves the input unchanged.
					Field field = clz.getField(filename2);
					activity.messageInput.append(SmileUtils.getSmiledText(activity,
							(String) field.get(null)));

				}
				else
				{ // 删除文字或者表情
					if (!TextUtils.isEmpty(activity.messageInput.getText()))
					{

						int selectionStart = activity.messageInput.getSelectionStart();// 获取光标的位置
						if (selectionStart > 0)
						{
							String body = activity.messageInput.getText().toString();
							String tempStr = body.substring(0, selectionStart);
							// Example: for the text "ab[x]" with the cursor at 5, "[" is found at
							// 2. If "[x]" is a SmileUtils key, indices 2 to 5 are removed at once;
							// otherwise only the character at 4 is removed.
							int i = tempStr.lastIndexOf("[");// 获取最后一个表情的位置
							if (i != -1)
							{
								CharSequence cs = tempStr.substring(i, selectionStart);
								if (SmileUtils.containsKey(cs.toString()))
									activity.messageInput.getEditableText().delete(i,
											selectionStart);
								else
									activity.messageInput.getEditableText().delete(
											selectionStart - 1, selectionStart);
							}
							else
							{
								// With no "[" before the cursor, exactly one character is removed.
								activity.messageInput.getEditableText().delete(
										selectionStart - 1, selectionStart);
							}
						}
					}

				}
			}
		}
		catch (Exception e)
		{
		}

	}
}
