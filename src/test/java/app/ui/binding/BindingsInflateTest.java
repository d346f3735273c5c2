package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewbinding.ViewBinding;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Inflates every built binding of this package from its layout; bind throws when a view it binds is missing. */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {
    /** Unused second bindings of a layout that another binding reads otherwise; one layout cannot be both. */
    private static final Set<String> READ_OTHERWISE = Set.of("CalculatorBinding2", "SortPopupBinding", "VideoPlayerBinding");

    @Test
    public void everyBindingFindsItsViews() throws Exception {
        Context context = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        LayoutInflater inflater = LayoutInflater.from(context);
        // lock_screen's LockAnimaView needs OpenGL ES 2, which Robolectric's device does not report.
        ConfigurationInfo gl = new ConfigurationInfo();
        gl.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gl);
        Set<String> names = new TreeSet<>();
        for (URL dir : Collections.list(getClass().getClassLoader().getResources("app/ui/binding"))) {
            names.addAll(Arrays.asList(new File(dir.toURI()).list()));
        }
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (String file : names) {
            String name = file.replace(".class", "");
            if (!file.endsWith("Binding.class") && !name.matches(".*Binding\\d+") || READ_OTHERWISE.contains(name)) {
                continue;
            }
            Class<?> type = Class.forName("app.ui.binding." + name);
            try {
                ViewBinding binding = inflate(type, inflater, context);
                if (binding == null) {
                    continue;
                }
                inflated++;
            } catch (InvocationTargetException e) {
                failures.add(name + ": " + e.getCause());
            }
        }
        assertTrue("no bindings in this build", inflated > 0);
        assertEquals(String.join("\n", failures), 0, failures.size());
    }

    private static ViewBinding inflate(Class<?> type, LayoutInflater inflater, Context context)
            throws ReflectiveOperationException {
        for (Method m : type.getMethods()) {
            Class<?>[] p = m.getParameterTypes();
            if (m.getName().equals("inflate") && p.length == 1) {
                return (ViewBinding) m.invoke(null, inflater);
            }
        }
        for (Method m : type.getMethods()) {
            Class<?>[] p = m.getParameterTypes();
            if (m.getName().equals("inflate") && p.length == 2 && p[1] == ViewGroup.class) {
                return (ViewBinding) m.invoke(null, inflater, new FrameLayout(context));
            }
        }
        return null;
    }
}
