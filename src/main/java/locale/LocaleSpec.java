/*
 * Holds a fixed language code and country code, and only the country code has a getter.
 */
package locale;

public final class LocaleSpec {
    public final String languageCode, countryCode;

    public LocaleSpec(String languageCode, String countryCode) {
        this.languageCode = languageCode;
        this.countryCode = countryCode;
    }

    public String getCountryCode() {
        return countryCode;
    }
}
