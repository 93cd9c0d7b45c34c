// Part of the stand-in for the company's servers (see StandInServer): configuration, answered from the
// data file beside the server (data.json): online parameters (E1), server popups and floating buttons
// (E2), banner pages (E3), pay points and channels (E11, E12), the pay introduction image (E18) and the
// naming tiers (E20).
package standin.server;

final class Configuration {

    private Configuration() {
    }

    static void register(StandInServer server) {
        // E1: the online parameters of the app id, one flat object of strings.
        server.on("generalapi.example", "GET", "/v2/app/parameter",
                call -> Reply.json(server.data().getAsJsonObject("parameters")));
    }
}
