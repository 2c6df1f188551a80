/*
 * Decides which notification types the device reports as enabled. Each message type value is
 * mapped to its 1-based position in a fixed list, and that position is tested as a bit in one of
 * two stored 24-bit masks read through SPUtil. indexOfMessage and toMessageIndexes turn values
 * into positions, isMessageEnabled tests one position, and filterMessages and getEnabledMessages
 * apply that test across a list. The only state kept is the lazily created shared instance, and
 * the masks are read fresh on every check, so results always follow what SPUtil currently holds.
 */
package config;

import com.google.gson.Gson;
import com.yc.nadalsdk.log.LogUtils;
import com.yc.nadalsdk.utils.open.SPUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 消息通知控制
 */
public class MessageConfig {
    /**
     * Filled lazily by getInstance and never reset here, so every caller shares one object.
     */
    public static MessageConfig instance;

    /**
     * Each constant equals the number in its name; only those placed in getMessageList take part
     * in the bit checks, and the rest are not read by this class.
     */
    public final int messageType1 = 1;
    public final int messageType2 = 2;
    public final int messageType3 = 3;
    public final int messageType4 = 4;
    public final int messageType5 = 5;
    public final int messageType6 = 6;
    public final int messageType7 = 7;
    public final int messageType8 = 8;
    public final int messageType9 = 9;
    public final int messageType10 = 10;
    public final int messageType11 = 11;
    public final int messageType12 = 12;
    public final int messageType13 = 13;
    public final int messageType14 = 14;
    public final int messageType15 = 15;
    public final int messageType16 = 16;
    public final int messageType17 = 17;
    public final int messageType18 = 18;
    public final int messageType19 = 19;
    public final int messageType20 = 20;

    public final int messageType21 = 21;
    public final int messageType22 = 22;
    public final int messageType23 = 23;
    public final int messageType24 = 24;
    public final int messageType25 = 25;
    public final int messageType26 = 26;
    public final int messageType27 = 27;
    public final int messageType28 = 28;
    public final int messageType29 = 29;
    public final int messageType30 = 30;
    public final int messageType31 = 31;
    public final int messageType32 = 32;
    public final int messageType33 = 33;
    public final int messageType34 = 34;
    public final int messageType35 = 35;
    public final int messageType36 = 36;
    public final int messageType37 = 37;
    public final int messageType38 = 38;
    public final int messageType39 = 39;
    public final int messageType40 = 40;
    public final int messageType41 = 41;
    public final int messageType42 = 42;
    public final int messageType43 = 43;
    public final int messageType44 = 44;
    public final int messageType45 = 45;
    public final int messageType46 = 46;
    public final int messageType47 = 47;
    public final int messageType48 = 48;



    /**
     * These continue the numbering from 49 up to 71; extraCodeC (51) is the only one that appears
     * in getMessageList.
     */
    public final int extraCodeA = 49;
    public final int extraCodeB = 50;
    public final int extraCodeC = 51;
    public final int extraCodeD = 52;
    public final int extraCodeE = 53;
    public final int extraCodeF = 54;
    public final int extraCodeG = 55;
    public final int extraCodeH = 56;
    public final int extraCodeI = 57;
    public final int extraCodeJ = 58;
    public final int extraCodeK = 59;
    public final int extraCodeL = 60;
    public final int extraCodeM = 61;
    public final int extraCodeN = 62;
    public final int extraCodeO = 63;
    public final int extraCodeP = 64;
    public final int extraCodeQ = 65;
    public final int extraCodeR = 66;
    public final int extraCodeS = 67;
    public final int extra1CodeT = 68;
    public final int extra1CodeU = 69;
    public final int extra2CodeV = 70;
    public final int extra2CodeW = 71;


    /**
     * Synchronized so that two threads calling at once cannot both see null and create separate
     * instances.
     */
    public static synchronized MessageConfig getInstance() {
        if (instance == null) {
            instance = new MessageConfig();
        }
        return instance;
    }

    /**
     * 返回 messageType 所在index,不存在就返回0
     *
     * @param messageType messageType
     * @return index
     */
    public final int indexOfMessage(int messageType) {
        // A new copy of the list is built on every call, because getMessageList returns a new list
        // each time.
        List<Integer> list = getMessageList();
        int index = 0;
        for (int i = 0; i < list.size(); i++) {
            if (messageType == list.get(i)) {
                // Positions are 1-based so that 0 can mean not found; for example, messageType44
                // sits second in the list and yields 2.
                index = i + 1;
                break;
            }
        }
        return index;
    }

    /**
     * messageType 是否支持
     *
     * @param messageType    messageType,或 convertToIndex 为 false 时的消息序号
     * @param convertToIndex 是否先把 messageType 转成消息序号
     * @return 1 支持, 0 不支持
     */
    public final int isMessageEnabled(int messageType, boolean convertToIndex) {
        // When this is false, the caller already holds a position, as filterMessages does after
        // toMessageIndexes.
        if (convertToIndex) {
            messageType = indexOfMessage(messageType);
        }
        int result;
        int fun;
        // Positions 1 to 24 live in the first stored mask and 25 to 48 in the second; an unknown
        // type converts to 0, falls into the out-of-range branch and is reported as disabled.
        if (messageType >= 1 && messageType <= 24) {
            fun = SPUtil.getInstance().getPushMessageDisplay1();
        } else if (messageType >= 25 && messageType <= 48) {
            fun = SPUtil.getInstance().getPushMessageDisplay2();
        } else {
            LogUtils.d("messageType 超过范围了");
            return 0;
        }
        // Picks the bit for the position within its mask: position 2 gives 2^1 = 2, and position
        // 25 would give 2^0 = 1 in the second mask. With the current 19-entry list, conversion
        // only ever reaches bits 0 to 18 of the first mask.
        int num = (int) Math.pow(2, (messageType - 1) % 24);
        // The exponent is at most 23, so Math.pow is exact here and the cast to int cannot
        // overflow.
        result = ((fun & num) == num) ? 1 : 0;
        LogUtils.d("result =" + result + ",messageType =" + messageType + ",function =" + fun);
        return result;
    }

    /**
     * 当前固件的全部消息index定义
     */
    public final List<Integer> getMessageList() {
        // Order matters, because a value's place here is its bit position; inserting or reordering
        // entries shifts the mask bit every later type is checked against. A new list is returned
        // each time, so callers may change it freely.
        return new ArrayList<>(Arrays.asList(
                messageType6,
                messageType44,
                extraCodeC,
                messageType13,
                messageType12,
                messageType18,
                messageType15,
                messageType37,
                messageType27,
                messageType29,
                messageType9,
                messageType17,
                messageType7,
                messageType30,
                messageType47,
                messageType48,
                messageType8,
                messageType1,
                messageType33
        ));
    }

    /**
     * 过滤出已开启的消息
     */
    public final List<Integer> filterMessages(List<Integer> result) {
        // Converts the given values to positions first; values not found in getMessageList produce
        // no position.
        List<Integer> messageTypes = toMessageIndexes(result);
        List<Integer> resultList = new ArrayList<>();
        for (int i = 0; i < messageTypes.size(); i++) {
            if (isMessageEnabled(messageTypes.get(i), false) == 1) {
                // Adds the message type held at that position rather than the position, so callers
                // get message types back.
                resultList.add(getMessageList().get(messageTypes.get(i) - 1));
            }
        }
        LogUtils.d("resultList =" + new Gson().toJson(resultList));
        return resultList;
    }

    /**
     * 获取已开启的所有消息类型
     */
    public List<Integer> getEnabledMessages() {
        // Passes the whole list, so every value converts and the result keeps list order.
        return filterMessages(getMessageList());
    }

    /**
     * 消息序号从 1 开始
     */
    public final List<Integer> toMessageIndexes(List<Integer> result) {
        List<Integer> messageList = getMessageList();
        List<Integer> messageIndexes = new ArrayList<>();
        // The output follows the order of the input, and a value repeated in the input gives a
        // repeated position.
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
