/*
 * Holds one label and value pair as public strings; the constructor throws through Kotlin's
 * Intrinsics check if either argument is null.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class FeatureItem {

    public String featureLabel;
    public String featureValue;

    public FeatureItem(String featureLabel, String featureValue) {
        Intrinsics.checkParameterIsNotNull(featureLabel, "featureLabel");
        Intrinsics.checkParameterIsNotNull(featureValue, "featureValue");

        this.featureLabel = featureLabel;
        this.featureValue = featureValue;
    }
}
