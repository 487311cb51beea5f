/*
 * Drives a two-page user profile form inside an Activity: it finds the form's views, inflates the
 * house, card and company sub-forms into their containers, and attaches a listener object to each
 * input. Data moves in two directions through one shared UserInfo object. loadUserInfo asks the
 * server for the profile, and fillForm copies userInfo into the views, either editable or locked.
 * validateForm copies the views back into userInfo and stops at the first bad field, and
 * submitUserInfo uploads userInfo as it stands. setStep switches between the two page layouts and
 * gives the modify button a new listener each time.
 */
package com.peldenex.xunxin.forms;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.api.GuardedApiClient;
import com.peldenex.xunxin.callback.Callbacks.ProgressCallback;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.common.QuoteStripper;
import com.peldenex.xunxin.common.ResourceMapper;
import com.peldenex.xunxin.util.DialogUtil;
import com.peldenex.xunxin.model.UserInfo;
import com.peldenex.xunxin.network.NetworkUtil;
import com.peldenex.xunxin.validate.Validator;

/**
 * Holds references to every form view plus the shared userInfo object; the listener objects
 * created here all receive this page, so they work against the same fields and object.
 */
public class UserInfoPage {

	/**
	 * The listener on this button changes over time: bindViews sets a ConfirmClickListener, then
	 * setStep replaces it with ShowDialogClickListener on page 0 or PerformClickListener on page
	 * 1.
	 */
	public Button modifyButton;

	/**
	 * Shows a string resource chosen by showStateMessage or showStateResource.
	 */
	private TextView stateText;
	RadioGroup marriageRadioGroup = null;
	RadioButton yesMarriage = null;
	RadioButton noMarriage = null;

	RadioGroup genderRadioGroup = null;
	RadioButton male = null;
	RadioButton female = null;

	RadioGroup socialSecurityRadioGroup = null;
	RadioButton yesSocialSecurity = null;
	RadioButton noSocialSecurity = null;

	RadioGroup creditRadioGroup = null;
	RadioButton yesCredit = null;
	RadioButton noCredit = null;

	private RadioGroup houseRadioGroup;
	RadioButton yesHouse = null;
	RadioButton noHouse = null;
	private RadioGroup mortgageRadioGroup = null;
	RadioButton yesMortgage = null;
	RadioButton noMortgage = null;

	private RadioGroup companyRadioGroup;
	RadioButton yesCompany = null;
	RadioButton noCompany = null;

	private RadioGroup cardRadioGroup;
	RadioButton yesCard = null;
	RadioButton noCard = null;

	private RadioGroup cardLoanRadioGroup = null;
	RadioButton yesCardLoan = null;
	RadioButton noCardLoan = null;

	private RadioGroup introduceRadioGroup;
	RadioButton yesIntroduce;
	RadioButton noIntroduce;
	private RadioGroup businessMemberRadioGroup;
	RadioButton yesBusinessMember;
	RadioButton noBusinessMember;

	private RadioGroup otherLoanRadioGroup = null;
	RadioButton yesOtherLoan = null;
	RadioButton noOtherLoan = null;

	private LinearLayout submitInfoLayout;

	private LinearLayout twoPageLayout = null;
	LinearLayout threePageLayout = null;

	LinearLayout introduceNameLayout;
	LinearLayout businessMemberNameLayout;

	private LinearLayout houseLayout;
	private LinearLayout companyLayout;
	private LinearLayout cardLayout;

	LinearLayout mortgageValueLayout = null;
	LinearLayout cardLoanValueLayout = null;

	/**
	 * Only read once, when bindViews passes it to setStep; it stays 0 here, so the first page is
	 * the one selected at startup.
	 */
	int currentStep = 0;

	/**
	 * Normally 0 (first page) or 1 (second page), since setStep stores its argument modulo 2; a
	 * negative argument gives a negative remainder in Java, such as -1, which matches neither
	 * page.
	 */
	private int stepIndex = 0;

	private EditText nameValue = null;
	private EditText ageValue = null;
	EditText educationValue = null;
	EditText careerValue = null;
	private EditText professionValue = null;
	private EditText primaryTelValue = null;
	private EditText secondaryTelValue = null;
	EditText monthlyIncomeValue = null;
	private EditText socialSecurityTimeValue = null;

	EditText houseValue = null;
	EditText mortgageValue = null;

	EditText cardAmountValue = null;
	EditText cardLoanValue = null;

	private EditText creditCardMaxValue = null;

	private EditText otherPropertyValue = null;
	EditText otherLoanValue = null;

	EditText companyValue = null;
	EditText companyTimeValue = null;
	EditText liveValue = null;

	EditText businessMemberNameValue = null;
	EditText introduceNameValue = null;

	public Button submitButton;

	int formMode = 1;
	int maxRetries = 5;
	int submitCount = 0;
	int errorCount = 0;
	int attemptCount = 0;
	/*
	 * Data object
	 */

	UserInfo userInfo = new UserInfo();

	/**
	 * The inflated sub-forms placed inside houseLayout, cardLayout and companyLayout; each starts
	 * hidden.
	 */
	ViewGroup mortgageView = null;
	ViewGroup cardView = null;
	ViewGroup companyView = null;

	/**
	 * Stored by setCallback; loadUserInfo takes its own callback argument and does not use this
	 * field.
	 */
	ProgressCallback callback;
	View.OnClickListener clickListener;
	Activity activity;

	/**
	 * Binding happens at construction, so the Activity's content view must already contain every
	 * id looked up; findViewById returns null for a missing id, and the first method call on such
	 * a view throws.
	 */
	public UserInfoPage(Activity activity){
		super();
		this.activity = activity;
		bindViews(this.activity);
	}

	/**
	 * Guarded because submitInfoLayout is whatever findViewById returned and can be null.
	 */
	public void setSubmitLayoutHidden(boolean hidden){
		if(submitInfoLayout!=null){
			if(hidden){
				submitInfoLayout.setVisibility(View.GONE);
			}else{
				submitInfoLayout.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Only stores the listener; no view is given it in this class.
	 */
	public void setClickListener(View.OnClickListener clickListener) {
		this.clickListener = clickListener;
	}

	/**
	 * The steps run in order: the ConfirmClickListener set on the modify button stays in place
	 * only if the online branch below never calls setStep, since setStep replaces it.
	 */
	public void bindViews(Activity activity){

		twoPageLayout = (LinearLayout) activity.findViewById(R.id.twoPageLayout);
		threePageLayout = (LinearLayout) activity.findViewById(R.id.threePageLayout);

		stateText = (TextView) activity.findViewById(R.id.modify_user_info_state_text);
		submitInfoLayout = (LinearLayout) activity.findViewById(R.id.submitInfoId);

		modifyButton = (Button) activity.findViewById(R.id.modifyButton);
		modifyButton.setOnClickListener((new ConfirmClickListener(this)));
		bindBasicViews(activity);
		bindSections(activity);
		// Only when the user is online and a connection is up is the submit layout shown and the
		// first page selected here.
		if(AppConfig.isOnline){
			if(NetworkUtil.checkNetworkConnected(this.activity,false)){
				submitInfoLayout.setVisibility(View.VISIBLE);
				setStep(currentStep);
			}
		}
	}

	/**
	 * Binds each optional section, each of which hides its detail area until the matching choice
	 * is set, and then sets up the submit button.
	 */
	private void bindSections(Activity activity) {
		/*
		 * House
		 */
		bindHouseSection(activity);
		/*
		 * Other assets
		 */
		bindOtherPropertySection(activity);
		/*
		 * Other loan or credit
		 */
		bindOtherLoanSection(activity);
		/*
		 * Company
		 */
		bindCompanySection(activity);
		/*
		 * Credit Card
		 */
		bindCardSection(activity);
		/*
		 * Business member
		 */
		bindBusinessMemberSection(activity);
		/*
		 * Introduce
		 */
		bindIntroduceSection(activity);

		// The submit button starts hidden, with its listener already attached, so it works as soon
		// as something makes it visible.
		submitButton = (Button) activity.findViewById(R.id.submitInfo);
		submitButton.setVisibility(View.GONE);
		submitButton.setOnClickListener((new ConfirmClickListener2(this)));
	}

	/**
	 * Education, income and career are filled through click listeners, not typed text. Gender,
	 * marriage, social security and credit each get a radio group with its own change listener.
	 */
	private void bindBasicViews(Activity activity){

		nameValue = (EditText) activity.findViewById(R.id.nameValue);
		nameValue.addTextChangedListener(new AnswerTextWatcherP(this));
		ageValue = (EditText) activity.findViewById(R.id.ageValueBt);
		professionValue = (EditText) activity.findViewById(R.id.professionValue);
		primaryTelValue = (EditText) activity.findViewById(R.id.telValue1);
		secondaryTelValue = (EditText) activity.findViewById(R.id.telValue2);
		monthlyIncomeValue = (EditText) activity.findViewById(R.id.monthlyIncomeValue);
		creditCardMaxValue = (EditText) activity.findViewById(R.id.creditCardMaxValue);
		socialSecurityTimeValue = (EditText) activity.findViewById(R.id.socialSecurityTimeValueBt);

		educationValue = (EditText) activity.findViewById(R.id.educationValueBt);
		educationValue.setOnClickListener(new EducationPickerClickListener(this));
		monthlyIncomeValue.setOnClickListener((new IncomePickerClickListener(this)));

		careerValue = (EditText) activity.findViewById(R.id.careerValueBt);
		careerValue.setOnClickListener((new CareerPickerClickListener(this)));

		// Each yes/no group keeps references to both of its buttons so setChoiceState can check
		// one and lock or unlock both.
		socialSecurityRadioGroup = (RadioGroup) activity.findViewById(R.id.sZRadioGroup);
		yesSocialSecurity = (RadioButton) activity.findViewById(R.id.yesSZ);
		noSocialSecurity = (RadioButton) activity.findViewById(R.id.noSZ);
		socialSecurityRadioGroup.setOnCheckedChangeListener((new ChoiceRadioListenerD(this)));

		creditRadioGroup = (RadioGroup) activity.findViewById(R.id.creditRadioGroup);
		yesCredit = (RadioButton) activity.findViewById(R.id.yesCredit);
		noCredit = (RadioButton) activity.findViewById(R.id.noCredit);
		creditRadioGroup.setOnCheckedChangeListener((new ChoiceRadioListenerE(this)));

		genderRadioGroup = (RadioGroup) activity.findViewById(R.id.genderRadioGroup);
		male = (RadioButton) activity.findViewById(R.id.male);
		female = (RadioButton) activity.findViewById(R.id.female);
		genderRadioGroup.setOnCheckedChangeListener(new ChoiceRadioListenerS(this));

		marriageRadioGroup = (RadioGroup) activity.findViewById(R.id.marriageRadioGroup);
		yesMarriage = (RadioButton) activity.findViewById(R.id.yesMarriage);
		noMarriage = (RadioButton) activity.findViewById(R.id.noMarriage);
		marriageRadioGroup.setOnCheckedChangeListener(new AccountTypeChangeListener(this));

		// validateForm checks userInfo.currentLocation rather than this field's text, so the value
		// it checks is whatever was last stored in userInfo.
		liveValue = (EditText) activity.findViewById(R.id.liveValueBt);
		liveValue.addTextChangedListener(new ValueTextWatcher(this));

	}

	public void setCallback(ProgressCallback callback) {
		this.callback = callback;
	}

	/**
	 * Sends userInfo as it currently is to the complete_user_info endpoint; typed values reach
	 * userInfo only through validateForm and the attached listeners, so validateForm must run
	 * first to send the current form contents.
	 */
	final void submitUserInfo(){
		GuardedApiClient userInfoRequest = new GuardedApiClient(activity);
		userInfoRequest.uploadUserProfile(AppConfig.apiV1BaseUrl+"complete_user_info", userInfo,new ActionRequestCallback(this));
	}

	/**
	 * Looks up views inside the inflated company sub-form; findViewById on a detached inflated
	 * view still finds its children, so this can run before the view is added to companyLayout.
	 */
	private void bindCompanyViews(View view){
		companyTimeValue = (EditText) view.findViewById(R.id.companyTimeValueBt);
		companyValue = (EditText) view.findViewById(R.id.companyValue);
		companyValue.addTextChangedListener(new FieldTextWatcher(this));
		companyTimeValue.setOnClickListener((new PickerClickListener(this)));
	}

	private void bindCardAmountView(View view){
		cardAmountValue = (EditText) view.findViewById(R.id.cardAmountValue);
		cardAmountValue.addTextChangedListener(new AnswerTextWatcherL(this));
	}

	public int getStepIndex() {
		return stepIndex;
	}

	/**
	 * Example: setStep(3) stores 1 and shows the second page with the submit label; setStep(2)
	 * stores 0 and shows the first page with the next label. Each call installs a new listener
	 * object on the modify button.
	 */
	public void setStep(int index){
		stepIndex = index % 2;
		if(stepIndex==0){
			twoPageLayout.setVisibility(View.VISIBLE);
			threePageLayout.setVisibility(View.GONE);

			modifyButton.setText(R.string.next);
			modifyButton.setOnClickListener((new ShowDialogClickListener(this)));
		}else{
			if(stepIndex==1){
				twoPageLayout.setVisibility(View.GONE);
				threePageLayout.setVisibility(View.VISIBLE);

				modifyButton.setText(R.string.submitInfo);
				modifyButton.setOnClickListener((new PerformClickListener(this)));
				ResourceMapper.isStateActive(AppConfig.balance);
			}
		}
	}

	/**
	 * Cleared at bind time; fillOtherProperty later writes the stored value or leaves it empty.
	 */
	private void bindOtherPropertySection(Activity activity){
		otherPropertyValue = (EditText) activity.findViewById(R.id.isHasOtherPropertyLayoutValue);
		otherPropertyValue.setText("");
	}

	/**
	 * Inflating with a null root means the attachToRoot flag has no effect and the inflated root
	 * is returned. The view is therefore added by hand after removeAllViews, which leaves the
	 * container with exactly this one child.
	 */
	private void bindCardSection(Activity activity){

		cardLayout = (LinearLayout) activity.findViewById(R.id.cardLayout);
		cardRadioGroup = (RadioGroup) activity.findViewById(R.id.cardRadioGroup);
		yesCard = (RadioButton) activity.findViewById(R.id.yesCard);
		noCard = (RadioButton) activity.findViewById(R.id.noCard);

		cardView=(ViewGroup)LayoutInflater.from(this.activity).inflate(R.layout.new_card,null,true);
		cardLayout.removeAllViews();
		cardLayout.addView(cardView);
		cardView.setVisibility(View.GONE);

		// Looked up inside cardView, not the Activity, because the card amount field belongs to
		// the inflated new_card layout.
		bindCardAmountView(cardView);

		// The card-loan choice and its amount also belong to cardView, nested under the card
		// choice; the amount area starts hidden.
		cardLoanRadioGroup = (RadioGroup) cardView.findViewById(R.id.cardLoanRadioGroup);
		yesCardLoan = (RadioButton) cardView.findViewById(R.id.yesCardLoan);
		noCardLoan = (RadioButton) cardView.findViewById(R.id.noCardLoan);
		cardLoanValueLayout = (LinearLayout) cardView.findViewById(R.id.cardLoanValueLayout);
		cardLoanValueLayout.setVisibility(View.GONE);
		cardLoanValue = (EditText) cardView.findViewById(R.id.cardLoanValue);
		cardLoanValue.addTextChangedListener(new AnswerTextWatcherN(this));
		cardLoanRadioGroup.setOnCheckedChangeListener((new ChoiceRadioListenerM(this)));

		cardRadioGroup.setOnCheckedChangeListener((new ChoiceRadioListenerKL(this)));
	}

	/**
	 * The name entry area stays hidden until the group's listener reacts to a choice; the name
	 * text has its own watcher.
	 */
	private void bindBusinessMemberSection(Activity activity){
		businessMemberRadioGroup = (RadioGroup) activity.findViewById(R.id.isBusinessMemberRadioGroup);
		yesBusinessMember = (RadioButton) activity.findViewById(R.id.yesBusinessMember);
		noBusinessMember = (RadioButton) activity.findViewById(R.id.noBusinessMember);
		businessMemberNameLayout = (LinearLayout) activity.findViewById(R.id.businessMemberNameLayout);
		businessMemberNameLayout.setVisibility(View.GONE);
		businessMemberNameValue = (EditText) activity.findViewById(R.id.businessMemberNameValue);
		businessMemberNameValue.addTextChangedListener(new AnswerTextWatcherBigG(this));
		businessMemberRadioGroup.setOnCheckedChangeListener((new ChoiceRadioListenerFG(this)));
	}

	/**
	 * Same shape as the business-member section: a yes/no group, a hidden name area and a watched
	 * name field.
	 */
	private void bindIntroduceSection(Activity activity){
		introduceRadioGroup = (RadioGroup) activity.findViewById(R.id.isIntroduceRadioGroup);
		yesIntroduce = (RadioButton) activity.findViewById(R.id.yesIntroduce);
		noIntroduce = (RadioButton) activity.findViewById(R.id.noIntroduce);
		introduceNameLayout = (LinearLayout) activity.findViewById(R.id.introduceNameLayout);
		introduceNameLayout.setVisibility(View.GONE);
		introduceNameValue = (EditText) activity.findViewById(R.id.introduceNameValue);
		introduceNameValue.addTextChangedListener(new AnswerTextWatcherC(this));
		introduceRadioGroup.setOnCheckedChangeListener((new ChoiceRadioListenerBC(this)));
	}

	/**
	 * The mortgage sub-form is nested inside the house section. Both mortgageView and its amount
	 * area end up hidden, and the listeners are attached before that final hiding.
	 */
	private void bindHouseSection(Activity activity){
		houseLayout = (LinearLayout) activity.findViewById(R.id.houseLayout);
		houseRadioGroup = (RadioGroup) activity.findViewById(R.id.houseRadioGroup);
		yesHouse = (RadioButton) activity.findViewById(R.id.yesHouse);
		noHouse = (RadioButton) activity.findViewById(R.id.noHouse);
		// As with the card section, the root is null, so the inflated view is added to houseLayout
		// by hand after the container is emptied.
		mortgageView=(ViewGroup)LayoutInflater.from(this.activity).inflate(R.layout.new_mortgage,null,true);
		houseLayout.removeAllViews();
		houseLayout.addView(mortgageView);
		mortgageView.setVisibility(View.GONE);
		mortgageRadioGroup = (RadioGroup) mortgageView.findViewById(R.id.mortgageRadioGroup);
		yesMortgage = (RadioButton) mortgageView.findViewById(R.id.yesMortgage);
		noMortgage = (RadioButton) mortgageView.findViewById(R.id.noMortgage);
		mortgageValueLayout = (LinearLayout) mortgageView.findViewById(R.id.mortgageValueLayout);
		mortgageValue = (EditText) mortgageView.findViewById(R.id.mortgageValue);
		houseValue = (EditText) mortgageView.findViewById(R.id.houseValue);
		houseValue.addTextChangedListener(new AnswerTextWatcherEB(this));
		mortgageValue.addTextChangedListener(new AnswerTextWatcherED(this));
		houseRadioGroup.setOnCheckedChangeListener((new ChoiceRadioListenerAB(this)));

		mortgageRadioGroup.setOnCheckedChangeListener((new ChoiceRadioListenerCD(this)));
		mortgageView.setVisibility(View.GONE);
		mortgageValueLayout.setVisibility(View.GONE);
	}

	/**
	 * Company fields are bound before the view is attached; the company-time field opens a picker
	 * when clicked and the company name has a text watcher.
	 */
	private void bindCompanySection(Activity activity){
		companyLayout = (LinearLayout) activity.findViewById(R.id.companyLayout);
		companyRadioGroup = (RadioGroup) activity.findViewById(R.id.companyRadioGroup);
		yesCompany = (RadioButton) activity.findViewById(R.id.yesCompany);
		noCompany = (RadioButton) activity.findViewById(R.id.noCompany);
		companyView=(ViewGroup)LayoutInflater.from(this.activity).inflate(R.layout.new_company,null,true);
		bindCompanyViews(companyView);
		companyLayout.removeAllViews();
		companyLayout.addView(companyView);
		companyView.setVisibility(View.GONE);
		companyRadioGroup.setOnCheckedChangeListener((new ChoiceRadioListenerHIJ(this)));
	}

	/**
	 * The container for the loan details is kept in a local variable only; the group's listener
	 * receives it directly, since no field holds it.
	 */
	private void bindOtherLoanSection(Activity activity){
		otherLoanRadioGroup = (RadioGroup) activity.findViewById(R.id.isHasOtherLoanRadioGroup);
		yesOtherLoan = (RadioButton) activity.findViewById(R.id.yesIsHasOtherLoan);
		noOtherLoan = (RadioButton) activity.findViewById(R.id.noIsHasOtherLoan);
		LinearLayout isHasOtherLoanLayout = (LinearLayout) activity.findViewById(R.id.isHasOtherLoanLayout);
		isHasOtherLoanLayout.setVisibility(View.GONE);
		otherLoanValue = (EditText) activity.findViewById(R.id.isHasOtherLoanLayoutValue);
		otherLoanValue.setText("");
		otherLoanValue.addTextChangedListener(new AnswerTextWatcherEG(this));
		otherLoanRadioGroup.setOnCheckedChangeListener((new ChoiceRadioListenerEGLayout(this,isHasOtherLoanLayout)));
	}

	/**
	 * A null value and the literal string "null" both leave the field empty.
	 */
	private void fillOtherProperty(boolean enabled){
		if(userInfo!=null && userInfo.property.format!=null && !userInfo.property.format.equals("null")){
			setTextField(otherPropertyValue,userInfo.property.format,enabled);
		}else{
			setTextField(otherPropertyValue,"",enabled);
		}
	}

	/**
	 * The fill methods for optional sections share one pattern. A value equal to AppConfig.typeOne
	 * checks yes and fills the detail text, AppConfig.zeroText checks no, and any other value,
	 * including null, leaves the controls as they were.
	 */
	private void fillOtherLoan(boolean enabled){
		if(userInfo!=null){
			if(userInfo.property.image!=null){
				if(userInfo.property.image.equals(AppConfig.typeOne)){
					setChoiceState(enabled,otherLoanRadioGroup, yesOtherLoan, noOtherLoan, userInfo.property.image);
					setTextField(otherLoanValue,userInfo.property.detail,enabled);
				}				
				else if(userInfo.property.image.equals(AppConfig.zeroText)){
					setChoiceState(enabled,otherLoanRadioGroup, yesOtherLoan, noOtherLoan, userInfo.property.image);
				}	
			}
		}
	}

	/**
	 * Yes also fills the business member name from businessCircles.
	 */
	private void fillBusinessMember(boolean enabled){
		if(userInfo!=null){
			if(userInfo.inBusinessCircles!=null){
				if(userInfo.inBusinessCircles.equals(AppConfig.typeOne)){
					setChoiceState(enabled,businessMemberRadioGroup, yesBusinessMember, noBusinessMember, userInfo.inBusinessCircles);
					setTextField(businessMemberNameValue,userInfo.businessCircles,enabled);
				}				
				else if(userInfo.inBusinessCircles.equals(AppConfig.zeroText)){
					setChoiceState(enabled,businessMemberRadioGroup, yesBusinessMember, noBusinessMember, userInfo.inBusinessCircles);
				}	
			}
		}
	}

	/**
	 * Yes also fills the introducer name.
	 */
	private void fillIntroduce(boolean enabled){
		if(userInfo!=null){
			if(userInfo.hasIntroducer!=null){
				if(userInfo.hasIntroducer.equals(AppConfig.typeOne)){
					setChoiceState(enabled,introduceRadioGroup, yesIntroduce, noIntroduce, userInfo.hasIntroducer);
					setTextField(introduceNameValue,userInfo.introducer,enabled);
				}				
				else if(userInfo.hasIntroducer.equals(AppConfig.zeroText)){
					setChoiceState(enabled,introduceRadioGroup, yesIntroduce, noIntroduce, userInfo.hasIntroducer);
				}	
			}
		}
	}

	/**
	 * Yes fills two fields at once, the company text from path and the company time from mime.
	 */
	private void fillCompany(boolean enabled){
		if(userInfo!=null){
			if(userInfo.property.url!=null){
				if(userInfo.property.url.equals(AppConfig.typeOne)){
					setTextField(companyValue,userInfo.property.path,enabled);
					setTextField(companyTimeValue,userInfo.property.mime,enabled);
					setChoiceState(enabled,companyRadioGroup, yesCompany, noCompany, userInfo.property.url);
				}				
				else if(userInfo.property.url.equals(AppConfig.zeroText)){
					setChoiceState(enabled,companyRadioGroup, yesCompany, noCompany, userInfo.property.url);
				}	
			}
		}
	}

	/**
	 * Handles two independent choices: size drives the card yes/no with width as the amount, and
	 * height drives the card-loan yes/no with duration as the amount.
	 */
	private void fillCard(boolean enabled){
		if(userInfo!=null){
			if(userInfo.property.size!=null){
				if(userInfo.property.size.equals(AppConfig.typeOne)){
					setTextField(cardAmountValue,userInfo.property.width,enabled);
					setChoiceState(enabled,cardRadioGroup, yesCard, noCard, userInfo.property.size);
				}					
				else if(userInfo.property.size.equals(AppConfig.zeroText)){
					setChoiceState(enabled,cardRadioGroup, yesCard, noCard, userInfo.property.size);
				}					
			}
			if(userInfo.property.height!=null){
				if(userInfo.property.height.equals(AppConfig.typeOne)){
					setTextField(cardLoanValue,userInfo.property.duration,enabled);
					setChoiceState(enabled,cardLoanRadioGroup, yesCardLoan, noCardLoan, userInfo.property.height);
				}				
				else if(userInfo.property.height.equals(AppConfig.zeroText)){
					setChoiceState(enabled,cardLoanRadioGroup, yesCardLoan, noCardLoan, userInfo.property.height);
				}				
			}
		}
	}

	/**
	 * Handles two independent choices: title drives the house yes/no with subtitle as the value,
	 * and intro drives the mortgage yes/no with cover as the amount.
	 */
	private void fillHouse(boolean enabled){
		if(userInfo!=null){
			if(userInfo.property.title!=null){
				if(userInfo.property.title.equals(AppConfig.typeOne)){
					setChoiceState(enabled,houseRadioGroup, yesHouse, noHouse, userInfo.property.title);
					setTextField(houseValue,userInfo.property.subtitle,enabled);
				}				
				else if(userInfo.property.title.equals(AppConfig.zeroText)){
					setChoiceState(enabled,houseRadioGroup, yesHouse, noHouse, userInfo.property.title);
				}						
			}
			if(userInfo.property.intro!=null){
				if(userInfo.property.intro.equals(AppConfig.typeOne)){
					setTextField(mortgageValue,userInfo.property.cover,enabled);
					setChoiceState(enabled,mortgageRadioGroup, yesMortgage, noMortgage, userInfo.property.intro);
				}				
				else if(userInfo.property.intro.equals(AppConfig.zeroText)){
					setChoiceState(enabled,mortgageRadioGroup, yesMortgage, noMortgage, userInfo.property.intro);
				}					
			}
		}		
	}

	/**
	 * Creates a new client for each call and hands the request a RequestCallback bound to this
	 * page and the given progress callback.
	 */
	public void loadUserInfo(ProgressCallback callback){
		RequestCallback requestCallback = new RequestCallback(this,callback);
		final GuardedApiClient userInfoRequest = new GuardedApiClient(this.activity);
		userInfoRequest.fetchUserInfo(AppConfig.apiV1BaseUrl+"get_user_info",requestCallback);
	}
	/*
	 * Checks the yes or no button matching the value and applies the enabled state to the choice controls.
	 */
	private void setChoiceState(boolean enabled,RadioGroup radioGroup,RadioButton yesButton,RadioButton noButton, String value){
		// A null value, or one that is neither zeroText nor typeOne, returns without touching the
		// enabled state, so the controls keep whatever state they had.
		if(value!=null){
			if(value.equals(AppConfig.zeroText)){
				// Checking a button inside a RadioGroup unchecks its sibling and fires the group's
				// OnCheckedChangeListener, so filling the form also runs the listeners attached
				// during binding.
				if(noButton!=null)
					noButton.setChecked(true);
			}
			else if(value.equals(AppConfig.typeOne)){
				if(yesButton!=null)
					yesButton.setChecked(true);
			}else{
				return;
			}
			// Disabling a ViewGroup does not disable its children, so each button's focusable and
			// clickable flags are set separately below; gray text marks a locked choice.
			if(radioGroup!=null){
				radioGroup.setEnabled(enabled);
				radioGroup.setFocusable(enabled);
				radioGroup.setSelected(enabled);
				radioGroup.setClickable(enabled);
				radioGroup.setClipChildren(enabled);
			}
			if(yesButton!=null){
				yesButton.setFocusable(enabled);
				yesButton.setSelected(enabled);
				yesButton.setClickable(enabled);
				if(enabled)
					yesButton.setTextColor(Color.BLACK);
				else
					yesButton.setTextColor(Color.GRAY);
			}

			if(noButton!=null){
				noButton.setFocusable(enabled);
				noButton.setSelected(enabled);
				noButton.setClickable(enabled);
				if(enabled)
					noButton.setTextColor(Color.BLACK);
				else
					noButton.setTextColor(Color.GRAY);
			}
		}
	}

	/**
	 * A null value and the literal string "null" both clear the name.
	 */
	final void fillName(boolean enabled){
		if(userInfo!=null && userInfo.realName!=null && !userInfo.realName.equals("null")){
			setTextField(nameValue,userInfo.realName,enabled);
		}else{
			setTextField(nameValue,"",enabled);
		}
	}

	/**
	 * Unlike the name, a location of "0" counts as unset here, not the string "null".
	 */
	private void fillLive(boolean enabled){
		if(userInfo!=null && userInfo.currentLocation!=null && !userInfo.currentLocation.equals("0")){
			setTextField(liveValue,userInfo.currentLocation,enabled);
		}else{
			setTextField(liveValue,"",enabled);
		}
	}

	private void fillAge(boolean enabled){
		if(userInfo!=null && userInfo.age!=null && !userInfo.age.equals("null")){
			setTextField(ageValue,userInfo.age,enabled);
		}else{
			setTextField(ageValue,"",enabled);
		}
	}

	/**
	 * Education is stored as a zero-based index into six labels. Example: "2" shows
	 * educationValue3. "6" is at or past the end of the array and blanks the field, and a null or
	 * non-numeric value makes parseInt throw, which is caught and also blanks the field.
	 */
	private void fillEducation(boolean enabled){
		if(userInfo!=null){
			int[] values = {
					R.string.educationValue1,
					R.string.educationValue2,
					R.string.educationValue3,
					R.string.educationValue4,
					R.string.educationValue5,
					R.string.educationValue6
			};
			int index = 0;
			try{
				index = Integer.parseInt(userInfo.education);
				if(index>=values.length){
					setTextField(educationValue,"",enabled);
					return;
				}
			}catch(Exception e){
				setTextField(educationValue,"",enabled);
				return;
			}
			setTextField(educationValue,activity.getString(values[index]),enabled);
		}
	}

	private void fillCareer(boolean enabled){
		if(userInfo!=null && userInfo.careerPosition!=null){
			setTextField(careerValue,userInfo.careerPosition,enabled);
		}else{
			setTextField(careerValue,"",enabled);
		}
	}

	/**
	 * Same index mapping as education, applied after QuoteStripper.stripQuotes; for example "0"
	 * shows incomeValue1, and "7" blanks the field.
	 */
	private void fillIncome(boolean enabled){
		if(userInfo!=null){
			int[] values = {
					R.string.incomeValue1,
					R.string.incomeValue2,
					R.string.incomeValue3,
					R.string.incomeValue4,
					R.string.incomeValue5,
					R.string.incomeValue6
			};
			int index = 0;
			try{
				String value = QuoteStripper.stripQuotes(userInfo.monthlyIncome);		
				index = Integer.parseInt(value);
				if(index>=values.length){
					setTextField(monthlyIncomeValue,"",enabled);
					return;
				}
			}catch(Exception e){
				setTextField(monthlyIncomeValue,"",enabled);
				return;
			}
			setTextField(monthlyIncomeValue,activity.getString(values[index]),enabled);
		}
	}

	/**
	 * Fills professionValue from identityCardNum; validateForm reads the same field back into
	 * identityCardNum and checks it with isIdCardNumber.
	 */
	final void fillProfession(boolean enabled){
		if(userInfo!=null && userInfo.identityCardNum!=null && !userInfo.identityCardNum.equals("null")){
			setTextField(professionValue,userInfo.identityCardNum,enabled);
		}else{
			setTextField(professionValue,"",enabled);
		}
	}

	/**
	 * The primary number comes from AppConfig.currentUser.contactCompany, not from userInfo;
	 * userInfo is only checked for null.
	 */
	final void fillPrimaryTel(boolean enabled){
		if(userInfo!=null&&AppConfig.currentUser!=null){
			setTextField(primaryTelValue,AppConfig.currentUser.contactCompany,enabled);
		}else{
			setTextField(primaryTelValue,"",enabled);
		}
	}

	private void fillSecondaryTel(boolean enabled){
		if(userInfo!=null && userInfo.tel2!=null && !userInfo.tel2.equals("null")){
			setTextField(secondaryTelValue,userInfo.tel2,enabled);
		}else{
			setTextField(secondaryTelValue,"",enabled);
		}
	}

	private void fillSocialSecurityTime(boolean enabled){
		// A stored "0" is shown as an empty field.
		if(userInfo!=null && userInfo.socialSecurityTime!=null&&!userInfo.socialSecurityTime.equals("0")){
			setTextField(socialSecurityTimeValue,userInfo.socialSecurityTime,enabled);
		}else{
			setTextField(socialSecurityTimeValue,"",enabled);
		}
	}

	private void fillCreditCardMax(boolean enabled){
		// Uses contains, so any value with "null" anywhere in it is blanked.
		if(userInfo!=null && userInfo.property.extra!=null&&!userInfo.property.extra.contains("null")){
			setTextField(creditCardMaxValue,userInfo.property.extra,enabled);
		}else{
			setTextField(creditCardMaxValue,"",enabled);
		}
	}

	private void fillMarriage(boolean enabled){
		if(userInfo!=null){
			setChoiceState(enabled,marriageRadioGroup,yesMarriage,noMarriage,userInfo.marriage);
		}
	}

	private void fillGender(boolean enabled){
		if(userInfo!=null){
			// female is passed as the yes button, so typeOne checks female and zeroText checks
			// male.
			setChoiceState(enabled,genderRadioGroup,female,male,userInfo.gender);
		}
	}

	private void fillSocialSecurity(boolean enabled){
		if(userInfo!=null){
			setChoiceState(enabled,socialSecurityRadioGroup,yesSocialSecurity,noSocialSecurity,userInfo.inShenzhen);
		}
	}

	private void fillCredit(boolean enabled){
		if(userInfo!=null){
			setChoiceState(enabled,creditRadioGroup,yesCredit,noCredit,userInfo.within2YearsCreditRecord);
		}
	}

	/**
	 * A null, empty or "null" text always clears the field and leaves it editable in black,
	 * whatever enabled says, so a missing value can be filled in even on a locked form. Any other
	 * text is set with the requested enabled state, in gray when locked.
	 */
	private void setTextField(EditText textView,String text,boolean enabled){
		if(textView!=null){
			if(text==null||text.length()==0||text.equals("null")){
				textView.setEnabled(true);
				textView.setText("");
				textView.setTextColor(Color.BLACK);
			}else{
				textView.setText(text+"");
				if(!enabled)
					textView.setTextColor(Color.GRAY);
				else
					textView.setTextColor(Color.BLACK);
				textView.setEnabled(enabled);
			}
		}
	}

	/**
	 * Copies the input into the user info and checks it, showing a dialog for the first invalid field.
	 * @return true when the form is complete
	 */
	final boolean validateForm(){
		// Each field is copied into userInfo just before it is checked. A failure shows one dialog
		// and returns false, leaving userInfo holding the fields copied so far.
		boolean formIsCompleted = false;		
		userInfo.realName = (nameValue.getText().toString()); 
		if(userInfo.realName.length()==0){
			DialogUtil.showTypedDialog(activity, activity.getString(R.string.errorValue22), false);
			return formIsCompleted;
		}
		if(!Validator.isChineseName(userInfo.realName)){
			DialogUtil.showTypedDialog(activity, activity.getString(R.string.errorValue72), false);
			return formIsCompleted;
		}
		userInfo.age = (ageValue.getText().toString()); 
		if(userInfo.age.length()==0){
			DialogUtil.showTypedDialog(activity, activity.getString(R.string.errorValue23), false);
			return formIsCompleted;
		}
		if(!Validator.isPositiveIntegerMaxDigits(userInfo.age,2)){
			DialogUtil.showTypedDialog(activity, activity.getString(R.string.errorValue95), false);
			return formIsCompleted;
		}
		// Anyone under 18 is rejected; for example an age of "17" stops here with errorValue109.
		if(Integer.parseInt(userInfo.age)<18){
			DialogUtil.showTypedDialog(activity, activity.getString(R.string.errorValue109), false);
			return formIsCompleted;
		}
		// Education and income text are only checked for being non-empty; they are not copied into
		// userInfo here.
		String temp = educationValue.getText().toString();
		if(temp.length()==0){
			DialogUtil.showTypedDialog(activity, activity.getString(R.string.errorValue24), false);
			return formIsCompleted;
		}

		userInfo.careerPosition = (careerValue.getText().toString()); 
		if(userInfo.careerPosition.length()==0){
			DialogUtil.showTypedDialog(activity, activity.getString(R.string.errorValue25), false);
			return formIsCompleted;
		}
		userInfo.identityCardNum = (professionValue.getText().toString()); 
		if(userInfo.identityCardNum.length()==0){
			DialogUtil.showTypedDialog(activity, activity.getString(R.string.errorValue26), false);
			return formIsCompleted;
		}
		if(!Validator.isIdCardNumber(userInfo.identityCardNum)){
			DialogUtil.showTypedDialog(activity, activity.getString(R.string.errorValue27), false);
			return formIsCompleted;
		}
		userInfo.tel1 = (primaryTelValue.getText().toString()); 
		if(userInfo.tel1.length()==0){
			DialogUtil.showTypedDialog(activity, activity.getString(R.string.errorValue28), false);
			return formIsCompleted;
		}
		if(!Validator.isMobileNumber(userInfo.tel1)){
			DialogUtil.showTypedDialog(activity, activity.getString(R.string.errorValue29), false);
			return formIsCompleted;
		}

		// The secondary number is optional and is copied without any check.
		userInfo.tel2= (secondaryTelValue.getText().toString()); 

		temp = monthlyIncomeValue.getText().toString();
		if(temp.length()==0){
			DialogUtil.showTypedDialog(activity, activity.getString(R.string.errorValue30), false);
			return formIsCompleted;
		}
		userInfo.socialSecurityTime= socialSecurityTimeValue.getText().toString(); 
		if(userInfo.socialSecurityTime.length()==0){
			DialogUtil.showTypedDialog(activity, activity.getString(R.string.errorValue32), false);
			return formIsCompleted;
		}
		if(!Validator.isPositiveIntegerMaxDigits(userInfo.socialSecurityTime,2)){
			DialogUtil.showTypedDialog(activity, activity.getString(R.string.errorValue71), false);
			return formIsCompleted;
		}
		// An empty card maximum is stored as "0", so it passes the 8-digit integer check.
		userInfo.property.extra= creditCardMaxValue.getText().toString(); 
		if(userInfo.property.extra.length()==0){
			userInfo.property.extra="0";
		}
		if(!Validator.isIntegerMaxDigits(userInfo.property.extra,8)){
			DialogUtil.showTypedDialog(activity, activity.getString(R.string.errorValue85), false);
			return formIsCompleted;
		}
		if(userInfo.currentLocation.length()==0){
			DialogUtil.showTypedDialog(activity, activity.getString(R.string.errorValue54), false);
			return false;
		}
		// The house value and mortgage amount are checked only when yes is chosen; the mortgage
		// check is nested, so it is skipped without a house. Neither amount is copied into
		// userInfo here.
		if(yesHouse.isChecked()){
			String houseAmount = houseValue.getText().toString(); 
			if(houseAmount.length()==0){
				DialogUtil.showTypedDialog(activity, activity.getString(R.string.errorValue33), false);
				return formIsCompleted;
			}
			if(!Validator.isPositiveIntegerMaxDigits(houseAmount, 7)){
				DialogUtil.showTypedDialog(activity, activity.getString(R.string.errorValue34), false);
				return formIsCompleted;
			}
			if(yesMortgage.isChecked()){
				String mortgageAmount = mortgageValue.getText().toString(); 
				if(mortgageAmount.length()==0){
					DialogUtil.showTypedDialog(activity, activity.getString(R.string.errorValue35), false);
					return formIsCompleted;
				}
				if(!Validator.isPositiveIntegerMaxDigits(mortgageAmount, 7)){
					DialogUtil.showTypedDialog(activity, activity.getString(R.string.errorValue36), false);
					return formIsCompleted;
				}
			}			
		}

		// Other property is copied every time and may be empty; the other-loan detail is copied
		// only when yes is checked.
		userInfo.property.format= otherPropertyValue.getText().toString(); 
		if(yesOtherLoan.isChecked()){
			userInfo.property.detail = otherLoanValue.getText().toString(); 
			if(userInfo.property.detail.length()==0){
				DialogUtil.showTypedDialog(activity, activity.getString(R.string.errorValue39), false);
				return formIsCompleted;
			}			
		}
		// The company, card, business-member and introducer branches check values already stored
		// in userInfo, not the current text of their fields.
		if(yesCompany.isChecked()){			
			if(userInfo.property.path.length()==0){
				DialogUtil.showTypedDialog(activity, activity.getString(R.string.errorValue41), false);
				return formIsCompleted;
			}
			if(userInfo.property.mime.length()==0){
				DialogUtil.showTypedDialog(activity, activity.getString(R.string.errorValue42), false);
				return formIsCompleted;
			}
			if(!Validator.isPositiveIntegerMaxDigits(userInfo.property.mime,3)){
				DialogUtil.showTypedDialog(activity, activity.getString(R.string.errorValue43), false);
				return formIsCompleted;
			}
		}
		if(yesCard.isChecked()){			
			if(userInfo.property.width.length()==0){
				DialogUtil.showTypedDialog(activity, activity.getString(R.string.errorValue44), false);
				return formIsCompleted;
			}
			if(!Validator.isPositiveIntegerMaxDigits(userInfo.property.width,3)){
				DialogUtil.showTypedDialog(activity, activity.getString(R.string.errorValue45), false);
				return formIsCompleted;
			}
			if(yesCardLoan.isChecked()){
				if(userInfo.property.duration.length()==0){
					DialogUtil.showTypedDialog(activity, activity.getString(R.string.errorValue46), false);
					return formIsCompleted;
				}
				if(!Validator.isPositiveIntegerMaxDigits(userInfo.property.duration,3)){
					DialogUtil.showTypedDialog(activity, activity.getString(R.string.errorValue47), false);
					return formIsCompleted;
				}
			}
		}
		if(yesBusinessMember.isChecked()){
			if(userInfo.businessCircles.length()==0){
				DialogUtil.showTypedDialog(activity, activity.getString(R.string.errorValue48), false);
				return formIsCompleted;
			}
		}
		if(yesIntroduce.isChecked()){
			if(userInfo.introducer.length()==0){
				DialogUtil.showTypedDialog(activity, activity.getString(R.string.errorValue49), false);
				return formIsCompleted;
			}
		}
		formIsCompleted = true;
		return formIsCompleted;
	}
	/**
	 * Name, profession and primary number are always filled locked, whatever enabled says; the
	 * rest follow enabled.
	 */
	final void fillForm(boolean enabled){
		fillName(false);
		fillProfession(false);
		fillPrimaryTel(false);
		fillAge(enabled);
		fillEducation(enabled);
		fillCareer(enabled);
		fillIncome(enabled);
		fillSecondaryTel(enabled);
		fillIncome(enabled);
		fillSocialSecurityTime(enabled);
		fillCreditCardMax(enabled);
		fillLive(enabled);
		fillMarriage(enabled);
		fillGender(enabled);
		fillSocialSecurity(enabled);
		fillCredit(enabled);
		fillHouse(enabled);
		fillOtherProperty(enabled);
		fillOtherLoan(enabled);
		fillCompany(enabled);
		fillCard(enabled);
		fillBusinessMember(enabled);
		fillIntroduce(enabled);
	}
	/**
	 * Maps the state string to a label and an active flag. An inactive state locks the form and
	 * hides the modify button, and an active one unlocks the form and shows it.
	 */
	public void showStateMessage(String state){
		int id = ResourceMapper.userStateStringId(state);
		stateText.setText(id);
		boolean active = ResourceMapper.isStateActive(state);
		if(!active){
			fillForm(false);
			modifyButton.setVisibility(View.GONE);
		}else{
			fillForm(true);
			modifyButton.setVisibility(View.VISIBLE);
		}
	}
	/**
	 * Unlike showStateMessage, this leaves the modify button's visibility as it was.
	 */
	public void showStateResource(int id,boolean isChangeState){
		stateText.setText(id);
		fillForm(isChangeState);
	}
}
