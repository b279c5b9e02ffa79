package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class FeatureItem {

    public String featureLabel;
    public String featureValue;

    public FeatureItem(String featureLable, String featureValue) {
        // Both arguments must be non-null. Either null throws IllegalArgumentException before any
        // field is assigned.
        Intrinsics.checkParameterIsNotNull(featureLable, "featureLable");
        Intrinsics.checkParameterIsNotNull(featureValue, "featureValue");

        this.featureLabel = featureLable;
        this.featureValue = featureValue;
    }
}
