package com.telrenor.museum.host;

import java.lang.reflect.Field;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import butterknife.internal.DebouncingOnClickListener;
import org.greenrobot.eventbus.EventBus;
import org.robolectric.internal.ClassTracker;
import org.robolectric.internal.ShadowProvider;

/**
 * Registers the host's DexFile (found by Robolectric through META-INF/services) and resets the
 * router's state, the default event bus and ButterKnife's click debounce after each test, as a new
 * process would start with none. Both outlive a test while Robolectric empties the main looper: a
 * main-thread post still queued when a test ends would leave the old bus's poster marked active (no
 * later event from another thread would reach a screen), or the debounce shut (no later bound click
 * would run).
 */
public class HostShadowProvider implements ShadowProvider {

    @Override
    public void reset(ClassTracker classTracker) {
        try {
            ShadowDexFile.reset();
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
            debounce.setAccessible(true);
            debounce.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String[] getProvidedPackageNames() {
        return new String[0];
    }

    @Override
    public Collection<Map.Entry<String, String>> getShadows() {
        return Collections.singletonList(
                new AbstractMap.SimpleEntry<>("dalvik.system.DexFile", ShadowDexFile.class.getName()));
    }
}
