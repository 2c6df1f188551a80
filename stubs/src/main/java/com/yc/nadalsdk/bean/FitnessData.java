// Stand-in for the UTE watch SDK (com.yc.nadalsdk): the called members only; the watch answers with values set here.
package com.yc.nadalsdk.bean;

import java.util.List;


public class FitnessData {
    private final List<StepData> stepData;
    private final List<HeartRateData> heartRateData;
    private final List<OxygenData> oxygenData;

    public FitnessData(List<StepData> stepData, List<HeartRateData> heartRateData, List<OxygenData> oxygenData) {
        this.stepData = stepData;
        this.heartRateData = heartRateData;
        this.oxygenData = oxygenData;
    }

    public List<StepData> getStepData() { return stepData; }
    public List<HeartRateData> getHeartRateData() { return heartRateData; }
    public List<OxygenData> getOxygenData() { return oxygenData; }
}
