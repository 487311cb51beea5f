/*
 * Displays a borrower's profile. onCreate names the fragment and registers its layout with the
 * base class, onCreateView looks up sixteen text views, and onModel fills them from a
 * CompositeInfo's extra object. onModel writes into those views, so it must run after
 * onCreateView, since the fields are null before that. Coded fields are compared against
 * AppConfig.zeroText and AppConfig.typeOne to choose string resources, and several text fields
 * fall back to "0".
 */
package com.peldenex.xunxin.image;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.common.NumberFormatter;
import com.peldenex.xunxin.common.ResourceMapper;
import com.peldenex.xunxin.common.StringMasker;
import com.peldenex.xunxin.callback.Callbacks.ModelCallback;
import com.peldenex.xunxin.model.CompositeInfo;
import com.peldenex.xunxin.tabfm.BaseScrollNoTitleFragment;

/**
 * 借款人个人信息展示界面
 */
public class LoanPersonInfoFragment extends BaseScrollNoTitleFragment implements ModelCallback {

    private View rootView;
    /**
     * Spacer appended after the car or house text, which keeps it apart from any pledge text that
     * follows.
     */
    private String indent = "    ";
    private TextView nameView = null;
    private TextView genderView = null;
    private TextView mobileView = null;
    private TextView birthdayView = null;
    private TextView carView = null;
    private TextView idNumberView = null;
    private TextView phoneView = null;
    private TextView addressView = null;
    private TextView maritalStatusView = null;
    private TextView educationView = null;
    private TextView houseView = null;
    private TextView companyView = null;
    private TextView incomeView = null;
    private TextView jobView = null;
    private TextView workYearsView = null;
    private TextView loanAmountView = null;
    private TextView extraView = null;
    
    /**
     * Takes no arguments; the fragment gets its data later, through onModel.
     */
    public static LoanPersonInfoFragment newInstance() {
        return new LoanPersonInfoFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The name is set before super.onCreate, so it is already in place when the base class's
        // onCreate runs.
        setFragmentName("InvestmentLoanPersonInfoFm");
        super.onCreate(savedInstanceState);	

        // onCreateView takes its root from super.onCreateView and inflates no layout itself.
        loadLayout(R.layout.new_investment_loan_person_fm);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // A lookup below that finds no matching id leaves its field null, and the matching setText
        // in onModel then throws.
        rootView = super.onCreateView(inflater, container, savedInstanceState);

        nameView = (TextView)rootView.findViewById(R.id.loan_person_info1);
        genderView = (TextView)rootView.findViewById(R.id.loan_person_info2);
        mobileView = (TextView)rootView.findViewById(R.id.loan_person_info3);
        birthdayView = (TextView)rootView.findViewById(R.id.loan_person_info4);
        carView = (TextView)rootView.findViewById(R.id.loan_person_info5);
        idNumberView = (TextView)rootView.findViewById(R.id.loan_person_info6);
        phoneView = (TextView)rootView.findViewById(R.id.loan_person_info7);
        addressView = (TextView)rootView.findViewById(R.id.loan_person_info8);
        maritalStatusView = (TextView)rootView.findViewById(R.id.loan_person_info9);
        educationView = (TextView)rootView.findViewById(R.id.loan_person_info10);
        houseView = (TextView)rootView.findViewById(R.id.loan_person_info11);
        companyView = (TextView)rootView.findViewById(R.id.loan_person_info12);
        incomeView = (TextView)rootView.findViewById(R.id.loan_person_info13);
        jobView = (TextView)rootView.findViewById(R.id.loan_person_info14);
        workYearsView = (TextView)rootView.findViewById(R.id.loan_person_info15);
        loanAmountView = (TextView)rootView.findViewById(R.id.loan_person_info16);

        return rootView;
    }

    /**
     * These lifecycle overrides only delegate to the base class.
     */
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

    /**
     * Fills the views from info.extra. A null info is ignored, but info.extra and its nested
     * property and extraInfo objects are dereferenced without any null check.
     */
    @Override
    public void onModel(CompositeInfo info) {
        if(info != null) {

            nameView.setText(StringMasker.maskString(info.extra.username));
            idNumberView.setText(ResourceMapper.educationStringId(info.extra.education));

            // A gender equal to neither constant sets no text, so genderView keeps whatever it
            // showed before.
            if(info.extra.gender.equals(AppConfig.zeroText)) {
                genderView.setText(getString(R.string.male));
            } else if(info.extra.gender.equals(AppConfig.typeOne)) {
                genderView.setText(getString(R.string.female));
            }

            phoneView.setText(StringMasker.maskKeepEnds(info.extra.tel1, 8));
            mobileView.setText(info.extra.tel2);
            addressView.setText(info.extra.currentLocation);
            birthdayView.setText(ResourceMapper.incomeValueId(info.extra.monthlyIncome));

            // Marriage follows the same rule: no match leaves maritalStatusView unchanged.
            if(info.extra.marriage.equals(AppConfig.zeroText)) {
                maritalStatusView.setText(getString(R.string.noMarriage));
            } else if(info.extra.marriage.equals(AppConfig.typeOne)) {
                maritalStatusView.setText(getString(R.string.hasMarriage));            		
            }

            // Built as car text plus indent, then pledge text only when a car is present. Example:
            // size equals typeOne and height equals zeroText, giving yesCar text, four spaces,
            // then noCarPledge text; a size matching neither constant leaves it empty.
            String carText = "";
            if(info.extra.property.size.equals(AppConfig.zeroText)) {
                carText+=getString(R.string.noCar)+indent;
            } else if(info.extra.property.size.equals(AppConfig.typeOne)) {
                carText+=getString(R.string.yesCar)+indent;

                if(info.extra.property.height.equals(AppConfig.zeroText)) {
                    carText+=getString(R.string.noCarPledge);                		
                } else if(info.extra.property.height.equals(AppConfig.typeOne)) {
                    carText+=getString(R.string.yesCarPledge);                	
                }
            }
            carView.setText(carText);

            educationView.setText(ResourceMapper.careerName(getActivity(), info.extra.careerPosition));

            // Same pattern with title for the house and intro for its pledge; a title matching
            // neither constant sets an empty string.
            String houseText = "";
            if(info.extra.property.title.equals(AppConfig.zeroText)) {
                houseText+=getString(R.string.noHouse)+indent;
            } else if(info.extra.property.title.equals(AppConfig.typeOne)) {
                houseText+=getString(R.string.yesHouse)+indent;

                if(info.extra.property.intro.equals(AppConfig.zeroText)) {
                    houseText+=getString(R.string.noHousePledge);
                } else if(info.extra.property.intro.equals(AppConfig.typeOne)) {
                    houseText+=getString(R.string.yesHousePledge);
                }
            }
            houseView.setText(houseText);
            
            // 值为空或含 "null" 时显示 0
            if(info.extra.property.path != null && !info.extra.property.path.contains("null")) {
                companyView.setText(info.extra.property.path);
            } else {
                companyView.setText("0");
            }
           
            // The test is a substring match, so any value with null inside, not only the exact
            // word, is replaced; job and income follow the same rule.
            if(info.extra.job != null && !info.extra.job.contains("null")) {
                jobView.setText(info.extra.job);
            } else {
                jobView.setText("0");
            }

            if(info.extra.income != null && !info.extra.income.contains("null")) {
                incomeView.setText(info.extra.income);
            } else {
                incomeView.setText("0");
            }
            
            if(info.extra.property.mime != null && !info.extra.property.mime.contains("null")) {
                workYearsView.setText(info.extra.property.mime);
            } else {
                workYearsView.setText("0");
            }
            
            if(info.extra.extraInfo.shipping != null && !info.extra.extraInfo.shipping.contains("null")) {
                // The amount goes through NumberFormatter and gets the yuan suffix, while the "0"
                // fallback has no suffix.
                loanAmountView.setText(NumberFormatter.formatNumber(info.extra.extraInfo.shipping)+getString(R.string.yuan));
            } else {
                loanAmountView.setText("0");
            }
        }
    }
}
