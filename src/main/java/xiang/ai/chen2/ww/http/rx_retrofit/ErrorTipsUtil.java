package xiang.ai.chen2.ww.http.rx_retrofit;

/**
 * Declares no fields or methods, so instances carry no state or behaviour.
 */
public class ErrorTipsUtil {
}
