package app.model;

public final class FeatureItem {

    public String featureLabel;
    public String featureValue;

    public FeatureItem(String featureLable, String featureValue) {
        // Both arguments must be non-null. Either null throws IllegalArgumentException before any
        // field is assigned.
        if (featureLable == null) {
            IllegalArgumentException _ex = new IllegalArgumentException(e.c.a.a_2.c("featureLable"));
            e.c.a.a_2.d(_ex);
            throw _ex;
        }
        if (featureValue == null) {
            IllegalArgumentException _ex = new IllegalArgumentException(e.c.a.a_2.c("featureValue"));
            e.c.a.a_2.d(_ex);
            throw _ex;
        }

        this.featureLabel = featureLable;
        this.featureValue = featureValue;
    }
}
