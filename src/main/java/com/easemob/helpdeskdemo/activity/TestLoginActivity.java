/*
 * Sends the user to a customer-service chat screen, logging in to the chat service first when
 * needed. onCreate saves the image and price extras, writes the customer keys and app key, then
 * branches on a "flag" preference. On the first run it stores the default account, creates that
 * account on the server in CreateAccountTask, and then opens AlertDialog for a result. Later runs
 * reuse the stored account: if already logged in they load conversations and open the chat at
 * once, and otherwise they open AlertDialog. When AlertDialog returns RESULT_OK, onActivityResult
 * logs in, loads conversations and opens NewXunXinChatIMActivity with userId "customers"; a
 * conversation-loading failure logs out and shows a toast instead.
 */
package com.easemob.helpdeskdemo.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatConfig;
import com.easemob.chat.EMChatManager;
import com.easemob.helpdeskdemo.R;
import com.peldenex.xunxin.activity.NewImMessageBaseActivity;
import com.peldenex.xunxin.activity.NewXunXinChatIMActivity;
import com.peldenex.xunxin.online_im.HXApplication;

public class TestLoginActivity extends NewImMessageBaseActivity {
	SharedPreferences sharedPreferences;
	String currentUsername;
	String currentPassword;
	/**
	 * Default account, stored in preferences and created on the server only on the first run.
	 */
	private String Name="demo_user";
	private String Pw="PASSWORD_PLACEHOLDER";
	String image;
	String price;

	/**
	 * Request code used by both AlertDialog launches; onActivityResult acts only when it matches.
	 */
	public static final int REQUEST_CODE_SETNICK = 1;
	
	 protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        Intent intent = getIntent();
        // Both values are passed unchanged to the chat screen and are null when the extra is
        // absent.
        image = intent.getStringExtra("image");
    	price = intent.getStringExtra("price");
        
        //客服功能 
        initCustomer();

        sharedPreferences = getSharedPreferences("shared", MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        // The default of true sends a fresh install into the first-run branch, and because false
        // is committed before the account task starts, later launches take the stored-account path
        // even if creation fails.
        boolean flag = sharedPreferences.getBoolean("flag", true);
        // First launch: store the default account and register it on the server
        if (flag) {
            edit.putBoolean("flag", false);
            edit.commit();
            currentUsername = Name;
            currentPassword = Pw;
            edit.putString("name", Name);
            edit.putString("pwd", Pw);
            edit.commit();
            // onCreate returns here, and the task's onPostExecute continues the flow by opening
            // AlertDialog.
            new CreateAccountTask().execute(currentUsername, currentPassword);
            return;
        } else {
            // With the empty-string defaults, a missing entry leads to a login with an empty name
            // or password.
            currentUsername = sharedPreferences.getString("name", "");
            currentPassword = sharedPreferences.getString("pwd", "");
            if (EMChat.getInstance().isLoggedIn()) {

                // Conversations load off the main thread, and all UI work goes back through
                // runOnUiThread.
                new Thread(new Runnable() {
                    public void run() {
                        try {
                        	EMChatManager.getInstance().loadAllConversations();
                        } catch (Exception e) {
                            e.printStackTrace();
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    // On failure the session is logged out and this activity stays
                                    // open with the failure toast.
                                    HXApplication.getInstance().logout(null);
                                    Toast.makeText(TestLoginActivity.this, R.string.is_contact_customer_failure,Toast.LENGTH_LONG).show();
                                }
                            });
                            return;
                        }
                        runOnUiThread(new Runnable() {
                        	public void run() {
                                startActivity(new Intent(TestLoginActivity.this, NewXunXinChatIMActivity.class).putExtra("userId", "customers").putExtra("image", image).putExtra("price", price));
                				// Finishing removes this screen, so Back from the chat does not
                				// return here.
                				finish();
                            }
                        });
                    }
                }).start();
            } else {
                // Not logged in, so the login happens in onActivityResult once AlertDialog
                // returns.
                startActivityForResult(new Intent(this, AlertDialog.class), REQUEST_CODE_SETNICK);
            }
            return;
        }
	}

	    /**
	     * Writes two preference files and sets the app key; onCreate calls this before any account
	     * or login call.
	     */
	    private void initCustomer() {
    	SharedPreferences.Editor ooo = getSharedPreferences("customernumber", 0).edit();
		ooo.putString("customerkey", "CustomerTest");
		ooo.commit();
    	
    	SharedPreferences.Editor eee = getSharedPreferences("customerappkey", 0).edit();
		eee.putString("customerappkey", "YOUR_ORG#YOUR_APP");
		eee.commit();
		
    	EMChatConfig.getInstance().setAppKey("YOUR_ORG#YOUR_APP");
    }

	    @Override
	    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	        super.onActivityResult(requestCode, resultCode, data);
	        // Any other result, such as a cancelled dialog, does nothing and leaves this activity
	        // open.
	        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SETNICK) {
	            EMChatManager.getInstance().login(currentUsername, currentPassword, new EMCallBack() {
	                public void onSuccess() {
	                    // The credentials are stored in the application object only after a
	                    // successful login.
	                    HXApplication.getInstance().setHXId(currentUsername);
	                    HXApplication.getInstance().setPassword(currentPassword);

	                    try {
	                        EMChatManager.getInstance().loadAllConversations();
	                    } catch (Exception e) {
	                        e.printStackTrace();
	                        runOnUiThread(new Runnable() {
	                            public void run() {
	                                HXApplication.getInstance().logout(null);
	                                Toast.makeText(TestLoginActivity.this, R.string.is_contact_customer_failure,Toast.LENGTH_LONG).show();
	                            }
	                        });
	                        return;
	                    }

	                    // The isFinishing check skips the chat launch when the activity is already
	                    // closing, but finish still runs.
	                    if (!isFinishing()) {
	                    	startActivity(new Intent(TestLoginActivity.this, NewXunXinChatIMActivity.class).putExtra("userId", "customers").putExtra("image", image).putExtra("price", price));
	                    }
	                    finish();
	                }

	                public void onProgress(int progress, String status) {
	                }

	                public void onError(int code, final String error) {
	                    // Login errors are only logged, with no toast, and the activity stays
	                    // open.
	                    Log.e("demo_user", "error:"+error);
	                }
	            });
	        }
	    }

	private class CreateAccountTask extends AsyncTask<String, Void, String> {
		@Override
		protected String doInBackground(String... params) {
			final String name = params[0];
			String pwd = params[1];
			try {
				// Any exception is printed and ignored, so onPostExecute still opens AlertDialog
				// and a login is attempted anyway.
				EMChatManager.getInstance().createAccountOnServer(name, pwd);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			return name;
		}

		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// The returned name is not used; the dialog opens in every case.
			Intent intent = new Intent(TestLoginActivity.this, AlertDialog.class);
			startActivityForResult(intent, REQUEST_CODE_SETNICK);
		}
	};
}
