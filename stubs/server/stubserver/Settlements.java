// Part of the backend's stand-in: settlement, evaluations and oil.
package stubserver;

final class Settlements {
    private Settlements() {
    }

    static void register(StubServer server) {
    }
}
