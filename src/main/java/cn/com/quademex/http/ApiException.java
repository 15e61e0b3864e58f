/*
 * Runtime error carrying a server error code and message; RetryFunction does not retry it and
 * ApiSubscriber shows its message in a toast.
 */
package cn.com.quademex.http;

/**
 * 服务器返回的业务错误：code 为响应中的错误码，message 为错误信息
 */
public class ApiException extends RuntimeException {

    /**
     * Stays 0 when built with the message-only constructor.
     */
    public int code;

    public ApiException(String message) {
        super(message);
    }

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }
}
