// Stands in for the crawler library's Spider base class.
package com.github.ralmelia.crawler;

public class Spider {

    public void destroy() {
    }
}
