// Part of the backend's stand-in: the main screen's start-up calls: dictionaries, the waybill in progress, the login record.
package stubserver;

final class MainScreen {
    private MainScreen() {
    }

    static void register(StubServer server) {
    }
}
