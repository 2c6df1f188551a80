// Stand-in for the MediaTek Wearable SDK's Controller: a command channel of one type on the watch link.
package com.mediatek.wearable;

import java.util.HashSet;

public class Controller {

    private final String name;
    private final int cmdType;
    private HashSet<String> receiverTags;

    public Controller(String name, int cmdType) {
        this.name = name;
        this.cmdType = cmdType;
    }

    public void init() {
    }

    public void tearDown() {
    }

    public void onConnectionStateChange(int connectionState) {
    }

    /** Data the watch sent on this controller's command type. */
    public void onReceive(byte[] receivedData) {
    }

    /** Sends "tag data" to the watch through WearableManager. */
    public void send(String senderTag, byte[] data, boolean waitResponse, boolean outBox, int delay) {
        WearableManager.getInstance().send(this, senderTag, data);
    }

    public String getName() {
        return name;
    }

    public int getCmdType() {
        return cmdType;
    }

    public HashSet<String> getReceiverTags() {
        return receiverTags;
    }

    public void setReceiverTags(HashSet<String> receiverTags) {
        this.receiverTags = receiverTags;
    }
}
