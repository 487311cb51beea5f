/*
 * Handles the version check result. It posts CheckVersionEnd on the EventBus on both success and
 * failure, strips quotes from the returned version and link, and stores the link as the service's
 * ApkUrl. It then compares the remote version with the installed one. A newer or missing remote
 * version posts an ItemInfo of category AppUpdate carrying that version; otherwise the bare
 * AppUpdate state is posted only when autoNotify is set.
 */
package com.peldenex.xunxin.download.services;

import com.peldenex.xunxin.callback.Callbacks.ResultCallback;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.common.AppConfig.DownloadState;
import com.peldenex.xunxin.common.QuoteStripper;
import com.peldenex.xunxin.util.AppLog;
import com.peldenex.xunxin.model.ItemInfo;

import de.greenrobot.event.EventBus;

class VersionCheckCallback implements ResultCallback {
     private final boolean autoNotify;
     final DownloadService service;

     VersionCheckCallback(DownloadService service, boolean autoNotify) {
               this.service = service;
    	  	  this.autoNotify = autoNotify;
     }

    	@Override
    	public void onData(Object result) {
    		EventBus.getDefault().post(DownloadState.CheckVersionEnd);
    		ItemInfo net = (ItemInfo) result;
    		String tit = net.title;
    		tit = QuoteStripper.stripQuotes(tit);
    		service.ApkUrl = QuoteStripper.stripQuotes(net.desc);
    		AppLog.logError("current version:" + tit);
            AppLog.logError("net version:" + tit);
            AppLog.logError("link:" + service.ApkUrl);
            AppLog.logError("id:" + net.state);

    		try {
    			if((tit == null) || (compareVersions(tit, service.getVersionName()) > 0)){
    				ItemInfo current = new ItemInfo();
    			    	current.category = AppConfig.DownloadState.AppUpdate;
    			    	current.title = tit;
    				EventBus.getDefault().post(current);
    			}
    			else{
    			    if(this.autoNotify)
    				EventBus.getDefault().post(AppConfig.DownloadState.AppUpdate);

    			}
    		} catch (Exception e) {
    		   // Any exception from the comparison or the posting is logged here, and no further
    		   // event is sent.
    		   e.printStackTrace();
    		    AppLog.logError("version:" + e.getMessage());
    		}
    	}

    	/**
    	 * Compares dot-separated segments from left to right and pads the shorter version with
    	 * "0". For example, "1.10" against "1.9" is positive since 10 > 9, and "1.2" against
    	 * "1.2.0" gives 0.
    	 */
    	private static int compareVersions(String a, String b) {
    		String[] pa = a.split("\\.");
    		String[] pb = b.split("\\.");
    		int n = Math.max(pa.length, pb.length);
    		for (int i = 0; i < n; i++) {
    			String sa = i < pa.length ? pa[i].trim() : "0";
    			String sb = i < pb.length ? pb[i].trim() : "0";
    			int c;
    			try {
    				c = Long.valueOf(sa).compareTo(Long.valueOf(sb));
    			} catch (NumberFormatException e) {
    				// A segment that is not a whole number, such as "2b" or an empty one, is
    				// ordered as text, ignoring case.
    				c = sa.compareToIgnoreCase(sb);
    			}
    			if (c != 0) return c;
    		}
    		return 0;
    	}

    	@Override
    	public void onFailure(int code, String message) {
            AppLog.logError("version:error");
    		EventBus.getDefault().post(AppConfig.DownloadState.CheckVersionEnd);
    	}

    	@Override
    	public void onSuccess() {
    	    AppLog.logError("statr get version info");
    	}
    }
