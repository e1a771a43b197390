// Stand-in for com.alibaba.sdk.android.push.notification.CPushMessage (Aliyun push SDK, which no registry
// serves). Own code written from the app's calls; not the SDK's source.
package com.alibaba.sdk.android.push.notification;

/** A push message (not a notification): an id, a title and a content. */
public class CPushMessage {
    private String messageId;
    private String title;
    private String content;

    public CPushMessage(String messageId, String title, String content) {
        this.messageId = messageId;
        this.title = title;
        this.content = content;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
