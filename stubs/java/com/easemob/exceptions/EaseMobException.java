// Stand-in for the Easemob chat SDK 2.x: the error the in-process service throws, e.g. for an account that exists.
package com.easemob.exceptions;

public class EaseMobException extends Exception {
    private final int errorCode;

    public EaseMobException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
