package com.zendatia.hxsdlibrary.http;

/**
 * 阿里网关的异常
 */
public class ApiGateWayError extends Exception {

    /**
     * Constructs a new {@code Exception} that includes the current stack trace.
     */
    public ApiGateWayError() {
    }

    /**
     * Constructs a new {@code Exception} with the current stack trace and the
     * specified detail message.
     *
     * @param detailMessage the detail message for this exception.
     */
    public ApiGateWayError(String detailMessage) {
        super(detailMessage);
    }

    /**
     * Constructs a new {@code Exception} with the current stack trace, the
     * specified detail message and the specified cause.
     *
     * @param detailMessage the detail message for this exception.
     * @param throwable     the cause of this exception.
     */
    public ApiGateWayError(String detailMessage, Throwable throwable) {
        // The cause is kept, so the underlying failure stays visible in stack traces.
        super(detailMessage, throwable);
    }

    /**
     * Constructs a new {@code Exception} with the current stack trace and the
     * specified cause.
     *
     * @param throwable the cause of this exception.
     */
    public ApiGateWayError(Throwable throwable) {
        super(throwable);
    }

    /**
     * Fixed serialization id; changing it makes previously serialized instances of this exception
     * fail to deserialize.
     */
    private static final long serialVersionUID = 11548468L;
}
