// Part of the stand-in for the app's server (see StayServer): the "Me" area (issue 13): profile edits, follows and fans, favourites, messages, invitations, Zhima credit, notification settings, feedback.
package stayserver;

class Profiles {
    private final StayServer server;

    Profiles(StayServer server) {
        this.server = server;
    }
}
