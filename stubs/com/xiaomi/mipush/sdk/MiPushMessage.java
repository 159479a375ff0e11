// Stand-in for com.xiaomi.mipush.sdk.MiPushMessage (Xiaomi MiPush is not served): a pushed
// message and its content.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

public class MiPushMessage implements Serializable {

    private final String content;

    public MiPushMessage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
