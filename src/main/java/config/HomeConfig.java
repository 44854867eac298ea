/*
 * Offers one eagerly created shared instance that holds a single Site, returned by getSite.
 */
package config;

import com.fongmi.android.tv.bean.Site;

public class HomeConfig {
    public static final HomeConfig instance = new HomeConfig();
    private final Site site = new Site();

    public Site getSite() {
        return site;
    }
}
