/*
 * Runs after the user confirms deleting push messages. It dismisses the prompt and, if the
 * activity has a message adapter, empties it on screen. It then deletes all stored rows through
 * MessageDbHelper and shows a success or failure alert. If there is no adapter, nothing is cleared
 * or deleted.
 */
package com.peldenex.xunxin.activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.cache.MessageDbHelper;
import com.peldenex.xunxin.j.SweetAlertUtils;

class JpushDeleteConfirmListener implements SweetAlertDialog.OnSweetClickListener
{
	final JpushMessageDeleteClickListener owner;

	JpushDeleteConfirmListener(JpushMessageDeleteClickListener owner)
	{
		this.owner=owner;
	}

	@Override
	public void onClick(SweetAlertDialog sweetAlertDialog)
	{
		sweetAlertDialog.dismiss();
		if(owner.activity.jpushdMsgAdapter != null)
		{
			// The on-screen list is cleared before the database call. So if deleteAllMessages
			// reports failure, the screen shows no messages while the stored rows remain.
			owner.activity.jpushdMsgAdapter.clearItems();
			owner.activity.jpushdMsgAdapter.notifyDataSetChanged();
			MessageDbHelper messageDbHelper=new MessageDbHelper(owner.activity);
			if(messageDbHelper.deleteAllMessages())
			{
					SweetAlertUtils.showTimedAlert(owner.activity, owner.activity.getString(R.string.textInfo186), 2, owner.activity.getString(R.string.ok), new JpushDeleteDoneDialogListener(this));
			}
			else
			{
						SweetAlertUtils.showTimedAlert(owner.activity, owner.activity.getString(R.string.textInfo187), 1, owner.activity.getString(R.string.ok), new JpushDeleteFailDialogListener(this));
			}
		}
	}
}
