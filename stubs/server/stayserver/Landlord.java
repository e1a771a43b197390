// Part of the stand-in for the app's server (see StayServer): landlord mode (issues 15 and 16): becoming a landlord, publishing and managing listings, pricing and calendars.
package stayserver;

class Landlord {
    private final StayServer server;

    Landlord(StayServer server) {
        this.server = server;
    }
}
