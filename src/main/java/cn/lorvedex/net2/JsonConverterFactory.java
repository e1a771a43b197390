package cn.lorvedex.net2;

import b.ab;
import b.ad;
import b.v;

import c.l;

import com.alibaba.fastjson.JSON;

import d.e;
import d.m;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * Converts both request and response bodies with fastjson. Requests are always sent as
 * application/json.
 */
public class JsonConverterFactory extends e.a_2 {

    private static JsonConverterFactory instance;

    public static JsonConverterFactory getInstance() {
        if (instance == null) {
            instance = new JsonConverterFactory();
        }
        return instance;
    }

    @Override
    public e<ad, ?> a(Type type,
                      Annotation[] annotations, m retrofit) {
        return new JsonResponseBodyConverter<>(type);
    }

    @Override
    public e<?, ab> a(Type type,
                      Annotation[] parameterAnnotations, Annotation[] methodAnnotations,
                      m retrofit) {
        return new JsonRequestBodyConverter<>();
    }

    public static class JsonRequestBodyConverter<T> implements e<T, ab> {

        public ab toRequestBody(T value) {
            // Serializes the whole value to JSON bytes, whatever its type.
            return ab.create(v.a("application/json"), JSON.toJSONBytes(value));
        }

        @Override
        public ab b(T value) {
            return toRequestBody(value);
        }

    }

    public static class JsonResponseBodyConverter<T> implements e<ad, T> {

        private final Type type;

        public JsonResponseBodyConverter(Type type) {
            this.type = type;
        }

        public T fromResponseBody(ad responseBody) throws IOException {
            // Reads the entire body into one string and closes the buffer before parsing. The
            // requested Type is kept, so generic targets still parse.
            c.e bodyBuffer = l.a(responseBody.d());
            String strValue = bodyBuffer.n();
            bodyBuffer.close();
            return JSON.parseObject(strValue, type);
        }

        @Override
        public T b(ad value) throws IOException {
            return fromResponseBody(value);
        }
    }

}
