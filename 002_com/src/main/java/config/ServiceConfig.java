/*
 * Reports which device functions are switched on. Each function id is mapped to its 1-based
 * position in a fixed 38-entry list, and that position is tested as a bit in one of two stored
 * 24-bit masks read through SPUtil. isServiceEnabled handles a single id, while checkServices
 * handles a batch and returns the flags wrapped in a Response. indexOfService and toServiceIndexes
 * do the id-to-position conversion, and checkServiceEnabled does the bit test on a position. The
 * only state kept is the lazily created shared instance, and the masks are read on every call.
 */
package config;

import com.google.gson.Gson;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.log.LogUtils;
import com.yc.nadalsdk.utils.open.SPUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 自定一些控制开关
 */
public class ServiceConfig {
    public static ServiceConfig instance;

    /**
     * Each constant equals the number in its name; getServiceList mixes some of them with plain
     * numbers such as 42, 209 and 210.
     */
    public final int serviceType1 = 1;
    public final int serviceType2 = 2;
    public final int serviceType3 = 3;
    public final int serviceType4 = 4;
    public final int serviceType5 = 5;
    public final int serviceType6 = 6;
    public final int serviceType7 = 7;
    public final int serviceType8 = 8;
    public final int serviceType9 = 9;
    public final int serviceType10 = 10;
    public final int serviceType11 = 11;
    public final int serviceType12 = 12;
    public final int serviceType13 = 13;
    public final int serviceType14 = 14;
    public final int serviceType15 = 15;
    public final int serviceType16 = 16;
    public final int serviceType17 = 17;
    public final int serviceType18 = 18;
    public final int serviceType19 = 19;
    public final int serviceType20 = 20;

    public final int serviceType21 = 21;
    public final int serviceType22 = 22;
    public final int serviceType23 = 23;
    public final int serviceType24 = 24;
    public final int serviceType25 = 25;
    public final int serviceType26 = 26;
    public final int serviceType27 = 27;
    public final int serviceType28 = 28;
    public final int serviceType29 = 29;
    public final int serviceType30 = 30;
    public final int serviceType31 = 31;
    public final int serviceType32 = 32;
    public final int serviceType33 = 33;
    public final int serviceType34 = 34;
    public final int serviceType35 = 35;
    public final int serviceType36 = 36;
    public final int serviceType37 = 37;
    public final int serviceType38 = 38;


    /**
     * Synchronized lazy creation, so concurrent first calls all share one instance.
     */
    public static synchronized ServiceConfig getInstance() {
        if (instance == null) {
            instance = new ServiceConfig();
        }
        return instance;
    }

    public int isServiceEnabled(int serviceId) {
     // Always converts, so callers pass a raw id; an id absent from getServiceList becomes
     // position 0, and the method returns 0.
     return    checkServiceEnabled(serviceId,true);
    }

    /**
     * 判断该功能是否支持
     *
     * @param serviceId      功能id,或 convertToIndex 为 false 时的功能序号
     * @param convertToIndex 是否先把 serviceId 转成功能序号
     * @return 1 支持, 0 不支持
     */
    public final int checkServiceEnabled(int serviceId, boolean convertToIndex) {
        if (convertToIndex) {
            serviceId = indexOfService(serviceId);
        }
        int result;
        int fun;
        // With 38 list entries, positions 1 to 24 check the first mask and 25 to 38 check the
        // second. For example, id 209 sits at position 31 and tests bit (31-1)%24 = 6, value 64,
        // of the second mask.
        if (serviceId >= 1 && serviceId <= 24) {
            fun = SPUtil.getInstance().getCharacterisicFunctionList1();
        } else if (serviceId >= 25 && serviceId <= 48) {
            fun = SPUtil.getInstance().getCharacterisicFunctionList2();
        } else {
            LogUtils.d("serviceId 超过范围了");
            return 0;
        }
        // serviceType26 is first in the list, so it maps to position 1 and bit value 2^0 = 1 in
        // the first mask.
        int num = (int) Math.pow(2, (serviceId - 1) % 24);
        result = ((fun & num) == num) ? 1 : 0;
        return result;
    }


    public Response<List<Integer>> checkServices(List<Integer> result){
        // Ids missing from the list are dropped here, so the flag list can be shorter than the
        // input.
        List<Integer> messageTypes = toServiceIndexes(result);
        List<Integer> resultList = new ArrayList<>();
        for (int i = 0; i < messageTypes.size(); i++) {
            // Adds the 0 or 1 flag itself, in input order, rather than the id.
            resultList.add(checkServiceEnabled(messageTypes.get(i), false));
        }
        LogUtils.d("resultList =" + new Gson().toJson(resultList));
        // The fixed first argument is passed to Response unchanged on every call, whatever the
        // flags are.
        return new Response<List<Integer>>(100000,resultList);
    }

    /**
     * 完整的 serviceId 集合
     */
    public final List<Integer> getServiceList() {
        // Each id's place here defines its bit position, so adding, removing or reordering entries
        // moves the check for every id after it. A fresh list is returned on each call.
        return new ArrayList<>(Arrays.asList(
                serviceType26,
                serviceType8,
                42,
                serviceType4,
                44,
                serviceType3,
                serviceType1,
                serviceType35,
                serviceType31,
                serviceType29,
                serviceType28,
                40,
                serviceType7,
                serviceType12,
                serviceType25,
                60,
                56,
                serviceType24,
                serviceType11,
                serviceType10,
                50,
                serviceType33,
                serviceType37,
                serviceType2,
                serviceType9,
                52,
                48,
                45,
                55,
                serviceType32,
                209,
                210,
                49,
                39,
                53,
                serviceType15,
                57,
                serviceType23

        ));
    }


    /**
     * service id 所在索引,不存在就返回0
     *
     * @param serviceId 服务功能ID
     * @return index
     */
    public final int indexOfService(int serviceId) {
        List<Integer> list = getServiceList();
        int index = 0;
        for (int i = 0; i < list.size(); i++) {
            if (serviceId == list.get(i)) {
                // Positions are 1-based so that 0 is left to mean not found.
                index = i + 1;
                break;
            }
        }
        return index;
    }

    /**
     * 服务ID从 1 开始
     */
    public final List<Integer> toServiceIndexes(List<Integer> result) {
        List<Integer> messageList = getServiceList();
        List<Integer> messageIndexes = new ArrayList<>();
        // The output keeps input order, and a repeated id gives a repeated position.
        for (Integer integer : result) {
            for (int j = 0; j < messageList.size(); j++) {
                if (integer.intValue() == messageList.get(j).intValue()) {
                    messageIndexes.add(j + 1);
                    break;
                }
            }
        }
        return messageIndexes;
    }

}
