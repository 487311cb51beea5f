/*
 * Callback handed to CalculateDialog. Its back method ignores the data string, so whatever the
 * dialog returns has no effect on the detail page.
 */
package com.peldenex.xunxin.activity;

class InvestmentDetailDialogBackListener implements CalculateDialog.CalculateDialogCallback
{
	final InvestmentDetailDialogClickListener owner;

	InvestmentDetailDialogBackListener(InvestmentDetailDialogClickListener owner)
	{
		this.owner=owner;
	}

	@Override
	public void back(String data) {

	}
}
