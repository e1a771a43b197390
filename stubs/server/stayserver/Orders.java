// Part of the stand-in for the app's server (see StayServer): orders and payment (issues 9 and 11): the order store, prices, order states, payment parameters, vouchers, occupants, coupons.
package stayserver;

class Orders {
    private final StayServer server;

    Orders(StayServer server) {
        this.server = server;
    }
}
