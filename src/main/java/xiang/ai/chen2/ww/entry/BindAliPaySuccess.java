package xiang.ai.chen2.ww.entry;

/**
 * 文件描述：绑定支付宝成功
 */

public class BindAliPaySuccess {

}
