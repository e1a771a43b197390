// Part of the stand-in for the app's server (see StayServer): experiences (issue 10): categories, experiences, collections, comments, praise, favourites, follows of authors.
package stayserver;

class Experiences {
    private final StayServer server;

    Experiences(StayServer server) {
        this.server = server;
    }
}
