/*
 * Sends do-not-disturb settings to a device and reads them back, blocking the caller until a reply
 * arrives. setDoNotDisturb and getDoNotDisturb each reset responseCode to 408, send a command
 * through CommandSender, then wait on their own latch list. handleResponse is fed incoming reply
 * bytes and decodes a two-byte flag. For read replies it fills doNotDisturbInfo; for both kinds it
 * sets responseCode to 100000 and releases the matching list. The single shared instance holds
 * these fields between a request and its reply.
 */
package quanelix;

import com.yc.nadalsdk.bean.DoNotDisturbInfo;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.utils.open.CountDownLatchUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import command.CommandSender;

/**
 * 勿扰模式类
 */

public class DoNotDisturbManager {
    public static DoNotDisturbManager mInstance = null;

    public DoNotDisturbInfo doNotDisturbInfo;

    public final int maxPacketSize = 490;

    public int responseCode = 408;

    public List<CountDownLatch> setLatchList = new ArrayList<>();
    public List<CountDownLatch> getLatchList = new ArrayList<>();

    public DoNotDisturbManager() {
    }

    /**
     * Lazily creates the shared instance; synchronized so two first callers cannot each build
     * their own.
     */
    public static synchronized DoNotDisturbManager getInstance() {
        if (mInstance == null) {
            mInstance = new DoNotDisturbManager();
        }
        return mInstance;
    }

    /**
     * 设置勿扰模式
     */
    public Response<?> setDoNotDisturb(DoNotDisturbInfo mDoNotDisturbInfo) {
        // Reset before sending: the code stays 408 unless handleResponse handles a 0xab01 reply
        // for this request.
        responseCode = 408;

        // The first five bytes are fixed. Indices 5 to 12 carry the eight settings in the same
        // positions handleResponse reads back: each flag is 1 or 0, and each hour and minute is
        // cast to one byte.
        byte[] mByteContent = new byte[]{(byte) 0x01, (byte) 0xea, (byte) 0xab, (byte) 0x01, (byte) 0x08,
                (byte) (mDoNotDisturbInfo.getAllDayEnable() ? 0x01 : 0x00), (byte) (mDoNotDisturbInfo.getTimingEnable() ? 0x01 : 0x00),
                (byte) mDoNotDisturbInfo.getFromTimeHour(), (byte) mDoNotDisturbInfo.getFromTimeMinute(),
                (byte) mDoNotDisturbInfo.getToTimeHour(), (byte) mDoNotDisturbInfo.getToTimeMinute(),
                (byte) (mDoNotDisturbInfo.getCloseVibration() ? 0x01 : 0x00), (byte) (mDoNotDisturbInfo.getCloseMessageRemind() ? 0x01 : 0x00)};

        CommandSender.getInstance().sendCommand(mByteContent);
        CountDownLatchUtil.getInstance().myWait(setLatchList);
        CountDownLatchUtil.getInstance().removeCountDownLatch(setLatchList);
        return new Response<>(responseCode);
    }

    /**
     * 处理应答
     */
    public void handleResponse(byte[] value) {
        // The mask drops sign extension from the byte. Example: value[2] = 0xab is -85 as a byte,
        // and -85 << 8 is 0xffffab00; masking with 0xff00 leaves 0xab00, and OR with value[3] =
        // 0x01 gives 0xab01.
        int flag = (((value[2] << 8) & 0xff00) | ((value[3] & 0xff)));
        switch (flag) {
            case 0xaa01:

                int totalLength = value[4] & 0xff;
                // Fields are parsed only when byte 4 is at least 8, and then the reply needs at
                // least 13 bytes. A shorter reply still counts as success and returns the empty
                // object that getDoNotDisturb put in place.
                if (totalLength >= 8) {
                    doNotDisturbInfo = new DoNotDisturbInfo();
                    doNotDisturbInfo.setAllDayEnable((value[5] & 0xff) == 0x01 ? true : false);
                    doNotDisturbInfo.setTimingEnable((value[6] & 0xff) == 0x01 ? true : false);
                    doNotDisturbInfo.setFromTimeHour(value[7] & 0xff);
                    doNotDisturbInfo.setFromTimeMinute(value[8] & 0xff);
                    doNotDisturbInfo.setToTimeHour(value[9] & 0xff);
                    doNotDisturbInfo.setToTimeMinute(value[10] & 0xff);
                    doNotDisturbInfo.setCloseVibration((value[11] & 0xff) == 0x01 ? true : false);
                    doNotDisturbInfo.setCloseMessageRemind((value[12] & 0xff) == 0x01 ? true : false);
                }
                responseCode = 100000;
                CountDownLatchUtil.getInstance().mySignal(getLatchList);
                break;
            case 0xab01:
                responseCode = 100000;
                CountDownLatchUtil.getInstance().mySignal(setLatchList);
                break;
        }
    }

    /**
     * 获取勿扰模式
     */
    public Response<DoNotDisturbInfo> getDoNotDisturb() {
        responseCode = 408;

        // Cleared first so a reply too short to parse yields an empty object, not the previous
        // result.
        doNotDisturbInfo = new DoNotDisturbInfo();

        byte[] mValue = new byte[]{};
        CommandSender.getInstance().sendCommand(mValue);

        CountDownLatchUtil.getInstance().myWait(getLatchList);
        CountDownLatchUtil.getInstance().removeCountDownLatch(getLatchList);
        return new Response<>(responseCode, doNotDisturbInfo);
    }
}
