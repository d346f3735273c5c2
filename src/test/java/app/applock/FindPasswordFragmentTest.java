package app.applock;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fentador.cylaro.R;
import com.fentador.cylaro.ui.activity.UpdatePassActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.config2.ConfigClient;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** The code step of "forgot password" closed before what it waits for comes. */
@RunWith(RobolectricTestRunner.class)
public class FindPasswordFragmentTest {

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private static FindPasswordFragment openCodeStep(ActivityController<UpdatePassActivity> controller) {
        ((FindPwdStepOneFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.container))
                .showCodeStep("me@example.com");
        shadowOf(Looper.getMainLooper()).idle();
        return (FindPasswordFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.container);
    }

    // Closed within half a second of opening: the keyboard that was to show then is not asked for.
    @Test
    public void closedBeforeTheKeyboardShowsStopsNothing() {
        ActivityController<UpdatePassActivity> controller = Robolectric.buildActivity(UpdatePassActivity.class).setup();
        openCodeStep(controller);
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    // Closed while the typed code is being checked: the server's answer that comes later is dropped.
    @Test
    public void answerAfterTheStepClosedIsDropped() throws Exception {
        TestScheduler io = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(s -> io);
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/verify_code", exchange -> {
            byte[] reply = "{\"data\":true}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        ConfigClient.setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        try {
            ActivityController<UpdatePassActivity> controller = Robolectric.buildActivity(UpdatePassActivity.class).setup();
            FindPasswordFragment step2 = openCodeStep(controller);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            step2.codeView.setText("123456");
            controller.pause().stop().destroy();
            io.triggerActions();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        } finally {
            server.stop(0);
        }
        assertTrue(errors.toString(), errors.isEmpty());
    }
}
