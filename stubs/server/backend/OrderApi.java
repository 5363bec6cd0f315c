/*
 * Stand-in backend: the endpoints of orders and payment (billing answers unpaid), over the Store.
 */
package backend;

final class OrderApi {

    private OrderApi() {
    }

    static void register(StubServer server) {
    }
}
