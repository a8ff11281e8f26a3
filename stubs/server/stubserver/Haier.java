// Part of the backend's stand-in: the Haier main screen and its flows.
package stubserver;

final class Haier {
    private Haier() {
    }

    static void register(StubServer server) {
    }
}
