package cn.lorvedex;

import org.junit.rules.ExternalResource;

import stayserver.StayServer;

/** The stand-in server of one test: started and made the app's proxy before the test, stopped after it. */
final class ServerRule extends ExternalResource {
    private StayServer server;

    /** The running server, for the parts a test plays through it (a payment, a code read from an SMS). */
    StayServer get() {
        return server;
    }

    @Override
    protected void before() throws Throwable {
        server = new StayServer().start();
        server.useAsProxy();
    }

    @Override
    protected void after() {
        StayServer.clearProxy();
        server.stop();
    }
}
