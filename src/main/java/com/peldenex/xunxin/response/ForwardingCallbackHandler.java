/*
 * Gives the api handlers a second set of entry points onto ApiClient's reply handlers. Each alias
 * method below passes its activity, raw reply bytes and callback unchanged to a single inherited
 * fetch or submit method, and each override above them only calls ApiClient's method of the same
 * name. No state is kept here, so the parsing, the thread the callback runs on and any failure all
 * come from the ApiClient method reached. The aliases call those methods without super, so a
 * subclass that overrides one fetch method changes every alias that reaches it.
 */
package com.peldenex.xunxin.response;

import android.app.Activity;

import com.peldenex.xunxin.callback.Callbacks;

/**
 * Adds no fields. Every method returns void, so a caller gets a reply's outcome through the
 * callback it passed, never through a return value.
 */
public class ForwardingCallbackHandler extends ApiClient {
    @Override
    public void fetchUserInfo(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        super.fetchUserInfo(activity, data, callback);
    }

    /**
     * The three complaint-upload aliases, parseUploadResult, forwardCode and parseUpload, all
     * reach this method, so a change here alters all three.
     */
    @Override
    public void submitApplication(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        super.submitApplication(activity, data, callback);
    }

    /**
     * Reached by parseSubmitUserInfo and handleSubmitUserInfo.
     */
    @Override
    public void fetchProfile(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        super.fetchProfile(activity, data, callback);
    }

    /**
     * Takes a UserCallback instead of a ResultCallback, which is why parseUser and
     * handleSucceedFinancingUser, the two aliases that reach it, declare that callback type.
     */
    @Override
    public void fetchWithDetailCallback(Activity activity, byte[] data, Callbacks.UserCallback callback) {
        super.fetchWithDetailCallback(activity, data, callback);
    }

    /**
     * Reached by the bank-card aliases parseBankCards and handleBankCard.
     */
    @Override
    public void fetchLoanList(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        super.fetchLoanList(activity, data, callback);
    }

    /**
     * Reached by parseRegisterAmount and parseRegisterAmountResponse.
     */
    @Override
    public void fetchProductList(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        super.fetchProductList(activity, data, callback);
    }

    /**
     * Takes an InfoCallback. The four aliases declared with that callback type all reach this
     * method, including the InfoCallback overload of parseInfo.
     */
    @Override
    public void fetchWithProfileCallback(Activity activity, byte[] data, Callbacks.InfoCallback callback) {
        super.fetchWithProfileCallback(activity, data, callback);
    }

    /**
     * Takes a ListCallback, the only callback type of that kind in this class's signatures.
     */
    @Override
    public void fetchWithFetchCallback(Activity activity, byte[] data, Callbacks.ListCallback callback) {
        super.fetchWithFetchCallback(activity, data, callback);
    }

    /**
     * Reached by handleInvestmentResponse and handleInvestment.
     */
    @Override
    public void fetchRepayments(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        super.fetchRepayments(activity, data, callback);
    }

    @Override
    public void fetchContacts(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        super.fetchContacts(activity, data, callback);
    }

    /**
     * Reached only by parseList. It is a different method from fetchRecords, which the other
     * black-list aliases use.
     */
    @Override
    public void fetchCredit(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        super.fetchCredit(activity, data, callback);
    }

    /**
     * Reached by parseDetail, forwardInfo and the ResultCallback overload of parseInfo.
     */
    @Override
    public void fetchRecords(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        super.fetchRecords(activity, data, callback);
    }

    @Override
    public void fetchExtra(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        super.fetchExtra(activity, data, callback);
    }

    @Override
    public void fetchItemsK(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        super.fetchItemsK(activity, data, callback);
    }

    /**
     * Reached by the three user-info aliases. It is separate from fetchUserDetail, which
     * parseAgent uses, and from fetchUserInfo, which the phone-code aliases use.
     */
    @Override
    public void fetchUserData(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        super.fetchUserData(activity, data, callback);
    }

    @Override
    public void fetchUserDetail(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        super.fetchUserDetail(activity, data, callback);
    }

    @Override
    public void fetchAccount(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        super.fetchAccount(activity, data, callback);
    }

    @Override
    public void fetchOrders(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        super.fetchOrders(activity, data, callback);
    }

    /**
     * Reached by the three recharge-status aliases, but not by handleRechargeResult, which goes to
     * fetchFeedback.
     */
    @Override
    public void fetchStatus(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        super.fetchStatus(activity, data, callback);
    }

    @Override
    public void fetchBills(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        super.fetchBills(activity, data, callback);
    }

    @Override
    public void fetchNotices(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        super.fetchNotices(activity, data, callback);
    }

    @Override
    public void fetchSettings(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        super.fetchSettings(activity, data, callback);
    }

    /**
     * Separate from fetchSettings. The apply-state aliases reach this one, while the
     * register-status aliases reach fetchSettings.
     */
    @Override
    public void fetchSettingsAlt(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        super.fetchSettingsAlt(activity, data, callback);
    }

    @Override
    public void fetchVersion(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        super.fetchVersion(activity, data, callback);
    }

    @Override
    public void fetchBanners(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        super.fetchBanners(activity, data, callback);
    }

    @Override
    public void fetchFeedback(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        super.fetchFeedback(activity, data, callback);
    }

    @Override
    public void fetchFaq(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        super.fetchFaq(activity, data, callback);
    }

    @Override
    public void fetchAnnouncements(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        super.fetchAnnouncements(activity, data, callback);
    }

    @Override
    public void fetchPolicy(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        super.fetchPolicy(activity, data, callback);
    }

    @Override
    public void fetchAgreement(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        super.fetchAgreement(activity, data, callback);
    }

    @Override
    public void fetchHelp(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        super.fetchHelp(activity, data, callback);
    }

    @Override
    public void fetchCities(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        super.fetchCities(activity, data, callback);
    }

    @Override
    public void fetchBranches(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        super.fetchBranches(activity, data, callback);
    }

    @Override
    public void fetchChannels(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        super.fetchChannels(activity, data, callback);
    }

    @Override
    public void fetchCategories(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        super.fetchCategories(activity, data, callback);
    }

    // The names the api handlers call, each joined to the parser that reads that reply.

    // login: the user reply
    public void parseUser(Activity activity, byte[] data, Callbacks.UserCallback callback) {
        // Both user aliases call fetchWithDetailCallback without super, so a subclass override of
        // that method is what they run.
        fetchWithDetailCallback(activity, data, callback);
    }
    public void handleSucceedFinancingUser(Activity activity, byte[] data, Callbacks.UserCallback callback) {
        fetchWithDetailCallback(activity, data, callback);
    }

    // phone-number replies read through an InfoCallback
    public void parseInfo(Activity activity, byte[] data, Callbacks.InfoCallback callback) {
        // Overloaded with the parseInfo further down. Java picks the overload at compile time from
        // the declared type of the callback argument: an InfoCallback lands on
        // fetchWithProfileCallback, and a ResultCallback lands on fetchRecords. Changing a
        // caller's variable type therefore switches which reply handler runs.
        fetchWithProfileCallback(activity, data, callback);
    }
    public void parseRecord(Activity activity, byte[] data, Callbacks.InfoCallback callback) {
        fetchWithProfileCallback(activity, data, callback);
    }
    /**
     * parseRegisterResponse and forwardRegister share parseInfo's target, so all four InfoCallback
     * aliases give the same result for the same bytes.
     */
    public void parseRegisterResponse(Activity activity, byte[] data, Callbacks.InfoCallback callback) {
        fetchWithProfileCallback(activity, data, callback);
    }
    public void forwardRegister(Activity activity, byte[] data, Callbacks.InfoCallback callback) {
        fetchWithProfileCallback(activity, data, callback);
    }

    // register: the new user
    public void parseRegisterAmount(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        // Both register-amount names are interchangeable at a call site, because each reaches
        // fetchProductList with its arguments untouched.
        fetchProductList(activity, data, callback);
    }
    public void parseRegisterAmountResponse(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        fetchProductList(activity, data, callback);
    }

    // news
    public void handleNewsResponse(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        // The two news names reach fetchAgreement, not a news-specific method. A change to
        // fetchAgreement therefore changes how news replies are handled.
        fetchAgreement(activity, data, callback);
    }
    public void handleNews(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        fetchAgreement(activity, data, callback);
    }

    // biddings list
    public void handleInvestmentResponse(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        // Both names reach fetchRepayments with the same arguments, so either can replace the
        // other.
        fetchRepayments(activity, data, callback);
    }
    public void handleInvestment(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        fetchRepayments(activity, data, callback);
    }

    // bidding detail
    public void parseInvestmentDetail(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        // The three detail names, including fetchInvestmentDetail, all reach fetchCategories.
        fetchCategories(activity, data, callback);
    }
    public void forwardInvestmentDetail(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        fetchCategories(activity, data, callback);
    }
    public void fetchInvestmentDetail(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        fetchCategories(activity, data, callback);
    }

    // bidding surplus money
    public void parseBiddingAmount(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        // Both surplus-money names reach fetchNotices.
        fetchNotices(activity, data, callback);
    }
    public void handleBiddingAmount(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        fetchNotices(activity, data, callback);
    }

    // user info
    public void parseUserInfo(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        // The three user-info names reach fetchUserData and give identical results for the same
        // bytes.
        fetchUserData(activity, data, callback);
    }
    public void handleGetUserInfo(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        fetchUserData(activity, data, callback);
    }
    public void handleUserInfo(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        fetchUserData(activity, data, callback);
    }

    // user bank account
    public void parseBankCards(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        // Both names reach fetchLoanList, so a caller may use either.
        fetchLoanList(activity, data, callback);
    }
    public void handleBankCard(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        fetchLoanList(activity, data, callback);
    }

    // agent statistics
    public void parseAgent(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        // Reaches fetchUserDetail, not the fetchUserData used by the user-info names above.
        fetchUserDetail(activity, data, callback);
    }

    // complaint upload
    public void parseUploadResult(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        // All three upload names reach submitApplication unchanged.
        submitApplication(activity, data, callback);
    }
    public void forwardCode(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        submitApplication(activity, data, callback);
    }
    public void parseUpload(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        submitApplication(activity, data, callback);
    }

    // bank products
    public void parseBody(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        // Both bank-product names reach fetchItemsK.
        fetchItemsK(activity, data, callback);
    }
    public void forwardList(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        fetchItemsK(activity, data, callback);
    }

    // banks
    public void parseData(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        // The three bank names reach fetchExtra, which makes them interchangeable.
        fetchExtra(activity, data, callback);
    }
    public void forwardProduct(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        fetchExtra(activity, data, callback);
    }
    public void parseProduct(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        fetchExtra(activity, data, callback);
    }

    // black list
    public void parseDetail(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        fetchRecords(activity, data, callback);
    }
    public void forwardInfo(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        fetchRecords(activity, data, callback);
    }
    /**
     * Overloaded with the InfoCallback parseInfo above. This one is chosen when the callback
     * argument is declared as a ResultCallback, and it joins parseDetail and forwardInfo on
     * fetchRecords.
     */
    public void parseInfo(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        fetchRecords(activity, data, callback);
    }

    // black list, raw values
    public void parseList(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        // Reaches fetchCredit, unlike the other black-list names, which reach fetchRecords.
        fetchCredit(activity, data, callback);
    }

    // online account money
    public void handlePaymentResponse(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        // The three account-money names reach fetchPolicy.
        fetchPolicy(activity, data, callback);
    }
    public void handleRechargeStatus(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        fetchPolicy(activity, data, callback);
    }
    public void handleRechargeCard(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        fetchPolicy(activity, data, callback);
    }

    // apply state
    public void handleApplyForState(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        // Both apply-state names reach fetchSettingsAlt, not fetchSettings.
        fetchSettingsAlt(activity, data, callback);
    }
    public void handleApplyState(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        fetchSettingsAlt(activity, data, callback);
    }

    // my financings
    public void handleData(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        // The three financing names reach fetchBanners.
        fetchBanners(activity, data, callback);
    }
    public void handleFinancingDetail(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        fetchBanners(activity, data, callback);
    }
    public void handleDataFetch(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        fetchBanners(activity, data, callback);
    }

    // withdraw history
    public void parseLoanQuery(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        // The three withdraw-history names reach fetchFaq.
        fetchFaq(activity, data, callback);
    }
    public void handleLoanRecord(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        fetchFaq(activity, data, callback);
    }
    public void handleDataUpdate(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        fetchFaq(activity, data, callback);
    }

    // my credit
    public void handleResponse(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        // The three credit names reach fetchCities.
        fetchCities(activity, data, callback);
    }
    public void handleContract(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        fetchCities(activity, data, callback);
    }
    public void handleAccountData(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        fetchCities(activity, data, callback);
    }

    // my invests (fund records)
    public void parseLoanApply(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        // The three fund-record names reach fetchAnnouncements.
        fetchAnnouncements(activity, data, callback);
    }
    public void handleFinancingStatus(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        fetchAnnouncements(activity, data, callback);
    }
    public void handleOrder(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        fetchAnnouncements(activity, data, callback);
    }

    // my biddings
    public void parseCardBind(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        // Both bidding names reach fetchVersion.
        fetchVersion(activity, data, callback);
    }
    public void handleUserInfoBind(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        fetchVersion(activity, data, callback);
    }

    // status: phone code sent / checked
    public void parseValidCodeResult(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        // The four phone-code names reach fetchUserInfo, which is separate from the fetchUserData
        // used for user info.
        fetchUserInfo(activity, data, callback);
    }
    public void parseResult(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        fetchUserInfo(activity, data, callback);
    }
    public void forwardValidCode(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        fetchUserInfo(activity, data, callback);
    }
    public void parseValidCodeResponse(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        fetchUserInfo(activity, data, callback);
    }

    // status: user info completed
    public void parseSubmitUserInfo(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        // Both submit names reach fetchProfile.
        fetchProfile(activity, data, callback);
    }
    public void handleSubmitUserInfo(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        fetchProfile(activity, data, callback);
    }

    // status: financing
    public void parseFinancingSucceed(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        // Both financing-status names reach fetchContacts.
        fetchContacts(activity, data, callback);
    }
    public void handleSucceedFinancing(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        fetchContacts(activity, data, callback);
    }

    // status: apply with user info, profile
    public void handleRegisterUser(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        // Both register names, handleRegisterUser and handleRegisterTtUser, reach fetchSettings.
        fetchSettings(activity, data, callback);
    }
    public void handleRegisterTtUser(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        fetchSettings(activity, data, callback);
    }

    // status: i_wanna_*
    public void handleServiceResponse(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        // The three names under this heading reach fetchAccount.
        fetchAccount(activity, data, callback);
    }
    public void handleCommonResponse(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        fetchAccount(activity, data, callback);
    }
    public void handleGeneric(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        fetchAccount(activity, data, callback);
    }

    // status: bid
    public void parseBidding(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        // Both bid names reach fetchOrders.
        fetchOrders(activity, data, callback);
    }
    public void forwardBidding(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        fetchOrders(activity, data, callback);
    }

    // status: recharge
    public void handleRechargeResponse(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        // The three recharge names reach fetchStatus. handleRechargeResult is not among them.
        fetchStatus(activity, data, callback);
    }
    public void handleRecharge(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        fetchStatus(activity, data, callback);
    }
    public void handleRechargeOrder(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        fetchStatus(activity, data, callback);
    }

    // status: withdraw
    public void handleRechargeResult(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        // handleRechargeResult sits with the withdraw names and reaches fetchFeedback, not the
        // fetchStatus used by the recharge names above.
        fetchFeedback(activity, data, callback);
    }
    public void parseRecharge(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        fetchFeedback(activity, data, callback);
    }

    // status: password reset
    public void parseRegister(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        // The three password-reset names reach fetchHelp.
        fetchHelp(activity, data, callback);
    }
    public void forwardRegisterStep(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        fetchHelp(activity, data, callback);
    }
    public void parseRegisterCount(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        fetchHelp(activity, data, callback);
    }

    // status: withdraw cancelled
    public void parseLoanRepay(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        // Both cancel names reach fetchBranches.
        fetchBranches(activity, data, callback);
    }
    public void forwardDetail(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        fetchBranches(activity, data, callback);
    }

    // status: plain succeed
    public void parseSucceed(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        // The three plain-success names reach fetchChannels.
        fetchChannels(activity, data, callback);
    }
    public void parseSucceedResponse(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        fetchChannels(activity, data, callback);
    }
    public void handleSucceedResult(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        fetchChannels(activity, data, callback);
    }
}
