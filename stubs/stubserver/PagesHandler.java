/*
 * Stand-in for the app's backend, used for local runs and tests: the support web pages the
 * settings screen opens (about, what's new, privacy statement), whose addresses the bundled
 * res/raw/local_config.json names.
 */
package stubserver;

import java.io.IOException;

public class PagesHandler extends AreaHandler {

    public PagesHandler(Store store) {
        super(store);
    }

    @Override
    public void register(Router r) {
        r.get("/pages/about", c -> page(c, "About"));
        r.get("/pages/whats-new", c -> page(c, "What's new"));
        r.get("/pages/privacy", c -> page(c, "Privacy statement"));
    }

    private void page(Call call, String title) throws IOException {
        call.html(200, "<html><head><title>" + title + "</title></head><body><h1>" + title
                + "</h1></body></html>");
    }
}
