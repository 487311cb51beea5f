/*
 * Cancel listener that DialogHelper.showConfirm attaches to its confirm dialog; on click it
 * reworks that same dialog with the R.string.downLoadCance text, an "OK" string, false, two null
 * listeners and the value 3, and creates no new dialog.
 */
package com.peldenex.xunxin.j;

import android.content.Context;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.peldenex.xunxin.R;

class CancelDownloadClickListener implements SweetAlertDialog.OnSweetClickListener{
	private final Context context;

	CancelDownloadClickListener(DialogHelper dialogHelper, Context context) {
		this.helper = dialogHelper;
		this.context = context;
	}

	final DialogHelper helper;

	
	@Override
	public void onClick(SweetAlertDialog sDialog) {

		sDialog.a("" + context.getString(R.string.downLoadCance))
				.d("OK").a(
						false).a((SweetAlertDialog.OnSweetClickListener) null)
				.b((SweetAlertDialog.OnSweetClickListener) null)
				.a(3);
	}
}
