/*
 * Stand-in backend: the endpoints of the mine tab, messages and feedback, over the Store.
 */
package backend;

final class MineApi {

    private MineApi() {
    }

    static void register(StubServer server) {
    }
}
