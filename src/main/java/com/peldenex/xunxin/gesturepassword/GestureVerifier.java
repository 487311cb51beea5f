package com.peldenex.xunxin.gesturepassword;

/**
 * What a GestureLockView reports about the gesture drawn on it.
 */
public class GestureVerifier {

    /**
     * Order on a lift: onInputChanged, then onVerifySucceed or onVerifyFailed on verifying pads
     * only.
     */
    public interface GestureVerifyCallback {
        /** A gesture was drawn; its points as digits 1-9 in drawing order. */
        void onInputChanged(String password);

        void onVerifySucceed();

        void onVerifyFailed();
    }
}
