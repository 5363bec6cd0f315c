/*
 * Stand-in backend: the endpoints of the test-paper library, product details, collections and the exam-centre tab, over the Store.
 */
package backend;

final class LibraryApi {

    private LibraryApi() {
    }

    static void register(StubServer server) {
    }
}
