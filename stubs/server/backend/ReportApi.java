/*
 * Stand-in backend: the endpoints of the reports tab, over the Store.
 */
package backend;

final class ReportApi {

    private ReportApi() {
    }

    static void register(StubServer server) {
    }
}
