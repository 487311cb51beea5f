/*
 * Download exception subtype built from a message only, leaving the inherited detail null.
 */
package com.peldenex.xunxin.download.exception;

public class DownloadStateException extends DownloadException
{
    private static final long serialVersionUID = 1L;
    public DownloadStateException(String detailMessage){
        super(detailMessage);
    }
}
