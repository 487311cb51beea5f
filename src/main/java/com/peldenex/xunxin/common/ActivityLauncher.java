/*
 * Opens a requested Activity only after optional connectivity and login checks. There are four
 * variants, which differ only in what they attach to the Intent and whether startActivityForResult
 * is used. Each variant follows the same decision tree. With skipLoginCheck true, it either starts
 * the page directly or first requires NetworkUtil.checkNetworkConnected. With skipLoginCheck
 * false, it always checks the network, then reads the static AppConfig.isOnline flag and sends
 * offline users to NewLoginActivity instead. The boolean result is true only when the requested
 * page itself was started, so callers can stop their own flow on false.
 */
package com.peldenex.xunxin.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.activity.NewLoginActivity;
import com.peldenex.xunxin.network.NetworkUtil;
import com.peldenex.xunxin.util.DialogUtil;

import java.util.HashMap;
import java.util.Iterator;

/** 该类主要用来 启动某些页面（相当于普通点击事件，用来加载某些页面 ）
 * 		[启动原则]:先进行“网络是否可用状况检测”，
 * 					结果“无网络” 显示网络错误提示，直接返回false   “结束此处流程”
 * 					结果“有网络”    则进行下一步流程   “判断用户的状态是否是在线”
 *                  对于已登陆的（有网络的情况下） 直接开启给定的页面..
 *                  对于未登陆的（有网络的情况下）直接 【启动】登陆界面，并返回false
 *                   
 * 	 主要用于：部分需要先检测网络，再进行 登陆状况检测，然后再决定是否启动 下一个界面
 *    
 * ***/

public class ActivityLauncher {

	
	/********************************************************************************************/
	// skipNetworkCheck 是否跳过 网络状态的检测( true:跳过 网络状态检测 false:不跳过)，仅在 skipLoginCheck 为 true 时生效
	// skipLoginCheck 是否跳过 是否在线的检测 (true:跳过  不需要乎是否在线,false:检测登陆状况 )
	public static boolean startPage(Activity context,Class<?> pageClazz,String titleString,boolean skipNetworkCheck ,boolean skipLoginCheck) {
		
		// Stays true unless the network check fails or the user is redirected to login; those are
		// the only two outcomes that set it false.
		boolean returnValue = true;
		// A null title becomes "", so the target page always receives a non-null "titleName" extra
		// from this method.
		if(titleString == null)
			titleString = "";
		
		// skipNetworkCheck is consulted only inside this branch; the login branch below always
		// checks the network before it reads AppConfig.isOnline.
		if(skipLoginCheck)
		{
			
			// 直接启动任何界面 
			
			if(skipNetworkCheck)
			{
				
				Intent intent = new Intent(context, pageClazz);
				//留个接口，用来传递控件页面标题
				intent.putExtra("titleName", titleString);
				context.startActivity(intent);
			}
			else
			{
				// On no connection nothing is started; the user sees the netError dialog from
				// DialogUtil and the caller gets false.
				if(!NetworkUtil.checkNetworkConnected(context,false))
				{
					DialogUtil.showTypedDialog(context, context.getString(R.string.netError), false);
					returnValue = false;
				}
				else
				{
					// 有网络  直接 启动 给定的界面...
					Intent intent = new Intent(context, pageClazz);   //有网络的情况 ...
					//留个接口，用来传递控件页面标题
					intent.putExtra("titleName", titleString);
					context.startActivity(intent);
				}
				
			}
		}
		else  //需要进行登陆状况检测 操作
		{
			if(!NetworkUtil.checkNetworkConnected(context,false))
			{
				DialogUtil.showTypedDialog(context, context.getString(R.string.netError), false);
				returnValue = false;
			}
			else  //有网络的情况下 ，检测登陆状况....
			{
				// Offline redirect: NewLoginActivity gets the login string as its title instead of
				// titleString, and false is returned even though an Activity was started. So false
				// does not mean that nothing was launched.
				if(!AppConfig.isOnline) // 若不在线，即未登陆，则 启动 登陆界面， 但停止运行下去..
				{
					Intent intent = new Intent(context, NewLoginActivity.class);   //有网络的情况  ...
	                intent.putExtra("titleName", context.getString(R.string.login));
					context.startActivity(intent);  
					returnValue = false;
				}
				else if(AppConfig.isOnline) // 在线用户...
				{
					Intent intent = new Intent(context, pageClazz);   //有网络的情况 ...
					//留个接口，用来传递控件页面标题
					intent.putExtra("titleName", titleString);
					context.startActivity(intent);
				}
			}
		}
	
		// Example: skipLoginCheck=false with the network up gives false when isOnline is false
		// (login page opened) and true when isOnline is true (pageClazz opened).
		return returnValue;
	}
	
	
	/********************************************************************************************/
	/*
	 * 同上面这个不带bundle的函数作用相同，多了个bundle...
	 * for result
	 * 
	 * */
	// skipNetworkCheck 是否跳过 网络状态的检测( true:跳过 网络状态检测 false:不跳过)，仅在 skipLoginCheck 为 true 时生效
	// skipLoginCheck 是否跳过 是否在线的检测 (true:跳过  不需要乎是否在线,false:检测登陆状况 )
	public static boolean startPageForResult(Activity context,Class<?> pageClazz,String titleString,boolean skipNetworkCheck ,boolean skipLoginCheck,Bundle bundle ) {
		
		// Same decision tree as startPage, but it launches with startActivityForResult and the
		// fixed request code 1, for both the target page and the login page. The optional bundle
		// is nested as a single "bundle" extra, and titleString is put as given, without the
		// null-to-"" step that startPage applies.
		boolean returnValue = true;
		
		if(skipLoginCheck)
		{
			
			// 直接启动任何界面 
			
			if(skipNetworkCheck)
			{
				
				Intent intent = new Intent(context, pageClazz);
				// A null bundle just leaves out the "bundle" extra, so the receiving page has to
				// cope with its absence.
				if(bundle != null)
				{
					intent.putExtra("bundle", bundle); //传递过去
				}
				//留个接口，用来传递控件页面标题
				intent.putExtra("titleName", titleString);
				context.startActivityForResult(intent, 1);
			}
			else
			{
				if(!NetworkUtil.checkNetworkConnected(context,false))
				{
					DialogUtil.showTypedDialog(context, context.getString(R.string.netError), false);
					returnValue = false;
				}
				else
				{
					// 有网络  直接 启动 给定的界面...
					Intent intent = new Intent(context, pageClazz);   //有网络的情况 ...
					//留个接口，用来传递控件页面标题
					if(bundle != null)
					{
						intent.putExtra("bundle", bundle); //传递过去
					}
					intent.putExtra("titleName", titleString);
					context.startActivityForResult(intent, 1);
				}
				
			}
		}
		else  //需要进行登陆状况检测 操作
		{
			if(!NetworkUtil.checkNetworkConnected(context,false))
			{
				DialogUtil.showTypedDialog(context, context.getString(R.string.netError), false);
				returnValue = false;
			}
			else  //有网络的情况下 ，检测登陆状况....
			{
				if(!AppConfig.isOnline) // 若不在线，即未登陆，则 启动 登陆界面， 但停止运行下去..
				{
					Intent intent = new Intent(context, NewLoginActivity.class);   //有网络的情况  ...
					// The login page receives the same "bundle" extra that the target page would
					// have received.
					if(bundle != null)
					{
						intent.putExtra("bundle", bundle); //传递过去
					}
	                intent.putExtra("titleName", context.getString(R.string.login));
	   				returnValue = false;
					context.startActivityForResult(intent, 1);  
				}
				else if(AppConfig.isOnline) // 在线用户...
				{
					Intent intent = new Intent(context, pageClazz);   //有网络的情况 ...
					if(bundle != null)
					{
						intent.putExtra("bundle", bundle); //传递过去
					}
					//留个接口，用来传递控件页面标题
					intent.putExtra("titleName", titleString);
					context.startActivityForResult(intent, 1);
				}
			}
		}
	
		return returnValue;
	}
	
	
	
	/********************************************************************************************/
	/*
	 * 同上面这个不带bundle的函数作用相同，多了个bundle...
	 * 
	 * */
	// skipNetworkCheck 是否跳过 网络状态的检测( true:跳过 网络状态检测 false:不跳过)，仅在 skipLoginCheck 为 true 时生效
	// skipLoginCheck 是否跳过 是否在线的检测 (true:跳过  不需要乎是否在线,false:检测登陆状况 )
	public static boolean startPageWithBundle(Activity context,Class<?> pageClazz,String titleString,boolean skipNetworkCheck ,boolean skipLoginCheck,Bundle bundle ) {
		
		// Same as startPageForResult but uses plain startActivity, so nothing comes back to the
		// caller; the bundle still travels under the "bundle" key and the title under "titleName".
		boolean returnValue = true;
		
		if(skipLoginCheck)
		{
			
			// 直接启动任何界面 
			
			if(skipNetworkCheck)
			{
				
				Intent intent = new Intent(context, pageClazz);
				if(bundle != null)
				{
					intent.putExtra("bundle", bundle); //传递过去
				}
				//留个接口，用来传递控件页面标题
				intent.putExtra("titleName", titleString);
				context.startActivity(intent);
			}
			else
			{
				if(!NetworkUtil.checkNetworkConnected(context,false))
				{
					DialogUtil.showTypedDialog(context, context.getString(R.string.netError), false);
					returnValue = false;
				}
				else
				{
					// 有网络  直接 启动 给定的界面...
					Intent intent = new Intent(context, pageClazz);   //有网络的情况 ...
					//留个接口，用来传递控件页面标题
					if(bundle != null)
					{
						intent.putExtra("bundle", bundle); //传递过去
					}
					intent.putExtra("titleName", titleString);
					context.startActivity(intent);
				}
				
			}
		}
		else  //需要进行登陆状况检测 操作
		{
			if(!NetworkUtil.checkNetworkConnected(context,false))
			{
				DialogUtil.showTypedDialog(context, context.getString(R.string.netError), false);
				returnValue = false;
			}
			else  //有网络的情况下 ，检测登陆状况....
			{
				if(!AppConfig.isOnline) // 若不在线，即未登陆，则 启动 登陆界面， 但停止运行下去..
				{
					Intent intent = new Intent(context, NewLoginActivity.class);   //有网络的情况  ...
					if(bundle != null)
					{
						intent.putExtra("bundle", bundle); //传递过去
					}
	                intent.putExtra("titleName", context.getString(R.string.login));
	   				returnValue = false;
					context.startActivity(intent);  
				}
				else if(AppConfig.isOnline) // 在线用户...
				{
					Intent intent = new Intent(context, pageClazz);   //有网络的情况 ...
					
					if(bundle != null)
					{
						intent.putExtra("bundle", bundle); //传递过去
					}
					//留个接口，用来传递控件页面标题
					intent.putExtra("titleName", titleString);
					context.startActivity(intent);
				}
			}
		}
	
		return returnValue;
	}
	
	
	/********************************************************************************************/
	/*
	 * 同上面的函数作用相同，以 HashMap 传递参数...
	 * 适用于 页面 启动时 需要设置 启动参数 或 标识
	 * */
	
	// skipNetworkCheck 是否跳过 网络状态的检测( true:跳过 网络状态检测 false:不跳过)，仅在 skipLoginCheck 为 true 时生效
	// skipLoginCheck 是否跳过 是否在线的检测 (true:跳过  不需要乎是否在线,false:检测登陆状况 )
	public static boolean startPageWithParams(Activity context,Class<?> pageClazz,boolean skipNetworkCheck ,boolean skipLoginCheck,HashMap<String, String> params ) {
		
		// Copies each params entry into the Intent as a String extra under its own key, instead of
		// adding a title or bundle. The target page gets no "titleName" unless params contains
		// that key. Each failure branch returns directly; successful launches reach the final
		// true, except the skip-both path, which returns true on its own.
		if(skipLoginCheck)
		{
			
			// 直接启动任何界面 
			
			if(skipNetworkCheck)
			{
				
				Intent intent = new Intent(context, pageClazz);
				if(params != null)
				{
					// With params null the Intent carries no extras; otherwise every key is copied
					// once with its current value.
					Iterator<?> iterator = params.keySet().iterator();
					while (iterator.hasNext()) {
						String key = iterator.next().toString();
						intent.putExtra(key, params.get(key));
					}
				}
				context.startActivity(intent);
				return true;
			}
			else
			{
				if(!NetworkUtil.checkNetworkConnected(context,false))
				{
					DialogUtil.showTypedDialog(context, context.getString(R.string.netError), false);
					return false;
				}
				else
				{
					// 有网络  直接 启动 给定的界面...
					Intent intent = new Intent(context, pageClazz); 
					if(params != null)
					{
						Iterator<?> iterator = params.keySet().iterator();
						while (iterator.hasNext()) {
							String key = iterator.next().toString();
							intent.putExtra(key, params.get(key));
						}
					}
					
					context.startActivity(intent);
				}
				
			}
		}
		else  //需要进行登陆状况检测 操作
		{
			if(!NetworkUtil.checkNetworkConnected(context,false))
			{
				DialogUtil.showTypedDialog(context, context.getString(R.string.netError), false);
				return false;
			}
			else  //有网络的情况下 ，检测登陆状况....
			{
				if(!AppConfig.isOnline) // 若不在线，即未登陆，则 启动 登陆界面， 但停止运行下去..
				{
					Intent intent = new Intent(context, NewLoginActivity.class);   //有网络的情况  ...
					
					if(params != null)
					{
						Iterator<?> iterator = params.keySet().iterator();
						while (iterator.hasNext()) {
							String key = iterator.next().toString();
							intent.putExtra(key, params.get(key));
						}
					}
	                // This is put after the params are copied, so a "titleName" key in params is
	                // overwritten by the login title on this intent.
	                intent.putExtra("titleName", context.getString(R.string.login));
	                context.startActivity(intent);  
					return false;
				}
				else if(AppConfig.isOnline) // 在线用户...
				{
					Intent intent = new Intent(context, pageClazz);   //有网络的情况 ...
					if(params != null)
					{
						Iterator<?> iterator = params.keySet().iterator();
						while (iterator.hasNext()) {
							String key = iterator.next().toString();
							intent.putExtra(key, params.get(key));
						}
					}
					context.startActivity(intent);
				}
			}
		}
		// Reached only after pageClazz was started, either after a passed network check or for an
		// online user.
		return true;//默认可以继续带向下走...
	}
}
