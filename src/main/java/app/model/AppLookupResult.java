/*
 * Single-constant enum; NotFoundApp passes 0 to a constructor that does not store it.
 */
package app.model;

public enum AppLookupResult {

    NotFoundApp(0);

    AppLookupResult(int attrVal) {
    }

}
