/*
 * Exposes one shared xx, created when the class loads, through getInstance.
 */
package org.schabi.newpipe.extractor.timeago.patterns;

public class xx extends patterns.PatternSet {
    static final xx SET = new xx();

    public static xx getInstance() {
        return SET;
    }
}
