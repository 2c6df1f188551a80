// Stand-in for MPAndroidChart's Legend (not served).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
