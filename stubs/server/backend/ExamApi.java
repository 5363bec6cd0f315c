/*
 * Stand-in backend: the endpoints of taking an exam, answers, analyses and exam reports, over the Store.
 */
package backend;

final class ExamApi {

    private ExamApi() {
    }

    static void register(StubServer server) {
    }
}
