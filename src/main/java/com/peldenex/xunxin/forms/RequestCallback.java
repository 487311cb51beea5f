/*
 * Connects a user-info load to the page and an optional ProgressCallback. onSuccess starts the
 * progress, onData installs the returned UserInfo and fills the form, and onFailure passes on the
 * error code and message.
 */
package com.peldenex.xunxin.forms;

import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.common.ResourceMapper;
import com.peldenex.xunxin.model.UserInfo;

class RequestCallback implements Callbacks.ResultCallback {

    RequestCallback(UserInfoPage userInfoPage, Callbacks.ProgressCallback progressCallback) {
       this.owner=userInfoPage;
       this.callback=progressCallback;
    }

    final UserInfoPage owner;
    private final Callbacks.ProgressCallback callback;

    @Override
    public void onSuccess() {

        if(callback!=null){
            callback.onStart();
        }
    }

    @Override
    public void onData(Object o) {
        // The cast runs first and unconditionally, so owner.userInfo is replaced even when nothing
        // below runs; an object that is not a UserInfo throws ClassCastException.
        owner.userInfo=(UserInfo) o;
        // Filling, finishing the progress and the state message all need both a progress callback
        // and loaded data.
        if(callback!=null&&owner.userInfo!=null){
            owner.fillForm(true);
            callback.onFinish();
            owner.showStateMessage(owner.userInfo.dataState);

            // When AppConfig.balance is in an active state, the form is filled again; when
            // isState4 also holds, name, profession and primary telephone are filled too.
            if(ResourceMapper.isStateActive(AppConfig.balance)){
                owner.fillForm(true);
                if(ResourceMapper.isState4(AppConfig.balance)){
                    owner.fillName(true);
                    owner.fillProfession(true);
                    owner.fillPrimaryTel(true);
                }
            }
        }
    }

    @Override
    public void onFailure(int errorCode, String error) {
        if(callback!=null){
            callback.onError(errorCode,error);
        }
    }
}
