/*
 * Supplies the rows of a list of ExtendedRecord entries: each row shows the record's order text
 * and an image loaded from AppConfig.imageBaseUrl joined with the record's hint. A tap on a row
 * opens a details screen through BlackListItemClickListener. The list and activity fields are
 * package-visible so that listener can read the tapped record and start the screen from them. Rows
 * are recycled through a ViewHolder kept as the view tag.
 */
package com.peldenex.xunxin.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.peldenex.xunxin.R;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.model.ExtendedRecord;

import java.util.List;

public class BlackListAdapter extends BaseAdapter {
	
	List<ExtendedRecord> items;
	private LayoutInflater inflater;
    Activity activity;

	private ImageLoader imageLoader = null;
	private DisplayImageOptions displayOptions = null;

	public BlackListAdapter(Activity activity, List<ExtendedRecord> items) {
		this.activity=activity;
        inflater = LayoutInflater.from(activity);
        this.items=items;
        // One options object serves every row: the default picture shows while loading, for an
        // empty URI and on failure. Images are cached in memory and on disk, and RGB_565 decoding
        // uses two bytes per pixel instead of the four of ARGB_8888.
        displayOptions = new  DisplayImageOptions.Builder()
				.showImageOnLoading(AppConfig.defaultPicIcon)
				.showImageForEmptyUri(AppConfig.defaultPicIcon)
				.showImageOnFail(AppConfig.defaultPicIcon)
				.cacheInMemory(true)
				.cacheOnDisc(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();

		// Takes the shared ImageLoader singleton rather than building a loader per adapter.
		imageLoader = ImageLoader.getInstance();

	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list shows no rows instead of failing.
		if(items == null || items.size() == 0)return 0;
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
        // Only a newly inflated row looks up its child views; a recycled row reuses the holder
        // from its tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.new_black_list_item, null);
        	holder = new ViewHolder();
        	holder.name = (TextView) convertView.findViewById(R.id.text);
        	holder.icon = (ImageView) convertView.findViewById(R.id.bankIcon);
        	convertView.setTag(holder);
        } else {
        	holder = (ViewHolder) convertView.getTag();
        }
        
        convertView.setBackgroundResource(R.drawable.rectangle_bg);
        // A new listener is attached on every bind, so a recycled row opens the record for the
        // position it shows now, not the one it showed first.
        convertView.setOnClickListener(new BlackListItemClickListener(this, position));
        
        holder.name.setText(items.get(position).order);
        // The image URL is the base address with the hint appended as text, with no separator
        // added between them.
        imageLoader.displayImage(AppConfig.imageBaseUrl + items.get(position).hint, holder.icon, displayOptions);
  
        return convertView;
	}
	
	/**
	 * Caches the two child views of a row so getView skips repeated findViewById calls.
	 */
	private static class ViewHolder{
		TextView name;
		ImageView icon;
	}

}
