// Stand-in for com.huawei.hms.push.RemoteMessage (Huawei HMS Push is not served): a push message
// whose data is the payload string.
package com.huawei.hms.push;

public class RemoteMessage {

    private final String data;

    public RemoteMessage(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
