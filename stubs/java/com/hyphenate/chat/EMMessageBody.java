// Stand-in for the Hyphenate chat SDK: a message's content.
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
