// Stand-in for the UTE watch SDK (com.yc.nadalsdk): the called members only; the watch answers with values set here.
package com.yc.nadalsdk.bean;

public class HonorAccountConfig {
    private String currentHuid;

    public String getCurrentHuid() { return currentHuid; }
    public void setCurrentHuid(String currentHuid) { this.currentHuid = currentHuid; }
}
