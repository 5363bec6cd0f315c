/*
 * Stand-in backend: the endpoints of subject choice, interest and career tests, and college-application planning, over the Store.
 */
package backend;

final class SelectApi {

    private SelectApi() {
    }

    static void register(StubServer server) {
    }
}
