/*
 * Checked exception that pairs an integer error code with an optional error message.
 */
package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.data.exception;

import annotation.Nullable;

public final class ApiException extends Exception {
    
    public final int errorCode;
    
    @Nullable
    public final String errorMessage; // 存错误消息的nullable String字段
    
    public ApiException(int errorCode, @Nullable String errorMessage) {
        // A null message reaches Exception as an empty string, so getMessage() never returns null,
        // while errorMessage keeps the original null.
        super(errorMessage == null ? "" : errorMessage); // 调用父类构造函数
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
    
    @Nullable
    public final String getErrorMessage() {
        return this.errorMessage;
    }
    
    public final int getErrorCode() {
        return this.errorCode;
    }
}
