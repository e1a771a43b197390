// Part of the stand-in for the app's server (see StayServer): the landlord's orders (issue 17 and 18): order handling, check-in scan, income statistics, withdrawals; app update and push.
package stayserver;

class MerchantOrders {
    private final StayServer server;

    MerchantOrders(StayServer server) {
        this.server = server;
    }
}
