// Stand-in for the BELBEDOR watch SDK (com.yc.utesdk): the called members only; the watch answers through the SDK's listeners with values set here.
package com.yc.utesdk.listener;

import com.yc.utesdk.bean.SportsDataInfo;
import com.yc.utesdk.bean.SportsModeInfo;
import com.yc.utesdk.bean.SportsRealDataInfo;
import java.util.List;


public interface MultiSportsListener {
    void onMultiSportsSyncing();

    void onMultiSportsSyncSuccess(List<SportsDataInfo> list);

    void onMultiSportsSyncFail();

    void onMultiSportsStatus(boolean result, int status, int sportMode);

    void onMultiSportsRealData(SportsRealDataInfo info);

    void onQuerySportsMode(boolean result, int status, int sportsMode);

    void onSportsLocation(boolean result, int protocol);

    void onQuerySportsModeList(boolean result, int data1, int data2, List<SportsModeInfo> list);

    void onSetSportsModeList(boolean result);

    void onSportStatusChange(int sportState, int sportMode);
}
