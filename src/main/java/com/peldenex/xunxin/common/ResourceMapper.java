/*
 * Maps numeric status codes, which arrive as strings, to Android string or drawable resource ids,
 * or to strings resolved through a Context. Most methods compare against fixed literals with
 * equals, so values such as "01" or " 1" fall through to the method's default. Defaults differ:
 * R.string.nullString for string ids, "" or the input itself for resolved strings, a transparent
 * drawable or color for images, and false for the boolean checks. The progress-icon methods
 * combine a state code with a 0–100 progress value, and bankIconId indexes a fixed array by the
 * parsed code.
 */
package com.peldenex.xunxin.common;

import android.content.Context;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.util.AppLog;

/*
 *该类用以加载一些 系统中用到的资源 ，如：图片，以及自定义控件的设定...
 * ***/
public class ResourceMapper {

	/******************************************************************************/
	// 根据用户状态 返回用户状态描述
	public static int userStateStringId(String userState) {
		// Codes "0" through "4" each select their own userInfoState string; null or any other
		// value yields R.string.nullString.
		int userStateResultId = R.string.nullString;

		if (userState != null) {
			if (userState.equals("0")) {
				userStateResultId = R.string.userInfoState0;
			} else if (userState.equals("1")) {
				userStateResultId = R.string.userInfoState1;
			} else if (userState.equals("2")) {
				userStateResultId = R.string.userInfoState2;
			} else if (userState.equals("3")) {
				userStateResultId = R.string.userInfoState3;
			} else if (userState.equals("4")) {
				userStateResultId = R.string.userInfoState4;
			}
		}

		return userStateResultId;
	}

	/********************************************************************************/
	// 状态 0、1、2、4 可点击激活，3 及未知状态不可
	public static boolean isStateActive(String userInfoState) {
		// result starts false, so null input also yields false.
		boolean result = false;

		if (userInfoState != null) {
			if (userInfoState.equals("0")) {
				result = true;
			} else if (userInfoState.equals("1")) {
				result = true;
			} else if (userInfoState.equals("2")) {
				result = true;
			} else if (userInfoState.equals("3")) {
				result = false;
			} else if (userInfoState.equals("4")) {
				result = true;
			}
		}
		return result;
	}

	/**
	 * Returns true only for the exact string "4"; the tests for "0" to "3" give the same false as
	 * the final return.
	 */
	public static boolean isState4(String userInfoState) {
		if (userInfoState != null) {
			if (userInfoState.equals("0")) {
				return false;
			} else if (userInfoState.equals("1")) {
				return false;
			} else if (userInfoState.equals("2")) {
				return false;
			} else if (userInfoState.equals("3")) {
				return false;
			} else if (userInfoState.equals("4")) {
				return true;
			}
		}
		return false;
	}

	/********************************************************************************/
	// 仅状态 1、2、3 返回 true
	public static boolean isStateInProgress(String userInfoState) {
		boolean result = false;

		if (userInfoState != null) {
			if (userInfoState.equals("0")) {
				result = false;
			} else if (userInfoState.equals("1")) {
				result = true;
			} else if (userInfoState.equals("2")) {
				result = true;
			} else if (userInfoState.equals("3")) {
				result = true;
			} else if (userInfoState.equals("4")) {
				result = false;
			}
		}
		return result;
	}

	/****************************************************************************************/
	// 根据用户状态 返回用户状态描述
	public static int userStateDescribeId(String userInfoState) {
		// Uses the same code set as userStateStringId ("0"–"4") but selects the
		// userInfoStateDescribe strings; anything else yields R.string.nullString.
		int userInfoStateResult = R.string.nullString;
		if (userInfoState != null) {
			if (userInfoState.equals("0")) {
				userInfoStateResult = R.string.userInfoStateDescribe0;
			} else if (userInfoState.equals("1")) {
				userInfoStateResult = R.string.userInfoStateDescribe1;
			} else if (userInfoState.equals("2")) {
				userInfoStateResult = R.string.userInfoStateDescribe2;
			} else if (userInfoState.equals("3")) {
				userInfoStateResult = R.string.userInfoStateDescribe3;
			} else if (userInfoState.equals("4")) {
				userInfoStateResult = R.string.userInfoStateDescribe4;
			}
		}

		return userInfoStateResult;
	}

	/****************************************************************************************/
	// 收入由具体数字范围 转换成 汉字String...
	public static int incomeValueId(String income) {
		// Codes are shifted by one, so "0" maps to incomeValue1 and "5" to incomeValue6; codes
		// outside "0"–"5" yield R.string.nullString.
		int result = R.string.nullString;
		if (income != null) {
			if (income.equals("0")) {
				result = R.string.incomeValue1;
			} else if (income.equals("1")) {
				result = R.string.incomeValue2;
			} else if (income.equals("2")) {
				result = R.string.incomeValue3;
			} else if (income.equals("3")) {
				result = R.string.incomeValue4;
			} else if (income.equals("4")) {
				result = R.string.incomeValue5;
			} else if (income.equals("5")) {
				result = R.string.incomeValue6;
			}
		}

		return result;
	}

	/****************************************************************************************/
	// 职业由 相应的数字，转换成 汉字String...
	public static String careerName(Context context, String career) {
		// Uses the same one-step shift as incomeValueId ("0" maps to careerValue1). An
		// unrecognised code, including null, is returned unchanged, so the caller may receive the
		// raw code.
		String result = career;
		if (career != null) {
			if (career.equals("0")) {
				result = context.getString(R.string.careerValue1);
			} else if (career.equals("1")) {
				result = context.getString(R.string.careerValue2);
			} else if (career.equals("2")) {
				result = context.getString(R.string.careerValue3);
			} else if (career.equals("3")) {
				result = context.getString(R.string.careerValue4);
			} else if (career.equals("4")) {
				result = context.getString(R.string.careerValue5);
			} else if (career.equals("5")) {
				result = context.getString(R.string.careerValue6);
			}
		}

		return result;
	}

	// 由还款方式的数字，转呗成还款方式String...
	public static String repayTypeName(Context context, String typeStr) {
		// Only "1", "2" and "3" are recognised; null, empty and other codes give "", so the result
		// is never null.
		if (typeStr != null && !typeStr.equals("")) {
			if (typeStr.equals("1"))
				return context.getString(R.string.repayTyp1);
			else if (typeStr.equals("2"))
				return context.getString(R.string.repayTyp2);
			else if (typeStr.equals("3"))
				return context.getString(R.string.repayTyp3);
		}
		return "";
	}

	/**** 根据投资状态显示不同的 背景 ****/
	public static int listItemBackgroundId(String currentState) {
		// currentState must be non-null because equals is called on it without a check. "1"
		// selects background 1, "2"–"4" background 2, "5"–"7" background 3, and anything else the
		// transparent drawable.
		int bgId = R.drawable.ic_transparent;
		if (currentState.equals("1")) {
			// 投资中
			bgId = R.drawable.new_frame_main_page_list_view_item_bg_1;
		} else if (currentState.equals("2") || currentState.equals("3")
				|| currentState.equals("4")) {
			bgId = R.drawable.new_frame_main_page_list_view_item_bg_2;
		} else if (currentState.equals("5") || currentState.equals("6")
				|| currentState.equals("7")) {
			bgId = R.drawable.new_frame_main_page_list_view_item_bg_3;
		}

		return bgId;

	}

	// 投资状态控制其投资标签是否可见 以及标签背景为什么
	public static int investmentStateIconId(String investState) {
		// States "1" through "7" map to the investment_state drawable with the same number; null
		// and other codes keep the transparent drawable.
		int stateIconId = R.drawable.ic_transparent;// 默认显示透明
		if (investState != null) {
			if (investState.equals("1")) {
				stateIconId = R.drawable.investment_state_1;
			} else if (investState.equals("2")) {
				stateIconId = R.drawable.investment_state_2;
			} else if (investState.equals("3")) {
				stateIconId = R.drawable.investment_state_3;
			} else if (investState.equals("4")) {
				stateIconId = R.drawable.investment_state_4;
			} else if (investState.equals("5")) {
				stateIconId = R.drawable.investment_state_5;
			} else if (investState.equals("6")) {
				stateIconId = R.drawable.investment_state_6;
			} else if (investState.equals("7")) {
				stateIconId = R.drawable.investment_state_7;
			}
		}
		return stateIconId;
	}

	/*****************************************************************************************************/
	// 根据 状态显示的标签 及 标签对应的进度值，显示对应的进度图
	public static int biddingProgressIconId(String investState,
			float currentProgess) {

		// For state "1" the icon follows the progress value; states "2"–"7" reuse the same
		// investment_state drawables that investmentStateIconId returns.
		int iconId = R.drawable.ic_transparent;// 默认显示透明

		if (investState != null) {
			if (investState.equals("1")) {

				// 根据进度 设置不同的图标...
				if (currentProgess > 90 && currentProgess <= 100)// 大于90，直到100
				{
					iconId = R.drawable.bidding_money_state_10;
				} else if (currentProgess > 80 && currentProgess <= 90)
				{
					iconId = R.drawable.bidding_money_state_9;
				} else if (currentProgess > 70 && currentProgess <= 80)
				{
					iconId = R.drawable.bidding_money_state_8;
				} else if (currentProgess > 60 && currentProgess <= 70)
				{
					iconId = R.drawable.bidding_money_state_7;
				} else if (currentProgess > 50 && currentProgess <= 60)
				{
					iconId = R.drawable.bidding_money_state_6;
				} else if (currentProgess > 40 && currentProgess <= 50)
				{
					iconId = R.drawable.bidding_money_state_5;
				} else if (currentProgess > 30 && currentProgess <= 40)
				{
					iconId = R.drawable.bidding_money_state_4;
				} else if (currentProgess > 20 && currentProgess <= 30)
				{
					iconId = R.drawable.bidding_money_state_3;
				} else if (currentProgess > 10 && currentProgess <= 20)
				{
					iconId = R.drawable.bidding_money_state_2;
				} else if (currentProgess > 0 && currentProgess <= 10)
				{
					iconId = R.drawable.bidding_money_state_1;
				} else
				// 初始状态
				{
					// Reached for progress at or below 0, and also above 100 or NaN, since every
					// comparison fails; for example, 100.5 gives state_0, not state_10.
					iconId = R.drawable.bidding_money_state_0;
				}
			} else if (investState.equals("2")) {
				iconId = R.drawable.investment_state_2;
			} else if (investState.equals("3")) {
				iconId = R.drawable.investment_state_3;
			} else if (investState.equals("4")) {
				iconId = R.drawable.investment_state_4;
			} else if (investState.equals("5")) {
				iconId = R.drawable.investment_state_5;
			} else if (investState.equals("6")) {
				iconId = R.drawable.investment_state_6;
			} else if (investState.equals("7")) {
				iconId = R.drawable.investment_state_7;
			}
		}

		return iconId;

	}

	/**************************************************************************************************/
	// 根据 状态显示的标签 及 标签对应的进度值，显示对应的进度图
	// 对于状态为 "1" 的背景会随着 进度的不同而呈现不同的背景，最大100
	public static int headerProgressIconId(String investState,
			float currentProgess) {

		// Mirrors biddingProgressIconId bucket for bucket, but uses header_money_state drawables
		// for state "1" and header_state drawables for "2"–"7".
		int iconId = R.drawable.ic_transparent;// 默认显示透明

		if (investState != null) {
			if (investState.equals("1")) {

				// 根据进度 设置不同的图标...
				if (currentProgess > 90 && currentProgess <= 100)// 大于90，直到100
				{
					iconId = R.drawable.header_money_state_10;
				} else if (currentProgess > 80 && currentProgess <= 90)
				{
					iconId = R.drawable.header_money_state_9;
				} else if (currentProgess > 70 && currentProgess <= 80)
				{
					iconId = R.drawable.header_money_state_8;
				} else if (currentProgess > 60 && currentProgess <= 70)
				{
					iconId = R.drawable.header_money_state_7;
				} else if (currentProgess > 50 && currentProgess <= 60)
				{
					iconId = R.drawable.header_money_state_6;
				} else if (currentProgess > 40 && currentProgess <= 50)
				{
					iconId = R.drawable.header_money_state_5;
				} else if (currentProgess > 30 && currentProgess <= 40)
				{
					iconId = R.drawable.header_money_state_4;
				} else if (currentProgess > 20 && currentProgess <= 30)
				{
					iconId = R.drawable.header_money_state_3;
				} else if (currentProgess > 10 && currentProgess <= 20)
				{
					iconId = R.drawable.header_money_state_2;
				} else if (currentProgess > 0 && currentProgess <= 10)
				{
					iconId = R.drawable.header_money_state_1;
				} else
				// 初始状态
				{
					// As in biddingProgressIconId, progress at or below 0, above 100 or NaN lands
					// in this initial-state branch.
					iconId = R.drawable.header_money_state_0;
				}
			} else if (investState.equals("2")) {
				iconId = R.drawable.header_state_2;
			} else if (investState.equals("3")) {
				iconId = R.drawable.header_state_3;
			} else if (investState.equals("4")) {
				iconId = R.drawable.header_state_4;
			} else if (investState.equals("5")) {
				iconId = R.drawable.header_state_5;
			} else if (investState.equals("6")) {
				iconId = R.drawable.header_state_6;
			} else if (investState.equals("7")) {
				iconId = R.drawable.header_state_7;
			}
		}

		return iconId;

	}

	/****************************************************************************************/
	// 投资状态由 相应的数字，转换成 汉字String...
	public static String investmentName(Context context, String state) {
		// Recognises "-1" and "0" through "7"; "-1" selects investment_1, and null or any other
		// code yields "".
		String result = "";

		if (state != null) {
			if (state.equals("-1")) {
				result = context.getString(R.string.investment_1);
			} else if (state.equals("0")) {
				result = context.getString(R.string.investment0);
			} else if (state.equals("1")) {
				result = context.getString(R.string.investment1);
			} else if (state.equals("2")) {
				result = context.getString(R.string.investment2);
			} else if (state.equals("3")) {
				result = context.getString(R.string.investment3);
			} else if (state.equals("4")) {
				result = context.getString(R.string.investment4);
			} else if (state.equals("5")) {
				result = context.getString(R.string.investment5);
			} else if (state.equals("6")) {
				result = context.getString(R.string.investment6);
			} else if (state.equals("7")) {
				result = context.getString(R.string.investment7);
			}
		}

		return result;
	}

	/****************************************************************************************/
	// 提现状态由 相应的数字，转换成 汉字String...
	public static String withDrawName(Context context, String state) {
		// Recognised codes are "1" to "6"; null and any other value yield "".
		String result = "";

		if (state != null) {
			if (state.equals("1")) {
				result = context.getString(R.string.withDraw1);
			} else if (state.equals("2")) {
				result = context.getString(R.string.withDraw2);
			} else if (state.equals("3")) {
				result = context.getString(R.string.withDraw3);
			} else if (state.equals("4")) {
				result = context.getString(R.string.withDraw4);
			} else if (state.equals("5")) {
				result = context.getString(R.string.withDraw4);
			} else if (state.equals("6")) {
				result = context.getString(R.string.withDraw6);
			}
		}
		return result;
	}

	/*****************************************************************************************/
	// 充值类型由 相应的数字(0-10)，转换成 汉字String...
	public static String rechargeTypeName(Context context, String state) {
		// Matching is by exact string, so "10" is its own case, while "010" or "10.0" yield "".
		String result = "";

		if (state != null) {
			if (state.equals("0")) {
				result = context.getString(R.string.rechargeType0);
			} else if (state.equals("1")) {
				result = context.getString(R.string.rechargeType1);
			} else if (state.equals("2")) {
				result = context.getString(R.string.rechargeType2);
			} else if (state.equals("3")) {
				result = context.getString(R.string.rechargeType3);
			} else if (state.equals("4")) {
				result = context.getString(R.string.rechargeType4);
			} else if (state.equals("5")) {
				result = context.getString(R.string.rechargeType5);
			} else if (state.equals("6")) {
				result = context.getString(R.string.rechargeType6);
			} else if (state.equals("7")) {
				result = context.getString(R.string.rechargeType7);
			} else if (state.equals("8")) {
				result = context.getString(R.string.rechargeType8);
			} else if (state.equals("9")) {
				result = context.getString(R.string.rechargeType9);
			} else if (state.equals("10")) {
				result = context.getString(R.string.rechargeType10);
			}
		}

		return result;
	}

	/****************************************************************************************/
	// 获取 信用背景
	public static int creditLeftBackgroundId(String credit) {
		// The default is a color resource id, not a drawable. "-1" selects the credit_gray
		// drawable, and "0"–"7" select the matching title_left_credit background.
		int backgroundId = R.color.transparent;// 默认显示透明

		if (credit != null) {
			if (credit.equals("-1")) {
				backgroundId = R.drawable.credit_gray;
			} else if (credit.equals("0")) {
				backgroundId = R.drawable.title_left_credit_0_drawable_bg;
			} else if (credit.equals("1")) {
				backgroundId = R.drawable.title_left_credit_1_drawable_bg;
			} else if (credit.equals("2")) {
				backgroundId = R.drawable.title_left_credit_2_drawable_bg;
			} else if (credit.equals("3")) {
				backgroundId = R.drawable.title_left_credit_3_drawable_bg;
			} else if (credit.equals("4")) {
				backgroundId = R.drawable.title_left_credit_4_drawable_bg;
			} else if (credit.equals("5")) {
				backgroundId = R.drawable.title_left_credit_5_drawable_bg;
			} else if (credit.equals("6")) {
				backgroundId = R.drawable.title_left_credit_6_drawable_bg;
			} else if (credit.equals("7")) {
				backgroundId = R.drawable.title_left_credit_7_drawable_bg;
			}
		}
		return backgroundId;
	}

	/****************************************************************************************/
	// 根据 具体的 credit 数字获取相应的信用图标

	public static int creditIconId(String credit) {
		// Uses the same code set and the same R.color.transparent default as
		// creditLeftBackgroundId; "-1" maps to the same credit_gray drawable in both.
		int iconId = R.color.transparent;// 默认显示透明
		if (credit != null) {
			if (credit.equals("-1")) {
				iconId = R.drawable.credit_gray;
			} else if (credit.equals("0")) {
				iconId = R.drawable.credit_0;
			} else if (credit.equals("1")) {
				iconId = R.drawable.credit_1;
			} else if (credit.equals("2")) {
				iconId = R.drawable.credit_2;
			} else if (credit.equals("3")) {
				iconId = R.drawable.credit_3;
			} else if (credit.equals("4")) {
				iconId = R.drawable.credit_4;
			} else if (credit.equals("5")) {
				iconId = R.drawable.credit_5;
			} else if (credit.equals("6")) {
				iconId = R.drawable.credit_6;
			} else if (credit.equals("7")) {
				iconId = R.drawable.credit_7;
			}
		}

		return iconId;
	}

	/****************************************************************************************/
	// 学历由 相应的数字，转换成 汉字String...
	public static int educationStringId(String lessHigh) {
		// Uses the same one-step shift as incomeValueId: "0" maps to educationValue1 and "5" to
		// educationValue6.
		int educationStringId = R.string.nullString;

		// Logs the raw input through AppLog's error channel on every call, null included.
		AppLog.logError("getEducationId:" + lessHigh);

		if (lessHigh != null) {
			if (lessHigh.equals("0")) {
				educationStringId = R.string.educationValue1;
			} else if (lessHigh.equals("1")) {
				educationStringId = R.string.educationValue2;
			} else if (lessHigh.equals("2")) {
				educationStringId = R.string.educationValue3;
			} else if (lessHigh.equals("3")) {
				educationStringId = R.string.educationValue4;
			} else if (lessHigh.equals("4")) {
				educationStringId = R.string.educationValue5;
			} else if (lessHigh.equals("5")) {
				educationStringId = R.string.educationValue6;
			}
		}
		return educationStringId;
	}

	/****************************************************************************************/

	// 根据银行编号获取银行图标，编号即数组下标
	public static int bankIconId(String bankCode) {
		
		// Returned for a null code and for parsed codes outside the array's range.
		int bankIconId = R.drawable.addcontent;// 默认显示添加
		
		// The code is used directly as an index into these 37 entries, so valid codes run from 0
		// to 36; indices 0, 1, 2 and 28 share bank_2_gs.
		int bankImageIds[] = {
				R.drawable.bank_2_gs,
				R.drawable.bank_2_gs,
				R.drawable.bank_2_gs,
				R.drawable.bank_3_zg,
				R.drawable.bank_4_js,
				R.drawable.bank_5_ny,
				R.drawable.bank_6_jt,
				R.drawable.bank_7_yz,
				R.drawable.bank_8_pa,
				R.drawable.bank_9_zs,
				R.drawable.bank_10_hq,
				R.drawable.bank_11_ms,
				R.drawable.bank_12_gf,
				R.drawable.bank_13_gd,
				R.drawable.bank_14_pf,
				R.drawable.bank_15_ft,
				R.drawable.bank_16_xy,
				R.drawable.bank_17_nb,
				R.drawable.bank_18_hx,
				R.drawable.bank_19_zd,
				R.drawable.bank_20_bh,
				R.drawable.bank_21_bs,
				R.drawable.bank_22_sh,
				R.drawable.bank_23_ny,
				R.drawable.bank_24_nc,
				R.drawable.bank_25_hx,
				R.drawable.bank_26_hz,
				R.drawable.bank_27_hk,
				R.drawable.bank_2_gs,
				R.drawable.bank_29_hy,
				R.drawable.bank_30_nj,
				R.drawable.bank_31_lz,
				R.drawable.bank_32_dl,
				R.drawable.bank_33_js,
				R.drawable.bank_34_ws,
				R.drawable.bank_35_dy,
				R.drawable.bank_36_hb,
			};
		
		if(bankCode != null){
			
			int bankId = 0;
			
			try {
				bankId = Integer.parseInt(bankCode);
				
				// Bounds check: "36" passes (36 + 1 = 37, not above the length 37) and returns
				// bank_36_hb; "37" gives 38 > 37 and falls back to addcontent; "-1" fails the
				// first test.
				if(bankId < 0 || bankImageIds.length < (bankId + 1)){
					// 下标越界
					return bankIconId;
				}
				
			} catch (Exception e) {
				return bankImageIds[bankId];
			}
			
			bankIconId = bankImageIds[bankId];
		}
		
		return bankIconId;
	}

}
