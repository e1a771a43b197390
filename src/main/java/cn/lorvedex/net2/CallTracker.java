package cn.lorvedex.net2;

/**
 * Tracks calls in progress: ApiCallback releases each call through finishCall and registers
 * retries through addCall.
 */
public interface CallTracker {

    <T> d.b_2<T> addCall(d.b_2<T> httpCall);

    <T> d.b_2<T> finishCall(d.b_2<T> httpCall);
}
