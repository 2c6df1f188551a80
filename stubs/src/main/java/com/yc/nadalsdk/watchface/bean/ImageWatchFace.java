// Stand-in for the UTE watch SDK (com.yc.nadalsdk): the called members only; the watch answers with values set here.
package com.yc.nadalsdk.watchface.bean;

import java.util.List;


public class ImageWatchFace {
    private final List<ImageWatchFaceConfig.ImageInfoConfig> imageInfoList;
    private final int maxCount;
    private final int positionIndex;
    private final int watchFaceCount;

    public ImageWatchFace(List<ImageWatchFaceConfig.ImageInfoConfig> imageInfoList, int maxCount, int positionIndex, int watchFaceCount) {
        this.imageInfoList = imageInfoList;
        this.maxCount = maxCount;
        this.positionIndex = positionIndex;
        this.watchFaceCount = watchFaceCount;
    }

    public List<ImageWatchFaceConfig.ImageInfoConfig> getImageInfoList() { return imageInfoList; }
    public int getMaxCount() { return maxCount; }
    public int getPositionIndex() { return positionIndex; }
    public int getWatchFaceCount() { return watchFaceCount; }
}
