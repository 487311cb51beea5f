/*
 * Declares listener interfaces, all nested in one holder class with no fields or logic of its own.
 * Callers use them to receive outcomes: start signals, success, typed or untyped results,
 * progress, and error paths that mostly carry an int code with text. Nothing here fixes when or in
 * what order the methods fire; the code that invokes them decides.
 */
package com.peldenex.xunxin.callback;

import com.peldenex.xunxin.model.AccountInfo;
import com.peldenex.xunxin.model.CompositeInfo;
import com.peldenex.xunxin.model.ContactDetails;
import com.peldenex.xunxin.model.SimpleRecord;

import java.util.List;

public class Callbacks {
        
        
        /**
         * 网络请求的回调函数
         */
        public interface ResultCallback {
                /**
                 * Completion is split three ways: a bare success signal, a failure with a numeric
                 * code and message, and an untyped payload the receiver must cast.
                 */
                public void onSuccess();
                public void onFailure(int code,String msg);
                public void onData(Object object);
        }
        
        public interface ValueCallback {
                /**
                 * Code and payload arrive together in one call, so the receiver must tell success
                 * from failure by the code alone.
                 */
                void onResult(int code,Object object);
        }
        
        public interface ObjectCallback {
                void onStart();
                void onResult(Object object);
                void onError(int code,String error);
        }
        
        public interface UserCallback {
                void onError(int code,String result);
                void onUser(ContactDetails user);
        }
        
        public interface SimpleCallback {
                void onDone();
        }
        
        public interface ProgressCallback {
                void onStart();
                /**
                 * Progress comes as a pair, not a percentage; the receiver derives the fraction,
                 * e.g. 512 of 2048 gives 25%, and must guard against a size of zero.
                 */
                void onProgress(int currenSize,int size);
                void onError(int code,String result);
                void onFinish();
        }
        
        public interface DownloadListener {
                void onStart();
                void onFinish();
                void onError(int code,String result);
        }
        
        public interface ResponseCallback {
                void onResponse(CompositeInfo info);
                void onError(int code,String result);
                /**
                 * Unlike onError, this variant receives its code as a String.
                 */
                void onResult(String code,String result);
        }
        
        public interface ModelCallback {
                void onModel(CompositeInfo info);
        }
        
        public interface DownloadActionListener {
                        public void onStart();
                        public void onProgress(int process);
                        /**
                         * Sizes come total first, then downloaded, the reverse of
                         * ProgressCallback's current-then-total order.
                         */
                        public void onSpeed(int totalSize, int downloadSize);
                        /**
                         * The completed size arrives as a String, not a number.
                         */
                        public void onComplete(String completeSize);
                        public void cancel();
        }
        
        public interface InfoCallback {
                void onStart();
                void onInfo(SimpleRecord messageInfo);
                void onError(int code,String result);
        }
        
        public interface ListCallback {
                void onList(List<AccountInfo> contactList);
                void onError(int code, String msg);
                /**
                 * As in ResponseCallback, the String-coded result sits beside the int-coded error.
                 */
                void onResult(String code, String result);
        }
        
        public interface StatusCallback {
                void onStart();
                void onError(int code, String msg);
        }
        
        public interface TextCallback {
                void onText(String text);
                void onCode(int code);
                void onMessage(String message);
        }
        
        public interface CodeCallback {
                public void onSuccess(int code);
                public void onFailure(int code);
        }
        
        public interface MessageCallback {
                void onMessage(String message);
        }
        
}
