/* Stand-in for lidroid xUtils 2's HttpException: a failed request, with the HTTP status if any. */
package com.lidroid.xutils.exception;

public class HttpException extends Exception {
    public HttpException(int code, String msg) {
        super(code + " " + msg);
    }

    public HttpException(Throwable cause) {
        super(cause);
    }
}
