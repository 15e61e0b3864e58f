package com.ixrabex.shop;

import androidx.core.content.FileProvider;

import butterknife.internal.Debounce;

import cn.com.quademex.http.ApiClient;

import org.junit.rules.ExternalResource;

import java.lang.reflect.Field;
import java.util.Map;

import rx.schedulers.Schedulers;

import shopserver.ShopServer;

/** starts the shop server stand-in on 127.0.0.1 for a test and points the app at it (`shop.api.base`) */
public class ShopServerRule extends ExternalResource {

    public final ShopServer server = new ShopServer();

    @Override
    protected void before() throws Throwable {
        // server.start() gives the base address. It is set before the test's screens start, so
        // their requests go to this server.
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.start());
        Debounce.rearm();
        // a device starts each run in a new process; here FileProvider keeps the roots of an earlier test's storage
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    @Override
    protected void after() {
        // a device ends the run's process; here the timers and calls of this test's screens would post to the next one
        Schedulers.reset();
        // Stopped only after the schedulers are reset, so no pending call of this test reaches a
        // stopped server.
        server.stop();
        // Cleared so a later test without this rule does not reach a stopped server.
        System.clearProperty(ApiClient.BASE_URL_PROPERTY);
    }
}
