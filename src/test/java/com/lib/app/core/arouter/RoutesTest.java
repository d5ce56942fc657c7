/*
 * Scans the main source tree for route annotations and navigates each path through ARouter in a
 * Robolectric app, checking that the path reaches the class carrying the annotation. An Activity
 * route is checked by the component of the next started activity. Every other route must return an
 * instance of that class which is also a SerializationService. The final count pins how many files
 * declare a route, so adding or removing a route means changing that number.
 */
package com.lib.app.core.arouter;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Every @Route of the tree resolves through ARouter: a screen's path starts that screen, the
 * service path gives the serialization service.
 */
@RunWith(RobolectricTestRunner.class)
public class RoutesTest {

    private static final Pattern ROUTE = Pattern.compile("@Route\\(path = \"([^\"]+)\"\\)");

    @Test
    public void everyRoutePathOpensItsAnnotatedClass() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Path root = Paths.get("src/main/java");
        List<Path> files;
        try (Stream<Path> walk = Files.walk(root)) {
            files = walk.filter(p -> p.toString().endsWith(".java")).collect(Collectors.toList());
        }
        int routes = 0;
        for (Path file : files) {
            Matcher matcher = ROUTE.matcher(read(file));
            // Only the first match in a file is used; files without one are skipped and not
            // counted.
            if (!matcher.find()) {
                continue;
            }
            routes++;
            String path = matcher.group(1);
            // Derives the class name from the file path, so com/lib/x/Foo.java gives
            // com.lib.x.Foo. Class.forName only finds the annotated class when it is the top-level
            // class named after its file.
            String name = root.relativize(file).toString().replace('/', '.').replaceAll("\\.java$", "");
            Class<?> annotated = Class.forName(name);
            Object result = ARouter.getInstance().build(path).navigation();
            if (Activity.class.isAssignableFrom(annotated)) {
                // Navigation without an activity starts from the application, so the start is
                // recorded on the application's shadow and the next intent there belongs to this
                // route.
                Intent started = shadowOf(app).getNextStartedActivity();
                assertEquals(path, name, started.getComponent().getClassName());
            } else {
                assertTrue(path, annotated.isInstance(result) && result instanceof SerializationService);
            }
        }
        assertEquals(13, routes);
    }

    private static String read(Path file) throws IOException {
        return new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
    }
}
