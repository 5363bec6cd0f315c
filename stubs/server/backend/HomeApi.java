/*
 * Stand-in backend: the endpoints of the home tab, grades, banners and search, over the Store.
 */
package backend;

final class HomeApi {

    private HomeApi() {
    }

    static void register(StubServer server) {
    }
}
