package xiang.ai.chen2.ww.entry;

/**
 * 文件描述：关闭侧滑
 */

public class CloseleftDraw {
}
