/*
 * Drives the binding exchange. queryBind sends code 201 through umbra.acorn with no payload, while
 * the three send methods serialize their model to JSON, pass it through cobalt_2.basilisk and send
 * it with codes 200, 202 and 204. Unlike most command classes here, every method returns umbra's
 * int result to the caller.
 */
package com.vallelia.ble.protocol.cmd;

import com.google.gson.Gson;
import com.vallelia.ble.common.cobalt_2;
import com.vallelia.ble.protocol.handler.umbra;
import com.vallelia.ble.protocol.model.BindAuth;
import com.vallelia.ble.protocol.model.BindEncrypted;
import com.vallelia.ble.protocol.model.BindPara;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

class BindCmd {
    public static int queryBind() {
        return umbra.acorn(9216, 201, 0, 0);
    }

    public static int sendBindPara(BindPara bindPara) {
        Gson gson = new Gson();
        return umbra.basilisk(cobalt_2.basilisk(!(gson instanceof Gson) ? gson.toJson(bindPara) : GsonInstrumentation.toJson(gson, bindPara)), 200);
    }

    public static int sendBindAuth(BindAuth bindAuth) {
        Gson gson = new Gson();
        return umbra.basilisk(cobalt_2.basilisk(!(gson instanceof Gson) ? gson.toJson(bindAuth) : GsonInstrumentation.toJson(gson, bindAuth)), 202);
    }

    public static int sendBindEncrypted(BindEncrypted bindEncrypted) {
        Gson gson = new Gson();
        return umbra.basilisk(cobalt_2.basilisk(!(gson instanceof Gson) ? gson.toJson(bindEncrypted) : GsonInstrumentation.toJson(gson, bindEncrypted)), 204);
    }

    // Does nothing.
    public static void unusedCommand() {
    }
}
