/*
 * Stand-in backend: the endpoints of sign-in, registration, passwords and the profile, over the Store.
 */
package backend;

final class AccountApi {

    private AccountApi() {
    }

    static void register(StubServer server) {
    }
}
