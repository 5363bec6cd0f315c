/*
 * Stand-in backend: the endpoints of answer records, the error book with practice, and marked questions, over the Store.
 */
package backend;

final class RecordApi {

    private RecordApi() {
    }

    static void register(StubServer server) {
    }
}
