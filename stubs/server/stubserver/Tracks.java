// Part of the backend's stand-in: track upload and the track screen.
package stubserver;

final class Tracks {
    private Tracks() {
    }

    static void register(StubServer server) {
    }
}
