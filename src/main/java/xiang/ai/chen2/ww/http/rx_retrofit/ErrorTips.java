/*
 * Maps a request failure to a message for the user and wraps both in ResponeThrowable, keeping the
 * original exception as the cause.
 */
package xiang.ai.chen2.ww.http.rx_retrofit;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * Turns a request failure into a text for the user.
 */
public class ErrorTips {

    public static ResponeThrowable handleException(Throwable e) {
        String message;
        if (e instanceof SocketTimeoutException) {
            message = "连接超时，请稍后重试";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            message = "网络连接失败，请检查网络";
        } else if (e instanceof HttpException) {
            // Example: an HTTP 502 reply gives the server-error text with 502 in the parentheses.
            message = "服务器错误（" + ((HttpException) e).code() + "）";
        } else if (e instanceof JsonParseException || e instanceof JSONException) {
            message = "数据解析错误";
        } else {
            // Any other failure shows its own message, or the fixed unknown-error text when that
            // message is null.
            message = e.getMessage() == null ? "未知错误" : e.getMessage();
        }
        return new ResponeThrowable(e, message);
    }

    public static class ResponeThrowable extends Exception {
        /**
         * A public copy of the message, so callers can read it as a field as well as through
         * getMessage.
         */
        public String message;

        public ResponeThrowable(Throwable cause, String message) {
            super(message, cause);
            this.message = message;
        }
    }
}
