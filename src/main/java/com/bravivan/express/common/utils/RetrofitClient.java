/*
 * Builds one Retrofit instance on first use and creates service proxies from it. createService is
 * synchronized and calls buildRetrofit when the instance is missing. That step wires an OkHttp
 * client with 60-second connect and read timeouts and a logging interceptor. It also takes the
 * base URL from the express.server.url system property and adds an RxJava call adapter and two
 * converters. FileConverterFactory is added before Gson, so File request parameters become
 * octet-stream bodies and other types go to Gson.
 */
package com.bravivan.express.common.utils;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    /**
     * Assigned only in buildRetrofit; reached only through the synchronized createService, which
     * guards its creation.
     */
    private static Retrofit retrofit;

    public synchronized static <T> T createService(Class<T> cls){
        if (retrofit == null) {
            buildRetrofit();
        }
        return retrofit.create(cls);
    }

    private static OkHttpClient buildHttpClient(){
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        httpClientBuilder.connectTimeout(60000, TimeUnit.MILLISECONDS)
                .readTimeout(60000, TimeUnit.MILLISECONDS);
        // Logs each request, then reads the whole response body into memory for logging. Reading
        // consumes the body, so a new body is built from the same string and content type; without
        // it, callers would receive a body that was already read.
        httpClientBuilder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Log.e("HTTP_REQUEST: ", chain.request().toString());
                Response response = chain.proceed(chain.request());
                final MediaType contentType = response.body().contentType();
                String responseString = response.body().string();
                Log.e("HTTP_RESPONSE", responseString);
                return response.newBuilder()
                        .body(ResponseBody.create(contentType, responseString))
                        .build();
            }
        });
        return httpClientBuilder.build();
    }

    private static Retrofit buildRetrofit(){
        if (retrofit == null) {
            // Retrofit asks converter factories in the order they were added, so the File factory
            // must come before Gson. The base URL falls back to the default when the property is
            // unset, and Retrofit rejects a base URL that does not end in "/".
            retrofit = new Retrofit.Builder()
                    .client(buildHttpClient())
// 设置网络请求的Url地址
                    .baseUrl(System.getProperty("express.server.url", "https://api.example/"))
// 设置数据解析器
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
// 上传文件
                    .addConverterFactory(new FileConverterFactory())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    public static class FileConverterFactory extends Converter.Factory{
        @Override
        public Converter<File,RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                                Annotation[] methodAnnotations, Retrofit retrofit) {
            // Returning null tells Retrofit this factory does not handle the type, so Gson is
            // tried next. Only exactly File.class matches.
            if (type != File.class) {
                return null;
            }
            return new FileRequestBodyConverter();
        }
    }
    // Converts a File into a request body for uploads.
    static class FileRequestBodyConverter implements Converter<File,RequestBody> {

        /**
         * Wraps the file as an octet-stream body; the file's bytes are read when the request is
         * written.
         */
        public RequestBody convertFile(File file) throws IOException {
            //创建一个okhttp3的RequestBody，参数是文件和类型
            return RequestBody.create(MediaType.parse("application/octet-stream"), file);
        }

        @Override
        public RequestBody convert(File value) throws IOException {
            return convertFile(value);
        }
    }
}
