/*
 * Tracks Retrofit calls: ApiCallback reports finished calls here and registers its retries.
 */
package cn.lorvedex.net2;

public interface CallTracker {

    <T> retrofit2.Call<T> addCall(retrofit2.Call<T> httpCall);

    <T> retrofit2.Call<T> finishCall(retrofit2.Call<T> httpCall);
}
