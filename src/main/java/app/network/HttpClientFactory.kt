/*
 * Builds OkHttp clients that share one setup: a 10 MiB response cache, TLS and cleartext
 * connection specs, an SSL socket factory from SSLHelper, a hostname verifier, a header
 * interceptor, logging and a cookie jar. buildClientBuilder returns an unbuilt builder with
 * 15-second timeouts, while buildClient returns a finished client with 600-second timeouts.
 * getClientBuilder and getClient each keep one lazily made instance, and newClientBuilder and
 * newClient make a fresh one on every call. ContextUtils must hold a context before this object is
 * first touched, because the logging interceptor reads it during initialization.
 */
package app.network

import android.content.Context
import android.content.pm.ApplicationInfo
import com.fentador.cylaro.tool.HostnameVerifierAdapter as DriveStore
import app.config2.SSLHelper
import com.drake.net.NetConfig
import com.drake.net.cookie.PersistentCookieJar as CookieStore
import com.fentador.cylaro.BaseApp
import com.fentador.cylaro.network.Headertor
import com.fentador.cylaro.tool.ContextUtils
import converter.ResponseConverter
import java.util.concurrent.TimeUnit
import com.drake.net.okhttp.setConverter as withJson
import com.drake.net.okhttp.setDebug
import com.drake.net.okhttp.setErrorHandler as errorHandler
import okhttp3.Cache
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.OkHttpClient.Builder
import okhttp3.logging.HttpLoggingInterceptor

object HttpClientFactory {
  private val loggingInterceptor = HttpLoggingInterceptor().apply {
    // Checked once, when the object initializes: debuggable builds log full headers and bodies,
    // other builds log nothing.
    level = if ((ContextUtils.getContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
      HttpLoggingInterceptor.Level.BODY
    } else {
      HttpLoggingInterceptor.Level.NONE
    }
  }
  
  /**
   * Both values are seconds and are applied to connect, write and read alike; 600 seconds is ten
   * minutes.
   */
  const val shortTimeout = 15L
  const val longTimeout = 600L
  
  /**
   * Kotlin's default lazy is synchronized, so concurrent first calls still produce a single
   * builder.
   */
  private val clientBuilderLazy = lazy {
    buildClientBuilder()
  }
  
  private val clientLazy = lazy {
    buildClient()
  }
  
  fun newClientBuilder(): Builder {
    return buildClientBuilder()
  }
  
  fun newClient(): OkHttpClient {
    return buildClient()
  }
  
  fun buildClientBuilder(): Builder {
    val specs = mutableListOf<ConnectionSpec>()
    specs.add(ConnectionSpec.MODERN_TLS)
    specs.add(ConnectionSpec.COMPATIBLE_TLS)
    specs.add(ConnectionSpec.CLEARTEXT)
    
    // Uses internal cache storage when externalCacheDir is null, for example when external storage
    // is unavailable.
    val cacheRoot = ContextUtils.getContext().externalCacheDir ?: ContextUtils.getContext().cacheDir
    val cacheDir = cacheRoot.resolve("downloader_net_cache")
    
    return Builder().apply {
      val handler = StackTraceErrorHandler()
      errorHandler(handler)
      // 10L * 1024 * 1024 is 10,485,760 bytes.
      cache(Cache(cacheDir, 10L * 1024 * 1024))
    }.setDebug(
      false
    ).withJson(ResponseConverter()).apply {
      connectTimeout(shortTimeout, TimeUnit.SECONDS)
      writeTimeout(shortTimeout, TimeUnit.SECONDS)
      readTimeout(shortTimeout, TimeUnit.SECONDS)
      
      retryOnConnectionFailure(true)
      sslSocketFactory(
        SSLHelper.getSSLScoketFactory(),
        SSLHelper.getTrustManager()
      )
      
      hostnameVerifier(DriveStore())
      
      followRedirects(true)
      followSslRedirects(true)
      
      connectionSpecs(specs)
      // Application interceptors run in the order they are added, so the logger sees the request
      // as Headertor hands it on.
      addInterceptor(Headertor(com.fentador.cylaro.BaseApp.getApplicationInstance()))
      addInterceptor(loggingInterceptor)
      cookieJar(CookieStore(com.fentador.cylaro.BaseApp.instance))
      
    }
    
  }
  
  // Same setup as buildClientBuilder, but with long timeouts and already built.
  fun buildClient(): OkHttpClient {
    val specs = mutableListOf<ConnectionSpec>()
    specs.add(ConnectionSpec.MODERN_TLS)
    specs.add(ConnectionSpec.COMPATIBLE_TLS)
    specs.add(ConnectionSpec.CLEARTEXT)
    
    val cacheRoot = ContextUtils.getContext().externalCacheDir ?: ContextUtils.getContext().cacheDir
    val cacheDir = cacheRoot.resolve("downloader_net_cache")
    
    return Builder().apply {
      val handler = StackTraceErrorHandler()
      errorHandler(handler)
      cache(Cache(cacheDir, 10L * 1024 * 1024))
    }.setDebug(
      false
    ).withJson(ResponseConverter()).apply {
      connectTimeout(longTimeout, TimeUnit.SECONDS)
      writeTimeout(longTimeout, TimeUnit.SECONDS)
      readTimeout(longTimeout, TimeUnit.SECONDS)
      
      retryOnConnectionFailure(true)
      sslSocketFactory(
        SSLHelper.getSSLScoketFactory(),
        SSLHelper.getTrustManager()
      )
      
      hostnameVerifier(DriveStore())
      
      followRedirects(true)
      followSslRedirects(true)
      
      connectionSpecs(specs)
      addInterceptor(Headertor(com.fentador.cylaro.BaseApp.getApplicationInstance()))
      addInterceptor(loggingInterceptor)
      cookieJar(CookieStore(com.fentador.cylaro.BaseApp.instance))
      
    }.build()
  }
  
  /**
   * OkHttp builders are mutable, so changes made by any caller, including NetConfig, affect this
   * shared builder.
   */
  fun getClientBuilder(): Builder {
    return clientBuilderLazy.value
  }
  
  fun getClient(): OkHttpClient {
    return clientLazy.value
  }
  
  fun init(context: Context) {
    // NetConfig resolves relative request paths against this base URL.
    NetConfig.initialize("https://api.example", context, getClientBuilder())
  }
}
