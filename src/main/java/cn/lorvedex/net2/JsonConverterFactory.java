/*
 * Retrofit converter factory that, through fastjson, writes every request body as JSON and reads
 * every response body from JSON, for any type. The factory is one lazily created instance, and
 * each request or response gets a fresh converter; the response converter keeps the target type
 * Retrofit asked for. Response parsing reads the whole body as UTF-8 text, closes it, then parses
 * it under a lock on the factory class.
 */
package cn.lorvedex.net2;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.MediaType;

import okio.BufferedSource;
import okio.Okio;

import com.alibaba.fastjson.JSON;

import retrofit2.Converter;
import retrofit2.Retrofit;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public class JsonConverterFactory extends Converter.Factory {

    /**
     * Created on the first getInstance call with no lock, so two racing threads may each create
     * one; both behave the same because the factory holds no state.
     */
    private static JsonConverterFactory instance;

    public static JsonConverterFactory getInstance() {
        if (instance == null) {
            instance = new JsonConverterFactory();
        }
        return instance;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                      Annotation[] annotations, Retrofit retrofit) {
        // Returns a converter for every type, so no factory added after this one is ever asked to
        // read a response.
        return new JsonResponseBodyConverter<>(type);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                      Annotation[] parameterAnnotations, Annotation[] methodAnnotations,
                      Retrofit retrofit) {
        // Likewise claims every request body type.
        return new JsonRequestBodyConverter<>();
    }

    public static class JsonRequestBodyConverter<T> implements Converter<T, RequestBody> {

        public RequestBody toRequestBody(T value) {
            // Sends the fastjson output as UTF-8 bytes with the content type application/json.
            return RequestBody.create(MediaType.parse("application/json"), JSON.toJSONBytes(value));
        }

        @Override
        public RequestBody convert(T value) {
            return toRequestBody(value);
        }

    }

    public static class JsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

        private final Type type;

        public JsonResponseBodyConverter(Type type) {
            this.type = type;
        }

        public T fromResponseBody(ResponseBody responseBody) throws IOException {
            BufferedSource bodyBuffer = Okio.buffer(responseBody.source());
            // The whole body is read into memory before parsing starts.
            String strValue = bodyBuffer.readUtf8();
            // Closing the buffer also closes the body's source, so the connection's stream is
            // released before parsing.
            bodyBuffer.close();
            // fastjson's Android build keeps the type of the result it is reading on the one
            // deserializer that every BaseResponse<X> shares, so two bodies parsed at once on
            // OkHttp's threads could swap their result types: parse one body at a time.
            synchronized (JsonConverterFactory.class) {
                return JSON.parseObject(strValue, type);
            }
        }

        @Override
        public T convert(ResponseBody value) throws IOException {
            return fromResponseBody(value);
        }
    }

}
