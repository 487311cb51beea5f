/*
 * Shows one bank loan product passed in the intent as a serialized ProductInfo. Its name becomes
 * the title, and four of its fields fill four labelled text views. When the extra is absent, the
 * screen shows only the empty layout.
 */
package com.peldenex.xunxin.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.util.AppLog;
import com.peldenex.xunxin.model.ProductInfo;

/** 银行贷 */
public class NewBanksProductDetailActivity extends NewAnalytiscScrollActivity {

	private TextView descriptionView;
	private TextView nameView;
	private TextView featureView;
	
	private TextView informationView;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title is read from productInfo here, before the null check below, so a missing
		// "serializable" extra gives an empty title.
		ProductInfo productInfo=(ProductInfo) getIntent().getSerializableExtra("serializable");//取得传递的对象数据
		inflateBodyWithTitle(R.layout.new_banks_product_detail, productInfo!=null ? productInfo.name : "");
		descriptionView=(TextView) findViewById(R.id.product_description_value);
		
		nameView=(TextView) findViewById(R.id.product_name_value);
		featureView=(TextView) findViewById(R.id.product_feature_value);
		informationView=(TextView) findViewById(R.id.product_information_value);
		// The views are filled under labels that differ from the field names: brand goes to the
		// description view, price to the feature view and origin to the information view.
		if(productInfo!=null){
			AppLog.logError("description:"+productInfo.brand);
			AppLog.logError("name:"+productInfo.name);
			AppLog.logError("feature"+productInfo.price);
			descriptionView.setText(productInfo.brand);
			nameView.setText(productInfo.name);
			featureView.setText(productInfo.price);
			informationView.setText(productInfo.origin);
		}
	}

	@Override
	public void onDestroy() {
		
		super.onDestroy();
	}

	@Override
	public void onPause() {
		
		super.onPause();
	}

	@Override
	public void onResume() {
		 super.onResume();
		 
	}
	
	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

}
