// Part of the backend's stand-in: the home tab, the goods hall and taking orders.
package stubserver;

final class Goods {
    private Goods() {
    }

    static void register(StubServer server) {
    }
}
