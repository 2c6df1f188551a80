/*
 * Pushes notification messages and notification settings to a device, and asks which message kinds
 * and text layouts it supports. Each public request resets the shared responseCode to 408, sends
 * through CommandSender or sendPacket, and blocks on its own latch list. The list is released by
 * onSendComplete or one of the handle methods, which are fed reply bytes and set 100000. A
 * background Handler thread steps PacketSender along 20 ms apart. Convention replies arrive in
 * chunks gathered in receivedData, and PacketParser plus the analyse methods turn them into
 * Convention objects.
 */
package quanelix;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.yc.nadalsdk.bean.Convention;
import com.yc.nadalsdk.bean.DevicePacketDataInfo;
import com.yc.nadalsdk.bean.MessageInfo;
import com.yc.nadalsdk.bean.NotificationConfig;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.SupportMessageType;
import com.yc.nadalsdk.log.LogUtils;
import com.yc.nadalsdk.utils.open.ByteDataUtil;
import com.yc.nadalsdk.utils.open.CountDownLatchUtil;
import com.yc.nadalsdk.utils.open.GBUtils;
import com.yc.nadalsdk.utils.open.SPUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import command.CommandSender;
import parser.PacketParser;
import transfer.PacketSender;

/**
 * 消息推送提醒类
 */

public class NotificationSender {

    /**
     * Chunk buffer for convention replies: getConventions empties it, and handleConventionResponse
     * replaces or extends it until the end marker arrives.
     */
    public byte[] receivedData = new byte[0];

    /**
     * 设备端支持的提醒事项列表
     */
    public List<Integer> supportedTypes;

    public static NotificationSender mInstance = null;

    /**
     * Result of the last getConventions call; handleConventionResponse replaces it only when the
     * end marker arrives.
     */
    public List<Convention> conventionList;

    /**
     * Command codes; in this class only messageCmd and notificationCmd are passed to sendPacket.
     */
    public final int messageCmd = 0x01B0;
    public final int conventionCmd = 0x01B1;
    public final int notificationCmd = 0x01B2;
    public final int supportCmd = 0x01B3;

    /**
     * currentCmd and currentMark hold the command and mark of the most recent sendPacket call.
     */
    public int currentCmd = messageCmd;

    public int currentMark = 0xabab;

    /**
     * One code serves every request: each resets it to 408 before sending and reads it after
     * waiting, and only reply handlers set 100000.
     */
    public int responseCode = 408;

    public final int typeFlag = 1;

    public int sendCount;

    public byte[] pendingData;

    public boolean isSending;

    /**
     * There is one latch list per request kind, so a reply releases only the caller waiting for
     * that reply. sendMessage uses sendLatches, getConventions conventionLatches,
     * setNotificationConfig notificationLatches, getSupportMessageTypes supportLatches, queryState
     * intLatches and queryFlag booleanLatches.
     */
    public List<CountDownLatch> sendLatches = new ArrayList<>();
    public List<CountDownLatch> conventionLatches = new ArrayList<>();
    public List<CountDownLatch> notificationLatches = new ArrayList<>();
    public List<CountDownLatch> supportLatches = new ArrayList<>();
    public List<CountDownLatch> intLatches = new ArrayList<>();
    public List<CountDownLatch> booleanLatches = new ArrayList<>();

    /**
     * Each construction starts a new HandlerThread through initHandler, so getInstance keeps it to
     * one.
     */
    public NotificationSender() {
        initHandler();
    }

    public static synchronized NotificationSender getInstance() {
        if (mInstance == null) {
            mInstance = new NotificationSender();
        }
        return mInstance;
    }

    /**
     * Returns supportedTypes as last set by handleSupportResponse. The field is not cleared first,
     * so a call that gets no reply returns the previous list, or null, with code 408.
     */
    public Response<List<Integer>> getSupportMessageTypes() {
        responseCode = 408;

        byte[] mValue = new byte[]{};
        CommandSender.getInstance().sendCommand(mValue);

        CountDownLatchUtil.getInstance().myWait(supportLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(supportLatches);
        return new Response<>(responseCode, supportedTypes);

    }

    public void handleSupportResponse(byte[] value) {
        // Same flag decoding as elsewhere: byte 2 is the high half and byte 3 the low half, with
        // the mask removing sign extension.
        int flag = (((value[2] << 8) & 0xff00) | ((value[3] & 0xff)));
        switch (flag) {
            case 0xaaaa:
                //支持的消息类型
                responseCode = 100000;
                int mMarkValue = 0x02;
                // The whole reply array, header included, goes to analyseMessageTypes.
                supportedTypes = analyseMessageTypes(0x04, mMarkValue, 1, value);
                CountDownLatchUtil.getInstance().mySignal(supportLatches);
                break;
        }
    }


    public Response<?> sendMessage(MessageInfo messageInfo) {
        // The packet is built before responseCode is reset. A null packet returns 701 without
        // sending or waiting.
        byte[] mSentData = buildMessagePacket(messageInfo);
        if (mSentData == null) {
            return new Response<>(701);
        }
        responseCode = 408;
        // Sent with mark 0xabab. onSendComplete releases sendLatches only for a reply with that
        // flag and 0xfd in byte 4.
        sendPacket(mSentData, messageCmd, 0xabab);
        CountDownLatchUtil.getInstance().myWait(sendLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(sendLatches);
        return new Response<>(responseCode);
    }

    public void onSendComplete(byte[] value) {
        int flag = ((value[2] << 8) & 0xff00) | (value[3] & 0xff);
        // Example: a reply whose bytes 2 to 5 are 0xab 0xab 0xfd 0x3c gives flag 0xabab and byte 4
        // 0xfd, so 60 is logged and the wait ends with 100000. Any other byte 4 is ignored.
        if (flag == 0xabab && (value[4] & 0xff) == 0xfd) {
            int bleCrc = value[5] & 0xff;
            LogUtils.i("SendMessage 完成 bleCrc =" + bleCrc);
            responseCode = 100000;
            CountDownLatchUtil.getInstance().mySignal(sendLatches);
        }
    }

    public Response<List<Convention>> getConventions() {
        // Both the result list and the chunk buffer are cleared first, so a transfer with no end
        // marker returns an empty list with 408.
        conventionList = new ArrayList<>();
        responseCode = 408;
        receivedData = new byte[]{};
        byte[] mValue = new byte[]{};
        CommandSender.getInstance().sendCommand(mValue);
        CountDownLatchUtil.getInstance().myWait(conventionLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(conventionLatches);
        return new Response<>(responseCode, conventionList);
    }

    public void handleConventionResponse(byte[] value) {
        int flag = (((value[2] << 8) & 0xff00) | ((value[3] & 0xff)));

        switch (flag) {
            case 0xaaaa:
                // Byte 4 is a sequence marker: 0xfd ends the transfer, 0x00 starts a new buffer
                // and anything else appends. Example: chunks with byte 4 = 0x00 and payload A B,
                // then 0x01 with C, then 0xfd leave receivedData as A B C, which is then parsed.
                int lengthValue = value[4] & 0xff;
                // An end marker with nothing after index 4 is not taken as the end; it falls
                // through to the append branch and adds zero bytes.
                if (value.length > 5 && lengthValue == 0xfd) {
                    int mStatus = value[5];
                    LogUtils.i("mMessageConventionData =" + GBUtils.getInstance().bytes2HexString(receivedData));
                    // Parses only the gathered payload, not this end packet; 0, 2 and 1 are passed
                    // through to PacketParser.parsePackets.
                    conventionList = analyseConventions(0, 0x02, 1, receivedData);
                    responseCode = 100000;
                    CountDownLatchUtil.getInstance().mySignal(conventionLatches);
                } else {
                    // The payload is everything after the five-byte header; a packet shorter than
                    // five bytes already throws when byte 4 is read.
                    int length = value.length - 5;
                    switch (lengthValue) {
                        case 0x00: //第一包数据
                            byte[] contents2 = new byte[length];
                            System.arraycopy(value, 5, contents2, 0, length);
                            receivedData = contents2;
                            break;
                        default: //第二位，第三位的数据拼接
                            byte[] contents3 = new byte[length];
                            System.arraycopy(value, 5, contents3, 0, length);
                            receivedData = ByteDataUtil.getInstance().copyTwoArrays(receivedData, contents3);
                            break;
                    }
                }
                break;
        }
    }


    /**
     * Waits on booleanLatches, which the 0xab01 case of handleNotificationResponse releases.
     */
    public Response<?> queryFlag(boolean isPush) {
        responseCode = 408;
        byte[] mContents2 = new byte[]{};
        CommandSender.getInstance().sendCommand(mContents2);

        CountDownLatchUtil.getInstance().myWait(booleanLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(booleanLatches);
        return new Response<>(responseCode);
    }

    public Response<?> setNotificationConfig(NotificationConfig mNotificationConfig) {
        responseCode = 408;
        boolean notificationEnable = mNotificationConfig.getNotificationEnable();
        boolean incomingEnable = mNotificationConfig.getIncomingEnable();

        // The payload is two four-byte groups. The first ends with the incoming flag and the
        // second with the notification flag, each 1 or 0.
        byte[] content2 = new byte[8];
        content2[0] = (byte) 0xab;
        content2[1] = (byte) 0x01;
        content2[2] = (byte) 0x01;
        content2[3] = (byte) (incomingEnable ? 0x01 : 0x00);
        content2[4] = (byte) 0xab;
        content2[5] = (byte) 0x02;
        content2[6] = (byte) 0x01;
        content2[7] = (byte) (notificationEnable ? 0x01 : 0x00);
        sendPacket(content2, notificationCmd, 0xabab);

        // Released by the 0xabab reply in handleNotificationResponse, and only when that reply's
        // byte 4 is 0xfd.
        CountDownLatchUtil.getInstance().myWait(notificationLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(notificationLatches);
        return new Response<>(responseCode);
    }

    /**
     * Waits on intLatches, which the 0xab05 case of handleNotificationResponse releases.
     */
    public Response<?> queryState(int mMessageType) {
        responseCode = 408;

        byte[] mContents = new byte[]{};
        CommandSender.getInstance().sendCommand(mContents);

        CountDownLatchUtil.getInstance().myWait(intLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(intLatches);
        return new Response<>(responseCode);
    }

    /**
     * Builds the handler on its own looper thread, so packet stepping runs off the caller's
     * thread.
     */
    public final void initHandler() {
        HandlerThread mHandlerThread = new HandlerThread("HandlerThread");
        mHandlerThread.start();
        handler = new Handler(mHandlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                            // Each what=1 message sends one more packet through PacketSender.
                            // While that returns true, a new what=1 message with the same arg1 is
                            // posted 20 ms later, so packets go out one at a time until
                            // sendNextPacket returns false.
                            boolean isSend = PacketSender.getInstance().sendNextPacket();
                            if (isSend) {
                                LogUtils.i("");
                                // A fresh Message is built because the looper recycles the handled
                                // one after handleMessage returns.
                                Message mMessage = new Message();
                                mMessage.what = 1;
                                mMessage.arg1 = msg.arg1;
                                handler.sendMessageDelayed(mMessage, 20);
                            }
                            break;
                }
            }
        };
    }

    /**
     * Field initializers run before the constructor body, so this null is set first and the
     * handler assigned by initHandler stays in place.
     */
    public Handler handler = null;

    public void handleNotificationResponse(byte[] value) {
        // One entry point for several replies: each flag below sets 100000 and releases a
        // different request's latch.
        int flag = (((value[2] << 8) & 0xff00) | ((value[3] & 0xff)));
        switch (flag) {
            case 0xab01:
                responseCode = 100000;
                CountDownLatchUtil.getInstance().mySignal(booleanLatches);
                break;
            case 0xab02:
                responseCode = 100000;
                CountDownLatchUtil.getInstance().mySignal();
                break;
            case 0xabab:
                if ((value[4] & 0xff) == 0xfd) {
                    int bleCrc = value[5] & 0xff;
                    LogUtils.i("setNotificationConfig 完成 bleCrc =" + bleCrc);
                    responseCode = 100000;
                    CountDownLatchUtil.getInstance().mySignal(notificationLatches);
                }
                break;
            case 0xab05:
                responseCode = 100000;
                CountDownLatchUtil.getInstance().mySignal(intLatches);
                break;
        }
    }

    /**
     * A null payload returns without sending and leaves currentCmd and currentMark unchanged.
     */
    public final void sendPacket(byte[] mLastSentValue, int cmd, int mark) {
        if (mLastSentValue == null) {
            return;
        }
        currentCmd = cmd;
        currentMark = mark;
        LogUtils.i("mAllSendData.length() =" + mLastSentValue.length);
        // sendCount and isSending are reset for each new transfer before the whole payload goes to
        // sendLargeData.
        sendCount = 0;
        isSending = false;
        CommandSender.getInstance().sendLargeData(currentCmd, currentMark, mLastSentValue);
    }

    /**
     * Appends encoded fields in a fixed order: app name, contact, content, id, phone number,
     * source package, title, type and vibrate. Empty strings and an id or type of -1 are skipped,
     * and vibrate is always appended. The result is turned into bytes with hexStringToBytes.
     */
    public final byte[] buildMessagePacket(MessageInfo messageInfo) {
        String mPackage = "...";
        // mPackageU is the encoded suffix appended to content or a title that has been cut short.
        String mPackageU = GBUtils.getInstance().string2unicode(mPackage);
        String mValue = "";
        if (!TextUtils.isEmpty(messageInfo.getAppName())) {
            String mAppName = messageInfo.getAppName();
            String appName = GBUtils.getInstance().string2unicode(mAppName);
            mValue += "" + String.format("", appName.length() / 2) + appName;
        }
        if (!TextUtils.isEmpty(messageInfo.getContact())) {
            String mAppName = messageInfo.getContact();
            String appName = GBUtils.getInstance().string2unicode(mAppName);
            mValue += "" + String.format("", appName.length() / 2) + appName;
        }
        if (!TextUtils.isEmpty(messageInfo.getContent())) {
            Gson mGson = new GsonBuilder().disableHtmlEscaping().create();
            String mContent = messageInfo.getContent();
            // Gson writes the content as a JSON string literal with quotes, backslashes and
            // control characters escaped, and the substring drops the surrounding quotes. Example:
            // a"b becomes "a\"b" and then a\"b. Empty content gives a two-character literal, which
            // is kept with its quotes.
            String gsonStr = mGson.toJson(mContent);
            if (gsonStr.length() >= 3) {
                mContent = gsonStr.substring(1, gsonStr.length() - 1);
            } else {
                mContent = gsonStr;
            }
            String appName = GBUtils.getInstance().string2unicode(mContent);
            if (appName.contains("") || appName.contains("")) {
                appName = appName.replace("", "");
                appName = appName.replace("", "");
            }
            if (!TextUtils.isEmpty(appName)) {
                // An encoded string longer than 488 characters is cut to its first 476 and the
                // suffix is added. For example, 600 characters become 476 plus mPackageU.
                if (appName.length() > 488) {
                    appName = appName.substring(0, 476) + mPackageU;
                }
                mValue += "" + String.format("", appName.length() / 2) + appName;
            }
        }
        if (messageInfo.getId() != -1) {
            // The id is reduced modulo 255, so 300 becomes 45 and 255 becomes 0.
            mValue += "" + String.format("", messageInfo.getId() % 255);
        }
        if (!TextUtils.isEmpty(messageInfo.getPhoneNumber())) {
            String mAppName = messageInfo.getPhoneNumber();
            String appName = GBUtils.getInstance().string2unicode(mAppName);
            mValue += "" + String.format("", appName.length() / 2) + appName;
        }
        if (!TextUtils.isEmpty(messageInfo.getSourcePackage())) {
            String mAppName = messageInfo.getSourcePackage();
            String appName = GBUtils.getInstance().string2unicode(mAppName);
            mValue += "" + String.format("", appName.length() / 2) + appName;
        }
        if (!TextUtils.isEmpty(messageInfo.getTitle())) {
            String mAppName = messageInfo.getTitle();
            String appName = GBUtils.getInstance().string2unicode(mAppName);
            if (!TextUtils.isEmpty(appName)) {
                if (appName.length() > 488) {
                    appName = appName.substring(0, 476) + mPackageU;
                }
                mValue += "" + String.format("", appName.length() / 2) + appName;
            }
        }
        if (messageInfo.getType() != -1) {
            mValue += "" + String.format("", messageInfo.getType());
        }
            mValue += "" + String.format("", messageInfo.getVibrate() ? 0x01 : 0x00);
        return GBUtils.getInstance().hexStringToBytes(mValue);
    }

    /**
     * Walks the parsed packets and fills a SupportMessageType. 0xaa03 sets a one-element encode
     * list, 0xaa02 the maximum length, and 0xaa01 stores a value and takes the type list from
     * MessageTypeManager. A flag seen twice overwrites the earlier value.
     */
    public final SupportMessageType analyseSupportMessageType(int mAppId, int mSupportFlag, int mahView, byte[] mBytes) {
        SupportMessageType mSupportMessageType = new SupportMessageType();
        PacketParser mDevCmdSetBase = PacketParser.getInstance();
        List<DevicePacketDataInfo> list = mDevCmdSetBase.parsePackets(mAppId, mSupportFlag, mahView, mBytes);
        for (int i = 0; i < list.size(); i++) {
            int mFlag = list.get(i).getFlag();
            int mLength = list.get(i).getLength();
            byte[] mPacketData = list.get(i).getPacketData();
            int mPacketValue = list.get(i).getPacketValue();
            switch (mFlag) {
                case 0xaa03:
                    List<Integer> mTextLanguage = new ArrayList<>();
                    mTextLanguage.add(mPacketValue);
                    mSupportMessageType.setTextEncodeList(mTextLanguage);
                    break;
                case 0xaa02:
                    mSupportMessageType.setMaxLength(mPacketValue);
                    break;
                case 0xaa01:
                    // Reads packet bytes 17 to 19 as a big-endian 24-bit number, so the packet
                    // data needs at least 20 bytes. Example: 0x01 0x02 0x03 gives 0x010203, which
                    // is 66051.
                    int value1 = (mPacketData[17] & 0xff) << 16 | (mPacketData[18] & 0xff) << 8 | (mPacketData[19] & 0xff);
                    SPUtil.getInstance().setPushMessageDisplay1(value1);
                    LogUtils.i("value1 =" + value1);
                    mSupportMessageType.setMessageTypeList(MessageTypeManager.getInstance().getMessageTypeList());
                    break;
            }
        }
        LogUtils.i("supportMessageType =" + new Gson().toJson(mSupportMessageType));
        return mSupportMessageType;
    }

    /**
     * 根据类型生成文本约定列表，未知类型返回空列表
     */
    public final List<Convention.TextConvention> buildTextConventions(int messageType, int mMexLength, List<Integer> mEncodeLanguageList) {
        // Text types depend on the message type: 1 gives 4, 1, 3; 2 gives 2, 7, 1; 3 gives 2, 7,
        // 3, 1. Each entry gets the same max length and the same encode list object, so changing
        // that list changes all of them.
        List<Convention.TextConvention> textConventionList = new ArrayList<>();
        if (messageType == 0x01) {
            Convention.TextConvention textConvention1 = new Convention.TextConvention();
            textConvention1.setTextType(0x04);
            textConvention1.setMaxLength(mMexLength);
            textConvention1.setTextEncodeList(mEncodeLanguageList);
            textConventionList.add(textConvention1);

            Convention.TextConvention textConvention2 = new Convention.TextConvention();
            textConvention2.setTextType(0x01);
            textConvention2.setMaxLength(mMexLength);
            textConvention2.setTextEncodeList(mEncodeLanguageList);
            textConventionList.add(textConvention2);

            Convention.TextConvention textConvention3 = new Convention.TextConvention();
            textConvention3.setTextType(0x03);

            textConvention3.setMaxLength(mMexLength);
            textConvention3.setTextEncodeList(mEncodeLanguageList);
            textConventionList.add(textConvention3);

        } else if (messageType == 0x02) {
            Convention.TextConvention textConvention1 = new Convention.TextConvention();
            textConvention1.setTextType(0x02);
            textConvention1.setMaxLength(mMexLength);
            textConvention1.setTextEncodeList(mEncodeLanguageList);
            textConventionList.add(textConvention1);

            Convention.TextConvention textConvention2 = new Convention.TextConvention();
            textConvention2.setTextType(0x07);
            textConvention2.setMaxLength(mMexLength);
            textConvention2.setTextEncodeList(mEncodeLanguageList);
            textConventionList.add(textConvention2);

            Convention.TextConvention textConvention3 = new Convention.TextConvention();
            textConvention3.setTextType(0x01);

            textConvention3.setMaxLength(mMexLength);
            textConvention3.setTextEncodeList(mEncodeLanguageList);
            textConventionList.add(textConvention3);

        } else if (messageType == 0x03) {
            Convention.TextConvention textConvention1 = new Convention.TextConvention();
            textConvention1.setTextType(0x02);
            textConvention1.setMaxLength(mMexLength);
            textConvention1.setTextEncodeList(mEncodeLanguageList);
            textConventionList.add(textConvention1);

            Convention.TextConvention textConvention2 = new Convention.TextConvention();
            textConvention2.setTextType(0x07);
            textConvention2.setMaxLength(mMexLength);
            textConvention2.setTextEncodeList(mEncodeLanguageList);
            textConventionList.add(textConvention2);

            Convention.TextConvention textConvention3 = new Convention.TextConvention();
            textConvention3.setTextType(0x03);

            textConvention3.setMaxLength(mMexLength);
            textConvention3.setTextEncodeList(mEncodeLanguageList);
            textConventionList.add(textConvention3);

            Convention.TextConvention textConvention4 = new Convention.TextConvention();
            textConvention4.setTextType(0x01);

            textConvention4.setMaxLength(mMexLength);
            textConvention4.setTextEncodeList(mEncodeLanguageList);
            textConventionList.add(textConvention4);


        }
        return textConventionList;
    }

    /**
     * Builds one Convention per message type, in the order of the type list, each with the text
     * conventions from buildTextConventions. Types other than 1 to 3 get an empty text list.
     */
    public final List<Convention> analyseConventions(int mAppId, int mSupportFlag, int mahView, byte[] mBytes) {

        SupportMessageType mSupportMessageType = analyseSupportMessageType(mAppId, mSupportFlag, mahView, mBytes);
        List<Convention> conventions = new ArrayList<>();
        List<Integer> mEncodeLanguageList = mSupportMessageType.getTextEncodeList();
        int mMexLength = mSupportMessageType.getMaxLength();
        List<Integer> messageTypeList = mSupportMessageType.getMessageTypeList();
        for (int i = 0; i < messageTypeList.size(); i++) {
            Convention mConvention = new Convention();
            mConvention.setMessageType(messageTypeList.get(i));
            List<Convention.TextConvention> textConventions = buildTextConventions(messageTypeList.get(i), mMexLength, mEncodeLanguageList);
            mConvention.setTextConventionList(textConventions);
            conventions.add(mConvention);
        }
        LogUtils.i("conventions =" + new Gson().toJson(conventions));
        return conventions;
    }

    /**
     * Maps parsed packets to supported types: flag 0xaa01 with value 1 adds 2, flag 0xab02 with
     * value 1 adds 1, and anything else adds nothing. Output follows packet order, and a repeated
     * packet adds a duplicate.
     */
    public final List<Integer> analyseMessageTypes(int mAppId, int mSupportFlag, int mahView, byte[] mBytes) {
        PacketParser mDevCmdSetBase = PacketParser.getInstance();
        List<DevicePacketDataInfo> list = mDevCmdSetBase.parsePackets(mAppId, mSupportFlag, mahView, mBytes);
        List<Integer> mList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            int mFlag = list.get(i).getFlag();
            int mPacketValue = list.get(i).getPacketValue();
            Integer supportType = null;
            switch (mFlag) {
                case 0xaa01:
                    if (mPacketValue == 0x01) supportType = 0x02;
                    break;
                case 0xab02:
                    if (mPacketValue == 0x01) supportType = 0x01;
                    break;
            }
            if (supportType != null) mList.add(supportType);
        }
        LogUtils.i("analySupportMessageType mList =" + new Gson().toJson(mList));
        return mList;
    }
}
