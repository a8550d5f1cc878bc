package xiang.ai.chen2.ww.entry;

/**
 * 文件描述：申请提现成功
 */

public class ApplyRefectSuccess {

}
