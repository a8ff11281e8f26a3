// Part of the backend's stand-in: waybills: lists, detail, loading and unloading, changes, signing, insurance, batches.
package stubserver;

final class Waybills {
    private Waybills() {
    }

    static void register(StubServer server) {
    }
}
