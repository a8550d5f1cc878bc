/*
 * Event payload carrying which drawer side opened, as an int fixed at construction.
 */
package xiang.ai.chen2.ww.entry;

/**
 * 侧滑打开 (EventBus): 1 左侧, 2 右侧
 */
public class DrawerOpened {
    private int type;

    public DrawerOpened(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
