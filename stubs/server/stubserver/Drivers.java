// Part of the backend's stand-in: the me tab: driver certification, face check, vehicles, trailers, payees and bank cards, funds.
package stubserver;

final class Drivers {
    private Drivers() {
    }

    static void register(StubServer server) {
    }
}
