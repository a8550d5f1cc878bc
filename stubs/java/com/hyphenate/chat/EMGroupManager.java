// Stand-in for the Hyphenate chat SDK: groups (the stand-in keeps none).
package com.hyphenate.chat;

public class EMGroupManager {
    public void loadAllGroups() {
    }
}
