/*
 * Reads and writes, for each sport, the ordered list of data items a watch shows on its sport
 * screen. Bridge calls become BLEManager queries, and answers go back through an event or a
 * promise. Both directions start with querySportSubItemParaSort, and the SDK's reply must be
 * passed to onQueryResult, which reads isSetterMode to route it. A write walks the
 * platesParameters array one entry per reply, with all progress kept in shared fields, so only one
 * get or set may be in flight at a time.
 */
package com.vallelia.bluetooth.activitypropertiesmanager;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.vallelia.ble.BLEManager;
import com.vallelia.ble.callback.OperateCallBack;
import com.vallelia.ble.protocol.model.SportSubItemParaSort;
import com.vallelia.bluetooth.activitytypes.devices.MormaiiLifeUltraTypes;
import com.vallelia.bluetooth.eventmanager.IDOEventManager;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ActivityPropertiesManager {

    /**
     * Device-side sport type from the last get, kept so the reply can be mapped back to the
     * caller's numbering.
     */
    private int mActivityTypeFromGetSportParameters;
    private Promise localPromise;
    private ReadableArray sportPlateParameter;
    private OperateCallBack.ICallBack callback;
    private boolean isSetterMode;
    /**
     * Index into sportPlateParameter of the entry whose query is pending; each next step uses
     * setCount + 1.
     */
    private int setCount;

    private MormaiiLifeUltraTypes mormaiiLifeUltraTypes = new MormaiiLifeUltraTypes();

    /**
     * Faz a obtenção das propriedades de atividades no device
     */
    public ActivityPropertiesManager() {
        // nada a fazer
    }

    /**
     * Metodo para setar no device os parametros de UI das propriedades dos esportes que serao visualizados no device
     *
     * @param sportPlateParameterOptions ReadableMap de parametros que serao usados para setar no device
     * @param promise Promise para resolver quando operacao for bem sucedida
     */
    public void setSportParameter(ReadableMap sportPlateParameterOptions, Promise promise) {
        // The promise is held until the chain over all entries ends. The array needs at least one
        // entry, because index 0 is queried at once.
        this.localPromise = promise;
        this.sportPlateParameter = sportPlateParameterOptions.getArray("platesParameters");
        // Comeca a interacao de set do primeiro da array
        setSportParameter(0);
    }

    /**
     * Faz a primeira chamada para a obtencao dos parametros de UI de um esporte especifico
     * Apos ser chamado sera trabalhado no o metodo onQueryResult para quando ocorrer a funcao de callback
     * do SDK para tratar aonde foi chamado (se foi chamado no setter ou getter) e assim responder corretamente
     *
     * @param activityType type of sport in Techno Connect pattern
     */
    public void getSportParameters(int activityType) {
        this.isSetterMode = false;
        this.mActivityTypeFromGetSportParameters = new MormaiiLifeUltraTypes().convertTechnosTypeToMormaiiLifeUltraType(activityType);
        BLEManager.querySportSubItemParaSort(this.mActivityTypeFromGetSportParameters);
    }

    /**
     * Metodo a ser chamado quando tiver resultado do get and set
     *
     * @param item item recebido pelo device
     */
    public void onQueryResult(SportSubItemParaSort item) {
        if (this.isSetterMode) {
            finishSetSportParameters(item);
        } else {
            finishGetSportParameters(item);
        }
    }

    private void setSportParameter(int index) {
        this.isSetterMode = true;
        // Each entry's "type" uses the caller's numbering and is converted before the device is
        // queried.
        int activityType = mormaiiLifeUltraTypes.convertTechnosTypeToMormaiiLifeUltraType(sportPlateParameter.getMap(index).getInt("type"));
        this.setCount = index;
        BLEManager.querySportSubItemParaSort(activityType);
    }

    private void finishGetSportParameters(SportSubItemParaSort parameterItem) {

        // recebe o pacote do fw
        WritableArray result = Arguments.createArray();

        if (parameterItem.err_code == 0) {

            // Only the first now_user_location items are reported. For example, items [4,2,7,1]
            // with now_user_location 2 yield [4,2].
            for (int i = 0; i < parameterItem.now_user_location; i++) {
                result.pushInt(parameterItem.items.get(i));
            }

            // cria workableMap para ser passado como evento
            WritableMap params = Arguments.createMap();
            params.putArray("parameters", result);
            params.putInt(
                "sportType", new MormaiiLifeUltraTypes().convertMormaiiLifeUltraTypeToTechnosType(this.mActivityTypeFromGetSportParameters)
            );

            // Disparar o evento
            IDOEventManager.sendIdoEvent("sport-parameters", params);

        } else {
            // cria workableMap para ser passado como evento
            WritableMap params = Arguments.createMap();
            params.putArray("parameters", result);
            // A non-zero err_code still emits the event, with an empty list and sportType -1 as
            // the failure marker.
            params.putInt("sportType", -1);

            // Disparar o evento
            IDOEventManager.sendIdoEvent("sport-parameters", params);
        }
    }

    private void finishSetSportParameters(SportSubItemParaSort firmwareItem) {

        // A missing or empty reply skips this entry and moves on to the next one; the promise is
        // rejected only when the skipped entry is the last.
        if(firmwareItem == null || firmwareItem.items == null || firmwareItem.items.isEmpty()) {
            if(this.setCount+1 < this.sportPlateParameter.size()) {
                setSportParameter(this.setCount+1);
            } else {
                this.localPromise.reject("-1","setSportParameter - fail");
            }
        } else {
            int activityTypeResult = mormaiiLifeUltraTypes.convertMormaiiLifeUltraTypeToTechnosType(firmwareItem.sport_type);
            int i = 0;
            int currentInstanceIndex = 0;

            // Scans for the entry whose "type" equals the converted reply type. The last match
            // wins, and index 0 is used when nothing matches.
            for(i = 0; i < this.sportPlateParameter.size(); i++) {
                if(this.sportPlateParameter.getMap(i).getInt("type") == activityTypeResult)
                    currentInstanceIndex = i;
            }

            ReadableArray props = this.sportPlateParameter.getMap(currentInstanceIndex).getArray("props");
            int totalSize = props.size();
            // The insertion-ordered set puts the requested props first, then appends the firmware
            // items not already present and drops duplicates. For example, props [3,1] with items
            // [1,2,3,4] give [3,1,2,4], sent with totalSize 2.
            Set<Integer> setProps = new LinkedHashSet<>();

            for(i = 0; i < props.size(); i++) {
                setProps.add(props.getInt(i));
            }
            setProps.addAll(firmwareItem.items);

            List<Integer> sendValue = new ArrayList<>(setProps);
            // The next entry's query is issued as soon as this call returns.
            BLEManager.setSportSubItemParaSort(sendValue, totalSize, firmwareItem.sport_type);

            if(this.setCount+1 < this.sportPlateParameter.size()) {
                setSportParameter(this.setCount+1);
            } else {
                // The promise resolves after the last entry is handled; empty replies for earlier
                // entries do not change this outcome.
                this.localPromise.resolve(null);
            }
        }
    }
}
