package com.peldenex.xunxin.response;

import android.app.Activity;

import com.peldenex.xunxin.callback.Callbacks;

/**
 * Every override passes its arguments unchanged to ApiClient, so behaviour is exactly the
 * superclass's. A subclass can hook one endpoint by changing only that method.
 */
public class ForwardingCallbackHandler extends ApiClient {
    @Override
    public void fetchUserInfo(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        // Forwarding keeps the superclass contract: the callback is reached on the activity's UI
        // thread once the request finishes.
        super.fetchUserInfo(activity, data, callback);
    }

    @Override
    public void submitApplication(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        super.submitApplication(activity, data, callback);
    }

    @Override
    public void fetchProfile(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        super.fetchProfile(activity, data, callback);
    }

    /**
     * Unlike most overrides here this one takes a UserCallback rather than a ResultCallback, so
     * the superclass picks a different delivery path for it.
     */
    @Override
    public void fetchWithDetailCallback(Activity activity, byte[] data, Callbacks.UserCallback callback) {
        super.fetchWithDetailCallback(activity, data, callback);
    }

    @Override
    public void fetchLoanList(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        super.fetchLoanList(activity, data, callback);
    }

    @Override
    public void fetchProductList(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        super.fetchProductList(activity, data, callback);
    }

    /**
     * This override takes an InfoCallback; the callback type passed up must match the superclass
     * signature or the call binds to a different overload.
     */
    @Override
    public void fetchWithProfileCallback(Activity activity, byte[] data, Callbacks.InfoCallback callback) {
        super.fetchWithProfileCallback(activity, data, callback);
    }

    @Override
    public void fetchWithFetchCallback(Activity activity, byte[] data, Callbacks.ListCallback callback) {
        super.fetchWithFetchCallback(activity, data, callback);
    }

    @Override
    public void fetchRepayments(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        super.fetchRepayments(activity, data, callback);
    }

    @Override
    public void fetchContacts(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        super.fetchContacts(activity, data, callback);
    }

    @Override
    public void fetchCredit(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        super.fetchCredit(activity, data, callback);
    }

    @Override
    public void fetchRecords(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        super.fetchRecords(activity, data, callback);
    }

    @Override
    public void fetchExtra(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        super.fetchExtra(activity, data, callback);
    }

    /**
     * The name is kept exactly as ApiClient declares it; renaming here alone would break the
     * override.
     */
    @Override
    public void fetchItemsK(Activity activity, byte[] data, Callbacks.ResultCallback callback) {
        super.fetchItemsK(activity, data, callback);
    }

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
}
