// Stand-in for the IDO watch SDK's QuickSportMode (the vendor SDK is not served).
package com.vallelia.ble.protocol.model;

public class QuickSportMode {
    public int sport_type0_by_bike;
    public int sport_type0_mountain_climbing;
    public int sport_type0_on_foot;
    public int sport_type0_other;
    public int sport_type0_run;
    public int sport_type0_walk;
    public int sport_type1_fitness;
    public int sport_type1_spinning;
    public int sport_type1_treadmill;
    public int sport_type2_basketball;
    public int sport_type2_footballl;
    public int sport_type2_tennis;
    public int sport_type2_yoga;
    public int sport_type3_dance;
}
