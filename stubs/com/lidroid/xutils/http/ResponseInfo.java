/* Stand-in for lidroid xUtils 2's ResponseInfo: the answer's body. */
package com.lidroid.xutils.http;

public final class ResponseInfo<T> {
    public final T result;

    public ResponseInfo(T result) {
        this.result = result;
    }
}
