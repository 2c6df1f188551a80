/*
 * Forwards voice-control models to the device. Most models are serialized to JSON and sent through
 * umbra.basilisk with one fixed code per type. For VoiceControlSwitchFunc and
 * VoiceControlFuncWithNoPara, a type field chooses the code, and values outside the handled set
 * send nothing. Requests without a payload go through umbra.cobalt or umbra.ember.
 */
package com.vallelia.ble.protocol.cmd;

import com.google.gson.Gson;
import com.vallelia.ble.common.cobalt_2;
import com.vallelia.ble.protocol.handler.umbra;
import com.vallelia.ble.protocol.model.VoiceControlAlarm;
import com.vallelia.ble.protocol.model.VoiceControlBrightnessLevel;
import com.vallelia.ble.protocol.model.VoiceControlFuncWithNoPara;
import com.vallelia.ble.protocol.model.VoiceControlMusic;
import com.vallelia.ble.protocol.model.VoiceControlReminder;
import com.vallelia.ble.protocol.model.VoiceControlSports;
import com.vallelia.ble.protocol.model.VoiceControlSwitchFunc;
import com.vallelia.ble.protocol.model.VoiceCountDown;
import com.vallelia.ble.protocol.model.VoiceLoginState;
import com.vallelia.ble.protocol.model.VoiceNotifyState;
import com.vallelia.ble.protocol.model.VoiceRecognizeState;
import com.vallelia.ble.protocol.model.VoiceStopWatch;

public class VoiceCmdSender {

    static void send(VoiceControlReminder reminder) {
        umbra.basilisk(cobalt_2.basilisk(new Gson().toJson(reminder)), 5029);
    }

    static void send(VoiceControlAlarm alarm) {
        umbra.basilisk(cobalt_2.basilisk(new Gson().toJson(alarm)), 5028);
    }

    static void send(VoiceControlMusic music) {
        umbra.basilisk(cobalt_2.basilisk(new Gson().toJson(music)), 7612);
    }

    static void send(VoiceControlSwitchFunc func) {
        // Type 1 sends code 7613, 2 sends 7614 and 3 sends 7618. Any other value, such as 0 or 4,
        // matches no branch and returns silently without sending. The whole object, including
        // type, is serialized.
        int funcType = func.type;
        if (funcType == 1) {
            umbra.basilisk(cobalt_2.basilisk(new Gson().toJson(func)), 7613);
        } else if (funcType == 2) {
            umbra.basilisk(cobalt_2.basilisk(new Gson().toJson(func)), 7614);
        } else if (funcType == 3) {
            umbra.basilisk(cobalt_2.basilisk(new Gson().toJson(func)), 7618);
        }
    }

    static void send(VoiceControlFuncWithNoPara funcWithNoPara) {
        int funcType = funcWithNoPara.funcType;
        // The value -1 means that no code was chosen. Every case sets a positive code, so only an
        // unmatched funcType leaves -1. For example, funcType 3 gives cmd 7610 and sends
        // umbra.cobalt(9216, 7610), while funcType 6 sends nothing.
        int cmd = -1;
        switch (funcType) {
            case 1:
                cmd = 7605;
                break;
            case 2:
                cmd = 7606;
                break;
            case 3:
                cmd = 7610;
                break;
            case 4:
                cmd = 7611;
                break;
            case 5:
                cmd = 7619;
                break;
        }
        // unknown function types send nothing
        if (cmd != -1) {
            // No payload is built here; the model's only effect is the code chosen from funcType.
            umbra.cobalt(9216, cmd);
        }
    }

    static void send() {
        // This request uses 9472 as the first argument, while the no-payload function commands
        // above use 9216.
        umbra.cobalt(9472, 7623);
    }

    static void send(VoiceControlBrightnessLevel level) {
        umbra.basilisk(cobalt_2.basilisk(new Gson().toJson(level)), 7617);
    }

    static void send(VoiceControlSports sport) {
        umbra.basilisk(cobalt_2.basilisk(new Gson().toJson(sport)), 7601);
    }

    static void send(VoiceCountDown countDown) {
        umbra.basilisk(cobalt_2.basilisk(new Gson().toJson(countDown)), 7603);
    }

    static void send(VoiceStopWatch stopWatch) {
        umbra.basilisk(cobalt_2.basilisk(new Gson().toJson(stopWatch)), 7602);
    }

    static void send(VoiceLoginState voiceLoginState) {
        umbra.basilisk(cobalt_2.basilisk(new Gson().toJson(voiceLoginState)), 7630);
    }

    static void send(VoiceRecognizeState voiceRecognizeState) {
        umbra.basilisk(cobalt_2.basilisk(new Gson().toJson(voiceRecognizeState)), 7631);
    }

    static void send(VoiceNotifyState voiceNotifyState) {
        umbra.basilisk(cobalt_2.basilisk(new Gson().toJson(voiceNotifyState)), 7632);
    }

    static void sendVoiceStart() {
        // Start and stop are independent calls with no shared state, so nothing here stops a stop
        // from being sent without a start, or a start from being sent twice.
        umbra.ember(7506);
    }

    static void sendVoiceStop() {
        umbra.ember(7509);
    }
}
