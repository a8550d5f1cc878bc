// Stand-in for the Hyphenate chat SDK: start-up settings (none are used here).
package com.hyphenate.chat;

public class EMOptions {
}
