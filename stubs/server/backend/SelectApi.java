/*
 * Stand-in backend: the endpoints of subject choice, interest and career tests, and college-application planning, over the Store.
 */
package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class SelectApi {

    /** The paid career-interest test (jobInterest/buyInfo?source=2). */
    static final int CAREER_TEST_PRODUCT = 3;

    private SelectApi() {
    }

    static void register(StubServer server) {
        server.on("GET jobInterest/buyInfo", call -> {
            server.requireUser(call.exchange);
            if (call.intParam("source") != 2) {
                throw new StubServer.Failure("500", "unknown product source");
            }
            Store.Product product = product(server.store, CAREER_TEST_PRODUCT);
            Map<String, Object> out = new LinkedHashMap<String, Object>();
            out.put("productId", String.valueOf(product.productId));
            out.put("imageUrl", "");
            out.put("service", product.name + ": a report of your career interests, from your answers.");
            out.put("instruction", Arrays.asList("60 questions", "About 15 minutes", "A report right after"));
            out.put("price", String.format(Locale.US, "%.2f", product.price));
            out.put("originPrice", String.format(Locale.US, "%.2f", product.originPrice));
            return out;
        });
    }

    static Store.Product product(Store store, int productId) throws StubServer.Failure {
        synchronized (store) {
            for (Store.Product p : store.products) {
                if (p.productId == productId) {
                    return p;
                }
            }
        }
        throw new StubServer.Failure("500", "no such product");
    }
}
