package com.peldenex.xunxin.download.services;

import android.content.Context;

import com.a.a.a.b_2;
import com.a.a.a.g;
import com.a.a.a.an;

import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HttpContext;

class ServiceRequestHandler extends b_2 {

        final DownloadService service;

    	ServiceRequestHandler(DownloadService service) {
    		this.service = service;
    	}

    	@Override
    	protected g a(DefaultHttpClient client, HttpContext httpContext, HttpUriRequest request, String contentType, an handler, Context context){
    		g task = this.service.getHttpRequest(client, httpContext, request, contentType, handler, context);
    		if (task == null )
    		  task = super.a(client, httpContext, request, contentType, handler, context);
    		return task;
    	}
}
