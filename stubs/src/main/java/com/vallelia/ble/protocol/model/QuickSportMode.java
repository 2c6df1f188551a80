// Stand-in for the IDO watch SDK's QuickSportMode (the vendor SDK is not served).
package com.vallelia.ble.protocol.model;

public class QuickSportMode {
    public boolean sport_type0_by_bike;
    public boolean sport_type0_mountain_climbing;
    public boolean sport_type0_on_foot;
    public boolean sport_type0_other;
    public boolean sport_type0_run;
    public boolean sport_type0_walk;
    public boolean sport_type1_fitness;
    public boolean sport_type1_spinning;
    public boolean sport_type1_treadmill;
    public boolean sport_type2_basketball;
    public boolean sport_type2_footballl;
    public boolean sport_type2_tennis;
    public boolean sport_type2_yoga;
    public boolean sport_type3_dance;
}
