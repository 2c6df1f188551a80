/*
 * Carries a ward response back to FamilyViewModel as a Runnable, holding the JSON object, main
 * activity, ward and view model until run is called. The constructor used, not a parameter,
 * decides which of two static view model methods runs. The activity-first constructor leads to
 * applying the response, and the JSON-first one leads to notifying it.
 */
package com.telvanex.xplorao2o.fragment.home.device.family;

import com.google.gson.JsonObject;
import com.telvanex.xplorao2o.activity.MainActivity;
import com.telvanex.xplorao2o.model.XPWard;

public final class FamilyViewModelRunnable implements Runnable {
    public final int selector;
    public final JsonObject json;
    public final MainActivity activity;
    public final XPWard ward;
    public final FamilyViewModel viewModel;

    /**
     * Takes the same four values as the other constructor. Only the parameter order differs, and
     * that order is what sets the selector to 0.
     */
    public FamilyViewModelRunnable(MainActivity mainActivity, XPWard xPWard, JsonObject jsonObject, FamilyViewModel familyViewModel) {
        this.selector = 0;
        this.activity = mainActivity;
        this.ward = xPWard;
        this.json = jsonObject;
        this.viewModel = familyViewModel;
    }

    public FamilyViewModelRunnable(JsonObject jsonObject, MainActivity mainActivity, XPWard xPWard, FamilyViewModel familyViewModel) {
        this.selector = 1;
        this.json = jsonObject;
        this.activity = mainActivity;
        this.ward = xPWard;
        this.viewModel = familyViewModel;
    }

    @Override
    public final void run() {
        // The field is set only by the two constructors, to 0 or 1, and any value other than 0
        // takes the notify path.
        int i = this.selector;
        if (i == 0) {
            FamilyViewModel.applyWardResponse(this.json, this.activity, this.ward, this.viewModel);
        } else {
            FamilyViewModel.notifyWardResponse(this.json, this.activity, this.ward, this.viewModel);
        }
    }
}
