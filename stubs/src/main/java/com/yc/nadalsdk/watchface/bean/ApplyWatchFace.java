// Stand-in for the UTE watch SDK (com.yc.nadalsdk): the called members only; the watch answers with values set here.
package com.yc.nadalsdk.watchface.bean;

public class ApplyWatchFace {
    private String id;
    private int operate;
    private String version;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public int getOperate() { return operate; }
    public void setOperate(int operate) { this.operate = operate; }
    public String getVersion() { return version; }
    public void setVersion(String version) { this.version = version; }
}
