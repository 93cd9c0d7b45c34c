// Stand-in for the Getui push SDK's notification message (no members are used).
package com.igexin.sdk.message;

public class GTNotificationMessage {
}
