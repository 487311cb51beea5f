/*
 * Wraps UserServerApi so that a chosen set of requests first asks LoginChecker.isUserLoggedIn().
 * When no user is logged in, the request is not sent, and the callback's onFailure receives
 * AppConfig.defaultIndex with the setupValue18 string resource. When a user is logged in, the call
 * goes to the superclass unchanged. The other overrides forward straight to the superclass with no
 * check, so registration, verification-code, password and file calls also work while logged out.
 * Which Android object supplies the message depends on the constructor used, because each
 * constructor fills exactly one of the two stored fields.
 */
package com.peldenex.xunxin.api;

import android.app.Activity;
import android.content.Context;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.callback.Callbacks.ProgressCallback;
import com.peldenex.xunxin.callback.Callbacks.ResultCallback;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.common.LoginChecker;
import com.peldenex.xunxin.model.AccountInfo;
import com.peldenex.xunxin.model.EmploymentInfo;
import com.peldenex.xunxin.model.ExtendedRecord;
import com.peldenex.xunxin.model.UserInfo;

/**
 * API client whose guarded calls report a failure message to the callback
 * instead of sending the request when no user is logged in.
 */
public class GuardedApiClient extends UserServerApi {
	/**
	 * Set only by the Activity constructor and read first when the not-logged-in message is built;
	 * it stays null for instances made from a Context.
	 */
	private Activity activity2 = null;
	/**
	 * Set only by the Context constructor and consulted only when activity2 is null, which is
	 * always the case for instances made that way.
	 */
	private Context context2 = null;

	/**
	 * Hands the activity to UserServerApi and keeps its own reference for reading
	 * R.string.setupValue18; context2 stays null.
	 */
	public GuardedApiClient(Activity activity) {
		super(activity);
		activity2 = activity;
	}

	/**
	 * Same as the Activity constructor but for a plain Context, for callers that have no Activity;
	 * activity2 stays null.
	 */
	public GuardedApiClient(Context context) {
		super(context);
		context2 = context;
	}

	/**
	 * Guard pattern shared by every checked override below: when logged out the request is never
	 * sent, and only the callback learns of it.
	 */
	@Override
	public void postAuthenticated(String url,
			final ResultCallback responseHandler) {

		// LoginChecker is asked on each call, so a login or logout between two calls changes which
		// branch runs.
		if (!LoginChecker.isUserLoggedIn()) {
			// With a null callback, a logged-out call does nothing at all: no request, no failure
			// report and no exception from this method.
			if (responseHandler != null) {
				// The message is read from whichever of activity2 or context2 the constructor
				// filled; if neither is set, nothing is reported.
				if (activity2 != null) {
					// AppConfig.defaultIndex is used as the code because there is no HTTP status
					// for a request that was never made.
					responseHandler.onFailure(AppConfig.defaultIndex,
							activity2.getString(R.string.setupValue18));
				} else if (context2 != null) {
					responseHandler.onFailure(AppConfig.defaultIndex,
							context2.getString(R.string.setupValue18));
				}
			}
		} else {
			// Reached only when logged in; the superclass builds and sends the request and reports
			// through responseHandler.
			super.postAuthenticated(url, responseHandler);
		}
	}

	/**
	 * Forwarded with no login check, so it can be called while logged out.
	 */
	@Override
	public void fetchLatestNews(String token, ResultCallback responseHandler) {
		super.fetchLatestNews(token, responseHandler);
	}

	/**
	 * Login-guarded: a logged-out call gets onFailure(AppConfig.defaultIndex, setupValue18 text)
	 * and the bankInfor data is not sent.
	 */
	@Override
	public void submitBankAccount(String userId, EmploymentInfo bankInfor,
			ResultCallback responseHandler) {
		if (!LoginChecker.isUserLoggedIn()) {
			if (responseHandler != null) {
				if (activity2 != null) {
					responseHandler.onFailure(AppConfig.defaultIndex,
							activity2.getString(R.string.setupValue18));
				} else if (context2 != null) {
					responseHandler.onFailure(AppConfig.defaultIndex,
							context2.getString(R.string.setupValue18));
				}
			}
		} else {
			super.submitBankAccount(userId, bankInfor, responseHandler);
		}
	}

	/**
	 * Login-guarded like submitBankAccount; category and userId reach the superclass unchanged
	 * when logged in.
	 */
	@Override
	public void submitWishRequest(int category, String userId,
			ResultCallback responseHandler) {
		if (!LoginChecker.isUserLoggedIn()) {
			if (responseHandler != null) {
				if (activity2 != null) {
					responseHandler.onFailure(AppConfig.defaultIndex,
							activity2.getString(R.string.setupValue18));
				} else if (context2 != null) {
					responseHandler.onFailure(AppConfig.defaultIndex,
							context2.getString(R.string.setupValue18));
				}
			}
		} else {
			super.submitWishRequest(category, userId, responseHandler);
		}
	}

	/**
	 * Login-guarded; amount and financeCode are passed on as strings with no checks here.
	 */
	@Override
	public void submitAmount(String amount, String financeCode,
			ResultCallback responseHandler) {
		if (!LoginChecker.isUserLoggedIn()) {
			if (responseHandler != null) {
				if (activity2 != null) {
					responseHandler.onFailure(AppConfig.defaultIndex,
							activity2.getString(R.string.setupValue18));
				} else if (context2 != null) {
					responseHandler.onFailure(AppConfig.defaultIndex,
							context2.getString(R.string.setupValue18));
				}
			}
		} else {
			super.submitAmount(amount, financeCode, responseHandler);
		}
	}

	/**
	 * Login-guarded; accountInfo is handed on as is.
	 */
	@Override
	public void submitFinancing(AccountInfo accountInfo,
			ResultCallback responseHandler) {
		if (!LoginChecker.isUserLoggedIn()) {
			if (responseHandler != null) {
				if (activity2 != null) {
					responseHandler.onFailure(AppConfig.defaultIndex,
							activity2.getString(R.string.setupValue18));
				} else if (context2 != null) {
					responseHandler.onFailure(AppConfig.defaultIndex,
							context2.getString(R.string.setupValue18));
				}
			}
		} else {
			super.submitFinancing(accountInfo, responseHandler);
		}
	}

	/**
	 * Unguarded pass-through, unlike fetchData below, which takes the same token plus a date and
	 * is checked.
	 */
	@Override
	public void fetchByDate(String token, ResultCallback responseHandler) {
		super.fetchByDate(token, responseHandler);
	}

	/**
	 * Login-guarded; token and date are passed on untouched.
	 */
	@Override
	public void fetchData(String token, String date,
			ResultCallback responseHandler) {
		if (!LoginChecker.isUserLoggedIn()) {
			if (responseHandler != null) {
				if (activity2 != null) {
					responseHandler.onFailure(AppConfig.defaultIndex,
							activity2.getString(R.string.setupValue18));
				} else if (context2 != null) {
					responseHandler.onFailure(AppConfig.defaultIndex,
							context2.getString(R.string.setupValue18));
				}
			}
		} else {
			super.fetchData(token, date, responseHandler);
		}
	}

	/**
	 * Login-guarded; the four strings keep their order when passed to the superclass.
	 */
	@Override
	public void payBidding(String token, String userId, String financeCode,
			String amount, ResultCallback responseHandler) {
		if (!LoginChecker.isUserLoggedIn()) {
			if (responseHandler != null) {
				if (activity2 != null) {
					responseHandler.onFailure(AppConfig.defaultIndex,
							activity2.getString(R.string.setupValue18));
				} else if (context2 != null) {
					responseHandler.onFailure(AppConfig.defaultIndex,
							context2.getString(R.string.setupValue18));
				}
			}
		} else {
			super.payBidding(token, userId, financeCode, amount,
					responseHandler);
		}
	}

	@Override
	public void fetchBiddingDetail(String token, String userId,
			ResultCallback responseHandler) {
		if (!LoginChecker.isUserLoggedIn()) {
			if (responseHandler != null) {
				if (activity2 != null) {
					responseHandler.onFailure(AppConfig.defaultIndex,
							activity2.getString(R.string.setupValue18));
				} else if (context2 != null) {
					responseHandler.onFailure(AppConfig.defaultIndex,
							context2.getString(R.string.setupValue18));
				}
			}
		} else {
			super.fetchBiddingDetail(token, userId, responseHandler);
		}
	}

	/**
	 * Login-guarded; only the logged-in state is checked, and userId is not compared with the
	 * logged-in user here.
	 */
	@Override
	public void fetchUserInfo(String userId, ResultCallback responseHandler) {
		if (!LoginChecker.isUserLoggedIn()) {
			if (responseHandler != null) {
				if (activity2 != null) {
					responseHandler.onFailure(AppConfig.defaultIndex,
							activity2.getString(R.string.setupValue18));
				} else if (context2 != null) {
					responseHandler.onFailure(AppConfig.defaultIndex,
							context2.getString(R.string.setupValue18));
				}
			}
		} else {
			super.fetchUserInfo(userId, responseHandler);
		}
	}

	/**
	 * Login-guarded; gender and userInfo go to the superclass unchanged.
	 */
	@Override
	public void uploadUserProfile(String gender, UserInfo userInfo,
			ResultCallback responseHandler) {
		if (!LoginChecker.isUserLoggedIn()) {
			if (responseHandler != null) {
				if (activity2 != null) {
					responseHandler.onFailure(AppConfig.defaultIndex,
							activity2.getString(R.string.setupValue18));
				} else if (context2 != null) {
					responseHandler.onFailure(AppConfig.defaultIndex,
							context2.getString(R.string.setupValue18));
				}
			}
		} else {
			super.uploadUserProfile(gender, userInfo, responseHandler);
		}
	}

	/**
	 * Unguarded, so registration can be requested while no user is logged in.
	 */
	@Override
	public void registerUser(String gender, String mobilePhone,
			ResultCallback responseHandler) {
		super.registerUser(gender, mobilePhone, responseHandler);
	}

	/**
	 * Unguarded pass-through keyed by phone number.
	 */
	@Override
	public void fetchStatus(String phoneNumber, ResultCallback responseHandler) {
		super.fetchStatus(phoneNumber, responseHandler);
	}

	/**
	 * Login-guarded; the only checked override that takes nothing but the callback.
	 */
	@Override
	public void fetchProfile(ResultCallback responseHandler) {
		if (!LoginChecker.isUserLoggedIn()) {
			if (responseHandler != null) {
				if (activity2 != null) {
					responseHandler.onFailure(AppConfig.defaultIndex,
							activity2.getString(R.string.setupValue18));
				} else if (context2 != null) {
					responseHandler.onFailure(AppConfig.defaultIndex,
							context2.getString(R.string.setupValue18));
				}
			}
		} else {
			super.fetchProfile(responseHandler);
		}
	}

	/**
	 * Unguarded, so a code can be requested while logged out.
	 */
	@Override
	public void requestValidCode(String gender, String mobilePhone,
			ResultCallback responseHandler) {
		super.requestValidCode(gender, mobilePhone, responseHandler);
	}

	/**
	 * Unguarded; token, code and mobilePhone are passed on in the same order.
	 */
	@Override
	public void assertPhoneCode(String token, String code, String mobilePhone,
			ResultCallback responseHandler) {
		super.assertPhoneCode(token, code, mobilePhone, responseHandler);
	}

	/**
	 * Unguarded; the three strings are passed through in order without interpretation.
	 */
	@Override
	public void resetPassword(String first, String second, String third,
			ResultCallback responseHandler) {
		super.resetPassword(first, second, third, responseHandler);
	}

	/**
	 * Unguarded; all seven strings go to the superclass in the order received.
	 */
	@Override
	public void registerAccount(String userId, String userName,
			String userWords, String realName, String idCard, String password,
			String avatarUrl, ResultCallback responseHandler) {
		super.registerAccount(userId, userName, userWords, realName, idCard,
				password, avatarUrl, responseHandler);
	}

	@Override
	public void verifyCode(String token, ResultCallback responseHandler) {
		super.verifyCode(token, responseHandler);
	}

	/**
	 * Unguarded, and the only override here that also takes a ProgressCallback, which is passed on
	 * unchanged.
	 */
	@Override
	public void uploadBorrowerInfo(String token, ExtendedRecord extendedRecord,
			String idBackUrl, String realName, String idNumber,
			String headPhotoUrl, ResultCallback responseHandler,
			ProgressCallback progressHandler) {
		super.uploadBorrowerInfo(token, extendedRecord, idBackUrl, realName,
				idNumber, headPhotoUrl, responseHandler, progressHandler);
	}

	/**
	 * Login-guarded; isNew is an int flag passed through without any range check.
	 */
	@Override
	public void submitFinancingInfo(AccountInfo accountInfo, UserInfo userInfo,
			int isNew, ResultCallback responseHandler) {
		if (!LoginChecker.isUserLoggedIn()) {
			if (responseHandler != null) {
				if (activity2 != null) {
					responseHandler.onFailure(AppConfig.defaultIndex,
							activity2.getString(R.string.setupValue18));
				} else if (context2 != null) {
					responseHandler.onFailure(AppConfig.defaultIndex,
							context2.getString(R.string.setupValue18));
				}
			}
		} else {
			super.submitFinancingInfo(accountInfo, userInfo, isNew,
					responseHandler);
		}
	}

	/**
	 * Unguarded pass-through of the phone number and testcode.
	 */
	@Override
	public void checkPhoneRegistered(String phoneNumber, String testcode,
			ResultCallback responseHandler) {
		super.checkPhoneRegistered(phoneNumber, testcode, responseHandler);
	}

	@Override
	public void fetchList(String token, ResultCallback responseHandler) {
		super.fetchList(token, responseHandler);
	}

	@Override
	public void cancelWithdraw(String token, ResultCallback responseHandler) {
		super.cancelWithdraw(token, responseHandler);
	}

	@Override
	public void fetchBankById(String token, String financeCode,
			ResultCallback responseHandler) {
		super.fetchBankById(token, financeCode, responseHandler);
	}

	/**
	 * Login-guarded, while fetchBankById just above takes the same token and financeCode and is
	 * not checked.
	 */
	@Override
	public void fetchRecord(String token, String financeCode,
			ResultCallback responseHandler) {
		if (!LoginChecker.isUserLoggedIn()) {
			if (responseHandler != null) {
				if (activity2 != null) {
					responseHandler.onFailure(AppConfig.defaultIndex,
							activity2.getString(R.string.setupValue18));
				} else if (context2 != null) {
					responseHandler.onFailure(AppConfig.defaultIndex,
							context2.getString(R.string.setupValue18));
				}
			}
		} else {
			super.fetchRecord(token, financeCode, responseHandler);
		}
	}

	/**
	 * Unguarded, so a password change with phone and code can be sent while logged out.
	 */
	@Override
	public void changePassword(String token, String phone, String password,
			String code, ResultCallback responseHandler) {
		super.changePassword(token, phone, password, code, responseHandler);
	}

	@Override
	public void fetchFlagSet(String token, ResultCallback responseHandler) {
		super.fetchFlagSet(token, responseHandler);
	}

	/**
	 * Unguarded and without a callback, so there is nowhere a login failure could be reported.
	 */
	@Override
	public void uploadFile(String filePath) {
		super.uploadFile(filePath);
	}

	/**
	 * Unguarded and without a callback, like uploadFile; fireName is passed on as given.
	 */
	@Override
	public void downloadFile(String fireName) {
		super.downloadFile(fireName);

	}

	/**
	 * Unguarded; userType is an int passed through alongside the profile strings.
	 */
	@Override
	public void submitUserProfile(String token, String phone, String idcardNumber,
			String realName, String url, int userType,
			ResultCallback responseHandler) {
		super.submitUserProfile(token, phone, idcardNumber, realName, url,
				userType, responseHandler);
	}

	@Override
	public void fetchAccountState(String token, ResultCallback responseHandler) {
		if (!LoginChecker.isUserLoggedIn()) {
			if (responseHandler != null) {
				if (activity2 != null) {
					responseHandler.onFailure(AppConfig.defaultIndex,
							activity2.getString(R.string.setupValue18));
				} else if (context2 != null) {
					responseHandler.onFailure(AppConfig.defaultIndex,
							context2.getString(R.string.setupValue18));
				}
			}
		} else {
			super.fetchAccountState(token, responseHandler);
		}
	}

	/**
	 * Login-guarded; filePath is passed on as given.
	 */
	@Override
	public void fetchStatusList(String filePath, ResultCallback responseHandler) {
		if (!LoginChecker.isUserLoggedIn()) {
			if (responseHandler != null) {
				if (activity2 != null) {
					responseHandler.onFailure(AppConfig.defaultIndex,
							activity2.getString(R.string.setupValue18));
				} else if (context2 != null) {
					responseHandler.onFailure(AppConfig.defaultIndex,
							context2.getString(R.string.setupValue18));
				}
			}
		} else {
			super.fetchStatusList(filePath, responseHandler);
		}
	}

	@Override
	public void fetchAccount(String userId, ResultCallback responseHandler) {
		if (!LoginChecker.isUserLoggedIn()) {
			if (responseHandler != null) {
				if (activity2 != null) {
					responseHandler.onFailure(AppConfig.defaultIndex,
							activity2.getString(R.string.setupValue18));
				} else if (context2 != null) {
					responseHandler.onFailure(AppConfig.defaultIndex,
							context2.getString(R.string.setupValue18));
				}
			}
		} else {
			super.fetchAccount(userId, responseHandler);
		}
	}

	@Override
	public void fetchSecurityInfo(String userId, ResultCallback responseHandler) {
		if (!LoginChecker.isUserLoggedIn()) {
			if (responseHandler != null) {
				if (activity2 != null) {
					responseHandler.onFailure(AppConfig.defaultIndex,
							activity2.getString(R.string.setupValue18));
				} else if (context2 != null) {
					responseHandler.onFailure(AppConfig.defaultIndex,
							context2.getString(R.string.setupValue18));
				}
			}
		} else {
			super.fetchSecurityInfo(userId, responseHandler);
		}
	}

	@Override
	public void fetchEncryptedData(String userId, ResultCallback responseHandler) {
		if (!LoginChecker.isUserLoggedIn()) {
			if (responseHandler != null) {
				if (activity2 != null) {
					responseHandler.onFailure(AppConfig.defaultIndex,
							activity2.getString(R.string.setupValue18));
				} else if (context2 != null) {
					responseHandler.onFailure(AppConfig.defaultIndex,
							context2.getString(R.string.setupValue18));
				}
			}
		} else {
			super.fetchEncryptedData(userId, responseHandler);
		}
	}

	/**
	 * Login-guarded, the last of the checked calls.
	 */
	@Override
	public void fetchPersonalData(String userId,
			ResultCallback responseHandler) {
		if (!LoginChecker.isUserLoggedIn()) {
			if (responseHandler != null) {
				if (activity2 != null) {
					responseHandler.onFailure(AppConfig.defaultIndex,
							activity2.getString(R.string.setupValue18));
				} else if (context2 != null) {
					responseHandler.onFailure(AppConfig.defaultIndex,
							context2.getString(R.string.setupValue18));
				}
			}
		} else {
			super.fetchPersonalData(userId, responseHandler);
		}
	}
}
