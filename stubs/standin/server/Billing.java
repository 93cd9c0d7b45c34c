// Part of the stand-in for the company's servers (see StandInServer): billing. Orders are created
// unpaid and read back; the charge answers that billing is unavailable, so nothing is ever paid here;
// only a test's own call to markPaid sets an order paid.
package standin.server;

final class Billing {

    private Billing() {
    }

    static void register(StandInServer server) {
    }
}
