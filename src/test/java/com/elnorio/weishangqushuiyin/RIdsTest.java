/*
 * Reads every res/values file whose name starts with "public" into one string. It then walks all
 * fields of R's nested classes and looks for a pin with the same type and hex id whose name, with
 * dots turned into underscores, equals the field name. Each pinned constant must also resolve to
 * the same value by name through the runtime resources.
 */
package com.elnorio.weishangqushuiyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The hand-written R must agree with the resource table that aapt built from res/values/public*.xml. */
@RunWith(RobolectricTestRunner.class)
public class RIdsTest {

    @Test
    public void everyPinnedConstantResolvesToItsResource() throws Exception {
        StringBuilder pins = new StringBuilder();
        // The relative path assumes the test runs from the module directory; elsewhere listFiles
        // gives null and the loop throws.
        for (File f : new File("src/main/res/values").listFiles((d, n) -> n.startsWith("public"))) {
            pins.append(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
        }
        Resources res = RuntimeEnvironment.getApplication().getResources();
        int checked = 0;
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getDeclaredFields()) {
                // Every field of every nested R class must be a static int, or getInt throws.
                int value = field.getInt(null);
                // Integer.toHexString writes lowercase hex with no leading zeros, so a pin must be
                // written the same way to match, for example 0x7f080001.
                Matcher pin = Pattern.compile("type=\"" + type.getSimpleName() + "\" name=\"([\\w.]+)\" id=\"0x"
                        + Integer.toHexString(value) + "\"").matcher(pins);
                // Only the first pin with that type and id is compared. A name such as a.b matches
                // the field a_b.
                boolean pinned = pin.find() && pin.group(1).replace('.', '_').equals(field.getName());
                // R.drawable keeps every drawable of the original build; only those the code uses are pinned.
                if (!pinned && type == R.drawable.class) {
                    continue;
                }
                assertTrue(type.getSimpleName() + "." + field.getName() + " is not pinned", pinned);
                // The runtime resources must resolve the pinned name to the field's value.
                assertEquals(type.getSimpleName() + "." + field.getName(), value,
                        res.getIdentifier(pin.group(1), type.getSimpleName(), "com.elnorio.weishangqushuiyin"));
                checked++;
            }
        }
        // Requiring more than 100 checks stops the test passing when nothing was compared, for
        // example with no public files found.
        assertTrue(checked > 100);
    }
}
