package com.telrenor.museum.host;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import org.robolectric.internal.ClassTracker;
import org.robolectric.internal.ShadowProvider;

/**
 * Registers the host's DexFile (found by Robolectric through META-INF/services) and resets the
 * router's state after each test, as a new process would start with none.
 */
public class HostShadowProvider implements ShadowProvider {

    @Override
    public void reset(ClassTracker classTracker) {
        try {
            ShadowDexFile.reset();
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
