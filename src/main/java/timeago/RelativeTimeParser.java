/*
 * Holds the PatternSet it was built with in a final field.
 */
package timeago;

import patterns.PatternSet;

public final class RelativeTimeParser {
    public final PatternSet patterns;

    public RelativeTimeParser(PatternSet patterns) {
        this.patterns = patterns;
    }
}
