// Stand-in for the Getui push SDK: a notification message (none are made here).
package com.igexin.sdk.message;

public class GTNotificationMessage {
}
