// Part of the stand-in for the app's server (see StayServer): reviews and comments, reports and translation (issue 12).
package stayserver;

class Reviews {
    private final StayServer server;

    Reviews(StayServer server) {
        this.server = server;
    }
}
