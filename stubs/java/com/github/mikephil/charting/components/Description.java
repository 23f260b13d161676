// Stand-in for MPAndroidChart (the real library is not served by the Maven registry).
// The chart's description label; only its on/off switch is used (it is never drawn here).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
